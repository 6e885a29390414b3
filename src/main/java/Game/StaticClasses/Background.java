/*
 * Holds three full-screen background sprites, picks one as current, and scrolls it sideways at a
 * speed set from the screen width. It draws three copies side by side so the screen stays covered
 * while the offset wraps. Speed must be set before Background_Run, and a current sprite chosen
 * before drawing.
 */
package Game.StaticClasses;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background {

    public int MaxBackground = 3;
    GameCanvas GC;
    Sprite[] Backgrounds = new Sprite[MaxBackground];
    Sprite CurrentBackground;
    public int BackgroundX;
    int Speed;
    boolean MoveRight, MoveLeft;

    public Background(GameCanvas GC) {
        this.GC = GC;
    }

    public void SetBeforeLoadInitials() {
        // A 48th of the screen width per tick, e.g. 240 pixels gives 5; integer division makes it
        // 0 below 48 pixels.
        Speed = GC.ScreenW / 48;
    }

    public void LoadStaticImages() throws IOException {
        for (int k = 0; k < MaxBackground; k++) {
            Backgrounds[k] = new Sprite(LoadingCanvas.scaleImage(Image.createImage("/res/game/background" + k + ".png"), GC.ScreenW, GC.ScreenH));
        }
    }

    public void SetAfterLoadInitials() {
        BackgroundX = 0;
        MoveRight = MoveLeft = false;
    }

    public void SetCurrentBackgroundSprite(int number) {
        CurrentBackground = Backgrounds[number];
    }

    public void BackgroundMovement(boolean right, boolean left) {
        MoveRight = right;
        MoveLeft = left;
    }

    //scrolls against the way Mario runs, wrapping round the image width
    public void Background_Run() {
        // If both flags are set, right wins.
        if (MoveRight) {
            BackgroundX -= Speed;
        } else if (MoveLeft) {
            BackgroundX += Speed;
        }
        // Java's % keeps the sign, so the offset stays strictly between -ScreenW and ScreenW; e.g.
        // with width 240, -245 becomes -5.
        BackgroundX %= GC.ScreenW;
    }

    public void DrawBackgroundLanscape(Graphics g) {
        // Copies at one screen left, in place and one screen right cover the whole screen for any
        // offset in that range.
        for (int k = -1; k <= 1; k++) {
            CurrentBackground.setPosition(BackgroundX + k * GC.ScreenW, 0);
            CurrentBackground.paint(g);
        }
    }
}

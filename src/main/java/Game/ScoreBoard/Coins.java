/*
 * Builds the animated coin and surprise-block sprites from image strips scaled to a given cell
 * size, and starts one repeating timer task, CoinAnimation, which is given this object. Callers
 * read the sprites through CoinAnim and SurpriseAnim after LoadImages.
 */
package Game.ScoreBoard;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coins {

    GameCanvas GC;
    int CoinMaxImages = 8,
            SurpriseMaxImages = 4;
    Sprite coin, surprise;
    Timer CoinTimer;

    public Coins(GameCanvas GC) {
        this.GC = GC;
    }

    public void LoadImages(int Width, int Height) {
        try {
            // Stretching the strip to Width times the frame count before slicing makes each frame
            // exactly Width by Height; e.g. Width 16 gives a 128-pixel coin strip cut into 8
            // frames.
            coin = new Sprite(LoadingCanvas.scaleImage(Image.createImage("/res/game/coin.png"), Width * CoinMaxImages, Height), Width, Height);
            surprise = new Sprite(LoadingCanvas.scaleImage(Image.createImage("/res/game/surprise.png"), Width * SurpriseMaxImages, Height), Width, Height);
        } catch (IOException ex) {
        }
        // Only the first call creates the timer, so a reload at a new size keeps a single task,
        // run every 100 ms after a 100 ms delay.
        if (CoinTimer == null) {
            CoinTimer = new Timer();
            CoinTimer.schedule(new CoinAnimation(this), 100, 100);
        }
    }

    public Sprite CoinAnim() {
        return coin;
    }

    public Sprite SurpriseAnim() {
        return surprise;
    }
}

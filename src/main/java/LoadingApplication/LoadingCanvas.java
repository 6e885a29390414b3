/*
 * Shows a full-screen loading screen whose bar fills in ten steps of 100 ms on a worker thread
 * started each time the canvas is shown, then asks the midlet to open the menu. The constructor
 * loads two shared images and stores in TouchOrKey whether the device reports pointer input. The
 * static scaleImage resizes images for the game's sprites and backgrounds.
 */
package LoadingApplication;

import MidLet.ApplicationMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class LoadingCanvas extends Canvas implements Runnable {

    public static Image HomeaddImg, back, background;
    public static Sprite sprite_background;
    public static final int PointerPress = 1;
    public static int TouchOrKey;
    ApplicationMidlet applicationMidlet;
    int progress = 0;
    int MaxProgress = 10;
    Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public LoadingCanvas(ApplicationMidlet midlet) {
        setFullScreenMode(true);
        applicationMidlet = midlet;
        // 1 (PointerPress) on pointer devices, 0 otherwise.
        TouchOrKey = hasPointerEvents() ? PointerPress : 0;
        try {
            HomeaddImg = Image.createImage("/res/homeadd.png");
            back = Image.createImage("/res/back.png");
        } catch (IOException ex) {
        }
    }

    protected void showNotify() {
        // Resetting progress makes each showing restart the bar.
        progress = 0;
        new Thread(this).start();
    }

    //fills the loading bar, then opens the menu
    public void run() {
        while (progress < MaxProgress) {
            progress++;
            repaint();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        // Runs on the worker thread after about one second.
        applicationMidlet.StartMenuScreen();
    }

    protected void paint(Graphics g) {
        int w = getWidth(), h = getHeight();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, w, h);
        g.setColor(255, 255, 255);
        g.setFont(LoadingFont);
        g.drawString("Loading...", w / 2, h / 2, Graphics.BOTTOM | Graphics.HCENTER);
        g.drawRect(w / 4, h / 2 + 4, w / 2, 6);
        // w/2 is taken before multiplying; on a 240-wide screen, progress 4 gives 120*4/10 = 48
        // pixels.
        g.fillRect(w / 4, h / 2 + 4, w / 2 * progress / MaxProgress, 6);
    }

    //nearest-neighbour resize, keeping transparency
    public static Image scaleImage(Image image, int width, int height) {
        int srcW = image.getWidth(), srcH = image.getHeight();
        int[] src = new int[srcW * srcH];
        image.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each target pixel copies the source pixel at the same relative place, rounding
                // down; multiplying before dividing keeps precision. Scaling 16 to 32 wide maps x
                // 5 to source 5*16/32 = 2.
                rgb[y * width + x] = src[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        // true keeps the alpha bytes read by getRGB, so transparent pixels stay transparent.
        return Image.createRGBImage(rgb, width, height, true);
    }
}

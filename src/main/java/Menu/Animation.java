package Menu;

import java.util.TimerTask;

class Animation extends TimerTask {

    MenuCanvas menuCanvas;

    public Animation(MenuCanvas menuCanvas) {
        this.menuCanvas = menuCanvas;
    }

    /**
     * Runs on the timer's thread; the modulo wraps the frame back to 0 after the last one.
     */
    public void run() {
        //advancing the coin beside the selected menu item
        menuCanvas.CurrentAnimFrame = (menuCanvas.CurrentAnimFrame + 1) % menuCanvas.Sprite_MenuAnimation_Length;
        menuCanvas.repaint();
    }
}

/*
 * Shows a fixed disclaimer wrapped to the screen width by HelpScreen.getTextRows, with the back
 * image and yellow bars under the loaded ad slots. On screens shorter than 240 px, the text is
 * clipped to the band between the ads and scrolls upward, because ReduceHieghtBy grows by 5 on
 * each draw. Once the last row is above the limit, ReduceHieghtBy is reset so the text starts
 * again from the bottom of the clip. OK opens the top ad URL, and the right soft key or a tap on
 * the back image returns GC to the menu screen.
 */
package Menu;

import Custom.Constants;

import LoadingApplication.LoadingCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public  MenuCanvas GC;
    int screenH, screenW;
    int Disclaimerj, Disclaimery;

    String DisclaimerText = "This app is for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String Disclaimerarray[];

    int ReduceHieghtBy = 0;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas GC) {
        this.GC = GC;
        screenH = GC.getHeight();
        screenW = GC.getWidth();
        // On the first frame the text starts at y = ExtraSpace, which is above the top of the
        // clip, so scrolling begins partly hidden.
        ReduceHieghtBy = MenuCanvas.MaxAdHeight;
    }

    void draw(Graphics g) {
        screenH = GC.getHeight();
        screenW = GC.getWidth();
        g.setColor(255, 255, 255);

        drawBack(g);
        // The text is re-wrapped on every draw, so the rows follow the current screen width.
        Disclaimerarray = HelpScreen.getTextRows(DisclaimerText, DisclaimerFont, screenW);
        if (screenH < 240) {
            Disclaimery = MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace - ReduceHieghtBy;
            Disclaimerj = 0;
            g.setFont(DisclaimerFont);
            // This limits the scrolling text to the area between the two ad bands.
            g.setClip(0, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace, screenW, screenH - 2 * (MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace));

            while (Disclaimerj < Disclaimerarray.length) {
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
                Disclaimery = Disclaimery + DisclaimerFont.getHeight();
                Disclaimerj++;
            }
            // Disclaimery now lies one row below the last drawn line. While that row would extend
            // past the limit, the offset grows so the next frame draws 5 px higher.
            if (Disclaimery + DisclaimerFont.getHeight() > screenH - MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace) {
                ReduceHieghtBy = ReduceHieghtBy + 5;
            }
            if (Disclaimery + DisclaimerFont.getHeight() < screenH - MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace) {
                // The reset puts the next frame's start at screenH minus (MaxAdHeight +
                // ExtraSpace). For example, with screenH 220, MaxAdHeight 40 and ExtraSpace 5, the
                // offset becomes -130 and the text starts at y 175.
                ReduceHieghtBy = -screenH + 2 * (MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace);
            }
            // Restoring the full clip lets drawAdd paint the bars outside the text band.
            g.setClip(0, 0, screenW, screenH);
        } else {
            Disclaimery = MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace;
            Disclaimerj = 0;
            g.setFont(DisclaimerFont);

            while (Disclaimerj < Disclaimerarray.length) {
                g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
                Disclaimery = Disclaimery + DisclaimerFont.getHeight();
                Disclaimerj++;
            }
        }

        drawAdd(g);
    }

    /**
     * No item is selected on this screen, so a bar appears for every ad image that is loaded.
     * Exceptions are swallowed.
     */
    private void drawAdd(Graphics g) {
        try {
            if (MenuCanvas.topAdd != null) {
                g.setColor(255, 255, 0);
                g.fillRect((screenW - MenuCanvas.topAdd.getWidth()) / 2, MenuCanvas.MaxAdHeight, MenuCanvas.topAdd.getWidth(), 2);
            }
            if (MenuCanvas.bottomAdd != null) {
                g.setColor(255, 255, 0);
                g.fillRect((screenW - MenuCanvas.topAdd.getWidth()) / 2, screenH - (MenuCanvas.MaxAdHeight + 2), MenuCanvas.topAdd.getWidth(), 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
            default:
                break;
        }
    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    /**
     * OK always targets the top ad URL, whatever was tapped; a failure only prints to the console.
     */
    private void HandelOKKey() {
        try {
            GC.AppMidlet.platformRequest(MenuCanvas.topAddURL);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        GC.Currentscreen = GC.MScreen;
    }

    /**
     * A press only logs which ad band it hit and stores no selection.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MenuCanvas.topAdd.getHeight()) {
            System.out.println("Top ADS");
        } else if (y >= screenH - MenuCanvas.topAdd.getHeight()) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // The tap regions match the about screen's: the bottom band outside the back-image corner
        // and the top band both fire OK.
        if ((x > 0 && x < screenW && y > screenH - MenuCanvas.topAdd.getHeight() && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.topAdd.getHeight() && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.topAdd.getHeight()) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            GC.Currentscreen = GC.MScreen;
        }

    }

    protected void pointerDragged(int x, int y) {
    }

}

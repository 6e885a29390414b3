/*
 * Renders an about page: four centred text lines below the top ad band, a privacy-policy line just
 * above the bottom ad band, a back image in the lower-right corner, and a 2-pixel bar marking the
 * selected item. SelectedItem indexes three targets: 0 is the top ad, 1 is the policy link and
 * MaxItem+1 is the bottom ad. Keys move the selection with wraparound, and OK opens the matching
 * URL through the MIDlet's platformRequest. A pointer press picks the item by vertical band, and
 * the release either fires OK or switches GC back to the menu screen. MenuCanvas.topAdd and
 * LoadingCanvas.back are dereferenced without null checks in the drawing and pointer code.
 */
package Menu;

import Custom.Constants;

import LoadingApplication.LoadingCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {

    public  MenuCanvas GC;
    int screenH, screenW;

    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    int SelectedItem = 1;
    int MaxItem = 1;
    int selectedMenuMinValue, selectedMenuMaxValue;
    /**
     * Index 0 makes the top ad slot (item 0) reachable and index 1 the bottom slot (item
     * MaxItem+1); with both true the selection range is 0 to 2.
     */
    boolean isAdsOn[] = {true, true};

    public Aboutscreen(MenuCanvas GC) {
        this.GC = GC;
        screenH = GC.getHeight();
        screenW = GC.getWidth();
        selectedMenuMinMaxValue();
    }

    /**
     * Derives the wrap bounds from isAdsOn: with both flags true and MaxItem 1, the minimum is 0
     * and the maximum is 2.
     */
    private void selectedMenuMinMaxValue() {
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {
            selectedMenuMaxValue = MaxItem + 1;
        } else {
            selectedMenuMaxValue = MaxItem;
        }
    }

    void draw(Graphics g) {
        screenH = GC.getHeight();
        screenW = GC.getWidth();
        g.setColor(255, 255, 255);
        g.setFont(Aboutfont);

        // Each line's y is the ad height plus spacing plus n times (font height + 1); the first
        // line uses the bare font height.
        g.drawString("Hell Ride", screenW / 2, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace + Aboutfont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString("Version: 1.0.0", screenW / 2, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace + 2 * (Aboutfont.getHeight() + 1), Graphics.HCENTER | Graphics.TOP);
        g.drawString("Developed By:", screenW / 2, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace + 3 * (Aboutfont.getHeight() + 1), Graphics.HCENTER | Graphics.TOP);
        g.drawString("Example Studio", screenW / 2, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace + 4 * (Aboutfont.getHeight() + 1), Graphics.HCENTER | Graphics.TOP);

        drawHyperLink(g);
        drawBack(g);
        drawAdd(g);

    }

    private void drawHyperLink(Graphics g) {
        g.setColor(255, 255, 255);
        // The link's top sits one font height plus 5 px above the top edge of the bottom ad band,
        // which is the same band that calculateSelectionitem and pointerReleased test.
        g.drawString("Read Privacy policy", screenW / 2, screenH - MenuCanvas.topAdd.getHeight() - (Aboutfont.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Draws the bar under the top ad for item 0, above the bottom ad for item MaxItem+1, and
     * otherwise under the policy text. Any exception is swallowed, so a missing image just leaves
     * the bar out.
     */
    private void drawAdd(Graphics g) {
        try {
            if (MenuCanvas.topAdd != null && SelectedItem == 0) {
                g.setColor(255, 255, 0);
                g.fillRect((screenW - MenuCanvas.topAdd.getWidth()) / 2, MenuCanvas.MaxAdHeight, MenuCanvas.topAdd.getWidth(), 2);
            } else if (MenuCanvas.bottomAdd != null && SelectedItem == MaxItem + 1) {
                g.setColor(255, 255, 0);
                g.fillRect((screenW - MenuCanvas.topAdd.getWidth()) / 2, screenH - (MenuCanvas.MaxAdHeight + 2), MenuCanvas.topAdd.getWidth(), 2);
            } else {
                g.setColor(246, 234, 46);
                g.fillRect(screenW / 2 - (Aboutfont.stringWidth("Read Privacy policy") / 2), screenH - MenuCanvas.topAdd.getHeight() - 5, Aboutfont.stringWidth("Read Privacy policy"), 2);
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

    /**
     * Wraps past the minimum, so pressing up from 0 gives -1, which is below 0, so the selection
     * becomes 2.
     */
    private void HandleUp() {
        SelectedItem--;
        if (SelectedItem < selectedMenuMinValue) {
            SelectedItem = selectedMenuMaxValue;
        }
    }

    /**
     * Wraps past the maximum, so pressing down from 2 gives 3, which is above 2, so the selection
     * becomes 0.
     */
    private void HandleDown() {
        SelectedItem++;
        if (SelectedItem > selectedMenuMaxValue) {
            SelectedItem = selectedMenuMinValue;
        }

    }

    /**
     * Any exception from platformRequest is ignored, so a failed request leaves the screen
     * unchanged.
     */
    private void HandelOKKey() {

        if (SelectedItem == 0) {
            try {
                GC.AppMidlet.platformRequest(MenuCanvas.topAddURL);
            } catch (Exception ee) {
            }
        } else if (SelectedItem == 1) {
            try {
                GC.AppMidlet.platformRequest(Constants.HyperLink);
            } catch (Exception ee) {
            }
        } else if (SelectedItem == MaxItem + 1) {
            try {
                GC.AppMidlet.platformRequest(MenuCanvas.bottomAddURL);
            } catch (Exception ee) {
            }
        }
    }

    private void HandleLeft() {
    }

    /**
     * The right soft key returns to the menu by swapping the canvas's current screen.
     */
    private void HandleRight() {
        GC.Currentscreen = GC.MScreen;
    }

    /**
     * The bands are tested from the top down, and a y in the text area leaves the selection as it
     * was. For example, with screenH 320, ad height 50 and font height 13, a y from 252 to 269
     * selects 1 and a y of 270 or more selects 2.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MenuCanvas.topAdd.getHeight()) {
            SelectedItem = 0;
        } else if (y >= screenH - MenuCanvas.topAdd.getHeight()) {
            SelectedItem = 2;
        } else if (y >= screenH - MenuCanvas.topAdd.getHeight() - (Aboutfont.getHeight() + 5) && y < screenH - MenuCanvas.topAdd.getHeight()) {
            SelectedItem = 1;
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // The two alternatives cover the bottom ad band except the corner occupied by the back
        // image. OK then acts on whatever pointerPressed just selected.
        if ((x > 0 && x < screenW && y > screenH - MenuCanvas.topAdd.getHeight() && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.topAdd.getHeight() && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if (y >= screenH - MenuCanvas.topAdd.getHeight() - (Aboutfont.getHeight() + 5) && y < screenH - MenuCanvas.topAdd.getHeight()) {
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

package Menu;

import Custom.Constants;

import LoadingApplication.LoadingCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help screen showing wrapped instructions between the ad bands. OK, or a tap on either band,
 * opens the bottom ad URL. It also holds the text wrapper the disclaimer screen uses.
 */
public class HelpScreen {

    public  MenuCanvas GC;
    int screenH, screenW;
    int Helpj, Helpy;
    int ReduceHieghtBy = 0;
    /**
     * Each word followed by " !" ends its row; see getTextRows.
     */
    String HelpText = "How to use application : !1. Select Play Game to begi n. ! 2. Use Left/Right to move and Ok for Jum p. ! 3. Try All Levels for best score.";
    String[] Helparray;
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public HelpScreen(MenuCanvas GC) {
        this.GC = GC;
        screenH = GC.getHeight();
        screenW = GC.getWidth();
    }

    void draw(Graphics g) {
        screenH = GC.getHeight();
        screenW = GC.getWidth();
        g.setColor(255, 255, 255);
        Helparray = getTextRows(HelpText, HelpFont, screenW);
        if (screenH < 240) {
            Helpy = MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace - ReduceHieghtBy;
            Helpj = 0;
            g.setFont(HelpFont);
            g.setClip(0, MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace, screenW, screenH - 2 * (MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace));

            while (Helpj < Helparray.length) {
                g.drawString(Helparray[Helpj], 2, Helpy, 0);
                Helpy = Helpy + HelpFont.getHeight();
                Helpj++;
            }
            // The scroll limit here is the top of the bottom band, measured with the top ad's
            // height.
            if (Helpy + HelpFont.getHeight() > screenH - MenuCanvas.topAdd.getHeight()) {
                ReduceHieghtBy = ReduceHieghtBy + 5;
            }
            if (Helpy + HelpFont.getHeight() < screenH - MenuCanvas.topAdd.getHeight()) {
                // The next frame starts the text at the bottom edge of the clip, screenH -
                // MaxAdHeight - ExtraSpace.
                ReduceHieghtBy = -screenH + 2 * (MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace);
            }
            g.setClip(0, 0, screenW, screenH);
        } else {
            Helpy = MenuCanvas.MaxAdHeight + MenuCanvas.ExtraSpace;
            Helpj = 0;
            g.setFont(HelpFont);

            while (Helpj < Helparray.length) {
                g.drawString(Helparray[Helpj], 2, Helpy, 0);
                Helpy = Helpy + HelpFont.getHeight();
                Helpj++;
            }
        }

        // Drawn after the text and after the clip is restored, so the back image and markers stay
        // on top.
        drawBack(g);
        drawAdd(g);

    }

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
     * OK opens the bottom ad URL; failures are discarded.
     */
    private void HandelOKKey() {
        try {
            GC.AppMidlet.platformRequest(MenuCanvas.bottomAddURL);
        } catch (Exception ee) {
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        GC.Currentscreen = GC.MScreen;
    }

    /**
     * Both branches are empty, so a press changes nothing and only the release decides the action.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < MenuCanvas.topAdd.getHeight()) {
        } else if (y >= screenH - MenuCanvas.topAdd.getHeight()) {
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    /**
     * A release on either ad band fires OK, except on the back image corner, which returns to the
     * main menu.
     */
    protected void pointerReleased(int x, int y) {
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

    /**
     * Splits text at spaces into rows no wider than width in the given font. Words are never
     * split: a word wider than width gets a row of its own and overflows. Empty text gives an
     * empty array.
     */
    public static String[] getTextRows(String text, Font Font, int width) {
        char spaceChar = ' ';
        String nextChar = "";
        // A word followed by " !" ends the current row
        String rowBreakMarker = "!";
        // Holds the native array of lines that will be returned
        Vector rowsVector = new Vector();
        // Holds the current row's text before it is added vector
        // Use StringBuffer so can manipulate text without creating new objects
        StringBuffer currentRowText = new StringBuffer();
        // Keep track of current and previous index of space character
        int prevIndex = 0, currIndex = text.indexOf(spaceChar);
        // If no spaces found, set curr index to very end
        if (currIndex == -1) {
            // Set index to after last character in text
            currIndex = text.length();
        }
        // Keep track of the width of each row
        int rowWidth = 0, tokenWidth = 0;
        // Determine the width of whitespace character
        int whitespaceWidth = Font.stringWidth(" ");
        String currentToken = null;
        while (currIndex != -1) {
            // Get the current token (a space seperated word) and it's width
            currentToken = text.substring(prevIndex, currIndex);
            // The marker is read only when at least three characters follow the space. Otherwise
            // nextChar keeps the value it had for the previous word.
            if (currIndex < text.length() - 3) {
                nextChar = text.substring(currIndex + 1, currIndex + 2);
            }
            tokenWidth = Font.stringWidth(currentToken);
            // Add the length of current token to row width
            rowWidth += tokenWidth;
            // Check if this isn't the first word of the row, if not
            // account the separating space in the row's length
            if (currentRowText.length() > 0) {
                // Add the whitespace length to the length of this row
                rowWidth += whitespaceWidth;
            }
            // If this currentToken will cause the row of text to be greater
            // than the specified width, or a row break marker follows,
            // add the row to the vector and start a new line
            if ((currentRowText.length() > 0 && rowWidth > width) || rowBreakMarker.equalsIgnoreCase(nextChar)) {
                // The marked word ends its own row even if it makes that row wider than width.
                if (rowBreakMarker.equalsIgnoreCase(nextChar)) {
                    currentRowText.append(currentToken);
                }

                // Add the current row to the vector and
                rowsVector.addElement(currentRowText.toString());

                // Start the new row
                // Use setLength to clear instead of creating a new object
                currentRowText.setLength(0);

                // Unless the row was ended by the marker, the token
                // starts the new row
                if (!rowBreakMarker.equalsIgnoreCase(nextChar)) {
                    // On overflow, the word that did not fit opens the next row. With a 5-pixel
                    // space and words 20, 25 and 30 wide, the first two make 50, the third would
                    // make 85 against a width of 60, so it starts the next row.
                    currentRowText.append(currentToken);
                }
                // Record this token's width in the length of the row
                rowWidth = tokenWidth;
            } else {
                // Add a space between words if it isn't the first word and
                // it isn't too long
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                // Add the current token to the row buffer
                currentRowText.append(currentToken);
            }
            // Stop once the end of the text has been reached
            if (currIndex == text.length()) {
                // The last word has already been placed, and the check after the loop flushes the
                // final row.
                break;
            }
            // Move past the space, and past the marker as well if there is one
            prevIndex = (rowBreakMarker.equalsIgnoreCase(nextChar)) ? currIndex + 2 : currIndex + 1;
            // Find the next space
            currIndex = text.indexOf(spaceChar, prevIndex);
            // If no more spaces found, set to after last character in text
            if (currIndex == -1) {
                currIndex = text.length();
            }
        }
        // Add whatever is left to the final row if it wasn't added yet
        if (currentRowText.length() > 0) {
            // A row closed by a marker on the last word is already in the vector and leaves the
            // buffer empty, so no blank row is added.
            rowsVector.addElement(currentRowText.toString());
        }
        // Create a native Java array of the appropriate size
        String[] rowsArray = new String[rowsVector.size()];
        // Copy the contents of the Vector to the String array and return
        rowsVector.copyInto(rowsArray);
        return rowsArray;
    }

}

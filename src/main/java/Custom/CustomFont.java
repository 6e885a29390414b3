package Custom;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws text a character to a cell with a MIDP font, so that a string is its
 * length times the cell width wide: font 1 (score board) in square cells of
 * Font1_CELLH, fonts 2 (selected menu item) and 3 (the other items) in cells
 * of Font2_3_CELLW by Font2_3_CELLH, a colour each.
 */
public class CustomFont {

    Font Font1 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    Font Font2_3 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    int[] FontColor = {0, 0xffffff, 0xffff00, 0xffffff};
    public int Font1_CELLH = Font1.getHeight();
    public int Font2_3_CELLH = Font2_3.getHeight();
    public int Font2_3_CELLW = Font2_3.charWidth('W');

    /**
     * Draws text with its top at y: align 5 centres it on x, any other value
     * starts it at x. style and transform choose rotated layouts, which the
     * upright MIDP font does not draw.
     */
    public void paint(Graphics g, String text, int x, int y, int align, int style, int transform, int font) {
        int cellW = (font == 1) ? Font1_CELLH : Font2_3_CELLW;
        if (align == 5) {
            x -= text.length() * cellW / 2;
        }
        g.setFont((font == 1) ? Font1 : Font2_3);
        g.setColor(FontColor[font]);
        for (int k = 0; k < text.length(); k++) {
            g.drawChar(text.charAt(k), x + k * cellW + cellW / 2, y, Graphics.TOP | Graphics.HCENTER);
        }
    }
}

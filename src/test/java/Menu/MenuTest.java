/*
 * These tests drive the menu canvas through Phone's keys and taps. Before each test the menu is
 * showing, the right soft key has backed out of any sub-screen, item 1 is selected and the opened
 * URLs are cleared. The items as the tests use them run from the top banner at 0 to the bottom
 * banner at 6, with 2 the disclaimer, 3 help, 4 about and 5 the exit (ExitTest goes down four
 * items from 1 to leave). Screen contents are checked by painting into a 240 by 320 image, and URL
 * opens are checked through Phone.openedUrls.
 */
package Menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Custom.Constants;

import GameManager.GameCanvas;

import MidLet.Phone;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    static MenuCanvas menu;
    Image screen = Image.createImage(240, 320);

    @BeforeClass
    public static void toMenu() throws Exception {
        menu = Phone.toMenu();
    }

    @Before
    public void backOnMenu() throws Exception {
        // A test that chose Play leaves the game canvas showing, so the menu is reached again
        // first.
        if (Phone.current() != menu) {
            Phone.toMenu();
        }
        Phone.key(Constants.RIGHT_SOFT_KEY);
        select(1);
        Phone.openedUrls.clear();
    }

    /**
     * Presses DOWN only. item must lie within the wrap-around range 0 to 6, or the loop doesn't
     * end.
     */
    static void select(int item) throws Exception {
        while (menu.selectedMenu != item) {
            Phone.key(Constants.DOWN_KEY);
        }
    }

    /**
     * Clears the URLs afterwards, so the next check in the same test can't pass on an earlier
     * open.
     */
    void assertOpens(String url, int keyCode) throws Exception {
        Phone.key(keyCode);
        Phone.waitFor(url + " to be opened", () -> Phone.openedUrls.contains(url));
        Phone.openedUrls.clear();
    }

    @Test
    public void menuDrawsItemsWithCoinBesideSelectedAndOpensWhatIsChosen() throws Exception {
        select(3);
        menu.paint(screen.getGraphics());
        assertEquals(Phone.colourOf("/res/background.png"), Phone.pixel(screen, 2, 160));
        // Item 1 is the first row, so help, item 3, is two rows and gaps below StartPosYMenuItem.
        int helpY = menu.StartPosYMenuItem + 2 * (menu.OneMenuHight + MenuCanvas.MenuGap);
        // "Help" is four cells centred on x = 120, so it ends at (240 + 4 * cellW) / 2. The coin
        // is drawn ExtraSpace to the right of that.
        int coinX = (240 + 4 * menu.customFont.Font2_3_CELLW) / 2 + MenuCanvas.ExtraSpace;
        assertEquals(Phone.colourOf("/res/game/coin.png"), Phone.pixel(screen, coinX + 2, helpY + 2));
        final int frame = menu.CurrentAnimFrame;
        Phone.waitFor("the coin to turn", () -> menu.CurrentAnimFrame != frame);

        Phone.key(Constants.OK_KEY);
        assertEquals(menu.HScreen, menu.Currentscreen);
        Phone.key(Constants.RIGHT_SOFT_KEY);
        // A tap one row below help lands on about, item 4, and opens its screen.
        Phone.tap(120, helpY + (menu.OneMenuHight + MenuCanvas.MenuGap) + 2);
        assertEquals(menu.AScreen, menu.Currentscreen);
        Phone.key(Constants.RIGHT_SOFT_KEY);

        select(0);
        assertOpens(MenuCanvas.topAddURL, Constants.OK_KEY);
        select(1);
        Phone.key(Constants.OK_KEY);
        Phone.waitFor("the game", () -> Phone.current() instanceof GameCanvas);
    }

    @Test
    public void selectionWrapsRoundThroughBothBanners() throws Exception {
        // Starting at item 1: UP gives 0, and UP wraps to 6. DOWN wraps back to 0. LEFT moves down
        // like DOWN, to 1, and RIGHT moves up like UP, to 0 and then to 6.
        int[] keys = {Constants.UP_KEY, Constants.UP_KEY, Constants.DOWN_KEY, Constants.LEFT_KEY, Constants.RIGHT_KEY, Constants.RIGHT_KEY};
        int[] expected = {0, 6, 0, 1, 0, 6};
        int[] seen = new int[keys.length];
        for (int k = 0; k < keys.length; k++) {
            Phone.key(keys[k]);
            seen[k] = menu.selectedMenu;
        }
        assertArrayEquals(expected, seen);
        // With the bottom banner selected, OK opens its URL.
        assertOpens(MenuCanvas.bottomAddURL, Constants.OK_KEY);
    }

    @Test
    public void helpWrapsItsTextOpensTheBottomBannerAndGoesBack() throws Exception {
        select(3);
        Phone.key(Constants.OK_KEY);
        // A separate HelpScreen is built so that draw() fills Helparray with the wrapped rows for
        // the test to inspect.
        HelpScreen help = new HelpScreen(menu);
        help.draw(screen.getGraphics());
        String[] rows = help.Helparray;
        assertEquals("How to use application:", rows[0]);
        assertEquals("1. Select Play Game to begin.", rows[1]);
        assertRowsFit(rows, help.HelpFont);
        assertOpens(MenuCanvas.bottomAddURL, Constants.OK_KEY);
        Phone.key(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);

        Phone.key(Constants.OK_KEY);
        // The tap at (235, 315), in the bottom-right corner, goes back like the right soft key.
        Phone.tap(235, 315);
        assertEquals("a tap on the back image", menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void aboutMovesTheHighlightAndOpensWhatIsHighlighted() throws Exception {
        select(4);
        Phone.key(Constants.OK_KEY);
        assertEquals(menu.AScreen, menu.Currentscreen);
        // The link is highlighted first. Each UP moves the highlight, first to the top banner and
        // then to the bottom banner.
        assertOpens(Constants.HyperLink, Constants.OK_KEY);
        Phone.key(Constants.UP_KEY);
        assertOpens(MenuCanvas.topAddURL, Constants.OK_KEY);
        Phone.key(Constants.UP_KEY);
        menu.paint(screen.getGraphics());
        // The highlight is checked one pixel above the bottom banner area, in yellow.
        assertEquals("the bottom banner is highlighted", 0xffff00, Phone.pixel(screen, 120, 320 - MenuCanvas.MaxAdHeight - 1));
        assertOpens(MenuCanvas.bottomAddURL, Constants.OK_KEY);
        Phone.key(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void disclaimerWrapsItsTextAndGoesBack() throws Exception {
        select(2);
        Phone.key(Constants.OK_KEY);
        assertEquals(menu.DScreen, menu.Currentscreen);
        DisclamerScreen disclaimer = new DisclamerScreen(menu);
        disclaimer.draw(screen.getGraphics());
        String[] rows = disclaimer.Disclaimerarray;
        assertTrue(rows.length > 1);
        assertRowsFit(rows, disclaimer.DisclaimerFont);
        // Joining the rows with single spaces gives back the text, so rows break only at spaces
        // and drop one space at each break.
        assertEquals(disclaimer.DisclaimerText, String.join(" ", rows));
        Phone.key(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void getTextRowsBreaksAtTheWidthAndAfterEveryMarker() {
        // the word before a marker joins the one before it, as the help text's "begi n. !" expects
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        int width = font.stringWidth("aaa bbb");
        // "aaa bbb" fills the width exactly, so "ccc" starts a new row.
        assertArrayEquals(new String[] {"aaa bbb", "ccc"}, HelpScreen.getTextRows("aaa bbb ccc", font, width));
        assertArrayEquals(new String[] {"aaa", "bbbccc", "ddd"},
                HelpScreen.getTextRows("aaa !bbb ccc ! ddd", font, width * 2));
        // A single word wider than the width stays whole on one row.
        assertArrayEquals(new String[] {"aaaaaaaaaaaa"}, HelpScreen.getTextRows("aaaaaaaaaaaa", font, width));
    }

    static void assertRowsFit(String[] rows, Font font) {
        for (int k = 0; k < rows.length; k++) {
            // The message is the row itself, so a failure shows which row is too wide.
            assertTrue(rows[k], font.stringWidth(rows[k]) <= 240);
        }
    }
}

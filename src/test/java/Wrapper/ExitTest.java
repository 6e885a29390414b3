/*
 * Exits through the menu's exit item and expects the exit ad screen. Its Click command must open
 * the ad's URL, and its exit command must end the MIDlet.
 */
package Wrapper;

import static org.junit.Assert.assertFalse;

import Custom.Constants;

import MidLet.ApplicationMidlet;
import MidLet.Phone;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitShowsTheExitAdAndItsExitEndsTheMidlet() throws Exception {
        final ApplicationMidlet midlet = Phone.start();
        Phone.toMenu();
        // Four DOWN presses from item 1 reach the exit item, 5.
        for (int k = 0; k < 4; k++) {
            Phone.key(Constants.DOWN_KEY);
        }
        Phone.key(Constants.OK_KEY);
        Phone.waitFor("the exit ad screen", () -> Phone.current() instanceof WrapperAd);
        final WrapperAd ad = (WrapperAd) Phone.current();
        assertFalse(ad.isOnStart);
        // Both the exit command and the ad image exist only once the ad has arrived.
        Phone.waitFor("the exit ad", () -> ad.exit != null && ad.addImg != null);

        Phone.command(ad.Click, ad);
        Phone.waitFor("the ad's URL to be opened", () -> Phone.openedUrls.contains(ad.addURL));
        Phone.access().commandAction(ad.exit, ad);
        Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}

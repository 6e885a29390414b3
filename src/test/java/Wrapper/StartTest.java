/*
 * The first screen after start-up is the ad screen. Its count animates while no ad has arrived
 * yet, Click opens the ad's URL, and Skip shows the loading screen and then the menu.
 */
package Wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import LoadingApplication.LoadingCanvas;

import Menu.MenuCanvas;

import MidLet.Phone;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadingAnimatesThenAdClickOpensItsUrlAndSkipGoesThroughLoadingToMenu() throws Exception {
        // Phone.start() launches the MIDlet only once per test JVM. This test needs to be the
        // first to start it, or the ad screen won't be current.
        Phone.start();
        final WrapperAd ad = (WrapperAd) Phone.current();
        Phone.waitFor("Loading Data. to animate", () -> ad.count >= 2);
        assertTrue("no ad yet while loading", ad.addImg == null);
        Phone.waitFor("the ad", () -> ad.Skip != null);

        Phone.command(ad.Click, ad);
        Phone.waitFor("the ad's URL to be opened", () -> Phone.openedUrls.contains(ad.addURL));

        Phone.command(ad.Skip, ad);
        assertTrue(Phone.current() instanceof LoadingCanvas);
        Phone.waitFor("the menu", () -> Phone.current() instanceof MenuCanvas);
    }
}

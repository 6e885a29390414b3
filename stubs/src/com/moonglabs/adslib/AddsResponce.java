/*
 * Stand-in for the Moonglabs ad library, which can't be had here: the
 * listener that GetAddsData answers.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** Element 0 is the ad Image, element 1 the URL it opens. */
    void adsReceived(Vector data);

    void adsReceivedError(int errorCode);
}

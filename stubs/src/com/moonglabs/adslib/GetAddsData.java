/*
 * Stand-in for the Moonglabs ad library, which can't be had here. It asks no
 * server: each getAdsBannerInThread() answers once, on its own thread, after
 * the time a fetch takes, with a blank ad image that fits the size it was
 * given and a URL on localhost.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData implements Runnable {

    static final int BANNER_HEIGHT = 50;
    static final long FETCH_TIME = 2000;
    final String appId;
    final int width, height;
    final AddsResponce listener;
    final boolean fullScreen;

    public GetAddsData(MIDlet midlet, String appId, int width, int height,
            AddsResponce listener, String store, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.fullScreen = "true".equals(fullScreen);
    }

    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        try {
            Thread.sleep(FETCH_TIME);
        } catch (InterruptedException e) {
        }
        Vector data = new Vector();
        data.addElement(Image.createImage(width,
                fullScreen ? height : Math.min(height, BANNER_HEIGHT)));
        data.addElement("http://localhost/ads/" + appId);
        listener.adsReceived(data);
    }
}

/*
 * Splash screen that requests an ad banner and shows it, with a cycling "Loading Data" text until
 * a response arrives. AdsForm resets the state, starts a background ad request, and starts a timer
 * task every 500 ms. The result arrives through adsReceived or adsReceivedError, and either one
 * stops the timer. isOnStart decides two things: whether leaving goes to startMainApp or midpStop,
 * and whether Skip or Exit is offered next to Click.
 */
package Wrapper;

import Custom.Constants;

import MidLet.ApplicationMidlet;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    /**
     * Static, so each AdsForm call replaces the request object shared by all instances.
     */
    public static GetAddsData getAds;
    Image addImg = null;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    /**
     * Three animation frames, picked in paint by count % 3.
     */
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    int ScreenW = this.getWidth();
    int ScreenH = this.getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Reset to 0 by AdsForm and read only as count % 3 in paint.
     */
    int count = 0;

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;
    }

    public WrapperAd(ApplicationMidlet appMidlet) {
        aMidlet = appMidlet;
    }

    public void AdsForm(boolean AdPosition) {
        count = 0;
        // The size is read again just before the request, so the request gets the current screen
        // dimensions.
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        getAds = new GetAddsData(aMidlet, "YOUR_AD_APP_ID", ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();
        startTimer();
    }

    protected void paint(Graphics g) {
        // When Constants.AppStore equals "ovi" the colours are inverted: a white background with
        // black text, instead of black with white.
        if (Constants.AppStore.equals("ovi")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("ovi")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);
        }
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {
            // For example, count 4 gives 4 % 3 = 1, which draws "Loading Data..".
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public void startTimer() {

        // The null check keeps repeated calls from scheduling a second timer; the first run is
        // after 500 ms and then every 500 ms.
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            // A cancelled Timer cannot be rescheduled, so the field is cleared to let startTimer
            // create a new one.
            Wrappertimer = null;
        }
    }

    void ShowAd() {
        this.repaint();
        // Forces the ad image to be painted before the commands are attached.
        this.serviceRepaints();
        // commandAction compares commands by identity, so these fields must hold the very objects
        // added below.
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        exit = new Command("Exit", Command.EXIT, 3);
        try {
            removeCommand(Click);
            removeCommand(Skip);
            removeCommand(exit);
        } catch (Exception E) {
        }
        if (isOnStart) {
            addCommand(Click);
            addCommand(Skip);
        } else {
            addCommand(Click);
            addCommand(exit);
        }
        this.setCommandListener(this);

    }

    public void adsReceived(Vector vector) {
        // Expects the image at index 0 and the click URL at index 1; a vector with fewer than two
        // elements makes elementAt throw.
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        if (addImg != null) {
            ShowAd();
            endTimer();
        } else {
            //Skipp
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public void adsReceivedError(int errorCode) {
        // The error code is not examined; every error leaves the ad screen the same way.
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    public void commandAction(Command command, Displayable displayable) {
        // Click opens the ad URL and leaves this screen showing; Skip appears only when isOnStart
        // is set, and Exit only when it is not.
        if (command == Click) {
            try {
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }

        }

        if (command == Skip) {
            aMidlet.startMainApp();
        }
        if (command == exit) {
            aMidlet.midpStop();
        }
    }
}

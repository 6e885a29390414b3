package MidLet;

import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import Menu.MenuCanvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts the real MIDlet in headless MicroEmulator (once a test JVM) and drives it as a user would. */
public class Phone {

    /**
     * A Vector because the listener adds from emulator threads while tests read.
     */
    public static final Vector<String> openedUrls = new Vector<String>();
    static ApplicationMidlet midlet;

    /**
     * Synchronized, and the null check makes the MIDlet start only once per JVM; later calls
     * return the same one.
     */
    public static synchronized ApplicationMidlet start() throws Exception {
        if (midlet == null) {
            // Added before the emulator starts so the first messages are caught; the URL is the
            // trimmed text after the marker.
            Message.addListener((level, title, text, e) -> {
                String marker = "following URL:";
                if (text != null && text.contains(marker)) {
                    openedUrls.add(text.substring(text.indexOf(marker) + marker.length()).trim());
                }
            });
            Headless.main(new String[] {"--usesystemclassloader", "--device",
                "org/microemu/device/large/device.xml", "MidLet.ApplicationMidlet"});
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            // Returns only once a first screen is displayed, so current() is usable.
            waitFor("the first screen", () -> current() != null);
        }
        return midlet;
    }

    /** Starts the MIDlet and goes on to the menu, as Skip on the start-up ad does. */
    public static MenuCanvas toMenu() throws Exception {
        start().startMainApp();
        waitFor("the menu", () -> current() instanceof MenuCanvas);
        return (MenuCanvas) current();
    }

    /** The colour of a placeholder image, which is one colour throughout. */
    public static int colourOf(String resource) throws Exception {
        return pixel(Image.createImage(resource), 0, 0);
    }

    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops alpha, so results compare with plain 0xRRGGBB values.
        return rgb[0] & 0xffffff;
    }

    public static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    public static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Presses and releases a key, then waits until the event thread has handled it. */
    public static void key(int keyCode) throws Exception {
        access().keyPressed(keyCode);
        access().keyReleased(keyCode);
        settle();
    }

    public static void command(Command command, Displayable displayable) throws Exception {
        access().commandAction(command, displayable);
        settle();
    }

    public static void tap(int x, int y) throws Exception {
        access().pointerPressed(x, y);
        access().pointerReleased(x, y);
        settle();
    }

    /** Waits until every event queued so far has been handled. */
    public static void settle() throws Exception {
        final Object done = new Object();
        final boolean[] ran = {false};
        // callSerially runs after every event queued before it.
        Display.getDisplay(midlet).callSerially(() -> {
            synchronized (done) {
                ran[0] = true;
                done.notifyAll();
            }
        });
        synchronized (done) {
            // The flag covers a notify that came before this wait; otherwise it would wait the
            // full 5 seconds.
            if (!ran[0]) {
                // After 5 seconds it returns without failing.
                done.wait(5000);
            }
        }
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Fails after 10 seconds, polling every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}

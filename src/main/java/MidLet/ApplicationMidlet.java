/*
 * Entry point of the application, holding one each of the ad, loading, menu and game screens, all
 * built in the constructor, and switching the display between them. startApp shows the ad screen
 * first; that screen later calls back into startMainApp to show the loading canvas, or into
 * midpStop to end. The menu and game screens have their state reset each time just before they are
 * made current.
 */
package MidLet;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import Menu.MenuCanvas;

import Wrapper.WrapperAd;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet 
{
    private final WrapperAd wrapperAd;
    private final LoadingCanvas loadingCanvas;
    private final MenuCanvas menuCanvas;
    private GameCanvas gameCanvas;

    public ApplicationMidlet() {
        wrapperAd = new WrapperAd(this);
        loadingCanvas = new LoadingCanvas(this);
        menuCanvas = new MenuCanvas(this);
        gameCanvas = new GameCanvas(this);
    }

    /**
     * Empty, so the destroyApp(true) call in midpStop releases nothing itself.
     */
    protected void destroyApp(boolean unconditional){}

    public void StartMenuScreen()
    {
        menuCanvas.setInitials();
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    public void StartGameScreen() 
    {
        gameCanvas.Set_After_LoadImage_Initials();
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    public void StartResultScreen(){}

    /**
     * The URL is printed before the request, and any exception from platformRequest is ignored.
     */
    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            this.platformRequest(URL);
        } catch (Exception e) {
        }
    }

    public void midpStop() {
        destroyApp(true);
        // Tells the application manager that the application has ended.
        notifyDestroyed();
    }

    protected void pauseApp() {}

    protected void pauseMainApp() {}

    public void startMainApp()
    {
        Display.getDisplay(this).setCurrent(loadingCanvas);
    }
    
    public void constructorMainApp(){}

    public void startApp() 
    {
        // Passing true marks this as the start-up ad, so skipping or failing leads on to
        // startMainApp rather than exiting.
        wrapperAd.AdsForm(true);
        Display.getDisplay(this).setCurrent(wrapperAd);
    }
}

/*
 * MenuCanvas is the full-screen main menu. It draws a background, a banner ad at each end of the
 * screen, and either the five menu rows or one of the help, about and disclaimer pages. The
 * selection runs from the top banner (0), through menu rows 1 to 5, to the bottom banner (6). Keys
 * and taps move the selection or act on it, and every input is followed by a synchronous repaint.
 * Banners come from GetAddsData through the adsReceived callbacks, with the LoadingCanvas house
 * image as the fallback. Depending on APPMODE, drawing is either unrotated or turned 90 or 270
 * degrees, so landscape or portrait can be forced on any screen.
 */
package Menu;

import Custom.Constants;
import Custom.CustomFont;

import LoadingApplication.LoadingCanvas;

import MidLet.ApplicationMidlet;

import Wrapper.WrapperAd;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    /**
     * Screen ids stored in Currentscreen; paint, keyPressed and the pointer handlers branch on
     * them to pick the menu or a sub-page.
     */
    int MScreen = 1;
    int HScreen = 2;
    int AScreen = 3;
    int DScreen = 4;
    /**
     * Orientation policy ids compared against APPMODE in OrientationCheck and DrawMode.
     */
    private int LANDSCAPEMODE=1;
    private int PORTRAITMODE=2; 
    private int MULTIMODE=3;
   /**
    * With MULTIMODE the game area always matches the real screen, drawing is never rotated, and
    * sizeChanged reloads the scaled images.
    */
   private int APPMODE=MULTIMODE;
   /**
    * Thickness of each banner strip. It also serves as the tap boundary in calculateSelectionitem;
    * setInitials sets it to 35 or 50.
    */
   public static    int MaxAdHeight=50;
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    int screenH, screenW, game_screenH, game_screenW;
    int OneMenuHight = 30;
    static int MenuGap = 10;
    public static int ExtraSpace=5;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * Evaluated while screenH is still zero, giving (0 - (150 + 40) / 2) = -95; setInitials
     * replaces it with a value centred on game_screenH.
     */
    int StartPosYMenuItem = (screenH / 2) - (((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2);
    /**
     * 0 means the top banner, 1 to 5 the rows of MenuData in order, and MaxMenuItem+1 (6) the
     * bottom banner.
     */
    int selectedMenu = 1;
    /**
     * Index 0 is the top banner and index 1 the bottom one; an enabled banner becomes selectable
     * in selectedMenuMinMaxValue.
     */
    boolean[] isAdsOn={true,true};
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    public static Image topAdd = null;
    public static Image bottomAdd = null;
    public static Image Image_MenuAnimation;
    /**
     * The code shown assigns both names the same Sprite object, so the draw methods reposition and
     * paint it once per banner.
     */
    public static Sprite Sprite_topAdd = null;
    public static Sprite Sprite_bottomAdd = null;
    public static Sprite Sprite_MenuAnimation;
    /**
     * Number of square frames in the coin strip; LoadImage scales the strip to this many cells
     * across.
     */
    public int Sprite_MenuAnimation_Length=8;
    public int CurrentAnimFrame=0;
    
    private GetAddsData getAds = null;

    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    ApplicationMidlet AppMidlet;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    public CustomFont customFont ;
    /**
     * A single row, so entry i is selected when selectedMenu equals i+1, matching the branches in
     * HandelOKKey.
     */
    String MenuData[][] = {
        {"Play", "Disclaimer", "Help", "About", "Exit"}
    };
    static Font MenuFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    WrapperAd wrapperAd;

    /**
     * Called when screen size is changed in order to position user interface
     * controls.
     */
    public void sizeChanged(int w, int h) {
        // The chained assignments push the new size into this canvas and all three sub-pages
        // before the layout is recomputed.
        screenH = HPage.screenH 
                = APage.screenH = DPage.screenH = getHeight();
        screenW = HPage.screenW 
                = APage.screenW
                = DPage.screenW = getWidth();
        OrientationCheck();
        // The background is scaled to game_screenW by game_screenH, so it must be rebuilt whenever
        // those follow the real screen.
        if (APPMODE==MULTIMODE)     
            LoadImage();
        setInitials();
        mypaint();
    }

    /**
     * The order of steps matters. OrientationCheck must fill game_screenW/H before they are passed
     * to GetAddsData, and the sub-pages must exist before LoadImage calls their loadImage. The
     * animation timer is not started here but in setInitials.
     */
    public MenuCanvas(ApplicationMidlet appMidlet) {
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
        screenH = getHeight();
        screenW = getWidth();
        OrientationCheck();
        customFont =new  CustomFont();
        wrapperAd = new WrapperAd(AppMidlet);
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        getAds = new GetAddsData(AppMidlet, "YOUR_AD_APP_ID",game_screenW ,  game_screenH, this, Constants.AppStore, "false");
        getAdd();
        LoadImage();
        selectedMenuMinMaxValue();
    }

         private void OrientationCheck() {
        if (APPMODE==LANDSCAPEMODE){
          LockToLandscapeOrientation();
        }else
            if (APPMODE==PORTRAITMODE){
             LockToPortraitOrientation();
        }else
                if (APPMODE==MULTIMODE){
             UseBothOrientation();
        }
    }
        
    /**
     * The longer side always becomes the height. For example, a 320 by 240 screen (w > h) gives
     * game_screenH 320 and game_screenW 240.
     */
    private void LockToPortraitOrientation() {
        if (screenH < screenW) {
            game_screenH = screenW;
            game_screenW = screenH;
        } else {
            game_screenH = screenH;
            game_screenW = screenW;
        }
    }

    /**
     * The mirror of the portrait case: the shorter side always becomes the height, so 240 by 320
     * yields game_screenH 240 and game_screenW 320.
     */
    private void LockToLandscapeOrientation() {
        if (screenH < screenW) {
            game_screenH = screenH;
            game_screenW = screenW;
        } else {
            game_screenH = screenW;
            game_screenW = screenH;
        }
    }
   private void UseBothOrientation() {
            game_screenH = screenH;
            game_screenW = screenW;
    }
    public void setInitials() {
        // Small game areas get a thinner strip: a game_screenH of 240 gives 35, and 320 gives 50.
        if (game_screenH<=240)
            MaxAdHeight = 35;
        else
            MaxAdHeight = 50;
        // Every call resets both banners and their URLs to the house image, replacing any banner
        // installed earlier by adsReceived.
        bottomAdd = topAdd = LoadingCanvas.HomeaddImg;
        topAddURL = "http://www.studio.example/";
        bottomAddURL = "http://www.studio.example/";
        Sprite_bottomAdd = Sprite_topAdd = new Sprite(topAdd);
        MenuGap = customFont.Font2_3_CELLH ;
        OneMenuHight =  customFont.Font2_3_CELLH ;
        // Centres the block of rows plus gaps. With a cell height of 20 the block is 5*20 + 4*20 =
        // 180, so on a 320-high area the first row starts at 160 - 90 = 70.
        StartPosYMenuItem = (game_screenH / 2) - (((OneMenuHight * MaxMenuItem) + (MenuGap * (MaxMenuItem - 1))) / 2);
        // startTimer is guarded, so repeated size changes still leave only one timer.
        startTimer();
    }

    private void LoadImage() {
        try {
            // The coin strip is scaled to 8 cells of Font2_3_CELLH square, so cutting the sprite
            // at that frame size yields the 8 animation frames.
            Image_MenuAnimation = LoadingCanvas.scaleImage(
                    Image.createImage("/res/game/coin.png"), 
                    Sprite_MenuAnimation_Length * customFont.Font2_3_CELLH,customFont.Font2_3_CELLH );
            Sprite_MenuAnimation = new Sprite(Image_MenuAnimation,
                    customFont.Font2_3_CELLH,customFont.Font2_3_CELLH);
            // The background is stored in LoadingCanvas's static fields, which drawBackground
            // paints. Any failure here, including in the sub-page loads, is swallowed.
            LoadingCanvas.background = LoadingCanvas.scaleImage(
                    Image.createImage("/res/background.png"), game_screenW, game_screenH);
            LoadingCanvas.sprite_background=new Sprite(LoadingCanvas.background);
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
        } catch (Exception e) {
        }
    }

    public final void getAdd() {
           getAds.getAdsBannerInThread();
    }
// <editor-fold defaultstate="collapsed" desc=" draw Add ">
 
    private void drawAddMutliMode(Graphics g) {
        // When a banner is selected, a 2-pixel yellow bar the width of the image is drawn on its
        // inner edge: just below the top strip, or just above the bottom strip.
        try {
            
            if (selectedMenu == 0) {
                g.setColor(255, 255, 0);
                g.fillRect((screenW - topAdd.getWidth()) / 2,MaxAdHeight ,
                        topAdd.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem+1) {
                g.setColor(255, 255, 0);
                g.fillRect((screenW - topAdd.getWidth()) / 2,
                        screenH-(MaxAdHeight +2),
                        topAdd.getWidth(), 2);
            }
            Sprite_topAdd.setFrame(0);
            // Setting y to MaxAdHeight minus the sprite height makes the banner end exactly at the
            // strip boundary, centred horizontally.
            Sprite_topAdd.setPosition((screenW - Sprite_topAdd.getWidth()) / 2,
                    MaxAdHeight-Sprite_topAdd.getHeight());
            Sprite_topAdd.paint(g);
     
            // Because the sprite is shared, the position is set again after the first paint; the
            // bottom copy fills from screenH-MaxAdHeight downward.
            Sprite_bottomAdd.setFrame(0);
            Sprite_bottomAdd.setPosition((screenW - Sprite_topAdd.getWidth()) / 2,
                    screenH-MaxAdHeight);
            Sprite_bottomAdd.paint(g);
        } catch (Exception e) {
        }
    }
    
    /**
     * Rotated 90 degrees, the top banner sits on the right edge and the bottom banner on the left.
     * The selection bars are vertical and lie on each strip's inner side.
     */
    private void drawAdsLand90(Graphics g ) {
        try {
            
            if (selectedMenu == 0) {
                g.setColor(255, 255, 0);
                g.fillRect(screenW-(MaxAdHeight +2),(screenH - topAdd.getWidth()) / 2,
                         2,topAdd.getWidth());
            }
            if (selectedMenu == MaxMenuItem+1) {
                g.setColor(255, 255, 0);
                g.fillRect(MaxAdHeight,(screenH - topAdd.getWidth()) / 2,
                        2,topAdd.getWidth()  );
            }
            Sprite_topAdd.setFrame(0);
           // After the transform, getWidth and getHeight report the rotated size, so getHeight
           // here is the image's original width and centres it vertically.
           Sprite_topAdd.setTransform(Sprite.TRANS_ROT90);
           Sprite_topAdd.setPosition(screenW-MaxAdHeight,
                   (screenH - Sprite_topAdd.getHeight()) / 2);
            Sprite_topAdd.paint(g);
     
            Sprite_bottomAdd.setFrame(0);
             Sprite_bottomAdd.setTransform(Sprite.TRANS_ROT90);
            // An x of MaxAdHeight minus the rotated width puts the banner's right edge on the
            // strip boundary at x = MaxAdHeight.
            Sprite_bottomAdd.setPosition(MaxAdHeight-Sprite_topAdd.getWidth(),
                     (screenH - Sprite_topAdd.getHeight()) / 2);
            Sprite_bottomAdd.paint(g);
          
        
        } catch (Exception e) {
        }
    }    
    
     /**
      * The 270-degree layout mirrors the 90-degree one: the top banner on the left edge, the
      * bottom banner on the right, with the highlight sides swapped to match.
      */
     private void drawAdsPort90(Graphics g ) {
        try {
         
            if (selectedMenu == MaxMenuItem+1) {
                g.setColor(255, 255, 0);
                g.fillRect(screenW-(MaxAdHeight +2),(screenH - topAdd.getWidth()) / 2
                        ,2,topAdd.getWidth());
            }
            if (selectedMenu == 0) {
                g.setColor(255, 255, 0);
                g.fillRect(MaxAdHeight,(screenH - topAdd.getWidth()) / 2,
                         2,topAdd.getWidth());
            }
            Sprite_topAdd.setFrame(0);
           Sprite_topAdd.setTransform(Sprite.TRANS_ROT270);
           Sprite_topAdd.setPosition(MaxAdHeight-Sprite_topAdd.getWidth()
                   ,(screenH - Sprite_topAdd.getHeight()) / 2);
            Sprite_topAdd.paint(g);
     
            Sprite_bottomAdd.setFrame(0);
            Sprite_bottomAdd.setTransform(Sprite.TRANS_ROT270);
            Sprite_bottomAdd.setPosition(screenW-MaxAdHeight,
                    (screenH - Sprite_bottomAdd.getHeight()) / 2) ;
            Sprite_bottomAdd.paint(g);
          
        
        } catch (Exception e) {
        }
    }   
// </editor-fold>   
    public void adsReceived(Vector data) {
        // Element 0 must be the Image and element 1 the URL String. A missing image falls back to
        // the house banner together with the default URL.
        topAdd = bottomAdd = (Image) data.elementAt(0);
        topAddURL = bottomAddURL = (String) data.elementAt(1);
        if (topAdd == null) {
            topAdd = LoadingCanvas.HomeaddImg;
            topAddURL = "http://www.studio.example/";
        }
        if (bottomAdd == null) {
            bottomAdd = LoadingCanvas.HomeaddImg;
            bottomAddURL = "http://www.studio.example/";
        }
        // build the sprite only after a missing banner has been replaced
        Sprite_bottomAdd = Sprite_topAdd = new Sprite(topAdd);
        mypaint();
    }

    public void adsReceivedError(int statusCode) {
        // The status code is ignored. Unlike adsReceived, this path does not repaint, so the
        // fallback shows at the next repaint.
        topAdd = bottomAdd = LoadingCanvas.HomeaddImg;
        Sprite_bottomAdd = Sprite_topAdd = new Sprite(topAdd);
        topAddURL = "http://www.studio.example/";
        bottomAddURL = "http://www.studio.example/";
    }

    private void selectedMenuMinMaxValue() {
        // Disabling a banner removes it from the wrap-around range. With both enabled, as here,
        // the selection cycles through 0 to 6.
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem+1;
        } else {
            selectedMenuMaxValue = MaxMenuItem ;
        }
    }
    private void startTimer() {
        // The null check stops extra timers being created. The Animation task runs every 200 ms
        // after a 200 ms delay.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new Animation(this), 200, 200);
        }
    }
    void endTimer(){
    }
    public void paint(Graphics g) {                            
            // The whole screen is cleared to white and the clip reset before the mode-specific
            // drawing paints over it.
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, screenW, screenH);
            g.setClip(0, 0, screenW, screenH);
            g.setColor(0xffffff);
            DrawMode(g);
    }

    private void DrawMode(Graphics g) {
         if (APPMODE==LANDSCAPEMODE){
            DrawLandscapeMode(g);
        }else
            if (APPMODE==PORTRAITMODE){
             DrawPortraitMode(g);
        }else
                if (APPMODE==MULTIMODE){
             DrawMutliMode(g);
        }
    }

    
    private void DrawLandscapeMode(Graphics g) {
        // A screen that is already landscape (h < w) needs no rotation; a portrait one is drawn
        // rotated 90 degrees.
        if (screenH < screenW) {
          DrawMutliMode(g);
        } else {
        DrawLand90(g);
        }
    }

    private void DrawPortraitMode(Graphics g) {
        // A screen that is already portrait is drawn normally; a landscape one is drawn rotated
        // 270 degrees.
        if (screenH < screenW) {
            DrawPort90(g);
        } else {
          DrawMutliMode(g);
        }
    }
    
     private void DrawLand90(Graphics g) {
        // Drawing goes background, then banners, then page content, so later layers overlap
        // earlier ones.
        drawBackground( g, Sprite.TRANS_ROT90);
        drawAdsLand90(g);
        if (Currentscreen == MScreen) {
            drawMenuItemLand90(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        }
    }
    
    private void DrawPort90(Graphics g) {
        drawBackground( g, Sprite.TRANS_ROT270);
        drawAdsPort90(g);
        if (Currentscreen == MScreen) {
            drawMenuItemPort90(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        }
    }
    
    private void DrawMutliMode(Graphics g) {
        drawBackground( g, 0);
        drawAddMutliMode(g);
        if (Currentscreen == MScreen) {
            drawMenuItem( g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        }
    }
 
    /**
     * Transform 0 is TRANS_NONE, used by the unrotated path; the rotated paths pass TRANS_ROT90 or
     * TRANS_ROT270.
     */
    private void drawBackground(Graphics g,int Transform) {
        LoadingCanvas.sprite_background.setFrame(0);
        LoadingCanvas.sprite_background.setTransform(Transform);
        LoadingCanvas.sprite_background.setPosition(0, 0);
        LoadingCanvas.sprite_background.paint(g);
    }

    private void drawMenuItem( Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        // Each row is labelled with MenuData[0][i], and only the selected row gets the last
        // argument 2 instead of 3 and the coin.
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == (i + 1)) {
                customFont.paint(g , MenuData[0][i],
                        screenW / 2,menuYPosition,
                        5,
                        1,0,2); 
                                
               // <editor-fold defaultstate="collapsed" desc=" Animation ">
 
               Sprite_MenuAnimation.setFrame(CurrentAnimFrame);
               Sprite_MenuAnimation.setTransform(Sprite.TRANS_NONE);
               // The coin goes half the text width right of centre plus ExtraSpace. For example,
               // with screenW 240, "Play" (4 characters) and a cell width of 12, x = (240 + 48) /
               // 2 + 5 = 149.
               Sprite_MenuAnimation.setPosition(
                       (screenW + ((MenuData[0][i].length() )
                               *customFont.Font2_3_CELLW))/2+ExtraSpace, 
                        menuYPosition
                        ) ;
               Sprite_MenuAnimation.paint(g);
                     
               // </editor-fold>
                
            } else {
                
                 
                customFont.paint(g , MenuData[0][i],
                        screenW / 2,menuYPosition,
                        5,
                        1,0,3); 
            }
            g.setFont(MenuFont);
            g.setColor(255, 255, 255);
            // Rows step by MenuGap + cell height; setInitials makes both equal to Font2_3_CELLH,
            // so the pitch is twice the cell height.
            menuYPosition += (MenuGap + customFont.Font2_3_CELLH);
        }
    }
    
     private void drawMenuItemLand90( Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        // In the 90-degree layout rows advance from right to left (x = screenW - menuYPosition),
        // and each label is centred on screenH/2.
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == (i + 1)) {
                customFont.paint(g , MenuData[0][i],
                        screenW-menuYPosition,(screenH/2),
                        3,
                        6,Sprite.TRANS_ROT90,2); 
               // <editor-fold defaultstate="collapsed" desc=" Animation ">
                
               Sprite_MenuAnimation.setFrame(CurrentAnimFrame);
               Sprite_MenuAnimation.setTransform(Sprite.TRANS_ROT90);
               // The coin is placed below the rotated label, past half its length plus ExtraSpace,
               // and shifted one cell width left.
               Sprite_MenuAnimation.setPosition(
                       screenW-menuYPosition-customFont.Font2_3_CELLW ,
                       (screenH + ((MenuData[0][i].length() )
                               *customFont.Font2_3_CELLW))/2+ExtraSpace
                        ) ;
               Sprite_MenuAnimation.paint(g);
               
             
               // </editor-fold>
                
            } else {
                
               
                
                 
                customFont.paint(g , MenuData[0][i],
                        screenW-menuYPosition,(screenH/2),
                        3,
                        6,Sprite.TRANS_ROT90,3); 
            }
            g.setFont(MenuFont);
            g.setColor(255, 255, 255);
            menuYPosition += (MenuGap + customFont.Font2_3_CELLH);
        }
    }
    private void drawMenuItemPort90( Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        // In the 270-degree layout rows advance from left to right (x = menuYPosition), with
        // labels centred on screenH/2.
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == (i + 1)) {
                customFont.paint(g , MenuData[0][i],
                        menuYPosition,(screenH/2),
                        3,
                        6,Sprite.TRANS_ROT270,2); 
                // <editor-fold defaultstate="collapsed" desc=" Animation ">
 
               Sprite_MenuAnimation.setFrame(CurrentAnimFrame);
               Sprite_MenuAnimation.setTransform(Sprite.TRANS_ROT270);
               // The coin sits above the rotated label: half the label length plus ExtraSpace plus
               // one cell width before the centre.
               Sprite_MenuAnimation.setPosition(
                       menuYPosition,
                         ( (screenH - ((MenuData[0][i].length() )
                               *customFont.Font2_3_CELLW))/2)-ExtraSpace
                        -customFont.Font2_3_CELLW
                       ) ;
               Sprite_MenuAnimation.paint(g);
                     
               // </editor-fold>  
                
            } else {
                customFont.paint(g , MenuData[0][i],
                        menuYPosition,(screenH/2),
                        3,
                        6,Sprite.TRANS_ROT270,3); 
            }
            g.setFont(MenuFont);
            g.setColor(255, 255, 255);
            menuYPosition += (MenuGap + customFont.Font2_3_CELLH);
        }
    }
    public void mypaint() {
        // serviceRepaints blocks until the pending paint finishes, so the screen is current when
        // input handling returns.
        this.repaint();
        this.serviceRepaints();
    }

  
    // <editor-fold defaultstate="collapsed" desc=" Key Handler ">
 
    
     public void keyPresssedMenu(int keyCode) {
            // LEFT moves the selection like DOWN and RIGHT like UP. Other keys are ignored, though
            // keyPressed still repaints.
            switch (keyCode) {
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.RIGHT_KEY:
                    HandleRight();
                    break;
                case Constants.LEFT_KEY:
                    HandleLeft();
                    break;
                case Constants.UP_KEY:
                    HandleUp();
                    break;
                case Constants.DOWN_KEY:
                    HandleDown();
                    break;
            }

        }
    /**
     * Key input goes only to the page that is showing, followed by a synchronous repaint.
     */
    protected void keyPressed(int keyCode) {
         if (Currentscreen == MScreen) {
              keyPresssedMenu( keyCode);
        }else        if (Currentscreen == HScreen) {
           HPage.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            APage.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            DPage.keyPressed(keyCode);
        }
         mypaint();
    }

    private void HandleUp() {
        // Wraps past the minimum: from 0 (top banner) one step up gives 6 (bottom banner).
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }


    }

    private void HandleDown() {
        // Wraps past the maximum: from 6 one step down returns to 0.
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }

    }

    private void HandleLeft() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleRight() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }

    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    void ExitApp() {
        // AdsForm(false) is called on the wrapper before it is made the current Displayable; this
        // method itself does not end the MIDlet.
        wrapperAd.AdsForm(false);
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
    }

    /**
     * Any value outside 0 to 6 matches no branch, so OK does nothing for it.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == 1) {
            OpenGameFirstPage();
        }   else if (selectedMenu == 2) {
            ShowDisclamer();
        }else if (selectedMenu == 3) { /// Help Page
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
            openBottumURl();
        }
    }

    void openBottumURl() {
        try {
            // Exceptions from platformRequest, such as a URL the platform cannot handle, are
            // swallowed, and its return value is ignored.
            AppMidlet.platformRequest(bottomAddURL);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(topAddURL);
        } catch (Exception ee) {
        }
    }

    void OpenGameFirstPage() {
        AppMidlet.StartGameScreen();
    }

    void calculateSelectionitem(int x, int y) {
        // Hit-testing always uses the unrotated layout. Taps in the top strip act on the top
        // banner, taps in the bottom strip on the bottom banner, and each is sent through
        // keyPressed as OK.
        if (y < MaxAdHeight) {
            selectedMenu = 0;
            keyPressed(Constants.OK_KEY);
            return;

        }
        if (y >= (screenH - MaxAdHeight)) {
            selectedMenu = MaxMenuItem + 1;
            keyPressed(Constants.OK_KEY);
            return;
        }
       // Every row shares one tap column, sized from the character count of MenuData[0][1] times
       // the cell width and centred on screenW.
       if (x > (screenW - ((MenuData[0][1].length() )*customFont.Font2_3_CELLW))/2
        && x < (screenW + ((MenuData[0][1].length() )*customFont.Font2_3_CELLW))/2) {
            // Each row owns its height plus the gap below it. With a start of 70 and a pitch of
            // 40, y = 115 gives 45/40 + 1 = 2. Since integer division truncates toward zero, y =
            // 60 also yields 1.
            selectedMenu =(y-StartPosYMenuItem)/(OneMenuHight+MenuGap)+1;
            keyPressed(Constants.OK_KEY);
        }
    }

// </editor-fold>        
 
    protected void pointerPressed(int x, int y) {
        if (Currentscreen == MScreen) {
            // menu selection is handled in pointerReleased
        } else if (Currentscreen == HScreen) {
            HPage.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerPressed(x, y);
        }
         mypaint();
    }

    protected void pointerReleased(int x, int y) {
        if (Currentscreen == MScreen) {
            // On the menu, a tap acts only on release, through calculateSelectionitem; sub-pages
            // get the release directly.
            calculateSelectionitem(x, y);
        } else if (Currentscreen == HScreen) {
            HPage.pointerReleased(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerReleased(x, y);
        }
         mypaint();
    }

    protected void pointerDragged(int x, int y) {
        if (Currentscreen == MScreen) {
            // dragging has no effect on the menu
        } else if (Currentscreen == HScreen) {
            HPage.pointerDragged(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerDragged(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerDragged(x, y);
        }
         mypaint();
    }
}

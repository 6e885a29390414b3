/*
 * Runs the in-game screen of a tile-based side-scroller on MIDP. It builds its helper objects,
 * loads sprites sized from the screen height, and copies the current level's tile grid into arr.
 * Each repaint draws the window of columns that the scroll offset x selects, then the scoreboard,
 * an overlay for the current state, and the ad strips. The first paint starts a Timer that runs
 * GameAnimation every TimerSpeed ms. Key and pointer events move selectedMenu between the ad slots
 * and the game, trigger a jump, or open the ad URL. If the width differs from
 * Constants.CANVAS_WIDTH_orn, the screen counts as rotated: the game pauses, only a message is
 * painted and input is ignored.
 */
package GameManager;

import Custom.Constants;
import Custom.CustomFont;

import Game.ScoreBoard.Coins;
import Game.ScoreBoard.ScoreBoard;
import Game.StaticClasses.Background;
import Game.Worlds.Level1;
import Game.Worlds.Level2;
import Game.Worlds.Level3;
import Game.Worlds.Level4;
import Game.Worlds.Level5;
import Game.Worlds.Level6;
import Game.Worlds.Level7;
import Game.Worlds.Maps;

import GameManager.Characters.Player;

import LoadingApplication.LoadingCanvas;

import Menu.MenuCanvas;

import MidLet.ApplicationMidlet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Helpers are built with this canvas and can read its public fields, so those fields act as state
 * shared with them and with GameAnimation.
 */
public class GameCanvas extends Canvas {

    ApplicationMidlet applicationMidlet;
    public ScoreBoard scoreBoard;
    /**
     * Pixel height reserved for the top ad strip: 35 when the screen is at most 240 tall,
     * otherwise 50. It is also copied to MenuCanvas.
     */
    public int MaxAdHeight;
    public int ExtraSpace = 5;
    /**
     * Focus slot: 0 is the top ad, 1 (MaxMenuItem) is the game itself, and MaxMenuItem + 1 is the
     * bottom ad. The field is kept between selectedMenuMinValue and selectedMenuMaxValue.
     */
    public int selectedMenu = 1;
    public int MaxMenuItem = 1;
    /**
     * Used as both the first delay and the period, in milliseconds, of the animation timer.
     */
    public int TimerSpeed = 100;
    CustomFont customFont;
    public int selectedMenuMinValue;
    public int selectedMenuMaxValue;
    public int GameScreenWidth;
    /**
     * Index 0 enables the top ad slot and index 1 the bottom one. They decide the selectable range
     * and which strips are drawn or hit-tested.
     */
    boolean[] isAdsOn = {true, false};
    Timer timer;
    public int playerYdec = 0;
    /**
     * x is the horizontal scroll offset in pixels. y and tempx are the running pixel position of
     * the cell being drawn inside DrawGame.
     */
    public int x = 0,
            y = 0,
            Enemy1ObjectNo = 0,
            Enemy2ObjectNo = 0,
            tempx = 0;
    public int ScreenW,
            ScreenH,
            SingleColChangeSteps = 5,
            MaxEnemy1OnScreen = 5,
            MaxEnemy2OnScreen = 5;
    /**
     * paint reads these flags to choose which overlay, if any, covers the level.
     */
    public boolean isMarioReadyAfterLevelCleared = true,
            isMarioReady = false,
            ScreenRotated = false,
            isGameReset = false,
            isMarioOnRun = false,
            isGamePaused = false;
    /**
     * Tile sprite whose frame index equals the tile code. Its width and height are the tile size
     * used by all drawing and scrolling maths.
     */
    public Sprite
            Character;

    Sprite left, right, jump, up,
            paused, ready, level_cleared, restart;
    Maps maps;
    Coins coins;
    Player player;
    Background background;
    /**
     * arr is the working copy of the current level, indexed [row][column]. FakeaArr is only passed
     * to get_Coin, which ignores its Map argument.
     */
    int[][] FakeaArr, arr;

    /**
     * Tile size comes from ScreenH, so a size change rechecks orientation and reloads every image
     * before repainting.
     */
    public void sizeChanged(int w, int h) {
        Screen_Size_Check(Constants.CANVAS_WIDTH_orn);
        LoadImage();
        repaint();
    }

    /**
     * Helpers must exist before LoadImage, which uses maps, coins, background and player, and
     * ScreenH must be known first. paint uses arr, which Set_After_LoadImage_Initials fills, and
     * the constructor does not call it.
     */
    public GameCanvas(ApplicationMidlet midlet) {
        setFullScreenMode(true);
        applicationMidlet = midlet;
        coins = new Coins(this);
        background = new Background(this);
        customFont = new CustomFont();
        player = new Player(this);
        scoreBoard = new ScoreBoard(this);
        maps = new Maps();
        Screen_Size_Check(Constants.CANVAS_WIDTH_orn);
        Set_Before_LoadImage_Initials();
        LoadImage();
        selectedMenuMinMaxValue();
    }

    /**
     * With isAdsOn {true, false} and MaxMenuItem 1, the range is 0..1: top ad and game, no bottom
     * ad slot.
     */
    private void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Any width other than the expected portrait width is treated as rotated and pauses the game.
     * A matching width unpauses it.
     */
    private void Screen_Size_Check(int constant_width) {
        ScreenW = getWidth();
        ScreenH = getHeight();
        if (constant_width == ScreenW) {
            ScreenRotated = false;
            isGamePaused = false;
        } else {
            ScreenRotated = true;
            isGamePaused = true;
        }
    }

    private void Set_Before_LoadImage_Initials() {
        if (ScreenH <= 240) {
            MaxAdHeight = 35;
        } else {
            MaxAdHeight = 50;
        }
        MenuCanvas.MaxAdHeight = MaxAdHeight;
        x = 0;
        y = 0;

        maps.MapNumber = 0;

        background.SetBeforeLoadInitials();

    }

    /**
     * The background sprite is chosen from maps.MapNumber before it is reset to 0 below.
     * playerYdec needs Character, so LoadImage must already have run.
     */
    public void Set_After_LoadImage_Initials() {
        background.SetCurrentBackgroundSprite(maps.MapNumber);
        background.SetAfterLoadInitials();
        player.Set_After_Load_initials();
        isMarioReadyAfterLevelCleared = true;
        isGameReset = false;
        x = 0;
        y = 0;
        maps.MapNumber = 0;

        playerYdec = Character.getHeight();
        Filltemp(Level1.tiles);
    }

    /**
     * paint calls this every frame. The null check keeps a single timer and a single GameAnimation
     * task.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new GameAnimation(this), TimerSpeed, TimerSpeed);
        }
    }

    /**
     * A failed image load is swallowed, leaving the affected sprites unchanged or null.
     */
    private void LoadImage() {
        try {
            paused = new Sprite(Image.createImage("/res/game/pause.png"));
            ready = new Sprite(Image.createImage("/res/game/ready.png"));


            Image image = Image.createImage("/res/game/next_level.png");
            // next_level.png and gameover.png each hold two frames side by side, so a frame is
            // half the image width.
            level_cleared = new Sprite(image, image.getWidth() / 2, image.getHeight());

            image = Image.createImage("/res/game/gameover.png");
            restart = new Sprite(image, image.getWidth() / 2, image.getHeight());

            int tileWidth, tileHeight;
            // Tiles are square and sized so the first map's rows fill the height. For example,
            // ScreenH 240 and 12 rows give 240/12 + 1 = 21 px; the +1 makes 12 × 21 = 252 cover
            // the full 240 despite integer division.
            tileWidth = tileHeight = (ScreenH / maps.MaxRow[0]) + 1;
            Character = maps.CreateSprite(tileWidth, tileHeight);
            coins.LoadImages(tileWidth, tileHeight);
            background.LoadStaticImages();
            player.LoadImages(tileHeight, tileHeight);

            // The on-screen jump button is scaled to a 2 × 2 tile square.
            jump = new Sprite(LoadingCanvas.scaleImage(Image.createImage("/res/game/jump.png"), 2 * tileWidth, 2 * tileHeight));
        } catch (IOException ex) {
        }
    }

    /**
     * The grid is sized from the current MapNumber, so MapNumber must be set before calling. The
     * source array must be at least that large. Copying the ints means edits to arr leave the
     * level's tile table untouched.
     */
    void Filltemp(int[][] tiles) {
        arr = new int[maps.MaxRow[maps.MapNumber]][maps.MaxCol[maps.MapNumber]];
        for (int i = 0; i < maps.MaxCol[maps.MapNumber]; i++) {
            for (int j = 0; j < maps.MaxRow[maps.MapNumber]; j++) {

                arr[j][i] = tiles[j][i];
            }
        }
    }

    /**
     * Drawing order is white fill, scenery, tiles, HUD, then overlays. A pause overlay wins;
     * otherwise, while the player is not ready, the level-cleared overlay beats the restart
     * overlay, which beats the ready overlay.
     */
    protected void paint(Graphics g) {
        DefaultBackground(g);
        //---------------------------------------Main-Painting----------------------------------
        if (!ScreenRotated) {
            DrawBackground(g);
            DrawGame(g);
            // Draws the HUD coin icon one tile left of centre on the HUD row; the coin count is
            // centred next to it in Board.
            get_Coin(g, ((ScreenW / 2) - Character.getWidth()), (MaxAdHeight + ExtraSpace), 0, 0, FakeaArr, false);
            Board(g);
            if (isGamePaused) {
                DrawPausedState(g);
            }

            if (!isMarioReady && !isGamePaused) {
                if (!isMarioReadyAfterLevelCleared) {
                    DrawLevelChanged(g);
                } else if (isGameReset) {
                    DrawRestartState(g);
                } else {
                    DrawReadyState(g);
                }
            }

        } else {
            DrawLockedScreenMode(g);
        }
        if (!ScreenRotated) {

            drawAds(g);

            if (LoadingCanvas.TouchOrKey == LoadingCanvas.PointerPress) {
                drawBack(g);
            }
        }


        // The timer is started from paint so animation begins only once the canvas is actually
        // shown.
        startTimer();
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), 0, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * Lays out lives at the right edge, the coin count at the centre, and "Best" with the high
     * score on two lines at the left.
     */
    void Board(Graphics g) {
        String lifeText = "X" + ScoreBoard.life,
                coinText = "X" + ScoreBoard.coin,
                bestLabel = "Best",
                bestText = ScoreBoard.Highest_Score + "";

        // Text width is estimated as character count × Font1_CELLH, and the life icon sits just
        // left of that width.
        player.LifeplayerAnim().setPosition((ScreenW - player.LifeplayerAnim().getWidth()) - (lifeText.length() * customFont.Font1_CELLH), MaxAdHeight + ExtraSpace);
        player.LifeplayerAnim().paint(g);
        customFont.paint(g, lifeText, (ScreenW - (lifeText.length() * customFont.Font1_CELLH)), MaxAdHeight + ExtraSpace + (player.LifeplayerAnim().getHeight() - customFont.Font1_CELLH) / 2, Graphics.HCENTER | Graphics.VCENTER, 1, 0, 1);

        customFont.paint(g, coinText, (ScreenW / 2), MaxAdHeight + ExtraSpace + ((coins.CoinAnim().getHeight() - customFont.Font1_CELLH) / 2), Graphics.HCENTER | Graphics.VCENTER, 1, 0, 1);

        customFont.paint(g, bestLabel, (ExtraSpace), MaxAdHeight + ExtraSpace + ((player.LifeplayerAnim().getHeight() - customFont.Font1_CELLH) / 2), Graphics.HCENTER | Graphics.VCENTER, 1, 0, 1);

        customFont.paint(g, bestText, (ExtraSpace), MaxAdHeight + (2 * ExtraSpace) + ((player.LifeplayerAnim().getHeight() - customFont.Font1_CELLH) / 2) + customFont.Font1_CELLH, Graphics.HCENTER | Graphics.VCENTER, 1, 0, 1);
    }

    void DrawLevelChanged(Graphics g) {
        // MapNumber 6 is the last map in GetWorld (Level7), so it gets the second frame of
        // next_level.png.
        if (maps.MapNumber == 6) {
            level_cleared.setFrame(1);
        } else {
            level_cleared.setFrame(0);
        }
        level_cleared.setPosition(((ScreenW - level_cleared.getWidth()) / 2), ((ScreenH - level_cleared.getHeight()) / 2));
        level_cleared.paint(g);
    }

    void DrawPausedState(Graphics g) {
        paused.setPosition(((ScreenW - paused.getWidth()) / 2), ((ScreenH - paused.getHeight()) / 2));
        paused.paint(g);

    }

    void DrawRestartState(Graphics g) {

        // Exactly three lives picks the second frame of gameover.png; any other count picks the
        // first.
        if (ScoreBoard.life == 3) {
            restart.setFrame(1);
        } else {
            restart.setFrame(0);
        }
        restart.setPosition(((ScreenW - restart.getWidth()) / 2), ((ScreenH - restart.getHeight()) / 2));
        restart.paint(g);

    }

    void DrawReadyState(Graphics g) {
        ready.setPosition(((ScreenW - ready.getWidth()) / 2), ((ScreenH - ready.getHeight()) / 2));
        ready.paint(g);

    }

    public void DrawLockedScreenMode(Graphics g) {
        customFont.paint(g, "Orientation Not supported", (ScreenW / 2), (ScreenH / 2), 5, 6, 0, 1);
        customFont.paint(g, "Change the Orientarion", (ScreenW / 2), (ScreenH / 2) + customFont.Font2_3_CELLH + ExtraSpace, 5, 6, 0, 1);
    }

    private void DefaultBackground(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, ScreenW, ScreenH);

    }

    void DrawBackground(Graphics g) {
        background.DrawBackgroundLanscape(g);
    }

    /**
     * A selected ad slot gets a 2 px yellow bar at its inner edge. Any exception, for example
     * while MenuCanvas images are not loaded, is swallowed so painting continues.
     */
    private void drawAds(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(255, 255, 0);
                g.fillRect((ScreenW - MenuCanvas.topAdd.getWidth()) / 2, MaxAdHeight, MenuCanvas.topAdd.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(255, 255, 0);
                g.fillRect((ScreenW - MenuCanvas.topAdd.getWidth()) / 2, (ScreenH - (MaxAdHeight + 2)), MenuCanvas.topAdd.getWidth(), 2);
            }

            if (isAdsOn[0]) {
                MenuCanvas.Sprite_topAdd.setFrame(0);
                MenuCanvas.Sprite_topAdd.setTransform(Sprite.TRANS_NONE);
                MenuCanvas.Sprite_topAdd.setPosition((ScreenW - MenuCanvas.Sprite_topAdd.getWidth()) / 2, MaxAdHeight - MenuCanvas.Sprite_topAdd.getHeight());
                MenuCanvas.Sprite_topAdd.paint(g);
            }
            if (isAdsOn[1]) {
                MenuCanvas.Sprite_bottomAdd.setFrame(0);
                MenuCanvas.Sprite_bottomAdd.setTransform(Sprite.TRANS_NONE);
                MenuCanvas.Sprite_bottomAdd.setPosition((ScreenW - MenuCanvas.Sprite_topAdd.getWidth()) / 2, (ScreenH - (MaxAdHeight)));
                MenuCanvas.Sprite_bottomAdd.paint(g);
            }

        } catch (Exception e) {
        }
    }

    /**
     * a is the first visible column and tempx the pixel offset of its left edge. Java truncates
     * toward zero, so x = -50 with 21 px tiles gives a = -2 → 2 and tempx = -8. On a 240-wide
     * screen, b = 2 + 11 + 3 = 16, so columns 2..15 are drawn with three spare columns covering
     * partial tiles; arr must have at least b columns.
     */
    void DrawGame(Graphics g) {

        int a = x / Character.getWidth();
        if (a < 0) {
            a = -a;
        }
        tempx = x % Character.getWidth();

        int b = a + ScreenW / Character.getWidth() + 3;
        int MaxEnemy1 = 0, MaxEnemy2 = 0;
        for (int i = a; i < b; i++) {

            for (int j = 0; j < maps.MaxRow[maps.MapNumber]; j++) {

                if (arr[j][i] == 12) {
                    MaxEnemy1++;
                }
                if (arr[j][i] == 14) {
                    MaxEnemy2++;
                }

                // Counts are copied on every cell, so during the pass Get_Characters sees a
                // running total of enemies found so far, not the final on-screen count.
                MaxEnemy1OnScreen = MaxEnemy1;
                MaxEnemy2OnScreen = MaxEnemy2;
                Get_Characters(g, i, j, arr);
                // Rows are stacked downward one tile at a time, and y restarts at 0 for each
                // column.
                y += Character.getHeight();
            }
            y = 0;
            tempx += Character.getWidth();


        }
        DrawButtons(g);
    }

    void DrawButtons(Graphics g) {
        jump.setFrame(0);
        jump.setPosition(0, ScreenH - jump.getHeight());
        jump.paint(g);
    }

    /**
     * Tile codes pick the drawer. 11 is a coin, 12 and 14 are enemies with rotating slot numbers,
     * 18 is the player, 20 and 24 are surprise blocks. The remaining non-empty codes are plain
     * frames of Character.
     */
    void Get_Characters(Graphics g, int i, int j, int[][] Map) {

        // tiles 0, 13 and 17 draw nothing
        if (Map[j][i] == 0) {
        } else if (Map[j][i] == 1) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 2) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 3) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 4) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 5) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 6) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 7) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 8) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 9) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 10) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 11) {
            get_Coin(g, tempx, y, i, j, Map, true);
        } else if (Map[j][i] == 12) {
            // The slot number wraps to 0 once it reaches the running count, which keeps it in
            // 0..MaxEnemy1OnScreen-1. It also persists across frames, so it need not start at 0
            // each paint.
            if (Enemy1ObjectNo >= MaxEnemy1OnScreen) {
                Enemy1ObjectNo = 0;
            }
            if (Enemy1ObjectNo < MaxEnemy1OnScreen) {
                get_Enemy1(g, i, j, Enemy1ObjectNo, Map);
                Enemy1ObjectNo++;
            }
        } else if (Map[j][i] == 13) {
        } else if (Map[j][i] == 14) {

            if (Enemy2ObjectNo >= MaxEnemy2OnScreen) {
                Enemy2ObjectNo = 0;
            }

            if (Enemy2ObjectNo < MaxEnemy2OnScreen) {
                get_Enemy2(g, i, j, Enemy2ObjectNo, Map);
                Enemy2ObjectNo++;
            }
        } else if (Map[j][i] == 15) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 16) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 17) {
        } else if (Map[j][i] == 18) {
            get_Player(g, i, j, Map);
        } else if (Map[j][i] == 19) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 20) {
            get_Surprise(g, i, j, Map);
        } else if (Map[j][i] == 21) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 22) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 23) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 24) {
            get_Surprise(g, i, j, Map);
        } else if (Map[j][i] == 25) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 26) {
            get_All(g, i, j, Map);
        } else if (Map[j][i] == 27) {
            get_All(g, i, j, Map);
        }

    }

    /**
     * Only the pixel position is used; the grid indexes, map and flag do not affect drawing.
     */
    void get_Coin(Graphics g, int local_x, int local_y, int i, int j, int[][] Map, boolean NotScore) {

        coins.CoinAnim().setPosition(local_x, local_y);
        coins.CoinAnim().paint(g);

    }

    /**
     * Records the player's grid cell and the map so Player can work from them. The sprite is drawn
     * one tile above the cell's top edge.
     */
    void get_Player(Graphics g, int i, int j, int[][] Map) {
        player.i = i;
        player.j = j;
        player.Map = Map;
        player.playerAnim().setPosition(tempx, y - Character.getHeight());
        player.playerAnim().paint(g);

    }

    void get_Surprise(Graphics g, int i, int j, int[][] Map) {
        coins.SurpriseAnim().setPosition(tempx, y);
        coins.SurpriseAnim().paint(g);

    }

    void get_Enemy1(Graphics g, int i, int j, int k, int[][] Map) {
    }

    void get_Enemy2(Graphics g, int i, int j, int k, int[][] Map) {
    }

    /**
     * The tile code is used directly as the Character frame index, so each such code needs a
     * matching frame.
     */
    void get_All(Graphics g, int i, int j, int[][] Map) {
        Character.setFrame(Map[j][i]);
        Character.setPosition(tempx, y);
        Character.paint(g);
    }

    /**
     * Repaints synchronously: serviceRepaints blocks until the pending paint has run.
     */
    void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * All key input is ignored while the screen is treated as rotated.
     */
    protected void keyPressed(int keyCode) {
        if (!ScreenRotated) {
            switch (keyCode) {
                case Constants.RIGHT_SOFT_KEY:
                    HandleRightSoft();
                    break;
                case Constants.LEFT_SOFT_KEY:
                    HandleLeftSoft();
                    break;
                case Constants.OK_KEY:
                    HandelOKKey();
                    break;
                case Constants.RIGHT_KEY:
                    HandleRight();
                    break;
                case Constants.LEFT_KEY:
                    HandleLeft();
                    break;
                case Constants.DOWN_KEY:
                    HandleDown();
                    break;
                case Constants.UP_KEY:
                    HandleUp();
                    break;
            }

        }
    }

    protected void keyReleased(int keyCode) {
        if (!ScreenRotated) {
            switch (keyCode) {
                case Constants.OK_KEY:
                    HandleOkReleased();
                    break;
                case Constants.RIGHT_KEY:
                    HandleRightReleased();
                    break;
                case Constants.LEFT_KEY:
                    HandleLeftReleased();
                    break;
                case Constants.DOWN_KEY:
                    HandleDownReleased();
                    break;
                case Constants.UP_KEY:
                    HandleUpReleased();
                    break;
            }
        }
    }

    /**
     * A press inside the bottom-left jump button acts like the OK key.
     */
    protected void pointerPressed(int x, int y) {
        if (!ScreenRotated) {
            if ((x >= 0 && x <= jump.getWidth()) && (y >= (ScreenH - jump.getHeight()) && y < ScreenH)) {
                HandelOKKey();
            }
        }
    }

    /**
     * Release regions are tested in order. The top strip right of the back image goes back to the
     * menu; the rest of the top strip picks the top ad. The bottom strip picks the bottom ad if
     * enabled. Anything else refocuses the game and unpauses.
     */
    protected void pointerReleased(int x, int y) {
        if (!ScreenRotated) {
            if (y < MaxAdHeight && (x > (ScreenW - LoadingCanvas.back.getWidth()))) {
                HandleRightSoft();
            } else if (y < MaxAdHeight && isAdsOn[0] && x < (ScreenW - LoadingCanvas.back.getWidth())) {
                selectedMenu = 0;
                keyPressed(Constants.OK_KEY);
            } else if (y >= (ScreenH - MaxAdHeight) && isAdsOn[1]) {
                selectedMenu = MaxMenuItem + 1;
                keyPressed(Constants.OK_KEY);
            } else {
                selectedMenu = 1;
                isGamePaused = false;
            }
        }
    }

    protected void pointerDragged(int x, int y) {
        if (!ScreenRotated) {
        }
    }

    void HandleLeftSoft() {
    }

    /**
     * Game state is reset before leaving, so a return to this canvas starts from the first map.
     */
    void HandleRightSoft() {
        GameOver();
        applicationMidlet.StartMenuScreen();
    }

    /**
     * Moves focus upward with wrap-around. With range 0..1, from 1 it goes to 0 and pauses; from 0
     * it goes to -1, wraps to 1 and unpauses.
     */
    void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu != MaxMenuItem) {
            isGamePaused = true;
        }
        if (selectedMenu == MaxMenuItem) {
            isGamePaused = false;
        }
    }

    /**
     * Mirror of HandleUp. With range 0..1, from 1 it goes to 2 and wraps to 0, pausing the game.
     */
    void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        if (selectedMenu != MaxMenuItem) {
            isGamePaused = true;
        }
        if (selectedMenu == MaxMenuItem) {
            isGamePaused = false;
        }
    }

    void HandleLeft() {
    }

    void HandleRight() {
    }

    /**
     * A jump starts only with focus on the game, the player not free-falling, the player ready,
     * and Currentdirection equal to 1. It sets RightJump and animation sequence 3.
     */
    void HandelOKKey() {
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == 1 && !player.FreeFalling && isMarioReady) {
            if (player.Currentdirection == 1) {
                player.RightJump = true;
                player.SetSequencePlayer(3);
            }
        } else if (selectedMenu == MaxMenuItem + 1) {
            openTopURl();
        }

    }

    void HandleUpReleased() {
        if (!isGamePaused) {
        }
    }

    void HandleOkReleased() {
        if (selectedMenu == 1) {
        }
    }

    void HandleDownReleased() {

        if (!isGamePaused) {
        }

    }

    void HandleLeftReleased() {
    }

    void HandleRightReleased() {
    }

    /**
     * Clearing this flag makes paint show the level-cleared overlay for as long as the player is
     * not ready.
     */
    void LevelChange() {

        isMarioReadyAfterLevelCleared = false;

    }

    /**
     * The game pauses before the platform request. Any exception from the request is swallowed.
     */
    void openTopURl() {
        try {
            isGamePaused = true;
            applicationMidlet.platformRequest(MenuCanvas.topAddURL);
        } catch (Exception ee) {
        }
    }

    /**
     * Returns to the first map with scroll 0 and a reset score, reloading that map's tiles into
     * arr.
     */
    public void GameOver() {
        player.Reset();
        maps.MapNumber = 0;
        x = 0;
        ScoreBoard.Reset_Score();
        Filltemp(Level1.tiles);

    }

    /**
     * isGameReset is set just before the test, so the branch always runs. Each call costs one
     * life, rewinds the scroll and reloads the current map, and paint then shows the restart
     * overlay.
     */
    public void ResetGame() {
        player.Reset();
        isGameReset = true;
        if (isGameReset) {
            scoreBoard.PlayerLife(-1);
            x = 0;
        }
        GetWorld();
    }

    /**
     * MapNumber 0..6 maps to Level1..Level7. Any other value leaves arr as it was.
     */
    void GetWorld() {
        if (maps.MapNumber == 0) {
            Filltemp(Level1.tiles);
        } else if (maps.MapNumber == 1) {
            Filltemp(Level2.tiles);
        } else if (maps.MapNumber == 2) {
            Filltemp(Level3.tiles);
        } else if (maps.MapNumber == 3) {
            Filltemp(Level4.tiles);
        } else if (maps.MapNumber == 4) {
            Filltemp(Level5.tiles);
        } else if (maps.MapNumber == 5) {
            Filltemp(Level6.tiles);
        } else if (maps.MapNumber == 6) {
            Filltemp(Level7.tiles);
        }
    }

    /**
     * Losing visibility pauses the game and returns focus to the game slot.
     */
    protected void hideNotify() {
        super.hideNotify();
        isGamePaused = true;
        selectedMenu = 1;
    }

    /**
     * Becoming visible unpauses the game and returns focus to the game slot.
     */
    protected void showNotify() {
        super.showNotify();
        isGamePaused = false;
        selectedMenu = 1;
    }
}

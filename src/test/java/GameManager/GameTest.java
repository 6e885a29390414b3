/*
 * These tests drive the real game canvas in the emulator. The class setup reaches it once through
 * the menu and stops its timer, so the game advances only when tick() calls the kept GameAnimation
 * directly. Each test starts from a fresh game, which newGame reaches by going back to the menu
 * and choosing Play again. The helpers ready() and runTo() tick until a state or column is
 * reached, with a bound. The pixel checks paint a whole frame into an off-screen image and read
 * colours back. The game canvas, the clock and the static ScoreBoard fields are shared by every
 * test.
 */
package GameManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Custom.Constants;

import Game.ScoreBoard.ScoreBoard;

import Menu.MenuCanvas;

import MidLet.Phone;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game as Play opens it; the test keeps its time, running the game's own ticks one at a time. */
public class GameTest {

    /**
     * Static, because the game canvas is reached only once and the later tests reuse it.
     */
    static GameCanvas gc;
    static GameAnimation clock;
    /**
     * The width of the player image, used as the grid cell size: the player moves one column per
     * tick and gc.x drops by W.
     */
    static int W;
    /**
     * Off-screen target for paint(), so colours can be read back at the test's 240 by 320
     * coordinates.
     */
    Image screen = Image.createImage(240, 320);

    @BeforeClass
    public static void play() throws Exception {
        Phone.toMenu();
        Phone.key(Constants.OK_KEY);
        Phone.waitFor("the game", () -> Phone.current() instanceof GameCanvas);
        gc = (GameCanvas) Phone.current();
        Phone.waitFor("the game's timer", () -> gc.timer != null);
        // With the game's own timer cancelled, only tick() advances the game, so the tick counts
        // in ready() and runTo() are exact.
        gc.timer.cancel();
        clock = new GameAnimation(gc);
        W = gc.Character.getWidth();
    }

    /** Leaves to the menu, as the right soft key does, and plays again. */
    @Before
    public void newGame() throws Exception {
        // The first test is entered straight from play() with the game showing; later tests may
        // already have ended on the menu.
        if (Phone.current() == gc) {
            Phone.key(Constants.RIGHT_SOFT_KEY);
        }
        // Both must hold: the menu is showing and the game has marked itself paused, so Play
        // starts a new game rather than resuming a half-run one.
        Phone.waitFor("the menu", () -> Phone.current() instanceof MenuCanvas && gc.isGamePaused);
        tick();
        Phone.key(Constants.OK_KEY);
        Phone.waitFor("the game", () -> Phone.current() == gc && !gc.isGamePaused);
        // Cleared so that a test's URL checks see only URLs opened during that test.
        Phone.openedUrls.clear();
    }

    /**
     * serviceRepaints() makes the repaint that the step asked for finish before the caller asserts
     * on fields or pixels.
     */
    static void tick() {
        clock.run();
        gc.serviceRepaints();
    }

    static void ready() {
        // At most 32 ticks are allowed, k running from 0 to 31, before the test fails.
        for (int k = 0; !gc.isMarioReady; k++) {
            assertTrue("ready within 3 seconds", k <= 31);
            tick();
        }
    }

    /**
     * The loop stops only on an exact match of the column. If the player dies or never arrives, it
     * fails after 40 ticks and reports the lives left.
     */
    static void runTo(int column) {
        for (int k = 0; gc.player.i != column; k++) {
            assertTrue("reached column " + column + ", lives " + ScoreBoard.life, k < 40);
            tick();
        }
    }

    /**
     * Paints a full frame first, so the pixel reflects the state after the last tick or key.
     */
    int pixel(int x, int y) {
        gc.paint(screen.getGraphics());
        return Phone.pixel(screen, x, y);
    }

    int tileColour(int tile) throws Exception {
        // Reads the tiles image at x = tile, y = 0, for comparison with a painted tile.
        return Phone.pixel(Image.createImage("/res/game/tiles.png"), tile, 0);
    }

    /**
     * Searches x0 to x1 and y0 to y1, both end-exclusive, in one painted frame, and stops at the
     * first pixel of the colour.
     */
    boolean drawnIn(int x0, int y0, int x1, int y1, int colour) {
        gc.paint(screen.getGraphics());
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (Phone.pixel(screen, x, y) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void playShowsBannerBoardTilesPlayerAndJumpThenRunsAfterTheReadyState() throws Exception {
        assertEquals(Phone.colourOf("/res/game/ready.png"), pixel(120, 160));
        assertEquals(Phone.pixel(MenuCanvas.topAdd, 0, 0), pixel(100, 5));
        assertEquals(Phone.colourOf("/res/game/jump.png"), pixel(2, 318));
        assertEquals(Phone.colourOf("/res/game/player.png"), pixel(2 * W + 2, 11 * W - 2));
        assertEquals(tileColour(2), pixel(5 * W, 12 * W + 2));
        // The score row begins below the top banner and its gap. The font-1 cells are square, so
        // cell is both a character's width and its height.
        int top = gc.MaxAdHeight + gc.ExtraSpace, cell = gc.customFont.Font1_CELLH;
        assertTrue("life icon", drawnIn(150, top, 240, top + W, Phone.colourOf("/res/game/flipper.png")));
        // "X3" is two cells at the right edge and "Best" is four cells at the left.
        assertTrue("X3", drawnIn(240 - 2 * cell, top, 240, top + W, 0xffffff));
        assertTrue("Best", drawnIn(0, top, 4 * cell, top + cell, 0xffffff));
        assertEquals(3, ScoreBoard.life);
        assertEquals(0, ScoreBoard.coin);

        ready();
        int column = gc.player.i, x = gc.x, backgroundX = gc.background.BackgroundX;
        tick();
        assertEquals(column + 1, gc.player.i);
        // One tick after ready moves the player one column right and scrolls the view left by one
        // cell: gc.x drops by W.
        assertEquals(x - W, gc.x);
        assertTrue("the background scrolls", gc.background.BackgroundX < backgroundX);
        // The coins keep turning while tick() is not called, so the test expects their frames to
        // change in real time, on a timer other than the cancelled one.
        final int frame = gc.coins.CoinAnim().getFrame();
        Phone.waitFor("the coins to turn", () -> gc.coins.CoinAnim().getFrame() != frame);
    }

    @Test
    public void runningThroughCoinsCollectsThemAndRaisesBest() {
        int best = ScoreBoard.Highest_Score;
        ready();
        // From column 2 to column 9 the player passes the three coins in row 11, columns 6 to 8.
        // Each collected coin sets its cell to 0, so their sum is 0. Best rises to 3 only if it
        // was lower.
        runTo(9);
        assertEquals(3, ScoreBoard.coin);
        assertEquals(Math.max(best, 3), ScoreBoard.Highest_Score);
        assertEquals(0, gc.arr[11][6] + gc.arr[11][7] + gc.arr[11][8]);
    }

    @Test
    public void selectOrTheJumpButtonJumpsOverAWallAndALavaPit() throws Exception {
        ready();
        runTo(12);
        Phone.key(Constants.OK_KEY);
        runTo(20);
        assertEquals("3 coins on the way and 1 over the wall", 4, ScoreBoard.coin);
        runTo(24);
        // A tap at (5, 315) lands on the jump image that the first test finds painted at (2, 318).
        Phone.tap(5, 315);
        runTo(33);
        assertEquals(3, ScoreBoard.life);
    }

    @Test
    public void aWallCostsALifeAndTheLastOneEndsTheGameKeepingBest() {
        // The player runs into the wall three times. After the first two crashes the restart image
        // shows frame 0 and lives fall to 2, then 1. The third crash shows frame 1, game over, and
        // lives are set back to 3.
        for (int lives = 2; lives >= 0; lives--) {
            ready();
            for (int k = 0; !gc.isGameReset; k++) {
                assertTrue("runs into the wall", k < 20);
                tick();
            }
            gc.paint(screen.getGraphics());
            assertEquals("game over frame", lives == 0 ? 1 : 0, gc.restart.getFrame());
            assertEquals(lives == 0 ? 3 : lives, ScoreBoard.life);
        }
        assertEquals(0, ScoreBoard.coin);
        // Coins are reset on game over, but the three coins taken before each wall have already
        // raised Best to at least 3.
        assertTrue(ScoreBoard.Highest_Score >= 3);
        ready();
        assertEquals("back at the start of level 1", 2, gc.player.i);
        assertEquals(0, gc.maps.MapNumber);
    }

    @Test
    public void clearingEachLevelShowsNextLevelAndTheSeventhReturnsToTheMenu() throws Exception {
        int cleared = 0;
        // The game is played through by jumping whenever code 16 or 23 lies two columns ahead in
        // the player's row, or code 15 lies one row below that cell. Play stops when the map
        // number goes from 6 back to 0, after the seventh level.
        for (int k = 0, map = 0; !(map == 6 && gc.maps.MapNumber == 0); k++) {
            assertTrue(k < 3000);
            // The check on c < arr[0].length keeps the look-ahead inside the grid near a level's
            // end.
            int c = gc.player.i + 2, j = gc.player.j;
            if (gc.isMarioReady && !gc.player.RightJump && c < gc.arr[0].length
                    && (gc.arr[j][c] == 16 || gc.arr[j][c] == 23 || gc.arr[j + 1][c] == 15)) {
                Phone.key(Constants.OK_KEY);
            }
            map = gc.maps.MapNumber;
            // A clear is counted when isMarioReadyAfterLevelCleared is true before a tick and
            // false after it. The cleared image shows frame 1 only on map 6.
            boolean wasCleared = !gc.isMarioReadyAfterLevelCleared;
            tick();
            if (!wasCleared && !gc.isMarioReadyAfterLevelCleared) {
                cleared++;
                gc.paint(screen.getGraphics());
                assertEquals("all levels cleared frame", map == 6 ? 1 : 0, gc.level_cleared.getFrame());
            }
            assertEquals(3, ScoreBoard.life);
        }
        assertEquals(7, cleared);
        Phone.waitFor("the menu", () -> Phone.current() instanceof MenuCanvas);
    }

    @Test
    public void theTopBannerPausesAndOpensMovingBackResumesAndLeavingStartsAfresh() throws Exception {
        ready();
        // UP pauses the game. A tick while paused leaves the player at column 4, and the pause
        // image is painted at the centre. OK opens the top banner's URL, and a second UP resumes.
        runTo(4);
        Phone.key(Constants.UP_KEY);
        assertTrue(gc.isGamePaused);
        tick();
        assertEquals(4, gc.player.i);
        assertEquals(Phone.colourOf("/res/game/pause.png"), pixel(120, 160));
        Phone.key(Constants.OK_KEY);
        Phone.waitFor("the banner's URL", () -> Phone.openedUrls.contains(MenuCanvas.topAddURL));
        Phone.key(Constants.UP_KEY);
        assertFalse(gc.isGamePaused);
        ready();
        tick();
        assertEquals(5, gc.player.i);

        Phone.key(Constants.RIGHT_SOFT_KEY);
        Phone.waitFor("the menu", () -> Phone.current() instanceof MenuCanvas);
        Phone.key(Constants.OK_KEY);
        Phone.waitFor("the game", () -> Phone.current() == gc);
        gc.paint(screen.getGraphics());
        // After leaving to the menu and choosing Play again, the game is back at column 2, with no
        // scroll and no coins.
        assertEquals(2, gc.player.i);
        assertEquals(0, gc.x);
        assertEquals(0, ScoreBoard.coin);
    }

    @Test
    public void bestRisesOnlyPastItselfAndLivesAboveZeroAreNotGameOver() {
        // PlayerCoin adds to the coins, which newGame left at 0. Best changes only when the total
        // passes it: 1 stays under 5, and 1 + 5 = 6 gives 6. Lives go from 3 to 1 and the map
        // stays 3. One more loss reaches 0, which is game over: map 0, lives 3, coins 0, and Best
        // is kept at 6.
        ScoreBoard.Highest_Score = 5;
        gc.scoreBoard.PlayerCoin(1);
        assertEquals(5, ScoreBoard.Highest_Score);
        gc.scoreBoard.PlayerCoin(5);
        assertEquals(6, ScoreBoard.Highest_Score);
        gc.maps.MapNumber = 3;
        gc.scoreBoard.PlayerLife(-2);
        assertEquals(3, gc.maps.MapNumber);
        gc.scoreBoard.PlayerLife(-1);
        assertEquals(0, gc.maps.MapNumber);
        assertEquals(3, ScoreBoard.life);
        assertEquals(0, ScoreBoard.coin);
        assertEquals(6, ScoreBoard.Highest_Score);
    }

    /**
     * A 14-row by 20-column grid, with code 1 across row 0 and code 2 across rows 12 and 13. Codes
     * 17 and 18 go in column 2, rows 10 and 11, the column where the tests see the player begin.
     */
    static int[][] flatMap() {
        int[][] map = new int[14][20];
        for (int c = 0; c < 20; c++) {
            map[0][c] = 1;
            map[12][c] = map[13][c] = 2;
        }
        map[10][2] = 17;
        map[11][2] = 18;
        return map;
    }

    void play(int[][] map) {
        // The game's current grid is replaced in place. The test paints once and waits for ready
        // before it ticks.
        gc.arr = map;
        gc.paint(screen.getGraphics());
        ready();
    }

    @Test
    public void lavaUnderfootCostsALifeButLandingOnABlockAfterACoinEndsTheJump() throws Exception {
        int[][] map = flatMap();
        // Code 15 under column 4 is reached after two ticks from column 2, which costs a life: 3
        // becomes 2.
        map[12][4] = 15;
        play(map);
        tick();
        tick();
        assertTrue("ran onto the lava", gc.isGameReset);
        assertEquals(2, ScoreBoard.life);

        map = flatMap();
        // A coin (11) above column 9 and a block (1) at column 10, row 11. Eight ticks after the
        // jump the coin is taken and the player lands on the block, not in a crash. The life lost
        // in the first half stays at 2.
        map[10][9] = 11;
        map[11][10] = 1;
        play(map);
        Phone.key(Constants.OK_KEY);
        for (int k = 0; k < 8; k++) {
            tick();
        }
        assertEquals("the coin on the way down", 1, ScoreBoard.coin);
        assertFalse("landed on the block", gc.isGameReset);
        runTo(12);
        assertEquals("stepped down from the block", 11, gc.player.j);
        assertEquals(2, ScoreBoard.life);
    }

    @Test
    public void aRisingJumpMeetsWhatItsHeadEntersNotWhatIsBesideItsFeet() throws Exception {
        int[][] map = flatMap();
        // Walls (16) at the player's feet level in column 4 don't stop the jump, because the
        // rising head enters row 8, where the coin is. In the second half a wall in row 8 ends the
        // run.
        map[8][4] = 11;
        map[10][4] = map[11][4] = 16;
        play(map);
        Phone.key(Constants.OK_KEY);
        tick();
        tick();
        assertEquals("the coin above the wall", 1, ScoreBoard.coin);
        assertFalse(gc.isGameReset);

        map = flatMap();
        map[8][4] = 16;
        play(map);
        Phone.key(Constants.OK_KEY);
        tick();
        tick();
        assertTrue("the head hit the wall", gc.isGameReset);
    }
}

/*
 * Keeps lives, coins and best score in static fields shared by every instance. The instance only
 * holds the GameCanvas, so that dropping to zero or fewer lives can call GameOver.
 */
package Game.ScoreBoard;

import GameManager.GameCanvas;

public class ScoreBoard {

    public static int life = 3,
            coin = 0,
            Highest_Score = 0;
    GameCanvas GC;

    public ScoreBoard(GameCanvas GC) {
        this.GC = GC;
    }

    //a new game: Best is kept
    public static void Reset_Score() {
        life = 3;
        coin = 0;
    }

    public void PlayerCoin(int count) {
        coin += count;
        if (coin > Highest_Score) {
            Highest_Score = coin;
        }
    }

    public void PlayerLife(int count) {
        life += count;
        if (life <= 0) {
            GC.GameOver();
        }
    }
}

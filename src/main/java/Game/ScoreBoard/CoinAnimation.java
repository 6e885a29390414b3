/*
 * On each timer tick, unless the game is paused or Mario is not ready, moves the coin animation
 * forward one frame and the surprise animation back one frame.
 */
package Game.ScoreBoard;

import java.util.TimerTask;

class CoinAnimation extends TimerTask {

  Coins coin;

  public CoinAnimation(Coins lc) {
    coin = lc;
  }

  public void run() {
    if (!coin.GC.isGamePaused	&&	coin.GC.isMarioReady) {
    	//advancing Coin Animation and SurpriseAnim Animation
      coin.CoinAnim().nextFrame();
      coin.SurpriseAnim().prevFrame();
    }
  }
}

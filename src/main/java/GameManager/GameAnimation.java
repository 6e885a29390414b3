package GameManager;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

  GameCanvas lc;
  int Readycounter = 0;
  int ReadyTicks = 0;
  int PlayerCounter = 0;
  int dy = 6;

  public GameAnimation(GameCanvas lc) {
    this.lc = lc;
    // Ready delay in ticks, e.g. a TimerSpeed of 100 gives 30 ticks, about three seconds.
    ReadyTicks = (3000 / lc.TimerSpeed);

  }

  public void run() {

    MarioRun();

    GameStates();
    //animate in every frames
    lc.tempx = lc.x;
    lc.repaint();
  }

  //Function that manages the running of mario
  void MarioRun() {
    if (!lc.isGamePaused && lc.isMarioOnRun && lc.isMarioReady) {
      // The level ends once scrolling passes the map width plus one screen and three character
      // widths.
      int x1 = lc.x - lc.ScreenW - 3 * lc.Character.getWidth();
      int x2 = lc.maps.MaxCol[lc.maps.MapNumber] * lc.Character.getWidth();
      if (x1 <= -x2) {
        lc.LevelChange();
      } else {
        // Clamp so the view never scrolls before the map start; the background scrolls only while
        // x is at or below 0.
        if (lc.x > 0) {
          lc.x = 0;
        } else {
          lc.background.BackgroundMovement(true, false);
          lc.background.Background_Run();
        }
        //check down obstacle
        lc.player.Check_Down();
        //move mario, unless the fall cost a life
        if (!lc.isGameReset) {
          lc.player.MoveMario();
        }

      }
    }
  }

  //Game state changes
  void GameStates() {
    //If game is paused, reset or a level was just cleared then set isMarioReady false
    if (lc.isMarioReady && (lc.isGamePaused || lc.isGameReset || !lc.isMarioReadyAfterLevelCleared)) {
      lc.isMarioReady = false;
      lc.isMarioOnRun = false;
      // Restart the counter so the ready delay runs again in full.
      Readycounter = 0;
    }
    if (!lc.isGamePaused) {
      Readycounter++;
      if (Readycounter > ReadyTicks) {
        lc.isMarioReady = true;
        lc.isMarioOnRun = true;
        lc.isGameReset = false;
        if (!lc.isMarioReadyAfterLevelCleared) {
          //Advancing to the next map and its background
          if (lc.maps.MapNumber < 6) {
            lc.maps.MapNumber += 1;
            lc.GetWorld();
            lc.background.SetCurrentBackgroundSprite(lc.maps.MapNumber % lc.background.MaxBackground);
            lc.x = 0;
          } else {
            lc.HandleRightSoft();
          }
        }
        lc.isMarioReadyAfterLevelCleared = true;
      }
      //animating the life icon every third tick
      if (lc.isMarioReady) {
        if (Readycounter % 3 == 0) {
          lc.player.LifeplayerAnim().nextFrame();
        }
      }
    }
  }
}

/*
 * Moves a two-cell-tall player through the int grid in Map and drives its sprite animation;
 * Map[j][i] is the player's lower cell and Map[j-1][i] the upper one. Each movement method reads
 * the neighbouring cell values and acts on them. It shifts or swaps the player's two cells into
 * cells holding 0, awards coins or lives through GC.scoreBoard, or calls GC.ResetGame, and it
 * adjusts GC.x by one GC.Character width per column moved. Jumps run over many calls and share
 * counter and MaxCounter: each call takes one step up while counter is below MaxCounter, one step
 * down until 2*MaxCounter, and then ends the jump. LoadImages must run before playerAnim or
 * LifeplayerAnim, which build their sprites once from the loaded images.
 */
package GameManager.Characters;

import GameManager.GameCanvas;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

    /**
     * Frame indices into the 12-frame player sheet: 0-4 walk right and 5-9 walk left.
     */
    static int playerRightSequence[] = {0, 1, 2, 3, 4};
    static int playerLeftSequence[] = {5, 6, 7, 8, 9};
    /**
     * Four-frame loop for the lifeplayer sprite, matching LifeplayerMaxImages.
     */
    static int lifeplayerLeftSequence[] = {0, 1, 2, 3};

    /**
     * Single-frame poses used by SetSequencePlayer for direction 3 (frame 10) and direction 2
     * (frame 11).
     */
    static int playerRightJump[] = {10};
    static int playerLeftJump[] = {11};

    /**
     * RightJump and LeftJump mark a jump still in progress. While RightJump is set, MoveMario
     * keeps calling Move_Right_And_Jump, and while FreeFalling is set MoveMario does nothing.
     */
    public boolean RightJump = false,
            LeftJump = false,
            FreeFalling = false,
            Right = false,
            Left = false;
    /**
     * Jump step counter: values below MaxCounter are rising steps and values from MaxCounter to
     * 2*MaxCounter - 1 are falling steps. With the default 4, a clear jump rises four rows, falls
     * four, and the ninth call (counter 8) only clears the state.
     */
    public int counter = 0;
    /**
     * Number of frames across player.png; LoadImages scales the sheet to this many cells wide, and
     * playerAnim divides by it to get the frame width.
     */
    int playerMaxImages = 12;
    /**
     * Rising steps allowed per jump. Some cells overhead lower it to the current counter so the
     * fall starts at once, and every jump end restores 4.
     */
    public int MaxCounter = 4;
    public int dy = 5;
    int LifeplayerMaxImages = 4;
    /**
     * None of the movement methods change i or j, so these must index the player's current lower
     * cell when a method runs. The methods read rows j-2 to j+1 and columns i-1 to i+1, all of
     * which must lie inside Map.
     */
    public int i,
            j;

    // ==================================================================================
    //                                       Functions
    // ==================================================================================
    public void Reset() {
        // Clears the motion flags, the jump counters and the cell indices; Currentdirection, Map,
        // the sprites and GC's scroll are left as they are.
        RightJump = false;
        LeftJump = false;
        FreeFalling = false;
        Right = false;
        Left = false;
        counter = 0;
        MaxCounter = 4;
        i = 0;
        j = 0;
    }

    // ==================================================================================
    public int Currentdirection = 1;
    /**
     * Indexed Map[row][column]. A 0 is a cell the player may enter, and the values in the player's
     * two stacked cells travel with it.
     */
    public int[][] Map;// Game Map which will be Screen
    public int x = 0,
            y = 0;

    // Images
    private Image Imageplayer = null,
            Imagelifeplayer = null;
    public Sprite player;
    public Sprite lifeplayer;

    /**
     * Supplies the x scroll offset, scoreBoard and ResetGame used by the movement methods.
     */
    GameCanvas GC;
    // ==================================================================================

    public Player(GameCanvas GC) {
        this.GC = GC;
    }

    public void LoadImages(int Width, int Height) {
        try {
            // Scaled to twelve frames of Width each and to Height * 2 tall, because the player
            // spans two grid rows; Width 16 and Height 16 give a 192 by 32 sheet.
            Imageplayer = LoadingCanvas.scaleImage(Image.createImage("/res/game/player.png"), Width * playerMaxImages, Height * 2);

            // Four frames of Width by Height. An IOException from either load is ignored, and the
            // field keeps its previous value.
            Imagelifeplayer = LoadingCanvas.scaleImage(Image.createImage("/res/game/flipper.png"), Width * LifeplayerMaxImages, Height);
        } catch (IOException ex) {
        }
    }

    public void Set_After_Load_initials() {
        // Starts facing right, matching playerRightSequence, the sequence a newly built player
        // sprite gets.
        Currentdirection = 1;
    }

    // ==================================================================================
    public Sprite playerAnim() {
        // The sprite is built once and cached, so images loaded later are not picked up while
        // player is non-null.
        if (player == null) {
            // Frame width is the sheet width divided by 12, which is the Width passed to
            // LoadImages; frame height is the full sheet height.
            player = new Sprite(Imageplayer, Imageplayer.getWidth() / playerMaxImages, Imageplayer.getHeight());
            player.setFrameSequence(playerRightSequence);
        }
        return player;
    }

    public Sprite LifeplayerAnim() {
        if (lifeplayer == null) {
            // Same lazy build: the width is split into four frames and the full height is used.
            lifeplayer = new Sprite(Imagelifeplayer, Imagelifeplayer.getWidth() / LifeplayerMaxImages, Imagelifeplayer.getHeight());
            lifeplayer.setFrameSequence(lifeplayerLeftSequence);
        }
        return lifeplayer;
    }

    public void SetSequencePlayer(int direction) {
        // Direction codes: 0 walk left, 1 walk right, 2 left jump pose, 3 right jump pose. Any
        // other value is stored but leaves the frame sequence unchanged; setting a sequence on a
        // Sprite restarts it at its first frame.
        if (Currentdirection != direction) {
            Currentdirection = direction;
        }

        if (Currentdirection == 0) {
            playerAnim().setFrameSequence(playerLeftSequence);
        }
        if (Currentdirection == 1) {
            playerAnim().setFrameSequence(playerRightSequence);
        }
        if (Currentdirection == 2) {
            playerAnim().setFrameSequence(playerLeftJump);
        }
        if (Currentdirection == 3) {
            playerAnim().setFrameSequence(playerRightJump);
        }
    }

    // ==================================================================================
    public void MoveMario() {
        // Does nothing while FreeFalling is set. Otherwise it continues a pending right jump or
        // takes one step right.
        if (FreeFalling == false) {
            if (RightJump == true) {
                Move_Right_And_Jump();
            } else {
                if (RightJump == false) {
                    Move_Right();
                }
            }
        }
    }

    public void Check_Down() {
        if (RightJump == false) {
            // Drops diagonally down-right when the cells right of and below-right of the lower
            // cell are free. The lower value moves to (j+1, i+1), the upper value to (j, i+1),
            // both old cells are cleared, and GC.x drops by one width.
            if (Map[j + 1][i + 1] == 0 && Map[j][i + 1] == 0) {
                Map[j + 1][i + 1] = Map[j][i];
                Map[j][i + 1] = Map[j - 1][i];
                Map[j - 1][i] = 0;
                Map[j][i] = 0;
                GC.x = GC.x - GC.Character.getWidth();
            } else if ((Map[j + 1][i + 1] == 11 && Map[j][i + 1] == 0)
                    || (Map[j + 1][i + 1] == 0 && Map[j][i + 1] == 11)
                    || (Map[j + 1][i + 1] == 11 && Map[j][i + 1] == 11)) {
                // Makes the same diagonal drop when one or both target cells hold 11. Only one
                // PlayerCoin(1) is counted even if both hold 11, and the move overwrites the
                // coins.
                GC.scoreBoard.PlayerCoin(1);
                Map[j + 1][i + 1] = Map[j][i];
                Map[j][i + 1] = Map[j - 1][i];
                Map[j - 1][i] = 0;
                Map[j][i] = 0;
                GC.x = GC.x - GC.Character.getWidth();
            }
            //Game Reset
            else if (Map[j + 1][i + 1] == 15 || (Map[j][i + 1] == 15 && Map[j + 1][i] == 15)) {
                // Reached when the cell below-right is 15, or when the cell to the right and the
                // cell below are both 15. Any other neighbours leave the player in place.
                GC.ResetGame();
            }
        }
    }

    void Move_left() {
        // Steps left by swapping both player cells with the empty cells in column i-1, so the
        // vacated cells receive those 0s. GC.x grows by one width, the mirror of Move_Right.
        if (Map[j][i - 1] == 0 && Map[j - 1][i - 1] == 0) {
            int temp = Map[j][i];

            Map[j][i] = Map[j][i - 1];
            Map[j][i - 1] = temp;

            temp = Map[j - 1][i];

            Map[j - 1][i] = Map[j - 1][i - 1];
            Map[j - 1][i - 1] = temp;
            GC.x = GC.x + GC.Character.getWidth();
        } //Reset Game
        else if (Map[j][i - 1] == 12 || Map[j - 1][i - 1] == 12) {
            GC.ResetGame();
        } //Reset Game
        else if (Map[j][i - 1] == 13 || Map[j - 1][i - 1] == 13) {
            GC.ResetGame();
        } //Reset Game
        else if (Map[j][i - 1] == 14 || Map[j - 1][i - 1] == 14) {
            GC.ResetGame();
        } else if (Map[j][i - 1] == 11 || Map[j - 1][i - 1] == 11) {
            // A coin in either left cell is counted once and cleared, but the player does not move
            // on this call; a later call finds the cells empty and steps.
            GC.scoreBoard.PlayerCoin(1);
            if (Map[j][i - 1] == 11) {
                Map[j][i - 1] = 0;
            }
            if (Map[j - 1][i - 1] == 11) {
                Map[j - 1][i - 1] = 0;
            }
        }
        // The walk frame advances on every call, including blocked steps and resets.
        playerAnim().nextFrame();
    }

    void Move_Left_Jump() {
        // Jumps straight up with the left-facing pose. The column never changes and GC.x is not
        // touched.
        if (counter >= 2 * MaxCounter) {

            LeftJump = false;
            SetSequencePlayer(0);
            counter = 0;
            MaxCounter = 4;// Reset MaxCounter
        } else if (counter >= MaxCounter) //Falling
        {
            // Shifts both cells down one row: the lower value goes to j+1, the upper to j, and j-1
            // is cleared.
            if (Map[j + 1][i] == 0) {
                Map[j + 1][i] = Map[j][i];

                Map[j][i] = Map[j - 1][i];

                Map[j - 1][i] = 0;
                counter++;
            } //Reset
            else if (Map[j + 1][i] == 12 || Map[j + 1][i] == 13 || Map[j + 1][i] == 14) {
                LeftJump = false;
                SetSequencePlayer(0);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
                GC.ResetGame();
            } else if (Map[j + 1][i] == 11) {
                GC.scoreBoard.PlayerCoin(1);

                Map[j + 1][i] = Map[j][i];

                Map[j][i] = Map[j - 1][i];

                Map[j - 1][i] = 0;
                counter++;
            } else if (Map[j + 1][i] == 20 || Map[j + 1][i] == 24 || Map[j + 1][i] == 25 || Map[j + 1][i] == 26) {
                // Landing on 20, 24, 25 or 26 ends the jump the same way as any other non-empty
                // cell below.
                LeftJump = false;
                SetSequencePlayer(0);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            } else {
                LeftJump = false;
                SetSequencePlayer(0);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            }
        } else if (counter < MaxCounter) //Going Up
        {
            // Shifts both cells up one row into j-2 and j-1 and clears row j.
            if (Map[j - 2][i] == 0) {
                Map[j - 2][i] = Map[j - 1][i];

                Map[j - 1][i] = Map[j][i];

                Map[j][i] = 0;
                counter++;
            } //Reset
            else if (Map[j - 2][i] == 12 || Map[j - 2][i] == 13 || Map[j - 2][i] == 14) {
                GC.ResetGame();
                // Pushing counter to 2*MaxCounter makes the next call take the end-of-jump branch.
                counter = 2 * MaxCounter;
            } else if (Map[j - 2][i] == 11) {
                GC.scoreBoard.PlayerCoin(1);

                Map[j - 2][i] = Map[j - 1][i];

                Map[j - 1][i] = Map[j][i];

                Map[j][i] = 0;
                counter++;
            } else if (Map[j - 2][i] == 20) {
                GC.scoreBoard.PlayerCoin(1);
                if (Map[j - 2][i] == 20) {
                    // The 20 overhead counts as a coin and becomes 21. Setting MaxCounter to
                    // counter makes the next call fall, so the fall matches the rise: hitting it
                    // at counter 2 gives MaxCounter 2, two falling steps, and the jump ends at
                    // counter 4.
                    Map[j - 2][i] = 21;
                }
                if (Map[j - 1][i] == 20) {
                    Map[j - 1][i] = 21;
                }
                MaxCounter = counter;
            } else if (Map[j - 2][i] == 24) {
                // The 24 overhead grants one life through PlayerLife(1) and becomes 21, and then
                // the fall starts the same way.
                GC.scoreBoard.PlayerLife(1);
                if (Map[j - 2][i] == 24) {
                    Map[j - 2][i] = 21;
                }
                if (Map[j - 1][i] == 24) {
                    Map[j - 1][i] = 21;
                }
                MaxCounter = counter;
            } else if (Map[j - 2][i] == 25 || Map[j - 2][i] == 26) {
                // A 25 or 26 overhead stops the rise without changing the map.
                MaxCounter = counter;
            } else {
                // Any other value overhead ends the jump at once with no fall, leaving the player
                // where it stopped.
                LeftJump = false;
                SetSequencePlayer(0);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            }
        }
        playerAnim().nextFrame();
    }

    void Move_left_And_Jump() {
        // Jumps diagonally toward column i-1, sharing LeftJump, counter and MaxCounter with
        // Move_Left_Jump. Each rising or falling step also moves one column left and adds one
        // width to GC.x.
        if (counter >= 2 * MaxCounter) {

            LeftJump = false;
            SetSequencePlayer(0);
            counter = 0;
            MaxCounter = 4;// Reset MaxCounter
        } else if (counter >= MaxCounter) //Falling
        {
            // Falls down-left only when (j+1, i-1) and (j, i-1) are both 0.
            if (Map[j + 1][i - 1] == 0 && Map[j][i - 1] == 0) {
                Map[j + 1][i - 1] = Map[j][i];

                Map[j][i - 1] = Map[j - 1][i];

                Map[j][i] = 0;
                Map[j - 1][i] = 0;
                counter++;
                GC.x = GC.x + GC.Character.getWidth();
            } else if ((Map[j + 1][i - 1] == 11 && Map[j][i - 1] == 0)
                    || (Map[j + 1][i - 1] == 0 && Map[j][i - 1] == 11)
                    || (Map[j + 1][i - 1] == 11 && Map[j][i - 1] == 11)) {
                GC.scoreBoard.PlayerCoin(1);
                Map[j + 1][i - 1] = Map[j][i];

                Map[j][i - 1] = Map[j - 1][i];

                Map[j][i] = 0;
                Map[j - 1][i] = 0;
                counter++;
                GC.x = GC.x + GC.Character.getWidth();
            } else if (Map[j + 1][i - 1] == 12 || Map[j][i - 1] == 12 || Map[j + 1][i - 1] == 13
                    || Map[j][i - 1] == 13 || Map[j + 1][i - 1] == 14 || Map[j][i - 1] == 14) //Reset
            {
                // On 12, 13 or 14 in either target cell, the jump state is cleared before
                // ResetGame is called.
                LeftJump = false;
                SetSequencePlayer(0);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
                GC.ResetGame();
            } else {
                // Any other blocked target lands the player without a further fall.
                LeftJump = false;
                SetSequencePlayer(0);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            }
        } else if (counter < MaxCounter) //Going Up
        {
            // Rises up-left only when (j-2, i-1) and (j-1, i-1) are both free; the upper value
            // lands at (j-2, i-1) and the lower at (j-1, i-1).
            if (Map[j - 2][i - 1] == 0 && Map[j - 1][i - 1] == 0) {
                Map[j - 2][i - 1] = Map[j - 1][i];

                Map[j - 1][i - 1] = Map[j][i];

                Map[j - 1][i] = 0;
                Map[j][i] = 0;
                counter++;
                GC.x = GC.x + GC.Character.getWidth();
            } else if (Map[j - 2][i - 1] == 12 || Map[j - 1][i - 1] == 12 || Map[j - 2][i - 1] == 13
                    || Map[j - 1][i - 1] == 13 || Map[j - 2][i - 1] == 14 || Map[j - 1][i - 1] == 14) //Reset
            {
                GC.ResetGame();
                // As in Move_Left_Jump, the reset also forces the jump to end on the next call.
                counter = 2 * MaxCounter;

            } else if ((Map[j - 2][i - 1] == 11 && Map[j - 1][i - 1] == 0)
                    || (Map[j - 2][i - 1] == 0 && Map[j - 1][i - 1] == 11)
                    || (Map[j - 2][i - 1] == 11 && Map[j - 1][i - 1] == 11)) {
                GC.scoreBoard.PlayerCoin(1);

                Map[j - 2][i - 1] = Map[j - 1][i];

                Map[j - 1][i - 1] = Map[j][i];

                Map[j - 1][i] = 0;
                Map[j][i] = 0;
                counter++;
                GC.x = GC.x + GC.Character.getWidth();
            } else if (Map[j - 2][i - 1] == 25 || Map[j - 1][i - 1] == 25 || Map[j - 2][i - 1] == 26
                    || Map[j - 1][i - 1] == 26) {
                // A 25 or 26 in either target cell turns the rest of the jump into a fall as long
                // as the rise so far.
                MaxCounter = counter;
            } else {
                LeftJump = false;
                SetSequencePlayer(0);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            }
        }
        playerAnim().nextFrame();
    }

    void Move_Right() {
        // Standing above 15 resets the game before any step is tried.
        if (Map[j + 1][i] == 15)//Reset Game
        {
            GC.ResetGame();
        } else if (Map[j][i + 1] == 0 && Map[j - 1][i + 1] == 0) {
            int temp = Map[j][i];

            Map[j][i] = Map[j][i + 1];
            Map[j][i + 1] = temp;

            temp = Map[j - 1][i];

            Map[j - 1][i] = Map[j - 1][i + 1];
            Map[j - 1][i + 1] = temp;
            GC.x = GC.x - GC.Character.getWidth();
        } // if surrounded by Hard blocks
        else if ((Map[j][i + 1] == 12 || Map[j - 1][i + 1] == 12) || (Map[j][i + 1] == 13 || Map[j - 1][i + 1] == 13) || (Map[j][i + 1] == 14 || Map[j - 1][i + 1] == 14) || (Map[j][i + 1] == 16 || Map[j - 1][i + 1] == 16) || (Map[j][i + 1] == 23 || Map[j - 1][i + 1] == 23) || (Map[j][i + 1] == 25 || Map[j - 1][i + 1] == 25) || (Map[j][i + 1] == 26 || Map[j - 1][i + 1] == 26)) {
            // Any of 12, 13, 14, 16, 23, 25 or 26 in either cell to the right resets the game
            // rather than only blocking the step.
            GC.ResetGame();
        } else if (Map[j][i + 1] == 11 || Map[j - 1][i + 1] == 11) {
            // As in Move_left, the coin is cleared and counted once, and the player stays put this
            // call.
            GC.scoreBoard.PlayerCoin(1);
            if (Map[j][i + 1] == 11) {
                Map[j][i + 1] = 0;
            }
            if (Map[j - 1][i + 1] == 11) {
                Map[j - 1][i + 1] = 0;
            }
        }
        playerAnim().nextFrame();
    }

    void Move_Right_Jump() {
        // Right-facing twin of Move_Left_Jump with the same steps. It clears RightJump and
        // restores direction 1 when the jump ends.
        if (counter >= 2 * MaxCounter) {

            RightJump = false;
            SetSequencePlayer(1);
            counter = 0;
            MaxCounter = 4;// Reset MaxCounter
        } else if (counter >= MaxCounter) //Falling
        {
            if (Map[j + 1][i] == 0) {
                Map[j + 1][i] = Map[j][i];

                Map[j][i] = Map[j - 1][i];

                Map[j - 1][i] = 0;
                counter++;
            } //Reset
            else if (Map[j + 1][i] == 12 || Map[j + 1][i] == 13 || Map[j + 1][i] == 14) {
                RightJump = false;
                SetSequencePlayer(1);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
                GC.ResetGame();
            } else if (Map[j + 1][i] == 11) {
                GC.scoreBoard.PlayerCoin(1);

                Map[j + 1][i] = Map[j][i];

                Map[j][i] = Map[j - 1][i];

                Map[j - 1][i] = 0;
                counter++;
            } else if (Map[j + 1][i] == 20 || Map[j + 1][i] == 24 || Map[j + 1][i] == 26 || Map[j + 1][i] == 25) {
                RightJump = false;
                SetSequencePlayer(1);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            } else {
                RightJump = false;
                SetSequencePlayer(1);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            }
        } else if (counter < MaxCounter) //Going Up
        {
            if (Map[j - 2][i] == 0) {
                Map[j - 2][i] = Map[j - 1][i];

                Map[j - 1][i] = Map[j][i];

                Map[j][i] = 0;
                counter++;
            } //Reset
            else if (Map[j - 2][i] == 12 || Map[j - 2][i] == 13 || Map[j - 2][i] == 14) {
                GC.ResetGame();
                counter = 2 * MaxCounter;
            } else if (Map[j - 2][i] == 11) {
                GC.scoreBoard.PlayerCoin(1);

                Map[j - 2][i] = Map[j - 1][i];

                Map[j - 1][i] = Map[j][i];

                Map[j][i] = 0;
                counter++;
            } else if (Map[j - 2][i] == 20) {
                GC.scoreBoard.PlayerCoin(1);
                if (Map[j - 2][i] == 20) {
                    Map[j - 2][i] = 21;
                }
                if (Map[j - 1][i] == 20) {
                    Map[j - 1][i] = 21;
                }
                MaxCounter = counter;
            } else if (Map[j - 2][i] == 24) {
                GC.scoreBoard.PlayerLife(1);
                if (Map[j - 2][i] == 24) {
                    Map[j - 2][i] = 21;
                }
                if (Map[j - 1][i] == 24) {
                    Map[j - 1][i] = 21;
                }
                MaxCounter = counter;
            } else if (Map[j - 2][i] == 25 || Map[j - 2][i] == 26) {
                MaxCounter = counter;
            } else {
                RightJump = false;
                SetSequencePlayer(1);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            }
        }
        playerAnim().nextFrame();
    }

    void Move_Right_And_Jump() {
        // Jumps diagonally up-right and is driven from MoveMario while RightJump is set. GC.x
        // drops by one width for each column gained.
        if (counter >= 2 * MaxCounter) {

            RightJump = false;
            SetSequencePlayer(1);
            counter = 0;
            MaxCounter = 4;// Reset MaxCounter
        } else if (counter >= MaxCounter) //Falling
        {
            // A 15 directly below resets the game even mid-fall, without clearing the jump state.
            if (Map[j + 1][i] == 15)//Reset Game
            {
                GC.ResetGame();
            } else if (Map[j + 1][i + 1] == 0 && Map[j][i + 1] == 0) {
                Map[j + 1][i + 1] = Map[j][i];

                Map[j][i + 1] = Map[j - 1][i];

                Map[j][i] = 0;
                Map[j - 1][i] = 0;
                counter++;
                GC.x = GC.x - GC.Character.getWidth();
            } else if ((Map[j + 1][i + 1] == 11 && Map[j][i + 1] == 0)
                    || (Map[j + 1][i + 1] == 0 && Map[j][i + 1] == 11)
                    || (Map[j + 1][i + 1] == 11 && Map[j][i + 1] == 11)) {
                GC.scoreBoard.PlayerCoin(1);
                Map[j + 1][i + 1] = Map[j][i];

                Map[j][i + 1] = Map[j - 1][i];

                Map[j][i] = 0;
                Map[j - 1][i] = 0;
                counter++;
                GC.x = GC.x - GC.Character.getWidth();
            } //Landed, Reset on a hard block
            else {
                // Any other cell in the way ends the jump. The reset is added only afterwards,
                // when that cell is 12, 13 or 14, so the jump state is already cleared.
                RightJump = false;
                SetSequencePlayer(1);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
                if (Map[j + 1][i + 1] == 12 || Map[j][i + 1] == 12 || Map[j + 1][i + 1] == 13
                        || Map[j][i + 1] == 13 || Map[j + 1][i + 1] == 14 || Map[j][i + 1] == 14) {
                    GC.ResetGame();
                }
            }
        } else if (counter < MaxCounter) //Going Up
        {
            // Rises up-right only when (j-2, i+1) and (j-1, i+1) are both 0.
            if (Map[j - 2][i + 1] == 0 && Map[j - 1][i + 1] == 0) {
                Map[j - 2][i + 1] = Map[j - 1][i];

                Map[j - 1][i + 1] = Map[j][i];

                Map[j - 1][i] = 0;
                Map[j][i] = 0;
                counter++;
                GC.x = GC.x - GC.Character.getWidth();
            } // if surrounded by Hard blocks
            else if ((Map[j - 2][i + 1] == 12 || Map[j - 1][i + 1] == 12) || (Map[j - 2][i + 1] == 13 || Map[j - 1][i + 1] == 13) || (Map[j - 2][i + 1] == 14 || Map[j - 1][i + 1] == 14) || (Map[j - 2][i + 1] == 16 || Map[j - 1][i + 1] == 16) || (Map[j - 2][i + 1] == 23 || Map[j - 1][i + 1] == 23) || (Map[j - 2][i + 1] == 25 || Map[j - 1][i + 1] == 25) || (Map[j - 2][i + 1] == 26 || Map[j - 1][i + 1] == 26)) {
                // The same seven values that reset Move_Right also end a rising right jump and
                // reset the game.
                RightJump = false;
                SetSequencePlayer(1);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
                GC.ResetGame();
            } else if ((Map[j - 2][i + 1] == 11 && Map[j - 1][i + 1] == 0)
                    || (Map[j - 2][i + 1] == 0 && Map[j - 1][i + 1] == 11)
                    || (Map[j - 2][i + 1] == 11 && Map[j - 1][i + 1] == 11)) {
                GC.scoreBoard.PlayerCoin(1);

                Map[j - 2][i + 1] = Map[j - 1][i];

                Map[j - 1][i + 1] = Map[j][i];

                Map[j - 1][i] = 0;
                Map[j][i] = 0;
                counter++;
                GC.x = GC.x - GC.Character.getWidth();
            } //Stop
            else {
                // Anything else up-right, such as 20 or 24, ends the jump at once with no fall and
                // no reward.
                RightJump = false;
                SetSequencePlayer(1);
                counter = 0;
                MaxCounter = 4;// Reset MaxCounter
            }
        }
        // Advances the animation on every call. When the jump has just ended, the restarted walk
        // sequence is therefore already on its second frame.
        playerAnim().nextFrame();
    }
}

/*
 * Records each of the seven levels' grid sizes, taking rows from the length of the level's tiles
 * array and columns from its first row. It also builds the tile sprite sheet.
 */
package Game.Worlds;

import LoadingApplication.LoadingCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Maps {

    public int MapNumber = 0;
    public int[] MaxRow = {Level1.tiles.length, Level2.tiles.length, Level3.tiles.length, Level4.tiles.length,
        Level5.tiles.length, Level6.tiles.length, Level7.tiles.length};
    /**
     * Columns come from row 0 alone, so every row of a level is taken to be that length.
     */
    public int[] MaxCol = {Level1.tiles[0].length, Level2.tiles[0].length, Level3.tiles[0].length, Level4.tiles[0].length,
        Level5.tiles[0].length, Level6.tiles[0].length, Level7.tiles[0].length};
    int MaxTiles = 28;

    //one frame a tile code: frame n draws tile n
    public Sprite CreateSprite(int Width, int Height) throws IOException {
        // Stretching the sheet to 28 cells makes each frame exactly Width by Height.
        return new Sprite(LoadingCanvas.scaleImage(Image.createImage("/res/game/tiles.png"), Width * MaxTiles, Height), Width, Height);
    }
}

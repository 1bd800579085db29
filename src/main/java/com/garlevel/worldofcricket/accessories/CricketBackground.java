/*
 * Holds the playing background as one shared instance. It draws the background image centred on
 * the screen and keeps a 5 by 5 grid of CricketGrid cells laid over a rectangle given to load.
 * load records the rectangle's bounds and fills the grid vector in row-major order, and unLoad
 * empties it. flipGrid maps a cell index to the cell in the same row mirrored left to right.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.Constants;

import java.util.Vector;

public class CricketBackground {

    private static CricketBackground instance = null;
    public static final int GRID_COLUMNS = 5;
    public static final int GRID_ROWS = 5;
    int shadowXPoly[] =
            {2208, 2680, 2680, 1888, 1680, 1152, 1136, 1000, 992, 1088, 1308, 1188, 1204, 1324, 1488, 1620, 1508, 1512, 1624, 1656, 2088, 2052, 1492, 1272, 700, 12, -44};

    int shadowYPoly[] =
            {-1760, -1288, 968, 1760, 1760, 1360, 1432, 1348, 1240, 1308, 1120, 1044, 1032, 1104, 904, 448, 408, 388, 428, 340, 344, 232, 104, -560, -1172, -1508, -1760};

    int shadowXPolyInFieldMode[] =
            {2208, 2680, 2680, 1888, 1680, 1152, 1136, 1000, 992, 1088, 1308, 1188, 1204, 1324, 1488, 1620, 1508, 1512, 1624, 1656, 2088, 2052, 1492, 1272, 700, 12, -44};

    int shadowYPolyInFieldMode[] =
            {-1760, -1288, 968, 1760, 1760, 1360, 1432, 1348, 1240, 1308, 1120, 1044, 1032, 1104, 904, 448, 408, 388, 428, 340, 344, 232, 104, -560, -1172, -1508, -1760};

    private int minGridX, minGridY, maxGridX, maxGridY;

    /**
     * The instance is created on the first call and then reused, so the grid vector filled by load
     * is shared by every caller until unLoad.
     */
    public static CricketBackground getInstance() {
        if (instance == null) {
            instance = new CricketBackground();
        }
        return instance;
    }

    private Vector<CricketGrid> gridVector = new Vector<CricketGrid>();
    boolean isported = false;

    private CricketBackground() {

    }

    public Vector<CricketGrid> getGridVector() {
        return gridVector;
    }

    public void update() {
    }

    /**
     * save and restore confine the screen-sized clip to this draw. The offsets centre the
     * background image by halving the spare space with >> 1.
     */
    public void scaledPaint(Canvas g, Paint paintObject, float scale) {
        g.save();
        g.clipRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
        Constants.drawScaledBg(g, ((Constants.SCREEN_WIDTH - Constants
                .GAME_BG_getWidth()) >> 1), ((Constants.SCREEN_HEIGHT - Constants
                .GAME_BG_getHeight()) >> 1), paintObject, scale);

        paintShadowInNormalMode(g, paintObject);
        g.restore();
    }

    public void paint(Canvas g, Paint paintObject) {
        // Uses the same centring as scaledPaint, but with no clip, save or scale.
        Constants.drawBg(g, ((Constants.SCREEN_WIDTH - Constants.GAME_BG_getWidth()) >> 1), ((Constants.SCREEN_HEIGHT - Constants
                .GAME_BG_getHeight()) >> 1), paintObject);

        paintShadowInNormalMode(g, paintObject);
    }

    private void paintShadowInNormalMode(Canvas g, Paint paintObject) {
    }

    public void paintShadowInFieldMode(Canvas g, int cameraX, int cameraY, Paint paintObject) {
    }

    public void portShadow() {
    }

    public void paintBatsmanGrid(Canvas g, Paint paintObject, int xPos) {


    }

    public void poiterPressed(int x, int y) {

    }

    public void poiterRealesed(int x, int y) {
    }

    public void poiterDragged(int x, int y) {
    }

    public int flipGrid(int gridIndex) {
        // The arithmetic relies on GRID_ROWS and GRID_COLUMNS being equal, both 5. For example,
        // index 8 is row 1, column 3, which mirrors to column 1 and returns 6, while middle-column
        // cells map to themselves.
        int row = gridIndex / CricketBackground.GRID_ROWS;
        int column = gridIndex % CricketBackground.GRID_COLUMNS;
        column = CricketBackground.GRID_COLUMNS - 1 - column;
        int finalGridIndex = row * CricketBackground.GRID_ROWS + column;
        return finalGridIndex;
    }

    public int getMinGridX() {
        return minGridX;
    }

    public int getMinGridY() {
        return minGridY;
    }

    public int getMaxGridX() {
        return maxGridX;
    }

    public int getMaxGridY() {
        return maxGridY;
    }

    /**
     * load appends to gridVector without clearing it, so a second load before unLoad leaves 50
     * cells.
     */
    public void load(int gridXPos, int gridYPos, int gridWidth, int gridHeight) {
        this.minGridX = gridXPos;
        this.maxGridX = gridXPos + gridWidth;
        this.minGridY = gridYPos;
        this.maxGridY = gridYPos + gridHeight;

        // Cell sizes stay as floats so the 5 cells fill the width exactly. load(100, 200, 500,
        // 250) gives cells 100 by 50, and cell 7 (row 1, column 2) starts at (300, 250).
        float _singleGridWidth = gridWidth / (float) GRID_COLUMNS;
        float _singleGridHeight = gridHeight / (float) GRID_ROWS;
        for (int i = 0; i < GRID_COLUMNS * GRID_ROWS; i++) {
            float _x = gridXPos + (i % GRID_COLUMNS) * _singleGridWidth;
            float _y = gridYPos + (i / GRID_ROWS) * _singleGridHeight;

            gridVector.add(new CricketGrid(i, _x, _y, _singleGridWidth, _singleGridHeight));
        }

    }

    public void unLoad() {
        gridVector.clear();
    }
}

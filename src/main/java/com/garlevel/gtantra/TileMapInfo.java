/*
 * Loads a tile grid from a .tl text stream into cells, then draws the visible part through the
 * GTantra tile sheet passed to setMapTantra. Until loadTitleMap runs, all sizes are 0, so the map
 * measures 0 x 0 and drawMap returns at once.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The ground: a grid of tiles, each a frame of a tile sheet (GTantra), read from a .tl file.
 * <p>
 * A .tl file is UTF-8 text, one record per line; empty lines and lines starting with # are
 * skipped, fields are separated by spaces, numbers are decimal.
 * <pre>
 * size &lt;cols&gt; &lt;rows&gt; &lt;tileW&gt; &lt;tileH&gt;
 *     the grid; cell (col, row) is drawn with its top-left at (col * tileW, row * tileH) of the
 *     map, so the map is cols * tileW by rows * tileH px. This line comes first.
 * fill &lt;frame&gt;
 *     every cell shows that frame of the tile sheet
 * row &lt;r&gt; &lt;frame&gt; &lt;frame&gt; ...
 *     the cells of row r from column 0 on; -1 leaves a cell empty. Overrides fill.
 * </pre>
 * Example (a 6000 x 4000 px ground of frame 0, with frame 1 in the first three cells of row 20):
 * <pre>
 * size 60 40 100 100
 * fill 0
 * row 20 1 1 1
 * </pre>
 */
public class TileMapInfo {

    private int cols, rows, tileW, tileH;
    /**
     * Frame index per cell, indexed [row][col]; -1 means the cell is empty.
     */
    private int[][] cells = new int[0][0];
    private GTantra mapTantra;

    /** Reads a .tl file; layer is not used. */
    public void loadTitleMap(InputStream in, int layer) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            // Records take effect in file order. A size line replaces the grid with empty cells,
            // and a later fill overwrites every cell, rows included. Before any size line the grid
            // has no rows, so fill changes nothing and a row record throws
            // ArrayIndexOutOfBoundsException; a bad number throws NumberFormatException.
            String[] t = line.split("\\s+");
            if (t[0].equals("size")) {
                cols = Integer.parseInt(t[1]);
                rows = Integer.parseInt(t[2]);
                tileW = Integer.parseInt(t[3]);
                tileH = Integer.parseInt(t[4]);
                cells = new int[rows][cols];
                for (int[] row : cells) {
                    java.util.Arrays.fill(row, -1);
                }
            } else if (t[0].equals("fill")) {
                for (int[] row : cells) {
                    java.util.Arrays.fill(row, Integer.parseInt(t[1]));
                }
            } else if (t[0].equals("row")) {
                int[] row = cells[Integer.parseInt(t[1])];
                // Frames past the last column are ignored, and a short row leaves its remaining
                // cells as they were.
                for (int i = 2; i < t.length && i - 2 < cols; i++) {
                    row[i - 2] = Integer.parseInt(t[i]);
                }
            } else {
                throw new IOException("unknown record: " + line);
            }
        }
    }

    public void setMapTantra(GTantra tantra) {
        mapTantra = tantra;
    }

    public int getMapWidth() {
        return cols * tileW;
    }

    public int getMapHeight() {
        return rows * tileH;
    }

    /**
     * Draws the tiles seen in the viewport (vx, vy, vw, vh) of the screen when the map's point
     * (camX, camY) is at the viewport's top-left. Tiles that lie wholly inside the screen rect
     * (hx, hy, hw, hh), which the caller paints over next, are skipped.
     */
    public void drawMap(Canvas c, int vx, int vy, int vw, int vh, int camX, int camY, Paint p,
                        int hx, int hy, int hw, int hh) {
        if (mapTantra == null || tileW <= 0 || tileH <= 0) {
            return;
        }
        // floorDiv rounds down for a camera left of or above the map; e.g. camX -50 with tileW 100
        // gives -1, clamped to 0. With camX 250 and vw 480 the last column is (250 + 479) / 100 =
        // 7, so columns 2 to 7 are drawn.
        int firstCol = Math.max(0, Math.floorDiv(camX, tileW));
        int lastCol = Math.min(cols - 1, Math.floorDiv(camX + vw - 1, tileW));
        int firstRow = Math.max(0, Math.floorDiv(camY, tileH));
        int lastRow = Math.min(rows - 1, Math.floorDiv(camY + vh - 1, tileH));
        for (int row = firstRow; row <= lastRow; row++) {
            for (int col = firstCol; col <= lastCol; col++) {
                int frame = cells[row][col];
                if (frame < 0) {
                    continue;
                }
                // Map to screen coordinates: with camX 250, column 2 starts at vx - 50, partly
                // left of the viewport.
                int sx = vx + col * tileW - camX;
                int sy = vy + row * tileH - camY;
                // Only tiles the rect covers wholly are skipped; partly covered ones are still
                // drawn.
                if (sx >= hx && sy >= hy && sx + tileW <= hx + hw && sy + tileH <= hy + hh) {
                    continue;
                }
                mapTantra.DrawFrame(c, frame, sx, sy, 0, p);
            }
        }
    }
}

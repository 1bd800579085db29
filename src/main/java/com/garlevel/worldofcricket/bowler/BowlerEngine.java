/*
 * Loads the bowler sprite set and a 5 by 5 grid of target cells, picks the animation a bowler uses
 * from its type and handedness, and chooses where each delivery lands. load must run before
 * painting or picking a grid, since it creates the animations and fills gridVector; unLoad empties
 * the grid. prepareForDelivery hands the chosen animation to the shared BowlerRunup, which paint
 * then draws. getRandomGridPosition layers a computed index, the delivery's allowed cells, a
 * global override, fixed tutorial balls and a left-handed-batsman remap, then returns a point
 * inside the chosen cell.
 */
package com.garlevel.worldofcricket.bowler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketBackground;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

import java.util.Vector;

public class BowlerEngine {

	public static final int	GRID_ROWS				= 5;
	public static final int	GRID_COLUMNS			= 5;

	private Vector<CricketGrid> gridVector = new Vector<CricketGrid>();
	
	/**
	 * Tutorial ball numbers 0..2, matched by position to the cells in HARD_CODED_BALLS_LOCATION,
	 * so ball 1 goes to cell 8.
	 */
	private static int[] HARD_CODED_BALLS = { 0, 1,2 };
	private static int[] HARD_CODED_BALLS_LOCATION = { 6, 8, 6 };
	GTantra bowlerGT;

	GAnim rightHandFastBowlerAnim;
	GAnim rightHandSpinBowlerAnim;

	GAnim leftHandFastBowlerAnim;
	GAnim leftHandSpinBowlerAnim;
	
	BowlerRunup bowlerRunup;

	private int lastIndex = -1;

	GAnim fastBowlerStart;
	GAnim spinBowlerStart;

	GAnim fastBowlerLast;
	GAnim spinBowlerLast;
	boolean init=false;
	
	public BowlerEngine() {
		bowlerRunup = new BowlerRunup();
	}
	
	/**
	 * Any type other than FAST_BOWLER, including NA_BOWLER and -1, gets a spin animation.
	 */
	public GAnim getBowlerRunningAnim(Bowler bowler) {
		if(bowler.getBowlerType() == Bowler.FAST_BOWLER) {
			if(bowler.isleftHanded()) {
				return leftHandFastBowlerAnim;
			}else {
				return rightHandFastBowlerAnim;
			}
		}else {
			if(bowler.isleftHanded()) {
				return leftHandSpinBowlerAnim;
			}else {
				return rightHandSpinBowlerAnim;
			}
		}
	}
	
	/**
	 * Draws the start pose at the current delivery's start x; non-fast types use the spin start
	 * pose.
	 */
	public void paintIdolBowler(Canvas c, Paint paintObject, Bowler bowler){
		if(bowler == null){
			return;
		}
		GAnim startAnim = fastBowlerStart;
		if(bowler.getBowlerType() == Bowler.FAST_BOWLER){
			startAnim = fastBowlerStart;
		}else{
			startAnim = spinBowlerStart;
		}
		
		Delivery d = bowler.getCurrentDelivey( );
		
		startAnim.render(c, d.getBowlerStartX( ), GameConstants.BALL_RELEASE_Y,0,true, paintObject);
	}
	
	
	/**
	 * Sets init and starts the run-up with the same type and handedness choice as
	 * getBowlerRunningAnim.
	 */
	public void prepareForDelivery(Bowler b) {
		init = true;
		if(b.getBowlerType() == Bowler.FAST_BOWLER){
			if(b.isleftHanded()) {
				bowlerRunup.init(b, leftHandFastBowlerAnim);
			}else {
				bowlerRunup.init(b, rightHandFastBowlerAnim);
			}
		}else {
			if(b.isleftHanded()) {
				bowlerRunup.init(b, leftHandSpinBowlerAnim);
			}else {
			    bowlerRunup.init(b, rightHandSpinBowlerAnim);
		    }
	    }
	}
	
	public GAnim getFastBowlerThrowBall(boolean isleftHanded) {
		if(isleftHanded) {
			return leftHandFastBowlerAnim;
		}
		return rightHandFastBowlerAnim;
	}
	
	public GAnim getSpinBowlerThrowBall(boolean isleftHanded) {
		if(isleftHanded) {
			return leftHandSpinBowlerAnim;
		}
		return rightHandSpinBowlerAnim;
	}
	
	public BowlerRunup getBowlerRunup() {
		return bowlerRunup;
	}
	
	// to select random grid

	private static Point point = new Point();

	public Point getRandomGridPosition(PlayingPlayer bowlerObj, Bowler bowler, int diffX, boolean isBatsmanLeft) {
		boolean flipped = false;
		CricketGrid g;
		// -1 means the computed logic gave no cell, so a random entry from the current delivery's
		// allowed cells is used instead.
		int newIndex = NewBowlingGridLogic.getInst().getCalculatedGridIndex(bowlerObj,bowler,isBatsmanLeft);
		boolean isNewGrid = true;
		if(newIndex == -1) {
			int[] array = bowler.getCurrentDelivey().getGridsAllowed();
			int rand = WorldOfCricketProjectHelper.getRandomNumber(0, array.length);
			 g = gridVector.get(array[rand]);
			 lastIndex = array[rand];
		}else {
			// Cleared so that a computed cell skips the left-handed remap below; random and
			// tutorial cells get it.
			isNewGrid = false;
			 g = gridVector.get(newIndex);
			 lastIndex = newIndex ;
		}
		// The global override replaces whichever cell was chosen but keeps isNewGrid from the
		// branch above.
		if(WorldOfCricketEngine.HARD_CODED_BOWLING_GRID != -1) {
			 g = gridVector.get(WorldOfCricketEngine.HARD_CODED_BOWLING_GRID);
			 lastIndex = WorldOfCricketEngine.HARD_CODED_BOWLING_GRID ;
		}
		
		// fixed tutorial balls in the first match
		if (WorldOfCricketProjectHelper.findItemInArray(FtueManager.getInstance().getBallsThrown(), HARD_CODED_BALLS) != -1
				&& FlurryAnalyticsData.getInstance().getMatchesPlayed()==0) {
			
			
			// Applies only in the first match while the balls-thrown count is 0, 1 or 2; that
			// count indexes the fixed cell, and flipped makes the ball land at the cell centre.
			int location = HARD_CODED_BALLS_LOCATION[FtueManager.getInstance().getBallsThrown()];
			g = gridVector.get(location);
			lastIndex = location;
			
			flipped = true;
			isNewGrid = true;
		}
		if(isBatsmanLeft && isNewGrid){
			// The index is passed through CricketBackground.flipGrid for a left-handed batsman,
			// and the cell is fetched again for the new index.
			lastIndex = CricketBackground.getInstance().flipGrid(lastIndex);
			g = gridVector.get(lastIndex);
		}
		// The point is random within the cell only when the balls-thrown count is outside 0..2 and
		// no tutorial cell was forced; otherwise it is the cell centre. For example, cell x 100
		// and width 40 give x in 100..139 plus diffX.
		if (WorldOfCricketProjectHelper.findItemInArray(FtueManager.getInstance().getBallsThrown(), HARD_CODED_BALLS) == -1
				&& !flipped) {
			point.setX(g.getX() + WorldOfCricketProjectHelper.getRandomNumber(0, g.getWidth()) + diffX);
			point.setY(g.getY() + WorldOfCricketProjectHelper.getRandomNumber(0, g.getHeight()));
				} else {
			point.setX(g.getX() + (g.getWidth() / 2)  + diffX);
			point.setY(g.getY() + (g.getHeight() / 2));
		}
		return point;
	}

	public int getLastIndex() {
		return lastIndex;
	}

	public void load() {

		
		bowlerGT = new GTantra( );
		// The palette follows the opponent's team id when the current inning is batting and the
		// user's otherwise; play mode state 3 then replaces it with palette 16.
		if(WorldOfCricketEngine.getInstance( ).getCurrentInning( ).isBatting()) {  
		bowlerGT.setCurrentPallete( WorldOfCricketEngine.getInstance( ).getCurrentMatch( ).getOpponentTeamId() );
		}else{
			bowlerGT.setCurrentPallete( WorldOfCricketEngine.getInstance( ).getCurrentMatch( ).getUserTeamId() );
		}
		
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			bowlerGT.setCurrentPallete(16);
		}
		
		bowlerGT.Load( GTantra.getFileByteDataInputStream("/AllBowler.GT", CricketGameActivity.getInstance()), true, "AllBowler" );
		
		
		// Each field takes a fixed animation index from the loaded sprite file: 1, 2, 5 and 6 for
		// the run-ups, 0 and 4 for the start poses, 3 and 7 for the end fields.
		rightHandFastBowlerAnim = new GAnim(bowlerGT, 1);
		rightHandSpinBowlerAnim = new GAnim(bowlerGT, 2);
		leftHandFastBowlerAnim = new GAnim(bowlerGT, 5);
		leftHandSpinBowlerAnim = new GAnim(bowlerGT, 6);

		fastBowlerStart = new GAnim(bowlerGT, 0);
		spinBowlerStart = new GAnim(bowlerGT, 4);

		fastBowlerLast = new GAnim(bowlerGT, 3);
		spinBowlerLast = new GAnim(bowlerGT, 7);
		
		int gridX = GameConstants.BOWLER_GRID_X;
		int gridY = GameConstants.BOWLER_GRID_Y;
		int gridWidth = GameConstants.BOWLER_GRID_WIDTH;
		int gridHeight = GameConstants.BOWLER_GRID_HEIGHT;
		int temp;
		int x, y, w, h;
		// Cells are numbered row by row, five per row: a 500x250 grid gives 100x50 cells, and cell
		// 7 sits at (gridX+200, gridY+50); integer division drops any leftover width or height.
		w = gridWidth / GRID_ROWS;
		h = gridHeight / GRID_COLUMNS;
		int totalGrid = GRID_ROWS * GRID_COLUMNS;
		for (int i = 0; i < totalGrid; i++) {
			temp = i;
			x = gridX + (temp % GRID_ROWS) * w;
			y = gridY + (temp / GRID_ROWS) * h;
			gridVector.add(new CricketGrid(i, x, y, w, h));
		}
	}
	public void unLoad() {
		
		// Emptying the cells lets a later load rebuild them instead of appending a second set.
		gridVector.clear();
	}

	public void paintGrid(Canvas gl, Paint paint, int shiftX) {
	}

	/**
	 * Draws only the run-up; paintIdolBowler draws the start pose separately.
	 */
	public void paint(Canvas c, Paint paintObject, float fps) {
		if(bowlerRunup != null) {
			bowlerRunup.paint(c, paintObject, fps);
		}
	}

	
	
}

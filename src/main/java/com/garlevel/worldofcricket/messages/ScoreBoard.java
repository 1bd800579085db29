/*
 * Draws the in-match scoreboard onto an Android Canvas. A left box shows runs | wickets and a
 * right box shows the striking batsman. A second row rotates between run rate, required run rate,
 * target or lead/trail, and the balls of the current over. reset(Tour) must run before paint: it
 * stores the tour, picks the first panel, sizes the boxes from the font height and publishes
 * TOP_HUD_Y. After each ball, resetScoreBoardAfterBallThrown advances the panel rotation and moves
 * both boxes off to the left. While the engine is in state 28, update slides them back, and paint
 * places the boxes from the two shifter values.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.tour.Tour;

public class ScoreBoard {
	
	/**
	 * Static, so every ScoreBoard shares these widths; the rows below span FIRST_BOX_WIDTH +
	 * LEFT_PADDING + SECOND_BOX_WIDTH.
	 */
	public static int FIRST_BOX_WIDTH = GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH;
	public static int SECOND_BOX_WIDTH = GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH;
	int START_X = GameConstants.SCORE_BOARD_X;
	int START_Y = GameConstants.SCORE_BOARD_Y;
	
	int LEFT_PADDING = GameConstants.SCORE_BOARD_LEFT_PADDING;
	int VERTICAL_PADDING = GameConstants.SCORE_BOARD_V_PADDING;
	
	/**
	 * Both heights are zero until reset computes them from the font height.
	 */
	int firstBoxHeight, secondBoxHeight;
	
	/**
	 * Panel flags for the second row; resetScoreBoardAfterBallThrown clears them and sets the next
	 * one, and paint reads them to choose what to draw.
	 */
	boolean showingRuntate = false;
	boolean showingReqRuntate = false;
	boolean showingTarget = true;
	boolean showingOverRuns = false;
	

	/**
	 * Number of entries of the last over shown as played; the rest show "-".
	 */
	int currentBallThrown = 0;
	int fontHeight;
	 
	/**
	 * Pixels removed from firstBoxShifter per update; setDefaultShifter sets it to the start
	 * offset divided by the step count.
	 */
	private int firstBoxShiftingSpeed = 0;
    private int firstBoxMovingSteps = 1;
    int firstBoxShifter = 0;
    
    private int secondBoxShiftingSpeed = 0;
    private int secondBoxMovingSteps = 1;
    int secondBoxShifter = 0;
    
    
    /**
     * When false, paint skips the batsman box and the run-rate/target row; update and
     * setDefaultShifter set it back to true.
     */
    private boolean isSecondPaintingBoxPaintingEnabeled = true;
    
	/**
	 * Reads currentTour, so reset must have been called first; draw order matters because the
	 * score box is painted last and covers whatever slides beneath it.
	 */
	public void paint(Canvas canvas, Paint paint) {
		
		int width = 0;
		String text = null;
		width = START_X - getFirstBoxShifter();
		int temp_y = START_Y;
		text = currentTour.getCurrentMatch().getCurrentInning().getRuns() + " | "
				+ currentTour.getCurrentMatch().getCurrentInning().getWickets();
		// Adding back the first shifter and subtracting the second makes the batsman box follow
		// the second box's slide, not the first's.
		width+=getFirstBoxShifter();
		width-= getSecondBoxShifter();
		width+= FIRST_BOX_WIDTH + LEFT_PADDING;
		int height = START_Y;
		
		if(isSecondPaintingBoxPaintingEnabeled){
			paintAlphaBg(canvas, paint, width, height, SECOND_BOX_WIDTH, firstBoxHeight);
			Constants.ARIAL_B.setColor(0x23);
			text = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().getName();
			Constants.ARIAL_B.drawString(canvas, text,
					LEFT_PADDING + width + SECOND_BOX_WIDTH / 2, height + firstBoxHeight / 2,
					0x110 |0x10, paint);
		}
		// The over row, or the extra-ball count, replaces the usual second row and spans both
		// boxes plus padding.
		if(showingOverRuns|| WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool){
			width = START_X - getSecondBoxShifter();
			height = START_Y + firstBoxHeight + VERTICAL_PADDING;
			paintAlphaBg(canvas, paint, width, height, FIRST_BOX_WIDTH + SECOND_BOX_WIDTH
					+ LEFT_PADDING, secondBoxHeight);
			text = StringConstant.THIS_OVER + " : ";
			// With lastOver {1, -1, 4, 0, 0, 0} and currentBallThrown 3, this builds "   1   W   4
			// -   -   -"; a negative entry prints W.
			for (int i = 0; i < WorldOfCricketEngine.getInstance().getLastOver().length; i++) {
				if (i < currentBallThrown) {
					if (WorldOfCricketEngine.getInstance().getLastOver()[i]<0) {
						text += "   W";
					}
					else
					text += "   " + WorldOfCricketEngine.getInstance().getLastOver()[i];
				} else
					text += "   -";
			}
			if(WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool){
				Constants.ARIAL_B.setColor(0x02);
				 // In extra-ball mode the over text is discarded; with EXTRA_3_BALL_COUNT at 1
				 // this shows 2 balls remaining.
				 text = StringConstant.EXTRAS + ": "+(3-WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT) +" BALL REMAINING";
				Constants.ARIAL_B.drawString(canvas, text,
						LEFT_PADDING + width + (FIRST_BOX_WIDTH + SECOND_BOX_WIDTH + LEFT_PADDING)  / 2,
						height + VERTICAL_PADDING,
						 0x10  | 0x04, paint);
			}else{
				Constants.ARIAL_B.setColor(0x02);
				Constants.ARIAL_B.drawString(canvas, text,
						LEFT_PADDING + width + (FIRST_BOX_WIDTH + SECOND_BOX_WIDTH + LEFT_PADDING) / 2,
						height + VERTICAL_PADDING,
						0x10 | 0x04, paint);
			}
		} else if (isSecondPaintingBoxPaintingEnabeled){
			
		// In play mode 3 the row sits under the batsman box only, with SECOND_BOX_WIDTH; innings 1
		// always shows the run rate.
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			Constants.ARIAL_B.setColor(0x02);
			int height2 = height + firstBoxHeight + VERTICAL_PADDING;
			paintAlphaBg(canvas, paint, width, height2, SECOND_BOX_WIDTH, secondBoxHeight);
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 1) {
				text = StringConstant.Run_Rate;
				Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
					height2 + VERTICAL_PADDING, 0x04|0x01, paint);
				text = WorldOfCricketProjectHelper.getDecimal2PlacesString((float)WorldOfCricketEngine
							.getInstance().getCurrentInning().getRunRate());
				Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH
					- LEFT_PADDING, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
			}
			else {
			    Constants.ARIAL_B.setColor(0x02);	
			// paint changes state here: a pending run-rate flag becomes the required-rate flag,
			// which in these innings draws the lead/trail or target panel.
			if (showingRuntate) {
				showingRuntate = false;
				showingReqRuntate = true;
			}

			if (showingRuntate) {
				text = StringConstant.Run_Rate;
				Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
					height2 + VERTICAL_PADDING, 0x04|0x01, paint);
				text = WorldOfCricketProjectHelper.getDecimal2PlacesString((float)WorldOfCricketEngine
					.getInstance().getCurrentInning().getRunRate());
				Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH
					- LEFT_PADDING * 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
			}
			else if (showingReqRuntate) {
				// Innings 2 compares against innings 1: 300 - 250 = 50 shows TRAIL_BY 50, while
				// 300 - 320 = -20 shows LEAD_BY 20.
				if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 2) {
					int runDiff = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1)
						.getRuns()
						- WorldOfCricketEngine.getInstance().getCurrentInning().getRuns();
					if (runDiff > 0) {
						text = StringConstant.TRAIL_BY;
					} else {
						text = StringConstant.LEAD_BY;
						runDiff = Math.abs(runDiff);
					}
					
					Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
						height2 + VERTICAL_PADDING, 0x04|0x01, paint);

					text = runDiff + "";
					Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH
						- LEFT_PADDING * 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);

				}
				else if (WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 3) {
					
					
					if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon()) {
						// With follow-on, the second and current innings count together against
						// the first, as in the second innings: 400 - (150 + 100) = 150 shows
						// TRAIL_BY 150. A result of zero or less shows LEAD_BY with the absolute
						// value.
						int runDiff = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1)
							.getRuns()
							- (WorldOfCricketEngine.getInstance().getCurrentMatch()
								.getInningWithId(2).getRuns() + WorldOfCricketEngine
								.getInstance().getCurrentInning().getRuns());

						if (runDiff > 0) {
							text = StringConstant.TRAIL_BY;
						} else {
							text = StringConstant.LEAD_BY;
							runDiff = Math.abs(runDiff);
						}
						Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
							height2 + VERTICAL_PADDING, 0x04|0x01, paint);

						text = runDiff + "";
						Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH
							- LEFT_PADDING * 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
					} else {
						// Without follow-on, innings 1 plus the current innings is set against
						// innings 2: 300 + 100 - 250 = 150 shows LEAD_BY 150; zero or less shows
						// TRAIL_BY with the absolute value.
						int runDiff = WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getInningWithId(1).getRuns()
							+ WorldOfCricketEngine.getInstance().getCurrentInning().getRuns()
							- WorldOfCricketEngine.getInstance().getCurrentMatch()
								.getInningWithId(2).getRuns();
						
						if (runDiff > 0) {
							text = StringConstant.LEAD_BY;
						} else {
							text = StringConstant.TRAIL_BY;
							runDiff = Math.abs(runDiff);
						}
						Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
							height2 + VERTICAL_PADDING, 0x04|0x01, paint);

						text = runDiff + "";
						Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH
							- LEFT_PADDING * 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
					}
				} else {
					// FOURTH INNING

					text = StringConstant.TARGET;
					// Any innings id other than 2 or 3 shows the current innings target.
					Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
						height2 + VERTICAL_PADDING, 0x04|0x01, paint);

					text = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget() + "";
					Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH
						- LEFT_PADDING * 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
				}
			} else if (showingTarget) {
				
				text = StringConstant.TARGET;
				Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
					height2 + VERTICAL_PADDING, 0x04|0x01, paint);

				text = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget() + "";
				Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH
					- LEFT_PADDING * 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
			}
			
			
			}
		} else {
			// Outside play mode 3 the row has the same SECOND_BOX_WIDTH position, but the panel
			// follows the flags directly.
			Constants.ARIAL_B.setColor(0x02);
			int height2 = height + firstBoxHeight + VERTICAL_PADDING;
			paintAlphaBg(canvas, paint, width, height2, SECOND_BOX_WIDTH, secondBoxHeight);

			// Only the second innings or play mode 2 rotates between run rate, required rate and
			// target; the else branch always shows the run rate.
			if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() || Constants.CURRENT_PLAY_MODE_STATE == 2) {

				if (showingRuntate) {
					text = StringConstant.Run_Rate;
					Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
						height2 + VERTICAL_PADDING, 0x04|0x01, paint);

					text = WorldOfCricketProjectHelper.getDecimal2PlacesString((float)WorldOfCricketEngine
						.getInstance().getCurrentInning().getRunRate());
					Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH - LEFT_PADDING
						* 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
				} else

				if (showingReqRuntate) {
					text = StringConstant.Req_RR;
					Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
						height2 + VERTICAL_PADDING, 0x04|0x01, paint);

					text = WorldOfCricketProjectHelper.getDecimal2PlacesString((float)WorldOfCricketEngine
						.getInstance().getCurrentInning().getReQuiredRunRate());
					Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH - LEFT_PADDING
						* 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
				} else if (showingTarget) {
					text = StringConstant.TARGET;
					Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
						height2 + VERTICAL_PADDING, 0x04|0x01, paint);

					text = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget() + "";
					Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH - LEFT_PADDING
						* 2, height2 + VERTICAL_PADDING, 0x04|0x02, paint);
				}
			} else {
				text = StringConstant.Run_Rate;
				Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING,
					height2 + VERTICAL_PADDING, 0x04|0x01, paint);
				text = WorldOfCricketProjectHelper.getDecimal2PlacesString((float)WorldOfCricketEngine
					.getInstance().getCurrentInning().getRunRate());
				Constants.ARIAL_B.drawString(canvas, text, width + SECOND_BOX_WIDTH - LEFT_PADDING,
					height2 + VERTICAL_PADDING, 0x04|0x02, paint);
			}
		}
		
		}
		
		// The score box is painted after the other boxes and uses the first shifter, so it slides
		// independently of the batsman box.
		width = START_X - getFirstBoxShifter();
		height = START_Y;
		paintAlphaBg(canvas, paint, width, height, FIRST_BOX_WIDTH, firstBoxHeight);

		Constants.ARIAL_B.setColor(0x03);
		paint.setColor(0xff00a2e8);

	
		// Coloured inner panel, inset by LEFT_PADDING on each side horizontally and
		// VERTICAL_PADDING top and bottom.
		GraphicsUtil.fillRect(width + LEFT_PADDING, height + VERTICAL_PADDING, FIRST_BOX_WIDTH- LEFT_PADDING * 2,
			firstBoxHeight - VERTICAL_PADDING * 2, canvas, paint);
		
		text = currentTour.getCurrentMatch().getCurrentInning().getRuns() + " | "
				+ currentTour.getCurrentMatch().getCurrentInning().getWickets();
		
		// In multiplayer the score is centred in the space to the right of the profile frame width
		// rescaled with 65, moved left by a scaled 5.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			int scorestrWidth = FIRST_BOX_WIDTH-GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(), 65);
		
			Constants.ARIAL_B.drawString(canvas, text, width
				+ GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(), 65) + scorestrWidth / 2 
				- Util.getScaleValue(5, Constants.xScale), height
				+ firstBoxHeight / 2, 0x110 | 0x10, paint);
		}else 
		Constants.ARIAL_B.drawString(canvas, text, width + FIRST_BOX_WIDTH / 2, height
			+ firstBoxHeight / 2, 0x110 | 0x10, paint);

		// The overs line under the score box appears only when the full-width over row is not
		// shown.
		if (!showingOverRuns&&!WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool) {
			Constants.ARIAL_B.setColor(0x02);
			height += firstBoxHeight + VERTICAL_PADDING;
			paintAlphaBg(canvas, paint, width, height, FIRST_BOX_WIDTH, secondBoxHeight);
			if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				text = StringConstant.OVERS + " " + currentTour.getCurrentMatch().getCurrentInning().getOverThrown()
					+ "." + currentTour.getCurrentMatch().getCurrentInning().getCurrentBallCounter();
			} else {
				// With 4 overs and 2 balls bowled out of 20, this gives OVERS followed by "4.2
				// (20)"; play mode 3 omits the total in brackets.
				text = StringConstant.OVERS + " " + currentTour.getCurrentMatch().getCurrentInning().getOverThrown()
					+ "." + currentTour.getCurrentMatch().getCurrentInning().getCurrentBallCounter() + " " + "("
					+ currentTour.getCurrentMatch().getTotalOvers() + ")";
			}

			Constants.ARIAL_B.drawString(canvas, text, width + LEFT_PADDING, height
				+ VERTICAL_PADDING + VERTICAL_PADDING, 0x04|0x01, paint);
		}
	}

	public boolean isShowingOverRuns() {
		return showingOverRuns;
	}
	
	/**
	 * Syncs the visible ball count with the inning's run index without touching panels or sliding.
	 */
	public void resetCurrentBallThrown(){
		currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentRunIndex();

	}

	/**
	 * Advances the second-row panel once per ball. Before the second innings (outside mode 2) it
	 * toggles run rate and over runs; with neither flag set, nothing changes. Otherwise it cycles
	 * target, required rate, run rate and over runs, with mode 2 falling back to run rate once
	 * runs pass the target.
	 */
	public void resetScoreBoardAfterBallThrown() {
		// Restarts the slide-in, so the boxes move off and back after every ball.
		setDefaultShifter();
		currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentRunIndex();

		if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {
			if(showingRuntate){
				resetScoreFuctioningParameters();
				showingOverRuns = true;
				currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentRunIndex();
			}else if (showingOverRuns) {
				resetScoreFuctioningParameters();
				showingRuntate = true;
			}
		} else {
			if (showingTarget) {
				resetScoreFuctioningParameters();
				if(Constants.CURRENT_PLAY_MODE_STATE == 2&&WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()){
					showingRuntate = true;
				}else 
					if (Constants.CURRENT_PLAY_MODE_STATE != 3 && ((WorldOfCricketEngine.getInstance().getCurrentInning().getTotalBalls()) - (WorldOfCricketEngine
						.getInstance().getCurrentInning().getBallsThrown()) > 6)) {
					showingReqRuntate = true;
				} else {
					showingRuntate = true;
				}
			} else if (showingReqRuntate) {
				resetScoreFuctioningParameters();
				if(Constants.CURRENT_PLAY_MODE_STATE == 2&&WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()){
					showingRuntate = true;
				}else 
				showingRuntate = true;
			} else if (showingRuntate) {
				resetScoreFuctioningParameters();
				showingOverRuns = true;
				currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentRunIndex();
			} else if (showingOverRuns) {
				resetScoreFuctioningParameters();
				// Over runs in play mode 3 return to target for innings 4 and to run rate
				// otherwise.
				if(Constants.CURRENT_PLAY_MODE_STATE == 3)
					if(WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId() == 4)
						showingTarget = true;
					else
					showingRuntate = true;
				else if(Constants.CURRENT_PLAY_MODE_STATE == 2&&WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()){
					showingRuntate = true;
				}else showingTarget = true;
			}
		}
	}

	/**
	 * Clears all four panel flags; the callers then set a single new one.
	 */
	private void resetScoreFuctioningParameters() {
		showingRuntate = false;
		showingReqRuntate = false;
		showingTarget = false;
		showingOverRuns = false;
	}
	
	/**
	 * Leaves paint with the backdrop colour, so callers set their own colour before any later
	 * drawing with paint.
	 */
	private void paintAlphaBg(Canvas canvas, Paint paint, int x, int y, int width, int height) {
		// translucent black backdrop
		paint.setColor(0x3c000000);
		GraphicsUtil.fillRect(x, y, width, height, canvas, paint);
		
	}

	/**
	 * Must run before paint or update. A test match starts with target in innings 4 and run rate
	 * otherwise. The non-test rule then also runs for every match.
	 */
	public void reset(Tour tour) {
		resetScoreFuctioningParameters();
		if(tour.getCurrentMatch().isTestMatch()){
			if(tour.getCurrentMatch().getInningId() == 4)
				showingTarget = true;
			else
				showingRuntate = true;
		}else 
		if (!tour.getCurrentMatch().isSecondInning()&&Constants.CURRENT_PLAY_MODE_STATE != 2) {
			showingRuntate = true;
		} else {
			showingTarget = true;
		}if (!tour.getCurrentMatch().isSecondInning()&&Constants.CURRENT_PLAY_MODE_STATE != 2) {
			showingRuntate = true;
		} else {
			showingTarget = true;
		}
		
		Constants.ARIAL_B.setColor(0x02);
		fontHeight = Constants.ARIAL_B.getFontHeight();
		// With a font height of 20 and padding 5, the first box is 55 high and the second 30, so
		// TOP_HUD_Y is START_Y + 95.
		firstBoxHeight = fontHeight * 2 + VERTICAL_PADDING * 3;
		secondBoxHeight = fontHeight + VERTICAL_PADDING * 2;

		this.currentTour = tour;
		
		// Publishes the HUD bottom so other code can place items below both scoreboard rows.
		GameConstants.TOP_HUD_Y=START_Y+firstBoxHeight+VERTICAL_PADDING+secondBoxHeight+VERTICAL_PADDING;

	}

	Tour currentTour;

	public void update() {
		// Sliding advances only in engine state 28; in other states the shifters keep their
		// values.
		if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 28) {
			if(getFirstBoxShifter()>0){
				setFirstBoxShifter(getFirstBoxShifter() - firstBoxShiftingSpeed);
				isSecondPaintingBoxPaintingEnabeled = false;
			}else
				isSecondPaintingBoxPaintingEnabeled = true;
			if (getSecondBoxShifter() > 0) {
				setSecondBoxShifter(getSecondBoxShifter() - secondBoxShiftingSpeed);
			}
			isSecondPaintingBoxPaintingEnabeled = true;
		}
		
	}
	
	/**
	 * Starts both boxes off the left edge: x = START_X - shifter puts the score box's right edge
	 * at START_X - (LEFT_PADDING + SECOND_BOX_WIDTH).
	 */
	public void setDefaultShifter(){

		isSecondPaintingBoxPaintingEnabeled = true;
		
		setFirstBoxMovingSteps(10);
		setFirstBoxShifter(START_X + FIRST_BOX_WIDTH + LEFT_PADDING+SECOND_BOX_WIDTH);
		// Integer division leaves a remainder. For a 415 offset the speed is 41, 10 updates leave
		// 5, and the 11th step clamps to 0.
		firstBoxShiftingSpeed = (getFirstBoxShifter() / firstBoxMovingSteps);

		setSecondBoxMovingSteps(20);
		setSecondBoxShifter(START_X + FIRST_BOX_WIDTH + LEFT_PADDING+SECOND_BOX_WIDTH);
		// Twice the steps, so the second row and the batsman box arrive in about twice as many
		// updates as the score box.
		secondBoxShiftingSpeed = (getSecondBoxShifter() / secondBoxMovingSteps);
	}
	
	/**
	 * Used as a divisor in setDefaultShifter, which always sets 10 first, so zero never reaches
	 * the division there.
	 */
	public void setFirstBoxMovingSteps(int firstBoxMovingStep) {
    	this.firstBoxMovingSteps = firstBoxMovingStep;
    }

    
    /**
     * @return the firstBoxShifter
     */
    public int getFirstBoxShifter() {
        return firstBoxShifter;
    }

    
    /**
     * @param firstBoxShifter the firstBoxShifter to set
     */
    public void setFirstBoxShifter(int firstBoxShifter) {
        this.firstBoxShifter = firstBoxShifter;
        
        if (getFirstBoxShifter() < 0) {
            setFirstBoxShifter(0);
        }
    }
    
    /**
     * Divisor for the second box's speed; setDefaultShifter sets it to 20 before dividing.
     */
    public void setSecondBoxMovingSteps(int secondBoxMovingSteps) {
    	this.secondBoxMovingSteps = secondBoxMovingSteps;
    }

    
    /**
     * @return the secondBoxShifter
     */
    public int getSecondBoxShifter() {
        return secondBoxShifter;
    }

    
    /**
     * @param secondBoxShifter the secondBoxShifter to set
     */
    public void setSecondBoxShifter(int secondBoxShifter) {
        this.secondBoxShifter = secondBoxShifter;
        
        if (getSecondBoxShifter() < 0) {
            setSecondBoxShifter(0);
        }
    }

}

/*
 * Shows country flags as a horizontal carousel: the flag at index currentScreen of flagVector is
 * drawn full size in the centre, and every other flag is drawn to its left or right, shrunk and
 * faded by its distance. Touch input feeds pointerPressed, pointerDragged and pointerReleased. A
 * short drag is tracked in diffX and animated back or forward by paint. A fast swipe or a tap on a
 * side flag sets velocityX and isSlide, which updateSlide consumes frame by frame. Moving between
 * flags rotates flagVector itself, so currentScreen usually stays put while the flag stored at
 * that index changes. Call portCalculations and setStartX/setStartY before load or loadFlags,
 * because calculateParameters reads the padding and start offsets.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Flag;

import java.util.Vector;

public class TeamFlagContainer  {
	/**
	 * Assigned only in portCalculations and zero until then. At zero, the release animation in
	 * paint never moves diffX.
	 */
	private int ANIMATION_MOVEMENT_SPEED;
	private int MOVEMENT_THREASHHOLD;

	/**
	 * Pixels per painted frame that a slide removes from velocityX and adds to newdiffX.
	 * portCalculations rescales it.
	 */
	private int FRICTION = 40;
	private int VERTICAL_PADDING = 20;
	private int HORIZONTAL_PADDING = 20;
	private final boolean VERTICAL_PADDING_FIXED = true;
	private final boolean HORIZONTAL_PADDING_FIXED = true;
	/**
	 * Replaced by the number of loaded flags in load and loadFlags. Every loop over flags is
	 * bounded by it.
	 */
	private int MAX_LEVELS = 7;
	/**
	 * With one column and one row, each "screen" holds exactly one flag, so totalBoxes is 1 and a
	 * screen index equals a flag index.
	 */
	public static final int MAX_COLUMNS = 1;
	public static final int MAX_ROWS = 1;
	private int currentScreen = 0;

	
	/**
	 * Set by a release that ends a drag. It tells paint to animate diffX toward zero or toward a
	 * full screen width.
	 */
	private boolean pointerReleased = false;
	private boolean hasSwitchedScreen = false;
	private boolean isAnimating = false;

	/**
	 * Acts as the remaining slide distance in pixels rather than a speed. Positive values rotate
	 * flags forward with incrementScreen; negative values rotate them back with decrementScreen.
	 */
	public long velocityX = 0;

	long lastTouchTime;
	int lastTouchPressedX = 0, lastTouchPressedY = 0;
	private boolean isSlide = false;

	
	/**
	 * Its order changes whenever the carousel moves, so an index into it names a position on
	 * screen, not a fixed country.
	 */
	private Vector<Flag> flagVector = new Vector<Flag>();
	/**
	 * Width of all flags laid side by side with padding. Half of it is the distance scale used for
	 * size and alpha.
	 */
	int maxWidth = 0;
	
	private int selectedIndex, startX= 0, startY= 0;
	
	
	   private int diffX, lastX, draggedX;
	   /**
	    * newdiffX is the drawn offset during a slide. newDummydiffX is scratch state for
	    * getVelocityDifference. newMaxDiff is one flag spacing, the distance that triggers a
	    * rotation.
	    */
	   int newdiffX = 0, newDummydiffX = 0, newMaxDiff = 0;

	
	   final int LEFT_SIDE = 0;
	   final int RIGHT_SIDE = 1;
	   final int CENTER = 2;
	   
	public TeamFlagContainer(int w, int h) {
		screenWidth = w;
		screenHeight = h;
	}

	
	/**
	 * Static, so every instance shares these values and the last calculateParameters call wins.
	 */
	private static int LEFT_START_X;
	private static int TOP_START_Y;

	int totalBoxes;
	/**
	 * Last valid value of currentScreen, which is MAX_LEVELS - 1 when each screen holds one flag.
	 */
	int max_screens;


	private int borderThickness = Util.getScaleValue(5, Constants.yScale);
	
	
	public void setCurrentScreen(int cureenScreen){
		this.currentScreen = cureenScreen;
	}
	/**
	 * Builds the fixed list of sixteen flags, sizes the layout from the India image, and centres
	 * on position 7.
	 */
	public void load() {
		flagVector.removeAllElements();
		flagVector.add(new Flag(StringConstant.AUSTRALIA, Constants.FLAG_AUSTRALIA.getImage(), 2));
		flagVector.add(new Flag(StringConstant.BANGLADESH, Constants.FLAG_BANGLADESH.getImage(), 3));
		flagVector.add(new Flag(StringConstant.ENGLAND, Constants.FLAG_ENGLAND.getImage(), 4));
		flagVector.add(new Flag(StringConstant.INDIA, Constants.FLAG_INDIA.getImage(), 0));
		flagVector.add(new Flag(StringConstant.NETHERLAND, Constants.FLAG_NETHERLAND.getImage(), 5));
		flagVector.add(new Flag(StringConstant.PAKISTAN, Constants.FLAG_PAKISTAN.getImage(), 1));
		flagVector.add(new Flag(StringConstant.SOUTH_AFRICA, Constants.FLAG_SOUTH_AFRICA.getImage(), 6));
		flagVector.add(new Flag(StringConstant.SRILANKA, Constants.FLAG_SRILANKA.getImage(), 7));
		flagVector.add(new Flag(StringConstant.WESTINDIES, Constants.FLAG_WESTINDIES.getImage(), 8));
		flagVector.add(new Flag(StringConstant.ZIMBABWE, Constants.FLAG_ZIMBABWE.getImage(), 9));
		flagVector.add(new Flag(StringConstant.AFGHANISTAN, Constants.FLAG_AFGHANISTAN.getImage(), 10));
		flagVector.add(new Flag(StringConstant.CANADA, Constants.FLAG_CANADA.getImage(), 11));
		flagVector.add(new Flag(StringConstant.NEWZEALAND, Constants.FLAG_NEWZEALAND.getImage(), 12));
		flagVector.add(new Flag(StringConstant.KENYA, Constants.FLAG_KENYA.getImage(), 13));
		flagVector.add(new Flag(StringConstant.SCOTLAND, Constants.FLAG_SCOTLAND.getImage(), 14));
		flagVector.add(new Flag(StringConstant.UAE, Constants.FLAG_UAE.getImage(), 15));
		 

		MAX_LEVELS = flagVector.size();
		// All flags are laid out and hit-tested with this one image's width and height.
		this.boxImage = Constants.FLAG_INDIA.getImage();

		calculateParameters();

		// With one flag per screen, reset turns this into currentScreen = 7.
		selectedIndex = 7;
		reset();
	}

	/**
	 * Refills the same sixteen flags but keeps the current layout values and currentScreen.
	 */
	public void reloadFlags() {
		flagVector.removeAllElements();

		
		flagVector.add(new Flag(StringConstant.AUSTRALIA, Constants.FLAG_AUSTRALIA.getImage(), 2));
		flagVector.add(new Flag(StringConstant.BANGLADESH, Constants.FLAG_BANGLADESH.getImage(), 3));
		flagVector.add(new Flag(StringConstant.ENGLAND, Constants.FLAG_ENGLAND.getImage(), 4));
		flagVector.add(new Flag(StringConstant.INDIA, Constants.FLAG_INDIA.getImage(), 0));
		flagVector.add(new Flag(StringConstant.NETHERLAND, Constants.FLAG_NETHERLAND.getImage(), 5));
		flagVector.add(new Flag(StringConstant.PAKISTAN, Constants.FLAG_PAKISTAN.getImage(), 1));
		flagVector.add(new Flag(StringConstant.SOUTH_AFRICA, Constants.FLAG_SOUTH_AFRICA.getImage(), 6));
		flagVector.add(new Flag(StringConstant.SRILANKA, Constants.FLAG_SRILANKA.getImage(), 7));
		flagVector.add(new Flag(StringConstant.WESTINDIES, Constants.FLAG_WESTINDIES.getImage(), 8));
		flagVector.add(new Flag(StringConstant.ZIMBABWE, Constants.FLAG_ZIMBABWE.getImage(), 9));
		flagVector.add(new Flag(StringConstant.AFGHANISTAN, Constants.FLAG_AFGHANISTAN.getImage(), 10));
		flagVector.add(new Flag(StringConstant.CANADA, Constants.FLAG_CANADA.getImage(), 11));
		flagVector.add(new Flag(StringConstant.NEWZEALAND, Constants.FLAG_NEWZEALAND.getImage(), 12));
		flagVector.add(new Flag(StringConstant.KENYA, Constants.FLAG_KENYA.getImage(), 13));
		flagVector.add(new Flag(StringConstant.SCOTLAND, Constants.FLAG_SCOTLAND.getImage(), 14));
		flagVector.add(new Flag(StringConstant.UAE, Constants.FLAG_UAE.getImage(), 15));
		
	}

	/**
	 * Finds the position of CountryId in flagVector and, if it differs from currentScreen, starts
	 * a slide of that many flag spacings. The outer loop runs once, for currentScreen, when it
	 * lies in range.
	 */
	public void setFlagIndex(int CountryId){
		int start = totalBoxes * currentScreen;
		int end = start + totalBoxes;
		for (int i = start; i < end; i++) {
			if (i >= MAX_LEVELS)
				break;
			if (i < 0)
				continue;

			for (int j = 0; j < MAX_LEVELS; j++) {
				int tempIndex = j;
				if(CountryId == flagVector.elementAt(tempIndex).getFlagId()){
					newSelectedIndex = tempIndex;
					int NoOfScreenFlagSkip = 0;
					// A target to the left gives a negative velocityX, so updateSlide rotates
					// backward; a target to the right rotates forward.
					if(newSelectedIndex < currentScreen){
						SoundManager.getInstance().playSound(17);
						NoOfScreenFlagSkip = currentScreen  - newSelectedIndex;
						diffX = 0;
						isSlide = true;
						// The slide distance is one screen width plus padding per flag skipped,
						// padded upward by getVelocityDifference when FRICTION does not divide it
						// evenly.
						velocityX = (screenWidth * NoOfScreenFlagSkip) + (HORIZONTAL_PADDING * (NoOfScreenFlagSkip ));
						newMaxDiff = screenWidth + HORIZONTAL_PADDING;
						if (velocityX % FRICTION != 0) {
							velocityX = velocityX + getVelocityDifference(velocityX); 
						}
						velocityX = -velocityX;
					}else if(newSelectedIndex > currentScreen){
						SoundManager.getInstance().playSound(17);
						NoOfScreenFlagSkip = newSelectedIndex - currentScreen;
						diffX = 0;
						isSlide = true;
						velocityX = (screenWidth * NoOfScreenFlagSkip) + (HORIZONTAL_PADDING * NoOfScreenFlagSkip );
						newMaxDiff = screenWidth + HORIZONTAL_PADDING;
						if (velocityX % FRICTION != 0) {
							velocityX = velocityX + getVelocityDifference(velocityX); 
						}
					} 
					
					// Only the first matching id is used. An id that is not present leaves all
					// state untouched.
					return;
				}	
			}
		}
		
	}
	
	/**
	 * Rebuilds the list from ids but leaves MAX_LEVELS, max_screens and maxWidth from the previous
	 * load, so it relies on the same number of ids.
	 */
	public void reloadFlags(int[] flagIds) {
		flagVector.removeAllElements();

		
		for (int i = 0; i < flagIds.length; i++) {
			flagVector.add(new Flag(PlayerManager.getCountryName(flagIds[i]), PlayerManager.getFlagImage(flagIds[i]), flagIds[i]));
		}

	}
	
	
	/**
	 * Builds the list from ids, recomputes the layout from the first flag's image, and centres on
	 * the middle entry. flagIds must be non-empty because flagIds[0] is read.
	 */
	public void loadFlags(int[] flagIds) {
		flagVector.removeAllElements();

		for (int i = 0; i < flagIds.length; i++) {
			flagVector.add(new Flag(PlayerManager.getCountryName(flagIds[i]), PlayerManager.getFlagImage(flagIds[i]), flagIds[i]));
		}
 

		MAX_LEVELS = flagVector.size();
		this.boxImage = PlayerManager.getFlagImage(flagIds[0]);

		calculateParameters();

		// For example, 5 ids give 5 >> 1 = 2, so the third flag starts in the centre.
		selectedIndex = flagIds.length >> 1;
		reset();
	}
	
	
	public void unload() {
		boxImage = null;
	}

	/**
	 * Scales the padding and friction fields in place, so each call compounds on the previous
	 * result. Speed is a quarter of the screen width, and the snap threshold is 15 percent of it.
	 */
	public void portCalculations() {
		ANIMATION_MOVEMENT_SPEED = Constants.SCREEN_WIDTH / 4;
		MOVEMENT_THREASHHOLD = (Constants.SCREEN_WIDTH * 15) / 100;

		VERTICAL_PADDING = Util.getScaleValue(VERTICAL_PADDING, Constants.yScale);
		HORIZONTAL_PADDING = Util.getScaleValue(HORIZONTAL_PADDING, Constants.xScale);

		FRICTION = Util.getScaleValue(FRICTION, Constants.xScale);

	}

	public void setStartX(int StartX) {
		startX = StartX;
	}
	
	public void setStartY(int StartY) {
		startY = StartY;
	}
	
	/**
	 * Centres one flag inside the area offset by startX/startY, then derives the screen count and
	 * total strip width. Needs boxImage to be set.
	 */
	private void calculateParameters() {

		TOP_START_Y  = startY + ((screenHeight - ((boxImage.getHeight() * MAX_ROWS) + (VERTICAL_PADDING * (MAX_ROWS - 1)))) >> 1);
		LEFT_START_X = startX + ((screenWidth - ((boxImage.getWidth() * MAX_COLUMNS) + (HORIZONTAL_PADDING * (MAX_COLUMNS - 1)))) >> 1);

		totalBoxes = MAX_COLUMNS * MAX_ROWS;
		// For example, 16 flags with totalBoxes 1 divide evenly, giving 16 - 1 = 15 as the last
		// screen index.
		if ((MAX_LEVELS) % (totalBoxes) == 0) {
			max_screens = (MAX_LEVELS) / totalBoxes;
			max_screens -= 1;

		} else {
			max_screens = (MAX_LEVELS) / totalBoxes;
		}
		// For example, 16 flags of width 100 with padding 20 give 1600 + 300 = 1900.
		maxWidth = boxImage.getWidth() * MAX_LEVELS + (HORIZONTAL_PADDING * (MAX_LEVELS - 1));

	}

	/**
	 * Positions currentScreen from selectedIndex and clears drag and snap state. It does not touch
	 * isSlide or newdiffX.
	 */
	public void reset() {
		currentScreen = 0;
		 
		if (selectedIndex > 0) {
			currentScreen = selectedIndex / (MAX_COLUMNS * MAX_ROWS);
		}

		diffX = 0; 
		hasSwitchedScreen = false;
		isAnimating = false;
		doNotHandleRelease =  false;
		velocityX = 0;
	}

	/**
	 * A slide draws at newdiffX and advances it through updateSlide. Otherwise a drag draws at
	 * diffX, and after release steps diffX each frame.
	 */
	public void paint(Canvas g, Paint paint) {


		if(isSlide){
			if(velocityX != 0){
				updateSlide();
				if(isSlide){
					// At the first or last position, the strip is drawn again one spacing away
					// from a neighbouring index, so that side of the view is not left empty.
					if(newdiffX > 0 ){
						paintGallaryBox(g, newdiffX, 0, currentScreen, paint);
						if(currentScreen == max_screens){
							paintGallaryBox(g,  newdiffX-(screenWidth + HORIZONTAL_PADDING), 0, currentScreen - 1, paint);
						}
					}else{
						paintGallaryBox(g, newdiffX, 0, currentScreen, paint);
						if(currentScreen == 0){
							paintGallaryBox(g, newdiffX+(screenWidth + HORIZONTAL_PADDING), 0, currentScreen + 1, paint);
						}
					} 
				}else{
					paintGallaryBox(g,  0, 0, currentScreen, paint);
				}
			}else{
				paintGallaryBox(g, 0, 0, currentScreen, paint);
			}
		}else{
			// Recovers from a negative position by recomputing it from selectedIndex.
			if (currentScreen < 0) {
				reset();
			}
			if (Math.abs(diffX) > 0){  
				if (diffX > 0) {
					paintGallaryBox(g,  diffX, 0, currentScreen, paint);
					if(currentScreen == max_screens){
						paintGallaryBox(g,  diffX-(screenWidth + HORIZONTAL_PADDING), 0, currentScreen - 1, paint);
					}
				} else { 
					paintGallaryBox(g,  diffX, 0, currentScreen, paint);  
					if(currentScreen == 0){
						paintGallaryBox(g,  diffX+(screenWidth + HORIZONTAL_PADDING), 0, currentScreen + 1, paint);
					}
				}  
				 
				// Snap back when hasSwitchedScreen is false; otherwise keep moving the same way
				// until a full width is covered and the list rotates.
				if (pointerReleased) {
					isAnimating = true;
					if (!hasSwitchedScreen) { 
						// This line is reached only with non-zero diffX, so the division is
						// defined. The result, +1 or -1, detects overshooting zero.
						int lastSign = diffX / Math.abs(diffX);

						if (diffX > 0) {

							diffX -= ANIMATION_MOVEMENT_SPEED;
						}

						else if (diffX < 0) {
							diffX += ANIMATION_MOVEMENT_SPEED;
						}

						// The diffX == 0 test runs first, so the division on the right never sees
						// zero.
						if ((diffX == 0) || (lastSign != (diffX / Math.abs(diffX)))) {
							isAnimating = false;
							diffX = 0;
						}
					} else { 
						if (diffX < 0) {
							diffX -= ANIMATION_MOVEMENT_SPEED;
						} else {
							diffX += ANIMATION_MOVEMENT_SPEED;
						}

						// Dragging left (negative diffX) advances to the next flag; dragging right
						// goes back.
						if (Math.abs(diffX) >= screenWidth) {
							if (diffX < 0) {
								incrementScreen();
							} else {
								decrementScreen();
							}

							diffX = 0;
							isAnimating = false;
						}
					}
				}
			} else { 
				paintGallaryBox(g,  0, 0, currentScreen, paint);
			}
		}

	}
 
	
	/**
	 * Runs once per painted frame during a slide. It moves newdiffX by FRICTION and lowers
	 * velocityX by the same amount. Each time the offset reaches one flag spacing, it rotates the
	 * list and restarts the offset.
	 */
	private void updateSlide() {
		if(currentScreen < 0) {
			currentScreen = 0;
			velocityX = 0;
			isSlide = false;
			return;
		}

		if(currentScreen > max_screens) {
			currentScreen = max_screens;
			velocityX = 0;
			isSlide = false;
			return;
		}

		long newVel = 0;
			if (velocityX > 0) {
				newVel = velocityX - FRICTION; 
				if (newVel < 0) {
					newVel = 0;
				}
				newdiffX -= FRICTION;   

			}else{
				newVel = velocityX + FRICTION;
				if (newVel > 0) {
					newVel = 0;
				}
				newdiffX +=FRICTION;

			}

		if (velocityX > 0) { 
			if (newVel < 0) {
				velocityX = 0;
				newdiffX = 0;
				isSlide = false;
				return;
			} else {
				velocityX = newVel;
				isSlide = true; 
				// One spacing covered: rotate forward and restart the offset. The slide ends when
				// less than a spacing of travel remains or the last position is reached.
				if (Math.abs(newdiffX) >= newMaxDiff) {
					incrementScreen();
					newdiffX = 0;
					if (Math.abs(velocityX) < newMaxDiff || currentScreen >= (max_screens) ) {
						if (currentScreen >= (max_screens)) {
							currentScreen = max_screens;
						}
						velocityX = 0;
						newdiffX = 0;
						isSlide = false;
					}
				}
			}

		}

		if (velocityX < 0) { 
			if (newVel > 0) {
				velocityX = 0;
				newdiffX = 0;
				isSlide = false;
				return;
			} else {
				velocityX = newVel;
				isSlide = true;
				// Mirror of the forward case, ending when the remaining distance is below a
				// spacing or the position would fall below zero.
				if (Math.abs(newdiffX) >= newMaxDiff) {
					decrementScreen();
					newdiffX = 0;
					if (Math.abs(velocityX) < newMaxDiff || currentScreen < 0) {
						if (currentScreen < 0) {
							currentScreen = 0;
						}
						velocityX = 0;
						newdiffX = 0;
						isSlide = false; 
					}
				}
			}
		} 

 
		
	}

 

	
	// Rotates the flags so that the next one comes to the front.
	private void incrementScreen() { 
		Flag flag = flagVector.elementAt(0);
		flagVector.removeElementAt(0);
		flagVector.add(flag);  
	}

	/**
	 * Inverse of incrementScreen: the last flag moves to index 0.
	 */
	private void decrementScreen() { 
		Flag flag = flagVector.lastElement();
		flagVector.removeElementAt(flagVector.size() - 1);
		flagVector.add(0, flag);
	}
 

	public int getBorderThickness() {
		return borderThickness;
	}
	/**
	 * Draws every flag relative to position i: flag k sits (k - i) spacings from the centred
	 * origin, offset by x for drag or slide. With totalBoxes 1, the outer loop runs once.
	 */
	private void paintGallaryBox(Canvas g, int x, int y, int i, Paint paint) {

		int _x = (x + LEFT_START_X);
		int _y = (y + TOP_START_Y);

		int start = totalBoxes * i;
		int end = start + totalBoxes;
		
		
		int w = boxImage.getWidth();
		int h = boxImage.getHeight();

		for (int j = start; j < end; j++) {
			if (j >= MAX_LEVELS)
				break;

			int row = (j - start) / MAX_COLUMNS;
			int col = (j - start) % MAX_COLUMNS;
			int calculated_x = _x + (  w + HORIZONTAL_PADDING ) * col;
			int calculated_y = _y + (h + VERTICAL_PADDING) * row;
			
			if (j < 0)
				continue;
			
			int centerx = maxWidth >> 1; 
			int newShifter = 0, ShifterDiff = 0;
			if(isDragged) { 
				newShifter = getShifter(calculated_x, centerx, w, j, j+1);
				int newShifter1 = getShifter(calculated_x, centerx, w, j, j-1); 
				
				newShifter = Math.abs(newShifter1 - newShifter);
				ShifterDiff = newShifter;
			}



			// k below j is drawn to the left, k above j to the right, and k equal to j in the
			// centre.
			for (int k = 0; k < MAX_LEVELS; k++) {
 

				
				if(k < j) {
					int tempIndex = k;
					int newCurrentScreen = j - k ;
					int newX = (calculated_x - ((  w + HORIZONTAL_PADDING ) * newCurrentScreen));
					int newdiffX = Math.abs(newX);
					// Both branches end up as |newX| once passed through Math.abs(centerx -
					// newdiffX). So a flag's distance is the absolute value of its screen x.
					if(newX <=( w >> 1)) {
						newdiffX = centerx - newdiffX;

					} else {
						newdiffX = centerx + newdiffX;

					} 

					// count is the number of flags between this one and the centre. Adjacent flags
					// get 0, so drawBox does not shift them.
					drawBox(g, newX, calculated_y, w, h, Math.abs(centerx - newdiffX), tempIndex, paint, LEFT_SIDE, newCurrentScreen - 1, Shifter, ShifterDiff);
				} else if(k > j) {
					int tempIndex = k;
					int newCurrentScreen = k - j ;
					int newX = (calculated_x + ((  w + HORIZONTAL_PADDING ) * newCurrentScreen));
					int newdiffX = Math.abs(newX);
					if(newX <=( w >> 1)) {
						newdiffX = centerx - newdiffX;
					} else {
						newdiffX = centerx + newdiffX;

					} 

					drawBox(g, newX, calculated_y, w, h, Math.abs(centerx - newdiffX), tempIndex, paint, RIGHT_SIDE, newCurrentScreen - 1, Shifter, ShifterDiff);
				} else {
					int tempIndex = k;
					int newCurrentScreen = k - j ;
					int newX = (calculated_x + ((  w + HORIZONTAL_PADDING ) * newCurrentScreen));
					int newdiffX = Math.abs(newX);
					if(newX <=( w >> 1)) {
						newdiffX = centerx - newdiffX;

					} else {
						newdiffX = centerx + newdiffX;

					} 
					// At rest, the centre flag gets distance 0, which means full size, unchanged
					// alpha and the highlight border in drawBox.
					if(velocityX == 0)
						drawBox(g, newX, calculated_y, w, h, 0, tempIndex, paint, CENTER, 0, 0, 0);
					else
						drawBox(g, newX, calculated_y, w, h, Math.abs(centerx - newdiffX), tempIndex, paint, CENTER, 0, 0, 0);
						
  
				} 
			}
			
			 
		}

	} 

	   int Shifter = Util.getScaleValue(31, Constants.xScale)
	   , newShifter = Util.getScaleValue(31, Constants.xScale);


	/**
	 * Returns how much the rescaled width changes between the flag at calculated_x and the flag
	 * (EndPos - StartPos) spacings away. Both widths come from getScalePer of their absolute x.
	 */
	private int getShifter(int calculated_x, int centerx, int w, int StartPos, int EndPos) {
		
		int newX = (calculated_x + ((  w + HORIZONTAL_PADDING ) * (EndPos - StartPos))  );
		int newdiffX = Math.abs(newX);
		if(newX <=( w >> 1)) {
			newdiffX = centerx - newdiffX;

		} else {
			newdiffX = centerx + newdiffX;

		} 
		
		int plusScalisFactore = GraphicsUtil.getRescaleIamgeWidth(w, getScalePer(Math.abs(centerx - newdiffX)));
		
		

		newX = calculated_x;
		newdiffX = Math.abs(newX);
		if(newX <=( w >> 1)) {
			newdiffX = centerx - newdiffX;

		} else {
			newdiffX = centerx + newdiffX;

		} 
		
		int minusScalisFactore = GraphicsUtil.getRescaleIamgeWidth(w, getScalePer(Math.abs(centerx - newdiffX)));
		
		int Shifter = Math.abs(plusScalisFactore - minusScalisFactore);
		return Shifter;
	}
	
	float minPer = 40.0f;
	float maxPer = 100.0f;
	int minalpha = 50;
	int maxalpha = 180;

	/**
	 * Pulls side flags toward the centre by a growing shift, scales the flag about its own centre
	 * by distance, fades it, and highlights the resting centre flag.
	 */
	private void drawBox(Canvas g, int x, int y, int w, int h, int newDistance, int index, Paint paint, int direction, int count, int shifter, int shifterDifference) {
		int newShifter = 0;
		int tempCount = count;
		// Adds shifter * (count + ... + 1). For example, count 2 and shifter 10 give 20 + 10 = 30
		// pixels.
		while(tempCount>0){
			newShifter = shifter*tempCount + newShifter;
			tempCount -=1;
		}

		switch (direction) {
		case LEFT_SIDE: 
			x +=newShifter;
			break;
		case RIGHT_SIDE:
			x -=newShifter;
			break;
		default:
			break;
		}
		 
		float sf = getScaleFactor(newDistance);

		int backupAlpha = paint.getAlpha();
		// Distance 0 keeps the paint's current alpha. Other flags get a value from getalpha.
		if(newDistance !=0){ 
			int aplha = getalpha(newDistance); 
			paint.setAlpha(aplha); 
		}
		g.save();
		g.scale(sf, sf, x + (w>>1), y + (h>>1)); 
		 
		GraphicsUtil.drawBitmap(g, flagVector.elementAt(index).getFlag(), x, y, 0, paint); 
		g.restore();
		
		
		// The resting centre flag is drawn again at 110 percent, with a red border when
		// isBoderEnabel is set and a yellow one otherwise.
		if(direction == CENTER && newDistance == 0 && velocityX == 0) { 
			
			g.save();
			g.scale(1.1f, 1.1f, x + (w>>1), y + (h>>1)); 
			GraphicsUtil.drawBitmap(g, flagVector.elementAt(index).getFlag(), x, y, 0, paint); 
			
			if(isBoderEnabel) {
				paintborder(0,
						Color.WHITE, Color.RED,
						x, y, w, h, borderThickness, g, paint); 
			} else {
				paintborder(0,
						Color.WHITE, Color.YELLOW,
						x, y, w, h, borderThickness, g, paint); 
			}
			g.restore();
			
		}

		// Restores the alpha so a faded flag does not affect later drawing with the shared Paint.
		paint.setAlpha(backupAlpha); 
	}
	
	/**
	 * Draws one rounded rectangle per pixel of thickness, each inset one pixel further on every
	 * side.
	 */
	public void paintborder(int type, int backgroundColor, int borderColor, int x, int y, int w, int h, int thickness, Canvas g, Paint paint) {
		for(int i = 0; i < thickness; i++) {
			GraphicsUtil.drawRoundRectWithType(type, backgroundColor, borderColor, x + i, y + i, (w - 1) - (i<<1), (h - 1) - (i<<1), g, paint);			
		}
	} 

	/**
	 * Maps distance linearly from 180 at zero toward 50 at half of maxWidth. For example, with
	 * maxWidth 2000 and distance 250: 130 * 750 / 1000 = 97, giving alpha 147.
	 */
	private int getalpha(int newDistance) {
		int mineDiff = maxalpha - minalpha ; 
		int middle = (maxWidth>>1); 
		newDistance = middle- newDistance;

		int per = mineDiff * newDistance  / middle; 
		int alpha = (minalpha + per);  
		return alpha;
	}

	/**
	 * Returns 1 - distance / (maxWidth / 2). For example, distance 250 with maxWidth 2000 gives
	 * 0.75. With fewer than three flags, everything stays at full size.
	 */
	private float getScaleFactor(float newDistance) {
		if(MAX_LEVELS < 3) return 1.0f;

		float middle = (maxWidth>>1); 
		newDistance = middle- newDistance;

		float scalisFactor = maxPer * newDistance / middle / 100 ; 
		return scalisFactor;
	}
	
	/**
	 * Same mapping as getScaleFactor, expressed as a percentage: 0.75 becomes 75.
	 */
	private float getScalePer(float newDistance) {
		if(MAX_LEVELS < 3) return 1.0f;

		float middle = (maxWidth>>1); 
		newDistance = middle- newDistance;

		float scalisFactor = maxPer * newDistance / middle; 
		return scalisFactor;
	}
	
	/**
	 * Edges are inclusive, so the hit area spans width + 1 by height + 1 pixels.
	 */
	public static boolean isInRect(int x, int y, int width, int height, int pressX, int pressY) {
		return (pressX >= x && pressX <= (x + width) && pressY >= y && pressY <= (y + height));
	}

	/**
	 * Ignored while a slide or snap animation runs. It records where and when the touch started,
	 * for fling timing and tap detection.
	 */
	public void pointerPressed(int newX, int newY) {
		if(isSlide) {
			return;
		}
		if(isAnimating) {
			return;
		}

		// A press during leftover positive velocity only cancels it. It also marks the matching
		// release to be skipped for fling handling.
		if(velocityX > 0) {
			velocityX = 0;

			lastTouchTime = System.currentTimeMillis();
			lastTouchPressedX = newX;
			lastTouchPressedY = newY;

			doNotHandleRelease = true;
			return;
		}
		velocityX = 0;
		lastTouchTime = System.currentTimeMillis();
		doNotHandleRelease = false;

		pointerReleased = false;  
		lastX = newX;   
		lastTouchPressedX = newX;
		lastTouchPressedY = newY;

		draggedX = newX;
		diffX = 0;
	}


	boolean doNotHandleRelease = false, isDragged = false, isDraggedLeft = false, isDraggedRight= false;
	/**
	 * Ignored during a slide or snap animation. diffX is the finger's offset since the last press
	 * or rebase.
	 */
	public void pointerDragged(int newX, int newY) {
		if(isSlide) {

		} else {



			int minusValue = screenWidth >> 1;
			if(isAnimating) {
				return;
			}

			draggedX = newX;  
			diffX = draggedX - lastX; 

			isDragged = false;
			if(diffX > 0) {
				isDraggedLeft = false;
				isDraggedRight = true;  
			} else if(diffX < 0) {
				isDraggedRight = false;
				isDraggedLeft = true; 
			}
			
			// At either end, the drag is limited to half the screen width toward the missing
			// neighbour.
			if (diffX > 0 && currentScreen == 0
					&& Math.abs(diffX) > minusValue) {
				diffX = minusValue;
			}
			if (diffX < 0 && currentScreen >= max_screens
					&& Math.abs(diffX) > minusValue) {
				diffX = -minusValue;
			}
			
			// Crossing half a width rotates the list and shifts lastX by a full width so the drag
			// continues from the new flag. For example, width 480 and diffX -250 rotate forward,
			// leaving diffX 230.
			if (Math.abs(diffX) >= (screenWidth >> 1)
					&& !pointerReleased) {
				if (diffX < 0 && currentScreen < max_screens) {
					incrementScreen();
					diffX += screenWidth;
					draggedX = newX;
					lastX -= screenWidth;

				} else if (diffX > 0 && currentScreen > 0) {
					decrementScreen();
					diffX -= screenWidth;
					draggedX = newX;
					lastX += screenWidth;
					
				} 
				isAnimating = false;
				 
			}

		}
	}


	/**
	 * Decides between a fling (slide), a tap on a side flag (slide to it), and a plain drag
	 * release (snap in paint).
	 */
	public void pointerReleased(int pointerX, int pointerY, int actualX, int actualY) { 

		isDragged = false;
		isDraggedLeft = false;
		isDraggedRight= false; 

		long diffTime = System.currentTimeMillis() - lastTouchTime;

		int NoOfScreenFlagSkip = 0;

		// A move longer than half the screen starts a slide. Shorter press times map to fewer
		// flags: 2 for up to 20 ms, rising to 6 for up to 100 ms. Anything slower stops.
		if(Math.abs(lastTouchPressedX - pointerX) > screenWidth >> 1) {
			if(diffTime <= 20) {
				NoOfScreenFlagSkip = 2;
				diffX = 0;
				isSlide = true;
			} else if(diffTime <= 40) {
				NoOfScreenFlagSkip = 3;
				diffX = 0;
				isSlide = true;
			} else if(diffTime <= 60) {
				NoOfScreenFlagSkip = 4;
				diffX = 0;
				isSlide = true;
			} else if(diffTime <= 80) {
				NoOfScreenFlagSkip = 5;
				diffX = 0;
				isSlide = true;
			} else if(diffTime <= 100) {
				NoOfScreenFlagSkip = 6;
				diffX = 0;
				isSlide = true;
			} else { 
				velocityX = 0;
				newdiffX = 0;
				isSlide = false;
			}

		} else {
			velocityX = 0;
			newdiffX = 0;
			isSlide = false;
		}



		if(!doNotHandleRelease && isSlide) { 
			if(diffTime > 0) {
				velocityX = (screenWidth * NoOfScreenFlagSkip) + (HORIZONTAL_PADDING * (NoOfScreenFlagSkip ));
				newMaxDiff = screenWidth + HORIZONTAL_PADDING;
				if (velocityX % FRICTION != 0) {
					velocityX = velocityX + getVelocityDifference(velocityX); 
				}
				// Moving the finger right gives negative velocity, which rotates backward.
				if(lastTouchPressedX - pointerX < 0) {
					velocityX = -velocityX;
				}	
			}
			lastTouchPressedX = pointerX; 

		} else {


			// Both the release point and the press point must hit a flag. The press point is
			// tested last, so newSelectedIndex ends up naming the flag under the press.
			if(Math.abs(lastTouchPressedX - pointerX) < (screenWidth >> 3) && isSelectedFlag(pointerX, pointerY, actualX, actualY) && isSelectedFlag(lastTouchPressedX , lastTouchPressedY , actualX, actualY)) { 
				if(newSelectedIndex < currentScreen){
					SoundManager.getInstance().playSound(17);
					NoOfScreenFlagSkip = currentScreen  - newSelectedIndex;
					diffX = 0;
					isSlide = true;
					velocityX = (screenWidth * NoOfScreenFlagSkip) + (HORIZONTAL_PADDING * (NoOfScreenFlagSkip ));
					newMaxDiff = screenWidth + HORIZONTAL_PADDING;
					if (velocityX % FRICTION != 0) {
						velocityX = velocityX + getVelocityDifference(velocityX); 
					}
					velocityX = -velocityX;
				}else if(newSelectedIndex > currentScreen){
					SoundManager.getInstance().playSound(17);
					NoOfScreenFlagSkip = newSelectedIndex - currentScreen;
					diffX = 0;
					isSlide = true;
					velocityX = (screenWidth * NoOfScreenFlagSkip) + (HORIZONTAL_PADDING * NoOfScreenFlagSkip );
					newMaxDiff = screenWidth + HORIZONTAL_PADDING;
					if (velocityX % FRICTION != 0) {
						velocityX = velocityX + getVelocityDifference(velocityX); 
					}
				} else { 
					if (isAnimating) {
						return;
					}

					pointerReleased = true; 
					lastX = 0;
					draggedX = 0;
					// A drag longer than 15 percent of the width switches flags, except toward a
					// missing neighbour at either end.
					if (Math.abs(diffX) > MOVEMENT_THREASHHOLD) {
						if ((currentScreen > 0) && (diffX > 0)) {
							hasSwitchedScreen = true;
						} else if ((currentScreen < max_screens)
								&& (diffX < 0)) {
							hasSwitchedScreen = true;
						} else {
							hasSwitchedScreen = false;
						}
					} else {
						hasSwitchedScreen = false;
					}
				}
				return;
			}
			if (isAnimating) {
				return;
			}
			pointerReleased = true; 
			lastX = 0;
			draggedX = 0;
			if (Math.abs(diffX) > MOVEMENT_THREASHHOLD) {
				if ((currentScreen > 0) && (diffX > 0)) {
					hasSwitchedScreen = true;
				} else if ((currentScreen < max_screens)
						&& (diffX < 0)) {
					hasSwitchedScreen = true;
				} else {
					hasSwitchedScreen = false;
				}
			} else {
				hasSwitchedScreen = false;
			}
		}
	}

	/**
	 * Replays updateSlide's friction steps on a positive distance and returns how much to add so
	 * the last rotation completes. For example, with FRICTION 40 and spacing 500, 1500 reaches 520
	 * twice and leaves 460, so it returns 500 - 460 + 1 = 41.
	 */
	private long getVelocityDifference(long velocityX) {
		long newVel = 0;
		while(velocityX != 0){
			if (velocityX > 0) {
				newVel = velocityX - FRICTION;  
				newDummydiffX -= FRICTION;   
			}

			if (velocityX > 0) { 
				if (newVel < 0) {
					velocityX = 0;
					newDummydiffX = 0;
				} else {
					velocityX = newVel;
					if (Math.abs(newDummydiffX) >= newMaxDiff) {
						newDummydiffX = 0;
						if (Math.abs(velocityX) < newMaxDiff) {
							newDummydiffX = 0;
							return newMaxDiff - Math.abs(velocityX) + 1;
						} 
					}
				}
			}


		}

		return 0;
	}


	/**
	 * Position in flagVector of the flag most recently hit by isSelectedFlag.
	 */
	public int newSelectedIndex = 0;
	int actualX = 0, actualY = 0;
	/**
	 * Stores the hit-test origin and sets the shared Shifter from getShifter for the current
	 * position. Call it before taps are tested.
	 */
	public void calculateShifter(int actualX, int actualY){
		this.actualX = actualX;
		this.actualY = actualY;
		int _x = (actualX);

		int start = totalBoxes * currentScreen;
		int end = start + totalBoxes;
		int w = boxImage.getWidth(); 

		for (int j = start; j < end; j++) {
			if (j >= MAX_LEVELS)
				break;

			int col = (j - start) % MAX_COLUMNS;
			int calculated_x = _x + (  w + HORIZONTAL_PADDING ) * col;
			
			if (j < 0)
				continue;
			
			int centerx = maxWidth >> 1; 

			Shifter = getShifter(calculated_x, centerx, w, j, j+1);
			
		}

	}
	
	boolean isBoderEnabel = false;

	/**
	 * Repeats paintGallaryBox's layout around the given origin. It tests unscaled w by h
	 * rectangles after the same side shifts. Flags are checked in index order, and the first hit
	 * wins.
	 */
	private boolean isSelectedFlag(int pressX, int pressY, int actualX, int actualY) {
		int _x = (actualX);
		int _y = (actualY);

		int start = totalBoxes * currentScreen;
		int end = start + totalBoxes;
		int w = boxImage.getWidth();
		int h = boxImage.getHeight();

		for (int j = start; j < end; j++) {
			if (j >= MAX_LEVELS)
				break;

			int row = (j - start) / MAX_COLUMNS;
			int col = (j - start) % MAX_COLUMNS;
			int calculated_x = _x + (  w + HORIZONTAL_PADDING ) * col;
			int calculated_y = _y + (h + VERTICAL_PADDING) * row;
			
			if (j < 0)
				continue;
			
			int centerx = maxWidth >> 1; 

			for (int k = 0; k < MAX_LEVELS; k++) {

				if(k < j) {
					int tempIndex = k;
					int newCurrentScreen = j - k ;
					int newX = (calculated_x - ((  w + HORIZONTAL_PADDING ) * newCurrentScreen));
					int newdiffX = Math.abs(newX);
					if(newX <=( w >> 1)) {
						newdiffX = centerx - newdiffX;

					} else {
						newdiffX = centerx + newdiffX;

					} 

					if(isInFlagRect(newX, calculated_y, w, h, Math.abs(centerx - newdiffX), tempIndex, LEFT_SIDE, newCurrentScreen - 1, Shifter, pressX, pressY)) {
						return true;
					}
				} else if(k > j) {
					int tempIndex = k;
					int newCurrentScreen = k - j ;
					int newX = (calculated_x + ((  w + HORIZONTAL_PADDING ) * newCurrentScreen));
					int newdiffX = Math.abs(newX);
					if(newX <=( w >> 1)) {
						newdiffX = centerx - newdiffX;
					} else {
						newdiffX = centerx + newdiffX;

					} 

					if(isInFlagRect(newX, calculated_y, w, h, Math.abs(centerx - newdiffX), tempIndex, RIGHT_SIDE, newCurrentScreen - 1, Shifter, pressX, pressY)) {
						return true;
					}
				} else {
					int tempIndex = k;
					int newCurrentScreen = k - j ;
					int newX = (calculated_x + ((  w + HORIZONTAL_PADDING ) * newCurrentScreen));
					int newdiffX = Math.abs(newX);
					if(newX <=( w >> 1)) {
						newdiffX = centerx - newdiffX;

					} else {
						newdiffX = centerx + newdiffX;

					} 

					if(isInFlagRect(newX, calculated_y, w, h, Math.abs(centerx - newdiffX), tempIndex, CENTER, 0, 0, pressX, pressY)) {
						return true;
					}

				} 
			}
		}

		return false;
	}

	/**
	 * Applies the same side shift as drawBox, then tests the press. On a hit, it records index in
	 * newSelectedIndex.
	 */
	private boolean isInFlagRect(int x, int y, int w, int h, int newDistance, int index, int direction, int count, int shifter, int pressX, int PressY) { 
		int newShifter = 0;
		int tempCount = count;
		while(tempCount>0){
			newShifter = shifter*tempCount + newShifter;
			tempCount -=1;
		}

		switch (direction) {
		case LEFT_SIDE: 
			x +=newShifter;
			break;
		case RIGHT_SIDE:
			x -=newShifter;
			break;
		default:
			break;
		} 

		if(Util.isInRect(x, y, w, h, pressX, PressY)) {

			newSelectedIndex = index; 
			return true;
		} else {
			return false;
		}
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	/**
	 * The centred flag is the one stored at index currentScreen.
	 */
	public String getCountryText() {
		return flagVector.elementAt(currentScreen).getFlagName();
	}
	
	public int getCountryId() {
		return flagVector.elementAt(currentScreen).getFlagId();
	}

	/**
	 * Moves the centre to the flag's current position without animation or state reset. An id that
	 * is not present changes nothing.
	 */
	public void setCurrentScreenOfFlag(int flagId){
		for(int i = 0 ; i < flagVector.size() ; i++){
			if(flagVector.elementAt(i).getFlagId() == flagId ){
				setCurrentScreen(i);
				break;
			}
		}
	}
	
public void setBoderEnabel(boolean isBoderEnabel) {
		
		this.isBoderEnabel = isBoderEnabel;
	}


	/**
	 * Template image whose size drives layout and hit testing. unload clears it, so
	 * calculateParameters, paint and hit tests need a load first.
	 */
	private Bitmap boxImage;

	private int screenWidth, screenHeight;
}

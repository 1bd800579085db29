/*
 * A main-menu button that draws itself from a shared ENAnimation, with one behaviour for each
 * control identifier. load must run before paint: it hides the layer at the given index, takes
 * that layer's first rectangle as the preferred size and clip area, reads caption anchor points
 * from other layers, and picks the clicked and selected animations from the group. Each paint call
 * renders the base animation and captions, replays the clicked animation once after
 * callpointerPressed, and, after setControlSelected(true), plays the selected animation to its end
 * before passing a state number to WorldOfCricketMainMenu.setNextState. reset clears both flags
 * and rewinds the animations.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;

/**
 * One instance per menu entry; the identifier given to the constructor chooses the branch in both
 * load and paint, so an identifier with no case in load keeps zero text positions and null
 * animations.
 */
public class WorldOfCricketMainMenuCustomControl extends CustomControl {

	/**
	 * animObject is the base drawing for every identifier, clickedAnimObject plays after a press,
	 * selectedAnimObject plays after selection and then triggers navigation, and moving_AnimObject
	 * is set only for identifier 234.
	 */
	ENAnimation animObject, clickedAnimObject = null, animShareObject, selectedAnimObject = null, moving_AnimObject = null ;
	ENAnimationGroup group;
	APRectShape rect;

	/**
	 * Filled by load; every Y value is the vertical centre of its source rectangle (top plus half
	 * the height), and only coinX is also centred horizontally.
	 */
	private int titleX, titleY, infoX, infoY, clipX, clipY, clipW, clipH, iconX, iconY, coinX, coinY, newX, newY;
	private boolean isControlSelected, isPressed;

	/**
	 * Defaults of 20 by 20 are reported by getPreferredWidth and getPreferredHeight until load
	 * replaces them with the rectangle size.
	 */
	private int preferWidrth = 20;
	private int preferHeight = 20;
	/**
	 * Enlarges the control by 5% about its centre while isSelected() is true.
	 */
	private float scalefactor = 1.05f;

	/**
	 * containerId goes to CustomControl, and controlId becomes the identifier that picks the
	 * behaviour in load and paint.
	 */
	public WorldOfCricketMainMenuCustomControl(int containerId, int controlId) {
		super(containerId);
		super.setIdentifier(controlId);
	}

	/**
	 * Clears the press and selection flags so that no animation or pending navigation carries into
	 * the next use; each animation is reset only if load assigned it, because some identifiers
	 * leave them null.
	 */
	public void reset() {
		isControlSelected = false;
		isPressed = false;
		if (null != clickedAnimObject)
			clickedAnimObject.reset();
		if (null != selectedAnimObject)
			selectedAnimObject.reset();
		if (moving_AnimObject != null) {
			moving_AnimObject.reset();
        }
	}

	/**
	 * The layer at index is marked invisible, and the first shape of its first time frame supplies
	 * the preferred size and the clip rectangle that paint uses.
	 */
	public void load(ENAnimation object, int index, ENAnimationGroup _group) {
		this.group = _group;
		this.animObject = object;

		((ENLayer) animObject.getLayers().get(index)).setVisible(false);
		rect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(index)).getTimeFrames().get(0)).getShapes().get(0);
		// The casts to int truncate, so a width of 199.7 becomes 199.
		preferWidrth = (int) rect.getWidth();
		preferHeight = (int) rect.getHeight();
		clipX = rect.getX();
		clipY = rect.getY();
		clipW = (int) rect.getWidth();
		clipH = (int) rect.getHeight();
		APRectShape tempRect;


		// Each case reads caption anchors from a fixed layer of the animation and takes animations
		// from the group by fixed index; an identifier without a case leaves all of these
		// untouched.
		switch (super.getIdentifier()) {
			// quick play
			case 230: {
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(0);
				titleX = tempRect.getX();
				// For example, a rectangle with y 100 and height 30 gives titleY = 100 + (30 >> 1)
				// = 115.
				titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(1);
				infoX = tempRect.getX();
				infoY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				selectedAnimObject = group.getAnimation(8);
				clickedAnimObject = group.getAnimation(7);
				((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			}
				break;

			// tournaments
			case 231: {
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(0);
				titleX = tempRect.getX();
				titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(1);
				infoX = tempRect.getX();
				infoY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				selectedAnimObject = group.getAnimation(8);
				clickedAnimObject = group.getAnimation(7);
				((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			}
				break;

			// challenges
			case 232: {
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(0);
				titleX = tempRect.getX();
				titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(1);
				infoX = tempRect.getX();
				infoY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				selectedAnimObject = group.getAnimation(11);
				clickedAnimObject = group.getAnimation(10);
				((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			}
				break;

			// store
			case 233: {
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(4)).getTimeFrames().get(0)).getShapes().get(0);
				titleX = tempRect.getX();
				titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);
				selectedAnimObject = group.getAnimation(13);
				clickedAnimObject = group.getAnimation(12);
				((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			}
				break;

			// multiplayer
			case 234: {
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(0);
				titleX = tempRect.getX();
				titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(1);
				infoX = tempRect.getX();
				infoY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				// Layer 7 holds the rectangle for the NEW label, which only identifier 234 draws.
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(7)).getTimeFrames().get(0)).getShapes().get(0);
				newX = tempRect.getX();
				newY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				// Only this case sets moving_AnimObject, and paint renders it on every frame for
				// 234.
				moving_AnimObject = group.getAnimation(18);
				selectedAnimObject = group.getAnimation(11);
				clickedAnimObject = group.getAnimation(10);
				((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			}
				break;

			// google sign-in or more games
			case 235: {
				// Here the title comes from shape 1 and the info from shape 0 of layer 1, the
				// reverse of the other cases; no press or selection animations are assigned.
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(1);
				titleX = tempRect.getX();
				titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0);
				infoX = tempRect.getX();
				infoY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(2);
				iconX = tempRect.getX();
				iconY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(3);
				// coinX is a horizontal centre, and paint subtracts half the coin image width so
				// that the image sits centred on this point.
				coinX = tempRect.getX() + ((int)tempRect.getWidth() >> 1);
				coinY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);
			}
				break;

			// test match
			case 241: {
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(4)).getTimeFrames().get(0)).getShapes().get(0);
				titleX = tempRect.getX();
				titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

				selectedAnimObject = group.getAnimation(13);
				clickedAnimObject = group.getAnimation(12);

				((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			}
				break;

			// game logo / ad image
			case 255: {
				// Any failure is printed and swallowed, which leaves the positions at their
				// earlier values; paint for 255 draws only a bitmap at 0,0 and never reads them.
				try {
					tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(0)).getTimeFrames().get(0)).getShapes().get(0);
					titleX = tempRect.getX();
					titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);

					tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(0)).getTimeFrames().get(0)).getShapes().get(1);
					infoX = tempRect.getX();
					infoY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);
				} catch (Exception e) {
					System.out.println("dana====================");
					e.printStackTrace();
				}
			}
				break;

			// upgrade
			case 265: {
				// Upgrade reads only a title from layer 2 and assigns no animations, so paint
				// requests navigation as soon as the control is selected.
				tempRect = (APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(2)).getTimeFrames().get(0)).getShapes().get(0);
				titleX = tempRect.getX();
				titleY = tempRect.getY() + ((int) tempRect.getHeight() >> 1);
			}
				break;
		}
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas g, Paint effectsPaint) {
		// Called once per frame, and each call advances the press and selection state. Captions
		// are drawn inside the saved, scaled and clipped canvas, while the selection animation is
		// drawn after restore, so it is neither scaled nor clipped.
		switch (super.getIdentifier()) {
			// quick play
			case 230: {
				g.save();
				if (this.isSelected()) {
					// The pivot is half the preferred size, so a 300 by 80 button scales about
					// (150, 40).
					g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
				}
				// Uses the same coordinates as the rectangle read in load, which limits the base
				// render and the captions to the button area.
				g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
				animObject.render(g, 0, 0, group, effectsPaint, true);

				// Plays once for each press: in the frame where it finishes, isPressed is cleared
				// and the animation is rewound for the next press. For this identifier it is
				// non-null only because load assigned it.
				if (isPressed && !clickedAnimObject.isAnimOver()) {
					clickedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					if (clickedAnimObject.isAnimOver()) {
						isPressed = false;
						clickedAnimObject.reset();
					}
				}
				Constants.ARIAL_B.setColor(12);
				Constants.ARIAL_B.drawString(g, StringConstant.QUICK_PLAY, titleX, titleY, 257, effectsPaint);

				// The info colour depends on the resource directory, compared without regard to
				// case: 32 for "mres" and 33 otherwise.
				if (Resources.getResDirectory().equalsIgnoreCase("mres")) {
					Constants.ARIAL_N.setColor(32);
				} else {
					Constants.ARIAL_N.setColor(33);
				}
				Constants.ARIAL_N.drawString(g, StringConstant.QUICK_PLAY_INFO, infoX, infoY, 257, effectsPaint);
				g.restore();
				// When the selection animation ends, it is rewound and the flag is cleared before
				// setNextState, so the transition is requested only once; each identifier passes
				// its own state number (6, 7, 8, 11, 14, 37 or 40).
				if (isControlSelected) {
					if (!selectedAnimObject.isAnimOver()) {
						selectedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					} else {
						selectedAnimObject.reset();
						isControlSelected = false;
						WorldOfCricketMainMenu.setNextState(6);
					}
				}
			}
				break;

			// tournaments
			case 231: {
				g.save();
				if (this.isSelected()) {
					g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
				}
				g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
				animObject.render(g, 0, 0, group, effectsPaint, true);

				if (isPressed && !clickedAnimObject.isAnimOver()) {
					clickedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					if (clickedAnimObject.isAnimOver()) {
						isPressed = false;
						clickedAnimObject.reset();
					}
				}
				Constants.ARIAL_B.setColor(12);
				Constants.ARIAL_B.drawString(g, StringConstant.TOURNAMENTS, titleX, titleY, 257, effectsPaint);

				if (Resources.getResDirectory().equalsIgnoreCase("mres")) {
					Constants.ARIAL_N.setColor(32);
				} else {
					Constants.ARIAL_N.setColor(33);
				}
				Constants.ARIAL_N.drawString(g, StringConstant.TOURNAMENTS_INFO, infoX, infoY, 257, effectsPaint);
				g.restore();
				if (isControlSelected) {
					if (!selectedAnimObject.isAnimOver()) {
						selectedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					} else {
						selectedAnimObject.reset();
						isControlSelected = false;
						WorldOfCricketMainMenu.setNextState(7);
					}
				}
			}
				break;

			// challenges
			case 232: {
				g.save();
				if (this.isSelected()) {
					g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
				}
				g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
				animObject.render(g, 0, 0, group, effectsPaint, true);

				if (isPressed && !clickedAnimObject.isAnimOver()) {
					clickedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					if (clickedAnimObject.isAnimOver()) {
						isPressed = false;
						clickedAnimObject.reset();
					}
				}
				Constants.ARIAL_B.setColor(12);
				Constants.ARIAL_B.drawString(g, StringConstant.CHALLANGES, titleX, titleY, 257, effectsPaint);

				if (Resources.getResDirectory().equalsIgnoreCase("mres")) {
					Constants.ARIAL_N.setColor(32);
				} else {
					Constants.ARIAL_N.setColor(33);
				}
				Constants.ARIAL_N.drawString(g, StringConstant.CHALLANGES_INFO, infoX, infoY, 257, effectsPaint);
				g.restore();
				if (isControlSelected) {
					if (!selectedAnimObject.isAnimOver()) {
						selectedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					} else {
						selectedAnimObject.reset();
						isControlSelected = false;
						WorldOfCricketMainMenu.setNextState(8);
					}
				}
			}
				break;

			// store
			case 233: {
				g.save();
				if (this.isSelected()) {
					g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
				}
				g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
				animObject.render(g, 0, 0, group, effectsPaint, true);

				if (isPressed && !clickedAnimObject.isAnimOver()) {
					clickedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					if (clickedAnimObject.isAnimOver()) {
						isPressed = false;
						clickedAnimObject.reset();
					}
				}
				Constants.ARIAL_B.setColor(32);
				Constants.ARIAL_B.drawString(g, StringConstant.STORE, titleX, titleY, 257, effectsPaint);

				g.restore();
				if (isControlSelected) {
					if (!selectedAnimObject.isAnimOver()) {
						selectedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					} else {
						selectedAnimObject.reset();
						isControlSelected = false;
						WorldOfCricketMainMenu.setNextState(11);
					}
				}
			}
			break;

			// multiplayer
			case 234: {
				g.save();
				if (this.isSelected()) {
					g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
				}
				g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
				animObject.render(g, 0, 0, group, effectsPaint, true);

				if (isPressed && !clickedAnimObject.isAnimOver()) {
					clickedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					if (clickedAnimObject.isAnimOver()) {
						isPressed = false;
						clickedAnimObject.reset();
					}
				}

				// The null check keeps this safe if load ran with a different identifier than the
				// one paint now sees.
				if(null != moving_AnimObject){
					moving_AnimObject.render(g, 0, 0, group, effectsPaint, true);
				}


				Constants.ARIAL_B.setColor(12);
				Constants.ARIAL_B.drawString(g, StringConstant.MULTIPLAYER_TITLE, titleX, titleY, 257, effectsPaint);

				if (Resources.getResDirectory().equalsIgnoreCase("mres")) {
					Constants.ARIAL_N.setColor(32);
				} else {
					Constants.ARIAL_N.setColor(33);
				}
				Constants.ARIAL_N.drawString(g, "Online - Real Time", infoX, infoY, 257, effectsPaint);

				// The NEW label takes colour 33 for "mres" and 34 otherwise, one step above the
				// info line.
				if (Resources.getResDirectory().equalsIgnoreCase("mres")) {
					Constants.ARIAL_N.setColor(33);
				} else {
					Constants.ARIAL_N.setColor(34);
				}
				Constants.ARIAL_N.drawString(g, "NEW", newX, newY, 257, effectsPaint);


				g.restore();
				if (isControlSelected) {
					if (!selectedAnimObject.isAnimOver()) {
						selectedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					} else {
						selectedAnimObject.reset();
						isControlSelected = false;
						WorldOfCricketMainMenu.setNextState(14);
					}
				}
			}
				break;

			// google sign-in or more games
			case 235: {
				// Both branches call save only when the control is selected and restore under the
				// same condition, so the two stay paired; no clip is applied for identifier 235.
				if (WorldOfCricketMainMenu.getInstance().isGooglePlayVisible()) {

					if (this.isSelected()) {
						g.save();
						g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
					}
					animObject.render(g, 0, 0, group, effectsPaint, true);
					Constants.ARIAL_B.setColor(34);
					Constants.ARIAL_B.drawString(g, StringConstant.SIGN_IN, titleX, titleY, 257, effectsPaint);
					Constants.ARIAL_B.setColor(40);
					Constants.ARIAL_B.drawString(g, StringConstant.EARN_COINS_ON_SIGN_IN, infoX, infoY, 257, effectsPaint);
					GraphicsUtil.drawBitmap(g, Constants.GOOGLE_PLAY_SIGN_IN_ICON.getImage(), iconX, iconY, 65, effectsPaint);
					// The coin image's top-left is placed at the stored centre minus half its size
					// and drawn with a scale argument of 80.0f.
					GraphicsUtil.paintRescaleImageAtCenter(g, GGHandler.SMALL_ICON_GG.getModuleImage(16), coinX - (GGHandler.SMALL_ICON_GG.getModuleImage(16).getWidth() >> 1), coinY - (GGHandler.SMALL_ICON_GG.getModuleImage(16).getHeight() >> 1), 80.0f, effectsPaint);
					if (this.isSelected()) {
						g.restore();
					}
				} else {

					if (this.isSelected()) {
						g.save();
						g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
					}
					animObject.render(g, 0, 0, group, effectsPaint, true);
					Constants.ARIAL_B.setColor(34);
					Constants.ARIAL_B.drawString(g, StringConstant.MORE, titleX, titleY, 257, effectsPaint);
					Constants.ARIAL_B.setColor(40);
					Constants.ARIAL_B.drawString(g, StringConstant.GAMES, infoX, infoY, 257, effectsPaint);
					GraphicsUtil.drawBitmap(g, Constants.GIFT_BOX_ICON.getImage(), iconX, iconY, 65, effectsPaint);
					if (this.isSelected()) {
						g.restore();
					}
				}
			}
				break;

			// 236 has no case in load, so only the base animation is drawn here, clipped to the
			// rectangle from load; there are no captions and no navigation.
			case 236: {
				g.save();
				if (this.isSelected()) {
					g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
				}
				g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
				animObject.render(g, 0, 0, group, effectsPaint, true);
				g.restore();
			}
				break;

			// test match
			case 241: {
				g.save();
				if (this.isSelected()) {
					g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
				}
				g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
				animObject.render(g, 0, 0, group, effectsPaint, true);

				if (isPressed && !clickedAnimObject.isAnimOver()) {
					clickedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					if (clickedAnimObject.isAnimOver()) {
						isPressed = false;
						clickedAnimObject.reset();
					}
				}
				Constants.ARIAL_B.setColor(32);
				Constants.ARIAL_B.drawString(g, StringConstant.TEST_MATCH, titleX, titleY, 257, effectsPaint);

				g.restore();
				if (isControlSelected) {
					if (!selectedAnimObject.isAnimOver()) {
						selectedAnimObject.render(g, 0, 0, group, effectsPaint, false);
					} else {
						selectedAnimObject.reset();
						isControlSelected = false;
						WorldOfCricketMainMenu.setNextState(37);
					}
				}
			}
			break;

			// ad image when available, otherwise the game logo
			case 255: {
				// The ad bitmap replaces the logo only when it exists and AdsConstants.GREEDY_SHOW
				// is true.
				if (Constants.MAIN_MENU_IMAGE_CLICK_1 != null && AdsConstants.GREEDY_SHOW) {
					GraphicsUtil.drawBitmap(g, Constants.MAIN_MENU_IMAGE_CLICK_1, 0, 0, 0, effectsPaint);
				} else {
					GraphicsUtil.drawBitmap(g, Constants.GAME_LOGO.getImage(), 0, 0, 0, effectsPaint);
				}
			}
				break;

			// upgrade
			case 265: {
				// Upgrade has no selection animation, so a selection requests state 40 in the very
				// next frame.
				g.save();
				if (this.isSelected()) {
					g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
				}
				animObject.render(g, 0, 0, group, effectsPaint, true);
				Constants.ARIAL_B.setColor(33);
				Constants.ARIAL_B.drawString(g, StringConstant.UPGRADE, titleX, titleY, 257, effectsPaint);
				g.restore();
				if (isControlSelected) {
					isControlSelected = false;
					WorldOfCricketMainMenu.setNextState(40);
				}
			}
				break;
		}
	}

	@Override
	public int getPreferredHeight() {
		// Both sizes come from the rectangle read in load, and the scale pivot in paint uses them
		// too.
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidrth;
	}

	@Override
	public void callpointerPressed(int px, int py) {
		// A press restarts the click animation from its first frame, and paint stops it when it
		// ends. The null check covers 235, 255 and 265, which have no clicked animation; isPressed
		// still becomes true, but paint for those identifiers ignores it.
		isPressed = true;
		if (clickedAnimObject != null) {
			clickedAnimObject.reset();
		}
	}

	/**
	 * Release and drag do nothing, so a click animation that has started keeps playing until it
	 * finishes.
	 */
	@Override
	public void callpointerRealease(int px, int py) {
	}

	@Override
	public void callpointerDragged(int px, int py) {
	}

	public boolean isControlSelected() {
		return isControlSelected;
	}

	/**
	 * Setting true rewinds the selection animation so that paint plays it from the start before
	 * navigating; setting false only clears the flag, which cancels a pending navigation.
	 */
	public void setControlSelected(boolean isControlSelected) {
		this.isControlSelected = isControlSelected;
		if (isControlSelected && selectedAnimObject != null)
			selectedAnimObject.reset();
	}
}

/*
 * Builds and drives the extra-ball panel that appears while the player bats. It loads a menu
 * container, labels its texts, and listens for taps on two buttons. A tap only sets a flag; the
 * next paintCustomControl call for that button clears the flag, draws the button and performs the
 * action. The coin button spends 300 coins or opens the purchase screen, and the video button
 * starts a rewarded video or shows a no-video dialog. WatchVideoCustom controls share the single
 * lazily created instance and ask it for their sizes. load must run before paint, because paint
 * uses the container that loadContainer stores in MenuHandler.
 */
package com.garlevel.worldofcricket;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

public class WatchVideoGetExtraBall {

	/**
	 * Created on the first call to getWatchVideoGetExtraBall and reused afterwards.
	 */
	private static WatchVideoGetExtraBall watchVideoGetExtraBall;
	
	int offset = Util.getScaleValue(4, Constants.xScale);
	int prefferedWidth = Util.getScaleValue(300, Constants.yScale);
	int prefferedHeight = Util.getScaleValue(75, Constants.yScale);
	int x = 0;
	int y = 0;
	/**
	 * Pending-press flags. The event listener sets them and paintCustomControl clears them, so
	 * each tap is acted on once.
	 */
	boolean WATCH_VIDEO_PRESSED = false;
	boolean COINPRESSED = false;
	/**
	 * Static reward state restored by reset(). EXTRA_3_BALL_COUNT_bool becomes true when coins are
	 * spent, and EXTRA_BALL_VIDEO becomes true when a rewarded video is launched.
	 */
	public static int EXTRA_3_BALL_COUNT = 1;
	public static boolean EXTRA_3_BALL_COUNT_bool=false;
	public static boolean EXTRA_BALL_VIDEO = false;
	public static WatchVideoGetExtraBall getWatchVideoGetExtraBall() {
		if (watchVideoGetExtraBall == null) {
			watchVideoGetExtraBall = new WatchVideoGetExtraBall();
		}
		return watchVideoGetExtraBall;
	}
	
	public void load(){
		loadContainer();
	
	
	}
	
	/**
	 * Loads the layout, styles labels 6, 7 and 8, prepares and realigns the container, then
	 * installs the tap listener. An exception at any step stops the rest of this setup, including
	 * the listener, but the ResourceManager is still cleared afterwards.
	 */
	private void loadContainer() 
    {
    	try
    	{
        	ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
        	
        	// The layout is authored for a 1280x800 screen and scaled to the actual screen size.
        	MenuHandler.getInstance().setWatchVideoContainer(Util.loadContainer(GTantra.getFileByteData("/watchvideo.menuex", CricketGameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
        	
        	TextControl txt = null;
        	// Each control found here is cast to TextControl, so ids 6 to 8 must be text controls.
        	// Ids 4 and 5 are the buttons handled by the listener.
        	txt = (TextControl) Util.findControl(MenuHandler.getInstance().getWatchVideoContainer(), 6);
        	txt.setFont(Constants.ARIAL_B);
        	txt.setPallate(18);
        	txt.setSelectionFont(Constants.ARIAL_B);
        	txt.setSelectionPallate(18);
        	txt.setText("GET EXTRA");
        	
        	txt = (TextControl) Util.findControl(MenuHandler.getInstance().getWatchVideoContainer(), 7);
        	txt.setFont(Constants.ARIAL_B);
        	txt.setPallate(25);
        	txt.setSelectionFont(Constants.ARIAL_B);
        	txt.setSelectionPallate(25);
        	txt.setText("2 " + StringConstant.BALLS);
        	
        	
        	txt = (TextControl) Util.findControl(MenuHandler.getInstance().getWatchVideoContainer(), 8);
        	txt.setFont(Constants.ARIAL_B);
        	txt.setPallate(0);
        	txt.setSelectionFont(Constants.ARIAL_B);
        	txt.setSelectionPallate(0);
        	txt.setText("OR");
        	
        	
        	
        	Util.prepareDisplay(MenuHandler.getInstance().getWatchVideoContainer());
        	Util.reallignContainer(MenuHandler.getInstance().getWatchVideoContainer());
        	
        	MenuHandler.getInstance().getWatchVideoContainer().setEventManager(new EventManager() {
                @SuppressLint("NewApi")
        	@Override
        	    public void event(Event event) {

            	// Only event id 4 is handled; every other event is ignored.
            	if (event.getEventId() == 4) {
					// Taps are ignored in multiplayer mode, matching paint, which draws nothing
					// there.
					if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
						return;
					}
                			// Presses are only flagged here; the action runs on the next paint of the control
                			switch (event.getSource().getId()) {
        					// Sound 17 plays on every tap while batting. A second tap before the
        					// next paint leaves the flag set, so it still triggers just one
        					// action.
        					case 4:
                                if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                                	SoundManager.getInstance().playSound(17);
                                	if (!COINPRESSED) {
                              			COINPRESSED = true;
            						}
                                }
                                break;
        					case 5:
                                if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                                	SoundManager.getInstance().playSound(17);
                                	if (!WATCH_VIDEO_PRESSED) {
                              			WATCH_VIDEO_PRESSED = true;
            						}
                                }
                                break;

        					default:
        						break;
        					}
            			}
                	}
            }); 
    		
    		
    	
    	
    	}catch (Exception e) {
			e.printStackTrace();
		}
    	// Runs whether or not the load succeeded.
    	ResourceManager.getInstance().clear();
    }
	
	
	/**
	 * Draws nothing in multiplayer mode or when the current inning is not batting. Otherwise it
	 * paints the container stored by loadContainer.
	 */
	public void paint(Canvas c, Paint paint){
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			MenuHandler.getInstance().getWatchVideoContainer().paintUI(c, paint);	
		}
		
	}
	/**
	 * The pointer methods do nothing; input reaches this panel through the container's
	 * EventManager instead.
	 */
	public void pointerPressed(int x, int y) {

	}

	public void pointerRelease(int x, int y) {

	}

	public void pointerDragged(int x, int y) {

	}
	
	
	

	/**
	 * Maps identifier 990 to half the icon frame height (a 120-pixel frame gives 60) and
	 * identifiers 991 and 992 to 70 scaled. Anything else returns 0. parentHeight is not used.
	 */
	public int getCustomHeight(int identifier, int parentHeight) {
		switch (identifier) {
		case 990:
			return GGHandler.SMALL_ICON_GG.getFrameHeight(2, true, 130.0F)>>1;

		case 991:
		case 992:
			return com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70f, Constants.yScale);
		
				
		}
		return 0;
	}

	/**
	 * Maps identifier 990 to half the icon frame width, 991 to 196 scaled and 992 to 300 scaled;
	 * any other identifier returns 0.
	 */
	public int getCustomWidth(int identifier, int parentWidth) {
		
		switch (identifier) {
		case 990:
			return GGHandler.SMALL_ICON_GG.getFrameWidth(2, true, 130.0F)>>1;
		case 991:
			return com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196f, Constants.yScale); 
		case 992:
			return com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(300f, Constants.yScale); 
		
		}

		return 0;
	}

	/**
	 * Restores the static reward state to its starting values.
	 */
	public void reset(){
		EXTRA_3_BALL_COUNT = 1;
		EXTRA_3_BALL_COUNT_bool = false;
		EXTRA_BALL_VIDEO = false;
	}
	/**
	 * loadRms and saveRms have no body, so nothing is persisted here.
	 */
	public void loadRms(){
		
	}
	
	public void saveRms() {
	
	};

	/**
	 * Switches on id rather than identifier: 2 is the icon, 4 is the coin button and 5 is the
	 * video button. Any other id draws nothing. For ids 4 and 5 the passed size is replaced.
	 */
	public void paintCustomControl(Canvas g, int id, int identifier, int x, int y, int prefferedWidth,
			int prefferedHeight, Paint paintObject) {
		
		switch (id) {
		
		case 2:
			// Centre the icon frame inside the control
			x = x+(prefferedWidth - GGHandler.SMALL_ICON_GG.getFrameWidth(2, true, 130.0F)>>1);
			y = y+  (prefferedHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(2, true, 130.0F)>>1);
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 2, x, y, 0, true, 130.0F, Tinter.getInstance().getHdPaint());
			break;
		case 4:
			// Fixed scaled sizes replace the control's size, so the button's look does not depend
			// on the caller.
			prefferedWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196f, Constants.yScale);
			prefferedHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70f, Constants.yScale);
		// Clearing the flag here makes the purchase run once per tap. The yellow pressed colours
		// show for only this one frame.
		if (COINPRESSED) {
			COINPRESSED = false;
			GraphicsUtil.fillDoubleRectWithText("300 ~", Constants.ARIAL_B,9, 0, 0, prefferedWidth, prefferedHeight, com.garlevel.effectengine.Util.getScaleValue(4, Constants.yScale), Constants.yellowDarkColor, Constants.yellowLightColor, g, paintObject);
			// Uses >= so exactly 300 coins is enough, leaving a balance of 0. The engine then
			// moves to state 28.
			if(Wallet.getInstance().getTotalCoins()>=300){
				EXTRA_3_BALL_COUNT_bool = true;
				Wallet.getInstance().deductCoins(300);
				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
			}else{
				// Not enough coins: open the in-app purchase screen, returning to pause afterwards
				if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3 && WorldOfCricketEngine.getWorldOfCricketEngineState() == 33) {
					// The purchase screen is given 33 as its back state. If the canvas and engine
					// states don't match, a tap with too few coins does nothing.
					InAppPurchaseMenu.getInstance().setBackState(33);
					WorldOfCricketEngine.setWorldOfCricketEngineState(44);
				}
			}
			
		}else{
			GraphicsUtil.fillDoubleRectWithText("300 ~", Constants.ARIAL_B, 9, 0, 0, prefferedWidth, prefferedHeight, com.garlevel.effectengine.Util.getScaleValue(4, Constants.yScale), Constants.blueDarkColor, Constants.blueLightColor, g, paintObject);
		}
			break;
		
		case 5:
		{
			// Fixed scaled size of 280x70 for the video button.
			prefferedWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(280f, Constants.yScale);
			prefferedHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70f, Constants.yScale);
		
		// Clearing the flag means ad availability is checked once per tap.
		if (WATCH_VIDEO_PRESSED) {
			WATCH_VIDEO_PRESSED = false;
			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,  prefferedHeight, 2,Constants.greenDarkColor, Constants.greenLightColor, g, paintObject);
			GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), prefferedWidth - Constants.VIDEO_AD_MENU_ICON.getWidth()/2, (prefferedHeight >> 1), 80, paintObject);
			
			Constants.ARIAL_B.setColor(9);	
			// The width left for the FREE text is the button width minus (icon width minus the
			// width of "AD" minus 5 scaled). For example, 280 - (60 - 30 - 5) gives 255.
			Constants.ARIAL_B.drawPage(g, StringConstant.FREE, x, y, prefferedWidth - (Constants.VIDEO_AD_MENU_ICON.getWidth()-Constants.ARIAL_B.getStringWidth("AD")-com.garlevel.util.Util.getScaleValue(5, Constants.xScale)), (prefferedHeight >> 1), 272, paintObject);
			
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(g, "Watch video", x, y+(prefferedHeight >> 1), prefferedWidth - Constants.VIDEO_AD_MENU_ICON.getWidth(), (prefferedHeight >> 1), 272, paintObject);
			paintObject.setColor(0xffeb7e3c);
			// EXTRA_BALL_VIDEO is set before the ad is shown. When no ad is available, a dialog is
			// shown instead.
			if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
				EXTRA_BALL_VIDEO = true;	
			CricketGameActivity.showRewardedAddVideo();
			}else{
				 noVideo(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1, StringConstant.NOT_AVAIBLE);
			}
			
		}else{
			// The same as the pressed branch, except that the icon sits 4 scaled pixels further
			// left.
			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,  prefferedHeight, 2,Constants.greenDarkColor, Constants.greenLightColor, g, paintObject);
			
			GraphicsUtil.drawBitmap(g, Constants.VIDEO_AD_MENU_ICON.getImage(), prefferedWidth - Constants.VIDEO_AD_MENU_ICON.getWidth()/2 - com.garlevel.util.Util.getScaleValue(4, Constants.xScale), (prefferedHeight >> 1), 80, paintObject);
			
			Constants.ARIAL_B.setColor(9);	
			Constants.ARIAL_B.drawPage(g, StringConstant.FREE, x, y, prefferedWidth - (Constants.VIDEO_AD_MENU_ICON.getWidth()-Constants.ARIAL_B.getStringWidth("AD")-com.garlevel.util.Util.getScaleValue(5, Constants.xScale)), (prefferedHeight >> 1), 272, paintObject);
			
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(g, "Watch video", x, y+(prefferedHeight >> 1), prefferedWidth - Constants.VIDEO_AD_MENU_ICON.getWidth(), (prefferedHeight >> 1), 272, paintObject);
			
			paintObject.setColor(0xffeb7e3c);
		}		
		}
			break;
		
		}
	
	}
	/**
	 * Posts the dialog work through the activity's Handler, so it runs on that Handler's thread
	 * rather than inside the paint call.
	 */
	private void noVideo(final String msg,final String title) {
	         
	         CricketGameActivity.getHandler().post(new Runnable() {
	            public void run() {
	                 AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.getInstance());
	                 builder.setTitle(title);
	                 
	                 builder.setMessage(msg);
	                 builder.setCancelable(true);
	                 // OK only cancels the dialog, and any exception from cancel is ignored.
	                 // Because the dialog is cancelable, the back key also dismisses it.
	                 builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int id) {
	                     try{
	                         dialog.cancel();
	                     }catch (Exception e) {
	                     }
	                 }
	         });
	        AlertDialog alert = builder.create();
	        alert.show();
	     }
	 });

	}
	
}

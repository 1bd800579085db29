/*
 * Decides when to ask the player to rate the game, and shows the rate dialog. A single shared
 * instance keeps static flags (asked-never, activated) and a counter. load() reads them from
 * GlobalStorage, and isRateUsAvailable() updates and saves them each time it is asked.
 * creatAndShowRateUS() posts work to the game handler, which builds the AlertDialog through
 * showrateUsDialog(). The dialog's buttons and back key call private handlers that save the flags
 * under KS_rate and KS_counter. The canvas painting and pointer methods do nothing.
 */
package com.garlevel.worldofcricket.ui.rateus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.KeyEvent;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

public class RateUsMenu {

    
    /**
     * Counts calls to isRateUsAvailable once rating is activated and is saved under KS_counter;
     * isRateUsAvailable wraps it back to 0 once it reaches maxRateusmatchCounter.
     */
    public static int rateCounter = 0;
    private static RateUsMenu instance = null;
    /**
     * Set once a nonzero multiple of maxRateusmatchCounter matches has been played, and saved
     * under KS_rateactivated.
     */
    public static boolean rateActivated = false;
    /**
     * True once the player has chosen Review or Never; isRateUsAvailable then returns false at
     * once.
     */
    public static boolean rateNever = false;
    /**
     * Period for both the match-count trigger and the prompt cycle: with 3, activation happens at
     * 3, 6, 9 matches and the prompt comes on every third call.
     */
    int maxRateusmatchCounter=3;
    int count=0;
    /**
     * Current dialog. While it is non-null, showrateUsDialog returns it unchanged; the button,
     * cancel and dismiss handlers clear it.
     */
    AlertDialog myRateUsDialogBox = null;

    public static RateUsMenu getInstance() {
        if (instance == null){
            instance = new RateUsMenu();
        }
        return instance;
    }

    private RateUsMenu(){
        
    }

 
    
    public void update(){

        
    }

    public void paint(Canvas g, Paint paint) {

      
    }
    
    
    /**
     * Restores the saved flags and counter; until this runs, isRateUsAvailable works from the
     * defaults (not activated, counter 0).
     */
    public void load(){
        loadValues();
    }
    public void unLoad(){

    }
   
    public void pointerPressed(int x, int y) {
  
    }
    
    public void pointerReleased(int x, int y) {
    }
    

    public void pointerDragged(int x, int y) {

    }

    
    public void paintItem(Canvas g, int id, int identifier, int x, int y,int w,int h, Paint p){
       
    }

    /**
     * Back-key path: it saves only when the counter is 8 or more, otherwise nothing is written and
     * the prompt can come again.
     */
    private void onButtonNoPointerPressed(){
        if(rateCounter>=8){
            GlobalStorage.getInstance().addValue("KS_rate", rateNever);
            GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
        }
        
    }

    /**
     * Never: sets rateNever and saves it with the counter, so later isRateUsAvailable calls return
     * false.
     */
    private void onButtonNeverPressed(){
        rateNever=true;
        GlobalStorage.getInstance().addValue("KS_rate", rateNever);
        GlobalStorage.getInstance().addValue("KS_counter", rateCounter);

    }


    /**
     * Review: also sets rateNever so the prompt stops, saves, then opens the store page through a
     * market: URI. Any exception from startActivity, such as no app handling that scheme, is
     * ignored.
     */
    private void onButtonYesPointerPressed(){
        rateNever=true;
        GlobalStorage.getInstance().addValue("KS_rate", rateNever);
        GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
        try {
          WorldOfCricketActivity .getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garlevel.worldofcricket")));

        } catch (Exception e) {

        }
            
       
    }

    /**
     * Reads each key only when it is present. A value of the wrong type throws inside the try,
     * which stops the remaining keys from being read and leaves them at their current values.
     */
    private void loadValues(){

        try {
            if(GlobalStorage.getInstance().getValue("KS_rate")!=null){
                rateNever = ((Boolean)GlobalStorage.getInstance().getValue("KS_rate")).booleanValue()  ;
                rateNever = new Boolean (rateNever).booleanValue();
            }

            if(GlobalStorage.getInstance().getValue("KS_rateactivated")!=null){
                Boolean rateus= ((Boolean)GlobalStorage.getInstance().getValue("KS_rateactivated")).booleanValue()  ;
                rateActivated = new Boolean (rateus).booleanValue();
            }
            if(GlobalStorage.getInstance().getValue("KS_counter")!=null){
                rateCounter =  (Integer)GlobalStorage.getInstance().getValue("KS_counter") ;

            }

        } catch (Exception e) {

        }


    }
    
    
    
    

    /**
     * Each call moves the prompt state on. Example with maxRateusmatchCounter 3 and 6 matches
     * played: rateActivated becomes true. With the counter at 0 the call returns true and stores
     * 1; the next two calls return false and take the counter to 2, then back to 0; the fourth
     * call returns true again.
     */
    public boolean isRateUsAvailable(){
        if(rateNever){
                      return false;    
                    }

                    // Zero matches is excluded because 0 % 3 is also 0.
                    if(FlurryAnalyticsData.getInstance().getMatchesPlayed()!=0 && FlurryAnalyticsData.getInstance().getMatchesPlayed()%maxRateusmatchCounter ==0 && !rateActivated ){
                        rateActivated = true;
                        GlobalStorage.getInstance().addValue("KS_rateactivated", rateActivated);

                    }
                    
                    
                    
                    
                    
                       // Returning here skips the wrap step below, so the counter moves off 0 once
                       // per prompt.
                       if(!rateNever && rateActivated&&rateCounter %maxRateusmatchCounter ==0){
                           rateCounter++;
                            GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
                           return true;                  
                          }
                       
                       if(rateActivated&& !rateNever ){                          
                           rateCounter++;                        
                            if(rateCounter>=maxRateusmatchCounter)
                            rateCounter =0; 
                            GlobalStorage.getInstance().addValue("KS_counter", rateCounter);
                      
                        }
                       
                      


                return false;
    }

    /**
     * Posts the work to CricketGameActivity's handler, so the dialog is built and shown inside the
     * Runnable and not on the caller's thread.
     */
    public void creatAndShowRateUS() {

        try {


            CricketGameActivity.getHandler().post(new Runnable() {
                public void run() {
                    try {

                        // Cancels any dialog still showing and clears the field first; otherwise
                        // showrateUsDialog would hand back that same cached dialog instead of
                        // building a new one.
                        if (myRateUsDialogBox != null && myRateUsDialogBox.isShowing()) {
                            myRateUsDialogBox.cancel();
                        }
                        myRateUsDialogBox = null;
                        
                        myRateUsDialogBox = showrateUsDialog();
                       
                        myRateUsDialogBox.show();

                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                }

            });
        } catch (Exception e) {

            e.printStackTrace();
        }


    }
    
    /**
     * Builds the Review/Never dialog but does not show it. setCancelable(false) stops back from
     * closing it, so the key listener handles KEYCODE_BACK itself and returns false, leaving the
     * event unconsumed.
     */
    public AlertDialog showrateUsDialog(){
        
        String title=StringConstant.RateUsTittle;
        String messge=StringConstant.RateUsMessage;
        
        if(myRateUsDialogBox !=null)
            return myRateUsDialogBox;
         myRateUsDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance())
        .setTitle(title)
        .setMessage(messge)
        .setCancelable(false)
        .setPositiveButton(StringConstant.REVIEW, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Each button handler clears the field before acting, so the next
                // creatAndShowRateUS builds a fresh dialog.
                if (null != myRateUsDialogBox) {
                    dialog.dismiss();
                    myRateUsDialogBox=null;
                }
                onButtonYesPointerPressed();
            }
        })

        .setNegativeButton(StringConstant.NEVER, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (null != myRateUsDialogBox) {
                    dialog.dismiss();
                    myRateUsDialogBox=null;
                }
                onButtonNeverPressed();
            }
        }).
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent arg2) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (null != myRateUsDialogBox) {
                        dialog.dismiss();
                        myRateUsDialogBox=null;
                    }

                    onButtonNoPointerPressed();
                }

                return false;
            }
        }).create();

        // The cancel and dismiss listeners also clear the field, covering closes that bypass the
        // button handlers, such as cancel() from creatAndShowRateUS.
        myRateUsDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {

                if(null==myRateUsDialogBox||null==dialog)
                {
                   return ;
                }
                dialog.dismiss();
                myRateUsDialogBox=null;
            }
        });

        myRateUsDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            
            @Override
            public void onDismiss(DialogInterface dialog) {

                if(null==myRateUsDialogBox)
                {
                   return ;
                }
                myRateUsDialogBox=null;

            }
        });
        
        
        
        return myRateUsDialogBox;
    }





	
	
}

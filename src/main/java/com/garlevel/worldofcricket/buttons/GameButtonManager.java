/*
 * Keeps three button screens for batting, fielding and bowling, and forwards painting, presses and
 * test-button hit tests to whichever one is current. setCurrentScreen picks a screen by id and
 * resets it. Any other id clears the current screen, so paint and press calls do nothing and hit
 * tests return false. showDialogBox separately opens an input dialog whose OK handler writes
 * WorldOfCricketEngine.HARD_CODED_BOWLING_GRID. The alertDialog field stops a second dialog from
 * opening while one is up.
 */
package com.garlevel.worldofcricket.buttons;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

public class GameButtonManager {
	
	ButtonScreen battingScreen;
	ButtonScreen fieldingScreen;
	ButtonScreen bowlingScreen;
	/**
	 * The screen that receives paint and input; it is null after setCurrentScreen gets an unknown
	 * id.
	 */
	ButtonScreen currentScreen;
	public static final int  BUTTON_SCREEN_BATTING = 0;
	public static final int  BUTTON_SCREEN_FIELDING = 1;
	public static final int  BUTTON_SCREEN_BOWLING = 2;

	/**
	 * One of the BUTTON_SCREEN_* ids, or -1 when none has been chosen.
	 */
	int currentScreenId;
	
	TestButtonListener testButtonListener;
	AlertDialog alertDialog;
	public GameButtonManager()
	{		
		battingScreen = new ButtonScreen();

		fieldingScreen = new ButtonScreen();


		bowlingScreen = new ButtonScreen();

		
		// Until setCurrentScreen is called, the batting screen receives paint and input while
		// getCurrentScreenId still reports -1.
		currentScreen = battingScreen;
		currentScreenId = -1;
	}

	

	
	public void unload()
	{
		battingScreen.unload();
		fieldingScreen.unload();
		bowlingScreen.unload();
	}
	
	
	/**
	 * Each valid id resets its screen on every call, even when that screen is already current. For
	 * example, setCurrentScreen(5) leaves currentScreen null and the id at -1.
	 */
	public void setCurrentScreen(int screenId)
	{
		if(screenId == BUTTON_SCREEN_BATTING)
		{
			currentScreenId = BUTTON_SCREEN_BATTING;
			currentScreen = battingScreen;
			currentScreen.reset();
		}
		else if(screenId == BUTTON_SCREEN_FIELDING)
		{
			currentScreenId = BUTTON_SCREEN_FIELDING;
			
			currentScreen = fieldingScreen;
			currentScreen.reset();
		}
		else if(screenId == BUTTON_SCREEN_BOWLING)
		{
			currentScreenId = BUTTON_SCREEN_BOWLING;
			currentScreen = bowlingScreen;	
			currentScreen.reset();
		}
		else
		{
			currentScreenId = -1;
			currentScreen = null;
		}
	}
	
	
	/**
	 * Both shifter calls go straight to currentScreen, so they expect setCurrentScreen to have
	 * picked a valid screen first.
	 */
	public void setDefaultShifter()
	{
		currentScreen.setDefaultShifter();
	}
	public void resetDefaultShifter()
	{
		currentScreen.resetDefaultShifter();
	}
	
	public ButtonScreen getBattingScreen()
	{
		return battingScreen;
	}
	public ButtonScreen getFieldingScreen()
	{
		return fieldingScreen;
	}
	public ButtonScreen getBowlingScreen()
	{
		return bowlingScreen;
	}
	
	/**
	 * Only the batting and fielding screens are given the listener; the bowling screen gets none
	 * here.
	 */
	public void setTestButtonListener(TestButtonListener testButtonListener)
	{
		this.testButtonListener = testButtonListener;	
		battingScreen.setTestButtonListener(testButtonListener);
		fieldingScreen.setTestButtonListener(testButtonListener);
	}
	
	public void paint(Canvas g, Paint paint)
	{
		if(currentScreen != null)
			currentScreen.paint(g, paint);	
	}
	
	public void pointerPressed(int x, int y)
	{
		if(currentScreen != null)
			currentScreen.pointerPressed(x, y);
	}
	
	public boolean canHandleByTestButtons(int x, int y)
	{
		if(currentScreen != null)
		{
			return currentScreen.canHandleByTestButtons(x, y);
		}
		
		return false;
	}
	
	public boolean canHandleByTestButtons(int x, int y, int pointerId)
	{
		if(currentScreen != null)
		{
			return currentScreen.canHandleByTestButtons(x, y, pointerId);
		}
		
		return false;
	}



	/**
	 * Opens one dialog that cannot be cancelled. Its single-line field takes up to 9 characters.
	 * OK parses the trimmed text as an int into HARD_CODED_BOWLING_GRID. Text that is not a number
	 * leaves it unchanged.
	 */
	public void showDialogBox() {
		TextView t= new TextView(CricketGameActivity.getInstance());
		t.setText(StringConstant.Please_enter_your_name);		
	
		
		LinearLayout linearLayout= new LinearLayout(CricketGameActivity.getInstance());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		EditText promptsView= new EditText(CricketGameActivity.getInstance());
		
		
		  promptsView.setLongClickable(false);
		  promptsView.setText("");
		  promptsView.setSelectAllOnFocus(true);
		  promptsView.setSingleLine();
		  // Pressing Done with non-blank text clears the selection and clicks the positive button,
		  // so it runs the same parse as OK. Blank text leaves the dialog open. Returning true
		  // consumes every editor action, not just Done.
		  promptsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
			
				if (actionId == EditorInfo.IME_ACTION_DONE)
		        {
					// the done key confirms the dialog like the positive button
					String emailString=  promptsView.getText().toString();
					if(emailString.trim() == null || emailString.trim().length() == 0)
					{

					}
					else
					{
						promptsView.setSelection(0,0);
						alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
					}
					
		        }
				return true;
			} 
		});
		  
		  
		  
		  // Nine characters keep any digit-only entry inside int range, e.g. 999999999.
		  InputFilter[] filters=new InputFilter[1];
		  filters[0]=new InputFilter.LengthFilter(9); // Max number of chars
		  promptsView.setFilters(filters);		
		
		
		
		linearLayout.addView(t);
		linearLayout.addView(promptsView);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CricketGameActivity.getInstance());
 
		alertDialogBuilder.setView(linearLayout);
 
		
		
		
		
		alertDialogBuilder.setCancelable(false);
		
		alertDialogBuilder.setPositiveButton(StringConstant.OK,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					
					String emailString=  promptsView.getText().toString();
					// Blank text skips the parse.
					if(emailString.trim() == null || emailString.trim().length() == 0)
					{

					}
					else
					{
						try {
							// Trimming lets text such as " 42 " parse as 42.
							WorldOfCricketEngine.HARD_CODED_BOWLING_GRID = Integer.parseInt(emailString.trim());
						} catch (NumberFormatException e) {
							// not a number: the grid keeps its value
						}
					}
					// OK closes the dialog whatever the text, so clearing the field lets the next
					// showDialogBox call build a new dialog.
					alertDialog=null;
					
					
				}
			  });	
		    
		// If a dialog from an earlier call is still up, the dialog built here is dropped and
		// nothing new is shown. The OK handler sets the field back to null.
		if(alertDialog == null)
		{
			
			alertDialog = alertDialogBuilder.create();
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);

			// Focus and the soft keyboard are requested when the dialog is shown, so typing can
			// start at once.
			alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			    @Override
			    public void onShow(DialogInterface dialog) {
					promptsView.requestFocus();					
						InputMethodManager imm1 = (InputMethodManager) CricketGameActivity.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm1.showSoftInput(promptsView, 0);
			    }
			});


		
			alertDialog.show();
			
		}
		
	}



	public int getCurrentScreenId() {
		return currentScreenId;
	}	
	
}

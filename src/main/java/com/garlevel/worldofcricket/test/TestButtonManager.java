/*
 * Holds a list of test buttons, paints them in insertion order and routes touches to one listener
 * by button index. Callers can ask canHandleByTestButtons first to find whether a point lies on
 * any button, then call pointerPressed to notify the listener. showDialogBox builds an Android
 * prompt on the shared game activity and keeps the open dialog in a field. Confirming the prompt
 * writes a number into a static engine setting.
 */
package com.garlevel.worldofcricket.test;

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

import java.util.ArrayList;

public class TestButtonManager {
	ArrayList<TestButton> list = new ArrayList<TestButton>();
	TestButtonListener testButtonListener;

	public void addButton(int index, int x, int y, int width, int height, int color, String text) {
		list.add(new TestButton(index, x, y, width, height, color, text));
	}

	public void setTestButtonListener(TestButtonListener testButtonListener) {
		this.testButtonListener = testButtonListener;
	}

	public void paint(Canvas g, Paint p) {
		for (TestButton type : list) {
			type.paint(g, p);
		}
	}

	/**
	 * Every button containing the point fires, so overlapping buttons give one callback each; the
	 * listener's int return value is ignored.
	 */
	public void pointerPressed(int x, int y) {
		for (TestButton type : list) {
			if (type.isCollision(x, y) && testButtonListener != null)
				testButtonListener.buttonClicked(type.getIndex());
		}
	}

	/**
	 * Hit test only; it notifies no one, so callers can decide whether to consume the touch.
	 */
	public boolean canHandleByTestButtons(int x, int y) {
		for (TestButton type : list) {
			if (type.isCollision(x, y))
				return true;
		}

		return false;
	}

	/**
	 * Non-null while a prompt is showing; the OK handler resets it, and showDialogBox uses it to
	 * avoid opening a second prompt.
	 */
	AlertDialog alertDialog;

	/**
	 * Shows a non-cancelable prompt. Its confirmed text, trimmed, is parsed as an int into
	 * WorldOfCricketEngine.HARD_CODED_BOWLING_GRID; text that is not a number leaves it unchanged.
	 */
	public void showDialogBox() {
		TextView t = new TextView(CricketGameActivity.getInstance());
		t.setText(StringConstant.Please_enter_your_name);
		LinearLayout linearLayout = new LinearLayout(CricketGameActivity.getInstance());
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		final EditText promptsView = new EditText(CricketGameActivity.getInstance());
		promptsView.setLongClickable(false);
		promptsView.setText("");
		promptsView.setSelectAllOnFocus(true);
		promptsView.setSingleLine();
		promptsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Pressing Done on the keyboard with non-blank text acts as a tap on OK; the
				// handler always returns true, so the editor action is consumed even when the text
				// is blank.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String result = promptsView.getText().toString();
					if (result.trim() != null && result.trim().length() != 0) {
						promptsView.setSelection(0, 0);
						alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
					}
				}
				return true;
			}
		});

		InputFilter[] filters = new InputFilter[1];
		// At most 9 characters, so an all-digit entry is at most 999999999 and cannot overflow
		// Integer.parseInt; other characters still reach the catch below.
		filters[0] = new InputFilter.LengthFilter(9);
		promptsView.setFilters(filters);

		linearLayout.addView(t);
		linearLayout.addView(promptsView);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CricketGameActivity.getInstance());

		alertDialogBuilder.setView(linearLayout);

		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton(StringConstant.OK, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						String result = promptsView.getText().toString();
						if (result.trim() != null && result.trim().length() != 0) {
							try {
								WorldOfCricketEngine.HARD_CODED_BOWLING_GRID = Integer.parseInt(result.trim());
							} catch (NumberFormatException e) {
								// not a number: the grid keeps its value
							}
						}
						// OK closes the dialog whatever the text, so clearing the field lets the
						// next showDialogBox call build and show a new dialog.
						alertDialog = null;

					}
				});

		// When a prompt is already open, nothing is shown and the views and builder created above
		// are dropped.
		if (alertDialog == null) {
			// create alert dialog
			alertDialog = alertDialogBuilder.create();
			alertDialog.setCancelable(false);
			alertDialog.setCanceledOnTouchOutside(false);
			// Focus and the soft keyboard are requested only once the dialog is on screen, so the
			// field can receive input at once.
			alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

				@Override
				public void onShow(DialogInterface dialog) {

					promptsView.requestFocus();
					InputMethodManager imm = (InputMethodManager) CricketGameActivity.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(promptsView, 0);
				}
			});

			// show it
			alertDialog.show();
		}
	}
}

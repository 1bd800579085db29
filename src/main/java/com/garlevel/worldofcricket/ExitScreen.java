/*
 * Shows one shared exit-confirmation dialog. rateUsAndExit posts to the activity handler, which
 * builds or reuses the dialog, shows it and sets isExitAlertShowing. Yes plays a sound and closes
 * the game, while No or Back dismiss the dialog and clear the flag. Every dismissal clears the
 * cached dialog, so the next request builds a fresh one.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class ExitScreen {

	public static boolean isExitAlertShowing = false;
	public static boolean isRateUSAlertShowing = false;

	public static void rateUsAndExit(final boolean showadd) {
		// Posted to the handler so the dialog is built and shown on that handler's thread. If
		// building or showing throws, the trace is printed and the flag stays unset.
		CricketGameActivity.getHandler().post(new Runnable() {
			public void run() {
				try {
					exitShowDialogBox().show();
					isExitAlertShowing = true;
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

	}

	public static AlertDialog myQuittingDialogBox;

	public static AlertDialog exitShowDialogBox() {
		// The cached dialog is reused while it exists. It becomes null again only through the
		// dismiss listener set below.
		if (myQuittingDialogBox != null) {
			return myQuittingDialogBox;
		}
		myQuittingDialogBox = new AlertDialog.Builder(WorldOfCricketActivity.getInstance()).setTitle(StringConstant.EXIT).setMessage(StringConstant.DO_YOU_WANT_TO_EXIT)
				.setCancelable(false)
				.setIcon(R.mipmap.ic_launcher)
				.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						SoundManager.getInstance().playSound(17);
						isExitAlertShowing = false;
						WorldOfCricketActivity.getInstance().closeGame();
					}
				}).setNegativeButton(StringConstant.NO, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						isExitAlertShowing = false;
						if (myQuittingDialogBox != null) {
							myQuittingDialogBox.dismiss();
						}

					}
				}).setOnKeyListener(new DialogInterface.OnKeyListener() {
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							isExitAlertShowing = false;
							if (myQuittingDialogBox != null) {
								myQuittingDialogBox.dismiss();
							}

						}

						// Returning false leaves the key event unconsumed, so default handling
						// still runs after the flag is cleared.
						return false;
					}
				}).create();
		myQuittingDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				// Dropping the cache on any dismissal, including from the Yes button, makes the
				// next call create a new dialog.
				myQuittingDialogBox = null;
			}
		});

		return myQuittingDialogBox;
	}

}

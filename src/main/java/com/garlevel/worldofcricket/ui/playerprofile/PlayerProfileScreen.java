/*
 * Runs the multiplayer profile screen: load builds the control container from the
 * playerProfile.menuex layout and places the back button, reset fills the record texts and a
 * missing flag, and paint draws the centred background, the container and the back button. Touches
 * reach the container and the back button; the custom controls report their presses and releases
 * back here, where pressedId pairs each release with its press and also drives the pressed look in
 * paintCustomControl. Each dialog is built in a runnable posted to the activity's handler, and
 * state stays DIALOG_STATE from the tap until that dialog's dismiss listener sets it back. Every
 * profile change is written to PlayerProfileConstant and saved at once.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.wallet.Wallet;

/**
 * Multiplayer profile screen (canvas state 26): picture, name, flag and online record of the
 * player, kept by PlayerProfileConstant. The picture opens the sign-in chooser, the name box a
 * name dialog, the flag steps to the next country, the play button starts matchmaking, and the
 * play-with-friends button asks for a room name and meets whoever gives the same name there.
 * PlayerProfileScreenCustomControl draws and forwards the touches of those five controls.
 */
public class PlayerProfileScreen implements MenuInterface {

	/** Input goes to the screen. */
	public static final int NORMAL_MENU = 0;
	/** A dialog is open; the screen ignores input until it closes. */
	public static final int DIALOG_STATE = 1;

	/**
	 * Identifiers choose how paintCustomControl draws a custom control; the friends button carries
	 * PLAY_BUTTON_IDENTIFIER and is told apart by its id.
	 */
	public static final int FLAG_IDENTIFIER = 7051;
	public static final int PLAY_BUTTON_IDENTIFIER = 7052;
	public static final int NAME_IDENTIFIER = 7053;
	public static final int PICTURE_IDENTIFIER = 7054;

	/**
	 * Ids of controls in the loaded container; Util.findControl looks them up, and
	 * customControlPointerReleased switches on them.
	 */
	public static final int TITLE_ID = 2;
	public static final int PICTURE_ID = 3;
	public static final int NAME_ID = 4;
	public static final int FLAG_ID = 5;
	/** Label and value text controls of the record, in pairs from this id. */
	public static final int TROPHIES_LABEL_ID = 6;
	public static final int PLAY_BUTTON_ID = 14;
	/** Drawn as the play button is, with its own text. */
	public static final int FRIENDS_BUTTON_ID = 23;

	/**
	 * Caps both the player name and the friends room name through the dialog's LengthFilter.
	 */
	public static final int MAX_NAME_LENGTH = 9;

	/**
	 * Created on the first getInstance call and kept for the rest of the run.
	 */
	private static PlayerProfileScreen instance;

	/**
	 * Set to DIALOG_STATE before the dialog is even posted, so touches that come between the tap
	 * and the dialog appearing are dropped as well.
	 */
	private int state = NORMAL_MENU;
	/**
	 * Id of the custom control that took the last press, or -1 when none; a release must match it,
	 * and paintCustomControl draws that control as pressed.
	 */
	private int pressedId = -1;
	/**
	 * Cached copy of the profile picture scaled to the frame; scaledPicSource is the bitmap it was
	 * made from, compared by reference in getPicture.
	 */
	private Bitmap scaledPic;
	private Bitmap scaledPicSource;
	/**
	 * Width of the border ring of the play and friends buttons, and the side margin of the wrapped
	 * friends text.
	 */
	private int offset = Util.getScaleValue(4, Constants.yScale);

	/**
	 * Back button; loadButtons places it at the bottom-left corner.
	 */
	Button leftButton = new Button();

	private PlayerProfileScreen() {
	}

	public static PlayerProfileScreen getInstance() {
		if (instance == null) {
			instance = new PlayerProfileScreen();
		}
		return instance;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public void update() {
	}

	@Override
	public void paint(Canvas c, Paint paintObject) {
		// Centres the background: half the spare space goes on each side, e.g. a 1200-wide image
		// on a 1280-wide screen is drawn at x 40.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight()) >> 1, 0, paintObject);
		MenuHandler.getInstance().getPlayerProfileMenuContainer().paintUI(c, paintObject);
		leftButton.paint(c, paintObject);
	}

	@Override
	public void pointerPressed(int x, int y) {
		if (state != NORMAL_MENU) {
			return;
		}
		MenuHandler.getInstance().getPlayerProfileMenuContainer().pointerPressed(x, y);
		// The back button only records the press here; it acts on release.
		leftButton.isButtonPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		if (state != NORMAL_MENU) {
			return;
		}
		MenuHandler.getInstance().getPlayerProfileMenuContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		if (state != NORMAL_MENU) {
			return;
		}
		MenuHandler.getInstance().getPlayerProfileMenuContainer().pointerReleased(x, y);
		// The back button leaves only when the release lands on it as well.
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		}
	}

	public void customControlPointerPressed(int x, int y, int id) {
		// Only records the press; the bounds test waits for the release, so a press that slides
		// off the control does nothing.
		pressedId = id;
	}

	public void customControlPointerDragged(int x, int y, int id) {
	}

	/**
	 * The release reaches the control that took the press wherever it ends; it acts only while
	 * still on that control. x and y are in the control's parent frame, like its getX and getY.
	 */
	public void customControlPointerReleased(int x, int y, int id) {
		// A release for a control other than the pressed one is dropped and pressedId is left as
		// it is.
		if (pressedId != id) {
			return;
		}
		// Cleared before the bounds test, so a release off the control still ends its pressed
		// look.
		pressedId = -1;
		Control control = Util.findControl(MenuHandler.getInstance().getPlayerProfileMenuContainer(), id);
		// Compares against the control's own x, y, width and height, all in the parent frame the
		// release coordinates use.
		if (!Util.isInRect(control.getX(), control.getY(), control.getWidth(), control.getHeight(), x, y)) {
			return;
		}
		SoundManager.getInstance().playSound(17);
		switch (id) {
		case PICTURE_ID:
			showSignInDialog();
			break;
		case NAME_ID:
			showNameDialog(false);
			break;
		case FLAG_ID:
			// Steps to the next country and wraps to 0 after the last, e.g. flagID TOTAL_TEAMS - 1
			// becomes 0.
			PlayerProfileConstant.flagID = (PlayerProfileConstant.flagID + 1) % PlayerManager.TOTAL_TEAMS;
			PlayerProfileConstant.saveProfileData();
			break;
		case PLAY_BUTTON_ID:
			// Clears the friends flags that the room-name dialog sets, so a plain play does not
			// carry them over from an earlier friends match.
			MultiplayerHandler.isPlayWithFirend = false;
			MultiplayerHandler.isAtuallyInPlayWithFriends = false;
			onPlayPressed();
			break;
		case FRIENDS_BUTTON_ID:
			showNameDialog(true);
			break;
		default:
			break;
		}
	}

	/**
	 * A match costs the stake taken on the versus screen, so a player short of it goes to the
	 * store first; without a connection nothing starts.
	 */
	private void onPlayPressed() {
		// Checks run in order: connection, then coins; only when both pass does the mode change
		// and matchmaking start.
		if (!CricketGameActivity.checkInternetConnection()) {
			CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
			return;
		}
		if (Wallet.getInstance().getTotalCoins() < PlayerProfileConstant.MULTIPLYAER_COINS) {
			// State 26 is this screen, so the store returns here once it is left.
			InAppPurchaseMenu.getInstance().setPreviousState(26);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
			return;
		}
		MultiplayerHandler.getInstance().setMultiplayer_mode(true);
		VersusMultiplayerScreen.getInstance().resetVerSesMode();
		// The screen switches to state 27 first; init runs later, when the handler reaches the
		// posted runnable.
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(27);
		CricketGameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				MultiplayerHandler.getInstance().init();
			}
		});
	}

	/**
	 * Google or Facebook sign-in, which brings the player's name and picture. However the dialog
	 * closes, the screen takes input again.
	 */
	private void showSignInDialog() {
		// Blocks input at once on the calling thread, before the posted runnable has built the
		// dialog.
		state = DIALOG_STATE;
		CricketGameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				ShowMessageDialogs dialog = new ShowMessageDialogs(CricketGameActivity.getInstance());
				// Fires however the dialog closes, whether through its buttons, back or an outside
				// tap, so input always comes back.
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						setState(NORMAL_MENU);
					}
				});
				dialog.show();
			}
		});
	}

	/**
	 * Asks for a name of at most MAX_NAME_LENGTH characters; a blank entry keeps the old name. The
	 * room name of a friends match enters that mode and goes on as play does.
	 */
	private void showNameDialog(final boolean roomName) {
		state = DIALOG_STATE;
		CricketGameActivity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				TextView label = new TextView(CricketGameActivity.getInstance());
				label.setText(roomName ? StringConstant.PLAY_WITH_FRIENDS : StringConstant.Please_enter_your_name);
				final EditText nameField = new EditText(CricketGameActivity.getInstance());
				nameField.setSingleLine();
				// Starts from the current room name or player name; select-all on focus lets the
				// first keystroke replace it.
				nameField.setText(roomName ? MultiplayerHandler.getInstance().getFriendsRoomName() : PlayerProfileConstant.playerName);
				nameField.setSelectAllOnFocus(true);
				// The filter cuts both typed and pasted text to nine characters.
				nameField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_NAME_LENGTH) });

				LinearLayout layout = new LinearLayout(CricketGameActivity.getInstance());
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.addView(label);
				layout.addView(nameField);

				AlertDialog dialog = new AlertDialog.Builder(CricketGameActivity.getInstance()).setView(layout)
						.setPositiveButton(StringConstant.OK, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface d, int which) {
								// Trimmed, so an entry of only spaces is empty and changes
								// nothing; an empty room name does not start a match either.
								String name = nameField.getText().toString().trim();
								if (name.length() > 0 && roomName) {
									MultiplayerHandler.isPlayWithFirend = true;
									MultiplayerHandler.isAtuallyInPlayWithFriends = true;
									MultiplayerHandler.getInstance().setFriendsRoomName(name);
									// Runs on the dialog's thread; if the connection or coin check
									// fails here, the friends flags set above stay set.
									onPlayPressed();
								} else if (name.length() > 0) {
									PlayerProfileConstant.playerName = name;
									PlayerProfileConstant.saveProfileData();
								}
							}
						}).setNegativeButton(StringConstant.CANCEL, null).create();
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						setState(NORMAL_MENU);
					}
				});
				dialog.show();
			}
		});
	}

	@Override
	public void OnBackPressed() {
		// Back is ignored while a dialog is open; otherwise it goes to canvas state 2.
		if (state != NORMAL_MENU) {
			return;
		}
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
	}

	@Override
	public void load() {
		// The back button is placed first, so it exists even if loading the container throws.
		loadButtons();
		try {
			// Slot 0 holds the font for the layout's text controls while it loads; the resource
			// set is cleared once loading is done.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			// The layout is authored at 1280 by 800 and scaled to the real screen size.
			MenuHandler.getInstance().setPlayerProfileMenuContainer(Util.loadContainer(GTantra.getFileByteData("/playerProfile.menuex", CricketGameActivity.getInstance()),
					1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();
		Util.reallignContainer(MenuHandler.getInstance().getPlayerProfileMenuContainer());
	}

	@Override
	public void unload() {
		// Drops the container and the cached picture, so the next getPicture scales afresh.
		MenuHandler.getInstance().setPlayerProfileMenuContainer(null);
		scaledPic = null;
		scaledPicSource = null;
	}

	/**
	 * Shows the record as it is now. A player without a flag gets the default country, which the
	 * online match plays as.
	 */
	@Override
	public void reset() {
		// Leaves no dialog state or press over from the last visit.
		state = NORMAL_MENU;
		pressedId = -1;
		if (PlayerProfileConstant.flagID == -1) {
			PlayerProfileConstant.flagID = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
			PlayerProfileConstant.saveProfileData();
		}

		// The numbers passed with the texts are palette indexes of the font, used for both normal
		// and selected drawing.
		setText(TITLE_ID, "MULTIPLAYER", 31);
		String[] labels = { "TROPHIES", "WINS", "MATCHES", "HIGH SCORE" };
		// Same order as labels, so entry i of each goes to the same row.
		int[] values = { PlayerProfileConstant.TROPHIES.getValue(), PlayerProfileConstant.TOTAL_WINS, PlayerProfileConstant.TOTAL_MATCHES,
				PlayerProfileConstant.MAX_SCORE };
		for (int i = 0; i < labels.length; i++) {
			// Row i uses label id 6 + 2i and value id 7 + 2i, e.g. MATCHES (i = 2) goes to id 10
			// and its count to id 11.
			setText(TROPHIES_LABEL_ID + (i << 1), labels[i], 36);
			setText(TROPHIES_LABEL_ID + (i << 1) + 1, "" + values[i], 9);
		}
		// Realigned after the texts change, since new text can change control widths.
		Util.reallignContainer(MenuHandler.getInstance().getPlayerProfileMenuContainer());
	}

	private void setText(int id, String text, int pallate) {
		// The cast needs the control with this id to be a TextControl in the layout.
		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getPlayerProfileMenuContainer(), id);
		// Both palettes get the same value, so a selected text looks the same as a normal one.
		textControl.setPallate(pallate);
		textControl.setSelectionPallate(pallate);
		textControl.setText(text);
	}

	@Override
	public void paintCustomControl(Canvas g, int id, int identifier, int x, int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
		boolean isPressed = pressedId == id;
		switch (identifier) {
		case FLAG_IDENTIFIER:
			GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), x, y, 0, paintObject);
			break;
		case PLAY_BUTTON_IDENTIFIER:
			if (isPressed) {
				g.save();
				// Grows the pressed button by 10% about its centre, e.g. a 200-wide button at x
				// 100 scales about x 200.
				g.scale(1.1f, 1.1f, x + (prefferedWidth >> 1), y + (prefferedHeight >> 1));
			}
			if (id == FRIENDS_BUTTON_ID) {
				// Its longer text wraps inside the button.
				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, 0xFF077300, 0xFF04B203, g, paintObject);
				Constants.ARIAL_B.setColor(13);
				// Drawn inside a margin of offset on each side, so the wrapped text keeps clear of
				// the border.
				Constants.ARIAL_B.drawPage(g, StringConstant.PLAY_WITH_FRIENDS, x + offset, y, prefferedWidth - (offset << 1), prefferedHeight, 272, paintObject);
			} else {
				GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 13, x, y, prefferedWidth, prefferedHeight, offset, 0xFF077300, 0xFF04B203, g,
						paintObject);
			}
			if (isPressed) {
				g.restore();
			}
			break;
		case NAME_IDENTIFIER:
			// Swaps the box image while the name box is pressed.
			GraphicsUtil.drawBitmap(g, isPressed ? Constants.EDIT_NAME_P_IMG.getImage() : Constants.EDIT_NAME_BG_IMG.getImage(), x, y, 0, paintObject);
			Constants.ARIAL_B.setColor(9);
			// The name is laid out in the size of the box image, not in the control's preferred
			// size.
			Constants.ARIAL_B.drawPage(g, PlayerProfileConstant.playerName, x, y, Constants.EDIT_NAME_BG_IMG.getWidth(), Constants.EDIT_NAME_BG_IMG.getHeight(), 272,
					paintObject);
			break;
		case PICTURE_IDENTIFIER:
			// The picture is scaled to the control's preferred size and the frame drawn over it at
			// the same corner.
			GraphicsUtil.drawBitmap(g, getPicture(prefferedWidth, prefferedHeight), x, y, 0, paintObject);
			GraphicsUtil.drawBitmap(g, Constants.PROFILE_FRAME_IMG.getImage(), x, y, 0, paintObject);
			// The edit badge sits on the bottom-right corner of the frame.
			GraphicsUtil.drawBitmap(g, Constants.EDIT_PROFILE_IMG.getImage(), x + prefferedWidth - Constants.EDIT_PROFILE_IMG.getWidth(),
					y + prefferedHeight - Constants.EDIT_PROFILE_IMG.getHeight(), 0, paintObject);
			break;
		default:
			break;
		}
	}

	/**
	 * The downloaded picture scaled to the frame, rescaled only when a new picture arrives; the
	 * default picture until one does.
	 */
	private Bitmap getPicture(int width, int height) {
		if (PlayerProfileConstant.profilePic == null) {
			return Constants.PROFILE_DEFAULT_IMG.getImage();
		}
		// Compared by reference: only a new bitmap object triggers a rescale, and a change of size
		// alone does not.
		if (scaledPicSource != PlayerProfileConstant.profilePic) {
			scaledPicSource = PlayerProfileConstant.profilePic;
			scaledPic = GraphicsUtil.scaleBitmap(scaledPicSource, width, height);
		}
		return scaledPic;
	}

	private void loadButtons() {
		// Paddings are scaled to the screen like the rest of the layout.
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		int w = Constants.BUTTON_BG.getWidth();
		int h = Constants.BUTTON_BG.getHeight();
		// Sits at the bottom-left, e.g. screen height 800, button height 100 and padding 5 give y
		// 695.
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonXPadding, Constants.SCREEN_HEIGHT - (h + buttonYPadding), w, h);
	}
}

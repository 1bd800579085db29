/*
 * Shows a sign-in dialog that offers Google and Facebook login plus a close button. The Activity
 * constructor inflates the layout, connects all three buttons to onClick and prepares a
 * GoogleSignInClient. Each click first returns PlayerProfileScreen to NORMAL_MENU and dismisses
 * the dialog, then starts the chosen login flow, whose result comes back to the Activity and not
 * to this dialog.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.R;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;

import java.util.Arrays;

public class ShowMessageDialogs extends Dialog implements
	View.OnClickListener{
	Activity activity=null;
	ImageView nobtn;
	ImageView yesbtn;
	/**
	 * Request code under which the Google sign-in result is delivered to the activity's
	 * onActivityResult.
	 */
	private static final int RC_SIGN_IN = 10011;
	private GoogleSignInClient mGoogleSignInClient;
	SignInButton signB;
	ImageView facebookButton;


    private static final int PROFILE_PIC_SIZE = 400;
    ImageView okbtn=null;

    ImageView MessageBox=null;
	/**
	 * This constructor only passes its arguments to Dialog; it inflates no layout, sets no
	 * listeners and stores no activity.
	 */
	public ShowMessageDialogs(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	public ShowMessageDialogs(Activity context) {
		super(context, R.style.Theme_MyTheme);
			activity=context;
			setContentView(R.layout.custom);
			
			RelativeLayout layout = (RelativeLayout)findViewById(R.id.relative);
			// The layout's minimum size is 80% of the screen in each direction, for example 1024 x
			// 576 on a 1280 x 720 screen, and its background is black with alpha 0xCC.
			int wd = (Constants.SCREEN_WIDTH * 80) / 100; 
	        int ht = (Constants.SCREEN_HEIGHT * 80) / 100; 
	        layout.setMinimumWidth(wd);
	        layout.setMinimumHeight(ht);
	        layout.setBackgroundColor(0xCC000000);


			signB = findViewById(R.id.btn_sign_in);
			signB.setOnClickListener(this);
			facebookButton = findViewById(R.id.facebook_OK);
			facebookButton.setOnClickListener(this);
			cancel = findViewById(R.id.cancle);
			cancel.setImageResource(R.drawable.close);
			cancel.setOnClickListener(this);
		    try {
		    	GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.build();
			// Build a GoogleSignInClient with the options specified by gso.
			mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
			} catch (Exception e) {
				System.out.println("ShowMessageDialog: "+e.getMessage());
				e.printStackTrace();
			}
			
			
	}

    public void dismissDiglog(){
    	dismiss();
    }
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		if (id == R.id.btn_sign_in) {
			
			   // The dialog is dismissed before the sign-in intent starts, so the sign-in screen
			   // appears over the game and not over this dialog.
			   PlayerProfileScreen.getInstance().setState(PlayerProfileScreen.NORMAL_MENU);
			   dismiss();
               signInWithGplus();
			
		} else if (id == R.id.cancle) {
			PlayerProfileScreen.getInstance().setState(PlayerProfileScreen.NORMAL_MENU);
			dismiss();
		} else if (id == R.id.facebook_OK) {
			PlayerProfileScreen.getInstance().setState(PlayerProfileScreen.NORMAL_MENU);
		 	SoundManager.getInstance().playSound(17);
			dismiss();
			  // Facebook login is forced through a web view and asks for the public profile and
			  // friend-list read permissions, against CricketGameActivity's instance, which
			  // receives the result.
			  LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY);
              LoginManager.getInstance().logInWithReadPermissions(CricketGameActivity.getInstance(),Arrays.asList("public_profile", "user_friends",
                      "read_custom_friendlists"));
		}
	}
	
	  private void signInWithGplus() {
		  Intent signInIntent = mGoogleSignInClient.getSignInIntent();
		  // startActivityForResult with RC_SIGN_IN sends the chosen account back to the activity,
		  // because this dialog has already been dismissed.
		  activity.startActivityForResult(signInIntent, RC_SIGN_IN);
		}
	  private static final String TAG = "MainActivity";
	ImageView cancel;
	 @Override
	    protected void onStart() {
	        super.onStart();
	    }
	
}

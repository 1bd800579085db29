/*
 * Fetches one profile image over HTTP on a background thread and stores the decoded Bitmap in
 * PlayerProfileConstant. Whether it is stored as the opponent's picture or the player's own
 * depends on a flag set before execution. Only the first string passed to execute is used as the
 * URL.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.garlevel.multiplyer.PlayerProfileConstant;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProfileImageDownloader extends AsyncTask<String, Void, Bitmap> {
	boolean isOpponentPic = false;
	Context context;

	public ProfileImageDownloader(Context context) {
		this.context = context;
	}

	public void setOpponentPic(boolean isOpponentPic) {
		this.isOpponentPic = isOpponentPic;
	}


	@Override
	protected void onPostExecute(Bitmap result) {

		// A failed download or an image that cannot be decoded yields null, which leaves any
		// picture stored earlier untouched.
		if (result == null) {
			return;
		}
		if (isOpponentPic) {
			PlayerProfileConstant.opponentPic = result;
		} else {
			PlayerProfileConstant.profilePic = result;
		}


	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	private Bitmap downloadBitmap(String url) {
		System.out.println("ProfileImageDownloader Url: " + url);
		System.out.println("ProfileImageDownloader isOpponentPic: " + isOpponentPic);
		HttpURLConnection urlConnection = null;
		try {
			URL uri = new URL(url);
			urlConnection = (HttpURLConnection) uri.openConnection();
			int statusCode = urlConnection.getResponseCode();
			// Any status other than 200 returns null without reading the body.
			if (statusCode != HttpURLConnection.HTTP_OK) {
				return null;
			}

			InputStream inputStream = urlConnection.getInputStream();
			if (inputStream != null) {
				// decodeStream returns null when the bytes are not an image, and onPostExecute
				// then ignores that result.
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
				return bitmap;
			}
		} catch (Exception e) {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return null;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return downloadBitmap(params[0]);
	}

	public void googleAccess() {

	}
}

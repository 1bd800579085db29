/*
 * Reuses the download work of ProfileImageDownloader and overrides only the final step, so the
 * fetched bitmap goes to the ImageDownload given at construction.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;

import com.garlevel.worldofcricket.ui.playerprofile.ProfileImageDownloader;

/**
 * Fetches one image URL off the UI thread, as ProfileImageDownloader does, and hands the picture
 * to its ImageDownload target instead of the profile.
 */
public class LoadImageTask extends ProfileImageDownloader {

    private ImageDownload target;

    public LoadImageTask(ImageDownload target) {
        // Passes null to the parent because the result leaves through the overridden onPostExecute
        // instead.
        super(null);
        this.target = target;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // The target gets null too when the fetch failed, so it must handle that case.
        target.imageDownloadComplete(result);
    }
}

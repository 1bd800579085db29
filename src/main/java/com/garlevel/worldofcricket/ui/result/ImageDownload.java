/*
 * Callback through which a finished image download hands its bitmap to the screen waiting for it.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;

/**
 * Receives the picture that a LoadImageTask fetched (null when the download failed).
 */
public interface ImageDownload {

    void imageDownloadComplete(Bitmap bitmap);
}

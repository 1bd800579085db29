/*
 * Holds one image file name and its decoded Bitmap. loadImage decodes once and keeps the result
 * until clear or a new name drops it. open walks the lookup order, and a failure anywhere along it
 * ends in the 1x1 placeholder, so a missing file does not leave getImage null after loadImage.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.garlevel.worldofcricket.severfilesdownloader.OnlineZipAndUnzipUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image file of the game, decoded on loadImage and dropped on clear. It is read from the assets
 * (the screen class folder of Resources first, then the plain name), else from the downloaded
 * stadium files. A missing file is logged and leaves an empty 1x1 image.
 */
public class ImageLoadInfo {

    private static final String TAG = "ImageLoadInfo";

    private String fileName;
    private final byte type;
    private Bitmap image;

    public ImageLoadInfo(String fileName, byte type) {
        this.fileName = fileName;
        this.type = type;
    }

    public void loadImage() {
        // Already decoded: repeated calls cost nothing until clear drops the bitmap.
        if (image != null) {
            return;
        }
        try {
            InputStream in = open();
            try {
                image = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "image " + fileName + " (type " + type + ") not found");
            // The placeholder makes getWidth and getHeight report 1 rather than 0, which is how a
            // missing image that was loaded differs from one never loaded.
            image = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
    }

    private InputStream open() throws IOException {
        CricketGameActivity context = CricketGameActivity.getInstance();
        // Asset order: the screen class folder comes first, for example hres/name, then the same
        // name at the asset root.
        String[] names = {Resources.getResDirectory() + "/" + fileName, fileName};
        for (String name : names) {
            try {
                return context.getAssets().open(name);
            } catch (IOException e) {
                // try the next place
            }
        }
        File file = new File(OnlineZipAndUnzipUtil.getExternalPath(), fileName);
        // With no downloaded copy, the app's private files are tried next; if that file is missing
        // too, FileInputStream throws and loadImage uses the placeholder.
        if (!file.isFile()) {
            file = context.getFileStreamPath(fileName);
        }
        return new FileInputStream(file);
    }

    public Bitmap getImage() {
        return image;
    }

    public int getWidth() {
        return image == null ? 0 : image.getWidth();
    }

    public int getHeight() {
        return image == null ? 0 : image.getHeight();
    }

    public void clear() {
        image = null;
    }

    /** Names another file; the image loaded for the old name is dropped. */
    public void setImageName(String fileName) {
        if (!fileName.equals(this.fileName)) {
            this.fileName = fileName;
            clear();
        }
    }
}

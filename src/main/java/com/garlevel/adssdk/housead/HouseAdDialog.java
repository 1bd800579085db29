/*
 * Full-screen dialog that owns one HouseAd. The constructor starts the ad's load, the dismiss
 * listener clears and reloads it, and onStart builds a new ImageView from its bitmap each time the
 * dialog shows. Touches are mapped from view coordinates to image coordinates and checked against
 * the ad's event areas in list order.
 */
package com.garlevel.adssdk.housead;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.Rectangle;
import com.garlevel.worldofcricket.accessories.Util;

/**
 * Shows the house ad full-screen. The ad starts loading when the dialog is made and loads again
 * (the next in turn) each time the dialog closes. A tap on one of the ad's areas opens the link
 * the area names, if it is one, and closes the ad; back closes it too.
 */
public class HouseAdDialog extends Dialog {

    private final HouseAd houseAd = new HouseAd();

    public HouseAdDialog(AppOnAdActivity activity) {
        // The translucent, title-less full-screen theme lets the ad cover the screen while the
        // space around a smaller image stays see-through.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        houseAd.loadAd();
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismiss, whether from a tap in onTap or from back, so each showing
                // is followed by a fresh load.
                houseAd.clearData();
                houseAd.loadAd();
            }
        });
    }

    public HouseAd getHouseAd() {
        return houseAd;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Bitmap image = houseAd.getLoadedImage();
        if (houseAd.getAdType() == HouseAd.GIF_TYPE) {
            // Rewinds the GIF stream so each show decodes from its start, even after an earlier
            // decode read it through; only the first frame becomes the still Bitmap.
            houseAd.getGifData().reset();
            image = BitmapFactory.decodeStream(houseAd.getGifData());
        }
        final ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageBitmap(image);
        // With no image loaded the size is 0, so the offset below becomes half the view size.
        final int imageW = image == null ? 0 : image.getWidth();
        final int imageH = image == null ? 0 : image.getHeight();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // CENTER draws the image unscaled in the middle, so subtracting half the spare
                    // space converts view to image coordinates. In a 1080 x 1920 view with a 600 x
                    // 1000 image the offsets are 240 and 460, so a tap at (540, 960) lands at
                    // (300, 500).
                    onTap((int) event.getX() - ((v.getWidth() - imageW) >> 1), (int) event.getY() - ((v.getHeight() - imageH) >> 1));
                }
                // Returning true for every action, ACTION_DOWN included, keeps the gesture coming
                // to this view through ACTION_UP.
                return true;
            }
        });
        setContentView(view);
    }

    /** (x, y) on the ad image. */
    private void onTap(int x, int y) {
        // A tap that falls outside every area leaves the dialog open.
        for (HouseAdEvent event : houseAd.getHouseAdEvents()) {
            Rectangle r = event.getRect();
            // The first listed area that Util.isInRect accepts wins; any later area that overlaps
            // it is never checked.
            if (Util.isInRect(r.getX(), r.getY(), r.getW(), r.getH(), x, y)) {
                Uri link = Uri.parse(event.getEvent());
                // An event string with no scheme, such as plain text, opens nothing but still
                // closes the ad.
                if (link.getScheme() != null) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, link));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Dismissing fires the listener set in the constructor, which clears this ad and
                // loads the next one.
                dismiss();
                return;
            }
        }
    }
}

/*
 * Creates the activity so the game has its context, then runs the loader's background step
 * directly on the test thread, which makes the load synchronous. It then checks the single image
 * ad built from the assets.
 */
package com.garlevel.adssdk.housead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** With no ad server, the house ad comes from the package's xml, adinfo.xml and its image in the assets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseAdAssetsTest {

    @Test
    public void loadsTheOneAdFromTheAssets() {
        Robolectric.buildActivity(WorldOfCricketActivity.class).create();
        HouseAd ad = new HouseAd();
        // AdLoader is an inner class, so it is created on the HouseAd it fills.
        ad.new AdLoader().doInBackground();

        assertTrue(ad.actualAdLoaded());
        assertEquals(HouseAd.IMAGE_TYPE, ad.getAdType());
        assertNotNull(ad.getLoadedImage());
        assertFalse(ad.isAdOver());
        // The ad starts from 1 and holds exactly one event.
        assertEquals(1, ad.getStartFrom());
        assertEquals(1, ad.getHouseAdEvents().size());
        // the tap area covers the whole image, scaled with it
        HouseAdEvent event = ad.getHouseAdEvents().get(0);
        assertEquals(ad.getLoadedImage().getWidth(), event.getRect().getW());
        assertEquals(ad.getLoadedImage().getHeight(), event.getRect().getH());
    }
}

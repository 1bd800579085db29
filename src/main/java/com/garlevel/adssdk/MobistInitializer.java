/*
 * Initializes the MobVista SDK once through a lazily created singleton. initMobista builds the SDK
 * configuration from the app id and key, then hands it the activity from AppOnAdActivity, so that
 * activity must exist when initMobista is called.
 */
package com.garlevel.adssdk;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.Map;

public class MobistInitializer {

    private static MobistInitializer instance;

    String mobvi_appId = "YOUR_MOBVISTA_APP_ID";
    String mobvi_appkey = "YOUR_MOBVISTA_APP_KEY";

    public static MobistInitializer getInstance() {
        if (instance == null) {
            instance = new MobistInitializer();
        }
        return instance;
    }

    public void initMobista() {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, String> map = sdk.getMVConfigurationMap(mobvi_appId, mobvi_appkey);
        sdk.init(map, AppOnAdActivity.getAdsActivity());
    }
}

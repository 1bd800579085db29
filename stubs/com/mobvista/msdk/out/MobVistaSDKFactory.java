package com.mobvista.msdk.out;

import com.mobvista.msdk.MobVistaSDK;

/**
 * Stand-in for the MobVista ads SDK's factory.
 */
public final class MobVistaSDKFactory {

    private static final MobVistaSDK SDK = new MobVistaSDK();

    private MobVistaSDKFactory() {
    }

    public static MobVistaSDK getMobVistaSDK() {
        return SDK;
    }
}

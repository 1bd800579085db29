package com.android.vending.billing;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Store's in-app billing. There is no store here: it knows no prices, and
 * every purchase ends unpaid unless a test sets testPays.
 */
public final class InAppBilling {

    /** Set only by tests, to make purchases end paid. */
    public static boolean testPays = false;

    /** Told how a purchase ended. */
    public interface PurchaseListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    private InAppBilling() {
    }

    /** The store prices of skus, by sku; empty, as there is no store. */
    public static Map<String, String> querySkuPrices(List<String> skus) {
        return new HashMap<String, String>();
    }

    public static void purchase(Activity activity, String sku, PurchaseListener listener) {
        if (!testPays) {
            System.out.println("InAppBilling: purchase of " + sku + " refused (not paid)");
        }
        listener.onPurchaseFinished(sku, testPays);
    }
}

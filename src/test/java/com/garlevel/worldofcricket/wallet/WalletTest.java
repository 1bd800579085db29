/*
 * Checks that Wallet starts at DEFAULT_COINS and stops at 0 on a deduction larger than the
 * balance. It also checks that after storage is set up again and the wallet reset, loadRMS reads
 * back the 800 that was added.
 */
package com.garlevel.worldofcricket.wallet;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 63: the coin wallet never goes below 0 and keeps every change in storage at once, so the
 * balance read back after a restart is the one spent or earned.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void balanceNeverGoesNegativeAndOutlivesARestart() {
        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        Wallet wallet = Wallet.getInstance();
        wallet.loadRMS();
        assertEquals(Wallet.DEFAULT_COINS, wallet.getTotalCoins());

        // From DEFAULT_COINS this deduction would give -50, and the wallet must floor it at 0.
        wallet.deductCoins(Wallet.DEFAULT_COINS + 50);
        assertEquals(0, wallet.getTotalCoins());
        wallet.addCoins(800);

        GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), true);
        wallet.reset();
        wallet.loadRMS();
        assertEquals(800, wallet.getTotalCoins());
    }
}

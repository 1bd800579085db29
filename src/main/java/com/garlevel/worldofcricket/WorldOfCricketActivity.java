/*
 * The concrete game Activity on top of CricketGameActivity. onCreate reads the stored premium flag
 * and the store prices, builds the draw view and starts GlobalTimer, whose success callback checks
 * the daily reward and starts the sale pack. doPurchase runs a store purchase, and grant applies a
 * paid pack to the wallet, the players and the flags, keeping each flag in GlobalStorage.
 * onRewardedVideoWatched pays out whichever screen flagged a pending video reward, and
 * reduceTheTroffies takes a stored trophy penalty.
 */
package com.garlevel.worldofcricket;

import android.os.Bundle;

import com.android.vending.billing.InAppBilling;
import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.RemindersAlerts;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.timerrewards.GlobalTimer;
import com.garlevel.timerrewards.GlobalTimerListener;
import com.garlevel.worldofcricket.accessories.CricketDrawView;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.rewards.RewardCallBack;
import com.garlevel.worldofcricket.rewards.RewardEngine;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamProPopUp;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.Arrays;
import java.util.Map;

/**
 * The game's Activity, started from the launcher. It starts the game's view and its reminders,
 * daily bonus and limited-time offer, sells the store's packs and grants what a rewarded video
 * earned.
 */
public class WorldOfCricketActivity extends CricketGameActivity implements RewardCallBack {

    /** The store's product ids, by pack id (6 is not sold). */
    private static final String[] SKU_NAMES = {"coin_pack_1", "coin_pack_2", "coin_pack_3", "coin_pack_4",
            "combo_pack", "remove_ads", "", "all_players_pro"};

    /** Coins of packs 0 to 4. */
    private static final int[] PACK_COINS = {InAppPurchaseMenu.COIN_PACK_1_COINS, InAppPurchaseMenu.COIN_PACK_2_COINS,
            InAppPurchaseMenu.COIN_PACK_3_COINS, InAppPurchaseMenu.COIN_PACK_4_COINS, InAppPurchaseMenu.COMBO_PACK_COINS};

    /**
     * Storage key of the ads-removed flag, read in onCreate and written by grant.
     */
    private static final String PREMIUM_KEY = "premiumVesion";

    /** The pack that makes every player of every team pro (pack 7) is bought. */
    public static boolean ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = false;

    /**
     * Filled once in onCreate from the store query for every entry of SKU_NAMES.
     */
    private Map<String, String> skuPrices;

    public static WorldOfCricketActivity getInstance() {
        return (WorldOfCricketActivity) CricketGameActivity.getInstance();
    }

    public static boolean isAllTeamPlayerProPackPurchased() {
        return ALL_TEAM_PLAYER_PRO_PACK_PURCHASED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first: it sets up GlobalStorage, the handler and the instance
        // that the code below relies on.
        super.onCreate(savedInstanceState);
        Object premium = GlobalStorage.getInstance().getValue(PREMIUM_KEY);
        // A missing value reads as false, so ads stay on until a purchase has been stored.
        premiumVesion = premium != null && (Boolean) premium;
        skuPrices = InAppBilling.querySkuPrices(Arrays.asList(SKU_NAMES));
        SoundManager.getInstance().initAllSounds(this);
        // The view must exist before onResume, where the base starts its thread and notifies its
        // canvas.
        drawView = new CricketDrawView(this, null);
        setContentView(drawView);
        RemindersAlerts.resetAlarm(true, this, null);
        // The listener is set before prepareTimer, so it is in place when the timer reports; this
        // Activity serves as both the context and the RewardCallBack of checkReward.
        GlobalTimer.getGlobalTimerInst().setTimerListener(new GlobalTimerListener() {
            @Override
            public void timerAvailable() {
                new RewardEngine().checkReward(WorldOfCricketActivity.this, WorldOfCricketActivity.this, true);
                AllTeamProPopUp.getInstance().startSalePack();
            }

            @Override
            public void timerError() {
            }
        });
        GlobalTimer.getGlobalTimerInst().prepareTimer();
    }

    @Override
    protected void onResume() {
        // The base resumes the game thread and the ads before the multiplayer handler is told.
        super.onResume();
        MultiplayerHandler.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // The base stops the game thread and detaches the ads before the multiplayer handler
        // pauses.
        super.onPause();
        MultiplayerHandler.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            SoundManager.getInstance().destroySound();
        } catch (NullPointerException e) {
            // closed before the sounds were loaded
        }
        super.onDestroy();
    }

    /** The store prices by product id; empty when the store gives none. */
    public Map<String, String> getSkuPrices() {
        return skuPrices;
    }

    public String getSKUName(int packId) {
        // Ids outside 0 to 7 throw ArrayIndexOutOfBoundsException.
        return SKU_NAMES[packId];
    }

    public void closeGame() {
        finish();
    }

    @Override
    public void doPurchase(final int packId) {
        // packId is final so the callback can grant it; nothing is granted unless paid is true.
        InAppBilling.purchase(this, getSKUName(packId), new InAppBilling.PurchaseListener() {
            @Override
            public void onPurchaseFinished(String sku, boolean paid) {
                if (paid) {
                    grant(packId);
                }
            }
        });
    }

    /**
     * Packs 0 to 3 are coins; 4 (the combo) is coins, every player pro and no ads; 5 removes the
     * ads; 7 makes every player pro.
     */
    private void grant(int packId) {
        // Packs 0 to 4 index PACK_COINS directly: pack 2 adds COIN_PACK_3_COINS, and the combo
        // pack 4 adds COMBO_PACK_COINS as well as going through the branches below.
        if (packId <= 4) {
            Wallet.getInstance().addCoins(PACK_COINS[packId]);
        }
        if (packId == 4 || packId == 7) {
            makeAllPlayersPro();
        }
        // Each flag is set both in its static field, read during this run, and in GlobalStorage so
        // it outlasts a restart; onCreate reads back the premium one.
        if (packId == 4) {
            comboPack_purchased = true;
            GlobalStorage.getInstance().addValue("comboPack_purchased", true);
        }
        // Pack 5 reaches only this branch and the analytics call below.
        if (packId == 4 || packId == 5) {
            premiumVesion = true;
            GlobalStorage.getInstance().addValue(PREMIUM_KEY, true);
            InAppPurchaseMenu.getInstance().onRemoveAds(packId);
        }
        if (packId == 4 || packId == 7) {
            ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = true;
            GlobalStorage.getInstance().addValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED", true);
            AllTeamProPopUp.getInstance().setShowPurchasePopup(false);
        }
        // Logged for every pack id, including one that matched no branch.
        CustomAnalytics.PurchaseMade(packId);
    }

    /** Every player of every team gets the pro strengths (as UpgradeMenu.makePlayerPro gives one). */
    private static void makeAllPlayersPro() {
        // Teams from 0 up to TOTAL_TEAMS are covered, and the players are saved once, after both
        // loops.
        for (int teamId = 0; teamId < PlayerManager.TOTAL_TEAMS; teamId++) {
            for (Player player : PlayerManager.getInst().getTeamList(teamId)) {
                player.setBatStrength(100);
                player.setBowlingStregth(100);
            }
        }
        PlayerManager.getInst().saveRms();
    }

    /** The first reward flag that is set names what the video earned. */
    @Override
    protected void onRewardedVideoWatched() {
        // The checks run in this order, so when several reasons are set only the first is paid;
        // the flags this method resets are reset together with their grant.
        if (FreeCoinsWatchVideo.freeCoinsVideoWatched) {
            FreeCoinsWatchVideo.freeCoinsVideoWatched = false;
            Wallet.getInstance().addCoins(Constants.WATCH_VIDEO_COINS);
        } else if (WatchVideoGetExtraBall.EXTRA_BALL_VIDEO) {
            WatchVideoGetExtraBall.EXTRA_BALL_VIDEO = false;
            WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool = true;
            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
        } else if (BatsmanOutPopupMenu.getInstance().isVideoRevieve()) {
            WorldOfCricketEngine.getInstance().revivePlayer(BatsmanOutPopupMenu.getInstance().getPlayer());
        } else if (UpgradeMenu.getInstance().isRewardVideoPressed()) {
            UpgradeMenu.getInstance().upgradePLayer();
            PlayerManager.getInst().saveRms();
        } else if (AdsConstants.REWARD_COINS > 0) {
            Wallet.getInstance().addCoins(AdsConstants.REWARD_COINS);
            AdsConstants.REWARD_COINS = 0;
        } else if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 25) {
            TournamentWinLooseMenu.getInstance().onVideoShown();
        } else if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3) {
            if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 42) {
                Multiplayer_WinLooseMenu.getInstance().onVideoShown();
            } else if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 41) {
                // The rematch flag is dropped before acting, so the popup's reward runs once.
                if (WinLooseMenu.getInstance().isShowingRematchPopup()) {
                    WinLooseMenu.getInstance().setShowingRematchPopup(false);
                    // A challenge's popup offers 3 extra balls to go on chasing; the others a replay.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                        WorldOfCricketEngine.getInstance().addExtraBallsTomatch();
                    } else {
                        WorldOfCricketEngine.getInstance().onRestart();
                    }
                } else {
                    WinLooseMenu.getInstance().onVideoShown();
                }
            }
        }
    }

    /** A multiplayer match left unfinished ("DEDUCTTROPHIES") costs the share a loss costs. */
    @Override
    public void reduceTheTroffies() {
        Object deduct = GlobalStorage.getInstance().getValue("DEDUCTTROPHIES");
        if (deduct != null && (Boolean) deduct) {
            // An integer percent of the current trophies: 250 trophies at 10 give 25, leaving 225,
            // while 5 trophies give 50 / 100 = 0 and nothing is taken.
            int penalty = PlayerProfileConstant.TROPHIES.getValue() * PlayerProfileConstant.TROPHIES_TRANTFER_PER / 100;
            if (penalty > 0) {
                PlayerProfileConstant.TROPHIES.addValue(-penalty);
            }
            // The total is stored as a string and the flag cleared even when nothing was taken, so
            // the penalty is charged once per unfinished match.
            GlobalStorage.getInstance().addValue("TROPHIES", "" + PlayerProfileConstant.TROPHIES.getValue());
            GlobalStorage.getInstance().addValue("DEDUCTTROPHIES", false);
        }
    }

    /** The daily bonus of this day is shown at the end of the start. */
    @Override
    public void showReward(int day) {
        DailyRewardsMenu.getInstance().setCurrentDay(day);
    }

    @Override
    public void nothingRetured() {
    }
}

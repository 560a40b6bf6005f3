/*
 * Wraps Unity Ads behind static helpers that each screen calls with its own Activity or Context.
 * Initialization has to come first, because the interstitial and reward helpers do nothing until
 * UnityAds reports that it is initialized. The rewarded-video placement ids are public so screens
 * can load them with their own listeners, as the spinner does.
 */
package com.obbetra.earningapp;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAdsManager {

    private static final String REWARD_ID = "Rewarded_Android";
    private static final String INTER_ID = "Interstitial_Android";
    private static final String BANNER_ID = "Banner_Android";
    private static final String GAME_ID = "YOUR_UNITY_GAME_ID";
    private static final boolean testMode = false;
    public static final String My_profile_name = GameConstants.UserAccount;
    ////// rewarded video placement ids
    public static final String SCRATCHID="Scratch_Video";
    public static final String SPINERID="Spinner_Video";
    public static final String WATCHID="Watch_Video";


    /**
     * Starts the SDK with the game id and the testMode flag; screens call this in onCreate, and
     * repeated calls are left to the SDK.
     */
    public static void intialized(Context context){

         UnityAds.initialize(context, GAME_ID, testMode);

    }


    public static void showBannerAd(RelativeLayout relativeLayout, Activity activity) {
        UnityBannerListener bannerListener = new UnityBannerListener();
        // A 320×50 banner is loaded and added to the given layout at once, so it is attached
        // before loading completes.
        BannerView bottomBanner = new BannerView(activity, BANNER_ID, new UnityBannerSize(320, 50));
        bottomBanner.setListener(bannerListener);
        bottomBanner.load();
        relativeLayout.addView(bottomBanner);
    }

    /**
     * Skips silently when the SDK is not initialized, so callers need no check of their own.
     */
    public static void showInterstitialAd(Activity activity) {
        if (UnityAds.isInitialized()) {
            UnityAds.show(activity, INTER_ID);
        }
    }

    public static void showRewardAd(Activity activity) {
        if (UnityAds.isInitialized()) {
            UnityAds.show(activity, REWARD_ID);
        }
    }

    /**
     * All callbacks are empty, so banner load failures and clicks are ignored.
     */
    private static class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
        }
    }
}

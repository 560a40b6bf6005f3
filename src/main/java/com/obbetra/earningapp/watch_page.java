/*
 * Runs the watch-video screen, limited by a video counter kept under GameConstants.videoID in the
 * shared profile preferences. Each tap on the video button requests a Unity rewarded ad and at
 * once lowers the counter, disabling the button when it reaches zero. The load callback shows the
 * ad, and a COMPLETED playback opens confirmDialog, whose Yes adds 0.1 to the stored UserPrice
 * balance and opens the dashboard. With no videos left, onCreate disables the button, shows a
 * claim message and requests an interstitial.
 */
package com.obbetra.earningapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class watch_page extends AppCompatActivity {
    Button btn_video;
    TextView txtwatch;
    public static final String My_profile_name= GameConstants.UserAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_page);
        btn_video=findViewById(R.id.btn_video);
        txtwatch=findViewById(R.id.txtwatch) ;


        // Called before any ad is loaded or shown from this screen, including the interstitial
        // just below.
        UnityAdsManager.intialized(this);
        SharedPreferences preferences=getSharedPreferences(My_profile_name,MODE_PRIVATE);
        // A missing entry defaults to 1, so a fresh profile allows one video.
        int watchvideo=preferences.getInt(GameConstants.videoID,1);
        if(watchvideo<=0){
            btn_video.setEnabled(false);
            txtwatch.setText("Please Claim Reward");
            UnityAdsManager.showInterstitialAd(this);


        }


        btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter below is lowered right after this load request, whether or not the
                // ad later loads or completes.
                DisplayRewardedAd();


                SharedPreferences.Editor editor=getSharedPreferences(My_profile_name,MODE_PRIVATE).edit();
                // Re-reads through the preferences object captured in onCreate; apply() updates it
                // in memory, so back-to-back taps each see the last decrement. Example: 1 becomes
                // 0 and the button is disabled.
                int videosleft=preferences.getInt(GameConstants.videoID,1)-1;
                editor.putInt(GameConstants.videoID,videosleft);
                editor.apply();
                if(videosleft<=0) btn_video.setEnabled(false);


            }
        });



    }

    /**
     * Credits the balance only, since the video counter was already lowered on the tap; FAQ opens
     * the FAQ page without crediting anything.
     */
    void confirmDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(watch_page.this);
        builder.setTitle("Scratch Reward   ");
        builder.setMessage("Do you aggree to accept 10 Score");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SharedPreferences preferences=getSharedPreferences(My_profile_name,MODE_PRIVATE);
                float userprice=preferences.getFloat(GameConstants.UserPrice,0);


                SharedPreferences.Editor editor=getSharedPreferences(My_profile_name,MODE_PRIVATE).edit();
                // The double sum is cast back to float, so 3.0f is stored as about 3.1f.
                editor.putFloat(GameConstants.UserPrice,(float) (userprice+0.1));
                editor.apply();
                Intent k=new Intent(watch_page.this,dashboard.class);
                startActivity(k);
            }
        });

        builder.setNegativeButton("FAQ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent p=new Intent(watch_page.this,faq_page.class);
                startActivity(p);
            }
        });

        builder.create().show();
    }

    /**
     * Its success callback shows the WATCHID placement with showListener; a load failure is only
     * logged, and the decrement made on the tap stays.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Show the ad after it loads.
            UnityAds.show(watch_page.this, UnityAdsManager.WATCHID, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Log the failure to load the ad.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    /**
     * Only completion is handled; show failures, starts and clicks do nothing.
     */
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // The ad has completed playback.
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
            // Any state other than COMPLETED grants nothing.
            if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                // The ad was completed, so give the reward to the user.
                Toast.makeText(watch_page.this, "Reward Video Complete", Toast.LENGTH_LONG).show();
                confirmDialog();
            } else {
                // The ad was skipped, so do not give the reward.
                Toast.makeText(watch_page.this, "Reward Video Not Complete", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Returns at once; the ad appears later through loadListener.
     */
    public void DisplayRewardedAd() {
        UnityAds.load(UnityAdsManager.WATCHID, loadListener);
    }
}

/*
 * Runs a scratch-card reward screen whose remaining-scratch count is kept under
 * GameConstants.scratch in the shared profile preferences. Revealing the card loads a Unity
 * rewarded ad; loadListener shows it once loaded, and showListener opens confirmDialog only when
 * playback reports COMPLETED. Accepting that dialog adds 0.1 to the stored UserPrice balance, uses
 * up one scratch and opens the dashboard. When the count is already zero or below, onCreate shows
 * a wait message and makes the window ignore touches, so the card cannot be scratched.
 */
package com.obbetra.earningapp;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cooltechworks.views.ScratchImageView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class scratch extends AppCompatActivity {
    FirebaseDatabase rootNode;
    DatabaseReference reference;
    TextView txt;
    /**
     * Name of the SharedPreferences file used by every read and write in this activity, so the
     * scratch count and balance share one profile store with the other screens.
     */
    public static final String My_profile_name= GameConstants.UserAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);

         txt = findViewById(R.id.txt);

        SharedPreferences currentreward=getSharedPreferences(My_profile_name,MODE_PRIVATE);
        // A missing entry defaults to 1, so a fresh profile gets one scratch; in this file the
        // count is lowered only by confirmDialog.
        int currentscratch=currentreward.getInt(GameConstants.scratch,1);
        if(currentscratch<=0){
            txt.setText("Please Wait For the Timer which is in Daily checkin ");
            // block touches on the window while no scratch is left
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }


        ScratchImageView revealImageView = findViewById(R.id.idScratchCardIv);
        // onRevealPercentChangedListener is left empty, so partial scratching has no effect; only
        // a full reveal starts the ad flow.
        revealImageView.setRevealListener(new ScratchImageView.IRevealListener() {
            @Override
            public void onRevealed(ScratchImageView iv) {
                // on reveal
                Toast.makeText(scratch.this,"Recieved Reward  ",Toast.LENGTH_SHORT).show();
                // Nothing is credited here; the reward is written only after the ad reports
                // completion and the user accepts the dialog.
                DisplayRewardedAd();

            }

            @Override
            public void onRevealPercentChangedListener(ScratchImageView siv, float percent) {
                // on image percent reveal

            }

        });


    }

    /**
     * Yes credits the reward and navigates away; FAQ only opens the FAQ page and leaves the
     * balance and count untouched.
     */
    void confirmDialog(){
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(scratch.this);
        alertDialog.setTitle("Scratch Reward   ");
        alertDialog.setMessage("Do you aggree to accept 10 Score");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                SharedPreferences currentuser=getSharedPreferences(My_profile_name,MODE_PRIVATE);
                String usernumber=currentuser.getString("usernumber","None");
                float currentprice=currentuser.getFloat(GameConstants.UserPrice,0);
                // Defaults to 0 here, not 1 as in onCreate, so with no stored entry the decrement
                // below writes -1.
                int scratch=currentuser.getInt(GameConstants.scratch,0);


                SharedPreferences.Editor pref =getSharedPreferences(My_profile_name,MODE_PRIVATE).edit();

                // The sum is computed as a double and cast back to float, so a balance of 2.0f is
                // stored as about 2.1f at float precision.
                pref.putFloat(GameConstants.UserPrice, (float)(currentprice+0.1));
                // Example: a stored count of 1 becomes 0, and the next onCreate takes the blocked
                // branch.
                pref.putInt(GameConstants.scratch,scratch-1);
                // apply() writes to disk in the background but updates the in-memory values at
                // once, so the dashboard opened next reads the new values.
                pref.apply();


                Intent intent=new Intent(scratch.this,dashboard.class);
                startActivity(intent);

            }
        });
        alertDialog.setNegativeButton("FAQ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent p=new Intent(scratch.this,faq_page.class);
                startActivity(p);
            }
        });
        alertDialog.create().show();
    }

    /**
     * The super call is skipped, so the default back handling that would finish this activity does
     * not run; an interstitial is requested and the dashboard is started on top instead.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        UnityAdsManager.showInterstitialAd(this);
        Intent i = new Intent(scratch.this, dashboard.class);
        startActivity(i);
    }

    /**
     * DisplayRewardedAd passes this to UnityAds.load; its success callback hands the scratch
     * placement to UnityAds.show with showListener.
     */
    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            // Show the ad after it loads.
            UnityAds.show(scratch.this, UnityAdsManager.SCRATCHID, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Log the failure to load the ad.
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    /**
     * Only onUnityAdsShowComplete acts; the failure, start and click callbacks are empty, so a
     * failed show grants nothing and shows no message.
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
            // Any state other than COMPLETED, such as a skip, takes the else branch and grants
            // nothing.
            if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                // The ad was completed, so give the reward to the user.
                Toast.makeText(scratch.this, "Reward Received ", Toast.LENGTH_LONG).show();
                confirmDialog();
            } else {
                // The ad was skipped, so do not give the reward.
                Toast.makeText(scratch.this, "Reward Video Not Complete", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Load and show are chained through loadListener, so this returns at once and the ad appears
     * later.
     */
    public void DisplayRewardedAd() {
        UnityAds.load(UnityAdsManager.SCRATCHID, loadListener);
    }
}

/*
 * Runs a spin-the-wheel reward: a random rotation is animated, the stopping angle is mapped to a
 * sector label, and then a rewarded Unity ad is loaded and shown. Only when the ad reports
 * COMPLETED does the confirmation dialog appear. Its OK button is what spends one spin and adds
 * 0.1 to the stored rupee balance. The spin count read on create decides whether the button starts
 * enabled. The loadListener and showListener fields chain the ad steps, so the load always comes
 * before the show.
 */
package com.obbetra.earningapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Random;

public class Spinner_Page extends AppCompatActivity {


    FirebaseDatabase rootNode;
    Button spinBtn;
    ImageView wheel;
    TextView resultTv;
    /**
     * degree is the target angle of the last spin; degreeOld is that angle reduced to one turn and
     * serves as the next animation's start, so the wheel does not jump.
     */
    private int degree = 0, degreeOld = 0;

    /**
     * Half the angular width of one sector in degrees; sector i spans from (2i+1) to (2i+3) times
     * this value.
     */
    private static final float HALF_SECTOR = 4.864865F;
    public static final String My_profile_name = GameConstants.UserAccount;
    /**
     * All 43 entries are "10", so every stopping angle yields the same label.
     */
    private static final String[] sectors = {"10","10","10","10","10","10","10","10","10","10",
                                            "10","10","10","10","10","10","10","10","10","10",
                                            "10","10","10","10","10","10","10","10","10","10",
                                            "10","10","10","10","10","10","10","10","10","10",
                                            "10","10","10"};

    private static final Random RANDOM = new Random();
   ///// UNITY ADS/////////

// Implementing the IUnityAdsLoadListener interface
   private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {

            UnityAds.show(Spinner_Page.this, UnityAdsManager.SPINERID, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
        }
    };

    // Implement the IUnityAdsShowListener interface
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {

        @Override
        public void onUnityAdsShowStart(String placementId) {
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
            // Only a completed view leads to the dialog; any other state shows a toast, and the
            // spin is not consumed.
            if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)){
                Toast.makeText(Spinner_Page.this, "Reward Video Complete", Toast.LENGTH_LONG).show();
                confirmDialog();
            } else {
                Toast.makeText(Spinner_Page.this, "Reward Video Not Complete", Toast.LENGTH_LONG).show();
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinner__page);
        ButterKnife.bind(this);
        resultTv=findViewById(R.id.resultTv);
        wheel=findViewById(R.id.wheel);
        spinBtn=findViewById(R.id.spinBtn);

        ////// Unity ADS /////////
        UnityAdsManager.intialized(this);
        ///// END  ///////
        SharedPreferences sharedPreferences=getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
        String usernumber=sharedPreferences.getString("usernumber","None");
        // The default of 0 means a profile that was never seeded starts with the button disabled.
        int getspin=sharedPreferences.getInt("spin",0);
        if(getspin<=0){
            spinBtn.setEnabled(false);
            resultTv.setText("Claim For Reward");


        }

        spinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot start another animation; nothing on this
                // screen enables it again.
                spinBtn.setEnabled(false);
                degreeOld = degree % 360;
                // Always two full turns plus 0–359 degrees; for example, nextInt returning 100
                // gives 820, which ends at 100 degrees.
                degree = RANDOM.nextInt(360) + 720;

                RotateAnimation rotateAnimation = new RotateAnimation(degreeOld, degree,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(3600);
                // Keeps the wheel at its final angle after the animation instead of snapping back.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());

                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        resultTv.setText("");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Turns the clockwise rotation into the angle under the pointer: for 820,
                        // 820 % 360 is 100 and 360 − 100 is 260, which getSector places in sector
                        // 26.
                        String sectorResult = getSector(360 - (degree % 360));
                        resultTv.setText(sectorResult + " Points");
                        DisplayRewardedAd();
                          }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
                wheel.startAnimation(rotateAnimation);
            }
        });
    }


    /**
     * Linear scan over the sectors for inputs from 1 to 360. Angles below HALF_SECTOR are moved up
     * one turn so they share the sector of angles just below 360; for example, 3 becomes 363,
     * which falls in sector 36 like 358 does. The loop stops at the first match or after the last
     * sector.
     */
    private String getSector(int degrees) {
        int i = 0;
        String text = null;
        if (degrees < HALF_SECTOR) degrees += 360;
        do {
            //Start point
            float start = HALF_SECTOR * (i * 2 + 1);
            //End point
            float end = HALF_SECTOR * (i * 2 + 3);
            if (degrees >= start && degrees < end) {
                text = sectors[i];
            }
            i++;
        } while (text == null && i < sectors.length);
        return text;
    }


    void confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Spinner");
        builder.setMessage("Award Recieved successfully if any issue or any suggestion contact US ");
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sharedPreferences=getSharedPreferences(My_profile_name,MODE_PRIVATE);
                        // Read at click time so the decrement uses the current count; when a key
                        // is missing, both spins and balance default to 1 here.
                        int giveCount=sharedPreferences.getInt("spin",1);
                        float userPrice=sharedPreferences.getFloat(GameConstants.UserPrice,1);
                        SharedPreferences.Editor editor=getSharedPreferences(My_profile_name,MODE_PRIVATE).edit();
                        editor.putInt("spin",giveCount-1);
                        // Adds 0.1 in double arithmetic and then narrows to float, so 112.9f
                        // becomes about 113.0f, and repeated additions may not land on exact
                        // tenths.
                        editor.putFloat(GameConstants.UserPrice,(float) (userPrice+0.1));
                        editor.apply();
                        Intent intent = new Intent(Spinner_Page.this,
                                dashboard.class);
                        startActivity(intent);
                    }
                });

        builder.setNegativeButton("FAQ",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Spinner_Page.this,
                                faq_page.class);
                        startActivity(intent);
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // Shows an interstitial if ads are initialized and opens a new dashboard without finishing
        // this screen.
        UnityAdsManager.showInterstitialAd(this);
        Intent i= new Intent(this,dashboard.class);
        startActivity(i);
    }

    public void DisplayRewardedAd(){

        // Only starts the load; the show happens in loadListener once the placement is ready.
        UnityAds.load(UnityAdsManager.SPINERID, loadListener);
   }
    }

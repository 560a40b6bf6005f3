/*
 * Runs a check-in flow. Tapping the day button starts a 40-second countdown that shows the seconds
 * left and keeps the button disabled, then re-enables it and asks the user to accept a reward.
 * Accepting adds three to each of the spin, scratch and video counters in the shared profile
 * preferences and opens the dashboard; the other dialog button opens the FAQ page. Each tap also
 * requests a banner ad into the bottom layout.
 */
package com.obbetra.earningapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.services.banners.BannerView;

public class daily_checkin extends AppCompatActivity {

    FirebaseDatabase rootNode;
    DatabaseReference reference;

    public static final String My_profile_name = GameConstants.UserAccount;
    TextView t1, t2,t3;
    Button day1;
    private final String TAG = daily_checkin.class.getSimpleName();

    BannerView bottomBanner;
    RelativeLayout bottomBannerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_checkin);
        day1 = findViewById(R.id.day1);
        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        bottomBannerView = findViewById(R.id.bottomBannerView);

        UnityAdsManager.intialized(daily_checkin.this);


        // The null check also covers the field being cleared in onBackPressed.
        day1.setOnClickListener(v -> {
            starttimer();
            if (bottomBannerView != null) UnityAdsManager.showBannerAd(bottomBannerView, daily_checkin.this);

        });

    }

    void starttimer() {
        // 40000 ms with a 1000 ms interval gives about forty ticks. Integer division truncates, so
        // 39500 ms left shows as 39.
        new CountDownTimer(40000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                t2.setText("seconds remaining: " + millisUntilFinished / 1000);
                day1.setEnabled(false);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                t2.setText("Reward Ready");
                day1.setEnabled(true);
                confirmDialog();
            }
        }.start();
    }


    void confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Build the alert dialog
        builder.setTitle("Reward  ");
        builder.setMessage("Do you aggree to Accept the Reward");
        // Add a positive button and its click listener on action button
        builder.setPositiveButton("Yes", (dialog, which) -> {

            //Spin
            SharedPreferences preferences = getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
            // Missing counters default to 1, so a first accepted reward stores 4 for each, and an
            // existing 5 becomes 8. These keys must match the ones the dashboard reads for the
            // totals to show there.
            int spin_value = preferences.getInt("spin", 1);
                         //Scratch
            int scratch_value = preferences.getInt(GameConstants.scratch, 1);
                         //Watch
            int watch_value = preferences.getInt(GameConstants.videoID, 1);


            SharedPreferences.Editor editor = preferences.edit();

            editor.putInt(GameConstants.scratch, scratch_value+3);
            editor.putInt("spin", spin_value+3);
            editor.putInt(GameConstants.videoID, watch_value+3);
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // dashboard started next already reads the new counts.
            editor.apply();


            Intent intent=new Intent(daily_checkin.this,dashboard.class);
            startActivity(intent);
        });
        builder.setNegativeButton("FAQ", (dialog, which) -> {
            Intent intent=new Intent(daily_checkin.this,faq_page.class);
            startActivity(intent);

        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Removes any banner views from the layout and drops both references before returning to
        // the dashboard.
        if (bottomBannerView != null) bottomBannerView.removeAllViews();
        bottomBannerView = null;
        bottomBanner = null;

        Intent intent=new Intent(this,dashboard.class);
        startActivity(intent);
    }
}

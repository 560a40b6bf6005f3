/*
 * Main hub screen. On creation it shows a one-second loading dialog, reads the profile fields,
 * reward counters and earned amount from the shared profile preferences, and displays them. Each
 * tile opens another screen, most of them after requesting an interstitial or rewarded ad through
 * UnityAdsManager. Other screens, such as the check-in page, write the counters, but they are read
 * only here in onCreate, so they refresh when a new dashboard is created. Pressing back shows a
 * quit dialog instead of leaving.
 */
package com.obbetra.earningapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class dashboard extends AppCompatActivity {

    //Values Of SharedPerfernece;
    public static final String My_profile_name = GameConstants.UserAccount;

    // Text View
    TextView name, phone, email, editprofile, spin, score, rs, scratchtxts, watchtxts, msgforall, specificmsg;


   //Linear Layout
    LinearLayout profile, checkin, withdraw, watch, spinner, challenge, scratch, step, alert, faq, referal, rating;


    //Progree Dailog
    ProgressDialog progressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        UnityAdsManager.intialized(dashboard.this);


        //Text View Alllotment;
        name = findViewById(R.id.peron_name);
        phone = findViewById(R.id.phone_no);
        score = findViewById(R.id.score);
        rs = findViewById(R.id.rupees);

        //Linear Layout alllotment
        profile = findViewById(R.id.profile);
        checkin = findViewById(R.id.checkin);
        withdraw = findViewById(R.id.withdraw);
        watch = findViewById(R.id.watch);
        spinner = findViewById(R.id.spinner);
        challenge = findViewById(R.id.challenge);
        scratch = findViewById(R.id.scratch);
        step = findViewById(R.id.step);
        alert = findViewById(R.id.alert);
        faq = findViewById(R.id.faq);
        email = findViewById(R.id.email);
        spin = findViewById(R.id.spin);
        scratchtxts = findViewById(R.id.scratchtxt);
        watchtxts = findViewById(R.id.watchtxt);
        referal = findViewById(R.id.referal);
        rating = findViewById(R.id.rating);
        msgforall = findViewById(R.id.msgforall);
        specificmsg = findViewById(R.id.specificmsg);
        editprofile = findViewById(R.id.editprofile);

        progressbar();



        // The profile text fields fall back to "Edit Profile", which prompts for registration. The
        // counters default to 1 and the amount to 0, matching the defaults the check-in page uses.
        SharedPreferences preferences = getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
        //Reading Of Values;

        String num = preferences.getString("registernumber", "Edit Profile");
        String nam = preferences.getString("registername", "Edit Profile");
        String ema = preferences.getString("registeremail", "Edit Profile");

        //Spin
        int spin_value = preferences.getInt("spin", 1);
        //Scratch
        int scratch_value = preferences.getInt(GameConstants.scratch, 1);
        //Watch
        int watch_value = preferences.getInt(GameConstants.videoID, 1);

        // The float is concatenated with Java's float formatting, so 0f shows "0.0  RS" and 12.5f
        // shows "12.5  RS".
        float com_prize = preferences.getFloat(GameConstants.UserPrice, 0f);


        //Setting Values;

        score.setText("0 Invites");
        rs.setText(com_prize + "  RS");

        spin.setText(spin_value + " Spins");
        scratchtxts.setText(scratch_value + " Scratches");
        watchtxts.setText(watch_value + " Videos ");

        name.setText(nam);
        phone.setText(num);
        email.setText(ema);
        specificmsg.setText("Please Don't Try to register Other Number From Same Cell");

        // On CLick Functions

        editprofile.setOnClickListener(v -> {

            UnityAdsManager.showInterstitialAd(dashboard.this);
            Intent intent = new Intent(dashboard.this, registerpage.class);
            startActivity(intent);
        });


        profile.setOnClickListener(v -> {

            UnityAdsManager.showInterstitialAd(dashboard.this);
            Intent intent = new Intent(dashboard.this, Myprofile_Page.class);
            startActivity(intent);
        });


        checkin.setOnClickListener(v -> {

            UnityAdsManager.showInterstitialAd(dashboard.this);
            Intent intent = new Intent(dashboard.this, daily_checkin.class);
            startActivity(intent);
        });


        withdraw.setOnClickListener(v -> {
            UnityAdsManager.showInterstitialAd(dashboard.this);
            Intent intent = new Intent(dashboard.this, withdraw_page.class);
            startActivity(intent);
        });


        // Like the scratch, referral and rating tiles, this one starts its screen without
        // requesting an ad.
        watch.setOnClickListener(v -> {

            Intent intent = new Intent(dashboard.this, watch_page.class);
            startActivity(intent);
        });


        // Here the ad is requested after startActivity, the reverse of the order used by the other
        // ad tiles.
        spinner.setOnClickListener(v -> {

            Intent intent = new Intent(dashboard.this, Spinner_Page.class);
            startActivity(intent);
            UnityAdsManager.showInterstitialAd(dashboard.this);
        });


        challenge.setOnClickListener(v -> {
            UnityAdsManager.showInterstitialAd(dashboard.this);
            Intent intent = new Intent(dashboard.this, challenges_page.class);
            startActivity(intent);
        });


        scratch.setOnClickListener(v -> {
            Intent intent = new Intent(dashboard.this, scratch.class);
            startActivity(intent);
        });


        step.setOnClickListener(v -> {
            UnityAdsManager.showInterstitialAd(dashboard.this);

            Intent intent = new Intent(dashboard.this, step_count_page.class);
            startActivity(intent);

        });


        // The alert and FAQ tiles request a rewarded ad rather than an interstitial, and start
        // their screen in the same handler right after the request.
        alert.setOnClickListener(v -> {
            UnityAdsManager.showRewardAd(dashboard.this);
            Intent intent = new Intent(dashboard.this, alert_page.class);
            startActivity(intent);

        });


        faq.setOnClickListener(v -> {
            UnityAdsManager.showRewardAd(dashboard.this);
            Intent intent = new Intent(dashboard.this, faq_page.class);
            startActivity(intent);

        });


        referal.setOnClickListener(v -> {
            Intent intent = new Intent(dashboard.this, referal_page.class);
            startActivity(intent);

        });

        rating.setOnClickListener(v -> {
            Intent intent = new Intent(dashboard.this, rating_page.class);
            startActivity(intent);

        });


    }


    @Override
    public void onBackPressed() {

        // Pressing back never leaves directly; only the Exit choice in the dialog closes the app.
        confirmDialog();
    }


    void confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Build the alert dialog
        builder.setTitle("Quit");
        builder.setMessage("Are you want to Quit App?");
        // Add a positive button and its click listener on action button
        builder.setPositiveButton("Exit", (dialog, which) -> {

            // finishAffinity finishes this activity and every activity below it in the task with
            // the same affinity. This also closes the screens stacked up when other pages' back
            // handlers start new dashboards.
            finishAffinity();
        });
        // Declining only requests an ad. The dialog dismisses itself after a button press, and the
        // dashboard stays.
        builder.setNegativeButton("No", (dialog, which) -> {
            UnityAdsManager.showInterstitialAd(dashboard.this);

        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows a spinner and dismisses it from a background thread after about one second. How long
     * it stays up is set only by the sleep.
     */
    private void progressbar() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Fetch Data");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Because the dialog is not cancelable, back presses and outside taps cannot close it, so
        // only the thread's dismiss hides it.
        progressDialog.setCancelable(false);


        new Thread(() -> {
            // To dismiss the dialog
            try {
                // If the sleep is interrupted, the stack trace is printed and the dismiss still
                // runs.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        }).start();
    }
}

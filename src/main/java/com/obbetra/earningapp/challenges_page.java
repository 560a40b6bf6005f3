/*
 * Shows a one-time challenge button. Pressing it requests an interstitial ad, stores
 * "challenge_option" as "done" in the shared profile preferences and disables the button. On later
 * visits the stored flag keeps the button disabled. Back navigation requests another ad and opens
 * the dashboard.
 */
package com.obbetra.earningapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class challenges_page extends AppCompatActivity {


    public static final String My_profile_name = GameConstants.UserAccount;
    Button btn_apply;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_page);


        btn_apply = findViewById(R.id.btn_apply);
        UnityAdsManager.intialized(challenges_page.this);


        SharedPreferences preferences= getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
        String challege_option=preferences.getString("challenge_option","None");

        // Only the exact string "done" disables the button; any other stored value, or the "None"
        // default for a missing key, leaves it enabled.
        if (challege_option.equals("done")){
            btn_apply.setEnabled(false);
        }


        btn_apply.setOnClickListener(v -> {

            UnityAdsManager.showInterstitialAd(challenges_page.this);
            preferences.edit().putString("challenge_option", "done").apply();

            btn_apply.setEnabled(false);
        });

    }

    @Override
    public void onBackPressed() {
        UnityAdsManager.showInterstitialAd(challenges_page.this);
        Intent intent=new Intent(this,dashboard.class);
        startActivity(intent);
    }
}

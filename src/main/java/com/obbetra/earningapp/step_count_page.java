/*
 * Shows the step-count screen: its button requests a rewarded ad through UnityAdsManager, and back
 * requests an interstitial and then starts the dashboard.
 */
package com.obbetra.earningapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class step_count_page extends AppCompatActivity {
    Button btn_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_count_page);
        btn_back=findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnityAdsManager.showRewardAd(step_count_page.this);
            }
        });


    }

    /**
     * The super call is skipped, so back does not finish this activity; the dashboard is started
     * on top of it.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        UnityAdsManager.showInterstitialAd(this);
        Intent i=new Intent(step_count_page.this,dashboard.class);
        startActivity(i);
    }
}

/*
 * Shows the FAQ screen. Both its button and the back key request an interstitial ad and return to
 * the dashboard.
 */
package com.obbetra.earningapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class faq_page extends AppCompatActivity {

    Button btnmyself;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_page);

        btnmyself = findViewById(R.id.btnmyself);
        UnityAdsManager.intialized(faq_page.this);


        btnmyself.setOnClickListener(v -> {
            UnityAdsManager.showInterstitialAd(faq_page.this);
            Intent intent = new Intent(this, dashboard.class);
            startActivity(intent);
        });
    }


    @Override
    public void onBackPressed() {
        UnityAdsManager.showInterstitialAd(faq_page.this);
        Intent intent = new Intent(this, dashboard.class);
        // CLEAR_TOP finishes the activities above an existing dashboard in the stack. In standard
        // launch mode that dashboard is also recreated, so it re-reads the preferences.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}

/*
 * Exit screen that initializes ads and, on back, finishes every activity in this task and then
 * requests an interstitial.
 */
package com.obbetra.earningapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class appclose extends AppCompatActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appclose);
        UnityAdsManager.intialized(this);



    }

    @Override
    public void onBackPressed() {
        finishAffinity();
        UnityAdsManager.showInterstitialAd(this);

    }
}

/*
 * Picks the start path after a 500 ms delay. An install already marked with registerAccount set to
 * "done" goes straight to the dashboard, while a first launch fills the shared preferences with
 * starting values and then goes there. In both cases the splash is finished, so back does not
 * return to it.
 */
package com.obbetra.earningapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

public static final String My_profile_name = GameConstants.UserAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedPreferences sharedPreferences = getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
        // Read once before the delay; the Runnable uses this captured value.
        String register=sharedPreferences.getString("registerAccount","None");



        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(register.equals("done")){

                    Intent intent = new Intent(SplashActivity.this, dashboard.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    SharedPreferences.Editor editor= getSharedPreferences(My_profile_name, MODE_PRIVATE).edit();
                    editor.putString("registerAccount","done");
                    editor.putInt("spin",1);
                    // First-run defaults: one spin, a balance of 112.9, two scratch and two video
                    // credits, and a score of 0.
                    editor.putFloat(GameConstants.UserPrice, 112.9f);
                    editor.putInt(GameConstants.scratch,2);
                    editor.putInt(GameConstants.videoID,2);
                    editor.putInt(GameConstants.Userscore,0);
                    editor.apply();
                    Intent intent = new Intent(SplashActivity.this, dashboard.class);
                    startActivity(intent);
                    finish();
                }
            }
        },500);


    }
}

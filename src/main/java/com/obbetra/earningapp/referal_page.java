/*
 * Shows the referral layout. Back starts the dashboard instead of running the default back
 * handling, which is never called, so back does not finish this screen.
 */
package com.obbetra.earningapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class referal_page extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referal_page);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, dashboard.class);
        startActivity(intent);
    }
}

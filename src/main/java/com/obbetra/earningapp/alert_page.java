/*
 * Shows the user's pending withdrawal details from the shared preferences and returns to the
 * dashboard after an interstitial. The text is only replaced when the APPLY_Yet flag equals 1;
 * otherwise the layout's own text stays.
 */
package com.obbetra.earningapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

public class alert_page extends AppCompatActivity {
    Button btnback;
    TextView txtalert;
    FirebaseDatabase rootNode;
    public static final String My_profile_name = GameConstants.UserAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_page);
        //unityadsmanager
        UnityAdsManager.intialized(this);

        btnback=findViewById(R.id.btnback);
        txtalert=findViewById(R.id.txtalert);

        SharedPreferences sharedPreferences = getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);

        // Each value defaults to "None" or 0, so with no stored request the flag stays 0 and the
        // message is left unchanged.
        String timewithdrawal=sharedPreferences.getString(GameConstants.UserWithdrawalTime,"None");
        String usenumber=sharedPreferences.getString(GameConstants.withdrawusernumber,"None");
        String applyRupees=sharedPreferences.getString(GameConstants.UserApplyRupees,"None");
        int applyFlag=sharedPreferences.getInt(GameConstants.APPLY_Yet,0);
        if(applyFlag==1){

           txtalert.setText("You Withdraw Time is "+timewithdrawal+" AND Number is "+usenumber+" For Amount "+applyRupees);
        }

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested before the dashboard starts; if ads are not
                // initialized yet, only the navigation happens.
                UnityAdsManager.showInterstitialAd(alert_page.this);
                Intent intent=new Intent(alert_page.this,dashboard.class);
                startActivity(intent);
            }
        });
    }
}

/*
 * Shows the stored profile name, phone number, score and rupee balance from the shared preferences
 * and links to the withdrawal screen. The values are read once in onCreate, so changes made
 * elsewhere appear only after the screen is recreated. A confirmation dialog offers either a
 * return to the dashboard or the FAQ screen, and pressing back shows an interstitial before
 * opening the dashboard.
 */
package com.obbetra.earningapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

public class Myprofile_Page extends AppCompatActivity {

    TextView name;
    TextView phone;
    TextView score;
    TextView rs;
    Button btnwithdrwa;
    public static final String My_profile_name = GameConstants.UserAccount;
    FirebaseDatabase rootNode;
    Button btn_change_pasword;

    EditText current_pass,new_pass,confirm_pass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprofile__page);

        name = findViewById(R.id.peron_name);
        phone = findViewById(R.id.phone_no);
        score = findViewById(R.id.score);
        rs = findViewById(R.id.rupees);
        btnwithdrwa = findViewById(R.id.withdrwabtn);

        SharedPreferences sharedPreferences = getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
        // Missing keys show "None" for the text fields and 0 for score and balance, as on an
        // install that never registered.
        String username = sharedPreferences.getString("registername", "None");
        String userpasword = sharedPreferences.getString("registerpass", "None");
        String usernumber = sharedPreferences.getString("registernumber", "None");
        int Usescore = sharedPreferences.getInt(GameConstants.Userscore, 0);
        float userrupees = sharedPreferences.getFloat(GameConstants.UserPrice, 0);

        name.setText(username);
        phone.setText(usernumber);
        String ScoreVal = String.valueOf(Usescore);
        score.setText(ScoreVal+" Scores");
        // The float balance goes through String.valueOf, so a stored 112.9f is displayed as 112.9
        // followed directly by Rupees.
        String rsval = String.valueOf(userrupees);
        rs.setText(rsval + "Rupees");


        btnwithdrwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Myprofile_Page.this, withdraw_page.class);
                startActivity(intent);

            }
        });
    }

    /**
     * The positive button opens the dashboard and the negative one opens the FAQ; neither changes
     * any stored value.
     */
    void confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Password Changed   ");
        builder.setMessage("Changed succeeded if any issue contact us deatail in FAQ ");

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Myprofile_Page.this,
                                dashboard.class);
                        startActivity(intent);
                    }
                });

        builder.setNegativeButton("FAQ",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Myprofile_Page.this,
                                faq_page.class);
                        startActivity(intent);
                    }
                });

        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        UnityAdsManager.showInterstitialAd(this);
        Intent i= new Intent(this,dashboard.class);
        startActivity(i);
    }
}

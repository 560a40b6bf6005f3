/*
 * Collects profile details and saves them to the shared profile preferences that the dashboard
 * reads. If the number, name or email is empty, a toast asks for all fields and nothing is saved.
 * Otherwise an interstitial is requested, a loading dialog is shown, the four values and a
 * "register" marker of "done" are written, and the dashboard is opened. Pressing back requests an
 * ad and opens the dashboard without saving.
 */
package com.obbetra.earningapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class registerpage extends AppCompatActivity {


    public static final String My_profile_name = GameConstants.UserAccount;
    EditText u_no, u_name, u_city, u_email, u_pasword;
    Button btn_done;

    FirebaseDatabase rootNode;
    DatabaseReference reference;

    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerpage);
        u_no = findViewById(R.id.u_no);
        u_name = findViewById(R.id.username);
        u_email = findViewById(R.id.u_email);
        u_pasword = findViewById(R.id.u_pasword);
        btn_done = findViewById(R.id.btn_done);

        UnityAdsManager.intialized(registerpage.this);


        btn_done.setOnClickListener(v -> {
            String num = u_no.getText().toString();
            String nam = u_name.getText().toString();
            String ema = u_email.getText().toString();
            String pas = u_pasword.getText().toString();
            UnityAdsManager.intialized(registerpage.this);

            // The non-short-circuit | evaluates all three checks and gives the same result as ||.
            // The password is not checked, and whitespace-only entries count as filled.
            if ((num.equals("") | nam.equals("") | ema.equals(""))) {
                Toast.makeText(registerpage.this, "Please Fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                UnityAdsManager.showInterstitialAd(registerpage.this);
                progressbar();
                SharedPreferences preferences = getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // These keys must match the dashboard's getString keys for the profile header to
                // show the values.
                editor.putString("registernumber", num);
                editor.putString("registername", nam);
                editor.putString("registeremail", ema);
                editor.putString("registerpass", pas);
                editor.putString("register", "done");
                editor.apply();
                Intent intent = new Intent(registerpage.this, dashboard.class);
                startActivity(intent);
            }

        });
    }

    /**
     * Shows a spinner and dismisses it from a background thread after a 2000 ms sleep. The
     * dashboard is started while the dialog is still showing.
     */
    private void progressbar() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Create Account");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);


        new Thread(() -> {
            // To dismiss the dialog
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();
        }).start();
    }

    @Override
    public void onBackPressed() {
        UnityAdsManager.showInterstitialAd(registerpage.this);
        Intent intent = new Intent(this, dashboard.class);
        startActivity(intent);
    }
}

/*
 * Signs a user in by comparing the typed phone number and password with the values already stored
 * in the shared profile preferences, then opens the dashboard. On create it also resets the reward
 * counters once when the stored "updatecheck" flag asks for it. A failed match only shows a toast.
 * A match records the signed-in number and a login marker before starting the dashboard. The
 * loading dialog runs apart from the check and closes itself after two seconds.
 */
package com.obbetra.earningapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.FirebaseDatabase;

public class MainActivity extends AppCompatActivity {
    EditText user_no;
    EditText user_pasword;
    Button login;
    TextView register;
    TextView forget;
    /**
     * Prefs file name shared with the other screens, so values written at registration are visible
     * here.
     */
    public static final String My_profile_name = GameConstants.UserAccount;

    FirebaseDatabase rootNode;
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences sharedPreferences = getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
        // Defaults to "None" when the key is absent, so the reset below only runs when exactly
        // "updateit" has been stored.
        String updateit = sharedPreferences.getString("updatecheck", "None");
        if (updateit.equals("updateit")) {
            updatevalueindb();
        }
         user_no = findViewById(R.id.u_number);
         user_pasword=findViewById(R.id.u_pasword);
          login=findViewById(R.id.login);
          register=findViewById(R.id.new_register);

          login.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  String Number = user_no.getText().toString();
                  String password=user_pasword.getText().toString();
                      // Both fields must be non-empty; the single | evaluates both comparisons,
                      // which has no side effect here.
                      if (Number.equals("") | password.equals("")){
                          Toast.makeText(MainActivity.this,"Please Fill the Fields",Toast.LENGTH_SHORT).show();
                          }
                          else{

                              // Shown before the comparison, so it appears on every attempt
                              // whether or not it matches, and it closes on a timer rather than on
                              // the result.
                              progressbar();
                              SharedPreferences shared=getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
                              // Values stored at registration; login is a plain string comparison
                              // against these two.
                              String number=shared.getString("registernumber","None");
                              String Spassword=shared.getString("registerpass","None");



                              if(Number.equals(number)){
                                  if(password.equals(Spassword)) {
                                      SharedPreferences.Editor editor = getSharedPreferences(My_profile_name, MODE_PRIVATE).edit();
                                      // The stored number is saved rather than the typed one; they
                                      // are equal here because this branch only runs on a match.
                                      editor.putString("share_number", number);
                                      editor.putString("login","done");
                                      editor.apply();
                                      Intent intent = new Intent(getApplicationContext(), dashboard.class);
                                      startActivity(intent);
                                  }
                                  else{
                                      Toast.makeText(MainActivity.this,"Incorrect Pasword ",Toast.LENGTH_SHORT).show();
                                  }

                              }
                              else{
                                  Toast.makeText(MainActivity.this,"Incorrect Number",Toast.LENGTH_SHORT).show();
                              }

                      }
              }
          });



        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new_register();
            }
        });
    }

    public void new_register()
    {   startActivity(new Intent( this,registerpage.class));

    }
    /**
     * Sets spin to 1 and the video and scratch counters to 2, then overwrites the trigger flag so
     * the reset runs once for each "updateit" request.
     */
    public void updatevalueindb(){

        SharedPreferences.Editor editor=getSharedPreferences(My_profile_name,MODE_PRIVATE).edit();
        editor.putString("updatecheck","alreadyupdated");
        editor.putInt("spin",1);
        editor.putInt(GameConstants.videoID,2);
        editor.putInt(GameConstants.scratch,2);
        editor.apply();
    }

    private void progressbar(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Account Login");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);

        // The background thread sleeps two seconds and then closes the dialog; an interrupted
        // sleep is only printed, and the dialog is still dismissed.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // To dismiss the dialog
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();
            }
        }).start();

    }
}

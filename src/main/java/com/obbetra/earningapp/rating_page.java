/*
 * Offers an in-app review. The button asks ReviewManager for review info and, on success, launches
 * the review flow, then sets "rate" to "done" in the shared profile preferences. If that flag is
 * already set on entry, the button is disabled and a message is shown. A two-second loading dialog
 * appears on creation, and pressing back opens the dashboard.
 */
package com.obbetra.earningapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;

public class rating_page extends AppCompatActivity {
    Button btnrate;

    ProgressDialog progressDialog;
    public static final String My_profile_name = GameConstants.UserAccount;
    TextView txtrate;
    ReviewManager manager;
           ReviewInfo reviewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_page);


       btnrate = findViewById(R.id.btnrate);
       txtrate = findViewById(R.id.txtrate);


       progressbar();

      SharedPreferences preferences= getSharedPreferences(My_profile_name, Context.MODE_PRIVATE);
       String option_done=preferences.getString("rate","None");

       // Only the exact string "done" disables rating; the "None" default covers a missing key.
       if (option_done.equals("done"))
       {
           btnrate.setEnabled(false);
           txtrate.setText("You already rate the app");
       }




        btnrate.setOnClickListener(v -> {

            // The manager is created on each click and kept in the field, so the completion
            // callback launches the flow with the same instance.
            manager = ReviewManagerFactory.create(rating_page.this);

            com.google.android.play.core.tasks.Task<ReviewInfo> request=manager.requestReviewFlow();

            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull com.google.android.play.core.tasks.Task<ReviewInfo> task) {

                    // A failed request only shows a toast, and the flag stays unset, so the user
                    // can try again.
                    if (task.isSuccessful()){
                        reviewInfo=task.getResult();
                        manager.launchReviewFlow(rating_page.this, reviewInfo)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                        // This uses the preferences local from onCreate, captured
                                        // by the nested callbacks.
                                        SharedPreferences.Editor editor=preferences.edit();
                                        editor.putString("rate","done");
                                        editor.apply();
                                    }
                                });
                    }
                    else {

                        Toast.makeText(rating_page.this, "Error", Toast.LENGTH_SHORT).show();

                    }

                }
            });
        });
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, dashboard.class);
        startActivity(intent);
    }
    /**
     * Shows a spinner and dismisses it from a background thread after a 2000 ms sleep. It runs
     * independently of any review request.
     */
    private void  progressbar () {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Load Video");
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
}

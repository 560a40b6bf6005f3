/*
 * Shows the locally stored profile and balance and lets the user file a withdrawal request. The
 * withdraw button checks that a number, an amount and a payment option are present, and that the
 * amount is at least 99.9 and no more than the stored UserPrice balance, before calling
 * WitdrwalAmount. That method shows a timed spinner and queries all_users for an entry with the
 * same withdarwnumber. If there is none, it writes a userhelperwithdarw record keyed by the
 * number, deducts the amount from the local balance, stores the request details and a pending flag
 * in preferences, and shows confirmDialog.
 */
package com.obbetra.earningapp;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Calendar;
import java.util.Date;

public class withdraw_page extends AppCompatActivity {
    TextView name,phone,score,rs;
    RadioGroup radioGroup;
    EditText amount,number;
    Button btnwithdrwa;
    public static final String My_profile_name= GameConstants.UserAccount;
    /**
     * Set only by the radio listener, to one of two string literals; stays null until a radio
     * button is checked.
     */
    String option;
    FirebaseDatabase rootNode;
    DatabaseReference reference;
    /**
     * Replaced on each progressbar call; the timer thread dismisses whichever dialog this holds
     * when its sleep ends.
     */
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_page);
        name=findViewById(R.id.peron_name);
        phone=findViewById(R.id.phone_no);
        score=findViewById(R.id.score);
        rs=findViewById(R.id.rupees);
        number=findViewById(R.id.withdraw_number);
        amount=findViewById(R.id.withdraw_rupees);
        btnwithdrwa=findViewById(R.id.btn_withdrawreq);
        radioGroup=findViewById(R.id.rgroup);

        //************************FETCHING DATA FROM SHARED************************
        SharedPreferences currentuser=getSharedPreferences(My_profile_name,MODE_PRIVATE);
        String username=currentuser.getString("registername","None");
        String usernumber=currentuser.getString("registernumber","None");
        // Score defaults to 1 and balance to 0 when absent; the values are shown as read here and
        // are not refreshed on this screen after a withdrawal.
        int userscore=currentuser.getInt(GameConstants.Userscore,1);
        float userrs=currentuser.getFloat(GameConstants.UserPrice,0);
        Toast.makeText(withdraw_page.this,"rupees: "+userrs,Toast.LENGTH_SHORT).show();

        name.setText(username);
        phone.setText(usernumber);
        String  my_score = String.valueOf(userscore);
        score.setText(my_score);
        String my_rs=String.valueOf(userrs);
        rs.setText(my_rs);
        //************************ otion selection for easypasa and jazzcash**********************
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id leaves option unchanged.
                if (i == R.id.easypasaradio) {
                    option="easypasa";
                    Toast.makeText(withdraw_page.this,""+option,Toast.LENGTH_SHORT).show();
                } else if (i == R.id.jazzcashradio) {
                    option="jazzcash";
                    Toast.makeText(withdraw_page.this,""+option,Toast.LENGTH_SHORT).show();
                }

            }


        });
        //*********************************WITHDRAW BUTTON******************************************
        btnwithdrwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Withdrawnumber=number.getText().toString();
                String WithdrawRs=amount.getText().toString();

                // Checks run in order and stop at the first failure, each with its own toast. The
                // option test compares references; it matches because option is only ever assigned
                // these same literals, and it fails while option is null.
                if(Withdrawnumber.equals("")){
                    Toast.makeText(withdraw_page.this,"Please Enter number",Toast.LENGTH_SHORT).show();
                }
                else if(WithdrawRs.equals("")){
                    Toast.makeText(withdraw_page.this,"Please Enter Amount",Toast.LENGTH_SHORT).show();
                }
                else if (!(option=="easypasa" || option=="jazzcash"))
                    Toast.makeText(withdraw_page.this,"Please Select option jazzcash easypasa ",Toast.LENGTH_SHORT).show();
                else{
                    SharedPreferences currentuser=getSharedPreferences(My_profile_name,MODE_PRIVATE);
                    // The balance is read again at click time instead of reusing the value shown
                    // in onCreate.
                    float userprice=currentuser.getFloat(GameConstants.UserPrice,0);
                    // The amount text must be something Float.parseFloat accepts; any other text
                    // throws NumberFormatException here.
                    float withdraw_amount=Float.parseFloat(WithdrawRs);
                    // Example: with a balance of 120, an amount of 100 passes both checks and is
                    // sent, 99.5 gets the minimum message and 150 gets Insufficient Balance.
                    if(withdraw_amount>=99.9){
                        if(withdraw_amount<=userprice){
                            // Passes the raw amount text, so the stored record keeps what the user
                            // typed.
                            WitdrwalAmount(option,Withdrawnumber,WithdrawRs,usernumber);
                        }else
                            Toast.makeText(withdraw_page.this,"Insufficient Balance ",Toast.LENGTH_SHORT).show();

                    }else
                        Toast.makeText(withdraw_page.this,"Minimum withdraw is 100 RS",Toast.LENGTH_SHORT).show();


                }

            }
        });

    }
    /**
     * The spinner runs on its own four-second timer, independent of when the query answers. Any
     * all_users child whose withdarwnumber equals the entered number causes the request to be
     * refused with a toast.
     */
    public  void WitdrwalAmount(String option,String no,String rupees,String usernumber){
        progressbar();
        FirebaseDatabase.getInstance().getReference("all_users").orderByChild("withdarwnumber")
                .equalTo(no).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A match only shows a toast; nothing is written and the balance stays the same.
                if(dataSnapshot.exists()){
                    Toast.makeText(withdraw_page.this,"Withdrawal Already Exist",Toast.LENGTH_SHORT).show();

                }else {
                    rootNode=FirebaseDatabase.getInstance();
                    DatabaseReference reference=rootNode.getReference("all_users");

                    Calendar calendar=Calendar.getInstance();
                    Date d1=calendar.getTime();
                    // The request time goes into the message field as Date.toString() text.
                    userhelperwithdarw userhelperwithdarw=new userhelperwithdarw(no,rupees,option,String.valueOf(d1));
                    // Keyed by the entered number, so the path and the withdarwnumber field hold
                    // the same value. No completion listener is attached, so the steps below run
                    // without waiting for the write.
                    reference.child(no).setValue(userhelperwithdarw);


                    SharedPreferences profile_name=getSharedPreferences(My_profile_name,MODE_PRIVATE);
                    // The balance is read again and reduced by the parsed amount: 120 minus 100
                    // stores 20.
                    float rs=profile_name.getFloat(GameConstants.UserPrice,0);
                    float my_amount=Float.parseFloat(rupees);
                    SharedPreferences.Editor pref = getSharedPreferences(My_profile_name,MODE_PRIVATE).edit();

                    pref.putFloat(GameConstants.UserPrice,rs-my_amount);// deduct the requested amount
                    pref.putString(GameConstants.UserApplyRupees,rupees);// the ammount user apply for withdraw
                    pref.putString(GameConstants.UserWithdrawalTime,String.valueOf(d1));// the time user apply amount
                    pref.putString(GameConstants.withdrawusernumber,no); // the number of user enter in withdraw page
                    pref.putInt(GameConstants.APPLY_Yet,1);// 1 true mean user apply or withdraw request is not complete
                    pref.apply();


                    confirmDialog();
                }


            }

            // Any query cancellation shows this connection message, and nothing is written.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(withdraw_page.this,"Check your internet Connection ",Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Shown only after a request was written; OK opens the dashboard and FAQ the FAQ page, and
     * neither undoes the deduction.
     */
    void confirmDialog(){
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(withdraw_page.this);
        alertDialog.setTitle("Withdraw");
        alertDialog.setMessage("Your request Sended succefully on 1-15th of every month we proceed Transactions recive in case you not recieve contact us detail in FAQ ");
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent=new Intent(withdraw_page.this,dashboard.class);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("FAQ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent p=new Intent(withdraw_page.this,faq_page.class);
                startActivity(p);
            }
        });
        alertDialog.create().show();
    }

    //**************************** back button***********
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // The super call is skipped, so this activity stays open beneath the dashboard started
        // below.
        UnityAdsManager.showInterstitialAd(this);
        Intent i=new Intent(withdraw_page.this,dashboard.class);
        startActivity(i);
    }
    //***********************progress bar dialog********************
    private void progressbar() {
        // Each call creates a new spinner; setCancelable(false) keeps back presses and outside
        // taps from closing it before the timer ends.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Requesting For Withdraw");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The background thread sleeps 4000 ms and then dismisses the dialog, so it closes after
        // about four seconds whatever state the query is in.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(4000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }).start();

    }
}

/*
 * Holds the SharedPreferences file name and the key strings that the activities share, so every
 * screen reads and writes the same stored profile, balance and counter values.
 */
package com.obbetra.earningapp;

public class GameConstants {

    public static  String UserAccount = "MyProfile_EarningApp";
    public static String UserPrice="user_rupees";
    public  static  String UserWithdrawalTime="withdrawtime_ID";
    public  static  String UserApplyRupees="APPLYRS_ID";
    public  static  String videoID="video_ID";
    public  static  String scratch="scratch_ID";
    public  static  String APPLY_Yet="APPLY_FOR";
    public static  String Userscore="score_ID";
    public static  String  withdrawusernumber="withdraw_usernumber";
    public static  String name="User_name";
}

/*
 * Holds one withdrawal request as four strings; withdraw_page builds one and writes it with
 * setValue under all_users, where the getters supply stored field names such as withdarwnumber,
 * which the duplicate check queries.
 */
package com.obbetra.earningapp;

public class userhelperwithdarw {
    String withdarwnumber,withdarwoption,message,withdrawrupees;

    public String getWithdarwnumber() {
        return withdarwnumber;
    }


    public void setWithdarwnumber(String withdarwnumber) {
        this.withdarwnumber = withdarwnumber;
    }

    public String getWithdarwoption() {
        return withdarwoption;
    }

    public void setWithdarwoption(String withdarwoption) {
        this.withdarwoption = withdarwoption;
    }
    public String getWithdrawrupees() {
        return withdrawrupees;
    }

    public void setWithdrawrupees(String withdrawrupees) {
        this.withdrawrupees = withdrawrupees;
    }

    public String getMessage() {
        return message;
    }

    public userhelperwithdarw() {
    }

    /**
     * The arguments come as number, rupees, option, message, an order unlike the field
     * declaration; withdraw_page passes the request time text as message.
     */
    public userhelperwithdarw(String withdarwnumber,  String withdrawrupees,String withdarwoption, String message) {
        this.withdarwnumber = withdarwnumber;
        this.withdarwoption = withdarwoption;
        this.message = message;
        this.withdrawrupees=withdrawrupees;
    }
}

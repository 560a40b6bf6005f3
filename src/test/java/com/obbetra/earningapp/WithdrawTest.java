/*
 * Checks withdrawals. The form's refusals come in a fixed order, and an accepted request deducts
 * the amount and records it. A second request for the same number is refused without deducting,
 * and the alert screen shows the stored request.
 */
package com.obbetra.earningapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends AppTest {

    /**
     * Fills the number and amount, chooses jazzcash and submits.
     */
    static withdraw_page request(String number, String amount) {
        withdraw_page page = start(withdraw_page.class);
        type(page, R.id.withdraw_number, number);
        type(page, R.id.withdraw_rupees, amount);
        click(page, R.id.jazzcashradio);
        click(page, R.id.btn_withdrawreq);
        return page;
    }

    static void registered(String number, float balance) {
        profile().edit().putString("registernumber", number).putFloat(GameConstants.UserPrice, balance).commit();
    }

    static void refused(withdraw_page page, String toast) {
        click(page, R.id.btn_withdrawreq);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawChecksTheRequestStoresItOnceAndDeductsTheAmount() {
        registered("03001110001", 150f);
        withdraw_page page = start(withdraw_page.class);
        // Each refusal is tried with one more field filled, so the checks run in this order:
        // number, amount, payment option, the 100 minimum, then the balance.
        refused(page, "Please Enter number");
        type(page, R.id.withdraw_number, "03001110001");
        refused(page, "Please Enter Amount");
        type(page, R.id.withdraw_rupees, "120");
        refused(page, "Please Select option jazzcash easypasa ");
        click(page, R.id.easypasaradio);
        type(page, R.id.withdraw_rupees, "99");
        refused(page, "Minimum withdraw is 100 RS");
        type(page, R.id.withdraw_rupees, "151");
        // 151 is more than the 150 balance, just as 99 was under the minimum.
        refused(page, "Insufficient Balance ");

        type(page, R.id.withdraw_rupees, "120");
        click(page, R.id.btn_withdrawreq);
        // 150 minus 120 leaves 30. The amount is stored as the typed string, and APPLY_Yet becomes
        // 1.
        assertEquals(30f, profile().getFloat(GameConstants.UserPrice, -1), 0f);
        assertEquals("120", profile().getString(GameConstants.UserApplyRupees, null));
        assertEquals(1, profile().getInt(GameConstants.APPLY_Yet, 0));

        // The balance is reset to 150, so the refusal below can only come from the stored request
        // for this number, and the balance must stay at 150.
        registered("03001110001", 150f);
        request("03001110001", "120");
        assertEquals("Withdrawal Already Exist", ShadowToast.getTextOfLatestToast());
        assertEquals(150f, profile().getFloat(GameConstants.UserPrice, -1), 0f);
    }

    @Test
    public void alertsShowTheRequest() {
        registered("03001110002", 300f);
        request("03001110002", "200");
        alert_page page = start(alert_page.class);
        String alert = text(page, R.id.txtalert);
        // Only the start and end of the text are checked, because the middle holds the request
        // time.
        assertTrue(alert, alert.startsWith("You Withdraw Time is "));
        assertTrue(alert, alert.endsWith(" AND Number is 03001110002 For Amount 200"));
        click(page, R.id.btnback);
        assertEquals(dashboard.class.getName(), opened(page));
    }
}

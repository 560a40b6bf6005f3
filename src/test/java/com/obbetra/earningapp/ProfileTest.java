/*
 * Drives the registration form, the login screen and the profile screen against the shared
 * profile. Registration must save nothing from a partly filled form or on back, and a full form
 * leads to a dashboard showing the entered details. Login checks for empty fields, then the
 * number, then the password. The profile screen shows the stored name, number, score and balance.
 */
package com.obbetra.earningapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    /**
     * Fills all four fields and taps done. An empty string leaves one field blank, so a single gap
     * can be tested.
     */
    static registerpage register(String number, String name, String email, String password) {
        registerpage form = start(registerpage.class);
        type(form, R.id.u_no, number);
        type(form, R.id.username, name);
        type(form, R.id.u_email, email);
        type(form, R.id.u_pasword, password);
        click(form, R.id.btn_done);
        return form;
    }

    @Test
    public void registerSavesAFullFormOnly() {
        // Only the email is empty, which must give the toast and leave no registernumber key.
        register("03001234567", "Ali", "", "secret");
        assertEquals("Please Fill all fields", ShadowToast.getTextOfLatestToast());
        assertFalse(profile().contains("registernumber"));

        registerpage form = start(registerpage.class);
        type(form, R.id.u_no, "03001234567");
        // A number typed and then abandoned with back must not be saved.
        form.onBackPressed();
        assertEquals(dashboard.class.getName(), opened(form));
        assertFalse(profile().contains("registernumber"));

        // follow picks up the start made by done, and the dashboard it shows must carry the saved
        // name, number and email.
        Activity home = follow(register("03001234567", "Ali", "ali@example.com", "secret"));
        assertEquals("Ali", text(home, R.id.peron_name));
        assertEquals("03001234567", text(home, R.id.phone_no));
        assertEquals("ali@example.com", text(home, R.id.email));
    }

    @Test
    public void loginNeedsTheRegisteredNumberAndPassword() {
        // The result is dropped. Reading it takes the form's dashboard start off the record, so
        // the checks below see only what login starts.
        opened(register("03001234567", "Ali", "ali@example.com", "secret"));
        MainActivity login = start(MainActivity.class);
        click(login, R.id.login);
        assertEquals("Please Fill the Fields", ShadowToast.getTextOfLatestToast());
        type(login, R.id.u_number, "03009999999");
        type(login, R.id.u_pasword, "secret");
        click(login, R.id.login);
        // The number is checked before the password, so an unknown number with the right password
        // reports the number.
        assertEquals("Incorrect Number", ShadowToast.getTextOfLatestToast());
        type(login, R.id.u_number, "03001234567");
        type(login, R.id.u_pasword, "wrong");
        click(login, R.id.login);
        assertEquals("Incorrect Pasword ", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts may start a screen.
        assertEquals(null, opened(login));
        type(login, R.id.u_pasword, "secret");
        click(login, R.id.login);
        assertEquals(dashboard.class.getName(), opened(login));
        click(login, R.id.new_register);
        assertEquals(registerpage.class.getName(), opened(login));
    }

    @Test
    public void myProfileShowsTheProfileAndOpensWithdraw() {
        // Seeds the stored values directly, without the form: name, number, score 7 and balance
        // 112.9.
        profile().edit().putString("registername", "Ali").putString("registernumber", "03001234567")
                .putInt(GameConstants.Userscore, 7).putFloat(GameConstants.UserPrice, 112.9f).commit();
        Myprofile_Page page = start(Myprofile_Page.class);
        assertEquals("Ali", text(page, R.id.peron_name));
        assertEquals("03001234567", text(page, R.id.phone_no));
        assertEquals("7 Scores", text(page, R.id.score));
        // The float 112.9f prints as 112.9, and the screen joins it to Rupees without a space.
        assertEquals("112.9Rupees", text(page, R.id.rupees));
        click(page, R.id.withdrwabtn);
        assertEquals(withdraw_page.class.getName(), opened(page));
    }
}

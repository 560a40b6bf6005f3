/*
 * Checks the launch path. On the first run the splash screen seeds the default counters and then
 * hands over to the dashboard, and later runs keep stored values. Each dashboard tile starts its
 * own screen, and back on the dashboard asks before finishing.
 */
package com.obbetra.earningapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void firstLaunchSeedsTheProfileAndOpensDashboard() {
        SplashActivity splash = start(SplashActivity.class);
        // Lets the splash delay pass, so the splash screen starts the next screen.
        wait(500);
        Activity home = follow(splash);
        // The seeded defaults are 1 spin, 2 scratches, 2 videos, a balance of 112.9 and 0 invites.
        // The expected strings keep the screen's own spacing, such as the trailing space after
        // Videos.
        assertEquals("1 Spins", text(home, R.id.spin));
        assertEquals("2 Scratches", text(home, R.id.scratchtxt));
        assertEquals("2 Videos ", text(home, R.id.watchtxt));
        assertEquals("112.9  RS", text(home, R.id.rupees));
        assertEquals("0 Invites", text(home, R.id.score));
        assertEquals("Edit Profile", text(home, R.id.peron_name));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchKeepsTheProfile() {
        // With registerAccount set to done, splash must keep the stored 5.0 balance rather than
        // seed 112.9.
        profile().edit().putString("registerAccount", "done").putFloat(GameConstants.UserPrice, 5f).commit();
        SplashActivity splash = start(SplashActivity.class);
        wait(500);
        assertEquals("5.0  RS", text(follow(splash), R.id.rupees));
    }

    @Test
    public void everyTileOpensItsScreen() {
        dashboard home = start(dashboard.class);
        int[] tiles = {R.id.editprofile, R.id.profile, R.id.checkin, R.id.withdraw, R.id.watch, R.id.spinner,
                R.id.challenge, R.id.scratch, R.id.step, R.id.alert, R.id.faq, R.id.referal, R.id.rating};
        Class<?>[] screens = {registerpage.class, Myprofile_Page.class, daily_checkin.class, withdraw_page.class,
                watch_page.class, Spinner_Page.class, challenges_page.class, scratch.class, step_count_page.class,
                alert_page.class, faq_page.class, referal_page.class, rating_page.class};
        // tiles and screens are parallel arrays, so index i pairs a tile id with the class it must
        // start. Each follow consumes that start, so every click is checked on its own.
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            assertEquals(screens[i], follow(home).getClass());
        }
    }

    @Test
    public void backAsksBeforeQuitting() {
        dashboard home = start(dashboard.class);
        // The negative answer must leave the dashboard open. Only the positive answer to the
        // second prompt finishes it.
        home.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}

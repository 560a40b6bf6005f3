/*
 * Checks the smaller screens. Several of them return to the dashboard from a button or from back.
 * A rating is stored once and then blocked, the closing screen finishes on back, and check-in puts
 * a banner ad into its bottom view.
 */
package com.obbetra.earningapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.unity3d.services.banners.BannerView;

import org.junit.Test;

public class PagesTest extends AppTest {

    @Test
    public void stepCountBackOpensDashboard() {
        step_count_page page = start(step_count_page.class);
        // The back button and system back both run before a single dashboard start is checked.
        click(page, R.id.btn_back);
        page.onBackPressed();
        assertEquals(dashboard.class.getName(), opened(page));
    }

    @Test
    public void faqButtonAndBackOpenDashboard() {
        faq_page page = start(faq_page.class);
        click(page, R.id.btnmyself);
        // The button's start is consumed here, so the intent read next is the one from back, and
        // it must also carry FLAG_ACTIVITY_CLEAR_TOP.
        assertEquals(dashboard.class.getName(), opened(page));
        page.onBackPressed();
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(dashboard.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void ratingIsAskedOnce() {
        rating_page page = start(rating_page.class);
        // Empty text means no rating yet. The click stores rate=done, and a new instance reads
        // that value, shows the notice and disables the button.
        assertEquals("", text(page, R.id.txtrate));
        click(page, R.id.btnrate);
        assertEquals("done", profile().getString("rate", null));
        rating_page later = start(rating_page.class);
        assertEquals("You already rate the app", text(later, R.id.txtrate));
        assertFalse(later.findViewById(R.id.btnrate).isEnabled());
    }

    @Test
    public void referralBackOpensDashboard() {
        referal_page page = start(referal_page.class);
        page.onBackPressed();
        assertEquals(dashboard.class.getName(), opened(page));
    }

    @Test
    public void appCloseBackClosesTheApp() {
        appclose page = start(appclose.class);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void checkinShowsABannerAdUntilBack() {
        daily_checkin page = start(daily_checkin.class);
        click(page, R.id.day1);
        // After day1 is tapped, the first child of bottomBannerView must be the Unity BannerView.
        assertTrue(((RelativeLayout) page.findViewById(R.id.bottomBannerView)).getChildAt(0) instanceof BannerView);
        page.onBackPressed();
        // After two back presses the page is still in use, and tapping day1 must then start the
        // dashboard.
        page.onBackPressed();
        click(page, R.id.day1);
        assertEquals(dashboard.class.getName(), opened(page));
    }
}

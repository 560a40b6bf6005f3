/*
 * Checks the reward screens against counters in the profile: spins under the key spin, scratches,
 * videos and the balance. Each reward test seeds the counters, drives one screen by a tap, a timer
 * or touches, accepts the reward dialog, and asserts the new counters and the dashboard start.
 * Empty counters must block their screens, and an applied challenge stays disabled in new
 * instances.
 */
package com.obbetra.earningapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;

public class RewardsTest extends AppTest {

    /**
     * All four keys go in one commit before the screen is started, so the screen reads them when
     * it is created.
     */
    static void counters(int spins, int scratches, int videos, float balance) {
        profile().edit().putInt("spin", spins).putInt(GameConstants.scratch, scratches)
                .putInt(GameConstants.videoID, videos).putFloat(GameConstants.UserPrice, balance).commit();
    }

    /**
     * The -1 defaults make a missing key fail the check. The balance is compared within 0.001
     * because values such as 10.1 are inexact as floats.
     */
    static void assertCounters(int spins, int scratches, int videos, float balance) {
        assertEquals(spins, profile().getInt("spin", -1));
        assertEquals(scratches, profile().getInt(GameConstants.scratch, -1));
        assertEquals(videos, profile().getInt(GameConstants.videoID, -1));
        assertEquals(balance, profile().getFloat(GameConstants.UserPrice, -1), 0.001f);
    }

    @Test
    public void checkinCountsDownThenAddsThreeOfEach() {
        counters(1, 2, 2, 10f);
        daily_checkin page = start(daily_checkin.class);
        click(page, R.id.day1);
        // The timer shows 39 just after the tap, and Reward Ready once 40000 ms have passed.
        assertEquals("seconds remaining: 39", text(page, R.id.t2));
        assertFalse(page.findViewById(R.id.day1).isEnabled());
        wait(40000);
        assertEquals("Reward Ready", text(page, R.id.t2));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Each counter gains 3, so 1, 2, 2 become 4, 5, 5, and the balance stays at 10.
        assertCounters(4, 5, 5, 10f);
        assertEquals(dashboard.class.getName(), opened(page));
    }

    @Test
    public void watchingAVideoCountsItAndRewardsWithoutASpin() {
        counters(1, 2, 2, 10f);
        watch_page page = start(watch_page.class);
        click(page, R.id.btn_video);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Videos go from 2 to 1 and the balance from 10 to 10.1, while spins stay at 1.
        assertCounters(1, 2, 1, 10.1f);
        assertEquals(dashboard.class.getName(), opened(page));
        // A second watch takes videos from 1 to 0, and the button is then disabled.
        click(page, R.id.btn_video);
        assertEquals(0, profile().getInt(GameConstants.videoID, -1));
        assertFalse(page.findViewById(R.id.btn_video).isEnabled());
    }

    @Test
    public void spinTurnsTheWheelThenRewards() {
        counters(1, 2, 2, 10f);
        Spinner_Page page = start(Spinner_Page.class);
        click(page, R.id.spinBtn);
        assertFalse(page.findViewById(R.id.spinBtn).isEnabled());
        // 3700 ms lets the wheel stop before the result text is read.
        wait(3700);
        assertEquals("10 Points", text(page, R.id.resultTv));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Spins go from 1 to 0 and the balance gains 0.1.
        assertCounters(0, 2, 2, 10.1f);
        assertEquals(dashboard.class.getName(), opened(page));
    }

    @Test
    public void scratchingTheCardRevealsItThenRewards() {
        counters(1, 2, 2, 10f);
        scratch page = start(scratch.class);
        View card = page.findViewById(R.id.idScratchCardIv);
        // Draws strokes from the left edge to the right edge every 20 px down the card, starting
        // at 10, to scratch off enough of the coat to trigger the reveal.
        for (int y = 10; y < card.getHeight(); y += 20) {
            long now = SystemClock.uptimeMillis();
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, card.getWidth(), y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, card.getWidth(), y, 0));
        }
        answer(DialogInterface.BUTTON_POSITIVE);
        // Scratches go from 2 to 1 and the balance gains 0.1.
        assertCounters(1, 1, 2, 10.1f);
        assertEquals(dashboard.class.getName(), opened(page));
    }

    @Test
    public void emptyCountersBlockTheirScreens() {
        counters(0, 0, 0, 10f);
        Spinner_Page spinner = start(Spinner_Page.class);
        assertFalse(spinner.findViewById(R.id.spinBtn).isEnabled());
        assertEquals("Claim For Reward", text(spinner, R.id.resultTv));
        watch_page watch = start(watch_page.class);
        assertFalse(watch.findViewById(R.id.btn_video).isEnabled());
        assertEquals("Please Claim Reward", text(watch, R.id.txtwatch));
        scratch card = start(scratch.class);
        assertEquals("Please Wait For the Timer which is in Daily checkin ", text(card, R.id.txt));
        // FLAG_NOT_TOUCHABLE on the window means the card cannot be scratched.
        assertTrue((card.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void appliedChallengeStaysDisabled() {
        challenges_page page = start(challenges_page.class);
        assertTrue(page.findViewById(R.id.btn_apply).isEnabled());
        click(page, R.id.btn_apply);
        assertFalse(page.findViewById(R.id.btn_apply).isEnabled());
        // A fresh instance must also start disabled, so the applied state is kept beyond the first
        // screen's button.
        assertFalse(start(challenges_page.class).findViewById(R.id.btn_apply).isEnabled());
    }
}

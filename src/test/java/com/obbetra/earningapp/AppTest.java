/*
 * Helpers for Robolectric screen tests. Each start runs an activity through its full setup. Text
 * is read or set on TextViews by id. After every tap or dialog answer the main looper is idled, so
 * posted work and activity starts take effect before a test asserts. The profile is the app's
 * private shared preferences under GameConstants.UserAccount, reached through the Robolectric
 * application, so a test can seed it before starting a screen and read it afterwards.
 */
package com.obbetra.earningapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** What the screen tests share: the profile, starting screens, reading and tapping their views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static SharedPreferences profile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(GameConstants.UserAccount, Context.MODE_PRIVATE);
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen that the activity started last, as Android would. */
    static Activity follow(Activity from) {
        // This takes the intent off Robolectric's record of started activities, so a later follow
        // or opened sees only later starts. If nothing was started, the intent is null and the
        // class lookup below throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the intent passes its extras and flags on to the new screen.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Gives the class name of the next started activity, or null when none was started. Like
     * follow, it consumes that start.
     */
    static String opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // A click handler may post work, and idling runs whatever is due now, such as a dialog or
        // an activity start.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a button of the dialog shown last, picked by a DialogInterface constant such as
     * BUTTON_POSITIVE.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Advances the main looper's clock by millis and runs every timer and delayed post that falls
     * due in that time.
     */
    static void wait(int millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}

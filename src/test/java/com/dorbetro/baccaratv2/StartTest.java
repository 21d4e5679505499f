/*
 * Follows the start-up chain of firstScreen, SecondScreen and MainActivity under Robolectric by
 * advancing the main looper's clock and building each next activity from the intent the one before
 * it started.
 */
package com.dorbetro.baccaratv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Starts the app as a launcher would and follows it to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSecondScreenAfterTwoSecondsAndItsTapOpensMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, built as a launcher would build it
        // from the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        firstScreen splash = Robolectric.buildActivity(firstScreen.class, launch).setup().get();

        // Idling 1900 ms and then 100 more pins the delay: nothing has started just before two
        // seconds, and SecondScreen has started by 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent second = shadowOf(splash).getNextStartedActivity();
        assertEquals(SecondScreen.class.getName(), second.getComponent().getClassName());

        SecondScreen page = Robolectric.buildActivity(SecondScreen.class, second).setup().get();
        page.findViewById(R.id.seconpage_relativelayout).performClick();
        Intent main = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, main).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void rotatingTheSplashOpensSecondScreenOnce() {
        // recreate destroys the splash and builds a new one, as a rotation does, before any time
        // passes.
        Robolectric.buildActivity(firstScreen.class).setup().recreate();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Application app = RuntimeEnvironment.getApplication();
        // Starts are read from the application shadow because the recreated splash is a different
        // activity object, and the following null shows only one start happened.
        assertEquals(SecondScreen.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

/*
 * Robolectric tests check that the splash screen opens the main screen once about a second has
 * passed. They also check that pausing the splash cancels the pending jump. A later resume
 * schedules it again, exactly once, even after repeated pause and resume.
 */
package com.talrozo.agecalculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashLeadsToMainActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Letting one second pass on the main looper is enough for the delayed jump to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Launching the main screen with the captured intent checks that the intent can start it.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void leavingTheSplashDropsItsPendingJump() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing before the delay ends must drop the queued jump.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume().pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // A second poll comes back empty, so the extra resume did not queue a duplicate jump.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}

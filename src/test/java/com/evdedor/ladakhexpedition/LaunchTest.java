/*
 * Checks the splash screen's launch timing under Robolectric. One test pins the moment the splash
 * starts MainActivity and finishes itself to the step from 1199 to 1200 ms after creation. The
 * other checks that a back press during the splash finishes it without ever starting MainActivity.
 * Both read the started intent from the activity's shadow and move time on through AppStart.idle.
 */
package com.evdedor.ladakhexpedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainActivityAfter1200msAndFinishes() {
        long created = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Subtracting the current uptime removes whatever time setup already used, so the wait
        // ends exactly 1199 ms after the recorded creation time; if setup took 40 ms, this idles
        // 1159 ms.
        AppStart.idle(created + 1199 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond reaches 1200 ms, the first moment the launch is expected.
        AppStart.idle(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashFinishesWithoutMainActivity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the full 1200 ms shows the pending launch was dropped, not merely delayed.
        AppStart.idle(1200);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}

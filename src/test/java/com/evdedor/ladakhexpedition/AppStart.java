/*
 * Test helpers that drive the app through Robolectric. launch runs the splash activity, moves the
 * main looper's clock so its delayed start fires, then builds MainActivity from the intent the
 * splash sent. swipe and tap feed whole down, move and up sequences to an activity's window. Time
 * passes only through idle, so every helper idles before it returns.
 */
package com.evdedor.ladakhexpedition;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts the app as Android's launcher would, and touches it as a finger would. */
final class AppStart {

    /** SplashScreen, its 1200 ms, then the MainActivity that it starts. */
    static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // Without moving the clock, the splash's timed start never runs and there is no next
        // activity to read.
        idle(1200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the tasks that were posted during setup.
        idle(0);
        return main;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String title(MainActivity main) {
        return ((TextView) main.getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    /** A horizontal drag across the window, at fractions of its width, half way down. */
    static void swipe(Activity activity, float fromX, float toX) {
        int width = activity.getWindow().getDecorView().getWidth();
        float y = activity.getWindow().getDecorView().getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX * width, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves, 20 ms apart. For example, from 0.1 to 0.9 on a 480 px window, step 5
            // lands at 0.5 × 480 = 240 px.
            float x = (fromX + (toX - fromX) * step / 10f) * width;
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, toX * width, y, 0));
        // 300 ms outlasts the menu's 250 ms open and close animation.
        idle(300);
    }

    static void tap(Activity activity, float atX) {
        // Down and up land at the same point, so the 0 px move stays under ResideMenu's
        // one-fifth-width swipe threshold and reads as a click.
        swipe(activity, atX, atX);
    }
}

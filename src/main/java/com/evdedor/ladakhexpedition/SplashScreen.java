/*
 * Shows the splash layout, and 1200 ms after creation a handler message opens MainActivity and
 * finishes the splash. If Back is released during that delay, _display becomes false and the
 * pending message only finishes the splash.
 */
package com.evdedor.ladakhexpedition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

public class SplashScreen extends FragmentActivity {

    protected boolean _active = true;
    protected int _splashTime = 1200;
    protected boolean _display = true;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SplashHandler mHandler = new SplashHandler(this);

        setContentView(R.layout.splash);

        // Create a msg to delay Splash.
        Message msg = new Message();
        msg.what = 0;
        // The delay counts from onCreate, not from when the layout is first drawn.
        mHandler.sendMessageDelayed(msg, _splashTime);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = true;

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            _active = false;
            _display = false;
        } else {
            // Only Back is consumed here; every other key gets the default handling.
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    /**
     * Handler to delay Splash
     */
    private static class SplashHandler extends Handler {
        private SplashScreen splash;

        /**
         * Created on the main thread, so handleMessage runs on the same thread as the activity.
         */
        public SplashHandler(SplashScreen context) {
            splash = context;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Reads the flag at delivery time, so a Back press at any point during the delay skips
            // MainActivity.
            if (splash._display) {
                Intent i = new Intent(splash, MainActivity.class);
                splash.startActivity(i);
                splash.finish();
            } else {
                splash.finish();
            }
        }
    }
}

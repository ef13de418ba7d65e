package com.evdedor.ladakhexpedition.helper;

import android.content.Context;

/**
 * Network access for the screens; the app works offline, so it only holds its Context.
 */
public class NetworkHelper {
    private Context context;

    public NetworkHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}

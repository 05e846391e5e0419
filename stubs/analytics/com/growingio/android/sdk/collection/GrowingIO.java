/*
 * Stand-in for the analytics SDK's entry point, which can't be had here: no network and no
 * collection. Tracing records the activity and, as the SDK does, finds the app's window root views
 * with com.growingio.android.sdk.b.l and logs the label of each.
 */
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.growingio.android.sdk.b.l;

public class GrowingIO {

    private static final String TAG = "GrowingIO";

    public static void startTracing(Activity activity, String projectId) {
        c.h().a(activity);
        l.a();
        // The window's root view is attached only after onCreate, so the look-up waits for it.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                for (View rootView : l.c()) {
                    Log.i(TAG, l.b(rootView));
                }
            }
        });
    }

    public static void setScheme(String scheme) {
        Log.i(TAG, "scheme " + scheme);
    }
}

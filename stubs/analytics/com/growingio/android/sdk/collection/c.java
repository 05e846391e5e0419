/*
 * Stand-in for the analytics SDK's tracing state, which can't be had here: it holds the activity
 * being traced.
 */
package com.growingio.android.sdk.collection;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class c {

    private static final c INSTANCE = new c();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static c h() {
        return INSTANCE;
    }

    void a(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * The activity being traced, or null.
     */
    public Activity f() {
        return activity.get();
    }
}

/*
 * Stand-in for the analytics SDK's view group, which can't be had here; nothing in this app
 * creates one.
 */
package com.growingio.android.sdk.collection;

import android.content.Context;
import android.widget.FrameLayout;

public class HViewGroup extends FrameLayout {

    public HViewGroup(Context context) {
        super(context);
    }
}

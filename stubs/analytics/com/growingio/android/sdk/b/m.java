/*
 * Stand-in for the analytics SDK's root view order, which can't be had here: the bottom window
 * first, by window type.
 */
package com.growingio.android.sdk.b;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Comparator;

public class m implements Comparator<View> {

    @Override
    public int compare(View first, View second) {
        return Integer.compare(type(first), type(second));
    }

    private static int type(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).type : 0;
    }
}

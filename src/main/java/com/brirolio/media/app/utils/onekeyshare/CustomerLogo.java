/*
 * Holds a bitmap, a text label and a click listener for one custom share entry; all fields are
 * public and mutable.
 */
package com.brirolio.media.app.utils.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
    //图片
    public Bitmap logo;
    //文字
    public String label;
    //点击监听
    public View.OnClickListener listener;
}

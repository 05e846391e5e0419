package com.brirolio.media.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.brirolio.media.app.R;

/**
 * 加载图片工具类
 */
public class LoadImageUtil {
    /**
     * 加载图片
     *
     * @param mContext  上下文
     * @param picUrl    图片地址
     * @param imageView 图片显示控件
     */
    public static void loadImg(final Context mContext, final String picUrl, final ImageView imageView) {
        // One drawable serves as placeholder, error and fallback for null URLs, so the view never
        // stays blank.
        int defaultBg = R.drawable.default_img;
        // A null context skips loading entirely and leaves the view unchanged, not even showing
        // the placeholder.
        if (mContext != null) {
            // A target on the view ties the request to the ImageView, so placeholder and error
            // drawables are shown on it and an earlier request is cancelled on reuse; the image
            // itself is set without an animation.
            Glide.with(mContext).load(picUrl).placeholder(defaultBg).error(defaultBg).fallback(defaultBg).into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imageView.setImageDrawable(resource);
                }
            });
        }
    }

    /**
     * 加载图片
     *
     * @param mContext  上下文
     * @param picUrl    图片地址
     * @param imageView 图片显示控件
     */
    public static void loadImgByAnimCross(Context mContext, String picUrl, ImageView imageView) {
        // This variant lets Glide manage the ImageView itself, so placeholder, error and the
        // cross-fade apply directly.
        int defaultBg = R.drawable.default_img;
        if (mContext != null) {
            Glide.with(mContext).load(picUrl).placeholder(defaultBg).error(defaultBg).fallback(defaultBg).crossFade().into(imageView);
        }
    }
}

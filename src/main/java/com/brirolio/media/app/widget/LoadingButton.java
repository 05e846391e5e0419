/*
 * A subscribe toggle drawn as a text view. A click switches it to a loading look and tells the
 * registered listener, unless a load is already pending. Only setSubscribeState ends loading and
 * shows the subscribed or unsubscribed look. showState always sets the text and the background
 * colour together from the two flags, so they cannot disagree.
 */
package com.brirolio.media.app.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brirolio.media.app.R;

/**
 * 订阅按钮：显示是否已订阅，点击后进入加载状态，直到setSubscribeState给出新的状态
 */
public class LoadingButton extends TextView implements View.OnClickListener {

    private boolean mIsSubscribe;
    private boolean mIsLoading;
    private OnClickLoadingButtonListener mOnClickLoadingButtonListener;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        showState();
    }

    public interface OnClickLoadingButtonListener {
        void onClickLoadingBtn(LoadingButton loadingBtn);
    }

    public void setOnClickLoadingButtonListener(OnClickLoadingButtonListener listener) {
        mOnClickLoadingButtonListener = listener;
    }

    /**
     * 设置订阅状态并结束加载
     */
    public void setSubscribeState(boolean isSubscribe) {
        mIsSubscribe = isSubscribe;
        mIsLoading = false;
        showState();
    }

    public boolean isSubscribe() {
        return mIsSubscribe;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while loading, so the listener hears at most one click per pending
        // request until setSubscribeState is called.
        if (!mIsLoading) {
            mIsLoading = true;
            showState();
            if (mOnClickLoadingButtonListener != null) {
                mOnClickLoadingButtonListener.onClickLoadingBtn(this);
            }
        }
    }

    private void showState() {
        int color;
        // Loading is checked before the subscribed flag, so a subscribed button that was just
        // clicked shows the loading look, not the subscribed one.
        if (mIsLoading) {
            setText(R.string.loading);
            color = R.color.loading_button_loading;
        } else if (mIsSubscribe) {
            setText(R.string.subscribed);
            color = R.color.loading_button_subscribed;
        } else {
            setText(R.string.subscribe);
            color = R.color.colorAccent;
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }
}

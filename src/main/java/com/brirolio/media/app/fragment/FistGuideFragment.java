/*
 * Shows a launch screen that labels the app with its name and version, then plays a logo animation
 * followed by a move animation of the guide layout. When the move animation ends, it asks the
 * hosting MainActivity to close this fragment. init reads the bound views directly, so they must
 * already be bound when it runs. Closing happens only from the end listener.
 */
package com.brirolio.media.app.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brirolio.media.app.R;
import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.base.BaseFragment;
import com.brirolio.media.app.utils.Utility;

/**
 * 应用启动后的欢迎界面
 */
public class FistGuideFragment extends BaseFragment {

    /**
     * Fully qualified class name, for example com.brirolio.media.app.fragment.FistGuideFragment.
     */
    public static final String TAG = FistGuideFragment.class.getName();

    @Bind(R.id.long_ma_logo_layout)
    LinearLayout mLogoLayout;
    @Bind(R.id.first_guide_layout)
    FrameLayout mGuideLayout;
    @Bind(R.id.long_ma_app_name)
    TextView mTv;

    @Override
    protected int getContentView() {
        return R.layout.fragment_first_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The label joins the app name, the letter v and the version name looked up for this app's
        // own package, so version name 1.2 gives a label ending in v1.2.
        mTv.setText(getString(R.string.brirolio_app_name) + "v" + Utility.getVersionName(getActivity(), getActivity().getPackageName()));
        startAnim();

    }

    /**
     * 应用启动后的欢迎界面缩放动画
     * <p/>
     * alpha：动画效果是渐变透明度; Alpha从X到Y变化,
     * scale：动画效果是缩放尺寸; Scale从X到Y大小变化,
     * rotate：动画效果是绕着一个特定坐标旋转; 从X到Y转变,
     * translate：动画效果是移动; 从坐标点(X,Y) 到 点(X,Y),
     */
    private void startAnim() {
        // If loading or starting an animator throws, the end listener never runs, so the close
        // call is never made.
        try {
            /**
             * 绘出透明View视图
             */
            mLogoLayout.setAlpha(0.0f);
            /**
             * 加载-缩放动画
             * 设置缩放动画执行时间
             * 设置缩放延时执行时间
             * 设置缩放动画目标View
             */
            Animator logoAnimator = AnimatorInflater.loadAnimator(getActivity(), R.animator.first_guide_scale_anim);
            // Duration and delay set in code replace any given in the animator resource.
            logoAnimator.setTarget(mLogoLayout);
            logoAnimator.setDuration(1000);
            logoAnimator.setStartDelay(300);

            /**
             * 加载-移动动画
             * 设置移动动画执行时间
             * 设置移动延时执行时间
             * 设置移动动画目标View
             */
            Animator guideAnim = AnimatorInflater.loadAnimator(getActivity(), R.animator.first_guide_move_anim);
            guideAnim.setDuration(1000);
            guideAnim.setStartDelay(1000);
            guideAnim.setTarget(mGuideLayout);

            /**
             * 移动动画执行结束后调用接口动画监听
             *
             */
            guideAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The listener can fire after the fragment has left its activity, when
                    // getActivity() is null; the close call is skipped then, and otherwise the
                    // host must be a MainActivity for the cast to succeed.
                    if (getActivity() != null) {
                        /**
                         * 开始先加载和执行缩放动画
                         * 延时结束后执行移动动画
                         * 关闭启动欢迎界面
                         */
                        ((MainActivity) getActivity()).closeFirstGuideFragment();
                    }
                }
            });
            /**
             * 添加缩放动画
             * 添加移动动画
             * 开始播放从这两个动画
             */
            AnimatorSet mAnimatorset = new AnimatorSet();
            // Played in sequence, the child delays still apply: the logo runs from 300 ms to 1300
            // ms, the guide waits its own 1000 ms and moves from 2300 ms to 3300 ms, and only then
            // does the fragment close.
            mAnimatorset.playSequentially(logoAnimator, guideAnim);
            mAnimatorset.start();
        } catch (Exception e) {
        }
    }

    /**
     * Takes no arguments, since init reads nothing from a Bundle.
     */
    public static FistGuideFragment newInstance() {
        return new FistGuideFragment();
    }
}

/*
 * Fills one row per recommended media bean with its icon, name and a LoadingButton set to the
 * bean's subscription state. The adapter does not subscribe by itself. A click on the button is
 * passed, with the row position, to the listener set through setOnSubscribeBtnClickListener, which
 * does the work.
 */
package com.brirolio.media.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirolio.media.app.R;
import com.brirolio.media.app.bean.RecommendBean;
import com.brirolio.media.app.utils.LoadImageUtil;
import com.brirolio.media.app.widget.LoadingButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 为你推荐 适配器
 *
 */
public class RecommAdapter extends BaseObjectListAdapter {

	/**
	 * Stays null until the setter is called; while it is null, button clicks do nothing.
	 */
	private OnSubscribeBtnClickListener onSubscribeBtnClickListener;

	public void setOnSubscribeBtnClickListener(
			OnSubscribeBtnClickListener onSubscribeBtnClickListener) {
		this.onSubscribeBtnClickListener = onSubscribeBtnClickListener;
	}

	public RecommAdapter(Context mContext, List mDatas) {
		super(mContext, mDatas);
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {

		RecommendBean mRecommendBean = (RecommendBean) mDatas
				.get(position);

		convertView = getConvertView(convertView, R.layout.item_recomm_media);

		CircleImageView mIcon = ViewHolder.get(convertView, R.id.media_icon);
		TextView mName = ViewHolder.get(convertView, R.id.media_name);
		LoadingButton mSubscribeBtn = ViewHolder.get(convertView,
				R.id.subscribe_btn);

		LoadImageUtil.loadImg(mContext, mRecommendBean.getLogo(), mIcon);

		mName.setText(mRecommendBean.getName());

		// Runs on every bind so that a recycled button shows this bean's state and not the state
		// of the last item drawn in it.
		mSubscribeBtn.setSubscribeState(mRecommendBean.isSubscribe());

		// A new listener is attached on each bind and replaces the one from the view's previous
		// item, so the captured position always matches the current row.
		mSubscribeBtn
				.setOnClickLoadingButtonListener(new LoadingButton.OnClickLoadingButtonListener() {
					@Override
					public void onClickLoadingBtn(LoadingButton loadingBtn) {
						if (onSubscribeBtnClickListener != null) {
							onSubscribeBtnClickListener.onSubscribeBtnClick(
									position, loadingBtn);
						}
					}
				});
		return convertView;
	}

	/**
	 * The position identifies the bean in the adapter's list, and the button instance is passed so
	 * the listener can change its state.
	 */
	public interface OnSubscribeBtnClickListener {
		void onSubscribeBtnClick(int position, LoadingButton loadingBtn);
	}
}

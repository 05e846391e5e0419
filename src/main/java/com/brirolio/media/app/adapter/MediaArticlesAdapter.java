/*
 * Fills one list row per article bean with its title, a friendly publish-time string and at most
 * one image. Each call passes the recycled view and the article layout id to the base adapter's
 * getConvertView. It then looks up the title, time and image views through ViewHolder.get and
 * overwrites every one of them, so nothing from an earlier item is left behind.
 */
package com.brirolio.media.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolio.media.app.R;
import com.brirolio.media.app.bean.MediaArticlesListBean;
import com.brirolio.media.app.utils.LoadImageUtil;
import com.brirolio.media.app.utils.Utility;

import java.util.List;

public class MediaArticlesAdapter extends BaseObjectListAdapter {

	public MediaArticlesAdapter(Context mContext, List mDatas) {
		super(mContext, mDatas);
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {

		// Every element of mDatas must be a MediaArticlesListBean, or this cast throws
		// ClassCastException.
		MediaArticlesListBean mediaArticlesListBean = (MediaArticlesListBean) mDatas
				.get(position);

		convertView = getConvertView(convertView, R.layout.item_media_articles);

		TextView mTitle = ViewHolder.get(convertView, R.id.articles_title);
		TextView mTime = ViewHolder.get(convertView, R.id.articles_time);
		ImageView mImage = ViewHolder.get(convertView, R.id.articles_img);

		mTitle.setText(mediaArticlesListBean.getTitle());

		// Starts as an empty string, so a blank friendly time still clears the text a recycled row
		// showed before.
		String time = "";
		if (!TextUtils.isEmpty(Utility.getFriendlyTime(mContext,
				mediaArticlesListBean.getPublish_time()))) {
			time = Utility.getFriendlyTime(mContext,
					mediaArticlesListBean.getPublish_time());
		}
		mTime.setText(time);

		// Only the first image is used; with no images the image is hidden.
		String imgUrl = mediaArticlesListBean.getImage().isEmpty() ? null : mediaArticlesListBean.getImage().get(0).getUrl();
		// TextUtils.isEmpty treats both null (no images) and an empty URL as no image. getImage()
		// must return a non-null list, because isEmpty is called on it directly.
		if (!TextUtils.isEmpty(imgUrl)) {
			// recycled views may have been hidden for an earlier item
			mImage.setVisibility(View.VISIBLE);
			LoadImageUtil.loadImgByAnimCross(mContext, imgUrl, mImage);
		} else {
			mImage.setVisibility(View.GONE);
		}

		return convertView;
	}
}

/*
 * Fills one list row per subscribed media bean with its logo, name and description text. The row
 * layout comes from the base adapter's getConvertView, and the child views are found by id through
 * ViewHolder.get.
 */
package com.brirolio.media.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolio.media.app.R;
import com.brirolio.media.app.bean.MySubscribedBean;
import com.brirolio.media.app.utils.LoadImageUtil;

import java.util.List;

public class MySubscribedMediaAdapter extends BaseObjectListAdapter {

	public MySubscribedMediaAdapter(Context mContext, List mDatas) {
		super(mContext, mDatas);
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {

		// Every element of mDatas must be a MySubscribedBean, or this cast throws
		// ClassCastException.
		MySubscribedBean mySubscribedBean = (MySubscribedBean) mDatas
				.get(position);

		convertView = getConvertView(convertView, R.layout.item_my_subscribed);

		ImageView mImage = ViewHolder.get(convertView, R.id.my_subscribed_icon);
		TextView mName = ViewHolder.get(convertView, R.id.my_subscribed_name);
		TextView mContent = ViewHolder.get(convertView,
				R.id.my_subscribed_content);

		LoadImageUtil.loadImg(mContext, mySubscribedBean.getLogo(), mImage);

		mName.setText(mySubscribedBean.getName());
		mContent.setText(mySubscribedBean.getMedia_desc());

		return convertView;
	}
}

/*
 * Fills one search-result row per bean with the media logo in a circular image view, the media
 * name and its description. The row comes from getConvertView with the search-result layout, and
 * the children are looked up by id through ViewHolder.get.
 */
package com.brirolio.media.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirolio.media.app.R;
import com.brirolio.media.app.bean.SearchResultListBean;
import com.brirolio.media.app.utils.LoadImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchResultListAdapter extends BaseObjectListAdapter {

    public SearchResultListAdapter(Context mContext, List mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {

        // Every element of mDatas must be a SearchResultListBean, or this cast throws
        // ClassCastException.
        SearchResultListBean searchResultListBean = (SearchResultListBean) mDatas
                .get(position);

        convertView = getConvertView(convertView, R.layout.item_search_list_result);

        CircleImageView mIcon = ViewHolder.get(convertView, R.id.result_media_icon);
        TextView mName = ViewHolder.get(convertView, R.id.result_media_name);
        TextView mContent = ViewHolder.get(convertView, R.id.result_media_content);

        // The logo is loaded on each bind, so a recycled row's icon is handed this bean's logo
        // value.
        LoadImageUtil.loadImg(mContext, searchResultListBean.getLogo(), mIcon);

        mName.setText(searchResultListBean.getName());
        mContent.setText(searchResultListBean.getMedia_desc());

        return convertView;
    }
}

/*
 * Base for list adapters over a raw List: it answers count, item and id from the list and hands
 * each row to the subclass's getItemView, which can call getConvertView to inflate a row layout
 * only when the list view offers no recycled row.
 */
package com.brirolio.media.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：行视图只在第一次时加载
 */
public abstract class BaseObjectListAdapter extends BaseAdapter {

    protected Context mContext;
    protected List mDatas;

    public BaseObjectListAdapter(Context mContext, List mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getItem is never
        // reached.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    protected View getConvertView(View convertView, int layoutId) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, null);
        }
        return convertView;
    }
}

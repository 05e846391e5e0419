/*
 * Caches child-view lookups per row: get keeps a SparseArray keyed by view id in the row's tag, so
 * findViewById runs once per id per row, also after the row is recycled.
 */
package com.brirolio.media.app.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 行视图中子视图的查找缓存，保存在行视图的tag中
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        // The row's tag must be unset or this cache; any other tag object makes this cast fail.
        SparseArray<View> views = (SparseArray<View>) row.getTag();
        if (views == null) {
            views = new SparseArray<>();
            row.setTag(views);
        }
        View child = views.get(id);
        if (child == null) {
            child = row.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}

/*
 * Adapter for the share grid: each cell is a centered TextView labeled with the CustomerLogo label
 * or the platform name, drawn from the list it was given, which it keeps without copying.
 */
package com.brirolio.media.app.utils.onekeyshare.themes.classic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolio.media.app.utils.onekeyshare.CustomerLogo;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/**
 * 分享面板的格子：平台名称或自定义图标的文字
 */
public class PlatformPageAdapter extends BaseAdapter {

	private final ArrayList<Object> cells;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
		this.cells = cells;
	}

	public int getNumColumns() {
		// Fixed at four columns; PlatformPage reads this for the grid.
		return 4;
	}

	@Override
	public int getCount() {
		return cells.size();
	}

	@Override
	public Object getItem(int position) {
		return cells.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because every cell this adapter creates is a TextView.
		TextView cell = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
		cell.setGravity(Gravity.CENTER);
		// Padding is in pixels, so the cell size varies with screen density.
		cell.setPadding(8, 24, 8, 24);
		Object item = cells.get(position);
		cell.setText(item instanceof CustomerLogo ? ((CustomerLogo) item).label : ((Platform) item).getName());
		return cell;
	}
}

/*
 * Landscape variant of the share panel's platform grid adapter: it passes the page and cells to
 * the base adapter and lays out six cells per row.
 */
package com.brirolio.media.app.utils.onekeyshare.themes.classic.land;

import com.brirolio.media.app.utils.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 横屏的分享面板格子，每行更多
 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPageLand page, ArrayList<Object> cells) {
		super(page, cells);
	}

	@Override
	public int getNumColumns() {
		return 6;
	}
}

/*
 * Landscape variant of the classic platform page. It asks for landscape orientation before the
 * parent's onCreate runs, and it supplies a landscape adapter for the page's list.
 */
package com.brirolio.media.app.utils.onekeyshare.themes.classic.land;

import com.brirolio.media.app.utils.onekeyshare.OnekeyShareThemeImpl;
import com.brirolio.media.app.utils.onekeyshare.themes.classic.PlatformPage;
import com.brirolio.media.app.utils.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl theme) {
		super(theme);
	}

	@Override
	public void onCreate() {
		// The orientation is requested before super.onCreate, so the parent's setup runs after the
		// request.
		requestLandscapeOrientation();
		super.onCreate();
	}

	@Override
	protected PlatformPageAdapter newAdapter(ArrayList<Object> getList) {
		return new PlatformPageAdapterLand(this, getList);
	}

}

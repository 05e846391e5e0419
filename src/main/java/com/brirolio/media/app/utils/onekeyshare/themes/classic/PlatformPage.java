/*
 * Shows the share panel as a dialog holding a grid of platform cells; a tap closes the dialog,
 * then runs the cell's own listener or shares to the tapped platform through the theme.
 */
package com.brirolio.media.app.utils.onekeyshare.themes.classic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brirolio.media.app.R;
import com.brirolio.media.app.utils.onekeyshare.CustomerLogo;
import com.brirolio.media.app.utils.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/**
 * 分享面板：以网格列出平台，选中后分享并关闭面板
 */
public class PlatformPage {

	private final OnekeyShareThemeImpl theme;

	public PlatformPage(OnekeyShareThemeImpl theme) {
		this.theme = theme;
	}

	public void onCreate() {
		final PlatformPageAdapter adapter = newAdapter(theme.getPlatformList());
		GridView gridView = new GridView(theme.getContext());
		// The column count comes from the adapter, 4 in PlatformPageAdapter.
		gridView.setNumColumns(adapter.getNumColumns());
		gridView.setAdapter(adapter);
		final AlertDialog dialog = new AlertDialog.Builder(theme.getContext())
				.setTitle(R.string.share_to)
				.setView(gridView)
				.show();
		// The listener is set after show because it needs the created dialog in order to dismiss
		// it.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object cell = adapter.getItem(position);
				dialog.dismiss();
				// Every cell that is not a CustomerLogo must be a Platform, or the cast below
				// fails.
				if (cell instanceof CustomerLogo) {
					((CustomerLogo) cell).listener.onClick(view);
				} else {
					theme.share((Platform) cell);
				}
			}
		});
	}

	public void requestLandscapeOrientation() {
		if (theme.getContext() instanceof Activity) {
			((Activity) theme.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * Subclasses can override this to supply a different adapter.
	 */
	protected PlatformPageAdapter newAdapter(ArrayList<Object> getList) {
		return new PlatformPageAdapter(this, getList);
	}
}

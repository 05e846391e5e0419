/*
 * Holds the content to share and either shares it straight to one named platform or opens a
 * platform panel, which calls back into share when a cell is picked. setShareContent must run
 * before show, since share reads the stored fields.
 */
package com.brirolio.media.app.utils.onekeyshare;

import android.content.Context;

import com.brirolio.media.app.utils.onekeyshare.themes.classic.PlatformPage;
import com.brirolio.media.app.utils.onekeyshare.themes.classic.land.PlatformPageLand;

import java.util.ArrayList;
import java.util.Arrays;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * 一键分享的主题：保存分享内容，显示平台列表面板，并分享到选中的平台
 */
public class OnekeyShareThemeImpl {

    private final Context context;
    private String title, text, imageUrl, url;
    private ShareContentCustomizeCallback customizeCallback;

    public OnekeyShareThemeImpl(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setShareContent(String title, String text, String imageUrl, String url) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
        this.customizeCallback = customizeCallback;
    }

    /**
     * 平台列表
     */
    public ArrayList<Object> getPlatformList() {
        // Copied into a resizable ArrayList<Object>, a type that can also hold non-platform cells
        // such as the CustomerLogo entries PlatformPage checks for.
        return new ArrayList<Object>(Arrays.asList(ShareSDK.getPlatformList(context)));
    }

    /**
     * @param platform 平台名称，为null时显示平台列表面板
     */
    public void show(String platform, boolean landscape) {
        if (platform != null) {
            // A named platform skips the panel entirely.
            share(ShareSDK.getPlatform(context, platform));
        } else if (landscape) {
            new PlatformPageLand(this).onCreate();
        } else {
            new PlatformPage(this).onCreate();
        }
    }

    public void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        // The callback receives the filled params before sending and may change them.
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        platform.share(params);
    }
}

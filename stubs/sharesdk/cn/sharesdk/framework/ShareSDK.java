/*
 * Stand-in for the sharing SDK's entry point, which can't be had here: it lists the platforms that
 * its Platform stand-in shares to.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static final String[] PLATFORM_NAMES = {"Wechat", "WechatMoments", "QQ", "SinaWeibo", "Email"};

    public static Platform[] getPlatformList(Context context) {
        Platform[] platforms = new Platform[PLATFORM_NAMES.length];
        for (int i = 0; i < platforms.length; i++) {
            platforms[i] = new Platform(context, PLATFORM_NAMES[i]);
        }
        return platforms;
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}

/*
 * A single-method callback that receives a platform and the parameters to share with it.
 */
package com.brirolio.media.app.utils.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

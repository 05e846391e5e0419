/*
 * Application subclass that starts the config service on launch, then stores itself in a static
 * field and passes itself to the context utility so other code can reach the application context.
 */
package com.brirolio.media.app;

import android.app.Application;
import android.content.Context;

import com.brirolio.media.app.service.ConfigService;
import com.brirolio.media.app.utils.AppContextUtil;
import com.brirolio.media.app.utils.Constants;

public class BriroLioApplication extends Application {

    private static Context mApplicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        ConfigService.startConfigService( this,Constants.GET_CONFIG_DATA_ACTION );
        // The assignment comes after the service start, so getContext returns null until this line
        // has run.
        mApplicationContext = this;
        // 初始化工具类
        AppContextUtil.init(this);
    }

    public static Context getContext(){
        return mApplicationContext;
    }

}

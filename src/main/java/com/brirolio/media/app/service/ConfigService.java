/*
 * Started service that dispatches on the intent action: the config action fetches search config
 * and stores it when it arrives, and the task action runs the request task carried as a parcelable
 * extra. Each start stops the service right after handing off the work.
 */
package com.brirolio.media.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.brirolio.media.app.bean.RequestTaskBean;
import com.brirolio.media.app.bean.SoGouSearchDataBean;
import com.brirolio.media.app.utils.ConfigDataNetUtil;
import com.brirolio.media.app.utils.ConfigDataSaveUtil;
import com.brirolio.media.app.utils.Constants;

import rx.Observer;

/**
 * 获取配置数据和执行服务器下发的请求任务的Service；请求都在Rx的线程中进行
 */
public class ConfigService extends Service {

    public static void startConfigService(Context context, String action) {
        Intent intent = new Intent(context, ConfigService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, so neither branch runs and the service just stops.
        String action = intent == null ? null : intent.getAction();
        if (Constants.GET_CONFIG_DATA_ACTION.equals(action)) {
            ConfigDataNetUtil.getSearchConfigData(this, new Observer<SoGouSearchDataBean>() {
                @Override
                public void onCompleted() {
                }

                // Failures are dropped, so nothing is saved and nothing is retried.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(SoGouSearchDataBean soGouSearchDataBean) {
                    ConfigDataSaveUtil.saveSearchConfigData(soGouSearchDataBean);
                }
            });
        } else if (Constants.GET_ARTICLES_DATA_TASK_ACTION.equals(action)) {
            RequestTaskBean requestTaskBean = intent.getParcelableExtra(Constants.GET_ARTICLES_DATA_TASK_KEY);
            ConfigDataNetUtil.executeTask(requestTaskBean);
        }
        // stopSelf(startId) stops only if no newer start has arrived since, so overlapping starts
        // are not cut off; the asynchronous requests started above are not waited for.
        stopSelf(startId);
        // If the process is killed, the service is not recreated until a new start request
        // arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

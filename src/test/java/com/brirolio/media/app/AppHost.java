package com.brirolio.media.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.activity.MySubscribedActivity;
import com.brirolio.media.app.bean.RequestTaskBean;
import com.brirolio.media.app.bean.UserBean;
import com.brirolio.media.app.utils.ConfigDataNetUtil;
import com.brirolio.media.app.utils.ConfigDataSaveUtil;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.SharePreferencesUtils;
import com.brirolio.media.app.utils.Utility;
import com.brirolio.media.app.service.ConfigService;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.stub.BriroLioServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.observers.Observers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app: the server stand-in on loopback with the app pointed at it,
 * the services that the app starts, the activities that it starts, and a main looper that is
 * idled until a screen has what it waits for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected BriroLioServerStub server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new BriroLioServerStub(0);
        System.setProperty(RetrofitManager.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the launcher activity, as the host does once the application was created. */
    protected MainActivity launch() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Finishes and destroys an activity, handing its result to the activity that started it. */
    protected void close(Activity activity, Activity caller) {
        activity.finish();
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
        // Robolectric keeps one list of started activities for all callers: find this one's.
        ShadowActivity.IntentForResult forResult = null;
        while (caller != null && (forResult = shadowOf(caller).getNextStartedActivityForResult()) != null
                && !new ComponentName(activity, activity.getClass()).equals(forResult.intent.getComponent())) {
            forResult = null;
        }
        if (forResult != null) {
            shadowOf(caller).receiveResult(forResult.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        idle();
    }

    /** Logs in through the app as its main screen would, and marks the first-run guide as done. */
    protected void loggedInAfterGuide() throws Exception {
        ConfigDataNetUtil.getLoginData(RuntimeEnvironment.getApplication(), Observers.<UserBean>empty());
        waitFor(() -> !ConfigDataSaveUtil.getUserCookie().isEmpty());
        SharePreferencesUtils.setPreferenceBoolean(RuntimeEnvironment.getApplication(), Constants.FIRST_GUIDE_KEY, false);
    }

    /** Subscribes the logged-in user to the accounts through the app's own request. */
    protected void subscribe(String... mids) throws Exception {
        for (String mid : mids) {
            Utility.subscribe(mid, false, Observers.<RequestTaskBean>empty());
            waitFor(() -> server.isSubscribed(ConfigDataSaveUtil.getUserCookie(), mid));
        }
    }

    /** Launches the app, logged in and subscribed to the account, once its feed shows rows. */
    protected MainActivity launchWithFeedOf(String mid) throws Exception {
        loggedInAfterGuide();
        subscribe(mid);
        MainActivity main = launch();
        RecyclerView feed = main.findViewById(R.id.subscribed_rv);
        waitFor(() -> feed.getChildCount() > 0);
        return main;
    }

    /** My subscriptions, opened from the main menu once its first row has loaded. */
    protected MySubscribedActivity openMySubscriptions(MainActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_my_subscribed);
        MySubscribedActivity mine = next(main);
        ListView subscriptions = mine.findViewById(R.id.my_subscribed_lv);
        // The hidden footer is a child before the first page arrives: wait for a row with texts.
        waitFor(() -> subscriptions.getChildCount() > 0 && !texts(subscriptions.getChildAt(0)).isEmpty());
        return mine;
    }

    /** Runs the services that the app started, as the host would. */
    protected void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (ConfigService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(ConfigService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    protected void idle() {
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper, and runs started services, until the condition holds (10 s at most). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the visible text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

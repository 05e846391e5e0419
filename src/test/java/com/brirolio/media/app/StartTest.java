/*
 * Robolectric tests that start the app against the local HTTP server and check what start-up does.
 * The tests cover the search address the app fetches and saves, the labels the analytics code
 * gives the main, popup and dialog windows, and the login cookie the server sets and the app sends
 * back. They also cover login being retried after a connectivity broadcast and the snackbar shown
 * when loading fails.
 */
package com.brirolio.media.app;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.activity.MySubscribedActivity;
import com.brirolio.media.app.utils.ConfigDataSaveUtil;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.SharePreferencesUtils;
import com.brirolio.media.app.utils.net.RetrofitManager;
import com.brirolio.media.stub.BriroLioServerStub;
import com.growingio.android.sdk.b.l;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppHost {

    @Test
    public void startFetchesSearchConfigAndShowsMainScreen() throws Exception {
        MainActivity main = launch();
        // The config fetch runs in the background, so the test polls until the preference is no
        // longer the empty default.
        waitFor(() -> !SharePreferencesUtils.getPreferenceString(main, Constants.SOUGOU_SEARCH_URL_KEY, "").isEmpty());
        // The server builds this value from its own address, so the saved string must be exactly
        // its base URL followed by the search path and the %s placeholder.
        assertEquals(server.baseUrl() + "search/page?query=%s",
                SharePreferencesUtils.getPreferenceString(main, Constants.SOUGOU_SEARCH_URL_KEY, ""));
        assertTrue(texts(main.getWindow().getDecorView()).contains("BriroLio"));
        assertTrue(main.findViewById(R.id.main_fab).isShown());
    }

    @Test
    public void analyticsFindsAndLabelsTheMainWindow() throws Exception {
        // l looks the window manager up once a process; Robolectric gives each test a new one but
        // keeps l's statics, so the look-up is let run again.
        Field lookedUp = l.class.getDeclaredField("lookedUp");
        lookedUp.setAccessible(true);
        // The field is static, so it is set on a null target.
        lookedUp.set(null, false);
        MainActivity main = launch();
        idle();
        View decor = main.getWindow().getDecorView();
        // The main activity's root view must be among the root views that the window look-up
        // returns.
        assertTrue(Arrays.asList(l.c()).contains(decor));
        assertEquals("/MainWindow", l.b(decor));
        PopupWindow popup = new PopupWindow(new TextView(main), 100, 100);
        popup.showAtLocation(decor, Gravity.CENTER, 0, 0);
        Dialog dialog = new Dialog(main);
        dialog.show();
        // Idling lets the popup and the dialog attach their windows before they are labelled.
        idle();
        assertEquals("/PopupWindow", l.b(popup.getContentView().getRootView()));
        assertEquals("/DialogWindow", l.b(dialog.getWindow().getDecorView()));
    }

    @Test
    public void loginStoresTheCookieThatTheServerSetAndSendsItLater() throws Exception {
        MainActivity main = launch();
        waitFor(() -> !TextUtils.isEmpty(ConfigDataSaveUtil.getUserCookie()));
        // The server names each login user1, user2 and so on, so the saved cookie must start with
        // its cookie name followed by "=user".
        assertTrue(ConfigDataSaveUtil.getUserCookie().startsWith(BriroLioServerStub.COOKIE_NAME + "=user"));
        // The server answers my subscriptions only to a logged-in user.
        shadowOf(main).clickMenuItem(R.id.action_my_subscribed);
        MySubscribedActivity mine = next(main);
        // A user who has just logged in subscribes to nothing, so the empty-list text appearing
        // shows that the request was answered.
        waitFor(() -> mine.findViewById(R.id.my_subscribed_list_null_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void loginIsRetriedWhenTheNetworkReturns() throws Exception {
        server.stop();
        MainActivity main = launch();
        idle();
        assertTrue(ConfigDataSaveUtil.getUserCookie().isEmpty());
        // Port 0 lets the system pick a free port, so the new server's address differs and the app
        // must be pointed at it again.
        server = new BriroLioServerStub(0);
        System.setProperty(RetrofitManager.SERVER_PROPERTY, server.baseUrl());
        // The connectivity broadcast is what should make the app try logging in again.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> !ConfigDataSaveUtil.getUserCookie().isEmpty());
    }

    @Test
    public void aFailedLoadShowsTheFailureSnackbar() throws Exception {
        loggedInAfterGuide();
        server.stop();
        MainActivity main = launch();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Loading failed"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Retry"));
    }
}

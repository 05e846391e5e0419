package com.brirolio.media.app;

import android.text.TextUtils;

import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.utils.ConfigDataSaveUtil;
import com.brirolio.media.app.utils.SharePreferencesUtils;
import com.brirolio.media.app.utils.Constants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppHost {

    @Test
    public void startFetchesSearchConfigAndShowsMainScreen() throws Exception {
        MainActivity main = launch();
        waitFor(() -> !SharePreferencesUtils.getPreferenceString(main, Constants.SOUGOU_SEARCH_URL_KEY, "").isEmpty());
        assertEquals(server.baseUrl() + "search/page?query=%s",
                SharePreferencesUtils.getPreferenceString(main, Constants.SOUGOU_SEARCH_URL_KEY, ""));
        assertTrue(texts(main.getWindow().getDecorView()).contains("BriroLio"));
    }

    @Test
    public void loginStoresTheCookieThatTheServerSet() throws Exception {
        launch();
        waitFor(() -> !TextUtils.isEmpty(ConfigDataSaveUtil.getUserCookie()));
        assertTrue(ConfigDataSaveUtil.getUserCookie().startsWith("brirolio_user=user"));
    }
}

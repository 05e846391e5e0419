/*
 * Robolectric tests of the main screen's subscribed feed. They cover the first-run guide, the feed
 * rows and the article page they open, the feed cache that only a subscription-change broadcast
 * clears, and the empty hint. They also check how many change receivers a recreated screen leaves
 * registered. Most tests log in and subscribe through AppHost before launching, then wait on the
 * main looper for asynchronous loads.
 */
package com.brirolio.media.app;

import android.graphics.drawable.TransitionDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolio.media.app.activity.ArticlesDetailActivity;
import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.activity.SearchActivity;
import com.brirolio.media.app.adapter.SubscribedArticlesAdapter;
import com.brirolio.media.app.bean.SubscribedArticlesBeanList;
import com.brirolio.media.app.fragment.SubscribedFragment;
import com.brirolio.media.app.mvp.presenter.SubscribedArticlesPresenterImpl;
import com.brirolio.media.app.utils.Utility;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.SharePreferencesUtils;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedTest extends AppHost {

    @Test
    public void guideShowsNameAndVersionThenOpensSearch() throws Exception {
        // Stepped by hand: the host's idling runs the guide's animations to their end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity main = controller.get();
        TextView name = main.findViewById(R.id.long_ma_app_name);
        // Read after create and start only, because the controller is advanced by hand below.
        assertEquals("BriroLiov1.0", name.getText().toString());
        controller.postCreate(null).resume().visible();
        idle();
        // After idling, no fragment fills the main layout and the guide has started search.
        // Closing search must leave the first-guide preference false.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_layout) == null);
        SearchActivity search = next(main);
        close(search, main);
        assertFalse(SharePreferencesUtils.getPreferenceBoolean(main, Constants.FIRST_GUIDE_KEY, true));
    }

    @Test
    public void feedShowsSubscribedArticlesAndARowOpensItsPage() throws Exception {
        MainActivity main = launchWithFeedOf("m2");
        RecyclerView feed = main.findViewById(R.id.subscribed_rv);
        View row = feed.getLayoutManager().findViewByPosition(0);
        // In layout order, text 0 is the article title and text 1 is the account name with the
        // publish date.
        assertTrue(texts(row).get(0).startsWith("Green Garden: story"));
        // The account and the friendly publish time; the picture fades in over the placeholder.
        assertEquals("Green Garden 2026-11-15", texts(row).get(1));
        ImageView picture = row.findViewById(R.id.articles_img);
        // A TransitionDrawable in the view shows the picture has loaded, not just the placeholder.
        waitFor(() -> picture.getDrawable() instanceof TransitionDrawable);
        row.performClick();
        ArticlesDetailActivity detail = next(main);
        String aid = detail.getIntent().getStringExtra("ARTICLES_INFO_AID_KEY");
        // The detail page loads the server's article URL, built from the aid that the row put in
        // the intent.
        assertEquals(server.baseUrl() + "rest/user/brirolio/article/detail?aid=" + aid,
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.media_articles_detail_webview)).getLastLoadedUrl());
    }

    @Test
    public void feedIsCachedUntilASubscriptionChangeClearsTheCache() throws Exception {
        MainActivity main = launchWithFeedOf("m2");
        RecyclerView feed = main.findViewById(R.id.subscribed_rv);
        SubscribedArticlesAdapter adapter = (SubscribedArticlesAdapter) feed.getAdapter();
        // One adapter item is not an article and is subtracted, leaving m2's two articles.
        assertEquals(2, adapter.getItemCount() - 1);

        subscribe("m3");
        ((SubscribedFragment) main.getSupportFragmentManager().findFragmentByTag(SubscribedFragment.TAG)).onRefresh();
        Thread.sleep(500);
        idle();
        assertEquals(2, adapter.getItemCount() - 1);

        Utility.sentUpdateSubscribedBroadcast(main, Constants.UPDATE_SUBSCRIBED_ACTION);
        // The broadcast clears the cache, and the reload shows four articles, m3 adding two.
        waitFor(() -> adapter.getItemCount() - 1 == 4);
    }

    @Test
    public void feedShowsTheEmptyHintWithNoSubscriptionsOrNoDataList() throws Exception {
        loggedInAfterGuide();
        MainActivity main = launch();
        View hint = main.findViewById(R.id.subscribed_list_null_tv);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        // A page whose data list is absent is an empty page.
        SubscribedFragment fragment = (SubscribedFragment) main.getSupportFragmentManager().findFragmentByTag(SubscribedFragment.TAG);
        // A fresh presenter receives a page parsed from an empty JSON object, so its data list is
        // null. The hint must stay visible.
        new SubscribedArticlesPresenterImpl(fragment).onSuccess(new Gson().fromJson("{}", SubscribedArticlesBeanList.class));
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Test
    public void aRecreatedMainScreenLeavesOneFeedListeningForChanges() throws Exception {
        loggedInAfterGuide();
        // Counted before launch so that receivers registered earlier do not skew the comparison.
        int before = receiversOf(Constants.UPDATE_SUBSCRIBED_ACTION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.recreate();
        idle();
        // Recreating destroys the first instance. Exactly one receiver more than before means the
        // old one was unregistered.
        assertEquals(before + 1, receiversOf(Constants.UPDATE_SUBSCRIBED_ACTION));
    }

    /** The receivers registered for the action with the app's local broadcasts. */
    @SuppressWarnings("unchecked")
    private static int receiversOf(String action) throws Exception {
        // LocalBroadcastManager exposes no count, so its private action map is read by reflection.
        // A missing entry counts as zero receivers.
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        List<?> receivers = ((Map<String, List<?>>) actions.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()))).get(action);
        return receivers == null ? 0 : receivers.size();
    }
}

/*
 * Robolectric tests of an account's article list screen, driven through AppHost. Each test logs
 * in, subscribes through the app, opens My subscriptions and taps the first row. It then checks
 * the header texts, paging on scroll, the header's subscribe button and the empty hint against the
 * test server. openFirstAccount relies on next() picking up the activity that the tapped row
 * started, so it has to run straight after the click.
 */
package com.brirolio.media.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirolio.media.app.activity.ArticlesListActivity;
import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.activity.MySubscribedActivity;
import com.brirolio.media.app.utils.ConfigDataSaveUtil;
import com.brirolio.media.app.widget.LoadingButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppHost {

    /** The account page of the first subscription. */
    private ArticlesListActivity openFirstAccount(MySubscribedActivity mine) throws Exception {
        ListView subscriptions = mine.findViewById(R.id.my_subscribed_lv);
        // Position 0 is the only subscription, because each test subscribes to exactly one account
        // before opening the list.
        subscriptions.performItemClick(subscriptions.getChildAt(0), 0, 0);
        return next(mine);
    }

    @Test
    public void accountPageListsItsArticlesAndPagesOnScroll() throws Exception {
        loggedInAfterGuide();
        subscribe("m1");
        MySubscribedActivity mine = openMySubscriptions(launch());
        assertEquals("Daily Tech", texts(((ListView) mine.findViewById(R.id.my_subscribed_lv)).getChildAt(0)).get(0));

        ArticlesListActivity account = openFirstAccount(mine);
        ListView articles = account.findViewById(R.id.media_articles_lv);
        // The header, then the first page of ten articles.
        waitFor(() -> articles.getAdapter().getCount() >= 11);
        assertEquals("Daily Tech", ((TextView) account.findViewById(R.id.result_media_name)).getText().toString());
        assertEquals("Technology news every day", ((TextView) account.findViewById(R.id.result_media_content)).getText().toString());
        // Selecting the last row scrolls to the end, which the test expects to load a further
        // page. Twelve articles once the header and footer views are subtracted means the first
        // ten plus two more.
        articles.setSelection(articles.getAdapter().getCount() - 1);
        waitFor(() -> articles.getAdapter().getCount() >= 13);
        assertEquals(12, articles.getAdapter().getCount() - articles.getHeaderViewsCount() - articles.getFooterViewsCount());
    }

    @Test
    public void unsubscribingFromTheHeaderIsReportedToMySubscriptions() throws Exception {
        loggedInAfterGuide();
        subscribe("m5");
        MySubscribedActivity mine = openMySubscriptions(launch());
        ArticlesListActivity account = openFirstAccount(mine);
        LoadingButton button = account.findViewById(R.id.result_media_loading_btn);
        // Waits until the header shows the button in its subscribed state, since m5 was subscribed
        // before the screen opened.
        waitFor(() -> button.getVisibility() == View.VISIBLE && button.isSubscribe());

        // Three clicks toggle off, on and off again. Each click waits for the label to leave the
        // loading text, because LoadingButton ignores clicks while loading. The server's record is
        // checked after the second and third clicks.
        button.performClick();
        waitFor(() -> !button.isSubscribe() && button.getText().toString().equals("Subscribe"));
        button.performClick();
        waitFor(() -> button.getText().toString().equals("Subscribed"));
        assertTrue(server.isSubscribed(ConfigDataSaveUtil.getUserCookie(), "m5"));
        button.performClick();
        waitFor(() -> button.getText().toString().equals("Subscribe"));
        assertFalse(server.isSubscribed(ConfigDataSaveUtil.getUserCookie(), "m5"));

        // Going back and closing hands this screen's result to My subscriptions, which is then
        // expected to show its empty hint and no rows.
        account.onBackPressed();
        close(account, mine);
        // The refreshed list is empty: the hint shows and the old row is gone.
        ListView subscriptions = mine.findViewById(R.id.my_subscribed_lv);
        waitFor(() -> mine.findViewById(R.id.my_subscribed_list_null_tv).getVisibility() == View.VISIBLE
                && texts(subscriptions).isEmpty());
    }

    @Test
    public void articlesWithoutPicturesShowNoneAndOpenTheirPage() throws Exception {
        // The newest article of Market Watch (m6), a22, has no picture.
        MainActivity main = launchWithFeedOf("m6");
        View row = ((RecyclerView) main.findViewById(R.id.subscribed_rv)).getLayoutManager().findViewByPosition(0);
        assertEquals(View.GONE, row.findViewById(R.id.articles_img).getVisibility());
        row.performClick();
        assertEquals("a22", next(main).getIntent().getStringExtra("ARTICLES_INFO_AID_KEY"));

        ArticlesListActivity account = openFirstAccount(openMySubscriptions(main));
        ListView articles = account.findViewById(R.id.media_articles_lv);
        // Child 0 is the list header, so child 1 is the newest article. The wait needs that row's
        // text because the page loads asynchronously.
        waitFor(() -> articles.getChildCount() > 2 && texts(articles.getChildAt(1)).contains("Market Watch: story 2"));
        assertEquals(View.GONE, articles.getChildAt(1).findViewById(R.id.articles_img).getVisibility());
        // Position 1 matches the header offset, so this opens the same a22 article that the feed
        // row opened.
        articles.performItemClick(articles.getChildAt(1), 1, 0);
        assertEquals("a22", next(account).getIntent().getStringExtra("ARTICLES_INFO_AID_KEY"));
    }

    @Test
    public void anUnknownAccountShowsTheEmptyHint() throws Exception {
        loggedInAfterGuide();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlesListActivity.class);
        intent.putExtra("MEDIA_INFO_MID_KEY", "no-such-account");
        // Built directly with an unknown mid, since no list row leads to such an account.
        ArticlesListActivity account = Robolectric.buildActivity(ArticlesListActivity.class, intent).setup().get();
        waitFor(() -> account.findViewById(R.id.media_articles_null_tv).getVisibility() == View.VISIBLE);
        assertTrue(account.findViewById(R.id.media_articles_lv).getVisibility() == View.GONE);
    }
}

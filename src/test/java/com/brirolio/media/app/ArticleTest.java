/*
 * Tests of the article detail screen, opened from the first feed row of account m4. The share menu
 * opens a platform grid dialog, and its third cell shares the title and the loaded URL. The back
 * key steps the web view back through its history instead of finishing the activity.
 */
package com.brirolio.media.app;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;

import com.brirolio.media.app.activity.ArticlesDetailActivity;
import com.brirolio.media.app.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleTest extends AppHost {

    private ArticlesDetailActivity openFirstArticle() throws Exception {
        MainActivity main = launchWithFeedOf("m4");
        RecyclerView feed = main.findViewById(R.id.subscribed_rv);
        feed.getChildAt(0).performClick();
        return next(main);
    }

    @Test
    public void shareShowsThePlatformsAndSharesTheArticleToTheChosenOne() throws Exception {
        ArticlesDetailActivity detail = openFirstArticle();
        String title = detail.getIntent().getStringExtra("ARTICLES_INFO_TITLE_KEY");
        // The URL is read before sharing because the expected toast joins the intent's title with
        // the web view's last loaded URL.
        String url = shadowOf((WebView) detail.findViewById(R.id.media_articles_detail_webview)).getLastLoadedUrl();

        shadowOf(detail).clickMenuItem(R.id.action_share);
        idle();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        GridView platforms = (GridView) shadowOf(panel).getView();
        assertEquals("Wechat", texts(platforms.getChildAt(0)).get(0));
        // Position 2 is the third platform. The test expects it to be QQ and the dialog to close
        // once it is chosen.
        platforms.performItemClick(platforms.getChildAt(2), 2, 2);
        idle();
        assertFalse(panel.isShowing());
        assertEquals("Shared to QQ: " + title + " " + url, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backStepsBackThroughThePageHistory() throws Exception {
        ArticlesDetailActivity detail = openFirstArticle();
        WebView page = detail.findViewById(R.id.media_articles_detail_webview);
        // Robolectric's WebView keeps no history of its own: the two pages are put in it by hand.
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        // A second entry makes the history deep enough that back has a page to return to.
        shadowOf(page).pushEntryToHistory(server.baseUrl() + "rest/user/brirolio/article/detail?aid=a2");
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // One goBack call and an unfinished activity show that the back key was consumed by the
        // page history.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(detail.isFinishing());
    }
}

/*
 * Robolectric tests of the search screen, opened from the main screen's floating button. They
 * cover the recommendation grid with its permission request, its batch change and the default
 * logo, and subscribing from a cell and then seeing the account in the feed and My subscriptions.
 * They also cover a failed subscribe, typed suggestions, and keyword results, including a search
 * page that cannot be fetched. openSearch returns only once the grid has cells. names() reads the
 * first visible text of each cell, so both depend on AppHost's looper idling.
 */
package com.brirolio.media.app;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.brirolio.media.app.activity.ArticlesListActivity;
import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.activity.SearchActivity;
import com.brirolio.media.app.activity.SearchResultListActivity;
import com.brirolio.media.app.utils.Constants;
import com.brirolio.media.app.utils.SharePreferencesUtils;
import com.brirolio.media.app.widget.LoadingButton;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppHost {

    private SearchActivity openSearch(MainActivity main) throws Exception {
        main.findViewById(R.id.main_fab).performClick();
        SearchActivity search = next(main);
        GridView grid = search.findViewById(R.id.recomm_gv);
        waitFor(() -> grid.getChildCount() > 0);
        return search;
    }

    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The first visible text of each cell is taken as its account name, which the tests
            // compare with the account and subscription screens.
            names.add(texts(grid.getChildAt(i)).get(0));
        }
        return names;
    }

    @Test
    public void recommendationsAskForPermissionsChangeABatchAndACellOpensTheAccount() throws Exception {
        loggedInAfterGuide();
        SearchActivity search = openSearch(launch());
        // Opening search is expected to request storage write and phone-state permissions
        // together, in this order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(search).getLastRequestedPermission().requestedPermissions));
        GridView grid = search.findViewById(R.id.recomm_gv);
        List<String> first = names(grid);
        search.findViewById(R.id.change_a_batch_fl).performClick();
        // Waits until the grid holds a different list, since the new batch arrives asynchronously
        // and the old cells stay meanwhile.
        waitFor(() -> grid.getChildCount() > 0 && !names(grid).equals(first));
        assertNotEquals(first, names(grid));
        // Film Club has no logo: its cell, reused from the first batch, shows the default image.
        ImageView noLogo = grid.getChildAt(names(grid).indexOf("Film Club")).findViewById(R.id.media_icon);
        // getCreatedFromResId names the drawable's resource, so this checks that the default image
        // replaced the logo the reused cell showed before.
        assertEquals(R.drawable.default_img, shadowOf(noLogo.getDrawable()).getCreatedFromResId());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ArticlesListActivity account = next(search);
        TextView accountName = account.findViewById(R.id.result_media_name);
        waitFor(() -> accountName.getText().length() > 0);
        // Once loaded, the account screen's header name must match the tapped cell's name.
        assertEquals(names(grid).get(0), accountName.getText().toString());
    }

    @Test
    public void subscribingFromARecommendationReachesMySubscriptionsAndTheFeed() throws Exception {
        loggedInAfterGuide();
        MainActivity main = launch();
        SearchActivity search = openSearch(main);
        GridView grid = search.findViewById(R.id.recomm_gv);
        String name = names(grid).get(1);
        LoadingButton button = grid.getChildAt(1).findViewById(R.id.subscribe_btn);
        button.performClick();
        // The cell is looked up again on each check because the grid may rebind its views. The
        // server's list of fetched tasks must also have become non-empty.
        waitFor(() -> ((LoadingButton) grid.getChildAt(1).findViewById(R.id.subscribe_btn)).isSubscribe()
                && !server.fetchedTasks().isEmpty());
        assertEquals("Subscribed", ((LoadingButton) grid.getChildAt(1).findViewById(R.id.subscribe_btn)).getText().toString());

        // Closing search returns to the main screen, whose feed is expected to reload and lead
        // with the new account's story.
        close(search, main);
        RecyclerView feed = main.findViewById(R.id.subscribed_rv);
        waitFor(() -> feed.getChildCount() > 0);
        assertTrue(texts(feed.getChildAt(0)).get(0).startsWith(name + ": story"));

        ListView mine = openMySubscriptions(main).findViewById(R.id.my_subscribed_lv);
        assertEquals(name, texts(mine.getChildAt(0)).get(0));
    }

    @Test
    public void aFailedSubscribeLeavesTheButtonAsItWas() throws Exception {
        loggedInAfterGuide();
        SearchActivity search = openSearch(launch());
        GridView grid = search.findViewById(R.id.recomm_gv);
        // Stopping the server makes the subscribe request fail.
        server.stop();
        LoadingButton button = grid.getChildAt(0).findViewById(R.id.subscribe_btn);
        button.performClick();
        // The click shows the loading text at once, before any request completes.
        assertEquals("Loading…", button.getText().toString());
        waitFor(() -> !((LoadingButton) grid.getChildAt(0).findViewById(R.id.subscribe_btn)).getText().toString().equals("Loading…"));
        // After the failure the label leaves the loading text and the button stays unsubscribed.
        assertFalse(((LoadingButton) grid.getChildAt(0).findViewById(R.id.subscribe_btn)).isSubscribe());
    }

    @Test
    public void typedTextShowsSuggestionsAndAnEmptyBoxClearsThem() throws Exception {
        loggedInAfterGuide();
        SearchActivity search = openSearch(launch());
        FloatingSearchView searchView = search.findViewById(R.id.search_view_layout);
        RecyclerView suggestions = searchView.findViewById(com.arlib.floatingsearchview.R.id.suggestions_list);
        EditText input = searchView.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        // Focus is set first, as a tap on the bar would, before any text is typed.
        searchView.setSearchFocused(true);
        input.setText("tech");
        waitFor(() -> suggestions.getAdapter().getItemCount() > 0);
        assertEquals(1, suggestions.getAdapter().getItemCount());
        input.setText("");
        waitFor(() -> suggestions.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aKeywordListsTheAccountsFoundAndARowOpensOne() throws Exception {
        loggedInAfterGuide();
        MainActivity main = launch();
        SearchActivity search = openSearch(main);
        FloatingSearchView searchView = search.findViewById(R.id.search_view_layout);
        searchView.setSearchFocused(true);
        EditText input = searchView.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        input.setText("food");
        // A down and up Enter pair submits the keyword, which starts the results screen.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchResultListActivity results = next(search);
        ListView list = results.findViewById(R.id.search_result_list_rv);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("City Food", texts(list.getChildAt(0)).get(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        ArticlesListActivity account = next(results);
        // The row's intent carries the account id, and the test expects City Food to be m3.
        assertEquals("m3", account.getIntent().getStringExtra("MEDIA_INFO_MID_KEY"));

        // The box is cleared so that the check below shows that tapping the keyword on the results
        // screen, then closing it, writes the keyword back.
        input.setText("");
        results.findViewById(R.id.search_result_keyword_tv).performClick();
        close(results, search);
        assertEquals("food", input.getText().toString());

        // A search page that can't be fetched is a failure, not a search that found nothing.
        SharePreferencesUtils.setPreferenceString(search, Constants.SOUGOU_SEARCH_URL_KEY, server.baseUrl() + "search/missing?query=%s");
        // Enter submits the restored keyword again.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchResultListActivity failed = next(search);
        waitFor(() -> texts(failed.getWindow().getDecorView()).contains("Loading failed"));
        // The not-found hint stays hidden while the failure text shows.
        assertEquals(View.GONE, failed.findViewById(R.id.search_list_null_tv).getVisibility());
    }
}

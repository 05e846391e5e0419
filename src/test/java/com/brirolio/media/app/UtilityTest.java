/*
 * Checks how the utility turns a timestamp into friendly text: minutes or hours for recent times,
 * the date part for older ones, and an empty string for text that cannot be parsed or for null.
 */
package com.brirolio.media.app;

import android.content.Context;

import com.brirolio.media.app.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /**
     * Formats the moment the given number of milliseconds before now, in the pattern that the
     * utility parses.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void friendlyTimeIsRecentAsMinutesOrHoursAndOlderAsADate() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("just now", Utility.getFriendlyTime(context, ago(20_000)));
        // The extra 20 seconds keeps the age inside the five-minute step while the test runs.
        assertEquals("5 minutes ago", Utility.getFriendlyTime(context, ago(5 * 60_000 + 20_000)));
        assertEquals("3 hours ago", Utility.getFriendlyTime(context, ago(3 * 3600_000 + 60_000)));
        assertEquals("2026-10-08", Utility.getFriendlyTime(context, "2026-10-08 07:13:00"));
        assertEquals("", Utility.getFriendlyTime(context, "yesterday"));
        assertEquals("", Utility.getFriendlyTime(context, null));
    }
}

package com.brirolio.media.app;

import android.app.Activity;
import android.widget.GridView;

import com.brirolio.media.app.activity.MainActivity;
import com.brirolio.media.app.activity.SearchActivity;
import com.brirolio.media.app.utils.ConfigDataSaveUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The app's start, as its host runs it (README: the start command): the server stand-in on
 * loopback, the application and the launcher activity, the services and screens that the app
 * starts, and what each screen shows once it has loaded.
 */
public class AppStart extends AppHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's and Glide's threads would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        waitFor(() -> !ConfigDataSaveUtil.getUserCookie().isEmpty());
        print(main);
        // On a first start the guide hands over to the search screen.
        SearchActivity search = next(main);
        GridView recommendations = search.findViewById(R.id.recomm_gv);
        waitFor(() -> recommendations.getChildCount() > 0);
        print(search);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}

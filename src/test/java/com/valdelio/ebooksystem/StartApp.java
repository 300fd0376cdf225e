package com.valdelio.ebooksystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.valdelio.ebooksystem.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric stands in for Android. Starts the launcher with the
 * link given as -Durl (none: the home page), opens the screen that it asked for and prints what
 * that screen shows. The tests use its launch and open steps too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent started = launch(System.getProperty("url"));
        if (started == null) {
            System.out.println("nothing opened");
        } else if (started.getComponent() == null) {
            System.out.println("outside intent: " + started.getAction() + " " + started.getData());
        } else {
            Activity screen = open(started);
            ActionBar bar = screen.getActionBar();
            System.out.println("opened: " + screen.getClass().getSimpleName());
            System.out.println("title: " + screen.getTitle());
            System.out.println("title bar: " + (bar != null && bar.isShowing() ? "shown" : "hidden"));
            View content = contentOf(screen);
            if (content instanceof WebView) {
                System.out.println("page: " + shadowOf((WebView) content).getLastLoadedUrl());
            } else {
                ListView list = (ListView) content;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    System.out.println("course: " + list.getAdapter().getItem(i));
                }
            }
        }
    }

    /**
     * Starts MainActivity with the link as its data, or as the launcher where it is null, and
     * returns the intent that it started, or null.
     */
    public static Intent launch(String url) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = url == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds and shows the app's screen that the intent names, as Android would.
     */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static View contentOf(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }
}

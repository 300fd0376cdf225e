/*
 * Checks the launcher: with no link it opens the home channel page with the title bar shown, links
 * Router declines start nothing, and a link with an unknown tn still opens as a plain web page. It
 * also checks that setDefaultType gives the type of a link with no url_op but does not override a
 * course_page tn.
 */
package com.valdelio.ebooksystem.ui.home;

import static com.valdelio.ebooksystem.StartApp.launch;
import static com.valdelio.ebooksystem.StartApp.open;
import static com.valdelio.ebooksystem.common.RouterTest.link;
import static com.valdelio.ebooksystem.common.RouterTest.loadedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdelio.ebooksystem.common.Def;
import com.valdelio.ebooksystem.common.Router;
import com.valdelio.ebooksystem.common.UrlHelper;
import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsHomePage() throws Exception {
        Activity home = open(launch(null));
        assertEquals(CommonWebPageActivity.class, home.getClass());
        assertEquals("bl.learning.example", new URL(loadedUrl(home)).getHost());
        assertEquals(Def.Web.homeChannelUrl, loadedUrl(home));
        assertTrue(home.getActionBar().isShowing());
    }

    @Test
    public void linksItDoesNotHandle() throws Exception {
        // Each of these links makes the launcher start nothing: tel:123 has no url_op, and Router
        // declines the tn values async, native_fragment and default.
        for (String url : new String[] {"tel:123", link("async"), link("native_fragment"), link("default")}) {
            assertNull(url, launch(url));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // action returns false for each, matching the null the launcher produced.
            assertFalse(url, new Router(url, UrlHelper.getParams(url)).action(activity));
        }

        // An unrecognised tn is not declined: it opens in CommonWebPageActivity, loading the link
        // as given.
        String unknown = link("no_such_page");
        Activity page = open(launch(unknown));
        assertEquals(CommonWebPageActivity.class, page.getClass());
        assertEquals(unknown, loadedUrl(page));

        String plain = "http://bl.learning.example/page";
        // With no UrlOperation at all, the default type is the one reported.
        assertEquals(Router.Type.CATEGORY, new Router(plain, null).setDefaultType(Router.Type.CATEGORY).getType());
        String course = link("course_page");
        // The tn from url_op wins over the default type.
        assertEquals(Router.Type.COURSE_PAGE,
                new Router(course, UrlHelper.getParams(course)).setDefaultType(Router.Type.CATEGORY).getType());
    }
}

/*
 * Drives Router end to end: each test either launches MainActivity with a link through
 * StartApp.launch and opens the screen it starts, or runs a Router from a bare Activity with a
 * title and course list, then checks the screen class, title, title bar and loaded page. link
 * builds links whose url_op names the tn under test, and loadedUrl reads back what the screen's
 * WebView loaded. Most screens load the very link that routed to them; the category screen loads
 * its fixed channel URL instead.
 */
package com.valdelio.ebooksystem.common;

import static com.valdelio.ebooksystem.StartApp.contentOf;
import static com.valdelio.ebooksystem.StartApp.launch;
import static com.valdelio.ebooksystem.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valdelio.ebooksystem.model.Course;
import com.valdelio.ebooksystem.ui.category.CategoryActivity;
import com.valdelio.ebooksystem.ui.coupon.CouponMangerActivity;
import com.valdelio.ebooksystem.ui.course.CouponRecommendDetailsActivity;
import com.valdelio.ebooksystem.ui.course.CourseDetailActivity;
import com.valdelio.ebooksystem.ui.home.BlockPageActivity;
import com.valdelio.ebooksystem.ui.order.ShowOrderActivity;
import com.valdelio.ebooksystem.ui.search.SearchActivity;
import com.valdelio.ebooksystem.ui.userCenter.MyPayedCourseActivity;
import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    /**
     * For tn "course_page" this gives url_op=%7B%22tn%22%3A%22course_page%22%7D, the same form
     * that UrlHelperTest spells out by hand.
     */
    public static String link(String tn) {
        return "http://bl.learning.example/page?id=1&url_op=" + Uri.encode("{\"tn\":\"" + tn + "\"}");
    }

    /**
     * Assumes the screen's content is a WebView; a BlockPageActivity showing courses holds a
     * ListView and would fail this cast.
     */
    public static String loadedUrl(Activity screen) {
        return shadowOf((WebView) contentOf(screen)).getLastLoadedUrl();
    }

    /** Runs a Router with a title and courses, as a screen of the app would, and opens its screen. */
    static Activity route(String url, String title, ArrayList<Course> courses) throws Exception {
        // A bare Activity acts as the caller so the intent Router starts can be read back from its
        // shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // action reports whether Router handled the link; a false result fails here before any
        // screen is opened.
        assertTrue(new Router(url, UrlHelper.getParams(url), title, courses).action(from));
        // open needs an intent that names a component, so this suits only links that open a screen
        // of the app.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Routes the link from the launcher and checks the screen it opens and the page it loads. */
    static Activity assertOpens(String url, Class<?> screen, String page) throws Exception {
        // launch returns null when nothing starts, so this helper fits only links that are
        // expected to open an app screen.
        Activity opened = open(launch(url));
        assertEquals(screen, opened.getClass());
        assertEquals(page, loadedUrl(opened));
        return opened;
    }

    @Test
    public void inAppWebPage() throws Exception {
        // SHOW_USER_INFO_PAGE is a relative path, so the loaded page is it with Def.DOMAIN in
        // front; its url_op hides the title bar, as UrlHelperTest also shows.
        Activity page = assertOpens(Def.Urls.SHOW_USER_INFO_PAGE, CommonWebPageActivity.class,
                Def.DOMAIN + Def.Urls.SHOW_USER_INFO_PAGE);
        assertTrue(loadedUrl(page).startsWith("http://bl.learning.example/index.php?c=passportctrl"));
        assertFalse(page.getActionBar().isShowing());
        // A web_full link carries no is_show_head, which defaults to SHOW_ALL, so the bar stays
        // visible.
        String full = link("web_full");
        assertTrue(assertOpens(full, CommonWebPageActivity.class, full).getActionBar().isShowing());
    }

    @Test
    public void searchResults() throws Exception {
        String url = link("search_result_page");
        // The title "java" comes from route, not from the link, and becomes the SearchActivity
        // title.
        Activity search = route(url, "java", null);
        assertEquals(SearchActivity.class, search.getClass());
        assertEquals("java", search.getTitle());
        assertEquals(url, loadedUrl(search));
    }

    @Test
    public void courseDetail() throws Exception {
        assertOpens(link("course_page"), CourseDetailActivity.class, link("course_page"));
    }

    @Test
    public void courseGroup() throws Exception {
        assertOpens(link("course_group_page"), CouponRecommendDetailsActivity.class, link("course_group_page"));
    }

    @Test
    public void cardManager() throws Exception {
        assertOpens(link("manage_card_page"), CouponMangerActivity.class, link("manage_card_page"));
    }

    @Test
    public void systemBrowser() {
        // A relative path: the outgoing intent's data gains Def.DOMAIN in front and names no
        // component, so the system picks the handler.
        String path = "index.php?c=x&url_op=" + Uri.encode("{\"tn\":\"system_browser\"}");
        Intent intent = launch(path);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertNull(intent.getComponent());
        assertEquals(Def.DOMAIN + path, intent.getDataString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Even with a null url the Router reports the link as handled, yet no activity is started.
        assertTrue(new Router(null, UrlHelper.getParams(link("system_browser"))).action(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void blockPage() throws Exception {
        String url = link("block_page");
        // Courses go in an ArrayList because BlockPageActivity reads the "data" extra back as a
        // serialized ArrayList of Course.
        ArrayList<Course> courses = new ArrayList<>(Arrays.asList(new Course("Java"), new Course("Kotlin")));
        Activity block = route(url, "Languages", courses);
        assertEquals(BlockPageActivity.class, block.getClass());
        assertEquals("Languages", block.getTitle());
        // The adapter holds course titles, not Course objects, so getItem returns plain strings.
        ListAdapter list = ((ListView) contentOf(block)).getAdapter();
        assertEquals(2, list.getCount());
        assertEquals("Java", list.getItem(0));
        assertEquals("Kotlin", list.getItem(1));

        // Launched without courses, the same block link falls back to loading itself in a WebView.
        assertOpens(url, BlockPageActivity.class, url);
    }

    @Test
    public void category() throws Exception {
        // The category screen ignores the link and always loads the discovery channel URL.
        assertOpens(link("tag_level_page"), CategoryActivity.class, Def.Web.discoveryChannelUrl);
    }

    @Test
    public void myOrders() throws Exception {
        // Order and paid-course screens read the plain "url" extra, so they load the routing link
        // itself.
        assertOpens(link("user_order_page"), ShowOrderActivity.class, link("user_order_page"));
    }

    @Test
    public void myPaidCourses() throws Exception {
        assertOpens(link("payed_course_page"), MyPayedCourseActivity.class, link("payed_course_page"));
    }
}

/*
 * Checks that UrlHelper.getParams turns url_op into a UrlOperation whose tn decides the Router
 * type, and that a missing url_op, an opaque link or null yields null.
 */
package com.valdelio.ebooksystem.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valdelio.ebooksystem.model.UrlOperation.ShowHeadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlHelperTest {
    @Test
    public void getParamsReadsUrlOp() {
        String url = Def.Urls.SHOW_USER_INFO_PAGE;
        Router router = new Router(url, UrlHelper.getParams(url));
        assertEquals(Router.Type.WEBVIEW, router.getType());
        // HIDE_ALL here means that link's url_op gives is_show_head as "0".
        assertEquals(ShowHeadType.HIDE_ALL, UrlHelper.getParams(url).getIs_show_head());

        // A url_op without is_show_head shows the head.
        String noHead = "http://bl.learning.example/a?url_op=%7B%22tn%22%3A%22course_page%22%7D";
        assertEquals(ShowHeadType.SHOW_ALL, UrlHelper.getParams(noHead).getIs_show_head());
        assertEquals(Router.Type.COURSE_PAGE, new Router(noHead, UrlHelper.getParams(noHead)).getType());

        assertNull(UrlHelper.getParams("http://bl.learning.example/a?b=1"));
        // tel:123 is not hierarchical, so getParams returns before reading any query.
        assertNull(UrlHelper.getParams("tel:123"));
        // A null link is caught by the empty check before parsing.
        assertNull(UrlHelper.getParams(null));
    }
}

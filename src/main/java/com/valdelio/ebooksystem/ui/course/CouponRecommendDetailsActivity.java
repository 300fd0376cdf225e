/*
 * Shows the web page whose link arrives in the "urlId" extra; course_group_page links open here.
 */
package com.valdelio.ebooksystem.ui.course;

import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

public class CouponRecommendDetailsActivity extends CommonWebPageActivity {
    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("urlId");
    }
}

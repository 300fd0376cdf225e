/*
 * Shows the web page whose link arrives under Router.DATA_URL; launching a course_page link opens
 * this screen and loads that same link.
 */
package com.valdelio.ebooksystem.ui.course;

import com.valdelio.ebooksystem.common.Router;
import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

public class CourseDetailActivity extends CommonWebPageActivity {
    @Override
    protected String getUrl() {
        return getIntent().getStringExtra(Router.DATA_URL);
    }
}

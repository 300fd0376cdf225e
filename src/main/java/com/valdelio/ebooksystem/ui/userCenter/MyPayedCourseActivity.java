package com.valdelio.ebooksystem.ui.userCenter;

import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

/**
 * Router hands the link under "url", as CommonWebPageActivity reads it.
 */
public class MyPayedCourseActivity extends CommonWebPageActivity {
}

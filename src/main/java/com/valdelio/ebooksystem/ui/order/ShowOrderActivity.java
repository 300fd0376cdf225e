package com.valdelio.ebooksystem.ui.order;

import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

/**
 * Router hands the link under "url", as CommonWebPageActivity reads it.
 */
public class ShowOrderActivity extends CommonWebPageActivity {
}

/*
 * Shows the web page whose link arrives in the "manger_card" extra; manage_card_page links open
 * here.
 */
package com.valdelio.ebooksystem.ui.coupon;

import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

public class CouponMangerActivity extends CommonWebPageActivity {
    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("manger_card");
    }
}

package com.valdelio.ebooksystem.ui.category;

import com.valdelio.ebooksystem.common.Def;
import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

/**
 * Router hands this screen nothing: it always shows the category (channel) list.
 */
public class CategoryActivity extends CommonWebPageActivity {
    @Override
    protected String getUrl() {
        return Def.Web.discoveryChannelUrl;
    }
}

package com.valdelio.ebooksystem.ui.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.valdelio.ebooksystem.common.Def;
import com.valdelio.ebooksystem.common.Router;
import com.valdelio.ebooksystem.common.UrlHelper;

/**
 * The launcher: routes the link it was started with, or the home page where there is none.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        String url = link != null ? link.toString() : Def.Web.homeChannelUrl;
        new Router(url, UrlHelper.getParams(url)).action(this);
        finish();
    }
}

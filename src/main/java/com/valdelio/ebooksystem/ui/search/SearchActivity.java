package com.valdelio.ebooksystem.ui.search;

import android.os.Bundle;

import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

/**
 * Shows the results page that Router hands as "query_url", titled with "query_word".
 */
public class SearchActivity extends CommonWebPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("query_word"));
    }

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("query_url");
    }
}

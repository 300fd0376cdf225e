package com.valdelio.ebooksystem.common;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdelio.ebooksystem.model.UrlOperation;

public class UrlHelper {
    /**
     * Returns the UrlOperation in the link's url_op parameter, or null where the link is empty,
     * not hierarchical (e.g. "tel:123") or has no url_op.
     */
    public static UrlOperation getParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return null;
        }
        String urlOp = uri.getQueryParameter("url_op");
        if (TextUtils.isEmpty(urlOp)) {
            return null;
        }
        return new Gson().fromJson(urlOp, UrlOperation.class);
    }
}

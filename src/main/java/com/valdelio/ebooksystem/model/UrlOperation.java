package com.valdelio.ebooksystem.model;

import com.google.gson.annotations.SerializedName;

/**
 * UrlOperation is the url_op object that a link carries as percent-encoded JSON, e.g.
 * {"tn":"webview","is_show_head":"0"}. The getter names follow the JSON field names.
 */
public class UrlOperation {
    /**
     * The JSON value "1" shows the title bar, "0" hides it.
     */
    public static enum ShowHeadType {
        @SerializedName("1") SHOW_ALL,
        @SerializedName("0") HIDE_ALL
    }

    private String tn;
    private ShowHeadType is_show_head = ShowHeadType.SHOW_ALL;

    public String getTn() {
        return tn;
    }

    public ShowHeadType getIs_show_head() {
        return is_show_head;
    }
}

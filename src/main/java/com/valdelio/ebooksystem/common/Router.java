/*
 * Decides how the app opens a URL and starts the matching Activity. A Router is built from a URL
 * plus an optional UrlOperation. getType resolves the route lazily and caches it, trying in turn
 * the UrlOperation's tn value, a default type set by the caller, a check that maps http, https or
 * scheme-less URLs to WEB_FULL, and finally DEFAULT. getTargetUrl prefixes DOMAIN to relative URLs
 * for web and browser types, and action switches on the resolved type to build an Intent with
 * type-specific extras. Because the resolved type is cached, setDefaultType only takes effect if
 * it is called before the first getType, getTargetUrl or action call.
 */
package com.valdelio.ebooksystem.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valdelio.ebooksystem.model.Course;
import com.valdelio.ebooksystem.model.UrlOperation;
import com.valdelio.ebooksystem.ui.category.CategoryActivity;
import com.valdelio.ebooksystem.ui.coupon.CouponMangerActivity;
import com.valdelio.ebooksystem.ui.course.CouponRecommendDetailsActivity;
import com.valdelio.ebooksystem.ui.course.CourseDetailActivity;
import com.valdelio.ebooksystem.ui.home.BlockPageActivity;
import com.valdelio.ebooksystem.ui.order.ShowOrderActivity;
import com.valdelio.ebooksystem.ui.search.SearchActivity;
import com.valdelio.ebooksystem.ui.userCenter.MyPayedCourseActivity;
import com.valdelio.ebooksystem.ui.web.CommonWebPageActivity;

import java.util.ArrayList;

public class Router {
    /**
     * Extra key that carries the URL to CourseDetailActivity for COURSE_PAGE.
     */
    public static final String DATA_URL = "data_url";

    /**
     * Each constant carries the string that fromString matches against a UrlOperation's tn value.
     */
    public static enum Type {
        DEFAULT("default"),
        NATIVE_SEARCH("search_result_page"),
        NATIVE_FRAGMENT("native_fragment"),
        COURSE_PAGE("course_page"),
        SYSTEM_BROWSER("system_browser"),
        WEB_FULL("web_full"),
        WEBVIEW_FULL("webview_full"),
        WEBVIEW("webview"),
        MANAGE_CARD_PAGE("manage_card_page"),
        WEBVIEW_HALF_SCREEN("webview_half_screen"),
        COURSE_GROUP("course_group_page"),
        BLOCK_PAGE("block_page"),
        ORDER_PAGE("user_order_page"), PAYED_PAGE("payed_course_page"),CATEGORY("tag_level_page"),
        ASYNC("async");

        private String type;

        private Type(String type) {
            this.type = type;
        }

        /**
         * The match ignores case, so "WebView" resolves to WEBVIEW. A null or unknown string
         * returns null, which lets getType fall through to its next rule.
         */
        public static Type fromString(String type) {
            if (type != null) {
                for (Type t : Type.values()) {
                    if (type.equalsIgnoreCase(t.type)) {
                        return t;
                    }
                }
            }
            return null;
        }
    }

    private Type type;
    private Type defaultType;

    private String originUrl;
    private String targetUrl;
    private String title;
    private ArrayList<Course> mData;
    /**
     * Stays SHOW_ALL when neither the URL's own parameters nor urlOp provides a value.
     */
    private UrlOperation.ShowHeadType titleBar = UrlOperation.ShowHeadType.SHOW_ALL;

    private UrlOperation urlOperation;

    /**
     * title and mData are only read for NATIVE_SEARCH and BLOCK_PAGE. Parameters parsed from the
     * URL set only titleBar; the type comes from urlOp alone, because only urlOp is stored in
     * urlOperation.
     */
    public Router(String originUrl, UrlOperation urlOp, @Nullable String title, @Nullable ArrayList<Course> mData) {
        this.originUrl = originUrl;
        this.targetUrl = originUrl;
        this.title = title;
        this.mData = mData;
        UrlOperation uo = UrlHelper.getParams(this.originUrl);
        if (uo != null) {
            titleBar = uo.getIs_show_head();
        }
        // Runs after the URL-parsed parameters are applied, so an explicit urlOp overrides the
        // head setting taken from the URL.
        if (urlOp != null) {
            titleBar = urlOp.getIs_show_head();
        }
        this.urlOperation = urlOp;
    }

    public Router(String originUrl, UrlOperation urlOp) {
        this(originUrl, urlOp, null, null);
    }

    /**
     * Returns false only for types without a case here (DEFAULT, NATIVE_FRAGMENT, ASYNC). A
     * handled type returns true even when its null-URL guard skips the launch.
     */
    public boolean action(Activity activity) {
        boolean actioned = true;
        switch (getType()) {
            case NATIVE_SEARCH:
                if (targetUrl != null) {
                    Intent intent = new Intent(activity, SearchActivity.class);
                    intent.putExtra("query_url", getTargetUrl());
                    intent.putExtra("query_word", title);
                    activity.startActivity(intent);
                }
                break;
            case WEB_FULL:
            case WEBVIEW:
            case WEBVIEW_FULL:
            case WEBVIEW_HALF_SCREEN:
                // The field is checked before getTargetUrl is called, because getTargetUrl may
                // rewrite targetUrl by prefixing DOMAIN.
                if (targetUrl != null) {
                    Intent intent = new Intent(activity, CommonWebPageActivity.class);
                    intent.putExtra("url", getTargetUrl());
                    // titleBar is an enum and goes in as a Serializable extra.
                    intent.putExtra("need_titlebar", titleBar);
                    activity.startActivity(intent);
                }
                break;
            case COURSE_GROUP:
                if (targetUrl != null) {
                    Intent intent = new Intent(activity, CouponRecommendDetailsActivity.class);
                    intent.putExtra("urlId", getTargetUrl());
                    activity.startActivity(intent);
                }
                break;
            case MANAGE_CARD_PAGE:
                if (targetUrl != null) {
                    Intent intent = new Intent(activity, CouponMangerActivity.class);
                    intent.putExtra("manger_card", getTargetUrl());
                    activity.startActivity(intent);
                }
                break;
            case COURSE_PAGE:
                if (targetUrl != null) {
                    Intent intent = new Intent(activity, CourseDetailActivity.class);
                    intent.putExtra(DATA_URL, getTargetUrl());
                    activity.startActivity(intent);
                }
                break;
            case SYSTEM_BROWSER:
                if (targetUrl != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getTargetUrl())));
                }
                break;
            case BLOCK_PAGE:
                // BLOCK_PAGE passes originUrl unchanged, with no DOMAIN prefix, and has no null
                // check. This intent variable is scoped to the whole switch, which is why the
                // ORDER_PAGE and PAYED_PAGE cases reuse it.
                Intent intent = new Intent(activity, BlockPageActivity.class);
                Bundle bundle = new Bundle();
                // mData may be null when the two-argument constructor was used.
                bundle.putSerializable("data", mData);
                bundle.putString("url", originUrl);
                bundle.putString("title", title);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case CATEGORY:
                activity.startActivity(new Intent(activity, CategoryActivity.class));
                break;
            case ORDER_PAGE:
                intent = new Intent(activity, ShowOrderActivity.class);
                intent.putExtra("url", getTargetUrl());
                activity.startActivity(intent);
                break;
            case PAYED_PAGE:
                intent = new Intent(activity, MyPayedCourseActivity.class);
                intent.putExtra("url", getTargetUrl());
                activity.startActivity(intent);
                break;
            default:
                actioned = false;
        }
        return actioned;
    }

    public Type getType() {
        if (type == null && urlOperation != null) {
            type = Type.fromString(urlOperation.getTn());
        }
        if (type == null) {
            type = defaultType;
        }
        if (type == null && !TextUtils.isEmpty(originUrl)) {
            Uri uri = Uri.parse(originUrl);
            if (uri.getScheme() == null || uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
                type = Type.WEB_FULL;
            }
        }
        if (type == null) {
            type = Type.DEFAULT;
        }
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getTargetUrl() {
        switch (getType()) {
            case WEBVIEW_FULL:
            case WEBVIEW_HALF_SCREEN:
            case WEB_FULL:
            case WEBVIEW:
            case SYSTEM_BROWSER:
                // Relative paths are resolved against the main domain
                if (!originUrl.contains("http://") && !originUrl.contains("https://")) {
                    targetUrl = Def.DOMAIN + originUrl;
                }
                break;
        }
        return targetUrl;
    }

    /**
     * The value is kept for non-web types. For web types with a relative originUrl, getTargetUrl
     * overwrites it.
     */
    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Returns this so a caller can chain it before calling action.
     */
    public Router setDefaultType(Type defaultType) {
        this.defaultType = defaultType;
        return this;
    }
}

/*
 * Routes in-app navigation through ARouter and dispatches arbitrary links by kind. The static
 * navigate and openUrl methods forward to one NavigatorCompanion, whose open overloads build an
 * ARouter request for a path or Uri, attach a Bundle when one is given, and navigate with or
 * without a Context. handleUrl sorts links: web links open the web-view route, app-scheme links
 * and leading-slash paths become routes with their query as extras, and anything else goes to the
 * system, falling back to the web view. A share dialog can also be opened.
 */
package app.ui.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.core.AppApplication;

import com.alibaba.android.arouter.launcher.ARouter;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class Navigator {
    /**
     * Every static entry point forwards to this one companion, which holds no state of its own.
     */
    public static final NavigatorCompanion navigator = new NavigatorCompanion(null);

    public static void navigate(String path) {
        navigator.open(path);
    }

    public static void navigate(String path, Bundle bundle) {
        navigator.open(path, bundle);
    }

    /**
     * The Context overloads navigate from that context; the others call ARouter without one.
     */
    public static void navigate(Context context, String path) {
        navigator.open(context, path, null);
    }

    public static void navigate(Context context, String path, Bundle bundle) {
        navigator.open(context, path, bundle);
    }

    /**
     * Opens a link by its kind (see handleUrl); fallbackUrl is opened in the web page when the
     * system can't open url.
     */
    public static void openUrl(Context context, String url, String fallbackUrl) {
        navigator.handleUrl(context, url, fallbackUrl);
    }

    public static void openUrl(Context context, String url) {
        navigator.handleUrl(context, url, null);
    }

    public static final class NavigatorCompanion {
        public NavigatorCompanion(DefaultConstructorMarker marker) {
        }

        public final void open(Context context, String url, Bundle bundle) {
            String msg = "url = " + url;
            Log.i("JumpUtil", msg);
            if (bundle == null) {
                msg = "url = " + url;
                Log.i("JumpUtil", msg);
                ARouter.getInstance().build(url).navigation(context);
            } else {
                ARouter.getInstance().build(url).with(bundle).navigation(context);
            }

        }

        public final void open(String url, Bundle bundle) {
            String msg = "url = " + url;
            Log.i("JumpUtil", msg);
            if (bundle == null) {
                this.open(url);
            } else {
                ARouter.getInstance().build(url).with(bundle).navigation();
            }

        }

        public final void open(String url) {
            String msg = "url = " + url;
            Log.i("JumpUtil", msg);
            ARouter.getInstance().build(url).navigation();
        }

        public final void open(Uri uri, Bundle bundle) {
            String msg = "url = " + uri;
            Log.i("JumpUtil", msg);
            if (bundle == null) {
                msg = "url = " + uri;
                Log.i("JumpUtil", msg);
                ARouter.getInstance().build(uri).navigation();
            } else {
                ARouter.getInstance().build(uri).with(bundle).navigation();
            }
        }


        /**
         * A null url throws at length() and the catch below returns quietly; an empty url does
         * nothing. The third argument is the fallback link for the system case.
         */
        public final void handleUrl(Context ctx, String url, String uri) {
            Exception error;
            try {
                if (url.length() == 0) {
                    return;
                }
                if (StringsKt.startsWith(url, "http", false)) {
                    HashMap<String, String> params = UrlParamParser.parseParams(url);
                    Bundle bundle = new Bundle();
                    bundle.putString("isAddSystemParams", params.get("isAddSystemParams"));
                    bundle.putString("url", url);
                    open("/common/webview", bundle);
                    return;
                }

                if (isAppLink(url)) {
                    // The start index is two past the position of "://", which keeps the last
                    // slash: for an app-scheme link <scheme>://goods/detail?id=5 the path is
                    // /goods/detail and the bundle gets id=5.
                    String path = url.substring(StringsKt.indexOf(url, "://", 0, false) + 2,
                            StringsKt.contains(url, "?", false) ? StringsKt.indexOf(url, "?", 0, false) : url.length());
                    Map<String, String> params = UrlParamParser.parseParams(url);
                    Bundle bundle = new Bundle();
                    if (StringsKt.contains(path, "common/webview", false)) {
                        // Everything after the first "url=" is decoded and passed on, so an
                        // embedded link keeps its own '&' parameters that parseParams would split
                        // apart; with no "url=" the whole link is used.
                        bundle.putString("url", URLDecoder.decode(StringsKt.substringAfter(url, "url=", url)));
                    } else {
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            bundle.putString(entry.getKey(), entry.getValue());
                        }
                    }

                    open(ctx, path, bundle);
                    return;
                }

                // A bare route such as /goods/detail?id=5 goes through the Uri overload, with its
                // query values as string extras and no context.
                if (StringsKt.startsWith(url, "/", false)) {
                    Uri parUri = Uri.parse(url);
                    String uriStr = parUri.toString();
                    Map<String, String> params = UrlParamParser.parseParams(uriStr);
                    Bundle uriMap = new Bundle();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        uriMap.putString(entry.getKey(), entry.getValue());
                    }

                    open(parUri, uriMap);
                    return;
                }
            } catch (Exception e) {
                // An exception while handling any of the three known kinds ends handling, with no
                // attempt at the system route.
                error = e;
                error.getMessage();
                return;
            }

            // Any other scheme is handed to the system
            try {
                // The intent is started from the application object, not from ctx. If that throws
                // for any reason, the fallback link opens in the web view, or an empty url when no
                // fallback was given.
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setFlags(268435456);
                Application application = AppApplication.instance;
                application.startActivity(intent);
                return;
            } catch (Throwable t) {
                try {
                    HashMap<String, String> params = UrlParamParser.parseParams(uri != null ? uri : "");
                    Bundle bundle = new Bundle();
                    bundle.putString("isAddSystemParams", params.get("isAddSystemParams"));
                    bundle.putString("url", uri != null ? uri : "");
                    open("/common/webview", bundle);
                    return;
                } catch (Exception e) {
                    error = e;
                }
            }

            error.getMessage();
        }

        /**
         * Mask bit 1 clears ctx and bit 4 clears the fallback; for example, mask 5 calls
         * handleUrl(null, url, null). Bit 2 is not checked, so url is passed through as given.
         */
        public static void handleUrl$default(NavigatorCompanion companion, Context ctx, String url, String uri, int mask) {
            if ((mask & 1) != 0) {
                ctx = null;
            }

            if ((mask & 4) != 0) {
                uri = null;
            }

            companion.handleUrl(ctx, url, uri);
        }

    }

    /**
     * Opens the share sheet of a goods link (dialog_bottom_share_card_with_local: WeChat friend,
     * Moments, copy link, save to phone, more) for the links of a share request: the web link url,
     * or the app link appUrl when there is no web link.
     */
    public static void actionToShareDialog(android.app.Activity activity, String appUrl, String url) {
        // A null or empty web link falls back to appUrl, which is passed on even when it is null.
        String link = url != null && !url.isEmpty() ? url : appUrl;
        Bundle bundle = new Bundle();
        // The link fills the first ShareLink field; the other three are empty strings.
        bundle.putParcelable("wei_xin_share_bean", new com.velvoria.android.share.ShareLink(link, "", "", ""));
        app.dialog.CommonDialogFragment.Builder builder = new app.dialog.CommonDialogFragment.Builder(activity)
                .setLayoutId(com.velvoria.android.R.layout.dialog_bottom_share_card_with_local)
                .setViewModel(com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardWithLocalDialogVM.class)
                .setGravity(android.view.Gravity.BOTTOM)
                .setWidthRatio(1.0)
                .setCanceledOnTouchOutside(true);
        // The arguments are attached to the builder's dialog before build() is called.
        builder.dialog.setArguments(bundle);
        builder.build();
    }

    /**
     * The schemes of the app's own links (the versions of the program name it differently:
     * exampleapp://, velvoria://, sampleapp://, mallapp://); handleUrl opens their paths as routes.
     */
    public static final String[] APP_SCHEMES = {"exampleapp://", "velvoria://", "sampleapp://", "mallapp://"};

    /**
     * Null is not an app link; otherwise this is a case-sensitive prefix test against each entry
     * of APP_SCHEMES in turn.
     */
    public static boolean isAppLink(String url) {
        if (url == null) {
            return false;
        }
        for (String scheme : APP_SCHEMES) {
            if (url.startsWith(scheme)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Gives Robolectric's WebView a small history: loadUrl drops the entries ahead of the current one,
 * appends a url and title pair and points the index at it, and goBack only moves the index down.
 * Every getter, canGoBack and copyBackForwardList read that shared list and index. The title fetch
 * runs synchronously inside loadUrl, so loadUrl returns only once the page has been read or the
 * fetch has failed. The callbacks arrive only when the main looper runs its posted task, so tests
 * must idle or poll for them.
 */
package com.velvoria.android.common.view.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Robolectric's WebView draws and fetches nothing. This one fetches the pages the stand-in server
 * serves (127.0.0.1 only), keeps their titles in a history, and calls the clients back as a loaded
 * page does (onPageStarted, onReceivedTitle, onPageFinished), after the call, on the main looper.
 */
@Implements(WebView.class)
public class ServedPageShadow extends ShadowWebView {
    /**
     * The lazy group with DOTALL matches a title split over lines, and only the first title
     * element counts. The group is returned raw, so an escaped title such as "A &amp; B" keeps its
     * entity.
     */
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL);

    @RealObject
    private WebView view;
    /**
     * Each entry is {url, title}. The current index points at the shown entry and stays -1 until
     * the first load, which the null returns below test for.
     */
    private final List<String[]> pages = new ArrayList<>();
    private int current = -1;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // Keeps ShadowWebView's own record, so getLastLoadedUrl still gives this address.
        super.loadUrl(url);
        // Discards forward history: with [A, B] and current 0 after goBack, loading C leaves [A,
        // C] with current 1.
        while (pages.size() > current + 1) {
            pages.remove(pages.size() - 1);
        }
        pages.add(new String[]{url, fetchTitle(url)});
        current++;
        loaded();
    }

    @Implementation
    @Override
    protected String getTitle() {
        return current < 0 ? null : pages.get(current)[1];
    }

    @Implementation
    @Override
    protected String getUrl() {
        return current < 0 ? null : pages.get(current)[0];
    }

    @Implementation
    @Override
    protected boolean canGoBack() {
        return current > 0;
    }

    @Implementation
    @Override
    protected void goBack() {
        // On the first entry nothing changes and no callbacks fire.
        if (current > 0) {
            current--;
            loaded();
        }
    }

    @Implementation
    @Override
    protected WebBackForwardList copyBackForwardList() {
        // A snapshot of the list and the index, so later loads or goBack calls do not change the
        // returned list. An index outside 0 to getSize()-1 throws IndexOutOfBoundsException.
        List<String[]> copy = new ArrayList<>(pages);
        int index = current;
        return new WebBackForwardList() {
            @Override
            public WebHistoryItem getCurrentItem() {
                return index < 0 ? null : item(copy.get(index));
            }

            @Override
            public int getCurrentIndex() {
                return index;
            }

            @Override
            public WebHistoryItem getItemAtIndex(int i) {
                return item(copy.get(i));
            }

            @Override
            public int getSize() {
                return copy.size();
            }

            @Override
            protected WebBackForwardList clone() {
                return this;
            }
        };
    }

    private void loaded() {
        // The address is taken now, but the title and both clients are read when the task runs.
        // Clients set after loadUrl are therefore still called. If two loads happen before the
        // looper runs, each task reports its own address with whatever title is current then.
        String url = getUrl();
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            WebChromeClient chrome = getWebChromeClient();
            if (client != null) {
                client.onPageStarted(view, url, null);
            }
            if (chrome != null) {
                chrome.onReceivedTitle(view, getTitle());
            }
            if (client != null) {
                client.onPageFinished(view, url);
            }
        });
    }

    /** The page's title, as a WebView takes it; the address when the page has none. */
    private static String fetchTitle(String url) {
        try {
            URL address = new URL(url);
            // Only the loopback host is fetched. Any other address gets its own text as title,
            // without a request.
            if (!"127.0.0.1".equals(address.getHost())) {
                return url;
            }
            HttpURLConnection connection = (HttpURLConnection) address.openConnection();
            // A status other than 200 gives a null resource, which try-with-resources skips
            // closing.
            try (InputStream in = connection.getResponseCode() == 200 ? connection.getInputStream() : null) {
                if (in == null) {
                    return url;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // The body is read as UTF-8, whatever charset the response names.
                Matcher m = TITLE.matcher(out.toString(StandardCharsets.UTF_8));
                return m.find() ? m.group(1) : url;
            }
        } catch (Exception e) {
            // Any failure, such as a refused connection, also yields the address.
            return url;
        }
    }

    private static WebHistoryItem item(String[] page) {
        return new WebHistoryItem() {
            @Override
            public int getId() {
                return 0;
            }

            @Override
            public String getUrl() {
                return page[0];
            }

            @Override
            public String getOriginalUrl() {
                return page[0];
            }

            @Override
            public String getTitle() {
                return page[1];
            }

            @Override
            public android.graphics.Bitmap getFavicon() {
                return null;
            }

            @Override
            protected WebHistoryItem clone() {
                return this;
            }
        };
    }
}

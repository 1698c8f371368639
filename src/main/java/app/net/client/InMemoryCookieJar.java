/*
 * Keeps response cookies in memory, grouped by host, and hands them back on later requests;
 * nothing is persisted.
 */
package app.net.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class InMemoryCookieJar implements CookieJar {

    public final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

    public InMemoryCookieJar(ApiClient client) {
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Keys keep only the host, so http and https requests to one host share a list; a host
        // with no entry gets an empty list.
        List<Cookie> cookies = cookieStore.get(new HttpUrl.Builder().scheme("http").host(url.host()).build());
        return cookies != null ? cookies : new ArrayList<>();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Each save replaces the host's whole list.
        cookieStore.put(new HttpUrl.Builder().scheme("http").host(url.host()).build(), cookies);
    }

}

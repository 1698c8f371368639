/*
 * Signs form-body requests of any method, and POST requests with any other body, by adding an
 * `_at` query parameter and common query parameters to the URL. For form bodies the form fields
 * feed the signature; for other POSTs the URL's query parameters do. Requests that are neither
 * pass through untouched.
 */
package app.net.sign;

import java.io.IOException;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class PostSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url;
        TreeMap<String, String> treeMap;
        if (request.body() instanceof FormBody) {
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody oldFormBody = (FormBody) request.body();
            treeMap = new TreeMap<>();
            for (int i = 0; i < oldFormBody.size(); i++) {
                newFormBody.add(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                // Names stay percent-encoded while values are decoded, so a field name with
                // escaped characters is signed in its encoded form.
                treeMap.put(oldFormBody.encodedName(i), oldFormBody.value(i));
            }

            url = request.url();
        } else {
            // Non-form, non-POST requests, GET included, are left alone here; GetSignInterceptor
            // handles GET.
            if (!request.method().equals("POST"))
                return chain.proceed(request);
            url = request.url();
            Set<String> queryParams = url.queryParameterNames();
            treeMap = new TreeMap<>();
            for (String param : queryParams) {
                treeMap.put(param, url.queryParameter(param));
            }
        }
        HttpUrl.Builder builder = url.newBuilder();
        builder.addEncodedQueryParameter("_at", RequestSigner.INSTANCE.signUrl(treeMap, url.toString()));
        RequestSigner.INSTANCE.addCommonQueryParams(builder);

        HttpUrl newUrl = builder.build();
        // Only the URL is replaced; the original body goes out unchanged.
        request = request.newBuilder()
                .url(newUrl)
                .build();

        return chain.proceed(request);
    }
}

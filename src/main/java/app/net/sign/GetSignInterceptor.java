/*
 * Signs GET requests. It collects the query parameters sorted by name, adds an `_at` parameter
 * that RequestSigner computes from them and the full URL, then appends common query parameters;
 * other methods pass through unchanged.
 */
package app.net.sign;

import java.io.IOException;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 签名定制
 */
public final class GetSignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (request.method().equals("GET")) {
            HttpUrl url = request.url();
            Set<String> queryParams = url.queryParameterNames();

            // TreeMap sorts by name; for a repeated name queryParameter yields only the first
            // value, so one value per name is signed.
            TreeMap<String, String> treeMap = new TreeMap<>();
            for (String param : queryParams) {
                treeMap.put(param, url.queryParameter(param));
            }
            HttpUrl.Builder builder = url.newBuilder();
            // The signature is computed before the common parameters are added, so those are not
            // part of what is signed.
            builder.addEncodedQueryParameter("_at", RequestSigner.INSTANCE.signUrl(treeMap, url.toString()));
            RequestSigner.INSTANCE.addCommonQueryParams(builder);

            HttpUrl newUrl = builder.build();
            request = request.newBuilder()
                    .url(newUrl)
                    .build();
        }
        return chain.proceed(request);
    }
}

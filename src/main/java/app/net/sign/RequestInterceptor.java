package app.net.sign;

import java.io.IOException;

import app.session.SessionManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the logged-in user's id and token on every request as headers, before the signing
 * interceptors add the signed parameters.
 */
public final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String userId = SessionManager.instance.getUserId();
        String token = SessionManager.token;
        // Null or empty values add no header, so a logged-out request goes out without uid and
        // token.
        if (userId != null && userId.length() > 0) {
            builder.header("uid", userId);
        }
        if (token != null && token.length() > 0) {
            builder.header("token", token);
        }
        // header() replaces any value of the same name already on the request.
        return chain.proceed(builder.build());
    }
}

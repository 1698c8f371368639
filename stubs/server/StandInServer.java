/*
 * Stand-in for the app's backend server, which can't be had: a small working replacement, for the
 * start command and the tests, that serves on 127.0.0.1 every endpoint the app's Retrofit
 * interfaces declare (app/api/ApiService, GoodsDetailApi, HomeApi, SearchApi, LoginApi, MineApi,
 * OrderApi, DownloadApi), plus GET /app/item/v1/categoryItemList, which the home category tabs
 * load although no interface declares it. It does the real work on in-memory data (Store, seeded
 * with users, goods, materials and orders), serves the image and video files its data names under
 * /files/ and the web pages its links name under /h5/. Built on the JDK's com.sun.net.httpserver
 * and Gson; it uses no app class, so it compiles whatever part of the app is in the build.
 *
 * The app learns who is logged in the way its signing interceptors send it (app/net/sign): every
 * signed request carries the common query parameters uid (the login's userInfo.uid) and sign (the
 * login's LoginBean.sign, the session token), appended after the signature parameter _at. The
 * signature is checked when present: _at = md5(_app + _atype + "YOUR_SIGN_SALT" + md5(lowercase(the
 * values of the signed parameters, joined in key order)))), in lowercase hex, as RequestSigner
 * makes it. Answers: code 10001 OK, 10002 session expired (the app opens the login page), 10003
 * failed (msg says why), 10004 bad signature.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** The backend stand-in: {@link #start(int)}, {@link #baseUrl()}, {@link #stop()}. */
public final class StandInServer {

    /** One parsed request: its path, query and form parameters, and the session user (null if none). */
    static final class Request {
        final String method;
        final String path;
        /** Query parameters in URL order: {decoded name, decoded value (null without "="), raw name}. */
        final List<String[]> query;
        /** Form parameters (application/x-www-form-urlencoded body) in body order, same layout. */
        final List<String[]> form;
        final boolean isForm;
        Store.User user;

        Request(String method, String path, List<String[]> query, List<String[]> form, boolean isForm) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.isForm = isForm;
        }

        /** The first value of a form or (failing that) query parameter. */
        String param(String name) {
            for (String[] p : form) {
                if (p[0].equals(name)) {
                    return p[1];
                }
            }
            for (String[] p : query) {
                if (p[0].equals(name)) {
                    return p[1];
                }
            }
            return null;
        }

        /** The value of a common parameter as the signer appended it (the last occurrence). */
        String common(String name) {
            String value = null;
            for (String[] p : query) {
                if (p[0].equals(name)) {
                    value = p[1];
                }
            }
            return value;
        }
    }

    private static final class Route {
        final String method;
        final boolean needsLogin;
        final Function<Request, Map<String, Object>> handler;

        Route(String method, boolean needsLogin, Function<Request, Map<String, Object>> handler) {
            this.method = method;
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    static final int BAD_SIGNATURE = 10004;
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StandInServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = new Store(baseUrl);
        this.api = new Api(store);
        route("GET", "/app/v1/init/app", false, api::initApp);
        route("GET", "/app/item/v1/itemShare", true, api::itemShare);
        route("GET", "/app/link/v1/adTransLink", false, api::adTransLink);
        route("GET", "/app/pddOuath/v1/ouathInfo", true, api::pddAuthInfo);
        route("GET", "/app/link/v1/pddSubsidyItemLink", true, api::pddSubsidyItemLink);
        route("POST", "/app/search/v1/resolveSearch", false, api::resolveSearch);
        route("GET", "/app/user/v1/logOut", false, api::logOut);
        route("GET", "/app/user/v1/cancel", true, api::cancel);
        route("GET", "/app/item/v1/itemInfo", false, api::goodsDetail);
        route("GET", "/app/index/v1/getCategoryList", false, api::categoryList);
        route("GET", "/app/index/v1/index", false, api::homeData);
        route("GET", "/app/item/v1/subsidyItemList", false, api::subsidyItems);
        route("GET", "/app/item/v1/categoryItemList", false, api::categoryItems);
        route("GET", "/app/search/v1/search", false, api::search);
        route("POST", "/app/login/v1/login", false, api::loginByCode);
        route("POST", "/app/login/v1/getCaptcha", false, api::getCaptcha);
        route("POST", "/app/login/v1/bindPhone", false, api::bindPhone);
        route("POST", "/app/userbind/code", true, api::bindUserCode);
        route("GET", "/app/user/v1/info", true, api::mineInfo);
        route("GET", "/app/profit/v1/index", true, api::profitIndex);
        route("GET", "/app/order/v1/getOrderList", true, api::orderList);
        http.createContext("/", this::handle);
    }

    private void route(String method, String path, boolean needsLogin, Function<Request, Map<String, Object>> handler) {
        routes.put(path, new Route(method, needsLogin, handler));
    }

    /** Starts the server on 127.0.0.1 at the port (0 = any free port), with the seed data. */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            });
            http.setExecutor(pool);
            StandInServer server = new StandInServer(http, pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL for the app's base-URL setting, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code the server "sent" to the phone (getCaptcha), or null: what a test types in. */
    public String captchaFor(String phone) {
        synchronized (store) {
            return store.sentCaptchas.get(phone);
        }
    }

    /**
     * Logs the user with this uid in, as a login endpoint would, and returns the new session token
     * (to store with the uid as the app's login_userId / login_token); null if there is no such user.
     */
    public String signIn(String uid) {
        synchronized (store) {
            Store.User user = store.users.get(uid);
            return user == null ? null : store.issueToken(user);
        }
    }

    /** Runs the server by itself: java server.StandInServer [port]. */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String method = exchange.getRequestMethod();
            if (path.startsWith("/files/")) {
                byte[] bytes = store.media.bytes(path);
                if (bytes == null || !(method.equals("GET") || method.equals("HEAD"))) {
                    send(exchange, bytes == null ? 404 : 405, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, Media.contentType(path), method.equals("HEAD") ? null : bytes);
                }
                return;
            }
            Request request = parse(exchange, path);
            if (path.startsWith("/h5/")) {
                String page;
                synchronized (store) {
                    page = api.page(request);
                }
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "Not found" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(path);
            if (route == null || !route.method.equals(method)) {
                send(exchange, route == null ? 404 : 405, "text/plain", new byte[0]);
                return;
            }
            Map<String, Object> body;
            synchronized (store) {
                body = answer(route, request);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> answer(Route route, Request request) {
        if (!signatureOk(request)) {
            return Api.obj("code", BAD_SIGNATURE, "msg", "签名错误");
        }
        request.user = store.userBySession(request.common("uid"), request.common("sign"));
        if (route.needsLogin && request.user == null) {
            return Api.expired();
        }
        try {
            return route.handler.apply(request);
        } catch (IllegalArgumentException e) {
            return Api.fail("参数错误");
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Request parse(HttpExchange exchange, String path) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean isForm = type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded");
        List<String[]> form = isForm
                ? pairs(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), true)
                : new ArrayList<>();
        List<String[]> query = pairs(exchange.getRequestURI().getRawQuery(), true);
        // The common parameters after _at were appended already encoded, where "+" stays "+".
        List<String[]> rawQuery = pairs(exchange.getRequestURI().getRawQuery(), false);
        boolean afterAt = false;
        for (int i = 0; i < query.size(); i++) {
            if (afterAt) {
                query.set(i, rawQuery.get(i));
            }
            afterAt |= query.get(i)[0].equals("_at");
        }
        return new Request(exchange.getRequestMethod(), path, query, form, isForm);
    }

    private static List<String[]> pairs(String raw, boolean plusIsSpace) {
        List<String[]> pairs = new ArrayList<>();
        if (raw == null || raw.isEmpty()) {
            return pairs;
        }
        for (String part : raw.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String rawName = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? null : decode(part.substring(eq + 1), plusIsSpace);
            pairs.add(new String[]{decode(rawName, plusIsSpace), value, rawName});
        }
        return pairs;
    }

    private static String decode(String text, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? text : text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- signature

    /**
     * Checks _at as app.net.sign (GetSignInterceptor, PostSignInterceptor, RequestSigner) makes it:
     * the signed map is the form fields (by encoded name) for a form body, else the query parameters
     * before _at (first value of each name); the common parameters after _at override it. A request
     * without _at was not signed (a file, a web page, a hand-made call) and passes.
     */
    static boolean signatureOk(Request request) {
        int at = -1;
        for (int i = 0; i < request.query.size(); i++) {
            if (request.query.get(i)[0].equals("_at")) {
                at = i;
                break;
            }
        }
        if (at < 0) {
            return true;
        }
        TreeMap<String, String> signed = new TreeMap<>();
        if (request.isForm) {
            for (String[] p : request.form) {
                signed.put(p[2], p[1]);
            }
        } else {
            for (int i = 0; i < at; i++) {
                signed.putIfAbsent(request.query.get(i)[0], request.query.get(i)[1]);
            }
        }
        Map<String, String> common = new HashMap<>();
        for (int i = at + 1; i < request.query.size(); i++) {
            common.put(request.query.get(i)[0], request.query.get(i)[1]);
        }
        signed.putAll(common);
        StringBuilder data = new StringBuilder();
        for (String value : signed.values()) {
            data.append(value);
        }
        String inner = md5(data.toString().toLowerCase(Locale.ROOT));
        String expected = md5(common.get("_app") + common.get("_atype") + SIGN_SALT + inner);
        String given = request.query.get(at)[1];
        return given != null && given.equalsIgnoreCase(expected);
    }

    /** MD5 of the UTF-8 bytes, as 32 lowercase hex digits. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

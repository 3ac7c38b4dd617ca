package com.belvoro.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API host. Replies are built from the request, the users kept in memory
 * ({@link Accounts}) and the movie data file ({@link Catalogue}).
 * <p>
 * Routes: {@code /index.php?m=&c=&a=} (GET query or POST form, merged), {@code /api/<name>}
 * (search host), {@code /media/..} (play and download payloads), {@code /img/..} (images), {@code /template/..} (share template frames) and
 * {@code /h5/..} (web pages). Every API reply is the envelope
 * {@code {"status":0,"msg":"ok","data":...}}; a negative status is an error code.
 */
public class ApiServer {

    public static final int OK = 0;
    /** Bad or missing parameter, unknown route. */
    public static final int ERR_PARAM = -1;
    /** Token missing, unknown or logged out: the app opens the login screen. */
    public static final int ERR_LOGIN = -1004;
    /** Wrong or expired phone code. */
    public static final int ERR_CODE = -1011;
    /** Removing a device needs a phone code first. */
    public static final int ERR_VERIFY = -1015;
    /** The server failed while handling the request. */
    public static final int ERR_SERVER = -1900;

    /** One API handler; returns the {@code data} of the envelope. */
    public interface Handler {
        Object handle(Request request);
    }

    /** Ends a handler with an error envelope. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The merged parameters of one request and the address it came to. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        /** "http://host:port", from the Host header, for the URLs put in replies. */
        public final String base;
        /** Multipart file parts by part name. */
        public final Map<String, byte[]> files = new HashMap<>();

        Request(String method, String path, Map<String, String> params, String base) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.base = base;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public String need(String key) {
            String v = get(key);
            if (v.isEmpty()) {
                throw new ApiError(ERR_PARAM, "缺少参数 " + key);
            }
            return v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A path of the data file ("/img/..") made absolute on this server. */
        public String url(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http")) {
                return path;
            }
            return base + path;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final Catalogue catalogue;
    public final Accounts accounts;
    public final Social social;
    public final Store store;

    private ApiServer(int port) throws IOException {
        catalogue = Catalogue.load();
        accounts = new Accounts(catalogue);
        social = new Social(catalogue, accounts);
        store = new Store(catalogue, accounts);
        catalogue.social = social;
        accounts.register(this);
        catalogue.register(this);
        social.register(this);
        store.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        if (port == 8989) {
            throw new IllegalArgumentException("8989 is the app's own video proxy port");
        }
        return new ApiServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The API address, with the trailing slash the app's base URL has. */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /**
     * Adds a route. The key is "module/controller/action" for index.php, or "api/name" for the
     * search host; matching ignores case.
     */
    public void route(String key, Handler handler) {
        routes.put(key.toLowerCase(), handler);
    }

    // ---- for tests only: no route reaches these ----

    /** The id of the user's latest order, paid or not, or null. */
    public String lastOrder(String uid) {
        return store.lastOrder(uid);
    }

    /** Adds an unread recommend message about movie mid to the user's message centre. */
    public void pushRecommend(String uid, String mid, String title) {
        social.pushRecommend(uid, mid, title);
    }

    /** The email code last sent to an address, or null. */
    public String emailCode(String email) {
        return accounts.emailCode(email);
    }

    /** Sets the user's member level (0, 3, 4 or 5), which picks the skins offered. */
    public void setLevel(String uid, int level) {
        accounts.setLevel(uid, level);
    }

    /** While held, video segment (.ts) requests wait, so a download stays running until released. */
    public void holdSegments(boolean hold) {
        Media.hold(hold);
    }

    /** The code drawn in the user's last captcha image, or null. */
    public String captchaCode(String uid) {
        return store.captcha(uid);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer server = start(port);
        System.out.println("API stand-in at " + server.url());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Request request = new Request(ex.getRequestMethod(), path, params, base);
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, request);
            }
            if (path.startsWith("/media/")) {
                Media.serve(ex, request, catalogue);
            } else if (path.startsWith("/img/")) {
                byte[] uploaded = accounts.upload(path);
                send(ex, 200, "image/png", uploaded != null ? uploaded : Media.png(path));
            } else if (path.startsWith("/template/")) {
                byte[] image = social.templateImage(path);
                send(ex, image != null ? 200 : 404, "image/png", image != null ? image : new byte[0]);
            } else if (path.startsWith("/skin/")) {
                byte[] zip = accounts.skinZip(path);
                send(ex, zip != null ? 200 : 404, "application/zip", zip != null ? zip : new byte[0]);
            } else if (path.startsWith("/h5/")) {
                String page = catalogue.page(path);
                send(ex, page != null ? 200 : 404, "text/html; charset=utf-8",
                        (page != null ? page : "not found").getBytes(StandardCharsets.UTF_8));
            } else {
                String key = path.startsWith("/api/") ? "api/" + path.substring(5)
                        : request.get("m") + "/" + request.get("c") + "/" + request.get("a");
                JSONObject reply = dispatch(key, request);
                if (reply.get("data") instanceof byte[]) {
                    send(ex, 200, "image/png", (byte[]) reply.get("data"));
                } else {
                    sendJson(ex, reply);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            sendJson(ex, envelope(ERR_SERVER, "服务器异常: " + t, null));
        } finally {
            ex.close();
        }
    }

    private JSONObject dispatch(String key, Request request) {
        Handler handler = routes.get(key.toLowerCase());
        if (handler == null) {
            return envelope(ERR_PARAM, "接口不存在: " + key, null);
        }
        try {
            return envelope(OK, "ok", handler.handle(request));
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(ERR_SERVER, "服务器异常: " + e, null);
        }
    }

    static JSONObject envelope(int status, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        o.put("data", data == null ? new JSONObject() : data);
        return o;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Text parts go into the params, file parts (those with a filename) into {@code files}. */
    private static void parseMultipart(byte[] body, String type, Request into) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                into.files.put(name, bytes);
            } else {
                into.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, JSONObject reply) throws IOException {
        byte[] bytes = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/json; charset=utf-8", bytes);
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}

/*
 * Merges the query and form-body parameters into one sorted map, then dispatches on ac: web gets
 * an HTML cashier page, and everything else gets the JSON reply that answer builds. need, user and
 * order throw IllegalArgumentException, and answer turns it into REFUSED, or into UNKNOWN_TOKEN
 * when the message starts with unknown token. Users, tokens and orders live in static maps for the
 * life of the JVM, so stop does not clear them.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the SDK's sign-in and billing servers, user.sdk.example, pay.sdk.example and
 * partner.sdk.example (HTTPS on port 443, pointed at this machine by stubs/hosts, with the key store that
 * javax.net.ssl.trustStore names). Answers each ?ct=..&ac=.. in the {"code","msg","data"} form, code 1 on
 * success; a missing parameter or an unknown token gets a negative code and a msg, an unknown ac -404.
 * Orders stay unpaid: only a test's own call to markPaid pays one. Each request is printed.
 */
public class SdkServer {
    public static final int PORT = 443;
    private static final int REFUSED = -1005;
    private static final int UNKNOWN_TOKEN = -1010;
    private static HttpsServer server;
    /**
     * User ids and order numbers share this counter: if a guest logs in first, that user gets id
     * 10001, and an order made next gets SN10002.
     */
    private static final AtomicInteger ids = new AtomicInteger(10000);
    private static final Map<String, String> userIdByDevice = new ConcurrentHashMap<>();
    private static final Map<String, String> userIdByToken = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> orders = new ConcurrentHashMap<>();

    public static synchronized void start() throws IOException, GeneralSecurityException {
        if (server != null) {
            return;
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", SdkServer::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** TLS with the key store that javax.net.ssl.trustStore names; the config server uses it too. */
    static SSLContext tls() throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("PKIX");
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        return tls;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Marks an order paid, as the payment provider would; for tests only. */
    public static void markPaid(String orderSn) throws JSONException {
        orders.get(orderSn).put("paid", true);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new TreeMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            // The body is parsed second, so a body parameter overwrites a query parameter with the
            // same key.
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        System.out.println("[sdk server] " + exchange.getRequestMethod() + " https://"
                + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath() + " " + params);
        String type = "application/json; charset=utf-8";
        String body;
        int status = 200;
        try {
            if ("web".equals(params.get("ac"))) {
                type = "text/html; charset=utf-8";
                body = cashierPage(params.get("order_sn"));
            } else {
                body = answer(params).toString();
            }
        } catch (JSONException e) {
            status = 500;
            body = e.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject answer(Map<String, String> params) throws JSONException {
        JSONObject data = new JSONObject();
        String ac = String.valueOf(params.get("ac"));
        try {
            switch (ac) {
                case "gameInitByAndroid":
                    need(params, "package_name");
                    need(params, "device_id");
                    break;
                case "guestLogin":
                    // A device keeps its user id across logins, but each login adds a new token,
                    // and older tokens still resolve to that user.
                    String userId = userIdByDevice.computeIfAbsent(need(params, "device_id"),
                            device -> String.valueOf(ids.incrementAndGet()));
                    String token = UUID.randomUUID().toString().replace("-", "");
                    userIdByToken.put(token, userId);
                    data.put("user_id", userId).put("username", "guest" + userId).put("token", token);
                    break;
                case "createRole":
                case "roleLevel":
                    user(params);
                    need(params, "role_id");
                    need(params, "server_id");
                    break;
                case "roleOnline":
                    user(params);
                    need(params, "role_id");
                    need(params, "server_id");
                    need(params, "online_type");
                    break;
                case "payOrder":
                    String payer = user(params);
                    // Only digits with no leading zero pass: 100 passes, while 0, 010 and 1.5 are
                    // refused.
                    if (!need(params, "money").matches("[1-9][0-9]*")) {
                        return reply(REFUSED, "money must be a positive number of fen", data);
                    }
                    String orderSn = "SN" + ids.incrementAndGet();
                    orders.put(orderSn, new JSONObject().put("user_id", payer).put("money", params.get("money"))
                            .put("goods_name", params.get("goods_name")).put("paid", false));
                    data.put("order_sn", orderSn);
                    break;
                case "query":
                    JSONObject order = order(need(params, "order_sn"));
                    boolean paid = order.getBoolean("paid");
                    data.put("order_sn", params.get("order_sn")).put("state", paid ? 1 : 0);
                    return reply(1, paid ? "paid" : "unpaid", data);
                default:
                    return reply(-404, "unknown ac: " + ac, data);
            }
        } catch (IllegalArgumentException refused) {
            return reply(refused.getMessage().startsWith("unknown token") ? UNKNOWN_TOKEN : REFUSED,
                    refused.getMessage(), data);
        }
        return reply(1, "ok", data);
    }

    private static String cashierPage(String orderSn) throws JSONException {
        JSONObject order = orders.get(String.valueOf(orderSn));
        if (order == null) {
            return "<html><body><p>unknown order</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>cashier</title></head><body>"
                + "<p>order " + orderSn + ": " + order.optString("goods_name") + ", " + order.getString("money") + " fen</p>"
                + "<a href=\"https://pay.sdk.example/result/?order_sn=" + orderSn + "\">done</a></body></html>";
    }

    private static JSONObject reply(int code, String msg, JSONObject data) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data);
    }

    private static String need(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing parameter: " + key);
        }
        return value;
    }

    private static String user(Map<String, String> params) {
        String userId = userIdByToken.get(need(params, "token"));
        if (userId == null) {
            throw new IllegalArgumentException("unknown token");
        }
        return userId;
    }

    private static JSONObject order(String orderSn) {
        JSONObject order = orders.get(orderSn);
        if (order == null) {
            throw new IllegalArgumentException("unknown order: " + orderSn);
        }
        return order;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}

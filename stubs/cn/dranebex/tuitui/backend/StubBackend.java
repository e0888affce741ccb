/**
 * Stand-in for the app's server (backend.example, app.server.example, app.service.example): an
 * HTTP server on 127.0.0.1 that the JVM's http.proxyHost/http.proxyPort point every host at, so
 * it routes on the path of the (absolute) request URI whatever the Host.
 * - /rest/<funCode>: form POST (UTF-8), or multipart for sys/uploadFile; always HTTP
 *   200 with {code, msg, body} as application/json; charset=UTF-8. The rules live in Store.
 * - /files/<name>: uploaded files and the ad images beside this class.
 * Runs alone with main(port), or in-process with start(port); tests read its state below.
 */
package cn.dranebex.tuitui.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubBackend {
    private final Store mStore = new Store();
    private final HttpServer mServer;
    private final ExecutorService mPool = Executors.newCachedThreadPool();

    private StubBackend(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::serve);
        mServer.setExecutor(mPool);
        mServer.start();
    }

    /** Starts a server on 127.0.0.1:port. */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[StubBackend] 已启动 127.0.0.1:" + backend.mServer.getAddress().getPort());
    }

    public void stop() {
        mServer.stop(0);
        mPool.shutdownNow();
    }

    /** The last SMS code made for the cell (no SMS is sent; the code is also printed). */
    public String smsCode(String cell) {
        return mStore.smsCode(cell);
    }

    /** The user as the server holds it (the User fields plus total, warnSwitch, timePreference, jpushCode), or null. */
    public Map<String, Object> user(String cell) {
        return mStore.user(cell);
    }

    /** The order's own fields (no party profile fields), or null. */
    public Map<String, Object> order(String orderId) {
        return mStore.order(orderId);
    }

    /** Drops all users, orders, ratings, ledger, codes and files, and reloads data.json. */
    public void reset() {
        mStore.reset();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/rest/")) {
                rest(ex, path.substring("/rest/".length()));
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void rest(HttpExchange ex, String funCode) throws IOException {
        Map<String, String> params = new HashMap<>();
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Multipart mp = null;
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            mp = new Multipart(body, type, params);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        String json = mStore.handle(funCode, params, mp == null ? null : mp.fileName, mp == null ? null : mp.file);
        send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] data = mStore.file(name);
        if (data == null && name.matches("[\\w-]+\\.png")) {
            InputStream in = StubBackend.class.getResourceAsStream(name);
            data = in == null ? null : readAll(in);
        }
        if (data == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        send(ex, 200, lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", data);
    }

    /** Adds a=b&c=d (percent-encoded UTF-8) to params. */
    private static void form(String raw, Map<String, String> params) throws IOException {
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}

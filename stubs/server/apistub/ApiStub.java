// Stand-in for the app's backend: a local HTTP server answering the app's API for tests.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every path under /api/ on a free loopback port. Requests are form posts (or GET query
 * strings); every known endpoint answers HTTP 200 with a {@link Reply}, an unknown one HTTP 404.
 * Uploaded files are served under /files/ from the directory handed to {@link #serveFiles}.
 */
public final class ApiStub {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final String SEED_PROPERTY = "api.stub.seed";
    private static final String PREFIX = "/api/";
    private static final String FILES = "/files/";

    private static ApiStub shared;

    private final Store store;
    private final AccountApi account;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile Path files;

    private ApiStub(Store store) throws IOException {
        this.store = store;
        new SmsApi(store).register(routes);
        new LoginApi(store).register(routes);
        new ShopApi(store).register(routes);
        new AddressApi(store).register(routes);
        new WalletApi(store).register(routes);
        new PasswordApi(store).register(routes);
        new ApplyApi(store).register(routes);
        PointsApi.of(store).register(routes);
        new FindApi(store).register(routes);
        OrderApi.of(store).register(routes);
        new OrderListApi(store).register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 0), 0);
        new QiniuApi("http://127.0.0.1:" + server.getAddress().getPort() + FILES).register(routes);
        (account = new AccountApi(store, "http://127.0.0.1:" + server.getAddress().getPort() + FILES)).register(routes);
        new AnswerShopApi(store).register(routes);
        new HomeApi(store).register(routes);
        new AnswerUserApi(store).register(routes);
        new MineApi(store).register(routes);
        VersionApi.of(store).register(routes);
        new AnswerMerchantApi(store).register(routes);
        server.createContext(PREFIX, this::serve);
        server.createContext(FILES, this::serveFile);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** The one server of this JVM, started (and api.base.url set) on the first call. */
    public static synchronized ApiStub shared() {
        if (shared == null) {
            try {
                shared = new ApiStub(Store.load(Paths.get(System.getProperty(SEED_PROPERTY, "stubs/server/seed.json"))));
            } catch (IOException e) {
                throw new UncheckedIOException("api stub could not start", e);
            }
            System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        synchronized (ApiStub.class) {
            if (shared == this) {
                shared = null;
            }
        }
        server.stop(0);
        executor.shutdown();
    }

    public Store store() {
        return store;
    }

    /** The account endpoints, with the feedback they received. */
    public AccountApi account() {
        return account;
    }

    /** Serves /files/<key> from dir/<key>: where the upload stand-in keeps the app's files (filesDir/qiniu). */
    public void serveFiles(File dir) {
        files = dir.toPath().toAbsolutePath().normalize();
    }

    /** The last SMS code sent to this mobile, or null if none. */
    public String lastCode(String mobile) {
        return store.lastCode(mobile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "");
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            parseForm(readBody(exchange.getRequestBody()), form);
            send(exchange, 200, handler.handle(form).toJson());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "");
        } finally {
            exchange.close();
        }
    }

    /** The file of the key after /files/, or HTTP 404 when there is none. */
    private void serveFile(HttpExchange exchange) throws IOException {
        try {
            Path dir = files;
            Path file = dir == null ? null : dir.resolve(exchange.getRequestURI().getPath().substring(FILES.length())).normalize();
            if (file == null || !file.startsWith(dir) || !Files.isRegularFile(file)) {
                send(exchange, 404, "");
                return;
            }
            exchange.sendResponseHeaders(200, Files.size(file));
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Adds the fields of an application/x-www-form-urlencoded string (UTF-8); a later field wins. */
    private static void parseForm(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}

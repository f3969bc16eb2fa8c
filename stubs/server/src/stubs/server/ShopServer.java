// Stand-in for the shop's server (stubs/server): the real one can't be had, so this small HTTP server
// answers the app's shop API (/api), cabinet API (/cabinet) and geocoding (/geocode) from its seed
// data (stubs/server/seed.json) plus the state it keeps while it runs.
package stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A non-JSON answer (the catalogue's pictures). */
    static final class Binary {
        final String contentType;
        final byte[] bytes;

        Binary(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final ServerState state;

    private ShopServer(HttpServer http, Seed seed) {
        this.http = http;
        this.state = new ServerState();
        new ShopApi(seed, state).register(this);
        new CabinetService(seed, state).register(this);
        new GeocodeService(seed).register(this);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with stubs/server/seed.json. */
    public static ShopServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ShopServer server = new ShopServer(http, Seed.load());
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server could not listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** What the server has kept while running (users, orders, form answers). */
    public ServerState getState() {
        return state;
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        String contentType = "application/json; charset=utf-8";
        byte[] bytes = null;
        try {
            Request request = new Request(exchange);
            Route found = null;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(request.path);
                if (m.matches() && route.method.equals(request.method)) {
                    request.match = m;
                    found = route;
                    break;
                }
            }
            if (found == null) {
                throw Failure.shop(404, "not_found", "No such endpoint: " + request.method + " " + request.path);
            }
            Object result = found.handler.handle(request);
            if (result instanceof Binary) {
                contentType = ((Binary) result).contentType;
                bytes = ((Binary) result).bytes;
            }
            body = result instanceof JsonElement ? result.toString() : "";
        } catch (Failure f) {
            status = f.status;
            body = f.body.toString();
        } catch (Exception e) {
            status = 500;
            body = Failure.shop(500, "internal_error", String.valueOf(e)).body.toString();
            e.printStackTrace();
        }
        if (bytes == null) {
            bytes = body.getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
        exchange.close();
    }
}

// Stand-in for the shop's server (stubs/server): one HTTP request as the handlers see it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

final class Request {
    final String method;
    final String path;
    final Map<String, String> query;
    final String body;
    private final HttpExchange exchange;
    Matcher match;
    private JsonElement parsed;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getRawPath();
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
        this.body = readAll(exchange.getRequestBody());
    }

    /** A path group of the route's pattern, URL-decoded. */
    String pathPart(int group) {
        return decode(match.group(group));
    }

    String header(String name) {
        List<String> values = exchange.getRequestHeaders().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * The body as JSON; a form-encoded body becomes an object of strings. An empty body is an
     * empty object; a body that is neither fails with 400.
     */
    JsonElement json() {
        if (parsed == null) {
            String text = body.trim();
            if (text.isEmpty()) {
                parsed = new JsonObject();
            } else if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    parsed = JsonParser.parseString(text);
                } catch (JsonSyntaxException e) {
                    throw Failure.shop(400, "bad_request", "The request body is not valid JSON");
                }
            } else {
                JsonObject form = new JsonObject();
                for (Map.Entry<String, String> e : parseForm(text).entrySet()) {
                    form.addProperty(e.getKey(), e.getValue());
                }
                parsed = form;
            }
        }
        return parsed;
    }

    JsonObject jsonObject() {
        JsonElement json = json();
        if (!json.isJsonObject()) {
            throw Failure.shop(400, "bad_request", "A JSON object was expected");
        }
        return json.getAsJsonObject();
    }

    /** A named value from the query string, else from the body's top-level keys. */
    String param(String name) {
        String value = query.get(name);
        if (value != null) {
            return value;
        }
        if (body.trim().isEmpty()) {
            return null;
        }
        JsonElement json = json();
        if (json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !(e instanceof JsonNull)) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw Failure.shop(400, "bad_argument", "Parameter " + name + " must be a number");
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // a repeated key keeps every value, comma-joined
            String old = out.get(key);
            out.put(key, old == null ? value : old + "," + value);
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), "UTF-8");
    }
}

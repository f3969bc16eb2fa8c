// Stand-in for the shop's server (stubs/server): the personal cabinet (registration, login, profile,
// orders, logout) behind CabinetApi. Answers wrap as {"status":"OK","data":...}; errors are CabinetError
// bodies {"status":"ERROR","message":...} with a 4xx status.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class CabinetService {

    static final String BASE = "/cabinet";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Seed seed;
    private final ServerState state;

    CabinetService(Seed seed, ServerState state) {
        this.seed = seed;
        this.state = state;
    }

    void register(ShopServer server) {
        server.route("POST", BASE + "/login", request -> login(request.jsonObject()));
        server.route("POST", BASE + "/registration", request -> registration(request.jsonObject()));
        server.route("GET", BASE + "/registration/fields", request -> {
            JsonObject data = new JsonObject();
            data.add("items", Json.wire(fields()));
            return ok(data);
        });
        server.route("GET", BASE + "/profile", request -> ok(profile(authorized(request))));
        server.route("GET", BASE + "/orders", request -> ok(orders(authorized(request))));
        server.route("DELETE", BASE + "/logout", request -> {
            if (!state.revokeToken(request.header("Authorization"))) {
                throw Failure.cabinet(401, "Unknown or expired session");
            }
            return ok(null);
        });
    }

    static JsonObject errorBody(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ERROR");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private JsonArray fields() {
        return seed.array("registrationFields");
    }

    /** The id of the first registration field of this type (EMAIL, PHONE, PASSWORD, TEXT). */
    private String fieldOfType(String type) {
        for (JsonObject f : Json.objects(fields())) {
            if (type.equals(Json.str(f, "type"))) {
                return Json.str(f, "id");
            }
        }
        return null;
    }

    private JsonObject registration(JsonObject body) {
        Map<String, String> answers = new LinkedHashMap<>();
        for (JsonObject field : Json.objects(fields())) {
            String id = Json.str(field, "id");
            String title = Json.str(field, "title");
            String type = Json.str(field, "type");
            String value = Json.str(body, id);
            value = value == null ? "" : value.trim();
            if (value.isEmpty()) {
                if (Json.bool(field, "required", false)) {
                    throw Failure.cabinet(400, "Field \"" + title + "\" is required");
                }
                continue;
            }
            if ("EMAIL".equals(type) && !EMAIL.matcher(value).matches()) {
                throw Failure.cabinet(400, "\"" + value + "\" is not an e-mail address");
            }
            if ("PHONE".equals(type) && !ShopApi.isPhone(value)) {
                throw Failure.cabinet(400, "\"" + value + "\" is not a phone number");
            }
            answers.put(id, value);
        }
        String email = answers.get(fieldOfType("EMAIL"));
        String password = answers.get(fieldOfType("PASSWORD"));
        if (email == null || password == null) {
            throw Failure.cabinet(400, "E-mail and password are required");
        }
        ServerState.User user;
        synchronized (state) {
            if (state.hasUser(email)) {
                throw Failure.cabinet(409, "A user with e-mail " + email + " is already registered");
            }
            answers.remove(fieldOfType("PASSWORD"));
            user = new ServerState.User(email, password, answers);
            state.addUser(user);
        }
        return ok(token(state.issueToken(user)));
    }

    private JsonObject login(JsonObject body) {
        String login = Json.str(body, "login");
        String password = Json.str(body, "password");
        if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
            throw Failure.cabinet(400, "Login and password are required");
        }
        ServerState.User user = state.user(login);
        if (user == null || !user.password.equals(password)) {
            throw Failure.cabinet(401, "Wrong login or password");
        }
        return ok(token(state.issueToken(user)));
    }

    private static JsonObject token(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", token);
        return data;
    }

    private ServerState.User authorized(Request request) {
        String token = request.header("Authorization");
        if (token == null || token.trim().isEmpty()) {
            throw Failure.cabinet(401, "Authorization required");
        }
        ServerState.User user = state.userByToken(token);
        if (user == null) {
            throw Failure.cabinet(401, "Unknown or expired session");
        }
        return user;
    }

    private JsonObject profile(ServerState.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("name", user.fields.get(fieldOfType("TEXT")));
        data.addProperty("email", user.email);
        data.addProperty("phone", user.fields.get(fieldOfType("PHONE")));
        return data;
    }

    /** The user's orders, newest first, in CabinetOrdersResponse's shape. */
    private JsonObject orders(ServerState.User user) {
        List<JsonObject> orders = state.ordersOf(user); // copies
        Collections.reverse(orders);
        JsonArray items = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject card = new JsonObject();
            card.addProperty("id", Json.str(order, "id"));
            card.addProperty("status", Json.str(order, "status"));
            card.addProperty("totalCost", Json.num(order, "cost", 0));
            card.addProperty("deliveryType", Json.str(order, "deliveryTitle"));
            card.add("items", Json.arr(order, "items"));
            items.add(card);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }
}

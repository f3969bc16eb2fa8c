// Stand-in for the shop's server (stubs/server): the shop API under /api that new_api.Api calls —
// regions, shop points, catalogue, banners, gallery, forms, delivery,
// payment data, orders and payment confirmation — worked out from the seed and the running state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopApi {

    static final String BASE = "/api";
    private static final String SORT_DEFAULT = "defaultAsc";

    private final Seed seed;
    private final ServerState state;

    ShopApi(Seed seed, ServerState state) {
        this.seed = seed;
        this.state = state;
    }

    void register(final ShopServer server) {
        server.route("GET", BASE + "/regions", r -> regions(r.param("search"), server));
        server.route("GET", BASE + "/points/regions", r -> pointRegions(r.param("region_id"), server));
        server.route("GET", BASE + "/points", r -> points(r.param("region_id"), server));
        server.route("GET", BASE + "/albums", r -> albums(r.intParam("limit"), r.intParam("offset"), server));
        server.route("GET", BASE + "/albums/([^/]+)/photos", r -> photos(r.pathPart(1), r.intParam("limit"), r.intParam("offset"), server));
        server.route("GET", BASE + "/forms/([^/]+)", r -> wire(form(r.pathPart(1)), server));
        server.route("POST", BASE + "/forms/([^/]+)", r -> postForm(r.pathPart(1), r.jsonObject()));
        server.route("POST", BASE + "/payments/confirm", r -> confirmPayment(r.jsonObject()));
        server.route("GET", BASE + "/categories", r -> categories(server));
        server.route("GET", BASE + "/items", r -> items(r.param("category"), r.param("sort"), r.param("filter"), server));
        server.route("GET", BASE + "/items/([^/]+)", r -> itemWire(item(r.pathPart(1)), server));
        server.route("GET", BASE + "/banners", r -> wire(seed.array("banners"), server));
        server.route("GET", BASE + "/delivery", r -> delivery(server));
        server.route("POST", BASE + "/orders", r -> order(r.jsonObject(), r.header("Authorization"), server));
        server.route("GET", "/images/.+", r -> new ShopServer.Binary("image/png", Png.solid(64, 64, r.path.hashCode())));
    }

    /** The seed's "{base}/images/..." urls point at this server's own address. */
    private static JsonElement wire(JsonElement e, ShopServer server) {
        return Json.wire(e, "http://127.0.0.1:" + server.getPort());
    }

    private static Failure badArgument(String description) {
        return Failure.shop(400, "bad_argument", description);
    }

    private static Failure notFound(String what) {
        return Failure.shop(404, "not_found", what);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    //------------------------------------ regions ---------------------------------------------

    /** All regions, or those whose title is in the search text or holds it (case-insensitive). */
    private JsonObject regions(String search, ShopServer server) {
        String query = empty(search) ? null : search.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject region : Json.objects(seed.array("regions"))) {
            String title = Json.str(region, "title").toLowerCase(Locale.ROOT);
            if (query == null || title.contains(query) || query.contains(title)) {
                out.add(wire(region, server));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("regions", out);
        return answer;
    }

    private JsonObject region(String id) {
        JsonObject region = seed.byId("regions", id);
        if (region == null) {
            throw notFound("No region " + id);
        }
        return region;
    }

    private List<JsonObject> pointsOf(String regionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject point : Json.objects(seed.array("points"))) {
            if (regionId.equals(Json.str(point, "_region"))) {
                out.add(point);
            }
        }
        return out;
    }

    /** The regions shops are in, the asked one selected; none when the asked region has no shops. */
    private JsonObject pointRegions(String regionId, ShopServer server) {
        JsonArray out = new JsonArray();
        List<String> ids = Json.strings(seed.array("pointRegions"));
        for (String id : empty(regionId) || ids.contains(regionId) ? ids : Collections.<String>emptyList()) {
            JsonObject region = Json.wire(region(id));
            region.addProperty("isSelected", id.equals(regionId));
            out.add(wire(region, server));
        }
        JsonObject answer = new JsonObject();
        answer.add("regionsList", out);
        return answer;
    }

    private JsonArray points(String regionId, ShopServer server) {
        if (empty(regionId)) {
            throw badArgument("region_id is required");
        }
        region(regionId);
        JsonArray out = new JsonArray();
        for (JsonObject point : pointsOf(regionId)) {
            out.add(wire(point, server));
        }
        return out;
    }

    //------------------------------------ gallery ---------------------------------------------

    private JsonObject albumWire(JsonObject album, ShopServer server) {
        JsonObject out = Json.wire(album);
        List<JsonObject> photos = Json.objects(Json.arr(album, "_photos"));
        out.addProperty("size", photos.size());
        // the cover is the album's first photo
        if (!out.has("scr") && !photos.isEmpty()) {
            out.add("scr", photos.get(0).get("scr"));
        }
        return wire(out, server).getAsJsonObject();
    }

    private JsonObject albums(int limit, int offset, ShopServer server) {
        List<JsonObject> all = Json.objects(seed.array("albums"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            page.add(albumWire(all.get(i), server));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("size", all.size());
        answer.add("albums", page);
        return answer;
    }

    private JsonObject photos(String albumId, int limit, int offset, ShopServer server) {
        JsonObject album = seed.byId("albums", albumId);
        if (album == null) {
            throw notFound("No album " + albumId);
        }
        List<JsonObject> all = Json.objects(Json.arr(album, "_photos"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            page.add(wire(all.get(i), server));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("size", all.size());
        answer.add("photos", page);
        return answer;
    }

    //------------------------------------ forms -----------------------------------------------

    private JsonObject form(String id) {
        JsonObject form = seed.byId("forms", id);
        if (form == null) {
            throw notFound("No form " + id);
        }
        return form;
    }

    /** Checks the answers against the form's fields; keeps them and thanks, or refuses with the reason. */
    private JsonObject postForm(String formId, JsonObject body) {
        JsonObject form = form(formId);
        if (!state.isFormOpen(formId)) {
            throw Failure.shop(409, "form_closed", "The form \"" + Json.str(form, "title") + "\" does not take answers now");
        }
        JsonObject answers = Json.obj(body, "answers");
        JsonObject kept = new JsonObject();
        for (JsonObject field : Json.objects(Json.arr(form, "fields"))) {
            String id = Json.str(field, "id");
            String title = Json.str(field, "title");
            JsonElement answer = answers.get(id);
            boolean required = Json.bool(field, "required", false);
            if ("checkbox".equals(Json.str(field, "type"))) {
                boolean checked = answer != null && answer.getAsBoolean();
                if (required && !checked) {
                    throw badArgument("\"" + title + "\" must be ticked");
                }
                kept.addProperty(id, checked);
            } else {
                // a select: a list of value ids
                if (answer == null && !required) {
                    continue;
                }
                int chosen = answer == null ? 0 : answer.getAsJsonArray().size();
                int min = Math.max((int) Json.num(field, "min", 0), 1);
                int max = (int) Json.num(field, "max", 0);
                if (chosen < min || chosen > max) {
                    throw badArgument("Choose from " + min + " to " + max + " in \"" + title + "\"");
                }
                kept.add(id, answer);
            }
        }
        state.addFormAnswers(formId, kept);
        JsonObject answer = new JsonObject();
        answer.addProperty("userMessage", Json.str(form, "_userMessage"));
        return answer;
    }

    //------------------------------------ catalogue -------------------------------------------

    private List<JsonObject> itemsOf(String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : Json.objects(seed.array("items"))) {
            if (categoryId == null || Json.strings(Json.arr(item, "_categories")).contains(categoryId)) {
                out.add(item);
            }
        }
        return out;
    }

    private JsonArray categories(ShopServer server) {
        JsonArray out = new JsonArray();
        for (JsonObject category : Json.objects(seed.array("categories"))) {
            out.add(categoryWire(category, server));
        }
        return out;
    }

    private JsonObject categoryWire(JsonObject category, ShopServer server) {
        JsonObject out = wire(category, server).getAsJsonObject();
        int count = itemsOf(Json.str(category, "id")).size();
        out.addProperty("itemsCounter", count);
        out.addProperty("totalCount", count);
        JsonArray childs = new JsonArray();
        for (JsonObject child : Json.objects(Json.arr(category, "childs"))) {
            childs.add(categoryWire(child, server));
        }
        out.add("childs", childs);
        return out;
    }

    /** A category of the catalogue at any depth, or null. */
    private JsonObject category(List<JsonObject> level, String id) {
        for (JsonObject c : level) {
            if (id.equals(Json.str(c, "id"))) {
                return c;
            }
            JsonObject found = category(Json.objects(Json.arr(c, "childs")), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject item(String id) {
        JsonObject item = seed.byId("items", id);
        if (item == null) {
            throw notFound("No item " + id);
        }
        return item;
    }

    /** An item for the wire, with its modifications spelled out from the items they lead to. */
    private JsonObject itemWire(JsonObject item, ShopServer server) {
        JsonObject out = Json.wire(item);
        JsonArray modifications = new JsonArray();
        for (String modId : Json.strings(Json.arr(item, "_modifications"))) {
            JsonObject modification = seed.byId("modifications", modId);
            if (modification == null) {
                continue;
            }
            JsonObject m = new JsonObject();
            m.addProperty("title", Json.str(modification, "title"));
            m.addProperty("style", Json.str(modification, "style"));
            JsonArray values = new JsonArray();
            for (JsonObject value : Json.objects(Json.arr(modification, "values"))) {
                JsonObject variant = item(Json.str(value, "item"));
                JsonObject shortItem = new JsonObject();
                shortItem.addProperty("id", Json.str(variant, "id"));
                shortItem.addProperty("title", Json.str(variant, "title"));
                shortItem.addProperty("cost", Json.num(variant, "cost", 0));
                shortItem.add("icon", variant.get("icon"));
                JsonObject v = new JsonObject();
                v.addProperty("value", Json.str(value, "value"));
                v.addProperty("enabled", !Json.str(variant, "id").equals(Json.str(item, "id")));
                v.add("item", shortItem);
                values.add(v);
            }
            m.add("values", values);
            modifications.add(m);
        }
        JsonObject extra = Json.obj(out, "extra");
        if (modifications.size() > 0) {
            extra.add("modifications", modifications);
        }
        out.add("extra", extra);
        return wire(out, server).getAsJsonObject();
    }

    /**
     * The items of a category, narrowed by the flag filters (a JSON object of filter id to the
     * ticked flags; an item passes a filter when it has one of them, and every filter must pass)
     * and sorted as asked.
     */
    private JsonObject items(String categoryId, String sort, String filter, ShopServer server) {
        JsonObject category = null;
        if (!empty(categoryId)) {
            category = category(Json.objects(seed.array("categories")), categoryId);
            if (category == null) {
                throw notFound("No category " + categoryId);
            }
        }
        List<JsonObject> items = itemsOf(category == null ? null : categoryId);

        if (!empty(filter)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(filter).getAsJsonObject().entrySet()) {
                List<String> keys = Json.strings(e.getValue().getAsJsonArray());
                List<JsonObject> kept = new ArrayList<>();
                for (JsonObject item : items) {
                    List<String> flags = Json.strings(Json.arr(Json.obj(item, "_flags"), e.getKey()));
                    for (String k : keys) {
                        if (flags.contains(k)) {
                            kept.add(item);
                            break;
                        }
                    }
                }
                items = kept;
            }
        }

        // without a sort the shop's own order (popularity) is used
        items = new ArrayList<>(items);
        Collections.sort(items, comparator(empty(sort) ? SORT_DEFAULT : sort));

        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            out.add(itemWire(item, server));
        }
        JsonObject answer = new JsonObject();
        answer.add("items", out);
        return answer;
    }

    private static Comparator<JsonObject> comparator(String sort) {
        final Comparator<JsonObject> byPopularity = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Json.num(a, "_popularity", 0), Json.num(b, "_popularity", 0));
            }
        };
        final Comparator<JsonObject> byName = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.str(a, "title").compareToIgnoreCase(Json.str(b, "title"));
            }
        };
        final Comparator<JsonObject> byCost = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Json.num(a, "cost", 0), Json.num(b, "cost", 0));
            }
        };
        switch (sort) {
            case "defaultAsc":
                return byPopularity;
            case "defaultDesc":
                return Collections.reverseOrder(byPopularity);
            case "byNameAsc":
                return byName;
            case "byNameDesc":
                return Collections.reverseOrder(byName);
            case "byCostAsc":
                return byCost;
            case "byCostDesc":
                return Collections.reverseOrder(byCost);
            default:
                throw badArgument("Unknown sorting " + sort);
        }
    }

    //------------------------------------ delivery and orders ---------------------------------

    /** Select fields marked "_valuesFrom":"pickupPoints" offer every point that takes pickups. */
    private JsonObject fieldWire(JsonObject field) {
        JsonObject out = Json.wire(field);
        if ("pickupPoints".equals(Json.str(field, "_valuesFrom"))) {
            JsonArray values = new JsonArray();
            for (JsonObject point : Json.objects(seed.array("points"))) {
                if (Json.strings(Json.arr(point, "types")).contains("pickup")) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", Json.str(point, "id"));
                    v.addProperty("title", Json.str(point, "title") + ", " + Json.str(point, "address"));
                    values.add(v);
                }
            }
            out.add("values", values);
        }
        return out;
    }

    private JsonArray fieldsWire(JsonArray fields) {
        JsonArray out = new JsonArray();
        for (JsonObject f : Json.objects(fields)) {
            out.add(fieldWire(f));
        }
        return out;
    }

    private JsonObject delivery(ShopServer server) {
        JsonObject delivery = seed.object("delivery");
        JsonArray methods = new JsonArray();
        for (JsonObject method : Json.objects(Json.arr(delivery, "methods"))) {
            JsonObject m = Json.wire(method);
            m.add("fields", fieldsWire(Json.arr(method, "fields")));
            methods.add(m);
        }
        JsonObject answer = new JsonObject();
        answer.add("methods", methods);
        answer.add("staticFields", fieldsWire(Json.arr(delivery, "staticFields")));
        answer.add("payment", seed.object("payment"));
        return wire(answer, server).getAsJsonObject();
    }

    /** At least 7 digits, whatever else is around them. */
    static boolean isPhone(String value) {
        return value.replaceAll("\\D", "").length() >= 7;
    }

    /** Checks one checkout field's value: a required one must be filled, a phone must look like one. */
    private static void checkField(JsonObject field, JsonObject given) {
        String value = given.has(Json.str(field, "id")) ? given.get(Json.str(field, "id")).getAsString().trim() : "";
        if (value.isEmpty() && Json.bool(field, "required", false)) {
            throw Failure.shop(400, "required_field", "Fill in \"" + Json.str(field, "title") + "\"");
        }
        if (!value.isEmpty() && "phone".equals(Json.str(field, "type")) && !isPhone(value)) {
            throw Failure.shop(400, "bad_field", "\"" + value + "\" is not a phone number");
        }
    }

    /** Prices the order from the catalogue and the delivery method, stores it and answers SuccessOrderData. */
    private JsonObject order(JsonObject body, String token, ShopServer server) {
        ServerState.User owner = null;
        if (!empty(token)) {
            owner = state.userByToken(token);
            if (owner == null) {
                throw Failure.shop(401, "bad_token", "Your session has expired; log in again");
            }
        }

        double goods = 0;
        JsonArray items = new JsonArray();
        for (JsonObject line : Json.objects(Json.arr(body, "items"))) {
            String id = Json.str(line, "id");
            int count = (int) Json.num(line, "count", 0);
            JsonObject item = item(id);
            goods += Json.num(item, "cost", 0) * count;
            JsonObject counted = new JsonObject();
            counted.add("item", wire(item, server));
            counted.addProperty("count", count);
            items.add(counted);
        }

        JsonObject delivery = seed.object("delivery");
        JsonObject method = Json.byId(Json.arr(delivery, "methods"), Json.str(body, "delivery"));
        if (method == null) {
            throw badArgument("Choose a delivery method");
        }

        JsonObject given = Json.obj(body, "fields");
        List<JsonObject> asked = new ArrayList<>(Json.objects(Json.arr(delivery, "staticFields")));
        asked.addAll(Json.objects(Json.arr(method, "fields")));
        for (JsonObject field : asked) {
            checkField(field, given);
        }

        String status = Json.str(body, "status");
        if (empty(status)) {
            status = Json.str(seed.object("orderStatuses"), "new");
        }

        int cost = (int) Math.round(goods) + (int) Math.round(Json.num(Json.obj(method, "deliveryCost"), "value", 0));
        JsonObject record = new JsonObject();
        String id = state.nextOrderId();
        record.addProperty("id", id);
        record.addProperty("status", status);
        record.addProperty("cost", cost);
        record.addProperty("deliveryTitle", Json.str(method, "title"));
        record.addProperty("payment", Json.str(body, "payment"));
        record.add("items", items);
        state.putOrder(id, record, owner);

        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("status", status);
        answer.addProperty("cost", cost);
        answer.add("items", items.deepCopy());
        return answer;
    }

    //------------------------------------ payment confirmation --------------------------------

    /**
     * Checks the proof: the order must exist, be paid by that type and not yet paid; a PayPal
     * proof must be approved and name the shop's client id.
     */
    private JsonObject confirmPayment(JsonObject body) {
        String orderId = Json.str(body, "order_id");
        String type = Json.str(body, "payment_type");
        JsonObject order = state.orderRecord(orderId);
        if (order == null) {
            throw notFound("No order " + orderId);
        }
        if (!"paypal".equals(type)) {
            throw badArgument("Payments by " + type + " are not confirmed this way");
        }
        JsonObject proof = Json.obj(body, "paypal");
        String paymentId = Json.str(proof, "id");
        String verdict = null;
        synchronized (state) {
            if (!type.equals(Json.str(order, "payment"))) {
                verdict = "Order " + orderId + " is not paid by " + type;
            } else if (Json.bool(order, "paid", false)) {
                verdict = "Order " + orderId + " is already paid";
            } else if (!Json.str(Json.obj(seed.object("payment"), "paypal"), "client_id").equals(Json.str(proof, "client_id"))) {
                verdict = "The payment went to another merchant";
            } else if (empty(paymentId) || !"approved".equals(Json.str(proof, "state"))) {
                verdict = "The payment is not approved";
            }
            if (verdict == null) {
                order.addProperty("paid", true);
                order.addProperty("status", Json.str(seed.object("orderStatuses"), "paid"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", verdict == null ? "confirmed" : "rejected");
        answer.addProperty("userMessage", verdict == null ? "Payment for order " + orderId + " received" : verdict);
        return answer;
    }
}

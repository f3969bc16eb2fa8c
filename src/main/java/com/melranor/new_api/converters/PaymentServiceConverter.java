package com.melranor.new_api.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.melranor.new_api.models.order.PaymentType;
import com.melranor.new_api.models.order.PaymentTypeService;

import java.lang.reflect.Type;

/**
 * Reads a payment type either as a bare id ("paypal") or as {"type":"paypal","title":"PayPal"}.
 */
public class PaymentServiceConverter implements JsonDeserializer<PaymentTypeService>, JsonSerializer<PaymentTypeService> {

    @Override
    public PaymentTypeService deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonPrimitive()) {
            String id = json.getAsString();
            return new PaymentTypeService(PaymentType.nullablePaymentType(id), id);
        }
        JsonObject object = json.getAsJsonObject();
        String id = stringOf(object, "type");
        if (id == null) {
            id = stringOf(object, "id");
        }
        String title = stringOf(object, "title");
        return new PaymentTypeService(id == null ? null : PaymentType.nullablePaymentType(id), title != null ? title : id);
    }

    @Override
    public JsonElement serialize(PaymentTypeService src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        if (src.type != null) {
            object.add("type", new JsonPrimitive(src.type.name()));
        }
        if (src.title != null) {
            object.add("title", new JsonPrimitive(src.title));
        }
        return object;
    }

    private static String stringOf(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}

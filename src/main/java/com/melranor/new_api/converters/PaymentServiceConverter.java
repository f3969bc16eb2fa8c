/*
 * Gson deserializer that builds a PaymentTypeService from either a JSON string or an object. The
 * id is mapped through PaymentType.nullablePaymentType, and the raw id stands in as the title when
 * no title is given.
 */
package com.melranor.new_api.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melranor.new_api.models.order.PaymentType;
import com.melranor.new_api.models.order.PaymentTypeService;

import java.lang.reflect.Type;

/**
 * Reads a payment type either as a bare id ("paypal") or as {"type":"paypal","title":"PayPal"}.
 */
public class PaymentServiceConverter implements JsonDeserializer<PaymentTypeService> {

    @Override
    public PaymentTypeService deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        // A bare string serves both as the id to map and as the title shown.
        if (json.isJsonPrimitive()) {
            String id = json.getAsString();
            return new PaymentTypeService(PaymentType.nullablePaymentType(id), id);
        }
        JsonObject object = json.getAsJsonObject();
        String id = stringOf(object, "type");
        // The object form takes the id from "type" first and from "id" only when "type" is absent
        // or null.
        if (id == null) {
            id = stringOf(object, "id");
        }
        String title = stringOf(object, "title");
        // With neither key, type is null, and so is the title if "title" is also missing; for
        // example {"id":"card"} maps "card" and is titled "card".
        return new PaymentTypeService(id == null ? null : PaymentType.nullablePaymentType(id), title != null ? title : id);
    }

    private static String stringOf(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // An object value under the key makes getAsString throw instead of returning null.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}

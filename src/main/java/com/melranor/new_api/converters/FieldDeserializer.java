/*
 * Gson deserializer that reads a feedback form field as ChechBox or Select according to its "type"
 * string. Any other type falls back to a plain Field, read by a separate Gson that has no
 * adapters. After reading a Select it fixes up values and max, so a returned Select never has a
 * null values array or a non-positive max.
 */
package com.melranor.new_api.converters;

import com.annimon.stream.function.Supplier;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melranor.new_api.models.feedback.Field;

import java.lang.reflect.Type;

/**
 * Reads a feedback Field as the subclass its "type" key names. A field of an unknown type stays a
 * plain Field, which no controller shows.
 */
public class FieldDeserializer implements JsonDeserializer<Field> {

    private static FieldDeserializer instance;

    /**
     * The one shared deserializer.
     */
    public static final Supplier<FieldDeserializer> getInstance = () -> {
        // Creation is lazy and happens under the class lock, so concurrent first calls still share
        // one instance.
        synchronized (FieldDeserializer.class) {
            if (instance == null) {
                instance = new FieldDeserializer();
            }
            return instance;
        }
    };

    // has no adapter for Field, so it reads the plain base class without coming back here
    private final Gson plain = new Gson();

    private FieldDeserializer() {
    }

    @Override
    public Field deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Arrays, primitives and JSON null all yield null rather than an error.
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // A missing or null type becomes the empty string, which matches neither constant and so
        // ends in the plain branch below.
        String type = object.has("type") && !object.get("type").isJsonNull() ? object.get("type").getAsString() : "";
        if (Field.TYPE_CHECKBOX.equals(type)) {
            return context.deserialize(json, Field.ChechBox.class);
        } else if (Field.TYPE_SELECT.equals(type)) {
            Field.Select select = context.deserialize(json, Field.Select.class);
            if (select.values == null) {
                select.values = new Field.SelectItems[0];
            }
            // no upper bound given: every value may be chosen
            if (select.max <= 0) {
                // For example, four values with max 0 gives max 4, and a missing values key gives
                // an empty array with max 0.
                select.max = select.values.length;
            }
            return select;
        }
        // Only the base fields are read here, so any extra keys of an unknown field type are
        // dropped.
        return plain.fromJson(json, Field.class);
    }
}

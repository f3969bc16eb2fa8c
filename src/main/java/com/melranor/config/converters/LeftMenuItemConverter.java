/*
 * Gson deserializer for left menu rows. It reads the row's "type" string, maps it to
 * LeftMenuItem.Type, and then lets the context deserialize the same JSON as Header or Cell. For
 * example, {"type":"cell","title":"menu_catalog"} becomes a Cell with that title.
 */
package com.melranor.config.converters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.melranor.config.Util;
import com.melranor.config.prototype_models.LeftMenuItem;

import java.lang.reflect.Type;

/**
 * Picks Header or Cell from the item's "type"; an unknown or missing type gives null.
 */
public class LeftMenuItemConverter implements JsonDeserializer<LeftMenuItem> {

    @Override
    public LeftMenuItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws when the row is not a JSON object, so every row must be an
        // object.
        JsonElement typeElement = json.getAsJsonObject().get("type");
        // A missing key and an explicit JSON null both give null here, and the enum lookup is
        // skipped.
        LeftMenuItem.Type type = typeElement == null || typeElement.isJsonNull() ? null
                : Util.findEnum(LeftMenuItem.Type.class, typeElement.getAsString(), null);
        if (type == null)
            return null;
        switch (type) {
            case header:
                // The concrete class is deserialized, so this converter is not called again.
                return context.deserialize(json, LeftMenuItem.Header.class);
            case cell:
                return context.deserialize(json, LeftMenuItem.Cell.class);
            default:
                return null;
        }
    }
}

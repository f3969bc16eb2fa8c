/*
 * Reads a category filter from server JSON and gives it an identity by id. Gson routes every
 * Filtering through the nested Deserializer. The Deserializer checks "type" and either hands the
 * whole object back to Gson as a FilteringFlag or fills a plain Filtering field by field. Because
 * equals and hashCode use only id, a filter parsed again into a new object still finds its entry
 * in a map keyed by filters.
 */
package com.melranor.client.models.filters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * A filter a category offers, as the server sends it: {"id", "title", "type", ...}.
 * Gson builds the subclass named by "type" ("flag" → FilteringFlag); other types stay plain
 * Filterings, which the app does not show. Equal by id, so it can key a map of states.
 */
@JsonAdapter(Filtering.Deserializer.class)
public class Filtering {
    public static final String TYPE_FLAG = "flag";

    @SerializedName("id")
    protected String id;
    @SerializedName("title")
    protected String title;
    @SerializedName("type")
    protected String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Filtering)) return false;
        Filtering filtering = (Filtering) o;
        // Only id counts, and the check is instanceof rather than an exact class match, so a
        // FilteringFlag and a plain Filtering with the same id are equal; two null ids are equal
        // as well.
        return id != null ? id.equals(filtering.id) : filtering.id == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0, so all id-less filters share one bucket.
        return id != null ? id.hashCode() : 0;
    }

    public static class Deserializer implements JsonDeserializer<Filtering> {
        @Override
        public Filtering deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A JSON null or a non-object such as an array gives a null entry rather than an
            // error.
            if (json == null || !json.isJsonObject()) {
                return null;
            }
            JsonObject object = json.getAsJsonObject();
            JsonElement type = object.get("type");
            // getAsString is only reached for a primitive; an absent, JSON null or object "type"
            // falls through to the plain case, as does "Flag", since the match is case-sensitive.
            if (type != null && type.isJsonPrimitive() && TYPE_FLAG.equals(type.getAsString())) {
                return context.deserialize(json, FilteringFlag.class);
            }
            // Built by hand rather than through the context, because asking Gson for Filtering
            // would route straight back into this deserializer.
            Filtering filtering = new Filtering();
            filtering.id = string(object, "id");
            filtering.title = string(object, "title");
            filtering.type = string(object, "type");
            return filtering;
        }

        private static String string(JsonObject object, String key) {
            JsonElement element = object.get(key);
            // An absent key or a JSON null gives null; a number is returned as its text, e.g. 5
            // becomes "5".
            return element == null || element.isJsonNull() ? null : element.getAsString();
        }
    }
}

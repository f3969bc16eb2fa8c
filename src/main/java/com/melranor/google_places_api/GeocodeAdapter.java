/*
 * Turns a geocoding JSON response into a GeocodeResult by choosing one region from its results
 * according to type priority. deserialize reads the status. For "OK" it asks getResultWithType for
 * each priority tag pair in order, and isTypeHasValue checks that a result's "types" array holds
 * every required tag. Any other status gives a result that carries only the status.
 */
package com.melranor.google_places_api;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.melranor.google_places_api.models.GeocodeResult;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class GeocodeAdapter implements JsonDeserializer<GeocodeResult> {

    /**
     * The order sets the priority: locality first, then the two administrative levels, then
     * country. Each entry lists tags that must all appear on a result.
     */
    private List<String[]> locationTypesInPriority = Arrays.asList(
            new String[]{"locality", "political"},
            new String[]{"administrative_area_level_2", "political"},
            new String[]{"administrative_area_level_1", "political"},
            new String[]{"country", "political"});

    @Override
    public GeocodeResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String status = json.getAsJsonObject().get("status").getAsString();
        GeocodeResult result;
        if (status != null && status.equals("OK")) {
            GeocodeResult.Region region = new GeocodeResult.Region();
            JsonArray predictions = json.getAsJsonObject().getAsJsonArray("results");
            // Takes the first result of the highest-priority matching type. If no type matches,
            // the result has no region.
            List<JsonObject> regionResults =
                    Stream.of(locationTypesInPriority)
                            .map(types -> getResultWithType(predictions, types))
                            .filter(Optional::isPresent)
                            .map(Optional::get)
                            .findFirst()
                            .orElse(null);
            if (regionResults == null) {
                return new GeocodeResult(status);
            }
            // Only the first match of the winning type is used. For example, with two locality
            // results, the earlier one in the array is chosen.
            JsonObject regionJson = regionResults.get(0);
            region.formatName = regionJson.get("formatted_address").getAsString();
            // place_id is filled only when the chosen result is a locality. A region picked at
            // administrative or country level leaves it unset.
            if (isTypeHasValue(regionJson.getAsJsonArray("types"), "locality", "political")) {
                region.place_id = regionJson.get("place_id").getAsString();
            }
            result = new GeocodeResult(status, region);
        } else {
            if (status == null) {
                status = "error";
            }
            result = new GeocodeResult(status);
        }
        return result;
    }

    private boolean isTypeHasValue(JsonArray type, String... value) {
        List<String> types = Stream.of(type.iterator())
                .map(element -> element.getAsString())
                .collect(Collectors.toList());
        // containsAll makes this an AND over the required tags, ignoring order and extra tags. For
        // example, ["locality","political"] matches the types ["political","locality","other"].
        return types.containsAll(Arrays.asList(value));
    }

    private Optional<List<JsonObject>> getResultWithType(JsonArray results, String... value) {
        List<JsonObject> result = Stream.of(results.iterator())
                .map(element -> element.getAsJsonObject())
                .filter(o -> isTypeHasValue(o.getAsJsonArray("types"), value))
                .collect(Collectors.toList());
        // An empty Optional makes the stream in deserialize move on to the next priority pair.
        return result.size() == 0 ? Optional.empty() : Optional.of(result);
    }
}

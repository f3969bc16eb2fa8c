/*
 * Collects callback interfaces and the static bodies that the package's adapter classes call; each
 * helper does one step, such as testing a mapped value, reading a list entry or parsing JSON
 * without a checked exception.
 */
package com.melranor.base;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Callback types, and the static bodies that the ...Lambda classes of this package call.
 */
public class Functional {

    public interface JSONFunction<T> {
        T parse(JSONObject object) throws JSONException;
    }

    public interface ChangeListener<T> {
        void onChange(T value);
    }

    public interface Receiver<T> {
        void onReceive(T value);
    }

    static boolean testMapped(BiFunction function, Object value, Function mapper, Object tested) {
        // Only an exact Boolean.TRUE passes; a null or FALSE result from function fails the test.
        return Boolean.TRUE.equals(function.apply(value, mapper.apply(tested)));
    }

    static Object parseUnchecked(JSONFunction parser, JSONObject object) {
        try {
            return parser.parse(object);
        } catch (JSONException e) {
            // Function.apply cannot throw the checked JSONException, so it is rethrown unchecked
            // with the cause kept.
            throw new IllegalArgumentException(e);
        }
    }

    static Object getOptionalListItem(Optional optionalList, Integer index) {
        return ((List) optionalList.get()).get(index);
    }

    static void acceptStream(Consumer consumer, Stream stream) {
        consumer.accept(stream);
    }

    static Object optArrayObject(JSONArray array, Integer index) {
        // Returns null rather than throwing when the index is out of range or the entry is not a
        // JSON object.
        return array.optJSONObject(index);
    }
}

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
 * Callback types, and the static _lambda$ bodies that the Functional$$Lambda classes call.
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

    static boolean _lambda$biMapPredicate$1(BiFunction f, Object value, Function mapper, Object tested) {
        return Boolean.TRUE.equals(f.apply(value, mapper.apply(tested)));
    }

    static Object _lambda$createParser$2(JSONFunction f, JSONObject o) {
        try {
            return f.parse(o);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object _lambda$optionalStream$3(Optional o, Integer i) {
        return ((List) o.get()).get(i);
    }

    static void _lambda$parseNullableJSONArray$4(Consumer c, Stream s) {
        c.accept(s);
    }

    static Object _lambda$parseJSON$5(JSONArray a, Integer i) {
        return a.optJSONObject(i);
    }
}

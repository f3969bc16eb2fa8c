package com.melranor.base;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Small functional helpers and callback types. The lambda bodies live in the static
 * _lambda$ methods that the Functional$$Lambda classes call.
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

    /**
     * A predicate that maps the tested value and compares it with the given one.
     */
    public static <T, V, M> Predicate<T> biMapPredicate(BiFunction<V, M, Boolean> f, V value, Function<T, M> mapper) {
        return Functional$$Lambda$1.lambdaFactory$(f, value, mapper);
    }

    public static <T> Function<JSONObject, T> createParser(JSONFunction<T> f) {
        return Functional$$Lambda$3.lambdaFactory$(f);
    }

    /**
     * The elements of an optional list, or an empty stream.
     */
    public static <T> Stream<T> optionalStream(Optional<List<T>> list) {
        if (!list.isPresent()) return Stream.empty();
        return Stream.range(0, list.get().size()).map(Functional$$Lambda$4.lambdaFactory$(list));
    }

    /**
     * Hands the parsed objects of the array to the consumer; a null array hands nothing.
     */
    public static <T> void parseNullableJSONArray(JSONArray array, JSONFunction<T> f, Consumer<Stream<T>> consumer) {
        Optional.ofNullable(array)
                .map(a -> parseJSON(a).map(createParser(f)))
                .ifPresent(Functional$$Lambda$9.lambdaFactory$(consumer));
    }

    public static Stream<JSONObject> parseJSON(JSONArray array) {
        return Stream.range(0, array.length()).map(Functional$$Lambda$10.lambdaFactory$(array));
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

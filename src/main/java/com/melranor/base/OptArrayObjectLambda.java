package com.melranor.base;

import com.annimon.stream.function.Function;


import org.json.JSONArray;

/**
 * Function that passes each Integer argument, with the held JSONArray, to
 * Functional._lambda$parseJSON$5. A non-Integer argument throws ClassCastException.
 */
final class Functional$$Lambda$10 implements Function {
    private final JSONArray arg$1;

    private Functional$$Lambda$10(JSONArray array) {
        this.arg$1 = array;
    }

    private static Function get$Lambda(JSONArray array) {
        return new Functional$$Lambda$10(array);
    }

    public static Function lambdaFactory$(JSONArray array) {
        return new Functional$$Lambda$10(array);
    }

    @Override
    public Object apply(Object obj) {
        return Functional._lambda$parseJSON$5(this.arg$1, (Integer) obj);
    }
}

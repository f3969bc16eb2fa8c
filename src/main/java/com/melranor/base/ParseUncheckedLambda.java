package com.melranor.base;

import com.annimon.stream.function.Function;


import org.json.JSONObject;

/**
 * Function that passes each JSONObject argument, with the held JSONFunction, to
 * Functional._lambda$createParser$2. Any other argument type throws ClassCastException.
 */
final class Functional$$Lambda$3 implements Function {
    private final Functional.JSONFunction arg$1;

    private Functional$$Lambda$3(Functional.JSONFunction function) {
        this.arg$1 = function;
    }

    private static Function get$Lambda(Functional.JSONFunction function) {
        return new Functional$$Lambda$3(function);
    }

    public static Function lambdaFactory$(Functional.JSONFunction function) {
        return new Functional$$Lambda$3(function);
    }

    @Override
    public Object apply(Object obj) {
        return Functional._lambda$createParser$2(this.arg$1, (JSONObject) obj);
    }
}

package com.melranor.base;

import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;


/**
 * Predicate that keeps a BiFunction, a value and a Function, and passes all three, plus each
 * tested object, to Functional._lambda$biMapPredicate$1.
 */
final class Functional$$Lambda$1 implements Predicate {
    private final BiFunction arg$1;
    private final Object arg$2;
    private final Function arg$3;

    private Functional$$Lambda$1(BiFunction biFunction, Object obj, Function function) {
        this.arg$1 = biFunction;
        this.arg$2 = obj;
        this.arg$3 = function;
    }

    private static Predicate get$Lambda(BiFunction biFunction, Object obj, Function function) {
        return new Functional$$Lambda$1(biFunction, obj, function);
    }

    /**
     * Builds a new instance on every call, because each call captures its own three values.
     */
    public static Predicate lambdaFactory$(BiFunction biFunction, Object obj, Function function) {
        return new Functional$$Lambda$1(biFunction, obj, function);
    }

    @Override
    public boolean test(Object obj) {
        return Functional._lambda$biMapPredicate$1(this.arg$1, this.arg$2, this.arg$3, obj);
    }
}

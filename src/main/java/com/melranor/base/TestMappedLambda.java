/*
 * Builds a Predicate that compares one fixed value with a mapped form of each tested object: test
 * runs mapper on the object, then function with the fixed value and that result, and passes only
 * on Boolean.TRUE. For example, with an equality BiFunction, value "a" and a mapper returning an
 * id, an object passes when its id is "a".
 */
package com.melranor.base;

import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;


/**
 * Predicate that keeps a BiFunction, a value and a Function, and passes all three, plus each
 * tested object, to Functional.testMapped.
 */
final class TestMappedLambda implements Predicate {
    private final BiFunction function;
    private final Object value;
    private final Function mapper;

    private TestMappedLambda(BiFunction function, Object value, Function mapper) {
        this.function = function;
        this.value = value;
        this.mapper = mapper;
    }

    /**
     * Builds a new instance on every call, because each call captures its own three values.
     */
    public static Predicate create(BiFunction function, Object value, Function mapper) {
        return new TestMappedLambda(function, value, mapper);
    }

    @Override
    public boolean test(Object obj) {
        return Functional.testMapped(this.function, this.value, this.mapper, obj);
    }
}

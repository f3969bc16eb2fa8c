package com.melranor.base;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;


/**
 * Function that keeps one Optional and passes it, with each Integer argument, to
 * Functional._lambda$optionalStream$3. Other argument types throw ClassCastException.
 */
final class Functional$$Lambda$4 implements Function {
    private final Optional arg$1;

    private Functional$$Lambda$4(Optional optional) {
        this.arg$1 = optional;
    }

    private static Function get$Lambda(Optional optional) {
        return new Functional$$Lambda$4(optional);
    }

    public static Function lambdaFactory$(Optional optional) {
        return new Functional$$Lambda$4(optional);
    }

    @Override
    public Object apply(Object obj) {
        return Functional._lambda$optionalStream$3(this.arg$1, (Integer) obj);
    }
}

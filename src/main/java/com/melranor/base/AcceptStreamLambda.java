package com.melranor.base;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;


/**
 * Consumer that keeps another Consumer and hands it, with each incoming Stream, to
 * Functional._lambda$parseNullableJSONArray$4. Non-Stream arguments throw ClassCastException.
 */
final class Functional$$Lambda$9 implements Consumer {
    private final Consumer arg$1;

    private Functional$$Lambda$9(Consumer consumer) {
        this.arg$1 = consumer;
    }

    private static Consumer get$Lambda(Consumer consumer) {
        return new Functional$$Lambda$9(consumer);
    }

    public static Consumer lambdaFactory$(Consumer consumer) {
        return new Functional$$Lambda$9(consumer);
    }

    @Override
    public void accept(Object obj) {
        Functional._lambda$parseNullableJSONArray$4(this.arg$1, (Stream) obj);
    }
}

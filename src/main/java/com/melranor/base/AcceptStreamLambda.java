/*
 * Wraps one Consumer so that each accept call goes through Functional.acceptStream; the
 * constructor is private, so create is the only way in, and each create call builds a new wrapper
 * around the given Consumer.
 */
package com.melranor.base;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;


/**
 * Consumer that keeps another Consumer and hands it, with each incoming Stream, to
 * Functional.acceptStream. Non-Stream arguments throw ClassCastException.
 */
final class AcceptStreamLambda implements Consumer {
    private final Consumer consumer;

    private AcceptStreamLambda(Consumer consumer) {
        this.consumer = consumer;
    }

    public static Consumer create(Consumer consumer) {
        return new AcceptStreamLambda(consumer);
    }

    @Override
    public void accept(Object obj) {
        Functional.acceptStream(this.consumer, (Stream) obj);
    }
}

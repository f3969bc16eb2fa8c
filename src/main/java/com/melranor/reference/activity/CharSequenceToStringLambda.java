/*
 * Holds one shared, stateless Func1 that converts the CharSequence passed to call into its String
 * form. The create method always hands back that same instance.
 */
package com.melranor.reference.activity;


import rx.functions.Func1;

/**
 * Shared mapper turning a CharSequence into a String. Null input throws NullPointerException.
 */
final class CharSequenceToStringLambda implements Func1 {
    private static final CharSequenceToStringLambda instance = new CharSequenceToStringLambda();

    private CharSequenceToStringLambda() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return ((CharSequence) obj).toString();
    }
}

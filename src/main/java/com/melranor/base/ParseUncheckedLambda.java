/*
 * Lets a JSONFunction stand where a plain Function is needed: apply delegates to
 * Functional.parseUnchecked, so a JSONException thrown by the parser surfaces as an
 * IllegalArgumentException.
 */
package com.melranor.base;

import com.annimon.stream.function.Function;


import org.json.JSONObject;

/**
 * Function that passes each JSONObject argument, with the held JSONFunction, to
 * Functional.parseUnchecked. Any other argument type throws ClassCastException.
 */
final class ParseUncheckedLambda implements Function {
    private final Functional.JSONFunction parser;

    private ParseUncheckedLambda(Functional.JSONFunction parser) {
        this.parser = parser;
    }

    public static Function create(Functional.JSONFunction parser) {
        return new ParseUncheckedLambda(parser);
    }

    @Override
    public Object apply(Object obj) {
        return Functional.parseUnchecked(this.parser, (JSONObject) obj);
    }
}

/*
 * Turns one JSONArray into a Function from index to the JSONObject at that index; a missing index
 * or a non-object entry yields null rather than an exception.
 */
package com.melranor.base;

import com.annimon.stream.function.Function;


import org.json.JSONArray;

/**
 * Function that passes each Integer argument, with the held JSONArray, to
 * Functional.optArrayObject. A non-Integer argument throws ClassCastException.
 */
final class OptArrayObjectLambda implements Function {
    private final JSONArray array;

    private OptArrayObjectLambda(JSONArray array) {
        this.array = array;
    }

    public static Function create(JSONArray array) {
        return new OptArrayObjectLambda(array);
    }

    @Override
    public Object apply(Object obj) {
        return Functional.optArrayObject(this.array, (Integer) obj);
    }
}

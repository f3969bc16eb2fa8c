/*
 * Callback contract for one request: one of three methods receives the result, the server's error
 * body together with the original parameter, or an exception.
 */
package com.melranor.new_api;

import com.melranor.new_api.models.MelranorError;

/**
 * Answer of one Api.Call, delivered on the main thread. P is the request parameter the call was
 * made with, R its result.
 */
public interface Handler<P, R> {

    void onResult(R result);

    /**
     * The server refused the request with an error body; the parameter is given back for a retry.
     */
    void onBadArgument(MelranorError error, P param);

    /**
     * Network failure or an answer that could not be read.
     */
    void onException(Exception ex);
}

/*
 * Names five status codes, from OK through INVALID_REQUEST.
 */
package com.melranor.google_places_api.models;

public enum Status {
    OK, ZERO_RESULTS, OVER_QUERY_LIMIT, REQUEST_DENIED, INVALID_REQUEST

}

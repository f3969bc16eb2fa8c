/*
 * Carries a single boxed open_now flag, which can be null.
 */
package com.melranor.google_places_api.models;

public class OpeningHours {
    public Boolean open_now;
}

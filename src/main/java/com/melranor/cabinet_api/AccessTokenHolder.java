/*
 * Contract for one stored access token: set replaces it, clear drops it, and get returns it.
 */
package com.melranor.cabinet_api;

/**
 * Keeps the cabinet access token. getAccessToken is sent as the whole Authorization header.
 */
public interface AccessTokenHolder {

    String getAccessToken();

    void setAccessToken(String accessToken);

    void clearAccessToken();

    /**
     * True when a token is stored.
     */
    boolean checkAccessToken();
}

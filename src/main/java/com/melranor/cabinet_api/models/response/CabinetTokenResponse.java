/*
 * Holds the access token returned by the cabinet; it may be null.
 */
package com.melranor.cabinet_api.models.response;

public class CabinetTokenResponse {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}

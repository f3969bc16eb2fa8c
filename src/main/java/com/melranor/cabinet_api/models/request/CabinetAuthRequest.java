/*
 * Carries the login, password, app id, platform and locale sent at sign-in; the fields are final,
 * set once and have no getters.
 */
package com.melranor.cabinet_api.models.request;

/**
 * Login body.
 */
public class CabinetAuthRequest {
    private final String login;
    private final String password;
    private final String appId;
    private final String platform;
    private final String locale;

    public CabinetAuthRequest(String login, String password, String appId, String platform, String locale) {
        this.login = login;
        this.password = password;
        this.appId = appId;
        this.platform = platform;
        this.locale = locale;
    }
}

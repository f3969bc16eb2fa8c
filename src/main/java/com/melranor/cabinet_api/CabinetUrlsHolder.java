/*
 * Supplies the cabinet's base url and one url for each action: login, registration, logout,
 * profile, orders and registration fields.
 */
package com.melranor.cabinet_api;

/**
 * Where the cabinet lives: the base url and each method's path relative to it.
 */
public interface CabinetUrlsHolder {

    String getBaseUrl();

    String getAuthorizationUrl();

    String getRegistrationUrl();

    String getLogOutUrl();

    String getProfileUrl();

    String getOrdersUrl();

    String getRegFieldsUrl();
}

/*
 * Holds the profile-service endpoints that Gson reads from JSON keys, and hands them out through
 * the CabinetUrlsHolder getters, one getter per field.
 */
package com.melranor.config.prototype_models;

import com.google.gson.annotations.SerializedName;
import com.melranor.cabinet_api.CabinetUrlsHolder;

public class MelranorProfileApi implements CabinetUrlsHolder {

    @SerializedName("base_url")
    String base_url;

    @SerializedName("login")
    String login;

    @SerializedName("registration")
    String registration;

    @SerializedName("profile_info")
    String profileInfo;

    @SerializedName("logout")
    String logout;

    @SerializedName("orders")
    String orders;

    /**
     * The "reg_fields" endpoint is exposed by getRegFieldsUrl.
     */
    @SerializedName("reg_fields")
    String regFields;

    // The paths are relative to base_url; CabinetApi puts them after its endpoint.

    @Override
    public String getBaseUrl() {
        return base_url;
    }

    /**
     * Each getter returns its field unchanged, so a key missing from the JSON shows up here as
     * null.
     */
    @Override
    public String getAuthorizationUrl() {
        // The "login" key serves as the authorization URL.
        return login;
    }

    @Override
    public String getRegistrationUrl() {
        return registration;
    }

    @Override
    public String getLogOutUrl() {
        return logout;
    }

    @Override
    public String getProfileUrl() {
        return profileInfo;
    }

    @Override
    public String getOrdersUrl() {
        return orders;
    }

    @Override
    public String getRegFieldsUrl() {
        return regFields;
    }
}

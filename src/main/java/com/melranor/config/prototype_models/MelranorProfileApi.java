package com.melranor.config.prototype_models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these package-private fields from the annotated JSON keys.
 */
public class MelranorProfileApi {

    @SerializedName("base_url")
    String base_url;

    @SerializedName("login")
    String login;

    @SerializedName("registration")
    String registration;

    @SerializedName("profile_info")
    String profileInfo;

}

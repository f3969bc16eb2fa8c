/*
 * Gson maps the JSON keys named in @SerializedName onto these fields, and a key missing from the
 * file leaves the field's initial value. So applicationData, staticData, translations and leftMenu
 * start non-null, while colors, navigationBar, screens, profileApi, geocodeUrl and socialLinks
 * stay null. ApplicationData and StaticData implement the interfaces that
 * ConfigurationImplementation hands out as they are.
 */
package com.melranor.config.prototype_models;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.google.gson.annotations.SerializedName;
import com.melranor.config.prototype.IApplicationData;
import com.melranor.config.prototype.IStaticData;
import com.melranor.config.prototype.ScreensModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The Gson root of res/raw/config.json.
 */
public class ConfigurationModel {

    @SerializedName("applicationData")
    public ApplicationData applicationData = new ApplicationData();

    @SerializedName("staticData")
    public StaticData staticData = new StaticData();

    @SerializedName("colors")
    public ColorsModel colors;

    /**
     * The action bar of screens that set none of their own.
     */
    @SerializedName("navigationBar")
    public NavigationBarModel navigationBar;

    @SerializedName("translations")
    public List<TranslationModel> translations = new ArrayList<>();

    @SerializedName("leftMenu")
    public LeftMenuModel leftMenu = new LeftMenuModel();

    @SerializedName("screens")
    public ScreensModel screens;

    /**
     * The same object is what getProfileApi returns as a CabinetUrlsHolder.
     */
    @SerializedName("profileApi")
    public MelranorProfileApi profileApi;

    @SerializedName("geocodeUrl")
    public String geocodeUrl;

    @SerializedName("socialLinks")
    public SocialLinks socialLinks;

    /**
     * ConfigurationImplementation returns this object itself from getApplicationData.
     */
    public static class ApplicationData implements IApplicationData {
        /**
         * ISO 4217 code, e.g. "RUB".
         */
        @SerializedName("currency")
        String currency;

        /**
         * When these keys are absent, prices are shown and the cart sits in the action bar,
         * because both flags start true.
         */
        @SerializedName("showPrices")
        boolean showPrices = true;

        @SerializedName("cartInActionBar")
        boolean cartInActionBar = true;

        /**
         * Absent or null: no minimum.
         */
        @SerializedName("minOrderCost")
        Double minOrderCost;

        @Override public boolean isShowPrices() {
            return showPrices;
        }

        @Override public String getCurrency() {
            return currency;
        }

        @Override public boolean isCartInActionBar() {
            return cartInActionBar;
        }

        /**
         * A boxed Double keeps a missing value apart from 0. With "minOrderCost": 500 this returns
         * an Optional of 500.0; otherwise it returns an empty Optional.
         */
        @Override public Optional<Double> getMinOrderCost() {
            return Optional.ofNullable(minOrderCost);
        }
    }

    /**
     * Absent keys read as empty strings, as IStaticData promises non-null values.
     */
    public static class StaticData implements IStaticData {
        @SerializedName("appName")
        String appName;

        @SerializedName("melranorApiProtocol")
        String melranorApiProtocol;

        @SerializedName("melranorApiUrl")
        String melranorApiUrl;

        @SerializedName("melranorApiKey")
        String melranorApiKey;

        @SerializedName("packageName")
        String packageName;

        @SerializedName("melranorBuildId")
        String melranorBuildId;

        @NonNull @Override public String appName() {
            return nonNull(appName);
        }

        @NonNull @Override public String melranorApiProtocol() {
            return nonNull(melranorApiProtocol);
        }

        @NonNull @Override public String melranorApiUrl() {
            return nonNull(melranorApiUrl);
        }

        @NonNull @Override public String melranorApiKey() {
            return nonNull(melranorApiKey);
        }

        @NonNull @Override public String packageName() {
            return nonNull(packageName);
        }

        @NonNull @Override public String melranorBuildId() {
            return nonNull(melranorBuildId);
        }

        /**
         * An explicit JSON null arrives here as null too, and it also reads as "".
         */
        private static String nonNull(String value) {
            return value == null ? "" : value;
        }
    }
}

/*
 * Holds this install's version, build, platform and device identifiers in public final fields, set
 * once by the constructor and never changed. appId is filled from the melranorAdsId argument, and
 * the other stored fields keep their parameter names.
 */
package com.melranor.client.api;

/**
 * Who is calling the server: versions and ids of this install.
 */
public class ApplicationInfo {
    public final String appVersion;
    /**
     * The app id stored by AppIdProvider (melranorAdsId).
     */
    public final String appId;
    public final String buildId;
    public final String platformName;
    public final String installId;
    public final String deviceId;
    public final boolean debug;

    public ApplicationInfo(String appVersion, String melranorAdsId, String buildId, String codeRev, String platformName,
                           String targetApiVersion, String sdkVersion, String installId, String deviceId, boolean debug) {
        this.appVersion = appVersion;
        this.appId = melranorAdsId;
        this.buildId = buildId;
        this.platformName = platformName;
        this.installId = installId;
        this.deviceId = deviceId;
        this.debug = debug;
    }
}

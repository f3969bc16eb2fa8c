package com.melranor.client.api;

/**
 * Who is calling the server: versions and ids of this install.
 */
public class ApplicationInfo {
    public final String appVersion;
    public final String melranorAdsId;
    /**
     * The app id stored by AppIdProvider; the same value as melranorAdsId.
     */
    public final String appId;
    public final String buildId;
    public final String codeRev;
    public final String platformName;
    public final String targetApiVersion;
    public final String sdkVersion;
    public final String installId;
    public final String deviceId;
    public final boolean debug;

    public ApplicationInfo(String appVersion, String melranorAdsId, String buildId, String codeRev, String platformName,
                           String targetApiVersion, String sdkVersion, String installId, String deviceId, boolean debug) {
        this.appVersion = appVersion;
        this.melranorAdsId = melranorAdsId;
        this.appId = melranorAdsId;
        this.buildId = buildId;
        this.codeRev = codeRev;
        this.platformName = platformName;
        this.targetApiVersion = targetApiVersion;
        this.sdkVersion = sdkVersion;
        this.installId = installId;
        this.deviceId = deviceId;
        this.debug = debug;
    }
}

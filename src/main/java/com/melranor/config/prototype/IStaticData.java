/*
 * Declares fixed app settings that must never be null: app name, package name, build id, and the
 * API protocol, URL and key.
 */
package com.melranor.config.prototype;

import android.support.annotation.NonNull;

public interface IStaticData {
    @NonNull String appName();

    @NonNull String melranorApiProtocol();

    @NonNull String melranorApiUrl();

    @NonNull String melranorApiKey();

    @NonNull String packageName();

    @NonNull String melranorBuildId();
}

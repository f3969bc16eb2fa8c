package com.melranor.config.prototype;

import com.annimon.stream.function.Function;
import com.melranor.config.prototype_models.TranslationModel;

final class OptStringLookupFunction implements Function<TranslationModel, String> {
    private final String key;
    private final String defaultValue;

    OptStringLookupFunction(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override public String apply(TranslationModel value) {
        // A missing key silently yields defaultValue, with no logging and no &quot; unescaping.
        return value.values.get(key) == null ? defaultValue : value.values.get(key);
    }
}

/*
 * Fetches the string stored under one fixed key from a translation model's values map.
 */
package com.melranor.config.prototype;

import android.util.Log;

import com.annimon.stream.function.Function;
import com.melranor.config.prototype_models.TranslationModel;

final class StringLookupFunction implements Function<TranslationModel, String> {
    private final String key;

    StringLookupFunction(String key) {
        this.key = key;
    }

    @Override public String apply(TranslationModel value) {
        String result = value.values.get(key);
        // A missing key is logged, with the key, under the configuration tag and replaced by the
        // literal placeholder EMPTY_STRING, so the result is never null.
        if (result == null) {
            Log.e(ConfigurationImplementation.tag, "Can't find id = " + key);
            result = "EMPTY_STRING";
        }
        // Only &quot; is unescaped; other entities stay as written.
        result = result.replace("&quot;", "\"");
        return result;
    }
}

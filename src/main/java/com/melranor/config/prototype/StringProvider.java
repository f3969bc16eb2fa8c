/*
 * Finds translated strings. On each call, translation picks one TranslationModel from the device
 * locale, and getString and optString look the key up in it through lookup functions, with a
 * fallback when nothing is found. For example, with translations [ru, en] on a German device,
 * LangCode.of gives null and the ru strings are used.
 */
package com.melranor.config.prototype;

import android.content.Context;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.melranor.config.Util;
import com.melranor.config.prototype_models.TranslationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks strings up in the config translations of the device language. Without a translation for
 * that language the first translation of the file is used.
 */
public class StringProvider {

    public enum LangCode {
        ru("ru"),
        en("en");

        public final String value;

        LangCode(String value) {
            this.value = value;
        }

        /**
         * Null for a language the configuration has no code for.
         */
        static LangCode of(Context context) {
            Locale locale = context.getResources().getConfiguration().locale;
            // The language is lowercased with Locale.US so the result does not depend on the
            // device's own case rules.
            return locale == null ? null : Util.findEnum(LangCode.class, locale.getLanguage().toLowerCase(Locale.US), null);
        }
    }

    private final List<TranslationModel> translations;

    public StringProvider(List<TranslationModel> translations) {
        // A null list becomes an empty one, so the streams below never see null; a list that is
        // passed in is kept, not copied.
        this.translations = translations == null ? new ArrayList<>() : translations;
    }

    private Optional<TranslationModel> translation(Context context) {
        LangCode code = LangCode.of(context);
        Optional<TranslationModel> result = Optional.empty();
        if (code != null)
            result = Stream.of(translations).filter(new LanguageCodeFilter(code)).findFirst();
        // With an empty translation list both searches come back empty, and the result is
        // Optional.empty.
        return result.isPresent() ? result : Stream.of(translations).findFirst();
    }

    /**
     * Null for a null key; a key missing from the translation gives "EMPTY_STRING" (and a log line).
     */
    public String getString(String key, Context context) {
        if (key == null)
            return null;
        // When there is no translation at all, orElse returns the key itself.
        return translation(context).map(new StringLookupFunction(key)).orElse(key);
    }

    /**
     * Like getString, but a missing key quietly gives defaultValue.
     */
    public String optString(String key, String defaultValue, Context context) {
        if (key == null)
            return defaultValue;
        return translation(context).map(new OptStringLookupFunction(key, defaultValue)).orElse(defaultValue);
    }
}

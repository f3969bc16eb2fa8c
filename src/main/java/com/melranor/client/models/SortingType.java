/*
 * Lists the sort orders a category offers and renders their names through a pluggable translator
 * shared by every constant, falling back to the built-in English name.
 */
package com.melranor.client.models;

import java.util.Locale;

public enum SortingType {
    defaultDesc("Popular desc"),
    defaultAsc("Popular ask"),
    byNameDesc("By Name Desc"),
    byNameAsc("By Name Ask"),
    byCostDesc("By Cost Desc"),
    byCostAsc("By Cost Asc");

    public final static SortingType DEFAULT = defaultAsc;

    private static Translator translator;

    public final String engName;

    SortingType(String engName) {
        this.engName = engName;
    }

    public String translate(Locale locale) {
        // With no translator set, returns engName whatever the locale; for example, byCostAsc
        // gives By Cost Asc.
        return translator == null ? engName : translator.translate(this, locale);
    }

    /**
     * Replaces the translator for all constants at once, and passing null restores the English
     * names.
     */
    public static void setTranslator(Translator translator) {
        SortingType.translator = translator;
    }

    @Override
    public String toString() {
        return translate(Locale.getDefault());
    }

    public interface Translator {
        String translate(SortingType sortingType, Locale locale);
    }
}

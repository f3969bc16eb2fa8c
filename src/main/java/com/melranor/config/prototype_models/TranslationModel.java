/*
 * One language of the "translations" list; StringProvider chooses among these by the device
 * language.
 */
package com.melranor.config.prototype_models;

import java.util.HashMap;
import java.util.Map;

/**
 * The strings of one language, by key.
 */
public class TranslationModel {
    public String language;
    public Map<String, String> values = new HashMap<>();
}

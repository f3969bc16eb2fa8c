/*
 * Stores and reads Serializable values in a Bundle, keyed by class name. toBundle and fromBundle
 * find each other only when the same class is used on both sides.
 */
package com.melranor.reference.utils;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Keeps one value per type in a Bundle, keyed by the value's class name.
 */
public class BundleUtils {

    public static <T extends Serializable> Bundle toBundle(Bundle bundle, T value) {
        // The key is the value's runtime class, so a subclass instance stored here is not found by
        // fromBundle with its base class. A null value leaves the bundle unchanged, and a second
        // value of the same class replaces the first.
        if (value != null)
            bundle.putSerializable(value.getClass().getName(), value);
        return bundle;
    }

    /**
     * Null when the bundle is null or holds no value of that type.
     */
    public static <T> T fromBundle(Bundle bundle, Class<T> type) {
        if (bundle == null)
            return null;
        Object value = bundle.getSerializable(type.getName());
        // isInstance guards against a mismatched entry under that key: it gives null instead of a
        // ClassCastException.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}

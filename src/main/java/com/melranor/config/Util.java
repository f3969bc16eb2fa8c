/*
 * Converts raw config strings into enum constants and color ints, returning a caller-given
 * fallback instead of throwing on bad input.
 */
package com.melranor.config;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

/**
 * Small helpers for values read from the configuration file.
 */
public class Util {

    /**
     * The enum constant with exactly this name, or fallback for a null or unknown name.
     */
    public static <E extends Enum<E>> E findEnum(Class<E> enumClass, String name, E fallback) {
        if (name == null)
            return fallback;
        try {
            // The name is trimmed, then matched exactly and case-sensitively: " menu " gives menu,
            // "Menu" gives the fallback.
            return Enum.valueOf(enumClass, name.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Parses "#RRGGBB" / "#AARRGGBB" (or a color name Color knows); anything else gives the
     * default color resource.
     */
    public static Integer colorFromString(String color, Context context, int defaultColorRes) {
        if (color != null) {
            try {
                // E.g. "#FF0000" gives 0xFFFF0000; parseColor throws IllegalArgumentException for
                // text it cannot read, which falls through to the resource color.
                return Color.parseColor(color.trim());
            } catch (IllegalArgumentException ignore) {
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }
}

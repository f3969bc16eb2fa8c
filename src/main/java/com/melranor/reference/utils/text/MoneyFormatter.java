/*
 * Formats ruble amounts with a space between thousands and a comma before kopecks.
 */
package com.melranor.reference.utils.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Money amounts as Russian price tags show them: thousands split by a space, kopecks only when
 * there are any, e.g. 1250 → "1 250", 99.5 → "99,50".
 */
public class MoneyFormatter {

    public static String formatRubles(double amount) {
        // Rounding to cents first decides the pattern: 1249.999 becomes 1250.0, which has no
        // fraction and prints as "1 250".
        double rounded = Math.round(amount * 100) / 100.0;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        symbols.setMinusSign('-');
        String pattern = rounded == Math.rint(rounded) ? "#,##0" : "#,##0.00";
        return new DecimalFormat(pattern, symbols).format(rounded);
    }
}

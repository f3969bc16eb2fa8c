/*
 * Formats money amounts for display with the configured currency symbol. The formatter is built
 * lazily on the first call and reads Config then, so Config.init must have run first. The price
 * flag and currency are read once and reused by every later call.
 */
package com.melranor.config.common;

import android.support.annotation.NonNull;

import com.melranor.reference.utils.text.MoneyFormatter;

import java.util.Currency;

public class ConfigUtils {
    private interface Formatter {
        @NonNull
        String formatCurrency(final double amount);
    }

    private static volatile Formatter formatter;

    @NonNull
    public static String formatCurrency(final double amount) {
        if (formatter == null) {
            formatter = new Formatter() {
                // When this is false, every amount formats to an empty string.
                private final boolean showPrices = Config.get().getApplicationData().isShowPrices();
                private java.util.Currency currency;

                {
                    // A missing or unknown currency code leaves currency null, so getSymbol
                    // returns an empty string and the result ends with a bare space after the
                    // number.
                    try {
                        currency = Currency.getInstance(Config.get().getApplicationData().getCurrency());
                    } catch (Exception ignore) {
                    }
                }

                @Override
                @NonNull
                public String formatCurrency(double amount) {
                    // With prices shown, the result is the MoneyFormatter text, then one space,
                    // then the symbol from getSymbol.
                    return showPrices ? String.format("%s %s", MoneyFormatter.formatRubles(amount), getSymbol()) : "";
                }

                private String getSymbol() {
                    String symbol = "";
                    if (currency != null) {
                        // UAH gets a fixed abbreviation, and any other code uses
                        // Currency.getSymbol for the default locale.
                        switch (currency.getCurrencyCode()) {
                            case "UAH":
                                symbol = "грн.";
                                break;
                            default:
                                symbol = currency.getSymbol();
                                break;
                        }
                    }
                    return symbol;
                }
            };
        }

        return formatter.formatCurrency(amount);
    }
}

/*
 * Serializable payment option built by PaymentServiceConverter, which falls back to the raw id
 * when the title is missing.
 */
package com.melranor.new_api.models.order;

import java.io.Serializable;

/**
 * A payment type the server offers, with its title. type is null for a name the app does not know.
 */
public class PaymentTypeService implements Serializable {
    public PaymentType type;
    public String title;

    public PaymentTypeService(PaymentType type, String title) {
        this.type = type;
        this.title = title;
    }
}

/*
 * Describes one delivery option with its cost, total, title, extra fields and the payment names it
 * accepts, and getPaymentTypes turns those names into PaymentType values. Costs are stored as
 * floats but are read and written through int accessors. getDefault builds a fallback method that
 * is not a pickup, with a constant zero cost and no fields or payment list.
 */
package com.melranor.new_api.models.order;

import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DeliveryMethod implements Serializable {

    private float totalCost;
    private String id;
    private String title;
    private Field[] fields;
    private boolean isPickup;
    private DeliveryCost deliveryCost;
    private String[] payment;

    public DeliveryMethod(boolean isPickup, DeliveryCost deliveryCost, float totalCost, String id, String[] payment, String title, Field[] fields) {
        this.isPickup = isPickup;
        this.deliveryCost = deliveryCost;
        this.totalCost = totalCost;
        this.id = id;
        this.payment = payment;
        this.title = title;
        this.fields = fields;
    }

    public DeliveryMethod() {
    }

    public static DeliveryMethod getDefault() {
        // The id is "1", both costs are zero and there are no payment names, so getPaymentTypes on
        // this object returns an empty list.
        return new DeliveryMethod(false, new DeliveryCost("const", 0), 0, "1", null, "почта", new Field[0]);
    }

    public void setIsPickUp(boolean isPickUp) {
        this.isPickup = isPickUp;
    }

    public void setPayment(String[] payment) {
        this.payment = payment;
    }

    @Nullable
    public List<PaymentType> getPaymentTypes() {
        // A null payment array gives an empty list rather than null. Otherwise each name goes
        // through nullablePaymentType and unknown names are filtered out, so {"cash", "card"}
        // gives [cash].
        return Optional
                .ofNullable(payment)
                .map(paymentNames -> Stream.of(paymentNames)
                        .map(PaymentType::nullablePaymentType)
                        .filter(type -> type != null)
                        .collect(Collectors.toList()))
                .orElse(Collections.emptyList());
    }

    public boolean isPickup() {
        return isPickup;
    }

    public int getDeliveryCost() {
        // The cast truncates the float toward zero, so 149.9 reads as 149. getTotalCost truncates
        // the same way.
        return (int) deliveryCost.value;
    }
    public void setDeliveryCost(int deliveryCost) {
        // Writes into the existing DeliveryCost object and leaves its type string unchanged.
        this.deliveryCost.value = deliveryCost;
    }
    public int getTotalCost() {
        return (int) totalCost;
    }
    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public Field[] getFields() {
        return this.fields;
    }
    /**
     * Returns this so that setFields and setTitle can be chained.
     */
    public DeliveryMethod setFields(final Field[] fields) {
        this.fields = fields;
        return this;
    }
    public String getTitle() {
        return title;
    }
    public DeliveryMethod setTitle(String title) {
        this.title = title;
        return this;
    }

    public static class DeliveryCost implements Serializable {
        public String type;
        public float value;

        public DeliveryCost(String type, float value) {
            this.type = type;
            this.value = value;
        }
    }
}

/*
 * Holds an order result read from the JSON keys id, status, cost and items; only status can be
 * changed after reading. Equality and hash follow id alone, so two results with the same id count
 * as one in a set even when their status differs.
 */
package com.melranor.client.models;

import com.google.gson.annotations.SerializedName;
import com.melranor.new_api.models.order.OrderItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a sent order: its id, status, total (delivery included) and lines.
 */
public class SuccessOrderData implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
    @SerializedName("cost")
    private int cost;
    @SerializedName("items")
    private List<OrderItem> items;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCost() {
        return cost;
    }

    public List<OrderItem> getItemCounts() {
        // A missing items list gives a new empty list on each call, so adding to it does not reach
        // the order.
        return items == null ? new ArrayList<OrderItem>() : items;
    }

    // one order is one id
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SuccessOrderData that = (SuccessOrderData) o;
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}

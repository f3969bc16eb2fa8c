/*
 * Holds one order as read from the cabinet: id, status, total cost, delivery type and counted
 * items. The getters for delivery type and items return an empty string or a new empty list in
 * place of null, so callers can append or iterate without checks; id and status may still be null.
 */
package com.melranor.cabinet_api.models.response;

import com.melranor.client.models.ShopItemCounted;

import java.util.ArrayList;
import java.util.List;

/**
 * One order of the user.
 */
public class CabinetOrdersResponse {
    private String id;
    private String status;
    private double totalCost;
    private String deliveryType;
    private List<ShopItemCounted> items = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalCost() {
        return totalCost;
    }

    /**
     * Never null, since it is appended to a label.
     */
    public String getDeliveryType() {
        return deliveryType == null ? "" : deliveryType;
    }

    public List<ShopItemCounted> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}

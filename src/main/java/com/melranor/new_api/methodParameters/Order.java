/*
 * Serializable checkout payload. itemsOf turns cart entries into Item lines for the constructor,
 * while token and status stay null until they are set after construction.
 */
package com.melranor.new_api.methodParameters;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.client.models.CartItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A checkout order as sent to the server: the cart lines, the delivery method id, the payment type
 * id and what the user typed into the delivery fields.
 */
public class Order implements Serializable {
    public List<Item> items = new ArrayList<>();
    public String delivery;
    public String payment;
    public Map<String, String> fields = new HashMap<>();
    public String region_id;
    /**
     * The cabinet token; Api.sendOrder fills it in when the user is logged in.
     */
    public String token;
    /**
     * Set when the order is sent already paid, e.g. after a Yandex.Money payment.
     */
    public String status;

    /**
     * Every argument is stored as given, so a null list or map replaces the empty defaults.
     */
    public Order(List<Item> items, String delivery, String payment, Map<String, String> fields, String regionId) {
        this.items = items;
        this.delivery = delivery;
        this.payment = payment;
        this.fields = fields;
        this.region_id = regionId;
    }

    /**
     * Builds the lines from the cart, one per product.
     */
    public static List<Item> itemsOf(List<CartItem> cart) {
        // Each line takes the shop item's id and the cart count; for example, cart entries with
        // counts 3 and 1 give two Items with counts 3 and 1, in cart order.
        return Stream.of(cart).map(cartItem -> new Item(cartItem.shopItem.id, cartItem.count)).collect(Collectors.toList());
    }

    /**
     * One order line: a product id and its quantity, serializable along with the order.
     */
    public static class Item implements Serializable {
        public String id;
        public int count;

        public Item(String id, int count) {
            this.id = id;
            this.count = count;
        }
    }
}

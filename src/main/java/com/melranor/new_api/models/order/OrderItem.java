/*
 * Serializable line of a placed order: a nested product with its id, title and cost, plus the
 * ordered count.
 */
package com.melranor.new_api.models.order;

import java.io.Serializable;

/**
 * One line of a placed order.
 */
public class OrderItem implements Serializable {
    public Item item;
    public int count;

    public static class Item implements Serializable {
        public String id;
        public String title;
        public double cost;
    }
}

/*
 * Read-only view of an order: its id, status, user data map, an optional date as a long, cost and
 * count.
 */
package com.melranor.new_api.models.order;

import com.annimon.stream.Optional;

import java.io.Serializable;
import java.util.Map;

public interface IOrder extends Serializable {
    String getId();
    String getStatus();
    Map<String, String> getUserData();
    Optional<Long> getDate();
    int getCost();
    int getCount();
}

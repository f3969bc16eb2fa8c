/*
 * Serializable shop point model. Its types, services and brand drive the filtering, grouping and
 * icon lookup in ShopPointUtils. getCoordinates turns the two coordinate strings into a LatLng
 * only when both of them parse.
 */
package com.melranor.new_api.models;

import com.annimon.stream.Optional;
import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop, service centre or pickup point. Coordinates come as strings and may be missing.
 */
public class ShopPoint implements Serializable {
    public String id;
    public String title;
    public String address;
    public String phone;
    public String workingHours;
    public String latitude;
    public String longitude;
    public ShopPointType[] types = new ShopPointType[0];
    public List<String> services = new ArrayList<>();
    public String brand;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    /**
     * Empty when either coordinate is missing or not a number.
     */
    public Optional<LatLng> getCoordinates() {
        // Blank strings count as missing; for example, a latitude of "  " gives empty without any
        // attempt to parse.
        if (latitude == null || longitude == null || latitude.trim().isEmpty() || longitude.trim().isEmpty()) {
            return Optional.empty();
        }
        try {
            // Both values are trimmed before parsing, so " 55.7 " parses, while a value such as
            // "55,7" throws and is caught below.
            return Optional.of(new LatLng(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim())));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    /**
     * Type names used by ShopPointUtils.filter, which compares these constants by identity.
     */
    public enum ShopPointType {
        shop,
        service,
        pickup
    }
}

/*
 * Gson model of product detail data. rating is a boxed Float, so a missing rating stays null, and
 * modifications is null when its key is absent, while images defaults to an empty list.
 */
package com.melranor.new_api.models;

import com.google.gson.annotations.SerializedName;
import com.melranor.client.models.offer_modifications.OfferModification;

import java.util.ArrayList;
import java.util.List;

/**
 * The product page part of an item: the HTML description, more pictures and the rating.
 */
public class ShopItemExtra {
    @SerializedName("description")
    public String description;
    @SerializedName("images")
    public List<String> images = new ArrayList<>();
    @SerializedName("rating")
    public Float rating;
    @SerializedName("modifications")
    public List<OfferModification> modifications;
}

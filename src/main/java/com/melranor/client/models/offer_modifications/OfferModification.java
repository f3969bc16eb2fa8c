/*
 * Holds one axis along which an offer varies and the values a user can pick on it. Each value
 * carries the item it leads to, and the one not enabled stands for the current item. The wrapper
 * copies the value list so it can travel as a single Serializable object.
 */
package com.melranor.client.models.offer_modifications;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One way an offer varies (colour, size...): its title, how the values are listed, and the values,
 * each leading to the item of that variant.
 */
public class OfferModification implements Serializable {

    public enum ModificationStyle {
        imageList,
        priceList
    }

    @SerializedName("title")
    private String title;
    @SerializedName("style")
    private ModificationStyle style;
    @SerializedName("values")
    private List<OfferModificationValues> values;

    public String getTitle() {
        return title;
    }

    /**
     * priceList when the server gave no (or an unknown) style.
     */
    public ModificationStyle getStyle() {
        return style == null ? ModificationStyle.priceList : style;
    }

    public List<OfferModificationValues> getList() {
        // The stored list itself when present, so changes to it persist; an absent list gives a
        // new empty list on each call that nothing keeps.
        return values == null ? new ArrayList<OfferModificationValues>() : values;
    }

    /**
     * The value that is the current item (not enabled), if any.
     */
    public OfferModificationValues getChosen() {
        // The first value that is not enabled wins; when every value is enabled or the list is
        // empty the result is null.
        return Stream.of(getList()).filter(value -> !value.isEnabled()).findFirst().orElse(null);
    }

    /**
     * Carries the values list in a Bundle ("ModificationsList" of ModificationsFragment).
     */
    public static class OfferModificationsValuesListWrapper implements Serializable {
        private final ArrayList<OfferModificationValues> list;

        public OfferModificationsValuesListWrapper(List<OfferModificationValues> list) {
            // Copied into an ArrayList because that class is Serializable, which an arbitrary List
            // need not be.
            this.list = new ArrayList<>(list);
        }

        public List<OfferModificationValues> getList() {
            return list;
        }
    }
}

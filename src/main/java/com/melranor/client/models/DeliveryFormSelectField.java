/*
 * Describes a delivery form field whose value is picked from a fixed set of SelectItem options,
 * and each constructor passes the SELECT field type to DeliverFormField.
 */
package com.melranor.client.models;

public class DeliveryFormSelectField extends DeliverFormField {
    private SelectItem[] selectItems;

    /**
     * The varargs array is stored as given, so calling with no items yields an empty array.
     */
    public DeliveryFormSelectField(String id, String title, FieldType type, boolean isRequired, SelectItem... selectItems) {
        super(id, title, FieldType.SELECT, isRequired);
        this.selectItems = selectItems;
    }

    public DeliveryFormSelectField(String id, String title, boolean isRequired, SelectItem... selectItems) {
        super(id, title, FieldType.SELECT, isRequired);
        this.selectItems = selectItems;
    }

    public SelectItem[] getSelectItems() {
        return selectItems;
    }
}

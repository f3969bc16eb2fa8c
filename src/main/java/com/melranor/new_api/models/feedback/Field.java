/*
 * Base feedback field with two typed subclasses. Their constructors preset type, so a field built
 * in code carries the same type string that FieldDeserializer dispatches on.
 */
package com.melranor.new_api.models.feedback;

/**
 * A field of a feedback form. The "type" key of the JSON picks the subclass (see FieldDeserializer);
 * D is the type of the answer the field gives.
 */
public class Field<D> {
    /**
     * FieldDeserializer compares these with the JSON "type"; any other value leaves a plain Field.
     */
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_SELECT = "select";

    public String id;
    public String type;
    public String title;
    public boolean required;

    /**
     * A yes/no field; its answer is a Boolean.
     */
    public static class ChechBox extends Field<Boolean> {
        public ChechBox() {
            type = TYPE_CHECKBOX;
        }
    }

    /**
     * A choice of min..max values; its answer is the array of the chosen value ids.
     */
    public static class Select extends Field<String[]> {
        public int min;
        public int max;
        /**
         * Starts empty; FieldDeserializer also replaces a null array and a non-positive max after
         * reading.
         */
        public SelectItems[] values = new SelectItems[0];

        public Select() {
            type = TYPE_SELECT;
        }
    }

    public static class SelectItems {
        public String id;
        public String text;
    }
}

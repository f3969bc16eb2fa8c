/*
 * Response model holding the available delivery methods, static fields and provider-specific
 * payment settings, which Gson maps from the named JSON keys.
 */
package com.melranor.new_api.models.order;

import com.google.gson.annotations.SerializedName;
import com.melranor.new_api.models.ResponseBase;

import java.io.Serializable;

public class DeliveryMethods extends ResponseBase implements Serializable {

    @SerializedName("methods")
    public DeliveryMethod[] methods;
    @SerializedName("staticFields")
    public Field[] staticFields;
    @SerializedName("payment")
    public Payment payment;

}

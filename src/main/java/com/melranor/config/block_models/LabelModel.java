package com.melranor.config.block_models;

import com.google.gson.annotations.SerializedName;

/**
 * One line of text.
 */
public class LabelModel extends BlockModel {

    /**
     * Translation key; a text that is not a key is shown as written.
     */
    @SerializedName("text")
    public String text;
}

/*
 * Base of all config blocks, holding only the raw block_type string that getType maps to a
 * BlockType.
 */
package com.melranor.config.block_models;

import com.google.gson.annotations.SerializedName;
import com.melranor.config.Util;

/**
 * One block of a config screen. BlockConverter picks the subclass from "block_type".
 */
public class BlockModel {

    @SerializedName("block_type")
    public String blockType;

    /**
     * Null for a type this app does not know.
     */
    public BlockType getType() {
        return Util.findEnum(BlockType.class, blockType, null);
    }
}

/*
 * Lists the block kinds BlockViewFactory can build views for.
 */
package com.melranor.config.block_models;

/**
 * Values of a block's "block_type"; the names are the JSON strings.
 */
public enum BlockType {
    catalog_items,
    image_pager,
    label,
    catalog_search,
    menu
}

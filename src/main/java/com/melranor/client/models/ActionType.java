/*
 * Lists what an Action can open. Renaming a constant breaks any config cell that still names the
 * old one.
 */
package com.melranor.client.models;

/**
 * What an Action opens. Config menu cells name these constants in actionType.
 */
public enum ActionType {
    OPEN_MAIN,
    OPEN_CATALOG,
    OPEN_PRODUCT,
    OPEN_CART,
    OPEN_PROFILE,
    OPEN_SHOPS,
    OPEN_GALLERY,
    OPEN_FEEDBACK,
    OPEN_URL,
    DO_OPEN_HTML_CONTENT
}

/*
 * Holds the single constant DESCRIPTION; ProductDetailsBase's constructor accepts a value of this
 * type but does not keep it.
 */
package com.melranor.reference.productPage;

/**
 * The kinds of blocks a product page is built of.
 */
public enum DetailsType {
    DESCRIPTION
}

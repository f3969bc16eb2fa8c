/*
 * Exposes a product's image link, title, cost and id as strings.
 */
package com.melranor.reference.view;

public interface IProductView {

    String imageUrl();

    String title();

    String cost();

    String id();
}

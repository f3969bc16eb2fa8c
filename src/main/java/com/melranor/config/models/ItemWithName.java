/*
 * Contract for an entry that supplies a url string and a name.
 */
package com.melranor.config.models;

public interface ItemWithName {
    String url();

    String name();
}

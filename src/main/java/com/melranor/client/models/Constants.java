/*
 * Holds shared static constants; the class is final, so it cannot be subclassed.
 */
package com.melranor.client.models;

public final class Constants {
    public final static int nullInt = 0;
    public final static String nullStr = "";
}

/*
 * Serializable picture source; getSd and getHd each fall back to the other field, so either one
 * returns null only when both fields are null.
 */
package com.melranor.new_api.models.gallery;

import java.io.Serializable;

/**
 * The picture urls of an album or photo: a small one and a large one.
 */
public class PhotoSource implements Serializable {
    public String sd;
    public String hd;

    public String getSd() {
        return sd != null ? sd : hd;
    }

    /**
     * Falls back to the small picture when there is no large one.
     */
    public String getHd() {
        return hd != null ? hd : sd;
    }
}

/*
 * Single gallery photo with its texts and a PhotoSource created by default.
 */
package com.melranor.new_api.models.gallery;

public class Photo {
    public String id;
    public String title;
    public String description;
    public PhotoSource scr = new PhotoSource();
}

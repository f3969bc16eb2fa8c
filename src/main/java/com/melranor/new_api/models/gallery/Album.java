/*
 * Gallery album with its texts, its photo count and a PhotoSource created by default.
 */
package com.melranor.new_api.models.gallery;

public class Album {
    public String id;
    public String title;
    public String description;
    /**
     * The number of photos in the album.
     */
    public int size;
    public PhotoSource scr = new PhotoSource();
}

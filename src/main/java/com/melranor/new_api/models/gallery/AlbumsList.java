/*
 * One page of albums; the two-argument constructor stores the given list by reference, while the
 * no-argument one starts with an empty list.
 */
package com.melranor.new_api.models.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of albums; size is the total number of albums on the server.
 */
public class AlbumsList {
    public int size;
    public List<Album> albums = new ArrayList<>();

    public AlbumsList() {
    }

    public AlbumsList(int size, List<Album> albums) {
        this.size = size;
        this.albums = albums;
    }
}

/*
 * Page of photos whose list stays empty when the answer omits it.
 */
package com.melranor.new_api.models.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an album's photos; size is the album's total.
 */
public class PhotoList {
    public int size;
    public List<Photo> photos = new ArrayList<>();
}

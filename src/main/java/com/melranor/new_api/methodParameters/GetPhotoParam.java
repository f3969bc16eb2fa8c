/*
 * Immutable paging request for one album's photos: the album id, the page size and the starting
 * offset.
 */
package com.melranor.new_api.methodParameters;

/**
 * One page of the photos of an album.
 */
public class GetPhotoParam {
    public final String albumId;
    public final int limit;
    public final int offset;

    public GetPhotoParam(String albumId, int limit, int offset) {
        this.albumId = albumId;
        this.limit = limit;
        this.offset = offset;
    }
}

/*
 * Immutable paging request: limit is the page size and offset is where the page starts.
 */
package com.melranor.new_api.methodParameters;

/**
 * One page of albums.
 */
public class GetAlbumsParam {
    public final int limit;
    public final int offset;

    public GetAlbumsParam(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
}

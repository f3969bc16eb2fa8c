/*
 * Holds a region id, a sort string and a raw filter map, passed together as extra options for an
 * item query.
 */
package com.melranor.new_api.methodParameters;

import java.util.HashMap;

public class GetItemsExtra {
    public HashMap filterings;
    public String regionID;
    public String sorts;

    public GetItemsExtra(String regionID,String sorts, HashMap filtering) {
        this.filterings=filtering;
        this.regionID=regionID;
        this.sorts=sorts;
    }

}

/*
 * A plain public-field record of ids, a name, a selection flag and an integer status. The
 * constructor sets the strings to empty, not null, and the flag to false.
 */
package com.norvenex.models;

public class KOTGroup {
    public String id ;
    public String deviceId ;
    public String groupId ;
    public String groupName ;
    public boolean isSelect ;
    public int status ;

    public KOTGroup() {
        this.id = "";
        this.deviceId = "";
        this.groupId = "";
        this.groupName = "";
        this.isSelect = false;
        this.status = 0 ;
    }
}

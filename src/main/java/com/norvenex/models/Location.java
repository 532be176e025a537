package com.norvenex.models;

public class Location {
    public String locationId = "";
    public String locationName = "";
    public int locationStatus;
    public String countryCode = "";

    public Location() {
    }
}

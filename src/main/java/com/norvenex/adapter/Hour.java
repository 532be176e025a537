package com.norvenex.adapter;

/**
 * One row header of the time reservation grid: the hour of the day, "0" to "23".
 */
public class Hour {
    public String hour;
}

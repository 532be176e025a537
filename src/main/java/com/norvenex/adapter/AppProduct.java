package com.norvenex.adapter;

/**
 * A product offered on the app lock screen. The lock screen only keeps a list of these; no field
 * of it is read.
 */
public class AppProduct {
}

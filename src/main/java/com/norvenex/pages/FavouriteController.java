/*
 * Holds three private boolean flags, for favourite, favourite-edit and search state, each starting
 * false.
 */
package com.norvenex.pages;

public class FavouriteController {
    private boolean isFavourite = false;
    private boolean isFavouriteEdit = false;
    private boolean isSearching = false;
}

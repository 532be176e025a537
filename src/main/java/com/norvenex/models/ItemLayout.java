/*
 * Describes one selectable layout entry with a name, a key, four image file names for landscape
 * and portrait in enabled and disabled forms, and a selection flag that starts false. The single
 * constant is a fixed image file name String.
 */
package com.norvenex.models;

public class ItemLayout {
    public static final String items_add_to_favorite                = "items_add_to_favorite.png";

    public String name      = "";
    public String key       = "";
    public String landscapeEnableImage  = "";
    public String landscapeDisableImage = "";
    public String portraitEnableImage   = "";
    public String portraitDisableImage  = "";
    public boolean isSelect = false;

}

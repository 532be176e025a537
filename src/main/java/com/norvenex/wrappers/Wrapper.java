package com.norvenex.wrappers;

/**
 * Base of the list wrappers: the selection state of the wrapped model in a list.
 */
public class Wrapper {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

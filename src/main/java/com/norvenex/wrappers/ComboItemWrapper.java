/*
 * Holds one combo item alongside the Wrapper base, replaceable through its setter.
 */
package com.norvenex.wrappers;

import com.norvenex.models.ComboItem;

public class ComboItemWrapper extends Wrapper {

    private ComboItem comboItem;

    public ComboItemWrapper(ComboItem comboItem) {
        this.comboItem = comboItem;
    }

    public ComboItem getComboItem() {
        return comboItem;
    }

    public void setComboItem(ComboItem comboItem) {
        this.comboItem = comboItem;
    }
}

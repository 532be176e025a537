/*
 * Wraps one add-on and, once a shared selection list is attached, keeps that list in step with the
 * selected flag.
 */
package com.norvenex.wrappers;

import com.norvenex.adapter.Addons;

import java.util.List;

public class AddonsWrapper extends Wrapper {

    private Addons addons;
    private List<Addons> selectedAddons;

    public AddonsWrapper(Addons addons) {
        this.addons = addons;
    }

    /**
     * Selecting appends the add-on and deselecting removes its first equal entry. Selecting twice
     * appends it twice, because List.add does not check for duplicates. Without setSelectedAddons,
     * only the base flag changes.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selectedAddons != null) {
            if (selected) {
                selectedAddons.add(addons);
            } else {
                selectedAddons.remove(addons);
            }
        }
    }

    public Addons getAddons() {
        return addons;
    }

    public void setAddons(Addons addons) {
        this.addons = addons;
    }

    public void setSelectedAddons(List<Addons> selectedAddons) {
        this.selectedAddons = selectedAddons;
    }
}

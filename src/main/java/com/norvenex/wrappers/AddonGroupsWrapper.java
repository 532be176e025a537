/*
 * Pairs one modifier group with the Wrapper base, exposed through a plain getter and setter.
 */
package com.norvenex.wrappers;

import com.norvenex.adapter.ModifierGroup;

public class AddonGroupsWrapper extends Wrapper {

    private ModifierGroup groups;

    public ModifierGroup getGroups() {
        return groups;
    }

    public void setGroups(ModifierGroup groups) {
        this.groups = groups;
    }
}

package com.norvenex.adapter;

import com.norvenex.models.Modifier;

import java.util.ArrayList;
import java.util.List;

/**
 * One add-on group of a product with its modifiers (add-ons); a modifier's isSelect marks it as
 * chosen for the receipt line.
 */
public class ModifierGroup {
    public String groupId;
    public String groupName;
    private List<Modifier> modifierList = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<Modifier> getModifierList() {
        return modifierList;
    }

    public void setModifierList(List<Modifier> modifierList) {
        this.modifierList = modifierList;
    }
}

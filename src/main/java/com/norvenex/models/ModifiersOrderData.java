/*
 * Pairs a modifier group identifier with an order string for that group. Both values are stored
 * exactly as given, with no parsing or checks.
 */
package com.norvenex.models;

public class ModifiersOrderData {
    private String modifierGroupId;
    private String modifierOrderJson;

    public ModifiersOrderData(String modifierGroupId, String modifierOrderJson) {
        this.modifierGroupId = modifierGroupId;
        this.modifierOrderJson = modifierOrderJson;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public ModifiersOrderData() {
    }

    public String getModifierGroupId() {
        return modifierGroupId;
    }

    public void setModifierGroupId(String modifierGroupId) {
        this.modifierGroupId = modifierGroupId;
    }

    public String getModifierOrderJson() {
        return modifierOrderJson;
    }

    public void setModifierOrderJson(String modifierOrderJson) {
        this.modifierOrderJson = modifierOrderJson;
    }

    /**
     * Wraps each value in single quotes, so null fields print as the text null and empty ones
     * print as ''. This makes the two cases easy to tell apart in logs.
     */
    @Override
    public String toString() {
        return "ModifiersOrderData{" +
                "modifierGroupId='" + modifierGroupId + '\'' +
                ", modifierOrderJson='" + modifierOrderJson + '\'' +
                '}';
    }
}

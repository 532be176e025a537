package com.norvenex.models;

public class KOTId {

    /**
     * Both fields have defaults, so a new KOTId reads as an empty number and id 0, never null,
     * until they are set.
     */
    private String KOTNumber = "";
    private int kotId = 0;

    /**
     * Initialize KOTId Class
     *
     */
    public KOTId() {

    }


    /**
     * Get KOTNumber.
     *
     * @return KOTNumber as String
     */
    public String getKOTNumber() {
        return KOTNumber;
    }

    /**
     * Set KOTNumber.
     *
     * @param KOTNumber KOTNumber
     */
    public void setKOTNumber(String KOTNumber) {
        this.KOTNumber = KOTNumber;
    }

    /**
     * Get Id.
     *
     * @return Id as Integer
     */
    public int getKotId() {
        return kotId;
    }

    /**
     * Set Id.
     *
     * @param id Id
     */
    public void setKotId(int id) {
        this.kotId = id;
    }
}

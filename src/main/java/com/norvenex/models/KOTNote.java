package com.norvenex.models;

import com.norvenex.wrappers.KOTNoteWrapper;

/**
 * A predefined kitchen note. Its selection state is kept in its wrapper.
 */
public class KOTNote {
    private int id;
    private String note = "";
    private KOTNoteWrapper kotNoteWrapper;

    public KOTNote() {
    }

    /**
     * Field-by-field copy. A null argument leaves every field at its default.
     */
    public KOTNote(KOTNote kotNote) {
        if (kotNote != null) {
            this.id = kotNote.id;
            this.note = kotNote.note;
        }
    }

    /**
     * Created on first use and then reused, so every caller sees the same selection state.
     */
    public KOTNoteWrapper getKotNoteWrapper() {
        if (kotNoteWrapper == null) {
            kotNoteWrapper = new KOTNoteWrapper(this);
        }
        return kotNoteWrapper;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

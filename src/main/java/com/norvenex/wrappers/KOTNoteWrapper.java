/*
 * Wraps one KOT note for selection. The field and its type share the name KOTNote, so the
 * accessors spell out the fully qualified type to refer to the class.
 */
package com.norvenex.wrappers;

import com.norvenex.models.KOTNote;

import java.util.List;

public class KOTNoteWrapper extends Wrapper{

    private KOTNote KOTNote;
    private List<KOTNote> selectedKOTNotes;

    public KOTNoteWrapper(KOTNote KOTNote) {
        this.KOTNote = KOTNote;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(selectedKOTNotes != null){
            if(selected){
                selectedKOTNotes.add(KOTNote);
            }else{
                selectedKOTNotes.remove(KOTNote);
            }
        }
    }

    public com.norvenex.models.KOTNote getKOTNote() {
        return KOTNote;
    }

    public void setKOTNote(com.norvenex.models.KOTNote KOTNote) {
        this.KOTNote = KOTNote;
    }

    public void setSelectedKOTNotes(List<com.norvenex.models.KOTNote> selectedKOTNotes) {
        this.selectedKOTNotes = selectedKOTNotes;
    }
}

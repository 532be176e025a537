/*
 * Builds and shows an AlertDialog that lists every KOT note through KOTNoteAdapter, then reports
 * the choice to subclass callbacks. On OK, the selectedKOTNotes list is joined by
 * buildSelectedItemString and passed to kotNotesSelected. Cancelling calls dismissAlert instead.
 */
package com.norvenex.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.models.KOTNote;
import com.valvovo.feature.home.presentation.itemcustomize.adapters.KOTNoteAdapter;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class KOTNotesDialog {

    public void getSelectedKotNotes(LayoutInflater inflater, Context context, final List<KOTNote> selectedKOTNotes, List<KOTNote> lstAllKotNotes) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.kote_notes_dialog_layout, null);
        builder.setView(view);
        builder.setTitle(context.getResources().getString(R.string.kot_notes_dialog_select_kot_notes));
        ListView listView = view.findViewById(R.id.listview);
        KOTNoteAdapter kotNoteAdapter = new KOTNoteAdapter(context, lstAllKotNotes);
        listView.setAdapter(kotNoteAdapter);
        // The list is read when OK is pressed, not when the dialog opens, so notes added to it
        // while the dialog is shown are included.
        builder.setPositiveButton(context.getResources().getString(R.string.kot_notes_dialog_ok),
                (dialog, id) -> kotNotesSelected(buildSelectedItemString(selectedKOTNotes)));
        final AlertDialog dialog = builder.show();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.4f);
        }

        dialog.setOnCancelListener(dialog12 -> {
            dismissAlert();
        });
    }

    /**
     * No separator follows the last note: notes A, B and C give "A,B,C", a single note gives just
     * its text, and an empty list gives an empty string.
     */
    private String buildSelectedItemString(List<KOTNote> dataList) {

        // join the selected notes with commas.
        StringBuilder selectedItemString = new StringBuilder();

        for (int i = 0; i < dataList.size(); i++) {
            KOTNote model = dataList.get(i);
            selectedItemString.append(model.getNote());
            if (i != dataList.size() - 1){
                selectedItemString.append(",");
            }
        }

        return selectedItemString.toString();

    }

    public abstract void dismissAlert();
    public abstract void kotNotesSelected(String Notes);

}

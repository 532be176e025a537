/*
 * Shows notes as checkboxes in a list view, inflating a row only when no reusable view is given.
 * Each note's selection is kept in its wrapper object rather than in the view.
 */
package com.valvovo.feature.home.presentation.itemcustomize.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norvenex.models.KOTNote;

import java.util.List;

import dranetia.NCPOS.R;

public class KOTNoteAdapter extends ArrayAdapter<KOTNote> {
    private Context context;

    public KOTNoteAdapter(Context context, List<KOTNote> kotNotes) {
        super(context, R.layout.kot_note_adapter_item, kotNotes);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.kot_note_adapter_item, parent, false);
        }

        CheckBox checkBox = convertView.findViewById(com.hbb20.R.id.checkbox);
        KOTNote kotNote = getItem(position);
        // The box is set from the wrapper on every bind, so a reused row shows this note's state
        // and not the previous note's.
        if (kotNote.getKotNoteWrapper().isSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setText(kotNote.getNote());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only while the user is touching the box. The setChecked calls
                // during rebinding can fire a listener left on a reused row for another note, and
                // this check stops those calls from changing any note's selection.
                if (checkBox.isPressed()) {
                    kotNote.getKotNoteWrapper().setSelected(isChecked);
                }
            }
        });

        return convertView;
    }
}

/*
 * Shows the reserved time slots for one date in a list and forwards each row action and the add
 * request to abstract methods that a subclass implements. The constructor only stores its
 * arguments, and onCreate builds the views. There the date is reformatted for display, and an
 * adapter subclass is created whose six row callbacks each call the matching cellDialog method.
 * The add and close controls are wired last. The dialog is not cancelable, so it closes only
 * through those two controls.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.DTOs.CellReservedTimeDTO;
import com.norvenex.adapter.CellTimeReservedAdapter;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;

import dranetia.NCPOS.R;

public abstract class CellTimeReservationDialog extends Dialog {
    private Context context;
    private String selectedDate;
    private ArrayList<CellReservedTimeDTO> cellReservedTimeDTOArrayList;
    /**
     * When false, onCreate hides the add button, which leaves no path from this dialog to
     * openTimePicker.
     */
    private boolean saveEnable;

    public CellTimeReservationDialog(Context context, String selectedDate, ArrayList<CellReservedTimeDTO> cellReservedTimeDTOArrayList, boolean saveEnable) {
        super(context);
        this.context = context;
        this.selectedDate = selectedDate;
        // The list is stored as given, not copied, so the adapter displays the caller's own list
        // object.
        this.cellReservedTimeDTOArrayList = cellReservedTimeDTOArrayList;
        this.saveEnable = saveEnable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why the title is removed
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setContentView(R.layout.cell_time_reservation_dialog_layout);
        Button btnAdd = findViewById(R.id.add_btn);
        if (!saveEnable) {
            btnAdd.setVisibility(View.GONE);
        }
        TextView cellDate = findViewById(R.id.cell_date);
        ImageView closeImage = findViewById(R.id.cell_close);

        // selectedDate must be in yyyy-MM-dd form. It is converted to the date format held by
        // ProfileData for display.
        cellDate.setText(Utility.
                formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), selectedDate));

        CellTimeReservedAdapter cellTimeReservedAdapter = new CellTimeReservedAdapter(context, cellReservedTimeDTOArrayList) {
            @Override
            public void cellEdit(CellReservedTimeDTO cellReservedTimeDTO) {
                cellDialogEdit(cellReservedTimeDTO);
            }

            @Override
            public void cellDelete(CellReservedTimeDTO cellReservedTimeDTO) {
                cellDialogDelete(cellReservedTimeDTO);
            }

            @Override
            public void cellView(CellReservedTimeDTO cellReservedTimeDTO) {
                cellDialogView(cellReservedTimeDTO);
            }

            @Override
            public void cellShare(CellReservedTimeDTO cellReservedTimeDTO) {
                cellDialogShare(cellReservedTimeDTO);
            }

            @Override
            public void cellReminder(CellReservedTimeDTO cellReservedTimeDTO) {
                cellDialogReminder(cellReservedTimeDTO);
            }

            @Override
            public void cellPrint(CellReservedTimeDTO cellReservedTimeDTO) {
                cellDialogPrint(cellReservedTimeDTO);
            }
        };
        RecyclerView recyclerView = findViewById(R.id.reserved_time_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(cellTimeReservedAdapter);

        // The dialog is dismissed before openTimePicker runs, so the picker does not open on top
        // of it.
        btnAdd.setOnClickListener(view -> {
            dismiss();
            openTimePicker();
        });

        closeImage.setOnClickListener(view -> dismiss());

    }

    /**
     * This method is package-private, so only a subclass in this package can implement it.
     */
    abstract void openTimePicker();

    public abstract void cellDialogDelete(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellDialogEdit(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellDialogView(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellDialogShare(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellDialogReminder(CellReservedTimeDTO cellReservedTimeDTO);

    public abstract void cellDialogPrint(CellReservedTimeDTO cellReservedTimeDTO);
}

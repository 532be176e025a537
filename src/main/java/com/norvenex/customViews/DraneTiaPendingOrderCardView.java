/*
 * Shows a pending-order card that, in its only mode here, displays a single small button labelled
 * from a string resource. The constructor inflates the card layout, looks up the add, remove,
 * quantity and show controls, and calls show to hide all but the show button. A tap on that button
 * is passed to an optional ViewChangeListener, and getCurrentView reports the mode that show last
 * set.
 */
package com.norvenex.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import dranetia.NCPOS.R;

public class DraneTiaPendingOrderCardView extends CardView {
    public static final int QTY_DISPLAY_VIEW = 0;

    private Button showButton;
    private ImageButton addButton;
    private ImageButton removeButton;
    private EditText qtyEditText;

    private Context context;
    private LinearLayout linearLayout;
    private ViewChangeListener viewChangeListener;
    private int currentView;

    public DraneTiaPendingOrderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dranetia_qty_display_change_card_view_layout, this);
        initViews();
        // Putting the card into display mode in the constructor means the add, remove and quantity
        // controls start hidden.
        show();
    }

    private void initViews() {
        linearLayout = findViewById(R.id.QTYDisplayChangeCardView_layout_draneTia);
        removeButton = findViewById(R.id.QTYDisplayChangeCardView_remove_draneTia);
        showButton = findViewById(R.id.QTYDisplayChangeCardView_show_draneTia);
        addButton = findViewById(R.id.QTYDisplayChangeCardView_add_draneTia);
        qtyEditText = findViewById(R.id.QTYDisplayChangeCardView_edit_draneTia);

        showButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is set are ignored rather than failing.
                if (viewChangeListener != null)
                    viewChangeListener.onPendingOrder();
            }
        });

    }

    public void show() {
        currentView = QTY_DISPLAY_VIEW;
        addButton.setVisibility(GONE);
        qtyEditText.setVisibility(GONE);
        removeButton.setVisibility(GONE);
        showButton.setVisibility(VISIBLE);
        // The size is in scaled pixels, the default unit for setTextSize.
        showButton.setTextSize(10);
        showButton.setText(context.getResources().getString(R.string.dranetia_pending_order_card_view_new));
    }

    public void setViewChangeListener(ViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    public int getCurrentView() {
        return currentView;
    }

    public interface ViewChangeListener {
        void onPendingOrder();
    }

}

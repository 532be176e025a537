/*
 * Lets the user pick one payment gateway from a vertical RecyclerView built from the gateways
 * passed to the constructor. Tapping a row stores that row's key and refreshes the adapter. OK
 * closes the dialog and passes the stored key to the subclass's getSelectedPg, while Cancel closes
 * it with no callback. The dialog cannot be cancelled with back or by touching outside it, so the
 * two buttons are the only ways out.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.DTOs.PaymentOption;
import com.norvenex.adapter.PaymentOptionAdapter;
import com.norvenex.helpers.PaymentOptionItemClickListener;
import com.norvenex.models.PaymentGateway;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class PaymentTypeDialog extends Dialog {

    private RecyclerView recyclerViewPaymentType;
    private PaymentOptionAdapter paymentOptionAdapter;
    private List<PaymentOption> paymentOptionList;
    /**
     * Key of the last tapped gateway. If OK is pressed before any tap, getSelectedPg gets this
     * initial value unchanged.
     */
    private String selectedPg = "";

    private List<PaymentGateway> paymentGateways;

    private TextView buttonOk, buttonCancel;

    private PaymentOptionItemClickListener itemClickListener;

    private final static String TAG = "PaymentTypeDialog";

    /**
     * The list is kept as given and handed to the adapter in onCreate, so it must not be null when
     * the dialog is shown.
     */
    public PaymentTypeDialog(Context context, List<PaymentGateway> paymentGateways) {
        super(context);
        this.paymentGateways = paymentGateways;
        Log.d(TAG, "_paymentGateway_ PaymentTypeDialog size");
    }

    public abstract void getSelectedPg(String pgKey);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_payment_type_dialog);
        // With cancellation off, back presses and outside touches do nothing, so OK or Cancel must
        // close the dialog.
        setCancelable(false);
        initViews();
        initAdapters();
        initListeners();
    }

    private void initViews() {
        recyclerViewPaymentType = findViewById(R.id.recycler_view_payment_type);
        buttonOk = findViewById(R.id.tvOk);
        buttonCancel = findViewById(R.id.tvCancel);
    }

    private void initAdapters() {
        LinearLayoutManager recyclerViewPaymentTypeLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // The key is stored at once, while notifyDataSetChanged is posted to the RecyclerView's
        // queue so the redraw runs after this click handling returns. A later tap simply replaces
        // the stored key.
        itemClickListener = new PaymentOptionItemClickListener() {
            @Override
            public void onClick(String pgKey) {
                recyclerViewPaymentType.post(new Runnable() {
                    @Override
                    public void run() {
                        paymentOptionAdapter.notifyDataSetChanged();
                    }
                });
                selectedPg = pgKey;
            }
        };

        recyclerViewPaymentType.setLayoutManager(recyclerViewPaymentTypeLayoutManager);
        recyclerViewPaymentType.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same list reference and this listener, and reports taps through the
        // listener's onClick.
        paymentOptionAdapter = new PaymentOptionAdapter(paymentGateways, itemClickListener);
        recyclerViewPaymentType.setAdapter(paymentOptionAdapter);

    }

    private void initObjects() {
        paymentOptionList = new ArrayList<>();
        PaymentOption paymentOption = new PaymentOption();
        paymentOption.setPaymentOption("Card");
        paymentOptionList.add(paymentOption);

        PaymentOption paymentOption1 = new PaymentOption();
        paymentOption1.setPaymentOption("PAX");
        paymentOptionList.add(paymentOption1);

        PaymentOption paymentOption2 = new PaymentOption();
        paymentOption2.setPaymentOption("STRIPE");
        paymentOptionList.add(paymentOption2);

        for (PaymentGateway pg : paymentGateways) {
            System.out.println("pg_code ->"+pg.pgCode);
        }

    }

    private void initListeners() {
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means getSelectedPg runs with the dialog already closed, so the
                // subclass can open another dialog from it.
                dismiss();
                getSelectedPg(selectedPg);
            }
        });

    }

}

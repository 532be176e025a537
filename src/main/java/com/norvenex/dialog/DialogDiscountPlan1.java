/*
 * Shows the receipt discount plans as toggles, plus one tile for a custom discount, and saves the
 * chosen plans onto the current receipt. `initData` splits the receipt's discounts into a single
 * custom raw invoice discount, shown on the tile, and the rest, which start as the selection. Each
 * toggle in the list replaces the selection. Done clears the plan receipt discounts in the
 * database, re-adds the selection as raw invoice discounts, and calls the added or removed
 * callback. The custom tile closes the dialog and hands off to `customDiscount`.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.DiscountAdapterItemCuz;
import com.norvenex.adapter.DiscountPlanRecyclerAdapter;
import com.norvenex.models.Discount1;
import com.norvenex.models.DiscountPlan;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class DialogDiscountPlan1 extends Dialog {

    private static final String TAG = "DialogDiscountPlan1";

    private final Context context;

    private TextView done;
    private RecyclerView discountRecyclerView;
    private ImageView close;
    private TextView custom_discount;
    private CardView custom_discount_wrapper;
    private TextView discountPlansHeaderTextView;
    /**
     * Written by `initData` and by the adapter's toggle callback, and read by the Done handler;
     * the custom discount is never put in it.
     */
    private List<Discount1> selectedDiscounts = new ArrayList<>();

    public DialogDiscountPlan1(Context context) {
        super(context, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receipt_discount_list_layout);
        getWindow().setBackgroundDrawable(new
                ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        setCancelable(false);
        // The views must be found before `initData` writes the custom discount text and
        // background.
        findViews();
        initData();
        showDiscountList();
        buttonClick();
    }

    private void initData() {
        selectedDiscounts.clear();
        List<Discount1> discountList = SingletonReceipt.getInstance().getReceipt().getDiscountList();
        Log.d(TAG, "_initData_ discountList_size = " + discountList.size());
        Discount1 discount1 = null;
        for (Discount1 discount : discountList) {
            // A discount counts as the custom one when it has an empty plan ID, the name "Custom"
            // and the raw invoice record type. If several match, the last one wins, and every
            // other discount joins the selection.
            if (discount.getPlanId().equals("") && discount.getPlanName().equals("Custom") && discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT) {
                discount1 = discount;
            } else {
                selectedDiscounts.add(discount);
            }
        }
        if (discount1 == null) {
            custom_discount.setText(R.string.dialog_discount_plan_create_custom_discount);
        } else {
            // A percentage discount shows its value followed by "%"; any other type shows the
            // value alone.
            if (discount1.getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) {
                custom_discount.setText(context.getString(R.string.dialog_discount_plan_custom_discount) + " : " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discount1.getDiscountValue()) + "%");
            } else {
                custom_discount.setText(context.getString(R.string.dialog_discount_plan_custom_discount) + " : " + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), discount1.getDiscountValue()));
            }
            custom_discount_wrapper.setBackground(context.getDrawable(R.drawable.item_cuz_dialog_modifiers_bg_selected));
        }
    }

    private void showDiscountList() {
        List<DiscountPlan> receiptDiscountList = DataBase2.getReceiptDiscountList();
        // With no plans stored, the header and list are hidden and the selection stays as
        // `initData` built it.
        if (receiptDiscountList.isEmpty()) {
            discountPlansHeaderTextView.setVisibility(View.GONE);
            discountRecyclerView.setVisibility(View.GONE);
        } else {
            DiscountPlanRecyclerAdapter adapter = new DiscountPlanRecyclerAdapter(receiptDiscountList, DiscountAdapterItemCuz.RECEIPT_DISCOUNT) {
                @Override
                public void switchStateChange(List<DiscountPlan> discountPlanList) {
                    // Each toggle rebuilds the whole selection from the adapter's list, keeping
                    // plans with a positive temp table ID. The cast needs each kept plan to be a
                    // `Discount1` at runtime.
                    selectedDiscounts.clear();
                    for (DiscountPlan discountPlan : discountPlanList) {
                        if (discountPlan.getTempTableId() > 0) {
                            selectedDiscounts.add((Discount1) discountPlan);
                        }
                    }
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            discountRecyclerView.setLayoutManager(linearLayoutManager);
            discountRecyclerView.setAdapter(adapter);
        }
    }

    private void buttonClick() {
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All plan receipt discounts are deleted before the selection is re-added, so
                // plans switched off do not remain; each kept one is stored as a raw invoice
                // discount.
                DataBase2.deletePlanReceiptDiscount();
                for (Discount1 discount : selectedDiscounts) {
                    Log.d(TAG, "_setDiscountRecordType_ 1");
                    discount.setDiscountRecordType(Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT);
                    DataBase2.addAutoReceiptDiscount(discount);
                }
                if (selectedDiscounts.isEmpty()) {
                    onDiscountRemoved();
                } else {
                    onDiscountAdded();
                }
                dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without writing to the database, so toggles made in the list are
                // discarded.
                dismiss();
            }
        });

        custom_discount_wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed first, then the subclass handles the custom discount.
                dismiss();
                customDiscount();
            }
        });
    }

    public abstract void customDiscount();

    public abstract void onDiscountAdded();

    public abstract void onDiscountRemoved();

    private void findViews() {
        discountRecyclerView = findViewById(R.id.discount_list);
        close = findViewById(R.id.close);
        done = findViewById(R.id.done);
        custom_discount = findViewById(R.id.custom_discount);
        custom_discount_wrapper = findViewById(R.id.custom_discount_wrapper);
        discountPlansHeaderTextView = findViewById(R.id.discount_plans_header_textView);
    }
}

/*
 * Displays a full-screen list of common taxes loaded from DataBase2 and saves the user's status
 * changes when done is pressed. onCreate finds the views, wires the buttons and fills the list in
 * that order, because the later steps use the fields that findView sets. The adapter reports its
 * status map through changeTaxStatus, which replaces fixedChargeMap. Done dismisses the dialog,
 * hands that map to DataBase2 and then calls the subclass's changeTax. Close only dismisses and
 * saves nothing.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.CommonTaxAdaptor;
import com.norvenex.models.ItemTax;
import com.norvenex.util.DataBase2;

import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class CommonTaxDialog extends Dialog {

    private static final String TAG = "CommonTaxDialog";
    private static final int SPAN_COUNT = 2;
    private RecyclerView fixed_charge_list;
    private final Context context;
    private ImageButton close;
    private TextView done, tvFixedChargeHeader;
    /**
     * The map starts empty, so pressing done before the adapter reports any change passes an empty
     * map to the database.
     */
    private HashMap<String, ItemTax> fixedChargeMap = new HashMap<>();

    public CommonTaxDialog(Context context) {
        super(context, R.style.AppTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_tax_list_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        setCancelable(false);
        findView();
        clickAction();
        showFixedChargeList();
    }

    private void showFixedChargeList(){
        List<ItemTax> list = DataBase2.getCommonTaxList(3);
        // With no taxes, the list and its header are hidden instead of showing an empty list.
        if(!list.isEmpty()){
            CommonTaxAdaptor adaptor = new CommonTaxAdaptor(context, list) {
                @Override
                public void changeTaxStatus(HashMap<String, ItemTax> fixedChargeMap) {
                    CommonTaxDialog.this.fixedChargeMap = fixedChargeMap;
                }
            };
            // Landscape uses a grid of SPAN_COUNT columns, and portrait uses a single column.
            if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                fixed_charge_list.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
            }else {
                fixed_charge_list.setLayoutManager(new LinearLayoutManager(context));
            }
            fixed_charge_list.setAdapter(adaptor);
        }else {
            fixed_charge_list.setVisibility(View.GONE);
            tvFixedChargeHeader.setVisibility(View.GONE);
        }
    }
    private void clickAction() {
        done.setOnClickListener(v -> {
            dismiss();
            DataBase2.changeReceiptLevelTaxStatusManually(fixedChargeMap);
            changeTax();
        });
        close.setOnClickListener(v -> dismiss());
    }

    private void findView() {
        fixed_charge_list = findViewById(R.id.fixed_charge_list);
        close = findViewById(R.id.close);
        done = findViewById(R.id.done);
        tvFixedChargeHeader = findViewById(R.id.fixed_charge_header_textView);
    }

    public abstract void changeTax();

}

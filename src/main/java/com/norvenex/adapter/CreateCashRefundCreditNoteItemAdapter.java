/*
 * Lists the lines of a sold receipt so the user can pick which to put on a cash refund or credit
 * note, and builds a refund line for each pick. Binding reads each sold line and the selection map
 * keyed by adapter position, then attaches two listeners: ticking the checkbox selects the whole
 * quantity not yet credited, while tapping the row opens a quantity dialog. Both paths end in
 * addSelectedItemsToMap, which copies the sold line, scales its discounts and taxes to the chosen
 * quantity, updates the map and hands it to the subclass through getSelectedCNCRMap. Lines already
 * partly credited show the credited amount and a ticked, disabled checkbox.
 */
package com.norvenex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.dialog.CNCRQuantityChangeDialog;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.Modifier;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Abstract so the hosting screen supplies getSelectedCNCRMap, which receives the selection after
 * every add or remove.
 */
public abstract class CreateCashRefundCreditNoteItemAdapter extends RecyclerView.Adapter<CreateCashRefundCreditNoteItemAdapter.MyViewHolder> {

    private List<ReceiptItem1> receiptItemList;
    private Context context;
    private Receipt1 receipt;
    /**
     * Selected refund lines keyed by adapter position, each a new ReceiptItem1 built from the sold
     * line; a position is present only while selected, and binding reads it to restore the state
     * of recycled rows.
     */
    private HashMap<Integer,ReceiptItem1> selectedItemMap = new HashMap<>();
    private final String TAG = "CreateCashRefundCred...";

    public CreateCashRefundCreditNoteItemAdapter(Context context, Receipt1 receipt) {
        this.receipt = receipt;
        this.context = context;
        // Keeps the receipt's own list, so a position here and in receipt.getReceiptItemList()
        // names the same sold line.
        this.receiptItemList = receipt.getReceiptItemList();
    }

    /**
     * Shows one line per modifier as name, price and formatted quantity, joined by newlines with
     * none after the last; an empty list hides the view. Both branches set visibility because a
     * recycled holder may still show another row's addons.
     */
    private void createAddonList(MyViewHolder holder, List<Modifier> modifiers) {
        if (!modifiers.isEmpty()) {
            holder.addonName.setVisibility(View.VISIBLE);
            String addonName = "";

            for (int i = 0; i < modifiers.size(); i++) {
                Modifier modifier = modifiers.get(i);
                double price = modifier.getPrice();
                double qty = modifier.getQty();

                if (i == modifiers.size() - 1) {
                    addonName += modifier.getName() + " : " + modifier.getPrice() + " * " + Utility.getDecimalPlaceQty(modifier.getQty());
                } else {
                    addonName += modifier.getName() + " : " + modifier.getPrice() + " * " + Utility.getDecimalPlaceQty(modifier.getQty()) + "\n";
                }
            }

            holder.addonName.setText(addonName);
        } else {
            holder.addonName.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_cr_cn_item_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ReceiptItem1 receiptItem = receiptItemList.get(position);

        TextAppearanceSpan style = new TextAppearanceSpan(context, R.style.list_title_sub);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String itemNameString = receiptItem.getProductName();

        spannableStringBuilder.append(itemNameString);
        spannableStringBuilder.append(getComboItemList(position));

        // The span covers only the appended combo text, from the end of the product name to the
        // end of the builder; with no combos it is empty, e.g. from 6 to 6 for a six-letter name.
        int startB = itemNameString.length();
        int endB = spannableStringBuilder.length();

        spannableStringBuilder.setSpan(style, startB, endB, 0);

        holder.item_name.setText(spannableStringBuilder);

        holder.quantity.setText(Utility.getDecimalPlaceQty(receiptItem.getSelectedQuantity()));

        // A line with some quantity already credited shows that quantity, keeps its checkbox
        // ticked and disabled, and leaves the row tappable only while quantity remains: 5 sold and
        // 2 credited leaves it enabled, 5 and 5 disables it.
        if (receiptItem.getCreditNoteQty() > 0) {
            holder.refunded_quantity.setText(context.getString(R.string.create_cash_refund_credit_note_item_refunded) + " " + Utility.getDecimalPlaceQty(receiptItem.getCreditNoteQty()));
            holder.refunded_quantity.setVisibility(View.VISIBLE);
            // A pick made for such a line through the row dialog is shown with the quantity stored
            // in the map.
            ReceiptItem1 selectedRefund = selectedItemMap.get(position);
            if (selectedRefund != null) {
                holder.refundQuantity.setText(context.getString(R.string.create_cash_refund_credit_note_item_refund) + " x " + Utility.getDecimalPlaceQty(selectedRefund.getSelectedQuantity()));
                holder.refundQuantity.setVisibility(View.VISIBLE);
            } else {
                hideRefundQuantity(holder.refundQuantity);
            }

            holder.checkBox.setEnabled(false);
            holder.checkBox.setChecked(true);
            holder.linearLayout.setEnabled(receiptItem.getSelectedQuantity() > receiptItem.getCreditNoteQty());
        } else {
            holder.refunded_quantity.setVisibility(View.GONE);
            holder.checkBox.setEnabled(true);
            holder.linearLayout.setEnabled(true);

            // A selected line is shown ticked with its checkbox made inert: the touch listener
            // returns true and consumes every touch, so only the row dialog can change it. The
            // else branch undoes each of these settings, since the holder may last have shown a
            // selected row.
            ReceiptItem1 selectedItem = selectedItemMap.get(position);
            if (selectedItem != null && selectedItem.getOriginalLineNo().equals(receiptItem.getOriginalLineNo()) && !selectedItemMap.isEmpty()) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setClickable(false);
                holder.checkBox.setFocusable(false);
                holder.checkBox.setOnTouchListener((v, event) -> true);
                visibleRefundQuantity(receipt, holder.refundQuantity, position);
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setClickable(true);
                holder.checkBox.setFocusable(true);
                holder.checkBox.setOnTouchListener(null);
                hideRefundQuantity(holder.refundQuantity);
            }
        }
        // Price is the line subtotal from the receipt wrapper, rounded to the profile's decimal
        // places.
        double total = receipt.getReceiptWrapper().getItemSubTotal(receiptItem);
        holder.price.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), total));
        createAddonList(holder, receiptItem.getModifierList());
        // Listeners are attached again on each bind so they capture this row's position and views
        // rather than those of a row the holder showed before.
        checkItems(holder.checkBox, holder.refundQuantity, position);
        clickItem(holder.linearLayout, holder.checkBox, holder.refundQuantity, position);
    }


    /**
     * Puts the combo list on its own line after the name; a blank list, empty or only whitespace,
     * adds nothing.
     */
    private String getComboItemList(int position){
        ReceiptItem1 item = receiptItemList.get(position);
        String comboList = item.getReceiptItemWrapper().getComboItemListString();
        return comboList.isBlank() ? "" : "\n" +comboList;
    }


    @Override
    public int getItemCount() {
        return receiptItemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearLayout;
        private CheckBox checkBox;
        private TextView price;
        private TextView quantity;
        private TextView discountTextView;
        private TextView refundQuantity;
        private TextView item_name;
        private TextView refunded_quantity;

        private TextView addonName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.item_layout);
            checkBox = itemView.findViewById(R.id.item_checkbox);
            price = itemView.findViewById(R.id.price);
            quantity = itemView.findViewById(R.id.item_count);
            discountTextView = itemView.findViewById(R.id.dialog_discount_quantity);
            refundQuantity = itemView.findViewById(R.id.refund_quantity);
            item_name = itemView.findViewById(R.id.item);
            refunded_quantity = itemView.findViewById(R.id.refunded_quantity);
            addonName = itemView.findViewById(R.id.addons_name);

            // Both start hidden; binding shows the refund quantity only for selected lines.
            discountTextView.setVisibility(View.GONE);
            refundQuantity.setVisibility(View.GONE);
        }
    }

    /**
     * Lines with modifiers, or with a fractional sold quantity (2.5 % 1 is 0.5), get a toast and
     * no change; any other line opens CNCRQuantityChangeDialog, whose getSelectedQty callback
     * ticks the box, shows the chosen quantity and stores the pick with its remark.
     */
    private void clickItem(LinearLayout linearLayout, CheckBox checkBox, TextView refundQuantity, int position) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (receiptItemList.get(position).getModifierList().size() > 0) {
                    Toast.makeText(context, context.getString(R.string.create_cash_refund_credit_note_item_quantity_adjust_is_not_possible), Toast.LENGTH_LONG).show();
                } else if (receiptItemList.get(position).getSelectedQuantity() % 1 != 0) {
                    Toast.makeText(context, context.getString(R.string.create_cash_refund_credit_note_item_quantity_adjust_unavailable), Toast.LENGTH_LONG).show();
                } else {
                    Dialog d = new CNCRQuantityChangeDialog(context, receipt, position) {
                        @Override
                        public void getSelectedQty(int pos, double qty, String remark) {
                            checkBox.setChecked(true);
                            refundQuantity.setText(CreateCashRefundCreditNoteItemAdapter.this.context.getString(R.string.create_cash_refund_credit_note_item_refund) + " x " + Utility.getDecimalPlaceQty(qty));
                            refundQuantity.setVisibility(View.VISIBLE);
                            CreateCashRefundCreditNoteItemAdapter.this.addSelectedItemsToMap(pos, qty, remark, true);
                        }
                    };
                    d.show();
                    // Gives the dialog window a transparent background so only its own layout
                    // shows.
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        });
    }

    /**
     * Ticking selects the whole remaining quantity, sold minus already credited, e.g. 5 - 2 = 3.
     * Unticking, or a remainder of zero or less, hides the label and removes the position from the
     * map.
     */
    public void checkItems(CheckBox checkBox, TextView refundQuantity, int position) {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double selectedQty = receipt.getReceiptItemList().get(position).getSelectedQuantity() - receipt.getReceiptItemList().get(position).getCreditNoteQty();

                if (selectedQty > 0 && checkBox.isChecked()) {
                    refundQuantity.setText(context.getString(R.string.create_cash_refund_credit_note_item_refund) + " x " + Utility.getDecimalPlaceQty(selectedQty));

                    refundQuantity.setVisibility(View.VISIBLE);
                    addSelectedItemsToMap(position, selectedQty, "", true);
                } else {
                    refundQuantity.setVisibility(View.GONE);
                    addSelectedItemsToMap(position, selectedQty, "", false);
                }
                Log.d(TAG, "_onClick_checkBox_ isChecked=" + checkBox.isChecked() + " - position=" + position);
            }
        });
    }

    public abstract void getSelectedCNCRMap(HashMap<Integer, ReceiptItem1> selectedCNCRList);

    /**
     * Builds the refund line from the sold line at position: price takes the sold item price,
     * itemPrice the line grand total from the receipt wrapper, and the modifier list is passed
     * over as the same list. With isAdd false the line is still built but only the position is
     * removed. The subclass then receives the map field itself, not a copy.
     */
    public void addSelectedItemsToMap(int position, double qty, String remark, boolean isAdd) {

        ReceiptItem1 item = new ReceiptItem1();
        item.setOriginalLineNo(receiptItemList.get(position).getOriginalLineNo());
        item.setProductCode(receiptItemList.get(position).getProductCode());
        // The quantity has to be set before the discount and tax lists below, which scale by
        // selectedItem.getSelectedQuantity().
        item.setSelectedQuantity(qty);
        item.setItemRemark(remark);
        item.setPrice(receiptItemList.get(position).getItemPrice());
        item.setUniqueId(receiptItemList.get(position).getUniqueId());
        item.setStockControl(receiptItemList.get(position).getStockControl());
        item.setItemPrice(receipt.getReceiptWrapper().getItemGrandTotal(receiptItemList.get(position).getOriginalLineNo()));
        item.setIsComposite(receiptItemList.get(position).getIsComposite());
        item.setIsCombo(receiptItemList.get(position).getIsCombo());
        item.setIsProduction(receiptItemList.get(position).getIsProduction());
        item.setModifierList(receiptItemList.get(position).getModifierList());
        item.setDiscountList(getRefundDiscount(receiptItemList.get(position) , item));
        item.setItemTaxList(getRefundTaxList(receiptItemList.get(position) , item));

        if (isAdd) {
            selectedItemMap.put(position, item);
        } else {
            selectedItemMap.remove(position);
        }
        getSelectedCNCRMap(selectedItemMap);
    }
    /**
     * The label shows sold minus credited quantity computed here, not a quantity read from the
     * map.
     */
    private void visibleRefundQuantity(Receipt1 receipt, TextView refundQuantity, int position) {
        double selectedQty = receipt.getReceiptItemList().get(position).getSelectedQuantity() - receipt.getReceiptItemList().get(position).getCreditNoteQty();

        refundQuantity.setText(context.getString(R.string.create_cash_refund_credit_note_item_refund) + " x " + Utility.getDecimalPlaceQty(selectedQty));
        refundQuantity.setVisibility(View.VISIBLE);
    }

    private void hideRefundQuantity(TextView refundQuantity) {
        refundQuantity.setVisibility(View.GONE);
    }

    /**
     * Returns one scaled copy per tax on the sold line; a line with no taxes gives an empty list.
     */
    private List<ItemTax> getRefundTaxList(ReceiptItem1 salesItem , ReceiptItem1 selectedItem){
        List<ItemTax> refundTaxList = new ArrayList<>();
        for (ItemTax salesTax : salesItem.getItemTaxList()){
            // Scales a copy of the line's tax to the refund quantity, so the sold line keeps its
            // own. For a tax of 30 on 3 sold and 2 refunded: 30 / 3 * 2 = 20. A sold quantity of
            // 0 gives NaN or infinity.
            ItemTax itemTax = new ItemTax(salesTax);
            itemTax.setItemTaxTotal(itemTax.getItemTaxTotal() / salesItem.getSelectedQuantity() * selectedItem.getSelectedQuantity());
            refundTaxList.add(itemTax);
        }
        return refundTaxList;
    }

    /**
     * Copies of the item discounts and item-wise receipt discounts are both scaled to the refund
     * quantity and returned in one list; the sold line keeps its own. For a discount of 12 on 4
     * sold and 1 refunded: 12 / 4 * 1 = 3.
     */
    private List<Discount1> getRefundDiscount(ReceiptItem1 salesItem , ReceiptItem1 selectedItem){
        List<Discount1> refundDiscountList = new ArrayList<>();
        for (Discount1 salesDiscount : salesItem.getDiscountList()){
            Discount1 dc = new Discount1(salesDiscount);
            dc.setCalculatedDiscountValue(dc.getCalculatedDiscountValue() / salesItem.getSelectedQuantity() * selectedItem.getSelectedQuantity());
            refundDiscountList.add(dc);
        }

        for (Discount1 salesDiscount : salesItem.getItemWiseReceiptDiscountList()){
            Discount1 dc = new Discount1(salesDiscount);
            dc.setCalculatedDiscountValue(dc.getCalculatedDiscountValue() / salesItem.getSelectedQuantity() * selectedItem.getSelectedQuantity());
            refundDiscountList.add(dc);
        }
        return refundDiscountList;
    }

}

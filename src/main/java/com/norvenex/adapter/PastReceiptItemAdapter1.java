/*
 * Builds the item lines of one past receipt for a RecyclerView, one card per ReceiptItem1 of the
 * receipt given to the constructor. Each bind assembles a styled title (name, code, credit-note
 * tag, combo items), the quantity and unit price, and a line total taken from the receipt wrapper.
 * It then adds optional text blocks for discounts, modifiers, taxes and the remark. Dual-pricing
 * state from ReceiptDynamicData and SharedPref decides which totals and spacer views show. Decimal
 * places are read from ProfileData once, when the adapter is created.
 */
package com.norvenex.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.Modifier;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;

public class PastReceiptItemAdapter1 extends RecyclerView.Adapter<PastReceiptItemAdapter1.MyViewHolder> {

    private final String TAG = "PastReceiptItemAdapter1";
    private final Receipt1 receipt;
    private final int decimalPlace;
    private final Context context;

    public static final int RECEIPT_HAS_NOT_CN_CR = 0;
    public static final int RECEIPT_HAS_CR = 1;
    public static final int RECEIPT_HAS_CN = 2;
    public static final int RECEIPT_HAS_CN_AND_CR = 3;
    /**
     * The item list is taken from the receipt once, in the constructor; getItemCount and
     * onBindViewHolder both use this reference rather than asking the receipt again.
     */
    private final List<ReceiptItem1> receiptItemList;

    public PastReceiptItemAdapter1(Receipt1 receipt, Context context) {
        this.receipt = receipt;
        this.receiptItemList = receipt.getReceiptItemList();
        this.context = context;
        // Read once here, so a later change to the profile's decimal places affects only adapters
        // created afterwards.
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_receipt_item_card, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String pro_name = "";

        // When isPickMeItemAvailable returns 0, the localized not-available note is added after
        // the product name, separated by a space.
        if (receiptItemList.get(position).isPickMeItemAvailable() == 0){
            pro_name = receiptItemList.get(position).getProductName() + " " + context.getString(R.string.past_receipt_item_adapter_product_not_available);
        } else {
            pro_name = receiptItemList.get(position).getProductName();
        }

        String code = receiptItemList.get(position).getProductCode();
        SpannableStringBuilder modifiedName;
        modifiedName = new SpannableStringBuilder();

        // Each range needs its own span object, because setting one TextAppearanceSpan instance
        // again on a Spannable moves it instead of adding a second range.
        TextAppearanceSpan s1Style = new TextAppearanceSpan(context, R.style.list_title);
        TextAppearanceSpan s2Style = new TextAppearanceSpan(context, R.style.list_title_sub);

        TextAppearanceSpan comboItemNameStyle = new TextAppearanceSpan(context, R.style.list_title_sub);

        TextAppearanceSpan cn_cr_itemName_style = new TextAppearanceSpan(context, R.style.cn_cr_list_title);

        int start;

        // Status 1, 2 and 3 map to the suffixes " (CN)", " (CR)" and " (CN/CR)"; 0 or any other
        // value leaves the suffix empty.
        String credit_debit_note_status = "";
        if (receiptItemList.get(position).getItemCreditNoteStatus() != 0) {
            if (receiptItemList.get(position).getItemCreditNoteStatus() == 1){
                credit_debit_note_status = " (CN)";
            } else if (receiptItemList.get(position).getItemCreditNoteStatus() == 2) {
                credit_debit_note_status = " (CR)";
            } else if (receiptItemList.get(position).getItemCreditNoteStatus() == 3){
                credit_debit_note_status = " (CN/CR)";
            }
        }

        //Item Name
        start = modifiedName.length();
        // Each part records start before it appends, so the setSpan that follows covers exactly
        // the text just added.
        modifiedName.append(pro_name);

        modifiedName.setSpan(s1Style, start, modifiedName.length(), 0);

        //Item Code
        start = modifiedName.length();
        // Voucher receipts leave out the code. Otherwise " - code" is added in the sub-title
        // style, so a product Tea with code T1 reads "Tea - T1".
        if (!receipt.isVoucherReceipt()){
            modifiedName.append(String.format(" - %s", code));
            modifiedName.setSpan(s2Style, start, modifiedName.length(), 0);
        }

        //CN & CR
        start = modifiedName.length();
        // Appended even when empty; the span then covers a zero-length range and changes nothing
        // visible.
        modifiedName.append(credit_debit_note_status);
        modifiedName.setSpan(cn_cr_itemName_style, start, modifiedName.length(), 0);

        //Combo Item List
        start = modifiedName.length();
        // getComboItemList starts with a newline when there are combo items, so they appear below
        // the title in the sub-title style.
        modifiedName.append(getComboItemList(position));
        modifiedName.setSpan(comboItemNameStyle, start, modifiedName.length(), 0);

        holder.item_name.setText(modifiedName);

        // The quantity is formatted by Utility.getDecimalPlaceQty and followed by the item's
        // measurement; the unit price uses the profile's decimal places.
        String qty = Utility.getDecimalPlaceQty(receiptItemList.get(position).getSelectedQuantity());

        double pro_price = receiptItemList.get(position).getItemPrice();

        holder.qty_price.setText(String.format("%s %s", qty, receiptItemList.get(position).getMeasurement()));
        holder.tv_product_price.setText(Utility.getDecimalPlaceString(decimalPlace, pro_price));

        // The line total comes from the receipt wrapper's getItemSubTotal rather than being
        // computed here, so it matches the wrapper's figure for this item.
        double total = receipt.getReceiptWrapper().getItemSubTotal(receiptItemList.get(position));
        holder.line_total.setText(Utility.getDecimalPlaceString(decimalPlace, total));

        // Dual Pricing Enable Status
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            // The second total comes from the receipt's dual-price wrapper and is computed only
            // when dual pricing is enabled.
            double dualPrice2Total = receipt.getReceiptDualPriceWrapper().getItemSubTotal(receiptItemList.get(position));
            // With card status off and cash status on, only the dual total shows and the spacers
            // collapse. With card on and cash off, only the normal line total shows. Any other
            // combination shows the dual total with all three spacer views visible.
            if (!SharedPref.getDualPricingCardStatus(context) && SharedPref.getDualPricingCashStatus(context)) {
                holder.dualLineTotal.setVisibility(View.VISIBLE);
                holder.dual_extra_space_modifiers.setVisibility(View.GONE);
                holder.dual_extra_space_discount.setVisibility(View.GONE);
                holder.dual_extra_space_tax.setVisibility(View.GONE);
                holder.dualLineTotal.setText(Utility.getDecimalPlaceString(decimalPlace, dualPrice2Total));
                holder.line_total.setVisibility(View.GONE);
            } else if (SharedPref.getDualPricingCardStatus(context) && !SharedPref.getDualPricingCashStatus(context)) {
                holder.dualLineTotal.setVisibility(View.GONE);
                holder.dualLineTotal.setText(Utility.getDecimalPlaceString(decimalPlace, dualPrice2Total));
                holder.line_total.setVisibility(View.VISIBLE);
                holder.dual_extra_space_modifiers.setVisibility(View.GONE);
                holder.dual_extra_space_discount.setVisibility(View.GONE);
                holder.dual_extra_space_tax.setVisibility(View.GONE);
            } else {
                holder.dualLineTotal.setVisibility(View.VISIBLE);
                holder.dual_extra_space_modifiers.setVisibility(View.VISIBLE);
                holder.dual_extra_space_discount.setVisibility(View.VISIBLE);
                holder.dual_extra_space_tax.setVisibility(View.VISIBLE);
                holder.dualLineTotal.setText(Utility.getDecimalPlaceString(decimalPlace, dualPrice2Total));
            }
        } else {
            // With dual pricing off, the dual total and all three spacers are removed from the
            // layout.
            holder.dualLineTotal.setVisibility(View.GONE);
            holder.dual_extra_space_modifiers.setVisibility(View.GONE);
            holder.dual_extra_space_discount.setVisibility(View.GONE);
            holder.dual_extra_space_tax.setVisibility(View.GONE);
        }
        // Each discount becomes one line "- plan, amount", and the lines are joined by newlines
        // with none after the last. A plan named "Custom" is shown with the localized
        // line-discount label instead.
        List<Discount1> discountList = receiptItemList.get(position).getDiscountList();
        if (!discountList.isEmpty()) {
            StringBuilder displayText = new StringBuilder();
            int counter = 0;
            for (Discount1 discount : discountList) {
                holder.discount.setVisibility(View.VISIBLE);
                String planName = discount.getPlanName();
                if(planName.equals("Custom")){
                    planName = context.getString(R.string.past_receipt_item_adapter_print_inv_line_discount);
                }
                String nameAndVal = "";
                // For the percentage type the calculated money value comes first and the
                // configured rate follows in brackets, as in "- plan, amount (rate%)".
                if (discount.getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) {
                    nameAndVal = Utility.getDecimalPlaceString(decimalPlace, discount.getCalculatedDiscountValue())
                            + " (" + Utility.getDecimalPlacePercentage(discount.getDiscountValue()) + "%)";
                } else {
                    nameAndVal = Utility.getDecimalPlaceString(decimalPlace, discount.getCalculatedDiscountValue());
                }
                displayText.append("- " + planName + ", " + nameAndVal);
                // counter tracks the index, so only lines before the last one get a trailing
                // newline.
                if (counter < (discountList.size() - 1)) displayText.append("\n");
                counter++;
            }
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText(displayText.toString());
        } else {
            holder.discount.setVisibility(View.GONE);
        }
        // Modifiers are listed one per line as "+ name (price * qty)". The first entry has no
        // leading newline because the accumulated string is still empty when it is built.
        if (receiptItemList.get(position).getModifierList().isEmpty()) {
            holder.modifiers.setVisibility(View.GONE);
        } else {
            holder.modifiers.setVisibility(View.VISIBLE);
            String modifierList = "";
            for (Modifier modifier : receiptItemList.get(position).getModifierList()) {
                if (!modifierList.isEmpty()) {
                    modifierList += "\n+ " + modifier.getName() + " ("
                            + Utility.getDecimalPlaceString(decimalPlace, modifier.getPrice())
                            + " * " + Utility.getDecimalPlaceQty(modifier.getQty()) + ")";
                } else {
                    modifierList = "+ " + modifier.getName() + " (" + Utility.getDecimalPlaceString(decimalPlace, modifier.getPrice()) + " * " + Utility.getDecimalPlaceQty(modifier.getQty()) + ")";
                }
            }
            holder.modifiers.setText(modifierList);
            Log.d(TAG, "_addon_list_ " + modifierList + " - " + receiptItemList.get(position).getModifierList().size());
        }
        // Taxes are written in six passes over the same list, in this fixed order:
        // getIsChargeORTax 0 then 1 with tax mode 2, then 0 then 1 with tax mode 1 and apply time
        // 0, then 0 then 1 with tax mode 1 and apply time 1. Each pass keeps only entries whose
        // manual tax status is 0 or 1, so entries that match no combination are not shown.
        if (!receiptItemList.get(position).getItemTaxList().isEmpty()) {
            StringBuilder displayTaxText = new StringBuilder();
            // addNewLine is empty for the first entry of a pass and a newline after that, so
            // entries inside a pass are separated without a leading break.
            String addNewLine = "";
            for (ItemTax itemTax : receiptItemList.get(position).getItemTaxList()) {
                if ((itemTax.getIsChargeORTax() == 0)) {
                    if (itemTax.getTaxMode() == 2) {
                        if (itemTax.getManualTaxStatus() == 0 || itemTax.getManualTaxStatus() == 1) {
                            displayTaxText.append(addNewLine);
                            displayTaxText.append(buildTaxString(itemTax));
                            addNewLine = "\n";
                        }
                    }
                }
            }
            // After each pass the builder gets a newline whenever it holds any text, even if that
            // pass added nothing, so empty passes can leave runs of newlines.
            if (!displayTaxText.toString().isEmpty()) {
                displayTaxText.append("\n");
            }
            addNewLine = "";
            for (ItemTax itemTax : receiptItemList.get(position).getItemTaxList()) {
                if ((itemTax.getIsChargeORTax() == 1)) {
                    if (itemTax.getTaxMode() == 2) {
                        if (itemTax.getManualTaxStatus() == 0 || itemTax.getManualTaxStatus() == 1) {
                            displayTaxText.append(addNewLine);
                            displayTaxText.append(buildTaxString(itemTax));
                            addNewLine = "\n";
                        }
                    }
                }
            }
            if (!displayTaxText.toString().isEmpty()) {
                displayTaxText.append("\n");
            }
            addNewLine = "";
            for (ItemTax itemTax : receiptItemList.get(position).getItemTaxList()) {
                if ((itemTax.getIsChargeORTax() == 0)) {
                    if (itemTax.getTaxMode() == 1) {
                        if (itemTax.getTaxApplyTime() == 0) {
                            if (itemTax.getManualTaxStatus() == 0 || itemTax.getManualTaxStatus() == 1) {
                                displayTaxText.append(addNewLine);
                                displayTaxText.append(buildTaxString(itemTax));
                                addNewLine = "\n";
                            }
                        }
                    }
                }
            }
            if (!displayTaxText.toString().isEmpty()) {
                displayTaxText.append("\n");
            }
            addNewLine = "";
            for (ItemTax itemTax : receiptItemList.get(position).getItemTaxList()) {
                if ((itemTax.getIsChargeORTax() == 1)) {
                    if (itemTax.getTaxMode() == 1) {
                        if (itemTax.getTaxApplyTime() == 0) {
                            if (itemTax.getManualTaxStatus() == 0 || itemTax.getManualTaxStatus() == 1) {
                                displayTaxText.append(addNewLine);
                                displayTaxText.append(buildTaxString(itemTax));
                                addNewLine = "\n";
                            }
                        }
                    }
                }
            }
            if (!displayTaxText.toString().isEmpty()) {
                displayTaxText.append("\n");
            }
            addNewLine = "";
            for (ItemTax itemTax : receiptItemList.get(position).getItemTaxList()) {
                if ((itemTax.getIsChargeORTax() == 0)) {
                    if (itemTax.getTaxMode() == 1) {
                        if (itemTax.getTaxApplyTime() == 1) {
                            if (itemTax.getManualTaxStatus() == 0 || itemTax.getManualTaxStatus() == 1) {
                                displayTaxText.append(addNewLine);
                                displayTaxText.append(buildTaxString(itemTax));
                                addNewLine = "\n";
                            }
                        }
                    }
                }
            }
            if (!displayTaxText.toString().isEmpty()) {
                displayTaxText.append("\n");
            }
            addNewLine = "";
            for (ItemTax itemTax : receiptItemList.get(position).getItemTaxList()) {
                if ((itemTax.getIsChargeORTax() == 1)) {
                    if (itemTax.getTaxMode() == 1) {
                        if (itemTax.getTaxApplyTime() == 1) {
                            if (itemTax.getManualTaxStatus() == 0 || itemTax.getManualTaxStatus() == 1) {
                                displayTaxText.append(addNewLine);
                                displayTaxText.append(buildTaxString(itemTax));
                                addNewLine = "\n";
                            }
                        }
                    }
                }
            }
            // The assembled text goes through Utility.removeConsecutiveNewLines before it is
            // shown. The view is made visible whenever the item has any tax entries, even if none
            // of them passed the filters.
            holder.tax.setText(Utility.removeConsecutiveNewLines(displayTaxText.toString()));
            holder.tax.setVisibility(View.VISIBLE);
        } else {
            holder.tax.setVisibility(View.GONE);
        }
        // The remark shows only when it is neither null nor empty; otherwise its view is GONE.
        if (receiptItemList.get(position).getItemRemark() != null) {
            if (!receiptItemList.get(position).getItemRemark().isEmpty()) {
                holder.remark.setVisibility(View.VISIBLE);
                holder.remark.setText(receiptItemList.get(position).getItemRemark());
            } else {
                holder.remark.setVisibility(View.GONE);
            }
        } else {
            holder.remark.setVisibility(View.GONE);
        }
    }

    @NonNull
    private String getComboItemList(int position) {
        // isBlank treats whitespace-only combo text as having no combo items and returns ""; any
        // other text is returned behind a newline.
        String comboItemList = receiptItemList.get(position).getReceiptItemWrapper().getComboItemListString();
        return comboItemList.isBlank() ? "" : "\n" + comboItemList;
    }

    /**
     * Formats one tax line as "+ name, rate% (amount)", with the rate from
     * getDecimalPlacePercentage and the amount using the profile's decimal places.
     */
    private String buildTaxString(ItemTax itemTax) {
        return "+ " + itemTax.getTaxName() + ", " + Utility.getDecimalPlacePercentage(itemTax.getTaxPercentage()) + "% ("
                + Utility.getDecimalPlaceString(decimalPlace, itemTax.getItemTaxTotal()) + ")";
    }

    @Override
    public int getItemCount() {
        return receiptItemList.size();
    }

    /**
     * Holds the card's views, looked up once per inflated card so that binds only set text and
     * visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView item_name;
        private final TextView qty_price;
        private final TextView line_total;
        private final TextView dualLineTotal;
        private final TextView cn_cr_status;
        private final TextView cn_cr;
        private final TextView remark;
        private final TextView itemCode;
        private final TextView tv_product_price;
        private final TextView discount;
        private final TextView modifiers;
        private final TextView tax;

        /**
         * Spacer views that are shown or collapsed together with the dual-price column.
         */
        private final Space dual_extra_space_modifiers;
        private final Space dual_extra_space_discount;
        private final Space dual_extra_space_tax;

        public MyViewHolder(View itemView) {
            super(itemView);
            qty_price = itemView.findViewById(R.id.qty_price);
            line_total = itemView.findViewById(R.id.line_total);
            dualLineTotal = itemView.findViewById(R.id.dual_line_total);
            item_name = itemView.findViewById(R.id.item_name);
            discount = itemView.findViewById(R.id.discount);
            modifiers = itemView.findViewById(R.id.modifiers);
            cn_cr = itemView.findViewById(R.id.cn_cr);
            tax = itemView.findViewById(R.id.tax);
            remark = itemView.findViewById(R.id.remark);
            itemCode = itemView.findViewById(R.id.item_code);
            tv_product_price = itemView.findViewById(R.id.tv_product_price);
            cn_cr_status = itemView.findViewById(R.id.cncr_status);

            dual_extra_space_modifiers = itemView.findViewById(R.id.dual_extra_space_modifiers);
            dual_extra_space_discount = itemView.findViewById(R.id.dual_extra_space_discount);
            dual_extra_space_tax = itemView.findViewById(R.id.dual_extra_space_tax);
        }
    }
}

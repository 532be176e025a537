/*
 * Converts a stored Receipt1 into the calculator's Item, Discount and FixedCharge inputs, runs
 * ReceiptCalculator once, and exposes the totals as doubles. The constructor calls mapModels,
 * which stores the CalculationResult. Every calculation getter reads that stored result, so later
 * edits to the receipt are not reflected until mapModels runs again. Discount and tax getters turn
 * calculator breakdowns back into Discount1 and ItemTax records. The payment getters (paid,
 * balance, cash, alternative currency, surcharge) read the receipt's payment lists directly; only
 * getAdvanceDueAmount mixes them with the calculated grand total.
 */
package com.norvenex.wrappers;

import android.util.Log;

import com.norvenex.models.AlternativeCurrencyWiseSale;
import com.norvenex.models.Discount1;
import com.norvenex.models.ItemTax;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.CalculationResult;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.Discount;
import com.norvenex.util.DiscountType;
import com.norvenex.util.FixedCharge;
import com.norvenex.util.Item;
import com.norvenex.util.Modifier;
import com.norvenex.util.ProcessedItem;
import com.norvenex.util.ReceiptCalculator;
import com.norvenex.util.Tax;
import com.norvenex.util.TaxLine;
import com.norvenex.util.TaxMode;
import com.norvenex.util.TaxOrder;
import com.norvenex.util.TaxResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

/**
 * Acts as a Adapter for Receipt object to get required values of the receipt
 *
 */
public class ReceiptWrapper {
    public final static int ORIGINAL_PRICE = 1;
    public final static int DUAL_PRICE = 2;
    private static final String TAG="ReceiptWrapper";

    private Receipt1 receipt;
    private int priceType;
    /**
     * Set only by mapModels; the totals, breakdown and lookup getters that read it need mapModels
     * to have run, which the constructor ensures.
     */
    private CalculationResult calculationResult;
    /**
     * Item and quantity counts are copied from the receipt when mapModels runs, not derived from
     * the calculation.
     */
    private double noOfItems = 0;
    private double getNoOfQty = 0;

    /**
     * The calculation runs eagerly here, so the receipt and every list mapModels iterates must be
     * non-null at construction time; priceType is only stored.
     */
    public ReceiptWrapper(Receipt1 receipt, int priceType) {
        this.receipt = receipt;
        this.priceType = priceType;
        mapModels();
    }

    /**
     * Public, so it can be called again after the receipt changes; each call rebuilds all inputs
     * from scratch and replaces calculationResult and both counts.
     */
    public  void  mapModels() {
        noOfItems = receipt.getNumberOfItem();
        getNoOfQty = receipt.getNumberOfQty();
        List<Item> items = new ArrayList<>();
        List<Discount> discounts = new ArrayList<>();
        List<FixedCharge> fixedCharges = new ArrayList<>();
        for (ReceiptItem1 item : receipt.getReceiptItemList()) {
            List<Modifier> modifiers = new ArrayList<>();
            for (com.norvenex.models.Modifier m : item.getModifierList()) {
                modifiers.add(new Modifier(m.getCode(), m.getName(), BigDecimal.valueOf(m.getQty()), BigDecimal.valueOf(m.getPrice())));
            }
            List<Discount> discountList = new ArrayList<>();
            for (Discount1 d : item.getDiscountList()) {
                // Only an exact match with DISCOUNT_TYPE_PERCENTAGE becomes PERCENT; any other
                // type value becomes FIXED. Line discounts carry the item's original line number
                // so the calculator can tie them to this item.
                Discount discount = new Discount(d.getPlanId(), d.getPlanName(), item.getOriginalLineNo(), d.getCustomerOn(), d.getApplyToInvoice(), d.getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE) ? DiscountType.PERCENT : DiscountType.FIXED, BigDecimal.valueOf(d.getDiscountValue()));
                discountList.add(discount);
            }
            List<Tax> taxes = new ArrayList<>();
            for (ItemTax t : item.getItemTaxList()) {

                Log.d(TAG, "_getOriginalLineNo_ A: getProductName="+ item.getProductName() +" - getTaxName=" + t.getTaxName() +" - getManualTaxStatus="+ t.getManualTaxStatus()+ " getTaxPercentage=" + t.getTaxPercentage());

                // Mode 2 maps to INCLUDE and any other value to EXCLUDE; apply time 0 maps to
                // BEFORE and any other value to AFTER. getItemTaxList writes back 2/1 and 0/1, so
                // a stored mode of 3 returns as 1.
                Tax tax = new Tax(t.getTaxCode(),item.getProductCode(),item.getOriginalLineNo(), t.getTaxName(), BigDecimal.valueOf(t.getTaxPercentage()), t.getIsChargeORTax(), t.getManualTaxStatus() , t.getTaxMode() == 2 ? TaxMode.INCLUDE : TaxMode.EXCLUDE, t.getTaxApplyTime() == 0 ? TaxOrder.BEFORE : TaxOrder.AFTER);
                taxes.add(tax);
            }
            // BigDecimal.valueOf(double) uses the double's canonical string form, so a price of
            // 0.1 becomes exactly 0.1 rather than its long binary expansion.
            items.add(new Item(item.getProductCode(), item.getOriginalLineNo(), item.getProductName(), BigDecimal.valueOf(item.getSelectedQuantity()), BigDecimal.valueOf(item.getItemPrice()), modifiers, discountList, taxes));
        }

        for (Discount1 d : receipt.getDiscountList()) {
            // Receipt-level discounts get an empty line number because they belong to no single
            // item.
            Discount discount = new Discount(d.getPlanId(), d.getPlanName(), "" , d.getCustomerOn(), d.getApplyToInvoice(), d.getDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE) ? DiscountType.PERCENT : DiscountType.FIXED, BigDecimal.valueOf(d.getDiscountValue()));
            discounts.add(discount);
        }

        for (ItemTax t : receipt.getFixedCharges()) {
            // The FixedCharge value is taken from the tax percentage field of each fixed-charge
            // entry.
            fixedCharges.add(new FixedCharge(t.getTaxCode(), t.getTaxName(), BigDecimal.valueOf(t.getTaxPercentage())));
        }
        ReceiptCalculator calculator = new ReceiptCalculator(items, discounts, fixedCharges);
        calculationResult = calculator.calculate();

    }

    public double getItemGrandTotal(String originalLineNo) {
        ProcessedItem processedItem = getProcessedItemByOriginalLineNo(originalLineNo);
        // The log prints the inclusive tax base, while the method returns the total including tax.
        Log.d(TAG, "getItemGrandTotal_ " + (processedItem != null ? processedItem.getInclusiveTaxBase().doubleValue() : 0));
        // Returns 0 when no processed item has the given line number.
        return processedItem != null ? processedItem.getTotalInclTax().doubleValue() : 0;
    }

    /**
     * Linear search that returns the first match, so if two items share a line number the later
     * one cannot be reached; returns null when nothing matches.
     */
    private ProcessedItem getProcessedItemByOriginalLineNo(String originalLineNo) {
        for (ProcessedItem processedItem : calculationResult.getItems()) {
            if (processedItem.getItem().getOriginalLineNumber().equals(originalLineNo)) {
                return processedItem;
            }
        }
        return null;
    }

    public double getReceiptTaxableSubtotal() {
        // Reports the calculator's second subtotal as the taxable subtotal.
        return calculationResult.getSubtotal2().doubleValue();
    }

    public double getTotalLineDiscount() {
        return calculationResult.getTotalLineDiscount().doubleValue();
    }

    public double getTotalReceiptDiscount() {
        return calculationResult.getTotalReceiptDiscountAmount().doubleValue();
    }

    public double getTotalAddedToThePriceTax() {
        return calculationResult.getExclusiveTaxTotal().doubleValue();
    }

    public double getTotalIncludeInPriceTax() {
        return calculationResult.getInclusiveTaxTotal().doubleValue();
    }

    public double getTotalFixedCharge() {
        Log.d(TAG, "getTotalFixedCharge____ " + calculationResult.getTotalFixedChargeAmount().doubleValue());
        return calculationResult.getTotalFixedChargeAmount().doubleValue();
    }

    public double getReceiptGrandTotal() {
        return calculationResult.getGrandTotal().doubleValue();
    }

    public double getReceiptGrossTotal() {
        return calculationResult.getGrossTotal().doubleValue();
    }

    /**
     * The two discount totals are added as BigDecimal before a single conversion to double, so
     * only one rounding step applies.
     */
    public double getTotalDiscounts() {
        return calculationResult.getTotalLineDiscount()
                .add(calculationResult.getTotalReceiptDiscountAmount())
                .doubleValue();
    }

    public double getNoOfItems() {
        return noOfItems;
    }

    public double getGetNoOfQty() {
        return getNoOfQty;
    }

    /**
     * Emits one record per item and per line discount on it, so a plan used on three items yields
     * three records, each tagged with its item's line number.
     */
    public List<Discount1> getLineDiscountList() {
        List<Discount1> discount1s =new ArrayList<>();
        for (ProcessedItem processedItem : calculationResult.getItems()) {
            for (Pair<Discount, BigDecimal> lineDiscounts : processedItem.getLineDiscountBreakdown()) {

                discount1s.add(getDiscount(lineDiscounts, processedItem.getItem().getOriginalLineNumber(),
                        Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT)
                );
            }
        }
        return discount1s;
    }

    /**
     * Emits the share of each receipt discount that the calculator apportioned to each item, one
     * record per item and discount pair.
     */
    public List<Discount1> getReceiptDiscountPortionList() {
        List<Discount1> discountList = new ArrayList<>();
        for (ProcessedItem processedItem : calculationResult.getItems()) {
            for (Pair<Discount, BigDecimal> receiptDiscounts : processedItem.getReceiptDiscountBreakdown()) {
                discountList.add(getDiscount(receiptDiscounts,
                        processedItem.getItem().getOriginalLineNumber(),
                        Constant.DISCOUNT_RECORD_TYPE_FINAL_INVOICE_DISCOUNT));
            }
        }
        return discountList;
    }

    /**
     * Receipt discount amounts before any split across items, with an empty line number and the
     * raw invoice record type.
     */
    public List<Discount1> getRawReceiptDiscountList() {
        List<Discount1> discount1s = new ArrayList<>();
        for (Pair<Discount, BigDecimal> lineDiscounts : calculationResult.getReceiptDiscountAmounts()) {
            discount1s.add(getDiscount(lineDiscounts, "",
                    Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT)
            );
        }
        return discount1s;

    }


    /**
     * One record per line discount across the whole receipt as the calculator totals them, with an
     * empty line number, unlike the per-item records of getLineDiscountList.
     */
    public List<Discount1> getLineDiscountSummery() {
        List<Discount1> lineDiscountList = new ArrayList<>();
        for (Pair<Discount, BigDecimal> lineDiscounts : calculationResult.getLineDiscountAmounts()){
            lineDiscountList.add(getDiscount(lineDiscounts, "",
                    Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT));
        }
        return lineDiscountList;
    }

    /**
     * The pair's first element is the discount definition and the second the amount the calculator
     * computed for it. PERCENT maps back to the percentage constant and any other type to the
     * value constant.
     */
    private Discount1 getDiscount(Pair<Discount, BigDecimal> lineDiscount, String originalLineNo, int discountRecordType) {
        Discount1 d1 = new Discount1();
        d1.setPlanId(lineDiscount.getFirst().getId());
        d1.setPlanName(lineDiscount.getFirst().getLabel());
        d1.setDiscountType(lineDiscount.getFirst().getType()== DiscountType.PERCENT ?
                Discount1.DISCOUNT_TYPE_PERCENTAGE : Discount1.DISCOUNT_TYPE_VALUE);
        d1.setDiscountValue(lineDiscount.getFirst().getValue().doubleValue());
        d1.setCalculatedDiscountValue(lineDiscount.getSecond().doubleValue());
        d1.setOriginalLineNo(originalLineNo);
        d1.setCustomerOn(lineDiscount.getFirst().getCustomerOn());
        d1.setApplyToInvoice(lineDiscount.getFirst().getApplyToInvoice());
        d1.setDiscountRecordType(discountRecordType);
        return d1;
    }


    /**
     * Flattens every tax line of every processed item into an ItemTax, reversing the code mappings
     * used in mapModels and setting the computed amount as the item tax total.
     */
    public List<ItemTax> getItemTaxList() {
        List<ItemTax> itemTaxList = new ArrayList<>();
        for (ProcessedItem processedItem : calculationResult.getItems()) {
            for (TaxLine taxLine : processedItem.getTaxLines()) {
                Log.d(TAG, "_getOriginalLineNo_ B:"+taxLine.getTax().getOriginalLineNumber());

                ItemTax itemTax = new ItemTax();
                itemTax.setTaxCode(taxLine.getTax().getId());
                itemTax.setProductCode(taxLine.getTax().getProductCode());
                itemTax.setOriginalLineNumber(taxLine.getTax().getOriginalLineNumber());
                itemTax.setTaxName(taxLine.getTax().getName());
                itemTax.setTaxPercentage(taxLine.getTax().getRate().doubleValue());
                itemTax.setIsChargeORTax(taxLine.getTax().isCharge());
                itemTax.setManualTaxStatus(taxLine.getTax().getManualTaxStaus());
                itemTax.setTaxMode(taxLine.getTax().getMode() == TaxMode.INCLUDE ? 2 : 1);
                itemTax.setTaxApplyTime(taxLine.getTax().getTaxOrder() == TaxOrder.BEFORE ? 0 : 1);
                itemTax.setItemTaxTotal(taxLine.getTaxAmount().doubleValue());
                itemTaxList.add(itemTax);
            }
        }
        return itemTaxList;
    }

    public Receipt1 getReceipt() {
        return receipt;
    }

    public double getTotalItemsTax() {
        // Summed in double, so small binary rounding can accumulate. Fixed charges are not
        // included here, whereas getTaxResults appends them.
        double tax = 0;
        for (TaxResult taxResult : calculationResult.getTaxResults()) {
            tax += taxResult.getAmount().doubleValue();
        }
        return tax;
    }

    // Orders taxes as inclusive, exclusive before and exclusive after, then appends the fixed charges
    public List<TaxResult> getTaxResults() {
        // Collections.sort is stable, so results with equal priority keep the order the calculator
        // produced.
        Collections.sort(calculationResult.getTaxResults(), new Comparator<TaxResult>() {
            @Override
            public int compare(TaxResult lhs, TaxResult rhs) {
                return Integer.compare(getPriority(lhs), getPriority(rhs));
            }

            // Anything that matches none of the three cases, such as a result whose mode is
            // neither INCLUDE nor EXCLUDE, sorts last with priority 4.
            private int getPriority(TaxResult taxResult) {
                if (taxResult.getTax().getMode() == TaxMode.INCLUDE) {
                    return 1;
                }
                if (taxResult.getTax().getMode() == TaxMode.EXCLUDE && taxResult.getTax().getTaxOrder() == TaxOrder.BEFORE) {
                    return 2;
                }
                if (taxResult.getTax().getMode() == TaxMode.EXCLUDE && taxResult.getTax().getTaxOrder() == TaxOrder.AFTER) {
                    return 3;
                }
                return 4;
            }
        });

        return getFixedChargeResults();
    }

    private List<TaxResult> getFixedChargeResults() {
        // Copies the tax results into a new list so that appending fixed charges leaves the
        // calculator's list unchanged.
        List<TaxResult> taxResults = new ArrayList<>(calculationResult.getTaxResults());
        for (Pair<FixedCharge, BigDecimal> fixedCharge : calculationResult.getFixedCharges()) {
            // Each fixed charge is wrapped as an exclusive, after-order Tax with empty product
            // code and line number, charge flag 1 and manual status 0. Its calculated amount fills
            // both amount arguments, and it lands after all sorted taxes.
            taxResults.add(new TaxResult(new Tax(fixedCharge.getFirst().getId(), "", "", fixedCharge.getFirst().getLabel(), fixedCharge.getFirst().getValue(), 1, 0, TaxMode.EXCLUDE, TaxOrder.AFTER), fixedCharge.getSecond(), fixedCharge.getSecond()));
        }
        return taxResults;
    }

    public double getItemSubTotal(ReceiptItem1 receiptItem) {
        // Computed from the raw receipt item, not from the calculator, so discounts and taxes are
        // ignored.
        double total = (receiptItem.getItemPrice()) * receiptItem.getSelectedQuantity();
        for (com.norvenex.models.Modifier m1 : receiptItem.getModifierList()) {
            // Modifier cost scales with the item quantity: price 5, quantity 2 and one modifier of
            // price 1 and quantity 1 gives 10 + 1 × 1 × 2 = 12.
            total = total + m1.getPrice() * m1.getQty() * receiptItem.getSelectedQuantity();
        }
        return total;
    }

    public double getSavedAmount(double items_total) {
        double savedAmount;

        // With payment methods present, only methods that actually paid (amount above 0) add their
        // default surcharge; with none, the surcharge is derived from items_total.
        if (!receipt.getPaymentMethodList().isEmpty()) {
            savedAmount = 0;
            for (PaymentMethod paymentMethod : receipt.getPaymentMethodList()) {
                if (paymentMethod.getPayAmount() > 0) {
                    savedAmount += paymentMethod.getDefaultSurchargeValue();
                }
            }
        } else {
            savedAmount = CommonMethod.defaultSurcharge(items_total);
        }

        // Advance payments add their surcharges in both branches, again only when their pay amount
        // is positive.
        if (!this.receipt.getAdvancePaymentList().isEmpty()) {
            for (PaymentMethod paymentMethod : this.receipt.getAdvancePaymentList()) {
                if (paymentMethod.getPayAmount() > 0) {
                    savedAmount += paymentMethod.getDefaultSurchargeValue();
                }
            }
        }
        return savedAmount;
    }

    public double getCashReceived() {
        double cashReceived = 0;
        for (PaymentMethod method : receipt.getPaymentMethodList()) {
            // For each cash method, pay amount plus balance is counted: pay 20 with balance 5 adds
            // 25.
            if (method.getInitialPaymentType().equals(PaymentMethod.cashPayment)) {
                cashReceived += method.getPayAmount() + method.getBalance();
            }
        }
        for (PaymentMethod paymentMethod : this.receipt.getAdvancePaymentList()) {
            if (paymentMethod.getInitialPaymentType().equals(PaymentMethod.cashPayment)) {
                cashReceived += paymentMethod.getPayAmount() + paymentMethod.getBalance();
            }
        }
        return cashReceived;
    }

    /**
     * Unlike getSavedAmount, this counts any positive surcharge regardless of pay amount, adds
     * every pay amount, and ignores advance payments.
     */
    public double getTotalWithSurcharge(double items_total) {

        double paidAmount = 0;
        double savedAmount;

        if (!receipt.getPaymentMethodList().isEmpty()) {
            savedAmount = 0;
            for (PaymentMethod paymentMethod : receipt.getPaymentMethodList()) {
                if (paymentMethod.getDefaultSurchargeValue() > 0) {
                    savedAmount += paymentMethod.getDefaultSurchargeValue();
                }
                paidAmount += paymentMethod.getPayAmount();
            }
        } else {
            savedAmount = CommonMethod.defaultSurcharge(items_total);
            // With no payment methods, paidAmount stays 0 and the result is items_total plus its
            // default surcharge.
            savedAmount += items_total;
        }
        return savedAmount + paidAmount;
    }

    public double getPaidValue() {
        double paidValue = 0;
        for (PaymentMethod method : receipt.getPaymentMethodList()) {
            // Methods flagged as rounding (isRounding not 0) are left out of the paid total, in
            // both the regular and advance lists.
            if (method.getIsRounding()==0) {
                paidValue += method.getPayAmount();
            }
        }
        Log.d(TAG, "_getPaidValue_ " + paidValue);

        for (PaymentMethod advMethod : receipt.getAdvancePaymentList()) {
            if (advMethod.getIsRounding()==0) {
                paidValue += advMethod.getPayAmount();
            }
        }


        return paidValue;
    }

    /**
     * Sums the last split payments with no rounding filter, unlike getPaidValue.
     */
    public double getLastPaidSplitValue() {
        double originalPaidValue = 0;
        for (PaymentMethod method : receipt.getLastSplitPaymentList()) {
            originalPaidValue += method.getPayAmount();
        }
        return originalPaidValue;
    }

    public double getAlternativeBalance() {
        double alternativeBalance = 0;
        for (AlternativeCurrencyWiseSale alternativePayment : receipt.getAlternativeCurrencyWiseSalesList()) {
            // Null entries in the alternative currency list are skipped, here and in the other
            // alternative getters.
            if (alternativePayment != null) {
                alternativeBalance += alternativePayment.getBalance();
            }
        }
        return alternativeBalance;
    }

    public double getAlternativeTotalPaid() {
        double alternativeTotalPaid = 0;
        for (AlternativeCurrencyWiseSale alternativePayment : receipt.getAlternativeCurrencyWiseSalesList()) {
            if (alternativePayment != null) {
                alternativeTotalPaid += alternativePayment.getAmount();
            }
        }
        return alternativeTotalPaid;
    }

    /**
     * Balances from regular and advance payments are summed with no filter on type or rounding.
     */
    public double getBalanceValue() {
        double balanceValue = 0;
        for (PaymentMethod method : receipt.getPaymentMethodList()) {
            balanceValue += method.getBalance();
        }
        for (PaymentMethod paymentMethod : this.receipt.getAdvancePaymentList()) {
            balanceValue += paymentMethod.getBalance();
        }
        return balanceValue;
    }

    /**
     * Computes the same sum as getAlternativeTotalPaid.
     */
    public double getAlternativePaidValue() {
        double alternativePaidValue = 0;
        for (AlternativeCurrencyWiseSale altPayment : receipt.getAlternativeCurrencyWiseSalesList()) {
            if (altPayment != null) {
                alternativePaidValue += altPayment.getAmount();
            }
        }
        return alternativePaidValue;
    }

    public double getAlternativeCashPaidValue() {
        double alternativeCashPaidValue = 0;
        for (AlternativeCurrencyWiseSale alternativePayment : receipt.getAlternativeCurrencyWiseSalesList()) {
            // Only cash alternative payments count, each as amount plus balance.
            if (alternativePayment != null && alternativePayment.getPaymentType().equals(PaymentMethod.cashPayment)) {
                alternativeCashPaidValue += alternativePayment.getAmount() + alternativePayment.getBalance();
            }
        }
        return alternativeCashPaidValue;
    }

    /**
     * Subtracts all advance pay amounts from the calculated grand total and clamps at 0: a total
     * of 100 with 120 in advances gives 0, not -20.
     */
    public double getAdvanceDueAmount() {
        double totalReceivedAmount = 0;

        for (PaymentMethod paymentMethod : this.receipt.getAdvancePaymentList()) {
            totalReceivedAmount += paymentMethod.getPayAmount();
        }

        double totalAmount = getReceiptGrandTotal();
        double requiredPayment = totalAmount - totalReceivedAmount;

        return Math.max(requiredPayment, 0);
    }

    /**
     * Sums the raw percentage fields of the receipt's fixed charges, independent of the
     * calculator's fixed charge amounts.
     */
    private double getFixedCharges() {
        double fixedChargeAmount = 0;
        for (ItemTax tax : receipt.getFixedCharges()) {
            Log.d(TAG,"getFixedCharges_ " + tax.getTaxPercentage());
            fixedChargeAmount = fixedChargeAmount + tax.getTaxPercentage();
        }
        return fixedChargeAmount;
    }

    /**
     * Returns a constant false, whatever the receipt holds.
     */
    public boolean isVatReceiptEnable() {
        return false;
    }
}

/*
 * Gives shift-report screens a single set of getters over two possible sources: a saved past
 * shift, whose report JSON is parsed once when the object is built, or the live shift, taken from
 * a CashManagementReport and a DayEndAdapter. The constructor used decides the mode. Each getter
 * checks pastShiftReportsDTO first and reads the JSON key for that value. Otherwise it falls back
 * to the live report. Most scalar getters throw a RuntimeException when neither source is set. The
 * map getters turn JSON arrays of one-key objects, or live maps whose keys may carry a "#-#-#-#"
 * suffix, into plain label-to-amount maps.
 */
package com.norvenex.models;

import com.norvenex.DTOs.ShiftReportsDTO;
import com.norvenex.adapter.DayEndAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are read-only after construction. No setters exist, so the mode chosen by the
 * constructor holds for the object's life.
 */
public class ShiftReportDataMapper {

    /**
     * Set only by the first constructor. Every getter uses it as the switch: when it is non-null,
     * values come from jsonObject.
     */
    private ShiftReportsDTO pastShiftReportsDTO;
    /**
     * The parsed form of the DTO's report JSON. It is null in live mode and is only read after
     * pastShiftReportsDTO has been checked to be non-null.
     */
    private JSONObject jsonObject;

    /**
     * Set only by the second constructor. It is the live source used when no past report is
     * present. If it is null as well, most getters throw.
     */
    private CashManagementReport cashManagementReport;
    /**
     * Live shift details such as number, opening user, open time and open flag. It may be null, in
     * which case the shift-detail getters return empty strings and isCurrentShift is false.
     */
    private DayEndAdapter dayEndAdapter;

    /**
     * Passing a null DTO fails at the getReportJson call with a NullPointerException, so this
     * constructor needs a real past report.
     */
    public ShiftReportDataMapper(ShiftReportsDTO pastShiftReportsDTO) {
        this.pastShiftReportsDTO = pastShiftReportsDTO;
        try {
            // Parses eagerly so that malformed JSON fails here, wrapped in a RuntimeException,
            // rather than in each getter. A missing key still only shows up later, as a
            // JSONException from the getter that reads it.
            this.jsonObject = new JSONObject(pastShiftReportsDTO.getReportJson());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Live-shift mode. Either argument may be null. A null report makes most value getters throw,
     * and a null adapter makes the shift-detail getters return "".
     */
    public ShiftReportDataMapper(CashManagementReport cashManagementReport,
                                 DayEndAdapter dayEndAdapter) {
        this.cashManagementReport = cashManagementReport;
        this.dayEndAdapter = dayEndAdapter;
    }

    /**
     * The pattern used by all scalar getters: the past report wins when both sources are set. In
     * JSON mode a missing or non-numeric "Starting Cash" key throws JSONException. With no source
     * at all, an unchecked RuntimeException is thrown.
     */
    public double getStartingCash() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Starting Cash");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getStartingCash();
        } else {
            throw new RuntimeException();
        }
    }

    public double getCashPayment() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Cash Payment");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getCashSale();
        } else {
            throw new RuntimeException();
        }
    }

    public double getVoucherSaleCashPayment() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Voucher Sale Cash Payment");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getVoucherSaleCashSale();
        } else {
            throw new RuntimeException();
        }
    }

    public double getAdvancePayment() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Advance Payment");
        } else if (cashManagementReport != null) {
            // Unlike most live values, this one is read through the report's wrapper object, as
            // are expected cash and net sale below.
            return cashManagementReport.getCashManagementReportWrapper().getCashAdvancePayment();
        } else {
            throw new RuntimeException();
        }
    }

    public double getCashCreditSettlement() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Cash credit settlement");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getCashCreditSettlement();
        } else {
            throw new RuntimeException();
        }
    }

    public double getCreditTopUp() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Credit topup");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getCreditTopUp();
        } else {
            throw new RuntimeException();
        }
    }

    public double getCashRefund() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Cash Refund");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getCashRefund();
        } else {
            throw new RuntimeException();
        }
    }

    public double getPaidIn() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Paid In");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getPaidIn();
        } else {
            throw new RuntimeException();
        }
    }

    public double getPaidOut() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Paid Out");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getPaidOut();
        } else {
            throw new RuntimeException();
        }
    }

    public double getExpectedCashAmountInDrawer() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Expected Cash Amount In Drawer");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
        } else {
            throw new RuntimeException();
        }
    }

    public double getGrossSale() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Gross Sale");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getGrossSale();
        } else {
            throw new RuntimeException();
        }
    }

    public double getRefund() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Refund");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getRefund();
        } else {
            throw new RuntimeException();
        }
    }

    public double getDiscount() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Discount");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getTotalDiscount();
        } else {
            throw new RuntimeException();
        }
    }

    public double getCreditNote() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Credit Note");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getTotalCreditNote();
        } else {
            throw new RuntimeException();
        }
    }

    public double getNetSales() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Net Sales");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getCashManagementReportWrapper().getNetSale();
        } else {
            throw new RuntimeException();
        }
    }

    public double getTotalCashDiscount() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Total cash discount");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getCashDiscountTotal();
        } else {
            throw new RuntimeException();
        }
    }

    public double getTotalTendered() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Total Tendered");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getTotalTendered();
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * The "Taxes" label maps to the tax-exclusive total in live mode, while getIncludeTaxes maps
     * to the tax-inclusive total.
     */
    public double getTaxes() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Taxes");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getTaxExclude();
        } else {
            throw new RuntimeException();
        }
    }

    public double getIncludeTaxes() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Include taxes");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getTaxInclude();
        } else {
            throw new RuntimeException();
        }
    }

    public double getFixedCharges() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Fixed charges");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getFixCharges();
        } else {
            throw new RuntimeException();
        }
    }

    public String getShiftNumber() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getString("shift_number");
        } else if (cashManagementReport != null) {
            // The numeric shift number is turned into text so that both modes return a String. For
            // example, shift 7 becomes "7", and a missing adapter gives "".
            return dayEndAdapter != null ? String.valueOf(dayEndAdapter.getShiftNumber()) : "";
        } else {
            throw new RuntimeException();
        }
    }

    public String getShiftOpenUser() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getString("shift_open_user");
        } else if (cashManagementReport != null) {
            return dayEndAdapter != null ? dayEndAdapter.getRun_by() : "";
        } else {
            throw new RuntimeException();
        }
    }

    public String getShiftOpenTime() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getString("shift_open_time");
        } else if (cashManagementReport != null) {
            return dayEndAdapter != null ? dayEndAdapter.shiftOpenTime : "";
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Unlike the getters above, this one never throws for a missing source. Live mode, or no
     * source at all, gives "", as getShiftCloseTime does too.
     */
    public String getShiftCloseUser() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getString("shift_close_user");
        } else{
            return "";
        }
    }

    public String getShiftCloseTime() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getString("shift_close_time");
        } else {
            return "";
        }
    }

    /**
     * Builds a LinkedHashMap so the order survives: JSON array order in past mode, or the live
     * map's iteration order. The declared HashMap type still allows this because LinkedHashMap
     * extends it.
     */
    public HashMap<String, Double> getPaymentTypeWiseSalesHashMap() throws JSONException {
        LinkedHashMap<String, Double> paymentTypeWiseSales = new LinkedHashMap<>();
        if (pastShiftReportsDTO != null) {
            JSONArray paymentTypeWiseSalesJsonArray = jsonObject
                    .getJSONArray("paymentwise_sales");
            for (int i = 0; i < paymentTypeWiseSalesJsonArray.length(); i++) {
                // This local name hides the field jsonObject inside the loop, so here it means the
                // current array element, not the whole report.
                JSONObject jsonObject = paymentTypeWiseSalesJsonArray.getJSONObject(i);
                // Each element is expected to hold one key, such as {"Cash": 1200.0}, which gives
                // the entry "Cash" to 1200.0. With more keys, only the first one the iterator
                // returns is used. An empty object makes next() throw NoSuchElementException.
                String key = String.valueOf(jsonObject.keys().next());
                paymentTypeWiseSales.put(key, jsonObject.getDouble(key));
            }
        } else {
            if (cashManagementReport != null) {
                for (Map.Entry<String, Double> entry: cashManagementReport
                        .getPaymentTypeWiseSales().entrySet()) {
                    // Keeps only the text before the separator, so "Card#-#-#-#3" becomes "Card".
                    // Two live keys with the same prefix collapse into one entry, and the later
                    // one's value replaces the earlier one.
                    String[] splitKeys = entry.getKey().split("#-#-#-#");
                    // Covers a key that is the separator itself: "#-#-#-#".split gives an empty
                    // array once trailing empty strings are dropped, so the key becomes "" instead
                    // of indexing past the end.
                    String key = splitKeys.length > 0 ? splitKeys[0] : "";
                    double value = entry.getValue();
                    paymentTypeWiseSales.put(key, value);
                }
            }
        }
        // Removing and re-inserting moves "PickMe" to the end of the insertion order. For example,
        // PickMe, Cash, Card becomes Cash, Card, PickMe. When the key is absent, the map is
        // unchanged.
        Double pickMeValue = paymentTypeWiseSales.remove("PickMe");
        if (pickMeValue != null) {
            paymentTypeWiseSales.put("PickMe", pickMeValue);
        }
        return paymentTypeWiseSales;
    }

    /**
     * Uses the same parsing and key trimming as the sales map but a plain HashMap, so no order is
     * kept and no entry is moved.
     */
    public HashMap<String, Double> getPaymentTypeCashDiscountHashMap() throws JSONException {
        HashMap<String, Double> paymentTypeCashDiscount = new HashMap<>();
        if (pastShiftReportsDTO != null) {
            JSONArray paymentTypeCashDiscountJsonArray = jsonObject
                    .getJSONArray("paymentwise_cash_discount");
            for (int i = 0; i < paymentTypeCashDiscountJsonArray.length(); i++) {
                JSONObject jsonObject = paymentTypeCashDiscountJsonArray.getJSONObject(i);
                String key = String.valueOf(jsonObject.keys().next());
                paymentTypeCashDiscount.put(key, jsonObject.getDouble(key));
            }
        } else {
            if (cashManagementReport != null) {
                for (Map.Entry<String, Double> entry: cashManagementReport
                        .getPaymentTypeCashDiscount().entrySet()) {
                    String[] splitKeys = entry.getKey().split("#-#-#-#");
                    String key = splitKeys.length > 0 ? splitKeys[0] : "";
                    double value = entry.getValue();
                    paymentTypeCashDiscount.put(key, value);
                }
            }
        }
        return paymentTypeCashDiscount;
    }

    public HashMap<String, Double> getPaymentTypeWiseVoucherSalesHashMap() throws JSONException {
        HashMap<String, Double> paymentTypeWiseVoucherSales = new HashMap<>();
        if (pastShiftReportsDTO != null) {
            JSONArray paymentTypeWiseVoucherSalesJsonArray = jsonObject
                    .getJSONArray("paymentwise_voucher_sales");
            for (int i = 0; i < paymentTypeWiseVoucherSalesJsonArray.length(); i++) {
                JSONObject jsonObject = paymentTypeWiseVoucherSalesJsonArray.getJSONObject(i);
                String key = String.valueOf(jsonObject.keys().next());
                paymentTypeWiseVoucherSales.put(key, jsonObject.getDouble(key));
            }
        } else {
            if (cashManagementReport != null) {
                for (Map.Entry<String, Double> entry: cashManagementReport
                        .getPaymentTypeWiseVoucherSales().entrySet()) {
                    String[] splitKeys = entry.getKey().split("#-#-#-#");
                    String key = splitKeys.length > 0 ? splitKeys[0] : "";
                    double value = entry.getValue();
                    paymentTypeWiseVoucherSales.put(key, value);
                }
            }
        }
        return paymentTypeWiseVoucherSales;
    }

    public double getVoucherSaleTotal() throws JSONException {
        if (pastShiftReportsDTO != null) {
            return jsonObject.getDouble("Voucher Sale Total");
        } else if (cashManagementReport != null) {
            return cashManagementReport.getVoucherSaleTotal();
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * In live mode the report's map is returned as it is given, with no suffix trimming, unlike
     * the sales, discount, voucher and charges maps. The refund and credit-settlement getters
     * below behave the same way.
     */
    public HashMap<String, Double> getPaymentTypeWiseAdvance() throws JSONException {
        HashMap<String, Double> paymentTypeWiseAdvance = new HashMap<>();
        if (pastShiftReportsDTO != null) {
            JSONArray paymentTypeWiseAdvanceJsonArray = jsonObject
                    .getJSONArray("paymentwise_advance");
            for (int i = 0; i < paymentTypeWiseAdvanceJsonArray.length(); i++) {
                JSONObject jsonObject = paymentTypeWiseAdvanceJsonArray.getJSONObject(i);
                String key = String.valueOf(jsonObject.keys().next());
                paymentTypeWiseAdvance.put(key, jsonObject.getDouble(key));
            }
        } else {
            if (cashManagementReport != null) {
                paymentTypeWiseAdvance = cashManagementReport.getPaymentTypeWiseAdvance();
            }
        }
        return paymentTypeWiseAdvance;
    }

    public HashMap<String, Double> getPaymentTypeWiseRefund() throws JSONException {
        HashMap<String, Double> paymentTypeWiseRefund = new HashMap<>();
        if (pastShiftReportsDTO != null) {
            JSONArray paymentTypeWiseRefundJsonArray = jsonObject
                    .getJSONArray("payment_type_wise_refund");
            for (int i = 0; i < paymentTypeWiseRefundJsonArray.length(); i++) {
                JSONObject jsonObject = paymentTypeWiseRefundJsonArray.getJSONObject(i);
                String key = String.valueOf(jsonObject.keys().next());
                paymentTypeWiseRefund.put(key, jsonObject.getDouble(key));
            }
        } else {
            if (cashManagementReport != null) {
                paymentTypeWiseRefund = cashManagementReport.getPaymentTypeWiseRefunds();
            }
        }
        return paymentTypeWiseRefund;
    }

    public HashMap<String, Double> getPaymentTypeWiseCreditSettlement() throws JSONException {
        HashMap<String, Double> paymentTypeWiseCreditSettlement = new HashMap<>();
        if (pastShiftReportsDTO != null) {
            JSONArray paymentTypeWiseCreditSettlementJsonArray = jsonObject
                    .getJSONArray("payment_wise_credit_settlement");
            for (int i = 0; i < paymentTypeWiseCreditSettlementJsonArray.length(); i++) {
                JSONObject jsonObject = paymentTypeWiseCreditSettlementJsonArray.getJSONObject(i);
                String key = String.valueOf(jsonObject.keys().next());
                paymentTypeWiseCreditSettlement.put(key, jsonObject.getDouble(key));
            }
        } else {
            if (cashManagementReport != null) {
                paymentTypeWiseCreditSettlement = cashManagementReport.getPaymentTypeWiseSettlement();
            }
        }
        return paymentTypeWiseCreditSettlement;
    }

    /**
     * Reads "charges_wise_sale" in past mode. In live mode it trims the keys of the charges map in
     * the same way as the payment-type maps.
     */
    public HashMap<String, Double> getChargesList() throws JSONException {
        HashMap<String, Double> chargesList = new HashMap<>();
        if (pastShiftReportsDTO != null) {
            JSONArray chargesJsonArray = jsonObject
                    .getJSONArray("charges_wise_sale");
            for (int i = 0; i < chargesJsonArray.length(); i++) {
                JSONObject jsonObject = chargesJsonArray.getJSONObject(i);
                String key = String.valueOf(jsonObject.keys().next());
                chargesList.put(key, jsonObject.getDouble(key));
            }
        } else {
            if (cashManagementReport != null) {
                for (Map.Entry<String, Double> entry: cashManagementReport.getChargesMap().entrySet()) {
                    String[] splitKeys = entry.getKey().split("#-#-#-#");
                    String key = splitKeys.length > 0 ? splitKeys[0] : "";
                    double value = entry.getValue();
                    chargesList.put(key, value);
                }
            }
        }
        return chargesList;
    }

    /**
     * True only for an object built by the live constructor with a non-null adapter, so a past
     * report always gives false.
     */
    public boolean isCurrentShift() {
        return dayEndAdapter != null;
    }

    /**
     * Needs both an adapter and an isShiftOpen value of exactly 1. Any other value, such as 0 or
     * 2, counts as closed.
     */
    public boolean isShiftOpen() {
        return dayEndAdapter != null && dayEndAdapter.isShiftOpen == 1;
    }

}

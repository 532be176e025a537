/*
 * Shows stored shift-end reports in a full-screen dialog that has two modes: a list of shifts and
 * a detail view of one shift. Tapping a list item stores that report in shiftReportsDTO and
 * switches to the detail view. The back icon returns from the detail view to the list, or closes
 * the dialog from the list. The print icon, shown only in the detail view, parses the stored
 * report's JSON into a CashManagementReport and prints it. findViews must run before init, because
 * init and the mode switches use the fields it sets.
 */
package com.norvenex.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.DTOs.ShiftReportsDTO;
import com.norvenex.adapter.PastShiftReportsRecyclerViewAdapter;
import com.norvenex.customViews.DraneTiaShiftReportDetailView;
import com.norvenex.models.CashManagementReport;
import com.norvenex.printers.print_string_utils.CashManagementReportPrint;
import com.norvenex.util.DataBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

public class PastShiftEndReportsDialog extends BaseDialog implements View.OnClickListener {

    private final Context context;
    /**
     * Supplies the saved report list and is also handed to the printer.
     */
    private final DataBase dataBase;

    private RecyclerView pastShiftReportsRecyclerView;
    private DraneTiaShiftReportDetailView shiftDataScrollView;
    private ImageView btnBackImageView,printImageView;
    private TextView titleTextView,NoShiftsTextView;
    /**
     * Set only by a list-item click and read when printing. The print icon is visible only after
     * such a click, so it is set whenever printing is possible.
     */
    private ShiftReportsDTO shiftReportsDTO;


    public PastShiftEndReportsDialog(@NonNull Context context, DataBase dataBase) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.dataBase = dataBase;
    }

    private static final String TAG = "PastShiftEndReportsD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.past_shift_end_reports_dialog_layout);
        // Replaces the window background with the color resource tra_black.
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        setCancelable(false);
        findViews();
        init();
    }

    private void init(){
        showShiftListLayout();
        // The list is read once when the dialog is created, so reports saved later appear only the
        // next time the dialog is opened.
        ArrayList<ShiftReportsDTO> shiftReportsDTOList = dataBase.getShiftReportsListAll();
        // The empty-list text is hidden as soon as one report exists; otherwise its visibility is
        // left as the layout sets it.
        if (!shiftReportsDTOList.isEmpty()) NoShiftsTextView.setVisibility(View.GONE);
        PastShiftReportsRecyclerViewAdapter pastShiftReportsRecyclerViewAdapter = new PastShiftReportsRecyclerViewAdapter(shiftReportsDTOList) {
            @Override
            public void onShiftEndItemClick(ShiftReportsDTO shiftReportsDTO) {

                PastShiftEndReportsDialog.this.shiftReportsDTO = shiftReportsDTO;

                showShiftDetailLayout();
                setDataForShiftDetailView(PastShiftEndReportsDialog.this.shiftReportsDTO);
            }
        };
        pastShiftReportsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        pastShiftReportsRecyclerView.setAdapter(pastShiftReportsRecyclerViewAdapter);

        btnBackImageView.setOnClickListener(this);
        printImageView.setOnClickListener(this);
    }

    private void setDataForShiftDetailView(ShiftReportsDTO shiftReportsDTO){

        shiftDataScrollView.setData(
                shiftReportsDTO,
                getValidator().getUserEnable("3014") == 2
        );
    }

    /**
     * Fills report from the shift's saved JSON. Parsing happens in three stages: required numbers,
     * optional shift details, then required payment arrays.
     */
    private void setDataForShiftDetailPrint(ShiftReportsDTO shiftReportsDTO,CashManagementReport report){
        try {
            // A report string that is not a valid JSON object throws here, and the exception is
            // caught by the outer catch.
            JSONObject jsonObject = new JSONObject(shiftReportsDTO.getReportJson());

            // Each getDouble throws JSONException when its key is missing or not numeric, which
            // ends the whole method.
            double startingCash = jsonObject.getDouble("Starting Cash");
            double cashSale = jsonObject.getDouble("Cash Payment");
            double cashAdvancePayment = jsonObject.getDouble("Advance Payment");
            double cashCreditSettlement = jsonObject.getDouble("Cash credit settlement");
            double creditTopUp = jsonObject.getDouble("Credit topup");
            double cashRefund = jsonObject.getDouble("Cash Refund");
            double paidIn = jsonObject.getDouble("Paid In");
            double paidOut = jsonObject.getDouble("Paid Out");
            // The value is discarded, but a missing key still throws here and ends the method.
            jsonObject.getDouble("Expected Cash Amount In Drawer");
            double grossSale = jsonObject.getDouble("Gross Sale");
            double refund = jsonObject.getDouble("Refund");
            double totalDiscount = jsonObject.getDouble("Discount");
            double totalCreditNote = jsonObject.getDouble("Credit Note");
            double netSale = jsonObject.getDouble("Net Sales");
            double totalTendered = jsonObject.getDouble("Total Tendered");
            double actualCashAmount = jsonObject.getDouble("Actual cash amount");
            double difference = jsonObject.getDouble("Difference");
            double taxes = jsonObject.getDouble("Taxes");
            double includeTaxes = jsonObject.getDouble("Include taxes");
            double fixedCharges = jsonObject.getDouble("Fixed charges");

            // Optional shift details: reading stops at the first missing key
            String shiftOpenUser = "";
            String shiftCloseUser = "";
            String startTime = "";
            String endTime = "";
            String shiftNumber = "";
            String shopName = "";
            // The voucher totals stay 0 and the strings stay empty when their keys come after the
            // first missing optional key.
            double voucherSaleCashPayment = 0;
            double voucherSaleTotal = 0;
            try {
                shiftOpenUser = jsonObject.getString("shift_open_user");
                shiftCloseUser = jsonObject.getString("shift_close_user");
                startTime = jsonObject.getString("shift_open_time");
                endTime = jsonObject.getString("shift_close_time");
                shiftNumber = jsonObject.getString("shift_number");
                shopName = jsonObject.getString("shop_name");
                voucherSaleCashPayment = jsonObject.getDouble("Voucher Sale Cash Payment");
                voucherSaleTotal = jsonObject.getDouble("Voucher Sale Total");
            }catch (JSONException e){
                Log.e(TAG, " data binding error : "+e.toString());
            }

            // Unlike the shift details, these arrays are required, and a missing one ends the
            // method.
            JSONArray paymentWiseSales = jsonObject.getJSONArray("paymentwise_sales");
            JSONArray paymentWiseCashDiscount = jsonObject.getJSONArray("paymentwise_cash_discount");
            JSONArray paymentWiseVoucherSales = jsonObject.getJSONArray("paymentwise_voucher_sales");
            JSONArray paymentWiseAdvance = jsonObject.getJSONArray("paymentwise_advance");
            JSONArray paymentWiseRefund = jsonObject.getJSONArray("payment_type_wise_refund");
            JSONArray paymentWiseSettlement = jsonObject.getJSONArray("payment_wise_credit_settlement");
            JSONArray chargesWiseSales = jsonObject.getJSONArray("charges_wise_sale");

            // All setters run only after every required read has succeeded, so the report is
            // either filled from the required data or left untouched.
            report.setStartingCash(startingCash);
            report.setCashAdvancePayment(cashAdvancePayment);
            report.setCashSale(cashSale);
            report.setVoucherSaleCashSale(voucherSaleCashPayment);
            report.setCashCreditSettlement(cashCreditSettlement);
            report.setCreditTopUp(creditTopUp);
            report.setCashRefund(cashRefund);
            report.setRefund(refund);
            report.setPaidIn(paidIn);
            report.setPaidOut(paidOut);
            report.setGrossSale(grossSale);
            report.setTotalDiscount(totalDiscount);
            report.setTotalCreditNote(totalCreditNote);
            report.setNetSale(netSale);
            report.setVoucherSaleTotal(voucherSaleTotal);
            report.setTotalTendered(totalTendered);
            report.setActualCashAmount(actualCashAmount);
            report.setDifferance(difference);
            report.setTaxExclude(taxes);
            report.setTaxInclude(includeTaxes);
            report.setFixCharges(fixedCharges);
            report.setPaymentTypeWiseSales(getHashMapFromJson(paymentWiseSales));
            report.setPaymentTypeCashDiscount(getHashMapFromJson(paymentWiseCashDiscount));
            report.setPaymentTypeWiseVoucherSales(getHashMapFromJson(paymentWiseVoucherSales));
            report.setPaymentTypeWiseAdvance(getHashMapFromJson(paymentWiseAdvance));
            report.setPaymentTypeWiseRefunds(getHashMapFromJson(paymentWiseRefund));
            report.setPaymentTypeWiseSettlement(getHashMapFromJson(paymentWiseSettlement));
            report.setChargesMap(getHashMapFromJson(chargesWiseSales));
            report.setShiftEnd(true);
            // The start and end times are passed twice: once as part of the shift details, and
            // again as the session start and shift end times.
            report.setShiftDetails(shiftNumber,shiftOpenUser,shiftCloseUser,startTime,endTime);
            report.setSessionStartTime(startTime);
            report.setShiftEndTime(endTime);
            report.setShopName(shopName);
        } catch (JSONException e) {
            Log.e(TAG, " data binding error : "+e.toString());
        }
    }

    /**
     * Each array element is an object whose first key becomes a map key, with that key's number as
     * the value. [{"Cash":120.5},{"Card":80}] gives {Cash=120.5, Card=80.0} in array order. An
     * empty array gives an empty map.
     */
    private LinkedHashMap<String, Double> getHashMapFromJson(JSONArray jsonArray) throws JSONException {

        LinkedHashMap<String, Double> hashMap = new LinkedHashMap<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // Only the first key from the object's iterator is used; any further keys in the same
            // element are ignored.
            String key = String.valueOf(jsonObject.keys().next());
            Double value = jsonObject.getDouble(key);
            // A key that repeats in a later element replaces the value but keeps the key's first
            // position in the map.
            hashMap.put(key,value);
        }

        return hashMap;
    }

    /**
     * In the detail mode the back icon shows an arrow, because a tap returns to the list instead
     * of closing the dialog.
     */
    private void showShiftDetailLayout(){
        titleTextView.setText(R.string.past_shift_end_report_dialog_shift);
        shiftDataScrollView.setVisibility(View.VISIBLE);
        pastShiftReportsRecyclerView.setVisibility(View.GONE);
        printImageView.setVisibility(View.VISIBLE);
        btnBackImageView.setImageDrawable(context.getDrawable(R.drawable.ic_back_3791));
    }

    /**
     * In the list mode the print icon is hidden and the back icon shows a close symbol, because a
     * tap closes the dialog.
     */
    private void showShiftListLayout(){
        titleTextView.setText(R.string.past_shift_end_report_dialog_shifts);
        shiftDataScrollView.setVisibility(View.GONE);
        pastShiftReportsRecyclerView.setVisibility(View.VISIBLE);
        printImageView.setVisibility(View.GONE);
        btnBackImageView.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_close_24));
    }

    @Override
    public void onClick(View v) {
        if (v==btnBackImageView){
            // The visibility of the detail view decides the current mode: from the detail view go
            // back to the list, from the list close the dialog.
            if (shiftDataScrollView.getVisibility()==View.VISIBLE){
                showShiftListLayout();
            }else {
                dismiss();
            }
        }else if (v==printImageView){
            // A new report object is built for each print, so nothing carries over from an earlier
            // print.
            CashManagementReport report = new CashManagementReport();
            setDataForShiftDetailPrint(shiftReportsDTO,report);
            CashManagementReportPrint reportPrint = new CashManagementReportPrint(report,context,dataBase,1);
            reportPrint.print();
        }
    }

    private void findViews() {
        btnBackImageView = findViewById(R.id.btn_back);
        printImageView = findViewById(R.id.print);
        titleTextView = findViewById(R.id.textTitle);
        NoShiftsTextView = findViewById(R.id.no_shifts_found);
        pastShiftReportsRecyclerView = findViewById(R.id.past_shift_end_reports_list_recyclerview);
        shiftDataScrollView = findViewById(R.id.scrollview);
    }
}

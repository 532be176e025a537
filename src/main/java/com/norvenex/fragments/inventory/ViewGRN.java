/*
 * Shows one GRN record passed in the fragment arguments, together with its line items loaded from
 * the database, and prints it as a receipt on demand. onCreateView binds the views, caches printer
 * and format settings from ProfileData, then fills the item list, header fields and cost total.
 * The list step reads the cached decimal setting, so this order matters. The print button builds
 * the whole receipt as one string through ReceiptBuildUtils and passes it, with an optional PAX GL
 * bitmap, to PrintString. The back button and the hardware back key both return to the fragment
 * named "ViewAllGRN".
 */
package com.norvenex.fragments.inventory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GRNSaveListAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.models.GRN;
import com.norvenex.models.GRNItem;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.util.Constant;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dranetia.NCPOS.R;

public class ViewGRN extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private TextView txt_supplier_name, txt_date, txt_created_by, txt_payment_type, txt_total_cost, title;
    private RecyclerView rv_grn_save_item;
    private ImageView back, print;
    private GRN grn;
    private String TAG = "ViewGRN", device_type;
    /**
     * Starts empty and is replaced by the database query in setGrnListData. The receipt loop
     * iterates this same list, so printed items match the ones on screen.
     */
    private List<GRNItem> grnItemList = new ArrayList<>();
    private Context context;
    /**
     * Decimal count used for costs, both in the list adapter and on the receipt.
     */
    private int decimalPlace;
    private ExternalPrinterAdapter ext_printer;
    /**
     * Stays null until getPrintString finds a PAX GL receipt printer. It is kept across clicks,
     * and onClick reads its bitmap only after the receipt has been built.
     */
    private PaxGLHelper paxGLHelper;

    /**
     * Gives grn a non-null default, so a fragment created without an arguments bundle still has a
     * record to read.
     */
    public ViewGRN() {
        grn = new GRN();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_grn, container, false);
        Log.i("_currentFrag_", TAG);
        Bundle bundle = getArguments();
        // A bundle replaces the default with the "grn" parcelable. A missing key yields null,
        // which setGrnListData then dereferences, so callers must put a GRN under that key.
        if (bundle != null) {
            grn = bundle.getParcelable("grn");
        }
        findViews();
        // Must run before setGrnListData, which formats amounts with the cached decimal count.
        initials();
        setGrnListData();

        // The root view has to be focusable and focused, or the key listener below never receives
        // the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacting only to ACTION_DOWN runs back() once per press; returning true consumes
                // the event so the default back handling does not also run.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    back();
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    private void initials() {
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        device_type = ProfileData.getInstance().getDeviceType();
    }

    private void setGrnListData() {
        // Items are looked up by grn.grnId; a record without items leaves the list empty and the
        // total at zero.
        grnItemList = dataBase.getGRNItemsByGRNID(grn.grnId);

        GRNSaveListAdapter adapter = new GRNSaveListAdapter(grnItemList, context, decimalPlace) {
            @Override
            public void clickItem(int pos, View view) {

            }

            @Override
            public void deleteItems(List<Long> selectedItemCount) {

            }

            @Override
            public void longClickItem(List<Long> selectedItemCount) {

            }
        };
        rv_grn_save_item.setAdapter(adapter);
        rv_grn_save_item.setLayoutManager(new LinearLayoutManager(context));

        txt_supplier_name.setText(" : " + grn.supplierName);
        txt_date.setText(" : " + Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), grn.grnDate));
        txt_payment_type.setText(" : " + grn.paymentMethodName);
        txt_created_by.setText(" : " + grn.createUser);

        // The total is the sum of each line's totalUnitCost. For example, lines of 2.50 and 10.00
        // give 12.50, shown with decimalPlace digits.
        double grossAmount = 0.00;
        for (GRNItem item : grnItemList) {
            grossAmount += item.totalUnitCost;
        }
        // This text is reused as the receipt's total line, so the receipt shows exactly the
        // on-screen figure.
        txt_total_cost.setText(Utility.getDecimalPlaceString(decimalPlace, grossAmount));

        title.setText(context.getString(R.string.view_grn_view_grn) + " (" + grn.grnNumber + ")");
    }

    public void back() {
        getNavigator().backToFragment("ViewAllGRN");
    }

    @Override
    public void onClick(View view) {
        if (back == view) {
            back();
        } else if (print == view) {
            // Printing is refused only when the device type is "NA" and no external printer is
            // configured; any other combination goes on to build the receipt.
            if (device_type.equals("NA") && ext_printer == null) {
                Toast.makeText(context, getString(R.string.view_grn_toast_printer_connection), Toast.LENGTH_LONG).show();
            } else {
                ArrayList<String> data = getPrintString();
                // getPrintString runs first because it may create paxGLHelper; only after that can
                // its bitmap be read, and null is passed when no helper exists.
                sendToThePrinter(data, paxGLHelper == null ? null : paxGLHelper.getBitmap());
            }
        }
    }

    private void sendToThePrinter(ArrayList<String> str_list, Bitmap receiptBitMap) {
        PrintString printString = new PrintString(context, str_list, ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {

            }
        };
        printString.setReceiptBitMap(receiptBitMap);
        printString.configPrinter();
    }

    /**
     * Builds the receipt line by line into one StringBuffer and returns it as a single-element
     * list: a title, header fields, a four-column item table, the total, three signature lines and
     * the print time. It reads txt_total_cost, so the view must already be filled.
     */
    public ArrayList<String> getPrintString() {

        ArrayList<String> printData = new ArrayList<>();
        // When a PAX GL printer is available, every call makes a new helper and clears it before
        // the receipt is built.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()){
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }

        // Receives paxGLHelper as it stands, which is null when no PAX GL printer has ever been
        // found.
        ReceiptBuildUtils rbu = new ReceiptBuildUtils(context, paxGLHelper, ext_printer, null, Constant.RECEIPT_HARD_COPY);
        StringBuffer str = new StringBuffer();

        str.append(rbu.print("\n", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(context.getString(R.string.view_grn_print_grn), ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(getString(R.string.view_grn_grn_number), 1, grn.grnNumber, 1));
        str.append(rbu.print(getString(R.string.view_grn_grn_date), 1, Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), grn.grnDate), 1));
        str.append(rbu.print(getString(R.string.view_grn_location), 1, grn.locationName, 1));
        str.append(rbu.print(getString(R.string.view_grn_supplier), 1, grn.supplierName, 1));
        str.append(rbu.print(getString(R.string.view_grn_created_by), 1, grn.createUser, 1));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.divider());
        // Column headings are aligned left, center, right and right, matching the item rows below.
        str.append(rbu.print(getString(R.string.view_grn_in_item),1, ReceiptBuildUtils.Align.LEFT, getString(R.string.view_grn_in_qty), 1, ReceiptBuildUtils.Align.CENTER, getString(R.string.view_grn_cost), 1, ReceiptBuildUtils.Align.RIGHT,getString(R.string.view_grn_amount),1, ReceiptBuildUtils.Align.RIGHT,ReceiptBuildUtils.TextSize.SIZE_1));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));

        // Each item takes two lines: its name, then a row with a blank first column holding
        // quantity, unit cost and line total.
        for (GRNItem item : grnItemList) {
            str.append(rbu.print(item.productName));
            str.append(rbu.print(" ",1,ReceiptBuildUtils.Align.LEFT, String.valueOf(item.quantity), 1, ReceiptBuildUtils.Align.CENTER, Utility.getDecimalPlaceString(decimalPlace, item.unitCost)+"", 1, ReceiptBuildUtils.Align.RIGHT, Utility.getDecimalPlaceString(decimalPlace, item.totalUnitCost), 1, ReceiptBuildUtils.Align.RIGHT, ReceiptBuildUtils.TextSize.SIZE_1));
        }
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(getString(R.string.view_grn_grn_total_amount), 1, txt_total_cost.getText().toString(), 1));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.divider());
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));

        // signature lines take three fifths of the printer width
        int totalChars = PrinterCommonMethods.getCharsPerLine(ext_printer) * 3 / 5;
        // With 48 characters per line this gives 48 * 3 / 5 = 144 / 5 = 28 dots, using integer
        // division.
        String dotLine = ".".repeat(totalChars);
        str.append(rbu.print(getString(R.string.view_grn_prepared_by) + dotLine + "\n", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(getString(R.string.view_grn_approved_by) + dotLine + "\n", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(getString(R.string.view_grn_reveived_by) + dotLine + "\n", ReceiptBuildUtils.Align.CENTER));
        // Date.toString() produces the "EEE MMM dd HH:mm:ss zzz yyyy" pattern, which is converted
        // here to the profile's date-time format.
        str.append(rbu.print(getString(R.string.view_grn_print_date), 1, Utility.formatDate("EEE MMM dd HH:mm:ss zzz yyyy", ProfileData.getInstance().getDateTimeFormat(), new Date().toString()), 1));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));

        printData.add(str.toString());
        return printData;
    }

    /**
     * Also registers this fragment as the click listener for the back and print images, which
     * onClick tells apart by reference.
     */
    private void findViews() {
        back = rootView.findViewById(R.id.back_btn_iv);
        back.setOnClickListener(this);
        txt_supplier_name = rootView.findViewById(R.id.txt_supplier_name);
        txt_date = rootView.findViewById(R.id.txt_date);
        txt_created_by = rootView.findViewById(R.id.txt_created_by);
        txt_payment_type = rootView.findViewById(R.id.txt_payment_type);
        rv_grn_save_item = rootView.findViewById(R.id.rv_grn_save_item);
        txt_total_cost = rootView.findViewById(R.id.txt_total_cost);
        title = rootView.findViewById(com.hbb20.R.id.title);
        print = rootView.findViewById(R.id.print);
        print.setOnClickListener(this);
    }
}

/*
 * Shows one stock adjustment passed in the fragment arguments, with its items loaded from the
 * database, and prints it as a receipt on demand. onCreateView binds the views, caches printer and
 * format settings, fills the item list and adjusted-quantity total, then the header texts. The
 * print button builds the receipt as one string through ReceiptBuildUtils and sends it, with an
 * optional PAX GL bitmap, to PrintString. The back button and the hardware back key both navigate
 * to the fragment named "ViewAllStockAdjustment".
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
import com.norvenex.adapter.SAItemListAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.models.StockAdjustment;
import com.norvenex.models.StockAdjustmentItem;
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

public class ViewStockAdjustment extends BaseFragment implements View.OnClickListener{

    private View rootView;
    private StockAdjustment sa;
    private RecyclerView rv_sa_item;
    private ImageView back, print;
    private TextView title, txt_type, txt_date, txt_created_by, txt_adjust_qty, txt_reason;
    /**
     * Filled by setStockAdjustmentList; the receipt loop iterates the same list.
     */
    private List<StockAdjustmentItem> stockAdjustmentItemList = new ArrayList<>();
    private Context context;
    private ExternalPrinterAdapter ext_printer;
    private String device_type;
    private int decimalPlace;
    /**
     * Null until getPrintString detects a PAX GL receipt printer. onClick reads its bitmap after
     * the receipt has been built.
     */
    private PaxGLHelper paxGLHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.view_sa, container, false);

        Bundle bundle = getArguments();
        // The "sa" parcelable must be present, because setStockAdjustmentList and setTextData
        // dereference it without a null check.
        if (bundle != null) {
            this.sa = bundle.getParcelable("sa");
        }

        Log.i("_currentFrag_", "ViewStockAdjustment");

        findViews();
        initials();
        setStockAdjustmentList();
        setTextData();

        // Focus is required so the key listener receives the hardware back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handling only ACTION_DOWN runs back() once per press, and returning true stops
                // the default back behaviour.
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
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        activity = (Activity) context;
    }

    /**
     * Caches the printer and device settings that onClick checks and that getPrintString passes to
     * ReceiptBuildUtils.
     */
    private void initials() {
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        device_type = ProfileData.getInstance().getDeviceType();
    }

    private void setTextData() {
        txt_type.setText(" : "+ sa.typeName);
        txt_date.setText(" : "+Utility.formatDate("yyyy-MM-dd",ProfileData.getInstance().getDateFormat(), sa.date));
        txt_created_by.setText(" : "+ sa.createUser);
        txt_reason.setText(" : "+ sa.reasonName);
        title.setText(context.getString(R.string.view_sa_view_sa) + " (" + sa.saNumber + ")");
    }

    private void setStockAdjustmentList() {
        // Items are fetched by stockAdjustmentId; none leaves the list empty and the shown total
        // at 0.
        stockAdjustmentItemList = dataBase.getSAItemBySAId(sa.stockAdjustmentId);
        SAItemListAdapter adapter = new SAItemListAdapter(stockAdjustmentItemList) {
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
        rv_sa_item.setAdapter(adapter);
        rv_sa_item.setLayoutManager(new LinearLayoutManager(context));

        // Sums adjustQty over all items. For example, 5 and 2.5 give 7.5, formatted by
        // getDecimalPlaceQty rather than the cost decimal setting.
        double totalQty = 0.00;
        for (StockAdjustmentItem item : stockAdjustmentItemList){
            totalQty += item.adjustQty;
        }
        txt_adjust_qty.setText(Utility.getDecimalPlaceQty(totalQty));
    }

    private void back() {
        getNavigator().backToFragment("ViewAllStockAdjustment");
    }

    @Override
    public void onClick(View view) {
        if (view == back){
            back();
        }else if (view == print){
            // Shows the toast only when the device type is "NA" and no external printer is set;
            // otherwise the receipt is built and sent.
            if (device_type.equals("NA") && ext_printer == null) {
                Toast.makeText(context, getString(R.string.view_sa_toast_printer_connection), Toast.LENGTH_LONG).show();
            } else {
                ArrayList<String> data = getPrintString();
                // The bitmap is read after getPrintString, which is where paxGLHelper may be
                // created.
                sendDataToPrint(data, paxGLHelper == null ? null : paxGLHelper.getBitmap());
            }
        }
    }

    /**
     * Wraps the lines and bitmap in a PrintString using the external printer currently in
     * ProfileData, and configPrinter starts the printing.
     */
    private void sendDataToPrint(ArrayList<String> str_list,Bitmap receiptBitMap) {
        PrintString printString = new PrintString(context, str_list, ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {

            }
        };
        printString.setReceiptBitMap(receiptBitMap);
        printString.configPrinter();
    }


    /**
     * Builds the receipt into one string: a title, header fields, a three-column item table,
     * signature lines and the print time. It returns that string as the only element of the list.
     * Unlike the on-screen view, the receipt has no total quantity line.
     */
    public ArrayList<String> getPrintString() {

        ArrayList<String> printData = new ArrayList<>();
        // Each call on a PAX GL device makes a fresh helper and clears it before any receipt line
        // is added.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()){
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }

        ReceiptBuildUtils rbu = new ReceiptBuildUtils(context, paxGLHelper, ext_printer, null, Constant.RECEIPT_HARD_COPY);
        StringBuffer str = new StringBuffer();

        str.append(rbu.print("\n", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(context.getString(R.string.view_sa_print_stock_ajustment), ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(getString(R.string.view_sa_sa_number),sa.saNumber));
        str.append(rbu.print(getString(R.string.view_sa_sa_date),Utility.formatDate("yyyy-MM-dd",ProfileData.getInstance().getDateFormat(),sa.date)));
        str.append(rbu.print(getString(R.string.view_sa_location),sa.locationName));
        str.append(rbu.print(getString(R.string.view_sa_adjustment_type),sa.typeName));
        str.append(rbu.print(getString(R.string.view_sa_adjustment_reason),sa.reasonName));
        str.append(rbu.print(getString(R.string.view_sa_created_by),sa.createUser));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.divider());
        // The second and third headings each join two strings with a space, giving the column
        // titles for adjusted quantity and resulting stock.
        str.append(rbu.print(getString(R.string.view_sa_in_item),
                getString(R.string.view_sa_adjust) + " " + getString(R.string.view_sa_in_qty),
                getString(R.string.view_sa_after) + " " + getString(R.string.view_sa_stock)));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));

        // Each item prints its name on one line, then a row with a blank first column, the
        // adjusted quantity and the new in-hand quantity.
        for (StockAdjustmentItem item : stockAdjustmentItemList){
            str.append(rbu.print(item.productName));
            str.append(rbu.print(" ",
                    Utility.getDecimalPlaceQty(item.adjustQty),
                    Utility.getDecimalPlaceQty(item.newInHandQty)));
        }
        str.append(rbu.divider());
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));

        // signature lines take three fifths of the printer width
        int totalChars = PrinterCommonMethods.getCharsPerLine(ext_printer) * 3 / 5;
        // For 32 characters per line, 32 * 3 / 5 = 96 / 5 = 19 dots, rounded down by integer
        // division.
        String dotLine = ".".repeat(totalChars);
        str.append(rbu.print(getString(R.string.view_sa_prepared_by) + dotLine + "\n", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(getString(R.string.view_sa_approved_by) + dotLine + "\n", ReceiptBuildUtils.Align.CENTER));
        str.append(rbu.print(getString(R.string.view_sa_reveived_by) + dotLine + "\n", ReceiptBuildUtils.Align.CENTER));
        // new Date().toString() always has the form "EEE MMM dd HH:mm:ss zzz yyyy", which
        // formatDate reads before rewriting it in the profile's date-time format.
        str.append(rbu.print(getString(R.string.view_sa_print_date), Utility.formatDate("EEE MMM dd HH:mm:ss zzz yyyy", ProfileData.getInstance().getDateTimeFormat(), new Date().toString())));
        str.append(rbu.print(" ", ReceiptBuildUtils.Align.CENTER));

        // The finished receipt text is written to standard output and to the log under the
        // "SA_Print" tag before it is returned.
        System.out.println("__new_print__ " +str.toString());
        Log.i("SA_Print", str.toString());
        printData.add(str.toString());

        return printData;
    }

    /**
     * Both image buttons share this fragment as their listener; onClick distinguishes them by
     * comparing view references.
     */
    private void findViews() {
        rv_sa_item = rootView.findViewById(R.id.rv_sa_item);
        txt_type = rootView.findViewById(R.id.txt_type);
        txt_date = rootView.findViewById(R.id.txt_date);
        txt_created_by = rootView.findViewById(R.id.txt_created_by);
        txt_adjust_qty = rootView.findViewById(R.id.txt_adjust_qty);
        txt_reason = rootView.findViewById(R.id.txt_reason);
        title = rootView.findViewById(com.hbb20.R.id.title);
        back = rootView.findViewById(R.id.back_btn_iv);
        back.setOnClickListener(this);
        print = rootView.findViewById(R.id.print);
        print.setOnClickListener(this);
    }
}

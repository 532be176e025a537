/*
 * Shows one stock transfer passed in as the "tog" argument, listing its items and totals, and lets
 * the user print it as a receipt or, for a scheduled transfer arriving at this location, confirm
 * receiving it. onCreateView runs findViews, initials, showTOGItemList, setTextData and
 * clickAction in that order, because each step reads views, profile settings or the item list set
 * up by the ones before it. getPrintString builds the whole receipt into a single string, and the
 * print button passes it to sendDataToPrint. The back key and the back icon both return to the
 * fragment tagged "ViewAllStockTransfer".
 */
package com.norvenex.fragments.inventory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.TOGItemListAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.TOGReceiveNow;
import com.norvenex.models.Login;
import com.norvenex.models.StockTransfer;
import com.norvenex.models.TOGItem;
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

public class ViewStockTransfer extends BaseFragment {

    private View rootView;
    /**
     * Read from the fragment arguments; every later step dereferences it, so the fragment expects
     * the "tog" parcelable to be supplied.
     */
    private StockTransfer stockTransfer;
    private TextView txt_to_shop, txt_from_shop, txt_user, txt_schedule, txt_date, txt_total_cost, title;
    private RecyclerView rv_tog_save_item;
    /**
     * Filled by showTOGItemList and read again by getPrintString, so the receipt lists the same
     * items as the screen.
     */
    private List<TOGItem> togItemList;
    private ImageView back, print;
    /**
     * locationId comes from Login and decides the in/out wording on the receipt; device_type is
     * compared with "NA" to decide whether an external printer must be configured before printing.
     */
    private String locationId, device_type;
    private ExternalPrinterAdapter ext_printer;
    private Button receive_now;
    private Context context;
    private LinearLayout schedule_wrapper;
    /**
     * Created only inside getPrintString when a PaxGL receipt printer is available; otherwise it
     * keeps its previous value, which starts as null.
     */
    private PaxGLHelper paxGLHelper;
    private int decimalPlace;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_tog, container, false);
        Log.i("_currentFrag_", "ViewStockTransfer");
        Bundle data = this.getArguments();
        if (data != null) {
            stockTransfer = data.getParcelable("tog");
        }

        System.out.println("_currentFrag_ " + " CreateTOG");

        // Views must be bound before showTOGItemList and setTextData write to them, and initials
        // must set decimalPlace before the item total is formatted.
        findViews();
        initials();
        showTOGItemList();
        setTextData();
        clickAction();

        // The root view must be focusable and hold focus, or it never receives key events and the
        // back key would bypass back().
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down event is handled and consumed; the matching key-up returns
                // false, so back() runs once per press.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

                    back();
                    return true;
                }

                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the string lookups, dialogs and printing below, which all use this context
        // rather than calling getContext again.
        this.context = context;
        this.activity = (Activity) context;

    }


    private void initials() {

        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        locationId = Login.getInstance().getLocationId();
        device_type = ProfileData.getInstance().getDeviceType();
    }


    private void setTextData() {

        txt_from_shop.setText(" : " + stockTransfer.fromLocationName);
        txt_to_shop.setText(" : " + stockTransfer.toLocationName);

        txt_schedule.setText(" : " + stockTransfer.scheduleDate);

        // A transfer counts as pending only when both isSchedule and transferStatus are 1; in that
        // case the date line shows the scheduled label instead of a transfer date.
        if (stockTransfer.isSchedule == 1 && stockTransfer.transferStatus == 1) {
            txt_date.setText(" : " + context.getString(R.string.view_tog_scheduled));
            // Receiving is offered only at the destination: the button appears when the profile
            // location equals toLocationId.
            if (ProfileData.getInstance().getLocationID().equals(stockTransfer.toLocationId)) {
                receive_now.setVisibility(View.VISIBLE);
            } else {
                receive_now.setVisibility(View.GONE);
            }
        } else {
            // transferDate is parsed as yyyy-MM-dd and rewritten in the profile's date format.
            txt_date.setText(" : " + Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), stockTransfer.transferDate));

            receive_now.setVisibility(View.GONE);
        }

        txt_user.setText(" : " + stockTransfer.createUser);

        if (stockTransfer.isSchedule == 1 && stockTransfer.transferStatus == 1) {
            schedule_wrapper.setVisibility(View.VISIBLE);
        } else {
            schedule_wrapper.setVisibility(View.GONE);
        }

        title.setText(context.getString(R.string.view_tog_view_tog) + " (" + stockTransfer.TOGNumber + ")");
    }

    private void clickAction() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With device type "NA" printing needs a configured external printer and shows a
                // toast when there is none; any other device type prints directly.
                if (device_type.equals("NA")) {
                    if (ext_printer == null) {
                        Toast.makeText(context, getString(R.string.view_tog_toast_printer_connection_si), Toast.LENGTH_LONG).show();
                    } else {
                        // Java evaluates arguments left to right, so getPrintString runs first and
                        // may create paxGLHelper before the bitmap argument is read.
                        sendDataToPrint(getPrintString(), paxGLHelper == null ? null : paxGLHelper.getBitmap());
                    }
                } else {
                    sendDataToPrint(getPrintString(), paxGLHelper == null ? null : paxGLHelper.getBitmap());
                }
            }
        });

        receive_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.view_tog_are_you_sure_want_to_receivenow).setPositiveButton(R.string.view_tog_btn_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Creating TOGReceiveNow starts the receive for this transfer id; on
                        // success the button is hidden so the same transfer cannot be received
                        // again from this screen.
                        new TOGReceiveNow(stockTransfer.TOGId, context) {

                            @Override
                            public void STDownloadSuccess() {
                                receive_now.setVisibility(View.GONE);
                            }
                        };


                    }
                }).setNegativeButton(R.string.view_tog_btn_no, new DialogInterface.OnClickListener() {
                    // Choosing No does nothing beyond the dialog closing.
                    public void onClick(DialogInterface dialog, int id) {


                    }
                });
                builder.show();
            }
        });
    }

    private void sendDataToPrint(ArrayList<String> printData, Bitmap bmp) {
        // endPrinting is left empty, so nothing on this screen changes after a print finishes.
        PrintString printString = (new PrintString(context, printData, ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {
            }
        });

        // The bitmap, which may be null when no PaxGL helper exists, is attached before
        // configPrinter starts the print.
        printString.setReceiptBitMap(bmp);
        printString.configPrinter();
    }

    public void back() {
        getNavigator().backToFragment("ViewAllStockTransfer");
    }


    private void showTOGItemList() {

        // Loads the items belonging to this transfer id from the local database.
        togItemList = dataBase.getTOGItemBySAId(stockTransfer.TOGId);

        // The click, delete and long-click callbacks are empty, so the item list is read-only
        // here.
        TOGItemListAdapter togItemListAdapter = new TOGItemListAdapter(togItemList, context, decimalPlace) {

            @Override
            public void clickItem(int itemId, View v) {

            }

            @Override
            public void deleteItems(List<Long> items) {

            }

            @Override
            public void longClickItem(List<Long> longClickedItems) {

            }
        };

        rv_tog_save_item.setAdapter(togItemListAdapter);
        rv_tog_save_item.setLayoutManager(new LinearLayoutManager(context));

        // Sums transferred quantity, not cost: items of 2 and 3.5 give 5.5, which is then
        // formatted to decimalPlace digits.
        double transferQty = 0;

        for (TOGItem item : togItemList) {
            transferQty += item.transferQty;
        }

        txt_total_cost.setText(Utility.getDecimalPlaceString(decimalPlace, transferQty));

    }

    public ArrayList<String> getPrintString() {
        ArrayList<String> printData = new ArrayList<>();
        // A new helper is built and cleared on every print, so a second print does not carry over
        // content from the first.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
            paxGLHelper.clear();
        }
        ReceiptBuildUtils receiptBuildUtils = new ReceiptBuildUtils(context, paxGLHelper, ext_printer, null, Constant.RECEIPT_HARD_COPY);

        String transferType;

        // The receipt says "in" when the transfer's destination is the logged-in location and
        // "out" for every other case.
        if (stockTransfer.toLocationId.equals(locationId)) {// in
            transferType = getString(R.string.view_tog_in);

        } else {

            transferType = getString(R.string.view_tog_out);
        }

        String scheduleDateText;

        // Uses the same pending rule as setTextData, so screen and receipt show the same date
        // text.
        if (stockTransfer.isSchedule == 1 && stockTransfer.transferStatus == 1) {
            scheduleDateText = getString(R.string.view_tog_scheduled);

        } else {

            scheduleDateText = Utility.formatDate("yyyy-MM-dd", ProfileData.getInstance().getDateFormat(), stockTransfer.transferDate);
        }

        StringBuffer headerStr = new StringBuffer();

        headerStr.append(receiptBuildUtils.print("\n", ReceiptBuildUtils.Align.CENTER));
        headerStr.append(receiptBuildUtils.print(context.getString(R.string.view_tog_transfer_of_goods), ReceiptBuildUtils.Align.CENTER));
        headerStr.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_transfer_type), transferType));
        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_tog_number), stockTransfer.TOGNumber));

        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_tog_date), scheduleDateText));
        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_from_location), stockTransfer.fromLocationName));
        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_to_location), stockTransfer.toLocationName));
        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_created_by), stockTransfer.createUser));

        headerStr.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));
        headerStr.append(receiptBuildUtils.divider());

        // Column header row: item, in-hand quantity and transferred quantity, matching the
        // three-part rows written in the loop below.
        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_in_item), getString(R.string.view_tog_in_hand) + " " + getString(R.string.view_tog_in_qty), getString(R.string.view_tog_transferred) + " " + getString(R.string.view_tog_in_qty)));
        headerStr.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        // Each item takes two lines: its name alone, then a row with a blank first column, the
        // database stock-in-hand value divided by 1000.0 (2500 prints as 2.5) and the transferred
        // quantity.
        for (TOGItem item : togItemList) {
            headerStr.append(receiptBuildUtils.print(item.productName));

            headerStr.append(receiptBuildUtils.print(" ", (String.valueOf(dataBase.getStockInHandByCode(item.productCode).doubleValue() / 1000.0)), (String.valueOf(item.transferQty))));

        }

        headerStr.append(receiptBuildUtils.divider());
        headerStr.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        // Signature dots fill three fifths of the printer line width using integer division; with
        // 32 characters per line, 32 * 3 / 5 gives 19 dots.
        String signSpace = ".".repeat(PrinterCommonMethods.getCharsPerLine(ext_printer) * 3 / 5);

        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_prepared_by) + signSpace + "\n", ReceiptBuildUtils.Align.CENTER));
        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_approved_by) + signSpace + "\n", ReceiptBuildUtils.Align.CENTER));
        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_reveived_by) + signSpace + "\n", ReceiptBuildUtils.Align.CENTER));

        // Date.toString produces text in the "EEE MMM dd HH:mm:ss zzz yyyy" pattern, which is
        // parsed back and rewritten in the profile's date-time format.
        String printTime = Utility.formatDate("EEE MMM dd HH:mm:ss zzz yyyy", ProfileData.getInstance().getDateTimeFormat(), new Date().toString());
        headerStr.append(receiptBuildUtils.print(getString(R.string.view_tog_print_date), printTime));

        headerStr.append(receiptBuildUtils.print(" ", ReceiptBuildUtils.Align.CENTER));

        System.out.println("__new_print__ " + headerStr.toString());
        Log.i("TOG_Print", headerStr.toString());
        // The whole receipt is one string, so the returned list always holds exactly one entry.
        printData.add(headerStr.toString());

        return printData;
    }

    private void findViews() {

        // The view ids come from the view_tog layout inflated in onCreateView; this must run
        // before any view field is used.
        back = (ImageView) rootView.findViewById(R.id.back_btn_iv);
        receive_now = (Button) rootView.findViewById(R.id.receive_now);
        title = (TextView) rootView.findViewById(R.id.title);
        txt_from_shop = (TextView) rootView.findViewById(R.id.txt_from_shop);
        txt_date = (TextView) rootView.findViewById(R.id.txt_date);
        txt_user = (TextView) rootView.findViewById(R.id.txt_user);
        schedule_wrapper = (LinearLayout) rootView.findViewById(R.id.schedule_wrapper);
        txt_schedule = (TextView) rootView.findViewById(R.id.txt_schedule);
        rv_tog_save_item = (RecyclerView) rootView.findViewById(R.id.rv_tog_save_item);
        txt_total_cost = (TextView) rootView.findViewById(R.id.txt_total_cost);
        txt_to_shop = (TextView) rootView.findViewById(R.id.txt_to_shop);
        print = (ImageView) rootView.findViewById(R.id.print);
    }
}

/*
 * Shows the details of a reserved bill in a full-screen dialog: customer, employee, contact
 * details, start and end times, the ordered items and the order total. The constructor copies the
 * ids, dates and invoice number from the receipt, and `onCreate` builds the views and calls
 * `init`. `init` loads the order rows and the customer and employee records from the local
 * database, fills the views and attaches `itemBucketAdapter`, which binds one list row per order
 * row. Tapping the close icon runs the subclass's `onDismiss` and then closes the dialog.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvenex.adapter.Employe;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.StringAlignUtils;
import com.norvenex.util.Utility;

import java.util.ArrayList;

import dranetia.NCPOS.R;

/**
 * Abstract so that each caller must supply `onDismiss`, which is the hook for reacting when the
 * user closes the dialog.
 */
public abstract class ReservedInformationDialog extends Dialog {

    private TextView customerNameTextView, employeeNameTextView, emailTextView, phoneTextView, startDateTextView, endDateTextView, totalTextView;
    private LinearLayout total_wrapper;
    private ListView productsListView;
    /**
     * Starts as an empty list so that the adapter reports zero rows until `init` replaces it with
     * the order rows.
     */
    private ArrayList<KotDataAdapter> itemBucket = new ArrayList<>();
    private ImageView closeImageView;
    private Context context;
    private DataBase dataBase;
    private GetCustomers customer;
    private Employe employe;
    /**
     * Filled once in the constructor. `init` parses the two date strings with the pattern
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String empID, cusID, startDate, endDate, mainInvoiceNumber;
    private Integer decimalP;
    private StringAlignUtils alignRight = new StringAlignUtils(10, StringAlignUtils.Alignment.RIGHT);

    /**
     * The receipt must have both an employee and a customer, because their ids are read here
     * without null checks. No views exist yet; they are built in `onCreate`.
     */
    public ReservedInformationDialog(Context context, OpenBillReceipt openBillReceipt) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.empID = openBillReceipt.getEmployeeAssigned().getId();
        this.cusID = openBillReceipt.getCustomer().getCustomerId();
        this.startDate = openBillReceipt.getDueDateTime();
        this.endDate = openBillReceipt.getEndDateTime();
        this.mainInvoiceNumber = openBillReceipt.getMainInvoiceNumber();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserved_information_dialog_layout);
        // Turns off the back key and outside taps, so the user closes the dialog with the close
        // icon, which also runs `onDismiss`.
        setCancelable(false);
        init();
    }

    private void init() {
        customerNameTextView = findViewById(R.id.customer_name);
        employeeNameTextView = findViewById(R.id.employee_name);
        emailTextView = findViewById(R.id.email);
        phoneTextView = findViewById(R.id.phone);
        startDateTextView = findViewById(R.id.start_date);
        endDateTextView = findViewById(R.id.end_date);
        totalTextView = findViewById(R.id.total);
        productsListView = findViewById(R.id.product_list);
        closeImageView = findViewById(R.id.close);
        total_wrapper = findViewById(R.id.total_wrapper);

        dataBase = new DataBase(context);
        decimalP = ProfileData.getInstance().getDecimalPlaces();

        // The rows are loaded before the adapter is attached, because the adapter reads
        // `itemBucket` directly for its count and its rows.
        itemBucket = dataBase.getCustomerOrder(this.mainInvoiceNumber, true);
        productsListView.setAdapter(itemBucketAdapter);

        // Both lookups are assumed to return records, since their getters are called below without
        // null checks.
        employe = dataBase.getEmploye(empID);
        customer = dataBase.getCustomer(cusID);

        // The name is written only when it is present and not "N/A"; otherwise the layout's own
        // text stays. A last name stored as the text "null" counts as missing, so first name "Ana"
        // with last name "null" shows "Ana".
        if (customer.getCname() != null && !customer.getCname().isEmpty() && !customer.getCname().equals("N/A")) {
            final String lname = customer.getLastName();
            String lastNamePart;

            if (lname == null || lname.isEmpty() || lname.equals("null")) {
                lastNamePart = "";
            } else {
                lastNamePart = " " + lname;
            }
            customerNameTextView.setText(customer.getCname() + lastNamePart);
        }
        // Each empty field below leaves its view with the layout's default text, not an empty
        // string.
        if (employe.getName() != null && !employe.getName().isEmpty()) {
            employeeNameTextView.setText(employe.getName());
        }
        if (customer.getemail() != null && !customer.getemail().isEmpty()) {
            emailTextView.setText(customer.getemail());
        }
        if (customer.getphone() != null && !customer.getphone().isEmpty()) {
            phoneTextView.setText(customer.getphone());
        }
        // Converts the stored timestamp into the date-time format from the user's profile.
        startDateTextView.setText(Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getDateTimeFormat(),startDate));
        endDateTextView.setText(Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().getDateTimeFormat(),endDate));
        // The total is read from the first order row only, so the order must have at least one row
        // or get(0) throws. alignRight right-aligns it in a width of 10.
        totalTextView.setText(alignRight.format(Utility.getDecimalPlaceString(decimalP, Utility.getNumuricString(itemBucket.get(0).getINVOICE_TOTAL()))));

        // `onDismiss` runs before `dismiss()`, so the subclass's code runs while the dialog is
        // still showing.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss();
                ReservedInformationDialog.this.dismiss();
            }
        });
    }

    /**
     * Called when the close icon is tapped, just before the dialog is dismissed.
     */
    public abstract void onDismiss();

    /**
     * Returns `VISIBLE` as soon as one row has a non-zero quantity, and `GONE` for an empty order
     * or when every row has zero quantity. For example, quantities of 0, 0 and 2 give `VISIBLE`.
     */
    private int orderTotalVisibility() {
        for (KotDataAdapter item : itemBucket) {
            if (item.getINVOICE_QTY() != 0) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    private BaseAdapter itemBucketAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return itemBucket.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the order row.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            double lineTotal;
            view = null;
            if (itemBucket.size() != 0) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(dranetia.NCPOS.R.layout.hold_receipt_bucket_item, null);
                TextView nameTV = view.findViewById(R.id.Name);
                TextView etTotal = view.findViewById(R.id.etTotal);
                TextView addons = view.findViewById(R.id.addons);
                TextView rem = view.findViewById(R.id.remark);
                TextView qty = view.findViewById(R.id.quantity);
                // The quantity view is hidden because the quantity is added to the name text
                // instead.
                qty.setVisibility(View.GONE);
                String temp = "";


                // A zero-quantity row shows blanks. total_wrapper belongs to the whole dialog, so
                // it shows while any row of the order has a quantity, whichever row is bound.
                total_wrapper.setVisibility(orderTotalVisibility());
                if (itemBucket.get(i).getINVOICE_QTY() == 0) {
                    nameTV.setText(temp);
                    etTotal.setText(temp);
                    addons.setText(temp);
                    rem.setText(temp);


                } else {
                    // Shows add-ons with commas turned into slashes, so "cheese,onion" appears as
                    // "cheese/onion". The add-on view is hidden when the text is null or empty.
                    if (itemBucket.get(i).getAddons() != null && !itemBucket.get(i).getAddons().equals("")) {
                        addons.setText(itemBucket.get(i).getAddons().replace(",", "/"));
                        addons.setVisibility(View.VISIBLE);
                    } else {
                        addons.setVisibility(View.GONE);
                    }
                    if (itemBucket.get(i).getItem_remark() == null) {
                        rem.setVisibility(View.GONE);
                    } else if (itemBucket.get(i).getItem_remark().equals("")) {
                        rem.setVisibility(View.GONE);
                    } else {
                        rem.setVisibility(View.VISIBLE);
                        rem.setText(itemBucket.get(i).getItem_remark());
                    }

                    // Rows whose `fromTemp` is 1 get red name and total text. Every other row gets
                    // the default colour, which also resets a row that was red before.
                    if (itemBucket.get(i).getFromTemp() == 1) {
                        nameTV.setTextColor(context.getResources().getColor(R.color.red));
                        etTotal.setTextColor(context.getResources().getColor(R.color.red));

                    } else {
                        nameTV.setTextColor(context.getResources().getColor(R.color.def_text_color));
                        etTotal.setTextColor(context.getResources().getColor(R.color.def_text_color));

                    }
                    // Product names are cut to 18 characters before " x " and the quantity are
                    // appended. For example, "Chicken Fried Rice Large" becomes "Chicken Fried
                    // Rice x 2", with the quantity formatted by `getDecimalPlaceQty`.
                    temp = dataBase.getProductName(itemBucket.get(i).getINVOICE_ITEMCODE());

                    if (temp.length() > 18) {
                        nameTV.setText(temp.substring(0, 18));
                    } else {
                        nameTV.setText(temp);
                    }
                    nameTV.setText(nameTV.getText() + " x " + Utility.getDecimalPlaceQty(itemBucket.get(i).getINVOICE_QTY()));


                    // The price is trimmed before it is parsed. The line total is then rounded to
                    // the profile's number of decimal places for display.
                    lineTotal = getLineTotal(itemBucket.get(i).getINVOICE_QTY(), itemBucket.get(i).getINVOICE_PRICE().trim(), itemBucket.get(i).getINVOICE_DISCOUNT(), itemBucket.get(i).getINVOICE_VALUE_TYPE());

                    etTotal.setText("" + Utility.getDecimalPlaceString(decimalP, lineTotal));
                }

            }

            return view;
        }
    };

    /**
     * Multiplies the quantity by the parsed unit price and subtracts the parsed discount as a flat
     * amount. If the strings parse to 12.5 and 5, a quantity of 2 gives 25 - 5 = 20. `valueType`
     * does not take part in the result.
     */
    public double getLineTotal(double quantity, String unitPrice, String discountAmount, String valueType) {
        double disc = Utility.getNumuricString(discountAmount);
        double totalAmount = quantity * Utility.getNumuricString(unitPrice);
        double lineTotal = totalAmount - disc;
        return lineTotal;
    }
}

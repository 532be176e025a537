/*
 * Binds one open-bill row and passes its checkbox and button events to a Listener. The constructor
 * looks up the views and attaches the click handlers once. bind then stores the current receipt
 * and position, which the handlers read at click time, so a recycled holder always acts on the
 * receipt it last showed. bind fills in the customer and table text, then setItemTypeUIChanges
 * sets the text and visibility of each view. It uses the bill type, channel code, data-table
 * value, backup flag and naviStatus, and also sets the elapsed-time label and the type icon.
 * setNaviStatus has to be called before bind, because that layout step reads the status.
 */
package com.norvenex.adapter.openBills;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.GetCustomers;
import com.norvenex.models.Customer1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.TimeUtility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class OpenBillsViewHolder extends RecyclerView.ViewHolder {
    private final String TAG = "OpenBillsViewHolder";

    private final TextView tv_ref_no, tv_table, tv_table_name, tv_kotNo;
    private final TextView customerName, customerPhone;
    private final ImageButton btnEdit, printHold;
    private final Button btnAddress;

    private final ImageView icon;
    private final LinearLayout layout_4;
    private final View dividerOpenBillsRecycler;
    private final ImageView img_not_sync;
    private final TextView timeElapsedTextView, employee_name;
    private final CheckBox checkBox;
    private final Context context;
    private final DataBase dataBase;
    /**
     * Not final, so setListener can swap it after construction.
     */
    private Listener listener;

    /**
     * Set by bind and read by every click handler; null until the first bind.
     */
    private OpenBillReceipt openBillReceipt;
    private int position;

    private String naviStatus;

    public OpenBillsViewHolder(View itemView, Context context, DataBase dataBase, Listener listener) {
        super(itemView);

        this.context = context;
        this.dataBase = dataBase;
        this.listener = listener;

        tv_ref_no = itemView.findViewById(R.id.tv_ref_no);
        tv_table = itemView.findViewById(R.id.tv_table);
        tv_table_name = itemView.findViewById(R.id.tv_table_name);
        tv_kotNo = itemView.findViewById(R.id.tv_kotNo);
        customerName = itemView.findViewById(R.id.tv_cust_name);
        customerPhone = itemView.findViewById(R.id.tv_cust_tel);
        btnEdit = itemView.findViewById(R.id.btnEdit);
        printHold = itemView.findViewById(R.id.btn_print_hold);
        btnAddress = itemView.findViewById(R.id.btnAddress);
        icon = itemView.findViewById(com.hbb20.R.id.icon);
        layout_4 = itemView.findViewById(R.id.layout_4);
        dividerOpenBillsRecycler = itemView.findViewById(R.id.divider_open_bills_recycler);
        img_not_sync = itemView.findViewById(R.id.img_not_sync);
        timeElapsedTextView = itemView.findViewById(R.id.time_elapsed);
        employee_name = itemView.findViewById(R.id.employee_name);
        checkBox = itemView.findViewById(R.id.select_checkbox);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The setChecked call at the end of binding also fires this callback. The
                // isPressed check lets only a real touch change selection. The wrapper flag is
                // updated before onItemSelectClicked, so the adapter copies the new value.
                if (checkBox.isPressed()) {
                    setItemSelectedState(isChecked);
                    listener.onItemSelectClicked(openBillReceipt);
                }
            }
        });
        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked(openBillReceipt, position, v);
            }
        });

        printHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the callback. It is re-enabled here only if print throws; otherwise
                // the view is passed on so the listener can.
                v.setEnabled(false);
                String waiter_name = "";
                // The name is looked up only when an employee id is present; otherwise an empty
                // name goes to print.
                if (!openBillReceipt.getEmployeeAssigned().getId().isEmpty()) {
                    waiter_name = dataBase.getEmploye(openBillReceipt.getEmployeeAssigned().getId()).getName();
                }
                try {
                    listener.print(openBillReceipt, waiter_name, v);
                } catch (Exception e) {
                    Log.d(TAG, "printHoldOnClick: " + e.toString());
                    v.setEnabled(true);
                }
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps do nothing. Turning it back on is left to the
                // listener, which receives the view.
                v.setEnabled(false);
                listener.edit(openBillReceipt, v);
            }
        });

        btnAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.address(openBillReceipt, position, v);

                if (openBillReceipt.geteComChannelChannelCode() != null &&
                        !openBillReceipt.geteComChannelChannelCode().equals("") &&
                        openBillReceipt.geteComChannelChannelCode().equals("ecommerce")) {
                    if (openBillReceipt.getCreatedBY().equals("APP") &&
                            openBillReceipt.getIsCompleteInvoice() == 5) {
                    } else {
                        if (openBillReceipt.getCreatedBY().equals("WEB")) {
                            if (openBillReceipt.getIsCompleteInvoice() == 4) {
                            }
                        }
                    }
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void setTablesDetails() {
        // The table name, or "N/A" when it is empty. setItemTypeUIChanges later sets this view's
        // visibility from the trimmed name.
        if (openBillReceipt.getTableName().isEmpty()) {
            tv_ref_no.setText("N/A");
        } else {
            tv_ref_no.setText(openBillReceipt.getTableName());
        }
    }

    private void setCustomerDetails() {
        // A customer ID of "COM1" or an empty ID hides the name. Otherwise the customer is loaded
        // by code and shown as the first name, with " | " and the phone added when the phone is
        // not empty.
        if (openBillReceipt.getCustomer().getCustomerId().equals("COM1")
                || openBillReceipt.getCustomer().getCustomerId().isEmpty()) {
            customerName.setVisibility(View.GONE);
        } else {
            Customer1 customer = DataBase2.getCustomerByCode(openBillReceipt.getCustomer().getCustomerId());
            customerName.setVisibility(View.VISIBLE);

            if (!customer.getPhone().equals("")) {
                customerName.setText(String.format("%s | %s", customer.getCustomerFirstName(), customer.getPhone()));
            } else {
                customerName.setText(customer.getCustomerFirstName());
            }
        }
    }

    /**
     * true hides the divider.
     */
    public void setDividerVisibility(boolean hideDivider) {
        if (hideDivider) {
            dividerOpenBillsRecycler.setVisibility(View.GONE);
        } else {
            dividerOpenBillsRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only for user checkbox presses. It stores the flag on the receipt's wrapper, then
     * calls select or unSelect, before the constructor's handler calls onItemSelectClicked.
     */
    private void setItemSelectedState(boolean isChecked) {
        if (isChecked) {
            openBillReceipt.getOpenBillReceiptWrapper().setSelected(true);
            listener.select(openBillReceipt);
        } else {
            openBillReceipt.getOpenBillReceiptWrapper().setSelected(false);
            listener.unSelect(openBillReceipt);
        }
    }

    /**
     * Later steps can overwrite views that earlier steps set, so the order of the blocks decides
     * what the row finally shows.
     */
    private void setItemTypeUIChanges() {
        Log.d(TAG, "_setItemTypeUIChanges_ " + openBillReceipt.getKotNumber() + " " + openBillReceipt.getMainInvoiceNumber() + " " + openBillReceipt.getBillType());
        String receiptName = openBillReceipt.getReceiptName();

        timeElapsedTextView.setText(calculateTimeElapsed(openBillReceipt));

        if ("QR_ORDERING".equals(openBillReceipt.geteComChannelChannelCode())) {
            employee_name.setVisibility(View.GONE);
        } else {
            employee_name.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden, and it always starts with ", ".
        employee_name.setText(", " + openBillReceipt.getCashier());

        // Both are reset because holders are reused. Later blocks show them again only when a row
        // needs them.
        tv_table_name.setVisibility(View.GONE);
        tv_kotNo.setVisibility(View.GONE);

        // context must be a BaseActivity, or this cast throws. The print button shows only when
        // the validator returns 2 for this code, and it can be hidden again below.
        if (((BaseActivity) context).getValidator().getUserEnable("3012") == 2) {
            printHold.setVisibility(View.VISIBLE);
        } else {
            printHold.setVisibility(View.GONE);
        }

        // Table names appear only when they are non-null and non-empty and the channel-wise order
        // flag is 1.
        if (openBillReceipt.getTableNames() != null) {
            if (!openBillReceipt.getTableNames().isEmpty()) {
                if (openBillReceipt.getEComChannelWiseOrder() == 1) {
                    tv_table_name.setText(openBillReceipt.getTableNames());
                    tv_table_name.setVisibility(View.VISIBLE);
                } else {
                    tv_table_name.setVisibility(View.GONE);
                }
            } else {
                tv_table_name.setVisibility(View.GONE);
            }
        } else {
            tv_table_name.setVisibility(View.GONE);
        }

        // The main label comes from, in order of priority: the receipt name; then the ecommerce
        // reference with the channel name when there is one (for data-table 0 or channel-wise
        // orders, which also hides print); then the invoice number. The CO and ADVANCE branches
        // below overwrite it.
        if (receiptName.isEmpty()) {
            if (openBillReceipt.getDataTable() == 0 || openBillReceipt.getEComChannelWiseOrder() == 1) {
                printHold.setVisibility(View.GONE);
                if (!openBillReceipt.getEComOrderChannelName().isEmpty()) {
                    tv_table.setText(context.getResources().getString(R.string.open_bill_receipt_adapter_ecommerce_order_ref) + ": " +
                            openBillReceipt.getEComReferenceNumber() + " | " + openBillReceipt.getEComOrderChannelName());
                } else {
                    tv_table.setText(context.getResources().getString(R.string.open_bill_receipt_adapter_ecommerce_order_ref) + ": " +
                            openBillReceipt.getEComReferenceNumber());
                }
            } else {
                tv_table.setText(context.getResources().getString(R.string.open_bill_receipt_adapter_rep_invoice_number) + openBillReceipt.getMainInvoiceNumber());
            }
        } else {
            tv_table.setText(receiptName);
        }

        if (openBillReceipt.getDataTable() == 0) {
            tv_kotNo.setVisibility(View.GONE);
        }

        if (context.getResources().getBoolean(R.bool.isTablet)) {
            btnAddress.setVisibility(View.VISIBLE);
        } else {
            btnAddress.setVisibility(View.GONE);
        }

        // Both customer views are hidden for "COM1" or an empty ID. Otherwise the name is shown
        // again only if the database returns a customer with a non-null name. If it doesn't, the
        // visibility from setCustomerDetails stays.
        if (openBillReceipt.getCustomer().getCustomerId().equals("COM1")
                || openBillReceipt.getCustomer().getCustomerId().isEmpty()) {
            customerPhone.setVisibility(View.GONE);
            customerName.setVisibility(View.GONE);
        } else {
            GetCustomers customer = dataBase.getCustomer(openBillReceipt.getCustomer().getCustomerId());
            if (customer != null) {
                if (customer.getCname() != null) {
                    customerName.setVisibility(View.VISIBLE);
                }
            }
        }

        // Per bill type: CO shows an order or appointment number depending on the profile's
        // business type and hides the customer name. ADVANCE shows the invoice number. KOT shows
        // the KOT number only when it is non-null and non-empty. Any other type keeps the earlier
        // settings.
        if (openBillReceipt.getBillType().equals("CO")) {
            if (openBillReceipt.getCreatedBY().equalsIgnoreCase("pos")) {
                btnEdit.setVisibility(View.VISIBLE);
            } else if (openBillReceipt.getCreatedBY().equalsIgnoreCase("web")) {
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnEdit.setVisibility(View.VISIBLE);
            }
            customerName.setVisibility(View.GONE);
            if (ProfileData.getInstance().getBusinessType().equals("Salon and personal care")) {
                tv_table.setText(context.getResources().getString(R.string.open_bill_receipt_adapter_appointment_no) + " " + openBillReceipt.getOrderNumber());
            } else {
                tv_table.setText(context.getResources().getString(R.string.open_bill_receipt_adapter_order_no) + " " + openBillReceipt.getOrderNumber());
            }
            tv_kotNo.setVisibility(View.GONE);
        } else if (openBillReceipt.getBillType().equals("PRE_BILL")) {
            tv_kotNo.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            customerName.setVisibility(View.GONE);
        } else if (openBillReceipt.getBillType().equals("ADVANCE")) {
            tv_table.setText("Advance #:" + openBillReceipt.getMainInvoiceNumber());
            tv_kotNo.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            customerName.setVisibility(View.GONE);
        } else if (openBillReceipt.getBillType().equals("KOT")) {
            Log.d(TAG, "_setItemTypeUIChanges_ " + openBillReceipt.getKotNumber() + " " + openBillReceipt.getMainInvoiceNumber() + "KOTTT ");
            btnEdit.setVisibility(View.VISIBLE);
            if (openBillReceipt.getKotNumber() != null) {
                if (!openBillReceipt.getKotNumber().isEmpty()) {
                    tv_kotNo.setVisibility(View.VISIBLE);
                    tv_kotNo.setText(context.getString(R.string.open_bill_receipt_adapter_kot_) + openBillReceipt.getKotNumber());
                } else {
                    tv_kotNo.setVisibility(View.GONE);
                }
            } else {
                tv_kotNo.setVisibility(View.GONE);
            }
        } else if (openBillReceipt.getBillType().equals("HOLD")) {
            tv_kotNo.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
        }

        // PICKME channel rows never show a KOT number, even when the bill type is KOT.
        if ("PICKME".equals(openBillReceipt.geteComChannelChannelCode())) {
            tv_kotNo.setVisibility(View.GONE);
        }

        // A table name made only of spaces counts as blank and hides the reference view.
        if (openBillReceipt.getTableName().trim().equals("")) {
            tv_ref_no.setVisibility(View.GONE);
        } else {
            tv_ref_no.setVisibility(View.VISIBLE);
        }

        if (naviStatus.equals("kot")) {
            btnEdit.setVisibility(View.GONE);
        }

        // This block always sets btnEdit, so it decides the edit button's final visibility. The
        // button is hidden for data-table 0 and for channel-wise orders outside QR_ORDERING, and
        // shown otherwise.
        if (openBillReceipt.getDataTable() == 0) {
            btnEdit.setVisibility(View.GONE);
        } else {
            if (!Objects.equals(openBillReceipt.geteComChannelChannelCode(), "QR_ORDERING") &&
                    openBillReceipt.getEComChannelWiseOrder() == 1) {
                btnEdit.setVisibility(View.GONE);
            } else {
                btnEdit.setVisibility(View.VISIBLE);
            }
        }

        // The not-synced marker shows only when isBackup is not 1 and the data-table value is
        // neither 0 nor 5. For example, isBackup 0 with data-table 1 shows it.
        if (openBillReceipt.getIsBackup() == 1) {
            img_not_sync.setVisibility(View.GONE);
        } else {
            if (openBillReceipt.getDataTable() != 0 && openBillReceipt.getDataTable() != 5) {
                img_not_sync.setVisibility(View.VISIBLE);
            } else {
                img_not_sync.setVisibility(View.GONE);
            }
        }

        boolean isHoldStatus = naviStatus.equals("Hold");
        boolean isPickMeStatus = naviStatus.equals("PickMe");

        // Outside "Hold", PickMe rows keep the checkbox space but hide it
        if (isHoldStatus || (!openBillReceipt.getEComReferenceNumber().isEmpty() && openBillReceipt.getDataTable() != 0 && !isPickMeStatus)) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            if (isPickMeStatus) {
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }
        // This also fires the checkbox callback, but the isPressed guard there ignores it.
        checkBox.setChecked(openBillReceipt.getOpenBillReceiptWrapper().isSelected());

        setItemIconState();
    }

    /**
     * Returns 0 to mean no icon. CO picks its icon by creator (pos, web or other), PRE_BILL and
     * ADVANCE share one icon, and KOT and HOLD get none. Other types get the cart icon only for
     * data-table 0.
     */
    private int getDrawableIDOfItemIcon(OpenBillReceipt openBillReceipt) {
        String billType = openBillReceipt.getBillType();
        if (billType.equals("CO")) {
            String createdBy = openBillReceipt.getCreatedBY();
            if (createdBy.equalsIgnoreCase("pos")) {
                return R.drawable.ic_customer_order;
            } else if (createdBy.equalsIgnoreCase("web")) {
                return R.drawable.ic_ecommers_order;
            } else {
                return R.drawable.ic_tablet_order;
            }
        } else if (billType.equals("PRE_BILL")) {
            return R.drawable.ic_free_bill;
        } else if (billType.equals("ADVANCE")) {
            return R.drawable.ic_free_bill;
        } else if (billType.equals("KOT")) {
            return 0;
        } else if (billType.equals("HOLD")) {
            return 0;
        } else {
            if (openBillReceipt.getDataTable() == 0) {
                return R.drawable.baseline_shopping_cart_checkout_24;
            } else {
                return 0;
            }
        }
    }

    private void setItemIconState() {
        int drawableID = getDrawableIDOfItemIcon(openBillReceipt);
        if (drawableID == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(drawableID);
        }
    }

    public void setNaviStatus(String naviStatus) {
        this.naviStatus = naviStatus;
    }

    /**
     * Parses the receipt's date-time and gets the difference to now from TimeUtility. Each
     * non-zero unit (years, days, hours, minutes) is added in that order, separated by spaces,
     * followed by the "ago" word. For example, hours 2 and minutes 5 give "2 hours 5 minutes ago"
     * in localized words. If the date cannot be parsed, the result is an empty string.
     */
    private String calculateTimeElapsed(OpenBillReceipt openBillReceipt) {
        String holdPrintDateTime = openBillReceipt.getDateTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

        try {
            Date holdPrintDate = dateFormat.parse
                    (holdPrintDateTime);
            Date currentDate = new Date();

            long milliseconds = TimeUtility.getTimeDifference(holdPrintDate, currentDate);

            long dayDiff = TimeUtility.convertTimeToDays(milliseconds);
            long yearDiff = TimeUtility.convertTimeToYears(milliseconds);
            long minuteDiff = TimeUtility.convertTimeToMinutes(milliseconds);
            long hourDiff = TimeUtility.convertTimeToHours(milliseconds);

            long secondsDiff = TimeUtility.convertTimeToSeconds(milliseconds);

            ArrayList<String> displayText = new ArrayList<>();

            if (yearDiff != 0) {
                displayText.add(yearDiff + " " + context.getString(R.string.open_bill_receipt_adapter_years));
            }

            if (dayDiff != 0) {
                displayText.add(dayDiff + " " + context.getString(R.string.open_bill_receipt_adapter_days_));
            }

            if (hourDiff != 0) {
                displayText.add(hourDiff + " " + context.getString(R.string.open_bill_receipt_adapter_hours));
            }

            if (minuteDiff != 0) {
                displayText.add(minuteDiff + " " + context.getString(R.string.open_bill_receipt_adapter_minutes));
            }

            String text = "";

            // When every unit is zero and fewer than 60 seconds have passed, the "just now" string
            // is used instead of the units.
            if (yearDiff == 0 && dayDiff == 0 && hourDiff == 0 && minuteDiff == 0 && secondsDiff < 60) {
                text = context.getString(R.string.open_bill_receipt_adapter_just_now);
            } else {
                for (int i = 0; i < displayText.size(); i++) {
                    String temp = displayText.get(i);
                    if (i != 0) {
                        temp = " " + temp;
                    }
                    text = text + temp;
                }

                text = text + " " + context.getString(R.string.open_bill_receipt_adapter_ago);

            }

            return text;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    public void bind(OpenBillReceipt openBillReceipt, int position) {
        // Stored first, because the helpers below and the click handlers read these fields instead
        // of taking parameters.
        this.openBillReceipt = openBillReceipt;
        this.position = position;

        setCustomerDetails();
        setTablesDetails();
        setItemTypeUIChanges();
    }

    /**
     * Row events. select and unSelect come before onItemSelectClicked. print, edit and address
     * receive the tapped view, and the print and edit handlers disable it before calling.
     */
    public interface Listener {
        void onItemSelectClicked(OpenBillReceipt openBillReceipt);

        void print(OpenBillReceipt openBillReceipt, String fullName, View view);

        void edit(OpenBillReceipt openBillReceipt, View view);

        void address(OpenBillReceipt openBillReceipt, int index, View view);

        void onItemClicked(OpenBillReceipt openBillReceipt, int index, View view);

        void select(OpenBillReceipt openBillReceipt);

        void unSelect(OpenBillReceipt openBillReceipt);
    }
}

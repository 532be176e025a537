package com.norvenex.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvenex.util.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;

/**
 * Filter dialog for lists and reports: a date range (yyyy-MM-dd) and, when asked for, a cashier,
 * a terminal and a customer id. The range starts cursorDays before today and ends today; in
 * REPORTS mode no day after today can be picked. OK passes the choices to selectedDate. The hint
 * entry Constant.SELECT_EMPLOYEE counts as every cashier.
 */
public abstract class DialogSelectDate extends Dialog {

    private final Activity activity;
    private final List<String> cashierList;
    private final int showCashier;
    private final int reportType;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private boolean showSelectTerminal = false;
    private boolean customerVisible = false;
    private String customerId = "";
    private int cursorDays = 0;
    private String title;
    private TextView startDateView, endDateView;
    private Spinner cashierSpinner;
    private EditText terminalEditText, customerEditText;

    public DialogSelectDate(Activity activity, List<String> cashierList, int showCashier, int reportType) {
        super(activity);
        this.activity = activity;
        this.cashierList = cashierList;
        this.showCashier = showCashier;
        this.reportType = reportType;
        title = activity.getString(R.string.fragment_sales_summary_date_range);
    }

    public void setShowSelectTerminal(boolean showSelectTerminal) {
        this.showSelectTerminal = showSelectTerminal;
    }

    public void setCustomerVisible(boolean customerVisible) {
        this.customerVisible = customerVisible;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId == null ? "" : customerId;
    }

    public void setCursorDays(int cursorDays) {
        this.cursorDays = cursorDays;
    }

    public void setTitleDialogFilter(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(titleView);

        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -cursorDays);
        startDateView = addDateView(root, dateFormat.format(start.getTime()));
        endDateView = addDateView(root, dateFormat.format(new Date()));

        cashierSpinner = new Spinner(activity);
        if (cashierList != null && showCashier == 1) {
            cashierSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, cashierList));
            root.addView(cashierSpinner);
        }
        terminalEditText = new EditText(activity);
        if (showSelectTerminal) root.addView(terminalEditText);
        customerEditText = new EditText(activity);
        customerEditText.setText(customerId);
        if (customerVisible) root.addView(customerEditText);

        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> onOkClicked());
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView addDateView(LinearLayout root, String date) {
        TextView dateView = new TextView(activity);
        dateView.setText(date);
        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dateView.setPadding(0, 16, 0, 16);
        dateView.setOnClickListener(this::pickDate);
        root.addView(dateView);
        return dateView;
    }

    private void pickDate(View view) {
        TextView dateView = (TextView) view;
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(dateView.getText().toString()));
        } catch (ParseException ignored) {
        }
        DatePickerDialog picker = new DatePickerDialog(activity, (datePicker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            dateView.setText(dateFormat.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (reportType == Constant.REPORTS) {
            picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        picker.show();
    }

    private void onOkClicked() {
        String startDate = startDateView.getText().toString();
        String endDate = endDateView.getText().toString();
        // A range picked backwards is turned round.
        if (startDate.compareTo(endDate) > 0) {
            String swap = startDate;
            startDate = endDate;
            endDate = swap;
        }
        String cashier = "";
        if (cashierList != null && showCashier == 1 && cashierSpinner.getSelectedItem() != null) {
            cashier = cashierSpinner.getSelectedItem().toString();
            if (cashier.equals(Constant.SELECT_EMPLOYEE)) {
                cashier = Constant.ALL_PROCESSING_RECEIPTS;
            }
        }
        dismiss();
        selectedDate(startDate, endDate, cashier, terminalEditText.getText().toString().trim(),
                customerVisible ? customerEditText.getText().toString().trim() : customerId);
    }

    public abstract String selectedDate(String startDate, String endDate, String cashier, String terminal, String customerId);
}

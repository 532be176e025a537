/*
 * Collects a due date and time, plus an optional advance payment, for a customer order on an open
 * bill, and passes them to subclass callbacks. The constructor works out the outstanding bill
 * total and reads any stored due date. `init` then binds the views and attaches listeners. Picking
 * a date opens a time picker right after it, and both write the shared fields `date`,
 * `twentyFourHour`, `hour`, `minute` and `timeType`, which `setDateTime` and the save handler
 * read. Redeem points are capped at the bill total and lower the advance the text watcher accepts.
 * Picking a customer reloads the ongoing receipt and recomputes the total, the due amount and the
 * points.
 */
package com.norvenex.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import com.norvenex.models.Customer1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.CustomSnackbar;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.SnackbarMessageType;
import com.norvenex.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import dranetia.NCPOS.R;

public abstract class CustomerOrderDialog extends Dialog {
    private static final String TAG = "CustomerOrderDialog";
    private ImageView backImageView;
    private ImageView dateImageView;
    private ImageView timeImageView;
    private ImageView addCustomerImageView;
    private ImageView arrowDownImageView;
    private TextView customerNameTextView;
    private TextView dateTextView;
    private TextView timeTextView;
    private Button saveButton;
    private CheckBox advancePaymentCheckBox;
    private TextView dueAmountText, advanceAmountText;
    private EditText advanceAmountField;
    private TextView dueAmount;
    private LinearLayout advanceAmountWrapper;
    private LinearLayout pointsWrapper;
    private TextView pointsAmount;
    private Context context;
    private OpenBillReceipt openBillReceipt;
    private double billTotal = 0;
    /**
     * Starts as the stored redeem value, but `showRedeemPoints` replaces it during `init` and
     * after each customer pick with the value capped at `billTotal`.
     */
    private double points = ReceiptDynamicData.getInstance().getRedeemPint();
    /**
     * Holds the day part as "yyyy-MM-dd", from `setDefaultDate`, or whatever
     * `convertDateToStandedType` returns after a date is picked.
     */
    private String date;
    private int hour;
    private int minute;
    /**
     * Set only as a side effect of `convertAMPM`, to `Constant.am` or `Constant.pm`, and read by
     * `setDateTime` to choose the suffix.
     */
    private int timeType;
    /**
     * Holds the hour as 0 to 23, which is the form written into the string passed to `save`, while
     * `hour` holds the 12-hour form used for display.
     */
    private int twentyFourHour;
    /**
     * While this holds a non-empty stored due date, save passes it through unchanged and ignores
     * the picked fields. Picking a date sets it to "" so the picked values are used.
     */
    private String pickDateTime;
    private Activity activity;

    public CustomerOrderDialog(@NonNull Context context, @NonNull OpenBillReceipt openBillReceipt) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.openBillReceipt = openBillReceipt;
        // The cast needs the context to be an `Activity`; any other context throws
        // `ClassCastException` here, before the dialog is shown.
        activity = (Activity) context;
        pickDateTime = ReceiptDynamicData.getInstance().getCustomerOrderDueDate();
        // Runs before `onCreate`, so `billTotal` is ready when `init` shows the due amount and
        // caps the points.
        calculateBillAmount(openBillReceipt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customer_order_dialog_layout);
        getWindow().setBackgroundDrawable(new
                ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        // Because the dialog is not cancelable, back presses are handled by the `onBackPressed`
        // override, which dismisses it explicitly.
        setCancelable(false);

        init();

    }

    private void init() {
        customerNameTextView = findViewById(R.id.customer_name);
        advancePaymentCheckBox = findViewById(R.id.advance_payment_check_box);
        addCustomerImageView = findViewById(R.id.add_customer);
        backImageView = findViewById(R.id.back_btn_iv);
        arrowDownImageView = findViewById(R.id.arrow_down);
        saveButton = findViewById(R.id.save);
        dateImageView = findViewById(R.id.date);
        timeImageView = findViewById(com.hbb20.R.id.time);
        dateTextView = findViewById(R.id.date_text);
        timeTextView = findViewById(R.id.time_text);
        advanceAmountWrapper = findViewById(R.id.advance_amount_wrapper);
        advanceAmountField = findViewById(R.id.advance_amount_field);
        advanceAmountText = findViewById(R.id.advance_amount_text);
        dueAmountText = findViewById(R.id.advance_due_amount_text);
        dueAmount = findViewById(R.id.advance_due_amount);
        pointsWrapper = findViewById(R.id.advance_points_wrapper);
        pointsAmount = findViewById(R.id.advance_points_amount);


        advanceAmountField.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), 0.0));
        advanceAmountText.setText(String.format(context.getString(R.string.customer_order_dialog_advance_amount),
                ProfileData.getInstance().getCurrency()));
        dueAmount.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), billTotal));
        dueAmountText.setText(String.format(context.getString(R.string.customer_order_dialog_advance_due_amount),
                ProfileData.getInstance().getCurrency()));
        pointsAmount.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), ReceiptDynamicData.getInstance().getRedeemPint()));

        // Caps the points at the bill total, for example stored 50 and total 30 gives 30. It also
        // clears the advance field, replacing the zero set above. The text watcher is attached
        // later, so clearing the field here does not pass through it.
        showRedeemPoints(points);

        addCustomer(openBillReceipt.getCustomer());

        // In tab-ordering mode the advance-payment box cannot be ticked, so the advance stays
        // empty and save sends 0.0.
        if (ProfileData.getInstance().getConvertToTabOrder() == Constant.TAB_ORDERING_APP) {
            advancePaymentCheckBox.setEnabled(false);
        }
        // A stored due date is shown as given, reformatted from "yyyy-MM-dd hh:mm a" to the
        // profile format. Only the date text is set in this branch; the time fields keep their
        // defaults.
        if (pickDateTime != null) {
            if (!pickDateTime.isEmpty()) {
                dateTextView.setText(Utility.formatDate("yyyy-MM-dd hh:mm a", ProfileData.getInstance().getDateTimeFormat(), pickDateTime));
            } else {
                setDefaultDate();
            }
        } else {
            setDefaultDate();
        }

        dateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the icon stops a second picker from opening while one is showing; the
                // dismiss listener below turns it back on.
                dateImageView.setEnabled(false);
                Calendar calendar = Calendar.getInstance();

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int Month, int Day) {

                        // `DatePicker` months start at 0, hence the +1. For example, Month 0 and
                        // Day 5 give "-1-5" after the year, with no zero padding, before
                        // conversion.
                        String srtDate = Year + "-" + (Month + 1) + "-" + Day;
                        date = Utility.convertDateToStandedType(srtDate);
                        // Clearing the stored value makes save build the due date from the picked
                        // fields, and the time resets to 0:00 until the time picker reports a
                        // time.
                        pickDateTime = "";
                        twentyFourHour = 0;
                        hour = 0;
                        minute = 0;

                        Log.d(TAG, "onDateSet: ");
                        dateTextView.setText(Utility.formatDate("yyyy-MM-dd hh:mm a", ProfileData.getInstance().getDateTimeFormat(), date));
                        // The time picker opens straight after the date is chosen. If it is
                        // dismissed without a choice, the time stays at 0:00.
                        openTimeSetter();


                    }
                }, year, month, day);

                datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        dateImageView.setEnabled(true);
                    }
                });

                datePickerDialog.show();
                // Setting the minimum date to now stops earlier days from being picked.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
            }
        });

        timeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double amount;
                String temMinute = minute + "";

                String advanceAmountInString = advanceAmountField.getText().toString();
                // Pads the minute to two digits, so 5 becomes "05". The hour is not padded, so
                // `twentyFourHour` 9 gives "9:05:00" after the date.
                if (minute < 10)
                    temMinute = "0" + temMinute;

                // The field can be empty because `showRedeemPoints` clears it, and then the
                // advance is sent as 0.0.
                if (advanceAmountInString.isEmpty()) {
                    amount = 0.0;
                } else {
                    amount = Utility.convertLocaleDouble(advanceAmountInString, ProfileData.getInstance().getDecimalPlaces());
                }

                // A non-empty stored due date wins. Otherwise the string is built as "date
                // H:MM:00" from the picked or default values.
                if (pickDateTime != null) {
                    if (!pickDateTime.isEmpty()) {
                        save(pickDateTime, amount, points);
                    } else {
                        save(date + " " + twentyFourHour + ":" + temMinute + ":00", amount, points);
                    }
                } else {
                    save(date + " " + twentyFourHour + ":" + temMinute + ":00", amount, points);
                }
            }
        });

        addCustomerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCustomerOrder();
            }
        });

        advancePaymentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                advanceAmountWrapper.setVisibility((b) ? View.VISIBLE : View.GONE);
                // The subclass is told about every toggle, and the keyboard follows the field's
                // visibility.
                AdvancePaymentCheck(b);
                if (b) {
                    showKeyboardAndFocus(advanceAmountField);
                } else {
                    hideKeyboard(advanceAmountField);
                }
            }
        });

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        advanceAmountField.addTextChangedListener(new CurrencyWatcherNew(advanceAmountField, ProfileData.getInstance().getDecimalPlaces(), "Value") {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                String finalValue;
                String text = s.toString();
                // An empty field or a lone "." is skipped, so the user can clear the field or
                // start a decimal without it being rewritten.
                if (!text.isEmpty() && !text.equals(".")) {
                    double inputValue = Utility.convertLocaleDouble(text, ProfileData.getInstance().getDecimalPlaces());

                    // The advance may not exceed the bill total less the redeemed points
                    double due = billTotal - points;
                    // For example, a bill total of 100 with 30 points gives a due of 70. Typing 85
                    // shows the snackbar and rewrites the field to 70 at the profile's decimal
                    // places.
                    if (inputValue > due) {
                        String message = String.format(context.getString(R.string.customer_order_dialog_amount_cannot_exceed_error),
                                Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), due));
                        CustomSnackbar.INSTANCE.show(findViewById(android.R.id.content),
                                message,
                                SnackbarMessageType.ERROR,
                                null,
                                true,
                                0,
                                null);

                        finalValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), due);
                    } else {
                        finalValue = Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), inputValue);
                    }
                    // Rewriting the text formats or clamps the entry, and the next line moves the
                    // caret to the end so typing continues after the new text.
                    advanceAmountField.setText(finalValue);
                    advanceAmountField.setSelection(advanceAmountField.getText().length());
                }
            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChange(Editable editable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // `Dialog.onBackPressed` only cancels a cancelable dialog, and this one is not, so without
        // the `dismiss` call the back button and back icon would leave it open.
        super.onBackPressed();
        dismiss();
    }

    /**
     * With dual pricing enabled, the dual-price grand total is used as it stands. Otherwise the
     * payments already made are subtracted and the result is floored at zero, so a grand total of
     * 120 with payments of 50 and 80 gives 0 rather than -10.
     */
    private void calculateBillAmount(OpenBillReceipt openBillReceipt) {
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            billTotal = openBillReceipt.getReceiptDualPriceWrapper().getReceiptGrandTotal();
        } else {
            double paid = 0;
            for (PaymentMethod paymentMethod : openBillReceipt.getPaymentMethodList()) {
                paid += paymentMethod.getPayAmount();
            }
            billTotal = Math.max(openBillReceipt.getReceiptWrapper().getReceiptGrandTotal() - paid, 0);
        }
    }

    /**
     * Fills the date and time fields with the current moment. An English locale keeps the digits
     * in "yyyy-MM-dd" ASCII.
     */
    private void setDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date myDate = new Date();
        date = formatter.format(myDate);
        twentyFourHour = calendar.get(Calendar.HOUR_OF_DAY);
        hour = convertAMPM(calendar.get(Calendar.HOUR_OF_DAY));
        minute = calendar.get(Calendar.MINUTE);
        setDateTime();
    }

    /**
     * Converts a 24-hour value and sets `timeType`: 0 gives 0 am, 11 gives 11 am, 12 gives 12 pm,
     * 13 gives 1 pm and 23 gives 11 pm.
     */
    private int convertAMPM(int hours) {
        if (hours >= 12) {
            timeType = Constant.pm;
        } else {
            timeType = Constant.am;
            return hours;
        }

        if (hours == 12) {
            return hours;
        } else {
            return hours - 12;
        }
    }

    /**
     * The picker opens at the current time in 12-hour mode. The locals here shadow the fields, so
     * the callback writes the fields through `CustomerOrderDialog.this`.
     */
    private void openTimeSetter() {

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                twentyFourHour = hour;
                CustomerOrderDialog.this.hour = convertAMPM(hour);
                CustomerOrderDialog.this.minute = minute;
                setDateTime();
            }
        }, hour, minute, false);

        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * Builds unpadded strings such as "date 1:5 pm" from `hour`, `minute` and `timeType`, and
     * reformats them into the profile's date-time and time formats.
     */
    private void setDateTime() {

        if (timeType == Constant.am) {
            dateTextView.setText(Utility.formatDate("yyyy-MM-dd hh:mm a", ProfileData.getInstance().getDateTimeFormat(),
                    date + " " + hour + ":" + minute + " am"));
            timeTextView.setText(Utility.formatDate("hh:mm a", ProfileData.getInstance().getTimeFormat(),
                    hour + ":" + minute + " am"));
        } else {
            dateTextView.setText(Utility.formatDate("yyyy-MM-dd hh:mm a", ProfileData.getInstance().getDateTimeFormat(),
                    date + " " + hour + ":" + minute + " pm"));
            timeTextView.setText(Utility.formatDate("hh:mm a", ProfileData.getInstance().getTimeFormat(),
                    hour + ":" + minute + " pm"));
        }
    }

    /**
     * After the selection, the customer is looked up by code, stored on the receipt and shown, and
     * the subclass is notified. The ongoing receipt for the logged-in user is then reloaded from
     * the database, replacing the object just changed. The total is recomputed before the points
     * are capped, so the cap uses the new total.
     */
    private void selectCustomerOrder() {

        DialogSelectCustomer dialogSelectCustomer = new DialogSelectCustomer(activity, openBillReceipt, 0) {
            @Override
            public void selectedCustomer(String s, double points, double creditMount) {
                Customer1 customer = DataBase2.getCustomerByCode(s);
                CustomerOrderDialog.this.openBillReceipt.setCustomer(customer);
                addCustomer(customer);
                selectCustomer(s, points);
                CustomerOrderDialog.this.openBillReceipt = DataBase2.getOnGoingReceipt(ProfileData.getInstance().getUser().getUserName());
                calculateBillAmount(CustomerOrderDialog.this.openBillReceipt);
                dueAmount.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), billTotal));
                showRedeemPoints(points);
            }

            @Override
            public void enableCustomerButton() {

            }

            @Override
            public void showPurchaseHistory(String customerId) {

            }
        };
        dialogSelectCustomer.show();
    }

    /**
     * Clearing the advance field drops any amount entered against the old cap. The watcher ignores
     * empty text.
     */
    private void showRedeemPoints(double customerPoints) {
        points = Math.min(customerPoints, billTotal);

        if (points > 0) {
            pointsAmount.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), points));
            pointsWrapper.setVisibility(View.VISIBLE);
        } else {
            pointsWrapper.setVisibility(View.GONE);
        }
        advanceAmountField.setText("");
    }

    @SuppressLint("SetTextI18n")
    private void addCustomer(Customer1 customer) {
        // A customer ID of "COM1" is shown as "N/A" with the add icon; any other customer shows
        // first and last name with the selected icon.
        if (customer.getCustomerId().equals("COM1")) {
            customerNameTextView.setText("N/A");
            addCustomerImageView.setImageResource(R.drawable.bottom_icon_add_customer);
        } else {
            addCustomerImageView.setImageResource(R.drawable.bottom_icon_selected_customer);
            customerNameTextView.setText(customer.getCustomerFirstName() + " " + customer.getCustomerLastName());
        }
    }

    private void showKeyboardAndFocus(final View view) {
        // Posting the call delays the focus and keyboard request until after the visibility change
        // made in the same checkbox callback is applied.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private void hideKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only the reference is swapped. `billTotal`, the points and the views keep their earlier
     * values until `calculateBillAmount` runs again, which happens only in the constructor and
     * after a customer pick.
     */
    public void setReceipt(OpenBillReceipt openBillReceipt) {
        this.openBillReceipt = openBillReceipt;
    }

    /**
     * Receives either the stored due date or the built "date H:MM:00" string, the advance (0.0
     * when empty), and the capped points.
     */
    public abstract void save(String dueDateAndTime, Double amount, Double points);

    public abstract void selectCustomer(String codeAndName, double points);

    public abstract void updateTotal();

    /**
     * Called with the checkbox's new state each time advance payment is toggled.
     */
    public abstract void AdvancePaymentCheck(boolean check);

}

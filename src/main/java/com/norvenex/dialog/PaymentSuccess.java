/*
 * Shows the result of a finished payment (total paid, change, points earned) and offers share,
 * print, email and new-sale actions, leaving nextSale, sendEmail and onWindowAttached to the
 * subclass. The constructor keeps the receipt and copies its items. onCreate then loads the
 * layout, looks up the views, sets the first visibility and pushes a customer display update,
 * wires the buttons, fills the values and adds the email colour reset. Once the layout has run, it
 * hides the keyboard and calls onWindowAttached. The receipt object is shared with the actions and
 * changed by them: sharing sets its printing type and emailing sets its customer email.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.norvenex.wifi_displays.customer_display.CustomerDisplayUpdatesMapper;
import com.valvovo.feature.home.presentation.home.HomeFragment;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

public abstract class PaymentSuccess extends Dialog {
    private final static String TAG = "PaymentSuccess";
    private Context context;
    private ScrollView list_wrapper;
    private OpenBillReceipt receipt;
    private TextView text_total, text_change;
    /**
     * Holds its own list, filled once in the constructor, so adding or removing items in the
     * receipt later does not change this one.
     */
    private List<ReceiptItem1> itemList = new ArrayList<>();
    private DataBase dataBase;
    private ImageView share;
    private TextView total, change, point_earn;
    private LinearLayout print_receipt, email_wrapper, email_success_wrapper;
    private Button new_sale;
    private View dev;
    private HomeFragment homeFragment;

    public abstract void nextSale();

    public abstract void sendEmail(String email);

    private EditText edt_email;
    private TextView send_email;

    /**
     * The receipt must have a non-null item list, because ArrayList.addAll throws on null.
     * R.style.AppTheme gives the dialog the app theme rather than the default dialog theme.
     */
    public PaymentSuccess(Context context, OpenBillReceipt receipt, HomeFragment homeFragment) {
        super(context, R.style.AppTheme);
        this.context = context;
        dataBase = new DataBase(context);
        this.receipt = receipt;
        itemList.addAll(receipt.getReceiptItemList());
        this.homeFragment = homeFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_success);
        // ADJUST_PAN moves the window so the focused email field stays above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // findViews must run first, since every later step uses the view fields it sets and would
        // throw on null.
        findViews();
        initials();
        buttonClick();
        setValues();
        setItemListData();
        errorManagement();
        System.out.println("____listQTY____ " + itemList.size());

        LinearLayout payment_success = findViewById(R.id.payment_success);
        // Posting to the root layout runs this after the view is attached and laid out. A failed
        // hide, such as a ClassCastException when the context is not an Activity, is swallowed, so
        // onWindowAttached is still called.
        payment_success.post(new Runnable() {
            public void run() {
                try {
                    Utility.hideKeyboad(PaymentSuccess.this, (Activity) context);
                } catch (Exception e) {
                }
                onWindowAttached();
            }
        });
    }

    public abstract void onWindowAttached();

    /**
     * Any edit sets the text and hint back to the dark colour, which undoes the red that a failed
     * validation in the send handler applies.
     */
    private void errorManagement() {
        edt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edt_email.setHintTextColor(ContextCompat.getColor(getContext(), R.color.text_color_dark));
                edt_email.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_dark));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The email entry form starts visible and the success message hidden; the send handler swaps
     * them later. The customer display is sent this receipt, mapped with the value 2.
     */
    private void initials() {
        email_success_wrapper.setVisibility(View.GONE);
        email_wrapper.setVisibility(View.VISIBLE);
        ProfileData.getInstance().getWifiDisplayUpdatesSender().sendCustomerDisplayUpdates(CustomerDisplayUpdatesMapper
                .mapToCustomerDisplayUpdatesObj(receipt, 2, context));
    }

    /**
     * list_wrapper is hidden in both orientations, and only the dev divider depends on
     * orientation: it is visible in landscape and gone in portrait.
     */
    private void setItemListData() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            list_wrapper.setVisibility(View.GONE);
            dev.setVisibility(View.GONE);
        } else {
            list_wrapper.setVisibility(View.GONE);
            dev.setVisibility(View.VISIBLE);
            for (int i = 0; i < itemList.size(); i++) {
                itemList.get(i).getQty();
            }
        }

    }

    /**
     * Reads the customer, point and wrapper objects from the receipt without null checks, so all
     * three must be present.
     */
    private void setValues() {
        // The email field is prefilled unless the customer id equals "COM1", in which case it is
        // left for the cashier to type.
        if (!receipt.getCustomer().getCustomerId().equals("COM1")) {
            edt_email.setText(receipt.getCustomer().getEmail());
        }

        // The points line appears only for a strictly positive earn; zero or negative hides it.
        if (receipt.getReceiptPoint().getEarnPoint() > 0) {
            point_earn.setText(context.getString(R.string.payment_success_earned_points) + Utility.getDecimalPlaceString((ProfileData.getInstance().getDecimalPlaces()), receipt.getReceiptPoint().getEarnPoint()));
            point_earn.setVisibility(View.VISIBLE);
        } else {
            point_earn.setVisibility(View.GONE);
        }


        // With no alternative-currency sales, the base paid and balance values are shown. With one
        // or more, the alternative totals are shown instead, using the same decimal places in both
        // cases.
        if (receipt.getAlternativeCurrencyWiseSalesList().isEmpty()) {
            total.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getPaidValue()));
            change.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getBalanceValue() ));
        } else {
            total.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getAlternativeTotalPaid()));
            change.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), receipt.getReceiptWrapper().getAlternativeBalance()));
        }
        Log.d(TAG, "setValues: 3");
        text_change.setText(context.getResources().getString(R.string.payment_success_change));
        text_total.setText(context.getResources().getString(R.string.payment_success_total_paid));
    }

    /**
     * Every listener reads the shared receipt field at click time, so changes made to it by one
     * action are seen by the next.
     */
    private void buttonClick() {
        new_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextSale();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until the share dialog is dismissed, so repeated taps
                // cannot open several dialogs.
                share.setEnabled(false);

                ReceiptStringUtils receiptStringUtils = new ReceiptStringUtils(context, receipt, Constant.RECEIPT_SOFT_COPY);
                receiptStringUtils.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
                // This sets the receipt's printing type before the share dialog gets the receipt,
                // and it is not reset afterwards.
                receipt.setReceiptPrintingType(3);

                ShareDialog1 dialog = new ShareDialog1(context, receipt, getShareReportType(), null);
                dialog.show();

                dialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        share.setEnabled(true);
                    }
                });

            }
        });
        print_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled until one of the pin or print callbacks below turns it back on.
                print_receipt.setEnabled(false);

                PinValidationDialog pinValidationDialog = PinValidationDialog.Companion.newInstance(context.getString(R.string.pin_validation_dialog_frag_print_receipt),
                        context.getString(R.string.pin_validation_dialog_frag_are_you_sure_you_want_to_print_this_receipt), context.getString(R.string.pin_validation_dialog_frag_print),
                        null, true, "3016");
                pinValidationDialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
                    @Override
                    public void onPinValidationSuccess(String groupId, boolean isAccessGranted) {
                        // Printing happens only when access is granted. Each print outcome,
                        // finished or no printer connected, turns the button back on and
                        // unregisters this listener, so it fires for one print only.
                        if (isAccessGranted) {
                            ReceiptStringUtils receiptStringUtils = new ReceiptStringUtils(context, receipt, Constant.RECEIPT_HARD_COPY);

                            receiptStringUtils.registerListener(new ReceiptStringUtils.Listener() {
                                @Override
                                public void receiptStringUtilsPrintingEnd(String receipt) {
                                    print_receipt.setEnabled(true);
                                    receiptStringUtils.unRegisterListener(this);
                                }

                                @Override
                                public void printerNotConnected() {
                                    print_receipt.setEnabled(true);
                                    receiptStringUtils.unRegisterListener(this);
                                }
                            });

                            receiptStringUtils.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
                            receiptStringUtils.printReceipt(true);
                        }
                    }

                    @Override
                    public void onPinValidationClosed() {
                        print_receipt.setEnabled(true);
                    }
                });

                // The pin dialog is shown only when hasModuleAccess returns false. It is hosted by
                // the home fragment's child fragment manager, so that fragment must still be
                // attached.
                if (!pinValidationDialog.hasModuleAccess(context)) {
                    pinValidationDialog.show(homeFragment.getChildFragmentManager(), "PinValidationDialogFragment");
                }
            }
        });

        send_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is trimmed before validation and reused trimmed everywhere. An
                // invalid address turns the text and hint red until the next edit resets them.
                if (Utility.validateEmail(edt_email.getText().toString().trim())) {
                    receipt.getCustomer().setEmail(edt_email.getText().toString().trim());
                    Log.d(TAG, "_onClickisVoucherReceipt_ " + receipt.isVoucherReceipt() + " - " + receipt.getMainInvoiceNumber() + " - " + receipt.getReceiptType());
                    // This sends with the computed share report type. Its response callback is
                    // empty, so this screen does not react to the result.
                    new SendInvoiceEmailNew(context, receipt, edt_email.getText().toString().trim(),
                            false, false, getShareReportType(), false
                    ) {

                        @Override
                        protected void onAPIResponse(int responseCode, String message, String data) {

                        }
                    };
                    sendEmail(edt_email.getText().toString().trim());

                    // After 100 ms on the main looper, the form is swapped for the success
                    // message; the keyboard is hidden right away.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            email_success_wrapper.setVisibility(View.VISIBLE);
                            email_wrapper.setVisibility(View.GONE);
                        }
                    }, 100);

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(send_email.getWindowToken(), 0);
                } else {
                    edt_email.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                    edt_email.setHintTextColor(ContextCompat.getColor(getContext(), R.color.red));
                }
            }
        });
    }

    /**
     * The first value is always overwritten by one branch. For example, a BILL_TYPE_RECEIPT that
     * is a voucher gives the voucher type, a non-voucher gives the default type, and any other
     * receipt type gives the customer order type.
     */
    private int getShareReportType() {
        int shareReportType = SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE;

        if (receipt.getReceiptType() == Constant.BILL_TYPE_RECEIPT) {
            if (receipt.isVoucherReceipt()) {
                shareReportType = SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE_VOUCHER;
            } else {
                shareReportType = SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE;
            }
        } else {
            shareReportType = SendInvoiceEmailNew.CUSTOMER_ORDER_REPORT_TYPE_TO_SHARE;
        }

        return shareReportType;
    }

    private void findViews() {
        share = findViewById(R.id.share);
        total = findViewById(R.id.total_payment_success);
        change = findViewById(R.id.change);
        print_receipt = findViewById(R.id.print_receipt);
        edt_email = findViewById(R.id.email_text);
        send_email = findViewById(R.id.send_email);
        new_sale = findViewById(R.id.new_sale);
        point_earn = findViewById(R.id.point_earn);
        text_change = findViewById(R.id.text_change);
        text_total = findViewById(R.id.text_total);
        list_wrapper = findViewById(R.id.list_wrapper);
        dev = findViewById(R.id.dev);
        email_success_wrapper = findViewById(R.id.email_success_wrapper);
        email_wrapper = findViewById(R.id.email_wrapper);
    }
}

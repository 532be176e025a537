/*
 * Shows a customer's credit receipts in a list grouped under date headers, lets the user pick
 * receipts and a payment type, then settles the picked receipts, prints a settlement slip and
 * closes. The same OutstandingCalculator is set on every receipt wrapper; it reports the running
 * selected total and selection count, and the dialog uses these to keep the total label and the
 * select-all checkbox in step. Selection lives on the wrapper objects, and selectAll, unSelectAll
 * and getSelectedList all walk the copy taken at construction. After SettleCredits succeeds, the
 * dialog closes and then builds the print data from the payment type, selected total and selected
 * receipts still held in its fields.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.CustomerOutStandingAdapter;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.pastreceipt.RecyclerItemDecoration;
import com.norvenex.creditSettlement.OutstandingCalculator;
import com.norvenex.creditSettlement.SettleCredits;
import com.norvenex.models.CustomerCreditOutStandingDTO;
import com.norvenex.models.PaymentOptionModel;
import com.norvenex.models.WrapperCustomerCreditOutStandingDTO;
import com.norvenex.printers.print_string_utils.CreditSettlementPrint;
import com.norvenex.printers.print_string_utils.GraphicPrinterBuild;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Subclasses supply allSelected, which runs after a successful settlement only when the select-all
 * checkbox is ticked.
 */
public abstract class CustomerAllCreditOutStandingDialog extends Dialog {
    private Context context;
    private Activity activity;
    private DataBase dataBase;
    private String customerID;
    /**
     * The list handed to the adapter; the date-header callbacks read it by adapter position.
     */
    private ArrayList<WrapperCustomerCreditOutStandingDTO> receiptList;
    private TextView totalOutStandingTextView;
    private CheckBox selectAllCheckBox;
    /**
     * Running total of the selected receipts, set only by the calculator callback; print uses it
     * as the paid amount.
     */
    private double selectedTotal;
    /**
     * Holds the same wrapper objects as receiptList at construction; selection is read and written
     * here so that receipts hidden by the search filter still count.
     */
    private ArrayList<WrapperCustomerCreditOutStandingDTO> receiptListOriginal = new ArrayList<>();
    /**
     * Captured once at construction; the select-all checkbox compares the selected count against
     * it.
     */
    private int receiptsListSize;
    private Dialog thisDialog;
    private PaymentOptionModel paymentType;
    private int decimalPlace;
    private double totalOutstanding;
    /**
     * Kept as a field so the anonymous endPrinting callback can reach the printer it was defined
     * on.
     */
    private PrintString textPrinter;

    public CustomerAllCreditOutStandingDialog(Context context, ArrayList<WrapperCustomerCreditOutStandingDTO> receiptList, String customerID,
                                              double totalOutStanding) {
        super(context, R.style.AppTheme);
        selectedTotal = 0.0;
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.dataBase = new DataBase(context);
        this.customerID = customerID;
        this.receiptList = receiptList;
        // Hooks the shared calculator onto every wrapper before the list is copied, so both lists
        // point to wrappers that report changes.
        setCalculator(receiptList);
        receiptListOriginal.addAll(receiptList);
        this.thisDialog = this;
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        this.receiptsListSize = receiptList.size();
        this.totalOutstanding = totalOutStanding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_all_credit_outstanding_layout);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
    }

    private void init() {
        RecyclerView recyclerView = findViewById(R.id.outstanding_receipts_recyclerview);
        Button settleButton = findViewById(R.id.settle_all_button);
        Spinner paymentTypeSpinner = findViewById(R.id.payment_type_spinner);
        EditText receiptSearchEditText = findViewById(R.id.search_receipts);
        Button searchClose = findViewById(R.id.search_close);
        ImageView backButton = findViewById(R.id.back_btn_iv);
        totalOutStandingTextView = findViewById(R.id.total_outstanding_textview);
        selectAllCheckBox = findViewById(R.id.select_all_checkbox);

        // The label shows a formatted zero until the first selection change reports a total.
        setTotalOutstanding("0.0");

        CustomerOutStandingAdapter adapter = new CustomerOutStandingAdapter(receiptList, receiptListOriginal);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A header starts at position 0 and wherever a receipt's date differs from the one before,
        // ignoring case; dates A, A, B give headers at 0 and 2.
        RecyclerItemDecoration headerDecoration = new RecyclerItemDecoration(context,
                context.getResources().getDimensionPixelSize(R.dimen.header_height), true, new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0 || !(receiptList.get(position).getReceipt().getDate().equalsIgnoreCase(receiptList.get(position - 1).getReceipt().getDate()));
            }

            @Override
            public String getSectionHeaderName(int position) {
                return receiptList.get(position).getReceipt().getDate();
            }
        });

        // remove all item decorates in recyclerView
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        if (itemDecorationCount > 0) {
            for (int i = 0; i < itemDecorationCount; i++) {
                recyclerView.removeItemDecorationAt(i);
            }
        }

        recyclerView.addItemDecoration(headerDecoration);
        recyclerView.setAdapter(adapter);

        // Only payment options the database returns for "settlement_enable" appear in the spinner,
        // in the same order as spinnerList, so a spinner position maps straight to paymentList.
        final List<PaymentOptionModel> paymentList = dataBase.getPaymentOptionList("settlement_enable");

        List<String> spinnerList = new ArrayList<>();

        for (PaymentOptionModel paymentOptionModel : paymentList) {
            spinnerList.add(paymentOptionModel.getPaymentMethodName());
        }

        // Defaults to the first option; when the list is empty get(0) throws, paymentType stays
        // null and settling shows the "select a payment type" toast.
        try {
            paymentType = paymentList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }


        ArrayAdapter<String> customerLoyaltyChargeArrayAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_dropdown_item, spinnerList);
        paymentTypeSpinner.setAdapter(customerLoyaltyChargeArrayAdapter);

        paymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                paymentType = paymentList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                paymentType = paymentList.get(0);
            }
        });

        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // isPressed is true only for a user tap, so when the calculator ticks or unticks
                // the box with setChecked, the selection of the other receipts is left unchanged.
                if (selectAllCheckBox.isPressed()) {
                    if (isChecked) {
                        selectAll();
                    } else {
                        unSelectAll();
                    }
                }

                // Runs on every check change, user-driven or not, so the rows redraw with their
                // current selection.
                adapter.notifyDataSetChanged();

            }
        });


        settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new android.app.AlertDialog.Builder(context)
                        .setTitle(R.string.customer_credit_outstanding_dialog_popup_credit_settlement)
                        .setMessage(R.string.customer_credit_outstanding_dialog_confirm_cash_dialog_body)
                        .setPositiveButton(R.string.customer_credit_outstanding_dialog_continue,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ArrayList<CustomerCreditOutStandingDTO> mainList = getSelectedList();
                                        // The payment type is checked before the selection, so
                                        // with neither set only the payment-type toast shows.
                                        if (paymentType == null) {
                                            CommonMethod.showToast(context, "Please select a payment type");
                                        } else if (!mainList.isEmpty()) {

                                            // Settles the selected receipt DTOs for this customer
                                            // under the chosen payment method; the callbacks below
                                            // run when SettleCredits reports the outcome.
                                            new SettleCredits(context, dataBase, paymentType.paymentMethodId, customerID, mainList, paymentType.getPaymentMethodName()) {
                                                @Override
                                                public void settlementSuccess() {
                                                    if (selectAllCheckBox.isChecked()) {
                                                        allSelected();
                                                    }
                                                    // Closes before printing; print still works because
                                                    // it reads only fields and the wrappers, not views.
                                                    thisDialog.dismiss();
                                                    print();
                                                }

                                                @Override
                                                public void settlementFailed() {
                                                    thisDialog.dismiss();
                                                }


                                            }.settle();
                                        } else {
                                            CommonMethod.showToast(context, "Please select receipts to settle");

                                        }
                                    }
                                })
                        .setNegativeButton(context.getString(R.string.customer_credit_outstanding_dialog_btn_cancel), null).show();

            }
        });

        receiptSearchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the search box shows the close button and makes the box focusable in
                // touch mode again after the close button turned focus off.
                searchClose.setVisibility(View.VISIBLE);
                receiptSearchEditText.setFocusableInTouchMode(true);
                // Returning false lets the EditText handle the touch itself, so the cursor and
                // keyboard still appear.
                return false;
            }
        });

        receiptSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("creditReceipt", "filter string : " + s);

                // Each edit, clearing included, hands the current text to the adapter's filter.
                adapter.getFilter().filter(s);
            }
        });

        searchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboad(thisDialog, activity);
                // Clearing fires afterTextChanged, so the adapter filter runs again with an empty
                // string.
                receiptSearchEditText.getText().clear();
                receiptSearchEditText.setFocusable(false);
                searchClose.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private ArrayList<CustomerCreditOutStandingDTO> getSelectedList() {
        ArrayList<CustomerCreditOutStandingDTO> mainList = new ArrayList<>();
        // Walks the full original list rather than the filtered one, so receipts selected before a
        // search are still settled and printed.
        for (WrapperCustomerCreditOutStandingDTO wrapperCustomerCreditOutStandingDTO : receiptListOriginal) {
            if (wrapperCustomerCreditOutStandingDTO.isSelected()) {
                mainList.add(wrapperCustomerCreditOutStandingDTO.getReceipt());
            }

        }
        return mainList;
    }


    /**
     * Only flags the wrappers; the checkbox listener calls notifyDataSetChanged afterwards.
     */
    private void selectAll() {
        for (WrapperCustomerCreditOutStandingDTO wrapperCustomerCreditOutStandingDTO : receiptListOriginal) {
            wrapperCustomerCreditOutStandingDTO.setSelected(true);
        }
    }

    private void unSelectAll() {
        for (WrapperCustomerCreditOutStandingDTO wrapperCustomerCreditOutStandingDTO : receiptListOriginal) {
            wrapperCustomerCreditOutStandingDTO.setSelected(false);
        }
    }

    private void setCalculator(ArrayList<WrapperCustomerCreditOutStandingDTO> receiptList) {

        // One calculator instance is shared by every wrapper, so all of its callbacks update the
        // same dialog state.
        OutstandingCalculator outstandingCalculator = new OutstandingCalculator() {
            @Override
            public void totalChanged(double total) {
                selectedTotal = total;
                setTotalOutstanding(String.valueOf(total));
            }

            @Override
            public void selectedItemCountIncreased(int selectedItemCount) {
                // With 5 receipts, the count reaching 5 ticks the select-all box.
                if (receiptsListSize == selectedItemCount) {
                    setSelectAllCheckBoxStatus(true);
                }
            }

            @Override
            public void selectedItemCountDecreased(int selectedItemCount) {
                // With 5 receipts, the count falling from 5 to 4 unticks the box; further drops
                // leave it alone.
                if (receiptsListSize - 1 == selectedItemCount) {
                    setSelectAllCheckBoxStatus(false);
                }
            }
        };
        for (WrapperCustomerCreditOutStandingDTO wrapperCustomerCreditOutStandingDTO : receiptList) {
            wrapperCustomerCreditOutStandingDTO.setOutstandingCalculator(outstandingCalculator);
        }
    }

    private void setTotalOutstanding(String total) {
        // The total is turned into a numeric string, then shown with the profile's number of
        // decimal places.
        totalOutStandingTextView.setText(Utility.getDecimalPlaceString(decimalPlace, Utility.getNumuricString(total)));
    }

    private void setSelectAllCheckBoxStatus(boolean isSetToTrue) {
        // Calls setChecked only on a real change, so the checked-change listener is not run for
        // nothing.
        if (selectAllCheckBox.isChecked() != isSetToTrue) {
            selectAllCheckBox.setChecked(isSetToTrue);
        }

    }

    public abstract void allSelected();

    /**
     * Fills the print DTO from the customer record, the logged-in user and this dialog's state,
     * then sends the lines built for the device type to the printer.
     */
    private void print() {
        String userName = ProfileData.getInstance().getUser().getUserName();
        GetCustomers customerData = dataBase.getCustomer(customerID);
        CreditSettlementPrint.AllCreditSettlementPrintDTO printDTO = new CreditSettlementPrint.AllCreditSettlementPrintDTO();
        printDTO.setCustomerName(customerData.getCname());
        printDTO.setCustomerID(customerID);
        printDTO.setUserName(userName);
        printDTO.setPaymentType(paymentType.paymentMethodId);
        printDTO.setPaymentMethodName(paymentType.getPaymentMethodName());
        printDTO.setTotalCreditReceipt(totalOutstanding);
        printDTO.setPayedAmount(selectedTotal);
        // Remaining balance is the total passed to the constructor minus the paid amount: 1000.0
        // outstanding with 250.0 settled prints 750.0.
        printDTO.setCustomerTotalOutstanding(totalOutstanding - selectedTotal);
        printDTO.setCustomerCreditOutStandingDTOS(getSelectedList());

        ArrayList<String> printString = new CreditSettlementPrint(context).getAllCreditSettlement(ProfileData.getInstance().getDeviceType(), printDTO);
        sendDataToPrint(printString);
    }


    private void sendDataToPrint(ArrayList<String> printString) {
        // Builds the text printer over the formatted lines and the profile's external printer;
        // endPrinting lets the printer finish its job.
        textPrinter = new PrintString(context, printString, ProfileData.getInstance().getExternalPrinter(),
                1) {
            @Override
            public void endPrinting() {
                textPrinter.getPrintFinish();
            }
        };

        if (ProfileData.getInstance().getExternalPrinter() != null) {
            // When the external printer's textOrGraphic value is 1, the lines are also rendered
            // into one bitmap and attached before the printer is configured.
            if (ProfileData.getInstance().getExternalPrinter().textOrGraphic == 1) {
                GraphicPrinterBuild graphicPrinterBuild = new GraphicPrinterBuild(ProfileData.getInstance().getExternalPrinter(), context, printString);
                textPrinter.setReceiptBitMap(graphicPrinterBuild.getFullBillBitMap());
            }
        }

        // Runs last so any bitmap is attached before printing starts.
        textPrinter.configPrinter();
    }

}

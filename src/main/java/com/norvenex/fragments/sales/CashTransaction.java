/*
 * A fragment screen that records cash pay-ins and pay-outs against the cash drawer, and lists and
 * deletes past drawer transactions. onCreateView binds the views, reads the user, currency,
 * printer and decimal settings, and fills both the reason spinner and the transaction list from
 * the database. A button click sets transactionType and calls doTransaction. It validates the
 * amount, checks a pay-out against the expected cash and asks for confirmation; only then does it
 * save the row, refresh the balance and list, and open the drawer if enabled. CashAdapter shows
 * each stored transaction and deletes one after PIN validation. Every insert or delete recomputes
 * cashInDrawer from a fresh CashManagementReport.
 */
package com.norvenex.fragments.sales;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.CashTransactionAdapter;
import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.ReasonAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.models.CashManagementReport;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.util.CashDrawer;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.ProfileData;
import com.norvenex.util.TimeUtility;
import com.norvenex.util.Utility;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import dranetia.NCPOS.R;

/**
 * The fields hold the bound views plus state shared by the click handlers, the amount watcher, the
 * confirmation dialog and the list adapter.
 */
public class CashTransaction extends BaseFragment {
    private Activity activity;
    private View rootView;
    private Context context;
    private TextView textTitle;
    private TextView reportLink;
    private ListView drawerTransactionList;
    private CardView viewReportWrapper;
    private EditText amount, description;
    private Button btnNew;
    private Spinner spinnerReason;
    private ImageView back;
    private TextView txt_user;
    private TextView txt_comment, availableAmount;
    private TextView list_title;
    private CardView wrapper6;
    private Button btnPayIn;
    private Button btnPayOut;
    private TextInputLayout amount_wrapper;
    private double screenWidth;
    private CustomSpinner customReasonSpinner;
    Dialog dia;
    /**
     * "1" marks a pay-in and "0" a pay-out. The button handlers set it just before doTransaction,
     * and the proceed handler reads it again when it saves the row.
     */
    private String transactionType = "0";
    /**
     * The expected cash since shift open, taken from the report. A pay-out larger than this is
     * refused, and the value is recomputed after every insert and delete.
     */
    double cashInDrawer = 0;
    Typeface face;
    TextView text;
    private String Currency = "";
    String uname = "admin";
    /**
     * Holds the text of the selected spinner item; "Other" applies only until the spinner reports
     * its first selection.
     */
    String reason = "Other";
    private final int FROM_INVOICE = 0x1;
    /**
     * Equals FROM_INVOICE (1) when the arguments say the screen was opened from an invoice.
     * Outgoing bundles then carry "from" 2; any other value sends 1.
     */
    private int from = 0x0;
    /**
     * Always 0; passed as "position" to the reason-management screen.
     */
    private final int tTypePosition = 0x0;
    private int decimalP = 2;
    private ExternalPrinterAdapter ext_printer;
    /**
     * 1 when the external printer reports its cash drawer as enabled, 0 when there is no printer;
     * only 1 lets a saved transaction open the drawer.
     */
    private int cash_drawer = 0;
    private CashDrawer cashDrawer;
    private static final String TAG = "CashTransaction";
    /**
     * Set to true just before the proceed handler resets the amount to zero. The watcher then
     * skips validating that one programmatic change and clears the flag, so no "greater than zero"
     * error appears after a successful save.
     */
    private boolean isPayInOrPayOut = false;
    /**
     * Registered in onResume and unregistered in onPause, so data from other fragments is only
     * taken while this screen is in the foreground.
     */
    FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The same Activity is kept both as a Context and as an Activity for helpers that need
        // either type.
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cash_transaction_fragment, container, false);
        System.out.println("_currentFrag_  - " + "CashTransaction");
        // The order matters. findViews must run first because every later step uses the fields.
        // initials reads decimalP and sets the amount to zero before errorManagement attaches the
        // watcher, so neither that text nor an amount restored in setReasons is validated.
        findViews();
        initials();
        setFont();
        buttonClick();
        selectReason();
        errorManagement();
        setReasonAdapter();

        // The root view must hold focus for its key listener to receive the hardware back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press calls back() once rather than on both
                // down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    private void initials() {
        screenWidth = Utility.getScreenWidthDp(activity);
        face = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");

        Bundle extras = getArguments();
        if (extras != null) {
            // A missing "from" argument falls back to 0, the same as having no arguments at all.
            from = extras.getInt("from", 0);
        } else {
            from = 0;
        }

        uname = ProfileData.getInstance().getUser().getUserName();
        Currency = ProfileData.getInstance().getCurrency();
        ext_printer = ProfileData.getInstance().getExternalPrinter();
        cash_drawer = (ext_printer == null) ? 0 : ext_printer.isCashDrawerEnable;
        decimalP = ProfileData.getInstance().getDecimalPlaces();

        // The toast layout is inflated only to get a TextView styled with the custom font; the
        // proceed handler later sets its text.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) rootView.findViewById(R.id.toastText));

        text = (TextView) layout.findViewById(R.id.toastText);
        text.setTypeface(face);

        DateFormat dateFormat = new SimpleDateFormat
                ("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();

        // On screens narrower than 400 dp, the user and comment columns are hidden.
        if (screenWidth < 400) {
            txt_user.setVisibility(View.GONE);
            txt_comment.setVisibility(View.GONE);
        } else {
            txt_user.setVisibility(View.VISIBLE);
            txt_comment.setVisibility(View.VISIBLE);
        }

        Utility.createBackLink(reportLink, getResources().getString(R.string.cash_transaction_cash_trans_report_link));

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The report spans from shift open to now, so the available amount is the cash expected in
        // the drawer for the current shift.
        CashManagementReport cashManagementReport = getCashManagementReport();
        cashInDrawer = cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
        double thisCashAmount = cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
        // Negative balances are formatted from their absolute value with a leading minus; for
        // example -12.5 with decimalP 2 becomes "-" + "12.50" = "-12.50".
        String cashAmt = (thisCashAmount >= 0) ? Utility.getDecimalPlaceString(decimalP, thisCashAmount) : "-" + Utility.getDecimalPlaceString(decimalP, Math.abs(thisCashAmount));
        availableAmount.setText(context.getString(R.string.cash_transaction_available_cash_amount) + Currency + " " + cashAmt);
        // The amount starts as zero at the configured precision, e.g. "0.00" when decimalP is 2.
        amount.setText(Utility.getDecimalPlaceString(decimalP, 0));

        showViewsAccordingToUserPermission();
    }

    private void showViewsAccordingToUserPermission() {
        // The report link wrapper and the available-cash label are shown only when
        // getUserEnable("3014") returns 2; any other value hides both.
        boolean isViewCashDrawerReportEnabled = getValidator().getUserEnable("3014") == 2;
        if (isViewCashDrawerReportEnabled) {
            viewReportWrapper.setVisibility(View.VISIBLE);
            availableAmount.setVisibility(View.VISIBLE);
        } else {
            viewReportWrapper.setVisibility(View.GONE);
            availableAmount.setVisibility(View.GONE);
        }
    }

    private void setFont() {
        list_title.setTypeface(face);
        reportLink.setTypeface(face);
        btnPayIn.setTypeface(face);
        btnPayOut.setTypeface(face);
        textTitle.setTypeface(face);
    }

    private void errorManagement() {
        // Each edit made by the user re-enables pay-in and marks the field with an error while the
        // text parses to zero at decimalP precision.
        amount.addTextChangedListener(new CurrencyWatcherNew(amount, decimalP, "Value") {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                if (!isPayInOrPayOut) {
                    btnPayIn.setEnabled(true);
                    if (Utility.convertLocaleDouble(s.toString() , decimalP) == 0) {
                        amount_wrapper.setErrorEnabled(true);
                        amount_wrapper.setError(getString(R.string.cash_transaction_this_field_should_be_greater_zero));
                    } else {
                        amount_wrapper.setErrorEnabled(false);
                    }
                } else {
                    isPayInOrPayOut = false;
                }
            }

            @Override
            public void afterTextChange(Editable s) {

            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }
        });
    }

    private void drawerOpen() {
        if (cash_drawer == 1) {
            if (ext_printer != null && (ext_printer.getBrandName().equals("SPR-350IIOBE")
                    || ext_printer.getBrandName().equals("EPSON")
                    || ext_printer.getBrandName().equals("ZEBRA ZQ110"))) {

            } else {
                cashDrawer = new CashDrawer(context, dataBase);
            }
        }
    }

    private void buttonClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        reportLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report opens only when checkAccessStatus("1093") passes; the "from" value
                // sent depends on whether this screen came from an invoice.
                if (checkAccessStatus("1093")) {
                    Bundle bundle = new Bundle();
                    if (from == FROM_INVOICE) {
                        bundle.putInt("from", 2);
                    } else {
                        bundle.putInt("from", 1);
                    }
                    getNavigator().toReportCash(1, bundle);
                }
            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle123 = new Bundle();
                // From an invoice the amount is sent as "0"; otherwise the current text is sent.
                // setReasons puts an "amount" argument back into the field when "selectfrom" is 1.
                if (from == FROM_INVOICE) {
                    bundle123.putInt("from", 2);
                    bundle123.putString("amount", "0");
                } else {
                    bundle123.putInt("from", 1);
                    bundle123.putString("amount", amount.getText().toString());
                }
                bundle123.putInt("position", tTypePosition);
                getNavigator().toManageCashDrawerReason(1, bundle123);
            }
        });

        btnPayIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opposite button is disabled while this one runs the flow. The dialog's
                // buttons re-enable both, and the validation branches re-enable one of them.
                btnPayOut.setEnabled(false);
                transactionType = "1";
                doTransaction(btnPayIn);
            }
        });

        btnPayOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnPayIn.setEnabled(false);
                transactionType = "0";
                doTransaction(btnPayOut);
            }
        });
    }

    private void selectReason() {
        setReasons();
        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Stores the chosen reason's text, which the proceed handler later saves with the
                // transaction.
                reason = spinnerReason.getItemAtPosition(position).toString();
                customReasonSpinner.setHint(getString(R.string.cash_transaction_in_transaction_reason));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Copies the reasons into an array in the order the database returns them. With "selectfrom"
     * 1, it selects the last entry (index 3 of 4 reasons) and restores the passed amount;
     * otherwise it selects the first entry.
     */
    private void setReasons() {
        int i = 0;
        ArrayList<ReasonAdapter> aList = dataBase.getReason();

        String[] list = new String[aList.size()];
        for (ReasonAdapter item : aList) {
            list[i] = item.getReason();
            i++;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.custom_spinner_dropdown_item, list);
        spinnerReason.setAdapter(adapter);
        Bundle extras = getArguments();

        if (extras != null) {
            int selectFrom = extras.getInt("selectfrom", 0);
            if (selectFrom == 1) {
                spinnerReason.setSelection(list.length - 1);
                amount.setText(extras.getString("amount", ""));
            } else {
                spinnerReason.setSelection(0);
            }
        } else {
            spinnerReason.setSelection(0);
        }
    }

    private void registerFragmentDataTransferListener() {
        // When another fragment sends data, "from" is taken from that bundle and the reasons are
        // reloaded so newly added ones appear. The selection is still chosen from this fragment's
        // own arguments.
        fragmentDataTransferListener = new FragmentLifeCycleObserver.OnDataTransferListener() {
            @Override
            public void onDataTransfer(String fromFragment, Bundle data) {
                from = data.getInt("from", 0);
                setReasons();
            }
        };

        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void unRegisterFragmentDataTransferListener() {
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerFragmentDataTransferListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterFragmentDataTransferListener();
    }

    /**
     * btn is the clicked button. It stays disabled while the confirmation dialog is open, and the
     * dialog handlers use it to decide which button to re-enable.
     */
    private void doTransaction(final Button btn) {
        String dat = "";
        double doubleValue = Utility.convertLocaleDouble(amount.getText().toString(), decimalP);
        // The input is refused when it parses to 0.0, or when checkEditableEmpty passes and
        // isNumeric fails. The zero case shows the greater-than-zero error; the other case shows
        // the enter-amount error.
        if ((Utility.checkEditableEmpty(amount.getText()) && !Utility.isNumeric(amount.getText().toString())) || doubleValue == 0.0) {
            btnPayOut.setEnabled(true);
            if (doubleValue == 0) {
                amount_wrapper.setErrorEnabled(true);
                amount_wrapper.setError(getString(R.string.cash_transaction_this_field_should_be_greater_zero));
            } else {
                amount_wrapper.setError(getString(R.string.cash_transaction_inv_enter_amount));
            }

        } else {
            Utility.hideKeyboad(activity);
            DateFormat dateFormat = new SimpleDateFormat
                    ("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = new Date();
            // The timestamp is taken at click time, not when the dialog is confirmed, and is
            // captured in dateFinal for the insert.
            dat = dateFormat.format(date);

            Double cash_amount = Utility.convertLocaleDouble(amount.getText().toString().trim(), decimalP);
            final String des = description.getText().toString();
            Log.d(TAG, "_doTransaction_ " + transactionType + " - " + cash_amount + " - " + cashInDrawer);
            // Only pay-outs are capped. With cashInDrawer at 50.00, a pay-out of 60 sets the
            // exceed error and saves nothing, while a pay-in of 60 goes on to confirmation.
            if (transactionType.equals("0") && cash_amount > cashInDrawer) {
                btnPayIn.setEnabled(true);
                amount_wrapper.setError(getString(R.string.cash_transaction_toast_amount_exeed));
            } else {
                final String dateFinal = dat;
                // Disabling the clicked button stops a second dialog from opening. Because the
                // dialog cannot be cancelled, one of its two handlers always runs and re-enables
                // the buttons.
                btn.setEnabled(false);
                AlertDialog.Builder alert = new AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(R.string.cash_transaction_drawer_transaction_dialog)
                        .setMessage(R.string.cash_transaction_confirm_cash_dialog_body)
                        .setPositiveButton(R.string.cash_transaction_proceed, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                btn.setEnabled(true);
                                // The flag must be set before setText so the watcher ignores the
                                // reset to zero.
                                isPayInOrPayOut = true;
                                amount.setText(Utility.getDecimalPlaceString(decimalP, 0));
                                amount_wrapper.setErrorEnabled(false);
                                description.setText("");
                                // The amount, note and timestamp are the values captured at click
                                // time; transactionType and reason are read from the fields at the
                                // moment the user proceeds.
                                dataBase.addCashTransaction(transactionType, reason, des, cash_amount, dateFinal, uname, 1);
                                // The balance is recomputed from a new report after the insert, so
                                // both the label and the pay-out limit include this transaction.
                                CashManagementReport cashManagementReport = getCashManagementReport();
                                cashInDrawer = cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
                                double thisCashAmount = cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
                                String cashAmt = (thisCashAmount >= 0) ? Utility.getDecimalPlaceString(decimalP, thisCashAmount) : "-" + Utility.getDecimalPlaceString(decimalP, Math.abs(thisCashAmount));
                                availableAmount.setText(context.getString(R.string.cash_transaction_available_cash_amount) + Currency + " " + cashAmt);

                                text.setText(getResources().getString(R.string.cash_transaction_toast_trans_success));
                                text.setTypeface(face);
                                Toast t = Toast.makeText(context, getResources().getString(R.string.cash_transaction_toast_trans_success), Toast.LENGTH_SHORT);
                                t.show();

                                // A new CashDrawer is built to open the drawer, and only when the
                                // printer settings enabled it.
                                if (cash_drawer == 1) {
                                    cashDrawer = new CashDrawer(context, dataBase);
                                    cashDrawer.openCashDrawer();
                                }
                                // Reloads the transaction list from the database so the new row
                                // appears.
                                setReasonAdapter();
                                if (btn == btnPayIn) {
                                    btnPayOut.setEnabled(true);
                                } else {
                                    btnPayIn.setEnabled(true);
                                }
                            }
                        }).setNegativeButton(R.string.cash_transaction_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                btn.setEnabled(true);
                                if (btn == btnPayIn) {
                                    btnPayOut.setEnabled(true);
                                } else {
                                    btnPayIn.setEnabled(true);
                                }
                            }

                        });
                AlertDialog alert11 = alert.show();

            }
        }
    }

    private CashManagementReport getCashManagementReport() {
        // The report starts at the day-end record's shift open time; with no record, both the
        // start and the end are the current time.
        DayEndAdapter dayEndData = dataBase.getDayEndData();
        CashManagementReport cashManagementReport = new CashManagementReport(dayEndData != null ? dayEndData.shiftOpenTime : TimeUtility.getCurrentDateTime(), TimeUtility.getCurrentDateTime(), null, false, dataBase);
        return cashManagementReport;
    }

    private void fragmentBack() {
        FragmentManager mgr = getActivity().getSupportFragmentManager();
        if (mgr.getBackStackEntryCount() > 0) {
            Log.i("MainActivity 1", "popping backstack");
            mgr.popBackStack();
        } else {
            Log.i("MainActivity 1", "nothing on backstack, calling super");
        }
    }

    /**
     * Sends a bundle with "cashTransaction" 0 to the registered observer listeners under this
     * fragment's tag, then removes the fragment; both the back arrow and the hardware back key
     * come here.
     */
    public void back() {
        Utility.hideKeyboad(activity);
        Bundle bundle = new Bundle();
        bundle.putInt("cashTransaction", 0);
        getFragmentLifeCycleObserver().sendData(getTag(), bundle);
        getNavigator().removeThisFragment();
    }

    /**
     * Each row shows time, cashier, reason, optional note and a signed amount, with a delete icon
     * that needs PIN validation.
     */
    private class CashAdapter extends ArrayAdapter<CashTransactionAdapter> {
        ArrayList<CashTransactionAdapter> cashTransactionList;

        public CashAdapter(Context context, ArrayList<CashTransactionAdapter> aList) {
            super(context, R.layout.cash_drawer_item, aList);
            cashTransactionList = aList;
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            final View line;
            // A recycled row view is reused as is; every field below is set again, so stale values
            // from an earlier row are replaced.
            if (convertView == null) {
                line = LayoutInflater.from(context).inflate(R.layout.cash_drawer_item, null);
            } else {
                line = convertView;
            }

            final CashTransactionAdapter data = cashTransactionList.get(position);

            TextView time = (TextView) line.findViewById(R.id.txt_time);
            TextView user = (TextView) line.findViewById(R.id.txt_user);
            TextView reason = (TextView) line.findViewById(R.id.txt_reason);
            TextView comment = (TextView) line.findViewById(R.id.txt_comment);
            TextView amount_txt = (TextView) line.findViewById(R.id.txt_amount);
            final ImageView img_delete = (ImageView) line.findViewById(R.id.delete);

            time.setText(Utility.formatDate("hh:mm a", ProfileData.getInstance().getTimeFormat(), Utility.convertDateTimeToTime(data.getDateTime())));
            user.setText(data.getCashier());
            reason.setText(data.getCashier() + "- " + data.getReason());

            // The note line is hidden when the description is null or empty.
            if (data.getDescription() != null && !data.getDescription().equals("")) {
                comment.setText(context.getString(R.string.cash_transaction_note_note) + ": " + data.getDescription());
                comment.setVisibility(View.VISIBLE);
            } else {
                comment.setVisibility(View.GONE);
            }

            // A pay-in ("1") has no sign and anything else gets "- ". Type "0" with amount 25 and
            // decimalP 2 shows "-  25.00".
            String sign = data.getType().equals("1") ? "" : "- ";
            System.out.println("______");
            amount_txt.setText(sign + " " + Utility.getDecimalPlaceString(decimalP, Math.abs(data.getAmount())));
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon stays disabled until the PIN dialog either succeeds with
                    // confirmation or is closed, which prevents stacked dialogs for one row.
                    img_delete.setEnabled(false);
                    String type = cashTransactionList.get(position).getType();
                    String pinDialogTitle = context.getString(R.string.cash_transaction_delete_drawer_transaction_dialog);
                    String positiveBtnName = context.getResources().getString(R.string.cash_transaction_delete);
                    String negativeBtnName = context.getResources().getString(R.string.cash_transaction_cancel);
                    String messageBody = context.getString(R.string.cash_transaction_delete_drawer_transaction_dialog_body);
                    // The PIN dialog is tied to permission code "3011" and shown with this
                    // fragment's child fragment manager.
                    PinValidationDialog dialog = PinValidationDialog.Companion.newInstance(pinDialogTitle, messageBody, positiveBtnName, negativeBtnName,
                            true, "3011");

                    dialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
                        @Override
                        public void onPinValidationSuccess(@NonNull String enteredPin, boolean isPinConfirmed) {
                            // Nothing is deleted unless the PIN step reports confirmation.
                            if (isPinConfirmed) {
                                DateFormat dateFormat = new SimpleDateFormat
                                        ("yyyy-MM-dd", Locale.ENGLISH);
                                Date date = new Date();
                                // Before the row is deleted, its full contents go into the
                                // deletion record, stamped with today's date and the current user.
                                dataBase.insertDeleteCashDrawer(cashTransactionList.get(position).getId(), cashTransactionList.get(position).getAmount(), cashTransactionList.get(position).getType(),
                                        cashTransactionList.get(position).getReason(), cashTransactionList.get(position).getDescription(),
                                        cashTransactionList.get(position).getCashier(), dateFormat.format(date), uname, 0, cashTransactionList.get(position).getDateTime());
                                dataBase.deleteCashDrawer(cashTransactionList.get(position).getId());
                                // The row is removed at the position this view was bound to, and
                                // the adapter then refreshes the list.
                                cashTransactionList.remove(position);
                                notifyDataSetChanged();
                                Utility.justifyListViewHeightBasedOnChildren(drawerTransactionList);

                                // The expected cash is recomputed after the delete, so the label
                                // and the pay-out limit no longer include the removed row.
                                CashManagementReport cashManagementReport = getCashManagementReport();
                                cashInDrawer = cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
                                double thisCashAmount = cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
                                String cashAmt = (thisCashAmount >= 0) ? Utility.getDecimalPlaceString(decimalP, thisCashAmount) : "-" + Utility.getDecimalPlaceString(decimalP, Math.abs(thisCashAmount));
                                availableAmount.setText(context.getString(R.string.cash_transaction_available_cash_amount) + Currency + " " + cashAmt);

                                // When the last row has been deleted, the list section is hidden,
                                // matching what setReasonAdapter does for an empty table.
                                if (cashTransactionList != null && cashTransactionList.size() == 0) {
                                    wrapper6.setVisibility(View.GONE);
                                }
                                img_delete.setEnabled(true);


                            }
                        }

                        @Override
                        public void onPinValidationClosed() {
                            img_delete.setEnabled(true);
                        }
                    });
                    dialog.show(getChildFragmentManager(), "PinValidationDialogFragment");

                }
            });

            return line;
        }
    }

    /**
     * Despite its name, it loads the cash drawer transactions, not the reasons. Each call builds a
     * new CashAdapter and hides the list section when the result is null or empty.
     */
    private void setReasonAdapter() {
        ArrayList<CashTransactionAdapter> aList = dataBase.getCashDrawerTransaction();
        if (aList != null && aList.size() > 0) {
            CashAdapter cashAdapter = new CashAdapter(context, aList);
            drawerTransactionList.setAdapter(cashAdapter);
            // Called after every adapter change, both here and after a delete.
            Utility.justifyListViewHeightBasedOnChildren(drawerTransactionList);
            wrapper6.setVisibility(View.VISIBLE);
            System.out.println("___setReasonAdapter___ " + aList.size());
        } else {
            wrapper6.setVisibility(View.GONE);
        }
    }

    private void findViews() {
        textTitle = rootView.findViewById(R.id.textTitle);
        reportLink = rootView.findViewById(R.id.reportLink);
        back = rootView.findViewById(R.id.back_btn_iv);
        txt_user = rootView.findViewById(R.id.txt_user);
        txt_comment = rootView.findViewById(R.id.txt_comment);
        list_title = rootView.findViewById(R.id.list_title);
        wrapper6 = rootView.findViewById(R.id.wrapper6);
        btnPayIn = rootView.findViewById(R.id.pay_in);
        btnPayOut = rootView.findViewById(R.id.pay_out);
        drawerTransactionList = rootView.findViewById(R.id.drawer_transaction_list);
        availableAmount = rootView.findViewById(R.id.availableAmount);
        amount = rootView.findViewById(R.id.st_Amount);
        description = rootView.findViewById(R.id.etNote);
        // The note field is cleared each time the view is created.
        description.setText("");
        btnNew = rootView.findViewById(R.id.btnNew);
        // CustomSpinner wraps the reason spinner view with an underline colour; the handlers work
        // on the inner Spinner it returns.
        customReasonSpinner = new CustomSpinner(rootView.findViewById(R.id.sp_reason),
                context, R.color.input_under_line_darker);
        spinnerReason = customReasonSpinner.getSpinner();
        amount_wrapper = rootView.findViewById(R.id.amount_wrapper);
        viewReportWrapper = rootView.findViewById(R.id.view_report_wrapper);
    }
}

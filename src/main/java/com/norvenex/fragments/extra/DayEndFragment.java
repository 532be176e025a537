/*
 * Runs the shift-end (day end) screen: it shows the expected cash in the drawer, lets the user
 * enter the counted cash and the next day's starting cash, and then closes the shift after one or
 * two confirmation dialogs. onCreateView builds a preview CashManagementReport, wires a watcher
 * that keeps the difference field current, and arms the run button. runDayEnd picks a fiscal or
 * plain path. shiftReportCreation rebuilds the report, writes the day-end log, a close-balance
 * cash transaction and a JSON shift report (createShiftEndReport), and may reset the KOT number
 * and print. uploadToCloud then syncs records and, on the fiscal path, ends the shift from its
 * completion listener. onAttach must run before onCreateView, since context and activity are used
 * throughout.
 */
package com.norvenex.fragments.extra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.fiscalization.FiscalizationSelector;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.fiscalization.apis.ZimraFiscalizationController;
import com.norvenex.fiscalization.models.ZimraFiscalizationResponse;
import com.norvenex.fiscalization.utils.NetworkUtils;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.models.CashManagementReport;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Feature;
import com.norvenex.models.KOTId;
import com.norvenex.printers.print_string_utils.CashManagementReportPrint;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.DataBase2;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.KeyBoad;
import com.norvenex.util.ProfileData;
import com.norvenex.util.TimeUtility;
import com.norvenex.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

public class DayEndFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "DayEndFragment";
    private View rootView;
    private Context context;
    private Activity activity;

    private EditText exp_cash;
    private EditText actual_cash_amount;
    private EditText difference;
    private CheckBox print_report_check_box;
    private EditText next_day_starting_cash;
    private String uname;
    private EditText password;
    /**
     * Digits after the decimal point for every amount this screen formats or parses. onCreateView
     * replaces the default of 2 with the profile's setting.
     */
    private int decimalP = 2;
    private Button dayEnd;
    /**
     * Counted cash minus expected cash, recomputed on each edit of actual_cash_amount. Only the
     * sign and magnitude are shown, in difference.
     */
    private double cashDifference = 0;
    /**
     * First built in onCreateView as a preview from the open shift's data, then rebuilt in
     * shiftReportCreation with the fourth constructor argument true. It stays null when
     * getDayEndData returns null.
     */
    private CashManagementReport cashManagementReport;
    private KeyBoad keyBoad;
    private CheckBox resetKotCheckBox;
    private LinearLayout resetKOTLinearLayout;
    private LinearLayout expectedCashAmountWrapper;
    private LinearLayout deferenceWrapper;
    /**
     * Changed only by the reset-KOT checkbox, whose listener is attached only when KOT groups
     * exist. shiftReportCreation reads it once the shift is saved.
     */
    private boolean resetKOT = false;
    /**
     * Taken from the open day-end record in onCreateView and sent with the close-day call in
     * uploadToCloud. It stays null when there is no day-end data.
     */
    private String shiftNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The font load below uses context, which onAttach sets, so this method depends on the
        // fragment being attached first.
        rootView = inflater.inflate(R.layout.layout_day_end, container, false);
        System.out.println("_currentFrag_  DayEndFragment");
        uname = ProfileData.getInstance().getUser().getUserName();
        decimalP = ProfileData.getInstance().getDecimalPlaces();
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");

        // findView must come first: showViewsAccordingToUserPermission changes the wrapper views
        // that findView looks up.
        findView();
        showViewsAccordingToUserPermission();

        // Starts the counted-cash field at zero, formatted to decimalP places, before any watcher
        // is attached.
        actual_cash_amount.setText(Utility.getDecimalPlaceString(decimalP, 0));

        // The run button is shown only when this feature flag is on; otherwise the screen can be
        // viewed but the shift can't be closed from it.
        boolean isPrintDrawerCount = dataBase.getFeature(Feature.featureDrawerReason);

        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        ImageView back_btn_iv = (ImageView) rootView.findViewById(R.id.back_btn_iv);
        dayEnd = (Button) rootView.findViewById(R.id.btn_run_day_end);

        title.setTypeface(myTypeface);
        tvTitle.setTypeface(myTypeface);
        dayEnd.setTypeface(myTypeface);

        if (!isPrintDrawerCount){
            dayEnd.setVisibility(View.GONE);
        }
        else {
            dayEnd.setVisibility(View.VISIBLE);
        }

        // Holds the open shift's record. When it is null, no preview report, difference watcher or
        // shift number is set up, and the expected and difference fields keep their zero text.
        DayEndAdapter dayEndData = dataBase.getDayEndData();
        if(dayEndData != null) {
            cashManagementReport = new CashManagementReport(dayEndData.shiftOpenTime,
                    TimeUtility.getCurrentDateTime(), null, false, dataBase);
            // Ties the difference field to the typed amount, so the user sees the gap before
            // confirming.
            actual_cash_amount.addTextChangedListener(new CurrencyWatcherNew(actual_cash_amount, decimalP, "Value") {
                @Override
                public void onTextChange(CharSequence s, int start, int before, int count) {

                    // Example: typed 150.00 with an expected 200.00 gives cashDifference -50,
                    // shown as "- " followed by 50 formatted to decimalP places. A surplus is
                    // shown with no prefix.
                    cashDifference = Utility.convertLocaleDouble(actual_cash_amount.getText().toString(), decimalP) - cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
                    String val = cashDifference >= 0 ? "" : "- ";
                    difference.setText(val + Utility.getDecimalPlaceString(decimalP, Math.abs(cashDifference)));
                }

                @Override
                public void afterTextChange(Editable s) {

                }

                @Override
                public void beforeTextChange(CharSequence s, int start, int count, int after) {

                }
            });
            shiftNumber = dayEndData.getShiftNumber();
        }

        back_btn_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // The button label ends with today's date, formatted by Utility.formatDate with the
        // profile's date format.
        dayEnd.setText(getResources().getString(R.string.shift_end_run_day_end) + " " + Utility.formatDate("yy-MM-dd", ProfileData.getInstance().getDateFormat(), Utility.getDateTime()));

        // The choice is saved to SharedPref at once, and shiftReportCreation reads SharedPref
        // rather than the checkbox when it decides whether to print.
        print_report_check_box.setChecked(SharedPref.getPrintCahReport(context));
        print_report_check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPref.setPrintCahReport(context, isChecked);
                System.out.println("__print_report_check_box__ " + isChecked);
            }
        });
        // The reset option appears only when KOT groups exist. With none, resetKOT keeps its false
        // value and the KOT number is left as it is.
        if (KOTDynamicData.getInstance().getKotAllGroupList().size() > 0) {
            resetKOTLinearLayout.setVisibility(View.VISIBLE);
            resetKotCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> resetKOT = isChecked);
        }else {
            resetKOTLinearLayout.setVisibility(View.GONE);
        }
        dayEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling blocks repeat taps while dialogs are open. Denial, cancel and dialog
                // dismissal each enable it again.
                dayEnd.setEnabled(false);
                int checkPermission = getValidator().getUserEnable("1093");
                // A result of 0 from getUserEnable("1093") refuses the day end. Any other value
                // goes on to the confirmation dialogs.
                if (checkPermission == 0) {
                    Toast.makeText(context, getResources().getString(R.string.shift_end_access_denied), Toast.LENGTH_SHORT).show();
                    dayEnd.setEnabled(true);
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    // When the KOT temp table has entries, a warning dialog comes first, and its
                    // Continue button leads to the same confirmation dialog as the else branch.
                    if (!dataBase.getKOTTempIsEmpty()) {
                        // The layout contains a password field, but its wrapper is hidden below,
                        // so the dialog shows only its title, message and buttons.
                        View dialogView = getLayoutInflater().inflate(R.layout.user_input_dialog_edittext, null);
                        builder.setView(dialogView);

                        password = (EditText) dialogView.findViewById(R.id.user_input_dialog);
                        password.setHint(getResources().getString(R.string.shift_end_toast_login_pwd_error_msg));
                        final TextInputLayout password_wrapper = (TextInputLayout) dialogView.findViewById(R.id.password_wrapper_dialog);

                        builder.setTitle(R.string.shift_end_title_open_bill_shift_end_break);
                        builder.setMessage(R.string.shift_end_msg_open_bill_shift_end_break);
                        builder.setCancelable(false);
                        password_wrapper.setVisibility(View.GONE);
                        // A null listener here, with the real one attached to the button in
                        // onShow, lets that handler dismiss this dialog itself and open the next
                        // one.
                        builder.setPositiveButton(R.string.shift_end_txt_continue, null);
                        builder.setNegativeButton(R.string.shift_end_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                // getButton returns the button only after the dialog is shown,
                                // which is why the listener is attached inside OnShowListener.
                                Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();

                                        // Second step: the final confirmation, built the same way
                                        // as in the branch without open KOTs.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle(getString(R.string.shift_end_pro_day_end_new));
                                        builder.setMessage(getString(R.string.shift_end_day_end_body_new));
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(context.getString(R.string.shift_end_complete), (arg0, arg1) -> {
                                            // The English locale keeps the timestamp digits in
                                            // Western form whatever the device locale is. This one
                                            // string becomes the shift end time, the log times and
                                            // the close-balance transaction time.
                                            String dayEndDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                                            // Day end is refused only when both fiscal flags are
                                            // on and there is no working internet. In every other
                                            // case runDayEnd runs.
                                            if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase)&&
                                                    SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)&&
                                                    !NetworkUtils.getInstance(context).hasRealInternetAccess()
                                            ) {
                                                CommonMethod.showToast(context, context.getString(R.string.home_fragment_login_internet_alert_title));
                                            }else {
                                                runDayEnd(dayEndDateTime);
                                            }

                                        });

                                        // Cancelling leaves the shift open and enables the run
                                        // button again.
                                        builder.setNegativeButton(context.getString(R.string.shift_end_cancel), (arg0, arg1) -> {
                                            dayEnd.setEnabled(true);
                                            arg0.dismiss();
                                        });

                                        AlertDialog dialog = builder.create();
                                        dialog.show();
                                    }
                                });
                            }
                        });
                        alertDialog.show();
                        // Covers the Cancel button and any other dismissal of the warning, so the
                        // run button isn't left disabled.
                        alertDialog.setOnDismissListener(dialog -> dayEnd.setEnabled(true));
                    } else {
                        // No open KOT entries, so the final confirmation is shown directly.
                        builder.setTitle(getString(R.string.shift_end_pro_day_end_new));
                        builder.setMessage(getString(R.string.shift_end_day_end_body_new));
                        builder.setCancelable(false);
                        builder.setPositiveButton(context.getString(R.string.shift_end_complete), (arg0, arg1) -> {
                            String dayEndDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                            if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase)&&
                                    SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)&&
                                    !NetworkUtils.getInstance(context).hasRealInternetAccess()
                            ) {
                                CommonMethod.showToast(context, context.getString(R.string.home_fragment_login_internet_alert_title));
                            }else {
                                runDayEnd(dayEndDateTime);
                            }

                        });

                        builder.setNegativeButton(context.getString(R.string.shift_end_cancel), (arg0, arg1) -> {
                            dayEnd.setEnabled(true);
                            arg0.dismiss();
                        });

                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // Enables the run button again on any dismissal of the confirmation,
                        // including after Complete.
                        dialog.setOnDismissListener(dialog12 -> dayEnd.setEnabled(true));
                    }
                }
            }
        });

        // Arms the next-day starting cash field. The listeners on the counted-cash field are
        // already in place.
        setOpeningBalance();

        difference.setText(Utility.getDecimalPlaceString(decimalP, 0));

        // Shows the expected cash. A negative amount is written as "- " followed by its magnitude,
        // the same form used for the difference.
        if(cashManagementReport != null)
        {
            double expectedCashAmount = cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
            String val = expectedCashAmount >= 0 ? Utility.getDecimalPlaceString(decimalP, expectedCashAmount) : "- "+ Utility.getDecimalPlaceString(decimalP, Math.abs(expectedCashAmount));
            exp_cash.setText(val);
            actual_cash_amount.setText(Utility.getDecimalPlaceString(decimalP, 0));
        }

        // The root view must hold focus for the key listener below to receive the hardware back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN is handled, so one press of back closes the screen once rather
                // than on both down and up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                    return true;
                }

                return false;
            }
        });
        // Opens the cash drawer for counting. Any exception is dropped so that the screen still
        // returns its view.
        try {
            openCashDrawer(true);
        }catch (Exception e){}
        return rootView;
    }

    /**
     * Makes the next-day starting cash field take input only through the app's KeyBoad dialog.
     */
    private void setOpeningBalance() {

        // TYPE_NULL keeps the system keyboard from opening. Entry comes from the KeyBoad dialog
        // shown on touch.
        next_day_starting_cash.setInputType(InputType.TYPE_NULL);

        next_day_starting_cash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A new KeyBoad is created on every tap release. Returning true consumes the touch
                // so the field never takes normal focus.
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                // KeyBoad writes into next_day_starting_cash itself, using decimalP places and the
                // given title string.
                keyBoad = new KeyBoad(activity, next_day_starting_cash, 1, decimalP, getResources().getString(R.string.shift_end_print_inv_amount));
                keyBoad.show();
                // Clears the dialog window's background so that only the keypad layout is drawn.
                keyBoad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                return true;
            }
        });
    }

    /**
     * Closes the shift using dayEndDateTime as the end time. The fiscal branch waits for the
     * close-day info reply before saving anything.
     */
    private void runDayEnd(String dayEndDateTime) {

        // The FDMS flag wins when both fiscalization flags are on. Null means no fiscal system,
        // and runDayEnd then takes the plain path.
        String syncSystemCode = SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase)?
                Constant.SYSTEM_CODE_FDMS:
                SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)?
                        Constant.SYSTEM_CODE_NWSPIRE: null;
        // With a fiscal system, the report is built only after the close-day info call answers.
        // endShift and navigation are left to the upload listener in uploadToCloud, not done
        // here.
        if (syncSystemCode != null) {
            // The callback's other arguments are ignored. The response string goes to
            // shiftReportCreation, which skips the fiscal fields when it is null or empty.
            FiscalizationSelector.getInstance()
                    .executeZimra(dataBase, context, ZimraFiscalizationController.API_ACTION_GET_CLOSE_DAY_INFO, null, null,
                            null, null, null, null,
                            syncSystemCode, (aBoolean, isFinalCallback, isInternetAvailable, fiscalizationInvoiceID, fiscalizationResponse) ->
                            {
                                shiftReportCreation(dayEndDateTime,fiscalizationResponse);
                                uploadToCloud();
                            });
        } else {
            // An empty response means no fiscal fields are set on the report.
            shiftReportCreation(dayEndDateTime, "");
            uploadToCloud();
            // uploadToCloud only starts the upload, so on this path the shift ends and the screen
            // goes back to HomeFragment without waiting for it.
            getFragmentLifeCycleObserver().endShift();
            getNavigator().backToFragment("HomeFragment");
        }

    }

    /**
     * Saves the closed shift. It reads the counted cash from the screen, rebuilds the report from
     * the open day-end record, writes the logs and the JSON report, and then prints if the saved
     * preference is on.
     */
    private void shiftReportCreation(String dayEndDateTime, String fiscalizationResponse) {
        // Parses the counted cash using the same decimal places that were used to format it.
        double actualCashAmount = Utility.convertLocaleDouble(actual_cash_amount.getText().toString(), decimalP);

        // Read again rather than reusing the onCreateView data, so the saved figures cover the
        // shift up to this moment.
        DayEndAdapter dayEnd= dataBase.getDayEndData();
        if(dayEnd != null) {
            cashManagementReport = new CashManagementReport(dayEnd.shiftOpenTime,
                    TimeUtility.getCurrentDateTime(), null, true, dataBase);
            // The end time is the confirmed timestamp, while the constructor and setShiftDetails
            // get a fresh TimeUtility.getCurrentDateTime value.
            cashManagementReport.setShiftEndTime(dayEndDateTime);
            cashManagementReport.setActualCashAmount(actualCashAmount);

            cashManagementReport.setShiftDetails(String.valueOf(dayEnd.getId()), dayEnd.getRun_by(),
                    ProfileData.getInstance().getUser().getUserName(), dayEnd.shiftOpenTime, TimeUtility.getCurrentDateTime());
            String shopName = dataBase.getShopName(ProfileData.getInstance().getLocationID());
            cashManagementReport.setShopName(shopName);
            // The fiscal reply is parsed into ZimraFiscalizationResponse, and its day number,
            // day-opened value, serial number and device id are copied onto the report.
            if(fiscalizationResponse != null && !fiscalizationResponse.isEmpty()) {
                ZimraFiscalizationResponse zimraFiscalizationResponse = FiscalizationSelector.getInstance()
                        .convertJsonToObject(fiscalizationResponse,
                                ZimraFiscalizationResponse.class);
                cashManagementReport.setFiscalDayNumber(zimraFiscalizationResponse.getLastFiscalDayNo());
                cashManagementReport.setFiscalDayOpened(zimraFiscalizationResponse.getSystemDayOpened());
                cashManagementReport.setDeviceSerialNumber(zimraFiscalizationResponse.getSystemDeviceSerialNo());
                cashManagementReport.setDeviceId(zimraFiscalizationResponse.getDeviceID());
            }

            double expectedCashAmount = cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount();
            // The log stores expected minus actual. Example: expected 200 and counted 150 store
            // 50, while the screen shows "- 50" and the JSON "Difference" holds -50.
            dataBase.updateDayEndLogs(dayEnd.getId(), dayEndDateTime,dayEndDateTime, uname, expectedCashAmount - actualCashAmount, actualCashAmount);
            // Records the counted cash as the shift's "Close Balance" cash transaction, with the
            // same timestamp.
            dataBase.addCashTransaction("0", "Close Balance", "", actualCashAmount,  dayEndDateTime, uname, 0);

            // The JSON report is saved under the day-end record's id.
            createShiftEndReport(String.valueOf(dayEnd.getId()), cashManagementReport, actualCashAmount);
            // This local value is the record id and shadows the shiftNumber field. It is what
            // updateDayEndId receives.
            String shiftNumber = String.valueOf(dayEnd.getId());
            dataBase.updateDayEndId(shiftNumber);

            if (resetKOT){
                resetKOTNumber();
            }
        }

        // Printing depends on the saved preference and is outside the null check on the day-end
        // record.
        if (SharedPref.getPrintCahReport(context)) {
            CashManagementReportPrint cashManagementReportPrint = new CashManagementReportPrint(cashManagementReport, context, dataBase, 1);
            cashManagementReportPrint.print();
        }
    }

    /**
     * Sets the stored KOT number back to 0 through DataBase2.
     */
    private void resetKOTNumber() {
        KOTId kotId = new KOTId();
        kotId.setKotId(0);
        DataBase2.addKOTNo(kotId);
    }

    /**
     * Starts uploading receipts and signatures that are new or failed earlier. On the fiscal path,
     * the listener is what ends the shift and leaves the screen.
     */
    public void uploadToCloud() {
        CloudUpload1 cloudUpload1 = new CloudUpload1(dataBase, context);
        cloudUpload1.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
        cloudUpload1.setApiCompletionListener(new ApiCompletionListener() {
            private boolean isExecuted = false;
            @Override
            public void onApiCallFinished(int callCount, boolean isSuccess) {
                // The fiscal mode is read again when the callback runs, using the same FDMS-first
                // rule as runDayEnd.
                String syncSystemCode = SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase)?
                        Constant.SYSTEM_CODE_FDMS:
                        SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase)?
                                Constant.SYSTEM_CODE_NWSPIRE: null;
                // isExecuted makes the close-day call fire at most once, even if the listener
                // reports several finished calls. It fires only after a successful upload; a failed
                // upload ends the shift and leaves the screen without it.
                if (!isSuccess && syncSystemCode != null) {
                    getFragmentLifeCycleObserver().endShift();
                    getNavigator().backToFragment("HomeFragment");
                } else if (isSuccess && !isExecuted && syncSystemCode != null) {
                    isExecuted = true;
                    // Sends the close-day call with the shiftNumber field from onCreateView and
                    // the current date-time.
                    FiscalizationSelector.getInstance()
                            .executeZimra(dataBase, context, ZimraFiscalizationController.API_ACTION_CLOSE_DAY, null, null,
                                    null, null, shiftNumber, Utility.getDateTime(), syncSystemCode, (aBoolean, isFinalCallback, isInternetAvailable, fiscalizationInvoiceID, fiscalizationResponse) ->
                            {
                                // After a successful upload on the fiscal path, the shift is
                                // ended and the screen is left here, once the close-day call answers.
                                getFragmentLifeCycleObserver().endShift();
                                getNavigator().backToFragment("HomeFragment");
                            });
                }
            }
        });
        // Built for the same two sync statuses. Its finalResult body is empty, so its outcome has
        // no effect on shift end or navigation.
        CloudUpload sync = new CloudUpload(activity.getApplication(), "", true, false, null, null, 0, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}) {
            private boolean isExecuted = false;
            @Override
            public void finalResult(boolean isSuccess, String error) {
            }
        };
    }

    /**
     * Flattens the report into a JSON object: named totals, shift and fiscal details, and arrays
     * of one-key objects for each per-payment-type or per-charge breakdown. The object is saved
     * with addShiftReports.
     */
    public void createShiftEndReport(String id, CashManagementReport cashManagementReport, double actualCashAmount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Starting Cash", cashManagementReport.getStartingCash());

            jsonObject.put("Cash Payment", cashManagementReport.getCashSale());
            jsonObject.put("Voucher Sale Cash Payment", cashManagementReport.getVoucherSaleCashSale());

            jsonObject.put("Advance Payment", cashManagementReport.getCashManagementReportWrapper().getCashAdvancePayment());
            jsonObject.put("Cash credit settlement", cashManagementReport.getCashCreditSettlement());

            jsonObject.put("Cash Refund", cashManagementReport.getCashRefund());
            jsonObject.put("Paid In", cashManagementReport.getPaidIn());
            jsonObject.put("Paid Out", cashManagementReport.getPaidOut());
            jsonObject.put("Expected Cash Amount In Drawer", cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount());

            jsonObject.put("Gross Sale", cashManagementReport.getGrossSale());
            jsonObject.put("Refund", cashManagementReport.getRefund());
            jsonObject.put("Discount", cashManagementReport.getTotalDiscount());
            jsonObject.put("Credit Note", cashManagementReport.getTotalCreditNote());
            jsonObject.put("Net Sales", cashManagementReport.getCashManagementReportWrapper().getNetSale());
            jsonObject.put("Total cash discount", cashManagementReport.getCashDiscountTotal());

            jsonObject.put("Voucher Sale Total", cashManagementReport.getVoucherSaleTotal());
            jsonObject.put("Total Tendered", cashManagementReport.getTotalTendered());

            jsonObject.put("Actual cash amount", actualCashAmount);
            // Counted minus expected, the same sign as the on-screen difference. Example: 150
            // counted against 200 expected gives -50.
            jsonObject.put("Difference", actualCashAmount - cashManagementReport.getCashManagementReportWrapper().getExpectedCashAmount());

            jsonObject.put("Taxes", cashManagementReport.getTaxExclude());
            jsonObject.put("Include taxes", cashManagementReport.getTaxInclude());
            jsonObject.put("Fixed charges", cashManagementReport.getFixCharges());

            jsonObject.put("shift_open_user", cashManagementReport.getShiftOpenUser());
            jsonObject.put("shift_open_time", cashManagementReport.getShiftOpenTime());
            // The closing user is the current profile user, not a value taken from the report.
            jsonObject.put("shift_close_user", ProfileData.getInstance().getUser().getUserName());
            jsonObject.put("shift_close_time", cashManagementReport.getShiftEndTime());
            jsonObject.put("shift_number", cashManagementReport.getShiftEndId());

            jsonObject.put("shop_name", cashManagementReport.getShopName());

            jsonObject.put("fiscal_day_no",
                    cashManagementReport.getFiscalDayNumber());
            jsonObject.put("fiscal_day_opened",
                    cashManagementReport.getFiscalDayOpened());
            jsonObject.put("fiscal_device_serial_number",
                    cashManagementReport.getDeviceSerialNumber());
            jsonObject.put("fiscal_device_id",
                    cashManagementReport.getDeviceId());

            jsonObject.put("Credit topup",
                    cashManagementReport.getCreditTopUp());

            // Each non-zero entry becomes its own object, such as a payment type mapped to 120.0
            // giving an array element with that single key. Zero entries are left out.
            HashMap<String, Double> paymentTypeWiseSales = cashManagementReport.getPaymentTypeWiseSales();
            JSONArray paymentwiseSales = new JSONArray();
            for (Map.Entry<String, Double> entry : paymentTypeWiseSales.entrySet()) {

                if (entry.getValue() != 0) {
                    JSONObject obj = new JSONObject();
                    obj.put(entry.getKey(), entry.getValue());
                    paymentwiseSales.put(obj);
                }
            }
            jsonObject.put("paymentwise_sales", paymentwiseSales);

            HashMap<String, Double> paymentTypeCashDiscount = cashManagementReport.getPaymentTypeCashDiscount();
            JSONArray paymentTypeWiseDiscount = new JSONArray();

            for (Map.Entry<String, Double> entry : paymentTypeCashDiscount.entrySet()) {

                if (entry.getValue() != 0) {
                    JSONObject obj = new JSONObject();
                    obj.put(entry.getKey(), entry.getValue());
                    paymentTypeWiseDiscount.put(obj);
                }
            }
            jsonObject.put("paymentwise_cash_discount", paymentTypeWiseDiscount);

          HashMap<String, Double> paymentTypeWiseAdvance = cashManagementReport.getPaymentTypeWiseAdvance();
            JSONArray paymentwiseAdvances = new JSONArray();
            for (Map.Entry<String, Double> entry : paymentTypeWiseAdvance.entrySet()) {

                if (entry.getValue() != 0) {
                    JSONObject obj = new JSONObject();
                    obj.put(entry.getKey(), entry.getValue());
                    paymentwiseAdvances.put(obj);
                }
            }
            jsonObject.put("paymentwise_advance", paymentwiseAdvances);

            HashMap<String, Double> paymentTypeWiseSettlement = cashManagementReport.getPaymentTypeWiseSettlement();
            JSONArray paymentwiseSettlements = new JSONArray();
            for (Map.Entry<String, Double> entry : paymentTypeWiseSettlement.entrySet()) {

                // Unlike the other breakdowns, which drop only zero, this one keeps only positive
                // settlements, so negative entries are dropped as well.
                if (entry.getValue() > 0) {
                    JSONObject obj = new JSONObject();
                    obj.put(entry.getKey(), entry.getValue());
                    paymentwiseSettlements.put(obj);
                }
            }
            jsonObject.put("payment_wise_credit_settlement", paymentwiseSettlements);

            JSONArray chargesWiseSale = new JSONArray();
            HashMap<String, Double> chargesWiseSaleMap = cashManagementReport.getChargesMap();
            for (Map.Entry<String, Double> entry : chargesWiseSaleMap.entrySet()) {
                // Keeps the text before the first "#-#-#-#". For example, "Service#-#-#-#5"
                // becomes "Service". A key made only of that marker splits to an empty array, and
                // the length check then uses "". Zero values are kept here.
                String[] split = entry.getKey().split("#-#-#-#");
                double value = entry.getValue();
                JSONObject obj = new JSONObject();
                obj.put(split.length >0 ? split[0]:"", value);
                chargesWiseSale.put(obj);
            }
            jsonObject.put("charges_wise_sale", chargesWiseSale);

            //Refunds calculation with payment type
            JSONArray paymentWiseRefundArray = new JSONArray();
            HashMap<String, Double> paymentWiseRefundMap = cashManagementReport.getPaymentTypeWiseRefunds();
            for (Map.Entry<String, Double> entry : paymentWiseRefundMap.entrySet()) {
                if (entry.getValue() != 0) {
                    JSONObject obj = new JSONObject();
                    obj.put(entry.getKey(), entry.getValue());
                    paymentWiseRefundArray.put(obj);
                }
            }
            jsonObject.put("payment_type_wise_refund", paymentWiseRefundArray);

            HashMap<String, Double> paymentTypeWiseVoucherSales = cashManagementReport.getPaymentTypeWiseVoucherSales();
            JSONArray paymentwiseVoucherSales = new JSONArray();
            for (Map.Entry<String, Double> entry : paymentTypeWiseVoucherSales.entrySet()) {

                if (entry.getValue() != 0) {
                    JSONObject obj = new JSONObject();
                    obj.put(entry.getKey(), entry.getValue());
                    paymentwiseVoucherSales.put(obj);
                }
            }
            jsonObject.put("paymentwise_voucher_sales", paymentwiseVoucherSales);

        } catch (JSONException e) {
            // A JSONException stops the remaining keys from being added, but the object built so
            // far is still logged and saved below.
            e.printStackTrace();
        }

        Log.d(TAG, "createShiftEndReport: " + jsonObject.toString());
        // The saved report takes its open and end times from the report object and records the
        // current user name as uname.
        dataBase.addShiftReports(id, cashManagementReport.getShiftOpenTime(), cashManagementReport.getShiftEndTime(), uname, jsonObject.toString());

    }

    /**
     * Shows the expected-cash and difference rows only when getUserEnable("3014") returns 2. Every
     * other value hides both rows.
     */
    private void showViewsAccordingToUserPermission() {
        int userPermission = getValidator().getUserEnable("3014");
        if (userPermission == 2){
            expectedCashAmountWrapper.setVisibility(View.VISIBLE);
            deferenceWrapper.setVisibility(View.VISIBLE);
        }else {
            expectedCashAmountWrapper.setVisibility(View.GONE);
            deferenceWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. activity is later used for KeyBoad and for
        // the CloudUpload application.
        activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static CloudUpload.isRunning flag when this fragment is destroyed.
        CloudUpload.isRunning = false;
    }

    public void back() {
        // Used by both the on-screen back arrow and the hardware back key. It closes this screen
        // without running day end.
        getNavigator().removeThisFragment();
    }

    /**
     * Looks up the views used by several methods. The button, title and back arrow are found in
     * onCreateView instead.
     */
    private void findView() {
        exp_cash = (EditText) rootView.findViewById(R.id.exp_cash);
        actual_cash_amount = (EditText) rootView.findViewById(R.id.actual_cash_amount);
        difference = (EditText) rootView.findViewById(R.id.difference);
        print_report_check_box = (CheckBox) rootView.findViewById(R.id.print_report_check_box);
        resetKotCheckBox = (CheckBox) rootView.findViewById(R.id.reset_kot_check_box);
        resetKOTLinearLayout = (LinearLayout) rootView.findViewById(R.id.reset_kot_linear_layout);
        next_day_starting_cash = (EditText) rootView.findViewById(R.id.next_day_starting_cash);
        expectedCashAmountWrapper = (LinearLayout) rootView.findViewById(R.id.expected_cash_amount_wrapper);
        deferenceWrapper = (LinearLayout) rootView.findViewById(R.id.deference_wrapper);
    }
}

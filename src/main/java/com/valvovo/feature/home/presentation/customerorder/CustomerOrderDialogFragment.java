/*
 * Runs a non-cancelable dialog where the user picks a customer, a due date and time, and
 * optionally an advance payment for an open bill receipt. All state lives in an activity-scoped
 * CustomerOrderViewModel. The fragment forwards clicks, checkbox changes, text edits and picker
 * results to it. One observer on its UI state redraws the views and acts on a one-shot effect:
 * open a picker or the customer dialog, report a selection or a save, or warn about an excess
 * amount. Results leave the dialog only through OnCustomerOrderListener, and the receipt reaches
 * the view model in onCreate, before onViewCreated attaches the observer.
 */
package com.valvovo.feature.home.presentation.customerorder;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.models.Customer1;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.CustomSnackbar;
import com.norvenex.util.SnackbarMessageType;
import com.norvenex.util.Utility;
import com.valvovo.core.util.BaseDialogFragment;
import com.valvovo.feature.home.domain.model.customerorder.CalenderResult;
import com.valvovo.feature.home.presentation.customerorder.model.CustomerOrderEffect;
import com.valvovo.feature.home.presentation.home.HomeViewModel;

import java.util.Date;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.CustomerOrderDialogLayoutBinding;

public class CustomerOrderDialogFragment extends BaseDialogFragment {

    public static final String TAG = "CustomerOrderDialogFragment";
    /**
     * Argument keys under which newInstance stores the receipt and status, read back in onCreate.
     */
    private static final String ARG_OPEN_BILL_RECEIPT = "arg_open_bill_receipt";
    private static final String ARG_RECEIPT_STATUS = "arg_receipt_status";
    private CustomerOrderDialogLayoutBinding binding;
    private CustomerOrderViewModel viewModel;
    private HomeViewModel homeViewModel;
    /**
     * Kept in a field so the AmountExceeded branch can detach and reattach this same watcher
     * around a programmatic write.
     */
    private CurrencyWatcherNew currencyWatcher;
    /**
     * The picker and customer dialogs are held so repeated state emissions reuse a showing dialog
     * instead of opening duplicates, and so onDestroyView can close them.
     */
    private DatePickerDialog datePickerDialog;
    private DialogSelectCustomer selectCustomerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Held only in this field, not in the arguments, so a fragment rebuilt by the system starts
     * with none; every call site checks it for null.
     */
    private OnCustomerOrderListener listener;
    /**
     * True only for a dismissal started by the back icon or dismissDialog; dismiss uses it to
     * decide whether to reset the view model and notify the listener.
     */
    private boolean isManualDismiss = false;

    public void setListener(OnCustomerOrderListener listener) {
        this.listener = listener;
    }

    /**
     * A null receipt can be stored here, but onCreate then skips initData and leaves whatever
     * state the shared view model already holds.
     */
    public static CustomerOrderDialogFragment newInstance(OpenBillReceipt receipt, int receiptStatus) {
        CustomerOrderDialogFragment fragment = new CustomerOrderDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_OPEN_BILL_RECEIPT, receipt);
        args.putInt(ARG_RECEIPT_STATUS, receiptStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        // Both view models are scoped to the activity, so their state outlives this dialog and is
        // shared with other fragments of that activity; this is why dismiss resets it explicitly.
        viewModel = new ViewModelProvider(requireActivity()).get(CustomerOrderViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        if (getArguments() != null) {
            OpenBillReceipt receipt = getArguments().getParcelable(ARG_OPEN_BILL_RECEIPT);
            int status = getArguments().getInt(ARG_RECEIPT_STATUS);
            if (receipt != null) {
                viewModel.initData(receipt, status);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = CustomerOrderDialogLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so closing goes through the back
        // icon, dismissDialog or a direct dismiss call.
        this.setCancelable(false);
        setupObservers();
        setupListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            setupStatusBar();
        }
    }

    @Override
    public void onDestroyView() {
        // Open dialogs are closed and their references dropped before the view goes away, so none
        // outlives the view it was opened from.
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
        datePickerDialog = null;
        if (timePickerDialog != null && timePickerDialog.isShowing()) {
            timePickerDialog.dismiss();
        }
        timePickerDialog = null;
        if (selectCustomerDialog != null && selectCustomerDialog.isShowing()) {
            selectCustomerDialog.dismiss();
        }
        selectCustomerDialog = null;
        super.onDestroyView();
        // Cleared after super so later observer emissions and helper calls hit their null checks
        // instead of touching a dead view.
        binding = null;
    }

    /**
     * Observes the UI state for the view's lifetime and redraws from it on each emission, then
     * handles at most one pending effect.
     */
    private void setupObservers() {
        viewModel.getUiState().observe(getViewLifecycleOwner(), uiState -> {
            if (binding == null) return;

            binding.advanceDueAmount.setText(Utility.getDecimalPlaceString(viewModel.getDecimalPlaces(), uiState.getBillTotal()));
            showRedeemPoints(uiState.getRedeemPoints());

            if (uiState.getCustomer() != null) {
                addCustomer(uiState.getCustomer());
            }
            if (uiState.isTabOrderingApp()) {
                binding.advancePaymentCB.setEnabled(false);
            }
            // A stored due date is reformatted from the database pattern into the user's date-time
            // format. Otherwise, if a time has been picked, a 12-hour string is assembled: hour 9,
            // minute 5, pm gives "9:05 pm", joined with getDate as "<date> 9:05 pm" and parsed
            // with "yyyy-MM-dd hh:mm a".
            if (!uiState.getOrderDueDate().isEmpty()) {
                String dbPattern = "yyyy-MM-dd HH:mm:ss";
                binding.dateTv.setText(Utility.formatDate(dbPattern, viewModel.getDateTimeFormat(), uiState.getOrderDueDate()));
            } else if (uiState.getTimeAMPM() != null) {
                String amPm = uiState.getTimeAMPM().getTimeType() == com.norvenex.util.Constant.am ? "am" : "pm";
                String minute = String.valueOf(uiState.getMinuteOfHour());
                // Pads single-digit minutes, so 5 becomes "05" and the "hh:mm" patterns can parse
                // it.
                minute = uiState.getMinuteOfHour() < 10 ? "0" + minute : minute;
                String hour = uiState.getTimeAMPM().getHourAMPM() + ":" + minute + " " + amPm;
                String dbDate = uiState.getDate();
                String originalTime = dbDate + " " + hour;
                String dbPattern = "yyyy-MM-dd hh:mm a";
                binding.dateTv.setText(Utility.formatDate(dbPattern, viewModel.getDateTimeFormat(), originalTime));
                binding.timeTv.setText(Utility.formatDate("hh:mm a", viewModel.getTimeFormat(), hour));
            }

            boolean isAdvancePamentChecked = uiState.isAdvancedPaymentChecked();

            // When the state differs, setChecked also fires the checked-change listener from
            // setupListeners, which reports the same value back to the view model.
            if (binding.advancePaymentCB.isChecked() != isAdvancePamentChecked) {
                binding.advancePaymentCB.setChecked(isAdvancePamentChecked);
            }

            // The keyboard follows the checkbox state on every emission, not only when it changes.
            if (isAdvancePamentChecked) {
                showKeyboardAndFocus(binding.advanceAmountEt);
            } else {
                hideKeyboard(binding.advanceAmountEt);
            }
            binding.advanceAmountWrapper.setVisibility(isAdvancePamentChecked ? View.VISIBLE : View.GONE);

            // Called on every state emission, so the listener may receive the same value many
            // times.
            if (listener != null) {
                listener.onAdvancePaymentCheck(isAdvancePamentChecked);
            }

            Log.d(TAG, "setupObservers: " + binding.advanceAmountEt.getText().toString() + " == " + uiState.getAdvanceAmount());
            // Writing only when the text differs ends the loop: setText fires the currency
            // watcher, which pushes the text to the view model, whose next emission then matches.
            // The cursor is moved to the end after each write.
            if (!binding.advanceAmountEt.getText().toString().equals(uiState.getAdvanceAmount())) {
                binding.advanceAmountEt.setText(uiState.getAdvanceAmount());
                binding.advanceAmountEt.setSelection(binding.advanceAmountEt.getText().length());
            }

            Log.d(TAG, "setupObservers: effect " + uiState.getEffect());
            // Effects are one-shot. The report, warning and toast branches call noAction right
            // after acting, so a later emission does not repeat them. The dialog and picker
            // branches instead rely on their showing checks to avoid opening a second copy.
            if (uiState.getEffect() instanceof CustomerOrderEffect.ShowCustomerDialog) {
                if (uiState.getOpenBillReceipt() != null) {
                    // A new customer dialog is built only if none is showing; its dismiss listener
                    // drops the reference and clears the effect.
                    if (selectCustomerDialog == null || !selectCustomerDialog.isShowing()) {
                        selectCustomerDialog = getDialogSelectCustomer(uiState.getOpenBillReceipt());
                        selectCustomerDialog.setOnDismissListener(dialog -> {
                            selectCustomerDialog = null;
                            viewModel.noAction();
                        });
                    }
                }
            } else if (uiState.getEffect() instanceof CustomerOrderEffect.SelectCustomer) {
                // The effect is cleared even when no listener is set, so the selection is then
                // simply dropped.
                if (listener != null)
                    listener.onSelectCustomer(((CustomerOrderEffect.SelectCustomer) uiState.getEffect()).getCustomerId(), ((CustomerOrderEffect.SelectCustomer) uiState.getEffect()).getPoint());
                viewModel.noAction();
            } else if (uiState.getEffect() instanceof CustomerOrderEffect.ShowDatePicker) {
                if (uiState.getCalenderResult() != null) {
                    Log.d(TAG, "setupObservers: uiState " + uiState.getCalenderResult());
                    if (datePickerDialog == null || !datePickerDialog.isShowing()) {
                        datePickerDialog = getDatePickerDialog(uiState.getCalenderResult());
                        // Setting the minimum to the current moment stops days before today from
                        // being picked.
                        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                    }
                }
            } else if (uiState.getEffect() instanceof CustomerOrderEffect.ShowTimePicker) {
                if (uiState.getCalenderResult() != null) {
                    if (timePickerDialog == null || !timePickerDialog.isShowing()) {
                        // A 12-hour time picker (the false flag) starts at the calendar result's
                        // hour and minute. Confirming forwards the chosen time to the view model,
                        // and cancelling clears the effect.
                        timePickerDialog = new TimePickerDialog(
                                requireContext(),
                                (view, hourOfDay, minuteOfHour) -> {
                                    viewModel.onTimeConfirmed(hourOfDay, minuteOfHour);
                                },
                                uiState.getCalenderResult().getHourOfDay(),
                                uiState.getCalenderResult().getMinuteOfHour(), false);
                        timePickerDialog.setTitle("Select Time");
                        timePickerDialog.show();
                        timePickerDialog.setOnCancelListener(dialogInterface -> {
                            viewModel.noAction();
                        });
                    }
                }
            } else if (uiState.getEffect() instanceof CustomerOrderEffect.SaveClicked) {
                CustomerOrderEffect.SaveClicked saveClicked = (CustomerOrderEffect.SaveClicked) uiState.getEffect();
                if (listener != null)
                    listener.onSave(saveClicked.getAdvancedAmount(), uiState.getRedeemPoints());
                viewModel.noAction();
            } else if (uiState.getEffect() instanceof CustomerOrderEffect.AmountExceeded) {
                // The watcher is detached while the capped amount from state is written, so that
                // write is not reported back as a user edit, and is then reattached. The snackbar
                // shows the same amount.
                binding.advanceAmountEt.removeTextChangedListener(currencyWatcher);
                binding.advanceAmountEt.setText(uiState.getAdvanceAmount());
                binding.advanceAmountEt.setSelection(binding.advanceAmountEt.getText().length());
                binding.advanceAmountEt.addTextChangedListener(currencyWatcher);

                String advanceAmountString = String.format(requireContext().getString(R.string.customer_order_dialog_amount_cannot_exceed_error), uiState.getAdvanceAmount());
                CustomSnackbar.INSTANCE.show(binding.getRoot(), advanceAmountString, SnackbarMessageType.ERROR, null, true, Snackbar.LENGTH_LONG, null);
                viewModel.noAction();
            } else if (uiState.getEffect() instanceof CustomerOrderEffect.ShowCustomToast) {
                CustomerOrderEffect.ShowCustomToast toast = (CustomerOrderEffect.ShowCustomToast) uiState.getEffect();
                CommonMethod.showToast(requireContext(), toast.getMessageId());
                viewModel.noAction();
            }
        });
    }

    /**
     * Builds and shows the customer picker for the receipt. Only selectedCustomer is forwarded,
     * with the customer id and points passed on to the view model; the other two callbacks do
     * nothing. The dialog is returned so the caller can track whether it is showing.
     */
    private DialogSelectCustomer getDialogSelectCustomer(OpenBillReceipt openBillReceipt) {
        DialogSelectCustomer dsc = new DialogSelectCustomer(activity, openBillReceipt, 0) {
            @Override
            public void selectedCustomer(String customerId, double point, double custOutstanding) {
                viewModel.onSelectCustomer(customerId, point);
            }

            @Override
            public void enableCustomerButton() {
            }

            @Override
            public void showPurchaseHistory(String alert) {
            }
        };
        if (!dsc.isShowing())
            dsc.show();
        return dsc;
    }

    /**
     * Builds and shows a date picker at the calendar result's year, month and day. The confirm
     * button reports to onDateConfirmed, and the init listener reports each date scrolled to
     * onDateChanged. Cancelling re-enables the date icon and informs the view model. Any
     * dismissal, including after a confirm, also re-enables the icon when the view still exists.
     */
    private DatePickerDialog getDatePickerDialog(CalenderResult calenderResult) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                (view, year, month, day) -> {
                    viewModel.onDateConfirmed(year, month, day);
                },
                calenderResult.getYear(),
                calenderResult.getMonth(),
                calenderResult.getDay());

        datePickerDialog.getDatePicker().init(
                calenderResult.getYear(),
                calenderResult.getMonth(),
                calenderResult.getDay(),
                (view, year, month, day) -> {
                    viewModel.onDateChanged(year, month, day);
                });

        datePickerDialog.setOnCancelListener(dialogInterface -> {
            if (binding != null) {
                binding.dateBtnIv.setEnabled(true);
            }
            viewModel.onDataPickerCanceled();
        });
        datePickerDialog.setOnDismissListener(dialogInterface -> {
            if (binding != null) {
                binding.dateBtnIv.setEnabled(true);
            }
        });

        datePickerDialog.show();
        return datePickerDialog;
    }

    /**
     * Fills the two amount labels with the currency from the view model and routes every user
     * action to the view model rather than changing the views directly.
     */
    private void setupListeners() {
        binding.advanceAmountTv.setText(String.format(requireContext().getString(R.string.customer_order_dialog_advance_amount), viewModel.getCurrency()));
        binding.dueAmountTv.setText(String.format(requireContext().getString(R.string.customer_order_dialog_advance_due_amount), viewModel.getCurrency()));

        binding.dateBtnIv.setOnClickListener(view -> viewModel.onDateIvClicked());

        binding.addCustomerIv.setOnClickListener(view -> viewModel.onAddCustomerIvClicked());

        binding.advancePaymentCB.setOnCheckedChangeListener((compoundButton, isChecked) -> viewModel.onAdvancePaymentCheck(isChecked));

        // Only onTextChange is used; it forwards the raw field text on each edit, and the view
        // model decides the resulting amount.
        currencyWatcher = new CurrencyWatcherNew(binding.advanceAmountEt, viewModel.getDecimalPlaces(), "Value") {
            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                viewModel.onAdvanceAmountEtChange(s.toString());
            }

            @Override
            public void afterTextChange(Editable s) {
            }
        };

        binding.advanceAmountEt.addTextChangedListener(currencyWatcher);

        // The loader is shown before the view model handles the save; the result comes back later
        // as a SaveClicked effect.
        binding.saveBtn.setOnClickListener(view -> {
            homeViewModel.showLoader();
            viewModel.onSaveBtnClicked();
        });

        binding.backBtnIv.setOnClickListener(view -> {
            // Set before dismissing so dismiss resets the shared state and notifies the listener.
            isManualDismiss = true;
            CustomerOrderDialogFragment.this.dismiss();
        });
    }

    /**
     * Zero or negative points hide the points row; positive points are shown with the configured
     * decimal places.
     */
    private void showRedeemPoints(double points) {
        if (binding == null)
            return;
        if (points > 0) {
            binding.advancePointsTv.setText(Utility.getDecimalPlaceString(viewModel.getDecimalPlaces(), points));
            binding.advancePointsWrapper.setVisibility(View.VISIBLE);
        } else {
            binding.advancePointsWrapper.setVisibility(View.GONE);
        }
    }

    private void addCustomer(Customer1 customer) {
        if (binding == null)
            return;
        // A customer whose id equals "COM1" is shown as "N/A" with the add icon; any other
        // customer is shown by full name with the selected icon.
        if (customer.getCustomerId().equals("COM1")) {
            binding.customerNameTv.setText("N/A");
            binding.addCustomerIv.setImageResource(R.drawable.bottom_icon_add_customer);
        } else {
            binding.addCustomerIv.setImageResource(R.drawable.bottom_icon_selected_customer);
            binding.customerNameTv.setText(customer.getCustomerFirstName() + " " + customer.getCustomerLastName());
        }
    }

    private void showKeyboardAndFocus(View view) {
        // Posted so the focus request and keyboard run after the current layout pass, once the
        // field is shown.
        view.post(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Flag 0 hides the keyboard without extra conditions.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Relies on onCreate having assigned viewModel; called earlier, viewModel is still null and
     * this throws NullPointerException.
     */
    public void setReceipt(OpenBillReceipt receipt){
        viewModel.setReceipt(receipt);
    }

    /**
     * Only flagged dismissals reset the shared view model state and call onDismiss. Any other
     * dismiss call just closes the dialog and keeps the activity-scoped state. The flag is cleared
     * before the callback, so a nested dismiss does not repeat the reset.
     */
    @Override
    public void dismiss() {
        if(isManualDismiss){
            if (viewModel != null) {
                viewModel.resetUiState();
            }
            isManualDismiss = false;
            if (listener != null) {
                listener.onDismiss();
            }
        }
        super.dismiss();
    }

    /**
     * Lets the host close the dialog with the same state reset and onDismiss callback as the back
     * icon.
     */
    public void dismissDialog() {
        isManualDismiss = true;
        dismiss();
    }

    /**
     * Callbacks from the dialog to its host; onAdvancePaymentCheck fires on every state emission,
     * and onSave receives the advance amount with the current redeem points.
     */
    public interface OnCustomerOrderListener {
        void onAdvancePaymentCheck(boolean isChecked);

        void onSelectCustomer(String customerId, double point);

        void onSave(Double advanceAmount, Double redeemPoints);

        void onDismiss();
    }
}

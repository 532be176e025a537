/*
 * Lets the user pick items from a past receipt and turn them into a credit note (CN) or a cash
 * refund (CR). onCreateView reads the receipt from the arguments, binds the views and runs init,
 * then showItemList wires the item adapter. The adapter's selection callback rebuilds
 * selectedItemMap, active and CRNTotal. A button press goes from onClick through
 * cashRefundOrCreditNote to showAlertDialog. On confirmation it either runs a payment gateway void
 * or refund first, or goes straight to getTransactionId, which syncs pending data and then calls
 * uploadCashRefund; its onFinish opens the drawer, prints, reports back and removes the fragment.
 * openShimmer and closeShimmer bracket all network work, and isLoading blocks the hardware back
 * key in between.
 */
package com.norvenex.fragments.sales;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.CreateCashRefundCreditNoteItemAdapter;
import com.norvenex.dialog.DraneTiaProgressDialog;
import com.norvenex.flavours.FlavourValidator;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.UploadCNCR;
import com.norvenex.job.UploadCustomerCreditInvoice;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Feature;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.paymentGateway.PaymentGatewayCoroutineBridge;
import com.norvenex.paymentGateway.PaymentRequestJsonParser;
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog;
import com.norvenex.paymentGateway.presentation.pgPayment.DialogPGErrorDisplay;
import com.norvenex.printers.print_string_utils.CNCRPrintStringUtils;
import com.norvenex.util.CashDrawer;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.core.apicontroller.GenerateStockTransferId;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dranetia.NCPOS.R;

/**
 * Screen fragment that also serves as the click listener for the back icon and the credit note and
 * cash refund buttons, all dispatched in onClick.
 */
public class CreateCreditNoteCashRefund extends BaseFragment implements View.OnClickListener {

    /**
     * Log tag for the debug lines here; blockCnCrCreation writes under the same literal directly.
     */
    private static final String TAG = "PrinterTest";
    private ImageView back;
    private RecyclerView recyclerView;
    private TextView receipt_id, total, taxes, discounts, refund_total, receipt_id_text;
    private Button credit_note, cash_refund;
    private Activity activity;
    private Context context;
    /**
     * Set from the "receipt" argument in onCreateView; init and most handlers dereference it
     * without a null check, so that argument must be supplied.
     */
    private Receipt1 receipt;
    /**
     * Set in onClick just before the flow starts. It picks dialog texts, the conflict rule in
     * blockCnCrCreation, the CN/CR prefix for the transaction id and whether the cash drawer may
     * open.
     */
    private boolean isCreditNote = false;
    private CreateCashRefundCreditNoteItemAdapter createCashRefundCreditNoteItemAdapter;
    /**
     * Keys are zero-based positions in the receipt item list and values carry the chosen quantity.
     * The adapter callback replaces the whole map, and it is handed as-is to UploadCNCR.
     */
    private HashMap<Integer, ReceiptItem1> selectedItemMap = new HashMap<>();
    /**
     * Container id taken from the arguments and only passed back unchanged in the bundles sent by
     * back and openCreditNote.
     */
    private int fragmentContainer;
    /**
     * Reset to general each time the confirm dialog opens and switched by the gateway radio group;
     * openCreditNote opens the cash drawer only while it is general.
     */
    private int returnPaymentType = Constant.REFUND_TYPE_GENERAL;
    /**
     * Refund amount already rounded to decimalPlace; checked against the receipt total, sent to
     * the gateway refund and to UploadCNCR.
     */
    private double CRNTotal = 0;
    /**
     * Holds 2 only until init replaces it with the profile's decimal places.
     */
    private int decimalPlace = 2;
    private DraneTiaProgressDialog progressDialog;
    /**
     * Keys are one-based item positions (blockCnCrCreation subtracts 1 before indexing the receipt
     * item list), refilled from the selection on every change. Only entries whose value is 1 are
     * checked for a CN/CR conflict.
     */
    private final HashMap<Integer, Integer> active = new HashMap<>();
    private ShimmerFrameLayout shimmerFrameLayoutCRCNProcessing;
    private LinearLayout shimmerLayoutCRCNProcessingWrapper, credit_rollback_wrapper, avoid_wrapper;
    private CardView cvRefundDetailsWrapper;
    private String pgCode;
    /**
     * Kept in step with isCreditNote by onClick ("CN" or "CR") and passed to UploadCNCR.
     */
    private String returnType = "CN";
    /**
     * True from openShimmer to closeShimmer; while true the key listener swallows the back key
     * without leaving.
     */
    private boolean isLoading;
    /**
     * Stays 0 unless setCreditRollbackChecker finds a credit payment, then starts at 1; each
     * successful PIN check flips it, and UploadCNCR receives the final value.
     */
    private int isCreditRollback;
    /**
     * Set only when a radio button carrying a gateway log is checked; executePGRefund refunds
     * against it.
     */
    private PaymentGatewayLog selectedPGLog;
    private CheckBox credit_rollback, check_avoid;
    /**
     * True when any receipt item already has a credit-note quantity above zero; forwarded to
     * UploadCNCR.
     */
    private boolean alreadyCreateCnCr = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_credit_note_cash_refund, container, false);

        // Without arguments, receipt stays null and init fails on its first use.
        Bundle bundle = getArguments();
        if (bundle != null) {
            receipt = bundle.getParcelable("receipt");
            fragmentContainer = bundle.getInt("fragmentContainer");
        }

        // Order matters: findViews binds the widgets that init writes to, and showItemList needs
        // the bound RecyclerView. The avoid checkbox listener set in init reaches the adapter only
        // when toggled, by which time showItemList has created it.
        findViews(view);

        init();

        showItemList();

        // The root view has to hold focus for its key listener to receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is handled; it is consumed even while loading, so back
                // is ignored during processing. The matching key-up falls to the else branch.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!isLoading) {
                        back();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        return view;
    }

    /**
     * Fills the summary rows, sets feature-based visibility, wires both checkboxes and scans the
     * items for earlier credit notes.
     */
    private void init() {
        boolean showReceiptNumber = CommonMethod.showReceiptNumber(0);
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        receipt_id.setText(receipt.getMainInvoiceNumber());
        // Gateway method looked up by invoice number; kept in pgCode.
        pgCode = dataBase.getPGMethod(receipt.getMainInvoiceNumber(), Constant.PG_PAX);
        progressDialog = new DraneTiaProgressDialog(context, "");
        // Both helpers attach checkbox listeners, so they run once per view creation.
        setCreditRollbackChecker();
        avoidReceipt();

        credit_note.setOnClickListener(this);
        cash_refund.setOnClickListener(this);

        cash_refund.setText(FlavourValidator.textRefund(context));

        // The credit note button is shown only when the credit note feature is on.
        if (dataBase.getFeature(Feature.featureCreditNote)) {
            credit_note.setVisibility(View.VISIBLE);
        } else {
            credit_note.setVisibility(View.GONE);
        }

        if (showReceiptNumber) {
            receipt_id_text.setVisibility(View.VISIBLE);
            receipt_id.setVisibility(View.VISIBLE);
        } else {
            receipt_id_text.setVisibility(View.GONE);
            receipt_id.setVisibility(View.GONE);
        }

        total.setText(Utility.getDecimalPlaceString(decimalPlace, receipt.getReceiptTotal()));
        // The taxes row adds three wrapper totals: for example, 1.50 added-to-price tax, 0.25
        // fixed charge and 0.80 included tax show as 2.55 at two decimals.
        taxes.setText(Utility.getDecimalPlaceString(decimalPlace, receipt.getReceiptWrapper().getTotalAddedToThePriceTax()
                + receipt.getReceiptWrapper().getTotalFixedCharge()
                + receipt.getReceiptWrapper().getTotalIncludeInPriceTax()));
        discounts.setText(Utility.getDecimalPlaceString(decimalPlace, receipt.getReceiptWrapper().getTotalDiscounts()));
        // Refund total starts at zero until the adapter reports a selection.
        refund_total.setText(Utility.getDecimalPlaceString(decimalPlace, 0.0));

        // Stops at the first item with a credit-note quantity; one such item is enough to set the
        // flag.
        for (int i = 0; i < receipt.getReceiptItemList().size(); i++) {
            ReceiptItem1 receiptItem = receipt.getReceiptItemList().get(i);
            if (receiptItem.getCreditNoteQty() > 0){
                alreadyCreateCnCr = true;
                break;
            }
        }
    }

    /**
     * Creates the list with a vertical divider and an adapter subclass whose callback keeps this
     * fragment's selection state current.
     */
    private void showItemList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        createCashRefundCreditNoteItemAdapter = new CreateCashRefundCreditNoteItemAdapter(context, receipt) {
            @Override
            public void getSelectedCNCRMap(HashMap<Integer, ReceiptItem1> map) {
                selectedItemMap = map;
                CRNTotal = 0;
                // Cleared so that items removed from the selection no longer count in the conflict
                // check.
                active.clear();

                for (Map.Entry<Integer, ReceiptItem1> entry : selectedItemMap.entrySet()) {
                    int mapKey = entry.getKey();
                    // Stored one-based, following the convention that blockCnCrCreation undoes by
                    // subtracting 1.
                    active.put(mapKey + 1, 1);
                    // Per-unit value is the line's grand total (found by original line number)
                    // divided by the receipt item's quantity, then multiplied by the chosen
                    // quantity. Example: grand total 30.00 over 3 units with 2 chosen adds 20.00.
                    CRNTotal += (receipt.getReceiptWrapper().getItemGrandTotal(receipt.getReceiptItemList().get(mapKey).getOriginalLineNo()) / receipt.getReceiptItemList().get(mapKey).getSelectedQuantity()) * entry.getValue().getSelectedQuantity();
                }

                // Rounded once after the sum, so the shown total and the value checked in the
                // dialog match.
                CRNTotal = Utility.round(CRNTotal, decimalPlace);
                refund_total.setText(Utility.getDecimalPlaceString(decimalPlace, CRNTotal));
            }
        };
        recyclerView.setAdapter(createCashRefundCreditNoteItemAdapter);
    }

    /**
     * Shows the credit rollback option only when the receipt was paid partly with credit and has
     * items. The log and print lines only report the summed credit note value.
     */
    private void setCreditRollbackChecker() {
        Log.d(TAG, "_credit_rollback_onCheckedChanged_ 0:" + getCreditAmountDouble(receipt.getReceiptItemList()));
        System.out.println("_credit_rollback_onCheckedChanged_ 00");
        if (containsCreditPayment(receipt.getPaymentMethodList(), PaymentMethod.creditPayment) && receipt.getReceiptItemList().size() > 0) {

            System.out.println("_credit_rollback_onCheckedChanged_ if: " + (getCreditAmountDouble(receipt.getReceiptItemList()) > 0));
            // Even with the credit note feature off, the flag below is still set to 1 and the
            // listener attached; only the wrapper is hidden.
            if (dataBase.getFeature(Feature.featureCreditNote)) {
                credit_rollback_wrapper.setVisibility(View.VISIBLE);
            } else {
                credit_rollback_wrapper.setVisibility(View.GONE);
            }

            // Starts at 1 so the first toggle asks to remove the rollback; the checkbox's own
            // checked state is not set here.
            isCreditRollback = 1;
            credit_rollback.setOnCheckedChangeListener(creditRollbackListener);
        } else {
            credit_rollback_wrapper.setVisibility(View.GONE);
            System.out.println("_credit_rollback_onCheckedChanged_ else: " + getCreditAmountDouble(receipt.getReceiptItemList()));
        }
    }

    /**
     * Compares with creditPaymentCode.equals, so a method with a null id simply does not match.
     * The stream path on API 24 and up and the loop path return the same answer.
     */
    public boolean containsCreditPayment(List<PaymentMethod> paymentMethodList, String creditPaymentCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return paymentMethodList.stream().anyMatch(method -> creditPaymentCode.equals(method.paymentMethodId));
        } else {
            for (PaymentMethod method : paymentMethodList) {
                if (creditPaymentCode.equals(method.paymentMethodId)) {
                    return true; // Match found
                }
            }
            return false; // No match found
        }
    }

    /**
     * Sums getCreditNoteValue over the items; here it feeds only the log output.
     */
    private double getCreditAmountDouble(List<ReceiptItem1> items) {
        double creditDue = 0;
        for (ReceiptItem1 item : items) {
            creditDue += item.getCreditNoteValue();
        }
        return creditDue;
    }

    /**
     * Fires after the checkbox has already toggled. The real state is decided by the PIN dialog
     * and written back when that dialog closes.
     */
    CompoundButton.OnCheckedChangeListener creditRollbackListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Texts are chosen from the current flag: 0 offers the add texts, 1 the remove texts.
            String title = isCreditRollback == 0 ? context.getString(R.string.create_credit_note_cash_refund_add_title) : context.getString(R.string.create_credit_note_cash_refund_remove_title);
            String message = isCreditRollback == 0 ? context.getString(R.string.create_credit_note_cash_refund_add_msg) : context.getString(R.string.create_credit_note_cash_refund_remove_msg);
            String countButton = isCreditRollback == 0 ? context.getString(R.string.create_credit_note_cash_refund_add_btn) : context.getString(R.string.create_credit_note_cash_refund_remove_btn);
            String cancelButton = context.getString(R.string.create_credit_note_cash_refund_cancel);

            PinValidationDialog pinValidationDialog = PinValidationDialog.Companion.newInstance(title, message, countButton, cancelButton, true, "3011");

            pinValidationDialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
                @Override
                public void onPinValidationSuccess(String pin, boolean success) {
                    if (success) {
                        // Flips only on a successful check; a failed or cancelled check leaves the
                        // flag as it was.
                        isCreditRollback = isCreditRollback == 1 ? 0 : 1;
                    }
                }

                @Override
                public void onPinValidationClosed() {
                    // The listener is detached around setChecked so the programmatic change does
                    // not open another PIN dialog. The box then matches the flag again, undoing an
                    // unapproved toggle.
                    credit_rollback.setOnCheckedChangeListener(null);
                    credit_rollback.setChecked(isCreditRollback == 1);
                    credit_rollback.setOnCheckedChangeListener(creditRollbackListener);
                }
            });

            pinValidationDialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
        }
    };

    /**
     * Asks the gateway bridge whether void is available for this invoice and shows or hides the
     * avoid row in the callback. The null return satisfies the Kotlin Unit function type. The
     * listener is attached whether or not the row ends up visible.
     */
    private void avoidReceipt() {
        PaymentGatewayCoroutineBridge.isVoidFeatureEnable(receipt.getMainInvoiceNumber(), isEnable -> {
            avoid_wrapper.setVisibility(isEnable ? View.VISIBLE :View.GONE);
            return null;
        });
        check_avoid.setOnCheckedChangeListener(check_avoid_listener);
    }

    /**
     * Checking selects every item at its full receipt quantity through the adapter, and unchecking
     * passes false for all of them. notifyDataSetChanged then redraws every row.
     */
    CompoundButton.OnCheckedChangeListener check_avoid_listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (int i = 0; i < receipt.getReceiptItemList().size(); i++) {
                createCashRefundCreditNoteItemAdapter.addSelectedItemsToMap(i, receipt.getReceiptItemList().get(i).getSelectedQuantity(), "", isChecked);
            }
            createCashRefundCreditNoteItemAdapter.notifyDataSetChanged();
        }
    };

    /**
     * The credit note button is refused while the avoid box is checked. Cash refund goes ahead,
     * and its dialog later takes the void branch if a gateway option is chosen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn_iv) {
            back();
        } else if (id == R.id.credit_note) {
            if (check_avoid.isChecked()) {
                CommonMethod.showToast(context, "Some toast");
                return;
            }
            isCreditNote = true;
            returnType = "CN";
            cashRefundOrCreditNote();
        } else if (id == R.id.cash_refund) {
            isCreditNote = false;
            returnType = "CR";
            cashRefundOrCreditNote();
        }
    }

    /**
     * Opens the shimmer and requests a CN- or CR-prefixed transaction id. Once an id comes back,
     * it uploads receipts in new or failed-upload state. After a successful sync it uploads
     * pending customer credit invoices, if any, before the CN/CR itself. Each failure path only
     * closes the shimmer and stops the chain.
     */
    private void getTransactionId(String payment_comment) {
        openShimmer();
        new GenerateStockTransferId(context, ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), isCreditNote ? "CN" : "CR", true) {
            @Override
            public void getTransactionId(String transactionID) {
                if (transactionID != null && !transactionID.isEmpty()) {

                    CloudUpload1 cloudUpload1 = new CloudUpload1(dataBase, context);
                    cloudUpload1.setApiCompletionListener(new ApiCompletionListener() {
                        @Override
                        public void onApiCallFinished(int responseCode, boolean isDataSynced) {
                            if (isDataSynced) {
                                if (!dataBase.getInvoiceCredit().isEmpty()) {
                                    new UploadCustomerCreditInvoice(ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getLocationID(), dataBase.getInvoiceCredit()) {
                                        @Override
                                        public void result(String result) {
                                            if (result != null && !result.equals("")) {
                                                // The InvoiceCredit row named by the returned result
                                                // is deleted before the CN/CR upload goes on.
                                                dataBase.deleteData("InvoiceCredit", result);
                                                uploadCashRefund(transactionID, payment_comment);

                                            } else {
                                                closeShimmer();
                                            }
                                        }
                                    };
                                } else {
                                    uploadCashRefund(transactionID, payment_comment);
                                }
                            } else {
                                closeShimmer();
                            }

                        }
                    });
                    cloudUpload1.uploadReceiptsAndSignature(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                } else {
                    closeShimmer();
                }
            }
        };
    }

    /**
     * Passes the fragment's current selection, type, total, flags and comment to UploadCNCR. Its
     * onFinish closes the shimmer and finishes the flow only while the activity is not finishing.
     */
    private void uploadCashRefund(String transactionID, String payment_comment) {
        new UploadCNCR(context, receipt, selectedItemMap, returnType, CRNTotal, alreadyCreateCnCr,  isCreditRollback, payment_comment) {
            @Override
            public void onFinish(String creditNoteId, String qrCode) {
                if (!activity.isFinishing()) {
                    closeShimmer();
                    openCreditNote(creditNoteId, receipt, qrCode);
                }
            }
        }.uploadCashRefund(transactionID);
    }

    /**
     * The CN/CR conflict check runs before the empty-selection check. With nothing selected,
     * active is empty and the conflict check returns false.
     */
    private void cashRefundOrCreditNote() {

        if (blockCnCrCreation()) {
            return;
        }

        if (selectedItemMap.isEmpty()) {
            CommonMethod.showToast(context, R.string.create_credit_note_cash_refund_total_empty);
            return;
        }

        showAlertDialog();
    }

    /**
     * Confirms the action and collects a comment. Both main buttons stay disabled while the dialog
     * is up; the dismiss listener enables them again. The one-element array is shared with the
     * lambdas and stops repeated taps on Yes from starting the flow twice.
     */
    private void showAlertDialog() {

        setCRCNButtonsEnabled(false);
        returnPaymentType = Constant.REFUND_TYPE_GENERAL;

        final boolean[] isButtonClickable = {true};

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.cn_cr_alert_box, null);
        dialog.setView(dialogLayout);

        TextView tvBodyText = dialogLayout.findViewById(R.id.body_message_text_view);
        TextView tvTitle = dialogLayout.findViewById(R.id.title_text_view);
        EditText tvComment = dialogLayout.findViewById(R.id.comment_edit_text);
        TextInputLayout wrapperComment = dialogLayout.findViewById(R.id.comment_edit_layout);
        ImageView ivClose = dialogLayout.findViewById(R.id.close_image_view);
        ivClose.setVisibility(View.GONE);
        wrapperComment.setVisibility(View.VISIBLE);
        String bodyText;
        String title = isCreditNote ? context.getResources().getString(R.string.create_credit_note_cash_refund_inv_history_crn_title) : context.getResources().getString(R.string.create_credit_note_cash_refund_inv_history_cr_title);
        bodyText = isCreditNote ? context.getResources().getString(R.string.create_credit_note_cash_refund_cr_history_create_cn_body_msg) : context.getResources().getString(R.string.create_credit_note_cash_refund_cr_history_create_cr_body_msg);

        tvTitle.setText(title);
        tvBodyText.setText(bodyText);

        // Null listeners are given here; the real click handlers are attached in
        // setupDialogButtons.
        dialog.setPositiveButton(R.string.create_credit_note_cash_refund_btn_yes, null);
        dialog.setNegativeButton(context.getResources().getString(R.string.create_credit_note_cash_refund_cancel), null);

        final AlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so it closes only through its own buttons.
        alertDialog.setCancelable(false);

        alertDialog.setOnDismissListener(dialog1 -> {
            setCRCNButtonsEnabled(true);
            isButtonClickable[0] = true;
        });

        // The dialog buttons only exist once the dialog is shown, so this runs after show()
        Runnable setupDialogButtons = () -> {
            Button yesButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button noButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            if (yesButton != null) {
                // After its checks, Yes always dismisses the dialog, whether a check failed with a
                // toast or the work began.
                yesButton.setOnClickListener(view -> {
                    if (isButtonClickable[0]) {
                        isButtonClickable[0] = false;
                        String paymentComment = tvComment.getText().toString();
                        Log.d(TAG, "_onClick_CRNTotal_ " + CRNTotal + " - " + Utility.round(receipt.getReceiptTotal(), decimalPlace));
                        // Compares against the receipt total rounded the same way as CRNTotal.
                        // Example: a total of 49.996 rounds to 50.00, so 50.00 passes and 50.01 is
                        // refused.
                        if (CRNTotal > Utility.round(receipt.getReceiptTotal(), decimalPlace)) {
                            int toastMessageResId = isCreditNote ? R.string.create_credit_note_cash_refund_toast_credit_not_value_check : R.string.create_credit_note_cash_refund_toast_cash_refund_value_check;
                            CommonMethod.showToast(context, toastMessageResId);
                            isButtonClickable[0] = true;
                            return;
                        }

                        boolean hasCreditPayment = false;
                        for (PaymentMethod methode : receipt.getPaymentMethodList()) {
                            if (methode.paymentMethodId.equals(PaymentMethod.creditPayment)) {
                                hasCreditPayment = true;
                                break;
                            }
                        }

                        // A receipt with any credit payment cannot take a cash refund, while a
                        // credit note is still allowed.
                        if (!isCreditNote && hasCreditPayment) {
                            CommonMethod.showToast(context, R.string.create_credit_note_cash_refund_refund_error_payment_type);
                            isButtonClickable[0] = true;
                            return;
                        }

                        if (Utility.isOnline(context)) {
                            // The gateway path is taken only when a tagged gateway radio button
                            // was chosen. returnPaymentType is reset to general each time this
                            // dialog opens.
                            if (returnPaymentType == Constant.REFUND_TYPE_PAYMENT_GATEWAY) {
                                openShimmer();
                                // Both calls start with process type 1 and first-attempt true; the
                                // void path does not use selectedPGLog.
                                if (check_avoid.isChecked()) executePGVoid(paymentComment, 1, isButtonClickable, true);
                                else executePGRefund(paymentComment, 1, isButtonClickable, true);
                            } else {
                                getTransactionId(paymentComment);
                            }
                        } else {
                            CommonMethod.showToast(context, R.string.create_credit_note_cash_refund_internet_required);
                            isButtonClickable[0] = true;
                        }
                    }
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                });
            }

            if (noButton != null) {
                noButton.setOnClickListener(view -> {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                });
            }
        };

        // Only cash refunds look up gateway transactions. In both branches the dialog is shown
        // first and setupDialogButtons runs after, because the buttons exist only once it is
        // shown.
        if (!isCreditNote) {
            PaymentGatewayCoroutineBridge.getPGTransactionListIfNotMultiPayment(receipt.getMainInvoiceNumber(), (list, error) -> {
                // With an empty list no radio buttons are added, and the refund stays general.
                if (!list.isEmpty()) {
                    RadioGroup radioGroup = dialogLayout.findViewById(R.id.radioGroup);
                    for (int i = 0; i < list.size(); i++) {

                        PaymentGatewayLog pgLog = list.get(i);

                        // On the first pass an untagged option, labelled with the uppercased
                        // payment method name from that log's request, is added and checked. It is
                        // checked before the group listener is attached, so returnPaymentType
                        // stays general until another option is picked.
                        if (i == 0) {
                            RadioButton defaultRadioButton = new RadioButton(context);
                            String initialText = new PaymentRequestJsonParser(pgLog.getRequest()).getPaymentMethodName().toUpperCase();
                            defaultRadioButton.setText(initialText);
                            RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.WRAP_CONTENT,
                                    RadioGroup.LayoutParams.WRAP_CONTENT
                            );
                            defaultRadioButton.setLayoutParams(radioParams);
                            radioGroup.addView(defaultRadioButton);
                            defaultRadioButton.setChecked(true);
                        }

                        boolean hasCardNumber = pgLog.getCardNumber() != null && !pgLog.getCardNumber().isEmpty();
                        String cardNumber = pgLog.getCardNumber();
                        RadioButton radioButton = new RadioButton(context);
                        // No card number shows just the gateway code. A card string longer than 16
                        // characters is shown in full after the code; a shorter one is put behind
                        // a masked prefix, so code "GW" with "1234" reads "GW -
                        // XXXX-XXXX-XXXX-1234".
                        radioButton.setText(
                                !hasCardNumber ? String.format("%s", pgLog.getPgCode()) : cardNumber.length() > 16 ? String.format("%s - %s", pgLog.getPgCode(), cardNumber) : String.format("%s - XXXX-XXXX-XXXX-%s", pgLog.getPgCode(), cardNumber)
                        );
                        // The tag carries the log, which lets the group listener tell gateway
                        // options from the untagged general one.
                        radioButton.setTag(pgLog);
                        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.WRAP_CONTENT,
                                RadioGroup.LayoutParams.WRAP_CONTENT
                        );
                        radioButton.setLayoutParams(params);
                        radioGroup.addView(radioButton);
                    }

                    // The untagged option maps back to general; a tagged one switches to gateway
                    // and keeps its log for executePGRefund.
                    radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                        RadioButton selectedRadioButton = group.findViewById(checkedId);

                        if (selectedRadioButton != null) {
                            if (selectedRadioButton.getTag() == null) {
                                returnPaymentType = Constant.REFUND_TYPE_GENERAL;
                            } else {
                                returnPaymentType = Constant.REFUND_TYPE_PAYMENT_GATEWAY;
                                selectedPGLog = (PaymentGatewayLog) selectedRadioButton.getTag();
                                Log.d("RefundSelection", "Selected PG: " + selectedPGLog.getPgCode());
                            }
                        }
                    });
                }

                alertDialog.show();
                setupDialogButtons.run();
                return null;
            });
        } else {
            alertDialog.show();
            setupDialogButtons.run();
        }
    }

    /**
     * Voids the receipt's gateway payment, then continues to getTransactionId on success. On
     * failure, retry is offered only for PENDING, TIME_OUT and NO_INTERNET. The error dialog's
     * extra action reruns with process type 2 and first-attempt true, and its retry action reruns
     * with process type 1 and first-attempt false.
     */
    private void executePGVoid(String paymentComment, int processType, boolean[] isButtonClickable, boolean isFirstAttempt) {
        openShimmer();
        // The reference lets the close callback reach the dialog that is built in the same
        // expression.
        AtomicReference<DialogPGErrorDisplay> pgErrorMessageDialogRef = new AtomicReference<>();
        PaymentGatewayCoroutineBridge.voidPGExecution(receipt, getUser(), getProfileData().getCurrency(), isFirstAttempt, (success, errorType, pgErrorMessage) -> {
            if (success) {
                getTransactionId(paymentComment);
            } else {
                closeShimmer();
                boolean shouldShowRetryOption = "PENDING".equals(errorType) || "TIME_OUT".equals(errorType) || "NO_INTERNET".equals(errorType);
                // requireContext throws if the fragment has been detached by the time the gateway
                // answers.
                Context dialogContext = requireContext();
                String errorNotification = pgErrorMessage != null ? pgErrorMessage : getString(R.string.create_credit_note_cash_refund_msg_pg_error);
                int retryButtonType = shouldShowRetryOption ? 2 : processType;
                Function0 additionalData = () -> {
                    executePGVoid(paymentComment, 2, isButtonClickable, true);
                    return Unit.INSTANCE;
                };
                Function0 successBack = shouldShowRetryOption ? () -> {
                    executePGVoid(paymentComment, 1, isButtonClickable, false);
                    return Unit.INSTANCE;
                } : null;
                pgErrorMessageDialogRef.set(new DialogPGErrorDisplay(dialogContext, null, errorNotification, retryButtonType, additionalData, successBack, () -> {
                    // For non-retryable errors, closing dismisses the dialog and frees the confirm
                    // guard and buttons. For retryable ones nothing is done here.
                    if (!shouldShowRetryOption) {
                        pgErrorMessageDialogRef.get().dismiss();
                        isButtonClickable[0] = true;
                        setCRCNButtonsEnabled(true);
                    }
                    return Unit.INSTANCE;
                }));
                pgErrorMessageDialogRef.get().show();
            }
            return null;
        });
    }

    /**
     * Same flow as executePGVoid, but refunds CRNTotal against selectedPGLog. Closing after a
     * retryable error shows a toast instead of dismissing the dialog.
     */
    private void executePGRefund(String paymentComment, int processType, boolean[] isButtonClickable, boolean isFirstAttempt) {
        openShimmer();
        AtomicReference<DialogPGErrorDisplay> pgErrorMessageDialogRef = new AtomicReference<>();
        PaymentGatewayCoroutineBridge.refundPGExecution(selectedPGLog, CRNTotal, receipt, getUser(), getProfileData().getCurrency(), isFirstAttempt, (success, errorType, pgErrorMessage) -> {
            if (success) {
                getTransactionId(paymentComment);
            } else {
                closeShimmer();
                boolean shouldShowRetryOption = "PENDING".equals(errorType) || "TIME_OUT".equals(errorType) || "NO_INTERNET".equals(errorType);
                Context dialogContext = requireContext();
                String errorNotification = pgErrorMessage != null ? pgErrorMessage : getString(R.string.create_credit_note_cash_refund_msg_pg_error);
                int retryButtonType = shouldShowRetryOption ? 2 : processType;
                Function0 additionalData = () -> {
                    executePGRefund(paymentComment, 2, isButtonClickable, true);
                    return Unit.INSTANCE;
                };
                Function0 successBack = shouldShowRetryOption ? () -> {
                    executePGRefund(paymentComment, 1, isButtonClickable, false);
                    return Unit.INSTANCE;
                } : null;
                pgErrorMessageDialogRef.set(new DialogPGErrorDisplay(dialogContext, null, errorNotification, retryButtonType, additionalData, successBack, () -> {
                    if (!shouldShowRetryOption) {
                        pgErrorMessageDialogRef.get().dismiss();
                        isButtonClickable[0] = true;
                        setCRCNButtonsEnabled(true);
                    } else {
                        CommonMethod.showToast(context, context.getString(R.string.create_cash_refund_credit_note_pg_refund_block));
                    }
                    return Unit.INSTANCE;
                }));
                pgErrorMessageDialogRef.get().show();
            }
            return null;
        });
    }

    /**
     * Toggles the two action buttons together so neither can start a second flow.
     */
    private void setCRCNButtonsEnabled(boolean isEnable) {
        cash_refund.setEnabled(isEnable);
        credit_note.setEnabled(isEnable);
    }

    /**
     * Tells the observer under this fragment's tag to reopen the past receipt with an empty
     * customer id, then removes this fragment.
     */
    private void back() {

        Bundle bundle = new Bundle();
        bundle.putInt("from", Constant.OPEN_PAST_RECEIPT_FROM_BACK_CN_CR);
        bundle.putString("invoiceNumber", receipt.getMainInvoiceNumber());
        bundle.putString("customerId", "");
        bundle.putInt("fragmentContainer", fragmentContainer);
        getFragmentLifeCycleObserver().sendData(getTag(), bundle);

        getNavigator().removeThisFragment();

    }

    /**
     * Receives the credit note id from UploadCNCR.onFinish as customerId. The cash drawer opens
     * only for a general cash refund on a receipt flagged to open it. It then prints, reports the
     * result, and removes this fragment only if it is still the navigator's current fragment.
     */
    public void openCreditNote(String customerId, Receipt1 receipt, String qrCode) {

        if (returnPaymentType == Constant.REFUND_TYPE_GENERAL && !isCreditNote && receipt.getOpenCashDrawer()) {
            CashDrawer cashDrawer = new CashDrawer(context, dataBase);
            cashDrawer.openCashDrawer();
        }

        printCreditNote(customerId, qrCode);

        Bundle bundle = new Bundle();
        bundle.putInt("from", Constant.OPEN_PAST_RECEIPT_FROM_CREATE_CN_CR);
        bundle.putString("invoiceNumber", receipt.getMainInvoiceNumber());
        bundle.putString("customerId", customerId);
        bundle.putInt("fragmentContainer", fragmentContainer);
        bundle.putBoolean("isCreditNote", isCreditNote);
        getFragmentLifeCycleObserver().sendData(getTag(), bundle);

        if (getNavigator().currentFragment.equals(getTag())) {
            getNavigator().removeThisFragment();
        }

    }

    private void printCreditNote(String customerId, String qrCode) {
        // Prints when the device type is not "NA" or an external printer is set. The CN/CR receipt
        // is loaded by its id, and the QR link has to be set before printReceipt.
        if (!ProfileData.getInstance().getDeviceType().equals("NA") || ProfileData.getInstance().getExternalPrinter() != null) {
            CNCRPrintStringUtils cncrPrintStringUtils = new CNCRPrintStringUtils(context, DataBase2.getCNCRReceiptByCrnId(customerId)) {
                @Override
                public void receiptStringUtilsPrintingEnd(String status) {
                }
            };
            cncrPrintStringUtils.setFiscalizationQRLink(qrCode);
            cncrPrintStringUtils.printReceipt();
        }
    }

    /**
     * Returns true and shows a toast when a selected item already holds the other kind of return:
     * a CR item blocks a new credit note and a CN item blocks a cash refund. Example: active {3=1}
     * checks list index 2, and if that item's code is CR while isCreditNote is true, creation is
     * blocked. Only the first conflict found is reported.
     */
    @SuppressLint("StringFormatInvalid")
    private boolean blockCnCrCreation() {

        int code;

        // check already selected items is CN | CR and highlighted
        for (Map.Entry<Integer, Integer> entry : active.entrySet()) {
            if (entry.getValue() == 1) {
                int key = entry.getKey() - 1;
                ReceiptItem1 item = receipt.getReceiptItemList().get(key);
                code = item.getCreditNote();

                if (code == Constant.CR) {
                    if (isCreditNote) {
                        Log.d("PrinterTest", "blockCnCrCreation: CN Blocked " + isCreditNote);
                        CommonMethod.showToast(context, getString(R.string.create_credit_note_cash_refund_cn_blocked));
                        return true;
                    }
                } else if (code == Constant.CN) {
                    if (!isCreditNote) {
                        Log.d("PrinterTest", "blockCnCrCreation: CR Blocked " + isCreditNote);
                        CommonMethod.showToast(context, getString(R.string.create_credit_note_cash_refund_cr_blocked));
                        return true;
                    }
                }
                Log.d("PrinterTest", "blockCnCrCreation: " + code + " - " + Constant.CN + " - " + Constant.CR);
            }
        }
        return false;
    }

    /**
     * Binds every widget used here and wires the back icon's click to onClick.
     */
    private void findViews(View view) {
        back = view.findViewById(R.id.back_btn_iv);
        back.setOnClickListener(this);
        receipt_id = view.findViewById(R.id.receipt_id);
        total = view.findViewById(R.id.total);
        taxes = view.findViewById(R.id.taxes);
        discounts = view.findViewById(R.id.discounts);
        refund_total = view.findViewById(R.id.refund_total);
        credit_note = view.findViewById(R.id.credit_note);
        credit_rollback_wrapper = view.findViewById(R.id.credit_rollback_wrapper);
        credit_rollback = view.findViewById(R.id.credit_rollback);
        avoid_wrapper = view.findViewById(R.id.avoid_wrapper);
        check_avoid = view.findViewById(R.id.check_avoid);
        cash_refund = view.findViewById(R.id.cash_refund);
        recyclerView = view.findViewById(R.id.item_recycler);
        receipt_id_text = view.findViewById(R.id.receipt_id_text);
        shimmerLayoutCRCNProcessingWrapper = view.findViewById(R.id.shimmer_layout_crcn_processing);
        shimmerFrameLayoutCRCNProcessing = view.findViewById(R.id.shimmer_layout_content);
        cvRefundDetailsWrapper = view.findViewById(R.id.cardView);
    }

    /**
     * Hides the details card behind the shimmer and progress dialog, and disables back both on
     * screen and through isLoading.
     */
    private void openShimmer() {
        isLoading = true;
        back.setEnabled(false);
        progressDialog.show();
        cvRefundDetailsWrapper.setVisibility(View.GONE);
        shimmerLayoutCRCNProcessingWrapper.setVisibility(View.VISIBLE);
        shimmerFrameLayoutCRCNProcessing.startShimmer();
    }

    /**
     * Undoes each step of openShimmer, showing the details card again.
     */
    private void closeShimmer() {
        isLoading = false;
        back.setEnabled(true);
        progressDialog.dismiss();
        shimmerFrameLayoutCRCNProcessing.stopShimmer();
        shimmerLayoutCRCNProcessingWrapper.setVisibility(View.GONE);
        cvRefundDetailsWrapper.setVisibility(View.VISIBLE);
    }
}

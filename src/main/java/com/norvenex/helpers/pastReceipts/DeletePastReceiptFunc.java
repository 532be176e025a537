/*
 * Deletes a past sale invoice after a PIN check, first on the server and then in the local
 * database, and tells the subclass to refresh. deletePastReceipt goes ahead only for invoices
 * whose isCreditNote result is 0 and that are not settled; in every other case it shows one of
 * three toasts. After a validated PIN, execDeletion uploads pending receipts and then any pending
 * invoice credits, and only after that does uploadDelete send the delete request. A server reply
 * reporting at least one successfully deleted invoice triggers the local rollback in
 * invoiceDeletion, related cleanup, a success toast and refresh. The constructor supplies all the
 * state that these steps share.
 */
package com.norvenex.helpers.pastReceipts;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norvenex.api.apiCaller.DeleteInvoiceAPICaller;
import com.norvenex.api.model.request.invoiceManage.DeleteInvoiceRequest;
import com.norvenex.api.model.response.invoiceManage.DeleteInvoiceResponse;
import com.norvenex.api.model.response.invoiceManage.DeleteInvoiceResponseResult;
import com.norvenex.job.ApiCompletionListener;
import com.norvenex.job.UploadCustomerCreditInvoice;
import com.norvenex.models.Customer1;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.DeleteReceiptSingleton;
import com.norvenex.models.LoyaltyProgram;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import dranetia.NCPOS.R;

public abstract class DeletePastReceiptFunc {
    private DataBase dataBase;
    private String invoiceNumber;
    private final Context context;
    /**
     * selectedCustomerId is the key used to update the customer's outstanding balance and points,
     * and invoiceTerminalId goes into the delete request array.
     */
    private String appKey, device_location_id, invoiceTerminalId, userName, selectedCustomerId;
    private final Activity activity;
    /**
     * May be null, in which case the starting outstanding amount is taken as 0.
     */
    private Customer1 customer;
    /**
     * Supplies the payment list and the customer used by invoiceDeletion; its customer must be
     * non-null there, or the rollback throws.
     */
    private Receipt1 receipt1;
    private ProfileData profileDataInstance;
    private final String TAG = "DeletePastReceiptFunc";
    /**
     * Its child fragment manager hosts the PIN dialog, so it must be non-null when
     * deletePastReceipt shows the dialog.
     */
    private Fragment fragment;

    public DeletePastReceiptFunc(Context context, Activity activity, DataBase dataBase, String invoiceNumber, String appKey, String device_location_id, String invoiceTerminalId, String userName, String selectedCustomerId, Customer1 customer, Receipt1 receipt1, ProfileData profileDataInstance, Fragment fragment) {

        this.dataBase = dataBase;
        this.invoiceNumber = invoiceNumber;
        this.context = context;
        this.activity = activity;
        this.appKey = appKey;
        this.device_location_id = device_location_id;
        this.invoiceTerminalId = invoiceTerminalId;
        this.userName = userName;
        this.selectedCustomerId = selectedCustomerId;
        this.customer = customer;
        this.receipt1 = receipt1;
        this.profileDataInstance = profileDataInstance;
        this.fragment =  fragment;
    }

    public void deletePastReceipt() {

        // A sale type of 0 can be deleted; 1 gets one refusal message, and any other value gets
        // the CR refusal message.
        int receiptSaleType = dataBase.isCreditNote(invoiceNumber);
        boolean isSetteledInvoice = dataBase.isSettledInvoice(invoiceNumber);

        // Only unsettled invoices of type 0 reach the PIN dialog; every other path shows a toast
        // and changes nothing.
        if (receiptSaleType == 0 && !isSetteledInvoice ) {

            String hintHeader = context.getString(R.string.delete_past_receipt_inv_history_deleted_title_new);
            String hintButton = context.getString(R.string.delete_past_receipt_delete);
            String cancelButton = context.getString(R.string.delete_past_receipt_cancel);
            String hintBody = context.getString(R.string.delete_past_receipt_Invoice_hold_cancel_body_new);
            String permissionCode = "3011";

            PinValidationDialog pinValidationdialog = PinValidationDialog.Companion.newInstance(hintHeader , hintBody ,hintButton,cancelButton,true,permissionCode);

            pinValidationdialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
                @Override
                public void onPinValidationSuccess(@NonNull String inputPin, boolean status) {
                    // Nothing happens when status is false. A PIN that does not match still lets
                    // deletion proceed; the match only sets the permission flag that is sent to
                    // the server.
                    if (status) {
                        // Passes whether the entered PIN belongs to the logged-in user
                        execDeletion(inputPin.equals(ProfileData.getInstance().getUser().getPin()));
                    }
                }

                @Override
                public void onPinValidationClosed() {

                }

            });

            pinValidationdialog.show(fragment.getChildFragmentManager(), "PinValidationDialogFragment");

        } else if (isSetteledInvoice) {
            CommonMethod.showToast(context, context.getString(R.string.delete_past_receipt_settled_inv_history_delete_access));
        } else if (receiptSaleType == 1) {
            CommonMethod.showToast(context, context.getString(R.string.delete_past_receipt_inv_history_delete_access));

        } else {

            CommonMethod.showToast(context, context.getString(R.string.delete_past_receipt_inv_history_delete_access_cr));

        }
    }

    private void execDeletion(boolean loginUserDeletePermissionStatus) {

        // The listener is attached before the upload starts, so the completion callback cannot be
        // missed.
        CloudUpload1 cloudUpload = new CloudUpload1(dataBase, context);
        cloudUpload.setApiCompletionListener(new ApiCompletionListener() {
            @Override
            public void onApiCallFinished(int apiId, boolean success) {

                if (success) {
                    ArrayList invoiceCredits = dataBase.getInvoiceCredit();
                    if (!invoiceCredits.isEmpty()) {
                        // The callback's result is passed to deleteData on the InvoiceCredit
                        // table, and uploadDelete runs only afterwards, so the delete request
                        // waits for this upload.
                        new UploadCustomerCreditInvoice(appKey, device_location_id, invoiceCredits) {
                            @Override
                            public void result(String result) {
                                dataBase.deleteData("InvoiceCredit", result);
                                uploadDelete(loginUserDeletePermissionStatus);
                            }
                        };
                    } else {
                        uploadDelete(loginUserDeletePermissionStatus);
                    }
                } else {
                    // If the receipt upload fails, the user sees an internet-required toast and no
                    // delete request is sent.
                    CommonMethod.showToast(context, R.string.delete_past_receipt_func_internet_required);
                }
            }
        });

        // These two sync statuses select which receipts are uploaded: new records and records
        // whose earlier upload failed.
        int[] values = new int[2];
        values[0] = DataSyncStatus.NEW_RECORD;
        values[1] = DataSyncStatus.UPLOAD_FAILED_RECORD;

        cloudUpload.uploadReceiptsAndSignature(values);
    }

    private void uploadDelete(boolean loginUserDeletePermissionStatus) {

        // The app version name is sent with the request; it falls back to an empty string if the
        // package lookup fails.
        String version;
        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.fillInStackTrace();
            version = "";
        }
        // Get current date and time
        String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());


        // The permission flag is "1" when the entered PIN matched the logged-in user and "0"
        // otherwise, and the approving user comes from DeleteReceiptSingleton.
        DeleteInvoiceRequest deleteInvoiceRequest = new DeleteInvoiceRequest(
                "DELETE_INVOICE",
                appKey,
                device_location_id,
                version,
                currentDateTime,
                userName,
                loginUserDeletePermissionStatus ? "1" : "0",
                DeleteReceiptSingleton.getInstance().getDeleteRequestApprovedUser()
        );

        // Builds the request's invoice array from the terminal id and the invoice number.
        deleteInvoiceRequest.deleteInvoices = deleteInvoiceRequest.getDeleteReceiptRequestArray(invoiceTerminalId, invoiceNumber);

        new DeleteInvoiceAPICaller(context, deleteInvoiceRequest) {
            @Override
            public void failed() {
            }

            @Override
            public void success(DeleteInvoiceResponse response) {

                DeleteInvoiceResponseResult result = response.getResult();

                // A count above zero means the server accepted the delete; otherwise the server's
                // description is shown and the local data is left unchanged.
                if (result.getSuccessInvoicesCount() > 0) {
                    String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                    dataBase.insertLogData(userName, "Delete invoice " + invoiceNumber, currentDateTime);
                    // The local rollback runs before credit-note payments are cancelled and the
                    // KOT status is updated, and refresh runs only after all local changes are
                    // done.
                    invoiceDeletion();
                    dataBase.cancelCreditNotePayments(invoiceNumber);
                    dataBase.updateKotStatus(2, invoiceNumber);
                    CommonMethod.showToast(context, context.getString(R.string.delete_past_receipt_inv_history_deleted_sucess));
                    refresh();
                } else {
                    CommonMethod.showToast(context, result.getDescription());
                }
            }
        }.startApi();
    }

    /**
     * Rolls back the invoice locally: it flags the invoice rows, restores the customer's
     * outstanding balance for credit payments, reverses loyalty points, and flags any agent
     * record.
     */
    private void invoiceDeletion() {
        dataBase.deleteInvoiceCredit(invoiceNumber);
        dataBase.updateInvoiceAddonDelete(invoiceNumber, false);
        dataBase.updateInvoiceDeleteFlag(invoiceNumber, false);
        dataBase.updatePaymentMethodDeleteFlag(invoiceNumber, false);

        double outstandingAmount = 0;
        if (customer != null) {
            outstandingAmount = customer.getCustomerOutstanding();
        }

        // Defaults to 1.00 when no loyalty program is found, so one point then equals one unit of
        // the amount paid.
        double purchaseValue = 1.00;
        LoyaltyProgram loyaltyProgram = DataBase2.getLoyaltyPrograms(receipt1.getCustomer().getLoyaltyProgram());
        if (loyaltyProgram != null) {
            purchaseValue = loyaltyProgram.getPurchasingValue();
        }

        double points = 0;
        for (PaymentMethod paymentMethod : receipt1.getPaymentMethodList()) {

            // For each credit payment, the new outstanding balance is the customer's starting
            // outstanding minus the paid amount; for example, 500 minus 120 gives 380.
            if (paymentMethod.paymentMethodId.equals(PaymentMethod.creditPayment)) {
                double finalOutstandingAmount = outstandingAmount - paymentMethod.getPayAmount();
                dataBase.updateCustomerOutstanding(selectedCustomerId, finalOutstandingAmount);

                dataBase.updateIsCancelCreditSettlement(invoiceNumber.toString());
            }
            // Points are counted only when the customer's loyalty status is 1 or credit-base
            // loyalty is set to 1.
            if ((receipt1.getCustomer().getLoyaltyStatus() == 1) || (profileDataInstance.getCreditBaseLoyalty() == 1)) {

                // Points spent are added back and points earned are taken away; with a purchase
                // value of 2.0, a points payment of 10 adds 5 and a loyalty-enabled payment of 40
                // subtracts 20, for a net of -15.
                if (paymentMethod.paymentMethodId.equals(PaymentMethod.pointsPayment)) {
                    points = points + paymentMethod.getPayAmount() / purchaseValue;
                } else if ((receipt1.getCustomer().getLoyaltyStatus() == 1) && (paymentMethod.loyaltyEnable == 1)) {
                    points = points - paymentMethod.getPayAmount() / purchaseValue;
                }

            }
        }

        if ((receipt1.getCustomer().getLoyaltyStatus() == 1) || (profileDataInstance.getCreditBaseLoyalty() == 1)) {
            // The net figure is passed as it stands, so it can be negative.
            dataBase.addPoint(points, selectedCustomerId);
        }
        // An empty agent id means no agent is linked to the invoice, so the agent steps are
        // skipped.
        String agentID = dataBase.getAgentId(String.valueOf(invoiceNumber));
        if (!agentID.equals("")) {
            dataBase.getAgentDetails(agentID);
            dataBase.updateDeleteFlag(String.valueOf(invoiceNumber));
        }
    }

    public abstract void refresh();
}

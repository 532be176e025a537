/*
 * Answers build-dependent questions for the sales screens: whether a customer or phone number must
 * be captured, which refund label to show, whether drawer extras appear, and whether a receipt may
 * be edited. Most answers compare the string "1940" with one or more Constant fields, so they stay
 * fixed for a given build. The customer check also reads the live order type, customer id and
 * receipt customer from shared singletons. editReceipt hands control back through
 * FlavourValidatorListener only when the receipt can go ahead.
 */
package com.norvenex.flavours;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.norvenex.models.Customer1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.observers.HoldSyncAPICaller;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;

import dranetia.NCPOS.R;

public class FlavourValidator {

    /**
     * Result codes of checkCustomerDialogPopUp; 2 means a customer is attached but its first name
     * or phone is empty.
     */
    public static final int customerNotMandatory = 0;
    public static final int customerMandatory = 1;
    public static final int customerMandatoryViewProfile = 2;

    /**
     * Example: with Constant.cero equal to "1940", a Delivery order, id "C7" and a customer whose
     * phone is "" gives customerMandatoryViewProfile. Order type, customer id, first name and
     * phone must be non-null because equals is called on each of them.
     */
    public static int checkCustomerDialogPopUp() {

        int isCustomerMandatory = customerNotMandatory;

        boolean is1940Flavor = "1940".equals(Constant.cero);

        if (is1940Flavor) {
            if (ReceiptDynamicData.getInstance().getOrderType().equals("Takeaway") || ReceiptDynamicData.getInstance().getOrderType().equals("Delivery")) {

                // A "COM1" id, or no customer on the receipt, makes the customer mandatory for
                // Takeaway and Delivery orders in this build, whatever the profile flag says.
                if (ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")) {

                    isCustomerMandatory = customerMandatory;
                } else {

                    Customer1 customer = SingletonReceipt.getInstance().getReceipt().getCustomer();

                    if (customer != null) {

                        if (customer.getCustomerFirstName().equals("")
                                || customer.getPhone().equals("")) {

                            isCustomerMandatory = customerMandatoryViewProfile;
                        }
                    } else {

                        isCustomerMandatory = customerMandatory;
                    }
                }
            } else {

                // Other order types in this build fall back to the same profile-flag rule used by
                // every other build.
                isCustomerMandatory = ProfileData.getInstance().getIsCustomerMandatory() == 1
                        && ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")
                        ? customerMandatory : customerNotMandatory;
            }
        } else {

            isCustomerMandatory = ProfileData.getInstance().getIsCustomerMandatory() == 1
                    && ReceiptDynamicData.getInstance().getCustomerId().equals("COM1")
                    ? customerMandatory : customerNotMandatory;
        }

        return isCustomerMandatory;
    }

    public static final int phoneNumberNotMandatory = 0;

    public static final int phoneNumberMandatory = 1;

    /**
     * Returns phoneNumberMandatory when any of the six Constant fields equals "1940". Every branch
     * gives the same value, so their order does not change the result.
     */
    public static int checkCustomerPhoneNumber() {

        int isPhoneNumberMandatory = phoneNumberNotMandatory;

        if ("1940".equals(Constant.selmoPOS)) {

            isPhoneNumberMandatory = phoneNumberMandatory;
        } else if ("1940".equals(Constant.SalesIntellect)) {

            isPhoneNumberMandatory = phoneNumberMandatory;
        } else if ("1940".equals(Constant.GBill)) {

            isPhoneNumberMandatory = phoneNumberMandatory;
        } else if ("1940".equals(Constant.Astana)) {

            isPhoneNumberMandatory = phoneNumberMandatory;
        } else if ("1940".equals(Constant.SoftPos)) {

            isPhoneNumberMandatory = phoneNumberMandatory;
        } else if ("1940".equals(Constant.POSLink)) {

            isPhoneNumberMandatory = phoneNumberMandatory;
        }

        return isPhoneNumberMandatory;
    }

    public static String textRefund(Context context) {

        if ("1940".equals(Constant.cero)) {

            return context.getString(R.string.flavour_validator_cash_refund_cero);
        }

        return context.getString(R.string.flavour_validator_cash_refund);
    }

    public static boolean isCero() {

        return "1940".equals(Constant.cero);
    }

    /**
     * Both drawer checks return false in every case.
     */
    public static boolean isDrawerLogoVisible() {

        return false;
    }

    public static boolean isDrawerPoweredByTextVisible() {

        return false;
    }

    /**
     * Callback for editReceipt, which calls onContinue when the receipt has no copy still waiting
     * for backup.
     */
    public interface FlavourValidatorListener {

        void onContinue();

        void onRetry();
    }

    /**
     * Disables query so it cannot be tapped again during the check, then asks DataBase2 whether
     * receiptNumber is not yet backed up. If so, the view is re-enabled and a dialog offers a
     * retry; the negative button only dismisses it. Otherwise the listener continues and query
     * stays disabled, so re-enabling it is left to the caller. query may be null; listener must be
     * non-null on the continue path.
     */
    public static void editReceipt(final Context context, View query, String receiptNumber, final FlavourValidatorListener listener) {

        if (query != null) query.setEnabled(false);

        boolean hasNoInternet = DataBase2.hasNotBackedUpReceipt(receiptNumber);

        if (hasNoInternet) {

            if (query != null) query.setEnabled(true);

            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.flavour_validator_no_internet))
                    .setMessage(context.getString(R.string.flavour_validator_unable_to_sync))
                    .setPositiveButton(context.getString(R.string.flavour_validator_retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Retry only starts an invoice download. The receipt is not checked
                            // again here, so the user has to try the edit again afterwards.
                            CommonMethod.showToast(context, context.getString(R.string.flavour_validator_uploading), 1);

                            HoldSyncAPICaller.getHoldSyncAPICaller().callInvoiceDownload();
                        }
                    })
                    .setNegativeButton(context.getString(R.string.flavour_validator_cancel), null)
                    .create().show();
        } else {

            listener.onContinue();
        }
    }
}

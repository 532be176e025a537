package com.norvenex.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.norvenex.api.model.request.CustomerReceiptEmailCreditSettlementRequest;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import dranetia.NCPOS.R;

/**
 * Offered after a credit settlement: print the settlement receipt, send it by email, or neither.
 * The message names the settled receipt and amount from the request the receipt is built from.
 */
public abstract class CreditSettlementShareDialog extends AlertDialog {

    public CreditSettlementShareDialog(Context context, CustomerReceiptEmailCreditSettlementRequest request) {
        super(context);
        setTitle(context.getString(R.string.credit_settlement_popup_credit_settlement_inv));
        setMessage(request.getReceiptID() + "  " + request.getCurrencyCode() + " "
                + Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), request.getSettlementAmount()));
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.credit_settlement_print), (dialog, which) -> print());
        setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.credit_settlement_send_receipt), (dialog, which) -> sendEmail());
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.credit_settlement_cancel), (dialog, which) -> dismiss());
    }

    public abstract void print();

    public abstract void sendEmail();
}

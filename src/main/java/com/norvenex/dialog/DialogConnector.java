package com.norvenex.dialog;

import android.app.Dialog;

/**
 * Tracks at most one reservation dialog and one processing-receipts dialog so that closing one
 * dialog can refresh another.
 */
public class DialogConnector  implements DialogsConnectorInterface {

    DialogReservation dialogReservation;
    DialogProcessingReceipts dialogProcessingReceipts;

    @Override
    public void onDialogDismiss(Dialog dialog) {
        // When a processing-receipts or open-bills-item dialog closes, a tracked reservation
        // dialog gets its charge button enabled and its data refreshed.
        if (dialog instanceof DialogProcessingReceipts || dialog instanceof OpenBillsItemDialog) {
            if (dialogReservation != null) {
                dialogReservation.enableChargeButtonInOpenBillDialog();
                dialogReservation.refresh();

            }
        }

        // References to dismissed dialogs are cleared, so later dismissals do not reach a closed
        // dialog.
        if (dialog instanceof DialogProcessingReceipts) {
            dialogProcessingReceipts = null;
        }

        if (dialog instanceof DialogReservation) {
            dialogReservation = null;
        }
    }

    @Override
    public void addDialog(Dialog dialog) {
        // Any other dialog type is ignored; adding a new one of a type replaces the one held.
        if (dialog instanceof DialogReservation) {
            dialogReservation = (DialogReservation) dialog;
        } else if (dialog instanceof DialogProcessingReceipts) {
            dialogProcessingReceipts = (DialogProcessingReceipts) dialog;
        }
    }

}

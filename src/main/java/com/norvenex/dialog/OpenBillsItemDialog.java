/*
 * Shows one open-bill receipt in a dialog and turns the receipt's data table, pick-me status,
 * channel code and payment list into a set of labelled action buttons. The same state checks drive
 * both init, which picks labels and visibility, and the click dispatchers mainFunc, funcLeft and
 * funcRight, so the two must be changed together. Accept, reject and cancel go through
 * ManageEComOrders callbacks, while pick-me steps first ask a shared PickMeOrdersViewModel and
 * then update DataBase2 on success. Outcomes that depend on the host screen (payment, printing,
 * sharing, editing, deletion, and notices of accept, reject, complete and cancel) are left to
 * abstract hooks that a subclass fills in.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.OpenOrderMoreOptions;
import com.norvenex.api.apiCaller.ECommerceChannelOrderStatusAPICaller;
import com.norvenex.customViews.DraneTiaReceiptInfo;
import com.norvenex.functions.ManageEComOrders;
import com.norvenex.job.UploadShopStockChanges;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.observers.DualPricingObserver;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.NotificationPlayer;
import com.norvenex.util.ProfileData;
import com.valvovo.feature.home.presentation.home.HomeFragment;
import com.valvovo.feature.pickme.presentation.PickMeOrderStatusUiState;
import com.valvovo.feature.pickme.presentation.PickMeOrdersViewModel;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

/**
 * Subclasses must implement the nine abstract hooks at the end. The dialog also listens for its
 * own dismissal and for dual-pricing state changes, so it can forward the first and refresh the
 * receipt view on the second.
 */
public abstract class OpenBillsItemDialog extends BaseDialog implements DialogInterface.OnDismissListener, DualPricingObserver.CallBack {
    private static final String TAG = "OpenBillsItemDialog";

    /**
     * These are the status codes handed to uploadOrderStatus. For data table 5 receipts they are
     * written as the pick-me order status, so accept stores 1 and reject stores 2.
     */
    private static final int acceptOrder = 1;
    private static final int rejectOrder = 2;

    private final HomeFragment homeFragment;
    private final OpenBillReceipt openBillReceipt;
    /**
     * Holds a reference to the dialog itself so that the PIN listener in execDeletion can dismiss
     * it; inside that anonymous class, this is the listener, not the dialog.
     */
    private final OpenBillsItemDialog openBillsItemDialog;
    private final Context context;
    private final String title;

    /**
     * Stores the caller's dismiss listener, because setOnDismissListener is overridden to keep the
     * dialog registered as its own listener.
     */
    private DialogInterface.OnDismissListener externalDismissListener;
    private DraneTiaReceiptInfo draneTiaReceiptInfo;
    private DraneTiaProgressDialog draneTiaProgressDialog;

    private ImageView cancel, imgViewExtraOptions;

    private TextView titleTextView;

    private Button buttonRightSubFunc, buttonLeftSubFunc, buttonMain;

    private OpenOrderMoreOptions openOrderMoreOptions;

    /**
     * Holds the most recent accept or reject confirmation. Both builder methods assign it, and the
     * close icons, the ManageEComOrders callbacks and the view-model failure paths dismiss
     * whichever one is current.
     */
    private AlertDialog alertDialog;

    private PickMeOrdersViewModel pickMeOrdersViewModel;

    /**
     * Kept in a field so that onStop can remove the same observer instance that onStart and
     * observePickMeOrderViewModel add.
     */
    private Observer<Object> uiStateObserver;

    /**
     * The context is cast here to Activity and later to ViewModelStoreOwner, LifecycleOwner and
     * BaseActivity, so it must be an activity that is all of these; any other context fails with a
     * ClassCastException.
     */
    public OpenBillsItemDialog(HomeFragment homeFragment, Context context, DataBase dataBase, OpenBillReceipt openBillReceipt, String title) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.activity = (Activity) context;
        this.dataBase = dataBase;
        this.homeFragment = homeFragment;
        this.openBillReceipt = openBillReceipt;

        Log.d(TAG, "_OpenBillsItemDialog_ " + openBillReceipt.getDataTable() + " - " + openBillReceipt.getTempInvoiceNumber());

        this.title = title;
        this.openBillsItemDialog = this;
    }

    /**
     * The order matters: findViews must run before init and buttonClick, because both use the view
     * fields it fills. The view model is obtained only after the views are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_bills_item_dialog_layout);
        findViews();
        init();
        buttonClick();

        // The view model is taken from the activity's store, so this dialog shares it with the
        // rest of the activity, and it lives on after the dialog closes.
        pickMeOrdersViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(PickMeOrdersViewModel.class);
        observePickMeOrderViewModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-attaches the observer that onStop removed. The null checks cover a start that happens
        // before onCreate has set both fields.
        if (pickMeOrdersViewModel != null && uiStateObserver != null) {
            pickMeOrdersViewModel.getUiStateStatus().observe((LifecycleOwner) context, uiStateObserver);
        }
    }

    @Override
    protected void onStop() {
        if (pickMeOrdersViewModel != null && uiStateObserver != null) {
            pickMeOrdersViewModel.getUiStateStatus().removeObserver(uiStateObserver);
        }
        super.onStop();
    }

    /**
     * Later branches override the side-button visibility set by the permission check, so the final
     * state comes from the receipt branch that matches, not from the permission alone.
     */
    private void init() {
        setOnDismissListener(this);
        DualPricingObserver.getInstance().registerListener(this);
        draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
        // Bill type "CO" puts the receipt view in mode 1 and every other type in mode 2.
        // getBillType must not be null, because equals is called on it.
        draneTiaReceiptInfo.setReceipt(openBillReceipt, openBillReceipt.getBillType().equals("CO") ? 1 : 2);
        titleTextView.setText(title);
        // Both side buttons start visible only when the validator returns 2 for "3012"; otherwise
        // they start hidden.
        if (((BaseActivity) context).getValidator().getUserEnable("3012") == 2) {
            buttonRightSubFunc.setVisibility(View.VISIBLE);
            buttonLeftSubFunc.setVisibility(View.VISIBLE);
        } else {
            buttonLeftSubFunc.setVisibility(View.GONE);
            buttonRightSubFunc.setVisibility(View.GONE);
        }

        // Unaccepted orders take this branch: data table 0, or data table 5 with pick-me status 0.
        // The main button becomes accept and the right button becomes reject. The left button gets
        // the prebill label but stays hidden.
        if (openBillReceipt.getDataTable() == 0 || (openBillReceipt.getDataTable() == 5 && openBillReceipt.getPickMeOrderStatus() == 0)) {
            imgViewExtraOptions.setVisibility(View.GONE);

            buttonMain.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_accept_order));
            buttonLeftSubFunc.setVisibility(View.GONE);
            buttonLeftSubFunc.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_prebill));

            // With no payment methods, the reject button is forced visible and its left margin is
            // set to 17 dp in pixels. For example, a density of 2.0 gives a margin of 34 px. When
            // payments exist, only data table 5 keeps the reject button.
            if (openBillReceipt.getPaymentMethodList().isEmpty()) {
                buttonRightSubFunc.setVisibility(View.VISIBLE);

                int marginLeftInPixels = (int) (17 * context.getResources().getDisplayMetrics().density);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) buttonRightSubFunc.getLayoutParams();
                params.leftMargin = marginLeftInPixels;
                buttonRightSubFunc.setLayoutParams(params);
            } else {
                if (openBillReceipt.getDataTable() == 5) {
                    buttonRightSubFunc.setVisibility(View.VISIBLE);
                } else {
                    buttonRightSubFunc.setVisibility(View.GONE);
                }
            }
            buttonRightSubFunc.setText(context.getString(R.string.open_bills_item_dialog_layout_reject));
            // Opening a new order marks it as viewed. The ringing stops only when DataBase2
            // reports that no unviewed order is left.
            stopRingNotificationIfAllRead();
        } else {
            // The WEB_STORE check comes before the data-table checks, so a web-store receipt
            // always gets complete, share and prebill, whatever its data table.
            if ("WEB_STORE".equals(openBillReceipt.geteComChannelChannelCode())) {
                imgViewExtraOptions.setVisibility(View.GONE);

                buttonMain.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_complete_order));
                buttonMain.setVisibility(View.VISIBLE);
                buttonLeftSubFunc.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_share_order));
                buttonRightSubFunc.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_prebill));
            } else if ((openBillReceipt.getDataTable() == 1 && !TextUtils.isEmpty(openBillReceipt.geteComChannelChannelCode()) && !openBillReceipt.getPaymentMethodList().isEmpty()) || (openBillReceipt.getDataTable() == 5 && openBillReceipt.getPickMeOrderStatus() == 1)) {
                // A "PICKME" channel receipt with status 1 offers only complete, plus the
                // extra-options menu that leads to deletion.
                if ("PICKME".equals(openBillReceipt.geteComChannelChannelCode()) && openBillReceipt.getPickMeOrderStatus() == 1) {
                    imgViewExtraOptions.setVisibility(View.VISIBLE);

                    buttonLeftSubFunc.setVisibility(View.GONE);
                    buttonRightSubFunc.setVisibility(View.GONE);
                    buttonMain.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_complete_order));
                    buttonMain.setVisibility(View.VISIBLE);
                } else {
                    imgViewExtraOptions.setVisibility(View.GONE);

                    // The complete button is shown only when the profile's convert-to-tab-order
                    // setting equals Constant.POS_APP; otherwise the main button is hidden.
                    if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
                        buttonMain.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_complete_order));
                        buttonMain.setVisibility(View.VISIBLE);
                    } else {
                        buttonMain.setVisibility(View.GONE);
                    }

                    buttonLeftSubFunc.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_share_order));
                    buttonRightSubFunc.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_prebill));
                }
            } else if (openBillReceipt.getDataTable() == 5 && openBillReceipt.getPickMeOrderStatus() == 3) {
                imgViewExtraOptions.setVisibility(View.GONE);

                buttonMain.setVisibility(View.GONE);
                buttonLeftSubFunc.setVisibility(View.GONE);
                buttonRightSubFunc.setVisibility(View.GONE);
            } else {
                // Every other receipt lands here and can be edited, shared, printed as a prebill,
                // or deleted from the extra-options menu.
                imgViewExtraOptions.setVisibility(View.VISIBLE);

                buttonMain.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_edit_order));
                buttonLeftSubFunc.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_share_order));
                buttonRightSubFunc.setText(context.getString(R.string.open_bills_item_dialog_layout_btn_prebill));
            }
        }
    }

    /**
     * Runs on every dismissal. It calls the caller's listener first and then undoes the
     * registerListener call made in init.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (externalDismissListener != null) {
            externalDismissListener.onDismiss(dialog);
        }

        DualPricingObserver.getInstance().unRegisterListener(this);
    }

    /**
     * Only the dialog itself is passed to the platform. Any other listener is stored and invoked
     * from onDismiss. For example, a host that calls setOnDismissListener(x) still gets x called,
     * and the dual-pricing listener is still unregistered.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener == this) {
            super.setOnDismissListener(listener);
        } else {
            externalDismissListener = listener;
        }
    }

    /**
     * Only arrives while the dialog is registered, that is, between init and dismissal.
     */
    @Override
    public void onDualPricingStateChange(boolean isOnline) {
        draneTiaReceiptInfo.dualPriceStateChange(isOnline);
    }

    /**
     * Each action button disables itself before it acts, which blocks double taps. The buttons are
     * enabled again by enableButtons in the callbacks and close handlers, by the one-second timer
     * in mainFunc, or by enablePaymentButton.
     */
    private void buttonClick() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        imgViewExtraOptions.setOnClickListener(v -> showExtraOpenOrderOptions(v));

        buttonMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                mainFunc(v);
            }
        });

        buttonLeftSubFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                funcLeft(v);
            }
        });

        buttonRightSubFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                funcRight(v);
            }
        });
    }

    /**
     * Marks this receipt as viewed by its e-commerce system id before checking whether any
     * unviewed receipt is left, so that the check sees the current receipt as read.
     */
    private void stopRingNotificationIfAllRead() {
        DataBase2.markEComReceiptAsViewed(openBillReceipt.getEComSystemUniqueId());
        if (!DataBase2.hasEComReceiptNotViewed()) {
            NotificationPlayer.getInstance(context).stopNotification();
        }
    }

    /**
     * A non-null field means a popup is already showing, so further taps are ignored until
     * onDismissView clears the field.
     */
    private void showExtraOpenOrderOptions(View v) {
        if (openOrderMoreOptions == null) {
            openOrderMoreOptions = new OpenOrderMoreOptions(context);
            openOrderMoreOptions.setOpenOrderOptions(new OpenOrderMoreOptions.OptionListener() {
                @Override
                public void onOrderDelete() {
                    // Any exception from building the delete dialog, including a
                    // NullPointerException from switching on a null bill type, is caught here and
                    // not rethrown.
                    try {
                        openDeleteDialogs(openBillReceipt.getBillType());
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }

                @Override
                public void onDismissView() {
                    openOrderMoreOptions = null;
                }
            });

            openOrderMoreOptions.showOpenOrdersExtraOptions(v);
        }
    }

    private void observePickMeOrderViewModel() {
        // The observer is bound to the activity's lifecycle, not this dialog's, so it is removed
        // in onStop and added again in onStart.
        uiStateObserver = uiState -> {
            // Only Error states act, by showing their string resource as a short toast; every
            // other state is ignored.
            if (uiState instanceof PickMeOrderStatusUiState.Error) {
                int resId = ((PickMeOrderStatusUiState.Error) uiState).getResId();

                String errorMessage = context.getString(resId);
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        };
        pickMeOrdersViewModel.getUiStateStatus().observe((LifecycleOwner) context, uiStateObserver);
    }

    /**
     * The order of checks mirrors init, so each button label leads to its action. Data table 0
     * goes to accept. Data table 5 with status 0 goes to pick-me accept. Paid channel orders and
     * any WEB_STORE receipt go to payment. Data table 5 with status 1 goes to completion.
     * Everything else goes to editing.
     */
    private void mainFunc(View v) {
        if (openBillReceipt.getDataTable() == 0) {
            openAcceptRejectAlertDialog(true);
        } else if ((openBillReceipt.getDataTable() == 5 && openBillReceipt.getPickMeOrderStatus() == 0)) {
            pickMeAcceptRejectAlertDialog(true);
        } else if ((openBillReceipt.getDataTable() == 1 && !TextUtils.isEmpty(openBillReceipt.geteComChannelChannelCode()) && !openBillReceipt.getPaymentMethodList().isEmpty()) || "WEB_STORE".equals(openBillReceipt.geteComChannelChannelCode())) {
            // After 1000 ms the button is re-enabled and the progress dialog is hidden on the main
            // thread, whether or not payment has finished by then.
            draneTiaProgressDialog.show();

            payment(openBillReceipt, this);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                    draneTiaProgressDialog.dismiss();
                }
            }, 1000);
        } else if (openBillReceipt.getDataTable() == 5 && openBillReceipt.getPickMeOrderStatus() == 1) {
            finishPickMeOrder();
        } else {
            editPreBill(openBillReceipt, v);
        }
    }

    /**
     * For data table 0 the left button prints a prebill. init keeps it hidden in that case, so in
     * practice every reachable left tap shares the receipt.
     */
    private void funcLeft(View v) {
        if (openBillReceipt.getDataTable() == 0) {
            printPreBill(openBillReceipt, v);
        } else {
            sharePreBill(openBillReceipt, v);
        }
    }

    private void funcRight(View v) {
        // A data table 5 receipt with pick-me status 0 takes the pick-me reject path here.
        if (openBillReceipt.getDataTable() == 0) {
            openAcceptRejectAlertDialog(false);
        } else if (openBillReceipt.getDataTable() == 5 && openBillReceipt.getPickMeOrderStatus() == 0) {
            pickMeAcceptRejectAlertDialog(false);
        } else {
            printPreBill(openBillReceipt, v);
        }
    }

    /**
     * Re-enables all three action buttons together, because any of them may have disabled itself
     * before a flow began.
     */
    private void enableButtons() {
        buttonMain.setEnabled(true);
        buttonLeftSubFunc.setEnabled(true);
        buttonRightSubFunc.setEnabled(true);
    }

    /**
     * Only the rejectOrder callback does anything. It re-enables the buttons and passes the reject
     * status to uploadOrderStatus before checking isCancelled. On true, it notifies the subclass
     * and closes both this dialog and the confirmation. The progress dialog is hidden in every
     * case.
     */
    private void rejectOrder() {
        ManageEComOrders manageEComOrders = new ManageEComOrders(openBillReceipt, dataBase, context, homeFragment);
        manageEComOrders.rejectOrder(new ManageEComOrders.EComOrderCallback() {
            @Override
            public void acceptOrder(boolean isAccepted) {
            }

            @Override
            public void rejectOrder(boolean isCancelled) {
                enableButtons();
                uploadOrderStatus(openBillReceipt, rejectOrder);

                if (isCancelled) {
                    rejectedOrder();
                    dismiss();
                    alertDialog.dismiss();
                }

                draneTiaProgressDialog.dismiss();
            }

            @Override
            public void cancelOrder(boolean isCancelled) {
            }
        });
    }

    /**
     * Reached from execDeletion only for data table 1 channel receipts with no payments. The
     * dialog closes only when the callback reports true, and the progress dialog is hidden either
     * way.
     */
    private void cancelOrder() {
        ManageEComOrders manageEComOrders = new ManageEComOrders(openBillReceipt, dataBase, context, homeFragment);
        manageEComOrders.cancelOrder(new ManageEComOrders.EComOrderCallback() {

            @Override
            public void acceptOrder(boolean isAccepted) {
            }

            @Override
            public void rejectOrder(boolean isCancelled) {
            }

            @Override
            public void cancelOrder(boolean isCancelled) {
                enableButtons();
                uploadOrderStatus(openBillReceipt, acceptOrder);
                if (isCancelled)
                    dismiss();
                draneTiaProgressDialog.dismiss();
            }
        });
    }

    /**
     * When the result is false, only the buttons and the progress dialog are reset and the
     * confirmation stays open, so the user can try again or close it.
     */
    private void acceptOrder() {
        ManageEComOrders manageEComOrders = new ManageEComOrders(openBillReceipt, dataBase, context, homeFragment);
        manageEComOrders.acceptOrder(new ManageEComOrders.EComOrderCallback() {

            @Override
            public void acceptOrder(boolean isAccepted) {
                enableButtons();

                if (isAccepted) {
                    uploadOrderStatus(openBillReceipt, acceptOrder);
                    acceptedOrder();
                    dismiss();
                    alertDialog.dismiss();
                }

                draneTiaProgressDialog.dismiss();
            }

            @Override
            public void rejectOrder(boolean isCancelled) {
            }

            @Override
            public void cancelOrder(boolean isCancelled) {
            }
        });
    }

    /**
     * The confirmation cannot be cancelled by tapping outside it. On confirm, this dialog and the
     * confirmation close right after the status-3 request starts, without waiting for its result.
     * Only the success callback writes status 3 and calls completeOrder; the failure callback does
     * nothing.
     */
    private void finishPickMeOrder() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getString(R.string.open_bills_item_complete_order_title))
                .setMessage(context.getString(R.string.open_bills_item_are_you_want_to_complete_order))
                .setPositiveButton(context.getString(R.string.open_bills_item_btn_complete), (dialog, which) -> {
                    List statusRows = DataBase2.getPickMeOrderStatusRows(openBillReceipt.getMainInvoiceNumber(), 3);
                    pickMeOrdersViewModel.getPickMeOrderStatus(statusRows, () -> {
                        DataBase2.updatePickMeOrderStatus(openBillReceipt.getMainInvoiceNumber(), 3);
                        completeOrder();
                    }, () -> {
                    });
                    enableButtons();
                    dismiss();
                    dialog.dismiss();
                })
                .setNegativeButton(context.getString(R.string.open_bills_item_btn_cancel), (dialog, which) -> {
                    enableButtons();
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Public, so it can also be started from outside. The status-4 request's success callback
     * updates the local status, cancels the KOT through the home fragment as a pick-me bill, and
     * then calls canceledOrder. A failure leaves everything unchanged.
     */
    public void cancelPickMeOrder() {
        List statusRows = DataBase2.getPickMeOrderStatusRows(openBillReceipt.getMainInvoiceNumber(), 4);
        pickMeOrdersViewModel.getPickMeOrderStatus(statusRows, () -> {
            DataBase2.updatePickMeOrderStatus(openBillReceipt.getMainInvoiceNumber(), 4);
            homeFragment.cancelKOT(openBillReceipt, OpenBillReceipt.BILL_TYPE_PICKME);
            canceledOrder();
        }, () -> {
        });
    }

    /**
     * For pick-me receipts the given code is written as the local pick-me order status of the main
     * invoice number.
     */
    private void uploadOrderStatus(OpenBillReceipt openBillReceipt, int changeOrderStatus) {
        if (openBillReceipt.getDataTable() == 5) { // Pick me order
            DataBase2.updatePickMeOrderStatus(openBillReceipt.getMainInvoiceNumber(), changeOrderStatus);
        } else {
            ECommerceChannelOrderStatusAPICaller ecomOrderCaller = new ECommerceChannelOrderStatusAPICaller(context, dataBase);
        }
    }

    /**
     * Picks the title and message by bill type, and "PICKME" reuses the order-cancel body. Only
     * "CO", "HOLD", "PICKME" and "KOT" open a dialog; any other type does nothing.
     */
    private void openDeleteDialogs(String billType) {
        String message, title;

        switch (billType) {
            case "CO":
                title = context.getString(R.string.open_bills_item_order_cancel_title);
                message = context.getString(R.string.open_bills_item_order_cancel_body_new);
                execDeletion(title, message);
                break;
            case "HOLD":
                title = context.getString(R.string.open_bills_item_Invoice_hold_cancel_title_new);
                message = context.getString(R.string.open_bills_item_Invoice_hold_cancel_body_new);
                execDeletion(title, message);
                break;
            case "PICKME":
                title = context.getString(R.string.open_bills_item_btn_delete_pickme_order);
                message = context.getString(R.string.open_bills_item_order_cancel_body_new);
                execDeletion(title, message);
                break;
            case "KOT":
                title = context.getString(R.string.open_bills_item_kot_cancel_title);
                message = context.getString(R.string.open_bills_item_kot_cancel_body);
                execDeletion(title, message);
                break;

        }
    }

    /**
     * The PIN dialog is shown through the home fragment's child fragment manager, so that fragment
     * must be attached when delete is chosen.
     */
    private void execDeletion(String title, String msg) {
        String confirmBtnText = context.getString(R.string.open_bills_item_delete);
        String cancelBtnText = context.getString(R.string.open_bills_item_cancel);

        PinValidationDialog pinValidationDialog = PinValidationDialog.Companion.newInstance(title, msg, confirmBtnText, cancelBtnText, true, "3011");

        pinValidationDialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(String validatedPin, boolean confirm) {
                // A result without confirm does nothing. With confirm, pick-me receipts take the
                // pick-me cancel path. Other receipts call cancelOrder first when they are unpaid
                // channel orders, then always call deleteDialogOnConform. This dialog is closed in
                // every confirmed case.
                if (confirm) {
                    if (openBillReceipt.getDataTable() == 5) {
                        cancelPickMeOrder();
                    } else {
                        if (openBillReceipt.getDataTable() == 1 && !TextUtils.isEmpty(openBillReceipt.geteComChannelChannelCode()) && openBillReceipt.getPaymentMethodList().isEmpty()) {
                            cancelOrder();
                        }
                        deleteDialogOnConform(openBillReceipt);
                    }
                    openBillsItemDialog.dismiss();
                }
            }

            @Override
            public void onPinValidationClosed() {
                // pin validation dialog closed
            }
        });

        pinValidationDialog.show(homeFragment.getChildFragmentManager(), "PinValidationDialogFragment");
    }

    /**
     * The positive button is created with a null listener and given its real handler only after
     * show(). getButton returns the button only once the dialog is shown, and a handler set this
     * way keeps the dialog open until a callback closes it.
     */
    private void openAcceptRejectAlertDialog(boolean accept) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.new_orders_accept_reject_alert_layout, null);
        builder.setView(view);

        TextView bodyMessageTextView = view.findViewById(R.id.body_message_text_view);
        EditText commentEditText = view.findViewById(R.id.comment_edit_text);
        TextInputLayout commentEditLayout = view.findViewById(R.id.comment_edit_layout);
        ImageView closeImageView = view.findViewById(R.id.close_image_view);

        if (accept) {
            commentEditLayout.setVisibility(View.GONE);
            bodyMessageTextView.setText(R.string.open_bills_item_are_you_sure_you_want_to_accept_this_order);
        } else {
            commentEditLayout.setVisibility(View.VISIBLE);
            bodyMessageTextView.setText(R.string.open_bills_item_are_you_sure_you_want_to_reject_this_order);
        }

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableButtons();
                alertDialog.dismiss();
            }
        });

        String alertPositiveBtnText;
        if (accept) {
            alertPositiveBtnText = context.getString(R.string.open_bills_item_accept);
        } else {
            alertPositiveBtnText = context.getString(R.string.open_bills_item_reject);
        }
        builder.setPositiveButton(alertPositiveBtnText, null);

        alertDialog = builder.create();
        // Keeps the soft keyboard up for the reject comment; the same mode is also applied when
        // accepting.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        alertDialog.show();

        Button alertBtnOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        alertBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a reject, the trimmed comment is set on the same receipt object that
                // rejectOrder passes to ManageEComOrders, before that object is built.
                draneTiaProgressDialog.show();
                if (accept) {
                    acceptOrder();
                } else {
                    String comment = commentEditText.getText().toString().trim();
                    openBillReceipt.setComment(comment);
                    rejectOrder();
                }
            }
        });

        // Because the dialog cannot be cancelled, it closes only through its close icon, which
        // also re-enables the buttons, or through the order callbacks.
        alertDialog.setCancelable(false);
    }

    /**
     * Only the accept message lists missing products. For example, a missing list of "Tea" and
     * "Bun" gives the header, then "• Tea" and "• Bun" on their own lines, a blank line, and then
     * the accept question. An empty list shows only the question.
     */
    private void pickMeAcceptRejectAlertDialog(boolean accept) {
        List<String> verifiedItemList = DataBase2.getPickMeMissingProducts(openBillReceipt.getMainInvoiceNumber());
        String message = "Below item(s) do not exist on the system:\n\n";

        StringBuilder messageBuilder = new StringBuilder(message);

        // build message with the missing item list
        for (String itemName : verifiedItemList) {
            messageBuilder.append("• ").append(itemName).append("\n");
        }

        String acceptMessage = messageBuilder.append("\n").append(context.getString(R.string.open_bills_item_are_you_sure_you_want_to_accept_this_order)).toString();

        // The builder above is always filled, but its text is discarded when nothing is missing.
        if (verifiedItemList.isEmpty()) {
            acceptMessage = context.getString(R.string.open_bills_item_are_you_sure_you_want_to_accept_this_order);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.new_orders_accept_reject_alert_layout, null);
        builder.setView(view);

        TextView bodyMessageTextView = view.findViewById(R.id.body_message_text_view);
        EditText commentEditText = view.findViewById(R.id.comment_edit_text);
        TextInputLayout commentEditLayout = view.findViewById(R.id.comment_edit_layout);
        ImageView closeImageView = view.findViewById(R.id.close_image_view);

        if (accept) {
            commentEditLayout.setVisibility(View.GONE);
            bodyMessageTextView.setText(acceptMessage);
        } else {
            commentEditLayout.setVisibility(View.VISIBLE);
            bodyMessageTextView.setText(R.string.open_bills_item_are_you_sure_you_want_to_reject_this_order);
        }

        closeImageView.setOnClickListener(v -> {
            enableButtons();
            alertDialog.dismiss();
        });

        String alertPositiveBtnText;
        if (accept) {
            alertPositiveBtnText = context.getString(R.string.open_bills_item_accept);
        } else {
            alertPositiveBtnText = context.getString(R.string.open_bills_item_reject);
        }
        builder.setPositiveButton(alertPositiveBtnText, null);

        alertDialog = builder.create();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        alertDialog.show();

        Button alertBtnOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // On accept, the status-1 request's success callback updates item stock from the receipt,
        // runs the normal acceptOrder flow, and then builds the stock upload. On reject, the
        // status-2 request's success callback reads the comment at that moment and rejects. Either
        // failure resets the buttons, closes only the confirmation and hides the progress dialog,
        // so this dialog stays open.
        alertBtnOk.setOnClickListener(v -> {
            draneTiaProgressDialog.show();
            if (accept) {
                List statusRows = DataBase2.getPickMeOrderStatusRows(openBillReceipt.getMainInvoiceNumber(), 1);

                pickMeOrdersViewModel.getPickMeOrderStatus(statusRows, () -> {
                    DataBase2.updatePickMeOrderItemStock(openBillReceipt);
                    acceptOrder();
                    uploadStock();
                }, () -> {
                    enableButtons();
                    alertDialog.dismiss();
                    draneTiaProgressDialog.dismiss();
                });
            } else {
                List statusRows = DataBase2.getPickMeOrderStatusRows(openBillReceipt.getMainInvoiceNumber(), 2);

                pickMeOrdersViewModel.getPickMeOrderStatus(statusRows, () -> {
                    String comment = commentEditText.getText().toString().trim();
                    openBillReceipt.setComment(comment);
                    rejectOrder();
                }, () -> {
                    enableButtons();
                    alertDialog.dismiss();
                    draneTiaProgressDialog.dismiss();
                });
            }
        });

        alertDialog.setCancelable(false);
    }

    /**
     * Builds the stock-change uploader with the profile's app key and location id, limited to
     * records marked NEW_RECORD or UPLOAD_FAILED_RECORD. Its finish callback ignores both counts.
     */
    private void uploadStock() {
        // call upload product stock changes
        String api_key = ProfileData.getInstance().getAppKey();
        String location_id = ProfileData.getInstance().getLocationID();
        int[] statusList = {DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD};
        UploadShopStockChanges uploadShopStockChanges = new UploadShopStockChanges(dataBase, activity.getApplication(), location_id, api_key, statusList) {
            @Override
            public void finishUpload(int successCount, int failedCount) {
                // do nothing
            }
        };
    }

    /**
     * Re-enables only the main button. payment() receives this dialog, so the payment flow can
     * call this.
     */
    public void enablePaymentButton() {
        buttonMain.setEnabled(true);
    }

    /**
     * Called after the pick-me completion request succeeds and its status-3 row has been written.
     */
    public abstract void completeOrder();

    /**
     * Called after the pick-me cancellation succeeds, once its status is written and the KOT is
     * cancelled.
     */
    public abstract void canceledOrder();

    /**
     * Called only when ManageEComOrders reports the accept as true, before this dialog and the
     * confirmation close.
     */
    public abstract void acceptedOrder();

    /**
     * Called only when the reject callback reports true.
     */
    public abstract void rejectedOrder();

    public abstract void sharePreBill(OpenBillReceipt openBillReceipt, View v);

    /**
     * Reached from the main button in the fallback case, where it is labelled edit order.
     */
    public abstract void editPreBill(OpenBillReceipt openBillReceipt, View v);

    /**
     * Receives this dialog as well as the receipt; mainFunc calls it after showing the progress
     * dialog.
     */
    public abstract void payment(OpenBillReceipt openBillReceipt, OpenBillsItemDialog openBillsItemDialog);

    /**
     * Called after a confirmed PIN check for every receipt that is not data table 5.
     */
    public abstract void deleteDialogOnConform(OpenBillReceipt openBillReceipt);

    public abstract void printPreBill(OpenBillReceipt openBillReceipt, View v);

    /**
     * Must run after setContentView and before init and buttonClick; the IDs come from
     * open_bills_item_dialog_layout.
     */
    private void findViews() {
        cancel = findViewById(R.id.cancel);
        titleTextView = findViewById(R.id.textTitle);
        draneTiaReceiptInfo = findViewById(R.id.openBillInfo);
        imgViewExtraOptions = findViewById(R.id.img_view_extra_options);
        buttonMain = findViewById(R.id.main_button);
        buttonLeftSubFunc = findViewById(R.id.button_left_sub_func);
        buttonRightSubFunc = findViewById(R.id.button_right_sub_func);
    }
}

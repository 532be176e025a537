/*
 * Binds a grid of restaurant table cards from a list of OrderDestination entries and turns taps on
 * them into reservation, edit, print, detail and merge actions. Each bind reads the shared
 * selection map held by DialogReservation, the receipts attached to the table and the temporary
 * main invoice number in ReceiptDynamicData, and from these decides colours, pax counts and which
 * buttons show. Taps that act on a single receipt first reload it with
 * DataBase2.getKOTByMainInvoiceNumber, and a cancelled or completed receipt is cleared from the
 * local table record instead of opened. Subclasses supply the actions that leave the adapter
 * through the abstract callbacks: item click, print, edit and the processing-receipt dialog.
 */
package com.norvenex.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.customViews.NoOfPaxKeyPad;
import com.norvenex.customViews.DraneTiaPendingOrderCardView;
import com.norvenex.dialog.DialogReservation;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.Utility;

import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public abstract class TablesAdapter extends RecyclerView.Adapter<TablesAdapter.ViewHolder> {

    private final static String TAG = "TablesAdapter";
    private final Context context;
    private final DataBase dataBase;

    /**
     * Read once, when the adapter is built, so a later change to the profile's decimal places
     * shows only on a new adapter.
     */
    private final int decimalP = ProfileData.getInstance().getDecimalPlaces();
    /**
     * Held by reference, not copied, and must not be null because getItemCount reads its size.
     */
    private List<OrderDestination> orderDestinationList;
    /**
     * Owns the map of selected tables keyed by table code, which every colouring and pax decision
     * here reads and changes.
     */
    private final DialogReservation dialogReservation;

    public TablesAdapter(DialogReservation dialogReservation, Context context, DataBase dataBase, List<OrderDestination> orderDestinationList) {
        this.context = context;
        this.dataBase = dataBase;
        this.orderDestinationList = orderDestinationList;
        this.dialogReservation = dialogReservation;
    }

    /**
     * Swaps in the new list and rebinds every card, because a row-by-row change cannot be derived
     * without a diff.
     */
    public void setOrderDestinationList(List<OrderDestination> orderDestinationList) {
        this.orderDestinationList = orderDestinationList;
        notifyDataSetChanged();
    }

    public abstract void onItemClick();

    public abstract void refreshDataList();

    public abstract void print(OpenBillReceipt openBillReceipt, View view);

    public abstract void edit(OpenBillReceipt receiptHold, View view);

    public abstract void openDialogProcessingReceipt(OrderDestination orderDestination, int i);

    /**
     * Every card uses the same layout, and its card_bg layout params are replaced so the width and
     * margins follow the orientation rules in getLayoutParams.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_card_squre, parent, false);
        LinearLayout cardBg = view.findViewById(R.id.card_bg);
        cardBg.setLayoutParams(getLayoutParams());
        return new ViewHolder(view, viewType);
    }

    /**
     * Sets the pax row, then colours the card, wires the taps and fills the receipt details, in
     * that order; later steps overwrite text and visibility set by earlier ones.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderDestination orderDestination = orderDestinationList.get(position);
        holder.table_name.setText(orderDestination.getTableName());

        // A capacity of zero hides the pax row. For example, a capacity of 4 with 2 pax in the
        // selection shows "2" next to "/4", and a table missing from the selection shows "0".
        if (orderDestination.getPax() != 0) {
            holder.linearLayoutPax.setVisibility(View.VISIBLE);
            holder.totalPaxCountTextView.setText(String.format("/%d", orderDestination.getPax()));
            int paxCount = 0;
            SelectedReservationModel selectedReservation = dialogReservation.getSelectedTable().get(orderDestination.getCode());
            if (selectedReservation != null) {
                paxCount = selectedReservation.getPax();
            }
            holder.paxCountTextView.setText(String.valueOf(paxCount));
        } else {
            holder.linearLayoutPax.setVisibility(View.GONE);
        }

        // Runs after the pax count is set, because for an occupied table it replaces that count
        // with the pax stored on the first receipt.
        colorSelectTable(orderDestination, holder);
        // Runs before setReceiptData, which can show the pending approvals text again after
        // clickAction hides it.
        clickAction(orderDestination, holder);
        setReceiptData(orderDestination, holder);
        pendingOrderApprove(orderDestination, holder);
    }

    /**
     * The listener reads the table's e-commerce receipts only when the pending card is tapped, so
     * it always sees the current database state rather than the state at bind time.
     */
    private void pendingOrderApprove(OrderDestination orderDestination, ViewHolder holder) {
        holder.draneTiaPendingOrderCardView.setViewChangeListener(new DraneTiaPendingOrderCardView.ViewChangeListener() {
            @Override
            public void onPendingOrder() {
                List<OpenBillReceipt> openBillReceiptList = DataBase2.getAllEComReceipts("", orderDestination.tableName);
                Log.d(TAG, "pending_order_card clicked3:" + openBillReceiptList);
                // Exactly one pending receipt is reloaded in full by its main invoice number and
                // opened directly; zero or several go to the subclass with mode 1, while the merge
                // dialog passes 2.
                if (openBillReceiptList.size() == 1) {
                    OpenBillReceipt openBillReceipt = DataBase2.getEComReceiptByOrderReferenceNumber(context, openBillReceiptList.get(0).getMainInvoiceNumber());
                    dialogReservation.openItemDialog(openBillReceipt, holder.tableView);
                } else {
                    openDialogProcessingReceipt(orderDestination, 1);
                }
            }
        });
    }

    /**
     * A table counts as free when it has no receipts or when its first receipt is the one
     * currently held as the temporary invoice, so the order being edited does not mark its own
     * table as occupied.
     */
    private void colorSelectTable(OrderDestination orderDestination, ViewHolder holder) {
        if (orderDestination.getOpenBillReceiptList().isEmpty() || orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber().equals(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber())) {
            // A free table that is in the selection map is shown in the reserved colour with a
            // prompt; one that is not is shown as available.
            if (dialogReservation.getSelectedTable().get(orderDestination.getCode()) != null) {
                holder.table_name.setBackgroundColor(context.getResources().getColor(R.color.table_reserved));
                holder.textViewEmptyContent.setText(context.getString(R.string.table_adapter_select_table));
            } else {
                holder.table_name.setBackgroundColor(context.getResources().getColor(R.color.input_under_line));
                holder.textViewEmptyContent.setText(context.getString(R.string.table_adapter_table_available_msg));
            }
        } else {
            holder.table_name.setBackgroundColor(context.getResources().getColor(R.color.table_dining));
            // An occupied table shows the pax stored with the first reservation of its first
            // receipt, but only when that receipt carries a reservation; otherwise the count set
            // earlier stays.
            if (!orderDestination.getOpenBillReceiptList().get(0).getSelectedReservationList().isEmpty()) {
                holder.paxCountTextView.setText(String.valueOf(orderDestination.getOpenBillReceiptList().get(0).getSelectedReservationList().get(0).getPax()));
            }
        }
    }

    /**
     * Chooses one of three layouts by receipt count: none shows only the empty message, one shows
     * that receipt's details and actions, and two or more show a count, a summed total and a merge
     * icon.
     */
    private void setReceiptData(OrderDestination orderDestination, ViewHolder holder) {
        if (orderDestination.getOpenBillReceiptList().isEmpty()) {
            hideReceiptInfo(holder);
            holder.textViewEmptyContent.setVisibility(View.VISIBLE);
        } else if (orderDestination.getOpenBillReceiptList().size() == 1) {
            OpenBillReceipt openBillReceipt = orderDestination.getOpenBillReceiptList().get(0);
            // A data table value of 3 shows only the fixed label "Customer Order" and hides every
            // action button.
            if (openBillReceipt.getDataTable() == 3) {
                holder.linearLayoutReservedBy.setVisibility(View.GONE);
                holder.linearLayoutKot.setVisibility(View.GONE);
                holder.linearLayoutNote.setVisibility(View.GONE);
                holder.textViewInvoiceTotal.setVisibility(View.VISIBLE);
                holder.textViewInvoiceTotal.setText("Customer Order");

                holder.tablePrint.setVisibility(View.GONE);
                holder.tableView.setVisibility(View.GONE);
                holder.edit_order.setVisibility(View.GONE);
                holder.button_wrapper.setVisibility(View.GONE);
            } else {
                // The customer's name is shown only when a customer with an id is attached and
                // that id is not "COM1".
                if (openBillReceipt.getCustomer() != null && openBillReceipt.getCustomer().getCustomerId() != null && !openBillReceipt.getCustomer().getCustomerId().equals("COM1")) {
                    holder.textViewReservedBy.setText(String.format("%s %s", openBillReceipt.getCustomer().getCustomerFirstName(), openBillReceipt.getCustomer().getCustomerLastName()));
                    holder.linearLayoutReservedBy.setVisibility(View.VISIBLE);
                } else {
                    holder.linearLayoutReservedBy.setVisibility(View.GONE);
                }
                if (openBillReceipt.getKotNumber() == null || openBillReceipt.getKotNumber().length() <= 0) {
                    holder.linearLayoutKot.setVisibility(View.GONE);
                } else {
                    holder.textViewKot.setText(openBillReceipt.getKotNumber());
                    holder.linearLayoutKot.setVisibility(View.VISIBLE);
                }
                if (openBillReceipt.getBillNote() == null || openBillReceipt.getBillNote().isEmpty()) {
                    holder.linearLayoutNote.setVisibility(View.GONE);
                } else {
                    holder.textViewNote.setText(openBillReceipt.getBillNote());
                    holder.linearLayoutNote.setVisibility(View.VISIBLE);
                }

                // With a single receipt this loop adds just that one total.
                double invoiceTotal = 0.0;
                for (OpenBillReceipt obj : orderDestination.getOpenBillReceiptList()) {
                    invoiceTotal += obj.getReceiptTotal();
                }
                holder.textViewInvoiceTotal.setText(Utility.getDecimalPlaceString(decimalP, invoiceTotal));
                holder.textViewInvoiceTotal.setVisibility(View.VISIBLE);
                // Action buttons are hidden while this receipt is the one being edited, so it
                // cannot be acted on from its own table card.
                if (orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber().equals(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber())) {
                    holder.button_wrapper.setVisibility(View.GONE);
                } else {
                    holder.button_wrapper.setVisibility(View.VISIBLE);
                }

                // The print icon shows only when permission code 3012 returns 2, the same check
                // the ViewHolder makes for the print wrapper.
                if (((BaseActivity) context).getValidator().getUserEnable("3012") == 2) {
                    holder.tablePrint.setVisibility(View.VISIBLE);
                } else {
                    holder.tablePrint.setVisibility(View.GONE);
                }

                holder.tableView.setVisibility(View.VISIBLE);
                holder.tableView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_outline_visibility_24));
                holder.edit_order.setVisibility(View.VISIBLE);
            }

            // Runs after both branches above, so for data table 0, or data table 1 with an
            // e-commerce channel code, the edit button is hidden even when the branch above showed
            // it.
            if (openBillReceipt.getDataTable() == 0) {
                holder.edit_order.setVisibility(View.GONE);
            } else if (openBillReceipt.getDataTable() == 1) {
                if (openBillReceipt.geteComChannelChannelCode() != null && !openBillReceipt.geteComChannelChannelCode().isEmpty()) {
                    holder.edit_order.setVisibility(View.GONE);
                }
            }

            holder.wrapperViewReceipt.setVisibility(View.VISIBLE);
            holder.textViewReceipt.setText(openBillReceipt.getReceiptName());
            holder.textViewEmptyContent.setVisibility(View.GONE);
            holder.linearNumberOfOrders.setVisibility(View.GONE);
        } else {
            // The total sums all receipts on the table; for example, receipts of 12.5 and 7.25
            // pass 19.75 with decimalP to Utility.getDecimalPlaceString.
            holder.textNumberOfOrders.setText(String.valueOf(orderDestination.getOpenBillReceiptList().size()));
            double invoiceTotal = 0.0;
            for (OpenBillReceipt obj : orderDestination.getOpenBillReceiptList()) {
                invoiceTotal += obj.getReceiptTotal();
            }
            holder.textViewInvoiceTotal.setText(Utility.getDecimalPlaceString(decimalP, invoiceTotal));
            holder.linearNumberOfOrders.setVisibility(View.VISIBLE);

            // Only the first receipt is compared with the temporary invoice number when deciding
            // whether to hide the buttons.
            if (orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber().equals(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber())) {
                holder.button_wrapper.setVisibility(View.GONE);
            } else {
                holder.button_wrapper.setVisibility(View.VISIBLE);
            }

            holder.textViewEmptyContent.setVisibility(View.GONE);
            holder.textViewInvoiceTotal.setVisibility(View.VISIBLE);
            holder.linearLayoutReservedBy.setVisibility(View.GONE);
            holder.wrapperViewReceipt.setVisibility(View.GONE);
            holder.linearLayoutKot.setVisibility(View.GONE);
            holder.linearLayoutNote.setVisibility(View.GONE);
            holder.edit_order.setVisibility(View.GONE);
            holder.tablePrint.setVisibility(View.GONE);
            // The view button stays visible with a merge icon, and a tap on it reaches the merge
            // dialog in openDetailView because there is more than one receipt.
            holder.tableView.setVisibility(View.VISIBLE);
            holder.tableView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_call_merge_24));
        }

        // Both the pending card and its underlined count show only when the table has at least one
        // pending e-commerce order.
        if (orderDestination.getEcommercePendingOrdersCount() > 0) {
            holder.draneTiaPendingOrderCardView.setVisibility(View.VISIBLE);
            holder.pending_approvals.setVisibility(View.VISIBLE);
            holder.pending_approvals.setText("Pending approvals: " + orderDestination.getEcommercePendingOrdersCount());
            holder.pending_approvals.setPaintFlags(holder.pending_approvals.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            holder.draneTiaPendingOrderCardView.setVisibility(View.GONE);
            holder.pending_approvals.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are set again on every bind, so each one closes over the OrderDestination and
     * holder of the current position.
     */
    private void clickAction(OrderDestination orderDestination, ViewHolder holder) {
        holder.textViewEmptyContent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d(TAG, "onClick_selectTable 1");
            }
        });

        holder.edit_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTable(orderDestination, holder, v);
            }
        });

        // The view button is disabled at once so repeated taps cannot open two dialogs;
        // openDetailView enables it again on the cleanup path and when the merge dialog is
        // dismissed.
        holder.tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tableView.setEnabled(false);
                openDetailView(orderDestination, holder);
            }
        });

        holder.tablePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so repeated taps cannot send a print twice; the cleanup path below
                // enables it again, while on the print path the view is handed to the subclass.
                v.setEnabled(false);
                if (orderDestination.getOpenBillReceiptList().size() == 1) {
                    // The receipt is reloaded by main invoice number so the cancel and complete
                    // flags come from the database rather than the list bound earlier.
                    OpenBillReceipt openBillReceipt = DataBase2.getKOTByMainInvoiceNumber(orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber());
                    // A cancelled or completed receipt is not printed; its table record is deleted
                    // and the reservation dialog refreshed, which rebinds the cards without it.
                    if (openBillReceipt.getIsCancelInvoice() != 0 || openBillReceipt.getIsCompleteInvoice() != 0) {
                        v.setEnabled(true);
                        dataBase.deleteSelectedTableDownload(orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber(), Constant.HOLD_TYPE_OPEN_BILL);
                        dialogReservation.refresh();
                        return;
                    }
                    print(openBillReceipt, v);
                }
            }
        });

        holder.linearLayoutReservationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick_linearLayoutReservationDetails no_of_selected_pax: " + orderDestination.getPax());
                selectPax(orderDestination, holder, v);
            }
        });
        // Hidden here so a reused holder starts without the text; setReceiptData shows it again
        // when the table has pending orders.
        holder.pending_approvals.setVisibility(View.GONE);
    }

    /**
     * Routes an edit tap by receipt count, selection state and edit mode; every path that does not
     * leave the screen enables the tapped view again.
     */
    private void clickTable(OrderDestination orderDestination, ViewHolder holder, View v) {
        v.setEnabled(false);
        // The first branch needs exactly one receipt and either the table already being selected
        // or no receipt being edited at the moment.
        if (orderDestination.getOpenBillReceiptList().size() == 1 && (dialogReservation.getSelectedTable().get(orderDestination.getCode()) != null || !ReceiptDynamicData.getInstance().isEditReceipt())) {
            OpenBillReceipt openBillReceipt = DataBase2.getKOTByMainInvoiceNumber(orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber());
            if (openBillReceipt.getIsCancelInvoice() != 0 || openBillReceipt.getIsCompleteInvoice() != 0) {
                dataBase.deleteSelectedTableDownload(orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber(), Constant.HOLD_TYPE_OPEN_BILL);
                dialogReservation.refresh();
                v.setEnabled(true);
            } else if (openBillReceipt.getEComReferenceNumber().isEmpty()) {
                editReservation(openBillReceipt, orderDestination, holder, v);
            } else {
                v.setEnabled(true);
                openDetailView(orderDestination, holder);
            }
        } else if (orderDestination.getOpenBillReceiptList().size() == 1) {
            SelectedReservationModel selectedReservationModel = new SelectedReservationModel();
            selectedReservationModel.setCode(orderDestination.getCode());
            selectedReservationModel.setTotalPax(orderDestination.getPax());
            selectedReservationModel.setTableName(orderDestination.getTableName());
            if (!orderDestination.getOpenBillReceiptList().get(0).getSelectedReservationList().isEmpty()) {
                selectedReservationModel.setPax(orderDestination.getOpenBillReceiptList().get(0).getSelectedReservationList().get(0).getPax());
            }

            dialogReservation.setSelectedTable(selectedReservationModel);
            colorSelectTable(orderDestination, holder);
            v.setEnabled(true);
            Log.d(TAG, "onClick_selectTable 2dd ");
        } else {
            openDetailView(orderDestination, holder);
        }
    }

    /**
     * Toggles a table's selection; a one-element array holds the pax because the keypad callback
     * can only change a final local through its contents.
     */
    public void selectPax(OrderDestination orderDestination, ViewHolder holder, View v) {
        int[] numberOfPax = {0};
        // Only free tables can be selected here; an occupied table is deselected only when its
        // first receipt is the one being edited, and otherwise the tap does nothing.
        if (orderDestination.getOpenBillReceiptList().isEmpty()) {
            if (dialogReservation.getSelectedTable().get(orderDestination.getCode()) == null) {
                // A table with a capacity asks for the pax on a full-screen keypad; a table with
                // zero capacity is selected at once with 0 pax.
                if (orderDestination.getPax() > 0) {
                    NoOfPaxKeyPad noOfPaxKeyPad = new NoOfPaxKeyPad(v.getContext(), null, orderDestination.getPax());
                    noOfPaxKeyPad.setCallBack(new NoOfPaxKeyPad.CallBack() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void quantitySelected(String quantity) {
                            // An empty entry is read as 0, and anything above 999 is capped, so
                            // "1500" stores 999.
                            if (quantity.isEmpty()) {
                                quantity = "0";
                            }
                            numberOfPax[0] = Integer.parseInt(quantity);
                            if (numberOfPax[0] > 999) {
                                numberOfPax[0] = 999;
                            }
                            holder.paxCountTextView.setText(String.valueOf(numberOfPax[0]));
                            SelectedReservationModel selectedReservationModel = new SelectedReservationModel();
                            selectedReservationModel.setCode(orderDestination.getCode());
                            selectedReservationModel.setTotalPax(orderDestination.getPax());
                            selectedReservationModel.setTableName(orderDestination.getTableName());
                            selectedReservationModel.setPax(numberOfPax[0]);

                            dialogReservation.setSelectedTable(selectedReservationModel);
                            colorSelectTable(orderDestination, holder);
                            // onItemClick runs after each selection change so the subclass can
                            // react to the updated selection map.
                            onItemClick();
                        }
                    });

                    // Focusable and full screen so the keypad takes input until it closes; the
                    // keypad receives the window so it can dismiss itself.
                    PopupWindow numberSelectWindow = new PopupWindow(noOfPaxKeyPad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                    noOfPaxKeyPad.setPopupWindow(numberSelectWindow);

                    numberSelectWindow.showAtLocation(v.getRootView(), Gravity.CENTER, 0, 0);
                } else {
                    SelectedReservationModel selectedReservationModel = new SelectedReservationModel();
                    selectedReservationModel.setCode(orderDestination.getCode());
                    selectedReservationModel.setTotalPax(orderDestination.getPax());
                    selectedReservationModel.setTableName(orderDestination.getTableName());
                    selectedReservationModel.setPax(numberOfPax[0]);

                    dialogReservation.setSelectedTable(selectedReservationModel);
                    colorSelectTable(orderDestination, holder);
                    onItemClick();
                }
            } else {
                // Tapping an already selected free table removes it from the selection and
                // restores the available colour.
                dialogReservation.getSelectedTable().remove(orderDestination.getCode());
                colorSelectTable(orderDestination, holder);
                onItemClick();
            }
        } else if (orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber().equals(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber())) {
            dialogReservation.getSelectedTable().remove(orderDestination.getCode());
            colorSelectTable(orderDestination, holder);
            onItemClick();
        }
    }

    /**
     * One receipt opens the item dialog after the same cancelled or completed check as printing;
     * several receipts ask whether to merge them.
     */
    private void openDetailView(OrderDestination orderDestination, ViewHolder holder) {
        if (orderDestination.getOpenBillReceiptList().size() == 1) {
            // Reloaded by main invoice number so the flags checked next are current rather than
            // those bound earlier.
            OpenBillReceipt receiptHold = DataBase2.getKOTByMainInvoiceNumber(orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber());
            if (receiptHold.getIsCancelInvoice() != 0 || receiptHold.getIsCompleteInvoice() != 0) {
                dataBase.deleteSelectedTableDownload(orderDestination.getOpenBillReceiptList().get(0).getMainInvoiceNumber(), Constant.HOLD_TYPE_OPEN_BILL);
                dialogReservation.refresh();
                holder.tableView.setEnabled(true);
                return;
            }
            dialogReservation.openItemDialog(receiptHold, holder.tableView);
        } else {
            // clear finished table data before offering the merge
            dataBase.deleteFinihedTable(orderDestination.getCode());

            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.table_adapter_processing_receipts_merge_open_order);
            builder.setMessage(context.getString(R.string.table_adapter_there_are_multiple_orders_available_in) + " " + (orderDestination.tableName) + "." + context.getString(R.string.table_adapter_do_you_want_to_merge_them));

            // Not cancelable, so it closes only through its buttons, and the dismiss listener then
            // always enables the view button again.
            builder.setCancelable(false);

            builder.setPositiveButton(R.string.table_adapter_merge_all_alert_dialog, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Mode 2 tells the subclass to process all of the table's receipts as a merge.
                    openDialogProcessingReceipt(orderDestination, 2);
                    holder.tableView.setEnabled(true);
                }
            });

            builder.setNegativeButton(R.string.table_adapter_alert_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert11 = builder.create();
            alert11.show();
            // Set after show, yet it still fires on the dismiss that follows either button.
            alert11.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    holder.tableView.setEnabled(true);
                }
            });
        }
    }

    /**
     * Returns false, with a toast, only when the receipt and its cashier are set, the current user
     * is not "admin", permission code 3013 returns 2 and the cashier is a different user; every
     * other case, a null receipt included, returns true.
     */
    private boolean checkPermission(OpenBillReceipt openBillReceipt) {
        if (openBillReceipt != null && openBillReceipt.getCashier() != null && !((BaseActivity) context).getUser_2().equals("admin") && ((BaseActivity) context).getValidator().getUserEnable("3013") == 2) {
            if (!openBillReceipt.getCashier().equals(((BaseActivity) context).getUser_2())) {
                CommonMethod.showToast(context, R.string.table_adapter_permission_denied);
                return false;
            }
        }
        return true;
    }

    /**
     * Used for tables with no receipts so a recycled holder does not keep details from a table it
     * showed before.
     */
    private void hideReceiptInfo(ViewHolder holder) {
        holder.textViewInvoiceTotal.setVisibility(View.GONE);
        holder.linearLayoutReservedBy.setVisibility(View.GONE);
        holder.wrapperViewReceipt.setVisibility(View.GONE);
        holder.linearLayoutKot.setVisibility(View.GONE);
        holder.linearLayoutNote.setVisibility(View.GONE);
        holder.linearNumberOfOrders.setVisibility(View.GONE);
        holder.button_wrapper.setVisibility(View.GONE);
    }

    public int getItemCount() {
        return this.orderDestinationList.size();
    }

    /**
     * Inner, not static, because it reads the adapter's context to check the print permission.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout button_wrapper;
        ImageView edit_order;
        LinearLayout card_bg;
        TextView table_name;
        CardView cardViewTable;
        TextView textViewReservedBy;
        TextView textViewReceipt;
        TextView textViewKot;
        TextView textViewNote;
        TextView textViewInvoiceTotal;
        LinearLayout linearLayoutReservationDetails;
        TextView textViewEmptyContent;
        ImageView tableView;
        ImageView tablePrint;
        LinearLayout linearLayoutKot;
        LinearLayout linearLayoutNote;
        LinearLayout linearLayoutReservedBy;
        LinearLayout table_print_wrapper;
        LinearLayout linearNumberOfOrders;
        TextView textNumberOfOrders;
        LinearLayout wrapperViewReceipt;
        TextView pending_approvals;

        TextView paxCountTextView;
        TextView totalPaxCountTextView;
        LinearLayout linearLayoutPax;
        DraneTiaPendingOrderCardView draneTiaPendingOrderCardView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            edit_order = itemView.findViewById(R.id.edit_order);
            card_bg = itemView.findViewById(R.id.card_bg);
            table_name = itemView.findViewById(R.id.table_name);
            cardViewTable = itemView.findViewById(R.id.cardViewTable);
            textViewReservedBy = itemView.findViewById(R.id.textViewReservedBy);
            textViewReceipt = itemView.findViewById(R.id.textViewReceipt);
            textViewKot = itemView.findViewById(R.id.textViewKot);
            textViewNote = itemView.findViewById(R.id.textViewNote);
            textViewInvoiceTotal = itemView.findViewById(R.id.textViewInvoiceTotal);
            linearLayoutReservationDetails = itemView.findViewById(R.id.linearLayoutReservationDetails);
            textViewEmptyContent = itemView.findViewById(R.id.textViewEmptyContent);
            tableView = itemView.findViewById(R.id.table_view);
            tablePrint = itemView.findViewById(R.id.table_print);
            linearLayoutKot = itemView.findViewById(R.id.linearLayoutKot);
            linearLayoutNote = itemView.findViewById(R.id.linearLayoutNote);
            linearLayoutReservedBy = itemView.findViewById(R.id.linearLayoutReservedBy);
            table_print_wrapper = itemView.findViewById(R.id.table_print_wrapper);
            linearNumberOfOrders = itemView.findViewById(R.id.linearNumberOfOrders);
            textNumberOfOrders = itemView.findViewById(R.id.textNumberOfOrders);
            wrapperViewReceipt = itemView.findViewById(R.id.wrapperViewReceipt);
            pending_approvals = itemView.findViewById(R.id.pending_approvals);
            button_wrapper = itemView.findViewById(R.id.button_wrapper);

            paxCountTextView = itemView.findViewById(R.id.pax_count);
            totalPaxCountTextView = itemView.findViewById(R.id.total_pax);
            linearLayoutPax = itemView.findViewById(R.id.linearLayoutPax);
            draneTiaPendingOrderCardView = itemView.findViewById(R.id.pending_orders_cardView);

            // Print wrapper visibility is fixed once per holder from permission code 3012, not on
            // each bind.
            if (((BaseActivity) context).getValidator().getUserEnable("3012") == 2) {
                table_print_wrapper.setVisibility(View.VISIBLE);
            } else {
                table_print_wrapper.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The orientation stored in the profile wins when the profile exists, with 1 meaning portrait;
     * otherwise the device's current configuration decides.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        if (ProfileData.getInstance() != null) {
            if (ProfileData.getInstance().getOrientation() == 1) {
                return getLayoutParamsPortrait();
            } else {
                return getLayoutParamsLandscape();
            }
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return getLayoutParamsPortrait();
        } else {
            return getLayoutParamsLandscape();
        }
    }

    /**
     * Portrait cards are 175 dp wide with 3 dp margins on every side, and their height wraps the
     * content.
     */
    private LinearLayout.LayoutParams getLayoutParamsPortrait() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(175, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(3, context), dpToPx(3, context), dpToPx(3, context), dpToPx(3, context));
        return params;
    }

    /**
     * Landscape cards are wider, 230 dp, with 10 dp margins on every side.
     */
    private LinearLayout.LayoutParams getLayoutParamsLandscape() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(230, context), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(10, context), dpToPx(10, context), dpToPx(10, context), dpToPx(10, context));
        return params;
    }

    /**
     * Scales by screen density and rounds to the nearest pixel; at density 2.0, 175 dp gives 350
     * px, and at density 1.5, 3 dp gives 4.5, which rounds to 5.
     */
    private static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Every path ends with the tapped view enabled again: directly on deselect or denial, or
     * through the dismiss listener after the dialog.
     */
    private void editReservation(final OpenBillReceipt openBillReceipt, final OrderDestination orderDestination, final ViewHolder viewHolder, final View v) {
        if (checkPermission(openBillReceipt)) {
            // When this receipt is the one already being edited, the tap deselects its table
            // instead of asking to edit it again.
            if (openBillReceipt.getMainInvoiceNumber().equals(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber())) {
                dialogReservation.getSelectedTable().remove(orderDestination.getCode());
                colorSelectTable(orderDestination, viewHolder);
                v.setEnabled(true);
                Log.d(TAG, "onClick_selectTable 3");
            } else {
                // Editing happens only after confirmation; the update button hands the receipt and
                // view to the subclass, and cancel just closes the dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setTitle(context.getString(R.string.table_adapter_update_open_order)).setMessage(String.format(context.getResources().getString(R.string.table_adapter_order_update_body), openBillReceipt.getTableName())).setPositiveButton(context.getString(R.string.table_adapter_btn_update), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d(TAG, "table_adapter_onClick_ openOrder 1");
                        edit(openBillReceipt, v);
                        viewHolder.tableView.setEnabled(true);
                    }
                }).setNegativeButton(context.getString(R.string.table_adapter_btn_cancel), null).create();
                alertDialog.show();
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        v.setEnabled(true);
                    }
                });
            }
        } else {
            v.setEnabled(true);
        }
    }
}

/*
 * Builds the home-screen popup menu of actions and routes taps on its items to an OptionListener.
 * setHomeOptions decides which items appear by combining per-user permission results from the
 * Validator, feature flags and lists read from DataBase, a DataBase2 setting, the current receipt
 * and the screen orientation. It then installs a click listener that maps each item's action id to
 * one listener callback. The popup exists only after setHomeOptions has run, so showHomeOptions
 * must be called after it. Each later call builds a fresh popup that replaces the previous one.
 */
package com.norvenex;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.google.zxing.integration.android.ActionItem;
import com.google.zxing.integration.android.QuickAction;
import com.norvenex.dialog.AgentDialog;
import com.norvenex.models.Feature;
import com.norvenex.models.Receipt1;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.validator.Validator;

import dranetia.NCPOS.R;

public class HomeOptions {
    private static final String TAG = HomeOptions.class.getSimpleName();

    /**
     * Action ids used both to tag each ActionItem and to pick the branch in the click listener.
     * All twelve values are distinct, so each tapped item reaches exactly one branch.
     */
    private static final int CLEAR_CART = 1;
    private static final int SYNC = 2;
    private static final int OPEN_DRAWER = 3;
    private static final int SELECT_TABLE = 8;
    private static final int ASSIGN_EMPLOYEE = 16;
    private static final int ASSIGN_AGENT = 19;
    private static final int NEW_RECEIPT = 28;
    private static final int CREATE_CUSTOMER_ORDER = 33;
    private static final int CREATE_CUSTOMER_RESERVATION = 34;
    private static final int VIEW_RESERVATION = 32;
    private static final int COMMON_TAX = 5;
    private static final int OPEN_KOT_LOG = 7;
    private final Context context;
    /**
     * Stays null until setHomeOptions runs and is replaced on every call to it.
     */
    private QuickAction quickAction;
    private final DataBase dataBase;
    private final Validator validator;


    public HomeOptions(Context context, DataBase dataBase, Validator validator){
        this.context = context;
        this.dataBase = dataBase;
        this.validator = validator;
    }

    /**
     * Shows the popup anchored to the given view. It needs setHomeOptions to have run first,
     * because quickAction is null before that.
     */
    public void showHomeOptions(View view){
        quickAction.show(view);
    }

    /**
     * Builds every candidate item up front and adds only those whose conditions pass. It then
     * wires dismissal and item taps to optionListener, so the listener has to outlive the popup.
     */
    public void setHomeOptions(Receipt1 receipt, OptionListener optionListener){
        Activity activity = (Activity) context;

        final ActionItem selectTables = new ActionItem(SELECT_TABLE, context.getResources().getString(R.string.home_options_reservations), context.getResources().getDrawable(R.drawable.select_table));
        final ActionItem assignEmployee = new ActionItem(ASSIGN_EMPLOYEE, context.getResources().getString(R.string.home_options_popup_assign_employee_inv), context.getResources().getDrawable(R.drawable.ic_employee));
        final ActionItem assignAgent = new ActionItem(ASSIGN_AGENT, context.getResources().getString(R.string.home_options_popup_assign_agent_inv), context.getResources().getDrawable(R.drawable.ic_agent));
        final ActionItem newReceipt = new ActionItem(NEW_RECEIPT, context.getResources().getString(R.string.home_options_create_receipts_si), context.getResources().getDrawable(R.drawable.ic_invoice));
        final ActionItem viewReservation = new ActionItem(VIEW_RESERVATION, context.getResources().getString(R.string.home_options_view_reservation), context.getResources().getDrawable(R.drawable.ic_pending_orders));
        final ActionItem createOrder = new ActionItem(CREATE_CUSTOMER_ORDER, context.getResources().getString(R.string.home_options_create_order), context.getResources().getDrawable(R.drawable.ic_customer_order));
        final ActionItem createCoReservation = new ActionItem(CREATE_CUSTOMER_RESERVATION, context.getString(R.string.home_options_create_co_reservation), context.getResources().getDrawable(R.drawable.ic_timetable));
        final ActionItem clearCart = new ActionItem(CLEAR_CART, context.getString(R.string.home_options_clear_cart), context.getResources().getDrawable(R.drawable.ic_delete));
        final ActionItem sync = new ActionItem(SYNC, context.getString(R.string.home_options_sync), context.getResources().getDrawable(R.drawable.ic_sync));
        final ActionItem openDrawer = new ActionItem(OPEN_DRAWER, context.getString(R.string.home_options_drawer_open),  context.getResources().getDrawable(R.drawable.ic_padlock));
        final ActionItem kotLog = new ActionItem(OPEN_KOT_LOG, context.getString(R.string.home_options_kot_log),  context.getResources().getDrawable(R.drawable.ic_padlock));
        ActionItem addTax = new ActionItem(COMMON_TAX, context.getString(R.string.home_options_item_add_tax),  context.getResources().getDrawable(R.drawable.ic_other_charges));

        // A new QuickAction is created on each call, so items added by an earlier call do not
        // carry over.
        quickAction = new QuickAction(context, 1);
        // Every dismissal of the popup, whether or not an item was picked, is reported through
        // onDismissView.
        quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
                optionListener.onDismissView();
            }
        });
        // Each getUserEnable call takes a permission code, and an item depending on it is added
        // only when the result is exactly 2; any other value hides it.
        int cartClear = validator.getUserEnable("3000");
        if (cartClear == 2){
            quickAction.addActionItem(clearCart, false);
        }

        int assignEmp = validator.getUserEnable("3005");
        // Employee assignment also needs at least one entry in the other-staff list, so with an
        // empty list the item stays hidden even when the permission result is 2.
        if (!dataBase.getOtherStaffList().isEmpty() && assignEmp == 2)
            quickAction.addActionItem(assignEmployee, false);

        // The block below runs for an empty receipt or for any receipt that is not a voucher
        // receipt. For example, a voucher receipt that already has items skips every item in the
        // block, while a voucher receipt with no items still gets them.
        if (receipt.getReceiptItemList().isEmpty() || !receipt.isVoucherReceipt()) {

            int custOrder = validator.getUserEnable("3001");
            if (dataBase.getFeature(Feature.featureOpenReceipts) && custOrder == 2) {
                quickAction.addActionItem(createOrder, false);
            }

            int coReservation = validator.getUserEnable("3002");
            // Creating a reservation needs three things together: the open-receipts feature, a
            // non-empty other-staff list and a permission result of 2.
            if (dataBase.getFeature(Feature.featureOpenReceipts) && !dataBase.getOtherStaffList().isEmpty() && coReservation == 2) {
                quickAction.addActionItem(createCoReservation, false);
            }

            int viewReservationEnable = validator.getUserEnable("3003");
            if ((!dataBase.getOtherStaffList().isEmpty() && dataBase.getFeature(Feature.featureOpenReceipts)) && viewReservationEnable == 2) {
                quickAction.addActionItem(viewReservation, false);
            }

            // This item depends on the agent list alone and checks no permission code.
            if (!dataBase.getAgentList().isEmpty())
                quickAction.addActionItem(assignAgent, false);

            int tableService = validator.getUserEnable("3006");
            // The table item needs the service-area feature and a permission result of 2. It also
            // needs either a non-empty order-destination list or the web-table feature. Even when
            // all of these hold, it is left out in landscape orientation.
            if (dataBase.getFeature(Feature.featureServiceArea)) {
                if (((!dataBase.getOrderDestination().isEmpty() && tableService == 2) || (dataBase.getFeature(Feature.featureWebTable) && tableService == 2)) &&
                        context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
                    quickAction.addActionItem(selectTables, false);
            }

            int kotLogVisible = validator.getUserEnable("3020");
            // The log item needs a permission result of 2 and at least one printer in the list
            // returned for the log.
            if (kotLogVisible==2 && !dataBase.getAllKOTPrinterListForLog().isEmpty())
                quickAction.addActionItem(kotLog, false);

            int tax = validator.getUserEnable("3004");
            // The common-tax item needs three conditions: the permission result, the DataBase2
            // pop-up setting and the tax-and-charges feature.
            if (tax == 2 && DataBase2.isCommonTaxPopUp() && dataBase.getFeature(Feature.featureTaxAndCharges))
                quickAction.addActionItem(addTax, false);


        }

        // Sync and the drawer item sit outside the receipt check, so they can appear for any
        // receipt.
        int sync_visibility = validator.getUserEnable("3007");
        if (sync_visibility == 2)
            quickAction.addActionItem(sync, false);

        int drawer = validator.getUserEnable("3008");
        if (dataBase.getFeature(Feature.featureDrawerReason) && drawer == 2)
            quickAction.addActionItem(openDrawer, false);

        // Dispatches on the tapped item's action id. Most branches forward to the matching
        // OptionListener method, but the agent branch opens an AgentDialog directly from this
        // class.
        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(View source, QuickAction quickAction, int pos, ActionItem actionItem) {
                if (actionItem.getActionId() == CLEAR_CART) {
                    optionListener.onCartClear();
                }else if (actionItem.getActionId() == SYNC) {
                    optionListener.sync();
                } else if (actionItem.getActionId() == OPEN_DRAWER) {
                    optionListener.openDrawer();
                } else if (actionItem.getActionId() == SELECT_TABLE) {
                    optionListener.reserveTables();
                } else if (actionItem.getActionId() == COMMON_TAX) {
                    optionListener.addCommonTax();
                } else if (actionItem.getActionId() == ASSIGN_EMPLOYEE) {
                    optionListener.assignEmployees();
                } else if(actionItem.getActionId() == CREATE_CUSTOMER_ORDER){
                    optionListener.createOrder();
                } else if(actionItem.getActionId() == CREATE_CUSTOMER_RESERVATION){
                    optionListener.reserve();
                } else if(actionItem.getActionId() == VIEW_RESERVATION){
                    optionListener.viewReservation();
                } else if(actionItem.getActionId() == ASSIGN_AGENT){
                    AgentDialog agentDialog = new AgentDialog(context);
                    agentDialog.show();
                }else if(actionItem.getActionId() == NEW_RECEIPT){

                }else if(actionItem.getActionId() == OPEN_KOT_LOG){
                    optionListener.onShowKOTLog();
                }
            }
        });


    }

    /**
     * Callbacks the host supplies to act on the chosen menu entry and to learn when the popup
     * closes.
     */
    public interface OptionListener {
        void onCartClear();

        void sync();

        void openDrawer();

        void reserveTables();

        void addCommonTax();

        void assignEmployees();

        void assignAgent();

        void createOrder();

        void reserve();

        void viewReservation();

        void onDismissView();

        void onShowKOTLog();
    }

}

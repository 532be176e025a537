/*
 * Marks a stored invoice as deleted and reverses its side effects, doing all the work in the
 * constructor and reporting the outcome through downloadFinish. The work logs the deletion, flags
 * the invoice and its payment rows, cancels credit settlements, reverses agent commission,
 * releases credit notes that paid the invoice, and sets the KOT status to 2. Table writes go
 * through DatabaseManager's shared handle, so it must already be initialized.
 */
package com.norvenex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvenex.adapter.Agent;
import com.norvenex.adapter.GetCustomers;
import com.norvenex.adapter.GetInvoiceDataAdapter;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.KotTarget;
import com.norvenex.adapter.LoyaltyProgramsAdapter;
import com.norvenex.adapter.Recipe;
import com.norvenex.adapter.RecipeStock;
import com.norvenex.models.Login;
import com.norvenex.models.PaymentMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Subclasses supply downloadFinish. It is invoked from this constructor, so it runs before the
 * subclass's own field initializers have run.
 */
public abstract class DeleteInvoice {
    DataBase database;
    String mainInvoiceNumber;
    private String device_location_id = "";
    /**
     * Both values default to 1.0 and are replaced by the bill value and purchasing value of the
     * customer's first loyalty program, when one is found.
     */
    private Double pointPurchasingValue =1.0 ;
    private Double pointBuyingValue1 =1.0 ;


    /**
     * Decides the status passed to downloadFinish; it stays 0 unless an invoice update touches
     * rows or the no-invoice branch sets it to 1.
     */
    private int effected_row_count = 0;
    private SQLiteDatabase searchDB;
    Context context;
    private ArrayList<KotDataAdapter> kotItemList;
    private String CurrentTime, CurrentDate;
    private String uname;
    private boolean isStockChange = false;
    /**
     * Both are set to 1 only when the database returns at least one KOT target; otherwise they
     * keep Java's default of 0.
     */
    int kot_type,kot;
    private final String appKey;
    private final ArrayList<KotTarget> kotTargetList;

    public DeleteInvoice(DataBase dataBase, String invoice, String employee, String Session_info, Context context) {
        this.context = context;
        this.database = dataBase;
        this.mainInvoiceNumber = invoice;
        this.uname = employee;


        device_location_id = Login.getInstance().getLocationId();
        this.appKey = Login.getInstance().getAppKey();
        kotTargetList = database.getKotTargetList();

        if (kotTargetList.size() > 0) {
            kot_type = 1;
            kot = 1;
        }
        // Steps run in a fixed order: log, delete, release credit notes, update KOT status, and
        // only then report through the callback.
        database.insertLogData(employee, "Delete invoice " + invoice, Session_info);
        InvoiceDeletion(mainInvoiceNumber);

        cancelCreditNotePayments();
       database. updateKotStatus(2,invoice);


        if (effected_row_count > 0) {
            downloadFinish(true);
        } else {
            downloadFinish(false);

        }
    }



    private void InvoiceDeletion(String invoice) {

        // Only the first returned row is read for the customer id, payment method and total.
        ArrayList<GetInvoiceDataAdapter> invoiceList = database.getAllInvoices(invoice, false);
        //Get Invoice details

        if (invoiceList.size() > 0) {

            String customerId = invoiceList.get(0).getINVOICE_CUSTOMER_ID();
            GetCustomers customer = database.getCustomer(customerId);

            // A null or empty programme skips loyalty loading; any exception while loading is
            // printed and the deletion carries on.
            if (customer.getLoyalty_programme() != null && !customer.getLoyalty_programme().equals("")) {

                try {

                    ArrayList<LoyaltyProgramsAdapter> loyaltyProgramList = database.getLoyaltyPrograms(customer.getLoyalty_programme());

                    //Load the customer's loyalty program values

                    if (loyaltyProgramList.size() > 0) {

                        pointBuyingValue1 =loyaltyProgramList.get(0).getBill_value();
                        pointPurchasingValue = loyaltyProgramList.get(0).getPurchasing_value();
                        System.out.println("seling"+pointBuyingValue1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = new Date();


            database.updateInvoiceAddonDelete(invoice.toString(), false);
            // The row count of the Invoice update becomes the success measure.
            effected_row_count = updateInvoiceDeleteFlag(invoice);
            updatePaymentMethodDeleteFlag(invoice);


            if (invoiceList.get(0).getINVOICE_PAYMENT_METHOD().equals("Multi")) {

                ArrayList<PaymentMethod> paymentList = database.getAllPaymentDataByMainInvoiceNumber(invoice);
                Double totAmount = 0.00;
                // Each payment whose method id is "Credit" calls updateIsCancelCreditSettlement
                // with the same invoice number, so several credit lines repeat that call.
                for (PaymentMethod payment : paymentList) {

                    if (payment.paymentMethodId.equals("Credit")) {
                        database.updateIsCancelCreditSettlement(invoice);

                    }


                }


            } else if (invoiceList.get(0).getINVOICE_PAYMENT_METHOD().equals("Credit")) {


                database.updateIsCancelCreditSettlement(invoice);

            }

            String agentId = database.getAgentId(String.valueOf(invoice));
            if(!agentId.equals("")){

                Agent agent = database.getAgentDetails(agentId);

                // The total is negated, so the commission is reversed; for example, a total of
                // "250.00" at a rate of 4 adds -10.0 to the agent.
                Double commission=((Double.parseDouble(invoiceList.get(0).getINVOICE_TOTAL()) *-1) * agent.getCommission_rate()) / 100;

                database.addCommission(commission, agentId);

                database.updateDeleteFlag(String.valueOf(invoice));


            }

        } else {
            // With no invoice rows, success is reported only when getOtherInvoiceByInvoiceNo
            // returns false.
            if (!database.getOtherInvoiceByInvoiceNo(invoice))
                effected_row_count = 1;
        }
    }



    /**
     * Credit notes that paid this invoice become unfinished, lose their payment invoice and are
     * flagged for upload again.
     */
    public void cancelCreditNotePayments() {


        searchDB = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();


        values.put("isfinish", 0);
        values.put("flag_upload", 0);
        values.put("payment_invoice", "");
        System.out.println("cccccc"+mainInvoiceNumber);

        searchDB.update("CreditNote", values, "payment_invoice = ?", new String[]{String.valueOf(mainInvoiceNumber)});

        DatabaseManager.getInstance().closeDatabase();
    }


    /**
     * For each recipe line, the quantity per item times item_qty goes back into the ingredient's
     * stock; for example, 0.5 per item for 4 items restores 2.0 to the first stock entry found.
     */
    public void updateIngredientsStockRoleBack(String item_id, Double item_qty) {
        ArrayList<Recipe> recipeItems = database.getAllRcipes(item_id);
        for (Recipe recipeItem : recipeItems) {
            ArrayList<RecipeStock> ingredients = database.getRcipeStock(recipeItem.getItemId());
            Double tot = recipeItem.getQty() * item_qty;
            // only the first stock entry of the ingredient is rolled back
            Iterator<RecipeStock> iterator = ingredients.iterator();
            if (iterator.hasNext()) {
                RecipeStock ingredient = iterator.next();

                Double stock_in_hand = ingredient.getStockInhand() + tot;

                database.updateIngredientsStock(ingredient.getId(), stock_in_hand);

            }
        }
    }
    /**
     * Called exactly once, at the end of the constructor, with true when effected_row_count is
     * above zero.
     */
    public abstract void downloadFinish(boolean status);





    /**
     * Each open is paired with a closeDatabase, keeping DatabaseManager's counter balanced; the
     * return value is the number of matching Invoice rows.
     */
    public int updateInvoiceDeleteFlag(String main_invoice_no) {

        searchDB = DatabaseManager.getInstance().openDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put("flag_delete", 1);
        newValues.put("invoice_last_action", "DELETE");
        int update = searchDB.update("Invoice", newValues, "MainInvoiceNumber = ?", new String[]{String.valueOf(main_invoice_no)});
        DatabaseManager.getInstance().closeDatabase();

        return update;
    }

    public void updatePaymentMethodDeleteFlag(String main_invoice_no) {

        searchDB = DatabaseManager.getInstance().openDatabase();
        ContentValues newValues = new ContentValues();
        newValues.put("flag_delete", 1);
        searchDB.update("PaymentMethod", newValues, "InvoiceNumber = ?", new String[]{String.valueOf(main_invoice_no)});
        // The second update catches payment rows stored under the invoice's temporary number. With
        // '=', SQLite compares against the first value the grouped subquery returns.
        searchDB.update("PaymentMethod", newValues, " InvoiceNumber = (select temp_invoice_number from Invoice where MainInvoiceNumber = ? group by temp_invoice_number)", new String[]{String.valueOf(main_invoice_no)});
        DatabaseManager.getInstance().closeDatabase();
    }


}

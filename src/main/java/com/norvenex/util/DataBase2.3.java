package com.norvenex.util;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.adapter.Terminal;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.Category;
import com.norvenex.models.ItemTax;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.TipTransaction;
import java.util.ArrayList;
import java.util.List;

public class DataBase2 {
    /**
     * String.valueOf turns null into the text "null", so a null argument matches the literal
     * 'null' string and never SQL NULL. The result is single-quoted with embedded quotes doubled.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private static List<ReceiptItem1> getItemListSimple(SQLiteDatabase db, String queryReceiptItems, String invoiceNumber) {
        Cursor cReceiptItem;
        List<ReceiptItem1> receiptItemList = new ArrayList<>();
        Log.d("DataBase2", "_getItemListSimple_ queryReceiptItems = " + queryReceiptItems);
        cReceiptItem = db.rawQuery(queryReceiptItems, null);
        Log.d("DataBase2", "_getItemListSimple_" + "getCount " + cReceiptItem.getCount());
        // moveToFirst and the do-while run only on a non-empty cursor; an empty result gives an
        // empty list.
        if (cReceiptItem.getCount() > 0) {
            cReceiptItem.moveToFirst();
            do {
                // Read first because it keys every child query below.
                String originalLineNo = getString(cReceiptItem, "originalLineNo");

                ReceiptItem1 RItem = new ReceiptItem1();
                RItem.setId(getInt(cReceiptItem, "id"));
                RItem.setProductName(getString(cReceiptItem, "product_name"));
                RItem.setProductCode(getString(cReceiptItem, "itemcode"));
                // qty is stored in thousandths, so a stored 2500 becomes 2.5; credit_note_qty
                // below uses the same scale.
                RItem.setSelectedQuantity(getDouble(cReceiptItem, "qty") / 1000.0);
                RItem.setMeasurement(getString(cReceiptItem, "measurement"));
                RItem.setItemPrice(getDouble(cReceiptItem, "ItemPrice"));
                RItem.setItemDualPrice(getDouble(cReceiptItem, "item_dual_price"));
                RItem.setItemCost(getDouble(cReceiptItem, "ItemCost"));
                RItem.setCreditNote(getInt(cReceiptItem, "credit_note"));
                RItem.setCreditNoteQty(getDouble(cReceiptItem, "credit_note_qty") / 1000.0);
                RItem.setCreditNoteValue(getDouble(cReceiptItem, "credit_note_value"));
                RItem.setCrnId(getString(cReceiptItem, "crnId"));
                RItem.setIsKot(getInt(cReceiptItem, "kot_target"));
                RItem.setItemRemark(getString(cReceiptItem, "item_remark"));
                RItem.setIsVatProduct(getInt(cReceiptItem, "vat_product"));
                RItem.setKotNote(getString(cReceiptItem, "kot_note"));
                RItem.setKotStatus(getInt(cReceiptItem, "kot_item_status"));
                RItem.setUniqueId(getString(cReceiptItem, "unique_id"));
                RItem.setMainInvoiceNumber(getString(cReceiptItem, "MainInvoiceNumber"));
                RItem.setStockId(getString(cReceiptItem, "stockID"));
                RItem.setStockControl(getInt(cReceiptItem, "stock_control"));
                RItem.setIsComposite(getInt(cReceiptItem, "is_composite"));
                RItem.setIsCombo(getInt(cReceiptItem, "is_combo"));
                RItem.setIsProduction(getInt(cReceiptItem, "is_production"));
                RItem.setItemCreditNoteStatus(getInt(cReceiptItem, "CreditNoteStatus"));
                RItem.setOriginalLineNo(originalLineNo);
                Category cat = new Category();
                cat.setCategoryName(getString(cReceiptItem, "category_name"));
                cat.setCategoryCode(getString(cReceiptItem, "item_classification_code"));
                RItem.setCategory(cat);

                RItem.setKOTSetId(getString(cReceiptItem, "kot_set_id"));

                // Child lists are queried only when both keys are present; otherwise they are left
                // as ReceiptItem1 sets them by default.
                if (invoiceNumber != null && originalLineNo != null) {

                    // The inner join drops add-on rows whose code has no Addons row.
                    String queryModifiers = "SELECT InvoiceItemAddons.code,InvoiceItemAddons.MainInvoiceNumber,InvoiceItemAddons.cost,InvoiceItemAddons.price,InvoiceItemAddons.qty,InvoiceItemAddons.item_qty,InvoiceItemAddons.location_id,InvoiceItemAddons.bill_type,InvoiceItemAddons.originalLineNo,InvoiceItemAddons.license_key, Addons.name, InvoiceItemAddons.status FROM InvoiceItemAddons INNER JOIN Addons ON InvoiceItemAddons.code = Addons.code WHERE MainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo);
                    Log.d("DataBase2", "_getAllReceipt_ queryModifiers:" + queryModifiers);
                    RItem.setModifierList(getModifierListSimple(db, queryModifiers));

                    // Percentage discounts come first, then Value, then any other type, each
                    // ordered by discount_ref read as a number. Callers that apply discounts in
                    // list order depend on this order.
                    String queryItemDiscount = "SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT +   "  ORDER BY  CASE      WHEN discount_type = 'Percentage' THEN 0      WHEN discount_type = 'Value' THEN 1      ELSE 2  END,  CAST(discount_ref AS REAL) ASC";
                    Log.d("DataBase2", "_getAllReceipt_ queryItemDiscount:" + queryItemDiscount);
                    RItem.setDiscountList(getDiscountListSimple(db, queryItemDiscount));

                    String queryItemFinalDiscount = "SELECT * FROM InvoiceDiscount WHERE invoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " AND discount_record_type = " + Constant.DISCOUNT_RECORD_TYPE_FINAL_INVOICE_DISCOUNT;
                    RItem.setItemWiseReceiptDiscountList(getDiscountListSimple(db, queryItemFinalDiscount));

                    // Only manual_tax_status 0 or 1 rows are taken here, while fixed charges take
                    // 0 or 3. GROUP BY yields one row per tax code for this line, ordered by
                    // tax_after_add_other_tax ascending.
                    String queryItemTax = "SELECT * FROM InvoiceTax WHERE invoice_number = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + "  AND (manual_tax_status = 0 OR manual_tax_status = 1)  GROUP BY tax_code, originalLineNo ORDER BY tax_after_add_other_tax ASC";
                    Log.d("DataBase2", "_getAllReceipt_ queryItemTax:" + queryItemTax);
                    RItem.setItemTaxList(getItemTaxListSimple(db, queryItemTax));

                    // GROUP BY SelectedComboItem.id keeps one row per selected combo item even if
                    // the joins repeat it. Items without a Product or PoolTable row are dropped.
                    String comboItemQuery = "SELECT SelectedComboItem.*,pool_name,Product.product_name FROM SelectedComboItem INNER JOIN Product ON SelectedComboItem.product_code = Product.product_code INNER JOIN PoolTable ON PoolTable.pool_id=SelectedComboItem.pool_id WHERE inv_no = "
                            + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo) + " GROUP BY SelectedComboItem.id";
                    Log.d("DataBase2", "_getAllReceipt_ " + comboItemQuery);
                    RItem.setComboItemList(getComboListSimple(db, comboItemQuery));

                    String compositeItemQuery = "SELECT * FROM CompositeItemSale WHERE mainInvoiceNumber = " + DatabaseUtils.sqlEscapeString(invoiceNumber) + " AND originalLineNo = " + DatabaseUtils.sqlEscapeString(originalLineNo);
                    Log.d("DataBase2", "_getAllReceipt_ " + compositeItemQuery);
                    RItem.setCompositeItemList(getCompositeListSimple(db, compositeItemQuery));
                }
                receiptItemList.add(RItem);
            } while (cReceiptItem.moveToNext());
        }
        cReceiptItem.close();
        return receiptItemList;
    }

    private static List<SelectedReservationModel> getReservationList(SQLiteDatabase db, String queryReservations, String invoiceNumber) {
        Log.d("DataBase2", "_getItemListSimple_ queryReservations = " + queryReservations);
        Cursor cReceiptItem = db.rawQuery(queryReservations, null);
        List<SelectedReservationModel> reservationModelList = new ArrayList<>();
        Log.d("DataBase2", "_getItemListSimple_" + "getCount " + cReceiptItem.getCount());
        if (cReceiptItem.getCount() > 0) {
            cReceiptItem.moveToFirst();
            do {
                SelectedReservationModel selectedReservationModel = new SelectedReservationModel();
                selectedReservationModel.setId(cReceiptItem.getInt(getColumnIndex(cReceiptItem, "id")));
                selectedReservationModel.setInvNo(cReceiptItem.getString(getColumnIndex(cReceiptItem, "inv_no")));
                selectedReservationModel.setBillType(cReceiptItem.getString(getColumnIndex(cReceiptItem, "bill_type")));
                selectedReservationModel.setCode(cReceiptItem.getString(getColumnIndex(cReceiptItem, "table_id")));
                selectedReservationModel.setStart_time(cReceiptItem.getString(getColumnIndex(cReceiptItem, "start_time")));
                selectedReservationModel.setEnd_time(cReceiptItem.getString(getColumnIndex(cReceiptItem, "end_time")));
                selectedReservationModel.setLicenseKey(cReceiptItem.getString(getColumnIndex(cReceiptItem, "license_key")));
                selectedReservationModel.setFloorID(cReceiptItem.getString(getColumnIndex(cReceiptItem, "floor_id")));
                selectedReservationModel.setTableName(cReceiptItem.getString(getColumnIndex(cReceiptItem, "select_table_name")));
                selectedReservationModel.setTotalPax(cReceiptItem.getInt(getColumnIndex(cReceiptItem, "no_of_pax")));
                selectedReservationModel.setPax(cReceiptItem.getInt(getColumnIndex(cReceiptItem, "no_of_selected_pax")));

                reservationModelList.add(selectedReservationModel);

            } while (cReceiptItem.moveToNext());
        }
        cReceiptItem.close();

        return reservationModelList;
    }

    /**
     * Counts distinct item codes, not quantities: the inner query emits one row of 1 per itemcode
     * and SUM adds them. For example, lines A, A, B give 2. When nothing matches, the outer SUM
     * still returns one row holding NULL.
     */
    private static int getNumberOfItems(SQLiteDatabase db, String refId, String tableName, String tableColumn) {
        String query;
        query = " WHERE " + tableColumn + " = " + quote(refId);
        // The temporary invoice table is filtered by KOT status instead of by reference id
        String queryNumberOfItems = "SELECT SUM(qty) as qty " + "FROM (" +
                "SELECT 1 AS qty " +
                "FROM " + tableName +
                (tableName.equals("InvoiceTemp") ?
                        " WHERE kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL :
                        query) +
                " GROUP BY itemcode)";
        Log.d("DataBase2", "_getNumberOfItems_ " + queryNumberOfItems);

        int qty;
        Cursor cQty = db.rawQuery(queryNumberOfItems, null);
        if (cQty.getCount() > 0) {
            cQty.moveToFirst();
            qty = cQty.getInt(cQty.getColumnIndexOrThrow("qty"));
        } else {
            qty = 0;
        }
        cQty.close();
        return qty;
    }

    /**
     * Counts units sold across the distinct original lines of one reference, or of the live
     * temporary invoice. Lines whose itemcode has no Product row are dropped by the inner join and
     * count nothing.
     */
    private static int getNumberOfQty(SQLiteDatabase db, String refId, String tableName, String tableColumn) {
        String queryNumberOfItems;
        queryNumberOfItems = " WHERE " + tableName + "." + tableColumn + " = " + quote(refId);
        // GROUP BY originalLineNo keeps one row per line; qty and itemcode come from whichever row
        // SQLite picks within the group.
        String primaryTableQuery = "(SELECT qty, originalLineNo,itemcode " +
                " FROM " + tableName +
                (tableName.equals("InvoiceTemp") ?
                        " WHERE kot_item_status != " + ReceiptItem1.KOT_ITEM_STATUS_EDIT_CANCEL :
                        queryNumberOfItems) +
                " GROUP BY originalLineNo) AS PrimaryTable";

        // Per original line, when the Product.measurement test holds, qty is read in thousandths,
        // and a line counts as its whole units or as 1 if fractional. For example, 3000 gives 3 (3
        // < 3.0 is false), 2500 gives 1 (2 < 2.5) and 500 gives 1; any other line counts as 1. The
        // outer GROUP BY tempId sums all lines into one row. With no lines it returns no row at
        // all, so the else branch yields 0.
        String query =
                "SELECT SUM(qty) AS qty " +
                        "FROM (" +
                        "SELECT CASE WHEN Product.measurement = '' || UPPER(Product.measurement) THEN " +
                        "SUM(CASE WHEN CAST(PrimaryTable.qty AS int)/1000 < CAST(PrimaryTable.qty AS float)/1000 THEN 1 ELSE CAST(PrimaryTable.qty AS int)/1000 END) " +
                        "ELSE SUM(1) END AS qty, " +
                        "1 AS tempId " +
                        "FROM " + primaryTableQuery +
                        " INNER JOIN Product ON PrimaryTable.itemcode = Product.product_code  GROUP BY PrimaryTable.originalLineNo) " +
                        "GROUP BY tempId ";

        Log.d("DataBase2", "_getNumberOfQty_ " + query);

        int qty;
        Cursor cQty = db.rawQuery(query, null);
        if (cQty.getCount() > 0) {
            cQty.moveToFirst();
            qty = cQty.getInt(cQty.getColumnIndexOrThrow("qty"));
        } else {
            qty = 0;
        }
        cQty.close();

        return qty;
    }

    /**
     * Returns an empty Terminal, never null, when no row matches; only the first row is read.
     */
    public static Terminal getTerminal(SQLiteDatabase db, String key) {
        Terminal terminal = new Terminal();
        String query = "SELECT * FROM LocationTerminal WHERE terminal_id = " + quote(key);
        Cursor cTerminal = db.rawQuery(query, null);
        if (cTerminal.getCount() > 0) {
            cTerminal.moveToFirst();
            terminal.setTerminal_id(getString(cTerminal, "terminal_id"));
            terminal.setTerminal_name(getString(cTerminal, "terminal_name"));
        }
        cTerminal.close();

        return terminal;
    }

    public static List<ItemTax> getFixedCharge(SQLiteDatabase db, String mainInvoiceNumber) {
        List<ItemTax> taxList = new ArrayList<>();
        // Fixed charges are InvoiceTax rows with tax_mode '3', compared as text. The inner join
        // drops rows whose tax_code has no Tax row and adds is_tax_price_change.
        String query = "SELECT InvoiceTax.*,Tax.is_tax_price_change FROM InvoiceTax INNER JOIN Tax ON InvoiceTax.tax_code = Tax.taxCode " +
                "WHERE InvoiceTax.invoice_number = " + quote(mainInvoiceNumber) + " AND InvoiceTax.tax_mode = '3" +
                "' AND (manual_tax_status = 0 OR manual_tax_status = 3) ";
        Cursor cFixedCharge = db.rawQuery(query, null);
        if (cFixedCharge.getCount() > 0) {
            cFixedCharge.moveToFirst();
            do {
                taxList.add(setItemTax(cFixedCharge));
            }
            while (cFixedCharge.moveToNext());
        }
        cFixedCharge.close();

        return taxList;
    }

    private static List<ItemTax> getDualPriceFixedCharge(SQLiteDatabase db, String mainInvoiceNumber) {
        List<ItemTax> taxList = new ArrayList<>();
        // Unlike getFixedCharge, there is neither a manual_tax_status filter nor a join with Tax.
        String query = "SELECT * FROM InvoiceTaxDualPrice WHERE invoice_number = " + quote(mainInvoiceNumber) + " AND tax_mode = '3'";
        Cursor cFixedCharge = db.rawQuery(query, null);
        if (cFixedCharge.getCount() > 0) {
            cFixedCharge.moveToFirst();
            do {
                taxList.add(setItemTax(cFixedCharge));
            }
            while (cFixedCharge.moveToNext());
        }
        cFixedCharge.close();

        return taxList;
    }

    public static List<TipTransaction> getTipTransactions(SQLiteDatabase db, String mainInvoiceNumber) {
        List<TipTransaction> transactions = new ArrayList<>();
        String query = "SELECT * FROM TipTransaction WHERE main_invoice_number = " + DatabaseUtils.sqlEscapeString(mainInvoiceNumber);

        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                transactions.add(getTipTransaction(c));
            } while (c.moveToNext());
        }
        c.close();

        return transactions;
    }

    /**
     * Reads the row at the cursor's current position; the caller positions the cursor and closes
     * it.
     */
    private static TipTransaction getTipTransaction(Cursor cTip) {
        TipTransaction tipTransaction = new TipTransaction();

        tipTransaction.setId(cTip.getLong(getColumnIndex(cTip, "id")));
        tipTransaction.setCashierName(cTip.getString(getColumnIndex(cTip, "cashier_name")));
        tipTransaction.setEmployeeId(cTip.getString(getColumnIndex(cTip, "emp_id")));
        tipTransaction.setTempInvoiceNumber(cTip.getString(getColumnIndex(cTip, "invoice_temp_number")));
        tipTransaction.setMainInvoiceNumber(cTip.getString(getColumnIndex(cTip, "main_invoice_number")));
        tipTransaction.setInvoiceAmount(cTip.getString(getColumnIndex(cTip, "invoice_amount")));
        tipTransaction.setTipAmount(cTip.getDouble(getColumnIndex(cTip, "tip_amount")));
        tipTransaction.setPaymentType(cTip.getString(getColumnIndex(cTip, "payment_type")));
        tipTransaction.setPaymentGateway(cTip.getString(getColumnIndex(cTip, "payment_gateway")));
        tipTransaction.setLicenceKey(cTip.getString(getColumnIndex(cTip, "license_key")));
        tipTransaction.setCreatedAt(cTip.getString(getColumnIndex(cTip, "created_at")));

        return tipTransaction;
    }

    public static CashRefundCreditNote getCNCRReceiptByCrnId(String crnId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // CreditNote holds one row per credited item sharing a cnId, so LIMIT 1 takes the header
        // fields from the first item row. The items are read again by cnId further down.
        String query = "SELECT * FROM CreditNote WHERE cnId = " + quote(crnId) + " LIMIT 1";
        Log.d("DataBase2", "_getReceiptByMainInvoiceNumber_ " + query);
        CashRefundCreditNote cncrReceipt = null;
        Cursor cCNCR = db.rawQuery(query, null);

        if (cCNCR.getCount() > 0) {
            cCNCR.moveToFirst();
            cncrReceipt = getCNCRReceiptSimple(db, cCNCR);
        }
        cCNCR.close();
        // Must stay after getCNCRReceiptSimple, which runs every child query on the same db.
        // Returns null when no credit note has this id.
        DatabaseManager.getInstance().closeDatabase();
        return cncrReceipt;
    }

    /**
     * The argument order differs from the other overloads: queryString comes second. An empty
     * string disables that filter.
     */
    public static List<CashRefundCreditNote> getCNCRReceiptListHeadersByUser(String type, String queryString, String user, String fromDate, String toDate) {
        return getCNCRReceiptListHeaders(type, fromDate, toDate, user, "", queryString);
    }

    public static List<CashRefundCreditNote> getCNCRReceiptListHeaders(String type, String fromDate, String toDate) {
        return getCNCRReceiptListHeaders(type, fromDate, toDate, "", "", "");
    }

    public static List<CashRefundCreditNote> getCNCRReceiptListHeadersByUser(String type, String fromDate, String toDate, String user) {
        return getCNCRReceiptListHeaders(type, fromDate, toDate, user, "", "");
    }

    public static List<CashRefundCreditNote> getCNCRReceiptListHeaders(String type, String fromDate, String toDate, String user, String customer) {
        return getCNCRReceiptListHeaders(type, fromDate, toDate, user, customer, "");
    }

    private static List<CashRefundCreditNote> getCNCRReceiptListHeaders(String type, String fromDate, String toDate, String user, String customer, String queryString) {
        String where = "WHERE flag_delete = 0 AND type = " + quote(type);

        // The date filter applies only when both bounds are non-empty; a null bound throws
        // NullPointerException. DATE() yields YYYY-MM-DD text and BETWEEN is inclusive, so the
        // bounds must use the same form.
        if (!fromDate.isEmpty() && !toDate.isEmpty()) {
            where += " AND DATE(CreditNote.date) BETWEEN " + quote(fromDate) + " AND " + quote(toDate);
        }

        String orderLimit = "";
        if (!user.equals("")) {
            where += " AND user = " + DatabaseUtils.sqlEscapeString(user);
        }

        if (!queryString.equals("")) {
            // Quotes are escaped, but % and _ inside queryString still act as LIKE wildcards.
            // Customers missing from the LEFT JOIN can match only through InvoiceNumber.
            String likeValue = DatabaseUtils.sqlEscapeString("%" + queryString + "%");
            where += " AND (Customer.customer_name || \" \" || Customer.customer_lname LIKE " + likeValue
                    + " OR Customer.customer_name LIKE " + likeValue
                    + " OR Customer.customer_lname LIKE " + likeValue
                    + " OR Customer.phone LIKE " + likeValue
                    + " OR Customer.customer_code LIKE " + likeValue
                    + " OR CreditNote.InvoiceNumber LIKE " + likeValue + ")";
            // Only a text search caps the result; date and user filters alone return every
            // matching note.
            orderLimit = "LIMIT 25";
        }

        // GROUP BY cnId collapses the per-item CreditNote rows into one header per credit note,
        // newest first.
        String query = "SELECT CreditNote.InvoiceNumber,CreditNote.crnTotal,CreditNote.date," +
                "CreditNote.cnId,CreditNote.credit_note_customer_id,CreditNote.type " +
                "FROM CreditNote " +
                "LEFT JOIN Customer ON CreditNote.credit_note_customer_id = Customer.customer_id " +
                where +
                " GROUP BY CreditNote.cnId ORDER BY CreditNote.date DESC " + orderLimit;
        Log.d("DataBase2", "_getReceiptListHeaders_ " + query);

        return getCNCRReceiptListHeadersSimple(query);
    }

    /**
     * Only credit notes that are not finished and not deleted, one entry per cnId.
     */
    public static List<CashRefundCreditNote> getCRCNByInvoiceNumber(String invoiceNumber) {
        String query = "SELECT * FROM CreditNote WHERE InvoiceNumber = " + quote(invoiceNumber) +
                " AND isfinish = 0 AND flag_delete=0 GROUP BY cnId;";
        List<CashRefundCreditNote> CNCRList = new ArrayList<>();
        Cursor cCNCR = DatabaseManager.getInstance().openDatabase().rawQuery(query, null);
        if (cCNCR.getCount() > 0) {
            cCNCR.moveToFirst();
            do {
                CashRefundCreditNote CNCRNote = getCNCRReceiptListHeaders(cCNCR);
                CNCRList.add(CNCRNote);
            } while (cCNCR.moveToNext());
        }
        cCNCR.close();
        DatabaseManager.getInstance().closeDatabase();

        return CNCRList;
    }

    public static List<CashRefundCreditNote> getCNCRReceiptListByCustomer(String type, String customerId) {
        // Filtering on Customer.customer_id drops notes with no matching customer even though the
        // join is LEFT. At most the 25 newest are returned.
        String where = "WHERE CreditNote.flag_delete = 0  AND Customer.customer_id = " + quote(customerId) + " AND flag_delete = 0 AND type = " + quote(type) + " ";

        String query = "SELECT CreditNote.InvoiceNumber,CreditNote.crnTotal,CreditNote.date," +
                "CreditNote.cnId,CreditNote.credit_note_customer_id,CreditNote.type " +
                "FROM CreditNote " +
                "LEFT JOIN Customer ON CreditNote.credit_note_customer_id = Customer.customer_id " +
                where +
                " GROUP BY CreditNote.cnId ORDER BY CreditNote.date DESC LIMIT 25";
        Log.d("DataBase2", "_getReceiptListHeaders_ " + query);

        return getCNCRReceiptListHeadersSimple(query);
    }

    private static List<CashRefundCreditNote> getCNCRReceiptListHeadersSimple(String queryInvoice) {
        List<CashRefundCreditNote> posReceiptList = new ArrayList<>();

        Cursor cCNCR = DatabaseManager.getInstance().openDatabase().rawQuery(queryInvoice, null);
        if (cCNCR.getCount() > 0) {
            cCNCR.moveToFirst();
            do {
                CashRefundCreditNote posReceipt = getCNCRReceiptListHeaders(cCNCR);
                posReceiptList.add(posReceipt);
            } while (cCNCR.moveToNext());
        }
        cCNCR.close();
        DatabaseManager.getInstance().closeDatabase();
        return posReceiptList;
    }

    /**
     * Header queries built in this class select neither user nor credit_note_reason; only
     * getCRCNByInvoiceNumber, which selects all columns, supplies them.
     */
    private static CashRefundCreditNote getCNCRReceiptListHeaders(Cursor cCNCR) {
        CashRefundCreditNote CNCRNote = new CashRefundCreditNote();
        CNCRNote.setInvoiceNumber(getString(cCNCR, "InvoiceNumber"));
        CNCRNote.setCN_CRId(getString(cCNCR, "cnId"));
        CNCRNote.setUser(getString(cCNCR, "user"));
        CNCRNote.setDateTime(getString(cCNCR, "date"));
        CNCRNote.setTotal(getDouble(cCNCR, "crnTotal"));
        CNCRNote.setType(getString(cCNCR, "type"));
        CNCRNote.setCrcnReason(getString(cCNCR, "credit_note_reason"));
        CNCRNote.setCreditNoteCustomerId(getString(cCNCR, "credit_note_customer_id"));
        return CNCRNote;
    }

    private static CashRefundCreditNote getCNCRReceiptSimple(SQLiteDatabase db, Cursor cCNCR) {
        CashRefundCreditNote CNCRNote = new CashRefundCreditNote();
        String invoiceNumber = getString(cCNCR, "InvoiceNumber");
        CNCRNote.setInvoiceNumber(invoiceNumber);
        CNCRNote.setCN_CRId(getString(cCNCR, "cnId"));
        CNCRNote.setUser(getString(cCNCR, "user"));
        CNCRNote.setDateTime(getString(cCNCR, "date"));
        CNCRNote.setTotal(getDouble(cCNCR, "crnTotal"));
        CNCRNote.setType(getString(cCNCR, "type"));
        CNCRNote.setCreditNoteCustomerId(getString(cCNCR, "credit_note_customer_id"));
        CNCRNote.setLicenseKey(getString(cCNCR, "license_key"));
        CNCRNote.setCrcnReason(getString(cCNCR, "credit_note_reason"));

        String queryCustomer = "SELECT * FROM Customer WHERE customer_id = " + quote(CNCRNote.getCreditNoteCustomerId());
        Log.d("DataBase2", "_getAllReceipt_ queryCustomer: " + queryCustomer);
        CNCRNote.setCustomer(getCustomerSimple(db, queryCustomer));

        // Aliases cnPrice AS ItemPrice and adds a constant 0 AS CreditNoteStatus so the columns
        // fit the names getItemListSimple reads. Many other columns it reads, such as id,
        // measurement or kot_target, are not selected here.
        String queryReceiptItems = "SELECT Product.product_name, CreditNote.itemcode, CreditNote.cnPrice AS ItemPrice, " +
                "CreditNote.qty,0 AS CreditNoteStatus, CreditNote.originalLineNo " +
                "FROM CreditNote " +
                "INNER JOIN Product ON CreditNote.itemcode = Product.product_code " +
                "WHERE CreditNote.cnId = " + quote(CNCRNote.getCN_CRId());

        // invoiceNumber is the credit note's own InvoiceNumber column, so modifiers, discounts,
        // taxes, combos and composites are looked up under that invoice and each line's
        // originalLineNo.
        CNCRNote.setReceiptItemList(getItemListSimple(db, queryReceiptItems, invoiceNumber));
        CNCRNote.setTerminal(getTerminal(db, CNCRNote.getLicenseKey()));
        CNCRNote.setCrcnPaymentMethodList(getCrCnPaymentMethodByNumber(db, CNCRNote.getCN_CRId()));

        return CNCRNote;
    }
}

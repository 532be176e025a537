package com.norvenex.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.norvenex.models.GRN;
import com.norvenex.models.GRNItem;
import com.norvenex.models.SAReason;
import com.norvenex.models.SAType;
import com.norvenex.models.STStatus;
import com.norvenex.models.STType;
import com.norvenex.models.StockAdjustment;
import com.norvenex.models.StockAdjustmentItem;
import com.norvenex.models.StockTransfer;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper whose reads and writes all go through DatabaseManager.getInstance(this). Every
 * openDatabase() here is matched by exactly one closeDatabase(), called after any cursor is
 * closed. Keep that pairing when adding methods.
 */
public class DataBase extends SQLiteOpenHelper {

    public static final String GRN = "grn";

    /**
     * Both bounds are inclusive, and date() drops any time part of grn_date. So a row at 23:59 on
     * the toDate day is still returned. Bounds must be plain YYYY-MM-DD text, since the comparison
     * is textual. If fromDate is after toDate, the list is empty. A null bound becomes the text
     * "null" through String.valueOf and matches nothing.
     */
    public List<GRN> getAllGRNs(String fromDate, String toDate) {
        // single quotes are doubled so the values stay inside their SQL literals
        fromDate = String.valueOf(fromDate).replace("'", "''");
        toDate = String.valueOf(toDate).replace("'", "''");
        // Newest rows first, ordered by the id column rather than by grn_date.
        String query = "SELECT * FROM Grn_header WHERE date(grn_date) BETWEEN '"+fromDate+"' AND '"+toDate+"' ORDER BY id DESC";
        System.out.println("__getAllGRNs__ "+query);
        return getGRNList(query);
    }
    /**
     * Quotes are removed, not doubled, so a keyword ab'c searches for abc. A null keyword throws,
     * because replace is called on it directly. % and _ in the keyword keep their LIKE meaning. An
     * empty keyword gives '%%', which matches every row with a non-null value in any searched
     * column.
     */
    public List<GRN> getAllSearchGRNs(String keyword) {
        keyword = keyword.replace("'", "");
        String query ="SELECT * FROM Grn_header WHERE grn_id LIKE '%"+keyword+"%' OR grn_number LIKE '%"+keyword+"%' OR Supplier_name LIKE '%"+keyword+"%' OR supplier_invoice_no LIKE '%"+keyword+"%' OR Supplier_phone LIKE '%"+keyword+"%' ORDER BY id DESC";
        System.out.println("__getAllSearchGRNs__ "+query);
        return getGRNList(query);
    }

    public List<GRN> getGRNsBySupplier(String supplierId) {
        supplierId = String.valueOf(supplierId).replace("'", "''");
        return getGRNList("SELECT * FROM Grn_header WHERE Supplier_id = '"+supplierId+"' ORDER BY id DESC");
    }

    /**
     * Returns null when no header has this grn_id.
     */
    public GRN getGRNById(String grnId) {
        grnId = String.valueOf(grnId).replace("'", "''");
        return getGRN("SELECT * FROM Grn_header WHERE grn_id = '"+grnId+"'");
    }

    /**
     * Reads the row at the cursor's current position and never moves the cursor. Every column
     * named here must be in the result set: getColumnIndex returns -1 for a missing one, and the
     * getter then fails. NULL numeric columns read as 0, so a NULL grn_amount becomes 0.0.
     */
    private GRN getGRN(Cursor cursor) {
        GRN model = new GRN();
        model.locationId= cursor.getString(cursor.getColumnIndex("location_id"));
        model.grnId= cursor.getString(cursor.getColumnIndex("grn_id"));
        model.grnNumber= cursor.getString(cursor.getColumnIndex("grn_number"));
        model.grnAmount= cursor.getDouble(cursor.getColumnIndex("grn_amount"));
        model.paymentMethodId= cursor.getString(cursor.getColumnIndex("payment_method"));
        model.grnDate= cursor.getString(cursor.getColumnIndex("grn_date"));
        model.grnStatus= cursor.getInt(cursor.getColumnIndex("grn_satus"));
        model.supplierInvoiceNumber= cursor.getString(cursor.getColumnIndex("supplier_invoice_no"));
        model.getGrnComment= cursor.getString(cursor.getColumnIndex("grn_comment"));
        model.masterUserName= cursor.getString(cursor.getColumnIndex("master_username"));
        model.supplierId= cursor.getString(cursor.getColumnIndex("Supplier_id"));
        model.supplierName= cursor.getString(cursor.getColumnIndex("Supplier_name"));
        model.supplierEmail= cursor.getString(cursor.getColumnIndex("Supplier_email"));
        model.supplierPhoneNumber= cursor.getString(cursor.getColumnIndex("Supplier_phone"));
        model.supplierAddress= cursor.getString(cursor.getColumnIndex("Supplier_address"));
        model.locationName= cursor.getString(cursor.getColumnIndex("location"));
        model.supplierAddress= cursor.getString(cursor.getColumnIndex("location_address"));
        model.grnType= cursor.getString(cursor.getColumnIndex("grn_type"));
        model.poId= cursor.getString(cursor.getColumnIndex("po_id"));
        model.poNumber= cursor.getString(cursor.getColumnIndex("po_number"));
        model.createDate= cursor.getString(cursor.getColumnIndex("create_date"));
        model.createUser= cursor.getString(cursor.getColumnIndex("create_user"));
        model.lastUpdate= cursor.getString(cursor.getColumnIndex("last_update"));
        model.paymentMethodName= cursor.getString(cursor.getColumnIndex("payment_method_name"));
        return model;
    }

    private List<GRN> getGRNList(String query) {
        List<GRN> grnList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // The count check keeps the do/while from running its body on an empty result, where
        // moveToFirst would leave no row to read. The method then returns an empty list, never
        // null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                GRN model = getGRN(cursor);
                grnList.add(model);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database is released, because it reads through that
        // connection.
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return grnList;
    }

    /**
     * Returns null when nothing matches. If several rows match, the first one SQLite returns is
     * used; with no ORDER BY, which row that is is not fixed.
     */
    private GRN getGRN(String query) {
        GRN model = null;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            model = getGRN(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return model;
    }

    /**
     * Exact match on grn_id. An unknown id gives an empty list.
     */
    public List<GRNItem> getGRNItemsByGRNID(String grnId) {
        grnId = String.valueOf(grnId).replace("'", "''");
        return getGRNItemList("SELECT * FROM Grn_items WHERE grn_id = '"+grnId+"'");
    }

    private List<GRNItem> getGRNItemList(String query) {
        List<GRNItem> GRNItemList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                GRNItem model = getGRNItem(cursor);
                GRNItemList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return GRNItemList;
    }

    /**
     * Same column rules as the header mapper: every name must be in the result, and NULL numbers
     * read as 0.
     */
    private GRNItem getGRNItem(Cursor cursor) {
        GRNItem model = new GRNItem();
        model.locationId= cursor.getString(cursor.getColumnIndex("location_id"));
        model.grnId= cursor.getString(cursor.getColumnIndex("grn_id"));
        model.productCode= cursor.getString(cursor.getColumnIndex("product_code"));
        model.productName= cursor.getString(cursor.getColumnIndex("product_name"));
        model.quantity= cursor.getDouble(cursor.getColumnIndex("grn_qty"));
        model.unitCost= cursor.getDouble(cursor.getColumnIndex("unit_cost"));
        model.totalUnitCost= cursor.getDouble(cursor.getColumnIndex("total_unit_cost"));
        model.averageCost= cursor.getDouble(cursor.getColumnIndex("average_cost"));
        model.expireMode= cursor.getString(cursor.getColumnIndex("expire_mode"));
        model.expireDate= cursor.getString(cursor.getColumnIndex("expireDate"));
        model.createDate= cursor.getString(cursor.getColumnIndex("create_date"));
        model.lastUpdate= cursor.getString(cursor.getColumnIndex("last_update"));
        return model;
    }

    /**
     * replace is INSERT OR REPLACE. A row clashing on any unique or primary key of
     * stock_adjustment_reasons is deleted and written anew, not merged.
     */
    public boolean addSAReason(SAReason saReason) {
        boolean isSuccess = false;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("reason_id", saReason.reasonId);
        values.put("reason", saReason.name);
        values.put("reason_desc", saReason.description);
        values.put("isEnable", saReason.isEnable);
        values.put("type_id", saReason.typeId);
        values.put("create_date", saReason.createDate);
        values.put("last_update", saReason.lastUpdate);
        // replace returns the new row id, or -1 on error. Since the test is r > 0, a row id of 0
        // would also be reported as failure.
        long r = db.replace("stock_adjustment_reasons", null, values);
        if (r > 0) {
            isSuccess = true;
        }
        System.out.println("____TABLE_GRN_ITEMS____ "+isSuccess);
        // No cursor is opened here, so only the database is released.
        DatabaseManager.getInstance(this).closeDatabase();
        return isSuccess;
    }
    private SAReason getSAReson(Cursor cursor) {
        SAReason model = new SAReason();
        model.reasonId= cursor.getString(cursor.getColumnIndex("reason_id"));
        model.name= cursor.getString(cursor.getColumnIndex("reason"));
        model.description= cursor.getString(cursor.getColumnIndex("reason_desc"));
        model.typeId= cursor.getString(cursor.getColumnIndex("type_id"));
        model.createDate= cursor.getString(cursor.getColumnIndex("create_date"));
        model.lastUpdate= cursor.getString(cursor.getColumnIndex("last_update"));
        model.isEnable= cursor.getInt(cursor.getColumnIndex("isEnable"));
        return model;
    }

    /**
     * Runs the given SQL as is, so the caller must escape any values in it. The query must return
     * every column getSAReson reads.
     */
    public List<SAReason> getSAReasonList(String query) {
        List<SAReason> modelList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                SAReason model = getSAReson(cursor);
                modelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return modelList;
    }
    /**
     * Only enabled reasons (isEnable = 1) whose type_id equals typeId exactly.
     */
    public List<SAReason> getSAReasonListByTypeId(String typeId) {
        typeId = String.valueOf(typeId).replace("'", "''");
        return getSAReasonList("SELECT * FROM stock_adjustment_reasons WHERE isEnable = 1 AND type_id = '"+typeId+"'");
    }
    /**
     * All enabled reasons, in no fixed order.
     */
    public List<SAReason> getAllSAReasonList() {
        return getSAReasonList("SELECT * FROM stock_adjustment_reasons WHERE isEnable = 1");
    }


    /**
     * Same replace semantics and success test as addSAReason, on stock_adjustment_types.
     */
    public boolean addSAType(SAType saType) {
        boolean isSuccess = false;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("type_id", saType.id);
        values.put("type_name", saType.name);
        values.put("type_desc", saType.description);
        values.put("isEnable", saType.isEnable);
        values.put("create_date", saType.createDate);
        values.put("last_update", saType.lastUpdate);
        long r = db.replace("stock_adjustment_types", null, values);
        if (r > 0) {
            isSuccess = true;
        }
        System.out.println("____TABLE_GRN_ITEMS____ "+isSuccess);
        DatabaseManager.getInstance(this).closeDatabase();
        return isSuccess;
    }

    /**
     * Only enabled types. With no ORDER BY, the order is whatever SQLite returns.
     */
    public List<SAType> getSATypeList() {
        List<SAType> modelList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM stock_adjustment_types WHERE isEnable = 1", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                SAType model = new SAType();
                model.id = cursor.getString(cursor.getColumnIndex("type_id"));
                model.name = cursor.getString(cursor.getColumnIndex("type_name"));
                model.description = cursor.getString(cursor.getColumnIndex("type_desc"));
                model.createDate = cursor.getString(cursor.getColumnIndex("create_date"));
                model.lastUpdate = cursor.getString(cursor.getColumnIndex("last_update"));
                model.isEnable = cursor.getInt(cursor.getColumnIndex("isEnable"));
                modelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return modelList;
    }

    /**
     * Same replace semantics and success test as addSAReason, on stock_transfer_types.
     */
    public boolean addSTType(STType stType) {
        boolean isSuccess = false;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("type_id", stType.id);
        values.put("type_name", stType.name);
        values.put("type_desc", stType.description);
        values.put("isEnable", stType.isEnable);
        values.put("create_date", stType.createDate);
        values.put("last_update", stType.lastUpdate);
        long r = db.replace("stock_transfer_types", null, values);
        if (r > 0) {
            isSuccess = true;
        }
        System.out.println("____addSTType____ "+isSuccess);
        DatabaseManager.getInstance(this).closeDatabase();
        return isSuccess;
    }

    /**
     * Only enabled types, sorted by type_id.
     */
    public List<STType> getSTTypeList() {
        List<STType> modelList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM stock_transfer_types WHERE isEnable = 1 ORDER BY type_id", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                STType model = new STType();
                model.id = cursor.getString(cursor.getColumnIndex("type_id"));
                model.name = cursor.getString(cursor.getColumnIndex("type_name"));
                model.description = cursor.getString(cursor.getColumnIndex("type_desc"));
                model.createDate = cursor.getString(cursor.getColumnIndex("create_date"));
                model.lastUpdate = cursor.getString(cursor.getColumnIndex("last_update"));
                model.isEnable = cursor.getInt(cursor.getColumnIndex("isEnable"));
                modelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return modelList;
    }

    /**
     * Same replace semantics and success test as addSAReason, on stock_transfer_status.
     */
    public boolean addSTStatus(STStatus stStatus) {
        boolean isSuccess = false;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("status_id", stStatus.id);
        values.put("status_name", stStatus.name);
        values.put("status_desc", stStatus.description);
        values.put("isEnable", stStatus.isEnable);
        values.put("create_date", stStatus.createDate);
        values.put("last_update", stStatus.lastUpdate);
        long r = db.replace("stock_transfer_status", null, values);
        if (r > 0) {
            isSuccess = true;
        }
        System.out.println("____addSTStatus____ "+isSuccess);
        DatabaseManager.getInstance(this).closeDatabase();
        return isSuccess;
    }

    /**
     * Returns null when no header has this sa_id.
     */
    public StockAdjustment getSABySaId(String saId) {
        saId = String.valueOf(saId).replace("'", "''");
        return getSA("SELECT * FROM stock_adjustment_header WHERE  sa_id = '"+saId+"'");
    }
    /**
     * Same inclusive date() range as getAllGRNs, with an exact type_id match added.
     */
    public List<StockAdjustment> getAllSAByType(String fromDate, String toDate, String typeId) {
        fromDate = String.valueOf(fromDate).replace("'", "''");
        toDate = String.valueOf(toDate).replace("'", "''");
        typeId = String.valueOf(typeId).replace("'", "''");
        String query = "SELECT * FROM stock_adjustment_header WHERE date(sa_date) BETWEEN '"+fromDate+"' AND '"+toDate+"' AND type_id = '"+typeId+"' ORDER BY id DESC";
        return getSAList(query);
    }
    /**
     * Same inclusive date() range as getAllGRNs, for adjustments of every type.
     */
    public List<StockAdjustment> getAllSAByDate(String fromDate, String toDate) {
        fromDate = String.valueOf(fromDate).replace("'", "''");
        toDate = String.valueOf(toDate).replace("'", "''");
        String query = "SELECT * FROM stock_adjustment_header WHERE date(sa_date) BETWEEN '"+fromDate+"' AND '"+toDate+"' ORDER BY id DESC";
        System.out.println("__getAllGRNs__ "+query);
        return getSAList(query);
    }
    /**
     * Same keyword handling as getAllSearchGRNs: quotes removed, null throws, and empty matches
     * every row with a non-null searched column.
     */
    public List<StockAdjustment> getAllSearchSAs(String keyword) {
        keyword = keyword.replace("'", "");
        String query ="SELECT * FROM stock_adjustment_header WHERE sa_id LIKE '%"+keyword+"%' OR sa_number LIKE '%"+keyword+"%' OR reason LIKE '%"+keyword+"%' OR type_name LIKE '%"+keyword+"%' OR location LIKE '%"+keyword+"%' ORDER BY id DESC";
        System.out.println("__getAllSearchGRNs__ "+query);
        return getSAList(query);
    }

    /**
     * Header totalQty is read from the adjustedQty column. Column rules are as in the GRN mapper.
     */
    private StockAdjustment getSA(Cursor cursor) {
        StockAdjustment model = new StockAdjustment();
        model.stockAdjustmentId = cursor.getString(cursor.getColumnIndex("sa_id"));
        model.saNumber = cursor.getString(cursor.getColumnIndex("sa_number"));
        model.date = cursor.getString(cursor.getColumnIndex("sa_date"));
        model.locationId = cursor.getString(cursor.getColumnIndex("location_id"));
        model.typeId = cursor.getString(cursor.getColumnIndex("type_id"));
        model.typeName = cursor.getString(cursor.getColumnIndex("type_name"));
        model.reasonId = cursor.getString(cursor.getColumnIndex("reason_id"));
        model.reasonName = cursor.getString(cursor.getColumnIndex("reason"));
        model.comment = cursor.getString(cursor.getColumnIndex("sa_comment"));
        model.totalQty = cursor.getDouble(cursor.getColumnIndex("adjustedQty"));
        model.transferStatus = cursor.getString(cursor.getColumnIndex("transfer_status"));
        model.masterUserName = cursor.getString(cursor.getColumnIndex("master_username"));
        model.locationName = cursor.getString(cursor.getColumnIndex("location"));
        model.locationAddress = cursor.getString(cursor.getColumnIndex("location_address"));
        model.createUser= cursor.getString(cursor.getColumnIndex("create_user"));
        model.createDate = cursor.getString(cursor.getColumnIndex("create_date"));
        model.lastUpdate = cursor.getString(cursor.getColumnIndex("last_update"));

        return model;
    }

    /**
     * Empty list, never null, when no row matches.
     */
    private List<StockAdjustment> getSAList(String query) {
        List<StockAdjustment> modelList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                StockAdjustment model = getSA(cursor);
                modelList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return modelList;
    }

    /**
     * Returns null when nothing matches, otherwise the first row returned.
     */
    private StockAdjustment getSA(String query) {
        StockAdjustment model = null;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            model = getSA(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return model;
    }

    /**
     * Exact match on sa_id. An unknown id gives an empty list.
     */
    public List<StockAdjustmentItem> getSAItemBySAId(String saId) {
        saId = String.valueOf(saId).replace("'", "''");
        String query = "SELECT * FROM stock_adjustment_items WHERE sa_id = '"+saId+"'";
        System.out.println("____getSAItemBySAId___ "+query);
        return getSAItemList(query);
    }

    private List<StockAdjustmentItem> getSAItemList(String query) {
        List<StockAdjustmentItem> GRNItemList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                StockAdjustmentItem model = getSAItem(cursor);
                GRNItemList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return GRNItemList;
    }

    /**
     * NULL quantity and cost columns read as 0.
     */
    private StockAdjustmentItem getSAItem(Cursor cursor) {
        StockAdjustmentItem model = new StockAdjustmentItem();
        model.locationId = cursor.getString(cursor.getColumnIndex("location_id"));
        model.saId = cursor.getString(cursor.getColumnIndex("sa_id"));
        model.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
        model.productName = cursor.getString(cursor.getColumnIndex("product_name"));
        model.currentInHandQty = cursor.getDouble(cursor.getColumnIndex("current_inhand_qty"));
        model.newUnitCost = cursor.getDouble(cursor.getColumnIndex("new_unit_cost"));
        model.adjustQty = cursor.getDouble(cursor.getColumnIndex("adjustedQty"));
        model.newInHandQty = cursor.getDouble(cursor.getColumnIndex("new_inhand_qty"));
        model.createDate = cursor.getString(cursor.getColumnIndex("create_date"));
        model.lastUpdate = cursor.getString(cursor.getColumnIndex("last_update"));
        return model;
    }

    /**
     * Scheduled transfers (is_schedule = 1) are returned whatever the date range. With isSend,
     * only rows whose from_location_id differs from locationId are kept; otherwise only rows from
     * locationId. An empty shopId drops the to_location_id filter. shopId must not be null,
     * because equals is called on it directly.
     */
    public List<StockTransfer> getAllTOGByDateAndShop(String fromDate, String toDate, String shopId, boolean isSend, String locationId) {
        fromDate = String.valueOf(fromDate).replace("'", "''");
        toDate = String.valueOf(toDate).replace("'", "''");
        locationId = String.valueOf(locationId).replace("'", "''");
        // Always overwritten by one of the four branches below.
        String query = "";
        if (isSend) {
            if (shopId.equals("")) {
                // The parentheses keep the OR inside the date test. Without them, rows with
                // is_schedule = 1 would skip the location filters that follow.
                query = "SELECT * FROM stock_transfer_header WHERE (is_schedule = 1 OR (date(transfer_date) BETWEEN '"
                        +fromDate+"' AND '"+toDate+"')) AND from_location_id != '"+locationId+"' ORDER BY id DESC";
            } else {
                // shopId is escaped here rather than up front, because the empty-string test above
                // needs its raw value.
                query = "SELECT * FROM stock_transfer_header WHERE (is_schedule = 1 OR (date(transfer_date) BETWEEN '"
                        +fromDate+"' AND '"+toDate+"')) AND to_location_id = '"+shopId.replace("'", "''")+"' AND from_location_id != '"+locationId+"' ORDER BY id DESC";
            }
        } else {
            if (shopId.equals("")) {
                query = "SELECT * FROM stock_transfer_header WHERE (is_schedule = 1 OR (date(transfer_date) BETWEEN '"
                        +fromDate+"' AND '"+toDate+"')) AND from_location_id = '"+locationId+"' ORDER BY id DESC";
            } else {
                query = "SELECT * FROM stock_transfer_header WHERE (is_schedule = 1 OR (date(transfer_date) BETWEEN '"
                        +fromDate+"' AND '"+toDate+"')) AND to_location_id = '"+shopId.replace("'", "''")+"' AND from_location_id = '"+locationId+"' ORDER BY id DESC";
            }
        }
        System.out.println("__getAllGRNs__ "+query);
        return getTOGList(query);
    }

    /**
     * Same keyword handling as getAllSearchGRNs: quotes removed, null throws, and empty matches
     * every row with a non-null searched column.
     */
    public List<StockTransfer> getAllSearchTOGs(String keyword) {
        keyword = keyword.replace("'", "");
        String query ="SELECT * FROM stock_transfer_header WHERE TransferId LIKE '%"+keyword+"%' OR transfer_number LIKE '%"+keyword+"%' OR create_user LIKE '%"+keyword+"%' OR to_location_name LIKE '%"+keyword+"%' ORDER BY id DESC";
        System.out.println("__getAllSearchGRNs__ "+query);
        return getTOGList(query);
    }

    /**
     * Returns null when no header has this TransferId.
     */
    public StockTransfer getTOGById(String transferId) {
        transferId = String.valueOf(transferId).replace("'", "''");
        String query = "SELECT * FROM stock_transfer_header WHERE TransferId = '"+transferId+"'";
        System.out.println("__getTOGById__ "+query);
        return getTOG(query);
    }

    /**
     * Empty list, never null, when no row matches.
     */
    private List<StockTransfer> getTOGList(String query) {
        List<StockTransfer> AdjustmentItemList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AdjustmentItemList.add(getTOG(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return AdjustmentItemList;
    }

    /**
     * Returns null when nothing matches, otherwise the first row returned.
     */
    private StockTransfer getTOG(String query) {
        StockTransfer model = null;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            model = getTOG(cursor);
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return model;
    }

}

package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.Addons;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.POSupload;
import com.norvenex.adapter.PackedItemAdapter;
import com.norvenex.models.SPCustomerDisplay;
import java.util.ArrayList;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

    /**
     * Reads every InvoiceItemAddonsTemp row without a filter. The list is empty when the table is
     * empty.
     */
    public ArrayList<Addons> getInvoiceAddonsTemp() {
        ArrayList<Addons> invoiceAddonsList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery("SELECT * FROM InvoiceItemAddonsTemp", null);
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                Addons iA = new Addons(res.getInt(res.getColumnIndex("id")),
                        res.getString(res.getColumnIndex("code")),
                        res.getDouble(res.getColumnIndex("price")),
                        res.getString(res.getColumnIndex("cost")),
                        res.getString(res.getColumnIndex("MainInvoiceNumber")),
                        res.getString(res.getColumnIndex("originalLineNo")),
                        res.getString(res.getColumnIndex("date_time")),
                        res.getDouble(res.getColumnIndex("qty")),
                        res.getString(res.getColumnIndex("addon_group_id"))
                );
                invoiceAddonsList.add(iA);
            } while (res.moveToNext());
        }
        // The cursor is closed before the shared connection is released, as in every method here.
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return invoiceAddonsList;
    }

    /**
     * The inner join drops addon lines whose code has no row in Addons. Both arguments are bound,
     * and the order is line number, then invoice.
     */
    public ArrayList<Addons> getInvoiceLineAddons(String originalLineNo, String mainInvoiceNumber) {
        ArrayList<Addons> invoiceAddonsList = new ArrayList<>();
        String query = "SELECT T.*,A.name FROM InvoiceItemAddons AS T INNER JOIN Addons AS A ON(T.code = A.code)" +
                " WHERE originalLineNo = ? AND MainInvoiceNumber = ?";
        Log.d("DataBase", "_getInvoiceLineAddons_ " + query);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery(query, new String[]{originalLineNo, mainInvoiceNumber});
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                Addons iA = new Addons(res.getInt(res.getColumnIndex("id")),
                        res.getString(res.getColumnIndex("code")),
                        res.getString(res.getColumnIndex("name")),
                        res.getDouble(res.getColumnIndex("price")),
                        res.getString(res.getColumnIndex("cost")),
                        res.getString(res.getColumnIndex("MainInvoiceNumber")),
                        res.getString(res.getColumnIndex("originalLineNo")),
                        res.getString(res.getColumnIndex("date_time")),
                        res.getDouble(res.getColumnIndex("qty"))
                );

                iA.setUser(res.getString(res.getColumnIndex("create_user")));
                iA.setStatus(res.getInt(res.getColumnIndex("status")));
                iA.setIsBackup(res.getInt(res.getColumnIndex("isBackup")));
                iA.setLicenseKey(res.getString(res.getColumnIndex("license_key")));
                iA.setCentralized_unique_id(res.getString(res.getColumnIndex("unique_id")));

                invoiceAddonsList.add(iA);
            } while (res.moveToNext());
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return invoiceAddonsList;
    }

    /**
     * Returns true when the PIN belongs either to an enabled user whose role grants this module,
     * or to the user named 'admin'. The admin branch checks neither the module nor Is_Enable. An
     * empty PIN is rejected before any query runs.
     */
    public boolean pinChecker(String pin, String moduleID) {
        if (pin.isEmpty())
            return false;
        String userQuery = "SELECT SystemUser.id FROM SystemUser" +
                " INNER JOIN user_module ON SystemUser.User_type = user_module.role" +
                " WHERE user_module.value != 0 AND user_module.main_module = ?" +
                " AND SystemUser.pin = " + DatabaseUtils.sqlEscapeString(pin) +
                " AND SystemUser.Is_Enable = 1 GROUP BY Username LIMIT 1";
        String adminQuery = "SELECT SystemUser.id FROM SystemUser WHERE Username = 'admin' AND pin = " + DatabaseUtils.sqlEscapeString(pin);
        // The only '?' is in userQuery, so moduleID is the single bound argument. The PIN is
        // inlined already quoted by sqlEscapeString, so adding another placeholder would shift the
        // binding. Any row from either side of the UNION ALL counts as a match.
        String query = "SELECT * FROM (" + "SELECT * FROM (" + userQuery + ") UNION ALL" +
                " SELECT * FROM (" + adminQuery + ")" + ")";
        Log.d("DataBase", "_pinChecker_ " + query);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery(query, new String[]{moduleID});
        boolean ok = res.getCount() > 0;
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return ok;
    }

    public boolean hasUserAccess(String uid, String moduleID) {
        String query = "SELECT SystemUser.id FROM SystemUser" +
                " INNER JOIN user_module ON SystemUser.User_type = user_module.role" +
                " WHERE SystemUser.Username = " + DatabaseUtils.sqlEscapeString(uid) + " AND user_module.value != 0" +
                " AND user_module.main_module = ?" +
                " AND SystemUser.Is_Enable = 1 GROUP BY Username LIMIT 1";
        Log.d("DataBase", "_hasAccess_ " + query);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery(query, new String[]{moduleID});
        boolean ok = res.getCount() > 0;
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return ok;
    }

    public ArrayList<Addons> getInvoiceAddons() {
        ArrayList<Addons> invoiceAddonsList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // Only rows with isBackup = 0 are read, at most 500 per call. Callers must change isBackup
        // on what they handle, or the same batch returns again.
        Cursor res = db.rawQuery("SELECT * FROM InvoiceItemAddons WHERE isBackup = 0 Limit 500", null);
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                Addons iA = new Addons(res.getInt(res.getColumnIndex("id")),
                        res.getString(res.getColumnIndex("code")),
                        res.getDouble(res.getColumnIndex("price")),
                        res.getString(res.getColumnIndex("cost")),
                        res.getString(res.getColumnIndex("MainInvoiceNumber")),
                        res.getString(res.getColumnIndex("originalLineNo")),
                        res.getString(res.getColumnIndex("date_time")),
                        res.getInt(res.getColumnIndex("status")),
                        res.getString(res.getColumnIndex("create_user")),
                        res.getDouble(res.getColumnIndex("qty")));
                iA.setCentralized_unique_id(res.getString(res.getColumnIndex("unique_id")));
                iA.setTerminal_id(res.getString(res.getColumnIndex("license_key")));
                iA.locationID = res.getString(res.getColumnIndex("location_id"));
                iA.billType = res.getInt(res.getColumnIndex("bill_type"));
                iA.setIsRestructuring(res.getInt(res.getColumnIndex("is_restructuring")));
                iA.setVersionCode(res.getInt(res.getColumnIndex("version_code")));
                // Unlike the columns above, a missing item_qty column throws
                // IllegalArgumentException here.
                iA.setItemQty(res.getDouble(res.getColumnIndexOrThrow("item_qty")));

                invoiceAddonsList.add(iA);
            } while (res.moveToNext());
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return invoiceAddonsList;
    }

    /**
     * Despite the parameter name, uniqueId is matched against MainInvoiceNumber, so every addon
     * line of that invoice gets status 0. With isPe the rows also return to isBackup = 0 and so
     * come back in getInvoiceAddons.
     */
    public void updateInvoiceAddonDelete(String uniqueId, boolean isPe) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String whereClause = "MainInvoiceNumber = ?";
        ContentValues values = new ContentValues();
        values.put("status", 0);
        if (isPe) {
            values.put("isBackup", 0);
        }

        db.update("InvoiceItemAddons", values, whereClause, new String[]{uniqueId});
        DatabaseManager.getInstance(this).closeDatabase();
    }


    /**
     * pid is stored as code and aid as product_code, the same mapping deleteProductAddon(pid, aid)
     * matches on. replace removes any row the new one conflicts with. On failure it returns -1,
     * which becomes false.
     */
    public boolean addProductAddon(String pid, String aid, int status, String dt) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("code", pid);
        cv.put("product_code", aid);
        cv.put("isEnable", status);
        cv.put("create_date", dt);

        long row = db.replace("ProductAddons", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
        return row > 0;
    }


    public void deleteProductAddon(String pid, String aid) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("ProductAddons", "code = ? AND product_code = ?", new String[]{pid, aid});
        DatabaseManager.getInstance(this).closeDatabase();
    }

    /**
     * Removes every ProductAddons row whose code is pid, whatever its product_code.
     */
    public void deleteProductAddon(String pid) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        db.delete("ProductAddons", "code = ?", new String[]{pid});
        DatabaseManager.getInstance(this).closeDatabase();
    }


    public void deleteAddon(String pid) {
        // pid is escaped once here and then used quoted in every clause below, including the
        // update and delete WHERE strings. Escaping it again, or binding it with '?', would
        // compare against a doubly quoted value.
        pid = DatabaseUtils.sqlEscapeString(pid);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // The branches select different columns, and one matches InvoiceTemp on itemcode rather
        // than item_addons. Only the row count is used.
        Cursor res = db.rawQuery("SELECT itemcode FROM Invoice where item_addons = " + pid + " UNION " +
                "SELECT id FROM KotTemp where item_addons = " + pid + " UNION " +
                "SELECT id FROM PreBillTemp where item_addons = " + pid + " UNION " +
                "SELECT id FROM HoldInvoice where item_addons = " + pid + " UNION " +
                "SELECT id FROM AdvanceInvoice where item_addons = " + pid + " UNION" +
                " SELECT id FROM InvoiceTemp where itemcode = " + pid + " ;", null);
        if (res.getCount() > 0) {
            // still referenced: mark as deleted instead of removing the row
            ContentValues cv = new ContentValues();
            // A soft-deleted row gets status 2. Resetting isBackup to 0 puts it back among the
            // rows getAddonsList returns.
            cv.put("status", 2);
            cv.put("isBackup", 0);
            Log.d("ADDON_D", "d 1 " + res.getCount() + "pid " + pid);
            db.update("Addons", cv, "code =" + pid, null);
        } else {
            Log.d("ADDON_D", "d 2" + pid);
            db.delete("Addons", "code =" + pid, null);
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<Addons> getAddons() {
        ArrayList<Addons> addonList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Addons", null);
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                res.getInt(res.getColumnIndex("status"));
                Addons iA = new Addons(res.getInt(res.getColumnIndex("id")),
                        res.getString(res.getColumnIndex("code")),
                        res.getString(res.getColumnIndex("name")),
                        res.getDouble(res.getColumnIndex("price")),
                        res.getString(res.getColumnIndex("cost")),
                        res.getString(res.getColumnIndex("imagePath")));
                addonList.add(iA);
            } while (res.moveToNext());
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return addonList;
    }


    /**
     * The lookup is by code, not by name. When no row matches, the argument itself is returned
     * unchanged.
     */
    public String getAddonCodeByName(String pid) {
        String code = pid;
        String query = "SELECT * FROM Addons WHERE code =" + DatabaseUtils.sqlEscapeString(code);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery(query, null);
        if (res.getCount() > 0) {
            res.moveToFirst();
            code = res.getString(res.getColumnIndex("code"));
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return code;
    }

    /**
     * Returns an empty string when no addon has this code.
     */
    public String getAddonNameByCode(String code) {
        code = DatabaseUtils.sqlEscapeString(code);
        String gramName = "";
        String query = "SELECT * FROM Addons WHERE code =" + code;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery(query, null);
        if (res.getCount() > 0) {
            res.moveToFirst();
            gramName = res.getString(res.getColumnIndex("name"));
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return gramName;
    }

    public ArrayList<Addons> getAddonsList() {
        ArrayList<Addons> addonList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery("SELECT * FROM Addons WHERE isBackup= 0", null);
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                Addons iA = new Addons(res.getInt(res.getColumnIndex("id")),
                        res.getString(res.getColumnIndex("code")),
                        res.getString(res.getColumnIndex("name")),
                        res.getDouble(res.getColumnIndex("price")),
                        res.getString(res.getColumnIndex("cost")),
                        res.getInt(res.getColumnIndex("status")),
                        res.getString(res.getColumnIndex("imagePath")),
                        res.getString(res.getColumnIndex("date_time")),
                        res.getString(res.getColumnIndex("create_user")));
                addonList.add(iA);
            } while (res.moveToNext());
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return addonList;
    }

    /**
     * replace keeps one row per conflicting key, so calling again with the same id overwrites it.
     * isBackup is always set to 1.
     */
    public boolean addCustomerDisplay(int id, String name, String ip, String key, int enable) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("display_ip", ip);
        cv.put("name", name);
        cv.put("display_key", key);
        cv.put("isEnable", enable);
        cv.put("isBackup", 1);
        long row= db.replace("CustomerDisplay", null, cv);
        DatabaseManager.getInstance(this).closeDatabase();
        return row > 0;
    }

    /**
     * Only enabled displays are listed, and only name and IP are filled in.
     */
    public List<SPCustomerDisplay> getCustomerDisplayList() {
        List<SPCustomerDisplay> customerDisplayList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery("SELECT * FROM CustomerDisplay WHERE isEnable = 1", null);
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                SPCustomerDisplay cd = new SPCustomerDisplay();
                cd.setName(res.getString(res.getColumnIndex("name")));
                cd.setIp(res.getString(res.getColumnIndex("display_ip")));
                customerDisplayList.add(cd);
            } while (res.moveToNext());
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return customerDisplayList;
    }


    /**
     * SUM always yields one row, so the count check passes even with no pending order. In that
     * case the value read is the SQL NULL of an empty sum.
     */
    public Double getTempCustomerOderQty(String pid) {
        String query = "SELECT SUM(qty) AS Qty FROM TempCustomerOrder WHERE itemcode = " + DatabaseUtils.sqlEscapeString(pid) + " AND status = 0";
        Log.d("DataBase", "_getTempCustomerOderQty_ " + query);
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery(query, null);
        double qty = 0.0;
        if (res.getCount() > 0) {
            res.moveToFirst();
            qty = res.getDouble(res.getColumnIndex("Qty"));
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return qty;
    }

    /**
     * Totals the stock quantity of itemCode currently in InvoiceTemp. Direct lines count as is,
     * and packed products count through their component ratio. The result also includes
     * getChangeQty(itemCode).
     */
    public Double getTempQty(String itemCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        String query = "SELECT qty,itemcode FROM InvoiceTemp";
        Cursor res = db.rawQuery(query, null);
        Log.d("DataBase", "_getTempQty_ " + query);
        Double t = 0.0;
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                // Stored quantities are scaled down by 1000 before summing. For example, a row qty
                // of 2500 counts as 2.5.
                double qty = res.getDouble(res.getColumnIndex("qty")) / 1000;
                String code = res.getString(res.getColumnIndex("itemcode"));
                // itemcode must be non-null in every InvoiceTemp row, since equals is called on
                // it.
                if (code.equals(itemCode)) {
                    t += qty;
                } else {
                    //check given itemCode is in this product's packed item list
                    List<PackedItemAdapter> list = getPackedItem(code);
                    for (PackedItemAdapter item : list) {
                        if (item.getItem_id().equals(itemCode)) {
                            // A pack line adds its component share. For example, 2.5 packs with 4
                            // units of itemCode per pack adds 10.0.
                            Double estimateQty = item.getQty() * qty;
                            t += estimateQty;
                        }
                    }
                }

            } while (res.moveToNext());
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        // Open and close happen first, so the change quantity is read in a separate open.
        return t + getChangeQty(itemCode);
    }

    /**
     * Only pending rows (status 0) are read. uniqueNo is copied onto every object, not read from
     * the row.
     */
    public ArrayList<POSupload> getTempCustomerOrder(String uniqueNo) {
        ArrayList<POSupload> tempList = new ArrayList<>();
        String query = "SELECT * FROM TempCustomerOrder WHERE unique_number = ? and status = 0";
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        Cursor res = db.rawQuery(query, new String[]{uniqueNo});
        if (res.getCount() > 0) {
            res.moveToFirst();
            do {
                String orderNumber = res.getString(res.getColumnIndex("orderNumber"));
                String pid = res.getString(res.getColumnIndex("itemcode"));
                String table = res.getString(res.getColumnIndex("table_code"));
                Double qty = res.getDouble(res.getColumnIndex("qty"));
                String orderType = res.getString(res.getColumnIndex("order_type"));
                String comment = res.getString(res.getColumnIndex("comment"));
                int isKot = res.getInt(res.getColumnIndex("is_kot"));
                String kotNote = res.getString(res.getColumnIndex("kot_note"));
                String user = res.getString(res.getColumnIndex("user"));
                String kotTarget = res.getString(res.getColumnIndex("kot_target"));
                String date = res.getString(res.getColumnIndex("date_time"));
                String kot_number = res.getString(res.getColumnIndex("kot_number"));
                String device_ip = res.getString(res.getColumnIndex("device_ip"));
                String item_addons = res.getString(res.getColumnIndex("item_addons"));

                String discountValue = res.getString(res.getColumnIndex("discountValue"));
                String discountType = res.getString(res.getColumnIndex("discountType"));
                String totalDiscountValue = res.getString(res.getColumnIndex("totalDiscountValue"));
                String totalDiscountType = res.getString(res.getColumnIndex("totalDiscountType"));
                String customer = res.getString(res.getColumnIndex("customer"));
                // The column is read as mainInvoiceNumber, which differs in case from
                // MainInvoiceNumber in the addon tables.
                String mainInvoiceNumber = res.getString(res.getColumnIndex("mainInvoiceNumber"));

                POSupload poSupload = new POSupload(orderNumber, table, date, orderType, user, comment, pid, qty.toString(), kotNote, kotTarget, isKot, kot_number);
                poSupload.setUniqueId(uniqueNo);
                poSupload.setDevice_ip(device_ip);
                poSupload.setAddons(item_addons);
                poSupload.setDiscountType(discountType);
                poSupload.setDiscountValue(discountValue);
                poSupload.setTotalDiscountValue(totalDiscountValue);
                poSupload.setTotalDiscountType(totalDiscountType);
                poSupload.setCustomer(customer);
                poSupload.setMain_invoice_number(mainInvoiceNumber);
                tempList.add(poSupload);
            } while (res.moveToNext());
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return tempList;
    }

    /**
     * Builds the REPLACE statement as text. The VALUES order must match the column list below
     * position for position. Returns 0 on success and 1 when SQLite rejects the statement.
     */
    public int addCompositeSale(GetSoldStockData gpd) {
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        // The text fields are quoted through sqlEscapeString. soldQty, free and isDelete go in
        // unquoted as numbers, so they must stay numeric.
        String mainInvoice = DatabaseUtils.sqlEscapeString(gpd.getMainInvoiceNumber());
        String soldQty = String.valueOf(gpd.getST_SOLD_QTY());
        String code = DatabaseUtils.sqlEscapeString(gpd.getST_Code());
        String free = String.valueOf(gpd.getCrn_qty());
        String id = DatabaseUtils.sqlEscapeString(gpd.getST_ID());
        int isDelete = gpd.getIsDelete();
        String licenseKey = DatabaseUtils.sqlEscapeString(gpd.getLicenseKey());
        String centralizedID = DatabaseUtils.sqlEscapeString(gpd.getCentralized_unique_id());
        String seperateItemQty = DatabaseUtils.sqlEscapeString(gpd.getSeperate_item_qty());
        String originalLineNo = DatabaseUtils.sqlEscapeString(gpd.getOriginalLineNo());
        StringBuilder values_inv = new StringBuilder();
        values_inv.append("(");
        values_inv.
                append(mainInvoice).append(",").
                append(soldQty).append(",").
                append(code).append(",").
                append(free).append(",").
                append(id).append(",").
                append(isDelete).append(",").
                append("0,").
                append(licenseKey).append(",").
                append(centralizedID).append(",").
                append(seperateItemQty).append(",").
                append(originalLineNo);
        values_inv.append(")");
        StringBuilder s = new StringBuilder();
        s.append("REPLACE INTO CompositeItemSale (");
        s.append("mainInvoiceNumber").append(", ").
                append("item_qty").append(", ").
                append("item_code").append(", ").
                append("crn_qty").append(", ").
                append("stock_id").append(", ").
                append("is_delete").append(", ").
                append("isBackup").append(", ").
                append("license_key").append(", ").
                append("unique_id").append(", ").
                append("seperate_item_qty").append(", ").
                append("originalLineNo");
        s.append(") VALUES ");
        s.append(values_inv.toString());
        try {
            db.execSQL(s.toString());
        } catch (SQLException e) {
            Log.e("___CompositeItemSale__", e.toString());
            DatabaseManager.getInstance(this).closeDatabase();
            return 1;
        }
        // The database is closed before the follow-up call because that method opens and closes on
        // its own.
        DatabaseManager.getInstance(this).closeDatabase();
        // Overwrites unique_id with the row id for every row of this invoice. Any value passed in
        // through getCentralized_unique_id does not survive.
        updateCompositeSaleUniqueID(gpd.getMainInvoiceNumber());
        return 0;
    }

    /**
     * For each CompositeItemSale row of the given invoice, unique_id becomes its own id. For
     * example, ids 7 and 8 get unique_id 7 and 8. Rows of other invoices are untouched.
     */
    public void updateCompositeSaleUniqueID(String mainInvoiceNumber){
        String query;
        SQLiteDatabase db = DatabaseManager.getInstance(this).openDatabase();
        query = "SELECT id from CompositeItemSale " +
                " WHERE  mainInvoiceNumber = ?";
        Cursor res = db.rawQuery(query, new String[]{mainInvoiceNumber});
        if (res.getCount()>0){
            res.moveToFirst();
            do {
                String id = res.getString(res.getColumnIndex("id"));
                db.execSQL(
                        "UPDATE CompositeItemSale " +
                                "SET unique_id = ? " +
                                "WHERE id = ?", new Object[]{id, id});
            } while (res.moveToNext());
        }
        res.close();
        DatabaseManager.getInstance(this).closeDatabase();
    }

}

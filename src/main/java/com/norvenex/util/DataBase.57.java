package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.DTOs.favourite.FavouriteOrderDTO;
import com.norvenex.DTOs.favourite.FavouriteProductsDTO;
import com.norvenex.models.ModifiersOrderData;
import com.norvenex.models.ProductNew;
import com.norvenex.pages.models.Page;
import com.norvenex.pages.models.PageDTO;
import com.norvenex.pages.models.PagesProduct;
import com.norvenex.pages.models.PagesProductsOrderDTO;
import com.valvovo.feature.weightscale.data.model.WeightScaleDevice;
import java.util.ArrayList;
import java.util.List;

/**
 * Local storage for pages, favourites, modifier order data, KOT lookups and external scanner/scale
 * devices. Most methods open the database through DatabaseManager and close it again before
 * returning.
 */
public class DataBase extends SQLiteOpenHelper {

    /**
     *  Product Code, position, page ID
     * @param product Product data
     * @param productId page ID
     */
    public void addPageProductsOrder(ProductNew product, int productId) {
        // The productId argument is stored as pages_id, not as a product field.
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("product_code", product.getProductCode());
        cv.put("position", product.getPosition());
        cv.put("pages_id", productId);
        // replace() inserts the row. If the row hits a unique constraint on the table, the old
        // conflicting row is removed first. It returns the new row id, or -1 on error.
        long id = db.replace("pages_products_order", null, cv);
        Log.d("DataBase", "_TABLE_FAVOURITE_ORDER_" + id);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public void addPage(String name, int id) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("pages", name);
        cv.put("pages_id", id);
        // Same replace semantics as in addPageProductsOrder. The logged value is the new row id,
        // or -1.
        long c = db.replace("pages", null, cv);
        Log.d("DataBase", "_addPage_" + c);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public List<Page> getAllPageIds() {
        List<Page> pageList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String selectQuery = "SELECT pages_id FROM pages";
        Cursor sQ = db.rawQuery(selectQuery, null);

        // The do/while reads a row before it tests moveToNext(). Checking the count first keeps
        // the loop away from an empty cursor.
        if (sQ.getCount() > 0) {
            sQ.moveToFirst();
            do {
                Page page = new Page();
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
                page.setPageID(sQ.getInt(sQ.getColumnIndexOrThrow("pages_id")));

                // A separate query runs for each page. The page id is an int, so it is appended
                // unquoted.
                String query = "SELECT product_code FROM pages_products_order"
                        + " WHERE pages_id = " + page.getPageID();
                Cursor cursor = db.rawQuery(query, null);

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    List<PagesProduct> pagesProductList = new ArrayList<>();
                    do {
                        PagesProduct product = new PagesProduct();
                        product.setProductCode(cursor.getString(cursor.getColumnIndexOrThrow("product_code")));
                        pagesProductList.add(product);
                    } while (cursor.moveToNext());

                    // The product list is set only when the page has product rows. A page with
                    // none keeps the Page's initial list.
                    page.setPagesProductList(pagesProductList);
                }
                cursor.close();
                pageList.add(page);

            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(this).closeDatabase();

        return pageList;
    }

    public List<String> getPageId(String productCode) {
        List<String> pageIdList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String selectQuery = "SELECT pages_id FROM "
                + "pages_products_order WHERE product_code = " +
                DatabaseUtils.sqlEscapeString(productCode);

        Cursor sQ = db.rawQuery(selectQuery, null);

        if (sQ.getCount() > 0) {
            sQ.moveToFirst();
            do {
                // Get page id
                String code = sQ.getString(sQ.getColumnIndexOrThrow("pages_id"));
                pageIdList.add(code);
            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return pageIdList;
    }

    public void deletePages() {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        // A null where clause removes every row in pages.
        db.delete("pages", null, null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public void deletePagesProductOrder() {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        // A null where clause removes every row in pages_products_order.
        db.delete("pages_products_order", null, null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /**
     * Get pages data
     * @return List<Page> page's array list
     */
    public List<Page> getPages() {
        List<Page> pagesList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String selectQuery = "SELECT * FROM pages";

        Cursor sQ = db.rawQuery(selectQuery, null);
        if (sQ.getCount() > 0) {
            sQ.moveToFirst();
            do {
                Page page = new Page();
                // getColumnIndex returns -1 for a missing column instead of throwing, unlike
                // getColumnIndexOrThrow in getAllPageIds.
                page.setPageName(sQ.getString(sQ.getColumnIndex("pages")));
                page.setPageID(sQ.getInt(sQ.getColumnIndex("pages_id")));
                pagesList.add(page);

            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return pagesList;
    }

    public List<FavouriteProductsDTO> getFavouriteProductsUploadData() {
        List<FavouriteProductsDTO> dtoList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        // Only rows with isBackup = 0 are returned. The download save methods write isBackup 1, so
        // downloaded rows are not uploaded again.
        String selectQuery = "SELECT * FROM FavoriteProducts WHERE isBackup = 0";

        Cursor sQ = db.rawQuery(selectQuery, null);

        if (sQ.getCount() > 0) {
            sQ.moveToFirst();

            do {
                FavouriteProductsDTO dto = new FavouriteProductsDTO();
                dto.setTableID(sQ.getInt(sQ.getColumnIndex("id")));
                dto.setProductCode(sQ.getString(sQ.getColumnIndex("product_code")));
                dto.setPages(sQ.getString(sQ.getColumnIndex("pages")));
                dtoList.add(dto);

            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return dtoList;
    }

    public List<FavouriteOrderDTO> getFavouriteOrderData() {
        List<FavouriteOrderDTO> dtoList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String selectQuery = "SELECT * FROM favourite_order WHERE isBackup = 0";

        Cursor sQ = db.rawQuery(selectQuery, null);

        if (sQ.getCount() > 0) {
            sQ.moveToFirst();

            do {
                FavouriteOrderDTO dto = new FavouriteOrderDTO();
                dto.setTableID(sQ.getInt(sQ.getColumnIndex("id")));
                dto.setFavouriteOrder(sQ.getString(sQ.getColumnIndex("favourite_order")));
                dto.setPages(sQ.getString(sQ.getColumnIndex("pages")));
                dtoList.add(dto);
            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return dtoList;
    }

    public List<PageDTO> getPagesUploadData() {
        List<PageDTO> dtoList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String selectQuery = "SELECT * FROM pages WHERE isBackup = 0";

        Cursor sQ = db.rawQuery(selectQuery, null);

        if (sQ.getCount() > 0) {
            sQ.moveToFirst();

            do {
                PageDTO dto = new PageDTO();
                dto.setTableID(sQ.getInt(sQ.getColumnIndex("id")));
                dto.setPagesName(sQ.getString(sQ.getColumnIndex("pages")));
                dto.setPagesID(sQ.getInt(sQ.getColumnIndex("pages_id")));
                dtoList.add(dto);
            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return dtoList;
    }

    public List<PagesProductsOrderDTO> getPagesProductsOrderUploadData() {
        List<PagesProductsOrderDTO> dtoList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String selectQuery = "SELECT * FROM pages_products_order WHERE isBackup = 0";

        Cursor sQ = db.rawQuery(selectQuery, null);

        if (sQ.getCount() > 0) {
            sQ.moveToFirst();

            do {
                PagesProductsOrderDTO dto = new PagesProductsOrderDTO();
                dto.setTableID(sQ.getInt(sQ.getColumnIndex("id")));
                dto.setProductCode(sQ.getString(sQ.getColumnIndex("product_code")));
                dto.setPosition(sQ.getInt(sQ.getColumnIndex("position")));
                dto.setPagesID(sQ.getInt(sQ.getColumnIndex("pages_id")));
                dtoList.add(dto);
            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return dtoList;
    }

    public boolean savePagesDownload(List<PageDTO> dtoList) {
        // One multi-row REPLACE is built, for example two pages give "VALUES
        // (3,'Main',7,1),(4,'Bar',8,1)". The explicit id makes a downloaded row overwrite the
        // local row with the same id. isBackup is forced to 1 so getPagesUploadData, which selects
        // isBackup = 0, never sends these rows back.
        StringBuilder s = new StringBuilder("REPLACE INTO pages(id,pages,pages_id,isBackup) VALUES ");
        String separator = "";

        for (PageDTO dto : dtoList) {
            // The separator is empty before the first tuple and a comma before every later one.
            s.append(separator);
            s.append("(");
            s.append(dto.getTableID());
            s.append(",");
            // sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so
            // O'Neil becomes 'O''Neil'.
            s.append(DatabaseUtils.sqlEscapeString(dto.getPagesName()));
            s.append(",");
            s.append(dto.getPagesID());
            s.append(",");
            s.append(1);
            s.append(")");
            separator = ",";
        }

        // The finished statement and an empty second argument go to backupTable, and its boolean
        // result is returned.
        return backupTable(s.toString(), "");
    }

    public boolean saveFavouriteProductsOrderDowsnloads(List<FavouriteOrderDTO> dtoArrayList) {
        // Same pattern as savePagesDownload. Both text columns are escaped, and isBackup 1 keeps
        // these rows out of getFavouriteOrderData.
        StringBuilder s = new StringBuilder("REPLACE INTO favourite_order(id,favourite_order,pages,isBackup) VALUES ");
        String separator = "";

        for (FavouriteOrderDTO dto : dtoArrayList) {
            s.append(separator);
            s.append("(");
            s.append(dto.getTableID());
            s.append(",");
            s.append(DatabaseUtils.sqlEscapeString(dto.getFavouriteOrder()));
            s.append(",");
            s.append(DatabaseUtils.sqlEscapeString(dto.getPages()));
            s.append(",");
            s.append(1);
            s.append(")");
            separator = ",";
        }

        return backupTable(s.toString(), "");
    }

    public boolean savePagesOrdersDownload(List<PagesProductsOrderDTO> dtoArrayList) {
        // Only product_code is text here. The id, position and pages_id values are ints and are
        // appended as bare numbers.
        StringBuilder s = new StringBuilder("REPLACE INTO pages_products_order(id,product_code,position,pages_id,isBackup) VALUES ");
        String separator = "";

        for (PagesProductsOrderDTO dto : dtoArrayList) {
            s.append(separator);
            s.append("(");
            s.append(dto.getTableID());
            s.append(",");
            s.append(DatabaseUtils.sqlEscapeString(dto.getProductCode()));
            s.append(",");
            s.append(dto.getPosition());
            s.append(",");
            s.append(dto.getPagesID());
            s.append(",");
            s.append(1);
            s.append(")");
            separator = ",";
        }

        return backupTable(s.toString(), "");
    }

    public boolean saveFavouriteProductsDownload(List<FavouriteProductsDTO> dtoArrayList) {
        StringBuilder s = new StringBuilder("REPLACE INTO FavoriteProducts(id,product_code,pages,isBackup) VALUES ");
        String separator = "";

        for (FavouriteProductsDTO dto : dtoArrayList) {
            s.append(separator);
            s.append("(");
            s.append(dto.getTableID());
            s.append(",");
            s.append(DatabaseUtils.sqlEscapeString(dto.getProductCode()));
            s.append(",");
            s.append(DatabaseUtils.sqlEscapeString(dto.getPages()));
            s.append(",");
            s.append(1);
            s.append(")");
            separator = ",";
        }

        return backupTable(s.toString(), "");
    }

    public List<String> getAllKOTCashierList(String orderChannel, String area) {
        Log.d("DataBase", "OrderChannel: " + orderChannel);
        List<String> cashierList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String selectQuery = "SELECT DISTINCT cashierName FROM " +
                "KotTemp" +
                " LEFT JOIN SelectedReservation" +
                " ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination" +
                " ON SelectedReservation.table_id = OrderDestination.code" +
                " WHERE hold_invoice_delete_flag = 0" +
                " AND is_complete_invoice = 0" +
                " AND order_channel = " + DatabaseUtils.sqlEscapeString(orderChannel) +
                (!area.isEmpty() ? " AND  OrderDestination.reservation_name = " + DatabaseUtils.sqlEscapeString(area) : "") +
                " ORDER BY UPPER(cashierName) ASC";

        Cursor sQ = db.rawQuery(selectQuery, null);

        if (sQ.getCount() > 0) {
            sQ.moveToFirst();
            do {
                cashierList.add(sQ.getString(sQ.getColumnIndex("cashierName")));
            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return cashierList;
    }

    public List<String> getAllServiceAreaList(String orderChannel) {
        List<String> cashierList = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The LEFT JOINs keep KOT rows that have no matching reservation or destination. For those
        // rows reservation_name is NULL, so the list can hold a null entry.
        String selectQuery = "SELECT DISTINCT " +
                "OrderDestination.reservation_name" +
                " FROM KotTemp" +
                " LEFT JOIN SelectedReservation" +
                " ON KotTemp.MainInvoiceNumber = SelectedReservation.inv_no" +
                " LEFT JOIN OrderDestination" +
                " ON SelectedReservation.table_id = OrderDestination.code" +
                " WHERE hold_invoice_delete_flag = 0" +
                " AND is_complete_invoice = 0" +
                " AND order_channel = " + DatabaseUtils.sqlEscapeString(orderChannel) +
                " ORDER BY UPPER(OrderDestination.reservation_name) ASC";

        Cursor sQ = db.rawQuery(selectQuery, null);

        if (sQ.getCount() > 0) {
            sQ.moveToFirst();
            do {
                // The result column is named reservation_name without its table prefix, so that
                // name is used for the lookup.
                cashierList.add(sQ.getString(sQ.getColumnIndex("reservation_name")));
            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance().closeDatabase();

        return cashierList;
    }

    public boolean saveModifierGroupsOrderData(String orderString) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv = new ContentValues();
        // The id is fixed at 1, so the table keeps a single row and each save replaces the
        // previous order string.
        cv.put("id", 1);
        cv.put("order_string", orderString);
        long c = db.replace("modifier_groups_order_data", null, cv);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        // replace() returns the row id, or -1 on error. With id fixed at 1, success gives 1.
        return c > 0;
    }

    public boolean saveModifiersOrderData(List<ModifiersOrderData> modifiersOrderDataList) {
        // One tuple is added per modifier group. The group id is written as an escaped string
        // literal, not as a number.
        StringBuilder s = new StringBuilder("REPLACE INTO modifiers_order_data(modifier_group_id,order_string) VALUES ");
        String separator = "";

        for (ModifiersOrderData orderData : modifiersOrderDataList) {
            s.append(separator);
            s.append("(");
            s.append(DatabaseUtils.sqlEscapeString(orderData.getModifierGroupId()));
            s.append(",");
            s.append(DatabaseUtils.sqlEscapeString(orderData.getModifierOrderJson()));
            s.append(")");
            separator = ",";
        }

        return backupTable(s.toString(), "");
    }

    // Check external scanner and scale is already inserted or not
    public boolean isExistingScannerScale(String token) {
        String query = "SELECT * FROM ExternalScannerScale WHERE name = " +
                DatabaseUtils.sqlEscapeString(token);
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        return c.getCount() > 0;
    }

    // Check external scanner is avaible or not
    public boolean hasExternalScanner(String token) {
        // True only when a row for this name has both scanner_available and scanner_enable_status
        // set to 1.
        String query = "SELECT * FROM ExternalScannerScale WHERE name = " +
                DatabaseUtils.sqlEscapeString(token) + " AND scanner_available = 1 AND scanner_enable_status = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        return c.getCount() > 0;
    }

    // check external scale is available or not
    public boolean hasExternalScale(String token) {
        // True only when a row for this name has both scale_available and scale_enable_status set
        // to 1.
        String query = "SELECT * FROM ExternalScannerScale WHERE name = " +
                DatabaseUtils.sqlEscapeString(token) + " AND scale_available = 1 AND scale_enable_status = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor c = db.rawQuery(query, null);
        return c.getCount() > 0;
    }

    public void disableExternalScannerScale(String token) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("scanner_enable_status", 0);
        cv.put("scale_enable_status", 0);
        // Both enable flags are cleared on every row with this name. The availability flags stay
        // as they are.
        db.update("ExternalScannerScale", cv, "name = " + DatabaseUtils.sqlEscapeString(token), null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /* Save external scanner/scale */
    public long addExternalScannerScale(WeightScaleDevice weightScaleDeviceDetails) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", weightScaleDeviceDetails.name);
        cv.put("scanner_available", weightScaleDeviceDetails.scannerAvailable);
        cv.put("scale_available", weightScaleDeviceDetails.scaleAvailable);
        cv.put("ip_address", weightScaleDeviceDetails.scaleIpAddress);
        cv.put("port", weightScaleDeviceDetails.scalePort);
        cv.put("scanner_enable_status", weightScaleDeviceDetails.scannerEnableStatus);
        cv.put("scale_enable_status", weightScaleDeviceDetails.scaleEnableStatus);

        long c;
        // An id above 0 means an existing row, which is updated, and the return value is the
        // number of rows changed. Otherwise a new row is inserted, and the return value is its row
        // id, or -1 on error. Callers get one of these two meanings depending on the id.
        if (weightScaleDeviceDetails.id > 0) {
            // The id is an int, so it is concatenated unquoted, for example "id=5".
            c = db.update("ExternalScannerScale", cv, "id" + "=" + weightScaleDeviceDetails.id, null);
        } else {
            c = db.insert("ExternalScannerScale", null, cv);
        }
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return c;
    }

    // Get external scanner/scale
    public List<WeightScaleDevice> getExternalScannerScales() {
        List<WeightScaleDevice> externalScannerScaleList = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String selectQuery = "SELECT * FROM ExternalScannerScale";
        Cursor sQ = db.rawQuery(selectQuery, null);

        if (sQ.getCount() > 0) {
            sQ.moveToFirst();
            do {
                WeightScaleDevice externalScannerScale = new WeightScaleDevice();
                externalScannerScale.id = sQ.getInt(sQ.getColumnIndex("id"));
                externalScannerScale.name = sQ.getString(sQ.getColumnIndex("name"));
                externalScannerScale.scannerAvailable = sQ.getInt(sQ.getColumnIndex("scanner_available"));
                externalScannerScale.scaleAvailable = sQ.getInt(sQ.getColumnIndex("scale_available"));
                externalScannerScale.scaleIpAddress = sQ.getString(sQ.getColumnIndex("ip_address"));
                // The port is stored and read as text, not as an integer.
                externalScannerScale.scalePort = sQ.getString(sQ.getColumnIndex("port"));
                externalScannerScale.scannerEnableStatus = sQ.getInt(sQ.getColumnIndex("scanner_enable_status"));
                externalScannerScale.scaleEnableStatus = sQ.getInt(sQ.getColumnIndex("scale_enable_status"));
                externalScannerScaleList.add(externalScannerScale);

            } while (sQ.moveToNext());
        }

        sQ.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();

        return externalScannerScaleList;
    }

    // Get ip address
    public String getIpAddress(String token) {
        String query = "SELECT ip_address,port FROM ExternalScannerScale WHERE name = " +
                DatabaseUtils.sqlEscapeString(token) + " AND scale_available = 1 AND scale_enable_status = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // On an empty cursor moveToFirst() just returns false, and the count check below then
        // yields "". If several rows match, only the first is used. For example, ip_address "host"
        // and port "9100" give "host:9100".
        cursor.moveToFirst();
        return cursor.getCount() > 0 ? String.format("%s:%s", cursor.getString(cursor.getColumnIndex("ip_address")),
                cursor.getString(cursor.getColumnIndex("port"))) : "";
    }

    public boolean hasExternalScannerEnableMeasurement() {
        // This looks at the measurement table as a whole and is not tied to any device. Any single
        // row with weight_scale_enable = 1 is enough.
        String query = "SELECT * FROM measurement WHERE weight_scale_enable = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        return db.rawQuery(query, null).getCount() > 0;
    }

    /* Delete external scanner/scale */
    public void deleteExternalScannerScale(int id) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        // The id is written quoted, so id 5 becomes "id ='5'".
        String where = "id" + " ='" + id + "'";
        db.delete("ExternalScannerScale", where, null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }
}

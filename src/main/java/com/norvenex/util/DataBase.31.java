package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.EmployeeType;
import com.norvenex.adapter.GetStockData;
import com.norvenex.adapter.OrderType;
import com.norvenex.adapter.ProductIcon;
import com.norvenex.adapter.RecipeStock;
import java.util.ArrayList;
import java.util.List;

/**
 * Every public method opens the database through DatabaseManager and closes it before returning.
 * The exceptions are those that take a SQLiteDatabase argument, which leave the caller's handle
 * open.
 */
public class DataBase extends SQLiteOpenHelper {
    String IS_VARIANT;


    // Stock
    public boolean insertRecipeStock(String itemId, double qty, double cost, String time, int isBackUp) {
        // The database comes from the shared DatabaseManager. Each open here is matched by the
        // closeDatabase call before returning.
        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("item_id", itemId);
        values.put("cost", cost);
        values.put("date_time", time);
        double stock = 0.00, stock_inhand = 0.00, openingStock;

        String query = "SELECT * FROM recipe_stock WHERE item_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(itemId));

        Cursor cursor = st.rawQuery(query, null);
        boolean isUpdated = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            stock_inhand = cursor.getDouble(cursor.getColumnIndex("inhand_stock"));
            stock = cursor.getDouble(cursor.getColumnIndex("stock"));

            // Adds qty to both the total and the in-hand stock, so repeated calls accumulate. For
            // example, 10 in hand plus qty 5 gives 15. cost and date_time are overwritten with the
            // latest values rather than combined.
            stock_inhand += qty;
            stock += qty;
            // return_stock is read back and written unchanged, so this update keeps it as it was.
            openingStock = cursor.getDouble(cursor.getColumnIndex("return_stock"));
            values.put("stock", stock);
            values.put("inhand_stock", stock_inhand);
            values.put("return_stock", openingStock);
            values.put("isBackup", isBackUp);

            int result = st.update("recipe_stock", values, "item_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(itemId)), null);

            if (result > 0) {
                isUpdated = true;
            } else {
                isUpdated = false;
            }

        } else {
            // For a new item, stock and in-hand both start at qty and return_stock is not set
            // here.
            values.put("isBackup", isBackUp);
            values.put("inhand_stock", qty);
            values.put("stock", qty);

            // replace returns -1 on failure, so only a real row id counts as success.
            long result = st.replace("recipe_stock", null, values);
            if (result > 0) {
                isUpdated = true;
            } else {
                isUpdated = false;
            }
        }
        DatabaseManager.getInstance(this).closeDatabase();
        return isUpdated;

    }

    public ArrayList<RecipeStock> getRcipeStockForUpload() {
        ArrayList<RecipeStock> list = new ArrayList<RecipeStock>();
        RecipeStock stock;
        // Rows with isBackup=0 are the ones not yet uploaded. updateIngredientsStock and
        // insertRecipeStock with isBackUp 0 put rows into this set.
        String query = "SELECT * FROM recipe_stock WHERE isBackup=0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                stock = new RecipeStock();
                stock.setId(cursor.getInt(cursor.getColumnIndex("id")));
                stock.setItemId(cursor.getString(cursor.getColumnIndex("item_id")));
                stock.setCost(cursor.getDouble(cursor.getColumnIndex("cost")));
                stock.setStock(cursor.getDouble(cursor.getColumnIndex("stock")));
                stock.setTime(cursor.getString(cursor.getColumnIndex("date_time")));
                stock.setStockInhand(cursor.getDouble(cursor.getColumnIndex("inhand_stock")));
                stock.setReturnQty(cursor.getDouble(cursor.getColumnIndex("return_stock")));
                list.add(stock);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();

            DatabaseManager.getInstance(this).closeDatabase();
        }
        return list;
    }

    public ArrayList<RecipeStock> getRcipeStock(String ingredientId) {
        RecipeStock rs;
        ArrayList<RecipeStock> stockArrayList = new ArrayList<RecipeStock>();

        // The join keeps only stock rows whose item also exists in recipe_item. Several
        // recipe_item rows with the same item_id repeat each stock row.
        String query = "SELECT S.* FROM recipe_stock  AS S INNER JOIN recipe_item AS R ON (R.item_id = S.item_id AND R.item_id =" + DatabaseUtils.sqlEscapeString(ingredientId) + " )  ORDER BY id ASC";

        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                rs = new RecipeStock();
                rs.setId(cursor.getInt(cursor.getColumnIndex("id")));
                rs.setItemId(cursor.getString(cursor.getColumnIndex("item_id")));
                rs.setCost(cursor.getDouble(cursor.getColumnIndex("cost")));
                rs.setStock(cursor.getDouble(cursor.getColumnIndex("stock")));
                rs.setTime(cursor.getString(cursor.getColumnIndex("date_time")));
                rs.setStockInhand(cursor.getDouble(cursor.getColumnIndex("inhand_stock")));
                rs.setReturnQty(cursor.getDouble(cursor.getColumnIndex("return_stock")));

                stockArrayList.add(rs);
            } while (cursor.moveToNext());
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return stockArrayList;
    }

    public void updateIngredientsStock(int id, Double addedStock) {
        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        // Sets inhand_stock to the given value rather than adding to it. Clearing isBackup puts
        // the row back into getRcipeStockForUpload.
        cv.put("inhand_stock", addedStock);
        cv.put("isBackup", 0);
        st.update("recipe_stock", cv, "id ='" + id + "'", null);
        DatabaseManager.getInstance(this).closeDatabase();

    }

    public void updateEmployeUploadFlag(String flagColumn, int flag, String employe_id) {
        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        // flagColumn is used as the column name, so it must name an existing column of employe.
        cv.put(flagColumn, flag);
        st.update("employe", cv, "emp_id =" + DatabaseUtils.sqlEscapeString(String.valueOf(employe_id)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public void updateEmpTypeUploadFlag(String flagColumn, int flag, String id) {
        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put(flagColumn, flag);
        st.update("employe_type", cv, "id =" + DatabaseUtils.sqlEscapeString(String.valueOf(id)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }


    public ArrayList<Employe> getNotBukupEmployeList() {
        Employe emp;
        ArrayList<Employe> empList = new ArrayList<Employe>();
        // Filters on is_backup, while getEmployeListForUpload filters on flag_upload. The two
        // flags are tracked separately.
        String query = "SELECT * FROM employe WHERE is_backup=0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                emp = new Employe();
                emp.setId(cursor.getString(cursor.getColumnIndex("emp_id")));
                emp.setName(cursor.getString(cursor.getColumnIndex("name")));
                emp.setContactNo(cursor.getString(cursor.getColumnIndex("contact")));
                emp.setType(cursor.getString(cursor.getColumnIndex("type")));
                emp.setDateTime(cursor.getString(cursor.getColumnIndex("customizeTime")));
                empList.add(emp);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return empList;
    }

    public ArrayList<EmployeeType> getNotBukupEmpTypList() {
        EmployeeType empType;
        ArrayList<EmployeeType> empTypeList = new ArrayList<>();
        String query = "SELECT * FROM employe_type WHERE is_backup=0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                empType = new EmployeeType();
                empType.setId(cursor.getString(cursor.getColumnIndex("id")));
                empType.setName(cursor.getString(cursor.getColumnIndex("name")));
                empType.setTime(cursor.getString(cursor.getColumnIndex("customizeTime")));
                empTypeList.add(empType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return empTypeList;
    }

    public ArrayList<Employe> getEmployeListForUpload() {
        Employe emp;
        ArrayList<Employe> empList = new ArrayList<Employe>();
        String query = "SELECT * FROM employe WHERE flag_upload=0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                emp = new Employe();
                emp.setId(cursor.getString(cursor.getColumnIndex("emp_id")));
                emp.setName(cursor.getString(cursor.getColumnIndex("name")));
                emp.setContactNo(cursor.getString(cursor.getColumnIndex("contact")));
                emp.setType(cursor.getString(cursor.getColumnIndex("type")));
                emp.setDateTime(cursor.getString(cursor.getColumnIndex("customizeTime")));
                empList.add(emp);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return empList;
    }


    public ArrayList<EmployeeType> getEmpTypeListForUpload() {
        EmployeeType empType;
        ArrayList<EmployeeType> empTypeList = new ArrayList<>();
        String query = "SELECT * FROM employe_type WHERE flag_upload=0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                empType = new EmployeeType();
                empType.setId(cursor.getString(cursor.getColumnIndex("id")));
                empType.setName(cursor.getString(cursor.getColumnIndex("name")));
                empType.setTime(cursor.getString(cursor.getColumnIndex("customizeTime")));
                empTypeList.add(empType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return empTypeList;
    }


    // Order Type Section
    public boolean addOrderType(String orderType, String time, String createUser, int enable, int isDefault, int isBackUp) {
        SQLiteDatabase sqlDB = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("order_type_name", orderType);
        values.put("date_time", time);
        values.put("create_user", createUser);
        values.put("enable", enable);
        values.put("is_default", isDefault);
        values.put("isBackup", isBackUp);
        boolean isAdded = false;
        long result = sqlDB.replace("OrderType", null, values);
        if (result > 0) isAdded = true;
        DatabaseManager.getInstance(this).closeDatabase();
        return isAdded;
    }


    public String getDefaultOrderType() {
        // Stays empty when no enabled order type is marked default. If several are, the first row
        // wins.
        String orderType_default = "";

        String query = "SELECT * FROM OrderType WHERE is_default = 1 AND enable = 1";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            orderType_default = cursor.getString(cursor.getColumnIndex("order_type_name"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return orderType_default;
    }

    public boolean addOrderCharges(String orderTypeId, String chargesId, String time, String createUser) {
        boolean isAdded =false;
        // Proceeds when either id is non-empty, so a row can be stored with one of the two ids
        // empty or null.
        if ((orderTypeId != null && !orderTypeId.equals(""))|| (chargesId != null && !chargesId.equals(""))) {

            SQLiteDatabase sqlDB = DatabaseManager.getInstance(this).openDatabase();
            ContentValues values = new ContentValues();
            values.put("order_type_id", orderTypeId);
            values.put("charges_id", chargesId);
            values.put("date_time", time);
            values.put("create_user", createUser);
            long result = sqlDB.replace("OrderTypeCharges", null, values);
            if (result > 0) isAdded = true;
            DatabaseManager.getInstance(this).closeDatabase();
        }
        return isAdded;
    }

    public String getOrderTypeId(String orderType) {
        // Both sides are uppercased, so the name match ignores case. A null orderType throws here.
        orderType = DatabaseUtils.sqlEscapeString(orderType.toUpperCase());
        // Stays empty when no order type matches. If several match, the first row's id is used.
        String orderType_id = "";

        String query = "SELECT * FROM OrderType WHERE UPPER(order_type_name) =" + orderType;
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            orderType_id = cursor.getString(cursor.getColumnIndex("id"));
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return orderType_id;
    }


    public void deleteOrderType(String orderType) {

        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();


        st.delete("OrderType", "order_type_name=" + DatabaseUtils.sqlEscapeString(orderType), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public int deleteOrdercharge(String orderTypeId, String chargeId) {
        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();
        int deleted = st.delete("OrderTypeCharges", "order_type_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(orderTypeId))
                + " AND charges_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(chargeId)), null);
        DatabaseManager.getInstance(this).closeDatabase();
        // Number of rows removed; 0 means no link matched.
        return deleted;
    }

    /**
     * Deletes every row in OrderTypeCharges, not just one order type's charges.
     */
    public void deleteOrderCharge() {
        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();
        st.delete("OrderTypeCharges", null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ArrayList<OrderType> getOrderTypeForUpload() {

        ArrayList<OrderType> orderTypeArrayList = new ArrayList<>();

        String query = "SELECT * FROM OrderType WHERE isBackup = 0";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String orderTypeID = cursor.getString(cursor.getColumnIndex("id"));
                String orderTypeName = cursor.getString(cursor.getColumnIndex("order_type_name"));
                int enable = cursor.getInt(cursor.getColumnIndex("enable"));
                String orderTypeTime = cursor.getString(cursor.getColumnIndex("date_time"));
                String createUser = cursor.getString(cursor.getColumnIndex("create_user"));
                int isDefault = cursor.getInt(cursor.getColumnIndex("is_default"));
                OrderType ot = new OrderType(orderTypeID, orderTypeName, enable, orderTypeTime, createUser, isDefault);
                orderTypeArrayList.add(ot);
            } while (cursor.moveToNext());

        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return orderTypeArrayList;
    }

    /*---------------------Get Products For Cart ---------------------*/

    private GetStockData getProductSimpleForCart(String sql1) {

        // Stays null when the query matches nothing, so callers get null rather than an empty
        // object. Only the first row is read if several match.
        GetStockData pro = null;
        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();
        Cursor cursor = st.rawQuery(sql1, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String id = cursor.getString(cursor.getColumnIndex("getID"));
            String cat = cursor.getString(cursor.getColumnIndex("CATEGORY"));
            String code = cursor.getString(cursor.getColumnIndex("CODE"));
            String variantCode = cursor.getString(cursor.getColumnIndex("variant_product_code"));
            // quantities are stored multiplied by 1000
            Double gin = Double.parseDouble(cursor.getString(cursor.getColumnIndex("INQTY"))) / 1000;
            Double gsq = Double.parseDouble(cursor.getString(cursor.getColumnIndex("SOLDQTY"))) / 1000;
            String gcp = cursor.getString(cursor.getColumnIndex("COST"));
            String giprice = cursor.getString(cursor.getColumnIndex("PRICE"));
            String gpath = cursor.getString(cursor.getColumnIndex("ImagePath"));
            String dtime = cursor.getString(cursor.getColumnIndex("DTIME"));
            String name = cursor.getString(cursor.getColumnIndex("NAME"));
            String supplier = cursor.getString(cursor.getColumnIndex("SUPPLIER"));
            Log.i("tax", cursor.getString(cursor.getColumnIndex("TaxValue")));
            Double taxValue = Double.parseDouble(cursor.getString(cursor.getColumnIndex("TaxValue")));
            String supId = cursor.getString(cursor.getColumnIndex("SupplierID"));
            String bc = cursor.getString(cursor.getColumnIndex("Barcode"));
            String k = cursor.getString(cursor.getColumnIndex("IS_KOT_ITEM"));

            String measurement = cursor.getString(cursor.getColumnIndex("measurement"));
            int stock = cursor.getInt(cursor.getColumnIndex("stock_control"));
            int isComposite = cursor.getInt(cursor.getColumnIndex("is_composite"));
            int qty_change = cursor.getInt(cursor.getColumnIndex("qty_change"));
            int price_change = cursor.getInt(cursor.getColumnIndex("price_change"));
            int is_variant = cursor.getInt(cursor.getColumnIndex("is_variant"));

            // The discount-like eleventh argument is always passed as 0.0 here; the measurement,
            // composite, change and variant values are set on the object afterwards.
            pro = new GetStockData(id, cat, code, gin, gsq, gcp, giprice, dtime, name, supplier, Double.valueOf(0.0), taxValue, supId, gpath, bc, k, stock);

            pro.ST_Measurement = measurement;
            pro.setIsComposite(isComposite);
            pro.setQty_change(qty_change);
            pro.setPrice_change(price_change);
            pro.isVariant = is_variant;
            pro.variantProductCode = variantCode;

        }

        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return pro;
    }


    public void updateAutoHelp(int flag) {
        SQLiteDatabase exTabAutoHelp = DatabaseManager.getInstance(this).openDatabase();
        ContentValues initialValues = new ContentValues();
        initialValues.put("flag", flag);
        // With no WHERE clause, every row in HelpAuto gets this flag.
        exTabAutoHelp.update("HelpAuto", initialValues, null, null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public Boolean getAccessState(String id, String tableName, String code) {
        boolean state;
        // tableName and code are placed into the SQL as they stand and must be an existing table
        // and column. Only id is escaped.
        String search = "SELECT Status AS STATE FROM " + tableName + " WHERE " + code + " =" + DatabaseUtils.sqlEscapeString(String.valueOf(id));
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(search, null);

        // Assumes the row exists. With no match, moveToFirst fails and reading STATE throws.
        cursor.moveToFirst();
        int temPState = cursor.getInt(cursor.getColumnIndex("STATE"));
        // A Status of 0 maps to true; any other value maps to false.
        if (temPState == 0) {
            state = true;
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } else {

            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
            state = false;
        }
        return state;

    }


    /**
     * Renumbers product_oder from 1 upward in product_name order. It works on the caller's
     * database handle and leaves it open.
     */
    public void orderProductTable(SQLiteDatabase st) {
        int inc = 1;
        String search = "SELECT product_code FROM Product ORDER BY product_name";
        Cursor cursor = st.rawQuery(search, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String code = cursor.getString(cursor.getColumnIndex("product_code"));
                ContentValues upValue = new ContentValues();
                upValue.put("product_oder", inc);
                // Every row sharing a product_code receives the current number, so duplicate codes
                // end up with the number of the last one visited.
                st.update("Product", upValue, "product_code=" + DatabaseUtils.sqlEscapeString(code), null);

                inc++;
            } while (cursor.moveToNext());

        }
        cursor.close();
    }


    public List<ProductIcon> getIconList(int status) {
        List<ProductIcon> list = new ArrayList<>();
        String query = "SELECT * FROM icons WHERE status=" + status + " ORDER BY id desc";
        try {
            ProductIcon productIcon;
            Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    productIcon = new ProductIcon();
                    productIcon.path = cursor.getString(cursor.getColumnIndex("path"));
                    productIcon.url = cursor.getString(cursor.getColumnIndex("url"));
                    productIcon.iconId = cursor.getString(cursor.getColumnIndex("icon_id"));
                    productIcon.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
                    list.add(productIcon);
                } while (cursor.moveToNext());
            }
            cursor.close();
            DatabaseManager.getInstance(this).closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }


    public ArrayList<ProductIcon> getProductImage(String productCode) {
        String addConditionForValue = "";
        if (productCode != null && !productCode.isEmpty()) {
            addConditionForValue = " AND product_code = " + DatabaseUtils.sqlEscapeString(productCode);
        }
        ArrayList<ProductIcon> mProductImageList = new ArrayList<ProductIcon>();
        // Only icons with isBackup = 2 are returned. GROUP BY gives one row per product. A null or
        // empty productCode drops the product filter and lists all products.
        String query = "SELECT  * FROM icons WHERE isBackup = 2 " + addConditionForValue + " GROUP BY product_code";
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ProductIcon productIcon = new ProductIcon();
                productIcon.iconId = cursor.getString(cursor.getColumnIndex("icon_id"));
                productIcon.productCode = cursor.getString(cursor.getColumnIndex("product_code"));
                productIcon.path = cursor.getString(cursor.getColumnIndex("path"));
                mProductImageList.add(productIcon);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return mProductImageList;
    }


    public void updateCustomerIcon(String oldId, String newId, String url) {
        SQLiteDatabase st = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("isBackup", 1);
        values.put("icon_id", newId);
        values.put("url", url);
        // The icon gets its new id and is marked backed up. Customer rows that pointed at the old
        // id are then moved to the new one on the same connection.
        st.update("icons", values, "icon_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(oldId)), null);

        ContentValues cv = new ContentValues();
        cv.put("img", newId);
        st.update("Customer", cv, "img =" + DatabaseUtils.sqlEscapeString(String.valueOf(oldId)), null);
        DatabaseManager.getInstance(this).closeDatabase();
    }

    public ProductIcon getIcon(String code) {
        // Returns an empty ProductIcon, never null, when no enabled icon (status=1) has this id.
        ProductIcon productIcon = new ProductIcon();
        String query = "SELECT * FROM icons WHERE status=1 AND icon_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(code));
        Cursor cursor = DatabaseManager.getInstance(this).openDatabase().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            productIcon.path = cursor.getString(cursor.getColumnIndex("path"));
            productIcon.url = cursor.getString(cursor.getColumnIndex("url"));
            productIcon.iconId = cursor.getString(cursor.getColumnIndex("icon_id"));

        }
        cursor.close();
        DatabaseManager.getInstance(this).closeDatabase();
        return productIcon;
    }

    public boolean AddIcon(ProductIcon productIcon) {
        boolean isAdded = false;
        long result;
        SQLiteDatabase sqlDB = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("product_code", productIcon.productCode);
        values.put("icon_id", productIcon.iconId);
        values.put("path", productIcon.path);
        values.put("url", productIcon.url);
        values.put("status", productIcon.status);
        values.put(IS_VARIANT, productIcon.isVariant);
        values.put("isBackup", productIcon.isBackup);
        if (productIcon.productCode != null) {
            // Removes every earlier icon row for this product first, so the replace below leaves
            // one icon per product. With a null productCode nothing is deleted.
            sqlDB.delete("icons", "product_code = " + DatabaseUtils.sqlEscapeString(productIcon.productCode), null);
        }
        result = sqlDB.replace("icons", null, values);
        if (result > 0) isAdded = true;
        DatabaseManager.getInstance(this).closeDatabase();
        return isAdded;
    }

    /**
     * Uses the caller's open database and does not close it, so it can run inside the caller's
     * batch or transaction. CONFLICT_IGNORE keeps any existing conflicting row untouched.
     */
    public void AddIcon(ProductIcon productIcon, SQLiteDatabase sqlDB) {
        ContentValues values = new ContentValues();
        values.put("icon_id", productIcon.iconId);
        values.put("path", productIcon.path);
        values.put("url", productIcon.url);
        values.put("status", productIcon.status);

        sqlDB.insertWithOnConflict("icons", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }


    public void updateIconLocalPath(ProductIcon productIcon) {
        SQLiteDatabase sqlDB = DatabaseManager.getInstance(this).openDatabase();
        ContentValues values = new ContentValues();
        values.put("path", productIcon.path);
        values.put("status", productIcon.status);
        // Rows are matched by product_code, so every icon row of that product gets the new path
        // and status.
        sqlDB.update("icons", values, "product_code=" + DatabaseUtils.sqlEscapeString(productIcon.productCode), null);
        DatabaseManager.getInstance(this).closeDatabase();

    }
}

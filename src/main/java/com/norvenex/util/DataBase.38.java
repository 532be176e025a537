package com.norvenex.util;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.norvenex.adapter.PackedItemAdapter;
import com.norvenex.adapter.PaymentGateway1;
import com.norvenex.adapter.SubCategory;
import com.norvenex.models.DraneTiaLog;
import java.util.ArrayList;

/**
 * Each method opens the shared database through DatabaseManager and closes it before returning.
 * Every value placed in SQL text is quoted with sqlEscapeString first.
 */
public class DataBase extends SQLiteOpenHelper{



    /**
     * Only active subcategories (status 1) are returned, sorted case-insensitively by name. An
     * empty list is returned when there are none.
     */
    public ArrayList<SubCategory> getAllSubCategoryListByCategory(String category) {
        ArrayList<SubCategory> catList = new ArrayList<>();
        String selectQuery = "SELECT * FROM sub_Category WHERE category_name=" + DatabaseUtils.sqlEscapeString(category) + " AND status=1 " + " ORDER BY LOWER(sub_category_name)" + "  ASC";
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String idSub = cursor.getString(cursor.getColumnIndex("id"));
                String catListSub = cursor.getString(cursor.getColumnIndex("sub_category_name"));
                String category1 = cursor.getString(cursor.getColumnIndex("category_name"));
                catList.add(new SubCategory(idSub, catListSub, category1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return catList;
    }


    /**
     * Nothing happens to products unless at least one active product is in the category. With
     * isDeleteProducts, products that appear in invoices get status 0 in Product and Stock. The
     * rest whose status is not 2 are then removed. Without it, products move to the default
     * category with their subcategory cleared. The Category and sub_category rows for the name are
     * removed in both cases.
     */
    public void deleteCategory(String cat_name, boolean isDeleteProducts) {
        String query = null, query1;
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        query = "SELECT category FROM Product  where category=" + DatabaseUtils.sqlEscapeString(cat_name) + " AND status=1 ;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            if (isDeleteProducts) {
                String sqlInvoice = "SELECT P.product_code FROM Invoice i " + " INNER JOIN Product p on(i.itemcode=product_code AND P.category=" + DatabaseUtils.sqlEscapeString(cat_name) + " )";
                Cursor cursorIC = db.rawQuery(sqlInvoice, null);
                if (cursorIC.getCount() > 0) {
                    cursorIC.moveToFirst();
                    do {
                        String pCode = cursorIC.getString(cursorIC.getColumnIndex("product_code"));
                        db.execSQL("UPDATE Product SET status=0" + " WHERE product_code =" + DatabaseUtils.sqlEscapeString(pCode));
                        db.execSQL("UPDATE Stock SET status=0" + " WHERE stockItemCode =" + DatabaseUtils.sqlEscapeString(pCode));
                    } while (cursorIC.moveToNext());
                }
                cursorIC.close();
                db.delete("Product", "category=" + DatabaseUtils.sqlEscapeString(cat_name) + " AND status!=2", null);
                db.execSQL("UPDATE Packed_item SET status=0" + " WHERE item_id =(Select product_code from product where category=" + DatabaseUtils.sqlEscapeString(cat_name) + ")");
            } else {
                query1 = "SELECT category FROM Product  where category=" + DatabaseUtils.sqlEscapeString(Constant.DEFAULT_CATEGORY);
                Cursor cursor1 = db.rawQuery(query1, null);
                int c = cursor1.getCount();
                cursor1.close();
                // The check counts products already in the default category, not Category rows. So
                // the default Category row is written whenever no product carries it yet.
                if (c == 0) {
                    ContentValues cv2 = new ContentValues();
                    cv2.put("category_name", Constant.DEFAULT_CATEGORY);
                    cv2.put("isBackup", 0);
                    // Uses replace rather than insert, so a row that conflicts on a key is
                    // replaced instead of making the write fail.
                    db.replace("Category", null, cv2);
                }
                ContentValues cv2 = new ContentValues();
                cv2.put("category", Constant.DEFAULT_CATEGORY);
                cv2.put("sub_category_name", "");
                db.update("Product", cv2, "category=" + DatabaseUtils.sqlEscapeString(cat_name), null);
            }
        }

        db.delete("Category", "category_name =" + DatabaseUtils.sqlEscapeString(cat_name), null);
        db.delete("sub_category", "category_name=" + DatabaseUtils.sqlEscapeString(cat_name), null);
        cursor.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /**
     * If a category already has the new name, that row is dropped first and the merge is logged.
     * Renaming the old row then leaves one row under the new name. Products, the Category row with
     * its classification code, and sub_Category rows all move to the new name.
     */
    public void updateCatergory(String oldCat, String cat_name, String chartOfAccCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor cursorCat = db.query("Category", new String[]{"category_name"}, "category_name = ?", new String[]{cat_name}, null, null, null);
        boolean categoryExists = cursorCat.moveToFirst();
        cursorCat.close();
        if (categoryExists) {
            db.delete("Category", "category_name=" + DatabaseUtils.sqlEscapeString(cat_name), null);
            DraneTiaLog log = new DraneTiaLog();
            log.setDateTime(Utility.getDateTimeWithMilliseconds());
            log.setKey1(oldCat);
            log.setKey2(cat_name);
            log.setType("CATEGORY_UPDATE");
            log.setLog("Old category = " + oldCat + " - New category = " + cat_name);
            insertLog(db, log);
        }

        ContentValues cv = new ContentValues();
        cv.put("category", cat_name);
        db.update("Product", cv, "category=" + DatabaseUtils.sqlEscapeString(oldCat), null);

        ContentValues cv1 = new ContentValues();
        cv1.put("category_name", cat_name);
        cv1.put("item_classification_code", chartOfAccCode);
        db.update("Category", cv1, "category_name=" + DatabaseUtils.sqlEscapeString(oldCat), null);
        ContentValues cv2 = new ContentValues();
        cv2.put("category_name", cat_name);
        // A failure here, such as a constraint violation, is logged instead of thrown. Earlier
        // writes stay in place and the database is still closed.
        try {
            db.update("sub_Category", cv2, "category_name=" + DatabaseUtils.sqlEscapeString(oldCat), null);
        }catch (Exception e){
            DraneTiaLog log = new DraneTiaLog();
            log.setDateTime(Utility.getDateTimeWithMilliseconds());
            log.setKey1(oldCat);
            log.setKey2(cat_name);
            log.setType("CATEGORY_UPDATE");
            log.setLog("Old category = " + oldCat + " - New category = " + cat_name + " - "+ e);
            insertLog(db, log);
        }
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /**
     * productDeleteType 1 checks whether the product appears in any sales or temporary table. If
     * it does, the row is kept with status 2; if not, the row is removed. Type 2 always keeps the
     * row with status 2. Any other value always removes the Product and Stock rows. In every
     * branch, Packed_item rows that use the product as an item get status 0.
     */
    public void deleteProduct(String pcode, int productDeleteType, int productDeleteFrom) {
        // The code is quoted once here and concatenated as is below, so it must not be escaped
        // again.
        pcode = DatabaseUtils.sqlEscapeString(pcode);
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Integer intObj = 2;
        Integer intObj1 = 0;
        if (productDeleteType == 1) {
            Cursor cursorDelete = db.rawQuery("SELECT itemcode FROM Invoice where itemcode=" + pcode
                    + " UNION SELECT id FROM KotTemp where itemcode=" + pcode
                    + " UNION SELECT id FROM PreBillTemp where itemcode=" + pcode
                    + " UNION SELECT id FROM HoldInvoice where itemcode=" + pcode
                    + " UNION SELECT id FROM AdvanceInvoice where CustomerID=" + pcode
                    + " UNION SELECT id FROM InvoiceTemp where itemcode=" + pcode + " ;", null);
            if (cursorDelete.getCount() > 0) {
                ContentValues cv = new ContentValues();
                cv.put("status", intObj);
                // isBackup is reset to 0 only when the delete comes from the POS.
                if (productDeleteFrom == Constant.productDeleteFromPOS) {
                    cv.put("isBackup", intObj1);
                }
                db.update("Product", cv, "product_code =" + pcode, null);

                ContentValues cv1 = new ContentValues();
                cv1.put("status", intObj1);
                db.update("stock", cv1, "stockItemCode =" + pcode, null);

                db.execSQL("UPDATE Packed_item SET status=0" + " WHERE item_id =" + pcode);
            } else {
                db.delete("Product", "product_code =" + pcode, null);
                db.delete("Stock", "stockItemCode =" + pcode, null);
                db.execSQL("UPDATE Packed_item SET status=0" + " WHERE item_id =" + pcode);
            }
            cursorDelete.close();
        } else if (productDeleteType == 2) {
            ContentValues cv = new ContentValues();
            cv.put("status", intObj);
            if (productDeleteFrom == Constant.productDeleteFromPOS) {
                cv.put("isBackup", intObj1);
            }
            db.update("Product", cv, "product_code =" + pcode, null);

            ContentValues cv1 = new ContentValues();
            cv1.put("status", intObj1);
            db.update("stock", cv1, "stockItemCode =" + pcode, null);

            db.execSQL("UPDATE Packed_item SET status=0" + " WHERE item_id =" + pcode);
        } else {
            db.delete("Product", "product_code =" + pcode, null);
            db.delete("Stock", "stockItemCode =" + pcode, null);
            db.execSQL("UPDATE Packed_item SET status=0" + " WHERE item_id =" + pcode);
        }
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /**
     * The status string is stored as given, with no check on its value.
     */
    public void updateProductStatus(String prodId, String status) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("status", status);
        db.update("Product", cv1, "product_code =" + DatabaseUtils.sqlEscapeString(prodId), null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }
    public void deleteWeightEmberdedBarcode(String typeId) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String where = "barcode_type_id = " + DatabaseUtils.sqlEscapeString(typeId);
        db.delete("weight_barcode_settings", where, null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }
    public void deleteDiscountPlanCustomer(String cusId, String plandId) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        String where = "customer_id = " + DatabaseUtils.sqlEscapeString(cusId) + " AND plan_id = " + DatabaseUtils.sqlEscapeString(plandId);
        db.delete("Discount_plan_customer", where, null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }
    /**
     * Removes the products whose variant_product_code matches and the product_variant rows keyed
     * by the same code.
     */
    public void deleteVariantProduct(String identifier) {
        String pCode = DatabaseUtils.sqlEscapeString(identifier);
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        db.delete("Product", "variant_product_code =" + pCode, null);
        db.delete("product_variant", "product_code =" + pCode, null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }
    public void removeProductImage(String pCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("imagePath", "");
        db.update("Product", cv1, "product_code =" + DatabaseUtils.sqlEscapeString(pCode), null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }
    public void removeCategoryImage(String categoryName) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("imagePath", "");
        db.update("Category", cv1, "category_name = " + DatabaseUtils.sqlEscapeString(categoryName), null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }
    public void deleteLoyaltyProgram(String pCode) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        db.delete("LoyaltyPrograms", "program_code =" + DatabaseUtils.sqlEscapeString(pCode), null);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /**
     * Renames the subcategory in every category that uses the name, because neither update filters
     * on category. Matching products get isBackup 0.
     */
    public void updateSubCategory(String oldSubCatergory, String newSubCategory) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isBackup", 0);
        cv.put("sub_category_name", newSubCategory);
        db.update("Product", cv, "sub_category_name=" +
                DatabaseUtils.sqlEscapeString(oldSubCatergory), null);
        ContentValues cv1 = new ContentValues();
        cv1.put("sub_category_name", newSubCategory);
        // A failure renaming the sub_Category rows is logged, and the product rename done above
        // stays in place.
        try {
            db.update("sub_Category", cv1, "sub_category_name=" +
                    DatabaseUtils.sqlEscapeString(oldSubCatergory), null);
        } catch (Exception e){
            DraneTiaLog log = new DraneTiaLog();
            log.setDateTime(Utility.getDateTimeWithMilliseconds());
            log.setKey1(oldSubCatergory);
            log.setKey2(newSubCategory);
            log.setType("CATEGORY_UPDATE");
            log.setLog("Old subcategory = " + oldSubCatergory + " - New subcategory = " + newSubCategory + " - "+ e);
            insertLog(db, log);
        }
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /**
     * Works like deleteCategory, scoped to one subcategory. With isDeleteProducts, invoiced
     * products get status 0 in Product, Stock and Packed_item. Other products whose status is not
     * 2 are removed. Without it, matching products lose their subcategory and get isBackup 0.
     */
    public void deleteSubCatergory(String category, String subCatergory, boolean isDeleteProducts) {
        String query = null;
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        query = "SELECT category FROM Product  where " +
                "category=" + DatabaseUtils.sqlEscapeString(category) + " AND sub_category_name" +
                "=" +
                DatabaseUtils.sqlEscapeString(subCatergory) + " AND status=1 ;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            if (isDeleteProducts) {
                String sqlInvoice = "SELECT P.product_code FROM " +
                        "Invoice i " + " INNER JOIN Product" +
                        " p on(i.itemcode=product_code AND P.category=" +
                        DatabaseUtils.sqlEscapeString(category) + " AND P.sub_category_name=" +
                        DatabaseUtils.sqlEscapeString(subCatergory) + ")";
                Cursor cursorIC = db.rawQuery(sqlInvoice, null);
                if (cursorIC.getCount() > 0) {
                    cursorIC.moveToFirst();
                    do {
                        String pCode = cursorIC.getString(cursorIC.getColumnIndex("P.product_code"));
                        db.execSQL("UPDATE Product SET status=0" +
                                " WHERE product_code =" + DatabaseUtils.sqlEscapeString(pCode));
                        db.execSQL("UPDATE Stock SET status=0" +
                                " WHERE stockItemCode =" + DatabaseUtils.sqlEscapeString(pCode));
                        db.execSQL("UPDATE Packed_item SET status=0" +
                                " WHERE item_id =" + DatabaseUtils.sqlEscapeString(pCode));
                    } while (cursorIC.moveToNext());
                }
                cursorIC.close();
                db.delete("Product", "category=" +
                        DatabaseUtils.sqlEscapeString(category) + " AND sub_category_name" +
                        "=" +
                        DatabaseUtils.sqlEscapeString(subCatergory) + " AND status!=2", null);
                db.execSQL("UPDATE Packed_item SET status=0" +
                        " WHERE item_id =(Select product_code from " +
                        "product where category=" +
                        DatabaseUtils.sqlEscapeString(category) + " and sub_category_name=" +
                        DatabaseUtils.sqlEscapeString(subCatergory) + " )");
            } else {
                ContentValues cv2 = new ContentValues();
                cv2.put("isBackup", 0);
                cv2.put("sub_category_name", "");
                db.update("Product", cv2, "category=" +
                        DatabaseUtils.sqlEscapeString(category) + " AND sub_category_name" +
                        "=" +
                        DatabaseUtils.sqlEscapeString(subCatergory), null);
            }
        }
        // Removes sub_category rows with this name under every category, not only the given one.
        db.delete("sub_category", "sub_category_name=" +
                DatabaseUtils.sqlEscapeString(subCatergory), null);
        cursor.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }
    /**
     * Both values are quoted once here and concatenated as is in every statement below.
     */
    public void deleteProductsUnderSubCategory(String category, String subCatergory, String user) {
        category = DatabaseUtils.sqlEscapeString(category);
        subCatergory = DatabaseUtils.sqlEscapeString(subCatergory);
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        // Packed items and stock are deactivated first, while the products still exist for the
        // subqueries to find.
        db.execSQL("UPDATE Packed_item SET status=0" +
                " WHERE item_id =(Select product_code from " +
                "product where category=" +
                category + " AND sub_category_name=" +
                subCatergory + ")");
        db.execSQL("UPDATE stock SET status=0" +
                " WHERE stockItemCode =(Select product_code from " +
                "product where category=" +
                category + " AND sub_category_name=" +
                subCatergory + ")");
        // products never used in any invoice are deleted, the rest are only marked as deleted below
        Cursor cursorDelete = db.rawQuery("select product_code from product" +
                " where product_code not in(" +
                "select itemcode from Invoice " +
                " UNION SELECT itemcode FROM KotTemp" +
                " UNION SELECT itemcode FROM PreBillTemp" +
                " UNION SELECT itemcode FROM HoldInvoice" +
                " UNION SELECT itemcode FROM AdvanceInvoice" +
                " UNION SELECT itemcode FROM InvoiceTemp" +
                ") and category=" +
                category + " AND sub_category_name=" +
                subCatergory, null);
        // Each removed product is recorded in DeleteData with type PRODUCT, the acting user and
        // the current time.
        while (cursorDelete.moveToNext()) {
            String identifier = cursorDelete.getString(cursorDelete.getColumnIndex("product_code"));
            db.delete("Product", "product_code=" + DatabaseUtils.sqlEscapeString(identifier), null);
            ContentValues cv2 = new ContentValues();
            String date = getTime();
            cv2.put("type", "PRODUCT");
            cv2.put("data_value1", identifier);
            cv2.put("data_value2", "");
            cv2.put("create_date", date);
            cv2.put("user", user);
            db.insert("DeleteData", null, cv2);
        }
        // This runs after the removals, so only products that were kept, the ones used in sales
        // tables, end up with status 2 and isBackup 0.
        ContentValues cv = new ContentValues();
        cv.put("status", 2);
        cv.put("isBackup", 0);
        db.update("Product", cv, "category=" +
                category + " AND sub_category_name=" +
                subCatergory, null);
        cursorDelete.close();
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Deactivates only the link between pack id1 and item id. Other packs using the same item are
     * left as they are.
     */
    public void deleteUsedPackedItems(String id1, String id) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        db.execSQL("UPDATE Packed_item SET status=0" +
                " WHERE product_id =" + DatabaseUtils.sqlEscapeString(id1) +
                " AND item_id= " + DatabaseUtils.sqlEscapeString(id));
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    public ArrayList<PackedItemAdapter> getPackedItem(String packId) {
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        // Top-level expansion starts with quantity 1, so listed quantities are per single pack.
        ArrayList<PackedItemAdapter> list = getPackedItem(packId, 1d, db);
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return list;
    }

    /**
     * Moves products of the category to the default category, clearing their subcategory and
     * setting isBackup 0. The default Category row is written when no product carries it yet.
     * Nothing moves unless an active product is in the category. The Category and sub_category
     * rows are removed either way.
     */
    public void deleteCategory(String cat_name) {
        String query = null, query1;
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        query = "SELECT category FROM Product  where category=" + DatabaseUtils.sqlEscapeString(cat_name) + " AND status=1 ;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            query1 = "SELECT category FROM Product  where category=" + DatabaseUtils.sqlEscapeString(Constant.DEFAULT_CATEGORY);
            Cursor cursor1 = db.rawQuery(query1, null);
            int c = cursor1.getCount();
            cursor1.close();
            if (c == 0) {
                ContentValues cv2 = new ContentValues();
                cv2.put("category_name", Constant.DEFAULT_CATEGORY);
                cv2.put("isBackup", 0);
                db.replace("Category", null, cv2);
            }
            ContentValues cv2 = new ContentValues();
            cv2.put("isBackup", 0);
            cv2.put("category", Constant.DEFAULT_CATEGORY);
            cv2.put("sub_category_name", "");
            db.update("Product", cv2, "category=" + DatabaseUtils.sqlEscapeString(cat_name), null);
        }
        db.delete("Category", "category_name =" + DatabaseUtils.sqlEscapeString(cat_name), null);
        db.delete("sub_category", "category_name=" + DatabaseUtils.sqlEscapeString(cat_name), null);
        cursor.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }

    /**
     * Clears the subcategory on matching products and sets isBackup 0, but only if an active
     * product matches. The delete below filters on category only.
     */
    public void deleteSubCatergory(String cat_name, String sub_cat_name) {
        String query = null;
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        query = "SELECT category FROM Product  where " +
                "category=" + DatabaseUtils.sqlEscapeString(cat_name) + " AND " +
                "sub_category_name=" +
                DatabaseUtils.sqlEscapeString(sub_cat_name) + " AND status=1 ;";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            ContentValues cv2 = new ContentValues();
            cv2.put("isBackup", 0);
            cv2.put("sub_category_name", "");
            db.update("Product", cv2, "category=" +
                    DatabaseUtils.sqlEscapeString(cat_name) + " AND sub_category_name" +
                    "=" +
                    DatabaseUtils.sqlEscapeString(sub_cat_name), null);
        }
        db.delete("sub_category", "category_name=" +
                DatabaseUtils.sqlEscapeString(cat_name), null);
        cursor.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
    }


    /**
     * Expands a pack into the leaf items it is built from, multiplying quantities down each level.
     * For example, if pack A holds 2 of B, B holds 3 of C and the top call passes qtyV 1, C is
     * listed with quantity 6. Each level recurses with no depth limit, so Packed_item links must
     * not form a cycle.
     */
    public ArrayList<PackedItemAdapter> getPackedItem(String packId, double qtyV, SQLiteDatabase db) {
        ArrayList<PackedItemAdapter> list = new ArrayList<>();

        String selectQuery = "SELECT * FROM Packed_item WHERE product_id = " + DatabaseUtils.sqlEscapeString(packId) + " and status=1";
        Log.d("DataBase", "_getPackedItem_ " + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String itemId = cursor.getString(cursor.getColumnIndex("item_id"));
                String packIDV = cursor.getString(cursor.getColumnIndex("product_id"));
                double qty = cursor.getDouble(cursor.getColumnIndex("qty"));
                // The child expansion is collected before the leaf test, and its items are
                // appended after this row's entry, if any.
                ArrayList<PackedItemAdapter> list1 = getPackedItem(itemId, qty * qtyV, db);
                PackedItemAdapter script = new PackedItemAdapter(id, itemId, packIDV, Double.valueOf(qty * qtyV),
                        "");
                String selectQuery1 = "SELECT id FROM Packed_item WHERE product_id = " + DatabaseUtils.sqlEscapeString(itemId);
                Log.d("DataBase", "_getPackedItem_query2_ " + selectQuery1);
                Cursor cursor1 = db.rawQuery(selectQuery1, null);
                // The leaf test counts Packed_item rows of any status. Any item named as
                // product_id on some row is treated as a pack and left off the list, and only its
                // own active children are added.
                if (cursor1.getCount() == 0) { // if item_id is product then
                    list.add(script);
                }
                list.addAll(list1);
                cursor1.close();
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
    /**
     * Returns gateways with enable = 1, or an empty list when none are enabled.
     */
    public ArrayList<PaymentGateway1> getEnablePaymentGateways(){
        ArrayList<PaymentGateway1> pGateway = new ArrayList<>();
        String selectQuery = "SELECT * FROM payment_gateway WHERE enable = 1";
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                PaymentGateway1 gateway = new PaymentGateway1();
                gateway.id = (cursor.getInt(cursor.getColumnIndex("id")));
                gateway.name = (cursor.getString(cursor.getColumnIndex("name")));
                gateway.publishKey = (cursor.getString(cursor.getColumnIndex("publish_key")));
                gateway.secretKey = (cursor.getString(cursor.getColumnIndex("secret_key")));
                gateway.Currency = (cursor.getString(cursor.getColumnIndex("currency")));
                gateway.isEnable = (cursor.getInt(cursor.getColumnIndex("enable")));
                pGateway.add(gateway);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return pGateway;
    }
    /**
     * Returns null when no gateway has the name. If several rows match, the last one read is
     * returned.
     */
    public PaymentGateway1 getPaymentGateway(String name) {
        String selectQuery = "SELECT * FROM payment_gateway WHERE name = " + DatabaseUtils.sqlEscapeString(name);
        SQLiteDatabase db = DatabaseManager.getInstance(DataBase.this).openDatabase();
        PaymentGateway1 gateway = null;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                gateway = new PaymentGateway1();
                gateway.id = (cursor.getInt(cursor.getColumnIndex("id")));
                gateway.name = (cursor.getString(cursor.getColumnIndex("name")));
                gateway.publishKey = (cursor.getString(cursor.getColumnIndex("publish_key")));
                gateway.secretKey = (cursor.getString(cursor.getColumnIndex("secret_key")));
                gateway.Currency = (cursor.getString(cursor.getColumnIndex("currency")));
                gateway.isEnable = (cursor.getInt(cursor.getColumnIndex("enable")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance(DataBase.this).closeDatabase();
        return gateway;
    }

}

package com.norvenex.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.norvenex.adapter.ModifierGroup;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataBase2 {

    /**
     * Loads the modifier groups of a product, each with its modifiers. Modifiers already chosen for the
     * given original line are listed together with the ones not chosen.
     */
    public static List<ModifierGroup> getModifierGroups(String productCode, String originalLineNo) {
        Log.d("DataBase2", "_getModifierGroups_ start");
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        List<ModifierGroup> list = new ArrayList<>();
        // The join with Addons drops groups that hold no modifiers, and GROUP BY leaves one row
        // per group. The appended ORDER BY relies on AddonGroup being joined here.
        String queryModifierGroup = "SELECT AddonGroupProduct.addon_group_id,AddonGroup.addon_group_name FROM AddonGroupProduct INNER JOIN AddonGroupAddon ON AddonGroupAddon.addon_group_id = AddonGroupProduct.addon_group_id INNER JOIN Addons ON AddonGroupAddon.code = Addons.code  INNER JOIN AddonGroup ON AddonGroup.addon_group_id = AddonGroupAddon.addon_group_id WHERE product_code = ? GROUP BY AddonGroupProduct.addon_group_id "
                + getModifierGroupsOrderData(database);
        Log.d("DataBase2", "_getModifierGroups_ queryModifierGroup " + queryModifierGroup);
        Cursor cursor = database.rawQuery(queryModifierGroup, new String[]{productCode});
        // With no groups for the product, an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ModifierGroup group = new ModifierGroup();
                group.setGroupName(cursor.getString(getColumnIndex(cursor, "addon_group_name")));
                String groupId = cursor.getString(getColumnIndex(cursor, "addon_group_id"));
                group.setGroupId(groupId);
                // The filter on originalLineNo drops rows where the LEFT JOIN found no temp row,
                // so only modifiers already chosen for this line remain, each with its stored qty.
                String querySelectedModifiers = "SELECT Addons.*, IFNULL(InvoiceItemAddonsTemp.originalLineNo, 0) AS addon_temp_id, IFNULL(InvoiceItemAddonsTemp.qty, 1) AS qty FROM Addons INNER JOIN AddonGroupAddon ON Addons.code = AddonGroupAddon.code INNER JOIN AddonGroupProduct ON AddonGroupAddon.addon_group_id = AddonGroupProduct.addon_group_id LEFT JOIN InvoiceItemAddonsTemp ON Addons.code = InvoiceItemAddonsTemp.code WHERE AddonGroupProduct.addon_group_id = ? AND AddonGroupProduct.product_code = ? AND InvoiceItemAddonsTemp.originalLineNo = ?";
                Log.d("DataBase2", "_getModifierGroups_ querySelectedModifiers = " + querySelectedModifiers);
                // Lists the group's modifiers that have no temp row for this line, with temp_id
                // NULL and qty fixed at 1. It must yield the same column count as the selected
                // part for the UNION ALL.
                String queryUnselectModifiers = "SELECT Addons.*, temp_id, 1 AS qty FROM Addons LEFT JOIN (        SELECT Addons.*,               AddonGroupProduct.product_code,               InvoiceItemAddonsTemp.id AS temp_id        FROM Addons        INNER JOIN AddonGroupAddon ON Addons.code = AddonGroupAddon.code        INNER JOIN AddonGroupProduct ON AddonGroupAddon.addon_group_id = AddonGroupProduct.addon_group_id        LEFT JOIN InvoiceItemAddonsTemp ON Addons.code = InvoiceItemAddonsTemp.code        WHERE        AddonGroupProduct.addon_group_id = ?        AND AddonGroupProduct.product_code = ?        AND InvoiceItemAddonsTemp.originalLineNo = ? ) AS A ON Addons.code = A.code INNER JOIN AddonGroupAddon ON Addons.code = AddonGroupAddon.code WHERE AddonGroupAddon.addon_group_id = ? AND temp_id IS NULL";
                Log.d("DataBase2", "_getModifierGroups_ queryUnselectModifiers = " + queryUnselectModifiers);
                String queryModifiers = "SELECT * FROM (     SELECT * FROM ( " + querySelectedModifiers
                        + " )     UNION ALL     SELECT * FROM ( " + queryUnselectModifiers + " ) ) "
                        + getModifiersOrderData(database, groupId);
                Log.d("DataBase2", "_getModifierGroups_ " + queryModifiers);
                // arguments in the order of the placeholders: selected part, then unselected part
                Cursor modifierCursor = database.rawQuery(queryModifiers, new String[]{
                        groupId, productCode, originalLineNo,
                        groupId, productCode, originalLineNo, groupId});
                // A group with no modifier rows is still added, but no modifier list is set on it.
                if (modifierCursor.getCount() > 0) {
                    modifierCursor.moveToFirst();
                    List<com.norvenex.models.Modifier> modifierList = new ArrayList<>();
                    do {
                        com.norvenex.models.Modifier modifier = new com.norvenex.models.Modifier();
                        modifier.setName(modifierCursor.getString(getColumnIndex(modifierCursor, "name")));
                        // The listed price goes through the dual-pricing conversion, while the
                        // dual price keeps the stored value.
                        modifier.setPrice(CommonMethod.getDualPricingUpValue(modifierCursor.getDouble(getColumnIndex(modifierCursor,
                                "price"))));
                        modifier.setDualPrice(modifierCursor.getDouble(getColumnIndex(modifierCursor, "price")));
                        // The union takes column names from the selected part, so unselected rows
                        // carry NULL under addon_temp_id. Selected rows are never NULL here
                        // because of the IFNULL.
                        modifier.setIsSelect(modifierCursor.getString(getColumnIndex(modifierCursor, "addon_temp_id")) == null ? 0 : 1);
                        modifier.setCode(modifierCursor.getString(getColumnIndex(modifierCursor, "code")));
                        modifier.setCost(modifierCursor.getDouble(getColumnIndex(modifierCursor, "cost")));
                        modifier.setQty(modifierCursor.getDouble(getColumnIndex(modifierCursor, "qty")));
                        modifierList.add(modifier);
                    } while (modifierCursor.moveToNext());
                    group.setModifierList(modifierList);
                }
                modifierCursor.close();
                list.add(group);
                Log.d("DataBase2", "_getModifierGroups_list_ " + list.toString());
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Every cursor is closed before this call, which pairs with openDatabase. The logging
        // below reads only the in-memory list.
        DatabaseManager.getInstance().closeDatabase();
        Log.d("DataBase2", "_getModifierGroups_ end " + list.size());
        for (ModifierGroup group : list) {
            Log.d("DataBase2", "_getModifierGroups_list_ group name: -- " + group.getGroupName());
            Iterator iterator = group.getModifierList().iterator();
            while (iterator.hasNext()) {
                Log.d("DataBase2",
                        "_getModifierGroups_list_ addon name: "
                        + ((com.norvenex.models.Modifier) iterator.next()).getName());
            }
        }
        return list;
    }

    /**
     * Builds the ORDER BY clause for modifier groups from the stored order, or orders by group name
     * when no order is stored.
     */
    private static String getModifierGroupsOrderData(SQLiteDatabase database) {
        // Only the first stored row is read. With no row the empty string is parsed, and name
        // order is used whenever the parsed list is empty.
        Cursor cursor = database.rawQuery("SELECT * FROM modifier_groups_order_data LIMIT 1 ", null);
        int count = cursor.getCount();
        String separator = "";
        String orderString;
        if (count > 0) {
            cursor.moveToFirst();
            orderString = cursor.getString(cursor.getColumnIndexOrThrow("order_string"));
        } else {
            orderString = "";
        }
        cursor.close();
        List<Integer> list = Utility.convertJsonArrayToIntList(orderString);
        if (!list.isEmpty()) {
            StringBuilder builder = new StringBuilder("ORDER BY ");
            for (Integer groupId : list) {
                builder.append(separator);
                // The comparison gives 1 for the matching group, so with DESC the listed ids sort
                // first, in list order. For [5, 2] the clause is "ORDER BY
                // AddonGroup.addon_group_id = 5 DESC ,AddonGroup.addon_group_id = 2 DESC ": group
                // 5 first, then 2, then unlisted groups in no set order.
                builder.append("AddonGroup.addon_group_id = ");
                builder.append(groupId);
                builder.append(" DESC ");
                separator = ",";
            }
            return builder.toString();
        }
        return "ORDER BY UPPER(AddonGroup.addon_group_name)";
    }

    /**
     * Builds the ORDER BY clause for the modifiers of a group from the stored order, or orders by name
     * when no order is stored.
     */
    private static String getModifiersOrderData(SQLiteDatabase database, String groupId) {
        // Order is stored per group, and only the first matching row is used.
        Cursor cursor = database.rawQuery("SELECT * FROM modifiers_order_data WHERE modifier_group_id = ?",
                new String[]{groupId});
        int count = cursor.getCount();
        String separator = "";
        String orderString;
        if (count > 0) {
            cursor.moveToFirst();
            orderString = cursor.getString(cursor.getColumnIndexOrThrow("order_string"));
        } else {
            orderString = "";
        }
        cursor.close();
        List<Integer> list = Utility.convertJsonArrayToIntList(orderString);
        if (!list.isEmpty()) {
            StringBuilder builder = new StringBuilder("ORDER BY ");
            for (Integer code : list) {
                builder.append(separator);
                // Same scheme per modifier code. The bare column names refer to the outer union
                // result, so both parts must keep the code and name columns from Addons.*.
                builder.append("code = ");
                builder.append(code);
                builder.append(" DESC ");
                separator = ",";
            }
            return builder.toString();
        }
        return "ORDER BY UPPER(name)";
    }
}

/*
 * Converts one KOTReceipt into a JsonObject with an order header, one KotSet per distinct KOT set
 * id, one Item per line, and Addon rows for modifiers and combo parts. Every section walks the
 * same combined list of default, new and cancelled items. The app key and terminal name come from
 * the ProfileData and Login singletons, so both must be populated before the call.
 */
package com.norvenex.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvenex.util.ProfileData

data class OrderData(
    val kotReceipt: KOTReceipt,
) {
    fun getKOTWIFIDisplayJSON(): JsonObject {

        val cashierName = kotReceipt.getCashierName()
        val customerName = kotReceipt.getCustomerName()
        val description = kotReceipt.getKotDescription()
        val invoiceNumber = kotReceipt.getReceiptNumber()
        val kotNumber = kotReceipt.getKotNumber()
        val tableName = kotReceipt.getTableName()
        val masterKey = ProfileData.getInstance().getAppKey()
        val orderType = kotReceipt.getOrderType()
        val posIp = ""
        val posName = Login.getInstance().getTerminalName()
        val targetId = ""
        val kotOrderStatus = kotReceipt.getKotOrderStatus()

        val order = Order(
            cashier = cashierName,
            customer = customerName,
            description = description,
            invoiceNumber = invoiceNumber,
            kotNumber = kotNumber,
            kotTableName = tableName,
            masterKey = masterKey,
            orderType = orderType,
            posIp = posIp,
            posName = posName,
            targetId = targetId,
            kotOrderStatus = kotOrderStatus
        )

        // Kot Set
        val kotSets = mutableListOf<KotSet>()
        // Default items come first, then new, then cancelled; this order decides which item stands
        // for each KOT set and the order of the item and add-on rows.
        val combinedList = kotReceipt.getDefaultItemList() + kotReceipt.getNewItemList() + kotReceipt.getCancelItemList()

        // Use a Set to track unique KOTSetIds
        val uniqueKOTSetIds = HashSet<String?>()
        val filteredList = mutableListOf<ReceiptItem1>()

        for (receiptItem in combinedList) {
            // HashSet.add returns false for an id already seen, so only the first item per KOT set
            // id is kept, and a null id counts as one key. Example: ids A, A, B, null, null give
            // three sets A, B and null.
            if (uniqueKOTSetIds.add(receiptItem.getKOTSetId())) {
                filteredList.add(receiptItem)
            }
        }
        for (receiptItem in filteredList) {
            // Only the set id comes from the item; invoice number and status come from the
            // receipt, so every KotSet shares them.
            val kotSet = KotSet(
                invoiceNumber = kotReceipt.getReceiptNumber(),
                kotSetId = receiptItem.getKOTSetId(),
                kotOrderStatus = kotReceipt.getKotOrderStatus()
            )
            kotSets.add(kotSet)
        }

        // Item & Addon
        val items = mutableListOf<Item>()
        val addons = mutableListOf<Addon>()

        // Items are not deduplicated: each entry in the combined list yields one Item, even when
        // two share a set id.
        for (item in combinedList) {

            val itemObject = Item(
                invoiceNumber = kotReceipt.getReceiptNumber(),
                itemCode = item.getProductCode(),
                itemName = item.getProductName(),
                itemQty = item.getSelectedQuantity(),
                kotStatus = item.getKotStatus(),
                note = item.getKotNote(),
                kotNumber = kotReceipt.getKotNumber(),
                kotSetId = item.getKOTSetId(),
                lineNo = item.getOriginalLineNo(),
                remark = item.getItemRemark(),
            )
            items.add(itemObject)

            //Modifier Items
            for (modifier in item.getModifierList()) {
                // The parent's original line number is the only field that ties a modifier row
                // back to its item.
                val addon = Addon(
                    invoiceNumber = kotReceipt.getReceiptNumber(),
                    itemCode = modifier.getCode(),
                    itemName = modifier.getName(),
                    lineNo = item.getOriginalLineNo(),
                    qty = modifier.getQty()
                )
                addons.add(addon)
            }

            //Combo Items
            for (comboItem in item.getComboItemList()) {
                // Combo parts go into the same list as modifiers, with nothing in the row to tell
                // the two kinds apart.
                val addon = Addon(
                    invoiceNumber = kotReceipt.getReceiptNumber(),
                    itemCode = comboItem.getProductCode(),
                    itemName = comboItem.getComboName(),
                    lineNo = item.getOriginalLineNo(),
                    qty = comboItem.getSeparateItemQty()
                )
                addons.add(addon)
            }
        }

        // Create KotWifiData object
        val kotWifiData = KotWifiData(
            order = order,
            item = items,
            addon = addons,
            kotSet = kotSets
        )

        // Serialize object to JsonObject
        val jsonElement = Gson().toJsonTree(kotWifiData)
        return jsonElement.asJsonObject
    }
}

/*
 * Turns a kitchen order receipt into an org.json object and back, and records printed text for a
 * printer. kotReceiptToJSON writes the header fields plus three item arrays built by
 * itemListToJSONArray. kotJSONToReceipt reads such text with Gson, puts a rebuilt KOTReceipt on
 * the printer loaded from DataBase by id, and returns that printer in a list. addKOTPrinterText
 * stores the printed text: it first marks this receipt's earlier entries for the printer as
 * previous, then adds the new entry as last.
 */
package com.norvenex.openBills

import android.util.Log
import com.google.gson.Gson
import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.models.KOTPrinterText
import com.norvenex.models.KOTReceipt
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.Constant
import com.norvenex.util.DataBase
import com.norvenex.util.Utility
import org.json.JSONArray
import org.json.JSONObject

class KOTReceiptJSON {

    /**
     * Converts a KOTReceipt object to a JSON object.
     */
    fun kotReceiptToJSON(kotReceipt: KOTReceipt): JSONObject {
        // Header fields are copied one to one under fixed keys. With org.json, passing a null
        // value to put removes the key, so null fields are absent from the output.
        val jsonKOTObject = JSONObject()


        jsonKOTObject.put("title", kotReceipt.title)
        jsonKOTObject.put("receiptNumber", kotReceipt.receiptNumber)
        jsonKOTObject.put("kotNumber", kotReceipt.kotNumber)
        jsonKOTObject.put("tableName", kotReceipt.tableName)
        jsonKOTObject.put("receiptName", kotReceipt.receiptName)
        jsonKOTObject.put("customerName", kotReceipt.customerName)
        jsonKOTObject.put("customerPhoneNumber", kotReceipt.customerPhoneNumber)
        jsonKOTObject.put("kotTargetName", kotReceipt.kotTargetName)
        jsonKOTObject.put("dateTime", kotReceipt.dateTime)
        jsonKOTObject.put("cashierName", kotReceipt.cashierName)
        jsonKOTObject.put("otherStaff", kotReceipt.otherStaff)
        jsonKOTObject.put("orderType", kotReceipt.orderType)
        jsonKOTObject.put("kotDescription", kotReceipt.kotDescription)
        jsonKOTObject.put("styleEnable", kotReceipt.styleEnable)
        jsonKOTObject.put("kotOrderStatus", kotReceipt.kotOrderStatus)

        // All three lists use the same item encoder, so every array has the same item shape, and
        // an empty list yields an empty array.
        jsonKOTObject.put("defaultItemList", itemListToJSONArray(kotReceipt.defaultItemList))
        jsonKOTObject.put("newItemList", itemListToJSONArray(kotReceipt.newItemList))
        jsonKOTObject.put("cancelItemList", itemListToJSONArray(kotReceipt.cancelItemList))
        return jsonKOTObject
    }

    /**
     * Converts a list of receipt items to a JSON array.
     * Combo items are written into the same "modifierList" array as modifiers.
     */
    private fun itemListToJSONArray(list: List<ReceiptItem1>): JSONArray {

        // Each item becomes one object. Its modifiers come first in modifierList, followed by its
        // combo items, and both use the keys name, qty, code and originalLineNo, so a reader
        // cannot tell the two kinds apart by shape.
        val itemArr = JSONArray()

        for (bean in list) {
            val itemObj = JSONObject()

            itemObj.put("productName", bean.productName)
            itemObj.put("selectedQuantity", bean.selectedQuantity)
            itemObj.put("itemRemark", bean.itemRemark)
            itemObj.put("kotNote", bean.kotNote)
            // Unlike the other keys, this one starts with uppercase KOT, and readers must match
            // that exact spelling.
            itemObj.put("KOTSetId", bean.kotSetId)
            itemObj.put("originalLineNo", bean.originalLineNo)
            itemObj.put("kotStatus", bean.kotStatus)
            val modifierArr = JSONArray()

            for (modifierBean in bean.modifierList) {
                val modifierObj = JSONObject()
                modifierObj.put("name", modifierBean.name)
                modifierObj.put("qty", modifierBean.qty)
                modifierObj.put("code", modifierBean.code)
                modifierObj.put("originalLineNo", modifierBean.originalLineNo)
                modifierArr.put(modifierObj)
            }

            // comboItemList must be non-null, because the non-null assertion throws otherwise.
            // Each combo entry takes the parent item's originalLineNo, so it points back to the
            // line that owns it.
            for (comboItemBean in bean.comboItemList!!) {
                val comboObj = JSONObject()
                comboObj.put("name", comboItemBean.comboName)
                comboObj.put("qty", comboItemBean.separateItemQty)
                comboObj.put("code", comboItemBean.comboCode)
                comboObj.put("originalLineNo", bean.originalLineNo)
                modifierArr.put(comboObj)
            }
            itemObj.put("modifierList", modifierArr)
            itemArr.put(itemObj)
        }
        return itemArr
    }

    /**
     * Parses a KOT JSON string and attaches the receipt to the printer with the given id.
     */
    fun kotJSONToReceipt(
        id: Int,
        jsonReceipt: String,
        dataBase: DataBase
    ): List<ExternalPrinterAdapter> {

        // An exception from parsing, the printer lookup or the copying is caught below, and the
        // returned list then stays empty. On success it holds exactly one printer.
        val gson = Gson()
        val printerList = ArrayList<ExternalPrinterAdapter>()
        try {
            val kotReceipt: KOTReceipt = gson.fromJson(jsonReceipt, KOTReceipt::class.java)
            // The printer's kotReceipt is replaced with a freshly built KOTReceipt rather than set
            // to the parsed object.
            val printer = dataBase.getReceiptPrinterById(id)

            printer.kotReceipt = KOTReceipt().apply {
                title = kotReceipt.title
                receiptNumber = kotReceipt.receiptNumber
                this.kotNumber = kotReceipt.kotNumber
                tableName = kotReceipt.tableName
                this.receiptName = kotReceipt.receiptName
                customerName = kotReceipt.customerName
                customerPhoneNumber = kotReceipt.customerPhoneNumber
                kotTargetName = kotReceipt.kotTargetName
                this.dateTime = kotReceipt.dateTime
                cashierName = kotReceipt.cashierName
                otherStaff = kotReceipt.otherStaff
                orderType = kotReceipt.orderType
                kotDescription = kotReceipt.kotDescription
                styleEnable = kotReceipt.styleEnable
                kotOrderStatus = kotReceipt.kotOrderStatus

                //default
                defaultItemList = kotReceipt.defaultItemList
                copyItemList(kotReceipt.defaultItemList, defaultItemList)

                //new
                newItemList = kotReceipt.newItemList
                copyItemList(kotReceipt.newItemList, newItemList)

                //cancel
                cancelItemList = kotReceipt.cancelItemList
                copyItemList(kotReceipt.cancelItemList, cancelItemList)
            }

            printerList.add(printer)

        } catch (e: Exception) {
            // The error is only logged, so callers must treat an empty list as a failed parse.
            Log.e("kotJSONAssign", "Failed to parse KOT JSON", e)
        }

        return printerList
    }

    /**
     * Copies data from a source item list to a destination item list.
     */
    private fun copyItemList(from: List<ReceiptItem1>, to: List<ReceiptItem1>) {
        // Items are paired by index, and only the first min(from.size, to.size) positions are
        // written. For example, if from has 2 items and to has 3, the third item in to keeps its
        // own values.
        for ((i, item) in to.withIndex()) {
            if (i < from.size) {
                val source = from[i]
                item.productName = source.productName
                item.selectedQuantity = source.selectedQuantity
                item.itemRemark = source.itemRemark
                item.kotNote = source.kotNote

                item.originalLineNo = source.originalLineNo
                item.kotStatus = source.kotStatus
                item.modifierList = source.modifierList

                // Modifiers are paired by index in the same way, up to the source's modifier
                // count.
                for ((j, modifier) in item.modifierList.withIndex()) {
                    if (j < source.modifierList.size) {
                        val modSource = source.modifierList[j]
                        modifier.name = modSource.name
                        modifier.qty = modSource.qty
                        modifier.code = modSource.code

                        modifier.originalLineNo = modSource.originalLineNo
                    }
                }
            }
        }
    }

    /**
     * Adds KOT print text details to the database for tracking print status.
     */
    fun addKOTPrinterText(
        printer: ExternalPrinterAdapter,
        dataBase: DataBase,
        text: String,
        status: Int,
        callingFrom: String?
    ) {


        // This runs before the insert below, so the receipt's entries for this printer are set to
        // KOT_PRINT_PREVIOUS before the new row is written with KOT_PRINT_LAST.
        dataBase.updateKOTPrinterBillStatus(
            printer.kotReceipt.receiptNumber,
            printer.id.toString(),
            Utility.getCurrentDateTime(),
            Constant.KOT_PRINT_PREVIOUS
        )

        val inDataBase = KOTPrinterText()
        inDataBase.status = status
        inDataBase.printerId = printer.id
        inDataBase.deviceType = printer.deviceType
        inDataBase.kotBillString = text
        inDataBase.kotNumber = printer.kotReceipt.kotNumber
        inDataBase.invoiceNumber = printer.kotReceipt.receiptNumber
        inDataBase.printerName = printer.printerDisplayName
        // The current time is read again here rather than reused from the update above, so the two
        // timestamps can differ slightly.
        inDataBase.dateTime = Utility.getCurrentDateTime()
        inDataBase.kotBillStatus = Constant.KOT_PRINT_LAST
        inDataBase.callingFrom = callingFrom
        dataBase.addKOTPrinterText(inDataBase)
    }
}

/*
 * Turns a KOT printer's receipt into an OrderDispatchRequest for a kitchen display. build first
 * calls buildItemsAndAddons, which flattens the default, new and cancelled receipt items into Item
 * rows plus Addon rows for modifiers and combo sub-items. The injected Gson serializes both lists
 * to JSON inside OrderContent. build then adds an order id, sender details read from the
 * ProfileData, Login and MSG singletons, and the device's local IP. No state is kept between
 * calls.
 */
package com.norvenex.wifi_displays.kot_display

import android.content.Context
import com.google.gson.Gson
import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.models.Addon
import com.norvenex.models.Item
import com.norvenex.models.Login
import com.norvenex.models.MSG
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.ProfileData
import com.valvovo.core.util.kdsConnectionHandler.NetworkUtils
import com.valvovo.core.util.kdsConnectionHandler.OrderContent
import com.valvovo.core.util.kdsConnectionHandler.OrderDispatchRequest

/**
 * Builds the [OrderDispatchRequest] for a KOT printer destination.
 */
class KDSRequestBuilder(
    private val context: Context,
    private val gson: Gson
) {

    fun build(kotPrinter: ExternalPrinterAdapter): OrderDispatchRequest {
        val (list, options) = buildItemsAndAddons(kotPrinter)
        // An unresolved local IP becomes an empty string, and the request is still built.
        val localIp = NetworkUtils.getLocalIpAddress(context) ?: ""
        // Unlike the orderId suffix, this deviceId field never falls back to deviceAddress.
        val deviceId = kotPrinter.deviceId
        val userName = ProfileData.getInstance().user.userName
        val terminalName = Login.getInstance().terminalName
        // Example orderId: receipt R1, KOT 5 and device D9 give R1_5_<status>_D9; deviceAddress
        // replaces a null or empty deviceId.
        val kotReceipt = kotPrinter.kotReceipt

        // Receipt number, KOT number, order status and device joined with "_"
        val orderId = listOf(
            kotReceipt.receiptNumber,
            kotReceipt.kotNumber,
            kotReceipt.kotOrderStatus.toString(),
            if (!kotPrinter.deviceId.isNullOrEmpty()) kotPrinter.deviceId ?: "" else kotPrinter.deviceAddress ?: ""
        ).joinToString("_")

        // The KOT number is passed again next to the two JSON strings.
        val content = OrderContent(
            gson.toJson(list),
            gson.toJson(options),
            kotReceipt.kotNumber
        )

        // userName and terminalName must be non-null here, or !! throws
        // NullPointerException. A null deviceId is sent as empty; an empty deviceId still passes.
        return OrderDispatchRequest(
            ProfileData.getInstance().email,
            MSG.getInstance().appBackupPath,
            orderId,
            content,
            kotReceipt.orderType,
            kotReceipt.customerName,
            kotReceipt.tableName,
            deviceId ?: "",
            localIp,
            userName!!,
            kotReceipt.kotDescription,
            sourceDeviceName = terminalName!!
        )
    }

    /**
     * Returns two flat lists; each addon points to its parent item only by receipt number and
     * originalLineNo.
     */
    private fun buildItemsAndAddons(kotPrinter: ExternalPrinterAdapter): Pair<List<Item>, List<Addon>> {
        val kotReceipt = kotPrinter.kotReceipt

        val list = ArrayList<Item>()
        val options = ArrayList<Addon>()
        val allItems = mutableListOf<ReceiptItem1>()

        // Items are listed default first, then new, then cancelled; cancelled items are still
        // sent, each with its own kotStatus.
        allItems.addAll(kotReceipt.defaultItemList)
        allItems.addAll(kotReceipt.newItemList)
        allItems.addAll(kotReceipt.cancelItemList)

        for (item in allItems) {

            // The receipt number and KOT number of the receipt are stamped on every item.
            val newItem1 = Item(
                kotReceipt.receiptNumber,
                item.productCode,
                item.productName,
                item.selectedQuantity,
                item.kotStatus,
                item.kotNote,
                kotReceipt.kotNumber,
                item.kotSetId,
                item.originalLineNo,
                item.itemRemark
            )
            list.add(newItem1)

            // Normal modifiers
            item.modifierList?.forEach { addon ->
                val newTaxItem1 = Addon(
                    kotReceipt.receiptNumber,
                    addon.code,
                    addon.name,
                    item.originalLineNo,
                    addon.qty
                )
                options.add(newTaxItem1)
            }

            // Combo sub-items as addons
            item.comboItemList?.forEach { comboItem ->
                val comboAddon = Addon(
                    kotReceipt.receiptNumber,
                    comboItem.productCode + "-" + comboItem.poolId,
                    comboItem.comboName,
                    item.originalLineNo,
                    comboItem.separateItemQty
                )
                // A null modifier or combo list adds nothing. Example combo code: productCode P1
                // with poolId 3 gives P1-3, and its quantity comes from separateItemQty.
                options.add(comboAddon)
            }

        }

        return Pair(list, options)
    }
}

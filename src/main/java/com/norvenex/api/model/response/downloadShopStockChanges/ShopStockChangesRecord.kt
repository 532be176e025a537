package com.norvenex.api.model.response.downloadShopStockChanges

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Record class for each stock change entry
data class ShopStockChangesRecord(

    @Expose
    @SerializedName("table_id")
    var tableId: String = "",

    @Expose
    @SerializedName("stock_id")
    var stockId: String = "",

    @Expose
    @SerializedName("location_id")
    var locationId: String? = "",

    @Expose
    @SerializedName("product_code")
    var itemCode: String = "",

    @Expose
    @SerializedName("purchased_qty")
    var purchasedQty: Double = 0.0,

    @Expose
    @SerializedName("inhand_qty")
    var inHandQty: Double = 0.0,

    @Expose
    @SerializedName("hold_qty")
    var holdQty: String = "",

    @Expose
    @SerializedName("sold_qty")
    var soldQty: Double = 0.0,

    @Expose
    @SerializedName("return_qty")
    var returnQty: Double = 0.0,

    @Expose
    @SerializedName("adjust_qty")
    var adjustQty: String = "",

    @Expose
    @SerializedName("average_cost")
    var averageCost: String = "",

    @Expose
    @SerializedName("stock_finish")
    var stockFinish: Int = 0
)

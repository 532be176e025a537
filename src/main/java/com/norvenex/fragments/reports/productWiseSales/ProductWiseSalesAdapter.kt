package com.norvenex.fragments.reports.productWiseSales

import com.norvenex.fragments.reports.SalesReportRowAdapter
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ItemSalesSummaryBinding

/**
 * One row per product: name, total price in the profile's decimal places, and quantity with its
 * measurement, as the printed report shows them.
 */
class ProductWiseSalesAdapter : SalesReportRowAdapter<ProductWiseSales>({ it.itemCode }) {

    override fun bind(binding: ItemSalesSummaryBinding, item: ProductWiseSales) {
        binding.textViewProductName.text = item.itemName
        binding.textViewTotalPrice.text =
            Utility.getDecimalPlaceString(ProfileData.getInstance().decimalPlaces, item.totalItemPrice)
        binding.textViewTotalQty.text = Utility.getDecimalPlaceQty(item.totalQty) + " " +
                item.measurement + " " + binding.root.context.getString(R.string.product_wise_sales_print_string_suffix_qty)
    }
}

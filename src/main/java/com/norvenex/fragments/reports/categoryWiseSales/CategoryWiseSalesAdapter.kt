package com.norvenex.fragments.reports.categoryWiseSales

import com.norvenex.fragments.reports.SalesReportRowAdapter
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ItemSalesSummaryBinding

/**
 * One row per category: name, total sale in the profile's decimal places, and quantity, as the
 * printed report shows them.
 */
class CategoryWiseSalesAdapter : SalesReportRowAdapter<CategoryWiseSales>({ it.categoryName }) {

    override fun bind(binding: ItemSalesSummaryBinding, item: CategoryWiseSales) {
        binding.textViewProductName.text = item.categoryName
        binding.textViewTotalPrice.text =
            Utility.getDecimalPlaceString(ProfileData.getInstance().decimalPlaces, item.totalCategorySale)
        binding.textViewTotalQty.text = Utility.getDecimalPlaceQty(item.totalQty) + " " +
                binding.root.context.getString(R.string.category_wise_sales_print_string_suffix_qty)
    }
}

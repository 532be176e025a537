/*
 * Turns tip transactions into two-column rows, one row per transaction, in input order. The left
 * cell is the localized tip-amount label. The right cell is the tip amount formatted with the
 * profile's decimal places. The stream branch and the loop branch build the same list; the choice
 * only depends on whether the streams API is available.
 */
package com.norvenex.helpers.pastReceipts.ui

import android.content.Context
import android.os.Build

import com.norvenex.models.TipTransaction
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

import java.util.stream.Collectors

import dranetia.NCPOS.R

object DataModelConverter {

    @JvmStatic
    fun convertToMyDataModelList(
        context: Context,
        tipTransactionList: List<TipTransaction>
    ): List<CommonTwoColumnDataModel> {
        // An empty input gives an empty list on both branches.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tipTransactionList.stream()
                .map { tipTransaction: TipTransaction ->
                    CommonTwoColumnDataModel(
                        context.getString(R.string.data_model_convertor_tip_amount),
                        Utility.getDecimalPlaceString(ProfileData.getInstance().decimalPlaces, tipTransaction.tipAmount)
                    )
                }
                .collect(Collectors.toList())
        } else {
            // For Android versions below Nougat (API 24)
            val result: MutableList<CommonTwoColumnDataModel> = ArrayList()
            for (tipTransaction in tipTransactionList) {
                result.add(
                    CommonTwoColumnDataModel(
                        context.getString(R.string.data_model_convertor_tip_amount),
                        Utility.getDecimalPlaceString(ProfileData.getInstance().decimalPlaces,tipTransaction.tipAmount)
                    )
                )
            }
            result
        }
    }
}

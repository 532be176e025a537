/*
 * Stores credit top-up data on the device. addCashTransaction is a suspend call that switches to
 * the IO dispatcher, records a cash row through the injected DataBase and reports success as a
 * Boolean. isCreditTopUpFeatureEnabled reads the feature flag from SPFeatures through that same
 * DataBase.
 */
package com.valvovo.feature.credit_topup.data.source.local

import android.content.Context
import com.norvenex.fiscalization.SPFeatures
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditTopUpLocalDataSource @Inject constructor(@ApplicationContext val context: Context, val dataBase: DataBase) {
    suspend fun addCashTransaction(cashAmount: Double?): Boolean {
        return withContext(Dispatchers.IO) {
            var addSuccessfully = false
            try {
                val activeUserId = ProfileData.getInstance().user.userName
                val datetime = Utility.getDateTime()
                // The user lookup, the timestamp and the insert share one try block. An exception
                // from any of them is caught and returns false, and cashAmount is passed on as it
                // is, even if it is null.
                dataBase.addCashTransaction("1", "Credit Topup", " ", cashAmount, datetime, activeUserId, 0)
                addSuccessfully = true
            } catch (e: Exception) {
                addSuccessfully = false
            }
            addSuccessfully
        }
    }

    fun isCreditTopUpFeatureEnabled(): Boolean {
        return SPFeatures.getInstance().isEnableCreditTopUp(dataBase)
    }
}

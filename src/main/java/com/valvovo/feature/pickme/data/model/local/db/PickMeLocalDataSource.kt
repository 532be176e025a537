/*
 * Saves a PickMe order model through the injected database on the IO dispatcher and reports
 * success as a Boolean.
 */
package com.valvovo.feature.pickme.data.model.local.db

import android.content.Context
import com.norvenex.util.DataBase
import com.valvovo.feature.pickme.domain.model.PickMeOrderModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PickMeLocalDataSource @Inject constructor(
    @ApplicationContext val context: Context,
    val dataBase: DataBase
) {

    suspend fun savePickMeOrderData(pickMeOrderModel: PickMeOrderModel): Boolean {
        // The write runs on the IO dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                dataBase.savePickMeOrders(pickMeOrderModel)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

}

/*
 * Seeds and reads onboarding data in the local database, running blocking work off the main
 * thread. Almost every method is a suspend function that moves to Dispatchers.IO and hands its
 * arguments to a single DataBase call, so callers need a coroutine. getLoginDetails is the one
 * plain function and runs on the caller's thread. Login, MSG and ProfileData are reached through
 * getInstance, and Login and MSG are filled in here before being passed to DataBase. Only the two
 * session-saving methods turn exceptions into false; the rest let exceptions reach the calling
 * coroutine.
 */
package com.valvovo.feature.onboarding.data.source.local.db

import android.content.Context
import com.norvenex.job.DownloadUserJob
import com.norvenex.models.Login
import com.norvenex.models.MSG
import com.norvenex.models.ProfileDetails
import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.domain.model.UserSessionModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Built by Hilt with the application Context and a shared DataBase, and keeps no state of its own
 * between calls.
 */
class OnboardingLocalDataSource @Inject constructor(
    @ApplicationContext val context: Context,
    val dataBase: DataBase
) {
    suspend fun isUserPinAvailable(): Boolean {
        return withContext(Dispatchers.IO) {
            dataBase.userPinAvailable()
        }
    }

    /**
     * Returns true once addLogin finishes without throwing, and false if anything in the block
     * throws.
     */
    suspend fun saveUserSessionData(userSessionModel: UserSessionModel): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // A null shopId, deviceId or appKey is stored as an empty string, and deviceId is
                // turned into text with toString, so every Login field written here is non-null.
                // If a later step throws, these fields keep their new values even though the
                // method returns false.
                Login.getInstance().apply {
                    locationId = userSessionModel.shopId ?: ""
                    deviceId = userSessionModel.deviceId?.toString() ?: ""
                    appKey = userSessionModel.appKey ?: ""
                }
                // addLogin gets the object from a second getInstance call, so the fields set above
                // are saved only if that call returns the same object.
                dataBase.addLogin(Login.getInstance())
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Unlike setLoginDataToProfileDataObject, this calls initLoginDetails on the Login singleton,
     * and it does so on the caller's thread with no switch to IO.
     */
    fun getLoginDetails() {
        Login.getInstance().initLoginDetails()
    }

    suspend fun saveAdminSessionData(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val result = dataBase.addAdminUser()
                // Any result of zero or more counts as success. For example, 0 gives true, while
                // -1 gives false.
                result > -1
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun getShopName(locationID: String): String {
        return withContext(Dispatchers.IO) {
            dataBase.getShopName(locationID)
        }
    }

    suspend fun setLoginDataToProfileDataObject(login: Login) {
        return withContext(Dispatchers.IO) {
            login.initLoginDetails()
        }
    }

    suspend fun downloadSystemUsers(appKey: String) {
        return withContext(Dispatchers.IO) {
            // The job gets the appKey, the user name from the current ProfileData user, and this
            // DataBase.
            object : DownloadUserJob(appKey, ProfileData.getInstance().user.userName, dataBase) {
                override fun finishUserDownload() {
                }

                override fun currentUserDisabled() {
                }

                override fun onErrorUserDownload() {
                }

            }
        }
    }

    suspend fun saveDefaultSupplier() {
        return withContext(Dispatchers.IO) {
            // Add default supplier details
            dataBase.addSupplierData(
                "COM1", "N/A", "xxxx-xxxxxxx",
                "supplier@mail.com", "",
                "This is a default profile", "N/A"
            )
        }
    }

    suspend fun saveAdminLoginData() {
        return withContext(Dispatchers.IO) {
            dataBase.insertLoginData("admin")
        }
    }

    suspend fun saveDefaultCustomer() {
        return withContext(Dispatchers.IO) {
            dataBase.adddefaultCustomer()
        }
    }

    suspend fun updateTip() {
        return withContext(Dispatchers.IO) {
            dataBase.updateTip(1, 2)
        }
    }

    suspend fun checkUserNameExist(userName: String): Boolean {
        return withContext(Dispatchers.IO) {
            dataBase.checkUserNameExist(userName)
        }
    }

    /**
     * The last argument is fixed to "WEB" here and in the next two methods, so callers cannot
     * choose it.
     */
    suspend fun addInvoiceId(tableId : Int, invoiceId: Int, date: String, mainInvoiceNumber: String) {
        return withContext(Dispatchers.IO){
            dataBase.addInvoiceId(tableId, invoiceId, date, mainInvoiceNumber , "WEB")
        }
    }

    suspend fun addCentralizedInvoiceId(invoiceId: Int, date: String, mainInvoiceNumber: String) {
        return withContext(Dispatchers.IO){
            dataBase.addCentralizedInvoiceId(invoiceId, date, mainInvoiceNumber ,"WEB")
        }
    }

    suspend fun addVoucherInvoiceId(invoiceId: Int, date: String, mainVoucherInvoiceNumber: String) {
        return withContext(Dispatchers.IO){
            dataBase.addVoucherInvoiceId(invoiceId, date, mainVoucherInvoiceNumber ,"WEB")
        }
    }

    suspend fun insertCusOrderNo(custOrderNo : Int, date : String) {
        return withContext(Dispatchers.IO){
            dataBase.insertCusOrderNu(custOrderNo, date, 1)
        }
    }

    suspend fun addInvoiceLineNo(invoiceLineNo : Int) {
        return withContext(Dispatchers.IO){
            dataBase.addInvoiceLineNo(invoiceLineNo)
        }
    }

    suspend fun addCreditNoteId(tableId : Int, cnId : Int) {
        return withContext(Dispatchers.IO){
            dataBase.addCreditNoteId(tableId, cnId)
        }
    }

    suspend fun addGrnId(grnId : Int) {
        return withContext(Dispatchers.IO){
            dataBase.addGrnId(grnId)
        }
    }

    suspend fun addStockTransferId(stockTransferId : Int) {
        return withContext(Dispatchers.IO){
            dataBase.addStockTransferId(stockTransferId)
        }
    }

    suspend fun addKotNo(kotNumbers : Int) {
        return withContext(Dispatchers.IO){
            dataBase.addkotNo(kotNumbers, 1)
        }
    }

    /**
     * The parameter order is value, then type. addMaxTempId and addMaxId below take type, then
     * value.
     */
    suspend fun addId(value : Int, type : String) {
        return withContext(Dispatchers.IO){
            dataBase.addId(value, type)
        }
    }

    suspend fun addMaxInvoiceId(maxInvoiceId : Int) {
        return withContext(Dispatchers.IO){
            dataBase.addMaxInvoiceId(maxInvoiceId)
        }
    }

    suspend fun addMaxTempId(type : String, value : Int) {
        return withContext(Dispatchers.IO){
            dataBase.addMaxTempId(type, value)
        }
    }

    suspend fun addMaxId(type : String, value : Int) {
        return withContext(Dispatchers.IO) {
            dataBase.addMaxId(type, value)
        }
    }


    /**
     * The given profileDetails is changed in place before it is saved, so the caller's object
     * shows the new values afterwards.
     */
    suspend fun setDeviceOrientation(orientation: Int, profileDetails: ProfileDetails) {

        return withContext(Dispatchers.IO) {

            // Only an orientation of exactly 1 maps to 1. Any other value, such as 0, 2 or -1, is
            // stored as 0.
            val orientationValue = if (orientation == 1) {
                1
            } else {
                0
            }

            profileDetails.orientation = orientationValue
            // For example, orientation 1 gives invInputMode "Img_List", and orientation 2 gives 0
            // and "Img_Menu".
            if (orientationValue == 1) {
                profileDetails.invInputMode = "Img_List"
            }else {
                profileDetails.invInputMode = "Img_Menu"
            }
            // These four fields are always overwritten, whatever the caller put in them.
            profileDetails.deviceType = "NA"
            profileDetails.deviceName = "PHONE/TAB"
            profileDetails.isBackup = Constants.BACKUP_DENY
            dataBase.addProfileData(profileDetails)
        }
    }

    /**
     * Only these four flags are set on the MSG singleton before it is saved. Any other fields are
     * stored with whatever values the singleton already holds.
     */
    suspend fun saveDefaultMSG(){
        return withContext(Dispatchers.IO)  {
            MSG.getInstance(). setIsActive(1)
            MSG.getInstance().setIsAppRemove(0)
            MSG.getInstance().setIsOnlineCustomer(1)
            MSG.getInstance().setIsCentralise(1)
            dataBase.addMSG(MSG.getInstance())
        }
    }
}

package com.valvovo.feature.onboarding.domain.usecase

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.util.Patterns

import com.google.firebase.messaging.FirebaseMessaging
import com.norvenex.flavours.FlavourValidator
import com.norvenex.util.CommonMethod
import com.norvenex.util.IsoCountryCode
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.core.util.ApiErrorHandler
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.data.model.remote.request.UserRegisterRequest
import com.valvovo.feature.onboarding.domain.model.UserSessionModel
import com.valvovo.feature.onboarding.domain.repository.SignInOnBoardingRepository
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.RegistrationValidationErrors
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.UserRegistrationResult

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.tasks.await

import dranetia.NCPOS.R

/**
 * Use case for user registration business logic
 */
class RegisterUserUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: SignInOnBoardingRepository
    ) {
    private var TAG = this::class.java.simpleName
    /**
     * Seeded once from the repository when the use case is built. If it is non-empty, getFcmToken
     * returns it and never asks Firebase.
     */
    var fcmToken = repository.getFcmToken()
    /**
     * Executes the user registration process with the given input parameters
     * Expected output: UserRegistrationResult with validation errors, success or failure
     */
    suspend fun registerUser(
        context: Context,
        email: String,
        password: String,
        businessName: String,
        businessType: String,
        phoneNumber: String,
        countryCode: String,
        termsAccepted: Boolean,
        timeZone: String?,
        transactionId: Int?
    ): UserRegistrationResult {

        // Validation runs before any device, Firebase or network call, so invalid input returns
        // early without side effects.
        val validationErrors = validateInputs(email, password, businessName, businessType, phoneNumber, termsAccepted)
        
        if (validationErrors.hasErrors()) {
            return UserRegistrationResult.ValidationError(validationErrors)
        }

        var androidId: String = getAndroidId(context)

        

        // Get FCM token
        val fcmToken = getFcmToken(context)

        // All values except transactionId are Strings, so swapping two arguments would still
        // compile. Keep this order in step with the parameter list.
        val request = createUserRegisterRequest(
            androidId,email,password,businessName,businessType,phoneNumber,countryCode,timeZone,fcmToken,transactionId)
        val result = repository.getUserRegistrationData(request)

        return when(result){
            is ApiResult.Success -> {
                UserRegistrationResult.Success(result.data)
            }
            else -> {
                // The lambda gives a specific message only for HTTP 409 (account already exists);
                // for every other result it returns null.
                when(val error = ApiErrorHandler.handleError(result) { error ->
                    when {
                        error is ApiResult.HttpError && error.code == 409 -> {
                            ApiErrorHandler.CommonError.Message(R.string.api_error_handler_acc_already_exists)
                        }
                        else -> null
                    }
                }){
                    is ApiErrorHandler.CommonError.Unauthorized ->
                        UserRegistrationResult.Unauthorized
                    is ApiErrorHandler.CommonError.NoInternet ->
                        UserRegistrationResult.Failure(R.string.api_error_handler_no_internet_check_your_network)

                    is ApiErrorHandler.CommonError.Message ->
                        UserRegistrationResult.Failure(error.resId)

                    else -> {
                        // Any mapped error not listed above falls back to the generic retry
                        // message.
                        UserRegistrationResult.Failure(R.string.api_error_handler_something_went_wrong_please_try_later)
                    }

                }
            }
        }
    }

    private fun getAndroidId(context: Context): String {
        var androidId =
            Settings.Secure.getString(context.contentResolver, "android_id")

        androidId = when {
            "1" == "1" -> "$androidId-1940"
            "POS-PARTNER" != "POS" -> "$androidId-n"
            else -> androidId
        }
        return androidId
    }

    private fun createUserRegisterRequest(
        androidId: String,
        email: String,
        password: String,
        businessName: String,
        businessType: String,
        phoneNumber: String,
        countryCode: String,
        timeZone: String?,
        fcmToken: String,
        transactionId: Int?

    ): UserRegisterRequest {
         // UserRegisterRequest takes positional arguments in a different order from this
         // function's parameters (businessName first, androidId sixth). Most are Strings, so a
         // misordered argument compiles without error.
         val request = UserRegisterRequest(
            businessName,
            email,
            password,
            countryCode,
            businessType,
            androidId,
             Build.DEVICE,
             timeZone,
             fcmToken,
             "1",
             "1",
             transactionId.toString(),
             CommonMethod.LanguageUtils.getDeviceLanguage(),
             phoneNumber,
        )
        return request
    }


    suspend fun getFcmToken(context: Context): String {
        // Returns the cached token, whether it came from the repository or from an earlier
        // Firebase fetch.
        if(fcmToken.isNotEmpty()){
            return fcmToken;
        }
        try {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            val token = firebaseMessaging.token
            // Suspends until the Firebase task completes; a failed task throws and is caught
            // below.
            fcmToken = token.await()
            // An empty token is not persisted, so stored preferences never hold an empty value
            // from this path.
            if (fcmToken.isNotEmpty()) {
                val sharedPrefs = context.getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE)
                with(sharedPrefs.edit()) {
                    putString("fcm_token", fcmToken)
                    // apply writes in the background, so the token is returned before the write
                    // reaches disk.
                    apply() // Save changes asynchronously
                }
            }
        } catch (e: Exception) {
            // Handle any exceptions (e.g., network issues)
            fcmToken = ""
        }
        // After a failure this is empty, so the next call tries Firebase again instead of reusing
        // a stale value.
        return fcmToken
    }

    /**
     * Saves the user session data.
     */

    suspend fun saveUserData(userSessionModel: UserSessionModel): Boolean {
        return repository.saveUserSessionData(userSessionModel)
    }

    /*
    * Validation is executed here
    *
    * Runs the same validation rules as the registration without registering.
    * */
    fun validateInputsOnly(
        email: String,
        password: String,
        businessName: String,
        businessType: String,
        phoneNumber: String,
        termsAccepted: Boolean
    ): RegistrationValidationErrors {
        return validateInputs(email, password, businessName, businessType, phoneNumber, termsAccepted)
    }
    
    private fun validateInputs(
        email: String,
        password: String,
        businessName: String,
        businessType: String,
        phoneNumber: String,
        termsAccepted: Boolean
    ): RegistrationValidationErrors {
        // Every field is validated, even after an error, so the caller can show all field errors
        // at once.
        val errors = RegistrationValidationErrors()
        
        // Email validation
        validateEmail(email, errors)
        
        // Password validation
        validatePassword(password, errors)
        
        // Business name validation
        validateBusinessName(businessName, errors)
        
        // Business type validation
        validateBusinessType(businessType, errors)
        
        // Phone number validation
        validatePhoneNumber(phoneNumber, errors)


        
        // Terms acceptance validation
        validateTerms(termsAccepted, errors)
        
        return errors
    }

    /**
     * Validates an email string and returns an appropriate error string resource ID, or null if valid.
     *
     * @param email The email string to validate.
     * @return A string resource ID indicating the validation error, or null if the email is valid.
     */
    fun validateEmail(email: String): Int?{
        // Checks run in order and stop at the first match, so an empty email reports "blank"
        // rather than "invalid".
        return when {
            email.isBlank() -> {
                R.string.registration_view_model_email_blank
            }
            // A 65-character address fails on length before the pattern is tried.
            email.length > 64 -> {
                R.string.registration_view_model_email_too_long
            }
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->{
                R.string.registration_view_model_email_invalid
            }
            else -> null
        }
    }
    
    /**
     * Validates an email string and adds an appropriate error message
     */
    private fun validateEmail(email: String, errors: RegistrationValidationErrors) {
            val errorResId = validateEmail(email)
            errorResId?.let { resId ->
                errors.emailError = resId
            }
    }

    // ============ PASSWORD VALIDATION ============

    /**
     * Validates a password string and returns an appropriate error string resource ID, or null if valid.
     *
     * @param password The password string to validate.
     * @return A string resource ID indicating the validation error, or null if the password is valid.
     */
    fun validatePassword(password: String): Int?{
        return when{
            // A password of only spaces reports "blank". " abcdefghi" (10 characters) passes the
            // length checks and then fails on the leading space.
            password.isBlank() -> R.string.registration_view_model_password_blank
            // Valid length is 8 to 64 characters inclusive.
            password.length < 8  -> R.string.registration_view_model_password_too_short
            password.length > 64 -> R.string.registration_view_model_password_too_long
            password.startsWith(" ") || password.endsWith(" ") -> {
                R.string.registration_view_model_password_whitespace
            }
            else -> null
        }
    }
    
    /**
     * Validates a password string and adds an appropriate error message
     */
    private fun validatePassword(password: String, errors: RegistrationValidationErrors) {
        val errorResId = validatePassword(password)
        errorResId?.let { resId ->
            errors.passwordError = resId
        }
    }

    // ============ BUSINESS NAME VALIDATION ============

    /**
     * Validates a business name string and returns an appropriate error string resource ID, or null if valid.
     *
     * @param businessName The business name string to validate.
     * @return A string resource ID indicating the validation error, or null if the business name is valid.
     */
    fun validateBusinessName(businessName: String): Int?{
        return when{
            businessName.isBlank() -> R.string.registration_view_model_business_name_blank
            // The 64-character limit is checked before the pattern, so an overlong name reports
            // "too long" even if it would also fail the pattern.
            businessName.length > 64 -> {
                R.string.registration_view_model_business_name_too_long
            }
            !Constants.BUSINESS_NAME_PATTERN.matcher(businessName).matches() -> {
                R.string.registration_view_model_business_name_invalid
            }
            else -> null
        }
    }
    
    /**
     * Validates a business name string and adds an appropriate error message
     */
    private fun validateBusinessName(businessName: String, errors: RegistrationValidationErrors) {
        val errorResId = validateBusinessName(businessName)
            errorResId?.let { resId ->
                errors.businessNameError = resId
            }
    } 
    // ============ BUSINESS TYPE VALIDATION ============ 

    /**
     * Validates a business type string and returns an appropriate error string resource ID, or null if valid.
     *
     * @param businessType The business type string to validate.
     * @return A string resource ID indicating the validation error, or null if the business type is valid.
     */
    fun validateBusinessType(businessType: String): Int?{
        Log.d(TAG, "validateBusinessType: $businessType")
        // Uses isEmpty, not isBlank, so a value made only of spaces counts as selected.
        return if(businessType.isEmpty()){
            R.string.registration_view_model_business_type_blank
        }else{
            //NULL means type selected.
            null
        }

    }
    
    /**
     * Validates a business type string and adds an appropriate error message
     */
    private fun validateBusinessType(businessType: String, errors: RegistrationValidationErrors) {
        val errorResId = validateBusinessType(businessType)
            errorResId?.let { resId ->
                errors.businessTypeError = resId
            }
    }


    // ============ PHONE NUMBER VALIDATION ============

    /**
     * Validates a phone number string and returns an appropriate error string resource ID, or null if valid.
     *
     * @param phoneNumber The phone number string to validate.
     * @return A string resource ID indicating the validation error, or null if the phone number is valid.
     */
     fun validatePhoneNumber(phoneNumber: String): Int?{
        // Phone rules apply only when this returns 1. Otherwise any value, including blank, is
        // accepted.
        if (FlavourValidator.checkCustomerPhoneNumber()== 1) {
            return when {
                phoneNumber.isBlank() -> {
                    /*phone is mandatory*/
                    R.string.registration_view_model_phone_blank
                }
                // Valid length is 7 to 15 characters inclusive; the pattern is checked only after
                // length passes.
                phoneNumber.length < 7 -> {
                    /*phone number is less than 7*/
                    R.string.registration_view_model_phone_too_short
                }
                phoneNumber.length > 15 -> {
                    /*phone number is greater than 15*/
                    R.string.registration_view_model_phone_too_long
                }
                !Constants.PHONE_NUMBER_PATTERN.matcher(phoneNumber).matches() -> {
                    R.string.registration_view_model_phone_invalid
                }

                else -> {
                    /*Phone number is valid*/
                    null
                }
            }
        }
        return null
    }
    
    /**
     * Validates a phone number string and adds an appropriate error message
     */
    private fun validatePhoneNumber(phoneNumber: String, errors: RegistrationValidationErrors) {
        val errorResId = validatePhoneNumber(phoneNumber)
            errorResId?.let { resId ->
                errors.phoneNumberError = resId
            }
    }
    
    /**
     * Validates terms acceptance and adds an appropriate error if not accepted
     */
    private fun validateTerms(termsAccepted: Boolean, errors: RegistrationValidationErrors) {
        if (!termsAccepted) {
            errors.termsError = R.string.registration_view_model_terms_unchecked
        }
    }






    /**
     * Gets the default country
     */
    fun getDefaultCountry(): String {


        //Using local timezone to retrieve country code, falling back to the network country.
        var countryCode = IsoCountryCode.getCountryCodeFromTimeZone(TimeZone.getDefault().id)


        // The network country is used only when the time zone gives no country. It can be empty
        // when no network country is available.
        if(countryCode == null){
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            countryCode = telephonyManager.getNetworkCountryIso()
        }
        return countryCode
    }
}

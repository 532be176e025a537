/*
 * Drives a custom receipt discount form, keeping its state in a StateFlow exposed as LiveData.
 * Changing the type or the digits updates state and then re-validates, which may replace the
 * digits with the user's allowed maximum. Adding first deletes any existing custom discount. It
 * then either flags removal when the value parses to zero, or stores the new discount and flags
 * addition. resetUiState restores the defaults, which clears both flags.
 */
package com.valvovo.feature.home.presentation.customdiscount

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.norvenex.models.Discount1
import com.norvenex.models.User
import com.norvenex.util.Constant
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.usecase.CustomDiscountUseCase
import com.valvovo.feature.home.presentation.saveorder.constants.DiscountType

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CustomDiscountViewModel @Inject constructor(
    private val useCase: CustomDiscountUseCase
): ViewModel() {
    private val _uiState = MutableStateFlow(CustomDiscountUiState())
    val uiState: LiveData<CustomDiscountUiState> = _uiState.asLiveData()

    fun updateDiscountType(discountType: DiscountType){
        // An unchanged type is skipped, so no redundant emission or validation runs.
        if (_uiState.value.discountType == discountType) return
        _uiState.update { it.copy(discountType = discountType) }
        validateDiscount()
    }

    fun updateInputDigits(inputDigits: String){
        // If the UI sends back the clamped digits that validateDiscount wrote, they already match,
        // so validation does not run again.
        if (_uiState.value.inputDigits == inputDigits) return
        _uiState.update { it.copy(inputDigits = inputDigits) }
        validateDiscount()
    }

    fun onAddDiscountClick(){
        viewModelScope.launch {
            val discount = Discount1()
            discount.setCustomerOn(0)
            discount.setApplyToInvoice(0)

            // The text digits are parsed using the configured decimal places; this parsed number
            // is what gets stored.
            val finalDiscount = Utility.convertLocaleDouble(_uiState.value.inputDigits, getDecimalPlaces())
            discount.setDiscountValue(finalDiscount)

            when(_uiState.value.discountType){
                DiscountType.PERCENTAGE -> discount.setDiscountType(Discount1.DISCOUNT_TYPE_PERCENTAGE)
                DiscountType.VALUE -> discount.setDiscountType(Discount1.DISCOUNT_TYPE_VALUE)
            }

            discount.setPlanId("")
            discount.setPlanName("Custom")
            discount.setOriginalLineNo("")
            discount.setDiscountRecordType(Constant.DISCOUNT_RECORD_TYPE_RAW_INVOICE_DISCOUNT)

            //delete existing discount upon adding a new one
            useCase.deleteCustomReceiptDiscount()

            // The delete runs before this check, so entering zero only removes the current custom
            // discount. For example, inputDigits "0.0" ends with hasDiscountRemoved true and
            // nothing added.
            if (discount.getDiscountValue() == 0.0) {
                _uiState.update { it.copy(hasDiscountRemoved = true) }
                return@launch
            }

            useCase.addAutoReceiptDiscount(discount)

            _uiState.update { it.copy(hasDiscountAdded = true) }
        }
    }

    fun deleteCustomReceiptDiscount() {
        viewModelScope.launch {
            useCase.deleteCustomReceiptDiscount()
        }
    }

    fun addAutoReceiptDiscount(discount: Discount1) {
        viewModelScope.launch {
            useCase.addAutoReceiptDiscount(discount)
        }
    }

    fun validateDiscount() {
        val uiStateValue = _uiState.value
        val inputValue = Utility.convertLocaleDouble(uiStateValue.inputDigits, getDecimalPlaces())
        // A zero amount skips the limit check entirely.
        if (inputValue == 0.0) return

        val user: User = useCase.getUser()
        val receiptWrapper = useCase.getReceiptWrapper()

        // The base is the gross total minus line discounts; for example, a gross of 100 with 20 of
        // line discounts gives 80.
        val result = useCase.validateDiscount(
            uiStateValue.discountType,
            inputValue!!,
            user.maxDiscountPercentage,
            user.maxDiscountValue,
            receiptWrapper.receiptGrossTotal - receiptWrapper.totalLineDiscount
        )

        // The over-limit digits are overwritten directly with the allowed maximum, formatted with
        // getDecimalPlaces(). This does not go through updateInputDigits.
        if (result.isExceeded && result.allowedMaxDiscount != null) {
            val formattedValue = Utility.getDecimalPlaceString(
                getDecimalPlaces(),
                result.allowedMaxDiscount
            )

            _uiState.update { it.copy(inputDigits = formattedValue) }
        }
    }

    fun getDecimalPlaces(): Int {
        return useCase.getDecimalPlaces()
    }

    fun getCurrency(): String {
        return useCase.getCurrency()
    }

    fun resetUiState() {
        _uiState.value = CustomDiscountUiState()
    }
}

/*
 * Holds the screen state for one product's detail view and exposes it to the UI as LiveData.
 * setProductInfo resets the state, then loads the product and builds every display flag and value
 * from the use case in one coroutine. handleEffect turns user actions into one-shot UI effects
 * such as sharing. getURIShare and setFavorite change single fields of the loaded state, so they
 * expect setProductInfo to have run first.
 */
package com.valvovo.feature.home.presentation.productinfo

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvenex.models.ProductNew
import com.norvenex.util.ProfileData
import com.norvenex.validator.Validator
import com.valvovo.feature.home.domain.usecase.ProductInfoUseCase
import com.valvovo.feature.home.presentation.productinfo.model.ProductInfoAction
import com.valvovo.feature.home.presentation.productinfo.model.ProductInfoEffect
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ProductInformationViewModel @Inject constructor(
    private val productInfoUseCase: ProductInfoUseCase
) : ViewModel() {


    private val _uiState = MutableStateFlow(ProductInfoUiState())
    val uiState = _uiState.asLiveData()

    /**
     * Starts at NoAction so observers get a neutral effect before any action arrives.
     */
    private val _uiEffect = MutableStateFlow<ProductInfoEffect>(ProductInfoEffect.NoAction)
    val uiEffect = _uiEffect.asLiveData()

    fun setProductInfo(product: ProductNew, validator: Validator) {
        // Resets to defaults at once, so the previous product's data is not shown while the new
        // one loads.
        _uiState.value = ProductInfoUiState()
        viewModelScope.launch {
            val pNew = productInfoUseCase.getProduct(product.productCode)
            // apply display features
            val isTouchScreen = productInfoUseCase.applyUiVisibility(validator)
            // The first value decides whether image views show and the second is the loaded
            // bitmap.
            val (showImages, bitmap) =  productInfoUseCase.loadProductImage(pNew.imagePath)
            val pData = ProfileData.getInstance()
            val pricingData = productInfoUseCase.applyPricingAndStock(pNew, pData.decimalPlaces)
            val pDetails = productInfoUseCase.applyProductMetadata(pNew, pData.currency)
            // Replaces the whole state rather than copying it, so fields not passed here, such as
            // fileUri, go back to their defaults.
            _uiState.value = ProductInfoUiState(
                product = pNew,

                showStockWrapper = pricingData.showStockWrapper,
                showDualPrice = pricingData.showDualPrice,
                showProductCostWrapperLinearLayout = isTouchScreen,

                showKotTarget = pDetails.showKotTarget,
                showTaxes = pDetails.showTaxes,
                showItemCost = pNew.itemCost.toDouble() > 0,

                imagePath = showImages,
                productAccess = isTouchScreen,
                showNote = pDetails.showNote,

                image = bitmap,
                itemPrice = pricingData.itemPrice,
                quantity = pricingData.quantity,
                dualItemPrice = pricingData.dualItemPrice,
                itemCost = pricingData.itemCost,

                kotTargetName = pDetails.kotTargetName,

                taxes = pDetails.taxes,
                note = pDetails.note,
                toggleFavorite = pDetails.toggleFavorite,
                cashPriceName = pricingData.cashPriceName,
                cardPriceName = pricingData.cardPriceName
            )
        }
    }

    fun getURIShare(productCode: String, img: Bitmap): Uri {
        // runBlocking blocks the calling thread until the URI is created, so the URI can be
        // returned directly.
        val uri = runBlocking { productInfoUseCase.createShareableImageUri(productCode, img) }
        _uiState.update { it.copy(fileUri = uri) }
        return uri
    }

    fun handleEffect(
        action: ProductInfoAction
    ) {
        when (action) {
            is ProductInfoAction.OnShare -> {
                _uiEffect.value = ProductInfoEffect.ShowShare(action.img, action.pDetails, action.productCode, action.callback)
            }

            is ProductInfoAction.NoAction -> {
                _uiEffect.value = ProductInfoEffect.NoAction
            }
        }
    }

    fun setFavorite(isFavorite: Boolean) {

        viewModelScope.launch {
            // Reads the code from the loaded state, and the non-null assertion below throws if no
            // product with a code is loaded.
            val productCode = _uiState.value.product.productCode

            productInfoUseCase.setFavorite(isFavorite, productCode!!)

            // Reads the favorite flag back from the use case instead of trusting isFavorite, so
            // the state shows what was actually stored.
            _uiState.update {
                it.copy(toggleFavorite = productInfoUseCase.getFavorite(productCode!!))
            }


        }


    }
}

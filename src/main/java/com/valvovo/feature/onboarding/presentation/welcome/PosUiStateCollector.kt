/*
 * Renders each POS UI state into the shop/POS selection and POS creation layouts. On every
 * emission both dropdown adapters are rebuilt from the current lists, and the selected names and
 * error texts are written. Buttons and the loader follow the loading flag. Field text is set only
 * when it differs from what is shown, so a re-emission with the same value leaves the text and
 * cursor alone.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import android.view.View
import android.widget.ArrayAdapter
import dranetia.NCPOS.R

internal suspend fun collectPosUiState(fragment: WelcomeFragment) {
    fragment.posViewModel.uiState.collect { state ->
        val selectionBinding = fragment.binding.lytPosSelection
        // The adapter is replaced on every emission, so the dropdown shows the latest shop list.
        selectionBinding.shop.setAdapter(
            ArrayAdapter(
                fragment.requireContext(),
                android.R.layout.simple_list_item_1,
                state.shopList.map { it.shopName },
            )
        )
        val selectedShop = state.selectedShop
        val shopName = selectedShop?.shopName
        // With no shop selected, shopName is null and never equals the field text, so
        // setText(null) runs on every such emission.
        if (selectionBinding.shop.text.toString() != shopName) {
            selectionBinding.shop.setText(shopName)
        }
        selectionBinding.shopInputLayout.apply {
            error = state.shopError?.let { fragment.getString(it) }
            // Both the error text and the error flag come from shopError, and a null shopError
            // clears both.
            isErrorEnabled = state.shopError != null
        }

        // With no shop selected, posList is null. That gives an empty POS adapter, and the POS
        // field is hidden further down.
        val posList = selectedShop?.posList
        selectionBinding.pos.setAdapter(
            ArrayAdapter(
                fragment.requireContext(),
                android.R.layout.simple_list_item_1,
                posList?.map { fragment.posViewModel.getFormattedPosName(it) } ?: emptyList(),
            )
        )
        val selectedPos = state.selectedPos
        // The same formatter builds the list entries and the selected text, so the shown text
        // matches a dropdown item.
        val posName = selectedPos?.let { fragment.posViewModel.getFormattedPosName(it) }
        if (selectionBinding.pos.text.toString() != posName) {
            selectionBinding.pos.setText(posName)
        }
        selectionBinding.posInputLayout.apply {
            error = state.posError?.let { fragment.getString(it) }
            isErrorEnabled = state.posError != null
            visibility = if (posList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        selectionBinding.btnContinue.isEnabled = !state.isLoading
        fragment.showLoader(
            state.isLoading,
            fragment.getString(R.string.registration_loader_setting_up_pos),
            fragment.getString(R.string.loader_dialog_this_may_take_few_seconds)
        )

        val creationBinding = fragment.binding.lytPosCreation
        // Unlike the guarded fields, the shop name is written unconditionally on every emission.
        creationBinding.shopName.setText(selectedShop?.shopName)
        if (creationBinding.createPosEditText.text.toString() != state.newPosName) {
            creationBinding.createPosEditText.setText(state.newPosName)
            // After a change the cursor moves to the end; for example, "POS 2" puts it at index 5.
            creationBinding.createPosEditText.setSelection(state.newPosName.length)
        }
        creationBinding.createPosInputLayout.apply {
            error = state.posNameError?.let { fragment.getString(it) }
            isErrorEnabled = state.posNameError != null
        }
        creationBinding.btnSave.isEnabled = !state.isLoading
        fragment.showLoader(
            state.isLoading,
            fragment.getString(R.string.registration_loader_setting_up_pos),
            fragment.getString(R.string.loader_dialog_this_may_take_few_seconds)
        )
    }
}

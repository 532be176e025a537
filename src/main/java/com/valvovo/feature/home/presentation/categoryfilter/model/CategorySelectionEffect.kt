/*
 * Lists the outcomes a category selection can produce: nothing, a voucher category choice with no
 * data, or a category or subcategory choice that keeps the indices, the nullable view and the
 * list.
 */
package com.valvovo.feature.home.presentation.categoryfilter.model

import android.view.View
import android.widget.ExpandableListView

sealed class CategorySelectionEffect {
    data object NoAction : CategorySelectionEffect()
    data object SelectVoucherCategory : CategorySelectionEffect()

    data class SelectCategory(
        val categoryIndex: Int,
        val categoryView: View?,
        val expandableListView: ExpandableListView
    ) : CategorySelectionEffect()

    data class SelectSubCategory(
        val categoryIndex: Int,
        val subCategoryIndex: Int,
        val categoryView: View?,
        val expandableListView: ExpandableListView
    ) : CategorySelectionEffect()
}

/*
 * Describes selection events from an expandable category list; each carries the list and the
 * tapped row view, which may be null.
 */
package com.valvovo.feature.home.presentation.categoryfilter.model

import android.view.View
import android.widget.ExpandableListView

sealed class CategorySelectionAction {
    data class OnCategorySelected(
        val categoryIndex: Int,
        val categoryView: View?,
        val expandableListView: ExpandableListView
    ) : CategorySelectionAction()

    /**
     * Needs the parent group index as well as the child index within it.
     */
    data class OnSubCategorySelected(
        val categoryIndex: Int,
        val subCategoryIndex: Int,
        val categorySubView: View?,
        val expandableListView: ExpandableListView
    ) : CategorySelectionAction()


}

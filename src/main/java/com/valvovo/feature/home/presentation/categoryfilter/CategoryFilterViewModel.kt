/*
 * Keeps the category filter's state: the list of categories, the chosen category and sub-category,
 * and an effect telling the view which selection to apply. setCategoryList builds the list with
 * fixed entries first (All, then optionally Favourite and Vouchers), followed by the repository's
 * categories. It publishes that list and then re-resolves the earlier selection against it.
 * Selections arrive as CategorySelectionAction values and leave as CategorySelectionEffect values.
 * Lookups compare categories by categoryCode and sub-categories by string equality, and fall back
 * to the All selection whenever the stored choice is no longer in the list.
 */
package com.valvovo.feature.home.presentation.categoryfilter

import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.Category
import com.norvenex.models.Feature
import com.valvovo.feature.home.domain.repository.CategoryFilterRepository
import com.valvovo.feature.home.presentation.categoryfilter.model.CategorySelectionAction
import com.valvovo.feature.home.presentation.categoryfilter.model.CategorySelectionEffect
import kotlinx.coroutines.launch
import javax.inject.Inject

class CategoryFilterViewModel @Inject constructor(
    private val categoryFilterRepository: CategoryFilterRepository
) : ViewModel() {

    private val _categoryFilterData = MutableLiveData<List<Category>>(emptyList())
    val categoryFilterData: LiveData<List<Category>> get() = _categoryFilterData

    private val _selectedCategory = MutableLiveData<Category?>()
    val selectedCategory: LiveData<Category?> get() = _selectedCategory

    private var _selectedSubCategory = MutableLiveData<String?>()
    val selectedSubCategory: LiveData<String?> get() = _selectedSubCategory

    private val _categorySelectionEffect = MutableLiveData<CategorySelectionEffect?>(null)
    val categorySelectionEffect: LiveData<CategorySelectionEffect?> get() = _categorySelectionEffect

    /**
     * Written only by the category branch and its detach listener and read by
     * initSelectedCategory; observers never see it.
     */
    private val _prevExpandableListView = MutableLiveData<ExpandableListView?>(null)

    init {
        // Every instance starts on All with an empty sub-category before any list loads, so the
        // index getters always have a code to match.
        initSelectedCategory()
    }

    fun initSelectedCategory() {
        // A placeholder carrying only the All code; it still matches the list's All entry because
        // lookups compare categoryCode, and setCategoryList later swaps it for that entry.
        _selectedCategory.value = Category().apply { categoryCode = Category.ALL_PRODUCTS_CATEGORY }
        _prevExpandableListView.value?.setSelectedGroup(0)
        // An empty string means no sub-category; getSelectedSubCategoryIndex returns -1 for it
        // without resetting anything.
        _selectedSubCategory.value = ""
    }

    /**
     * After setCategoryList, index 0 is always the All entry; sub-category and effect are left
     * unchanged, and nothing happens on an empty list.
     */
    fun selectDefaultCategory() {
        if (_categoryFilterData.value?.isNotEmpty() == true) {
            _selectedCategory.value = _categoryFilterData.value?.get(0)
        }
    }

    fun setSelectedCategory(categorySelectionAction: CategorySelectionAction) {
        when (categorySelectionAction) {
            is CategorySelectionAction.OnCategorySelected -> {
                if (_categoryFilterData.value == null || _categoryFilterData.value?.isEmpty() == true) {
                    Log.w("CategoryFilterViewModel", "Category filter data is null or empty")
                    return
                }

                // Check if this is the vouchers category
                val categoryCode = _categoryFilterData.value?.get(categorySelectionAction.categoryIndex)?.categoryCode

                // Vouchers is never stored as a selection: the previous category, sub-category and
                // list view stay as they were, and only the voucher effect is emitted.
                if (categoryCode == Category.VOUCHERS_CATEGORY) {
                    // Trigger voucher category selection
                    _categorySelectionEffect.value = CategorySelectionEffect.SelectVoucherCategory
                    return
                }

                // Choosing a category starts with no sub-category chosen.
                _selectedSubCategory.value = ""
                _selectedCategory.value = _categoryFilterData.value?.get(categorySelectionAction.categoryIndex)
                // The list view is kept, until it leaves the window, so that initSelectedCategory
                // can move its selection back to group 0.
                _prevExpandableListView.value = categorySelectionAction.expandableListView
                // A new listener is added on every selection, and each one removes itself when its
                // view detaches.
                categorySelectionAction.expandableListView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        // The identity check keeps a detaching older view from clearing a newer
                        // list view stored by a later selection.
                        if (_prevExpandableListView.value === v) _prevExpandableListView.value = null
                    }
                })
                _categorySelectionEffect.value = CategorySelectionEffect.SelectCategory(
                    categorySelectionAction.categoryIndex,
                    categorySelectionAction.categoryView,
                    categorySelectionAction.expandableListView
                )
            }

            is CategorySelectionAction.OnSubCategorySelected -> {
                if (_categoryFilterData.value == null || _categoryFilterData.value?.isEmpty() == true) {
                    Log.w("CategoryFilterViewModel", "Category filter data is null or empty")
                    return
                }
                // Both values come from the same categoryIndex, so the stored sub-category is
                // always taken from the selected category's own subCategory list.
                _selectedCategory.value = _categoryFilterData.value?.get(categorySelectionAction.categoryIndex)
                _selectedSubCategory.value = _categoryFilterData.value?.get(categorySelectionAction.categoryIndex)
                    ?.subCategory
                    ?.get(categorySelectionAction.subCategoryIndex)
                _categorySelectionEffect.value = CategorySelectionEffect.SelectSubCategory(
                    categorySelectionAction.categoryIndex,
                    categorySelectionAction.subCategoryIndex,
                    categorySelectionAction.categorySubView,
                    categorySelectionAction.expandableListView
                )
            }
        }
    }

    /**
     * The string is stored unchecked; if it is not in the selected category,
     * getSelectedSubCategoryIndex later resets the selection to All.
     */
    fun setSelectedSubCategory(subCategory: String) {
        _selectedSubCategory.value = subCategory
    }

    /**
     * Returns the list position of the selected code, or -1, with a side effect: on an empty list
     * or a missing code it resets the selection to All. Example: Favourite was selected and the
     * list is rebuilt in landscape as [All, DB…]; the first call returns -1 and resets, and a
     * second call finds All at 0.
     */
    fun getSelectedCategoryIndex(): Int {
        var selectedCategoryIndex = -1

        if (_categoryFilterData.value != null && _categoryFilterData.value?.isNotEmpty() == true) {
            _categoryFilterData.value?.let {
                _selectedCategory.value?.let { selectedCategory ->
                    selectedCategoryIndex = it.indexOfFirst { category ->
                        category.categoryCode == selectedCategory.categoryCode
                    }
                    // Category Previously Selected Not Found in the List
                    if (selectedCategoryIndex == -1) {
                        initSelectedCategory()
                        Log.d("CategoryFilterViewModel", "Selected category not found in the list")
                    }
                } ?: initSelectedCategory()
            } ?: initSelectedCategory()
        } else {
            initSelectedCategory()
        }

        return selectedCategoryIndex
    }

    fun getSelectedSubCategoryIndex(): Int {
        var selectedSubCategoryIndex = -1

        if (_categoryFilterData.value != null && _categoryFilterData.value?.isNotEmpty() == true) {
            // Category Previously Selected Not Found in the List
            if (getSelectedCategoryIndex() == -1) {
                Log.d("CategoryFilterViewModel", "Selected category index is -1")
                return selectedSubCategoryIndex
            }

            if (_selectedSubCategory.value.isNullOrEmpty()) {
                return selectedSubCategoryIndex
            }

            _selectedCategory.value?.let { selectedCategory ->
                val selectedSubCategory = _selectedSubCategory.value
                // Searches the stored selected object's subCategory, so that object must be the
                // list's own entry rather than the placeholder or an older copy.
                selectedSubCategoryIndex = selectedCategory.subCategory.indexOfFirst { it == selectedSubCategory }
                // Sub-Category Previously Selected Not Found in the List
                if (selectedSubCategoryIndex == -1) {
                    initSelectedCategory()
                    Log.d("CategoryFilterViewModel", "Selected sub-category not found in the list")
                }
            } ?: initSelectedCategory()
        } else {
            initSelectedCategory()
        }

        return selectedSubCategoryIndex
    }


    fun setCategoryList(
        addFavorite: Boolean,
        addVoucher: Boolean,
        orientation: Int,
        categoryNameAll: String,
        categoryNameFavorite: String,
        categoryNameVouchers: String
    ) {
        // viewModelScope cancels this work when the ViewModel is cleared, and its main-thread
        // dispatcher allows the direct .value writes below.
        viewModelScope.launch {
            try {
                val previousEffect = _categorySelectionEffect.value

                // Cleared first so that, during the rebuild, observers see NoAction rather than an
                // effect whose indexes refer to the previous list.
                _categorySelectionEffect.value = CategorySelectionEffect.NoAction

                Log.d("CategoryFilterViewModel", "Loading categories from DB")

                val categories = mutableListOf<Category>()

                // All is always added first, which keeps it at index 0.
                val allCategory = Category().apply {
                    categoryName = categoryNameAll
                    categoryCode = Category.ALL_PRODUCTS_CATEGORY
                    subCategory = ArrayList()
                }
                categories.add(allCategory)
                Log.d("CategoryFilterViewModel", "setCategoryList: orientation=$orientation, addFavorite=$addFavorite, addVoucher=$addVoucher")

                // Favourite appears only in portrait; in landscape a stored Favourite selection is
                // not found and falls back to All.
                if (addFavorite && orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val favoriteCategory = Category().apply {
                        categoryName = categoryNameFavorite
                        categoryCode = Category.FAVOURITE_PRODUCTS_CATEGORY
                        subCategory = ArrayList()
                    }

                    categories.add(favoriteCategory)
                }
                // Vouchers needs both the caller's flag and the repository reporting the vouchers
                // feature.
                if (addVoucher){
                    val isProductVouchers =
                        categoryFilterRepository.getProductsFeatures(
                            Feature.featureVouchers
                        )
                    if (isProductVouchers){
                        val vouchersCategory = Category().apply {
                            categoryName = categoryNameVouchers
                            categoryCode = Category.VOUCHERS_CATEGORY
                            subCategory = ArrayList()
                        }
                        categories.add(vouchersCategory)
                    }
                }

                Log.d("CategoryFilterViewModel", "Categories before adding from DB: ${categories.size}")
                // Repository categories follow the one to three fixed entries, so their positions
                // are shifted by that many.
                val categoriesFromDB = categoryFilterRepository.getProductsCategories()
                Log.d("CategoryFilterViewModel", "Categories loaded from DB: ${categoriesFromDB.size}")

                // Add categories from DB
                categories.addAll(categoriesFromDB)


                // Published before re-resolving because both index getters read
                // _categoryFilterData.
                _categoryFilterData.value = categories

                // Update selected category and sub-category
                val selectedCategoryIndex = getSelectedCategoryIndex()

                // Selected Category exist in the list
                if (selectedCategoryIndex != -1) {
                    // Replaces the stored object with the list's entry so the sub-category lookup
                    // below searches the fresh subCategory list; this must happen before the next
                    // call.
                    _selectedCategory.value =  _categoryFilterData.value?.get(selectedCategoryIndex)
                }
                val selectedSubCategoryIndex = getSelectedSubCategoryIndex()

                // Selected Sub-Category exist in the list
                if (selectedSubCategoryIndex != -1) {
                    // Reached only when selectedCategoryIndex is valid: after a reset the
                    // sub-category is empty, so the sub-category index would be -1.
                    _selectedSubCategory.value = _categoryFilterData.value?.get(selectedCategoryIndex)?.subCategory?.get(
                        selectedSubCategoryIndex
                    )
                }


            } catch (e: Exception) {
                // Handle errors
                Log.e("CategoryFilterViewModel", "Error loading categories", e)
            }
        }
    }

    /**
     * The selection is left untouched; the next index lookup sees an empty list and resets it to
     * All.
     */
    fun resetData() {
        Log.d("CategoryFilterViewModel", "Resetting CategoryFilterViewModel data")
        _categoryFilterData.value = emptyList()
        _categorySelectionEffect.value = CategorySelectionEffect.NoAction
    }
}

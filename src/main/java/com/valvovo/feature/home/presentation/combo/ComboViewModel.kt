/*
 * Loads the pools of a combo product and their items into a single StateFlow, then rewrites that
 * state in response to searches, toggles and quantity changes in the dialog. initData fetches
 * every pool's items concurrently, stamps each item with a stock figure and publishes the result.
 * Each selection change goes through performStateUpdate, which caps the quantity at the pool's
 * maxSelectableQty, rebuilds selectedReceiptItems, recolours the same product in every pool and
 * recomputes Done visibility in one update call. Limit breaches are sent afterwards as string
 * resource ids on toastEvent. Some fields of ReceiptItem1 and pool objects are changed in place,
 * so successive states share those objects.
 */
package com.valvovo.feature.home.presentation.combo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.ComboItem
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.ModelConverter
import com.valvovo.feature.home.domain.model.combo.ComboReceiptItem1
import com.valvovo.feature.home.domain.model.combo.PoolWithItems
import com.valvovo.feature.home.domain.repository.ComboRepository
import com.valvovo.feature.home.domain.usecase.ComboDialogUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

class ComboViewModel @Inject constructor(
    private val repository: ComboRepository,
     internal val comboDialogUseCase: ComboDialogUseCase,
) : ViewModel() {

    /**
     * A getter with no backing field, so each read calls the repository again.
     */
    val blockNegativeStockConfig get() = repository.getBlockNegativeStockConfig()

    // It tracks the current state of pools and selected items
    private val _uiState = MutableStateFlow(ComboUiState())
    val uiState: StateFlow<ComboUiState> = _uiState.asStateFlow()

    /**
     * Buffered, so trySend can queue events while nothing is collecting, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val _toastEvent = Channel<Int>(Channel.BUFFERED)
    val toastEvent: Flow<Int> = _toastEvent.receiveAsFlow()

    /**
     * The reset runs synchronously before the launch, so the dialog shows an empty list with Done
     * hidden until the pools arrive.
     */
    fun initData(comboProductCode: String) {

        // 1. clear old data UI qty eti
        _uiState.update { currentState ->
            currentState.copy(
                poolWithItemsList = emptyList(),
                selectedReceiptItems = mutableListOf(),
                isDoneVisible = false, // pool initializing time is disable
                isDoneClicked = false
            )
        }

        viewModelScope.launch {
            val pools = repository.getPools(comboProductCode)
            // Fetching all pools and their products concurrently
            val processedPools = coroutineScope {
                pools.map { pool ->
                    async(Dispatchers.IO) {
                        // Runs on Dispatchers.IO, and the stock lookups for a pool's items then
                        // run one after another inside the same job.
                        val items = comboDialogUseCase.getItemsInPool(pool.poolId, comboProductCode)

                        val comboReceiptItems = items.map {
                            // The selection was cleared just above, so the stock query normally
                            // receives an empty selection list here.
                            val stockQTY = getStock(it.productCode)
                            it.inHandQty = stockQTY

                            ComboReceiptItem1(
                                receiptItem1 = it,
                                showNegativeStockColor = stockQTY <= 0.0 && it.stockControl == 1
                            )
                        }

                        // 2. Creating UI wrapper with fresh quantities for UI calculation
                        PoolWithItems(
                            pool = pool,
                            filteredItems = comboReceiptItems,
                            searchText = "",
                            originalItems = comboReceiptItems,
                            currentSelectedQty = pool.allReadySelected
                        )
                    }
                }.awaitAll()
            }

            // 3. Apply data to UI state using .update
            _uiState.update { it.copy(poolWithItemsList = processedPools) }

            // No items are selected yet, so Done shows only when every pool is unlimited (max 0).
            // With no pools at all, all() returns true and Done shows.
            updateDoneButtonState() // 4. Check button status
        }
    }

    /**
     * Writes each pool's sum into pool.allReadySelected as a side effect. all() stops at the first
     * pool that is not satisfied, so pools after it keep their old value.
     */
    fun updateDoneButtonState() {
        val currentState = _uiState.value
        val allPoolsSatisfied = currentState.poolWithItemsList.all { poolData ->
            // Filter items belonging to the CURRENT pool and sum their quantities
            val poolSelectedQty = currentState.selectedReceiptItems
                .filter { it.poolId == poolData.pool.poolId }
                .sumOf { it.itemQty }

            // Keep the pool's internal state synced
            poolData.pool.allReadySelected = poolSelectedQty

            // Condition: If maxQty is 0 (Unlimited) OR matches the selected sum
            poolData.pool.maxSelectableQty == 0.0 ||
                    roundToPosPrecision(poolSelectedQty) == roundToPosPrecision(poolData.pool.maxSelectableQty)
        }

        // Use .update to safely modify the state
        _uiState.update { it.copy(isDoneVisible = allPoolsSatisfied) }
    }

    /**
     * Passes the current selection along with the product code. initData stores the result as the
     * item's inHandQty.
     */
    suspend fun getStock(productCode: String): Double = comboDialogUseCase.invokeProduct(
        productCode,
        _uiState.value.selectedReceiptItems
    )

    /**
     * Only the pool whose id matches is filtered. The search always runs against originalItems, so
     * narrowing or widening a query never loses items.
     */
    fun onSearchComboItem(poolId: String, query: String) {
        _uiState.update { currentState ->
            val updatedList = currentState.poolWithItemsList.map { poolData ->
                if (poolData.pool.poolId == poolId) {
                    // isBlank also treats whitespace-only input as no query and restores the full
                    // list.
                    val filtered = if (query.isBlank()) {
                        poolData.originalItems
                    } else {
                        poolData.originalItems.filter { itemWrapper ->
                            val product = itemWrapper.receiptItem1
                            // Check multiple fields for a better search experience
                            product.productName.contains(query, ignoreCase = true) ||
                                    product.productCode.contains(query, ignoreCase = true) ||
                                    product.barcode.contains(query, ignoreCase = true)
                        }
                    }
                    poolData.copy(
                        searchText = query,
                        filteredItems = filtered
                    )
                } else {
                    poolData
                }
            }
            currentState.copy(poolWithItemsList = updatedList)
        }
    }

    fun onDoneButtonClicked() {
        _uiState.update { it.copy(isDoneClicked = true) }
    }

    fun onCancelDone() {
        _uiState.update { it.copy(isDoneClicked = false) }
    }

    private fun calculatePoolTotal(selectedItems: List<ComboItem>, poolId: String): Double {
        return selectedItems.filter { it.poolId == poolId }
            .sumOf { it.itemQty }
    }

    /**
     * Does the same check as updateDoneButtonState but reads the given state and changes nothing,
     * so inside update it sees the state being built, not _uiState.value.
     */
    private fun evaluateDoneVisibility(state: ComboUiState): Boolean {
        return state.poolWithItemsList.all { pool ->
            val currentTotal = calculatePoolTotal(state.selectedReceiptItems, pool.pool.poolId)
            pool.pool.maxSelectableQty == 0.0 ||
                    roundToPosPrecision(currentTotal) == roundToPosPrecision(pool.pool.maxSelectableQty)
        }
    }

    // --- UI Event Handlers ---
    fun onProductToggled(poolId: String, productCode: String) {
        // The lookup uses originalItems, so an item hidden by the search can still be found. An
        // unknown pool or product returns silently.
        val pool = _uiState.value.poolWithItemsList.find { it.pool.poolId == poolId } ?: return
        val item = pool.originalItems.find { it.receiptItem1.productCode == productCode } ?: return

        // Decide the new quantity based on current selection state
        val newQty = if (item.receiptItem1.receiptItemWrapper.isSelected) 0.0 else 1.0
        // A selected item goes to 0, which removes it, and an unselected one goes to 1.
        performStateUpdate(poolId, productCode, newQty)
    }

    fun onQuantityChanged(poolId: String, productCode: String, newQty: Double) {
        performStateUpdate(poolId, productCode, newQty)
    }

    // --- State Update Logic (Updated with .update) ---
    private fun performStateUpdate(poolId: String, productCode: String, newQty: Double) {
        // Set inside the update lambda but sent only after update returns, so the toast goes out
        // once the new state is in place.
        var showLimitError: Int? = null

        _uiState.update { currentState ->
            val pool = currentState.poolWithItemsList.find { it.pool.poolId == poolId }
                ?: return@update currentState

            val item = pool.originalItems.find { it.receiptItem1.productCode == productCode }
                ?: return@update currentState

            val product = item.receiptItem1
            val maxSelectable = pool.pool.maxSelectableQty
            val stockLimit = product.inHandQty

            // 1. ADDITIONS & LIMITS (Ensuring we don't exceed Max Selectable)
            val currentItemRow = item.uiSelectedQuantity
            // Sums originalItems, so selections hidden by the current search still count toward
            // the limit.
            val totalPoolQty = pool.originalItems.sumOf { it.uiSelectedQuantity }
            val othersTotal = totalPoolQty - currentItemRow
            // Both sides are rounded to three decimals so float drift such as 0.1 + 0.2 does not
            // trigger the limit.
            val testTotal = roundToPosPrecision(othersTotal + newQty)
            val roundedMax = roundToPosPrecision(maxSelectable)
            var safeTargetQty = newQty

            // Example: max 3, this row 1, others 1, newQty 4 gives testTotal 5 > 3. remainingSpace
            // = 3 - 2 = 1, so the row becomes 2 and the pool total is exactly 3.
            if (roundedMax != 0.0 && testTotal > roundedMax) {
                showLimitError = R.string.combo_dialog_exceed_limit

                // Measured from totalPoolQty, which includes this row, so the room left is added
                // on top of the row's current quantity.
                var remainingSpace = roundToPosPrecision(roundedMax - totalPoolQty)

                if (remainingSpace > 0.0) {
                    safeTargetQty = roundToPosPrecision(currentItemRow + remainingSpace)
                } else {
                    // The pool is already full, so the row keeps its quantity while the toast
                    // still fires.
                    safeTargetQty = currentItemRow
                }
            }

            // 2. Modify Global Selection List
            val newSelectedSelectedComboItemList =
                currentState.selectedReceiptItems.toMutableList()
            // Removes only this product's entry in this pool. The same product chosen in another
            // pool keeps its own entry.
            newSelectedSelectedComboItemList.removeAll {
                it.productCode == productCode && it.poolId == poolId
            }

            // A target of zero or less leaves the product out of the selection, which is how
            // deselection works.
            if (safeTargetQty > 0.0) {
                val comboItem = ModelConverter.getComboItem(product, pool.pool.comboCode)
                comboItem.itemQty = safeTargetQty
                comboItem.poolId = poolId
                newSelectedSelectedComboItemList.add(comboItem)
            }

            // Totals the product across all pools, because stock colouring depends on the combined
            // quantity.
            val newTotalSelectedForProduct = newSelectedSelectedComboItemList
                .filter { it.productCode == productCode }
                .sumOf { it.itemQty }

            // 3. Reconstruct the Global Pool Map
            val updatedPools = currentState.poolWithItemsList.map { poolWrapper ->
                if (poolWrapper.pool.poolId == poolId) {
                    // Both lists are mapped because filteredItems holds the same item objects as
                    // originalItems, and the visible rows must show the new quantity.
                    val updatedOriginals = poolWrapper.originalItems.map { R ->
                        updateQtyAndColor(
                            R,
                            productCode,
                            newQty = safeTargetQty,
                            newTotalSelectedForProduct
                        )
                    }
                    val updatedFiltered = poolWrapper.filteredItems.map { R ->
                        updateQtyAndColor(
                            R,
                            productCode,
                            newQty = safeTargetQty,
                            newTotalSelectedForProduct
                        )
                    }

                    // The pool object is shared with the previous state, so the apply call also
                    // changes allReadySelected as seen through the old state.
                    val newTotalPoolQty = othersTotal + safeTargetQty
                    poolWrapper.copy(
                        originalItems = updatedOriginals,
                        filteredItems = updatedFiltered,
                        currentSelectedQty = newTotalPoolQty
                    ).apply { this.pool.allReadySelected = newTotalPoolQty }
                } else {
                    // Other pools only get recoloured, since the product's combined quantity may
                    // now reach its stock there too.
                    val updatedOriginals = poolWrapper.originalItems.map {
                        updateColorOnly(it, productCode, newTotalSelectedForProduct)
                    }
                    val updatedFiltered = poolWrapper.filteredItems.map {
                        updateColorOnly(it, productCode, newTotalSelectedForProduct)
                    }
                    poolWrapper.copy(
                        originalItems = updatedOriginals,
                        filteredItems = updatedFiltered
                    )
                }
            }

            // 4. Create UI State
            val newState = currentState.copy(
                poolWithItemsList = updatedPools,
                selectedReceiptItems = newSelectedSelectedComboItemList
            )

            // 5. Update Done Button and Return
            newState.copy(isDoneVisible = evaluateDoneVisibility(newState))
        }

        // task done  toast
        showLimitError?.let { _toastEvent.trySend(it) }
    }

    /**
     * Mutates the shared ReceiptItem1 first, then copies the wrapper with a fresh random
     * updateTrigger, so the new item never equals the old one even when the quantity is unchanged.
     */
    private fun updateQtyAndColor(
        item: ComboReceiptItem1,
        targetCode: String,
        newQty: Double,
        totalProductQty: Double
    ): ComboReceiptItem1 {
        if (item.receiptItem1.productCode == targetCode) {
            // Update mutable fields inside the object
            item.receiptItem1.selectedQuantity = newQty
            item.receiptItem1.receiptItemWrapper.isSelected = newQty > 0
            val showColor = needToShowNegativeStockColor(
                receiptItem1 = item.receiptItem1,
                totalProductQty
            )

            // Then copy to trigger the StateFlow update
            return item.copy(
                showNegativeStockColor = showColor,
                uiSelectedQuantity = newQty,
                updateTrigger = UUID.randomUUID().toString() // Triggers Compose Recomposition
            )
        }
        return item
    }

    private fun updateColorOnly(
        item: ComboReceiptItem1,
        targetCode: String,
        totalProductQty: Double
    ): ComboReceiptItem1 {
        // Returns the same instance when the colour does not change, so untouched rows get no new
        // trigger.
        if (item.receiptItem1.productCode == targetCode) {
            val shouldShowColor = needToShowNegativeStockColor(item.receiptItem1, totalProductQty)
            if (item.showNegativeStockColor != shouldShowColor) {
                return item.copy(
                    showNegativeStockColor = shouldShowColor,
                    updateTrigger = UUID.randomUUID().toString()
                )
            }
        }
        return item
    }

    /**
     * With stockControl 1 and stock 5, a combined quantity of 5 turns red but 4 does not. Stock 0
     * is red at any quantity, and stockControl other than 1 is never red.
     */
    fun needToShowNegativeStockColor(
        receiptItem1: ReceiptItem1,
        totalProductQty: Double
    ): Boolean {
        val noStock = receiptItem1.inHandQty <= 0.0
        val full_stock = totalProductQty >= receiptItem1.inHandQty
        val showColor = receiptItem1.stockControl == 1 &&
                (noStock || full_stock)
        return showColor
    }

    private fun roundToPosPrecision(value: Double): Double {
        // Rounds to three decimals. For example, 1.23456 becomes 1234.56, then 1235, then 1.235,
        // and rint breaks exact .5 ties toward the even integer.
        return Math.rint(value * 1000.0) / 1000.0
    }
}

/*
 * Shows one card per combo pool, each holding a nested product list. The nested list's adapter is
 * created once per pool id and cached, so it outlives card recycling. A full bind sets the
 * remaining count, the search text, the inner adapter and any saved scroll state. Any content
 * change arrives as a payload, and a payload bind only resubmits the inner list and refreshes the
 * count. Search edits and close clicks report back through onSearch with the pool id, and
 * recycling saves each inner list's scroll state under that pool id.
 */
package com.valvovo.feature.home.presentation.combo

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.model.combo.PoolWithItems

import java.text.DecimalFormat

import dranetia.NCPOS.R

class ComboItemAdapter(
    private val activity: Activity,
    private val context: Context,
    private val inputType: String,
    private val df: DecimalFormat,
    private val onSearch: (poolId: String, query: String) -> Unit,
    private val onProductToggled: (productId: String, poolId: String) -> Unit,
    private val onQuantityChanged: (productId: String, poolId: String, deltaQty: Double) -> Unit
) : ListAdapter<PoolWithItems, ComboItemAdapter.MyViewHolder>(DIFF_CALLBACK) {

    /**
     * Inner layout manager states keyed by pool id. They are written in onViewRecycled, read on a
     * full bind and emptied by clearCache.
     */
    var scrollStates: HashMap<String, Parcelable?> = HashMap()

    /**
     * One inner adapter per pool id, reused by whichever card later shows that pool; only
     * clearCache removes entries.
     */
    private val adapterCache = mutableMapOf<String, ComboProductAdapter>()

    /**
     * Shared by every card's inner list, keeping up to 40 recycled views of view type 0.
     */
    private val sharedViewPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, 40)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PoolWithItems>() {

            // Identity is the pool id alone, so a pool whose name or items changed still counts as
            // the same row.
            override fun areItemsTheSame(old: PoolWithItems, new: PoolWithItems): Boolean =
                old.pool.poolId == new.pool.poolId

            override fun areContentsTheSame(old: PoolWithItems, new: PoolWithItems): Boolean =
                old.isContentSameAs(new)

            // Always non-null, so every changed row goes through the payload bind rather than a
            // full rebind.
            override fun getChangePayload(old: PoolWithItems, new: PoolWithItems): Any =
                "UPDATE_INNER_PAYLOAD"
        }
    }

    /**
     * Needed when the pool set is replaced; otherwise a matching id would reuse an old adapter and
     * an old scroll position.
     */
    fun clearCache() {
        adapterCache.clear()
        scrollStates.clear()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setItemViewCacheSize(10)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.combo_card, viewGroup, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only content changes produce payloads here, so the search view, inner adapter and scroll
        // stay as they are. If no adapter is cached for the pool, only the count is refreshed.
        if (payloads.isNotEmpty()) {
            val poolWithItems = getItem(position)

            adapterCache[poolWithItems.pool.poolId]?.submitList(poolWithItems.filteredItems)

            // Negative values show as zero: max 3 with 4.5 selected gives -1.5, shown as 0. This
            // path reads currentSelectedQty, while the full bind reads pool.allReadySelected.
            val remaining = poolWithItems.pool.maxSelectableQty - poolWithItems.currentSelectedQty
            val displayRemaining = if (remaining > 0) remaining else 0.0
            holder.remainingQtyTextView.text =
                context.getString(R.string.combo_dialog_item_remaining) +
                        " : " + df.format(displayRemaining)
        } else {
            // Empty payloads fall through to the two-argument bind below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, position: Int) {
        val poolWithItems = getItem(position)
        val filteredItems = poolWithItems.filteredItems
        val query         = poolWithItems.searchText
        val pool          = poolWithItems.pool

        // A maximum of 0 hides the remaining count.
        myViewHolder.remainingQtyTextView.visibility =
            if (pool.maxSelectableQty == 0.0) View.GONE else View.VISIBLE
        val remaining = pool.maxSelectableQty - pool.allReadySelected
        val displayRemaining = if (remaining > 0) remaining else 0.0
        myViewHolder.remainingQtyTextView.text =
            context.getString(R.string.combo_dialog_item_remaining) + " : " + df.format(displayRemaining)

        // Avoid re-triggering listener and avoid redundant SV reset
        myViewHolder.searchView.setOnQueryTextListener(null)
        // The listener is cleared first so this programmatic setQuery does not call onSearch.
        // Skipping an equal query also leaves the field untouched while the user types.
        if (myViewHolder.searchView.query.toString() != query) {
            myViewHolder.searchView.setQuery(query, false)
        }
        myViewHolder.attachSearchListener(onSearch)

        var poolAdapter = adapterCache[pool.poolId]
        if (poolAdapter == null) {
            poolAdapter = object : ComboProductAdapter(
                context, inputType, df,
                pool, onProductToggled, onQuantityChanged
            ) {}
            // Delays restoring the inner list's saved state until the adapter has items.
            poolAdapter.setStateRestorationPolicy(
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            )
            adapterCache[pool.poolId] = poolAdapter
            // Initial population
            poolAdapter.submitList(filteredItems)
        } else {
            // A reused adapter is given this bind's pool object.
            poolAdapter.pool = pool
            poolAdapter.submitList(filteredItems)
        }

        // Swaps only when the card shows a different adapter, so a rebind of the same pool keeps
        // its current views.
        if (myViewHolder.comboProductRecyclerView.adapter !== poolAdapter) {
            myViewHolder.comboProductRecyclerView.swapAdapter(poolAdapter, true)
        }

        /* Restore scroll */
        val savedState = scrollStates[pool.poolId]
        // Restored after the adapter is attached, so the state applies to this pool's list.
        if (savedState != null) {
            myViewHolder.comboProductRecyclerView.layoutManager
                ?.onRestoreInstanceState(savedState)
        }

        myViewHolder.itemNameTextView.text = pool.poolName
    }

    // Crash-protected recycle
    override fun onViewRecycled(holder: MyViewHolder) {
        super.onViewRecycled(holder)
        // During fast recycling the position can be NO_POSITION or past the list end after a
        // removal. The guard then skips saving, and that pool keeps its previous state.
        val adapterPosition = holder.bindingAdapterPosition
        // Guard: position may already be NO_POSITION during fast scroll recycling
        if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < currentList.size) {
            val poolId = currentList[adapterPosition].pool.poolId
            scrollStates[poolId] = holder.comboProductRecyclerView.layoutManager?.onSaveInstanceState()
        }
        holder.searchView.setOnQueryTextListener(null)
        holder.searchView.setOnCloseListener(null)
        // Detaching lets the inner item views return to the shared pool, and stops a cached
        // adapter from staying on a card that later shows another pool.
        holder.comboProductRecyclerView.swapAdapter(null, true)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val itemNameTextView: TextView    = itemView.findViewById(R.id.item_name)
        val remainingQtyTextView: TextView = itemView.findViewById(R.id.remaining_qty)
        val comboProductRecyclerView: RecyclerView =
            itemView.findViewById(R.id.combo_product_list)
        val searchView: SearchView = itemView.findViewById(R.id.search)

        init {
            val editText = searchView.findViewById<EditText>(
                com.hbb20.R.id.search_src_text
            )
            editText.setTextColor(ContextCompat.getColor(context, R.color.text_color_dark))
            editText.setHintTextColor(ContextCompat.getColor(context, R.color.text_color))
            // Ties the search view to the activity's searchable configuration.
            val searchManager =
                activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.setSearchableInfo(
                searchManager.getSearchableInfo(activity.componentName)
            )
            searchView.setIconifiedByDefault(false)
            searchView.clearFocus()

            // "Img_Menu" gives a two-column grid that prefetches 6 items; any other input type
            // gives one column that prefetches 4.
            val layoutManager = if (inputType == "Img_Menu") {
                GridLayoutManager(context, 2).also {
                    it.initialPrefetchItemCount = 6
                }
            } else {
                LinearLayoutManager(context).also {
                    it.initialPrefetchItemCount = 4
                }
            }
            comboProductRecyclerView.layoutManager = layoutManager
            comboProductRecyclerView.setRecycledViewPool(sharedViewPool)
            comboProductRecyclerView.isNestedScrollingEnabled = false
            comboProductRecyclerView.itemAnimator = null
            comboProductRecyclerView.setHasFixedSize(true)

            // Width: full screen on phone, fraction on tablet
            val screenWidthDp = Utility.getScreenWidthDp(activity)
            var widthPx = Utility.getScreenWidthPx(activity).toInt()
            if (Utility.isTablet(context)) {
                widthPx = when (screenWidthDp) {
                    in 400.0..599.0   -> widthPx / 2
                    in 600.0..1199.0  -> widthPx / 3
                    else              -> widthPx / 4
                }
            }
            val layoutParams = itemView.layoutParams
            layoutParams.width = widthPx
            itemView.layoutParams = layoutParams
        }

        /**
         * Attach search listener with guaranteed null-clear first.
         */
        fun attachSearchListener(onSearch: (poolId: String, query: String) -> Unit) {
            // Clearing first means rebinding never stacks listeners.
            searchView.setOnQueryTextListener(null)
            searchView.setOnCloseListener(null)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean = true
                override fun onQueryTextChange(newText: String): Boolean {
                    // The position is read at the moment of the event, so a moved card still
                    // reports its current pool.
                    val pos = bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        val pw = currentList[pos]
                        // Text equal to the stored searchText, such as text set during bind, is
                        // not sent again.
                        if (pw.searchText != newText) {
                            onSearch(pw.pool.poolId, newText)
                        }
                    }
                    // False leaves the change to SearchView's default handling; submit returns
                    // true, so a submit is treated as handled.
                    return false
                }
            })
            // Reset search when X is clicked
            val holder = this
            searchView.setOnCloseListener {
                val pos = holder.bindingAdapterPosition
                // Only a non-empty search is reset to "". Returning false lets SearchView run its
                // own close handling.
                if (pos != RecyclerView.NO_POSITION && currentList[pos].searchText.isNotEmpty()) {
                    onSearch(currentList[pos].pool.poolId, "")
                }
                false
            }
        }
    }
}

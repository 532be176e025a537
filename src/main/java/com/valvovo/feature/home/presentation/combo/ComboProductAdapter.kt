/*
 * Shows the products of one combo pool as RecyclerView rows, each with a name, a code, an optional
 * image and a quantity card. DiffUtil matches rows by product code and turns changes in
 * updateTrigger or showNegativeStockColor into a payload, so a partial bind refreshes only the
 * quantity card or the name colours. A full bind sets the row from uiSelectedQuantity, loads the
 * image on a background dispatcher, and reports taps and quantity edits through onProductToggled
 * and onQuantityChanged. One field shared by all holders tracks the card last put in edit mode, so
 * that opening another card returns the earlier one to its display view.
 */
package com.valvovo.feature.home.presentation.combo

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norvenex.adapter.Pool
import com.norvenex.customViews.DraneTiaQTYDisplayChangeCardView
import com.valvovo.feature.home.domain.model.combo.ComboReceiptItem1

import java.text.DecimalFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import dranetia.NCPOS.R

/**
 * inputType picks the layout, where "Img_Menu" inflates combo_item and any other value the list
 * layout, and "Item_Menu" hides the image frame. pool is read on every full bind, so replacing it
 * affects only rows bound afterwards.
 */
abstract class ComboProductAdapter(
    private val context: Context,
    private val inputType: String,
    private val df: DecimalFormat,
    var pool: Pool,
    private val onProductToggled: (poolId: String, productId: String) -> Unit,
    private val onQuantityChanged: (poolId: String, productId: String, quantity: Double) -> Unit
) : ListAdapter<ComboReceiptItem1, ComboProductAdapter.MyViewHolder>(DIFF_CALLBACK) {

    /**
     * Shared by every holder and updated only through updatePreviousView.
     */
    private var previousDraneTiaQTYDisplayChangeCardView: DraneTiaQTYDisplayChangeCardView? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ComboReceiptItem1>() {
            override fun areItemsTheSame(oldItem: ComboReceiptItem1, newItem: ComboReceiptItem1): Boolean {
                // Rows with the same product code count as the same item, so duplicate codes in
                // one list would be matched to each other.
                return oldItem.receiptItem1.productCode == newItem.receiptItem1.productCode
            }

            override fun areContentsTheSame(oldItem: ComboReceiptItem1, newItem: ComboReceiptItem1): Boolean {
                // Only these two fields decide equality, so a change in name, code or image path
                // alone never rebinds a row.
                return oldItem.updateTrigger == newItem.updateTrigger &&
                        oldItem.showNegativeStockColor == newItem.showNegativeStockColor
            }

            override fun getChangePayload(oldItem: ComboReceiptItem1, newItem: ComboReceiptItem1): Any? {
                val changes = Bundle()
                if (oldItem.updateTrigger != newItem.updateTrigger) changes.putBoolean("payload_update_qty", true)
                if (oldItem.showNegativeStockColor != newItem.showNegativeStockColor) changes.putBoolean("payload_update_colors", true)
                // With neither flag set the result is null, and RecyclerView then does a full
                // bind.
                return if (changes.isEmpty) null else ComboProductAdapterPayload(changes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutId = if (inputType == "Img_Menu") R.layout.combo_item else R.layout.combo_item_list_layout
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full bind, and the base method passes it on to the two-argument
        // overload below.
        if (payloads.isEmpty()) { super.onBindViewHolder(holder, position, payloads); return }

        for (payload in payloads) {
            if (payload is ComboProductAdapterPayload) {
                if (payload.changes.getBoolean("payload_update_qty")) {
                    val item = getItem(position)
                    val qty = item.uiSelectedQuantity
                    // On this path the card's visibility follows the wrapper's isSelected flag,
                    // while the full bind uses qty > 0.
                    if (item.receiptItem1.receiptItemWrapper.isSelected) {
                        holder.draneTiaQTYDisplayChangeCardView.visibility = View.VISIBLE
                        // The quantity is written only when it differs by more than 0.001, so a
                        // shown 2.0 against a new 2.0004 leaves the card as it is.
                        if (Math.abs(holder.draneTiaQTYDisplayChangeCardView.qty - qty) > 0.001) holder.draneTiaQTYDisplayChangeCardView.qty = qty
                        holder.relativeLayout1.setBackgroundColor(ContextCompat.getColor(context, R.color.table_green))
                    } else {
                        holder.draneTiaQTYDisplayChangeCardView.visibility = View.GONE
                        holder.draneTiaQTYDisplayChangeCardView.qty = 0.0
                        holder.draneTiaQTYDisplayChangeCardView.showQTYDisplayView()
                        holder.relativeLayout1.setBackgroundResource(R.drawable.card_shadow_bg)
                    }
                }
                // Colours are refreshed on their own, so a stock-colour change leaves the quantity
                // card untouched.
                if (payload.changes.getBoolean("payload_update_colors")) updateItemColors(holder, getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        val productId = item.receiptItem1.productCode
        val poolId = pool.poolId
        val qty = item.uiSelectedQuantity

        // The upper limit comes from the current pool at each bind, while the lower limit of 0.0
        // is set once per holder.
        holder.draneTiaQTYDisplayChangeCardView.setMaxQTYLimit(pool.maxSelectableQty)

        // UI State
        if (qty > 0) {
            holder.draneTiaQTYDisplayChangeCardView.visibility = View.VISIBLE
            holder.draneTiaQTYDisplayChangeCardView.qty = qty
            // A row bound with a quantity becomes the tracked card, and any other tracked card is
            // sent back to its display view.
            updatePreviousView(holder.draneTiaQTYDisplayChangeCardView)
            holder.relativeLayout1.setBackgroundColor(ContextCompat.getColor(context, R.color.table_green))
        } else {
            holder.draneTiaQTYDisplayChangeCardView.visibility = View.GONE
            holder.draneTiaQTYDisplayChangeCardView.qty = 0.0
            holder.draneTiaQTYDisplayChangeCardView.showQTYDisplayView()
            holder.relativeLayout1.setBackgroundResource(R.drawable.card_shadow_bg)
        }

        holder.itemNameTextView.text = item.receiptItem1.productName
        holder.itemCodeTextView.text = productId

        updateItemColors(holder, item)

        // Image Logic
        if (inputType == "Item_Menu") {
            holder.imageFrameLayout?.visibility = View.GONE
        } else {
            holder.imageFrameLayout?.visibility = View.VISIBLE
            val productCode = item.receiptItem1.productCode

            // The tag holds the product code whose image is shown or loading, so rebinding the
            // same product skips both the placeholder and the decode.
            if (holder.imageView.tag != productCode) {
                holder.imageView.tag = productCode
                // The placeholder is set first so a recycled holder does not keep the previous
                // product's picture.
                holder.imageView.setImageResource(R.drawable.empty)

                val imagePath = item.receiptItem1.imagePath
                if (imagePath != null) {
                    // The file is decoded off the main thread, and a null bitmap from a failed
                    // decode leaves the placeholder in place.
                    CoroutineScope(Dispatchers.IO).launch {
                        val bitmap = BitmapFactory.decodeFile(imagePath)
                        withContext(Dispatchers.Main) {
                            // The holder may have been rebound to another product meanwhile
                            if (holder.imageView.tag == productCode && bitmap != null) {
                                holder.imageView.setImageBitmap(bitmap)
                            }
                        }
                    }
                }
            }
        }

        // Listeners
        holder.draneTiaQTYDisplayChangeCardView.setQtyChangeListener(object : DraneTiaQTYDisplayChangeCardView.QTYChangeListener {
            // Each bind replaces the card's listener, so callbacks always carry the poolId and
            // productId of the latest bind.
            override fun onQTYChange(qty: Double, listener: DraneTiaQTYDisplayChangeCardView.QTYUpdateListener) {
                holder.draneTiaQTYDisplayChangeCardView.qty = qty
                listener.onQTYUpdate()
                // The card is updated and told before the owner hears of the change, so the
                // owner's resulting list update finds the card already at qty.
                onQuantityChanged(poolId, productId, qty)
            }
            override fun onMinQTYExceed() {}
            override fun onMaxQTYExceed() {}
        })

        // Outside "Img_Menu" the list row takes taps, and the image is used when the layout has no
        // list_view_name view.
        val clickTarget = if (inputType == "Img_Menu") holder.imageView else holder.listViewLinearLayout ?: holder.imageView
        clickTarget.setOnClickListener {
            updatePreviousView(holder.draneTiaQTYDisplayChangeCardView)
            // When the card reports view 1, a tap calls showQTYDisplayView instead of toggling the
            // product.
            if (holder.draneTiaQTYDisplayChangeCardView.currentView == 1) {
                holder.draneTiaQTYDisplayChangeCardView.showQTYDisplayView()
            } else {
                onProductToggled(poolId, productId)
            }
        }
    }

    /**
     * In "Img_Menu" the name's background is coloured and in other layouts its text, using red
     * when negative stock is flagged.
     */
    private fun updateItemColors(holder: MyViewHolder, item: ComboReceiptItem1) {
        if (item.showNegativeStockColor) {
            if (inputType == "Img_Menu") holder.itemNameTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.table_red))
            else holder.itemNameTextView.setTextColor(ContextCompat.getColor(context, R.color.table_red))
        } else {
            if (inputType == "Img_Menu") holder.itemNameTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.cart_text_bg))
            else holder.itemNameTextView.setTextColor(ContextCompat.getColor(context, R.color.combo_dialog_item_text))
        }
    }

    /**
     * Sends the previously tracked card back to its display view unless it is the same card, then
     * tracks current; the first call only records it.
     */
    private fun updatePreviousView(current: DraneTiaQTYDisplayChangeCardView) {
        if (previousDraneTiaQTYDisplayChangeCardView != null && previousDraneTiaQTYDisplayChangeCardView != current) {
            previousDraneTiaQTYDisplayChangeCardView?.showQTYDisplayView()
        }
        previousDraneTiaQTYDisplayChangeCardView = current
    }

    /**
     * list_view_name and frame are nullable because findViewById returns null when a layout lacks
     * that id.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemCodeTextView: TextView = itemView.findViewById(R.id.itemCode)
        val itemNameTextView: TextView = itemView.findViewById(R.id.itemName)
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val draneTiaQTYDisplayChangeCardView: DraneTiaQTYDisplayChangeCardView = itemView.findViewById(R.id.qty_display_cardView)
        val relativeLayout1: View = itemView.findViewById(R.id.RelativeLayout1)
        val listViewLinearLayout: LinearLayout? = itemView.findViewById(R.id.list_view_name)
        val imageFrameLayout: FrameLayout? = itemView.findViewById(R.id.frame)

        init {
            // The formatter and the lower limit of 0.0 are set once per holder, and each full bind
            // sets the upper limit from the pool.
            draneTiaQTYDisplayChangeCardView.setDecimalFormat(df)
            draneTiaQTYDisplayChangeCardView.setMinQTYLimit(0.0)
            draneTiaQTYDisplayChangeCardView.setViewChangeListener(object : DraneTiaQTYDisplayChangeCardView.ViewChangeListener {
                // When this card shows its change view it becomes the tracked card, which returns
                // the card tracked before it to its display view.
                override fun onQTYChangeViewDisplayed() { updatePreviousView(this@MyViewHolder.draneTiaQTYDisplayChangeCardView) }
                override fun onQTYViewDisplayed() {}
            })
        }
    }
}

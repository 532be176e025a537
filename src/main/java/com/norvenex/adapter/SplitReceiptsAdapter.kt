/*
 * Shows each split receipt as a card in a RecyclerView, with its own item list, totals, a rename
 * option and buttons for moving selected items between receipts. Row data comes from
 * SplitReceiptController.splitReceipts, and the controller's enable callbacks feed a
 * SplitButtonController, which in turn sets each row's move button. Rows stay unfilled until the
 * controller reports initiationDone, and initSplitDone then rebinds everything. Item selections
 * from each row's inner adapter go back to the controller, and moveItems or createReceipt followed
 * by a full refresh carries selected items into a target receipt.
 */
package com.norvenex.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.integration.android.ActionItem
import com.google.zxing.integration.android.QuickAction
import com.norvenex.invoice.SplitButtonController
import com.norvenex.invoice.SplitReceiptController
import com.norvenex.invoice.SplitReceiptWrapper
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

import dranetia.NCPOS.R

/**
 * Subclasses must implement receiptCreated, which tells them the index of a receipt made through
 * the add icon. The item count always equals the controller's current split list size.
 */
abstract class SplitReceiptsAdapter(private val splitReceiptController: SplitReceiptController, private val context: Context) : RecyclerView.Adapter<SplitReceiptsAdapter.ViewHolder>() {
    private val OPTION_EDIT = 1
    private val OPTION_PRINT = 2

    /**
     * Each bound row registers a listener here under its receipt's mainInvoiceNumber, and the
     * controller callbacks in init drive it.
     */
    private val splitButtonController = SplitButtonController()

    /**
     * Decimal places are read once at construction and used by every formatted amount and by the
     * inner adapters.
     */
    private val decimalP = ProfileData.getInstance().decimalPlaces

    /**
     * bind returns early until initiationDone is set, so the notifyDataSetChanged in initSplitDone
     * is what first fills the rows.
     */
    init {
        splitReceiptController.setReceiptsEnableListener(object : SplitReceiptController.ReceiptsEnableListener {
            override fun initSplitDone() {
                notifyDataSetChanged()
            }

            override fun enableAllReceipts() {
                splitButtonController.enableAllButtons()
            }

            override fun disableAllReceipts() {
                splitButtonController.disableAllButtons()
            }

            override fun enableReceiptsToMove(parentMainInvoiceNumber: String) {
                splitButtonController.enableButtonsToMove(parentMainInvoiceNumber)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.split_recyclerview_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter position is used directly as an index into the controller's list, so the
        // list and getItemCount must stay in step.
        val wrapper = splitReceiptController.splitReceipts[position]
        holder.bind(wrapper, position)
    }

    /**
     * Both selection methods are called by each row's inner adapter, so selection state lives in
     * the controller rather than here.
     */
    fun addSelectedItem(receiptItem: ReceiptItem1) {
        splitReceiptController.addSelectedItem(receiptItem)
    }

    fun removeSelectedItem(receiptItem: ReceiptItem1) {
        splitReceiptController.removeSelectedItem(receiptItem)
    }

    override fun getItemCount(): Int {
        return splitReceiptController.splitReceipts.size
    }

    abstract fun receiptCreated(position: Int)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Set in bind and read by every click handler, so a holder acts on whichever receipt it
        // was last bound to.
        var receiptWrapper: SplitReceiptWrapper? = null

        lateinit var splitInnerRecyclerView: RecyclerView
        lateinit var addImageView: ImageView
        lateinit var totalTextView: TextView
        lateinit var receiptNameTextView: TextView

        lateinit var discountTextView: TextView
        lateinit var taxTextView: TextView
        lateinit var includedTaxTextView: TextView

        lateinit var discountLinearLayout: LinearLayout
        lateinit var taxLinearLayout: LinearLayout

        lateinit var moveItemButton: Button
        lateinit var moreImageView: ImageView

        lateinit var doneImageView: ImageView

        lateinit var receiptNameWrapper: TextInputLayout
        lateinit var receiptNameEditText: EditText

        var splitReceiptsInnerAdapter: SplitReceiptsInnerAdapter? = null

        // Keeps the watcher added by the last edit action so that opening edit again replaces it
        // instead of stacking a second one.
        private var nameWatcher: TextWatcher? = null

        init {
            splitInnerRecyclerView = itemView.findViewById(R.id.split_recycler_view)
            addImageView = itemView.findViewById(R.id.split_add_imageview)
            totalTextView = itemView.findViewById(R.id.split_total_textview)
            receiptNameTextView = itemView.findViewById(R.id.split_invoice)

            discountTextView = itemView.findViewById(R.id.split_discount_textview)
            taxTextView = itemView.findViewById(R.id.split_tax_and_charges_textview)
            includedTaxTextView = itemView.findViewById(R.id.included_text)

            discountLinearLayout = itemView.findViewById(R.id.split_discount_layout)
            taxLinearLayout = itemView.findViewById(R.id.split_tax_and_charges_layout)

            moveItemButton = itemView.findViewById(R.id.split_move_button)
            moreImageView = itemView.findViewById(R.id.more_imageview)
            doneImageView = itemView.findViewById(R.id.done_imageview)

            receiptNameWrapper = itemView.findViewById(R.id.receipt_name_wrapper)
            receiptNameEditText = itemView.findViewById(R.id.receipt_name)

            val manager = LinearLayoutManager(context)
            splitInnerRecyclerView.layoutManager = manager

            // Moving items changes at least two receipts, the target and its sources, so the whole
            // list is refreshed rather than just this row.
            moveItemButton.setOnClickListener {
                splitReceiptController.moveItems(receiptWrapper!!)
                notifyDataSetChanged()
            }
            // A new receipt is created and the selected items are moved into it, then
            // receiptCreated gets the last index; with four receipts after creation it gets 3.
            addImageView.setOnClickListener {
                val wrapper = splitReceiptController.createReceipt()
                splitReceiptController.moveItems(wrapper)
                notifyDataSetChanged()
                receiptCreated(splitReceiptController.splitReceipts.size - 1)
            }
            moreImageView.setOnClickListener {
                // Disabled while the popup is up to block a second popup; the action click or the
                // dismiss listener turns it back on.
                moreImageView.isEnabled = false
                receiptNameEditText.requestFocus()

                val editButton = ActionItem(OPTION_EDIT, context.getString(R.string.split_receipt_adapter_edit))

                val quickAction = QuickAction(context, 1)

                quickAction.addActionItem(editButton, false)
                quickAction.show(it)
                quickAction.animStyle = 4

                quickAction.setOnActionItemClickListener { view, action, position, actionId ->
                    moreImageView.isEnabled = true
                    // Edit swaps the name label for the text field, filled with the current name
                    // and fully selected so typing replaces it.
                    if (actionId.actionId == OPTION_EDIT) {
                        receiptNameTextView.visibility = View.GONE
                        receiptNameEditText.setText(receiptWrapper!!.receipt?.receiptName)
                        receiptNameEditText.selectAll()
                        receiptNameWrapper.visibility = View.VISIBLE
                        doneImageView.visibility = View.VISIBLE

                        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Forces the soft keyboard open, since the field's visibility changed only
                        // just now.
                        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

                        nameWatcher?.let { receiptNameEditText.removeTextChangedListener(it) }
                        receiptNameEditText.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            }

                            // First pass walks index forward while chars are at or below space;
                            // once a real char is found, flag flips and endPosition walks
                            // backward. For "  Bill 2 " index stops at 2, endPosition at 7, giving
                            // "Bill 2". An all-blank value moves index past endPosition and gives
                            // an empty string.
                            override fun afterTextChanged(s: Editable) {
                                // Strip whitespace and control characters from both ends
                                val value = s.toString()
                                var startPosition = 0
                                var endPosition = value.length - 1
                                var flag = false
                                var index = startPosition

                                while (index <= endPosition) {
                                    val match: Boolean
                                    if (!flag) {
                                        match = value[index] <= 32.toChar()
                                    } else {
                                        match = value[endPosition] <= 32.toChar()
                                    }

                                    if (!flag) {
                                        if (!match) {
                                            flag = true
                                        } else {
                                            ++index
                                        }
                                    } else {
                                        if (!match) {
                                            break
                                        }
                                        --endPosition
                                    }
                                }

                                var result = value.subSequence(index, endPosition + 1).toString()
                                // startPosition is reused to hold the trimmed length, so an empty
                                // or all-blank entry leaves the stored name and label as they
                                // were.
                                startPosition = result.length

                                if (startPosition != 0) {
                                    // Updates the model and the visible label on every keystroke,
                                    // so there is no separate save step.
                                    receiptWrapper!!.receipt?.receiptName = result
                                    receiptNameTextView.text = result
                                }
                            }
                        }.also { nameWatcher = it })
                    }


                }

                quickAction.setOnDismissListener {
                    moreImageView.isEnabled = true
                }
            }

            // Losing focus collapses the editor just as the done icon does; the name was already
            // saved by the watcher.
            receiptNameEditText.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    receiptNameWrapper.visibility = View.GONE
                    receiptNameTextView.visibility = View.VISIBLE
                    doneImageView.visibility = View.GONE
                }
            }

            doneImageView.setOnClickListener {
                receiptNameWrapper.visibility = View.GONE
                receiptNameTextView.visibility = View.VISIBLE
                doneImageView.visibility = View.GONE
            }
        }

        private fun initAdapter() {
            // A fresh inner adapter is built on every bind around this receipt's item list, and
            // its selection callbacks go to the controller through the outer adapter.
            splitReceiptsInnerAdapter = object : SplitReceiptsInnerAdapter(receiptWrapper!!.receipt?.receiptItemList, context, decimalP) {
                override fun itemSelected(item: ReceiptItem1) {
                    addSelectedItem(item)
                }

                override fun itemUnSelected(item: ReceiptItem1) {
                    removeSelectedItem(item)
                }
            }
            splitInnerRecyclerView.adapter = splitReceiptsInnerAdapter
        }

        // Fills the card from the wrapper, builds the inner list and links the move button to
        // splitButtonController.
        fun bind(receipt: SplitReceiptWrapper, position: Int) {
            Log.i("splitadap321", "bind: ")
            // Before initiation the holder keeps whatever it showed, and receiptWrapper stays
            // unchanged.
            if (!splitReceiptController.initiationDone) {
                return
            }
            receiptWrapper = receipt

            receiptNameTextView.text = receiptWrapper!!.receipt?.receiptName
            totalTextView.text = Utility.getDecimalPlaceString(decimalP, receiptWrapper?.invoiceTotal!!)
            // The discount row appears only when the discount is not exactly 0.0.
            if (receiptWrapper!!.discount == 0.0) {
                discountLinearLayout.visibility = View.GONE
            } else {
                discountTextView.text = Utility.getDecimalPlaceString(decimalP, receiptWrapper?.discount!!)
                discountLinearLayout.visibility = View.VISIBLE
            }
            if (receiptWrapper?.tax == 0.0) {
                taxLinearLayout.visibility = View.GONE
            } else {
                // If all tax is included tax, the included label shows instead of an amount; for
                // example includedTax 1.5 with taxWithoutIncluded 0.0 shows the label, while any
                // taxWithoutIncluded above zero shows that amount.
                if (receiptWrapper?.includedTax!! > 0 && receiptWrapper?.taxWithoutIncluded == 0.0) {
                    includedTaxTextView.visibility = View.VISIBLE
                    taxTextView.visibility = View.GONE
                } else {
                    taxTextView.visibility = View.VISIBLE
                    includedTaxTextView.visibility = View.GONE
                    taxTextView.text = Utility.getDecimalPlaceString(decimalP, receiptWrapper?.taxWithoutIncluded!!)
                }
                taxLinearLayout.visibility = View.VISIBLE
            }

            // Clears any name left in the field by the view's earlier receipt.
            receiptNameEditText.setText("")
            // An empty receipt overrides the values set above: the tax row is hidden and the total
            // reads zero, whatever the wrapper holds.
            if (receiptWrapper?.receipt?.receiptItemList!!.isEmpty()) {
                taxLinearLayout.visibility = View.GONE
                totalTextView.text = Utility.getDecimalPlaceString(decimalP, 0.0)
            }

            initAdapter()

            // Sets the initial button state from the controller, because the listener below reacts
            // only to later changes.
            enableMoveButton(splitReceiptController.isMoveEnable(receipt.receipt?.mainInvoiceNumber))
            splitButtonController.addListener(receipt.receipt?.mainInvoiceNumber, object : SplitButtonController.SplitButtonStateListener {
                override fun onStateChange(enable: Boolean) {
                    // The listener captures this bind's receipt; if the holder has since been
                    // bound to a receipt with another main invoice number, the event is ignored.
                    if (receiptWrapper?.receipt?.mainInvoiceNumber != receipt.receipt?.mainInvoiceNumber) return
                    enableMoveButton(enable)
                }

                override fun onEnableToMove(mainInvoiceNumber: String?) {
                    if (receiptWrapper?.receipt?.mainInvoiceNumber != receipt.receipt?.mainInvoiceNumber) return
                    // The receipt whose mainInvoiceNumber matches the given one gets its move
                    // button disabled and all others enabled, since items cannot be moved into the
                    // receipt they come from.
                    enableMoveButton(receipt.receipt?.mainInvoiceNumber != mainInvoiceNumber)
                }
            })
        }

        // Colour and enabled state always change together, so a grey button is also one that
        // cannot be clicked.
        fun enableMoveButton(enable: Boolean) {
            if (enable) {
                moveItemButton.setBackgroundColor(context.resources.getColor(R.color.colorAccent))
                moveItemButton.isEnabled = true
            } else {
                moveItemButton.setBackgroundColor(Color.GRAY)
                moveItemButton.isEnabled = false
            }
        }
    }
}

/*
 * Shows the alternative currencies as a grid in a dialog that cannot be cancelled, and reports a
 * newly chosen currency to the caller. The grid is built only after the root view has been laid
 * out. The column count comes from the orientation string, and each column's width comes from the
 * measured root width. AlternativeCurrencyDialogAdapter draws the items and passes on every tap,
 * and this dialog drops taps on the current code.
 */
package com.norvenex.payment.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.util.Constant
import dranetia.shreyans.databinding.PaymentAlternativeCurrencyDialogBinding

class AlternativeCurrencyDialog(
    context: Context,
    val currencyList: List<AlternativeCurrencyAdapter>,
    val onCurrencySelected: (AlternativeCurrencyAdapter) -> Unit,
    val currentCurrency: AlternativeCurrencyAdapter?,
    val paymentOrientation: String,
) : Dialog(context) {
    /**
     * Set in onCreate and cleared on detach, so reading binding outside that span throws.
     */
    private var _binding: PaymentAlternativeCurrencyDialogBinding? = null
    val binding get() = _binding!!
    val TAG = AlternativeCurrencyDialog::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding =
            PaymentAlternativeCurrencyDialogBinding.inflate(LayoutInflater.from(context))
        setCancelable(false)
        setContentView(binding.root)
        // Posted so the root width has been measured; before layout it would be 0, and every
        // column width would then be 0.
        binding.root.post {
            val columns =
                if (paymentOrientation == Constant.LANDSCAPE) 2 else 1
            // Each column gets the root width divided by (columns + 0.5). For example, a 1000 px
            // root in landscape gives 1000 / 2.5 = 400 px.
            val alternativeCurrencyDialogAdapter = AlternativeCurrencyDialogAdapter(
                context,
                currencyList, {
                    // Tapping the code that is already applied does nothing and leaves the dialog
                    // open.
                    if (it.code != currentCurrency?.code) {
                        onCurrencySelected(it)
                        dismiss()
                    }
                }, currentCurrency,
                (binding.root.width / (columns + 0.5)).toInt()
            )
            val gridLayoutManager =
                GridLayoutManager(context, columns)
            binding.alternativeCurrencyRecycler.layoutManager = gridLayoutManager
            binding.alternativeCurrencyRecycler.adapter = alternativeCurrencyDialogAdapter

            binding.alternativeCurrencyCancelButton.setOnClickListener {
                dismiss() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
}

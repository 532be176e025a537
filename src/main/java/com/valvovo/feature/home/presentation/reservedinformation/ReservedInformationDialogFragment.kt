/*
 * Shows a full-screen dialog that cannot be cancelled and lists a reserved open bill's customer
 * details and its item lines. newInstance stores the receipt and listener. onCreate gets an
 * activity-scoped ReservedInformationViewModel and asks it to load details only when its state
 * holds no receipt yet. Once the view exists, uiState is collected while the view is started.
 * render copies the text fields, the item list and the name and total maps into fields that the
 * list adapter reads, then refreshes the adapter and resizes the list. Closing the dialog, or
 * destroying its view outside a configuration change, resets the view model.
 */
package com.valvovo.feature.home.presentation.reservedinformation

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.BaseAdapter

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.norvenex.adapter.KotDataAdapter
import com.norvenex.models.OpenBillReceipt
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.core.util.BaseDialogFragment

import kotlinx.coroutines.launch

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.HoldReceiptBucketItemBinding
import dranetia.shreyans.databinding.ReservedInformationDialogLayoutBinding

class ReservedInformationDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "ReservedInformationDialogFragment"

        /**
         * The receipt and listener go into plain fields, not into arguments, so a fragment the
         * system recreates with its empty constructor has both set to null. It then depends on the
         * activity-scoped view model still holding the loaded state.
         */
        @JvmStatic
        fun newInstance(openBillReceipt: OpenBillReceipt, listener: ReservedInformationListener?): ReservedInformationDialogFragment =
            ReservedInformationDialogFragment().apply {
                this.openBillReceipt = openBillReceipt
                this.listener = listener
            }
    }

    private var _binding: ReservedInformationDialogLayoutBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws, because _binding is null there.
     */
    private val binding get() = _binding!!

    private var openBillReceipt: OpenBillReceipt? = null
    private var listener: ReservedInformationListener? = null
    private lateinit var viewModel: ReservedInformationViewModel

    /**
     * These three fields mirror the last rendered state for the adapter. productLineTotals is
     * keyed by row position, not by item code.
     */
    private var itemBucket: List<KotDataAdapter> = emptyList()
    private var productNames: Map<String, String> = emptyMap()
    private var productLineTotals: Map<Int, String> = emptyMap()
    /**
     * The decimal setting is read once, when the fragment instance is constructed.
     */
    private val decimalP = ProfileData.getInstance().decimalPlaces

    interface ReservedInformationListener {
        fun onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the dialog's setCancelable(false), this means back presses and outside
        // taps do nothing, so only the close button dismisses.
        isCancelable = false
        // Because the view model is scoped to the activity, its state outlives this fragment
        // across rotation, which is why reset is guarded by isChangingConfigurations.
        viewModel = ViewModelProvider(requireActivity())[ReservedInformationViewModel::class.java]
        // The null check skips reloading when a recreated fragment finds state already loaded.
        if (viewModel.uiState.value.openBillReceipt == null) {
            openBillReceipt?.let { viewModel.loadReservationDetails(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setupStatusBar()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            window?.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.tra_black))
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReservedInformationDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        setupListeners()
    }

    private fun setupViews() {
        binding.productList.adapter = itemBucketAdapter
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> render(state) }
            }
        }
    }

    private fun setupListeners() {
        binding.close.setOnClickListener { safeDismiss() }
    }

    fun render(state: ReservedInformationUiState) {
        binding.customerName.text = state.customerName
        binding.employeeName.text = state.employeeName
        binding.email.text = state.email
        binding.phone.text = state.phone
        binding.startDate.text = state.startDate
        binding.endDate.text = state.endDate
        binding.total.text = state.total

        itemBucket = state.itemBucket
        productNames = state.productNames
        productLineTotals = state.productLineTotals

        // The totals row shows only if at least one item has a non-zero quantity. An empty list
        // gives false and hides it.
        val anyQty = itemBucket.any { it.getINVOICE_QTY() != 0.0 }
        binding.totalWrapper.visibility = if (anyQty) View.VISIBLE else View.GONE

        (binding.productList.adapter as? BaseAdapter)?.notifyDataSetChanged()
        // Notifying the adapter alone would not change the list's fixed height, so the list is
        // measured again.
        setListViewHeightBasedOnChildren()
    }

    /**
     * The adapter reads the fields that render replaced, so it must be refreshed after every
     * render.
     */
    private val itemBucketAdapter = object : BaseAdapter() {
        override fun getCount(): Int = itemBucket.size
        override fun getItem(position: Int): Any = itemBucket[position]
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemBinding: HoldReceiptBucketItemBinding
            val view: View
            // Each row's binding is stored in the view's tag so recycled rows skip inflation.
            if (convertView == null) {
                itemBinding = HoldReceiptBucketItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                view = itemBinding.root
                view.tag = itemBinding
            } else {
                view = convertView
                itemBinding = view.tag as HoldReceiptBucketItemBinding
            }

            val item = itemBucket[position]
            // The quantity view stays hidden because the quantity is shown inside the name text.
            itemBinding.quantity.visibility = View.GONE

            // Rows with zero quantity show empty text instead of item details.
            if (item.getINVOICE_QTY() == 0.0) {
                itemBinding.Name.text = ""
                itemBinding.etTotal.text = ""
                itemBinding.addons.text = ""
                itemBinding.remark.text = ""
            } else {
                val addons = item.addons
                // Visibility is set on both branches because a recycled row may still carry the
                // previous item's state.
                if (addons.isNullOrEmpty()) {
                    itemBinding.addons.visibility = View.GONE
                } else {
                    itemBinding.addons.text = addons.replace(",", "/")
                    itemBinding.addons.visibility = View.VISIBLE
                }

                val remark = item.item_remark
                if (remark.isNullOrEmpty()) {
                    itemBinding.remark.visibility = View.GONE
                } else {
                    itemBinding.remark.visibility = View.VISIBLE
                    itemBinding.remark.text = item.item_remark
                }

                val ctx = requireContext()
                // Items whose getFromTemp() is 1 show their name and total in red, and all others
                // use the default text colour.
                if (item.getFromTemp() == 1) {
                    itemBinding.Name.setTextColor(ContextCompat.getColor(ctx, R.color.red))
                    itemBinding.etTotal.setTextColor(ContextCompat.getColor(ctx, R.color.red))
                } else {
                    itemBinding.Name.setTextColor(ContextCompat.getColor(ctx, R.color.def_text_color))
                    itemBinding.etTotal.setTextColor(ContextCompat.getColor(ctx, R.color.def_text_color))
                }

                // An unknown item code gives an empty name. Names are cut to 18 characters, so a
                // 26-character name keeps only its first 18 before " x " and the quantity.
                var name = productNames[item.getINVOICE_ITEMCODE()] ?: ""
                if (name.length > 18) name = name.substring(0, 18)
                itemBinding.Name.text = "$name x ${Utility.getDecimalPlaceQty(item.getINVOICE_QTY())}"

                // A total supplied for this position takes priority. Otherwise it is computed: if
                // price and discount give 5.5 and 1, a quantity of 2 yields 10.0.
                itemBinding.etTotal.text = productLineTotals[position]
                    ?: Utility.getDecimalPlaceString(
                        decimalP,
                        getLineTotal(item.getINVOICE_QTY(), item.getINVOICE_PRICE(), item.getINVOICE_DISCOUNT())
                    )
            }
            return view
        }
    }

    // Sizes the list to the summed height of all its rows.
    private fun setListViewHeightBasedOnChildren() {
        val listView = binding.productList
        val adapter = listView.adapter ?: return
        // The width comes from the list with UNSPECIFIED mode, and the height is unbounded, so
        // each row reports its natural height.
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.UNSPECIFIED)
        var totalHeight = 0
        for (i in 0 until adapter.count) {
            // Passing a null convertView inflates a fresh row for every item on each resize.
            val listItem = adapter.getView(i, null, listView)
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        // Dividers sit only between rows, hence count minus one, and the coercion keeps an empty
        // list from getting a negative height. For example, 3 rows of 40 with a divider of 1 give
        // 122.
        params.height = totalHeight + (listView.dividerHeight * (adapter.count - 1).coerceAtLeast(0))
        listView.layoutParams = params
        listView.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A rotation keeps the loaded state, while a real teardown clears it so the next dialog
        // loads its own receipt.
        if (!requireActivity().isChangingConfigurations) viewModel.reset()
        _binding = null
    }

    /**
     * The listener is told first, then the state is cleared. dismissAllowingStateLoss lets the
     * close work even after the activity has saved its state.
     */
    fun safeDismiss() {
        listener?.onDismiss()
        if (!requireActivity().isChangingConfigurations) viewModel.reset()
        dismissAllowingStateLoss()
    }

    /**
     * The discount is subtracted once per line, not once per unit.
     */
    private fun getLineTotal(qty: Double, price: String, discount: String): Double =
        qty * Utility.getNumuricString(price) - Utility.getNumuricString(discount)
}

/*
 * A full-screen dialog fragment that cannot be cancelled lets the user pick items for a combo
 * product. Its state lives in a ComboViewModel shared with the host activity. Setup wires the
 * close and done buttons, then four coroutines collect the view model's uiState and toastEvent
 * while the view is at least STARTED. The item list adapter is created on the first non-empty pool
 * list and sends search, toggle and quantity changes back to the view model. When the view model
 * flags done, the selected receipt items go to the listener along with a callback that calls
 * onCancelDone.
 */
package com.valvovo.feature.home.presentation.combo

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.norvenex.models.ComboItem
import com.norvenex.util.ClickGuard
import com.norvenex.util.CommonMethod
import com.norvenex.util.ProfileData
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ComboDialogBinding

@AndroidEntryPoint
class ComboDialog : Hilt_ComboDialog() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: ComboDialogBinding? = null
    private val binding get() = _binding!!
    private var comboItemAdapter: ComboItemAdapter? = null
    /**
     * A plain field, not stored in arguments, so it is null after the system recreates the
     * fragment unless the host sets it again.
     */
    var listener: OnComboSavedListener? = null

    /**
     * Scoped to the activity, so the same instance and its state outlive this dialog's view and
     * dismissal.
     */
    private val viewModel: ComboViewModel by activityViewModels()

    companion object {
        private const val ARG_PRODUCT_NAME = "ARG_PRODUCT_NAME"
        const val TAG = "ComboDialogFragment"

        // The product name goes into arguments so it survives recreation; it is only used as the
        // title.
        fun newInstance(productName: String): ComboDialog {
            return ComboDialog().apply {
                arguments = Bundle().apply { putString(ARG_PRODUCT_NAME, productName) }
            }
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
        // Back presses and outside taps do nothing; only the close button or the caller can
        // dismiss the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ComboDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied here because the dialog's window exists by onStart;
        // MATCH_PARENT on both sides makes the dialog cover the screen.
        dialog?.window?.apply {
            val color = ContextCompat.getColor(requireContext(), R.color.tra_black)
            setBackgroundDrawable(ColorDrawable(color))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setupStatusBar()
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    // ── UI Setup ──────────────────────────────────────────────────────────────

    private fun setupUI() {
        binding.title.text = arguments?.getString(ARG_PRODUCT_NAME) ?: ""
        binding.done.text = requireContext().getString(R.string.combo_dialog_done)
        binding.printComboSwitch.visibility = View.GONE

        // Close only tells the listener and dismisses; it sends nothing to the view model.
        binding.close.setOnClickListener {
            listener?.onStop()
            dismiss()
        }

        binding.done.setOnClickListener {
            // ClickGuard drops rapid repeat taps so onDoneButtonClicked is not sent twice.
            if (!ClickGuard.isDoubleClick()) {
                viewModel.onDoneButtonClicked()
            }
        }
    }

    // ── ViewModel Observation ─────────────────────────────────────────────────

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled below STARTED and restarted on return, and
            // distinctUntilChanged then starts fresh, so each flow re-delivers its current value.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Main list — adapter is created on the first non-empty list
                launch {
                    viewModel.uiState
                        .map { it.poolWithItemsList }
                        .distinctUntilChanged()
                        .collect { list ->
                            if (list.isNotEmpty()) {
                                // Empty lists are skipped, so a list that becomes empty leaves the
                                // previous items on screen.
                                if (comboItemAdapter == null) setupAdapter()
                                comboItemAdapter?.submitList(list)
                            }
                        }
                }

                // Done button visibility
                launch {
                    viewModel.uiState
                        .map { it.isDoneVisible }
                        .distinctUntilChanged()
                        .collect { visible ->
                            binding.done.visibility = if (visible) View.VISIBLE else View.GONE
                        }
                }

                // Done clicked — hands the selected items to the listener
                launch {
                    // With distinctUntilChanged, onSaved fires once per false-to-true change, and
                    // again after a lifecycle restart if the flag is still true.
                    viewModel.uiState
                        .map { it.isDoneClicked }
                        .distinctUntilChanged()
                        .collect { isDone ->
                            if (isDone) {
                                // Reads the latest uiState directly rather than a mapped emission,
                                // so the items reflect the state at the moment of collection.
                                listener?.onSaved(
                                    viewModel.uiState.value.selectedReceiptItems
                                ) {
                                    viewModel.onCancelDone()
                                }
                            }
                        }
                }

                // Toast / alert events
                launch {
                    viewModel.toastEvent.collect { resId ->
                        if (resId == R.string.product_cart_validator_stock_block_title) {
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.product_cart_validator_stock_block_title)
                                .setMessage(R.string.product_cart_validator_stock_block_body)
                                .setPositiveButton(
                                    R.string.product_cart_validator_btn_ok
                                ) { dialog, _ -> dialog.dismiss() }
                                .show()
                        } else {
                            CommonMethod.showToast(requireContext(), requireContext().getString(resId))
                        }
                    }
                }
            }
        }
    }

    // ── Adapter Setup ─────────────────────────────────────────────────────────

    private fun setupAdapter() {
        binding.comboItemList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        (binding.comboItemList.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        comboItemAdapter = ComboItemAdapter(
            requireActivity(),
            requireContext(),
            ProfileData.getInstance().invInputMode,
            DecimalFormat("###.###"),
            { poolId, query -> viewModel.onSearchComboItem(poolId, query) },
            { poolId, productCode -> viewModel.onProductToggled(poolId, productCode) },
            { poolId, code, qty -> viewModel.onQuantityChanged(poolId, code, qty) }
)

        binding.comboItemList.adapter = comboItemAdapter
        // Keeps up to 100 off-screen item views bound so scrolling back does not rebind them.
        binding.comboItemList.setItemViewCacheSize(100)
    }

    // ── Lifecycle Cleanup ─────────────────────────────────────────────────────

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared and detached before _binding is nulled, because binding throws
        // once _binding is null.
        comboItemAdapter?.clearCache()
        binding.comboItemList.adapter = null
        comboItemAdapter = null
        _binding = null
    }

    // ── Listener Interface ────────────────────────────────────────────────────

    interface OnComboSavedListener {
        /**
         * Receives the selected items and a callback the listener can run to call onCancelDone.
         */
        fun onSaved(items: MutableList<ComboItem>, onCancelClicked: () -> Unit)
        fun onStop()
    }
}

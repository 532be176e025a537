/*
 * Shows and edits the settings of one configured payment gateway terminal, which arrives as a JSON
 * argument and is decoded before the view exists. onViewCreated hands that gateway to the view
 * model, hides fields by gateway code, then collects uiState while the view is started and pushes
 * each state into the widgets through updateUI. Save, forget and batch-close buttons read the
 * current widget values into a PaymentTerminal or a cashier name and pass them to the view model.
 * Field visibility is set by updateTerminalUIRules, by the payment-terminal switch listener and by
 * updateUI, so whichever runs last wins.
 */
package com.norvenex.paymentGateway.presentation.pgSetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.norvenex.dialog.DraneTiaProgressDialog
import com.norvenex.fragments.BaseFragment
import com.norvenex.fragments.modelClass.SharedPref
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.paymentGateway.utils.onIPChange
import com.norvenex.util.ProfileData
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.FragmentSetupPaymentGatewayBinding

class SetupPaymentGatewayFragment: BaseFragment() {

    /**
     * Lives only between onCreateView and onDestroyView; the binding getter throws if used outside
     * that window.
     */
    private var _binding: FragmentSetupPaymentGatewayBinding? = null
    /**
     * Stays null when no "payment_gateway" argument is given; then no gateway rules are applied
     * and deviceId is sent as an empty string.
     */
    private var configPaymentGateway: ConfiguredPaymentGateway? = null
    private var progressDialog: DraneTiaProgressDialog? = null
    internal lateinit var viewModel: SetupPaymentGatewayViewModel
    /**
     * Backs the protocol spinner and is also searched in updateUI to turn the state's protocol
     * text back into a spinner position.
     */
    private val protocols = mutableListOf<String>()

    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val payload = it.getString("payment_gateway")
            payload?.let {
                // Decoded once per fragment instance, so a recreated view reuses the same gateway
                // without parsing again.
                configPaymentGateway = Gson().fromJson(it, ConfiguredPaymentGateway::class.java)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using view binding
        _binding = FragmentSetupPaymentGatewayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The dialog is built from the view's context in onViewCreated, so it is dismissed and
        // dropped with the view.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the fragment, not the view, so the state survives view recreation and is
        // collected again by the new view.
        viewModel = ViewModelProvider(this).get(SetupPaymentGatewayViewModel::class.java)
        progressDialog = DraneTiaProgressDialog(requireContext(), "")

        // Spinner configuration
        protocols.clear()
        protocols.add("HTTP")
        protocols.add("HTTPS")

        val protocolSpinnerAdapter = ArrayAdapter<String>(requireContext(), R.layout.custom_spinner_dropdown_item, protocols)
        binding.customSpinnerProtocols.spinner.adapter = protocolSpinnerAdapter

        configPaymentGateway?.let {
            // Rules are applied right after loading; state updates arrive later, once the view
            // reaches STARTED.
            viewModel.loadPGConfig(it)

            updateTerminalUIRules(it.pgCode)
        }

        // Listen for UI state updates
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so updateUI never runs
            // against a destroyed binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        updateUI(uiState)
                    }
                }
            }
        }

        // On Back button click
        binding.imgViewBtnBack.setOnClickListener {
            navigateToPGListPage()
        }

        // The close-time field is shown only while auto-batch is on, matching
        // preparePaymentTerminal, which sends a time only in that case.
        binding.switchAutoBatchStatus.setOnCheckedChangeListener { _, isChecked ->
            visible(binding.timeAutoBatchWrapper, isChecked)
        }

        // On Save button click
        binding.save.setOnClickListener {
            val paymentTerminal = preparePaymentTerminal()
            viewModel.saveTerminal(paymentTerminal)
        }

        // On Forget Button click
        binding.buttonForgetPgDevice.setOnClickListener {
            // Both forget buttons send the current form with isEnable forced to 0. Only the
            // second argument differs: 1 here, 2 for the user-auth button.
            val paymentGatewaySetupData = preparePaymentTerminal().copy(isEnable = 0)
            // The callback runs after the delete finishes, clearing the attached flag before
            // leaving the page.
            viewModel.forgetDevice(paymentGatewaySetupData, 1) {
                // Reset attachment flag after delete operation
                SharedPref.setIsPaymentGatewayAttached(context, false)
                navigateToPGListPage()
            }
        }

        // On Forget Button click
        binding.buttonForgetUserAuth.setOnClickListener {
            val paymentGatewaySetupData = preparePaymentTerminal().copy(isEnable = 0)
            viewModel.forgetDevice(paymentGatewaySetupData, 2) {
                // Reset attachment flag after delete operation
                SharedPref.setIsPaymentGatewayAttached(context, false)
                navigateToPGListPage()
            }
        }

        // On Batch Close button click
        binding.buttonBatchClose.setOnClickListener {
            // The batch close is sent with the logged-in user's name, not with any terminal data
            // from the form.
            val cashier = ProfileData.getInstance().user
            val cashierName = cashier.userName
            viewModel.batchClose(cashierName)
        }

        // For a PAX gateway, checking the switch hides the auto-batch, IP and port fields and
        // shows the offline option; unchecking does the reverse. Either way, auto-batch is
        // switched off and its time field hidden.
        binding.switchPaymentTerminal.setOnCheckedChangeListener { _, isChecked ->
            visible(binding.autoBatchStatusWrapper, !isChecked)

            val isPAX = configPaymentGateway?.pgCode == "PAX"
            visible(binding.paymentOfflineWrapper, isPAX && isChecked)

            visible(binding.ipAddressWrapper, !isChecked)
            visible(binding.portWrapper, !isChecked)

            visible(binding.timeAutoBatchWrapper, false)
            binding.switchAutoBatchStatus.isChecked = false
        }

        // The first lambda clears the field error and the second sets it.
        binding.editTextTerminalIpAddress.onIPChange({
            binding.ipAddressWrapper.error = null
        }, {
            binding.ipAddressWrapper.error = "Invalid IP address"
        })
    }

    private fun preparePaymentTerminal(): PaymentTerminal {

        // Switches map to 1 or 0; batchCloseTime is empty whenever auto-batch is off, even if the
        // time field holds text.
        val paymentTerminal = PaymentTerminal(
            deviceId = configPaymentGateway?.pgId ?: "",
            protocol = binding.customSpinnerProtocols.spinner.selectedItem.toString(),
            ipAddress = binding.editTextTerminalIpAddress.text.toString(),
            port = binding.editTextTerminalPort.text.toString(),
            autoBatchStatus = if (binding.switchAutoBatchStatus.isChecked) 1 else 0,
            batchCloseTime = if (binding.switchAutoBatchStatus.isChecked) binding.terminalTimeAutoBatch.text.toString() else "",
            isPaymentDevice = if (binding.switchPaymentTerminal.isChecked) 1 else 0,
            isOfflinePayment = if (binding.switchPaymentOffline.isChecked) 1 else 0,
            isEnable = if (binding.switchTerminalStatus.isChecked) 1 else 0
        )
        return paymentTerminal
    }

    // Function to update the UI based on the state
    fun updateUI(uiState: SetupPGUiState?) {

        // A null state changes nothing on screen.
        uiState?.let {
            // Check for loading state
            if (it.isLoading) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }

            // Check for error
            if (uiState.error != null) {
                // The snackbar is shown again on every emission that still carries an error.
                Snackbar.make(binding.root, uiState.error, Snackbar.LENGTH_LONG).show()
            }

            // Called After Success Action
            if (uiState.status == true) {
                // Successfully Available a Payment Gateway
                SharedPref.setIsPaymentGatewayAttached(context, true)

                // Reached only when status is exactly true; null or false skips the flag, the
                // message and the navigation.
                Snackbar.make(binding.root, R.string.setup_payment_gateway_saved_message, Snackbar.LENGTH_SHORT).show()

                navigateToPGListPage()
            }

            if (uiState.deviceName != null) {
                binding.editTextPaymentTerminalName.setText(uiState.deviceName)
            }

            if (uiState.ipAddress != null) {
                // setText is skipped when the text already matches, so the user's typing and
                // cursor position are not reset by an identical value.
                if (binding.editTextTerminalIpAddress.text.toString() != uiState.ipAddress)
                    binding.editTextTerminalIpAddress.setText(uiState.ipAddress)
            }

            if (uiState.port != null) {
                binding.editTextTerminalPort.setText(uiState.port)
            }

            // Changing this switch fires its listener, which unchecks auto-batch; the auto-batch
            // line below runs afterwards, so the state's value wins.
            binding.switchPaymentTerminal.isChecked = uiState.isPaymentTerminal
            binding.switchPaymentOffline.isChecked = uiState.isOfflinePayment
            binding.switchAutoBatchStatus.isChecked = uiState.isAutoBatchEnabled
            binding.switchTerminalStatus.isChecked = uiState.isTerminalEnabled

            // A non-empty ipAddress in the state always shows the IP field. Otherwise the
            // per-gateway visibility is kept.
            visible(binding.ipAddressWrapper, binding.ipAddressWrapper.visibility == View.VISIBLE || !uiState.ipAddress.isNullOrEmpty())

            val selectedProtocol = uiState.protocol
            // Matching ignores case, so "https" gives index 1; a null or unknown protocol such as
            // "FTP" gives -1, which falls back to 0 (HTTP).
            val protocolIndex: Int = protocols.indexOfFirst { it.equals(selectedProtocol, ignoreCase = true) }.takeIf { it >= 0 } ?: 0
            // Passing false sets the position without the selection animation.
            binding.customSpinnerProtocols.spinner.setSelection(protocolIndex, false)
        }
    }

    private fun navigateToPGListPage() {
        navigator.removeThisFragment()
        // The tag lets the list page know that this setup page has closed.
        fragmentLifeCycleObserver.sendData("SetupPaymentGatewayFragment", Bundle())
    }

    private fun updateTerminalUIRules(mPosPgCode: String?) {
        // Everything is hidden first so each gateway shows only its own fields; a null or unlisted
        // code leaves all six hidden. For example, PAIDCHAIN ends with IP, port and protocol
        // visible.
        visible(binding.ipAddressWrapper, false)
        visible(binding.portWrapper, false)
        visible(binding.autoBatchStatusWrapper, false)
        visible(binding.protocolSelectWrapper, false)
        visible(binding.paymentTerminalWrapper, false)
        visible(binding.paymentOfflineWrapper, false)

        when(mPosPgCode) {
            "WALLEE" -> {
                visible(binding.ipAddressWrapper, true)
                visible(binding.portWrapper, true)

            }
            "PAYABLE" -> {
                visible(binding.paymentTerminalWrapper, true)
                // PAYABLE shows the switch but locks it, so its state comes only from updateUI.
                binding.switchPaymentTerminal.enable(false)
            }
            "PAX" -> {
                visible(binding.ipAddressWrapper, true)
                visible(binding.portWrapper, true)
                visible(binding.autoBatchStatusWrapper, false) // Hide auto-batch toggle

                visible(binding.paymentTerminalWrapper, true)
                visible(binding.buttonBatchClose, true)
            }
            "TEYA" -> {
                // TEYA shows both forget buttons only when the shared attached flag is set.
                visible(binding.buttonForgetPgDevice, SharedPref.getIsPaymentGatewayAttached(context))
                visible(binding.buttonForgetUserAuth, SharedPref.getIsPaymentGatewayAttached(context))
            }
            "PAIDCHAIN" -> {
                visible(binding.ipAddressWrapper, true)
                visible(binding.portWrapper, true)
                visible(binding.protocolSelectWrapper, true)
            }
        }
    }

    private fun visible(view: View, isVisible: Boolean) {
        // GONE rather than INVISIBLE, so hidden wrappers take no layout space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun View.enable(enable: Boolean) {
        this.isEnabled = enable
    }

}

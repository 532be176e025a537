/*
 * Shows the list of configured payment gateways from the view model's state flow, and opens the
 * setup screen for a tapped entry. onViewCreated builds the view model, progress dialog and
 * adapter. It then collects uiState while the view is at least STARTED and asks for data, and each
 * state redraws the list, spinner, error snackbar and back button. Between onStart and onStop, a
 * listener on the shared fragment lifecycle observer reloads the data when a fragment tagged
 * "SetupPaymentGatewayFragment" reports back. The binding exists only from onCreateView to
 * onDestroyView.
 */
package com.norvenex.paymentGateway.presentation.pgList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.norvenex.dialog.DraneTiaProgressDialog
import com.norvenex.fragments.BaseFragment
import com.norvenex.observers.FragmentLifeCycleObserver
import com.norvenex.util.Utility
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import dranetia.shreyans.databinding.FragmentPaymentGatewayBinding

class PaymentGatewayFragment : BaseFragment() {
    private var _binding: FragmentPaymentGatewayBinding? = null
    /**
     * Throws when read outside onCreateView..onDestroyView, because _binding is null there.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var adapterPG: PaymentGatewayAdapter
    private var progressDialog: DraneTiaProgressDialog? = null
    /**
     * Kept in a field so that onStop unregisters the same instance that onStart registered.
     */
    private lateinit var fragmentDataTransferListener: FragmentLifeCycleObserver.OnDataTransferListener

    lateinit var viewModel: PaymentGatewayViewModel

    private fun registerListener() {
        // Reload the list when the setup screen reports back
        fragmentDataTransferListener = FragmentLifeCycleObserver.OnDataTransferListener { fragmentTag, _ ->
            if (fragmentTag?.equals("SetupPaymentGatewayFragment") == true) {
                viewModel.getData()
            }
        }
        fragmentLifeCycleObserver.registerListener(fragmentDataTransferListener)
    }

    private fun unRegisterListener() {
        fragmentLifeCycleObserver.unRegisterListener(fragmentDataTransferListener)
    }

    override fun onStart() {
        super.onStart()
        registerListener()
    }

    override fun onStop() {
        super.onStop()
        // Pairing this with onStart keeps the listener active only while the fragment is started.
        unRegisterListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentGatewayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down; once it is null, the ?. calls in updateUI skip
        // it.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
        // From here on, binding throws until onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to the fragment, so its state survives
        // view recreation while the fragment lives.
        viewModel = ViewModelProvider(this)[PaymentGatewayViewModel::class.java]
        viewModel.setShowBack(Utility.showBackArrow(activity, context))

        progressDialog = DraneTiaProgressDialog(requireContext(), "")

        adapterPG = PaymentGatewayAdapter { configuredPack ->
            val bundle = Bundle().apply {
                // The tapped item goes to the setup screen as Gson JSON under the key
                // "payment_gateway".
                val json = Gson().toJson(configuredPack)
                putString("payment_gateway", json)
            }
            navigator.toSetupPaymentGatewayFragment(
                1,
                bundle
            )
        }
        binding.paymentGatewayList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterPG
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return,
            // and StateFlow then redelivers the latest state, so the screen redraws at once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        updateUI(uiState)
                    }
                }
            }
        }

        // Runs on every view creation, so returning to this fragment from the back stack fetches
        // the list again.
        viewModel.getData()

        binding.imgViewBtnBack.setOnClickListener {
            navigator.removeThisFragment()
        }
    }

    private fun updateUI(uiState: ConfigPGUiState?) {
        uiState?.let {
            // Submitted for every state, including loading ones, so the previous list stays
            // visible during a reload.
            adapterPG.submitList(uiState.configuredPGList)

            if (it.isLoading) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }

            // The error stays in the state until the next getData clears it, so every redelivery
            // of that state shows the snackbar again.
            uiState.error?.let { error -> Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG).show() }

            binding.imgViewBtnBack.visibility = if (it.isShowBack) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Shows the saved weight-scale devices in a list and swaps between that list and an empty-state
 * panel each time the view model emits. onCreateView inflates the binding, asks the view model to
 * load saved scales, wires the clicks and the RecyclerView, and starts collecting
 * savedExternalScaleScannerList. onViewCreated then sets the back arrow and calls
 * checkAndConnectToZebra. While the fragment is resumed, a listener registered with
 * fragmentLifeCycleObserver reloads the scales, and onPause removes it.
 */
package com.valvovo.feature.weightscale.presentation.alldevicelist

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norvenex.observers.FragmentLifeCycleObserver
import com.norvenex.util.Utility
import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dranetia.shreyans.databinding.FragmentWeightScaleBinding

@AndroidEntryPoint
class WeightScaleDeviceListFragment : Hilt_WeightScaleDeviceListFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so reading binding outside that
     * window throws.
     */
    private var _binding: FragmentWeightScaleBinding? = null
    private val binding get() = _binding!!
    private val weightScaleDeviceListViewModel: WeightScaleDeviceListViewModel by viewModels()
    /**
     * Lazy, so one adapter is kept for the fragment's life and reattached to each newly inflated
     * RecyclerView by setupRecyclerView.
     */
    private val weightScaleAdapter: WeightScaleAdapter by lazy {
        WeightScaleAdapter { externalScanScaleModel ->

            val bundle = Bundle()
            // The tapped device travels as Gson JSON under "ESSData", so whatever reads the bundle
            // must use the same key.
            bundle.putString("ESSData", Gson().toJson(externalScanScaleModel))
            navigator.toAddExternalScanScaleFragment(1, bundle)
        }
    }
    private var fragmentDataTransferListener: FragmentLifeCycleObserver.OnDataTransferListener? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWeightScaleBinding.inflate(inflater, container, false)
        // The load is requested before the collector in observeViewModel starts, so its result is
        // delivered through the flow rather than returned here.
        weightScaleDeviceListViewModel.getSavedExternalScannerScales()

        val view = binding.root

        // Initialize the listener
        initListeners()

        // Setup RecyclerView
        setupRecyclerView()

        // Observe saved weight scale devices
        observeViewModel()

        // Handle back button using OnKeyListener
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                back()
                true
            } else {
                false
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackButtonVisibility()
        weightScaleDeviceListViewModel.checkAndConnectToZebra()
    }


    override fun onResume() {
        super.onResume()
        registerFragmentDataTransferListener()
    }

    private fun setBackButtonVisibility() {
        binding.back.visibility =
            if (Utility.showBackArrow(requireActivity(), requireContext())) View.VISIBLE else View.GONE

    }

    private fun setupRecyclerView() {
        with(binding.externalDeviceList) {
            layoutManager = LinearLayoutManager(context)
            adapter = weightScaleAdapter
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view lifecycle drops below STARTED and restarts on return,
            // so binding is only touched while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                weightScaleDeviceListViewModel.savedExternalScaleScannerList.collect { scales ->
                    if (scales.isNotEmpty()) {
                        binding.noExternalDevicesWrapper.visibility = View.GONE
                        binding.externalDeviceListWrapper.visibility = View.VISIBLE
                        initAdapters(scales)
                    } else {
                        binding.externalDeviceListWrapper.visibility = View.GONE
                        binding.noExternalDevicesWrapper.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initAdapters(scales: List<WeightScaleDevice>) {
        weightScaleAdapter.setList(scales)
        // Every row is redrawn on each emission, since no per-item change is computed.
        weightScaleAdapter.notifyDataSetChanged()
    }


    private fun initListeners() {
        binding.back.setOnClickListener { back() }
        // Passing a null bundle opens the same screen as a device tap but with no device data.
        binding.addExternalSsDevice.setOnClickListener {
            navigator.toAddExternalScanScaleFragment(1, null)
        }
    }

    private fun registerFragmentDataTransferListener() {
        // A new listener is built on each onResume and kept in the field so that onPause
        // unregisters that same instance.
        fragmentDataTransferListener =
            FragmentLifeCycleObserver.OnDataTransferListener { _, _ ->
                weightScaleDeviceListViewModel.getSavedExternalScannerScales()
            }

        fragmentDataTransferListener?.let {
            fragmentLifeCycleObserver.registerListener(
                it
            )
        }
    }

    private fun unRegisterFragmentDataTransferListener() {
        fragmentDataTransferListener?.let {
            fragmentLifeCycleObserver.unRegisterListener(
                it
            )
        }
    }
    private fun back() {
        // The same check as setBackButtonVisibility decides whether this fragment is removed
        // through navigator or the press goes to the activity.
        if (Utility.showBackArrow(activity, context)) {
            binding.back.visibility = View.VISIBLE
            navigator.removeThisFragment()
        } else {
            binding.back.visibility = View.GONE
            activity?.onBackPressed()
        }
    }


    override fun onPause() {
        // Unregistering before super.onPause means no reload request arrives while the fragment is
        // paused.
        unRegisterFragmentDataTransferListener()
        super.onPause()
    }
}

/*
 * Edits one weight-scale and scanner device record. The device arrives as JSON in the "ESSData"
 * argument and is parsed once. Its fields fill the switches, text fields and model spinner, and
 * the listeners write the user's changes straight back into that same object. Save copies the IP
 * and port text into it and passes it to the view model. The view model's result flow closes the
 * screen on success or warns when the device already exists. Delete asks for confirmation first,
 * and view creation also checks the attached USB devices.
 */
package com.valvovo.feature.weightscale.presentation.savedevice

import android.content.Context
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.CustomSpinner
import com.norvenex.util.SnackbarMessageType
import com.norvenex.util.Utility
import com.valvovo.feature.weightscale.data.model.WeightScaleDevice
import com.valvovo.feature.weightscale.data.result.devicestatus.SaveDeviceWeightScaleResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.FragmentAddWeightScaleBinding

@AndroidEntryPoint
class SaveDeviceWeightScaleFragment : Hilt_SaveDeviceWeightScaleFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException through the !! operator.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAddWeightScaleBinding? = null
    internal val saveDeviceWeightScaleViewModel: SaveDeviceWeightScaleViewModel by viewModels()

    /**
     * Lazy, so initObjects, the listeners, save and delete all share and mutate this one instance.
     * A missing argument or a null parse result falls back to a default WeightScaleDevice.
     */
    private val weightScaleDevice: WeightScaleDevice by lazy {
        val device = arguments?.getString("ESSData")?.let {
            Gson().fromJson(it, WeightScaleDevice::class.java)
        }
        device?: WeightScaleDevice()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddWeightScaleBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root
        // Fields are filled before the listeners are attached, so the initial values are not
        // routed through the switch change listeners.
        initObjects()
        initListeners()
        // Only ACTION_DOWN is handled, so the matching key-up does not call back() a second time;
        // returning true consumes the event.
        root.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                back()
                true
            } else {
                false
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        checkConnectedUsbDevices()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns; the
            // coroutine ends with the view's lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                saveDeviceWeightScaleViewModel.saveDeviceWeightScaleResult.collect { result ->
                    when (result) {
                        is SaveDeviceWeightScaleResult.Success -> {
                            back()
                        }
                        is SaveDeviceWeightScaleResult.Failure -> {
                            // A failure without isExisting shows no message and leaves the screen
                            // open.
                            if (result.isExisting) {
                                showError(getString(R.string.warn_existing_external_device_model_save))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initObjects() {
        weightScaleDevice.let {
            // An id above zero marks a stored record, so its values are shown and deletion is
            // offered; otherwise the delete button is hidden.
            if (it.id > 0) {
                binding.apply {
                    scScannerEnableStatus.isChecked = it.scannerEnableStatus == 1
                    scScaleEnableStatus.isChecked = it.scaleEnableStatus == 1
                    etIpAddress.setText(it.scaleIpAddress)
                    etPort.setText(it.scalePort)
                    btnDeleteSsDevice.visibility = View.VISIBLE
                }
            } else {
                binding.btnDeleteSsDevice.visibility = View.GONE
            }
        }
        setExternalScannerScaleModelSpinner()
    }

    private fun checkConnectedUsbDevices() {
        // Check and get connected USB devices
        val usbManager: UsbManager = requireContext().getSystemService(Context.USB_SERVICE) as UsbManager
        val deviceList = usbManager.deviceList
        if (deviceList.isEmpty()) {
            showError(getString(R.string.usb_devices_unavailable))
        } else {
            // Only a device whose vendor ID equals 1504 counts. An empty list and a list without
            // that vendor give different messages, and a match shows nothing.
            val device = deviceList.values.find { it.vendorId == 1504 }
            if (device == null) {
                showError(getString(R.string.usb_device_not_found))
            }
        }
    }

    private fun setExternalScannerScaleModelSpinner() {
        val customSpinner = CustomSpinner(binding.spinnerExternalSsDeviceModel.root,context, R.color.input_under_line)
        customSpinner.setHint(getString(R.string.spin_external_device_model))
        val spinner = customSpinner.spinner
        val spinnerArray = resources.getStringArray(R.array.external_ss_device_models)
        val spinnerAdaptor: ArrayAdapter<String> = ArrayAdapter(requireContext(), R.layout.custom_spinner_item, spinnerArray)
        spinnerAdaptor.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        spinner.adapter = spinnerAdaptor
        // A null name leaves the spinner on its default first entry. A stored short name is mapped
        // to its longer spinner label before the lookup.
        weightScaleDevice.name?.let {
            spinner.setSelection(getIndex(spinner, if (it == "Zebra") "Zebra - MP7000" else it))
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val typeName = parent.getItemAtPosition(position).toString()
                // Reverses the preselection mapping, so the long label is stored as its short form
                // and the saved name round-trips.
                weightScaleDevice.name = if (typeName == "Zebra - MP7000") "Zebra" else typeName
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing here
            }
        }
    }

    /**
     * Case-insensitive linear search over the adapter items; for example, "abc" matches an item
     * "ABC" and returns its position, or -1 when no item matches.
     */
    private fun getIndex(spinner: Spinner, myString: String): Int {
        for (i in 0 until spinner.count) {
            if (spinner.getItemAtPosition(i).toString().equals(myString, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    private fun initListeners() {
        binding.apply {
            // The switches store 1 or 0, which matches the == 1 checks in initObjects.
            scScannerEnableStatus.setOnCheckedChangeListener { _, isChecked ->
                weightScaleDevice.scannerEnableStatus = if (isChecked) 1 else 0
            }
            scScaleEnableStatus.setOnCheckedChangeListener { _, isChecked ->
                weightScaleDevice.scaleEnableStatus = if (isChecked) 1 else 0
            }
            // IP and port are read only at save time, while the switches and spinner update the
            // device as they change.
            btnSave.setOnClickListener {
                weightScaleDevice.scaleIpAddress = etIpAddress.text.toString()
                weightScaleDevice.scalePort = etPort.text.toString()
                saveDeviceWeightScaleViewModel.addWeightScale(weightScaleDevice)
            }
            back.setOnClickListener { back() }
            btnDeleteSsDevice.setOnClickListener { deleteModel() }
        }
    }

    private fun deleteModel() {
        // Runs only for stored records, which matches the delete button being hidden for new ones.
        if (weightScaleDevice.id > 0) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.msg_title_external_device_delete))
            builder.setMessage(getString(R.string.msg_external_device_delete))
            // The screen closes right after deletion is requested, without waiting for any result
            // from the view model.
            builder.setPositiveButton(getString(R.string.delete)) { _, _ ->
                saveDeviceWeightScaleViewModel.deleteWeightScale(weightScaleDevice)
                back()
            }
            builder.setNegativeButton(getString(R.string.btn_cancel_si), null)
            builder.show()
        }
    }

    /**
     * Shared exit path for the back key, the back button, a successful save and a confirmed
     * delete. It hides the keyboard, removes this fragment and sends an empty Bundle under this
     * fragment's tag.
     */
    internal fun back() {
        Utility.hideKeyboad(activity)
        getNavigator().removeThisFragment()
        getFragmentLifeCycleObserver().sendData(this.tag, Bundle())
    }

    internal fun showError(error: String) {
        // requireView throws if the view is gone; the callers here run from onViewCreated or from
        // collection tied to the view lifecycle.
        val rootView = requireView()
        CustomSnackbar.show(rootView, error, SnackbarMessageType.ERROR, isCloseable = true, duration = Snackbar.LENGTH_SHORT, onActionClick = {})
    }
}

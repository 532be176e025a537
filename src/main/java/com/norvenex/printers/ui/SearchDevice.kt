/*
 * Finds candidate printers for a configured external printer and reports them through a
 * FindPrinter callback. searchPrinters branches first on connection method, then on brand. For
 * EPSON, it starts Epson discovery, and the listener adds each target to usbList and republishes
 * the whole list on the UI thread. For Star printers, it starts a SearchStarPrinter task and
 * immediately reports the stored id or address. Other USB brands report attached USB devices, and
 * Bluetooth lists bonded devices. searchPrinters must run first, because the listener and
 * restartDiscovery both call findPrinter. Context is cast to Activity on the discovery and
 * permission paths.
 */
package com.norvenex.printers.ui

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.hardware.usb.UsbManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

import com.epson.epos2.Epos2Exception
import com.epson.epos2.discovery.Discovery
import com.epson.epos2.discovery.DiscoveryListener
import com.epson.epos2.discovery.FilterOption
import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.printers.star_printer.SearchStarPrinter
import com.norvenex.util.CommonMethod

import dranetia.NCPOS.R

class SearchDevice(private val context: Context) {

    /**
     * Bluetooth entry labels, cleared at the start of each Bluetooth search.
     */
    private var mDeviceList: ArrayList<String> = ArrayList<String>()
    /**
     * Assigned only on EPSON paths, right before discovery starts, so restartDiscovery can reuse
     * it.
     */
    private lateinit var mFilterOption: FilterOption
    private lateinit var findPrinter: FindPrinter
    /**
     * Every target the Epson listener has reported, whatever the connection method; cleared only
     * by restartDiscovery.
     */
    private val usbList = ArrayList<String>()
    /**
     * Stores the callback before any branch, so the discovery listener can reach it. Connection
     * methods or brands matching no branch report nothing.
     */
    fun searchPrinters(externalPrinter: ExternalPrinterAdapter, findPrinter: FindPrinter) {
        this.findPrinter = findPrinter
        when (externalPrinter.printerConnectionMethod) {
            "USB" -> {
                if (externalPrinter.brandName == "EPSON") {
                    mFilterOption = FilterOption()
                    mFilterOption.deviceType = Discovery.TYPE_PRINTER
                    mFilterOption.epsonFilter = Discovery.FILTER_NAME
                    try {
                        // If starting throws, restartDiscovery stops any running discovery and
                        // starts again with the same filter.
                        Discovery.start(context, mFilterOption, mDiscoveryListener)
                    } catch (e: Exception) {
                        restartDiscovery()
                        println("__restartDiscovery__ 2$e")
                    }
                } else {
                    if (externalPrinter.brandName == "Star Printer") {
                        val searchStarPrinter = SearchStarPrinter(context, externalPrinter)
                        // The reported array holds the stored deviceId, not a search result, and
                        // is sent without waiting for the task.
                        searchStarPrinter.execute("USB:")
                        val arr = arrayOf<String?>(externalPrinter.deviceId)
                        findPrinter.showConnectedPrinter(arr)
                    } else {
                        // Uses the USBDevice overload, so ids and device paths arrive together.
                        findPrinter.showConnectedPrinter(getUSBDeviceId())
                    }
                }
            }

            "Wi-Fi" -> {
                if (externalPrinter.brandName == "EPSON") {
                    mFilterOption = FilterOption()
                    mFilterOption.deviceType = Discovery.TYPE_PRINTER
                    mFilterOption.epsonFilter = Discovery.FILTER_NAME
                    try {
                        Discovery.start(context, mFilterOption, mDiscoveryListener)
                    } catch (e: Exception) {
                        restartDiscovery()
                        println("__restartDiscovery__ 2$e")
                    }
                } else {
                    if (externalPrinter.brandName == "Star Printer") {
                        val searchStarPrinter = SearchStarPrinter(context, externalPrinter)
                        searchStarPrinter.execute("TCP:")
                        val arr = arrayOf<String?>(externalPrinter.deviceAddress)
                        findPrinter.showConnectedPrinter(arr)
                    }
                }
            }

            "Network" -> {
                when (externalPrinter.brandName) {
                    "EPSON" -> {
                        mFilterOption = FilterOption()
                        mFilterOption.deviceType = Discovery.TYPE_PRINTER
                        mFilterOption.epsonFilter = Discovery.FILTER_NAME
                        try {
                            Discovery.start(context, mFilterOption, mDiscoveryListener)
                        } catch (e: Exception) {
                            restartDiscovery()
                            println("__restartDiscovery__ 2$e")
                        }
                    }

                    "SPR-350IIOBE" -> {
                        // This brand gets a fixed address with no search.
                        val arr = arrayOf<String?>("172.20.1.120")
                        findPrinter.showConnectedPrinter(arr)
                    }

                    "Star Printer" -> {
                        val searchStarPrinter = SearchStarPrinter(context, externalPrinter)
                        searchStarPrinter.execute("TCP:")
                        val arr = arrayOf<String?>(externalPrinter.deviceAddress)
                        findPrinter.showConnectedPrinter(arr)
                    }
                }
            }

            "Bluetooth" -> {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // With the adapter off, a toast is shown and no callback fires.
                if (!bluetoothAdapter.isEnabled) {
                    CommonMethod.showToast(context, R.string.add_printer_config_frag_bluetooth_not_enabled)
                    return
                }
                // The permission is requested only on API 31 and above, with request code 2. The
                // search returns, so it must be run again after the grant.
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.BLUETOOTH_CONNECT
                    ) == PermissionChecker.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ) {
                    ActivityCompat.requestPermissions(
                        context as Activity, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 2
                    )
                    return
                }
                val pairedDevices = bluetoothAdapter.bondedDevices

                mDeviceList.clear()
                for (device in pairedDevices) {
                    // For other brands, only devices named like the brand, or named "CK710-UWB",
                    // are kept and labelled with the brand. For example, brand "X" with devices
                    // "X"@A and "Y"@B gives ["X - A"]. For the three listed brands, every bonded
                    // device is kept under its own name.
                    if (externalPrinter.brandName != "OTHER MODEL" && externalPrinter.brandName != "ZEBRA ZQ110" && externalPrinter.brandName != "Star Printer") {
                        if (externalPrinter.brandName == device.name || device.name == "CK710-UWB") mDeviceList.add(
                            externalPrinter.brandName + " - " + device.address
                        )
                    } else mDeviceList.add(device.name + " - " + device.address)
                }

                val arr = arrayOfNulls<String>(mDeviceList.size)
                mDeviceList.toArray(arr)
                // The list is reported even when empty, before the alert below.
                findPrinter.showConnectedPrinter(arr)

                if (pairedDevices.isEmpty()) {
                    findPrinter.showAlert(
                        "Bluetooth",
                        context.getString(R.string.add_printer_config_frag_pair_bluetooth_1)
                    )
                }
            }
        }
    }

    /**
     * Each found device appends its target without a duplicate check, so a target reported twice
     * is listed twice. The full list is resent every time.
     */
    private val mDiscoveryListener: DiscoveryListener = DiscoveryListener { deviceInfo ->
        (context as Activity).runOnUiThread {
            val item: MutableMap<String, String> = HashMap()
            item["PrinterName"] = deviceInfo.deviceName
            item["Target"] = deviceInfo.target

            usbList.add(deviceInfo.target)
            val arr = arrayOfNulls<String>(usbList.size)
            usbList.toArray(arr)
            findPrinter.showConnectedPrinter(arr)
        }
    }

    /**
     * Retries stop only while the previous discovery is still processing. Any other failure
     * abandons the restart, leaving the list unchanged.
     */
    private fun restartDiscovery() {
        do {
            try {
                Discovery.stop()
                break
            } catch (e: Epos2Exception) {
                // keep retrying only while the previous discovery is still being processed
                if (e.errorStatus != Epos2Exception.ERR_PROCESSING) {
                    return
                }
            } catch (e: Exception) {
                return
            }
        } while (true)

        usbList.clear()

        // The list was just cleared, so this array has length zero and the callback receives an
        // empty list.
        val arr = arrayOfNulls<String>(usbList.size)
        usbList.toTypedArray()
        findPrinter.showConnectedPrinter(arr)

        try {
            // A second start failure is ignored, and no further retry follows.
            Discovery.start(context, mFilterOption, mDiscoveryListener)
        } catch (e: Exception) {
        }
    }

    /**
     * Fills two parallel arrays with a shared index i, so entry i of each describes the same
     * device. Order follows deviceList's iteration. For example, productId 3 with vendorId 1208
     * gives "3-1208". No attached devices gives two zero-length arrays.
     */
    private fun getUSBDeviceId(): USBDevice {
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        var deviceList = manager.deviceList
        val lists = deviceList.values.iterator()

        val deviceId = arrayOfNulls<String>(deviceList.size)
        val path = arrayOfNulls<String>(deviceList.size)
        var i = 0

        while (lists.hasNext()) {
            val device = lists.next()
            deviceId[i] = device.productId.toString() + "-" + device.vendorId
            path[i] = device.deviceName
            i++
        }

        return USBDevice(deviceId, path)
    }

    /**
     * deviceIds[i] and devicePaths[i] refer to the same device.
     */
    class USBDevice(@JvmField var deviceIds: Array<String?>, @JvmField var devicePaths: Array<String?>) {}


    /**
     * The array overload may be called many times during Epson discovery, each time with the full
     * list so far.
     */
    public interface FindPrinter {
        fun showConnectedPrinter(array: Array<String?>)
        fun showConnectedPrinter(usbDevice: USBDevice?)
        fun showAlert(device: String?, message: String?)
    }
}

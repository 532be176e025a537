/*
 * Routes USB broadcasts for the weight scale to an optional listener, where a permission result, a
 * device detach or a device attach each map to one callback. Intents with any other action are
 * ignored, and a null listener turns every branch into a no-op.
 */
package com.valvovo.feature.weightscale.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

class WeightScaleUsbPermissionReceiver(
        private val listener: WeightScaleUsbListener?
) : BroadcastReceiver() {

    interface WeightScaleUsbListener {
        fun onPermissionGranted(device: UsbDevice)
        fun onDeviceDetached()
        fun onDeviceAttached()
    }

    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        // Permission results arrive under this custom action. A denied request, a missing grant
        // extra (read as false) or a missing device extra produces no callback.
        if ("com.norvenex.USB_PERMISSION" == action) {
            synchronized(this) {
                val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    if (device != null) {
                        listener?.onPermissionGranted(device)
                    }
                }
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
            listener?.onDeviceDetached()
        } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
            listener?.onDeviceAttached()
        }
    }
}

package com.valvovo.feature.onboarding.presentation.common

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.valvovo.feature.onboarding.data.model.local.StoreApp
import dranetia.shreyans.databinding.DialogSelectAppStoreBinding
import dranetia.shreyans.databinding.ItemAppStoreBinding

/**
 * Lets the user pick which store to update from when the device has more than one. Confirm is
 * enabled once a store is picked and passes that store's URL; cancel closes the dialog.
 */
class SelectAppStoreDialog(
    private val activity: Activity,
    private val storeAppList: List<StoreApp>,
    private val callback: Callback
) : Dialog(activity) {

    interface Callback {
        fun onConfirm(appUrl: String)
        fun onCancel()
    }

    private lateinit var binding: DialogSelectAppStoreBinding
    private var selectedStoreApp: StoreApp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogSelectAppStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        val itemBindings = ArrayList<ItemAppStoreBinding>()
        storeAppList.forEach { storeApp ->
            val itemBinding = ItemAppStoreBinding.inflate(layoutInflater, binding.rgStoreOptions, false)
            itemBinding.tvStoreName.text = activity.getString(storeApp.storeNameResId)
            storeApp.iconResId?.let { itemBinding.ivStoreLogo.setImageResource(it) }
            // One store at a time: picking a row clears the others.
            val select = View.OnClickListener {
                selectedStoreApp = storeApp
                itemBindings.forEach { other -> other.rbStoreSelector.isChecked = other === itemBinding }
                binding.btnConfirm.isEnabled = true
            }
            itemBinding.root.setOnClickListener(select)
            itemBinding.rbStoreSelector.setOnClickListener(select)
            itemBindings.add(itemBinding)
            binding.rgStoreOptions.addView(itemBinding.root)
        }

        binding.btnConfirm.isEnabled = false
        binding.btnConfirm.setOnClickListener {
            selectedStoreApp?.let { storeApp ->
                dismiss()
                callback.onConfirm(storeApp.appUrl)
            }
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            callback.onCancel()
        }
    }
}

package com.valvovo.feature.onboarding.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.valvovo.feature.onboarding.domain.model.StoreUrl
import dranetia.shreyans.databinding.DialogVersionUpdateBinding

/**
 * Offers the new app version. The host (the parent fragment, else the activity) implements
 * Callback. A forced update hides "later", so the only way on is the store.
 */
class AppUpdateDialog : DialogFragment() {

    interface Callback {
        fun onUpdateNow(appUrls: StoreUrl)
        fun onLater()
    }

    private var binding: DialogVersionUpdateBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogBinding = DialogVersionUpdateBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val forceUpdate = args.getBoolean(ARG_FORCE_UPDATE, false)
        val appUrls = BundleCompat.getSerializable(args, ARG_APP_URLS, StoreUrl::class.java) ?: StoreUrl()
        val versionNote = args.getString(ARG_VERSION_NOTE)
        // Back press and outside taps never close it; the buttons decide.
        isCancelable = false

        binding?.apply {
            tvVersionInfo.text = args.getString(ARG_LATEST_VERSION, "")
            if (versionNote.isNullOrEmpty()) {
                changeLogWrapper.visibility = View.GONE
            } else {
                tvFeature1.text = versionNote
            }
            btnLater.visibility = if (forceUpdate) View.GONE else View.VISIBLE
            btnUpdateNow.setOnClickListener { callback()?.onUpdateNow(appUrls) }
            btnLater.setOnClickListener {
                dismiss()
                callback()?.onLater()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun callback(): Callback? = (parentFragment as? Callback) ?: (activity as? Callback)

    companion object {
        private const val ARG_LATEST_VERSION = "latest_version"
        private const val ARG_VERSION_NOTE = "version_note"
        private const val ARG_FORCE_UPDATE = "force_update"
        private const val ARG_APP_URLS = "app_urls"

        @JvmStatic
        fun newInstance(latestVersion: String, versionNote: String?, forceUpdate: Boolean, appUrls: StoreUrl): AppUpdateDialog {
            return AppUpdateDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_LATEST_VERSION, latestVersion)
                    putString(ARG_VERSION_NOTE, versionNote)
                    putBoolean(ARG_FORCE_UPDATE, forceUpdate)
                    putSerializable(ARG_APP_URLS, appUrls)
                }
            }
        }
    }
}

package com.valvovo.feature.onboarding.presentation.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dranetia.shreyans.databinding.RegistrationLoadingBinding

/**
 * A blocking progress dialog with a title and a message, shown while the account is set up. It
 * cannot be cancelled by the user; the host dismisses it.
 */
class LoaderDialog : DialogFragment() {

    private var binding: RegistrationLoadingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val loaderBinding = RegistrationLoadingBinding.inflate(inflater, container, false)
        binding = loaderBinding
        loaderBinding.tvTitle.text = arguments?.getString(ARG_TITLE, "")
        loaderBinding.tvConfirmationMessage.text = arguments?.getString(ARG_MESSAGE, "")
        return loaderBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(title: String, message: String): LoaderDialog {
            return LoaderDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                }
            }
        }
    }
}

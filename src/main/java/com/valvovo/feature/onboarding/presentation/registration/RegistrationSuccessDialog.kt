/*
 * Shows a non-cancelable dialog confirming that a registration email was sent, built from the
 * arguments set by newInstance. onCreateDialog inflates the binding, fills the message, and wraps
 * the view in an AlertDialog with a transparent window. The OK button acts through activity-scoped
 * view models, choosing the next screen from the access-token flag, then dismisses.
 */
package com.valvovo.feature.onboarding.presentation.registration

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.valvovo.feature.onboarding.presentation.OnboardingFragmentNavigator
import com.valvovo.feature.onboarding.presentation.onBoardingToolbar.ToolbarViewModel
import com.valvovo.feature.onboarding.presentation.welcome.WelcomeViewModel
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.DialogRegistrationSuccessBinding

class RegistrationSuccessDialog : DialogFragment() {

	private val toolbarViewModel: ToolbarViewModel by activityViewModels()
	private val welcomeViewModel: WelcomeViewModel by activityViewModels()

	//View binding
	private var dialogRegistrationBinding: DialogRegistrationSuccessBinding? = null

	companion object {

		const val ARG_EMAIL = "reg_email"

		const val ARG_IS_ACCESS_TOKEN_AVAILABLE = "reg_access_token"

		const val TAG = "RegistrationSuccessDialog"

		/**
		 * Creates [RegistrationSuccessDialog] instance
		 */
		fun newInstance(email: String, isAccessTokenAvailable: Boolean): RegistrationSuccessDialog {
			// Build through newInstance so that requireArguments later finds both keys; without
			// arguments those calls throw.
			val dialog = RegistrationSuccessDialog()
			val args = Bundle().apply {
				putString(ARG_EMAIL, email)
				putBoolean(ARG_IS_ACCESS_TOKEN_AVAILABLE, isAccessTokenAvailable)
			}
			dialog.arguments = args
			return dialog
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
		// The binding is inflated here because the dialog supplies its own view through setView
		// rather than onCreateView.
		dialogRegistrationBinding = DialogRegistrationSuccessBinding.inflate(layoutInflater)

		setupViews()

		return AlertDialog.Builder(requireActivity())
			.setView(dialogRegistrationBinding?.root)
			.create().apply {
				this.window?.setBackgroundDrawableResource(android.R.color.transparent)
				isCancelable = false
			}
	}

	private fun setupViews() {
		dialogRegistrationBinding?.root?.apply {
			// Detaches the root from any earlier parent, since a view that already has a parent
			// cannot be added to the dialog.
			if (parent != null) (parent as? ViewGroup)?.removeView(dialogRegistrationBinding?.root)
		}

		// Only the appended email is bold; EXCLUSIVE_EXCLUSIVE keeps the span from growing over
		// text inserted at its edges.
		dialogRegistrationBinding?.tvConfirmationMessage?.text = SpannableStringBuilder(
			getString(R.string.dialog_registration_success_confirmation_email_sent))
			.append(requireArguments().getString(ARG_EMAIL),
				StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		dialogRegistrationBinding?.btnOk?.setOnClickListener {

			childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

			// A missing flag reads as false, so the welcome route is the default.
			if (!requireArguments().getBoolean(ARG_IS_ACCESS_TOKEN_AVAILABLE)) {
				welcomeViewModel.backToWelcome()
			} else {
				toolbarViewModel.setToolbar(actionBarVisible = false, "")
				welcomeViewModel.hideScreen()
				OnboardingFragmentNavigator.toOnBoardingSliderFragment()
			}

			dismiss()
		}
	}
	override fun onDestroyView() {
		super.onDestroyView()
		// Cleared so the binding holds no views after they are destroyed.
		dialogRegistrationBinding = null
	}
}

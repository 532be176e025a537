/*
 * Shows a non-cancelable alert that reports a device-clock ValidationResult. It offers to open the
 * system date settings or to take the negative route. newInstance stores the result in the
 * fragment arguments. On creation, the lazy property reads it back, and the when picks the title,
 * message and isBackDateOn flag. Each button reports back through one of the two callback
 * properties, which the host assigns after creating the fragment.
 */
package com.valvovo.feature.backdate.presentation

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.norvenex.util.CommonMethod
import com.valvovo.feature.backdate.domain.model.ValidationResult
import dranetia.NCPOS.R

class TimeValidationDialog : DialogFragment() {

    /**
     * Falls back to VALID when the arguments are missing or hold no result, so the dialog still
     * builds, though with a blank title and message.
     */
    private val validationResult: ValidationResult by lazy {
        arguments?.let {
            BundleCompat.getSerializable(it, ARG_VALIDATION_RESULT, ValidationResult::class.java)
        } ?: ValidationResult.VALID
    }

    /**
     * Invoked after the settings screen is launched or the fallback toast is shown, so it runs
     * even on devices with no date settings screen.
     */
    var onPositiveBtnClicked: (() -> Unit)? = null
    /**
     * Receives true only for OLDER_THAN_29_DAYS_BEFORE_REFERENCE, so the caller can tell which
     * warning the user dismissed.
     */
    var onNegativeBtnClicked: ((isBackDateOn: Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close the dialog, so one of the two buttons must be
        // chosen.
        isCancelable = false

        // Besides the texts, isBackDateOn picks the negative button's label and is handed to
        // onNegativeBtnClicked.
        val (title, message, isBackDateOn) = when (validationResult) {
            ValidationResult.OLDER_THAN_29_DAYS_BEFORE_REFERENCE -> {
                Triple(
                    requireContext().getString(R.string.time_validation_dialog_more_than_30_days_title),
                    requireContext().getString(R.string.time_validation_dialog_more_than_30_days_message),
                    true
                )
            }
            ValidationResult.WITHIN_29_DAYS_BEFORE_REFERENCE -> {
                Triple(
                    requireContext().getString(R.string.time_validation_dialog_less_than_30_days_title),
                    requireContext().getString(R.string.time_validation_dialog_less_than_30_days_message),
                    false
                )
            }
            ValidationResult.VALID -> {
                Triple("","",false)
            }

        }

        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(requireContext().getString(R.string.time_validation_dialog_update_date_button)) { _, _ ->
                try {
                    // Some devices have no activity for ACTION_DATE_SETTINGS, so the failure is
                    // caught and turned into a toast instead of a crash.
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                } catch (_: ActivityNotFoundException) {
                    CommonMethod.showToast(context, getString(R.string.time_validation_dialog_unable_to_date_time_change_message))
                }
                onPositiveBtnClicked?.invoke()
            }
            .setNegativeButton(
                requireContext().getString(if (isBackDateOn) R.string.time_validation_dialog_more_than_30_days_button else R.string.time_validation_dialog_less_than_30_days_button)) { _, _ ->
                onNegativeBtnClicked?.invoke(isBackDateOn)
            }
            .create()
    }

    companion object {
        const val TAG = "TimeValidationDialog"
        /**
         * Shared by newInstance and the lazy reader; both must use the same key.
         */
        private const val ARG_VALIDATION_RESULT = "arg_validation_result"

        @JvmStatic
        fun newInstance(result: ValidationResult): TimeValidationDialog {
            // Passing the result through arguments rather than a constructor lets the framework
            // restore it when it recreates the fragment.
            return TimeValidationDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_VALIDATION_RESULT, result)
                }
            }
        }
    }
}

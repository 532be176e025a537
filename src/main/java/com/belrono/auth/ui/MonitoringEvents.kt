/*
 * Callbacks that report sign-in steps the user sees, such as opening or closing help.
 */
package com.belrono.auth.ui

interface MonitoringEvents {
    fun onDeviceCodeReceived()
    fun onAuthInstructionsHelpOpened(helpHowTo: HelpHowTo)
    fun onAuthInstructionsHelpDismissed()
}

/*
 * Lists the kinds of help a user can open, as reported to MonitoringEvents.
 */
package com.belrono.auth.ui

enum class HelpHowTo{
    ByScan, ByBrowser, HelpCenter
}

/*
 * Decides which parts of a printer setup screen are visible, and in a few cases enabled, from the
 * chosen device type, brand name, connection method, receipt and order flags, the KOT group list
 * and the current state of two switches. The class keeps references to every affected view, and
 * render is its one public entry point, calling each private setter in a fixed order. Each setter
 * writes the visibility of one or two views, and the last step may disable or uncheck the KOT
 * switch. Some setters leave a view untouched when no branch matches (an unknown device type or
 * connection method, or a null feature callback), so the state from an earlier render stays in
 * place.
 */
package com.norvenex.printers.ui

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.models.Feature
import com.norvenex.models.KOTGroup
import com.norvenex.models.Printer
import com.norvenex.util.Constant

/**
 * Holds no state of its own beyond the constructor values. kotGroupList decides whether the group
 * list or its empty placeholder shows, and whether the print KOT row shows for brands other than
 * KOT Display. printerEnable and kot_bot_switch are read as they stand when render runs.
 */
class PrinterViewVisibility(
    private val kotGroupList: List<KOTGroup>,
    private val btnDelete: LinearLayout,
    private val wrapper_device: View,
    private val wrapper_ip: TextInputLayout,
    private val pair_kot_display_button: Button,
    private val kot_display_troubleshoot_button: Button,
    private val printer_groups_wrapper: LinearLayout,
    private val test_printer: LinearLayout,
    private val spinner_receipt_printer_connection_method_wrapper: LinearLayout,
    private val advance_settings: LinearLayout,
    private val cash_drawer_switch_wrapper: LinearLayout,
    private val spinner_printer_brand_wrapper: LinearLayout,
    private val spinner_paper_size_wrapper: LinearLayout,
    private val spinner_advanced_paper_size_wrapper: LinearLayout,
    private val print_receipt_and_bills_wrapper: LinearLayout,
    private val styledHeaderReceiptWrapper: LinearLayout,
    private val autoPrintReceiptSwitchWrapper: LinearLayout,
    private val layoutKotBotWrapper: LinearLayout,
    private val spinner_printer_model_wrapper: LinearLayout,
    private val search_for_kot_display_wrapper: LinearLayout,
    private val bluetooth_instruction: TextView,
    private val no_printer_groups: LinearLayout,
    private val rv_printer_groups: RecyclerView,
    private val text_size_wrapper: TextInputLayout,
    private val spinner_string_char_set_wrapper: LinearLayout,
    private val drawer_command_wrapper: LinearLayout,
    private val styled_kot_receipt_wrapper: LinearLayout,
    private val kot_bot_switch: SwitchCompat,
    private val kot_display_search_hint: TextView,
    private val singleItemPerOrderWrapper: LinearLayout,
    private val printer_ip: EditText,
    private val printerEnable: SwitchCompat,
    private val receipt_wrapper: LinearLayout,
    private val kot_wrapper: LinearLayout
) {

    // isEdit is true when an existing printer is opened rather than a new one added.
    // featureEnableCondition maps a feature key to whether it is on; when it is null, every KOT
    // Display feature check is skipped and the views it would set keep their previous visibility.
    fun render(
        isEdit: Boolean,
        externalPrinter: ExternalPrinterAdapter,
        printerModelList: List<Printer>?,
        featureEnableCondition: ((String) -> Boolean)?
    ) {
        // All brand comparisons below are exact, case-sensitive string matches, so a brand spelled
        // differently falls into the default branch of each setter.
        setVisibilityPrinterBrand(isEdit, externalPrinter)
        setVisibilityPrinterModel(printerModelList)
        setVisibilityConnectionMethod(externalPrinter)
        setVisibilityPaperSize(externalPrinter)
        setVisibilityDevice(externalPrinter)
        setVisibilitySearchKOT(externalPrinter)
        setVisibilityKotDisplaySeachHint(externalPrinter)
        setVisibilityIP(externalPrinter)
        setVisibilityAdvancePrinter(externalPrinter)
        setVisibilityPrintReceiptAndBills(externalPrinter)
        setVisibilityReceipt(externalPrinter)
        setVisibilityStyleHeader(externalPrinter)
        setVisibilityPrintKOT(externalPrinter, featureEnableCondition)
        setVisibilityCashDrawer(externalPrinter)
        setVisibilityAutoPrintReceipt(externalPrinter)
        setVisibilityBluetoothInstruction(externalPrinter)
        setVisibilityTextPrinter(externalPrinter)
        // In edit mode with a WIFI_DISPLAY device this setter also writes the troubleshoot button,
        // and the next call recomputes it under the same condition, so both writes agree; in every
        // other case the next call hides it.
        setVisibilityPairKOTDisplay(isEdit, externalPrinter, featureEnableCondition)
        setVisibilityKOTDisplayTroubleshoot(isEdit, externalPrinter, featureEnableCondition)
        setVisibilityDelete(isEdit)

        // The placeholder and the list always take opposite states, so exactly one of them shows.
        setVisibilityKOTGroups(externalPrinter)
        setVisibilityNotKOTGroups()
        setVisibilityKOTGroupList()

        // These three read kot_bot_switch before setEnablePrintKOT can uncheck it, but that only
        // happens for the KOT Display brand, which all three hide anyway, so the order does not
        // change their result.
        setVisibilityKOT(externalPrinter)
        setVisibilityStyledKOT(externalPrinter)
        setVisibilitySingleItemKOT(externalPrinter)

        setVisibilityAdvancedPaperSize(externalPrinter)
        setVisibilityCharSet()
        setVisibilityTextSize()
        setVisibilityDrawerCommand(externalPrinter)

        // Runs last so that the earlier setters see the switch as the user left it.
        setEnablePrintKOT(externalPrinter, featureEnableCondition)
    }



    // When adding, the brand spinner always shows so a brand can be picked; when editing, it shows
    // only for the PRINTER device type, so editing a WIFI_DISPLAY device hides it.
    private fun setVisibilityPrinterBrand(isEdit: Boolean, externalPrinter: ExternalPrinterAdapter) {
        if (isEdit) {
            if (externalPrinter.deviceType == Constant.PRINTER) {
                spinner_printer_brand_wrapper.visibility = View.VISIBLE
            } else {
                spinner_printer_brand_wrapper.visibility = View.GONE
            }
        } else {
            spinner_printer_brand_wrapper.visibility = View.VISIBLE
        }
    }

    // A null list and an empty list both hide the model spinner.
    private fun setVisibilityPrinterModel(printerModelList: List<Printer>?) {
        spinner_printer_model_wrapper.visibility =
            if (!printerModelList.isNullOrEmpty()) View.VISIBLE else View.GONE    }

    // The four brands excluded here get no connection method choice; any other brand, including an
    // unknown one, shows the spinner.
    private fun setVisibilityConnectionMethod(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.brandName != "N/A" &&
            externalPrinter.brandName != "SUNMI" &&
            externalPrinter.brandName != "PAX" &&
            externalPrinter.brandName != "KOT Display"
        ) {
            spinner_receipt_printer_connection_method_wrapper.visibility = View.VISIBLE
        } else {
            spinner_receipt_printer_connection_method_wrapper.visibility = View.GONE
        }
    }

    // Unlike the connection method spinner, SUNMI keeps the paper size spinner, so only PAX, KOT
    // Display and N/A hide it.
    private fun setVisibilityPaperSize(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.brandName != "PAX" &&
            externalPrinter.brandName != "KOT Display" &&
            externalPrinter.brandName != "N/A"
        ) {
            spinner_paper_size_wrapper.visibility = View.VISIBLE
        } else {
            spinner_paper_size_wrapper.visibility = View.GONE
        }
    }

    // Shown only for "OTHER MODEL", the same brand that alone gets the drawer command field.
    private fun setVisibilityAdvancedPaperSize(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.brandName == "OTHER MODEL") {
            spinner_advanced_paper_size_wrapper.visibility = View.VISIBLE
        } else {
            spinner_advanced_paper_size_wrapper.visibility = View.GONE
        }
    }

    // Decides whether the device picker row shows for a PRINTER device. For example, EPSON over
    // Network shows it, OTHER MODEL over Network hides it, and any remaining brand over USB shows
    // it.
    private fun setVisibilityDevice(externalPrinter: ExternalPrinterAdapter) {
        when (externalPrinter.deviceType) {
            Constant.PRINTER -> {

                // These three brands hide the row and return at once, before the connection method
                // is read.
                when (externalPrinter.brandName) {
                    "N/A" -> {
                        wrapper_device.visibility = View.GONE
                        return
                    }

                    "SUNMI" -> {
                        wrapper_device.visibility = View.GONE
                        return
                    }

                    "PAX" -> {
                        wrapper_device.visibility = View.GONE
                        return
                    }
                }

                // A connection method other than the four handled here leaves the row as it was.
                when (externalPrinter.printerConnectionMethod) {
                    "Network" -> {
                        when (externalPrinter.brandName) {
                            "EPSON", "Star Printer", "SPR-350IIOBE" -> {
                                wrapper_device.visibility = View.VISIBLE
                            }

                            else -> {
                                wrapper_device.visibility = View.GONE
                            }
                        }
                    }

                    "Bluetooth" -> {
                        if (externalPrinter.brandName == "SUNMI") {
                            wrapper_device.visibility = View.GONE
                        } else {
                            wrapper_device.visibility = View.VISIBLE
                        }
                    }

                    "USB" -> {
                        wrapper_device.visibility = View.VISIBLE
                    }

                    "Wi-Fi" -> {
                        when (externalPrinter.brandName) {
                            "EPSON", "Star Printer" -> {
                                wrapper_device.visibility = View.VISIBLE
                            }

                            else -> {
                                wrapper_device.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // A WIFI_DISPLAY device always hides the row whatever its brand; a device type that is
            // neither constant leaves it unchanged.
            Constant.WIFI_DISPLAY -> {
                wrapper_device.visibility = View.GONE
            }
        }
    }

    // Shown only for the KOT Display brand, matching the search hint below.
    private fun setVisibilitySearchKOT(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.brandName == "KOT Display") {
            search_for_kot_display_wrapper.visibility = View.VISIBLE
        } else {
            search_for_kot_display_wrapper.visibility = View.GONE
        }
    }

    private fun setVisibilityKotDisplaySeachHint(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.brandName == "KOT Display") {
            kot_display_search_hint.visibility = View.VISIBLE
        } else {
            kot_display_search_hint.visibility = View.GONE
        }
    }

    // Decides whether the manual IP field shows for a PRINTER device. It mirrors the device row,
    // since a brand that picks its device over a network hides the IP field. For example, EPSON
    // over Network hides the IP field, while Star Printer over Network or Wi-Fi shows it.
    private fun setVisibilityIP(externalPrinter: ExternalPrinterAdapter) {
        when (externalPrinter.deviceType) {
            Constant.PRINTER -> {

                // The early-return brands differ from setVisibilityDevice: PAX is not listed here
                // and BLUE BAMBOO POCKETPOS P25MINI is.
                when (externalPrinter.brandName) {
                    "N/A" -> {
                        wrapper_ip.visibility = View.GONE
                        return
                    }

                    "SUNMI" -> {
                        wrapper_ip.visibility = View.GONE
                        return
                    }

                    "BLUE BAMBOO POCKETPOS P25MINI" -> {
                        wrapper_ip.visibility = View.GONE
                        return
                    }
                }

                when (externalPrinter.printerConnectionMethod) {
                    "Network" -> {
                        if (externalPrinter.brandName == "EPSON") {
                            wrapper_ip.visibility = View.GONE
                        } else if (externalPrinter.brandName == "SPR-350IIOBE") {
                            wrapper_ip.visibility = View.GONE
                        } else {
                            wrapper_ip.visibility = View.VISIBLE
                            // This class only ever sets the field to enabled, so showing the row
                            // also clears any disabled state it had.
                            printer_ip.isEnabled = true
                        }
                    }

                    "Bluetooth" -> {
                        wrapper_ip.visibility = View.GONE
                    }

                    "USB" -> {
                        wrapper_ip.visibility = View.GONE
                    }

                    "Wi-Fi" -> {
                        if (externalPrinter.brandName == "EPSON") {
                            wrapper_ip.visibility = View.GONE
                        } else {
                            wrapper_ip.visibility = View.VISIBLE
                            printer_ip.isEnabled = true
                        }
                    }
                }
            }

            // A WIFI_DISPLAY device always hides the IP field; any other unmatched device type
            // leaves it unchanged.
            Constant.WIFI_DISPLAY -> {
                wrapper_ip.visibility = View.GONE
            }
        }
    }

    // Only EPSON, Star Printer and OTHER MODEL get advanced settings.
    private fun setVisibilityAdvancePrinter(externalPrinter: ExternalPrinterAdapter) {
        when (externalPrinter.brandName) {
            "EPSON", "Star Printer", "OTHER MODEL" -> {
                advance_settings.visibility = View.VISIBLE
            }

            else -> {
                advance_settings.visibility = View.GONE
            }
        }
    }

    // Hidden only for KOT Display, so every other brand can choose to print receipts and bills.
    private fun setVisibilityPrintReceiptAndBills(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.brandName == "KOT Display") {
            print_receipt_and_bills_wrapper.visibility = View.GONE
        } else {
            print_receipt_and_bills_wrapper.visibility = View.VISIBLE
        }
    }

    // All four conditions must hold. For example, Star Printer with textOrGraphic 0 hides the
    // styled header even when receipts are on, while EPSON with textOrGraphic 0 still shows it,
    // because the textOrGraphic check applies only to Star Printer.
    private fun setVisibilityStyleHeader(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.printReceipts == 1 &&
            printerEnable.isChecked &&
            externalPrinter.deviceType == Constant.PRINTER &&
            (externalPrinter.brandName != "Star Printer" || externalPrinter.textOrGraphic == 1)
        ) {
            styledHeaderReceiptWrapper.visibility = View.VISIBLE
        } else {
            styledHeaderReceiptWrapper.visibility = View.GONE
        }
    }

    // printReceipts must equal exactly 1; any other value hides the receipt section.
    private fun setVisibilityReceipt(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.printReceipts == 1 &&
            externalPrinter.brandName.equals("KOT Display").not()
        ) {
            receipt_wrapper.visibility = View.VISIBLE
        } else {
            receipt_wrapper.visibility = View.GONE
        }
    }

    // For KOT Display the row depends on the KOT display feature and stays unchanged when the
    // callback is null. For other brands it shows only when at least one KOT group exists.
    private fun setVisibilityPrintKOT(
        externalPrinter: ExternalPrinterAdapter,
        featureEnableCondition: ((String) -> Boolean)?
    ) {
        if (externalPrinter.brandName == "KOT Display") {
            featureEnableCondition?.let {
                val featureKotDisplay =
                    it(Feature.featureKOTDisplay)
                layoutKotBotWrapper.visibility = if (featureKotDisplay) View.VISIBLE else View.GONE
            }
        } else {
            if (kotGroupList.isEmpty()) {
                layoutKotBotWrapper.visibility = View.GONE
            } else {
                layoutKotBotWrapper.visibility = View.VISIBLE
            }
        }
    }

    // Shown only when receipts are printed, the printer switch is on and the brand is one of the
    // seven listed. A debug log line is written on every render.
    private fun setVisibilityCashDrawer(externalPrinter: ExternalPrinterAdapter) {
        Log.d("TAG", "setVisibilityCashDrawer: ${externalPrinter.printReceipts}")
        if (externalPrinter.printReceipts == 1 && printerEnable.isChecked &&
            (externalPrinter.brandName == "SPR-350IIOBE" ||
                    externalPrinter.brandName == "EPSON" ||
                    externalPrinter.brandName == "ZEBRA ZQ110" ||
                    externalPrinter.brandName == "OTHER MODEL" ||
                    externalPrinter.brandName == "Star Printer" ||
                    externalPrinter.brandName == "SUNMI" ||
                    externalPrinter.brandName == "PAX")
        ) {
            cash_drawer_switch_wrapper.visibility = View.VISIBLE
        } else {
            cash_drawer_switch_wrapper.visibility = View.GONE
        }
    }

    // Needs receipts on, the printer switch on and a PRINTER device type, so a WIFI_DISPLAY device
    // never shows it.
    private fun setVisibilityAutoPrintReceipt(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.printReceipts == 1 &&
            printerEnable.isChecked &&
            externalPrinter.deviceType == Constant.PRINTER
        ) {
            autoPrintReceiptSwitchWrapper.visibility = View.VISIBLE
        } else {
            autoPrintReceiptSwitchWrapper.visibility = View.GONE
        }
    }

    // Tied to the Bluetooth connection method on a PRINTER device, whatever the brand.
    private fun setVisibilityBluetoothInstruction(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.printerConnectionMethod == "Bluetooth" &&
            externalPrinter.deviceType == Constant.PRINTER
        ) {
            bluetooth_instruction.visibility = View.VISIBLE
        } else {
            bluetooth_instruction.visibility = View.GONE
        }
    }

    // Only WIFI_DISPLAY hides the test button; every other device type, including an unknown one,
    // shows it.
    private fun setVisibilityTextPrinter(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.deviceType == Constant.WIFI_DISPLAY) {
            test_printer.visibility = View.GONE
        } else {
            test_printer.visibility = View.VISIBLE
        }
    }

    // The pair button shows only when adding a WIFI_DISPLAY device. In edit mode for that device
    // type it is hidden and the troubleshoot button is set instead; the returns skip nothing
    // further, since each branch is already complete.
    private fun setVisibilityPairKOTDisplay(
        isEdit: Boolean,
        externalPrinter: ExternalPrinterAdapter,
        featureEnableCondition: ((String) -> Boolean)?
    ) {
        if (!isEdit && externalPrinter.deviceType == Constant.WIFI_DISPLAY) {
            pair_kot_display_button.visibility = View.VISIBLE
            return
        } else if (isEdit && externalPrinter.deviceType == Constant.WIFI_DISPLAY) {
            pair_kot_display_button.visibility = View.GONE

            if (externalPrinter.brandName == "KOT Display") {
                featureEnableCondition?.let {
                    val featureKotDisplay =
                        it(Feature.featureKOTDisplay)
                    kot_display_troubleshoot_button.visibility =
                        if (featureKotDisplay) View.VISIBLE else View.GONE
                }
            } else {
                kot_display_troubleshoot_button.visibility = View.VISIBLE
            }

            return
        } else {
            pair_kot_display_button.visibility = View.GONE
        }
    }

    // Owns the final state of the troubleshoot button. It shows only when editing a WIFI_DISPLAY
    // device, and for the KOT Display brand only if the feature is on. With a null callback it
    // keeps whatever the pair setter just wrote.
    private fun setVisibilityKOTDisplayTroubleshoot(
        isEdit: Boolean,
        externalPrinter: ExternalPrinterAdapter,
        featureEnableCondition: ((String) -> Boolean)?
    ) {
        if (isEdit && externalPrinter.deviceType == Constant.WIFI_DISPLAY) {

            if (externalPrinter.brandName == "KOT Display") {
                featureEnableCondition?.let {
                    val featureKotDisplay =
                        it(Feature.featureKOTDisplay)
                    kot_display_troubleshoot_button.visibility =
                        if (featureKotDisplay) View.VISIBLE else View.GONE
                }
            } else {
                kot_display_troubleshoot_button.visibility = View.VISIBLE
            }
        } else {
            kot_display_troubleshoot_button.visibility = View.GONE
        }
    }

    // Delete is offered only for an existing printer.
    private fun setVisibilityDelete(isEdit: Boolean) {
        if (isEdit) {
            btnDelete.visibility = View.VISIBLE
        } else {
            btnDelete.visibility = View.GONE
        }
    }

    // printOrders must equal exactly 1 for the group section to show.
    private fun setVisibilityKOTGroups(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.printOrders == 1) {
            printer_groups_wrapper.visibility = View.VISIBLE
        } else {
            printer_groups_wrapper.visibility = View.GONE
        }
    }

    private fun setVisibilityNotKOTGroups() {
        if (kotGroupList.isEmpty()) {
            no_printer_groups.visibility = View.VISIBLE
        } else {
            no_printer_groups.visibility = View.GONE
        }
    }

    private fun setVisibilityKOTGroupList() {
        if (kotGroupList.isEmpty()) {
            rv_printer_groups.visibility = View.GONE
        } else {
            rv_printer_groups.visibility = View.VISIBLE
        }
    }

    // Follows the same Star Printer textOrGraphic rule as the styled receipt header, but is gated
    // by the KOT switch instead of the receipt flag and printer switch.
    private fun setVisibilityStyledKOT(externalPrinter: ExternalPrinterAdapter) {
        if (kot_bot_switch.isChecked &&
            (externalPrinter.brandName != "Star Printer" || externalPrinter.textOrGraphic == 1)
            && externalPrinter.brandName != "KOT Display"
        ) {
            styled_kot_receipt_wrapper.visibility = View.VISIBLE
        } else {
            styled_kot_receipt_wrapper.visibility = View.GONE
        }
    }

    // Shown while the KOT switch is on for any brand except KOT Display.
    private fun setVisibilityKOT(externalPrinter: ExternalPrinterAdapter) {
        if (kot_bot_switch.isChecked &&
            externalPrinter.brandName.equals("KOT Display").not()
        ) {
            kot_wrapper.visibility = View.VISIBLE
        } else {
            kot_wrapper.visibility = View.GONE
        }
    }

    private fun setVisibilitySingleItemKOT(externalPrinter: ExternalPrinterAdapter) {
        if (kot_bot_switch.isChecked && externalPrinter.brandName != "KOT Display") {
            singleItemPerOrderWrapper.visibility = View.VISIBLE
        } else {
            singleItemPerOrderWrapper.visibility = View.GONE
        }
    }

    // Hidden on every render, whatever the printer settings.
    private fun setVisibilityCharSet() {
        spinner_string_char_set_wrapper.visibility = View.GONE
    }

    // Also hidden on every render, with no input considered.
    private fun setVisibilityTextSize() {
        text_size_wrapper.visibility = View.GONE
    }

    private fun setVisibilityDrawerCommand(externalPrinter: ExternalPrinterAdapter) {
        if (externalPrinter.brandName == "OTHER MODEL") {
            drawer_command_wrapper.visibility = View.VISIBLE
        } else {
            drawer_command_wrapper.visibility = View.GONE
        }
    }

    // Acts only for KOT Display with a non-null callback. It enables the KOT switch only if the
    // feature is on and unchecks it when the feature is off. For example, a checked switch with
    // the feature off ends disabled and unchecked, while an unchecked switch with the feature on
    // ends enabled and still unchecked. Other brands leave the switch's enabled and checked state
    // as it was.
    private fun setEnablePrintKOT(
        externalPrinter: ExternalPrinterAdapter,
        featureEnableCondition: ((String) -> Boolean)?
    ) {
        if (externalPrinter.brandName == "KOT Display") {
            featureEnableCondition?.let {
                val featureKotDisplay =
                    it(Feature.featureKOTDisplay)
                kot_bot_switch.isEnabled = featureKotDisplay
                kot_bot_switch.isChecked = kot_bot_switch.isChecked && featureKotDisplay
            }
        }
    }
}

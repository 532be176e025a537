/*
 * Builds and prints a short receipt for a payment QR code, with date, receipt number, amount and a
 * QR caption, and attaches the QR image. Construction prepares the printer helpers from the
 * profile's external printer and creates the shared ReceiptBuildUtils that every section builder
 * formats through. print joins the sections, passes them with the QR text to sendToThePrinter, and
 * returns the same text. When the device type is "NA" and no external printer is set, a toast is
 * shown instead of printing.
 */
package com.norvenex.printers.print_string_utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods
import com.norvenex.printers.epson.EpsonPrinterHelper
import com.norvenex.printers.paxgl.PaxGLHelper
import com.norvenex.util.CommonMethod
import com.norvenex.util.Constant
import com.norvenex.util.PrintString
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import dranetia.NCPOS.R

class PaymentQRPrintUtils(private val context: Context) {

    /**
     * Assigned on every construction by initializePrinterComponents; each section builder appends
     * nothing while it is null.
     */
    private var receiptPrintBuild: ReceiptBuildUtils? = null
    private val profileData: ProfileData = ProfileData.getInstance()
    /**
     * Stays null unless a PAX GL receipt printer is available, and then no receipt bitmap is
     * handed to the printer.
     */
    private var paxGLHelper: PaxGLHelper? = null

    /**
     * Initializes all printer-related components
     */
    init {
        // Runs before any public call, so the builder and helpers exist by the time print is used.
        initializePrinterComponents()
    }

    /**
     * Setup and initialize required components
     */
    private fun initializePrinterComponents() {
        val externalPrinter = profileData.externalPrinter

        // Initialize the Epson printer when it is the external printer
        if (externalPrinter?.brandName == "EPSON") {
            // An EPSON printer with no device address is initialized with an empty address string.
            EpsonPrinterHelper.getInstance().init(
                context, externalPrinter.deviceAddress ?: "", profileData.externalPrinter
            )
        }

        // Initialize helpers
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = PaxGLHelper(context, externalPrinter)
        }

        // Built once per instance with the hard-copy receipt mode and null for its fourth
        // argument; all section methods share it.
        receiptPrintBuild = ReceiptBuildUtils(
            context,
            paxGLHelper,
            externalPrinter,
            null,
            Constant.RECEIPT_HARD_COPY
        )
    }

    fun print(
            invoiceNumber: String,
            amount: String,
            qr: String
    ) : String {
        // Append order is the printed order: date, receipt number, divider, amount block (which
        // closes with its own divider), QR caption, then a blank line.
        val printData = StringBuilder().apply {
            append(getDate())
            append(getBill(invoiceNumber))
            append(receiptPrintBuild?.divider())
            append(getTotalAmount(amount))
            append(getQRHeader())
            append(getSpace())
        }

        // The whole receipt text travels as a single list element.
        val printStr = arrayListOf<String>().apply {
            add(printData.toString())
        }

        // The QR text, not a bitmap, is passed here; sendToThePrinter turns it into an image.
        sendToThePrinter(printStr, paxGLHelper?.bitmap, qr)

        // The text is returned even when the printer check fails and nothing is printed.
        return printData.toString()
    }

    /**
     * Formats and generates the header section of the receipt with the address lines
     *
     * @return Formatted header string for printing
     */
    private fun getHeader(): String {
        return StringBuilder().apply {
            receiptPrintBuild?.let { builder ->
                val address = ProfileData.getInstance().address!!
                // An empty address yields an empty header with no divider. Otherwise blank lines
                // are dropped, and each remaining line is trimmed and stripped of tabs before
                // centering, so "Main St\n\n\tCity " prints two centered lines and a divider.
                if (address.isNotEmpty()) {
                    address.split("\n")
                        .filter { it.isNotBlank() }
                        .forEach { line ->
                            append(
                                builder.print(
                                    line.trim().replace("\t", ""),
                                    ReceiptBuildUtils.Align.CENTER
                                )
                            )
                        }
                    append(builder.divider())
                }
            }
        }.toString()
    }

    private fun getDate(): String {
        val data = StringBuilder().apply {
            // The current date-time goes through the pattern yyyy-MM-dd kk:mm:ss (kk is the 1–24
            // hour field) and is shown in the profile's dateTimeFormat after the date label.
            receiptPrintBuild?.let { builder ->
                append(
                    builder.print(
                        context.getString(R.string.payment_qr_print_utils_date) + Utility.formatDate(
                                "yyyy-MM-dd kk:mm:ss",
                                ProfileData.getInstance().dateTimeFormat,
                                Utility.getDateTime()
                        ), ReceiptBuildUtils.Align.LEFT
                    )
                )
            }
        }
        return data.toString()
    }

    private fun getBill(invoiceNumber: String): String {
        val data = StringBuilder().apply {
            // The label and invoice number are joined by "#", so invoice 1042 prints as the label
            // followed by "#1042".
            receiptPrintBuild?.let { builder ->
                append(
                    builder.print(context.getString(R.string.payment_qr_print_utils_receipt_no) + "#" + invoiceNumber, ReceiptBuildUtils.Align.LEFT)
                )
            }
        }
        return data.toString()
    }

    private fun getTotalAmount(amount: String): String {
        val data = StringBuilder().apply {
            receiptPrintBuild?.let { builder ->
                val totalStr = context.getString(R.string.payment_qr_print_utils_amount) + ProfileData.getInstance().currency + " " + amount
                // PAX GL printers get the total at the larger size in bold; other printers get
                // plain centered text.
                if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
                    append(builder.print(totalStr, ReceiptBuildUtils.Align.CENTER, ReceiptBuildUtils.TextSize.SIZE_1, ReceiptBuildUtils.TextStyle.BOLD))
                } else {
                    append(
                        builder.print(totalStr, ReceiptBuildUtils.Align.CENTER)
                    )
                }
                // This divider closes the amount block, so print adds none before the QR caption.
                append(builder.divider())
            }
        }
        return data.toString()
    }

    private fun getQRHeader(): String {
        val data = StringBuilder().apply {
            receiptPrintBuild?.let { builder ->
                append(
                    builder.print(context.getString(R.string.payment_qr_print_utils_qr_header), ReceiptBuildUtils.Align.CENTER)
                )
            }
        }
        return data.toString()
    }

    private fun getSpace(): String {
        val data = StringBuilder().apply {
            // A single centered space produces an empty line at the end of the text.
            receiptPrintBuild?.let { builder ->
                append(
                    builder.print(" ", ReceiptBuildUtils.Align.CENTER)
                )
            }
        }
        return data.toString()
    }

    fun sendToThePrinter(stringList: ArrayList<String>?, receiptBitMap: Bitmap?, qrCodeString: String) {
        // Checked before any PrintString is created, so a missing printer leads to no printer
        // setup at all.
        if (isPrinterMissing()) {
            showPrinterErrorToast()
            return
        }

        // The subclass leaves endPrinting empty, so nothing from this class runs when printing
        // ends.
        val textPrinter: PrintString = object : PrintString(
        context, stringList, profileData.externalPrinter, 1
        ) {
            override fun endPrinting() {}
        }

        // Apply common configurations
        receiptBitMap?.let { bitmap ->
            textPrinter.setReceiptBitMap(bitmap)
        }
        // The QR bitmap is generated on every call from the given string.
        textPrinter.setQrCode(CommonMethod.getBitmapForQR(qrCodeString))
        // Called only after the receipt and QR images are set on the printer object.
        textPrinter.configPrinter()
    }

    /**
     * Check if printer is missing
     */
    private fun isPrinterMissing(): Boolean {
        // Both must hold to block printing; any device type other than "NA", or any external
        // printer, lets printing proceed.
        return profileData.deviceType == "NA" &&
                profileData.externalPrinter == null
    }

    /**
     * Show printer error toast
     */
    private fun showPrinterErrorToast() {
        Toast.makeText(
            context,
            context.getString(R.string.cncr_print_string_toast_printer_connection),
            Toast.LENGTH_LONG
        ).show()
    }
}

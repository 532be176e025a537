/*
 * Builds a plain-text product-wise sales report and sends it to the configured receipt printer.
 * The constructor creates a PAX GL helper only when that printer is available, then hands it to
 * ReceiptBuildUtils, which formats every line. printReceipt first checks printer availability and
 * that there is data. It then joins the sections in print order (shop, terminal, employee, date
 * range, a title between dividers, one block per product, and the gross total) into a single
 * string. Finally it passes that string as a one-element list, with an optional bitmap, to
 * PrintString; the bitmap chosen depends on the printer brand and its text or graphic mode.
 */
package com.norvenex.fragments.reports.productWiseSales

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import com.norvenex.models.Login
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods
import com.norvenex.printers.paxgl.PaxGLHelper
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils
import com.norvenex.util.Constant
import com.norvenex.util.PrintString
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import dranetia.NCPOS.R

class ProductWiseSalesPrintStringUtils(
    private val context: Context,
    private val sales: List<ProductWiseSales>,
    private val grossTotal: String,
    private val dateRangeValue: String?,
    private val employee: String?
) {

    private val TAG = "ProductWSPrintSUtils"
    private lateinit var receiptPrintBuild: ReceiptBuildUtils
    /**
     * Stays null unless a PAX GL receipt printer is available; its bitmap is what gets attached to
     * the print job.
     */
    var paxGLHelper: PaxGLHelper? = null

    init {
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = PaxGLHelper(context, ProfileData.getInstance().externalPrinter)
        }
        // Must run after paxGLHelper is assigned, because the builder receives the helper (or
        // null) at construction.
        receiptPrintBuild = ReceiptBuildUtils(
            context, paxGLHelper,
            ProfileData.getInstance().externalPrinter, null,
            Constant.RECEIPT_HARD_COPY
        )
    }

    fun printReceipt() {
        // The connection check comes before the empty check, so with no printer the connection
        // toast shows even when there are no sales.
        if (!PrinterCommonMethods.isReceiptPrinterAvailable()) {
            Toast.makeText(context, context.getString(R.string.receipt_string_utils_toast_printer_connection), Toast.LENGTH_LONG).show()
            return
        }

        if (sales.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.product_wise_sales_print_string_no_data_to_print), Toast.LENGTH_LONG).show()
            return
        }

        // Append order is the printed order: header details, then the title between dividers, then
        // product rows, a divider, the gross total and a blank feed line.
        val receipt = StringBuilder().apply {
            append(getShopName())
            append(getTerminalName())
            append(getEmplyee())
            append(getDateRange())
            append(receiptPrintBuild.divider())
            append(getHeader())
            append(receiptPrintBuild.divider())
            append(getProductWiseSales())
            append(receiptPrintBuild.divider())
            append(getGrossTotal())
            append(getEmptyFeed())
        }

        val externalPrinter = ProfileData.getInstance().externalPrinter
        // With no external printer or a non-EPSON brand, the helper's bitmap is passed if one
        // exists. For EPSON, a bitmap is passed only in graphic mode and null otherwise.
        if (externalPrinter == null || ProfileData.getInstance().externalPrinter.brandName != "EPSON") {
            Log.d(TAG, "printReceipt_receiptString_Utils_: $receipt")
            val stringList = ArrayList<String>().apply { add(receipt.toString()) }
            sendToThePrinter(stringList, paxGLHelper?.bitmap)
        } else {
            val stringList = ArrayList<String>().apply { add(receipt.toString()) }
            // 1 = graphic printing mode
            if (ProfileData.getInstance().externalPrinter.textOrGraphic == 1) {
                sendToThePrinter(stringList, paxGLHelper?.bitmap!!)
            } else {
                sendToThePrinter(stringList, null)
            }
        }
    }

    private fun getHeader(): String {
        val header = StringBuilder()
        header.append(
            receiptPrintBuild.print(
                context.getString(R.string.product_wise_sales_print_string_title),
                ReceiptBuildUtils.Align.CENTER
            )
        )
        return header.toString()
    }

    private fun getShopName(): String {
        val shopName = StringBuilder()
        shopName.append(
            receiptPrintBuild.print(
                context.getString(R.string.product_wise_sales_print_string_shop_name)
                        + " " +
                        ProfileData.getInstance().location.locationName
            )
        )
        return shopName.toString()
    }

    private fun getTerminalName(): String {
        val teminalName = StringBuilder()
        teminalName.append(
            receiptPrintBuild.print(
                context.getString(R.string.product_wise_sales_print_string_terminal_name)
                        + " " +
                        Login.getInstance().terminalName
            )
        )
        return teminalName.toString()
    }

    /**
     * dateRangeValue is nullable; Kotlin string concatenation prints the word null after the label
     * when it is missing, and getEmplyee behaves the same for employee.
     */
    private fun getDateRange(): String {
        val dateRange = StringBuilder()
        dateRange.append(
            receiptPrintBuild.print(
                context.getString(R.string.product_wise_sales_print_string_date_range)
                        + " " +
                        dateRangeValue
            )
        )
        return dateRange.toString()
    }

    private fun getEmplyee(): String {
        val eployee = StringBuilder()
        eployee.append(
            receiptPrintBuild.print(
                context.getString(R.string.product_wise_sales_print_string_employee)
                        + " " +
                        employee
            )
        )
        return eployee.toString()
    }

    /**
     * Each sale yields three lines: the item name with its total formatted to the profile's
     * decimal places, then quantity, measurement and the suffix text, then a blank spacer line.
     */
    private fun getProductWiseSales(): String {
        val productWiseSales = StringBuilder()
        for (sale in sales) {
            productWiseSales.append(
                receiptPrintBuild.print(
                    sale.itemName,
                    1, Utility.getDecimalPlaceString(ProfileData.getInstance().decimalPlaces, sale.totalItemPrice),
                    1
                )
            )
            productWiseSales.append(
                receiptPrintBuild.print(
                    Utility.getDecimalPlaceQty(sale.totalQty)
                            + " " +
                            sale.measurement + " " +
                            context.getString(R.string.product_wise_sales_print_string_suffix_qty)
                )
            )
            productWiseSales.append(receiptPrintBuild.print(" "))
        }

        return productWiseSales.toString()
    }

    /**
     * grossTotal is printed exactly as passed to the constructor, without the decimal-place
     * formatting applied to item totals.
     */
    private fun getGrossTotal(): String {
        val total = StringBuilder()
        total.append(
            receiptPrintBuild.print(
                context.getString(R.string.product_wise_sales_print_string_gross_total),
                1, grossTotal,
                1
            )
        )
        return total.toString()
    }

    private fun getEmptyFeed(): String {
        val emptyFeed = StringBuilder()
        emptyFeed.append(receiptPrintBuild.print(" "))
        return emptyFeed.toString()
    }

    /**
     * Wraps the list in an anonymous PrintString whose endPrinting does nothing, attaches the
     * bitmap, and then calls configPrinter; when sales is empty nothing is sent.
     */
    private fun sendToThePrinter(stringList: ArrayList<String>, receiptBitmap: Bitmap?) {
        if (sales.isNotEmpty()) {
            val printerSettings = object :
                PrintString(context, stringList, ProfileData.getInstance().externalPrinter, 1) {
                override fun endPrinting() {}
            }
            printerSettings.setReceiptBitMap(receiptBitmap)
            printerSettings.configPrinter()
        }
    }
}

/*
 * Builds a plain-text category sales receipt and sends it to the configured external printer. The
 * constructor creates an optional PAX GL helper and always creates a ReceiptBuildUtils, which
 * every section builder then reads through !!. printReceipt is the only public entry point. It
 * stops with a toast when no receipt printer is available or there are no rows, and otherwise
 * joins header lines, dividers, one block per category and the gross total into a single string.
 * That string goes into a one-element list and is passed to sendToThePrinter, together with a
 * bitmap chosen by printer brand and mode.
 */
package com.norvenex.fragments.reports.categoryWiseSales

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

class CategoryWiseSalesPrintStringUtils(
    private val context: Context,
    private val sales: List<CategoryWiseSales>,
    private val grossTotal: String,
    private val dateRangeValue: String?,
    private val employee: String?
) {
    private val TAG = "CategoryWSPrintSUtils"
    private var receiptPrintBuild: ReceiptBuildUtils? = null
    var paxGLHelper: PaxGLHelper? = null

    /**
     * The PAX GL helper is created only when that printer is reported available. Otherwise it
     * stays null, ReceiptBuildUtils receives null for it, and the non-EPSON branch of printReceipt
     * passes a null bitmap through the safe call.
     */
    init {
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter())
        }
        receiptPrintBuild = ReceiptBuildUtils(context, paxGLHelper, ProfileData.getInstance().getExternalPrinter(), null,
            Constant.RECEIPT_HARD_COPY)
    }

    fun printReceipt() {
        if (!PrinterCommonMethods.isReceiptPrinterAvailable()) {
            Toast.makeText(context, context.getString(R.string.receipt_string_utils_toast_printer_connection), Toast.LENGTH_LONG).show()
            return
        }

        // This runs after the printer check, so with no printer the user sees the connection
        // message even when there is nothing to print.
        if (sales.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.category_wise_sales_print_string_no_data_to_print), Toast.LENGTH_LONG).show()
            return
        }

        // Order on paper: shop, terminal, employee, date range, divider, title, divider, category
        // blocks, divider, gross total, then one blank feed line.
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(getShopName())
        stringBuilder.append(getTerminalName())
        stringBuilder.append(getEmplyee())
        stringBuilder.append(getDateRange())

        stringBuilder.append(receiptPrintBuild!!.divider())

        stringBuilder.append(getHeader())

        stringBuilder.append(receiptPrintBuild!!.divider())

        stringBuilder.append(getProductWiseSales())

        stringBuilder.append(receiptPrintBuild!!.divider())

        stringBuilder.append(getGrossTotal())

        stringBuilder.append(getEmptyFeed())

        // EPSON printers get the PAX bitmap only in graphic mode, when textOrGraphic equals 1.
        // Every other printer gets whatever bitmap the PAX helper holds, or null when no helper
        // was created.
        if (ProfileData.getInstance().getExternalPrinter() != null && ProfileData.getInstance().getExternalPrinter().getBrandName() == "EPSON") {
            val list: ArrayList<String> = ArrayList<String>()
            list.add(stringBuilder.toString())
            if (ProfileData.getInstance().getExternalPrinter().textOrGraphic == 1) {
                sendToThePrinter(list, paxGLHelper?.bitmap!!)
            } else {
                sendToThePrinter(list, null)
            }
        } else {
            val stringBuilderReceiptString = stringBuilder.toString()
            Log.d(TAG, "printReceipt_receiptString_Utils_: $stringBuilderReceiptString")
            val list = ArrayList<String>()
            list.add(stringBuilderReceiptString)
            sendToThePrinter(list, paxGLHelper?.bitmap)
        }
    }

    private fun getHeader(): String {
        var stringBuilderPart: String = ""
        stringBuilderPart = stringBuilderPart + receiptPrintBuild!!.print(
            context.getString(R.string.category_wise_sales_print_string_title),
            ReceiptBuildUtils.Align.CENTER
        )
        return stringBuilderPart
    }

    private fun getShopName(): String {
        var textString: String = ""

        textString += receiptPrintBuild!!.print(
            context.getString(R.string.category_wise_sales_print_string_shop_name) + " " + ProfileData.getInstance()
                .getLocation().locationName
        )

        return textString
    }

    private fun getTerminalName(): String {
        var textString: String = ""

        textString += receiptPrintBuild!!.print(
            context.getString(R.string.category_wise_sales_print_string_terminal_name) + " " + Login.getInstance()
                .getTerminalName()
        )

        return textString
    }

    private fun getDateRange(): String {
        var textString: String = ""

        textString += receiptPrintBuild!!.print(
            context.getString(R.string.category_wise_sales_print_string_date_range) + " " + dateRangeValue
        )

        return textString
    }

    /**
     * Kotlin string concatenation turns a null employee into the literal text null, and a null
     * dateRangeValue prints the same way in getDateRange.
     */
    private fun getEmplyee(): String {
        var textString: String = ""

        textString += receiptPrintBuild!!.print(
            context.getString(R.string.category_wise_sales_print_string_employee) + " " + employee
        )

        return textString
    }

    /**
     * Categories print in the order of the sales list, and the totals are formatted with the
     * profile's decimal places. The blank line appended after each block separates one category
     * from the next.
     */
    private fun getProductWiseSales(): String {
        val sb = StringBuilder()
        for (item in sales) {
            // Line 1: category name with its total sale amount
            sb.append(
                receiptPrintBuild!!.print(
                    item.categoryName,
                    1,
                    Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), item.totalCategorySale),
                    1
                )
            )
            // Line 2: quantity followed by the qty suffix
            sb.append(
                receiptPrintBuild!!.print(
                    (Utility.getDecimalPlaceQty(item.totalQty) + " " +
                            context.getString(R.string.category_wise_sales_print_string_suffix_qty))
                )
            )
            sb.append(receiptPrintBuild!!.print(" "))
        }
        return sb.toString()
    }

    /**
     * grossTotal arrives already formatted as text and is printed unchanged. The label reuses the
     * product-wise report's string resource.
     */
    private fun getGrossTotal(): String {
        var textString = ""

        val grossTotalText = context.getString(R.string.product_wise_sales_print_string_gross_total)

        textString += receiptPrintBuild!!.print(
            grossTotalText,
            1,
            grossTotal,
            1
        )

        return textString
    }

    private fun getEmptyFeed(): String {
        var textString = ""
        textString += receiptPrintBuild!!.print(" ")
        return textString
    }

    /**
     * The anonymous PrintString receives 1 as its last argument and leaves endPrinting empty, so
     * nothing runs here after printing finishes. The bitmap is attached before configPrinter is
     * called.
     */
    private fun sendToThePrinter(stringList: ArrayList<String>, mPrintBitmap: Bitmap?) {
        if (sales.isNotEmpty()) {
            val textPrinter: PrintString = object : PrintString(
                context,
                stringList,
                ProfileData.getInstance().getExternalPrinter(),
                1
            ) {
                override fun endPrinting() {

                }
            }
            textPrinter.setReceiptBitMap(mPrintBitmap)
            textPrinter.configPrinter()
        }
    }
}

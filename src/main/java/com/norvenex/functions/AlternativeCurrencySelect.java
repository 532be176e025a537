/*
 * Shows a dialog for choosing the currency a bill is printed in, then prints the bill converted
 * into that currency. selectCurrencyDialog fills a spinner with the bill currency followed by the
 * enabled alternative currencies. Its selection listener writes alternativeCurrency and
 * alternativeValue, and printBillItems later reads them. Results go back through one listener:
 * onCurrencySelected carries the chosen code and value, and onPrintFinished ends the flow. When
 * nothing is chosen, printBillItems uses the bill currency and a value of 1, as set in the
 * constructor.
 */
package com.norvenex.functions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.norvenex.adapter.AlternativeCurrencyAdapter;
import com.norvenex.fiscalization.SPFeatures;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;

import java.util.ArrayList;
import java.util.Objects;

import dranetia.NCPOS.R;

public class AlternativeCurrencySelect {
    private final Context context;
    private AlternativeCurrencySelectListener listener;
    private final String currency;
    private ProfileData profileDataInstance;
    /**
     * Starts as the bill currency with alternativeValue 1, so a print made with no selection
     * applies no conversion.
     */
    private String alternativeCurrency;
    private double alternativeValue;
    private AlertDialog alertDialog;
    private final DataBase dataBase;
    private final String title;
    private OpenBillReceipt openBillReceipt;
    private String receiptPrintingType;

    /**
     * onCurrencySelected fires when Print is tapped, or at once when no alternative currency is
     * enabled. onPrintFinished fires when no printer is set, on Cancel, or when receipt printing
     * ends.
     */
    public interface AlternativeCurrencySelectListener {
        void onCurrencySelected(String currency, double value);

        void onPrintFinished();
    }

    public AlternativeCurrencySelect(Context context, String currency, String title, OpenBillReceipt openBillReceipt, String receiptPrintingType) {
        this.context = context;
        this.currency = currency;
        this.profileDataInstance = ProfileData.getInstance();
        this.alternativeCurrency = currency;
        this.alternativeValue = 1;
        this.dataBase = new DataBase(context);
        this.title = title;
        this.openBillReceipt = openBillReceipt;
        this.receiptPrintingType = receiptPrintingType;
    }

    public void selectCurrencyDialog(AlternativeCurrencySelectListener listener) {
        this.listener = listener;
        // Without an external printer the flow ends here through onPrintFinished. The currency
        // list is never read and no dialog is built.
        if (ProfileData.getInstance().getExternalPrinter() == null) {
            if(listener != null) listener.onPrintFinished();
            CommonMethod.showToast(context, context.getString(R.string.alternative_currency_select_printer_connection));
            return;
        }
        ArrayList<AlternativeCurrencyAdapter> currencyList = dataBase.getEnabledAlternativeCurrency(false);

        if (!currencyList.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The context is cast to Activity to inflate the layout, so this class must be built
            // with an Activity context or the cast throws.
            View popupInputView1 = ((Activity) context).getLayoutInflater().inflate(R.layout.alert_spinner, null);
            builder.setView(popupInputView1);
            builder.setTitle(title);
            builder.setMessage("\n");
            Spinner spinner = popupInputView1.findViewById(R.id.spinner);
            ArrayList<String> list = new ArrayList<String>();
            // When set, the bill currency sits at index 0, so spinner position p > 0 maps to
            // currencyList.get(p - 1). For example, with [bill, USD, EUR], position 2 reads EUR.
            // Without a bill currency, position p maps to currencyList.get(p).
            if(currency != null) list.add(currency);

            for (AlternativeCurrencyAdapter ac : currencyList) {
                list.add(ac.getCode());
            }
            ArrayAdapter a1 = new ArrayAdapter(context, R.layout.custom_spinner_dropdown_item, list);
            spinner.setAdapter(a1);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // A negative index arises only at position 0 when a bill currency is listed.
                    // It restores the bill currency at rate 1.
                    int index = currency != null ? position - 1 : position;
                    if (index < 0) {
                        alternativeCurrency = currency;
                        alternativeValue = 1;
                    } else {
                        alternativeCurrency = currencyList.get(index).getCode();
                        alternativeValue = currencyList.get(index).getValue();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            builder.setPositiveButton(context.getString(R.string.alternative_currency_select_print), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // Reports whatever the spinner listener stored last. If it never fired, these
                    // are still the constructor defaults.
                    if(listener != null) listener.onCurrencySelected(alternativeCurrency, alternativeValue);

                    dialog.cancel();
                }
            });
            builder.setNegativeButton(context.getString(R.string.alternative_currency_select_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // AlertDialog buttons dismiss the dialog themselves, so this only has to
                    // report the end of the flow.
                    if(listener != null) listener.onPrintFinished();
                }
            });

            alertDialog = builder.create();
            // Back and outside touches cannot close the dialog, so one of the two buttons, and its
            // listener callback, always ends it.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else {
            // With no enabled alternatives, the bill currency and value 1 go straight to the
            // caller without a dialog.
            if(listener != null) listener.onCurrencySelected(alternativeCurrency, alternativeValue);
        }
    }

    public void printBillItems() {
        // receiptPrintingType must be numeric text; anything else makes parseInt throw
        // NumberFormatException.
        openBillReceipt.setReceiptPrintingType(Integer.parseInt(receiptPrintingType));
        PrintReceipt printReceipt = new PrintReceipt(openBillReceipt);
        printReceipt.setAlternativeCurrency(alternativeCurrency);
        printReceipt.setAlternativeValue(alternativeValue);

        // A fiscal QR link is added only when at least one of the three tax integrations is
        // enabled. It is looked up by the bill's main invoice number.
        if (SPFeatures.getInstance().isEnableZimraFiscalizationFDMS(dataBase) || SPFeatures.getInstance().isEnableZimraFiscalizationNWSPIRE(dataBase) || SPFeatures.getInstance().isEnableMy2InvoiceTaxIntegration(dataBase)) {
            String link = DataBase2.getInvoiceTaxQRURL(openBillReceipt.getMainInvoiceNumber());
            printReceipt.setFiscalizationQRLink(link);
        }
        // The e-signature is shown only when the profile flag equals 1 and the database check for
        // type 2 also passes.
        printReceipt.setShowESignature(ProfileData.getInstance().getIsSignature() == 1 && dataBase.isShowSignature(2));
        // The flag is false only when the type is exactly "1". For example, "1" passes false and
        // "2" passes true.
        printReceipt.printReceipt(!Objects.equals(receiptPrintingType, String.valueOf(1)));
    }

    /**
     * An inner class so its print callbacks can reach the outer context and listener.
     */
    public class PrintReceipt extends ReceiptStringUtils {

        public PrintReceipt(OpenBillReceipt openBillReceipt) {
            super(AlternativeCurrencySelect.this.context, openBillReceipt, Constant.RECEIPT_HARD_COPY);
            // A one-shot listener that unregisters itself on either outcome. Only the printing-end
            // case reports onPrintFinished.
            registerListener(new Listener() {
                @Override
                public void receiptStringUtilsPrintingEnd(String r) {
                    if (AlternativeCurrencySelect.this.listener != null)
                        AlternativeCurrencySelect.this.listener.onPrintFinished();
                    unRegisterListener(this);
                }

                @Override
                public void printerNotConnected() {
                    unRegisterListener(this);
                }
            });
        }
    }
}

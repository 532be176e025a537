/*
 * Builds an XML invoice document in memory from one receipt and saves it as receipt.xml on shared
 * storage. createXmlFromReceipt fills a fixed tree of INVOICE, INVOICES, RECORD, ITEMS,
 * CURRENCIESRECEIVED and PAYMENTSRECEIVED elements. It takes customer fields from the
 * XMLReceiptStrings instance, and it divides every money amount by the given exchange rate before
 * rounding it to the profile's decimal places. Saving then runs saveFile, either at once or, on
 * older Android versions, after a storage permission callback. saveFile asks getUri for a target,
 * which probes whether Downloads is writable, reuses or creates the MediaStore entry or plain
 * file, and falls back to a "Failed XMLs" folder under Documents; writeFile then serialises the
 * tree into that target.
 */
package com.norvenex.fiscalization;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.norvenex.models.ItemTax;
import com.norvenex.models.PaymentMethod;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.observers.PermissionObserver;
import com.norvenex.permissions.Permissions;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlReceipt {

    private static final String TAG = "XmlReceipt";

    /**
     * Used only to build the Permissions helper when storage permission must be requested below
     * Android R.
     */
    private Activity activity;
    private Context context;

    /**
     * Only the activity is stored; the Context used for files, content resolution and toasts is
     * passed to createXmlFromReceipt on each call.
     */
    public XmlReceipt(Activity activity) {
        this.activity = activity;
    }

    /**
     * Failures inside are logged or toasted, never thrown, so the caller gets no result telling
     * whether the file was written. exchangeRate divides every amount: a receipt total of 100 with
     * a rate of 2 shows as 50 in IAMT and AMOUNT.
     */
    public void createXmlFromReceipt(Receipt1 receipt, final String currency, final double exchangeRate, final Context context) {
        if (receipt == null) {
            Log.e(TAG, "Receipt is null");
            return;
        }
        // Declared final before the DOM is built because the anonymous permission callback below
        // captures it.
        final ContentResolver resolver = context.getContentResolver();

        try {
            // Create a new DOM Document object
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            final Document document = documentBuilder.newDocument();

            // Create root element "INVOICE" and add xmlns attribute
            Element invoiceElement = document.createElement("INVOICE");
            invoiceElement.setAttribute("xmlns", "http://ZIMRA/TAX");
            document.appendChild(invoiceElement);

            // Header fields that have no data source here get the literal "NA", as do several
            // RECORD fields below.
            Element bpnElement = document.createElement("BPN");
            bpnElement.appendChild(document.createTextNode("NA"));
            invoiceElement.appendChild(bpnElement);

            Element codeElement = document.createElement("CODE");
            codeElement.appendChild(document.createTextNode("NA"));
            invoiceElement.appendChild(codeElement);

            Element macnumElement = document.createElement("MACNUM");
            macnumElement.appendChild(document.createTextNode("NA"));
            invoiceElement.appendChild(macnumElement);

            // Handle DECSTART DATE and other date elements
            String receiptDate = receipt.getDate();
            // The receipt date is expected as yyyy-MM-dd; it is written again as yyyyMMdd for the
            // four period elements and as dd/MM/yyyy for IDATE.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat outputFormat2 = new SimpleDateFormat("yyyyMMdd");

            // Convert the original date to the desired format for DECSTART
            try {
                // The same parsed day fills all four start and end elements, so the declared
                // period covers exactly the receipt's day.
                Date date = sdf.parse(receiptDate);
                String formattedDate = outputFormat2.format(date);

                // Add date elements
                Element decStartDateElement = document.createElement("DECSTARTDATE");
                decStartDateElement.appendChild(document.createTextNode(formattedDate));
                invoiceElement.appendChild(decStartDateElement);

                Element decEndDateElement = document.createElement("DECENDDATE");
                decEndDateElement.appendChild(document.createTextNode(formattedDate));
                invoiceElement.appendChild(decEndDateElement);

                Element detStartDateElement = document.createElement("DETSTARTDATE");
                detStartDateElement.appendChild(document.createTextNode(formattedDate));
                invoiceElement.appendChild(detStartDateElement);

                Element detEndDateElement = document.createElement("DETENDDATE");
                detEndDateElement.appendChild(document.createTextNode(formattedDate));
                invoiceElement.appendChild(detEndDateElement);

            } catch (ParseException e) {
                // On a parse failure the four date elements are left out and building goes on
                // without them.
                Log.e("XmlReceipt", "Date parsing error", e);
            }

            // Add CPY and IND elements
            Element cpyElement = document.createElement("CPY");
            cpyElement.appendChild(document.createTextNode("1"));
            invoiceElement.appendChild(cpyElement);

            Element indElement = document.createElement("IND");
            indElement.appendChild(document.createTextNode("0"));
            invoiceElement.appendChild(indElement);

            // Create <INVOICES> element inside <INVOICE>
            Element invoicesElement = document.createElement("INVOICES");
            invoiceElement.appendChild(invoicesElement);

            // Create <RECORD> element inside <INVOICES>
            Element recordElement = document.createElement("RECORD");
            invoicesElement.appendChild(recordElement);

            Element iTypeElement = document.createElement("ITYPE");
            iTypeElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(iTypeElement);

            Element iCodeElement = document.createElement("ICODE");
            iCodeElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(iCodeElement);

            // Adding <INUM> element
            Element inumElement = document.createElement("INUM");
            // The main invoice number fills both INUM here and IONUM further down.
            inumElement.appendChild(document.createTextNode(String.valueOf(receipt.getMainInvoiceNumber())));
            recordElement.appendChild(inumElement);

            Element iBpnElement = document.createElement("IBPN");
            iBpnElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(iBpnElement);

            Element iCurrencyElement = document.createElement("ICURRENCY");
            iCurrencyElement.appendChild(document.createTextNode(currency));
            recordElement.appendChild(iCurrencyElement);

            Element refNumElement = document.createElement("REFNUM");
            refNumElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(refNumElement);

            Element iNameElement = document.createElement("INAME");
            iNameElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(iNameElement);

            Element vatElement = document.createElement("VAT");
            vatElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(vatElement);

            Element iAddressElement = document.createElement("IADDRESS");
            iAddressElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(iAddressElement);

            Element iContactElement = document.createElement("ICONTACT");
            // ICONTACT carries the customer's email, or "NA" when the receipt has no customer.
            iContactElement.appendChild(document.createTextNode(XMLReceiptStrings.getInstance().getReceiptCustomerEmail(receipt.getCustomer())));
            recordElement.appendChild(iContactElement);

            Element iShortNameElement = document.createElement("ISHORTNAME");
            iShortNameElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(iShortNameElement);

            Element iPayerElement = document.createElement("IPAYER");
            // The payer fields all come from XMLReceiptStrings, which supplies "NA" when the
            // receipt has no customer.
            iPayerElement.appendChild(document.createTextNode(XMLReceiptStrings.getInstance().getReceiptCustomerName(receipt.getCustomer())));
            recordElement.appendChild(iPayerElement);

            Element iPvatElement = document.createElement("IPVAT");
            iPvatElement.appendChild(document.createTextNode(XMLReceiptStrings.getInstance().getReceiptCustomerVAT(receipt.getCustomer())));
            recordElement.appendChild(iPvatElement);

            Element iPaddressElement = document.createElement("IPADDRESS");
            iPaddressElement.appendChild(document.createTextNode(XMLReceiptStrings.getInstance().getReceiptCustomerAddress(receipt.getCustomer())));
            recordElement.appendChild(iPaddressElement);

            Element iPtelElement = document.createElement("IPTEL");
            iPtelElement.appendChild(document.createTextNode(XMLReceiptStrings.getInstance().getReceiptCustomerTelephone(receipt.getCustomer())));
            recordElement.appendChild(iPtelElement);

            Element iPbnElement = document.createElement("IPBN");
            iPbnElement.appendChild(document.createTextNode(XMLReceiptStrings.getInstance().getReceiptCustomerTIN(receipt.getCustomer())));
            recordElement.appendChild(iPbnElement);

            // decimalPlaces comes from the profile and sets the rounding of the amounts in RECORD
            // and ITEMS; IAMT is the receipt total divided by exchangeRate.
            int decimalPlaces = ProfileData.getInstance().getDecimalPlaces();
            String totalReceiptPrice = Utility.getDecimalPlaceString(decimalPlaces, receipt.getReceiptTotal() / exchangeRate);
            Element iAmtElement = document.createElement("IAMT");
            iAmtElement.appendChild(document.createTextNode(totalReceiptPrice));
            recordElement.appendChild(iAmtElement);

            List<ReceiptItem1> receiptItems = receipt.getReceiptItemList();
            // With a null item list the method returns here, before ITAX, the items and the save
            // step, so no file is written at all.
            if (receiptItems == null) {
                Log.e(TAG, "Receipt item list is null");
                return;
            }

            // Calculate total tax of all items
            double totalTax = 0;

            // ITAX sums every tax line of every item and converts once at the end: taxes of 1.50
            // and 2.25 at rate 1 give 3.75 before rounding.
            for (ReceiptItem1 receiptItem : receiptItems) {
                List<ItemTax> taxList = receiptItem.getItemTaxList();
                for (ItemTax tax : taxList) {
                    totalTax += tax.getItemTaxTotal();
                }
            }

            Element iTaxElement = document.createElement("ITAX");
            iTaxElement.appendChild(document.createTextNode(Utility.getDecimalPlaceString(decimalPlaces, totalTax / exchangeRate)));
            recordElement.appendChild(iTaxElement);

            // Add <ISTATUS> element with static content
            Element iStatusElement = document.createElement("ISTATUS");
            iStatusElement.appendChild(document.createTextNode("01"));
            recordElement.appendChild(iStatusElement);

            String issuerName = receipt.getCashier();
            // Only the exact lowercase cashier name "admin" is capitalised; any other name passes
            // through unchanged.
            if (issuerName.equals("admin")) {
                issuerName = "Admin";
            }

            Element iIsuerElement = document.createElement("IISUER");
            iIsuerElement.appendChild(document.createTextNode(issuerName));
            recordElement.appendChild(iIsuerElement);

            // Convert date format
            String invoiceDate;

            try {
                // Parse the original date string
                Date date = sdf.parse(receiptDate);
                // Format the date to the new format
                invoiceDate = outputFormat.format(date);
                Element iDateElement = document.createElement("IDATE");
                iDateElement.appendChild(document.createTextNode(invoiceDate));
                recordElement.appendChild(iDateElement);
            } catch (ParseException e) {
                Log.e("XmlReceipt", "Date parsing error", e);
            }

            Element iTaxctrlElement = document.createElement("ITAXCTRL");
            iTaxctrlElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(iTaxctrlElement);

            Element iOcodeElement = document.createElement("IOCODE");
            iOcodeElement.appendChild(document.createTextNode("NA"));
            recordElement.appendChild(iOcodeElement);

            Element ionumElement = document.createElement("IONUM");
            ionumElement.appendChild(document.createTextNode(String.valueOf(receipt.getMainInvoiceNumber())));
            recordElement.appendChild(ionumElement);

            Element iremarkElement = document.createElement("IREMARK");
            ionumElement.appendChild(document.createTextNode(""));
            recordElement.appendChild(iremarkElement);

            // Create <ITEMS> element inside <RECORD>
            Element itemsElement = document.createElement("ITEMS");
            // ITEMS is attached to RECORD before its children are added, so it sits after IREMARK
            // in document order.
            recordElement.appendChild(itemsElement);

            // Get items from the receipt object
            List<ReceiptItem1> items = receipt.getReceiptItemList();
            if (items == null) {
                Log.e(TAG, "Receipt item list is null");
                return;
            }

            // Add ITEM elements
            for (ReceiptItem1 item : items) {
                // One ITEM per receipt line, appended to ITEMS only after all its children are
                // built.
                Element itemElement = document.createElement("ITEM");

                Element hhElement = document.createElement("HH");
                // HH holds the item's original line number as text.
                hhElement.appendChild(document.createTextNode(item.getOriginalLineNo()));
                itemElement.appendChild(hhElement);

                Element itemCodeElement = document.createElement("ITEMCODE");
                // ITEMCODE is the item's category code, or "NA" when there is none.
                itemCodeElement.appendChild(document.createTextNode(XMLReceiptStrings.getInstance().getReceiptItemHSCode(item)));
                itemElement.appendChild(itemCodeElement);

                Element itemName1Element = document.createElement("ITEMNAME1");
                itemName1Element.appendChild(document.createTextNode(item.getProductName()));
                itemElement.appendChild(itemName1Element);

                Element itemName2Element = document.createElement("ITEMNAME2");
                itemElement.appendChild(itemName2Element);

                Element qtyElement = document.createElement("QTY");
                // QTY goes through String.valueOf, so it is not rounded to decimalPlaces as the
                // money amounts are.
                qtyElement.appendChild(document.createTextNode(String.valueOf(item.getSelectedQuantity())));
                itemElement.appendChild(qtyElement);

                // PRICE is the unit price and AMT is quantity times unit price, both divided by
                // exchangeRate: quantity 3 at 10.00 with rate 2 gives PRICE 5.00 and AMT 15.00 at
                // two decimal places.
                String itemPrice = Utility.getDecimalPlaceString(decimalPlaces, item.getItemPrice() / exchangeRate);
                Element priceElement = document.createElement("PRICE");
                priceElement.appendChild(document.createTextNode(itemPrice));
                itemElement.appendChild(priceElement);

                double itemTotal = (item.getSelectedQuantity() * item.getItemPrice()) / exchangeRate;
                Element amtElement = document.createElement("AMT");
                amtElement.appendChild(document.createTextNode(String.valueOf(Utility.getDecimalPlaceString(decimalPlaces, itemTotal))));
                itemElement.appendChild(amtElement);

                List<ItemTax> taxList = item.getItemTaxList();
                // A null tax list ends the whole method, so the items built so far are dropped and
                // nothing is saved.
                if (taxList == null) {
                    Log.e(TAG, "Tax item list is null");
                    return;
                }

                double totalTax2 = 0;
                double totalTaxPercentage = 0;

                // TAX adds up the item's tax amounts and TAXR adds up their percentages, so taxes
                // of 10 and 5 percent give a rate of 15.
                for (ItemTax tax : taxList) {
                    totalTax2 += tax.getItemTaxTotal();
                    totalTaxPercentage += tax.getTaxPercentage();
                }

                String taxTotal = Utility.getDecimalPlaceString(decimalPlaces, totalTax2 / exchangeRate);
                Element taxElement = document.createElement("TAX");
                taxElement.appendChild(document.createTextNode(String.valueOf(taxTotal)));
                itemElement.appendChild(taxElement);

                Element taxrElement = document.createElement("TAXR");

                // Whole rates print without a fraction: 15.0 gives "15", while 14.5 stays "14.5".
                if (totalTaxPercentage % 1 == 0) {
                    taxrElement.appendChild(document.createTextNode(String.valueOf((int) totalTaxPercentage)));
                } else {
                    taxrElement.appendChild(document.createTextNode(String.valueOf(totalTaxPercentage)));
                }
                itemElement.appendChild(taxrElement);

                // Append ITEM to ITEMS
                itemsElement.appendChild(itemElement);
            }

            // A single CURRENCY entry records the whole receipt total in the chosen currency,
            // however many payments follow.
            Element currenciesReceivedElement = document.createElement("CURRENCIESRECEIVED");
            recordElement.appendChild(currenciesReceivedElement);

            // Create <CURRENCY> element
            Element currencyElement = document.createElement("CURRENCY");
            currenciesReceivedElement.appendChild(currencyElement);

            // Convert receipt total to the selected currency
            double receiptTotal = receipt.getReceiptTotal() / exchangeRate;
            // Reads the same profile setting as decimalPlaces, so these amounts round the same way
            // as the ones above.
            int decimalPlaces2 = ProfileData.getInstance().getDecimalPlaces();
            String receiptTotalString = Utility.getDecimalPlaceString(decimalPlaces2, receiptTotal);

            // Add <NAME> element
            Element nameElement = document.createElement("NAME");
            nameElement.appendChild(document.createTextNode(currency));
            currencyElement.appendChild(nameElement);

            // Add <AMOUNT> element
            Element amountElement = document.createElement("AMOUNT");
            amountElement.appendChild(document.createTextNode(receiptTotalString));
            currencyElement.appendChild(amountElement);

            // Add <RATE> element (the rate is always 1 for the selected currency)
            Element rateElement = document.createElement("RATE");
            // AMOUNT has already been divided by exchangeRate, so no further conversion applies to
            // it.
            rateElement.appendChild(document.createTextNode("1"));
            currencyElement.appendChild(rateElement);

            // Create <PAYMENTSRECEIVED> element
            Element paymentsReceivedElement = document.createElement("PAYMENTSRECEIVED");
            recordElement.appendChild(paymentsReceivedElement);

            // Each payment method becomes one PAYMENT whose amount is divided by exchangeRate and
            // tagged with the receipt's currency.
            List<PaymentMethod> paymentMethodList = receipt.getPaymentMethodList();

            // Loop through the payment methods list
            for (PaymentMethod paymentMethod : paymentMethodList) {
                // Create <PAYMENT> element
                Element paymentElement = document.createElement("PAYMENT");
                paymentsReceivedElement.appendChild(paymentElement);

                // Add <PNAME> element
                Element pnameElement = document.createElement("PNAME");
                // PNAME takes the payment method's initial payment type.
                pnameElement.appendChild(document.createTextNode(paymentMethod.getInitialPaymentType()));
                paymentElement.appendChild(pnameElement);

                // Convert payment amount to the selected currency
                double paymentAmount = paymentMethod.getPayAmount() / exchangeRate;

                // Uses decimalPlaces2, the same rounding as the CURRENCY total.
                String paymentAmountString = Utility.getDecimalPlaceString(decimalPlaces2, paymentAmount);

                // Add <PAMOUNT> element
                Element pamountElement = document.createElement("PAMOUNT");
                pamountElement.appendChild(document.createTextNode(String.valueOf(paymentAmountString)));
                paymentElement.appendChild(pamountElement);

                // Add <PCURRENCY> element
                Element pcurrencyElement = document.createElement("PCURRENCY");
                pcurrencyElement.appendChild(document.createTextNode(currency));
                paymentElement.appendChild(pcurrencyElement);

            }

            //Checking storage permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // From Android R on, saving goes ahead without asking for storage permission; an
                // exception from saveFile reaches the outer catch and is only logged.
                saveFile(context, resolver, document);
            } else {
                // Below R the request is sent first and the listener is registered right after;
                // the listener keeps the finished document and saves it once the result arrives.
                Permissions permissions = new Permissions(activity);
                permissions.requestExternalStoragePermission();

                PermissionObserver permissionObserver = PermissionObserver.getPermissionObserver();
                // The callback captures context, resolver and document, which is why all three are
                // final.
                permissionObserver.registerListener(new PermissionObserver.PermissionObserverCallBack() {
                    @Override
                    public void permissionGranted() {
                        try {
                            saveFile(context, resolver, document);
                        } catch (Exception e) {
                            // Errors while saving after a grant are shown as a toast instead of
                            // being logged.
                            CommonMethod.showToast(context, "Unable to create receipt.xml");
                        }
                    }

                    @Override
                    public void permissionDenied() {
                        // On denial no file is written and the built document is dropped.
                        CommonMethod.showToast(context, "Permission denied");
                    }
                });
            }

        } catch (Exception e) {
            // Catches failures from building the tree and from the immediate save on R and later;
            // nothing is rethrown to the caller.
            Log.e(TAG, "Error creating XML", e);
        }
    }

    /**
     * Pretty-prints with four-space indentation. getUri is evaluated before writeFile runs, so it
     * may already have emptied an existing MediaStore receipt.xml.
     */
    private void saveFile(Context context, ContentResolver resolver, Document document) throws Exception {
        // Convert DOM to XML and save to a file
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        writeFile(resolver, transformer, new DOMSource(document), getUri(context, resolver));
    }

    /**
     * Picks the target in this order: when a test file can be created in Downloads, use Downloads,
     * through MediaStore on Q and later or as a plain file before Q; otherwise toast a failure and
     * use Documents/Failed XMLs/receipt.xml. Every path uses the fixed name receipt.xml.
     */
    private Uri getUri(Context context, ContentResolver resolver) throws Exception {
        // Check if the Downloads folder is accessible
        if (isDocumentFolderAccessible()) {
            // These values are used only when a new MediaStore entry has to be inserted.
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "receipt.xml");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/xml");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri contentUri = MediaStore.Files.getContentUri("external");

                // Check if the file already exists
                Uri existingFileUri = getExistingFileUri(context, resolver, "receipt.xml");
                // An existing entry named receipt.xml is truncated and returned for reuse instead
                // of inserting another row.
                if (existingFileUri != null) {
                    // Clear the existing file's contents
                    clearExistingFileData(resolver, existingFileUri);
                    return existingFileUri;
                } else {
                    // Insert a new file if it doesn't exist
                    Uri uri = resolver.insert(contentUri, contentValues);
                    // insert returns null when the provider cannot create the row; that becomes an
                    // exception that reaches the caller of saveFile.
                    if (uri == null) {
                        throw new FileNotFoundException("Unable to create new file in MediaStore");
                    }
                    return uri;
                }
            } else {
                // Direct file creation for Android versions below Q
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "receipt.xml");

                // Create the file if it doesn't exist
                if (!file.exists()) {
                    // createNewFile is called only when the file is missing, so an existing
                    // receipt.xml is kept and written over.
                    if (!file.createNewFile()) {
                        throw new FileNotFoundException("Unable to create new file in external storage");
                    }
                }
                return Uri.fromFile(file);
            }
        } else {
            // Reached when the Downloads probe fails; the user is told, yet the XML is still
            // written to the fallback folder below.
            CommonMethod.showToast(context, "Unable to create receipt.xml");
            File failedXmlsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Failed XMLs");
            if (!failedXmlsDir.exists()) {
                if (!failedXmlsDir.mkdirs()) {
                    throw new FileNotFoundException("Unable to create 'Failed XMLs' folder");
                }
            }

            // Same fixed name as in Downloads, so this folder also holds just one receipt.xml.
            File failedXmlFile = new File(failedXmlsDir, "receipt.xml");
            if (!failedXmlFile.exists()) {
                if (!failedXmlFile.createNewFile()) {
                    throw new FileNotFoundException("Unable to create new file in 'Failed XMLs' folder");
                }
            }
            return Uri.fromFile(failedXmlFile);
        }
    }

    /**
     * Probes write access by creating and deleting a test file in Downloads. A missing folder, an
     * IOException or createNewFile returning false all count as not accessible.
     */
    private boolean isDocumentFolderAccessible() {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (downloadsDir.exists() && downloadsDir.isDirectory()) {
            try {
                // Create a temporary file to check write access
                File testFile = new File(downloadsDir, "test_accessibility.txt");
                if (testFile.createNewFile()) {
                    // If file creation is successful, delete the test file and return true
                    testFile.delete();
                    return true;
                }
            } catch (IOException e) {
                // Log and handle the exception if write access fails
                Log.e(TAG, "Error checking write permissions for Documents folder", e);
            }
        }
        return false; // Return false if the folder is missing or isn't accessible
    }

    /**
     * A null Uri or a null stream is only logged, so saveFile can return normally without writing
     * anything; failures while opening or transforming are rethrown wrapped.
     */
    private void writeFile(ContentResolver resolver, Transformer transformer, DOMSource source, Uri uri) throws Exception {
        if (uri != null) {
            // try-with-resources closes the stream after the transform, which completes the write
            // to the target.
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                if (outputStream != null) {
                    StreamResult result = new StreamResult(outputStream);
                    transformer.transform(source, result);
                    Log.d(TAG, "File saved to " + uri.toString());
                } else {
                    Log.e(TAG, "OutputStream is null");
                }
            } catch (Exception ex) {
                throw new Exception("XmlReceiptFile write error", ex);
            }
        } else {
            Log.e(TAG, "Failed to create file URI");
        }
    }

    // Method to clear the existing file's contents
    private void clearExistingFileData(ContentResolver resolver, Uri fileUri) throws Exception {
        // Mode "wt" opens for writing with truncation, so the entry is emptied here before
        // writeFile reopens it to write the new XML.
        try (OutputStream outputStream = resolver.openOutputStream(fileUri, "wt")) {
            if (outputStream != null) {
                outputStream.write(new byte[0]); // Clear file contents
            }
        } catch (Exception ex) {
            throw new Exception("XmlReceiptError clearing file content", ex);
        }
    }

    /**
     * Finds the first external MediaStore file whose display name matches, in any folder, and
     * builds its content Uri from the row id. Returns null when the cursor is null or has no rows.
     * The context parameter is not read.
     */
    private Uri getExistingFileUri(Context context, ContentResolver resolver, String fileName) throws Exception {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[]{MediaStore.MediaColumns._ID};
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + " = ?";
        String[] selectionArgs = new String[]{fileName};

        try (Cursor cursor = resolver.query(contentUri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow fails if _ID is missing from the cursor; that error is
                // wrapped by the catch below.
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                return Uri.withAppendedPath(contentUri, String.valueOf(id));
            }
        } catch (Exception ex) {
            throw new Exception("XmlReceiptError querying existing file", ex);
        }
        return null;
    }
}

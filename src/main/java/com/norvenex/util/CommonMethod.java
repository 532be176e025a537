/*
 * Gathers static helpers for a point-of-sale app: toasts and dialogs, table-name strings for
 * receipts, QR bitmaps for receipts, surcharge and dual-pricing arithmetic, language and locale
 * lookups, and receipt strings built by the printing classes. Most methods read shared singletons
 * (ProfileData, ReceiptDynamicData, DynamicData) or a DataBase passed in, rather than state of
 * their own. The table-name helpers are layered: getTableNames and getTableNamesWithPax fall back
 * on getTableNamesFromCodes when a reservation has no name. The combo and modifier helpers share a
 * running id counter that the caller threads from one call to the next. No call order is required
 * between the helpers; each is independent apart from the singletons it reads.
 */
package com.norvenex.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvenex.adapter.AlternativeCurrencyAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.GetInvoiceTempData;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.models.CashRefundCreditNote;
import com.norvenex.models.ComboItem;
import com.norvenex.models.DualPricingSettings;
import com.norvenex.models.Modifier;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.PaymentOptionModel;
import com.norvenex.models.ProductNew;
import com.norvenex.models.Receipt1;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.models.Surcharge;
import com.norvenex.printers.PrintReceipt;
import com.norvenex.printers.dantsu_printer.common.KOTPrinterTextUtilities;
import com.norvenex.printers.print_string_utils.CNCRPrintStringUtils;
import com.norvenex.printers.print_string_utils.ReceiptStringUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

public class CommonMethod {

    /**
     * Log tag shared by the helpers that log with Log.d in this class.
     */
    private static final String TAG = "CommonMethod";
    private Context context;

    public CommonMethod() {
    }

    /**
     * Resolves the string resource first, so an invalid id throws inside the try and is only
     * printed, with no toast. Shows for LENGTH_LONG, unlike the String overload below.
     */
    public static void showToast(Context context, int resId) {
        try {
            String message = context.getString(resId);
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String message) {
        try {
            // The application context is used so the toast does not hold on to the caller's
            // Activity; any failure is only logged.
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.d(TAG, "_showToast_ " + e.toString());
        }
    }

    /**
     * toastDuration is passed straight to Toast, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String message, int toastDuration) {
        try {
            Toast.makeText(context.getApplicationContext(), message, toastDuration).show();
        } catch (Exception e) {
            Log.d(TAG, "_showToast_ " + e.toString());
        }
    }

    public static void showToastLongLength(Context context, String message) {
        try {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.d(TAG, "_showToast_ " + e.toString());
        }
    }

    public static void showCustomToast(Context context, String message) {
        // Builds its own view instead of using Toast.makeText, and uses the given context
        // directly; this method has no try/catch, so any exception reaches the caller.
        Toast toast = new Toast(context);
        // Create a TextView to display the message
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setPadding(30, 20, 20, 20);
        // Up to ten wrapped lines, so long messages are not cut to a single line.
        textView.setMaxLines(10);
        textView.setSingleLine(false);
        textView.setElevation(0.8f);

        // Create a rounded background
        GradientDrawable drawable = new GradientDrawable();
        // The first two hex digits set alpha, giving a partly transparent dark grey behind white
        // text.
        drawable.setColor(Color.parseColor("#CC333333"));
        drawable.setCornerRadius(30f);
        textView.setBackground(drawable);

        // Set the custom view to the Toast
        toast.setView(textView);

        // Set the duration
        toast.setDuration(Toast.LENGTH_LONG);

        // Show the Toast
        toast.show();
    }


    /**
     * Joins each reservation's table name with ", ", preferring getTableName and falling back on
     * the names decoded from the reservation's code list. For example a reservation named "T1" and
     * another with no name whose code maps to "Patio" give "T1, Patio". A null or empty list gives
     * an empty string.
     */
    public static String getTableNames(List<SelectedReservationModel> selectedReservation) {
        StringBuilder tableNames = new StringBuilder();
        if (selectedReservation != null && !selectedReservation.isEmpty()) {
            for (int i = 0; i < selectedReservation.size(); i++) {
                String name = selectedReservation.get(i).getTableName();
                if (name == null || name.isEmpty()) {
                    name = getTableNamesFromCodes(selectedReservation.get(i).getCode());
                }

                // The separator is added only before a second or later name, so the result never
                // starts with ", ".
                if (tableNames.length() > 0 && name != null) {
                    tableNames.append(", ");
                }
                if (name != null) {
                    tableNames.append(name);
                }
            }
        }
        return tableNames.toString();
    }

    /**
     * Same joining as getTableNames, but appends "(pax/totalPax)" after a name when both counts
     * are positive; for example pax 2 of totalPax 4 on table "T1" gives "T1(2/4)". With totalPax
     * 0, or pax 0, only the name is written.
     */
    public static String getTableNamesWithPax(List<SelectedReservationModel> selectedReservation) {
        StringBuilder tableNames = new StringBuilder();
        if (selectedReservation != null && !selectedReservation.isEmpty()) {
            for (int i = 0; i < selectedReservation.size(); i++) {
                // Counts are turned into strings up front and only used in the branch where both
                // are positive.
                String pax = String.valueOf(selectedReservation.get(i).getPax());
                String totalPax = String.valueOf(selectedReservation.get(i).getTotalPax());
                String name = selectedReservation.get(i).getTableName();
                if (name == null || name.isEmpty()) {
                    name = getTableNamesFromCodes(selectedReservation.get(i).getCode());
                }
                if (tableNames.length() > 0 && name != null) {
                    tableNames.append(", ");
                }
                if (selectedReservation.get(i).getTotalPax() > 0 && name != null) {
                    tableNames.append( name );

                    if (selectedReservation.get(i).getPax() > 0) {
                        tableNames.append( "(" );
                        tableNames.append( pax );
                        tableNames.append( "/" );
                        tableNames.append( totalPax );
                        tableNames.append( ")" );
                    }
                } else {
                    if (name != null) {
                        tableNames.append( name );
                    }
                }
            }
        }
        return tableNames.toString();
    }

    /**
     * Loads an image file by name from the app image folder into the view. When decoding returns
     * null, as for a missing file or one that is not an image, the view shows the R.drawable.empty
     * placeholder instead, so a stale image is not left in place.
     */
    public static void setBitMap(Context context, ImageView imageView, String imageFullName) {
        try {
            File appImgDIR = Utility.CreateAppImageDIR(context);
            // If the folder cannot be created, the path falls back to "/" plus the file name.
            String filePath = (appImgDIR != null ? appImgDIR.getAbsolutePath() : "") + "/" + imageFullName;
            Bitmap myBitmap = BitmapFactory.decodeFile(filePath);
            if (myBitmap != null) {
                imageView.setImageBitmap(myBitmap);
            } else {
                imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.empty));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean showReceiptNumber(int receiptNumberFormat) {
        boolean shouldShow = false;
        if (!"1940".equals(Constant.myfsPOS)) {
            shouldShow = true;
        }
        return shouldShow;
    }

    /**
     * Formats with up to three fraction digits and English symbols regardless of device locale, so
     * 2.5 prints as "2.5" and 1.23456 as "1.235".
     */
    private static DecimalFormat df = new DecimalFormat("###.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Delegates the add-on text of a kitchen order line to KOTPrinterTextUtilities for the given
     * original line number.
     */
    public static String getKOTDescription(ExternalPrinterAdapter item, String originalLineNumber) {
        String text = "";
        text+= KOTPrinterTextUtilities.getKOTAddonText(item, originalLineNumber);
        return text;
    }

    /**
     * Merges the kitchen order items for one original line number into a single list, in a fixed
     * order: existing items, then new items, then cancelled items. The three queries all group by
     * "kotGroup.groupId". The logging below only reports sizes and names and does not change the
     * result.
     */
    public static ArrayList<GetInvoiceTempData> getKOTItemsWithNewCancelItems(DataBase db, String originalLineNumber) {
        ArrayList<GetInvoiceTempData> targetItems = new ArrayList<>();

        ArrayList<GetInvoiceTempData> targetOtherList = db.getOtherKotItem(originalLineNumber, "kotGroup.groupId");
        ArrayList<GetInvoiceTempData> targetNewItemList = db.getNewKotItem(originalLineNumber, "kotGroup.groupId");
        ArrayList<GetInvoiceTempData> targetCancelList = db.getCancelKotItem(originalLineNumber, "kotGroup.groupId");

        targetItems.addAll(targetOtherList);
        targetItems.addAll(targetNewItemList);
        targetItems.addAll(targetCancelList);

        Log.d(TAG, "_getKOTItemsWithNewCancelItems_ targetOtherList=" + targetOtherList.size());
        Log.d(TAG, "_getKOTItemsWithNewCancelItems_ targetNewItemList=" + targetNewItemList.size());
        Log.d(TAG, "_getKOTItemsWithNewCancelItems_ targetCancelList=" + targetCancelList.size());

        for (GetInvoiceTempData item : targetItems) {
            Log.d(TAG, "_getKOTItemsWithNewCancelItems_ " + item.getTemp_ProductName() + " " + item.getTemp_ItemQTY());
        }

        return targetItems;
    }

    /**
     * Switches the app locale to the language given by name and returns a fixed font loaded from
     * assets. An unknown language name maps to "en" through LanguageUtils.
     */
    public static Typeface userLanguage(Activity activity, String lan) {
        String languageCode = LanguageUtils.getLocalCodeFromLanguage(lan);
        Locale locale = new Locale(languageCode);
        // Setting the JVM default locale as well as the resource configuration keeps
        // Locale.getDefault() callers, such as LanguageUtils.getDeviceLanguage, in step with the
        // new language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Updates the base context's resources in place, so strings loaded afterwards through this
        // activity use the new locale.
        activity.getBaseContext().getResources().updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
        return typeface;
    }

    /**
     * Shows a dialog whose title, message and each button appear only when their text is non-null.
     * It cannot be cancelled by tapping outside or pressing back, so the user has to press a
     * button; with both button texts null nothing closes it from the UI. A null listener is
     * allowed and only makes the buttons close the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message,
                                       String positiveButtonText, String negativeButtonText, AlertDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title!=null) builder.setTitle(title);
        if (message!=null) builder.setMessage(message);
        builder.setCancelable(false);

        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
                if (listener != null) listener.onPositiveButton();
            });
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, (dialog, which) -> {
                if (listener != null) listener.onNegativeButton();
            });
        }
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Callback for showAlertDialog; each method runs after the matching button is pressed, and the
     * dialog closes itself.
     */
    public interface AlertDialogListener {
        void onPositiveButton();
        void onNegativeButton();
    }

    /**
     * Removes a product from all pages and from favourites, and records each removal with
     * addDeleteData in the table named by saveDeletedDataTable.
     */
    public static void deletePagesData(DataBase dataBase, String productId, String saveDeletedDataTable) {
        // Page ids are read before removeProductFromPages, since after the removal the lookup
        // would no longer find them and no delete records could be written.
        List<String> idList = dataBase.getPageId(productId);

        dataBase.removeProductFromPages(productId);
        for (String pageId: idList) {
            dataBase.addDeleteData("PRODUCT_PAGES_ORDER", pageId, productId, saveDeletedDataTable);
        }

        // The favourite record is written only when the product was a favourite, so no delete
        // entry is made for a row that did not exist.
        boolean isFav = dataBase.isFavouriteProduct(productId);

        if (isFav) {
            dataBase.removeProductFromFavourite(productId);
            dataBase.addDeleteData("FAVORITE_PRODUCTS", Constant.FAVOURITE, productId, saveDeletedDataTable);
        }
    }

    public static String getSelectedBusinessTypes(String business) {
        Map<String, String> businessTypesMap = new HashMap<>();
        businessTypesMap.put("Select your business type", "Select your business type");
        businessTypesMap.put("Restaurant", "Restaurant");
        businessTypesMap.put("Coffee shop/Café", "Coffee shop/Café");
        businessTypesMap.put("Bar", "Bar");
        businessTypesMap.put("Food truck", "Food truck");
        businessTypesMap.put("Salon and personal care", "Salon and personal care");
        businessTypesMap.put("Grocery", "Grocery");
        businessTypesMap.put("Clothing and textile", "Clothing and textile");
        businessTypesMap.put("Electronics", "Electronics");
        businessTypesMap.put("Vehicle service center", "Vehicle service center");
        businessTypesMap.put("Pharmacy", "Pharmacy");
        businessTypesMap.put("Transportation", "Transportation");
        businessTypesMap.put("Jewelry and accessories", "Jewelry and accessories");
        businessTypesMap.put("Leisure and entertainment", "Leisure and entertainment");
        businessTypesMap.put("Sport products", "Sport products");
        businessTypesMap.put("Other", "Other");
        businessTypesMap.put("حدد نوع عملك", "Select your business type");
        businessTypesMap.put("مطعم", "Restaurant");
        businessTypesMap.put("مقهى / مقهى", "Coffee shop/Cafe");
        businessTypesMap.put("حاجِز", "Bar");
        businessTypesMap.put("شاحنة الغذاء", "Food truck");
        businessTypesMap.put("صالون والعناية الشخصية", "Salon and personal care");
        businessTypesMap.put("خضروات", "Grocery");
        businessTypesMap.put("الملابس والمنسوجات", "Clothing and textile");
        businessTypesMap.put("إلكترونيات", "Electronics");
        businessTypesMap.put("مركز خدمة المركبات", "Vehicle service center");
        businessTypesMap.put("مقابل", "Pharmacy");
        businessTypesMap.put("مواصلات", "Transportation");
        businessTypesMap.put("المجوهرات والاكسسوارات", "Jewelry and accessories");
        businessTypesMap.put("التسلية والترفيه", "Leisure and entertainment");
        businessTypesMap.put("منتجات رياضية", "Sport products");
        businessTypesMap.put("آخر", "Other");
        return "";
    }

    /**
     * Static utility class to handle language-to-locale and locale-to-language mappings,
     * and fetching the name of the system default language.
     */
    public static class LanguageUtils {

        // HashMap to store Language-to-Locale mappings
        private static Map<String, String> languageToLocaleMap = new HashMap<>();

        // Reverse HashMap to store Locale-to-Language mappings
        private static Map<String, String> localeToLanguageMap = new HashMap<>();

        // Static block to initialize mappings
        static {

            // Keys are English language names as stored in settings; values are the language codes
            // passed to new Locale in userLanguage.
            languageToLocaleMap.put("English", "en");
            languageToLocaleMap.put("Arabic", "ar");
            languageToLocaleMap.put("Azerbaijani", "az");
            languageToLocaleMap.put("Bulgarian", "bg");
            languageToLocaleMap.put("Chinese", "zh");
            languageToLocaleMap.put("French", "fr");
            languageToLocaleMap.put("German", "de");
            languageToLocaleMap.put("Hindi", "hi");
            languageToLocaleMap.put("Indonesian", "in"); // Indonesian language code is "in" in Android
            languageToLocaleMap.put("Italian", "it");
            languageToLocaleMap.put("Japanese", "ja");
            languageToLocaleMap.put("Khmer", "km");
            languageToLocaleMap.put("Russian", "ru");
            languageToLocaleMap.put("Spanish", "es");
            languageToLocaleMap.put("Swedish", "sv");
            languageToLocaleMap.put("Swahili", "sw");
            languageToLocaleMap.put("Sinhala", "si");
            languageToLocaleMap.put("Filipino", "fil"); // Filipino uses "fil" as code
            languageToLocaleMap.put("Turkish", "tr");
            languageToLocaleMap.put("Malay", "ms");
            languageToLocaleMap.put("Thai", "th");
            languageToLocaleMap.put("Urdu", "ur");
            languageToLocaleMap.put("Uzbek", "uz");

            // Reverse mapping (Locale to Language)
            for (Map.Entry<String, String> entry : languageToLocaleMap.entrySet()) {
                // Each code appears once in the forward map, so the reverse map has exactly one
                // language per code.
                localeToLanguageMap.put(entry.getValue(), entry.getKey());
            }
        }

        // Method to get locale code from language
        public static String getLocalCodeFromLanguage(String language) {
            // Unknown or null names fall back to "en", so callers always get a usable code.
            String locale = languageToLocaleMap.get(language);
            return locale != null ? locale : "en"; // Default to English if not found
        }

        // Method to get language from locale code
        public static String getLanguageFromLocalCode(String localCode) {
            // Unknown codes fall back to "English"; for example a device set to Portuguese, "pt",
            // reports "English".
            String language = localeToLanguageMap.get(localCode);
            return language != null ? language : "English"; // Default to English if not found
        }

        // Method to get the name of the default system language
        public static String getDeviceLanguage() {
            // Only the language part of the default locale is used, so "en" and a regional English
            // locale both map to "English".
            String deviceLocal = Locale.getDefault().getLanguage(); // Language code of the default locale
            return getLanguageFromLocalCode(deviceLocal);
        }

        /**
         * Returns the raw code, for example "fr", without the mapping and fallback that
         * getDeviceLanguage applies.
         */
        public static String getDeviceLanguageTag() {
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * Maps the English language name to the name written in that language, for display in a
     * language picker. Bulgarian, Indonesian and Swahili have codes in LanguageUtils but no entry
     * here, so lookups for them return null.
     */
    public static HashMap<String, String> getLanguageMap() {
        HashMap<String, String> originalLanguageMap = new HashMap<>();
        originalLanguageMap.put("English", "English");                // English
        originalLanguageMap.put("Arabic", "العربية");                 // ar
        originalLanguageMap.put("Azerbaijani", "Azərbaycan");         // az
        originalLanguageMap.put("Chinese", "中文");                // zh
        originalLanguageMap.put("French", "français");                // fr
        originalLanguageMap.put("German", "German");              // de
        originalLanguageMap.put("Hindi", "हिन्दी");                   // hi
        originalLanguageMap.put("Italian", "italiano");               // it
        originalLanguageMap.put("Japanese", "日本語");               // ja
        originalLanguageMap.put("Khmer", "ខ្មែរ");                   // km
        originalLanguageMap.put("Russian", "русский");                // ru
        originalLanguageMap.put("Spanish", "español");                // es
        originalLanguageMap.put("Swedish", "svenska");                // sv
        originalLanguageMap.put("Sinhala", "සිංහල");                  // si
        originalLanguageMap.put("Filipino", "Filipino");              // fil
        originalLanguageMap.put("Turkish", "Türkçe");                 // tr
        originalLanguageMap.put("Malay", "Melayu");                   // ms
        originalLanguageMap.put("Thai", "ไทย");                     // th
        originalLanguageMap.put("Urdu", "اردو");                      // ur
        originalLanguageMap.put("Uzbek", "o'zbek");                   // uz
        return originalLanguageMap;
    }

    /**
     * Maps database table names to localized labels read from string resources with the given
     * context, so the labels follow the current app language.
     */
    public static HashMap<String, String> getTableNameMap(Context context) {
        HashMap<String, String> tableNameMap = new HashMap<>();
        tableNameMap.put("CompositeItemSale", context.getString(R.string.common_method_composite_item_sale));
        tableNameMap.put("Invoice", context.getString(R.string.common_method_invoice));
        tableNameMap.put("InvoiceItemAddons", context.getString(R.string.common_method_invoice_item_addons));
        tableNameMap.put("InvoiceDiscount", context.getString(R.string.common_method_invoice_discount));
        tableNameMap.put("InvoiceTax", context.getString(R.string.common_method_invoice_tax));
        tableNameMap.put("SelectedComboItem", context.getString(R.string.common_method_selected_combo_item));
        tableNameMap.put("SelectedReservation", context.getString(R.string.common_method_selected_reservation));
        tableNameMap.put("KotTemp", context.getString(R.string.common_method_kot_temp));
        tableNameMap.put("customerOrder", context.getString(R.string.common_method_customer_order));
        tableNameMap.put("PaymentMethod", context.getString(R.string.common_method_payment_method));
        // This key has no string resource and maps to its own raw name.
        tableNameMap.put("dual_pricing_discount_payment", "dual_pricing_discount_payment");
        return tableNameMap;
    }

    //qrcode scanners
    public static Bitmap getBitmapForQR(DataBase dataBase, Receipt1 receipt, String url) {
        int dimension = 210;
        Bitmap bmp = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);

        String stringForQR = dataBase.getQRCodeString(receipt);
        if (stringForQR.isEmpty()) {
            stringForQR = dataBase.getQRCodeStringReceiptURL(receipt.getMainInvoiceNumber(), url);
        }

        QRGEncoder qrgEncoder = new QRGEncoder(stringForQR, null, "TEXT_TYPE", dimension);
        try {
            bmp = qrgEncoder.getBitmap();

        } catch (Exception e) {
            // Log the exception
            Log.e("QRBitmap", e.toString());
        }
        return bmp;
    }

    //qrcode scanners
    public static Bitmap getBitmapForQR(String data) {
        int dimension = 200;

        QRGEncoder qrgEncoder = new QRGEncoder(data, null, "TEXT_TYPE", dimension);
        return qrgEncoder.getBitmap(0);
    }

    /**
     * Builds a 170-pixel QR bitmap by hand with ZXing, scaling the smallest possible QR matrix up
     * to the target size. The text follows the same rule as getBitmapForQR: the receipt QR string,
     * or the receipt URL when that is empty. On a WriterException the blank bitmap created first
     * is returned.
     */
    public static Bitmap generateQRcode(DataBase dataBase, Receipt1 receipt, String url) {
        int dimension = 170;

        // RGB_565 has no alpha channel, which is enough for a black and white code.
        Bitmap bmp = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.RGB_565);
        String stringForQR = dataBase.getQRCodeString(receipt);
        if (stringForQR.isEmpty()) {
            stringForQR = dataBase.getQRCodeStringReceiptURL(receipt.getMainInvoiceNumber(), url);
        }
        BarcodeFormat format = BarcodeFormat.QR_CODE;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            // A zero quiet zone keeps white space out of the matrix; the caller adds any margin it
            // needs around the image.
            hints.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter codeWriter = new QRCodeWriter();
            // Asking for a 1x1 size makes ZXing return the matrix at its natural module count, one
            // bit per module, since the output is never smaller than the code itself. Scaling is
            // then done below with exact control over each pixel.
            BitMatrix bitMatrix = codeWriter.encode(stringForQR, format, 1, 1, hints);
            int qrWidth = bitMatrix.getWidth();
            // Both scales are equal because the matrix is square; for example 25 modules into 170
            // pixels gives a factor of 6.8.
            float scaleX = (float) dimension / qrWidth;
            float scaleY = (float) dimension / qrWidth;
            float scaleFactor = Math.min(scaleX, scaleY); // Uniform scaling
            int scaleToQRWidth = dimension;
            int scaleToQRHeight = dimension;

            int[] pixels = new int[dimension * dimension];
            for (int y = 0; y < scaleToQRHeight; y++) {
                for (int x = 0; x < scaleToQRWidth; x++) {
                    // Calculate corresponding position in the original QR
                    int originalX = (int) ((x - (scaleToQRWidth - qrWidth * scaleFactor) / 2f) / scaleFactor);
                    int originalY = (int) ((y - (scaleToQRHeight - qrWidth * scaleFactor) / 2f) / scaleFactor);

                    // Rounding can put an edge pixel outside the matrix, so out-of-range positions
                    // are painted white instead of read.
                    if (originalX >= 0 && originalX < qrWidth && originalY >= 0 && originalY < qrWidth) {
                        pixels[y * dimension + x] = bitMatrix.get(originalX, originalY) ? 0xFF000000 : 0xFFFFFFFF;
                    } else {
                        pixels[y * dimension + x] = 0xFFFFFFFF; // Padding areas
                    }
                }
            }
            bmp.setPixels(pixels, 0, dimension, 0, 0, dimension, dimension);
        } catch (WriterException e) {

            Log.e("QRBitmap", e.toString());
        }
        return bmp;
    }

    /**
     * Adds a centered text (or multi-line text) below a given bitmap.
     *
     * @param originalBitmap The original bitmap.
     * @param textLines      The list of text lines to be added.
     * @param lineSpacing    Extra space added to each line height.
     * @return A new Bitmap with text added below the original image.
     */
    public static Bitmap addCenteredTextBelowBitmap(Bitmap originalBitmap, List<String> textLines, int lineSpacing) {
        // Checked up front because the width and height of the bitmap are needed to size the new
        // one.
        if (originalBitmap == null) {
            throw new IllegalArgumentException("originalBitmap cannot be null");
        }

        // Paint for text
        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(20);
        textPaint.setAntiAlias(true);

        // Get bitmap dimensions
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Calculate line height based on font metrics
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // One line's height is the font's full ascent to descent span plus the caller's spacing;
        // for example a 2-line list with a line height of 30 under a 200-pixel tall image gives a
        // 260-pixel tall result.
        int lineHeight = (int) ((fontMetrics.descent - fontMetrics.ascent) + lineSpacing);

        // Determine total text height
        int totalTextHeight = lineHeight * textLines.size();

        // Find maximum text width
        int textMaxWidth = 0;
        for (String line : textLines) {
            int measuredWidth = (int) textPaint.measureText(line);
            if (measuredWidth > textMaxWidth) {
                textMaxWidth = measuredWidth;
            }
        }

        // New dimensions
        int newWidth = Math.max(originalWidth, textMaxWidth);
        // The image is widened only when a text line is wider than it; an empty list gives a
        // bitmap of the original size on white.
        int newHeight = originalHeight + totalTextHeight;

        // Create new Bitmap
        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        // White background
        canvas.drawColor(Color.WHITE);

        // Draw original bitmap
        float originalX = (newWidth - originalWidth) / 2f;
        canvas.drawBitmap(originalBitmap, originalX, 0, null);

        // Draw each line of text
        int textY = originalHeight + (-(int) fontMetrics.ascent);
        for (String line : textLines) {
            float textX = (newWidth - textPaint.measureText(line)) / 2f; // Center horizontally
            canvas.drawText(line, textX, textY, textPaint);
            textY += lineHeight;
        }

        return newBitmap;
    }

    /**
     * Returns a percentage surcharge of total for the given payment method, rounded to the
     * profile's decimal places. For example total 250 with a surchargeValue of 2 gives 5.0. When
     * the method has no option row, or its surcharge is zero or less, an empty Surcharge is
     * returned with nothing set.
     */
    public static Surcharge getSurchargeValue(DataBase dataBase, double total, String paymentMethod) {
        Log.d(TAG, "_getSurchargeValue_ " + total + " - " + paymentMethod);
        Surcharge surcharge = new Surcharge();
        PaymentOptionModel paymentOptionModel = dataBase.getPaymentOptionCashDetails(paymentMethod);
        if (paymentOptionModel != null) {
            if (paymentOptionModel.surchargeValue > 0) {
                surcharge.setPaymentType(paymentOptionModel.surchargePaymentType);
                double surchargeValue = (total / 100) * paymentOptionModel.surchargeValue;
                surcharge.setValue(Utility.round(surchargeValue, ProfileData.getInstance().getDecimalPlaces()));
            }
        }
        return surcharge;
    }

    /**
     * Applies the profile's default surcharge percentage to total and rounds it; for example total
     * 80 at 2.5 percent gives 2.0.
     */
    public static double defaultSurcharge(double total) {
        return Utility.round((total / 100) * ProfileData.getInstance().getDefaultSurchargeValue(), ProfileData.getInstance().getDecimalPlaces());
    }

    /**
     * Splits a comma-separated code list and maps each code to a table name from DynamicData's
     * table map, keeping the raw code when no name is found. For example "A1,B2" where only A1
     * maps to "Patio" gives "Patio, B2".
     */
    public static String getTableNamesFromCodes(String codeStr) {
        StringBuilder tableNames = new StringBuilder();
        List<String> codes = Utility.commaSeparatedStringToList(codeStr);
        for (String code: codes) {
            if (tableNames.length() > 0) {
                tableNames.append(", ");
            }

            String tableName = DynamicData.getInstance().getTablesHashMap().get(code);
            if (tableName == null || tableName.isEmpty()) {
                tableName = code;
            }
            tableNames.append(tableName);
        }

        return tableNames.toString();
    }

    public static String getPreBillString(Context context, OpenBillReceipt receipt) {
        // The pre-bill is rendered by PrintReceipt as a soft copy and returned as text, priced in
        // the profile's own currency.
        ReceiptStringUtils receiptUtils = new PrintReceipt(context, receipt, Constant.RECEIPT_SOFT_COPY);
        String currency = ProfileData.getInstance().getCurrency();
        receiptUtils.setAlternativeCurrency(currency);
        return receiptUtils.printReceipt(true);
    }

    public static String getCNCRBillString(Context context, CashRefundCreditNote cashRefundCreditNote) {
        // Only the string returned by printReceipt is needed here, so the end-of-printing callback
        // is left empty.
        CNCRPrintStringUtils receiptUtils = new CNCRPrintStringUtils(context, cashRefundCreditNote) {
            @Override
            public void receiptStringUtilsPrintingEnd(String text) {

            }
        };
        receiptUtils.setReceiptCopyType(Constant.RECEIPT_SOFT_COPY);
        return receiptUtils.printReceipt();
    }

    /**
     * Same as getPreBillString, but passes the selected alternative currency's code and value to
     * the receipt renderer in place of the profile currency.
     */
    public static String getPreBillStringInAlternativeCurrency(Context context, OpenBillReceipt receipt, AlternativeCurrencyAdapter item) {
        ReceiptStringUtils receiptUtils = new PrintReceipt(context, receipt, Constant.RECEIPT_SOFT_COPY);
        receiptUtils.setAlternativeCurrency(item.getCode());
        receiptUtils.setAlternativeValue(item.getValue());
        return receiptUtils.printReceipt(true);
    }

    /**
     * Stamps every combo item of the line with the line number, the invoice number and a fresh id
     * counted up from lastID, and returns the last id used. For example lastID 10 with three combo
     * items gives ids 11, 12 and 13 and returns 13; passing that result to the next call keeps ids
     * unique across lines. The list must not be null.
     */
    public static int setComboData(ReceiptItem1 itemData, String originLineNumber, String mainInvoiceNumber, int lastID) {
        List<ComboItem> comboItemList = itemData.getComboItemList();
        if (!comboItemList.isEmpty()) {
            for (ComboItem comboItem : comboItemList) {
                lastID++;
                comboItem.setOriginalLineNo(originLineNumber);
                comboItem.setMainInvoiceNumber(mainInvoiceNumber);
                comboItem.setId(lastID);
            }
        }
        return lastID;
    }

    /**
     * Same id counting as setComboData, for modifiers, and each modifier's license key is set to
     * the line item's own main invoice number. Pass the value returned by setComboData here, or
     * the reverse, so both lists share one id sequence.
     */
    public static int changeModifiersData(ReceiptItem1 itemData, String originLineNumber, String mainInvoiceNumber, int lastID) {
        List<Modifier> modifierList = itemData.getModifierList();
        if (!modifierList.isEmpty()) {
            for (Modifier modifier : modifierList) {
                lastID++;
                modifier.setOriginalLineNo(originLineNumber);
                modifier.setMainInvoiceNumber(mainInvoiceNumber);
                modifier.setId(lastID);
                modifier.setLicenseKey(itemData.getMainInvoiceNumber());
            }
        }
        return lastID;
    }

    /**
     * When dual pricing is on, raises value by a percentage or a fixed amount and rounds to the
     * profile's decimal places. For example 100 at 3 percent gives 103; 100 with a fixed -120 is
     * floored to 0. When dual pricing is off, value is returned unchanged.
     */
    public static double getDualPricingUpValue(double value) {
        double dualPricingUpValue = value;
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            double dualPricingValue = ReceiptDynamicData.getInstance().getDualPricingSettings().getDualPricingValue();
            if (ReceiptDynamicData.getInstance().getDualPricingSettings().getDualPricingValueType().equals(DualPricingSettings.PERCENTAGE)) {
                return Utility.round((value + ((value) / 100) * dualPricingValue), ProfileData.getInstance().getDecimalPlaces());
            } else {
                dualPricingUpValue = Utility.round(Math.max(value + dualPricingValue, 0), ProfileData.getInstance().getDecimalPlaces());
            }
        }
        return dualPricingUpValue;
    }

    /**
     * Undoes getDualPricingUpValue without rounding: 103 at 3 percent gives 103 / 1.03 = 100, and
     * a fixed 2 turns 102 back into 100. The fixed case is floored at 0, so an amount below the
     * fixed value cannot be restored exactly.
     */
    public static double reverseDualPricing(double value) {
        double dualPricingUpValue = value;
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() == 1) {
            double dualPricingValue = ReceiptDynamicData.getInstance().getDualPricingSettings().getDualPricingValue();
            if (ReceiptDynamicData.getInstance().getDualPricingSettings().getDualPricingValueType().equals(DualPricingSettings.PERCENTAGE)) {
                return  value / ((dualPricingValue / 100) + 1);
            } else {
                return Math.max(value - dualPricingValue, 0);
            }
        }
        return dualPricingUpValue;
    }

    /**
     * True only when the saved onboarding JSON has both a PORTRAIT and a LANDSCAPE entry; text
     * that does not parse as JSON gives false instead of an exception.
     */
    public static boolean hasAppOnboardImageUrls(Context context) {
        try {
            // Parse the JSON data
            JSONObject imageUrlsData = new JSONObject(SharedPref.getOnBoardingImages(context));
            return imageUrlsData.has("PORTRAIT") && imageUrlsData.has("LANDSCAPE");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Determines if a product is Negative Stock.
     *
     * @param product The ProductNew to check.
     * @return true if the product is NegStock, false otherwise.
     */
    public static boolean isNegStock(ProductNew product) {
        // Negative stock means stock is tracked and the in-hand quantity is zero or less. For
        // example a plain product with stock control on and 0 in hand is negative stock, while the
        // same product with 5 in hand, or any product with stock control off, is not. Variant rows
        // are never treated as negative stock here.
        boolean negStock = false;

        // Rule 1: If product is composite and NOT production, it is NOT NegStock
        if (product.getIsComposite()==1 && product.getIsProduction()==0) {
            return false;
        }

        // Rule 2: Check stockControl
        if (product.getStockControl()==1) {
            // Rule 3: If product is a variant, it is NOT NegStock
            if (product.getDataTable() != ProductNew.TABLE_PRODUCT_VARIANT) {
                // Rule 4: If stock is greater than 0, it is NOT NegStock
                // Rule 5: If inhand stock is zero or less and it's not composite OR it's composite and production, it IS NegStock
                if (product.getStockControl()==1 && product.getInHandQty()<=0 && (product.getIsComposite()==0 || product.getIsProduction()==1)) {
                    negStock = true;
                }
            }
        }

        return negStock;
    }
}

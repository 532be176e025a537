/*
 * Turns a scanned or typed barcode string into a product hand-off through CatchProductListener, or
 * shows an alert dialog when it cannot. setBarcode first tries the whole string as a known
 * barcode. If that fails and the weight-embedded feature is on, it cuts the string into fields
 * whose widths come from ProfileData, works out a quantity or amount, and looks up the embedded
 * product code. The constructor builds one DataBase from the context and keeps the focus view for
 * refocusing after some failures.
 */
package com.norvenex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.norvenex.database.ProductsDB;
import com.norvenex.models.Feature;

import dranetia.NCPOS.R;

public class BarcodeValidator {

    private static final String TAG = "BarcodeValidator";
    /**
     * Only INTERNAL_BARCODE makes setBarcode play the beep; EXTERNAL_BARCODE or any other value
     * skips the sound but takes the same parsing path.
     */
    public static final int INTERNAL_BARCODE = 1;
    public static final int EXTERNAL_BARCODE = 2;

    /**
     * Used to play the beep, build every alert dialog and read its strings, so it must stay valid
     * while dialogs can be shown.
     */
    private Context context;
    private DataBase dataBase;
    /**
     * Gets focus back only before the too-short and multiple-match dialogs; the other dialogs
     * leave focus where it is.
     */
    private View barcode_focus;
    private CatchProductListener catchProductListener;

    public BarcodeValidator(Context context, View barcode_focus, CatchProductListener catchProductListener){
        this.context = context;
        dataBase = new DataBase(context);
        this.barcode_focus = barcode_focus;
        this.catchProductListener = catchProductListener;
    }

    public void setBarcode(String barcode, int type){
        Log.d(TAG, "_setBarcode_ "+barcode);
        if (type == INTERNAL_BARCODE){
            MediaPlayer mp = MediaPlayer.create(context, R.raw.scanner_beep);
            // Releasing on completion frees each scan's player once its beep ends, so repeated
            // scans do not keep players alive.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }
        // Removes newline and tab characters so a trailing line end is not counted as part of the
        // code or its length; barcode must not be null, since replaceAll is called on it.
        barcode = barcode.replaceAll("[\\n\\t]", "");
        String prefix;
        String productCode;
        String PLU;
        String weight;
        String decimalWeight;
        String checksum;

        if (!barcode.isEmpty()){
            //code for normal scan product with valid bar code
            if (ProductsDB.checkDuplicateBarcode(barcode) == 1){
                // A count of exactly 1 means the full string matches one product, so it is handed
                // off as one unit with amount -1, the same value that marks no amount in the
                // weight path.
                catchProductListener.catchProduct(barcode, 1, -1);
                return;
            }

            // Counts other than 1 reach this point; without the feature they go straight to the
            // not-found dialog.
            if (dataBase.getFeature(Feature.featureWeightEmbedded)){
                int digitsForPrefix = ProfileData.getInstance().getNumberOfDigitsForPrefix();
                // Each value is a cumulative end offset, not a width. With widths prefix 2,
                // product code 5, PLU 0, weight 3, decimal 2 and checksum 1, the offsets are 2, 7,
                // 7, 10, 12 and 13.
                int digitsForProductCode = digitsForPrefix + ProfileData.getInstance().getNumberOfDigitsForProductCode();
                int digitsForPLU = digitsForProductCode + ProfileData.getInstance().getNumberOfDigitsForPLU();
                int digitsForWeight = digitsForPLU + ProfileData.getInstance().getNumberOfDigitsForWeight();
                int decimalForWeight = digitsForWeight + ProfileData.getInstance().getNumberOfDecimalForWeight();
                int digitsForChecksum = decimalForWeight + ProfileData.getInstance().getNumberOfDigitsForChecksum();
                double qty;
                // Stays -1 unless the price path below falls back to treating the embedded value
                // as an amount.
                double amount = -1;
                int type_ = ProfileData.getInstance().getBarcodeType();
                Log.d(TAG, "getData: digitsForPrefix:"+ProfileData.getInstance().getNumberOfDigitsForPrefix());
                Log.d(TAG, "getData: digitsForProductCode:"+ProfileData.getInstance().getNumberOfDigitsForProductCode());
                Log.d(TAG, "getData: digitsForPLU:"+ProfileData.getInstance().getNumberOfDigitsForPLU());
                Log.d(TAG, "getData: digitsForWeight:"+ProfileData.getInstance().getNumberOfDigitsForWeight());
                Log.d(TAG, "getData: decimalForWeight:"+ProfileData.getInstance().getNumberOfDecimalForWeight());
                Log.d(TAG, "getData: digitsForChecksum:"+ProfileData.getInstance().getNumberOfDigitsForChecksum());
                Log.d(TAG, "getData: getBarcodeType:"+ProfileData.getInstance().getBarcodeType());
                Log.d(TAG, "_setBarcode_ barcode_length="+barcode.length() + " digitsForChecksum="+digitsForChecksum);

                // A string shorter than the total width would make the substring calls throw.
                // Longer strings are accepted, and characters past the last offset are ignored.
                if (barcode.length() < digitsForChecksum){
                    barcode_focus.requestFocus();
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.barcode_validator_product_not_found)
                            .setMessage(context.getString(R.string.barcode_validator_barcode_not_found_part_one) + " "+barcode+" "+context.getString(R.string.barcode_validator_barcode_not_found_part_two))
                            .setNegativeButton(R.string.barcode_validator_ok ,null)
                            .show();


                    return;
                }

                // Using the offsets above, "2112345001251" gives prefix "21", product code
                // "12345", PLU "", weight "001", decimal "25" and checksum "1"; the checksum is
                // only logged, never verified.
                prefix = barcode.substring(0, digitsForPrefix);
                productCode = barcode.substring(digitsForPrefix, digitsForProductCode);
                PLU = barcode.substring(digitsForProductCode, digitsForPLU);
                // Trimming strips padding spaces before the numeric check, so a space-padded field
                // is not rejected for its spaces.
                weight = barcode.substring(digitsForPLU, digitsForWeight).trim();
                decimalWeight = barcode.substring(digitsForWeight, decimalForWeight).trim();
                checksum = barcode.substring(decimalForWeight, digitsForChecksum);

                Log.d(TAG, "_setBarcode_ prefix = <"+prefix+">");
                Log.d(TAG, "_setBarcode_ productCode = <"+productCode+">");
                Log.d(TAG, "_setBarcode_ PLU = <"+PLU+">");
                Log.d(TAG, "_setBarcode_ weight = <"+weight+">");
                Log.d(TAG, "_setBarcode_ decimalWeight = <"+decimalWeight+">");
                Log.d(TAG, "_setBarcode_ checksum = <"+checksum+">");

                // The profile's barcode type decides whether the digits after the PLU are read as
                // a weight or as a price.
                if (type_ == Constant.WEIGHT_EMBEDDED){
                    if (Utility.hasNonNumericCharacters(weight) || Utility.hasNonNumericCharacters(decimalWeight)){
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.barcode_validator_unable_to_set_weight)
                                .setMessage(R.string.barcode_validator_weight_amount_require_numeric_value)
                                .setNegativeButton(R.string.barcode_validator_ok,null)
                                .show();
                        return;
                    }
                    // Whole and decimal parts are joined with a dot, so "001" and "25" become
                    // "001.25" before conversion.
                    qty = Utility.getNumuricString(weight+"."+decimalWeight);
                    Log.d(TAG, "_setBarcode_qty_ "+qty);
                }else{
                    if (Utility.hasNonNumericCharacters(weight) || Utility.hasNonNumericCharacters(decimalWeight)){
                        new AlertDialog.Builder(context)
                                .setTitle(R.string.barcode_validator_unable_to_set_price)
                                .setMessage(R.string.barcode_validator_price_amount_require_numeric_value)
                                .setNegativeButton(R.string.barcode_validator_ok ,null)
                                .show();
                        return;
                    }
                    // The stored unit price turns an embedded price into a quantity. For example,
                    // an embedded 5.00 with a price of 2.50 gives qty 2.0. When the price is zero
                    // or less, the embedded value becomes the amount and qty is 1.
                    double price = dataBase.getProductPrice(productCode);
                    if (price > 0){
                        qty = Utility.getNumuricString(weight+"."+decimalWeight)/price;
                    }else {
                        amount = Utility.getNumuricString(weight+"."+decimalWeight);
                        qty = 1;
                    }
                }

                Log.d(TAG, "getData: prefix:"+prefix);
                Log.d(TAG, "getData: productCode:"+productCode);
                Log.d(TAG, "getData: weight:"+weight);
                Log.d(TAG, "getData: decimalWeight:"+decimalWeight);
                Log.d(TAG, "getData: checksum:"+checksum);
                Log.d(TAG, "getData: qty:"+qty);
                Log.d(TAG, "getData: digitsForChecksum:"+digitsForChecksum);
                Log.d(TAG, "getData: barcodeLength:"+barcode.length());

                // The lookup now uses only the product code slice, not the full barcode. More than
                // one match is ambiguous, 0 is not found, and any other count hands off the
                // derived qty and amount.
                int check = ProductsDB.checkDuplicateBarcode(productCode);
                if (check > 1){
                    barcode_focus.requestFocus();
                    new AlertDialog.Builder(context)
                            .setMessage(R.string.barcode_validator_both_product_found)
                            .setNegativeButton(R.string.barcode_validator_ok ,null)
                            .show();
                }else if (check == 0){
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.barcode_validator_product_not_found)
                            .setMessage(context.getString(R.string.barcode_validator_barcode_not_found_part_one) + " "+barcode+" "+context.getString(R.string.barcode_validator_barcode_not_found_part_two))
                            .setNegativeButton(R.string.barcode_validator_ok,null)
                            .show();
                }else{
                    catchProductListener.catchProduct(productCode, qty, amount);
                }
            }else{
                // Reached when the weight-embedded feature is off and the full barcode did not
                // match exactly one product.
                new AlertDialog.Builder(context)
                        .setTitle(R.string.barcode_validator_product_not_found)
                        .setMessage(context.getString(R.string.barcode_validator_barcode_not_found_part_one) + " "+barcode+" "+context.getString(R.string.barcode_validator_barcode_not_found_part_two))
                        .setNegativeButton(R.string.barcode_validator_ok,null)
                        .show();
            }

        }else{
            // Reached when nothing is left after stripping, for example for input made only of
            // newlines or tabs.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.barcode_validator_product_not_found)
                    .setMessage(context.getString(R.string.barcode_validator_barcode_not_found_part_one) + " "+barcode+" "+context.getString(R.string.barcode_validator_barcode_not_found_part_two))
                    .setNegativeButton(R.string.barcode_validator_ok,null)
                    .show();
        }
    }

    /**
     * Receives the product code, the quantity and an amount that is -1 unless a price could not be
     * used to derive the quantity.
     */
    public interface CatchProductListener{
        void catchProduct(String productCode, double qty, double amount);
    }
}

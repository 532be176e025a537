/*
 * Checks whether adding or changing a cart line would take stock below zero, and reports the
 * result through validateListener. validate chooses a path from the line's flags. A
 * stock-controlled or composite line goes straight to checkStock. A combo line is first merged per
 * product code, and each merged component is checked. For composite lines that are not produced,
 * checkStock relies on getComponentItemStocksAvailable, which compares each ingredient's need with
 * database stock minus what is already reserved. Any shortfall becomes NegativeStockAlertData for
 * showNegativeStockAlert. The ProfileData block setting decides that dialog's title, text and
 * buttons, and so whether the shortfall is refused or can be accepted.
 */
package com.norvenex.validator;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.util.Log;

import com.norvenex.database.ProductsDB;
import com.norvenex.models.ComboItem;
import com.norvenex.models.CompositeItem;
import com.norvenex.models.NegativeStockAlertData;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ModelConverter;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dranetia.NCPOS.R;

public class ProductCartValidator {

    private static final String TAG = "ProductCartValidator";
    /**
     * Receives the outcome. It may stay null, in which case every path finishes without notifying
     * anyone, so set it before calling validate.
     */
    private validateListener validateListener;
    /**
     * Used both to read string resources and to build the AlertDialog.
     */
    private final Context context;

    public ProductCartValidator(Context context) {
        this.context = context;
    }

    public void setValidateListener(ProductCartValidator.validateListener validateListener) {
        this.validateListener = validateListener;
    }

    /**
     * onSuccess means the line may proceed: there was no shortfall, or the user chose Continue.
     * onFailed means the line was refused by OK in block mode or by Cancel.
     */
    public interface validateListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Calls back synchronously when no alert is needed. Otherwise the callback arrives only after
     * the user presses a dialog button.
     */
    public void validate(ReceiptItem1 productCart) {

        Log.d(TAG, "validate_getIsCombo " + productCart.getStockControl() + " - " + productCart.getProductCode());

        // A composite line with the production flag set and stock control off gets null from
        // checkStock here, so it succeeds.
        if ((productCart.getStockControl() == 1) || (productCart.getIsComposite() == 1)) {
            NegativeStockAlertData negativeStockAlertData = checkStock(productCart);

            if (negativeStockAlertData == null) {
                if (validateListener != null) validateListener.onSuccess();
            } else {
                List<NegativeStockAlertData> negativeStockAlertDataList = Collections.singletonList(negativeStockAlertData);

                showNegativeStockAlert(negativeStockAlertDataList, productCart);
            }
        } else if (productCart.getIsCombo() == 1) {
            // Sum the quantities of combo items sharing the same product code

            Map<String, Double> itemQtySum = new HashMap<>();
            // Keeps the first ComboItem seen per code as the template; later duplicates add only
            // their quantity. Example: A×1, B×2, A×3 checks A with 4 and B with 2.
            Map<String, ComboItem> uniqueComboItems = new HashMap<>();

            for (ComboItem comboItem : productCart.getComboItemList()) {
                String key = comboItem.getProductCode();

                Double currentSum = itemQtySum.get(key);
                currentSum = currentSum == null ? 0.0 : currentSum;
                currentSum += comboItem.getItemQty();

                itemQtySum.put(key, currentSum);

                if (!uniqueComboItems.containsKey(key)) {
                    uniqueComboItems.put(key, comboItem);
                }

                Log.d(TAG, String.format("Processing item: %s, Qty: %f, Composite: %b", key, comboItem.getItemQty(), comboItem.getIsComposite()));

            }

            List<NegativeStockAlertData> negativeStockAlertDataList = new ArrayList<>();
            for (ComboItem comboItem : uniqueComboItems.values()) {

                // Works on a new ComboItem so that setItemQty does not change the item held in the
                // cart line's combo list.
                ComboItem updatedComboItem = new ComboItem(comboItem);

                Double summedQty = itemQtySum.get(updatedComboItem.getProductCode());
                if (summedQty != null) {
                    updatedComboItem.setItemQty(summedQty);
                }

                Log.d(TAG, "Validating: " + updatedComboItem.getProductCode() + " with total Qty: " + updatedComboItem.getItemQty());

                // Each merged component goes through checkStock as its own receipt line, so a
                // composite component also gets the ingredient-level check.
                NegativeStockAlertData negativeStockAlertData = checkStock(ModelConverter.getReceiptItem(updatedComboItem));
                if (negativeStockAlertData != null) {
                    negativeStockAlertDataList.add(negativeStockAlertData);
                }
            }

            // Every component is checked before any dialog appears, so a single alert lists every
            // short item.
            if (negativeStockAlertDataList.isEmpty()) {
                if (validateListener != null) validateListener.onSuccess();
            } else {
                showNegativeStockAlert(negativeStockAlertDataList, productCart);
            }

        } else {
            if (validateListener != null) validateListener.onSuccess();
        }

    }

    private void showNegativeStockAlert(List<NegativeStockAlertData> negativeStockAlertData, ReceiptItem1 productCart) {
        // The title, message and buttons each read the block setting separately, so all three
        // follow the same mode.
        String title = ProfileData.getInstance().getBlockNegativeStock() == Constant.BLOCK_NEGATIVE_STOCK ? context.getString(R.string.product_cart_validator_stock_block_title) : context.getString(R.string.product_cart_validator_minus_stock_title);
        String message;

        // Combo text has one bullet per short component, with its short ingredients in
        // parentheses, e.g. "• X ( A, B )". Entries without a main item are left out.
        if (productCart.getIsCombo() == 1) {

            StringBuilder allItem = new StringBuilder();

            for (NegativeStockAlertData data : negativeStockAlertData) {
                if (data.getMainItem() != null) {
                    allItem.append("\t\u2022 ").append(data.getMainItem());

                    if (data.getIngredientItemList() != null) {
                        allItem.append(" (");

                        String sep = "";
                        for (String item : data.getIngredientItemList()) {
                            Log.d(TAG, "showNegativeStockAlert_ " + item);
                            allItem.append(sep).append(item);
                            sep = ", ";
                        }

                        allItem.append(" )");
                    }
                    allItem.append("\n");
                }
            }

            message = getMessage(String.format(context.getString(R.string.product_cart_validator_stock_block_body_combo), productCart.getProductName(), allItem),
                    String.format(context.getString(R.string.product_cart_validator_combo_stock_alert_msg), productCart.getProductName(), allItem));
        } else if ((productCart.getIsComposite() == 1) && (productCart.getIsProduction() == 0)) {
            StringBuilder allItem = new StringBuilder();

            List<String> ingredientList = new ArrayList<>();

            for (NegativeStockAlertData data : negativeStockAlertData) {
                if (data.getIngredientItemList() != null) {
                    ingredientList.addAll(data.getIngredientItemList());
                }
            }

            for (String item : ingredientList) {
                allItem.append("\t\u2022 ").append(item).append("\n");
            }

            message = getMessage(String.format(context.getString(R.string.product_cart_validator_stock_block_body_composite), productCart.getProductName(), allItem),
                    String.format(context.getString(R.string.product_cart_validator_minus_stock_body_composite), productCart.getProductName(), allItem));
        } else {
            message = getMessage(String.format(context.getString(R.string.product_cart_validator_stock_block_body), productCart.getProductName()),
                    String.format(context.getString(R.string.product_cart_validator_minus_stock_body), productCart.getProductName()));
        }

        // The dialog is not cancelable, so it closes only through its buttons, and one of the
        // listener callbacks always runs once a button is pressed.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);

        // Block mode offers a single OK that refuses the line. Warning mode offers Continue, which
        // accepts the negative stock, or Cancel.
        if (ProfileData.getInstance().getBlockNegativeStock() == Constant.BLOCK_NEGATIVE_STOCK) {
            alertDialog.setPositiveButton(context.getResources().getString(R.string.product_cart_validator_btn_ok), (dialogInterface, i) -> {
                if (validateListener != null) validateListener.onFailed();
            });
        } else {
            alertDialog.setPositiveButton(context.getResources().getString(R.string.product_cart_validator_continue), (dialogInterface, i) -> {
                if (validateListener != null) validateListener.onSuccess();
            });
            alertDialog.setNegativeButton(R.string.product_cart_validator_cancel, (dialog, which) -> {
                if (validateListener != null) validateListener.onFailed();
            });
        }

        alertDialog.show();
    }

    /**
     * blockMessage is the blocking text and warningMessage the warning text. Both must be built
     * before the setting is read.
     */
    private String getMessage(String blockMessage, String warningMessage) {
        String body;
        if (ProfileData.getInstance().getBlockNegativeStock() == Constant.BLOCK_NEGATIVE_STOCK) {
            body = blockMessage;
        } else {
            body = warningMessage;
        }
        return body;
    }

    /**
     * Returns null when no alert is needed. C2 applies only the change since the previous
     * quantity: in hand 5, selected 8, previously 2 gives 5 - 6 = -1, so C2 is true. C1 is also
     * true, so both modes alert. With in hand -3, selected 1, previous 0, C1 is false, so only
     * block mode alerts.
     */
    private NegativeStockAlertData checkStock(ReceiptItem1 productItem) {

        boolean negativeStockC1 = productItem.getInHandQty() >= 0;
        boolean negativeStockC2 = (productItem.getInHandQty() - (productItem.getSelectedQuantity() - productItem.getPreviousQty())) < 0;

        Log.d(TAG, "_checkStock_ getProductName:" + productItem.getProductName() + " - getIsComposite: " + productItem.getIsComposite() + " - getIsCombo:" + productItem.getIsCombo() + " - negativeStockC2: " + negativeStockC2 + " - negativeStockC1: " + negativeStockC1 + " - getInHandQty: " + productItem.getInHandQty() + " - getSelectedQuantity: " + productItem.getSelectedQuantity() + " - getPreviousQty: " + productItem.getPreviousQty());

        // A composite that is not produced is judged only by its ingredients; its own in-hand
        // figures are not used in this branch.
        if ((productItem.getIsComposite() == 1)
                && (productItem.getIsProduction() == 0)) {

            List<String> list = getComponentItemStocksAvailable(productItem.getProductCode(), productItem.getSelectedQuantity(), productItem.getOriginalLineNo());

            if(list.isEmpty()){
                return null;
            } else {
                NegativeStockAlertData negativeStockAlertData = new NegativeStockAlertData();
                negativeStockAlertData.setIngredientItemList(list);
                negativeStockAlertData.setMainItem(productItem.getProductName());
                return negativeStockAlertData;
            }

        } else if ((productItem.getStockControl() == 1)
                    && ((ProfileData.getInstance().getBlockNegativeStock() == Constant.BLOCK_NEGATIVE_STOCK
                    && negativeStockC2)
                    || (negativeStockC1
                    && negativeStockC2))) {

            NegativeStockAlertData negativeStockAlertData = new NegativeStockAlertData();
            negativeStockAlertData.setMainItem(productItem.getProductName());
            return negativeStockAlertData;
        }

        return null;
    }

    /**
     * Returns the product names of ingredients that would fall short. An empty list means every
     * ingredient found in the in-hand query is sufficient. All maps are keyed by ingredient item
     * id.
     */
    public List<String> getComponentItemStocksAvailable(String productCode, double selectedQuantity, String originalLineNo) {

        Log.d(TAG, "getComponentItemStocksAvailable_ " + productCode + " - " + selectedQuantity);

        // The ingredient quantities needed for selectedQuantity, which also supply the ids for the
        // IN list used by the next queries.
        HashMap<String, Double> compositeItemMap = getCompositeItemMap(DataBase2.getCompositeItemList(productCode, selectedQuantity));
        String whereInString = getWhereInString(compositeItemMap);

        // Reserved quantity is the invoice-temp usage plus this line's own usage for
        // originalLineNo, combined by Utility.getSumOfHashMap.
        HashMap<String, Double> compositeItemMapInTemp = getCompositeItemMap(DataBase2.getCompositeItemListInInvoiceTemp(whereInString));
        HashMap<String, Double> compositeItemMapInLine = getCompositeItemMap(DataBase2.getCompositeItemList(productCode, originalLineNo));
        HashMap<String, Double> compositeInHandStockMap = getCompositeItemMap(DataBase2.getCompositeInHandStockList(whereInString));

        List<HashMap<String, Double>> hashMapList = new ArrayList<>();
        hashMapList.add(compositeItemMapInTemp);
        hashMapList.add(compositeItemMapInLine);

        HashMap<String, Double> compositeItemMapInTempAndLine = Utility.getSumOfHashMap(hashMapList);

        List<String> ingredientItemList = new ArrayList<>();

        for (Map.Entry<String, Double> entry : compositeItemMap.entrySet()) {
            String key = entry.getKey();
            double value = entry.getValue();

            Double tempHandStock = compositeInHandStockMap.get(key);
            Double sumHandStock = compositeItemMapInTempAndLine.get(key);
            // An ingredient is skipped only if it has no in-hand row; a missing reserved entry
            // counts as zero. Example: in hand 10, reserved 4, needed 7 gives 6 - 7 < 0,
            // so the ingredient is listed.
            if (tempHandStock != null) {

                double qty = (tempHandStock - (sumHandStock != null ? sumHandStock : 0.0));

                if (qty - value < 0) {
                    ingredientItemList.add(ProductsDB.getProduct(key).getProductName());
                }

            }
        }

        return ingredientItemList;
    }

    /**
     * Sums qty per item id and skips null rows. Example: (A,2), (A,3), (B,1) gives A=5, B=1. Only
     * non-null ids accumulate across repeated rows.
     */
    private HashMap<String, Double> getCompositeItemMap(List<CompositeItem> tempCompositeItemList) {

        HashMap<String, Double> returnHashMap = new HashMap<>();

        for (CompositeItem tempCompositeItem : tempCompositeItemList) {
            if (tempCompositeItem != null) {
                Double itemValue = 0.0;
                if (tempCompositeItem.getItemId() != null && returnHashMap.get(tempCompositeItem.getItemId()) != null) {
                    itemValue = returnHashMap.get(tempCompositeItem.getItemId());
                }
                if (itemValue != null) {
                    returnHashMap.put(tempCompositeItem.getItemId(), itemValue + tempCompositeItem.getQty());
                }
            }
        }

        return returnHashMap;
    }

    /**
     * Joins the ids into a comma-separated SQL IN list, with each id quoted and escaped by
     * sqlEscapeString, e.g. 'A','B'. The order follows HashMap iteration, and an empty map gives
     * an empty string.
     */
    private String getWhereInString(HashMap<String, Double> compositeItemMap) {
        // Build the where in query
        StringBuilder inCondition = new StringBuilder();

        String seperator = "";
        for (Map.Entry<String, Double> entry : compositeItemMap.entrySet()) {
            String key = entry.getKey();

            inCondition.append(seperator).append(DatabaseUtils.sqlEscapeString(key));
            seperator = ",";
        }

        return inCondition.toString();
    }
}

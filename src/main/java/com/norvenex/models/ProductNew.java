/*
 * Holds one product record: code, name, price and tax strings, stock and cost figures, int flags
 * for product kinds and behaviours, variant options and working quantities. Most accessors are
 * plain, but a few reshape values. getMeasurement turns null into an empty string, getQty raises
 * fractions below one to one, and setInHandQty rounds on write. getPopUpItemCustomizeDialog
 * recomputes its field from five flags on every read. ProductSelectListener is a nested callback
 * that reports a selected position.
 */
package com.norvenex.models;

import android.util.Log;

import com.norvenex.util.Constant;
import com.norvenex.util.Utility;

public class ProductNew {
    /**
     * Tags for dataTable; new instances start with TABLE_PRODUCT (0), and TABLE_PRODUCT_VARIANT
     * (1) is the only other value defined here. Both are static but not final.
     */
    public static int TABLE_PRODUCT = 0;
    public static int TABLE_PRODUCT_VARIANT = 1;
    /**
     * Log tag for the debug line written by getPopUpItemCustomizeDialog.
     */
    private static final String TAG = "ProductNew";
    private int id;
    private String productCode = "";
    private String productName = "";
    private String categoryName = "";
    private double price;
    private double dualPrice;
    private int status;
    private String note = "";
    private String taxCode = "";
    /**
     * The tax value is kept as a String, not a number, so any arithmetic on it needs parsing by
     * the caller.
     */
    private String taxValue = "";
    private String barcode = "";
    private String imagePath = "";
    private String dateTime = "";
    private String recordDate = "";
    private int uploadFlag;
    private int invoiceOrder;
    private int safetyStockLevel;
    private int priceChange;
    private double maxQuantity;
    private String productOrder = "";
    private int stockControl;
    /**
     * Int flags like this one default to 0; getPopUpItemCustomizeDialog treats only the value 1 as
     * set for the flags it reads.
     */
    private int isFavourite;
    private int isComposite;
    //popUpItemCustomizeDialog will be updated based
    // on isQtyChange, priceChange, pricingPlanEnable, modifierAvailable, weightScaleAvailable
    // check getPopUpItemCustomizeDialog()
    private int popUpItemCustomizeDialog = Constant.SKIP_ITEM_CUSTOMIZE_DIALOG;
    private String subcategoryName = "";
    private int isKot;
    /**
     * Has no initializer, unlike the other Strings, so it is null until set; getMeasurement hides
     * that by returning an empty string.
     */
    private String measurement;
    private String stockId = "";
    private int isBackup;
    private int stockExpire;
    private double itemCost;
    private String createBy = "";
    private int isDemo;
    private int isVatProduct;
    private int isQtyChange;
    private int pricingPlanEnable;
    private int isCombo;
    private int isIngredient;
    private int isProduction;
    private int isVariant;
    private int dataTable = TABLE_PRODUCT;
    private String variantOption1 = "";
    private String variantOption2 = "";
    private String variantOption3 = "";
    private String variantProductCode = "";
    private double variantProductSelectedQTY;
    private int isEbt;
    private int noOfVariant;
    private int modifierAvailable;
    /**
     * Working quantities: qty is clamped on read by getQty, inHandQty is rounded on write by
     * setInHandQty, and previousQty is stored as given.
     */
    private double qty;
    private double inHandQty;
    private double previousQty;
    private String poolID = "";

    private KOTGroup kotGroup;
    private Category category;
    /**
     * The copy constructor copies this reference, so a copy notifies the same listener object.
     */
    private ProductSelectListener productSelectListener;
    private int productTypeNumber;
    /**
     * A boolean, unlike the int flags; its accessors are isVoucher and setIsVoucher.
     */
    private boolean isVoucher = false;

    private int position;
    private int weightScaleAvailable;

    /**
     * Copies field by field: primitives are duplicated, while Strings and the listener are shared
     * references. A null argument leaves every field at its default, as the no-argument
     * constructor does. The copied popUpItemCustomizeDialog value lasts only until
     * getPopUpItemCustomizeDialog next recomputes it.
     */
    public ProductNew(ProductNew clPNew) {
        if (clPNew != null) {
            this.id = clPNew.id;
            this.productCode = clPNew.productCode;
            this.productName = clPNew.productName;
            this.categoryName = clPNew.categoryName;
            this.price = clPNew.price;
            this.dualPrice = clPNew.dualPrice;
            this.status = clPNew.status;
            this.note = clPNew.note;
            this.taxCode = clPNew.taxCode;
            this.taxValue = clPNew.taxValue;
            this.barcode = clPNew.barcode;
            this.imagePath = clPNew.imagePath;
            this.dateTime = clPNew.dateTime;
            this.recordDate = clPNew.recordDate;
            this.uploadFlag = clPNew.uploadFlag;
            this.invoiceOrder = clPNew.invoiceOrder;
            this.safetyStockLevel = clPNew.safetyStockLevel;
            this.priceChange = clPNew.priceChange;
            this.maxQuantity = clPNew.maxQuantity;
            this.productOrder = clPNew.productOrder;
            this.stockControl = clPNew.stockControl;
            this.isFavourite = clPNew.isFavourite;
            this.isComposite = clPNew.isComposite;
            this.popUpItemCustomizeDialog = clPNew.popUpItemCustomizeDialog;
            this.isKot = clPNew.isKot;
            this.subcategoryName = clPNew.subcategoryName;
            this.measurement = clPNew.measurement;
            this.stockId = clPNew.stockId;
            this.isBackup = clPNew.isBackup;
            this.stockExpire = clPNew.stockExpire;
            this.itemCost = clPNew.itemCost;
            this.createBy = clPNew.createBy;
            this.isDemo = clPNew.isDemo;
            this.isVatProduct = clPNew.isVatProduct;
            this.isQtyChange = clPNew.isQtyChange;
            this.pricingPlanEnable = clPNew.pricingPlanEnable;
            this.isCombo = clPNew.isCombo;
            this.isIngredient = clPNew.isIngredient;
            this.isProduction = clPNew.isProduction;
            this.isVariant = clPNew.isVariant;
            this.dataTable = clPNew.dataTable;
            this.variantOption1 = clPNew.variantOption1;
            this.variantOption2 = clPNew.variantOption2;
            this.variantOption3 = clPNew.variantOption3;
            this.variantProductCode = clPNew.variantProductCode;
            this.variantProductSelectedQTY = clPNew.variantProductSelectedQTY;
            this.isEbt = clPNew.isEbt;
            this.noOfVariant = clPNew.noOfVariant;
            this.modifierAvailable = clPNew.modifierAvailable;
            this.weightScaleAvailable = clPNew.weightScaleAvailable;
            this.qty = clPNew.qty;
            this.inHandQty = clPNew.inHandQty;
            this.previousQty = clPNew.previousQty;
            this.poolID = clPNew.poolID;
            this.productSelectListener = clPNew.productSelectListener;
            this.productTypeNumber = clPNew.productTypeNumber;
            this.position = clPNew.position;
        }
    }

    /**
     * Leaves the declared initializers in place: empty Strings, dataTable set to TABLE_PRODUCT,
     * popUpItemCustomizeDialog set to SKIP_ITEM_CUSTOMIZE_DIALOG, and measurement null.
     */
    public ProductNew() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDualPrice() {
        return dualPrice;
    }

    public void setDualPrice(double dualPrice) {
        this.dualPrice = dualPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public int getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(int uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public int getInvoiceOrder() {
        return invoiceOrder;
    }

    public void setInvoiceOrder(int invoiceOrder) {
        this.invoiceOrder = invoiceOrder;
    }

    public int getSafetyStockLevel() {
        return safetyStockLevel;
    }

    public void setSafetyStockLevel(int safetyStockLevel) {
        this.safetyStockLevel = safetyStockLevel;
    }

    /**
     * priceChange equal to 1 is one of the triggers that makes getPopUpItemCustomizeDialog return
     * the popup value.
     */
    public int getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(int priceChange) {
        this.priceChange = priceChange;
    }

    public int getPricingPlanEnable() {
        return pricingPlanEnable;
    }

    public void setPricingPlanEnable(int pricingPlanEnable) {
        this.pricingPlanEnable = pricingPlanEnable;
    }

    public double getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(String productOrder) {
        this.productOrder = productOrder;
    }

    public int getStockControl() {
        return stockControl;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged in
     * stockControl.
     */
    public void setStockControl(int isStockControlSet) {
        this.stockControl = isStockControlSet;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getIsComposite() {
        return isComposite;
    }

    public void setIsComposite(int isComposite) {
        this.isComposite = isComposite;
    }

    public int getIsKot() {
        return isKot;
    }

    public void setIsKot(int isKot) {
        this.isKot = isKot;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    /**
     * A null measurement comes back as an empty string, while the field itself stays null.
     */
    public String getMeasurement() {
        return measurement == null ? "" : measurement;
    }

    public void setMeasurement(String measurement) {
        this.measurement = measurement;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    public int getStockExpire() {
        return stockExpire;
    }

    public void setStockExpire(int stockExpire) {
        this.stockExpire = stockExpire;
    }

    public double getItemCost() {
        return itemCost;
    }

    public void setItemCost(double itemCost) {
        this.itemCost = itemCost;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getIsDemo() {
        return isDemo;
    }

    public void setIsDemo(int isDemo) {
        this.isDemo = isDemo;
    }

    public int getIsVatProduct() {
        return isVatProduct;
    }

    public void setIsVatProduct(int isVatProduct) {
        this.isVatProduct = isVatProduct;
    }

    /**
     * isQtyChange equal to 1 is one of the triggers that makes getPopUpItemCustomizeDialog return
     * the popup value.
     */
    public int getIsQtyChange() {
        return isQtyChange;
    }

    public void setIsQtyChange(int isQtyChange) {
        this.isQtyChange = isQtyChange;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(int isCombo) {
        this.isCombo = isCombo;
    }

    public int getIsIngredient() {
        return isIngredient;
    }

    public void setIsIngredient(int isIngredient) {
        this.isIngredient = isIngredient;
    }

    public int getIsProduction() {
        return isProduction;
    }

    public void setIsProduction(int isProduction) {
        this.isProduction = isProduction;
    }

    public int getIsVariant() {
        return isVariant;
    }

    public void setIsVariant(int isVariant) {
        this.isVariant = isVariant;
    }

    public String getVariantOption1() {
        return variantOption1;
    }

    public void setVariantOption1(String variantOption1) {
        this.variantOption1 = variantOption1;
    }

    public String getVariantOption2() {
        return variantOption2;
    }

    public void setVariantOption2(String variantOption2) {
        this.variantOption2 = variantOption2;
    }

    public String getVariantOption3() {
        return variantOption3;
    }

    public void setVariantOption3(String variantOption3) {
        this.variantOption3 = variantOption3;
    }

    public String getVariantProductCode() {
        return variantProductCode;
    }

    public void setVariantProductCode(String variantProductCode) {
        this.variantProductCode = variantProductCode;
    }

    /**
     * Logs the inputs at debug level, then recomputes and stores popUpItemCustomizeDialog on every
     * call. It returns POPUP_ITEM_CUSTOMIZE_DIALOG when any of isQtyChange, priceChange,
     * pricingPlanEnable, modifierAvailable or weightScaleAvailable equals exactly 1, else
     * SKIP_ITEM_CUSTOMIZE_DIALOG. isVariant is logged but takes no part in the decision. Example:
     * all five at 0 gives SKIP; weightScaleAvailable at 1 alone gives POPUP; a flag holding 2
     * counts as unset.
     */
    public int getPopUpItemCustomizeDialog() {
        Log.d(TAG, "_getPopUpItemCustomizeDialog_ isQtyChange=" + isQtyChange +
                " - priceChange=" + priceChange +
                " - isVariant=" + isVariant +
                " - pricingPlanEnable=" + pricingPlanEnable +
                " - modifierAvailable=" + modifierAvailable +
                " - weightScaleAvailable=" + weightScaleAvailable

        );
        if (isQtyChange==1 || priceChange==1 || pricingPlanEnable==1||modifierAvailable==1||weightScaleAvailable==1) {
            popUpItemCustomizeDialog = Constant.POPUP_ITEM_CUSTOMIZE_DIALOG;
        } else {
            popUpItemCustomizeDialog = Constant.SKIP_ITEM_CUSTOMIZE_DIALOG;
        }
        return popUpItemCustomizeDialog;
    }

    /**
     * A value set here is overwritten by the next getPopUpItemCustomizeDialog call, so only code
     * reading the field directly, such as the copy constructor, sees it.
     */
    public void setPopUpItemCustomizeDialog(int popUpItemCustomizeDialog) {
        this.popUpItemCustomizeDialog = popUpItemCustomizeDialog;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public int getIsEbt() {
        return isEbt;
    }

    public void setIsEbt(int isEbt) {
        this.isEbt = isEbt;
    }

    public int getNoOfVariant() {
        return noOfVariant;
    }

    public void setNoOfVariant(int noOfVariant) {
        this.noOfVariant = noOfVariant;
    }

    /**
     * Raises a quantity strictly between 0 and 1 to 1 and writes it back into qty, so the fraction
     * is lost after the first read. Example: 0.25 reads as 1, while 0, negatives, 1 and 1.5 pass
     * through unchanged.
     */
    public double getQty() {
        if (qty < 1 && qty > 0) {
            qty = 1;
        }
        return qty;
    }

    /**
     * Stores the raw value; the clamp to 1 happens only in getQty.
     */
    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getInHandQty() {
        return inHandQty;
    }

    /**
     * Passes the value through Utility.round with 3 before storing, so getInHandQty returns the
     * rounded figure, not the value given.
     */
    public void setInHandQty(double inHandQty) {
        this.inHandQty = Utility.round(inHandQty, 3);
    }

    public double getPreviousQty() {
        return previousQty;
    }

    public void setPreviousQty(double previousQty) {
        this.previousQty = previousQty;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public int getDataTable() {
        return dataTable;
    }

    /**
     * Any int is accepted; it is not checked against TABLE_PRODUCT or TABLE_PRODUCT_VARIANT.
     */
    public void setDataTable(int dataTable) {
        this.dataTable = dataTable;
    }

    public double getVariantProductSelectedQTY() {
        return variantProductSelectedQTY;
    }

    public void setVariantProductSelectedQTY(double variantProductSelectedQTY) {
        this.variantProductSelectedQTY = variantProductSelectedQTY;
    }

    public int getProductTypeNumber() {
        return productTypeNumber;
    }

    public void setProductTypeNumber(int productTypeNumber) {
        this.productTypeNumber = productTypeNumber;
    }

    /**
     * Only a setter is defined; the value is read by getPopUpItemCustomizeDialog and carried over
     * by the copy constructor.
     */
    public void setModifierAvailable(int modifierAvailable) {
        this.modifierAvailable = modifierAvailable;
    }

    public KOTGroup getKotGroup() {
        return kotGroup;
    }

    public void setKotGroup(KOTGroup kotGroup) {
        this.kotGroup = kotGroup;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean isVoucher() {
        return isVoucher;
    }

    public void setIsVoucher(boolean isVoucher) {
        this.isVoucher = isVoucher;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Setting this to 1 makes getPopUpItemCustomizeDialog return POPUP_ITEM_CUSTOMIZE_DIALOG
     * regardless of the other flags.
     */
    public void setWeightScaleAvailable(int weightScaleAvailable) {
        this.weightScaleAvailable = weightScaleAvailable;
    }
    public int getWeightScaleAvailable(){
       return this.weightScaleAvailable;
    }


    /**
     * Callback with a single method that receives an int position; an instance is held in
     * productSelectListener.
     */
    public interface ProductSelectListener {
        void onProductSelect(int position);
    }
}

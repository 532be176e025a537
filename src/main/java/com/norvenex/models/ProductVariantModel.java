package com.norvenex.models;

public class ProductVariantModel {
    private String productCode = "";
    private String productName = "";
    private String productCategory = "";
    private String subCategory = "";
    private String sellingPrice = "";
    private int status;
    private String notes = "";
    private String taxCode = "";
    private String taxValue = "";
    private String barcode = "";
    private String imagePath = "";
    private int safetyLevel;
    private int priceChange;
    private int kotItem;
    private String measurement = "";
    private int stockControl;
    private int expireMode;
    private String defaultCost = "";
    private int quickStockAdd;
    private int maxQty;
    private int isFavourite;
    private int isComposite;
    private int vatProduct;
    private int isDemo;
    private int qtyChangeOption;
    private int isCombo;
    private int isIngredient;
    private int isProduction;
    private int isVariant;
    private String variantProductCode = "";
    private int numberOfVariants;

    public ProductVariantModel() {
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

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    public int getSafetyLevel() {
        return safetyLevel;
    }

    public void setSafetyLevel(int safetyLevel) {
        this.safetyLevel = safetyLevel;
    }

    public int getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(int priceChange) {
        this.priceChange = priceChange;
    }

    public int getKotItem() {
        return kotItem;
    }

    public void setKotItem(int kotItem) {
        this.kotItem = kotItem;
    }

    public String getMeasurement() {
        return measurement;
    }

    public void setMeasurement(String measurement) {
        this.measurement = measurement;
    }

    public int getStockControl() {
        return stockControl;
    }

    public void setStockControl(int stockControl) {
        this.stockControl = stockControl;
    }

    public int getExpireMode() {
        return expireMode;
    }

    public void setExpireMode(int expireMode) {
        this.expireMode = expireMode;
    }

    public String getDefaultCost() {
        return defaultCost;
    }

    public void setDefaultCost(String defaultCost) {
        this.defaultCost = defaultCost;
    }

    public int getQuickStockAdd() {
        return quickStockAdd;
    }

    public void setQuickStockAdd(int quickStockAdd) {
        this.quickStockAdd = quickStockAdd;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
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

    public int getVatProduct() {
        return vatProduct;
    }

    public void setVatProduct(int vatProduct) {
        this.vatProduct = vatProduct;
    }

    public int getIsDemo() {
        return isDemo;
    }

    public void setIsDemo(int isDemo) {
        this.isDemo = isDemo;
    }

    public int getQtyChangeOption() {
        return qtyChangeOption;
    }

    public void setQtyChangeOption(int qtyChangeOption) {
        this.qtyChangeOption = qtyChangeOption;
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

    public String getVariantProductCode() {
        return variantProductCode;
    }

    public void setVariantProductCode(String variantProductCode) {
        this.variantProductCode = variantProductCode;
    }

    public int getNumberOfVariants() {
        return numberOfVariants;
    }

    public void setNumberOfVariants(int numberOfVariants) {
        this.numberOfVariants = numberOfVariants;
    }
}

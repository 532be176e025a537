package com.norvenex.adapter;

/**
 * One product (Product table) as listed in the product, inventory and report screens and sent in
 * the product backup.
 */
public class GetProductAdapter {
    public String id;
    public String pCode;
    public String pName;
    public String pCategory;
    public String pPrice;
    public String pState;
    public String pNote;
    public String pTaxCode;
    public String pTaxValue;
    public String pBarcode;
    public String pImagePath = "";
    public String invoiceOrder;
    public double safty_level;
    public int priceChange;
    public int invoiceStock;
    public double maxQty;
    public int is_kot;
    public String subCotergory;
    public String measurement = "";
    public int stock_control;
    public int expireMode;
    public double cost;
    public int isfavoriteList;
    public int quickStock;
    public String createBy;
    public int isDemo;
    public int isBackup;
    public int is_composite;
    public int vat_product;
    public int qty_change;
    public int is_combo;
    public int is_ingredient;
    public int isProduction;
    public int isVariant;
    public String variantOption1;
    public String variantOption2;
    public String variantOption3;
    public String variantProductCode;
    public double averageUnitCost;
    public double inHandQty;
    public String recordDate;

    public GetProductAdapter() {
    }

    public GetProductAdapter(String pCode, String pName, String pCategory, String pPrice, String pState, String pNote, String pTaxCode, String pTaxValue, String pBarcode, String pImagePath, String invoiceOrder) {
        this.pCode = pCode;
        this.pName = pName;
        this.pCategory = pCategory;
        this.pPrice = pPrice;
        this.pState = pState;
        this.pNote = pNote;
        this.pTaxCode = pTaxCode;
        this.pTaxValue = pTaxValue;
        this.pBarcode = pBarcode;
        this.pImagePath = pImagePath;
        this.invoiceOrder = invoiceOrder;
    }

    public String getId() {
        return id;
    }

    public String getpCode() {
        return pCode;
    }

    public String getpName() {
        return pName;
    }

    public String getpCategory() {
        return pCategory;
    }

    public String getpPrice() {
        return pPrice;
    }

    public String getpState() {
        return pState;
    }

    public String getpNote() {
        return pNote;
    }

    public String getpTaxCode() {
        return pTaxCode;
    }

    public String getpTaxValue() {
        return pTaxValue;
    }

    public String getpBarcode() {
        return pBarcode;
    }

    public String getpImagePath() {
        return pImagePath;
    }

    public String getInvoiceOrder() {
        return invoiceOrder;
    }

    public double getSafty_level() {
        return safty_level;
    }

    public int getPriceChange() {
        return priceChange;
    }

    public int getInvoiceStock() {
        return invoiceStock;
    }

    public double getMaxQty() {
        return maxQty;
    }

    public int getIs_kot() {
        return is_kot;
    }

    public String getSubCotergory() {
        return subCotergory;
    }

    public String getMeasurement() {
        return measurement;
    }

    public int getStock_control() {
        return stock_control;
    }

    public int getExpireMode() {
        return expireMode;
    }

    public double getCost() {
        return cost;
    }

    public int getIsfavoriteList() {
        return isfavoriteList;
    }

    public String getCreateBy() {
        return createBy;
    }

    public int getIsDemo() {
        return isDemo;
    }

    public int getIs_composite() {
        return is_composite;
    }

    public int getVat_product() {
        return vat_product;
    }

    public int getQty_change() {
        return qty_change;
    }

    public int getIs_combo() {
        return is_combo;
    }

    public int getIs_ingredient() {
        return is_ingredient;
    }

    public int getIsProduction() {
        return isProduction;
    }

    public String getRecordDate() {
        return recordDate;
    }
}

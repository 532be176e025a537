package com.norvenex.adapter;

/**
 * One day of stock movement of one product (opening and closing balance, GRN, sales, returns,
 * transfers), read for upload.
 */
public class StockTransactionAdapter {
    private int id;
    private String itemCode;
    private String itemName;
    private String category;
    private String subCategory;
    private Double openingBal;
    private Double grn;
    private Double sale;
    private Double returnStock;
    private Double transferIn;
    private Double transferOut;
    private Double closingBal;
    private String date;
    private String time;
    private String uname;

    public StockTransactionAdapter(int id, String itemCode, String itemName, String category, String subCategory, Double openingBal, Double grn, Double sale, Double returnStock, Double transferIn, Double transferOut, Double closingBal, String date, String time, String uname) {
        this.id = id;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.category = category;
        this.subCategory = subCategory;
        this.openingBal = openingBal;
        this.grn = grn;
        this.sale = sale;
        this.returnStock = returnStock;
        this.transferIn = transferIn;
        this.transferOut = transferOut;
        this.closingBal = closingBal;
        this.date = date;
        this.time = time;
        this.uname = uname;
    }

    public int getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public Double getOpeningBal() {
        return openingBal;
    }

    public Double getGrn() {
        return grn;
    }

    public Double getSale() {
        return sale;
    }

    public Double getReturnStock() {
        return returnStock;
    }

    public Double getTransferIn() {
        return transferIn;
    }

    public Double getTransferOut() {
        return transferOut;
    }

    public Double getClosingBal() {
        return closingBal;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getUname() {
        return uname;
    }
}

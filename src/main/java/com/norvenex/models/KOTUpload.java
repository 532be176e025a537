/*
 * Carries one upload payload as a set of independent lists: order rows, item rows, discounts,
 * add-ons, taxes, combo sale rows, selected destinations and delete records, with separate lists
 * for deleted items, discounts, taxes and add-ons. Every list starts as an empty ArrayList, so a
 * new instance never returns null from a getter unless a setter has stored null. Getters hand out
 * the stored list itself, and setters keep the caller's reference. Adding to a returned list, or
 * later changing a list that was passed in, therefore changes this object's contents. No method
 * reads another, so the lists can be filled in any order.
 */
package com.norvenex.models;

import com.norvenex.adapter.Addons;
import com.norvenex.adapter.DeleteData;
import com.norvenex.adapter.GetSoldStockData;
import com.norvenex.adapter.GetTaxData;
import com.norvenex.adapter.InvoiceDiscount;
import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class KOTUpload {

    /**
     * Starts empty rather than null so callers can add to getCOList() directly; the same holds for
     * every list field below.
     */
    private List<OrderAdapter> COList = new ArrayList<>();
    private List<KotDataAdapter> kotItemList = new ArrayList<>();
    private List<InvoiceDiscount> discountList = new ArrayList<>();
    private List<Addons> addonsList = new ArrayList<Addons>();
    private List<Addons> deletedAddonsList = new ArrayList<Addons>();

    /**
     * Deleted rows are kept apart from current rows of the same type, so kotItemList and
     * deletedKotItemList hold entries of one type with different meaning; discounts, taxes and
     * add-ons are paired the same way.
     */
    private List<KotDataAdapter> deletedKotItemList = new ArrayList<KotDataAdapter>();
    private List<InvoiceDiscount> deletedDiscountList = new ArrayList<InvoiceDiscount>();
    private List<GetTaxData> deletedTaxList = new ArrayList<GetTaxData>();

    private List<GetTaxData> taxList = new ArrayList<GetTaxData>();

    private List<GetSoldStockData> comboSaleList = new ArrayList<GetSoldStockData>();

    private List<OrderDestination> selectedReservationList = new ArrayList<OrderDestination>();

    private List<DeleteData> deleteDataList = new ArrayList<DeleteData>();

    public List<KotDataAdapter> getKotItemList() {
        return kotItemList;
    }

    /**
     * Replaces the whole list by reference; a null argument is stored as is, and getKotItemList()
     * then returns null.
     */
    public void setKotItemList(List<KotDataAdapter> kotItemList) {
        this.kotItemList = kotItemList;
    }

    public List<OrderAdapter> getCOList() {
        return COList;
    }

    public void setCOList(List<OrderAdapter> COList) {
        this.COList = COList;
    }

    public List<InvoiceDiscount> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<InvoiceDiscount> discountList) {
        this.discountList = discountList;
    }

    public List<Addons> getAddonsList() {
        return addonsList;
    }

    public void setAddonsList(List<Addons> addonsList) {
        this.addonsList = addonsList;
    }

    public List<KotDataAdapter> getDeletedKotItemList() {
        return deletedKotItemList;
    }

    public void setDeletedKotItemList(List<KotDataAdapter> deletedKotItemList) {
        this.deletedKotItemList = deletedKotItemList;
    }

    public List<GetTaxData> getDeletedTaxList() {
        return deletedTaxList;
    }

    public void setDeletedTaxList(List<GetTaxData> deletedTaxList) {
        this.deletedTaxList = deletedTaxList;
    }

    public List<InvoiceDiscount> getDeletedDiscountList() {
        return deletedDiscountList;
    }

    public void setDeletedDiscountList(List<InvoiceDiscount> deletedDiscountList) {
        this.deletedDiscountList = deletedDiscountList;
    }

    public List<Addons> getDeletedAddonsList() {
        return deletedAddonsList;
    }

    public void setDeletedAddonsList(List<Addons> deletedAddonsList) {
        this.deletedAddonsList = deletedAddonsList;
    }

    public List<GetTaxData> getTaxList() {
        return taxList;
    }

    public void setTaxList(List<GetTaxData> taxList) {
        this.taxList = taxList;
    }

    public List<GetSoldStockData> getComboSaleList() {
        return comboSaleList;
    }

    public void setComboSaleList(List<GetSoldStockData> comboSaleList) {
        this.comboSaleList = comboSaleList;
    }

    public List<OrderDestination> getSelectedReservationList() {
        return selectedReservationList;
    }

    public void setSelectedReservationList(List<OrderDestination> selectedReservationList) {
        this.selectedReservationList = selectedReservationList;
    }

    public List<DeleteData> getDeleteDataList() {
        return deleteDataList;
    }

    public void setDeleteDataList(List<DeleteData> deleteDataList) {
        this.deleteDataList = deleteDataList;
    }
}

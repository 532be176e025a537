/*
 * Models one line of a receipt: a product inherited from ProductNew plus sale-specific state such
 * as quantity, prices, credit-note figures, KOT status and notes, and lists of modifiers,
 * discounts, taxes, combo and composite parts. The copy constructor builds an independent copy by
 * re-applying the product fields and rebuilding each list element through that element type's own
 * copy constructor, and clone delegates to it. Quantity changes are routed through a lazily
 * created ReceiptItemWrapper, which is told the old and new value before the field changes. Most
 * other members are plain accessors that hand out the live lists.
 */
package com.norvenex.models;

import com.norvenex.wrappers.ReceiptItemWrapper;

import java.util.ArrayList;
import java.util.List;

public class ReceiptItem1 extends ProductNew implements Cloner<ReceiptItem1> {

    private static final String TAG = "ReceiptItem1";

    //making order status : added, edited, cancel
    public static int KOT_ITEM_STATUS_DEFAULT = 0;
    public static int KOT_ITEM_STATUS_EDIT_NEW = 1;
    public static int KOT_ITEM_STATUS_EDIT_CANCEL = 2;

    /**
     * Values for insertUpdate, which starts at ITEM_UPDATE_ALLOW; like the next group they number
     * from 1, so the two sets overlap numerically and must not be compared with each other.
     */
    public static int ITEM_UPDATE_ALLOW = 1;
    public static int ITEM_DELETE_ONLY = 2;
    public static int ITEM_NOT_ALLOW_UPDATE_OR_DELETE = 3;

    /**
     * Values for itemWriteFrom, which defaults to PRODUCT_LIST (2).
     */
    public static int ITEM_CUSTOMIZE_DIALOG = 1;
    public static int PRODUCT_LIST = 2;
    public static int COMBO_DIALOG = 3;

    private String mainInvoiceNumber = "";
    private double itemPrice = 0;
    private double itemDualPrice = 0;
    /**
     * creditNote starts at 1 while kotStatus, itemOrder and the credit-note quantity and value
     * start at 0.
     */
    private int creditNote = 1;
    private int itemOrder = 0;
    private int kotStatus = 0;
    private double creditNoteQty = 0;
    private double creditNoteValue = 0;
    private String crnId = "";
    private String originalLineNo = "";
    /**
     * Defaults to 1 so a newly built line counts as a single unit; later changes should go through
     * setSelectedQuantity so the wrapper sees them.
     */
    private double selectedQuantity = 1;
    private String kotNote = "";
    private String itemRemark = "";
    private String KOTSetId = "";
    private int insertUpdate = ITEM_UPDATE_ALLOW;
    private int itemWriteFrom = PRODUCT_LIST;
    /**
     * Starts at 1 and is read back through isPickMeItemAvailable, the only getter for this field.
     */
    private int productNotAvailableInProductTable = 1;
    /**
     * No initializer, so null until set or copied.
     */
    private PricingPlan pricingPlan;

    private List<Modifier> modifierList = new ArrayList<>();
    private List<Discount1> discountList = new ArrayList<>();
    private List<Discount1> itemWiseReceiptDiscountList = new ArrayList<>();
    private List<ItemTax> itemTaxList = new ArrayList<>();
    private List<ComboItem> comboItemList = new ArrayList<>();
    private List<CompositeItemSale> compositeItemSaleList = new ArrayList<>();
    private List<CompositeItem> compositeItemList = new ArrayList<>();
    private List<KOTNote> selectedKOTNotes = new ArrayList<>();

    private int itemCreditNoteStatus = 0;
    /**
     * No initializer, so uniqueId stays null until set or copied from another item.
     */
    private String uniqueId;
    /**
     * Created on demand by getReceiptItemWrapper and not copied by the copy constructor, so each
     * copy gets its own wrapper bound to itself.
     */
    private ReceiptItemWrapper receiptItemWrapper;

    public ReceiptItem1() {
    }

    /**
     * super(receiptItem) runs before the null check, so ProductNew handles a null argument first;
     * with a null source this class's own fields then keep their initializers. For a non-null
     * source the product setters below re-copy inherited values, then the sale fields and lists
     * follow. Not assigned here, and so left at their defaults in the copy: kotStatus, KOTSetId,
     * insertUpdate, itemWriteFrom, productNotAvailableInProductTable, itemCreditNoteStatus,
     * itemWiseReceiptDiscountList and the wrapper.
     */
    public ReceiptItem1(ReceiptItem1 receiptItem) {
        super(receiptItem);
        if (receiptItem != null) {
            this.setProductCode(receiptItem.getProductCode());
            this.setProductName(receiptItem.getProductName());
            this.setCategoryName(receiptItem.getCategoryName());
            this.setBarcode(receiptItem.getBarcode());
            // setPricingPlan stores the reference, so source and copy share the same PricingPlan
            // object.
            this.setPricingPlan(receiptItem.getPricingPlan());
            this.setVariantOption1(receiptItem.getVariantOption1());
            this.setVariantOption2(receiptItem.getVariantOption2());
            this.setVariantOption3(receiptItem.getVariantOption3());
            this.setPrice(receiptItem.getPrice());
            this.setNote(receiptItem.getNote());
            this.setTaxCode(receiptItem.getTaxCode());
            this.setTaxValue(receiptItem.getTaxValue());
            this.setMeasurement(receiptItem.getMeasurement());
            this.setStockId(receiptItem.getStockId());
            this.setStockExpire(receiptItem.getStockExpire());
            this.setStockControl(receiptItem.getStockControl());
            this.setInvoiceOrder(receiptItem.getInvoiceOrder());
            this.setSafetyStockLevel(receiptItem.getSafetyStockLevel());
            this.setPriceChange(receiptItem.getPriceChange());
            this.setMaxQuantity(receiptItem.getMaxQuantity());
            this.setProductOrder(receiptItem.getProductOrder());
            this.setCreateBy(receiptItem.getCreateBy());
            this.setPricingPlanEnable(receiptItem.getPricingPlanEnable());
            this.setIsFavourite(this.getIsFavourite());
            this.setIsComposite(receiptItem.getIsComposite());
            this.setVariantProductCode(receiptItem.getVariantProductCode());
            this.setVariantProductSelectedQTY(receiptItem.getVariantProductSelectedQTY());
            this.setIsKot(receiptItem.getIsKot());
            this.setIsVatProduct(this.getIsVatProduct());
            this.setIsQtyChange(receiptItem.getIsQtyChange());
            this.setIsIngredient(receiptItem.getIsIngredient());
            this.setIsProduction(receiptItem.getIsProduction());
            this.setIsVariant(receiptItem.getIsVariant());
            this.setNoOfVariant(receiptItem.getNoOfVariant());
            this.setQty(receiptItem.getQty());
            this.setInHandQty(receiptItem.getInHandQty());
            this.setPreviousQty(receiptItem.getPreviousQty());
            this.setPoolID(receiptItem.getPoolID());

            // Sale fields are read through the source's getters; getKotNote turns a null note into
            // an empty string on the source itself, so both the copy and the source end up holding
            // "" rather than null.
            this.mainInvoiceNumber = receiptItem.getMainInvoiceNumber();
            this.itemPrice = receiptItem.getItemPrice();
            this.itemDualPrice = receiptItem.getItemDualPrice();
            this.creditNote = receiptItem.getCreditNote();
            this.itemOrder = receiptItem.getItemOrder();
            this.creditNoteQty = receiptItem.getCreditNoteQty();
            this.creditNoteValue = receiptItem.getCreditNoteValue();
            this.crnId = receiptItem.getCrnId();
            this.originalLineNo = receiptItem.getOriginalLineNo();
            this.selectedQuantity = receiptItem.getSelectedQuantity();
            this.kotNote = receiptItem.getKotNote();
            this.itemRemark = receiptItem.getItemRemark();
            this.uniqueId = receiptItem.getUniqueId();
            // Lists are read from the fields directly, not via getters, and each is rebuilt, so
            // adding or removing entries in the copy does not affect the source's lists; each
            // entry is a new object built by its type's copy constructor, and a null source list
            // becomes an empty list.
            this.modifierList = cloneModifierList(receiptItem.modifierList);
            this.discountList = cloneDiscountList(receiptItem.discountList);
            this.itemTaxList = cloneItemTaxList(receiptItem.itemTaxList);
            this.comboItemList = cloneComboItemList(receiptItem.comboItemList);
            this.compositeItemSaleList = cloneCompositeItemSaleList(receiptItem.compositeItemSaleList);
            this.compositeItemList = cloneCompositeItemList(receiptItem.compositeItemList);
            this.selectedKOTNotes = cloneKOTNoteList(receiptItem.selectedKOTNotes);
        }
    }

    /**
     * Pattern shared by the clone helpers below: always returns a new ArrayList, empty when the
     * input is null, holding one new element per input element in the same order, made by that
     * element type's copy constructor.
     */
    private List<Modifier> cloneModifierList(List<Modifier> modifiers) {
        List<Modifier> modifierList = new ArrayList<>();
        if (modifiers != null) {
            for (Modifier modifier : modifiers) {
                modifierList.add(new Modifier(modifier));
            }
        }
        return modifierList;
    }

    private List<Discount1> cloneDiscountList(List<Discount1> discounts) {
        List<Discount1> discountList = new ArrayList<>();
        if (discounts != null) {
            for (Discount1 discount : discounts) {
                discountList.add(new Discount1(discount));
            }
        }
        return discountList;
    }

    private List<ItemTax> cloneItemTaxList(List<ItemTax> itemTaxList) {
        List<ItemTax> itemTaxes = new ArrayList<>();
        if (itemTaxList != null) {
            for (ItemTax itemTax : itemTaxList) {
                itemTaxes.add(new ItemTax(itemTax));
            }
        }
        return itemTaxes;
    }

    /**
     * Same pattern, applied to TaxLineNumberMap entries.
     */
    private List<TaxLineNumberMap> cloneTaxLineNumberMapList(List<TaxLineNumberMap> taxLineNumberMaps) {
        List<TaxLineNumberMap> mapList = new ArrayList<>();
        if (taxLineNumberMaps != null) {
            for (TaxLineNumberMap taxLineNumberMap : taxLineNumberMaps) {
                mapList.add(new TaxLineNumberMap(taxLineNumberMap));
            }
        }
        return mapList;
    }

    private List<ComboItem> cloneComboItemList(List<ComboItem> comboItems) {
        List<ComboItem> comboItemList = new ArrayList<>();
        if (comboItems != null) {
            for (ComboItem comboItem : comboItems) {
                comboItemList.add(new ComboItem(comboItem));
            }
        }
        return comboItemList;
    }

    private List<CompositeItemSale> cloneCompositeItemSaleList(List<CompositeItemSale> compositeItemSales) {
        List<CompositeItemSale> compositeItemSaleList = new ArrayList<>();
        if (compositeItemSales != null) {
            for (CompositeItemSale compositeItemSale : compositeItemSales) {
                compositeItemSaleList.add(new CompositeItemSale(compositeItemSale));
            }
        }
        return compositeItemSaleList;
    }

    private List<CompositeItem> cloneCompositeItemList(List<CompositeItem> compositeItems) {
        List<CompositeItem> compositeItemList = new ArrayList<>();
        if (compositeItems != null) {
            for (CompositeItem compositeItem : compositeItems) {
                compositeItemList.add(new CompositeItem(compositeItem));
            }
        }
        return compositeItemList;
    }

    private List<KOTNote> cloneKOTNoteList(List<KOTNote> KOTNotes) {
        List<KOTNote> kotNoteList = new ArrayList<>();
        if (KOTNotes != null) {
            for (KOTNote KOTNote : KOTNotes) {
                kotNoteList.add(new KOTNote(KOTNote));
            }
        }
        return kotNoteList;
    }

    /**
     * Nested receipt items go through this class's own copy constructor, so each element gets the
     * same rebuilt lists as a top-level copy.
     */
    private List<ReceiptItem1> cloneReceiptItem1List(List<ReceiptItem1> receiptItem1s) {
        List<ReceiptItem1> receiptItem1List = new ArrayList<>();
        if (receiptItem1s != null) {
            for (ReceiptItem1 receiptItem1 : receiptItem1s) {
                receiptItem1List.add(new ReceiptItem1(receiptItem1));
            }
        }
        return receiptItem1List;
    }

    public int getItemCreditNoteStatus() {
        return itemCreditNoteStatus;
    }

    public void setItemCreditNoteStatus(int itemCreditNoteStatus) {
        this.itemCreditNoteStatus = itemCreditNoteStatus;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getItemDualPrice() {
        return itemDualPrice;
    }

    public void setItemDualPrice(double itemDualPrice) {
        this.itemDualPrice = itemDualPrice;
    }

    public int getCreditNote() {
        return creditNote;
    }

    public void setCreditNote(int creditNote) {
        this.creditNote = creditNote;
    }

    public double getCreditNoteQty() {
        return creditNoteQty;
    }

    public void setCreditNoteQty(double creditNoteQty) {
        this.creditNoteQty = creditNoteQty;
    }

    public double getCreditNoteValue() {
        return creditNoteValue;
    }

    public void setCreditNoteValue(double creditNoteValue) {
        this.creditNoteValue = creditNoteValue;
    }

    public String getCrnId() {
        return crnId;
    }

    public void setCrnId(String crnId) {
        this.crnId = crnId;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }

    public double getSelectedQuantity() {
        return selectedQuantity;
    }

    /**
     * Order matters: the wrapper is first told the old and new quantities, then stores the old one
     * as its previous value, and only then is the field overwritten; assigning first would hand
     * the wrapper the new value twice. Example: changing 1 to 3 calls itemSelectedQTYChange(1, 3),
     * then setPreviousSelectedQTY(1), then sets the field to 3. The wrapper is created on first
     * use if absent.
     */
    public void setSelectedQuantity(double selectedQuantity) {
        this.getReceiptItemWrapper().itemSelectedQTYChange(this.selectedQuantity, selectedQuantity);
        this.getReceiptItemWrapper().setPreviousSelectedQTY(this.selectedQuantity);
        this.selectedQuantity = selectedQuantity;
    }

    public String getKotNote() {
        // Normalises a null note to an empty string and stores it, so later reads and the copy
        // constructor see "" rather than null.
        if (kotNote == null) kotNote = "";
        return kotNote;
    }

    public void setKotNote(String kotNote) {
        this.kotNote = kotNote;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public List<Modifier> getModifierList() {
        return modifierList;
    }

    public String getKOTSetId() {
        return KOTSetId;
    }

    public void setKOTSetId(String KOTSetId) {
        this.KOTSetId = KOTSetId;
    }

    /**
     * Joins modifier names with ", ", adding the separator only once the result is non-empty:
     * names Cheese and Onion give "Cheese, Onion", an empty list gives "", and a leading empty
     * name is dropped without a separator. A null name is appended as the text "null" by string
     * concatenation, and a null modifierList set through setModifierList makes the loop throw
     * NullPointerException.
     */
    public String getModifierListString() {
        String modifierNames = "";
        for (Modifier modifiers1 : modifierList) {
            modifierNames += (modifierNames.isEmpty() ? "" : ", ") + modifiers1.getName();
        }
        return modifierNames;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show up in this
     * item; the list getters likewise return the live lists.
     */
    public void setModifierList(List<Modifier> modifierList) {
        this.modifierList = modifierList;
    }

    public List<Discount1> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<Discount1> discountList) {
        this.discountList = discountList;
    }

    public List<Discount1> getItemWiseReceiptDiscountList() {
        return itemWiseReceiptDiscountList;
    }

    public void setItemWiseReceiptDiscountList(List<Discount1> itemWiseReceiptDiscountList) {
        this.itemWiseReceiptDiscountList = itemWiseReceiptDiscountList;
    }

    public List<ItemTax> getItemTaxList() {
        return itemTaxList;
    }

    public void setItemTaxList(List<ItemTax> itemTaxList) {
        this.itemTaxList = itemTaxList;
    }

    public List<ComboItem> getComboItemList() {
        return comboItemList;
    }

    public void setComboItemList(List<ComboItem> comboItemList) {
        this.comboItemList = comboItemList;
    }

    public List<CompositeItemSale> getCompositeItemSaleList() {
        return compositeItemSaleList;
    }

    public void setCompositeItemSaleList(List<CompositeItemSale> compositeItemSaleList) {
        this.compositeItemSaleList = compositeItemSaleList;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    public int getInsertUpdate() {
        return insertUpdate;
    }

    public void setInsertUpdate(int insertUpdate) {
        this.insertUpdate = insertUpdate;
    }

    public ReceiptItemWrapper getReceiptItemWrapper() {
        // Reads the field into a local first; on the first call it builds a wrapper around this
        // item and caches it, so later calls return the same instance until setReceiptItemWrapper
        // replaces it, and passing null there makes the next call build a fresh one.
        ReceiptItemWrapper receiptItemWrapper = this.receiptItemWrapper;
        if (receiptItemWrapper == null) {
            this.receiptItemWrapper = new ReceiptItemWrapper(this);
            receiptItemWrapper = this.receiptItemWrapper;
        }
        return receiptItemWrapper;
    }

    public void setReceiptItemWrapper(ReceiptItemWrapper receiptItemWrapper) {
        this.receiptItemWrapper = receiptItemWrapper;
    }

    public List<KOTNote> getSelectedKOTNotes() {
        // A null field yields a new empty list that is not stored, so notes added to that returned
        // list are not attached to the item; use setSelectedKOTNotes instead.
        return selectedKOTNotes == null ? new ArrayList<>() : selectedKOTNotes;
    }

    public void setSelectedKOTNotes(List<KOTNote> selectedKOTNotes) {
        this.selectedKOTNotes = selectedKOTNotes;
    }

    public List<CompositeItem> getCompositeItemList() {
        return compositeItemList;
    }

    public void setCompositeItemList(List<CompositeItem> compositeItemList) {
        this.compositeItemList = compositeItemList;
    }

    public PricingPlan getPricingPlan() {
        return pricingPlan;
    }

    public void setPricingPlan(PricingPlan pricingPlan) {
        this.pricingPlan = pricingPlan;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public int getItemWriteFrom() {
        return itemWriteFrom;
    }

    public void setItemWriteFrom(int itemWriteFrom) {
        this.itemWriteFrom = itemWriteFrom;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getKotStatus() {
        return kotStatus;
    }

    public void setKotStatus(int kotStatus) {
        this.kotStatus = kotStatus;
    }

    /**
     * Returns productNotAvailableInProductTable unchanged, 1 by default.
     */
    public int isPickMeItemAvailable() {
        return productNotAvailableInProductTable;
    }

    public void setProductNotAvailableInProductTable(int productNotAvailableInProductTable) {
        this.productNotAvailableInProductTable = productNotAvailableInProductTable;
    }

    /**
     * Copies the argument, not this instance: clone(x) is the same as new ReceiptItem1(x), and the
     * receiver's own state plays no part.
     */
    @Override
    public ReceiptItem1 clone(ReceiptItem1 receiptItem1) {
        return new ReceiptItem1(receiptItem1);
    }

}

/*
 * Carries one KOT display update: order header details in OrderData, item lines in KOTItemData,
 * set entries in KOTSetData and add-ons in AddonData. The outer object is filled once through its
 * constructor and only read afterwards. OrderData, KOTSetData and KOTItemData are plain mutable
 * holders filled through setters. AddonData instead wraps a JSON object and reads each field from
 * it on every call.
 */
package dranetia.wifiDisplayhandler.model;

import java.util.List;

import org.json.JSONObject;

public class KotDisplayUpdates {

   private OrderData order;
    /**
     * Stored as passed; nothing ties it to items.size(), so it can differ from the list length.
     */
    private int itemCount;
    private List<KOTItemData> items;
    private List<KOTSetData> kotSets;
    /**
     * Like itemCount, this is taken as given and is not derived from or checked against
     * addons.size().
     */
    private int addonsCount;
    private List<AddonData> addons;

    public OrderData getOrder() {
        return order;
    }

    public int getItemCount() {
        return itemCount;
    }

    public List<KOTItemData> getItems() {
        return items;
    }

    public List<KOTSetData> getKotSets() {
        return kotSets;
    }

    public int getAddonsCount() {
        return addonsCount;
    }

    public List<AddonData> getAddons() {
        return addons;
    }

    /**
     * Keeps the given list references directly, so changes the caller later makes to those lists
     * show through the getters. Null lists are accepted and are returned as null.
     */
    public KotDisplayUpdates(OrderData order, int itemCount, List<KOTItemData> items, List<KOTSetData> kotSets, int addonsCount, List<AddonData> addons) {
        this.order = order;
        this.itemCount = itemCount;
        this.items = items;
        this.kotSets = kotSets;
        this.addonsCount = addonsCount;
        this.addons = addons;
    }

    /**
     * Header of the order; every field is a String that starts empty of value and is filled only
     * through the setters below.
     */
    public static class OrderData {

        private String kotNumber;
        private String invoiceNumber;
        private String posName;
        private String cashier;
        private String targetId;
        private String masterKey;
        private String customer;
        private String orderType;
        private String description;
        private String kotTableName;
        private String posIp;

        /**
         * Each assignment writes a field back to itself, so a new OrderData has every field null
         * until the matching setter is called.
         */
        public OrderData() {
            this.kotNumber = kotNumber;
            this.invoiceNumber = invoiceNumber;
            this.posName = posName;
            this.cashier = cashier;
            this.targetId = targetId;
            this.masterKey = masterKey;
            this.customer = customer;
            this.orderType = orderType;
            this.description = description;
            this.kotTableName = kotTableName;
            this.posIp = posIp;
        }

        public String getKotNumber() {
            return kotNumber;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getPosName() {
            return posName;
        }

        public String getCashier() {
            return cashier;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getMasterKey() {
            return masterKey;
        }

        public String getCustomer() {
            return customer;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getDescription() {
            return description;
        }

        public String getKotTableName() {
            return kotTableName;
        }

        public String getPosIp() {
            return posIp;
        }

        public void setKotNumber(String kotNumber) {
            this.kotNumber = kotNumber;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setPosName(String posName) {
            this.posName = posName;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public void setMasterKey(String masterKey) {
            this.masterKey = masterKey;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setKotTableName(String kotTableName) {
            this.kotTableName = kotTableName;
        }

        public void setPosIp(String posIp) {
            this.posIp = posIp;
        }
    }

    /**
     * Reads fields from the wrapped JSON on each call rather than copying them, so later edits to
     * that JSONObject change what the getters return.
     */
    public static class AddonData {

        private JSONObject addonJson;

        /**
         * The JSONObject must be non-null, because every getter below dereferences it and would
         * throw NullPointerException.
         */
        public AddonData(JSONObject addonJson) {
            this.addonJson = addonJson;
        }

        /**
         * optString returns the empty string when the key is missing, so a caller cannot tell a
         * missing invoice number from an empty one.
         */
        public String getInvoiceNumber() {
            return addonJson.optString("invoiceNumber", "");
        }

        public String getLineId() {
            return addonJson.optString("lineId", "");
        }

        public String getAddonCode() {
            return addonJson.optString("addonCode", "");
        }

        public String getAddonName() {
            return addonJson.optString("addonName", "");
        }

        /**
         * Falls back to 0.0 when addonQty is absent; for example, {"addonCode":"A1"} gives a
         * quantity of 0.0.
         */
        public double getAddonQty() {
            return addonJson.optDouble("addonQty", 0.0);
        }

        /**
         * Returns the same JSONObject held here, not a copy.
         */
        public JSONObject getAddonJson() {
            return addonJson;
        }
    }

    public static class KOTSetData {

        private String invoiceNumber;
        private String kotSetId;
        /**
         * Primitive int, so it reads 0 until setKotSetStatus is called, the same as an explicitly
         * set 0.
         */
        private int kotSetStatus;

        // getters
        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public int getKotSetStatus() {
            return kotSetStatus;
        }

        public String getKotSetId() {
            return kotSetId;
        }


        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setKotSetStatus(int kotSetStatus) {
            this.kotSetStatus = kotSetStatus;
        }

        public void setKotSetId(String kotSetId) {
            this.kotSetId = kotSetId;
        }
    }


    /**
     * One KOT item line; it holds kotSetId and invoiceNumber fields with the same names as
     * KOTSetData's, and any grouping by them is left to callers.
     */
    public static class KOTItemData {

        private String invoiceNumber;
        private String kotSetId;
        private String kotNumber;
        private String lineId;
        /**
         * Primitive int, so an item whose status was never set reads 0.
         */
        private int itemStatus;
        private String itemCode;
        private String itemName;
        /**
         * Primitive double, so an unset quantity reads 0.0 rather than null.
         */
        private double itemQty;
        private String kotNote;
        private String remark;

        // getters

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public String getKotSetId() {
            return kotSetId;
        }

        public String getKotNumber() {
            return kotNumber;
        }

        public String getLineId() {
            return lineId;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public double getItemQty() {
            return itemQty;
        }

        public String getKotNote() {
            return kotNote;
        }

        public String getRemark() {
            return remark;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setKotSetId(String kotSetId) {
            this.kotSetId = kotSetId;
        }

        public void setKotNumber(String kotNumber) {
            this.kotNumber = kotNumber;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemQty(double itemQty) {
            this.itemQty = itemQty;
        }

        public void setKotNote(String kotNote) {
            this.kotNote = kotNote;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}

/*
 * Gson-mapped request bean for a product upload, with every field a String sent under the key in
 * its @SerializedName. Unlike the other request classes, each getter passes its field through
 * safe, so callers reading values back never see null. Setters store whatever they receive,
 * including null. Gson's reflective serialization reads the fields rather than the getters, so a
 * field left null reads as "" through its getter but, under default settings, is missing from the
 * JSON.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class UploadProductRequest {

    @SerializedName("action")
    private String action;
    /**
     * This class sends the key under "key". The other request classes send theirs as key_id.
     */
    @SerializedName("key")
    private String key;
    /**
     * backupId goes out as backup_id. Like every field here, it is text with no format enforced by
     * the class.
     */
    @SerializedName("backup_id")
    private String backupId;
    @SerializedName("location_id")
    private String locationId;
    /**
     * activation, login and msg are plain strings as well. The class does not relate them to one
     * another or to action.
     */
    @SerializedName("activation")
    private String activation;
    @SerializedName("login")
    private String login;
    @SerializedName("msg")
    private String msg;
    /**
     * From category through kot_targets the fields are opaque strings. If a caller stores JSON
     * text in one, Gson sends it as an escaped string literal, not a nested structure.
     */
    @SerializedName("category")
    private String category;
    @SerializedName("sub_category")
    private String subCategory;
    @SerializedName("product")
    private String product;
    @SerializedName("product_image_ids")
    private String productImageIds;
    @SerializedName("tax")
    private String tax;
    @SerializedName("product_tax")
    private String productTax;
    /**
     * Sent as archive_data, the same key the hold-receipt upload request uses for its
     * encodeArchiveTempData field.
     */
    @SerializedName("archive_data")
    private String archiveData;
    @SerializedName("app_type")
    private String appType;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("product_pages")
    private String productPages;
    /**
     * product_pages and product_pages_order are separate fields, and so are favorite_products and
     * favorite_products_order. Nothing here keeps each pair consistent, so callers must set both
     * together.
     */
    @SerializedName("product_pages_order")
    private String productPagesOrder;
    @SerializedName("favorite_products")
    private String favoriteProducts;
    @SerializedName("favorite_products_order")
    private String favoriteProductsOrder;
    @SerializedName("dining_tables")
    private String diningTables;
    @SerializedName("customer_displays")
    private String customerDisplays;
    @SerializedName("kot_target_groups")
    private String kotTargetGroups;
    @SerializedName("product_addons")
    private String productAddons;
    @SerializedName("recipes")
    private String recipes;
    @SerializedName("recipe_items")
    private String recipeItems;
    @SerializedName("bundle_items")
    private String bundleItems;
    @SerializedName("product_measurements")
    private String productMeasurements;
    @SerializedName("external_printers")
    private String externalPrinters;
    @SerializedName("kot_notes")
    private String kotNotes;
    @SerializedName("drawer_reasons")
    private String drawerReasons;
    @SerializedName("order_types")
    private String orderTypes;
    @SerializedName("order_type_charges")
    private String orderTypeCharges;
    @SerializedName("payment_gateway")
    private String paymentGateway;
    @SerializedName("kot_targets")
    private String kotTargets;

    /**
     * Maps null to the empty string and returns any other value as the same reference. For
     * example, a null field gives "", and a field holding "abc" gives "abc". Because an empty
     * string also gives "", the getters cannot tell an unset field from one set to "".
     */
    private String safe(String value) {
        return value == null ? "" : value;
    }

    /**
     * Each getter in this class goes through safe, so none of them returns null. Code that checks
     * for null to detect an unset field will never see it.
     */
    public String getAction() {
        return safe(action);
    }

    /**
     * Setters do not apply safe. A null argument stays null in the field, which Gson reads
     * directly, even though getAction will report "".
     */
    public void setAction(String action) {
        this.action = action;
    }

    public String getKey() {
        return safe(key);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBackupId() {
        return safe(backupId);
    }

    public void setBackupId(String backupId) {
        this.backupId = backupId;
    }

    public String getLocationId() {
        return safe(locationId);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getActivation() {
        return safe(activation);
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public String getLogin() {
        return safe(login);
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMsg() {
        return safe(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCategory() {
        return safe(category);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return safe(subCategory);
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getProduct() {
        return safe(product);
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductImageIds() {
        return safe(productImageIds);
    }

    public void setProductImageIds(String productImageIds) {
        this.productImageIds = productImageIds;
    }

    public String getTax() {
        return safe(tax);
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getProductTax() {
        return safe(productTax);
    }

    public void setProductTax(String productTax) {
        this.productTax = productTax;
    }

    public String getArchiveData() {
        return safe(archiveData);
    }

    public void setArchiveData(String archiveData) {
        this.archiveData = archiveData;
    }

    public String getAppType() {
        return safe(appType);
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVersion() {
        return safe(appVersion);
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getProductPages() {
        return safe(productPages);
    }

    public void setProductPages(String productPages) {
        this.productPages = productPages;
    }

    public String getProductPagesOrder() {
        return safe(productPagesOrder);
    }

    public void setProductPagesOrder(String productPagesOrder) {
        this.productPagesOrder = productPagesOrder;
    }

    public String getFavoriteProducts() {
        return safe(favoriteProducts);
    }

    public void setFavoriteProducts(String favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    public String getFavoriteProductsOrder() {
        return safe(favoriteProductsOrder);
    }

    public void setFavoriteProductsOrder(String favoriteProductsOrder) {
        this.favoriteProductsOrder = favoriteProductsOrder;
    }

    public String getDiningTables() {
        return safe(diningTables);
    }

    public void setDiningTables(String diningTables) {
        this.diningTables = diningTables;
    }

    public String getCustomerDisplays() {
        return safe(customerDisplays);
    }

    public void setCustomerDisplays(String customerDisplays) {
        this.customerDisplays = customerDisplays;
    }

    public String getKotTargetGroups() {
        return safe(kotTargetGroups);
    }

    public void setKotTargetGroups(String kotTargetGroups) {
        this.kotTargetGroups = kotTargetGroups;
    }

    public String getProductAddons() {
        return safe(productAddons);
    }

    public void setProductAddons(String productAddons) {
        this.productAddons = productAddons;
    }

    public String getRecipes() {
        return safe(recipes);
    }

    public void setRecipes(String recipes) {
        this.recipes = recipes;
    }

    public String getRecipeItems() {
        return safe(recipeItems);
    }

    public void setRecipeItems(String recipeItems) {
        this.recipeItems = recipeItems;
    }

    public String getBundleItems() {
        return safe(bundleItems);
    }

    public void setBundleItems(String bundleItems) {
        this.bundleItems = bundleItems;
    }

    public String getProductMeasurements() {
        return safe(productMeasurements);
    }

    public void setProductMeasurements(String productMeasurements) {
        this.productMeasurements = productMeasurements;
    }

    public String getExternalPrinters() {
        return safe(externalPrinters);
    }

    public void setExternalPrinters(String externalPrinters) {
        this.externalPrinters = externalPrinters;
    }

    public String getKotNotes() {
        return safe(kotNotes);
    }

    public void setKotNotes(String kotNotes) {
        this.kotNotes = kotNotes;
    }

    public String getDrawerReasons() {
        return safe(drawerReasons);
    }

    public void setDrawerReasons(String drawerReasons) {
        this.drawerReasons = drawerReasons;
    }

    public String getOrderTypes() {
        return safe(orderTypes);
    }

    public void setOrderTypes(String orderTypes) {
        this.orderTypes = orderTypes;
    }

    public String getOrderTypeCharges() {
        return safe(orderTypeCharges);
    }

    public void setOrderTypeCharges(String orderTypeCharges) {
        this.orderTypeCharges = orderTypeCharges;
    }

    public String getPaymentGateway() {
        return safe(paymentGateway);
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /**
     * Last getter. Like the rest, it turns an unset kot_targets value into "".
     */
    public String getKotTargets() {
        return safe(kotTargets);
    }

    /**
     * Stores kotTargets as given. Passing "" sends an empty string, while passing null drops the
     * key from default Gson output.
     */
    public void setKotTargets(String kotTargets) {
        this.kotTargets = kotTargets;
    }
}

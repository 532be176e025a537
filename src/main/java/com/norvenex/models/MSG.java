/*
 * Caches the single row of the MSG table in one shared instance: message texts, sales contact
 * details, URLs, and a set of int flags and counters. getInstance() creates the instance lazily.
 * initMSGDetails() queries the table with a database supplied by the caller and passes the cursor
 * to setMSGData(), which copies the first row into the fields. Until that load runs, every string
 * getter returns null and every int getter returns 0; unlike the string getters in Login, none of
 * these replace null with an empty string. Setters change only the in-memory copy, and nothing
 * here writes back to the table.
 */
package com.norvenex.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class MSG {
    private int id;

    private String trialMsg;

    private String limitedMsg;

    private String activationMsg;

    private String salesEmail;

    private String salesLand;

    private String salesPhone;

    private String salesWeb;

    private String trialExpired;

    private String activeMsg;

    private String premiumMsg;

    private String footerLine1;

    private String footerLine2;


    private String footerMobile;

    /**
     * Loaded from the column named lock, not from a column named after this field, so a search by
     * field name will not find its source.
     */
    private int isActive;

    private String customizeTime;

    private String recordDate;

    /**
     * Declared in a different order from the reads in setMSGData; the read order, not this
     * declaration order, decides which fields a failed load leaves untouched.
     */
    private int hidePercentage;

    private int autoUpdateTime;

    /**
     * Read late in setMSGData, right after isDemo, so a missing column anywhere before it leaves
     * this count at its earlier value even though it is declared near the top.
     */
    private int demoInvoiceCount;

    private int reportHide;

    private String iconUrl;

    private String appBackupPath;

    /**
     * Filled from online_standard_license_period, which is spelled differently from this field
     * name.
     */
    private int onlineStandardLicencePeriod;

    private String helpCenterUrl;

    private String stockMaintain;

    private String autoDbUploadTime;

    private String softwareType;

    private String privacyPolicyUrl;

    private String paymentPlanUrl;

    private String stripeCurrency;

    private String stripeCurrencyUrl;

    private String licenseName;

    private int isOnlineCustomer;

    private int isDemo;

    private int isCentralise;

    private int isNewPrinterModel;

    private String receiptUrl;

    private String webTableUrl;

    private int isDistributorCustomer;
    private int distributorCodeStatus;
    private int isSubscriptionAllUsersLoginBlock;
    private int isAppRemove;

    /**
     * Shared instance created by getInstance(). The class has no method that resets it, so once
     * created it is reused, and each reload overwrites its fields in place.
     */
    private static MSG INSTANCE = null;

    /**
     * Checks for null outside and again inside the class lock, so only one thread creates the
     * instance when the first calls race.
     */
    public static MSG getInstance() {
        if (INSTANCE == null) {
            synchronized (MSG.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MSG();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The caller owns the database and must keep it open; this method only opens and closes its
     * own cursor. The row is written into the shared instance from getInstance(), not necessarily
     * into this object, so calling it on a separately constructed MSG still loads the singleton.
     */
    public void initMSGDetails(SQLiteDatabase db) {
        // SELECT * makes the cursor's columns follow the table, and setMSGData looks up every
        // column by name, so the column order in the table does not matter.
        Cursor cursor = db.rawQuery("SELECT  * FROM MSG", null);
        MSG.getInstance().setMSGData(cursor);
        cursor.close();
    }

    /**
     * Copies only the first row; with an empty cursor every field keeps its previous value.
     */
    private void setMSGData(Cursor c) {
        if (c.getCount() > 0) {
            c.moveToFirst();
            // Each read uses getColumnIndexOrThrow, which throws when a column is absent. The
            // catch stops at the first missing column, so fields assigned before it hold new
            // values and the rest keep their old ones. For example, if is_centralise is missing,
            // everything through demo_invoice_count is updated, while isCentralise and every field
            // read after it stay at their earlier values, which are 0 or null on a first load.
            try {
                this.id = c.getInt(c.getColumnIndexOrThrow("id"));
                this.trialMsg = c.getString(c.getColumnIndexOrThrow("trial_msg"));
                this.limitedMsg = c.getString(c.getColumnIndexOrThrow("limited_msg"));
                this.activationMsg = c.getString(c.getColumnIndexOrThrow("activation_msg"));
                this.salesEmail = c.getString(c.getColumnIndexOrThrow("sales_email"));
                this.salesLand = c.getString(c.getColumnIndexOrThrow("sales_land"));
                this.salesPhone = c.getString(c.getColumnIndexOrThrow("sales_phone"));
                this.salesWeb = c.getString(c.getColumnIndexOrThrow("sales_web"));
                this.trialExpired = c.getString(c.getColumnIndexOrThrow("trial_expired"));
                this.activeMsg = c.getString(c.getColumnIndexOrThrow("active_msg"));
                this.premiumMsg = c.getString(c.getColumnIndexOrThrow("premium_msg"));
                this.footerLine1 = c.getString(c.getColumnIndexOrThrow("footer_line1"));
                this.footerLine2 = c.getString(c.getColumnIndexOrThrow("footer_line2"));
                this.footerMobile = c.getString(c.getColumnIndexOrThrow("footer_mobile"));
                this.isActive = c.getInt(c.getColumnIndexOrThrow("lock"));
                // customizeTime, RecordDate and isDemo below use camel-case column names, unlike
                // the underscored names around them, so a schema change must keep those exact
                // spellings.
                this.customizeTime = c.getString(c.getColumnIndexOrThrow("customizeTime"));
                this.recordDate = c.getString(c.getColumnIndexOrThrow("RecordDate"));
                this.autoUpdateTime = c.getInt(c.getColumnIndexOrThrow("auto_update_time"));
                this.hidePercentage = c.getInt(c.getColumnIndexOrThrow("hide_percentage"));
                this.reportHide = c.getInt(c.getColumnIndexOrThrow("report_hide"));
                this.iconUrl = c.getString(c.getColumnIndexOrThrow("icon_url"));
                this.appBackupPath = c.getString(c.getColumnIndexOrThrow("app_backup_path"));
                this.onlineStandardLicencePeriod = c.getInt(c.getColumnIndexOrThrow("online_standard_license_period"));
                this.helpCenterUrl = c.getString(c.getColumnIndexOrThrow("help_center_url"));
                this.stockMaintain = c.getString(c.getColumnIndexOrThrow("stock_maintain"));
                this.autoDbUploadTime = c.getString(c.getColumnIndexOrThrow("auto_db_upload_time"));
                this.softwareType = c.getString(c.getColumnIndexOrThrow("software_type"));
                this.privacyPolicyUrl = c.getString(c.getColumnIndexOrThrow("privacy_policy_url"));
                this.paymentPlanUrl = c.getString(c.getColumnIndexOrThrow("payment_plan_url"));
                this.stripeCurrency = c.getString(c.getColumnIndexOrThrow("stripe_currency"));
                this.stripeCurrencyUrl = c.getString(c.getColumnIndexOrThrow("stripe_currency_url"));
                this.licenseName = c.getString(c.getColumnIndexOrThrow("license_name"));
                this.isOnlineCustomer = c.getInt(c.getColumnIndexOrThrow("is_online_customer"));
                this.isDemo = c.getInt(c.getColumnIndexOrThrow("isDemo"));
                this.demoInvoiceCount = c.getInt(c.getColumnIndexOrThrow("demo_invoice_count"));
                this.isCentralise = c.getInt(c.getColumnIndexOrThrow("is_centralise"));
                this.isNewPrinterModel = c.getInt(c.getColumnIndexOrThrow("is_new_printer_model"));
                this.receiptUrl = c.getString(c.getColumnIndexOrThrow("receipt_url"));
                this.webTableUrl = c.getString(c.getColumnIndexOrThrow("web_table_url"));
                // The four reads from here on are the last in the row, so a missing column
                // anywhere above leaves all of them at their earlier values.
                this.isDistributorCustomer = c.getInt(c.getColumnIndexOrThrow("is_distributor_customer"));
                this.distributorCodeStatus = c.getInt(c.getColumnIndexOrThrow("distributor_code_status"));
                this.isSubscriptionAllUsersLoginBlock = c.getInt(c.getColumnIndexOrThrow("is_subscription_all_users_login_block"));
                this.isAppRemove = c.getInt(c.getColumnIndexOrThrow("is_app_remove"));

            } catch (Exception e) {
                // The stack trace is the only record of a failed load. The method returns
                // normally, so initMSGDetails still closes its cursor, and callers cannot tell
                // that the row was read only in part.
                e.printStackTrace();
            }

        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTrialMsg() {
        return trialMsg;
    }

    public void setTrialMsg(String trialMsg) {
        this.trialMsg = trialMsg;
    }

    public String getLimitedMsg() {
        return limitedMsg;
    }

    public void setLimitedMsg(String limitedMsg) {
        this.limitedMsg = limitedMsg;
    }

    public String getActivationMsg() {
        return activationMsg;
    }

    public void setActivationMsg(String activationMsg) {
        this.activationMsg = activationMsg;
    }

    public String getSalesEmail() {
        return salesEmail;
    }

    public void setSalesEmail(String salesEmail) {
        this.salesEmail = salesEmail;
    }

    public String getSalesLand() {
        return salesLand;
    }

    public void setSalesLand(String salesLand) {
        this.salesLand = salesLand;
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public void setSalesPhone(String salesPhone) {
        this.salesPhone = salesPhone;
    }

    public String getSalesWeb() {
        return salesWeb;
    }

    public void setSalesWeb(String salesWeb) {
        this.salesWeb = salesWeb;
    }

    public String getTrialExpired() {
        return trialExpired;
    }

    public void setTrialExpired(String trialExpired) {
        this.trialExpired = trialExpired;
    }

    public String getActiveMsg() {
        return activeMsg;
    }

    public void setActiveMsg(String activeMsg) {
        this.activeMsg = activeMsg;
    }

    public String getPremiumMsg() {
        return premiumMsg;
    }

    public void setPremiumMsg(String premiumMsg) {
        this.premiumMsg = premiumMsg;
    }

    public String getFooterLine1() {
        return footerLine1;
    }

    public void setFooterLine1(String footerLine1) {
        this.footerLine1 = footerLine1;
    }

    public String getFooterLine2() {
        return footerLine2;
    }

    public void setFooterLine2(String footerLine2) {
        this.footerLine2 = footerLine2;
    }

    public String getFooterMobile() {
        return footerMobile;
    }

    public void setFooterMobile(String footerMobile) {
        this.footerMobile = footerMobile;
    }

    /**
     * Returns the value loaded from the lock column.
     */
    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getCustomizeTime() {
        return customizeTime;
    }

    public void setCustomizeTime(String customizeTime) {
        this.customizeTime = customizeTime;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public int getAutoUpdateTime() {
        return autoUpdateTime;
    }

    public void setAutoUpdateTime(int autoUpdateTime) {
        this.autoUpdateTime = autoUpdateTime;
    }

    public int getHidePercentage() {
        return hidePercentage;
    }

    public void setHidePercentage(int hidePercentage) {
        this.hidePercentage = hidePercentage;
    }

    public int getReportHide() {
        return reportHide;
    }

    public void setReportHide(int reportHide) {
        this.reportHide = reportHide;
    }

    /**
     * URL and path getters such as this one return null until a load or a setter supplies a value,
     * so callers must check before building requests or file paths.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAppBackupPath() {
        return appBackupPath;
    }

    public void setAppBackupPath(String appBackupPath) {
        this.appBackupPath = appBackupPath;
    }

    public int getOnlineStandardLicencePeriod() {
        return onlineStandardLicencePeriod;
    }

    public void setOnlineStandardLicencePeriod(int onlineStandardLicencePeriod) {
        this.onlineStandardLicencePeriod = onlineStandardLicencePeriod;
    }

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public void setHelpCenterUrl(String helpCenterUrl) {
        this.helpCenterUrl = helpCenterUrl;
    }

    public String getStockMaintain() {
        return stockMaintain;
    }

    public void setStockMaintain(String stockMaintain) {
        this.stockMaintain = stockMaintain;
    }

    public String getAutoDbUploadTime() {
        return autoDbUploadTime;
    }

    public void setAutoDbUploadTime(String autoDbUploadTime) {
        this.autoDbUploadTime = autoDbUploadTime;
    }

    public String getSoftwareType() {
        return softwareType;
    }

    public void setSoftwareType(String softwareType) {
        this.softwareType = softwareType;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getPaymentPlanUrl() {
        return paymentPlanUrl;
    }

    public void setPaymentPlanUrl(String paymentPlanUrl) {
        this.paymentPlanUrl = paymentPlanUrl;
    }

    public String getStripeCurrency() {
        return stripeCurrency;
    }

    public void setStripeCurrency(String stripeCurrency) {
        this.stripeCurrency = stripeCurrency;
    }

    public String getStripeCurrencyUrl() {
        return stripeCurrencyUrl;
    }

    public void setStripeCurrencyUrl(String stripeCurrencyUrl) {
        this.stripeCurrencyUrl = stripeCurrencyUrl;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public int getIsOnlineCustomer() {
        return isOnlineCustomer;
    }

    public void setIsOnlineCustomer(int isOnlineCustomer) {
        this.isOnlineCustomer = isOnlineCustomer;
    }

    /**
     * Int flags such as this one are read with getInt, so only the stored number is kept; this
     * class gives no meaning to 0 or 1 beyond storing it.
     */
    public int getIsDemo() {
        return isDemo;
    }

    public void setIsDemo(int isDemo) {
        this.isDemo = isDemo;
    }

    /**
     * Filled by the same load as isDemo but read one column later, so the two can disagree after a
     * partial load.
     */
    public int getDemoInvoiceCount() {
        return demoInvoiceCount;
    }

    public void setDemoInvoiceCount(int demoInvoiceCount) {
        this.demoInvoiceCount = demoInvoiceCount;
    }

    public int getIsCentralise() {
        return isCentralise;
    }

    public void setIsCentralise(int isCentralise) {
        this.isCentralise = isCentralise;
    }

    public int getIsNewPrinterModel() {
        return isNewPrinterModel;
    }

    public void setIsNewPrinterModel(int isNewPrinterModel) {
        this.isNewPrinterModel = isNewPrinterModel;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public String getWebTableUrl() {
        return webTableUrl;
    }

    public void setWebTableUrl(String webTableUrl) {
        this.webTableUrl = webTableUrl;
    }

    /**
     * The distributor getters and setters are grouped rather than paired; each setter still
     * touches only its own field.
     */
    public int getIsDistributorCustomer() {
        return isDistributorCustomer;
    }

    public int getDistributorCodeStatus() {
        return distributorCodeStatus;
    }

    public void setIsDistributorCustomer(int isDistributorCustomer) {
        this.isDistributorCustomer = isDistributorCustomer;
    }

    public void setDistributorCodeStatus(int distributorCodeStatus) {
        this.distributorCodeStatus = distributorCodeStatus;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged in
     * isSubscriptionAllUsersLoginBlock, which is filled on load from
     * is_subscription_all_users_login_block.
     */
    public void setIsSubscriptionAllUsersLoginBlock(int blockStatus) {
        this.isSubscriptionAllUsersLoginBlock = blockStatus;
    }

    public int getIsSubscriptionAllUsersLoginBlock() {
        return isSubscriptionAllUsersLoginBlock;
    }

    /**
     * Returns the int from is_app_remove as stored; it is 0 both when the column held 0 and when
     * no load has reached this read.
     */
    public int getIsAppRemove() {
        return isAppRemove;
    }

    public void setIsAppRemove(int isAppRemove) {
        this.isAppRemove = isAppRemove;
    }

}

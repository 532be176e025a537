/*
 * Keeps one shared, in-memory copy of the shop's profile settings and related configuration, so
 * the rest of the app reads them without going back to the database. setProfileData(DataBase)
 * fills most fields by copying them from the ProfileDetails singleton, the primary currency and a
 * few DataBase lookups, then assigns fixed KOT style numbers. Separate loaders each refresh one
 * group: common data, payment terminals, weight barcode layout, date and time formats, printer,
 * location, customer displays, surcharge and swipe sizes. Until its loader runs, each field keeps
 * its declared default. App key, location ID and terminal ID are not cached; they are read from
 * the Login singleton on every call. clearData swaps in a fresh default instance and clears Login,
 * so every loader must run again afterwards.
 */
package com.norvenex.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvenex.adapter.AlternativeCurrencyAdapter;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.models.Location;
import com.norvenex.models.Login;
import com.norvenex.models.PaxTerminal;
import com.norvenex.models.PaymentOptionModel;
import com.norvenex.models.ProfileDetails;
import com.norvenex.models.SPCustomerDisplay;
import com.norvenex.models.User;
import com.norvenex.models.WalleeTerminal;
import com.norvenex.models.WeightBarCode;
import com.norvenex.wifi_displays.WifiDisplayUpdatesSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;

/**
 * Lazily created singleton. Fields are plain, unsynchronized state, so a value written by one
 * thread is not guaranteed to be seen at once by another.
 */
public class ProfileData {
    private static final String TAG = "ProfileData";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object;
     * clearData also reassigns it.
     */
    private static volatile ProfileData INSTANCE;
    /**
     * Only stored and returned here; nothing in this class calls the manager or the sender, and
     * both are lost when clearData replaces the instance.
     */
    private IWifiDisplayManager wifiDisplayManager;
    private WifiDisplayUpdatesSender wifiDisplayUpdatesSender;

    //profile details
    private ProfileDetails profileDetails;
    private String appVersion = "";
    private String companyname;
    private String address;
    private String country;
    private String email;
    private String phone;
    private String notes;
    /**
     * Set from the primary currency in setProfileData or directly through setCurrency, whichever
     * runs last; null until then.
     */
    private String currency;
    /**
     * Defaults to 2 and is overwritten only when setProfileData finds a non-null ProfileDetails.
     */
    private int decimalPlaces = 2;
    private int externalBarcode;
    private int dualDisplay = 0;
    private int qtyAutoChange = 0;
    private int receiptSummary = 0;
    private int receiptComment = 0;
    private int invoiceItemNumber = 0;
    private String invInputMode;
    private int invoiceDuplicatePrint;
    private int signature;
    private String alertType;
    private String alertEmail;
    private String personalPhone;
    private String personalEmail;
    private int dayEnd;
    private int orientation;
    private int creditBaseLoyalty;
    private String businessStartTime;
    private String businessEndTime;
    private int openingBalanceMandatory;
    private int qrEnable = 0;
    private String portalUrl;
    private int qrDataType;
    private String qrDataValue;
    private String customizeTime;
    private int isBackup;
    private String createUser;
    private String numFormat;
    private int profileDetailsId;
    private int isCustomerMandatory = 0;
    private int receiptSequence = 0;
    /**
     * Empty by default; the getters turn an empty or null value into "." and "," respectively.
     */
    private String decimalSeparator = "";
    private String thousandSeparator = "";
    private int autoPrintPreBill = 0;

    /**
     * Weight barcode layout counts, all zero and barcodeType 1 until setWeightBarcodeData copies
     * them from the database record.
     */
    private int numberOfDigitsForPrefix = 0;
    private int numberOfDigitsForProductCode = 0;
    private int numberOfDigitsForPLU = 0;
    private int numberOfDigitsForWeight = 0;
    private int numberOfDecimalForWeight = 0;
    private int numberOfDigitsForChecksum = 0;
    private int barcodeType = 1;

    //KOT style
    private int kotNumberSize = 0;
    /**
     * KOT style fields are never read from storage; they stay 0 until setProfileData assigns its
     * fixed values.
     */
    private int kotNumberWeight = 0;
    private int kotNumberAlignment = 0;
    private int kotProductNameSize = 0;
    private int kotProductNameStyle = 0;
    private int kotProductAlignment = 0;

    private int kotTitleSize = 0;
    private int kotTitleWeight = 0;
    private int kotTitleAlignment = 0;

    private int kotReceiptNumberSize = 0;
    private int kotReceiptNumberWeight = 0;
    private int kotReceiptNumberAlignment = 0;

    private int kotDateSize = 0;
    private int kotDateWeight = 0;
    private int kotDateAlignment = 0;

    private int kotCashierNameSize = 0;
    private int kotCashierNameWeight = 0;
    private int kotCashierNameAlignment = 0;

    private int kotTargetNameSize = 0;
    private int kotTargetNameWeight = 0;
    private int kotTargetNameAlignment = 0;

    private int kotTableNameSize = 0;
    private int kotTableNameWeight = 0;
    private int kotTableNameAlignment = 0;

    private int kotOrderTypeSize = 0;
    private int kotOrderTypeWeight = 0;
    private int kotOrderTypeAlignment = 0;

    private int kotOrderItemNameQtyTitleSize = 0;
    private int kotOrderItemNameQtyTitleWeight = 0;

    private int kotOrderItemNameQtySize = 0;
    private int kotOrderItemNameQtyWeight = 0;

    private int kotAddonNameSize = 0;
    private int kotAddonNameWeight = 0;


    private int receiptPaymentTypeSize = 0;
    private int receiptPaymentTypeWeight = 0;
    private int receiptPaymentTypeAlignment = 0;

    /**
     * Scratch values for sharing a generated PDF; callers set and read them, and the name falls
     * back to "test" if nothing has been set.
     */
    private String tempPDFFileNameForSharing = "test";
    private String tempPDFFileSharingURL = "";

    private int isSignature = 0;
    private String businessType = "";
    private String deviceType = "";
    private String deviceName = "";
    /**
     * Null until one of the setExternalPrinter overloads runs, so readers of getExternalPrinter
     * must allow for null.
     */
    private ExternalPrinterAdapter externalPrinter = null;
    private boolean isGrossTotalEnable;

    private String appType = "";
    /**
     * Starts as an empty Location so getLocation has a value before setLocationData runs;
     * setLocationData may later store whatever the lookup returns.
     */
    private Location location=new Location();
    /**
     * Null until setCommonData runs; the keyed getter treats null or empty as "every key is 0".
     */
    private HashMap<String, Integer> commonData;
    /**
     * Default patterns used until setDateTimeFormat loads the configured ones.
     */
    private String dateFormat = "yyyy-MM-dd";
    private String timeFormat = "HH:mm:ss";
    private double defaultSurchargeValue = 0.00;
    /**
     * Public constants for device type and name values; nothing in this class compares against
     * them.
     */
    public static final String DEVICE_TYPE_NA = "NA";
    public static final String DEVICE_NAME_PHONE_TAB = "PHONE/TAB";
    private String softwareType = "STANDARD";
    private int isCustomerDisplaySetting=0;

    private String customerDisplayLogo = "";
    private String customerDisplayLogoURL = "";
    private String customerDisplayBgLogo = "";
    private String customerDisplayBgLogoURL = "";
    private String customerDisplayImageBaseUrl = "";
    private String secondDisplayHeader = "";
    private String customerDisplayQR = "";
    private String customerDisplayQRURL = "";

    /**
     * Pixel sizes, not dp; they stay 0 until setSwipeButtonParam converts them using a Context.
     */
    private int swipeDeleteButtonSize;
    private int deleteIconHorizontalMargin;
    private int deleteIconVerticalMargin;

    /**
     * Defaults come from Constant and are replaced by ProfileDetails values in setProfileData.
     */
    private int blockNegativeStock = Constant.ALLOW_NEGATIVE_STOCK;
    private int hideOpenBillPopup = Constant.SHOW_RECEIPT_NAME_CHANGE_DIALOG;

    /**
     * Start as empty objects, but the loaders may replace them with null, which is why their
     * getters check for null.
     */
    private WalleeTerminal walleeTerminal=new WalleeTerminal();
    private PaxTerminal paxTerminal= new PaxTerminal();
    /**
     * Loaded lazily by getUser the first time it is needed.
     */
    private User user=null;

    private String customerImageBaseURL;
    private boolean isTableLayoutHomeEnable ;

    private boolean tableReserveWebViewEnable = true;
    private String deviceID;

    private String receiptLogo;
    private String helpCenterURL;

    private String fiscalizationMethod;
    private boolean isHideIncludedTaxAmount;
    private int creditTopUpOtpAlert;
    /**
     * Starts empty so getSpCustomerDisplays returns a list before setCustomerDisplay runs;
     * afterwards it holds whatever the database returned.
     */
    private List<SPCustomerDisplay> spCustomerDisplays =new ArrayList<>();

    /**
     * Only a marker for callers; no loader in this class sets it, so it changes only through
     * setInitialized.
     */
    private boolean isInitialized = false;

    /**
     * Private so getInstance is the only way to get an instance.
     */
    private ProfileData() {
    }

    /**
     * Double-checked locking: the first null check skips the lock on every call after creation,
     * and the second one, inside the lock, stops two threads that both saw null from each creating
     * an instance. The first thread builds it, and the second finds it already set and returns it.
     */
    public static ProfileData getInstance() {
        if (INSTANCE == null) {
            synchronized (ProfileData.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ProfileData();
                }
            }
        }
        return INSTANCE;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(boolean initialized) {
        isInitialized = initialized;
    }

    public void setWifiDisplayUpdatesSender(WifiDisplayUpdatesSender wifiDisplayUpdatesSender) {
        this.wifiDisplayUpdatesSender = wifiDisplayUpdatesSender;
    }

    public WifiDisplayUpdatesSender getWifiDisplayUpdatesSender() {
        return wifiDisplayUpdatesSender;
    }

    /**
     * Stores the manager for other code to fetch later; ProfileData itself never uses it.
     */
    public void setWifiDisplayManager(IWifiDisplayManager wifiDisplayManager) {
        this.wifiDisplayManager = wifiDisplayManager;
    }
    /**
     * A later setProfileData call overwrites this whenever the database has a primary currency.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public IWifiDisplayManager getWifiDisplayManager() {
        return wifiDisplayManager;
    }

    /**
     * Main loader. It reads business type, customer image base URL, help center URL and currency
     * from DataBase, then copies the profile fields from the ProfileDetails singleton, then
     * assigns constant KOT styles. It can be called again to refresh everything; any field
     * ProfileDetails does not cover keeps its current value.
     */
    public void setProfileData(DataBase dataBase){
        businessType = dataBase.getBusinessType();

        // Keeps a reference to the shared ProfileDetails object rather than a copy, so
        // setTableLayoutHomeEnable can write changes back into it.
        profileDetails = ProfileDetails.getInstance();

        customerImageBaseURL = dataBase.getBaseURL(Constant.CUSTOMER_IMAGE_BASE_URL_CODE);
        helpCenterURL = dataBase.getMSGDetails().get("HELP_CENTER_URL");

        AlternativeCurrencyAdapter primaryCurrencyData = dataBase.getPrimaryCurrency();
        // With no primary currency, the previous currency value, from setCurrency or an earlier
        // load, is left in place.
        if (primaryCurrencyData != null){
            currency = primaryCurrencyData.getCode();
        }

        // If no ProfileDetails instance is available, this whole block is skipped and every
        // profile field keeps its previous or default value.
        if (profileDetails != null){

            decimalPlaces =profileDetails.getDecimalPlace();
            dualDisplay = profileDetails.getDualDisplay();
            qtyAutoChange = profileDetails.getQtyAutoChange();
            receiptSummary = profileDetails.getReceiptSummary();
            receiptComment = profileDetails.getReceiptComment();
            invoiceItemNumber = profileDetails.getInvItemNo();
            thousandSeparator = profileDetails.getThousandSeparator();
            decimalSeparator = profileDetails.getDecimalSeparator();
            isSignature = profileDetails.geteSignature();
            companyname = profileDetails.getCompanyName();
            address = profileDetails.getAddress();
            country =profileDetails.getCountry();
            email = profileDetails.getEmail();
            phone =profileDetails.getPhone();
            portalUrl =profileDetails.getPortalUrl();
            notes =profileDetails.getNotes();
            externalBarcode =profileDetails.getExternalBarcode();
            invInputMode = profileDetails.getInvInputMode();
            invoiceDuplicatePrint = profileDetails.getInvoiceDuplicatePrint();
            signature =profileDetails.getSignature();
            alertType = profileDetails.getAlertType();
            alertEmail = profileDetails.getAlertEmail();
            personalPhone =profileDetails.getPersonalPhone();
            personalEmail =profileDetails.getPersonalEmail();
            dayEnd = profileDetails.getDayEnd();
            orientation = profileDetails.getOrientation();
            creditBaseLoyalty =profileDetails.getCreditBaseLoyalty();
            businessStartTime =profileDetails.getBusinessStartTime();
            businessEndTime =profileDetails.getBusinessEndTime();
            openingBalanceMandatory =profileDetails.getOpeningBalanceMandatory();
            qrEnable = profileDetails.getQrEnable();
            qrDataType =profileDetails.getQrDataType();
            qrDataValue = profileDetails.getQrDataValue();
            customizeTime = profileDetails.getCustomizeTime();
            isBackup = profileDetails.getIsBackup();
            createUser =profileDetails.getCreateUser();
            numFormat = profileDetails.getNumFormat();
            profileDetailsId = profileDetails.getId();
            isCustomerMandatory = profileDetails.getIsCustomerMandatory();
            receiptSequence = profileDetails.getReceiptSequence();
            deviceType = profileDetails.getDeviceType();
            deviceName = profileDetails.getDeviceName();
            secondDisplayHeader = profileDetails.getSecondDisplayHeader();
            autoPrintPreBill = profileDetails.getAutoPrintPreBill();
            blockNegativeStock = profileDetails.getBlockNegativeStock();
            hideOpenBillPopup = profileDetails.getHideOpenBillPopup();
            // Stored as int flags in ProfileDetails and turned into booleans here: exactly 1 gives
            // true, and 0 or any other number gives false.
            isTableLayoutHomeEnable = profileDetails.getIsTableLayoutHomeEnable() == 1;
            isGrossTotalEnable = profileDetails.getIsGrossTotalEnable() == 1;
            fiscalizationMethod = profileDetails.getFiscalizationMethod();
            isHideIncludedTaxAmount =  profileDetails.getIsHideIncludedTaxAmount() == 1;
            creditTopUpOtpAlert = profileDetails.getCreditTopUpOtpAlert();
        }


        // get kot print style

        kotTitleSize = 3;
        // Every KOT and payment-type style value below is a literal, not a database value, so each
        // call resets them to the same numbers whatever the profile holds.
        kotTitleAlignment = 1;
        kotTitleWeight = 1;

        kotNumberAlignment = 1;
        kotNumberSize = 3;
        kotNumberWeight = 1;

        kotReceiptNumberSize = 0;
        kotReceiptNumberAlignment = 0;
        kotReceiptNumberWeight = 0;

        kotDateSize = 0;
        kotDateAlignment = 0;
        kotDateWeight = 0;

        kotCashierNameSize = 0;
        kotCashierNameAlignment = 0;
        kotCashierNameWeight = 0;

        kotTableNameSize=0;
        kotTableNameAlignment=0;
        kotTableNameWeight = 0;

        kotTargetNameSize=0;
        kotTargetNameAlignment=0;
        kotTargetNameWeight = 0;

        kotOrderTypeSize = 3;
        kotOrderTypeAlignment = 1;
        kotOrderTypeWeight = 1;

        kotProductNameSize =0;
        kotProductNameStyle =0;
        kotProductAlignment = 0;


        kotOrderItemNameQtyTitleSize = 0;
        kotOrderItemNameQtyTitleWeight = 0;

        kotOrderItemNameQtySize = 3;
        kotOrderItemNameQtyWeight = 1;

        kotAddonNameSize = 0;
        kotAddonNameWeight = 1;

        receiptPaymentTypeSize = 3;
        receiptPaymentTypeWeight = 1;
        receiptPaymentTypeAlignment = 1;

        // Runs after all fields are assigned; its return value is not kept in this class.
        dataBase.getSoftwareSetupImage();
    }

    /**
     * Replaces the whole list with the database result instead of merging, so displays that are no
     * longer in the database disappear.
     */
    public void setCustomerDisplay(DataBase dataBase){
        spCustomerDisplays = dataBase.getCustomerDisplayList();
    }

    public List<SPCustomerDisplay> getSpCustomerDisplays() {
        return spCustomerDisplays;
    }

    /**
     * Reads the logged user from the static DataBase2 accessor and overwrites any cached user.
     */
    public void setLoggedUser(){
        this.user= DataBase2.getUserLoggedUser();
    }
    /**
     * Lazy load: the first call fetches the user. If the lookup gives null, every later call tries
     * again, because the null check never sees a cached value.
     */
    public User getUser(){
        if(user==null)
            setLoggedUser();
        return user;
    }

    /**
     * Takes the surcharge of the first option only. If the returned list holds surcharges 2.5 and
     * 1.0, the default becomes 2.5; an empty list resets it to 0.00. The list must not be null,
     * since isEmpty is called on it directly.
     */
    public void setDefaultSurchargeValue(DataBase dataBase){

        List<PaymentOptionModel> allPaymentOption = dataBase.getDefaultSurchargeValues();
        if (!allPaymentOption.isEmpty()){
            defaultSurchargeValue = allPaymentOption.get(0).surchargeValue;
        }else {
            defaultSurchargeValue = 0.00;
        }

    }

    public double getDefaultSurchargeValue() {
        return defaultSurchargeValue;
    }

    public void setCommonData(DataBase dataBase){
        commonData = dataBase.getAllCommonData();
    }

    public HashMap<String, Integer> getCommonData() {
        return commonData;
    }

    /**
     * Unboxing a missing key's null value throws, and the catch turns that into 0. For example,
     * with commonData {"X"=5}, key "X" returns 5 and key "Y" returns 0; a null or empty map also
     * gives 0 without a lookup.
     */
    public int getCommonData(String key) {
        if (commonData != null && !commonData.isEmpty()) {
            try {
                return commonData.get(key);
            } catch (Exception ex) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * May replace the default terminal object with null; the IP and port getters then return ""
     * and 0.
     */
    public void setWalleeTerminal(DataBase dataBase){
        walleeTerminal=dataBase.getWalleeTerminal();
    }

    public String getWalleeTerminalIp(){
        if(walleeTerminal !=null){
            return this.walleeTerminal.ipAddress;
        }else {
            return "";
        }
    }

    public int getWalleeTerminalPort(){
        if(walleeTerminal !=null){
            return this.walleeTerminal.port;
        }else {
            return 0;
        }
    }

    /**
     * As with the Wallee terminal, a null result here makes the PAX getters return "" and 0.
     */
    public void setPAXTerminal(DataBase dataBase){
        paxTerminal = dataBase.getPaxTerminal();
    }

    public String getPAXTerminalBatchCloseTime(){
        if(paxTerminal !=null){
            return this.paxTerminal.batchCloseTime;
        }else {
            return "";
        }
    }

    public int getPAXTerminalAutoBatchStatus(){
        if(paxTerminal !=null){
            return this.paxTerminal.batchCloseStatus;
        }else {
            return 0;
        }
    }

    /**
     * Copies the seven layout values field by field from one database record. The record must be
     * non-null, since it is dereferenced without a check.
     */
    public void setWeightBarcodeData(DataBase dataBase){
        WeightBarCode weightBarCode =  dataBase.getWeightBarCode();
        this.numberOfDigitsForPrefix = weightBarCode.numberOfDigitsForPrefix;
        this.numberOfDigitsForProductCode = weightBarCode.numberOfDigitsForProductCode;
        this.numberOfDigitsForPLU = weightBarCode.numberOfDigitsForPLU;
        this.numberOfDigitsForWeight = weightBarCode.numberOfDigitsForWeight;
        this.numberOfDecimalForWeight = weightBarCode.numberOfDecimalForWeight;
        this.numberOfDigitsForChecksum = weightBarCode.numberOfDigitsForChecksum;
        this.barcodeType = weightBarCode.barcodeType;

        Log.d("a","setWeightBarcodeData: "+numberOfDigitsForPrefix+" - "+numberOfDigitsForProductCode+" - "+numberOfDigitsForPLU+" - "+numberOfDigitsForWeight+" - "+numberOfDecimalForWeight+" - "+numberOfDigitsForChecksum);
    }

    /**
     * Both formats are replaced together; getDateTimeFormat joins them with a single space.
     */
    public void setDateTimeFormat(DataBase dataBase){
        dateFormat = dataBase.getDateFormat();
        timeFormat = dataBase.getTimeFormat();
    }

    /**
     * Loads the enabled receipt printer from the database; the overload below lets callers set one
     * directly, and the last call wins.
     */
    public void setExternalPrinter(DataBase dataBase){
        externalPrinter = dataBase.getEnabledReceiptPrinter();
    }

    public void setExternalPrinter(ExternalPrinterAdapter externalPrinter){
        this.externalPrinter = externalPrinter;
    }

    public ExternalPrinterAdapter getExternalPrinter() {
        return externalPrinter;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getTimeFormat() {
        return timeFormat;
    }
    /**
     * With the defaults this yields "yyyy-MM-dd HH:mm:ss".
     */
    public String getDateTimeFormat() {
        return dateFormat+" "+timeFormat;
    }

    /**
     * Converts fixed dp sizes to pixels for the current screen. At density 2.0, 45, 8 and 7 dp
     * become 90, 16 and 14 px. Call it again if the Context's display metrics may differ.
     */
    public void setSwipeButtonParam(Context context){
        swipeDeleteButtonSize = dpToPx(context,45);
        deleteIconHorizontalMargin = dpToPx(context,8);
        deleteIconVerticalMargin = dpToPx(context,7);
    }

    /**
     * Scales by display density and rounds to the nearest pixel. At density 1.5, 7 dp gives 10.5,
     * which Math.round turns into 11.
     */
    private int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public ProfileDetails getProfileDetails() {
        return profileDetails;
    }

    /**
     * Both overloads look up the location ID held by Login; this one passes an already open
     * SQLiteDatabase handle, while the other lets DataBase choose its own.
     */
    public void setLocationData(DataBase dataBase, SQLiteDatabase sqd) {
        this.location = dataBase.getLocationById(sqd, Login.getInstance().getLocationId());
    }

    public void setLocationData(DataBase dataBase) {
        this.location = dataBase.getLocationById(getLocationID());
    }

    public String getPortalUrl() {
        return portalUrl;
    }

    public int getQrEnable() {
        return qrEnable;
    }

    public int getIsCustomerMandatory() {
        return isCustomerMandatory;
    }

    /**
     * The KOT getters return the constants set in setProfileData, or 0 if it has not run yet.
     */
    public int getKotNumberSize() {
        return kotNumberSize;
    }

    public int getKotNumberWeight() {
        return kotNumberWeight;
    }

    public int getKotNumberAlignment() {
        return kotNumberAlignment;
    }

    public int getKotProductNameSize() {
        return kotProductNameSize;
    }

    public int getKotProductNameStyle() {
        return kotProductNameStyle;
    }

    public int getKotProductAlignment() {
        return kotProductAlignment;
    }

    public int getKotTitleSize() {
        return kotTitleSize;
    }

    public int getKotTitleWeight() {
        return kotTitleWeight;
    }

    public int getKotTitleAlignment() {
        return kotTitleAlignment;
    }

    public int getKotReceiptNumberSize() {
        return kotReceiptNumberSize;
    }

    public int getKotReceiptNumberWeight() {
        return kotReceiptNumberWeight;
    }

    public int getKotReceiptNumberAlignment() {
        return kotReceiptNumberAlignment;
    }

    public int getKotDateSize() {
        return kotDateSize;
    }

    public int getKotDateWeight() {
        return kotDateWeight;
    }

    public int getKotDateAlignment() {
        return kotDateAlignment;
    }

    public int getKotCashierNameSize() {
        return kotCashierNameSize;
    }

    public int getKotCashierNameWeight() {
        return kotCashierNameWeight;
    }

    public int getKotCashierNameAlignment() {
        return kotCashierNameAlignment;
    }

    public int getKotOrderTypeSize() {
        return kotOrderTypeSize;
    }

    public int getKotOrderTypeWeight() {
        return kotOrderTypeWeight;
    }

    public int getKotOrderTypeAlignment() {
        return kotOrderTypeAlignment;
    }

    public int getKotOrderItemNameQtyTitleSize() {
        return kotOrderItemNameQtyTitleSize;
    }

    public int getKotOrderItemNameQtyTitleWeight() {
        return kotOrderItemNameQtyTitleWeight;
    }

    public int getKotOrderItemNameQtySize() {
        return kotOrderItemNameQtySize;
    }

    public int getKotOrderItemNameQtyWeight() {
        return kotOrderItemNameQtyWeight;
    }

    public int getKotAddonNameSize() {
        return kotAddonNameSize;
    }

    public int getKotAddonNameWeight() {
        return kotAddonNameWeight;
    }

    public int getKotTableNameSize() {
        return kotTableNameSize;
    }

    public int getKotTableNameWeight() {
        return kotTableNameWeight;
    }

    public int getKotTableNameAlignment() {
        return kotTableNameAlignment;
    }

    public int getKotTargetNameSize() {
        return kotTargetNameSize;
    }

    public int getKotTargetNameWeight() {
        return kotTargetNameWeight;
    }

    public int getKotTargetNameAlignment() {
        return kotTargetNameAlignment;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    /**
     * These return the layout counts copied by setWeightBarcodeData, or 0 (and barcodeType 1)
     * before it runs.
     */
    public int getNumberOfDigitsForPrefix() {
        return numberOfDigitsForPrefix;
    }

    public int getNumberOfDigitsForProductCode() {
        return numberOfDigitsForProductCode;
    }

    public int getNumberOfDigitsForPLU() {
        return numberOfDigitsForPLU;
    }

    public int getNumberOfDigitsForWeight() {
        return numberOfDigitsForWeight;
    }

    public int getNumberOfDecimalForWeight() {
        return numberOfDecimalForWeight;
    }

    public int getBarcodeType() {
        return barcodeType;
    }

    public int getNumberOfDigitsForChecksum() {
        return numberOfDigitsForChecksum;
    }

    /**
     * Never returns null or empty: for example, a stored "," is returned as is, while "" or null
     * gives ".".
     */
    public String getDecimalSeparator() {
        if (decimalSeparator != null) {
            if (!decimalSeparator.isEmpty()) {
                return decimalSeparator;
            } else {
                return ".";
            }
        } else {
            return ".";
        }
    }

    /**
     * Same fallback rule as getDecimalSeparator, but the default is ",".
     */
    public String getThousandSeparator() {
        if (thousandSeparator != null) {
            if (!thousandSeparator.isEmpty()) {
                return thousandSeparator;
            } else {
                return ",";
            }
        } else {
            return ",";
        }
    }

    public String getTempPDFFileNameForSharing() {
        return tempPDFFileNameForSharing;
    }

    public void setTempPDFFileNameForSharing(String tempPDFFileNameForSharing) {
        this.tempPDFFileNameForSharing = tempPDFFileNameForSharing;
    }

    public String getTempPDFFileSharingURL() {
        return tempPDFFileSharingURL;
    }

    public void setTempPDFFileSharingURL(String tempPDFFileSharingURL) {
        this.tempPDFFileSharingURL = tempPDFFileSharingURL;
    }

    public int getIsSignature() {
        return isSignature;
    }

    public int getReceiptPaymentTypeSize() {
        return receiptPaymentTypeSize;
    }

    public int getReceiptPaymentTypeWeight() {
        return receiptPaymentTypeWeight;
    }

    public int getReceiptPaymentTypeAlignment() {
        return receiptPaymentTypeAlignment;
    }

    public int getDualDisplay() {
        return dualDisplay;
    }
    /**
     * Read from Login each time, so the value follows Login changes, including clearLogin from
     * clearData.
     */
    public String getAppKey(){
        return Login.getInstance().getAppKey();
    }
    public String getAppType() {
        return appType;
    }

    public String getLocationID() {
        return Login.getInstance().getLocationId();
    }

    /**
     * Replaces a null location with an empty Location and keeps it, so callers of this getter
     * always receive an object.
     */
    public Location getLocation() {
        if (location==null){
            location=new Location();
        }
        return location;
    }

    public int getQtyAutoChange() {
        return qtyAutoChange;
    }

    public int getReceiptSummary() {
        return receiptSummary;
    }

    public int getReceiptComment() {
        return receiptComment;
    }

    public int getInvoiceItemNumber() {
        return invoiceItemNumber;
    }

    public String getTerminalId() {
        return Login.getInstance().getTerminalId();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getNotes() {
        return notes;
    }

    public String getCurrency() {
        return currency;
    }

    public int getExternalBarcode() {
        return externalBarcode;
    }

    public String getInvInputMode() {
        return invInputMode;
    }

    public int getInvoiceDuplicatePrint() {
        return invoiceDuplicatePrint;
    }

    public int getSignature() {
        return signature;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getAlertEmail() {
        return alertEmail;
    }

    public String getPersonalPhone() {
        return personalPhone;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public int getDayEnd() {
        return dayEnd;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getCreditBaseLoyalty() {
        return creditBaseLoyalty;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public int getOpeningBalanceMandatory() {
        return openingBalanceMandatory;
    }
    
    public int getQrDataType() {
        return qrDataType;
    }

    public String getQrDataValue() {
        return qrDataValue;
    }

    public String getCustomizeTime() {
        return customizeTime;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getNumFormat() {
        return numFormat;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getReceiptSequence() {
        return receiptSequence;
    }

    public String getSecondDisplayHeader() {
        return secondDisplayHeader;
    }

    public String getCustomerDisplayQR() {
        return customerDisplayQR;
    }

    public void setCustomerDisplayQR(String customerDisplayQR) {
        this.customerDisplayQR = customerDisplayQR;
    }

    public String getCustomerDisplayLogo() {
        return customerDisplayLogo;
    }

    public void setCustomerDisplayLogo(String customerDisplayLogo) {
        this.customerDisplayLogo = customerDisplayLogo;
    }

    public String getCustomerDisplayBgLogo() {
        return customerDisplayBgLogo;
    }

    public void setCustomerDisplayBgLogo(String customerDisplayBgLogo) {
        this.customerDisplayBgLogo = customerDisplayBgLogo;
    }

    public String getCustomerDisplayImageBaseUrl() {
        return customerDisplayImageBaseUrl;
    }

    public void setCustomerDisplayImageBaseUrl(String customerDisplayImageBaseUrl) {
        this.customerDisplayImageBaseUrl = customerDisplayImageBaseUrl;
    }
    
    public int getAutoPrintPreBill() {
        return autoPrintPreBill;
    }

    public int getSwipeDeleteButtonSize() {
        return swipeDeleteButtonSize;
    }

    public int getDeleteIconHorizontalMargin() {
        return deleteIconHorizontalMargin;
    }

    public int getDeleteIconVerticalMargin() {
        return deleteIconVerticalMargin;
    }

    public int getBlockNegativeStock() {
        return this.blockNegativeStock;
    }

    public int getHideOpenBillPopup() {
        return this.hideOpenBillPopup;
    }

    /**
     * Maps a null URL to "" so callers can join paths without a null check.
     */
    public String getCustomerImageBaseURL() {
        return customerImageBaseURL==null?"":customerImageBaseURL;
    }
    /**
     * Reloads the same base URL that setProfileData reads, without reloading the rest of the
     * profile.
     */
    public void setCustomerImageBaseURL(DataBase dataBase){
        customerImageBaseURL = dataBase.getBaseURL(Constant.CUSTOMER_IMAGE_BASE_URL_CODE);
    }
    public boolean isTableLayoutHomeEnable() {
        return isTableLayoutHomeEnable;
    }

    /**
     * Writes the flag back into the shared ProfileDetails as 1 or 0. profileDetails must already
     * be set by setProfileData, or this throws.
     */
    public void setTableLayoutHomeEnable(boolean tableLayoutHomeEnable) {
        isTableLayoutHomeEnable = tableLayoutHomeEnable;
        this.profileDetails.setIsTableLayoutHomeEnable(isTableLayoutHomeEnable?1:0);
    }

    public boolean isGrossTotalEnable() {
        return isGrossTotalEnable;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getReceiptLogo() {
        return receiptLogo;
    }

    public void setReceiptLogo(String receiptLogo) {
        this.receiptLogo = receiptLogo;
    }

    /**
     * Not cached; read from Login on every call.
     */
    public int getConvertToTabOrder() {
        return Login.getInstance().getIsTabletConversion();
    }

    public String getHelpCenterURL() {
        return helpCenterURL;
    }

    public String getSoftwareType() {
        return softwareType;
    }

    public String getLocationName() {
        return location.locationName;
    }

    public String getFiscalizationMethod() {
        return fiscalizationMethod;
    }

    /**
     * Replaces the singleton with a fresh default object instead of resetting fields, so any
     * reference to the old instance still holds the old data. Only getInstance returns the new
     * one, and every loader, including the wifi display setters, must run again.
     */
    public synchronized void clearData() {
        INSTANCE = new ProfileData();
        Login.getInstance().clearLogin();
    }

    public String getCustomerDisplayLogoURL() {
        return customerDisplayLogoURL;
    }

    public void setCustomerDisplayLogoURL(String customerDisplayLogoURL) {
        this.customerDisplayLogoURL = customerDisplayLogoURL;
    }

    public String getCustomerDisplayBgLogoURL() {
        return customerDisplayBgLogoURL;
    }

    public void setCustomerDisplayBgLogoURL(String customerDisplayBgLogoURL) {
        this.customerDisplayBgLogoURL = customerDisplayBgLogoURL;
    }

    public String getCustomerDisplayQRURL() {
        return customerDisplayQRURL;
    }

    public void setCustomerDisplayQRURL(String customerDisplayQRURL) {
        this.customerDisplayQRURL = customerDisplayQRURL;
    }

    /**
     * Boolean converted from the int flag in setProfileData; false until then.
     */
    public boolean getIsHideIncludedTaxAmount(){
        return this.isHideIncludedTaxAmount;
    }

    public int getCreditTopUpOtpAlert(){
        return creditTopUpOtpAlert;
    }
}

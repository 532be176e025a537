/*
 * Backs the add and edit printer screen. A ViewModel holds every form value, validation error and
 * option visibility as LiveData, and the screen observes these while it calls the setters and
 * toggles as the user edits. Choosing a brand in switchBetweenModels hides the options and then
 * turns on that brand's set, and switchConnectionMethod then adjusts the connection section.
 * searchDevice fills connectedDeviceList from bonded Bluetooth devices, a reachability sweep of
 * the local /24 subnet, Epson ePOS2 discovery or the UsbManager device list. Saving runs
 * getCollectedData, then validateCollectedData, then configurePrinter, which writes the printer
 * and its KOT group links to DataBase and publishes it through ProfileData; testPrinter prints a
 * slip and then restores the enabled printer. Stored groups are only reselected in edit mode if
 * setKotGroupList filled kotGroupList before switchEditMode runs.
 */
package com.norvenex.fragments.extra;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.google.gson.Gson;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.models.KOTGroup;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.printers.sunmi.util.SunmiPrintHelper;
import com.norvenex.util.BixolonPrintConnector;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.InputValidationHelper;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.SessionManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import dranetia.NCPOS.R;
import com.valvovo.feature.main.presentation.MainActivity;
import dranetia.wifiDisplayhandler.model.ServiceInfo;

/**
 * As a ViewModel, one instance outlives configuration changes of its screen, so the form state
 * survives rotation. Every method that calls setValue must run on the main thread, as LiveData
 * requires; only the search results use postValue.
 */
public class AddPrinterViewModel extends ViewModel {
    private final static String TAG = AddPrinterViewModel.class.getSimpleName();
    /**
     * Character set names for printing. Index 17 is "GB18030", which matches the charset name and
     * charSetPosition defaults that getCollectedData gives a new printer, so changing one default
     * means changing the other.
     */
    private String[] charSetList = {"CP437", "CP850", "CP860", "CP863", "CP865", "CP857", "CP737", "CP928",
            "Windows-1252", "CP866", "CP852", "CP858", "CP874", "Windows-775", "CP855", "CP862", "CP864", "GB18030",
            "BIG5", "KSC5601", "utf-8"};
    //--------------------------------------------------------------data_tracker_variables--------------------------------------------------------------
    private MutableLiveData<Boolean> isEditMode;
    /**
     * Login name taken from the session by setUserName. When an existing printer is saved again,
     * configurePrinter passes this to addExternalPrinter; a new printer passes
     * externalPrinter.user instead.
     */
    private MutableLiveData<String> userName = new MutableLiveData<>();
    /**
     * All known KOT groups. The brand branches read it to decide whether the KOT/BOT option is
     * shown, and getKotGroupListForSave overwrites the isSelect flags of these same objects in
     * place.
     */
    private MutableLiveData<List<KOTGroup>> kotGroupList = new MutableLiveData<>(new ArrayList<KOTGroup>());
    /**
     * Record loaded from the database in edit mode. getCollectedData copies deviceId, charset,
     * charset position, text size, string-array flag and KOT target from it, so an edit keeps
     * those fields unchanged.
     */
    private MutableLiveData<ExternalPrinterAdapter> externalPrinterAdapter;
    /**
     * Targets reported by the Epson discovery callback, collected across callbacks. It is cleared
     * at the start of each Epson USB search.
     */
    private ArrayList<String> epsonDiscoveredUSBList;
    /**
     * Pairs of a "productId-vendorId" key and a USB device name from the last non-Epson USB
     * search. findConnectedDeviceAddressById uses it to map a key back to its device name.
     */
    private ArrayList<Pair<String, String>> usbManagerDiscoveredUSBList;
    /**
     * Search results as a pair of a source tag and a list of address labels. The tag ("Bluetooth",
     * "NetworkScanner", "EPSON", "OTHER MODEL" or a model string) tells observers how the list was
     * made. Null means no results; it is reset to null whenever the brand or connection method
     * changes and at the start of each Bluetooth search.
     */
    private MutableLiveData<Pair<String, List<String>>> connectedDeviceList;
    private MutableLiveData<String> USBDeviceId;
    /**
     * Set to false by the brand branches that fix the connection method, so the selector shows
     * that value but cannot be changed.
     */
    private MutableLiveData<Boolean> isConnectionMethodEnabled;
    private MutableLiveData<Boolean> isPrintReceiptsAndBillsEnabled;
    /**
     * Stored as 2 for styled and 1 for plain rather than as a boolean. isStyledKotBotEnabled uses
     * the same encoding, and getCollectedData saves both codes unchanged.
     */
    private MutableLiveData<Integer> isStyledHeaderReceiptEnabled;
    private MutableLiveData<Boolean> isPrintKotBotOrdersEnabled;
    private MutableLiveData<Integer> isStyledKotBotEnabled;
    /**
     * 1 means on and 0 means off. isAutoPrintReceiptEnabled uses the same 1/0 encoding.
     */
    private MutableLiveData<Integer> isItemWiseKotBotEnabled;
    private MutableLiveData<Boolean> isConnectCashDrawerEnabled;
    private MutableLiveData<Integer> isAutoPrintReceiptEnabled;
    /**
     * Cleared when a test print starts and set again in endPrinting, so a second test cannot begin
     * before the first finishes.
     */
    private MutableLiveData<Boolean> isTestPrintClickEnabled;
    /**
     * Starts as Constant.PRINTER. getCollectedData replaces it with Constant.WIFI_DISPLAY when the
     * brand is "KOT Display".
     */
    private MutableLiveData<Integer> deviceType;
    /**
     * Holds "Bluetooth", "USB", "Network", "Wi-Fi" or "N/A". validateCollectedData treats "N/A"
     * the same as an empty value.
     */
    private MutableLiveData<String> deviceConnectionMethod;
    private MutableLiveData<Integer> printModeTextOrGraphic;
    private MutableLiveData<Integer> printModePrintingMethod;
    /**
     * Labels for the feed choice, exposed through getFeedArray. feed itself holds only the int
     * that the screen passes to setFeed.
     */
    private String[] feedArray = {"10mm", "20mm", "30mm", "40mm"};
    private MutableLiveData<Integer> feed;
    /**
     * Brand string chosen by the user. It starts as null, so the first call to switchBetweenModels
     * with a real brand never takes the early return.
     */
    private MutableLiveData<String> deviceModel;
    /**
     * Address picked from the search results. For a USB printer in edit mode, setEditModeData puts
     * the stored deviceId here instead of an address.
     */
    private MutableLiveData<String> connectedDeviceAddress;
    private MutableLiveData<Integer> paperSize;
    /**
     * IP typed by the user. getCollectedData saves it as deviceAddress for "Network" and for "KOT
     * Display". validateCollectedData falls back to it when the record's deviceAddress is empty.
     */
    private MutableLiveData<String> printerIp;
    private MutableLiveData<String> deviceDisplayName;
    /**
     * Kept by setDrawerCommands as pairs of characters separated by commas.
     */
    private MutableLiveData<String> drawerCommands;
    /**
     * Groups the user ticked. getKotGroupListForSave matches it against kotGroupList by groupId to
     * decide which groups link to this printer.
     */
    private MutableLiveData<List<KOTGroup>> selectedKotGroupList;
    private MutableLiveData<Boolean> isKotDarkModeEnabled;
    private MutableLiveData<ServiceInfo> selectedKotDisplay;

    //--------------------------------------------------------------error_variables--------------------------------------------------------------
    private String requiredErrorText = "";
    /**
     * Each error LiveData holds the message to show, or an empty string for no error. The messages
     * come from requiredErrorText, so setRequiredErrorText must run first; otherwise a
     * required-field error is an empty string and looks the same as no error.
     */
    private MutableLiveData<String> deviceDisplayNameError;
    private MutableLiveData<String> deviceModelError;
    private MutableLiveData<String> printerIpError;
    private MutableLiveData<String> connectedDeviceError;
    private MutableLiveData<String> deviceConnectionMethodError;

    //--------------------------------------------------------------view_tracker_variables--------------------------------------------------------------
    private MutableLiveData<Boolean> isDisplayNameOptionVisible;
    private MutableLiveData<Boolean> isPrinterBrandOptionVisible;
    private MutableLiveData<Boolean> isPrinterModelOptionVisible;
    private MutableLiveData<Boolean> isTestPrintOptionVisible;
    private MutableLiveData<Boolean> isStyledHeaderReceiptOptionVisible;
    private MutableLiveData<Boolean> isStyledKotOptionVisible;
    private MutableLiveData<Boolean> isAutoPrintReceiptOptionVisible;
    private MutableLiveData<Boolean> isPrinterGroupOptionVisible;
    private MutableLiveData<Boolean> isItemWiseKotReceiptOptionVisible;
    private MutableLiveData<Boolean> isGoToAdvancedSettingsOptionVisible;
    private MutableLiveData<Boolean> isConnectionMethodOptionVisible;
    private MutableLiveData<Boolean> isPrinterIpOptionVisible;
    private MutableLiveData<Boolean> isPaperSizeOptionVisible;
    private MutableLiveData<Boolean> isBluetoothInstructionVisible;
    private MutableLiveData<Boolean> isConnectCashDrawerOptionVisible;
    private MutableLiveData<Boolean> isPrintReceiptsAndBillsOptionVisible;
    private MutableLiveData<Boolean> isPrintKotBotOptionVisible;
    private MutableLiveData<Boolean> isSearchForPrinterOptionVisible;
    private MutableLiveData<Boolean> isSearchForKotDisplayOptionVisible;
    private MutableLiveData<Boolean> isPairKotDisplayOptionVisible;
    private MutableLiveData<Boolean> isEnableKotDarkModeOptionVisible;
    private MutableLiveData<Boolean> isDeleteOptionVisible;
    private MutableLiveData<Boolean> isAdvancedSettingsViewVisible;
    private MutableLiveData<Boolean> isTroubleshootOptionVisible;
    private MutableLiveData<Boolean> isSaveOptionVisible;
    /**
     * These advanced sub-options change only in toggleAdvancedSettingsViewVisible and in a few
     * brand branches. makeAllOptionsInvisible does not reset them.
     */
    private MutableLiveData<Boolean> isAdvancedPaperSizeVisible;
    private MutableLiveData<Boolean> isCharSetVisible;
    private MutableLiveData<Boolean> isDrawerCommandVisible;
    private MutableLiveData<Boolean> isPrintModeVisible;

    /**
     * The defaults describe an empty form for a new printer: no brand, connection "N/A", paper
     * size 1, receipts on, KOT orders off, styled codes 1, auto print 1, item-wise 0, and a preset
     * drawer command string.
     */
    public AddPrinterViewModel() {
        //--------------------------------------------------------------data_init--------------------------------------------------------------
        this.kotGroupList = new MutableLiveData<>(new ArrayList<>());
        this.isEditMode = new MutableLiveData<>();
        this.externalPrinterAdapter = new MutableLiveData<>(new ExternalPrinterAdapter());
        this.deviceDisplayName = new MutableLiveData<String>("");
        this.deviceDisplayNameError = new MutableLiveData<String>("");
        this.deviceModel = new MutableLiveData<>(null);
        this.deviceModelError = new MutableLiveData<String>("");
        this.deviceConnectionMethod = new MutableLiveData<>("N/A");
        this.deviceConnectionMethodError = new MutableLiveData<String>("");
        this.paperSize = new MutableLiveData<>(1);
        this.printerIp = new MutableLiveData<>("");
        this.printerIpError = new MutableLiveData<String>("");
        this.deviceType = new MutableLiveData<>(Constant.PRINTER);
        this.selectedKotGroupList = new MutableLiveData<>(new ArrayList<>());
        this.selectedKotDisplay = new MutableLiveData<>();
        this.printModeTextOrGraphic = new MutableLiveData<>(0);
        this.printModePrintingMethod = new MutableLiveData<>(0);
        this.feed = new MutableLiveData<>(0);
        this.drawerCommands = new MutableLiveData<>("1B,70,00,3C,FF");

        this.epsonDiscoveredUSBList = new ArrayList<String>();
        this.usbManagerDiscoveredUSBList = new ArrayList<Pair<String, String>>();
        // Null until the first search, which observers read as no results yet.
        this.connectedDeviceList = new MutableLiveData<>(null);
        this.connectedDeviceAddress = new MutableLiveData<>("");
        this.USBDeviceId = new MutableLiveData<>("");
        this.connectedDeviceError = new MutableLiveData<String>("");

        this.isPrintReceiptsAndBillsEnabled = new MutableLiveData<>(true);
        this.isPrintKotBotOrdersEnabled = new MutableLiveData<>(false);
        this.isAutoPrintReceiptEnabled = new MutableLiveData<>(1);
        this.isConnectCashDrawerEnabled = new MutableLiveData<>(false);
        this.isStyledHeaderReceiptEnabled = new MutableLiveData<>(1);
        this.isStyledKotBotEnabled = new MutableLiveData<>(1);
        this.isItemWiseKotBotEnabled = new MutableLiveData<>(0);
        this.isConnectionMethodEnabled = new MutableLiveData<>(true);
        this.isTestPrintClickEnabled = new MutableLiveData<>(true);
        this.isKotDarkModeEnabled = new MutableLiveData<>(false);

        //--------------------------------------------------------------view_tracker_init--------------------------------------------------------------
        this.isDisplayNameOptionVisible = new MutableLiveData<>(true);
        this.isPrinterBrandOptionVisible = new MutableLiveData<>(true);
        this.isPrinterModelOptionVisible = new MutableLiveData<>(true);
        this.isConnectionMethodOptionVisible = new MutableLiveData<>(true);
        this.isPaperSizeOptionVisible = new MutableLiveData<>(true);
        this.isGoToAdvancedSettingsOptionVisible = new MutableLiveData<>(false);
        this.isAdvancedSettingsViewVisible = new MutableLiveData<>(false);
        this.isPrintReceiptsAndBillsOptionVisible = new MutableLiveData<>(true);
        this.isStyledHeaderReceiptOptionVisible = new MutableLiveData<>(true);
        this.isConnectCashDrawerOptionVisible = new MutableLiveData<>(true);
        this.isAutoPrintReceiptOptionVisible = new MutableLiveData<>(true);
        this.isTestPrintOptionVisible = new MutableLiveData<>(true);
        this.isPrintKotBotOptionVisible = new MutableLiveData<>(true);
        this.isSearchForPrinterOptionVisible = new MutableLiveData<>(false);
        this.isSearchForKotDisplayOptionVisible = new MutableLiveData<>(false);
        this.isPairKotDisplayOptionVisible = new MutableLiveData<>(false);
        this.isEnableKotDarkModeOptionVisible = new MutableLiveData<>(false);
        this.isDeleteOptionVisible = new MutableLiveData<>(false);
        this.isPrinterIpOptionVisible = new MutableLiveData<>(true);
        this.isBluetoothInstructionVisible = new MutableLiveData<>(false);
        this.isStyledKotOptionVisible = new MutableLiveData<>(true);
        this.isPrinterGroupOptionVisible = new MutableLiveData<>(true);
        this.isItemWiseKotReceiptOptionVisible = new MutableLiveData<>(true);
        this.isTroubleshootOptionVisible = new MutableLiveData<>(false);
        this.isSaveOptionVisible = new MutableLiveData<>(true);
        this.isDrawerCommandVisible = new MutableLiveData<>(true);
        this.isPrintModeVisible = new MutableLiveData<>(true);
        this.isCharSetVisible = new MutableLiveData<>(true);
        this.isAdvancedPaperSizeVisible = new MutableLiveData<>(true);
    }

    /**
     * Callbacks from getConnectedBluetoothDevices. Each failure gives a toast. When isSearchDevice
     * is false and no bonded device exists, an alert is shown as well.
     */
    public interface BluetoothDiscoveryListener {
        void onShowToast(String message);

        void onShowAlertDialog(String message);
    }

    /**
     * Callbacks from configurePrinter. One reports success once the record is saved. The other
     * shows an alert asking the user to pair a Bluetooth or USB device first.
     */
    public interface PrinterConfigurationListener {
        void onSuccessfulPrinterConfiguration();

        void onShowAlterBox(String title, String message);
    }

    /**
     * Callbacks from searchDevice. They open and close a progress dialog around the network scan
     * and show an alert when a USB search finds nothing.
     */
    public interface SearchDeviceListener {
        void onShowProgressDialog();

        void onDismissProgressDialog();

        void onShowAlterBox(String title, String message);
    }

    /**
     * Hides the top-level options before a brand branch turns its own set back on. It does not
     * change isPrinterModelOptionVisible, isSaveOptionVisible, isStyledKotOptionVisible,
     * isItemWiseKotReceiptOptionVisible, isTroubleshootOptionVisible or the advanced flags, so
     * those keep whatever an earlier brand set. The group option goes through
     * togglePrinterGroupsVisibility, which will not hide it while KOT orders are enabled.
     */
    public void makeAllOptionsInvisible() {
        isDisplayNameOptionVisible.setValue(false);
        isPrinterBrandOptionVisible.setValue(false);
        isConnectionMethodOptionVisible.setValue(false);
        isPaperSizeOptionVisible.setValue(false);
        isSearchForPrinterOptionVisible.setValue(false);
        isGoToAdvancedSettingsOptionVisible.setValue(false);
        isPrintReceiptsAndBillsOptionVisible.setValue(false);
        isStyledHeaderReceiptOptionVisible.setValue(false);
        isConnectCashDrawerOptionVisible.setValue(false);
        isAutoPrintReceiptOptionVisible.setValue(false);
        isTestPrintOptionVisible.setValue(false);
        isDeleteOptionVisible.setValue(false);
        isPairKotDisplayOptionVisible.setValue(false);
        isPrinterIpOptionVisible.setValue(false);
        isSearchForKotDisplayOptionVisible.setValue(false);
        isBluetoothInstructionVisible.setValue(false);
        togglePrinterGroupsVisibility(false);
        isPrintKotBotOptionVisible.setValue(false);
        isEnableKotDarkModeOptionVisible.setValue(false);
    }

    //--------------------------------------------------------------methods--------------------------------------------------------------
    public void setUserName(SessionManager sessionManager) {
        HashMap<String, String> user = sessionManager.getUserDetails();
        String userName;
        if (user != null && user.get("username") != null && !Objects.requireNonNull(user.get("username")).isEmpty()) {
            userName = user.get("username");
        } else {
            userName = "admin";
        }
        this.userName.setValue(userName);
    }

    /**
     * Copies the display's name and IP into the form fields. For "KOT Display", getCollectedData
     * saves this IP as deviceAddress.
     */
    public void setSelectedKotDisplay(ServiceInfo kotDisplay) {
        selectedKotDisplay.setValue(kotDisplay);
        deviceDisplayName.setValue(kotDisplay.getDeviceName());
        printerIp.setValue(kotDisplay.getIpAddress());
    }

    /**
     * Loads every group from the KOTDynamicData singleton. The KOT/BOT option is shown only when
     * at least one group exists; each printer branch of switchBetweenModels repeats the same test.
     */
    public void setKotGroupList() {
        List<KOTGroup> allGroupList = KOTDynamicData.getInstance().getKotAllGroupList();
        kotGroupList.setValue(allGroupList);
        if (!allGroupList.isEmpty()) {
            isPrintKotBotOptionVisible.setValue(true);
        } else {
            isPrintKotBotOptionVisible.setValue(false);
        }
    }

    /**
     * A printerId of 0 means a new printer. Any other id loads that record and fills the form
     * through setEditModeData, which throws if the database returns no record.
     */
    public void switchEditMode(int printerId, DataBase dataBase) {
        if (printerId == 0) {
            isEditMode.setValue(false);
        } else {
            isEditMode.setValue(true);
            externalPrinterAdapter.setValue(dataBase.getReceiptPrinterById(printerId));
            setEditModeData();
        }
    }

    public void setRequiredErrorText(String requiredErrorText) {
        this.requiredErrorText = requiredErrorText;
    }

    /**
     * Sets the form for the state before a brand is chosen. The core options are visible, the
     * connection selector is shown but locked, and the KOT and search options are hidden. Unlike
     * makeAllOptionsInvisible, it writes the styled, item-wise and group KOT flags directly,
     * without the checks in the toggle helpers.
     */
    public void setViewsInitialState() {
        isDisplayNameOptionVisible.setValue(true);
        isPrinterBrandOptionVisible.setValue(true);
        isPrinterModelOptionVisible.setValue(false);
        isConnectionMethodOptionVisible.setValue(true);
        isConnectionMethodEnabled.setValue(false);
        isPaperSizeOptionVisible.setValue(true);
        isSearchForPrinterOptionVisible.setValue(false);
        isPrintReceiptsAndBillsOptionVisible.setValue(true);
        isStyledHeaderReceiptOptionVisible.setValue(true);
        isConnectCashDrawerOptionVisible.setValue(true);
        isAutoPrintReceiptOptionVisible.setValue(true);
        isTestPrintOptionVisible.setValue(true);
        isDeleteOptionVisible.setValue(false);
        isPairKotDisplayOptionVisible.setValue(false);
        isPrinterIpOptionVisible.setValue(false);
        isSearchForKotDisplayOptionVisible.setValue(false);
        isBluetoothInstructionVisible.setValue(false);
        isEnableKotDarkModeOptionVisible.setValue(false);
        isStyledKotOptionVisible.setValue(false);
        isPrinterGroupOptionVisible.setValue(false);
        isItemWiseKotReceiptOptionVisible.setValue(false);
    }

    /**
     * Rewrites the input as comma-separated pairs. It strips the commas, then inserts a comma
     * before each even index. For example, "AB,CDE" becomes "ABCDE" and then "AB,CD,E"; an odd
     * count leaves one character at the end. Both equality checks skip setValue when nothing
     * changes, because setValue notifies observers even when the value is the same.
     */
    public void setDrawerCommands(String commands) {
        if (commands.equals(this.drawerCommands.getValue())) {
            return;
        }
        commands = commands.replace(",", "");
        StringBuilder formattedCommands = new StringBuilder();
        for (int i = 0; i < commands.length(); i++) {
            // i > 0 keeps a comma from starting the string, and i % 2 == 0 marks the first
            // character of each new pair.
            if (i > 0 && i % 2 == 0) {
                formattedCommands.append(",");
            }
            formattedCommands.append(commands.charAt(i));
        }
        if (formattedCommands.toString().equals(this.drawerCommands.getValue())) {
            return;
        }
        this.drawerCommands.setValue(formattedCommands.toString());
    }

    /**
     * Refills the existing list in place with only the groups whose isSelect is true; a null
     * argument just empties it. The list object is changed rather than replaced, so this call does
     * not notify observers of selectedKotGroupList.
     */
    public void setSelectedKotGroupList(List<KOTGroup> selectedKotGroupList) {
        if (this.selectedKotGroupList.getValue() == null)
            selectedKotGroupList = new ArrayList<>();
        if (selectedKotGroupList == null) {
            this.selectedKotGroupList.getValue().clear();
        } else {
            this.selectedKotGroupList.getValue().clear();
            for (KOTGroup kotGroup : selectedKotGroupList) {
                if (kotGroup.isSelect) {
                    this.selectedKotGroupList.getValue().add(kotGroup);
                }
            }
        }
    }

    public void setConnectedDeviceAddress(String connectedDeviceAddress) {
        this.connectedDeviceAddress.setValue(connectedDeviceAddress);
    }

    public void setUSBDeviceId(String USBDeviceId) {
        this.USBDeviceId.setValue(USBDeviceId);
    }

    public void setFeed(int _feed) {
        this.feed.setValue(_feed);
    }

    /**
     * Calls equals on the argument, so printerIp must not be null.
     */
    public void setPrinterIp(String printerIp) {
        if (printerIp.equals(this.printerIp.getValue())) {
            return;
        }
        this.printerIp.setValue(printerIp);
    }

    /**
     * The error is set before the equality check. An empty name therefore shows the required
     * message even when the stored name is already empty.
     */
    public void updateDeviceDisplayName(String deviceDisplayName) {
        if (deviceDisplayName == null || deviceDisplayName.isEmpty()) {
            this.deviceDisplayNameError.setValue(this.requiredErrorText);
        } else {
            this.deviceDisplayNameError.setValue("");
        }
        // The value starts as "", so this equals call works on a new form. A null argument fails
        // the comparison and is stored after its error is set.
        if (this.deviceDisplayName.getValue().equals(deviceDisplayName)) {
            return;
        }
        this.deviceDisplayName.setValue(deviceDisplayName);
    }

    /**
     * The styled header, cash drawer and auto print options only apply when receipts print, so
     * they are shown or hidden with this flag. Their stored values stay as they are while hidden,
     * and getCollectedData still saves them.
     */
    public void togglePrintReceiptsAndBillsEnabled(Boolean printReceiptsAndBillsEnabled) {
        Log.d(TAG, "togglePrintReceiptsAndBillsEnabled: " + printReceiptsAndBillsEnabled);
        if (printReceiptsAndBillsEnabled.equals(this.isPrintReceiptsAndBillsEnabled.getValue())) {
            return;
        }
        this.isPrintReceiptsAndBillsEnabled.setValue(printReceiptsAndBillsEnabled);
        if (printReceiptsAndBillsEnabled) {
            isStyledHeaderReceiptOptionVisible.setValue(true);
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
        } else {
            isStyledHeaderReceiptOptionVisible.setValue(false);
            isConnectCashDrawerOptionVisible.setValue(false);
            isAutoPrintReceiptOptionVisible.setValue(false);
        }
    }

    /**
     * Every real change resets styled KOT to 1 and item-wise to 0. The new flag is stored before
     * the helpers run, because togglePrinterGroupsVisibility and the two visibility helpers read
     * isPrintKotBotOrdersEnabled to decide whether to allow the change.
     */
    public void toggleKotBotEnabled(Boolean kotBotOrdersEnabled) {
        if (kotBotOrdersEnabled.equals(this.isPrintKotBotOrdersEnabled.getValue())) {
            return;
        }
        this.isPrintKotBotOrdersEnabled.setValue(kotBotOrdersEnabled);
        this.isStyledKotBotEnabled.setValue(1);
        this.isItemWiseKotBotEnabled.setValue(0);
        if (kotBotOrdersEnabled) {
            togglePrinterGroupsVisibility(true);
            toggleStyledKotVisibility(true);
            toggleItemWiseKotVisibility(true);
        } else {
            togglePrinterGroupsVisibility(false);
            toggleStyledKotVisibility(false);
            toggleItemWiseKotVisibility(false);
        }
    }

    /**
     * Compares the flag with whether the stored code is 2. Passing true while the code is 2, or
     * false while it is 1, changes nothing. Otherwise true stores 2 and false stores 1.
     */
    public void toggleStyledKotEnabled(Boolean styledKotEnabled) {
        if (styledKotEnabled.equals(this.isStyledKotBotEnabled.getValue().equals(2))) {
            return;
        }
        this.isStyledKotBotEnabled.setValue(styledKotEnabled ? 2 : 1);
    }

    public void toggleCashDrawerEnabled(Boolean cashDrawerEnabled) {
        if (cashDrawerEnabled.equals(this.isConnectCashDrawerEnabled.getValue())) {
            return;
        }
        this.isConnectCashDrawerEnabled.setValue(cashDrawerEnabled);
    }

    /**
     * Uses the same 2/1 encoding and no-change test as toggleStyledKotEnabled.
     */
    public void toggleStyledHeaderReceiptEnabled(Boolean styledHeaderReceiptEnabled) {
        if (styledHeaderReceiptEnabled.equals(this.isStyledHeaderReceiptEnabled.getValue().equals(2))) {
            return;
        }
        this.isStyledHeaderReceiptEnabled.setValue(styledHeaderReceiptEnabled ? 2 : 1);
    }

    /**
     * Stores 1 for on and 0 for off. The check compares the flag with whether the stored code is
     * 1.
     */
    public void toggleAutoPrintReceiptEnabled(Boolean autoPrintReceiptEnabled) {
        if (autoPrintReceiptEnabled.equals(this.isAutoPrintReceiptEnabled.getValue().equals(1))) {
            return;
        }
        this.isAutoPrintReceiptEnabled.setValue(autoPrintReceiptEnabled ? 1 : 0);
    }

    /**
     * Uses the same 1/0 encoding and test as toggleAutoPrintReceiptEnabled.
     */
    public void toggleItemWiseKotBotEnabled(Boolean itemWiseKotBotEnabled) {
        if (itemWiseKotBotEnabled.equals(this.isItemWiseKotBotEnabled.getValue().equals(1))) {
            return;
        }
        this.isItemWiseKotBotEnabled.setValue(itemWiseKotBotEnabled ? 1 : 0);
    }

    /**
     * Shows or hides the advanced panel, then picks its sub-options from brandName, which must not
     * be null. Each branch writes only some flags, and the rest keep earlier values: "OTHER MODEL"
     * leaves the advanced paper size as it was, and the "EPSON" branch leaves print mode as it
     * was. The second brand branch makes the panel and its entry option visible whatever the
     * argument says.
     */
    public void toggleAdvancedSettingsViewVisible(ExternalPrinterAdapter externalPrinter, Boolean advancedSettingsViewVisible) {
        if (advancedSettingsViewVisible) {
            this.isAdvancedSettingsViewVisible.setValue(true);
        } else {
            this.isAdvancedSettingsViewVisible.setValue(false);
        }

        if (externalPrinter.brandName.equals("OTHER MODEL")) {
            isDrawerCommandVisible.setValue(true);
            isPrintModeVisible.setValue(true);
            isCharSetVisible.setValue(false);
        } else if (externalPrinter.brandName.equals("Star Printer")) {
            isDrawerCommandVisible.setValue(false);
            isPrintModeVisible.setValue(true);
            isCharSetVisible.setValue(false);
            isAdvancedPaperSizeVisible.setValue(false);
            isGoToAdvancedSettingsOptionVisible.setValue(true);
            isAdvancedSettingsViewVisible.setValue(true);
        } else if (externalPrinter.brandName.equals("EPSON")) {
            isDrawerCommandVisible.setValue(false);
            isAdvancedPaperSizeVisible.setValue(false);
            isCharSetVisible.setValue(false);
        } else {
            isDrawerCommandVisible.setValue(false);
            isPrintModeVisible.setValue(false);
            isCharSetVisible.setValue(false);
            isGoToAdvancedSettingsOptionVisible.setValue(false);
            isAdvancedPaperSizeVisible.setValue(false);
        }
    }

    /**
     * Unboxes the stored Integer for the comparison, so the LiveData must not hold null. The
     * constructor starts it at 0, and setEditModeData copies it from the record.
     */
    public void togglePrintModeTextOrGraphic(int printModeTextOrGraphic) {
        if (printModeTextOrGraphic == this.printModeTextOrGraphic.getValue()) {
            return;
        }
        this.printModeTextOrGraphic.setValue(printModeTextOrGraphic);
    }

    public void togglePrintModePrintingMethod(int printModePrintingMethod) {
        if (printModePrintingMethod == this.printModePrintingMethod.getValue()) {
            return;
        }
        this.printModePrintingMethod.setValue(printModePrintingMethod);
    }

    public void toggleKotDarkModeEnabled(Boolean kotDarkModeEnabled) {
        if (kotDarkModeEnabled.equals(this.isKotDarkModeEnabled.getValue())) {
            return;
        }
        this.isKotDarkModeEnabled.setValue(kotDarkModeEnabled);
    }

    /**
     * Same unboxing rule as above; the default paper size is 1.
     */
    public void switchPaperSize(int paperSize) {
        if (paperSize == this.paperSize.getValue()) {
            return;
        }
        this.paperSize.setValue(paperSize);
    }

    /**
     * Sets up the form for a brand. The connection-method error is cleared even when the brand has
     * not changed; the same brand then returns before anything else is reset. A new brand hides
     * the options, drops the old search results, stores the brand, and runs one branch that turns
     * options on, sets or locks the connection method, and sets deviceModelError. Only "N/A" sets
     * the required error; every other branch clears it.
     */
    public void switchBetweenModels(String printerModel) {
        Log.d("test_dev", "switchBetweenModels: " + printerModel);
        deviceConnectionMethodError.setValue("");
        // Objects.equals handles the null model of a new form.
        if (Objects.equals(printerModel, this.deviceModel.getValue())) {
            return;
        }
        makeAllOptionsInvisible();
        this.connectedDeviceList.setValue(null);
        this.deviceModel.setValue(printerModel);

        // Bluetooth-only brand. The method is fixed to "Bluetooth", the selector is locked, and
        // the Bluetooth instruction stays hidden.
        if (printerModel.equals("P10-005434-02")) {
            deviceConnectionMethod.setValue("Bluetooth");
            isConnectionMethodEnabled.setValue(false);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            // The KOT/BOT option appears only if a KOT group exists. Every printer branch repeats
            // this test, while "KOT Display" shows the option regardless.
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isBluetoothInstructionVisible.setValue(false);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");


        } else if (printerModel.equals("EPSON")) {
            // The method defaults to "USB" but the selector stays unlocked. The model option and
            // the advanced settings entry are shown, and the advanced paper size is hidden for
            // this brand.
            deviceConnectionMethod.setValue("USB");
            isPrinterModelOptionVisible.setValue(true);
            isAdvancedPaperSizeVisible.setValue(false);
            isConnectionMethodEnabled.setValue(true);
            isGoToAdvancedSettingsOptionVisible.setValue(true);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");

        } else if (printerModel.equals("SPR-350IIOBE")) {
            // Leaves the method at "N/A" and unlocked, so the user must pick one. For this brand,
            // switchConnectionMethod shows the search button instead of an IP field for Network
            // and Wi-Fi, and searchDevice answers its Network search with one fixed address.
            isConnectionMethodEnabled.setValue(true);
            deviceConnectionMethod.setValue("N/A");
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");
        } else if (printerModel.equals("SGT-B58V")) {

            // Locked to Bluetooth like the first branch, but with the Bluetooth instruction shown.
            // The next two branches set exactly the same flags.
            deviceConnectionMethod.setValue("Bluetooth");
            isConnectionMethodEnabled.setValue(false);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isBluetoothInstructionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");

        } else if (printerModel.equals("ZEBRA ZQ110")) {

            deviceConnectionMethod.setValue("Bluetooth");
            isConnectionMethodEnabled.setValue(false);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isBluetoothInstructionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");

        } else if (printerModel.equals("SCANGLE - SGT-B58V") || printerModel.equals("BLUE BAMBOO POCKETPOS P25MINI")) {

            deviceConnectionMethod.setValue("Bluetooth");
            isConnectionMethodEnabled.setValue(false);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isBluetoothInstructionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");

        } else if (printerModel.equals("Star Printer")) {
            // Defaults to Bluetooth but stays unlocked. Apart from "OTHER MODEL", this is the only
            // branch that shows the IP field from the start.
            deviceConnectionMethod.setValue("Bluetooth");
            isPrinterModelOptionVisible.setValue(true);
            isAdvancedPaperSizeVisible.setValue(false);
            isConnectionMethodEnabled.setValue(true);
            isGoToAdvancedSettingsOptionVisible.setValue(true);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);

            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isBluetoothInstructionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            isPrinterIpOptionVisible.setValue(true);
            deviceModelError.setValue("");


        } else if (printerModel.equals("OTHER MODEL")) {
            // The method starts at "N/A" and is left to the user. Search is hidden and the IP
            // field shown until switchConnectionMethod changes them.
            isConnectionMethodEnabled.setValue(true);
            deviceConnectionMethod.setValue("N/A");
            isGoToAdvancedSettingsOptionVisible.setValue(true);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(false);
            isPrinterIpOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isBluetoothInstructionVisible.setValue(false);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");
            Log.d("test_dev", "switchBetweenModels_connection_method: " + isConnectionMethodEnabled.getValue());
            Log.d("test_dev", "switchBetweenModels_advanced_settings: " + isGoToAdvancedSettingsOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isDisplayNameOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isPrinterBrandOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isConnectionMethodOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isPaperSizeOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isSearchForPrinterOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isPrintReceiptsAndBillsOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isStyledHeaderReceiptOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isPrintKotBotOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isConnectCashDrawerOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isAutoPrintReceiptOptionVisible.getValue());
            Log.d("test_dev", "switchBetweenModels: " + isTestPrintOptionVisible.getValue());
        } else if (printerModel.equals("SUNMI")) {
            // The connection selector is hidden and locked on "Bluetooth", and
            // connectedDeviceAddress gets a fixed value. This is the brand for which
            // sunmiPrinterService and testPrinter start the built-in printer service.
            deviceConnectionMethod.setValue("Bluetooth");
            connectedDeviceAddress.setValue("00:11:22:33:44:55");
            isConnectionMethodEnabled.setValue(false);
            isGoToAdvancedSettingsOptionVisible.setValue(false);
            isConnectionMethodOptionVisible.setValue(false);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");
        } else if (printerModel.equals("N/A")) {
            // The unselected choice keeps the form visible but locks the connection selector at
            // "N/A", and it sets the required error on the model.
            isConnectionMethodEnabled.setValue(false);
            deviceConnectionMethod.setValue("N/A");
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(false);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue(requiredErrorText);
        } else if (printerModel.equals("KOT Display")) {
            // A display rather than a printer: only the name, brand, display search, pairing, dark
            // mode and KOT options are shown, and the styled and item-wise KOT options are hidden.
            // Save stays hidden here, but setEditModeData shows it for a stored display. The
            // connection method is not changed; getCollectedData sets it to "Wi-Fi" on save.
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isSearchForKotDisplayOptionVisible.setValue(true);
            isPairKotDisplayOptionVisible.setValue(true);
            isEnableKotDarkModeOptionVisible.setValue(true);
            isPrintKotBotOptionVisible.setValue(true);
            isStyledKotOptionVisible.setValue(false);
            isSaveOptionVisible.setValue(false);
            deviceModelError.setValue("");
            isItemWiseKotReceiptOptionVisible.setValue(false);
        } else {
            // Any other brand string keeps the current method with the selector unlocked, and
            // shows search and the Bluetooth instruction.
            isConnectionMethodEnabled.setValue(true);
            isDisplayNameOptionVisible.setValue(true);
            isPrinterBrandOptionVisible.setValue(true);
            isConnectionMethodOptionVisible.setValue(true);
            isPaperSizeOptionVisible.setValue(true);
            isSearchForPrinterOptionVisible.setValue(true);
            isPrintReceiptsAndBillsOptionVisible.setValue(true);
            isStyledHeaderReceiptOptionVisible.setValue(true);
            if (!kotGroupList.getValue().isEmpty()) {
                isPrintKotBotOptionVisible.setValue(true);
            } else {
                isPrintKotBotOptionVisible.setValue(false);
            }
            isConnectCashDrawerOptionVisible.setValue(true);
            isAutoPrintReceiptOptionVisible.setValue(true);
            isTestPrintOptionVisible.setValue(true);
            isBluetoothInstructionVisible.setValue(true);
            isSaveOptionVisible.setValue(true);
            deviceModelError.setValue("");
        }
        Log.d("test_dev", "switchBetweenModels: " + isConnectionMethodEnabled.getValue());
    }

    /**
     * Clears the search button, IP field, Bluetooth instruction, error and results, then turns
     * back on what the new method needs. A method string not listed leaves everything cleared, and
     * "N/A" sets the required error.
     */
    public void switchConnectionMethod(String connectionMethod) {
        if (connectionMethod.equals(this.deviceConnectionMethod.getValue())) {
            return;
        }
        this.deviceConnectionMethod.setValue(connectionMethod);
        this.isBluetoothInstructionVisible.setValue(false);
        this.isPrinterIpOptionVisible.setValue(false);
        this.isSearchForPrinterOptionVisible.setValue(false);
        this.deviceConnectionMethodError.setValue("");
        // Results from the previous method no longer apply, so they are dropped.
        this.connectedDeviceList.setValue(null);

        switch (connectionMethod) {
            case "Bluetooth":
                isSearchForPrinterOptionVisible.setValue(true);
                isBluetoothInstructionVisible.setValue(true);
                break;
            case "USB":
                isSearchForPrinterOptionVisible.setValue(true);
                break;
            case "Network":
            case "Wi-Fi":
                // For this one model, Network and Wi-Fi use the search button; every other brand
                // types an IP.
                if (Objects.equals(deviceModel.getValue(), "SPR-350IIOBE")) {
                    isSearchForPrinterOptionVisible.setValue(true);
                } else {
                    isPrinterIpOptionVisible.setValue(true);
                }
                break;
            case "N/A":
                this.deviceConnectionMethodError.setValue(requiredErrorText);
                break;
        }
    }

    /**
     * Builds a new record from the form. A new printer gets charset "GB18030" at position 17, text
     * size 24, string-array print 0, an empty KOT target, and the brand string as deviceId. In
     * edit mode those fields come from the loaded record instead. The address rules for Network
     * and "KOT Display" are applied after the copy.
     */
    public ExternalPrinterAdapter getCollectedData(int lastInsertId) {
        // An empty brand string gives a null deviceId rather than an empty one.
        String deviceId = deviceModel.getValue() != null && !deviceModel.getValue().isEmpty() ? deviceModel.getValue() : null;
        String name = this.deviceDisplayName.getValue() != null ? this.deviceDisplayName.getValue() : null;
        String connectionMethod = this.deviceConnectionMethod.getValue() != null ? this.deviceConnectionMethod.getValue() : null;
        String deviceAddress = this.connectedDeviceAddress.getValue() != null ? this.connectedDeviceAddress.getValue() : null;
        String drawerCommands = this.drawerCommands.getValue();
        String user = this.userName.getValue();
        Integer paperSize = this.paperSize.getValue();
        Integer textOrGraphic = this.printModeTextOrGraphic.getValue();
        Integer printingMethod = this.printModePrintingMethod.getValue();
        Integer deviceType = this.deviceType.getValue();
        // Boolean.TRUE.equals makes a null flag count as off, so the saved value is 0 rather than
        // an exception.
        int printReceipts = Boolean.TRUE.equals(this.isPrintReceiptsAndBillsEnabled.getValue()) ? 1 : 0;
        int printOrders = Boolean.TRUE.equals(this.isPrintKotBotOrdersEnabled.getValue()) ? 1 : 0;
        Integer isStyledKOTEnable = this.isStyledKotBotEnabled.getValue();
        Integer feed = this.feed.getValue();
        Integer isStyledHeaderReceiptEnable = this.isStyledHeaderReceiptEnabled.getValue();
        int isCashDrawerEnable = Boolean.TRUE.equals(this.isConnectCashDrawerEnabled.getValue()) ? 1 : 0;
        Integer autoPrint = this.isAutoPrintReceiptEnabled.getValue();
        Integer itemWiseKotReceipt = this.isItemWiseKotBotEnabled.getValue();
        int printerId = 0;

        String charSet = "GB18030";
        Integer stringArrayPrint = 0;
        // Index 17 of charSetList is "GB18030", so this default name and position agree.
        Integer charSetPosition = 17;
        float textSize = 24;
        String kotTargetId = "";

        // Applies only when edit mode is on and a record was loaded; otherwise the defaults above
        // stay.
        if (Boolean.TRUE.equals(isEditMode.getValue()) && this.externalPrinterAdapter.getValue() != null) {
            deviceId = this.externalPrinterAdapter.getValue().deviceId;
            stringArrayPrint = this.externalPrinterAdapter.getValue().stringArrayPrint;
            charSet = this.externalPrinterAdapter.getValue().charSet;
            charSetPosition = this.externalPrinterAdapter.getValue().charSetPosition;
            textSize = this.externalPrinterAdapter.getValue().textSize;
            kotTargetId = this.externalPrinterAdapter.getValue().kotTargetId;
        }


        ExternalPrinterAdapter saveExternalPrinter = new ExternalPrinterAdapter();
        saveExternalPrinter.printerDisplayName = name;
        saveExternalPrinter.brandName = deviceModel.getValue();
        saveExternalPrinter.deviceId = deviceId;
        saveExternalPrinter.deviceAddress = deviceAddress;
        saveExternalPrinter.printerConnectionMethod = connectionMethod;
        saveExternalPrinter.drawerCommands = drawerCommands;
        saveExternalPrinter.paperSize = paperSize;
        saveExternalPrinter.textOrGraphic = textOrGraphic;
        saveExternalPrinter.printingMethod = printingMethod;
        saveExternalPrinter.stringArrayPrint = stringArrayPrint;
        saveExternalPrinter.charSet = charSet;
        saveExternalPrinter.charSetPosition = charSetPosition;
        saveExternalPrinter.textSize = textSize;
        saveExternalPrinter.deviceType = deviceType;
        saveExternalPrinter.printReceipts = printReceipts;
        saveExternalPrinter.printOrders = printOrders;
        saveExternalPrinter.kotTargetId = kotTargetId;
        saveExternalPrinter.isStyledKOTEnable = isStyledKOTEnable;
        saveExternalPrinter.feed = feed;
        saveExternalPrinter.isStyledHeaderReceiptEnable = isStyledHeaderReceiptEnable;
        saveExternalPrinter.isCashDrawerEnable = isCashDrawerEnable;
        saveExternalPrinter.autoPrint = autoPrint;
        saveExternalPrinter.itemWiseKotReceipt = itemWiseKotReceipt;

        // Only Network replaces deviceAddress with the typed IP here; other methods keep the
        // connected device address.
        if (saveExternalPrinter.printerConnectionMethod.equals("Network")) {
            saveExternalPrinter.deviceAddress = this.printerIp.getValue();
        }

        // A KOT display is saved as an order-only Wi-Fi display at the typed IP, whatever the
        // form's receipt, order and connection settings were.
        if (saveExternalPrinter.brandName.equals("KOT Display")) {
            saveExternalPrinter.printReceipts = 0;
            saveExternalPrinter.printOrders = 1;
            saveExternalPrinter.deviceAddress = this.printerIp.getValue();
            saveExternalPrinter.printerConnectionMethod = "Wi-Fi";
            saveExternalPrinter.deviceType = Constant.WIFI_DISPLAY;
        }

        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.printerModel:" + saveExternalPrinter.brandName);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.printerConnectionMethod:" + saveExternalPrinter.printerConnectionMethod);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.deviceAddress:" + saveExternalPrinter.deviceAddress);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.printerDisplayName:" + saveExternalPrinter.printerDisplayName);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.paperSize:" + saveExternalPrinter.paperSize);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.textOrGraphic:" + saveExternalPrinter.textOrGraphic);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.printingMethod:" + saveExternalPrinter.printingMethod);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.stringArrayPrint:" + saveExternalPrinter.stringArrayPrint);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.charSet:" + saveExternalPrinter.charSet);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.charSetPosition:" + saveExternalPrinter.charSetPosition);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.textSize:" + saveExternalPrinter.textSize);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.deviceType:" + saveExternalPrinter.deviceType);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.printReceipts:" + saveExternalPrinter.printReceipts);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.printOrders:" + saveExternalPrinter.printOrders);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.kotTargetId:" + saveExternalPrinter.kotTargetId);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.isStyledKOTEnable:" + saveExternalPrinter.isStyledKOTEnable);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.feed:" + saveExternalPrinter.feed);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.isStyledHeaderReceiptEnable:" + saveExternalPrinter.isStyledHeaderReceiptEnable);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.isCashDrawerEnable:" + saveExternalPrinter.isCashDrawerEnable);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.autoPrint:" + saveExternalPrinter.autoPrint);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.itemWiseKotReceipt:" + saveExternalPrinter.itemWiseKotReceipt);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinter.deviceId:" + saveExternalPrinter.deviceId);
        Log.d(TAG, "_saveReceiptPrinter_ externalPrinterJson:" + (new Gson()).toJson(saveExternalPrinter));

        // requireNonNull throws if selectedKotGroupList holds null; the loop itself only logs.
        for (KOTGroup kotGroup : Objects.requireNonNull(this.selectedKotGroupList.getValue())) {
            Log.d(TAG, "_saveReceiptPrinter_ selectedKOTGroupList:" + kotGroup.groupName);
        }
        return saveExternalPrinter;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so each call sets at most
     * one error: name, then brand, then connection method, then the IP for "Network" and "Wi-Fi".
     * An empty brand or method, or "N/A", fails with a toast. Errors set by earlier calls are not
     * cleared here.
     */
    public Boolean validateCollectedData(Context context, ExternalPrinterAdapter externalPrinter) {
        if (externalPrinter.printerDisplayName == null || externalPrinter.printerDisplayName.isEmpty()) {
            deviceDisplayNameError.setValue(requiredErrorText);
            return false;
        } else if (externalPrinter.brandName == null || externalPrinter.brandName.isEmpty() || externalPrinter.brandName.equals("N/A")) {
            deviceModelError.setValue(requiredErrorText);
            CommonMethod.showToast(context, context.getString(R.string.add_printer_config_frag_select_printer));
            return false;
        } else if (externalPrinter.printerConnectionMethod == null || externalPrinter.printerConnectionMethod.isEmpty() || externalPrinter.printerConnectionMethod.equals("N/A")) {
            Log.d(TAG, "validateCollectedData: printerConnectionMethod: " + externalPrinter.printerConnectionMethod);
            deviceConnectionMethodError.setValue(requiredErrorText);
            CommonMethod.showToast(context, context.getString(R.string.add_printer_config_frag_select_printer_type));
            return false;
        } else if (externalPrinter.printerConnectionMethod.equals("Network")) {
            Log.d(TAG, "validating printer ip address: " + externalPrinter.deviceAddress);
            // The result comes from the return value, since both listener callbacks are empty. The
            // record's deviceAddress is checked when it is non-empty, otherwise the typed IP.
            if (!InputValidationHelper.validateIpAddress(
                    externalPrinter.deviceAddress != null && !externalPrinter.deviceAddress.isEmpty() ? externalPrinter.deviceAddress : printerIp.getValue(),
                    new InputValidationHelper.OnValidationListener() {
                @Override
                public void onValidationError(String message) {
                }

                @Override
                public void onValidationSuccess() {
                }
            })) {
                Log.d(TAG, "validateCollectedData: printer ip address is invalid");
                // This message comes from a string resource, not from requiredErrorText.
                printerIpError.setValue(context.getString(R.string.add_printer_config_frag_printer_ip_required));
                return false;
            } else {
                Log.d(TAG, "validateCollectedData: printer ip address is valid");
            }
        } else if (externalPrinter.printerConnectionMethod.equals("Wi-Fi")) {
            Log.d(TAG, "validating printer ip address: " + externalPrinter.deviceAddress);
            if (!InputValidationHelper.validateIpAddress(
                    externalPrinter.deviceAddress != null && !externalPrinter.deviceAddress.isEmpty() ? externalPrinter.deviceAddress : printerIp.getValue(),
                    new InputValidationHelper.OnValidationListener() {
                @Override
                public void onValidationError(String message) {
                }

                @Override
                public void onValidationSuccess() {
                }
            })) {
                Log.d(TAG, "validateCollectedData: printer ip address is invalid");
                printerIpError.setValue(context.getString(R.string.add_printer_config_frag_printer_ip_required));
                return false;
            } else {
                Log.d(TAG, "validateCollectedData: printer ip address is valid");
            }
        }
        return true;
    }

    /**
     * Saves the validated record after looking up its unique id from the brand. The model handled
     * first connects through a print connector and saves only if the connection succeeds.
     * Bluetooth, and the address cases in the comment below, only prompt. Every other case saves
     * at once. A save writes the printer, disables other receipt printers if this one prints
     * receipts, stores its group links, publishes it through ProfileData and reports success.
     */
    public void configurePrinter(
            final DataBase dataBase,
            final Context context,
            final MainActivity mainActivity,
            final ExternalPrinterAdapter externalPrinter,
            final int lastInsertId,
            final PrinterConfigurationListener listener) {
        externalPrinter.printerUniqueID = dataBase.getPrinterIdFromModel(externalPrinter.getBrandName());
        if (externalPrinter.brandName.equals("SPR-350IIOBE")) {
            // The connector's printFinish result decides what happens. On failure a toast is shown
            // for Network, Bluetooth or USB, and nothing for other methods. On success the record
            // is saved.
            new BixolonPrintConnector(context, externalPrinter.printerConnectionMethod, externalPrinter.deviceAddress) {
                @Override
                public void printFinish(Boolean success) {
                    if (!success) {
                        switch (externalPrinter.printerConnectionMethod) {
                            case "Network":
                                CommonMethod.showToast(context, context.getString(R.string.add_printer_config_frag_network_connection_fail));
                                break;
                            case "Bluetooth":
                                CommonMethod.showToast(context, context.getString(R.string.add_printer_config_frag_bluetooth_connection_fail));
                                break;
                            case "USB":
                                CommonMethod.showToast(context, context.getString(R.string.add_printer_config_frag_usb_connection_fail));
                                break;
                        }
                    } else {

                        // In edit mode the record is saved again under the session user, and
                        // lastInsertId goes to disableOtherPrinters and the group link call. A new
                        // printer gets a timestamp, passes 0 to disableOtherPrinters, and links
                        // its groups to the id that addExternalPrinter returns.
                        long id = 0;
                        if (Boolean.TRUE.equals(isEditMode.getValue())) {
                            id = dataBase.addExternalPrinter(externalPrinter, userName.getValue());

                            if (externalPrinter.printReceipts == 1) {
                                dataBase.disableOtherPrinters(lastInsertId);
                            }
                            dataBase.addKOtGroupPrinter(getKotGroupListForSave(), String.valueOf(lastInsertId));
                        } else {
                            // Locale.ENGLISH keeps the "yyyy-MM-dd HH:mm:ss" stamp in ASCII digits
                            // whatever the device locale.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                    Locale.ENGLISH);
                            Date currentTime = new Date();
                            externalPrinter.dateTime = sdf.format(currentTime);

                            if (externalPrinter.printReceipts == 1) {
                                dataBase.disableOtherPrinters(0);
                            }
                            id = dataBase.addExternalPrinter(externalPrinter, externalPrinter.user);
                            dataBase.addKOtGroupPrinter(getKotGroupListForSave(), String.valueOf(id));

                        }

                        CommonMethod.showToast(context, context.getString(R.string.add_printer_config_frag_printer_configuration_success));
                        // This path reports success before publishing the printer to ProfileData;
                        // the direct-save path below publishes first and reports last.
                        listener.onSuccessfulPrinterConfiguration();
                        if (externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
                            mainActivity.requestBluetoothPermission();
                        }
                        // sunmiPrinterService reads the printer that was just published, so these
                        // two calls must stay in this order.
                        ProfileData.getInstance().setExternalPrinter(externalPrinter);
                        sunmiPrinterService(context, ProfileData.getInstance());
                    }
                }
            }.setJustConnect(true);

        } else if (externalPrinter.printerConnectionMethod.equals("Bluetooth") ||
                (externalPrinter.printerConnectionMethod.equals("USB") &&
                        externalPrinter.deviceAddress == null) ||
                (externalPrinter.deviceAddress == null || externalPrinter.deviceAddress.isEmpty()) && !externalPrinter.brandName.equals("SUNMI")) {
            // Because && binds tighter than ||, the branch above is taken for Bluetooth, for USB
            // with a null address, or for a null or empty address on any non-SUNMI printer. Nothing is
            // saved there. Only Bluetooth and USB get a prompt; other methods with an empty
            // address end without a message.
            if (externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
                listener.onShowAlterBox("Bluetooth", context.getString(R.string.add_printer_config_frag_pair_bluetooth));
            } else if (externalPrinter.printerConnectionMethod.equals("USB")) {
                listener.onShowAlterBox("USB", context.getString(R.string.add_printer_config_frag_pair_usb));
            }
        } else {

            // Direct save for records that already have an address, such as typical Network and
            // Wi-Fi entries. In edit mode the groups of lastInsertId are updated with
            // updateKotGroupPrinter; a new printer adds links for the id returned by
            // addExternalPrinter.
            Log.d(TAG, "wifi printer comes here");
            long id = 0;
            if (Boolean.TRUE.equals(isEditMode.getValue())) {
                Log.d(TAG, "wifi printer comes here 1");
                id = dataBase.addExternalPrinter(externalPrinter, userName.getValue());

                if (externalPrinter.printReceipts == 1) {
                    Log.d(TAG, "wifi printer printReceipts == 1");
                    dataBase.disableOtherPrinters(lastInsertId);
                }
                dataBase.updateKotGroupPrinter(getKotGroupListForSave(), String.valueOf(lastInsertId));
                Log.d(TAG, "configurePrinter: isEditMode: " + isEditMode.getValue());
                Log.d(TAG, "configurePrinter: printerId: " + lastInsertId);
                Log.d(TAG, "configurePrinter: selectedKotGroupList: " + selectedKotGroupList.getValue());
                // Logging only. requireNonNull throws when the selection LiveData holds null.
                for (KOTGroup kotGroup : Objects.requireNonNull(selectedKotGroupList.getValue())) {
                    Log.d(TAG, "configurePrinter: selectedKOTGroupList: " + kotGroup.groupName);
                    Log.d(TAG, "configurePrinter: selectedKOTGroupList: " + kotGroup.groupId);
                    Log.d(TAG, "configurePrinter: selectedKOTGroupList: " + kotGroup.isSelect);
                }
            } else {
                Log.d(TAG, "wifi printer comes here 2");
                if (externalPrinter.printReceipts == 1) {
                    Log.d(TAG, "wifi printer printReceipts == 1");
                    dataBase.disableOtherPrinters(0);
                }
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                        Locale.ENGLISH);
                Date currentTime = new Date();
                externalPrinter.dateTime = sdf.format(currentTime);
                id = dataBase.addExternalPrinter(externalPrinter, externalPrinter.user);
                dataBase.addKOtGroupPrinter(getKotGroupListForSave(), String.valueOf(id));
                Log.d(TAG, "configurePrinter: isEditMode: " + isEditMode.getValue());
                Log.d(TAG, "configurePrinter: printerId: " + lastInsertId);
                Log.d(TAG, "configurePrinter: selectedKotGroupList: " + selectedKotGroupList.getValue());
                for (KOTGroup kotGroup : Objects.requireNonNull(selectedKotGroupList.getValue())) {
                    Log.d(TAG, "configurePrinter: selectedKOTGroupList: " + kotGroup.groupName);
                    Log.d(TAG, "configurePrinter: selectedKOTGroupList: " + kotGroup.groupId);
                    Log.d(TAG, "configurePrinter: selectedKOTGroupList: " + kotGroup.isSelect);
                }
            }

            CommonMethod.showToast(context, context.getString(R.string.add_printer_config_frag_printer_configuration_success));
            if (externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
                mainActivity.requestBluetoothPermission();
            }
            // Same order rule as in the connector path: publish first, then start the service that
            // reads the published printer.
            ProfileData.getInstance().setExternalPrinter(externalPrinter);
            sunmiPrinterService(context, ProfileData.getInstance());
            listener.onSuccessfulPrinterConfiguration();
        }
    }

    /**
     * Prints a test slip through PrintString using the unsaved form record. The record is placed
     * in ProfileData for the print. In endPrinting it is replaced by the database's enabled
     * receipt printer, and the test button stays locked until then. Whether the cash drawer opens
     * comes from the form flag, not from the record.
     */
    public void testPrinter(final DataBase dataBase,
                            final Context context,
                            final MainActivity mainActivity,
                            final ExternalPrinterAdapter externalPrinter) {
        isTestPrintClickEnabled.setValue(false);
        ProfileData.getInstance().setExternalPrinter(externalPrinter);

        // For Network and Wi-Fi the address is rewritten. A non-empty stored address is replaced
        // by connectedDeviceAddress, and an empty one by the typed IP.
        if (externalPrinter != null && externalPrinter.printerConnectionMethod != null && (
                externalPrinter.printerConnectionMethod.equals("Wi-Fi") || externalPrinter.printerConnectionMethod.equals("Network")
        )) {
            if (externalPrinter.deviceAddress != null && !externalPrinter.deviceAddress.isEmpty()) {
                externalPrinter.deviceAddress = getConnectedDeviceAddress().getValue();
            } else {
                externalPrinter.deviceAddress = printerIp.getValue();
            }
        }

        // Set again so that the later readers of ProfileData, the bitmap helper and PrintString,
        // see the rewritten address.
        ProfileData.getInstance().setExternalPrinter(externalPrinter);

        // The built-in service starts for its brand. A Bluetooth printer gets a permission request
        // before printing.
        if (externalPrinter != null && externalPrinter.brandName != null && externalPrinter.brandName.equals("SUNMI")) {
            SunmiPrintHelper.getInstance().initSunmiPrinterService(context);
        } else if (externalPrinter != null && externalPrinter.printerConnectionMethod != null && externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
            mainActivity.requestBluetoothPermission();
        }

        // The helper exists only when PrinterCommonMethods reports its printer available.
        // Otherwise ReceiptBuildUtils gets null and setReceiptBitMap receives null.
        PaxGLHelper paxGLHelper = null;
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()) {
            paxGLHelper = new PaxGLHelper(context, ProfileData.getInstance().getExternalPrinter());
        }

        ArrayList<String> promotionalTextList = new ArrayList<>();

        ReceiptBuildUtils receiptBuild = new ReceiptBuildUtils(
                context, paxGLHelper,
                externalPrinter, null, Constant.RECEIPT_HARD_COPY);
        String promotionalMessageText = context.getString(R.string.add_printer_config_frag_test_print);
        // A single entry: the test text centred, followed by the blank lines produced by "\n \n".
        promotionalTextList.add(receiptBuild.print(promotionalMessageText, ReceiptBuildUtils.Align.CENTER)
                + receiptBuild.print("\n \n"));

        PrintString printString = new PrintString(
                context,
                promotionalTextList,
                ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {
                // Runs when printing ends. It restores the enabled printer so later receipts do
                // not go to the tested record, then starts the service in the same order as in
                // configurePrinter.
                ProfileData.getInstance().setExternalPrinter(dataBase.getEnabledReceiptPrinter());
                sunmiPrinterService(context, ProfileData.getInstance());
                isTestPrintClickEnabled.setValue(true);
            }
        };
        printString.setReceiptBitMap(paxGLHelper != null ? paxGLHelper.getBitmap() : null);

        if (Boolean.TRUE.equals(this.isConnectCashDrawerEnabled.getValue())) {
            printString.setOpenCashDrawer(true);
        }

        // configPrinter starts the print and returns; completion is signalled only through
        // endPrinting.
        printString.configPrinter();
    }

    /**
     * Chooses a search by connection method and delivers results through connectedDeviceList.
     * Network and Wi-Fi scans run in the background through NetworkScanner. The Epson and plain
     * USB paths use postValue, which works from any thread and delivers later; the others use
     * setValue. A method of "N/A" or any other value does nothing.
     */
    public void searchDevice(final Context context,
                             final SearchDeviceListener searchDeviceListener) {
        if (deviceConnectionMethod.getValue().equals("Bluetooth")) {
            // Passing false makes an empty bonded list show the alert as well as the toast.
            getConnectedBluetoothDevices(context, false, new BluetoothDiscoveryListener() {
                @Override
                public void onShowToast(String message) {
                    CommonMethod.showToast(context, message);
                }

                @Override
                public void onShowAlertDialog(String message) {
                    searchDeviceListener.onShowAlterBox("Bluetooth", message);
                }
            });
        } else if (deviceConnectionMethod.getValue().equals("Network")) {
            // This model gets one fixed address instead of a scan.
            if (deviceModel.getValue().equals("SPR-350IIOBE")) {
                List<String> deviceAddressList = new ArrayList<>();
                deviceAddressList.add("172.20.1.120");
                connectedDeviceList.setValue(new Pair<>("SPR-350IIOBE", deviceAddressList));
            } else {
                // The progress dialog opens in onScanBegin and closes in onDevicesFound. A scan of
                // an empty subnet takes several seconds; see NetworkScanner.
                new NetworkScanner(new NetworkScanner.OnNetworkScanListener() {
                    @Override
                    public void onScanBegin() {
                        searchDeviceListener.onShowProgressDialog();
                    }

                    @Override
                    public void onDevicesFound(List<String> devices) {
                        searchDeviceListener.onDismissProgressDialog();
                        connectedDeviceList.setValue(new Pair<>("NetworkScanner", devices));
                    }
                }).execute();
            }
        } else if (deviceConnectionMethod.getValue().equals("USB")) {
            if (deviceModel.getValue().equals("EPSON")) {
                epsonDiscoveredUSBList.clear();
                startEpsonDiscovery(context, new DiscoveryListener() {
                    @Override
                    public void onDiscovery(DeviceInfo deviceInfo) {
                        // Each discovered target is added, and a copy of the whole list is posted,
                        // so observers get a snapshot that later callbacks do not change.
                        epsonDiscoveredUSBList.add(deviceInfo.getTarget());
                        connectedDeviceList.postValue(new Pair<>("EPSON", new ArrayList<String>(epsonDiscoveredUSBList)));
                        if (epsonDiscoveredUSBList.isEmpty()) {
                            searchDeviceListener.onShowAlterBox("USB", context.getString(R.string.add_printer_config_frag_pair_usb_1));
                        }
                    }
                });
            } else {
                // getConnectedUSBDeviceList runs before postValue, so usbManagerDiscoveredUSBList
                // is already refilled when the emptiness check below reads it.
                connectedDeviceList.postValue(new Pair<>("OTHER MODEL", getConnectedUSBDeviceList(context)));
                if (usbManagerDiscoveredUSBList.isEmpty()) {
                    searchDeviceListener.onShowAlterBox("USB", context.getString(R.string.add_printer_config_frag_pair_usb_1));
                }
            }
        } else if (this.deviceConnectionMethod.getValue().equals("Wi-Fi")) {
            // Same scan as Network, but without opening the progress dialog.
            new NetworkScanner(new NetworkScanner.OnNetworkScanListener() {
                @Override
                public void onScanBegin() {
                }

                @Override
                public void onDevicesFound(List<String> devices) {
                    searchDeviceListener.onDismissProgressDialog();
                    connectedDeviceList.setValue(new Pair<>("NetworkScanner", devices));
                }
            }).execute();
        }
    }

    /**
     * Starts ePOS2 discovery with the given listener. If start throws, it stops the running
     * discovery, retrying as the inner comment describes, starts once more, and shows a toast if
     * that fails too. A stop failure with another status, or any other exception from stop, ends
     * the method without a message.
     */
    private void startEpsonDiscovery(Context context, DiscoveryListener discoveryListener) {
        FilterOption filterOption = new FilterOption();
        filterOption.setDeviceType(1);
        filterOption.setEpsonFilter(0);

        try {
            System.out.println("__restartDiscovery__ 0" + filterOption + " - " + discoveryListener);
            // Any exception from this start leads to the stop-and-restart path below.
            Discovery.start(context, filterOption, discoveryListener);
        } catch (Exception e) {
            System.out.println("__restartDiscovery__ 1" + e.toString());
            // The loop repeats only through continue. Every other path returns, so start is
            // retried at most once.
            while (true) {
                try {
                    Discovery.stop();
                } catch (Epos2Exception exception) {
                    // retry stopping only while the previous discovery is still being processed
                    if (exception.getErrorStatus() != 6) {
                        return;
                    }
                    continue;
                } catch (Exception ex) {
                    return;
                }

                try {
                    Discovery.start(context, filterOption, discoveryListener);
                } catch (Exception ex) {
                    CommonMethod.showToast(context, context.getString(R.string.add_printer_config_frag_epson_discovery_error));
                }
                return;
            }
        }
    }

    /**
     * Clears and refills usbManagerDiscoveredUSBList with one "productId-vendorId" key per
     * attached device; for example, product 5 and vendor 1208 give "5-1208". It returns the device
     * names in the same order. The names go into connectedDeviceList, and the keys let
     * findConnectedDeviceAddressById map back to a name.
     */
    private List<String> getConnectedUSBDeviceList(Context context) {
        this.usbManagerDiscoveredUSBList.clear();
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        Iterator<UsbDevice> iter = usbManager.getDeviceList().values().iterator();
        List<String> connectedUSBDeviceList = new ArrayList<>();
        while (iter.hasNext()) {
            UsbDevice usbDevice = iter.next();
            String deviceId = usbDevice.getProductId() + "-" + usbDevice.getVendorId();
            Pair<String, String> pair = new Pair(deviceId, usbDevice.getDeviceName());
            this.usbManagerDiscoveredUSBList.add(pair);
            connectedUSBDeviceList.add(usbDevice.getDeviceName());
        }
        return connectedUSBDeviceList;
    }

    /**
     * Searches the last USB scan in order, and the first pair with the key wins. It returns null
     * if no scan has run or the key is absent.
     */
    public String findConnectedDeviceAddressById(String deviceId) {
        for (Pair<String, String> pair : this.usbManagerDiscoveredUSBList) {
            if (pair.first.equals(deviceId)) {
                return pair.second;
            }
        }
        return null;
    }

    /**
     * The getters return the MutableLiveData objects themselves. A caller can set values directly
     * and so skip the equality checks and linked visibility rules of the setters above.
     */
    public MutableLiveData<Boolean> getIsEditMode() {
        return isEditMode;
    }

    public MutableLiveData<String> getUserName() {
        return userName;
    }

    public MutableLiveData<List<KOTGroup>> getKotGroupList() {
        return kotGroupList;
    }

    public MutableLiveData<ServiceInfo> getSelectedKotDisplay() {
        return selectedKotDisplay;
    }

    public MutableLiveData<ExternalPrinterAdapter> getExternalPrinterAdapter() {
        return externalPrinterAdapter;
    }

    public MutableLiveData<Pair<String, List<String>>> getConnectedDeviceList() {
        return connectedDeviceList;
    }

    public MutableLiveData<String> getUSBDeviceId() {
        return USBDeviceId;
    }

    public MutableLiveData<Boolean> getIsConnectionMethodEnabled() {
        return isConnectionMethodEnabled;
    }

    public MutableLiveData<Boolean> getIsPrintReceiptsAndBillsEnabled() {
        return isPrintReceiptsAndBillsEnabled;
    }

    public MutableLiveData<Integer> getIsStyledHeaderReceiptEnabled() {
        return isStyledHeaderReceiptEnabled;
    }

    public MutableLiveData<Boolean> getIsPrintKotBotOrdersEnabled() {
        return isPrintKotBotOrdersEnabled;
    }

    public MutableLiveData<Integer> getIsStyledKotBotEnabled() {
        return isStyledKotBotEnabled;
    }

    public MutableLiveData<Integer> getIsItemWiseKotBotEnabled() {
        return isItemWiseKotBotEnabled;
    }

    public MutableLiveData<Boolean> getIsConnectCashDrawerEnabled() {
        return isConnectCashDrawerEnabled;
    }

    public MutableLiveData<Integer> getIsAutoPrintReceiptEnabled() {
        return isAutoPrintReceiptEnabled;
    }

    public MutableLiveData<Boolean> getIsTestPrintClickEnabled() {
        return isTestPrintClickEnabled;
    }

    public MutableLiveData<Integer> getDeviceType() {
        return deviceType;
    }

    public MutableLiveData<String> getDeviceConnectionMethod() {
        return deviceConnectionMethod;
    }

    public MutableLiveData<Integer> getPrintModeTextOrGraphic() {
        return printModeTextOrGraphic;
    }

    /**
     * Returns the array itself, so changes a caller makes are seen here.
     */
    public String[] getFeedArray() {
        return feedArray;
    }

    public MutableLiveData<Integer> getFeed() {
        return feed;
    }

    public MutableLiveData<String> getDeviceModel() {
        return deviceModel;
    }

    public MutableLiveData<String> getConnectedDeviceAddress() {
        return connectedDeviceAddress;
    }

    public MutableLiveData<Integer> getPaperSize() {
        return paperSize;
    }

    public MutableLiveData<String> getPrinterIp() {
        return printerIp;
    }

    public MutableLiveData<String> getDeviceDisplayName() {
        return deviceDisplayName;
    }

    public MutableLiveData<String> getDrawerCommands() {
        return drawerCommands;
    }

    public MutableLiveData<List<KOTGroup>> getSelectedKotGroupList() {
        return selectedKotGroupList;
    }

    public MutableLiveData<Integer> getPrintModePrintingMethod() {
        return printModePrintingMethod;
    }

    public MutableLiveData<Boolean> getIsKotDarkModeEnabled() {
        return isKotDarkModeEnabled;
    }

    public MutableLiveData<String> getDeviceDisplayNameError() {
        return deviceDisplayNameError;
    }

    public MutableLiveData<String> getDeviceModelError() {
        return deviceModelError;
    }

    public MutableLiveData<String> getPrinterIpError() {
        return printerIpError;
    }

    public MutableLiveData<String> getConnectedDeviceError() {
        return connectedDeviceError;
    }

    public MutableLiveData<String> getDeviceConnectionMethodError() {
        return deviceConnectionMethodError;
    }

    public MutableLiveData<Boolean> getIsDisplayNameOptionVisible() {
        return isDisplayNameOptionVisible;
    }

    public MutableLiveData<Boolean> getIsPrinterBrandOptionVisible() {
        return isPrinterBrandOptionVisible;
    }

    public MutableLiveData<Boolean> getIsPrinterModelOptionVisible() {
        return isPrinterModelOptionVisible;
    }

    public MutableLiveData<Boolean> getIsTestPrintOptionVisible() {
        return isTestPrintOptionVisible;
    }

    public MutableLiveData<Boolean> getIsStyledHeaderReceiptOptionVisible() {
        return isStyledHeaderReceiptOptionVisible;
    }

    public MutableLiveData<Boolean> getIsStyledKotOptionVisible() {
        return isStyledKotOptionVisible;
    }

    public MutableLiveData<Boolean> getIsAutoPrintReceiptOptionVisible() {
        return isAutoPrintReceiptOptionVisible;
    }

    public MutableLiveData<Boolean> getIsPrinterGroupOptionVisible() {
        return isPrinterGroupOptionVisible;
    }

    public MutableLiveData<Boolean> getIsItemWiseKotReceiptOptionVisible() {
        return isItemWiseKotReceiptOptionVisible;
    }

    public MutableLiveData<Boolean> getIsGoToAdvancedSettingsOptionVisible() {
        return isGoToAdvancedSettingsOptionVisible;
    }

    public MutableLiveData<Boolean> getIsConnectionMethodOptionVisible() {
        return isConnectionMethodOptionVisible;
    }

    public MutableLiveData<Boolean> getIsPrinterIpOptionVisible() {
        return isPrinterIpOptionVisible;
    }

    public MutableLiveData<Boolean> getIsPaperSizeOptionVisible() {
        return isPaperSizeOptionVisible;
    }

    public MutableLiveData<Boolean> getIsBluetoothInstructionVisible() {
        return isBluetoothInstructionVisible;
    }

    public MutableLiveData<Boolean> getIsConnectCashDrawerOptionVisible() {
        return isConnectCashDrawerOptionVisible;
    }

    public MutableLiveData<Boolean> getIsPrintReceiptsAndBillsOptionVisible() {
        return isPrintReceiptsAndBillsOptionVisible;
    }

    public MutableLiveData<Boolean> getIsPrintKotBotOptionVisible() {
        return isPrintKotBotOptionVisible;
    }

    public MutableLiveData<Boolean> getIsSearchForPrinterOptionVisible() {
        return isSearchForPrinterOptionVisible;
    }

    public MutableLiveData<Boolean> getIsSearchForKotDisplayOptionVisible() {
        return isSearchForKotDisplayOptionVisible;
    }

    public MutableLiveData<Boolean> getIsPairKotDisplayOptionVisible() {
        return isPairKotDisplayOptionVisible;
    }

    public MutableLiveData<Boolean> getIsEnableKotDarkModeOptionVisible() {
        return isEnableKotDarkModeOptionVisible;
    }

    public MutableLiveData<Boolean> getIsDeleteOptionVisible() {
        return isDeleteOptionVisible;
    }

    public MutableLiveData<Boolean> getIsAdvancedSettingsViewVisible() {
        return isAdvancedSettingsViewVisible;
    }

    public MutableLiveData<Boolean> getIsTroubleshootOptionVisible() {
        return isTroubleshootOptionVisible;
    }

    public MutableLiveData<Boolean> getIsSaveOptionVisible() {
        return isSaveOptionVisible;
    }

    public MutableLiveData<Boolean> getIsAdvancedPaperSizeVisible() {
        return isAdvancedPaperSizeVisible;
    }

    public MutableLiveData<Boolean> getIsCharSetVisible() {
        return isCharSetVisible;
    }

    public MutableLiveData<Boolean> getIsDrawerCommandVisible() {
        return isDrawerCommandVisible;
    }

    public MutableLiveData<Boolean> getIsPrintModeVisible() {
        return isPrintModeVisible;
    }

    //--------------------------------------------------------------private_methods--------------------------------------------------------------
    private final static boolean DEFAULT = false;

    /**
     * Shows the group option only while KOT orders are enabled, and hides it only while they are
     * disabled; any other request is ignored. For example, makeAllOptionsInvisible asks for false,
     * but with orders enabled the option stays visible. A null orders flag passes both checks, so
     * either change is allowed.
     */
    private void togglePrinterGroupsVisibility(Boolean printerGroupVisible) {
        if (printerGroupVisible.equals(this.isPrinterGroupOptionVisible.getValue())) {
            return;
        }
        if (printerGroupVisible) {
            if (Boolean.FALSE.equals(this.isPrintKotBotOrdersEnabled.getValue())) {
                return;
            }
        } else{
            if (Boolean.TRUE.equals(this.isPrintKotBotOrdersEnabled.getValue())) {
                return;
            }
        }
        this.isPrinterGroupOptionVisible.setValue(printerGroupVisible);

    }

    /**
     * Keeps the styled KOT option hidden for "KOT Display" or while KOT orders are off, whatever
     * is asked. getValue().equals needs isPrintKotBotOrdersEnabled to be non-null.
     */
    private void toggleStyledKotVisibility(Boolean styledKotVisible) {
        if ((this.deviceModel.getValue() != null && this.deviceModel.getValue().equals("KOT Display")) ||
                this.isPrintKotBotOrdersEnabled.getValue().equals(DEFAULT)) {
            this.isStyledKotOptionVisible.setValue(false);
            return;
        }
        this.isStyledKotOptionVisible.setValue(styledKotVisible);
    }

    /**
     * Same rule as toggleStyledKotVisibility, applied to the item-wise option.
     */
    private void toggleItemWiseKotVisibility(Boolean itemWiseKotVisible) {
        if ((this.deviceModel.getValue() != null && this.deviceModel.getValue().equals("KOT Display")) ||
                this.isPrintKotBotOrdersEnabled.getValue().equals(DEFAULT)) {
            this.isItemWiseKotReceiptOptionVisible.setValue(false);
            return;
        }
        this.isItemWiseKotReceiptOptionVisible.setValue(itemWiseKotVisible);
    }

    /**
     * Fills the form from the loaded record. switchBetweenModels runs first, so its visibility
     * reset comes before the record's values and the visibility fixes that follow; calling it
     * later would undo them. Codes are normalised: a styled code other than 2 becomes 1, and an
     * auto-print or item-wise code other than 1 becomes 0.
     */
    private void setEditModeData() {

        ExternalPrinterAdapter adapter = this.externalPrinterAdapter.getValue();

        // Reached when getReceiptPrinterById found no record; the exception passes out through
        // switchEditMode.
        if (adapter == null) {
            throw new IllegalStateException("External printer adapter is null.");
        }

        this.switchBetweenModels(adapter.brandName);
        this.isDeleteOptionVisible.setValue(true);
        // A stored display gets back the Save option that the "KOT Display" branch hid. It also
        // gets the troubleshoot option, and the pairing button is hidden.
        if (adapter.brandName.equals("KOT Display")) {
            this.isSaveOptionVisible.setValue(true);
            this.isPairKotDisplayOptionVisible.setValue(false);
            this.isTroubleshootOptionVisible.setValue(true);
            this.isItemWiseKotReceiptOptionVisible.setValue(false);
        }
        this.deviceDisplayName.setValue(adapter.printerDisplayName);
        this.deviceModel.setValue(adapter.brandName);
        this.deviceConnectionMethod.setValue(adapter.getPrinterConnectionMethod());
        this.drawerCommands.setValue(adapter.getDrawerCommands());
        this.paperSize.setValue(adapter.getPaperSize());
        this.printModeTextOrGraphic.setValue(adapter.textOrGraphic);
        this.printModePrintingMethod.setValue(adapter.printingMethod);
        this.deviceType.setValue(adapter.deviceType);
        this.isPrintReceiptsAndBillsEnabled.setValue(adapter.printReceipts == 1);
        Log.d(TAG, "setEditModeData: printReceipts: " + adapter.printReceipts);
        this.isPrintKotBotOrdersEnabled.setValue(adapter.printOrders == 1);
        Log.d(TAG, "setEditModeData: printOrders: " + adapter.printOrders);
        // A stored code such as 0 becomes 1, so the 2/1 test in toggleStyledKotEnabled stays
        // valid.
        this.isStyledKotBotEnabled.setValue(adapter.isStyledKOTEnable == 2 ? 2 : 1);
        this.isStyledHeaderReceiptEnabled.setValue(adapter.isStyledHeaderReceiptEnable == 2 ? 2 : 1);
        this.isAutoPrintReceiptEnabled.setValue(adapter.autoPrint == 1 ? 1 : 0);
        this.isItemWiseKotBotEnabled.setValue(adapter.itemWiseKotReceipt == 1 ? 1 : 0);
        this.isConnectCashDrawerEnabled.setValue(adapter.isCashDrawerEnable == 1);
        this.feed.setValue(adapter.feed);

        // Puts the address where its connection method reads it: USB puts the stored deviceId in
        // connectedDeviceAddress, Bluetooth puts the address there, Wi-Fi fills both fields, and
        // Network fills only printerIp.
        if (this.deviceConnectionMethod.getValue().equals("USB")) {
            this.connectedDeviceAddress.setValue(adapter.getDeviceId());
        } else if (this.deviceConnectionMethod.getValue().equals("Bluetooth")) {
            this.connectedDeviceAddress.setValue(adapter.getDeviceAddress());
        } else if (this.deviceConnectionMethod.getValue().equals("Wi-Fi")) {
            this.connectedDeviceAddress.setValue(adapter.getDeviceAddress());
            this.printerIp.setValue(adapter.getDeviceAddress());
        } else if (this.deviceConnectionMethod.getValue().equals("Network")) {
            this.printerIp.setValue(adapter.getDeviceAddress());
        }

        if (adapter.printReceipts == 1) {
            this.isPrintReceiptsAndBillsEnabled.setValue(true);
        } else {
            this.isPrintReceiptsAndBillsEnabled.setValue(false);
        }

        // Applies the hiding that togglePrintReceiptsAndBillsEnabled would do, since the flag was
        // set directly here.
        if (Boolean.FALSE.equals(this.isPrintReceiptsAndBillsEnabled.getValue())) {
            this.isAutoPrintReceiptOptionVisible.setValue(false);
            this.isStyledHeaderReceiptOptionVisible.setValue(false);
            this.isConnectCashDrawerOptionVisible.setValue(false);
        }

        // The orders flag is set before the helpers run, because both helpers read it; with the
        // order reversed they would refuse the change. Styled KOT is shown directly except for a
        // display.
        if (adapter.printOrders == 1) {
            this.isPrintKotBotOrdersEnabled.setValue(true);
            toggleItemWiseKotVisibility(true);
            if (!adapter.brandName.equals("KOT Display")) {
                this.isStyledKotOptionVisible.setValue(true);
            }
        } else {
            this.isPrintKotBotOrdersEnabled.setValue(false);
            toggleItemWiseKotVisibility(false);
        }

        if (adapter.printOrders == 1) {
            togglePrinterGroupsVisibility(true);
            // A kotGroupID of 0 means no linked groups. Otherwise a group is selected when its
            // deviceId equals the record's and its isSelect is already set, so kotGroupList must
            // be loaded with those flags before edit mode starts.
            if (adapter.kotGroupID == 0) {
                this.selectedKotGroupList.setValue(new ArrayList<>());
            } else {
                List<KOTGroup> selectedKOTGroupList = new ArrayList<>();
                for (KOTGroup kotGroup : Objects.requireNonNull(this.kotGroupList.getValue())) {
                    if (Objects.equals(kotGroup.deviceId, adapter.deviceId) && kotGroup.isSelect) {
                        selectedKOTGroupList.add(kotGroup);
                    }
                }
                this.selectedKotGroupList.setValue(selectedKOTGroupList);
            }
        }
    }

    /**
     * Starts the built-in printer service only when the printer in ProfileData has that brand. Any
     * other printer, or none, is left alone.
     */
    private void sunmiPrinterService(final Context _context, ProfileData _profileData) {
        if (_profileData.getExternalPrinter() != null && _profileData.getExternalPrinter().brandName != null && _profileData.getExternalPrinter().brandName.equals("SUNMI")) {
            SunmiPrintHelper.getInstance().initSunmiPrinterService(_context);
        }
    }

    /**
     * Builds the group list to store, with isSelect marking this printer's groups; the flags are
     * written onto the KOTGroup objects in kotGroupList. With no selection every flag is cleared
     * and the list from kotGroupList itself is returned, not a copy. Otherwise each group takes
     * the isSelect of the first selected entry with the same groupId, or false. For groups A, B
     * and C with only B selected, A and C are saved false and B true.
     */
    private List<KOTGroup> getKotGroupListForSave() {
        List<KOTGroup> kotGroupList = new ArrayList<>();
        if (this.kotGroupList.getValue() == null || this.kotGroupList.getValue().isEmpty()) {
            return kotGroupList;
        }
        if (this.selectedKotGroupList.getValue() == null || this.selectedKotGroupList.getValue().isEmpty()) {
            for (KOTGroup kotGroup : this.kotGroupList.getValue()) {
                kotGroup.isSelect = false;
            }
            return this.kotGroupList.getValue();
        }
        for (KOTGroup kotGroup : this.kotGroupList.getValue()) {
            KOTGroup selectedMatch = null;
            for (KOTGroup selectedGroup : this.selectedKotGroupList.getValue()) {
                if (selectedGroup.groupId.equals(kotGroup.groupId)) {
                    selectedMatch = selectedGroup;
                    break;
                }
            }
            if (selectedMatch != null) {
                kotGroup.isSelect = selectedMatch.isSelect;
            } else {
                kotGroup.isSelect = false;
            }

            kotGroupList.add(kotGroup);
        }
        return kotGroupList;
    }

    /**
     * Lists devices that are already paired (bonded); it does not run a discovery scan. Results
     * are cleared first, so any early exit leaves connectedDeviceList null. The checks run in
     * order: no adapter, adapter off, then the connect permission.
     */
    private void getConnectedBluetoothDevices(Context context,
                                              Boolean isSearchDevice,
                                              BluetoothDiscoveryListener bluetoothDiscoveryListener) {
        this.connectedDeviceList.setValue(null);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            bluetoothDiscoveryListener.onShowToast(
                    context.getString(R.string.add_printer_config_frag_bluetooth_unsupported));
        } else if (!bluetoothAdapter.isEnabled()) {
            bluetoothDiscoveryListener.onShowToast(
                    context.getString(R.string.add_printer_config_frag_bluetooth_not_enabled));
        } else {
            // -1 is PackageManager.PERMISSION_DENIED. The runtime request is made only from API 31
            // (S) onward, so older versions go on to read bonded devices. On 31 and later the
            // request uses code 2 and the method returns, so the user must search again after
            // granting. context must be an Activity for the cast.
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{"android.permission.BLUETOOTH_CONNECT"}, 2);
                    return;
                }
            }

            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
            List<String> connectedDeviceList = new ArrayList<>();
            // A null or empty bonded set leaves the results null and shows a toast, plus the alert
            // when isSearchDevice is false.
            if (devices == null || devices.isEmpty()) {
                bluetoothDiscoveryListener.onShowToast(
                        context.getString(R.string.add_printer_config_frag_device_not_available));

                if (!isSearchDevice) {
                    bluetoothDiscoveryListener.onShowAlertDialog(
                            context.getString(R.string.add_printer_config_frag_device_not_available));
                }
            } else {
                for (BluetoothDevice device : devices) {
                    // For "OTHER MODEL" and two other brands, each entry uses the device's own
                    // name. For the rest, every entry carries the form's display name, so the
                    // entries differ only by address.
                    if (deviceModel.getValue().equals("OTHER MODEL") ||
                            deviceModel.getValue().equals("ZEBRA ZQ110") ||
                            deviceModel.getValue().equals("Star Printer")) {
                        connectedDeviceList.add(device.getName() + " - " + device.getAddress());
                    } else {
                        connectedDeviceList.add(deviceDisplayName.getValue() + " - " + device.getAddress());
                    }
                }
                // Entries end with the device's hardware address after " - ".
                this.connectedDeviceList.setValue(new Pair<>("Bluetooth", connectedDeviceList));
            }
        }
    }

    /**
     * Finds reachable hosts on the device's IPv4 /24 subnet. The device's own address is read once
     * in the constructor. doInBackground probes .0 to .255 one after another with a 50 ms
     * isReachable timeout each, so an empty subnet takes about 256 × 50 ms ≈ 12.8 s. onPostExecute
     * turns the hits into address strings for the listener on the main thread.
     */
    public static class NetworkScanner extends AsyncTask<Void, Void,
            ArrayList<InetAddress>> {
        private final String myIpAdd;

        private final OnNetworkScanListener listener;

        public NetworkScanner(OnNetworkScanListener listener) {
            this.listener = listener;
            // Only the IPv4 form is requested. An empty string means no usable interface, and
            // doInBackground turns that into an empty result.
            myIpAdd = getIPAddress(true);
        }

        public interface OnNetworkScanListener {
            void onScanBegin();

            void onDevicesFound(List<String> devices);
        }


        /**
         * @see AsyncTask#onPreExecute()
         */
        @Override
        protected void onPreExecute() {
            if (listener != null) listener.onScanBegin();

            super.onPreExecute();
        }


        /**
         * @see AsyncTask#doInBackground(Object[])
         */
        @Override
        protected ArrayList<InetAddress> doInBackground(Void... voids) {
            ArrayList<InetAddress> arr = new ArrayList<>();
            String[] ipAddressArr = myIpAdd.split("\\.");
            if (ipAddressArr.length < 3) {
                return arr;
            }
            for (int i = 0; i <= 255; i++) {
                try {
                    InetAddress host = InetAddress.getByName(ipAddressArr[0] + "." +
                            ipAddressArr[1] + "." + ipAddressArr[2] + "." + i);
                    if (host.isReachable(50)) {
                        arr.add(host);
                    }
                } catch (IOException e) {
                    // An unknown host or a failed probe for one address is printed and skipped,
                    // and the sweep goes on.
                    e.printStackTrace();
                }
            }
            return arr;
        }

        /**
         * @see AsyncTask#onPostExecute(Object)
         */
        @Override
        protected void onPostExecute(ArrayList<InetAddress> result) {
            // With no listener the result is dropped.
            if (listener != null) {
                ArrayList<String> arr = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    arr.add(result.get(i).getHostAddress());
                }
                listener.onDevicesFound(arr);
            }
            super.onPostExecute(result);
        }

        /**
         * Returns the first non-loopback address of the requested family in interface order,
         * upper-cased, or "" when there is none or enumeration throws. With several networks, the
         * first one enumerated wins. A colon marks IPv6, and for IPv6 the zone after '%' is
         * dropped, so "FE80::1%WLAN0" becomes "FE80::1".
         */
        private static String getIPAddress(boolean useIPv4) {
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface
                        .getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    List<InetAddress> addrs = Collections.list(intf
                            .getInetAddresses());
                    for (InetAddress addr : addrs) {
                        if (!addr.isLoopbackAddress()) {
                            String sAddr = addr.getHostAddress().toUpperCase();
                            boolean isIPv4 = sAddr.indexOf(':') < 0;
                            if (useIPv4) {
                                if (isIPv4)
                                    return sAddr;
                            } else {
                                if (!isIPv4) {
                                    int delim = sAddr.indexOf('%'); // drop ip6 zone
                                    // suffix
                                    return delim < 0 ? sAddr : sAddr.substring(0,
                                            delim);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }
}

/*
 * Builds the screen for adding or editing an external printer or a KOT display. onCreateView reads
 * the printer id argument, loads session details, finds views and creates the view model.
 * onViewCreated then seeds edit-mode state, wires listeners and registers LiveData observers that
 * mirror AddPrinterViewModel state into the widgets. Printer state lives in two places:
 * externalPrinter here, which many spinner and dialog listeners edit directly, and the view
 * model's copy, which getCollectedData rebuilds on save, test or pair. Device lists come from
 * Bluetooth bonded devices, the USB manager, Epson discovery or a Star search, and all of them
 * feed one connected-device spinner. Saving goes either through the Wi-Fi display manager for a
 * KOT display or through the view model's configurePrinter, and success returns to the printer
 * list.
 */
package com.norvenex.fragments.extra;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.KOTGroupsAdapter;
import com.norvenex.adapter.spinner.PrinterSpinnerAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.models.KOTGroup;
import com.norvenex.models.Printer;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.star_printer.SearchStarPrinter;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.InputValidationHelper;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.ProfileData;
import com.norvenex.util.SessionManager;
import com.norvenex.util.TooltipHelper;
import com.norvenex.util.Utility;
import com.norvenex.wifi_displays.WifiDisplayPairingFragment;
import com.norvenex.wifi_displays.WifiDisplaySearchFragment;
import com.norvenex.wifi_displays.customer_display.fragments.TroubleshootDisplayFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dranetia.NCPOS.R;
import com.valvovo.feature.main.presentation.MainActivity;
import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.model.ServiceInfo;
import dranetia.wifiDisplayhandler.model.WifiDisplay;

public class AddPrinterFragment extends BaseFragment {

    /**
     * Log tag used by most debug output in this fragment. It also names the fragment for code that
     * refers to AddPrinterFragment.TAG.
     */
    public static String TAG = "AddPrinterFragment";

    /**
     * Progress dialog shown during a device search. onShowProgressDialog assigns a new one on
     * every search and onDismissProgressDialog closes it, so the field only ever refers to the
     * latest search's dialog.
     */
    private ProgressDialog pDialog;

    /**
     * These are the inner Spinner widgets that findViews takes from the CustomSpinner wrappers.
     * The wrappers keep the hint and error display, and the spinners keep adapters and selection
     * listeners.
     */
    private Spinner connectionMethodSpinner, connectedDeviceSpinner, paperSizeSpinner, advancedPaperSizeSpinner;
    private  Spinner printModeSpinner,feedSpinner, modelSpinner,brandSpinner,charSetSpinner;

    /**
     * Adapter behind connectedDeviceSpinner. Every device-list rebuild creates a new one and
     * stores it here, so notifyDataSetChanged only reaches the adapter that is current when it is
     * called.
     */
    private ArrayAdapter<String> deviceAdapter;

    private EditText drawerCommandEditText;
    private TextInputLayout drawerCommandTextInputLayout;
    private EditText displayNameEditText, ipAddressEditText,textSizeEditText,kotDisplayIpEditText;
    private TextInputLayout displayNameTextInput, ipAddressTextLayout,textSizeTextInputLayout,kotDisplayIpTextInputLayout;

    /**
     * Context captured in onCreateView before the helpers run. Adapters, Epson discovery, Star
     * search, the USB manager lookup and the session manager all read it.
     */
    private Context context;
    /**
     * Bluetooth entries in the form "name - address". The list is cleared and refilled each time
     * Bluetooth is chosen as the connection method, and then copied into an array for the spinner.
     */
    private ArrayList<String> mDeviceList = new ArrayList<>();
    /**
     * Targets reported by Epson discovery. The list is filled for Network and USB discovery alike,
     * grows with each callback, and is emptied only by restartDiscovery.
     */
    private ArrayList<String> usbList = new ArrayList<>();
    private ImageView goBackButton, infoKotDarkModeButton;
    private ImageView infoAutoPrintReceiptButton;
    private SwitchCompat kotBotPrintEnableSwitch, autoPrintReceiptEnableSwitch, styledKOTEnableSwitch,itemWiseKotEnableSwitch;
    private Button saveButton;
    private LinearLayout searchButton;
    private Button pairKotDisplayButton;
    private Button troubleshootingButton;
    private LinearLayout searchKotDisplayButton;
    /**
     * Filter handed to every Discovery.start call, both in the connection listener and in
     * restartDiscovery.
     */
    private FilterOption mFilterOption;
    private SessionManager sessionManager;
    /**
     * Logged-in user name from the session. initDependencies replaces a missing or empty value
     * with "admin".
     */
    private String uname;
    private HashMap<String, String> hm;

    private View rootView;
    /**
     * Id of the printer being edited, taken from the "printerID" argument. 0 means a new printer:
     * setSavedPrinterSelections returns early, the brand listener creates a fresh printer object,
     * and Bluetooth listing skips preselection.
     */
    private int printerId;
    /**
     * Factor between feed spinner position and stored feed value. Position 3 stores 6, and
     * observeFeedChanges divides by the same factor to map back. setPrintFeed applies the literal
     * 2 to the same mapping.
     */
    private int FEED_MULTIPLIER = 2;

    /**
     * Holds visibility, switch, error and connection state. It is created in initViewModels and
     * observed through getViewLifecycleOwner, so observers stop with the view.
     */
    private AddPrinterViewModel addPrinterViewModel;
    private TextView title, bluetoothInstructionTextView;
    private LinearLayout noPrinterGroupsLinearLayout, printerGroupsCardView, AdvancedPaperSizeLinearLayout, printKotBotLinearLayout;
    private LinearLayout deleteButton, testPrinterCardView, advanceSettingsCardView, goToAdvanceSettingsOptionLinearLayout, charsetLinearLayout;
    private LinearLayout brandLinearLayout, modelLinearLayout, connectionMethodLinearLayout,paperSizeLinearLayout,printModeLinearLayout;
    private View searchForPrinterLinearLayout;
    private LinearLayout printReceiptAndBillsLinearLayout, styledHeaderReceiptLinearLayout, kotDarkModeLinearLayout;
    private LinearLayout connectCashDrawerLinearLayout, autoPrintReceiptLinearLayout, styledKotReceiptLinearLayout, itemWiseKotLinearLayout;
    private LinearLayout searchForKotDisplayLinearLayout;
    private RecyclerView printerGroupsRecyclerView;

    private SwitchCompat printReceiptsAndBillsSwitch, styledHeaderReceiptEnableSwitch,kotDarkModeEnableSwitch;
    private SwitchCompat connectCashDrawerSwitch;

    private ImageView infoPrintReceiptButton, infoStyledReceiptImgButton, infoPrintKotButton, infoStyledKotButton, infoItemWiseKotButton;

    /**
     * Last brand or model name picked. The brand listener sets it to the brand, and the model
     * listener overwrites it with the model name. Bluetooth entries use it as their label and the
     * SUNMI check reads it, so its value depends on which spinner fired last.
     */
    private String printerName = "";
    /**
     * Working printer object that many listeners write into directly. savePrinter, the test and
     * pair buttons, and setSavedPrinterSelections reassign it, so changes made to an earlier
     * instance do not carry over to the new one.
     */
    private ExternalPrinterAdapter externalPrinter = new ExternalPrinterAdapter();

    /**
     * Wrappers built in findViews that add a hint and an error line around each spinner. The error
     * observers call setError and hideError on them.
     */
    private CustomSpinner brandCustomSpinner;
    private CustomSpinner connectionMethodCustomSpinner;
    private CustomSpinner paperSizeCustomSpinner;
    private CustomSpinner printModeCustomSpinner;
    private CustomSpinner charSetCustomSpinner;
    private CustomSpinner feedCustomSpinner;
    private CustomSpinner modelCustomSpinner;
    private CustomSpinner connectedDeviceCustomSpinner;
    private CustomSpinner customSpinnerAdvancedPaperSize;
    /**
     * Basic settings pane. It is shown and hidden opposite advanceSettingsCardView, both by the
     * advanced-settings observer and by onBackPressed.
     */
    private NestedScrollView basicSettingsNestedScrollerView;

    /**
     * Callback for Epson discovery. runOnUiThread moves each result onto the main thread, because
     * the list and spinner it changes are views. Each reported target is appended to usbList, and
     * the spinner is rebuilt from a copy, so after three reports it shows three entries.
     */
    private DiscoveryListener mDiscoveryListener =  new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    System.out.println("__EPSON__ onDiscovery");
                    // deviceData is filled but never read. Only the target string reaches the
                    // spinner.
                    HashMap<String, String> deviceData = new HashMap<>();
                    deviceData.put("PrinterName", deviceInfo.getDeviceName());
                    deviceData.put("Target", deviceInfo.getTarget());

                    System.out.println("__EPSON__ onDiscovery " + deviceInfo.getTarget());
                    // Targets are not checked for duplicates, so a target reported twice is listed
                    // twice.
                    usbList.add(deviceInfo.getTarget());
                    System.out.println("__EPSON__ onDiscovery " + usbList.size());
                    deviceAdapter.notifyDataSetChanged();
                    int length = usbList.size();
                    String[] connectedDeviceList = new String[length];
                    usbList.toArray(connectedDeviceList);
                    Log.d(TAG,"__EPSON__ 3 "+length);
                    // Rebuilding replaces both the adapter and the item listener. The spinner then
                    // starts again at its first entry, and the Network/Wi-Fi branch of the
                    // listener copies the chosen target into the IP field.
                    connectedDeviceSpinner(connectedDeviceList);
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    /**
     * Inflates the layout and prepares dependencies in a fixed order. findViews needs rootView,
     * initViewModels needs the sessionManager from initDependencies, and onViewCreated needs all
     * three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.add_fragment_printer_configuration, container, false);
        System.out.println("_currentFrag_  AddPrinterConfigurationFragment");
        Bundle arguments = getArguments();
        // Check if arguments are passed
        if (arguments != null) {
            // A missing key gives 0, which is the same as creating a new printer.
            printerId = arguments.getInt("printerID", 0); // Provide a default value if not found
        }


        // Captured before initDependencies, which builds a SessionManager from it.
        context = this.getContext();
        initDependencies();
        findViews();
        initViewModels();
        // The root view takes focus so its key listener sees the back key. Returning true consumes
        // the key, so the host does not also treat it as back navigation; onBackPressed closes
        // advanced settings before leaving the screen.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Runs setup in stages: view-model initial state and edit-mode load first, then saved spinner
     * selections, then widget listeners, then observers. Observers registered with the view
     * lifecycle owner receive the current LiveData value once started, so state set in the earlier
     * stages still reaches the widgets.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addPrinterViewModel.setViewsInitialState();
        // Passes printerId and the database so the view model can load saved values when editing
        // (printerId is not 0).
        addPrinterViewModel.switchEditMode(printerId, dataBase);
        // Must run before initBrandSpinnerWithListener. When editing, it loads externalPrinter
        // from the database, and the brand listener only creates a new object when printerId is 0.
        setSavedPrinterSelections();
        this.initDeviceDisplayNameEditText();
        this.initBrandSpinnerWithListener();
        // The connection spinner starts with the type_1 modes. observePrinterModelChanges rebuilds
        // it with type_2 when the model is "OTHER MODEL".
        this.initConnectionMethodSpinnerWithListener(
                getResources().getStringArray(R.array.add_printer_config_frag_printer_connection_mode_type_1)
        );
        this.initPaperSizeSpinnerWithListener();
        this.initPrintReceiptsAndBillsSwitch();
        this.initStyledHeaderReceiptSwitch();
        this.initPrintKotBotSwitch();
        this.initCashDrawerSwitch();
        this.initAutoPrintReceiptSwitch();
        this.initItemWiseKotSwitch();
        this.initStyledKotReceiptSwitch();
        this.initGoToAdvanceSettingsOption();
        this.initPrintModeSpinnerWithListener();
        this.initPrintFeedWithListener();
        this.initDrawerCommandEditText();
        this.initClickActions();
        this.initPrinterIPAddressEditText();
        this.initKotDisplayIpEditText();
        this.initKotDarkModeSwitch();
        // From here on, observers copy view-model state into widgets. Where a widget also has a
        // listener that writes back, the observer compares values or relies on change-only
        // callbacks so the round trip stops after one pass.
        this.observePrinterModelChanges();
        this.observeConnectionMethodChanges();
        this.observePaperSizeChanges();
        this.observePrintModeChanges();
        this.observeFeedChanges();
        this.observeDrawerCommandChanges();
        this.observeConnectionMethodEnabledChanges();
        this.observeTestPrintClickEnabledChanges();
        this.observeConnectedDeviceListChanges();
        this.observerPrinterIpChanges();
        this.observeDisplayNameChanges();
        this.observePrinterNameOptionVisibilityChanges();
        this.observePrinterBrandOptionVisibilityChanges();
        this.observePrinterModelOptionVisibilityChanges();
        this.observePrinterConnectionMethodOptionVisibilityChanges();
        this.observePaperSizeOptionVisibilityChanges();
        this.observeAdvancedSettingsCardViewVisibilityChanges();
        this.observePrintReceiptAndBillsVisibilityChanges();
        this.observeStyledHeaderReceiptVisibilityChanges();
        this.observeConnectCashDrawerVisibilityChanges();
        this.observeAutoPrintReceiptVisibilityChanges();
        this.observeTestPrinterVisibilityChanges();
        this.observeKotBotPrintOptionVisibilityChanges();
        this.observeSearchForPrintersOptionVisibilityChanges();
        this.observeSearchForKotDisplayOptionVisibilityChanges();
        this.observePrinterGroupOptionVisibilityChanges();
        this.observePrinterIpAddressOptionVisibilityChanges();
        this.observeGoToAdvancedSettingsOptionVisibilityChanges();
        this.observeBluetoothInstructionOptionVisibilityChanges();
        this.observeDeleteOptionVisibilityChanges();
        this.observePairKotDisplayOptionVisibilityChanges();
        this.observePrintKotBotOptionVisibilityChanges();
        this.observeStyledKotReceiptOptionVisibilityChanges();
        this.observeItemWiseKotOptionVisibilityChanges();
        this.observeKotDarkModeVisibilityChanges();
        this.observeSaveButtonVisibilityChanges();
        this.observeTroubleshootButtonVisibilityChanges();
        this.observeDrawerCommandVisibilityChanges();
        this.observePrintModeVisibilityChanges();
        this.observeCharSetVisibilityChanges();
        this.observeAdvancedPaperSizeVisibilityChanges();
        // setChecked calls the switch listener only when the checked state actually changes. The
        // toggle the listener sends back into the view model therefore repeats a value already
        // held, and the round trip ends.
        this.observePrintReceiptAndBillsSwitchChanges();
        this.observeStyledHeaderReceiptSwitchChanges();
        this.observeConnectCashDrawerSwitchChanges();
        this.observeAutoPrintReceiptSwitchChanges();
        this.observePrintKotBotSwitchChanges();
        this.observeStyledKotSwitchChanges();
        this.observeItemWiseKotSwitchChanges();
        this.observeKotDarkModeSwitchChanges();
        this.observeDisplayNameErrorMessage();
        this.observePrinterModelErrorMessage();
        this.observeConnectionMethodErrorMessage();
        this.observeConnectedDeviceErrorMessage();
        this.observePrinterIpErrorMessage();
    }

    /**
     * Stores a display picked outside this fragment. The pair button reads it back and builds a
     * ServiceInfo from the typed name and IP when nothing is stored.
     */
    public void onKotDisplaySelected(ServiceInfo serviceInfo) {
        addPrinterViewModel.setSelectedKotDisplay(serviceInfo);
    }

    /**
     * Takes the view model's stored printer, replaces its address with the IP found by the
     * troubleshooter, mirrors that IP into the IP LiveData, and writes the record straight to the
     * database under the current user. It does not validate and does not leave the screen.
     */
    public void onTroubleshootCompleted(ServiceInfo serviceInfo){
        externalPrinter = addPrinterViewModel.getExternalPrinterAdapter().getValue();
        externalPrinter.setDeviceAddress(serviceInfo.getIpAddress());
        addPrinterViewModel.setPrinterIp(serviceInfo.getIpAddress());
        dataBase.addExternalPrinter(externalPrinter, getUser());
    }

    /**
     * The display's device id is attached before validation, and the display is saved under
     * printerId.
     */
    public void saveKotDisplay(String deviceId) {
        // getCollectedData builds the record from view-model state for printerId, so typed values
        // are used rather than the fields' stored copy.
        externalPrinter = addPrinterViewModel.getCollectedData(printerId);
        externalPrinter.setDeviceId(deviceId);
        // On failure only a toast appears; on success, configurePrinter saves and its listener
        // either navigates back or shows the pairing alert.
        if(addPrinterViewModel.validateCollectedData(requireContext(), externalPrinter)){
            addPrinterViewModel.configurePrinter(
                    dataBase,
                    requireContext(),
                    (MainActivity) requireActivity(),
                    externalPrinter,
                    printerId,
                    new AddPrinterViewModel.PrinterConfigurationListener() {
                        @Override
                        public void onSuccessfulPrinterConfiguration() {
                            openPrinterListFragment();
                        }

                        @Override
                        public void onShowAlterBox(String connectionMethod, String message) {
                            showAlterBox(connectionMethod, message);
                        }
                    }
            );
        } else {
            CommonMethod.showToast(getContext(), "Please check the fields and try again");
        }
    }

    /**
     * Unlike saveKotDisplay, it starts from the printer object stored in the view model, not from
     * freshly collected data. It overwrites only the print-orders flag, display name and IP, and
     * then saves under the record's own id.
     */
    public void updateKotDisplay(){
        externalPrinter = addPrinterViewModel.getExternalPrinterAdapter().getValue();
        // Objects.equals accepts a null LiveData value, so null and false both store 0 and only
        // true stores 1.
        externalPrinter.setPrintOrders(Objects.equals(addPrinterViewModel.getIsPrintKotBotOrdersEnabled().getValue(), true) ? 1 : 0);
        Log.d("KotDisplay", "updateKotDisplay: " + externalPrinter.printOrders);
        externalPrinter.setPrinterDisplayName(addPrinterViewModel.getDeviceDisplayName().getValue());
        externalPrinter.setDeviceAddress(addPrinterViewModel.getPrinterIp().getValue());
        if(addPrinterViewModel.validateCollectedData(requireContext(), externalPrinter)){
            addPrinterViewModel.configurePrinter(
                    dataBase,
                    requireContext(),
                    (MainActivity) requireActivity(),
                    externalPrinter,
                    externalPrinter.getId(),
                    new AddPrinterViewModel.PrinterConfigurationListener() {
                        @Override
                        public void onSuccessfulPrinterConfiguration() {
                            openPrinterListFragment();
                        }

                        @Override
                        public void onShowAlterBox(String connectionMethod, String message) {
                            showAlterBox(connectionMethod, message);
                        }
                    }
            );
        } else {
            CommonMethod.showToast(getContext(), "Please check the fields and try again");
        }
    }

    /**
     * Builds the record from view-model data, overlays values read directly from widgets, fills
     * printerUniqueID, validates and configures. On success it updates receipt printing and KOT
     * group links before showing a toast and returning to the list.
     */
    public void savePrinter() {

        externalPrinter = addPrinterViewModel.getCollectedData(printerId);
        if(
                externalPrinter.printerConnectionMethod.equals("Wi-Fi")
                || externalPrinter.printerConnectionMethod.equals("Network")
        ){
            // For Wi-Fi and Network the typed IP text becomes the address. Other methods keep the
            // address chosen from the device spinner.
            externalPrinter.deviceAddress = ipAddressEditText.getText().toString();
        }
        // Paper size is position plus one: the first entry stores 1 and the second stores 2.
        externalPrinter.paperSize = paperSizeSpinner.getSelectedItemPosition() + 1;

        // Advanced size codes are 1 to 4 under the first paper size and 5 to 8 under the second.
        // For example, position 2 under the second paper size stores 2 + 5 = 7, which matches the
        // codes setAdvancedPrintSize and its listener use.
        if (paperSizeSpinner.getSelectedItemPosition() == 0) {
            externalPrinter.advancedPaperSize = advancedPaperSizeSpinner.getSelectedItemPosition() + 1;
        } else {
            externalPrinter.advancedPaperSize = advancedPaperSizeSpinner.getSelectedItemPosition() + 5;
        }

        // An empty drawer field falls back to a fixed default command string instead of being
        // saved empty.
        externalPrinter.drawerCommands = drawerCommandEditText.getText().toString().isEmpty()
                ? "1B,70,00,3C,FF"
                : drawerCommandEditText.getText().toString();
        // The id is looked up from the brand name here, which replaces any id the model spinner
        // listener set from a model name.
        externalPrinter.printerUniqueID = dataBase.getPrinterIdFromModel(externalPrinter.getBrandName());

        // The group list is captured before configuration starts, so the success callback links
        // exactly this list to the printer.
        List<KOTGroup> kotGroupList = KOTDynamicData.getInstance().getKotAllGroupList();
        if(addPrinterViewModel.validateCollectedData(requireContext(), externalPrinter)){
            addPrinterViewModel.configurePrinter(
                    dataBase,
                    requireContext(),
                    (MainActivity) requireActivity(),
                    externalPrinter,
                    printerId,
                    new AddPrinterViewModel.PrinterConfigurationListener() {
                        @Override
                        public void onSuccessfulPrinterConfiguration() {
                            // When the receipts-and-bills switch is off, disableOtherPrinters runs
                            // with this printer's id before the KOT group links are written.
                            if (!printReceiptsAndBillsSwitch.isChecked()) {
                                dataBase.disableOtherPrinters(printerId);
                            }
                            // The group links are keyed by printerId as a string.
                            dataBase.addKOtGroupPrinter(kotGroupList, String.valueOf(printerId));
                            toast(context.getString(R.string.add_printer_config_frag_printer_configuration_success));
                            openPrinterListFragment();
                        }

                        @Override
                        public void onShowAlterBox(String connectionMethod, String message) {
                            showAlterBox(connectionMethod, message);
                        }
                    }
            );
        }
    }

    /**
     * ViewModelProvider(this) ties the view model to this fragment, so it survives configuration
     * changes while the fragment exists. Options are hidden first, the user name and KOT group
     * list are loaded, and the required-field message is passed in for validation.
     */
    private void initViewModels() {
        addPrinterViewModel = new ViewModelProvider(this).get(AddPrinterViewModel.class);
        addPrinterViewModel.makeAllOptionsInvisible();
        addPrinterViewModel.setUserName(sessionManager);
        // This gives getKotGroupList a value. initKotGroupsView later unwraps it with
        // requireNonNull.
        addPrinterViewModel.setKotGroupList();
        addPrinterViewModel.setRequiredErrorText(getString(R.string.add_printer_config_frag_this_field_cannot_blank));
    }

    /**
     * Loads the login details once per view creation. They supply the user name that the view
     * model and the save paths use.
     */
    private void initDependencies() {

        sessionManager = new SessionManager(requireContext());
        sessionManager = new SessionManager(context);
        // If there is no details map, or no username entry in it, uname is left for the fallback
        // below.
        hm = sessionManager.getLoginDetails();
        if (hm != null) {
            uname = hm.get("username");
        }

        if (uname == null || uname.isEmpty()) {
            uname = "admin";
        }
    }

    /**
     * Wires every click handler once, during onViewCreated. Save, test and pair rebuild data from
     * the view model at click time. The troubleshoot handler instead builds its display when the
     * listener is created.
     */
    private void initClickActions() {
        goBackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Test print uses freshly collected data and the same validation as saving. This method
        // does not save anything.
        testPrinterCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                externalPrinter = addPrinterViewModel.getCollectedData(printerId);
                if(addPrinterViewModel.validateCollectedData(requireContext(), externalPrinter)){
                    addPrinterViewModel.testPrinter(
                            dataBase,
                            requireContext(),
                            (MainActivity) requireActivity(),
                            externalPrinter
                    );
                }
            }
        });


        // Deletion asks for confirmation in a dialog that cannot be cancelled by tapping outside.
        // A KOT display is first removed from the Wi-Fi display manager, and only its success
        // callback deletes the database row; a failed removal shows a toast and keeps the row.
        // Other devices are deleted at once. Both paths reload the ProfileData caches from the
        // database before navigating.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setTitle(requireContext().getString(R.string.add_printer_config_frag_msg_title_print_delete))
                        .setMessage(requireContext().getString(R.string.add_printer_config_frag_msg_printer_delete))
                        .setPositiveButton(requireContext().getString(R.string.add_printer_config_frag_btn_confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Putting the constant first means a null model value takes the
                                // else branch instead of throwing.
                                if("KOT Display".equals(addPrinterViewModel.getDeviceModel().getValue())) {
                                    ProfileData.getInstance().getWifiDisplayManager().removeConnectedDisplay(addPrinterViewModel.getExternalPrinterAdapter().getValue().getDeviceId(), new IWifiDisplayManager.RemoveWifiDisplayListener() {
                                        @Override
                                        public void onDisplayRemoved() {
                                            dataBase.deleteExternalPrinterAndKotGroups(addPrinterViewModel.getExternalPrinterAdapter().getValue().getId());
                                            ProfileData.getInstance().setExternalPrinter(dataBase);
                                            ProfileData.getInstance().setProfileData(dataBase);
                                            openPrinterListFragment();
                                        }

                                        @Override
                                        public void onDisplayRemoveFailed(String errorMessage) {
                                            CommonMethod.showToast(requireContext(), errorMessage);
                                        }
                                    });
                                } else {
                                    dataBase.deleteExternalPrinterAndKotGroups(addPrinterViewModel.getExternalPrinterAdapter().getValue().getId());
                                    ProfileData.getInstance().setExternalPrinter(dataBase);
                                    ProfileData.getInstance().setProfileData(dataBase);
                                    openPrinterListFragment();
                                }
                            }}).setNegativeButton(requireContext().getString(R.string.add_printer_config_frag_btn_cancel), null).show();
            }
        });


        // The view model runs the search and calls back here to show the pairing alert or to show
        // and dismiss the progress dialog.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPrinterViewModel.searchDevice(requireContext(), new AddPrinterViewModel.SearchDeviceListener() {
                    @Override
                    public void onShowAlterBox(String connectionMethod, String message) {
                        showAlterBox(connectionMethod, message);
                    }

                    @Override
                    public void onShowProgressDialog() {
                        // Each search creates a new dialog and overwrites the field.
                        pDialog = new ProgressDialog(activity);
                        pDialog.setMessage(getString(R.string.add_printer_config_frag_please_wait));
                        pDialog.setIndeterminate(false);
                        pDialog.setCancelable(false);
                        pDialog.show();
                    }

                    @Override
                    public void onDismissProgressDialog() {
                        // The check makes dismissing harmless when no dialog was created or it is
                        // already closed.
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                });
            }
        });


        // Saving is routed by device model. A KOT display is first pushed to the display manager,
        // and both success and failure continue to updateKotDisplay, so the local record is saved
        // even when the display could not be reached; failure also shows a toast. Any other model
        // goes to savePrinter. Any exception here, including one from a null model value, ends in
        // the try-again toast.
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Log.d("KotDisplay", "saveButton onClick: ");
                    Log.d("KotDisplay", "device model: " + addPrinterViewModel.getDeviceModel());
                    Log.d("KotDisplay", "printer id: " + printerId);
                    Log.d("KotDisplay", "printer ip: " + addPrinterViewModel.getPrinterIp().getValue());
                    Log.d("KotDisplay", "is print kot bot orders enabled: " + addPrinterViewModel.getIsPrintKotBotOrdersEnabled().getValue());
                    Log.d("KotDisplay", "is kot dark mode enabled: " + addPrinterViewModel.getIsKotDarkModeEnabled().getValue());
                    Log.d("KotDisplay", "display type: " + DisplayTypes.KOT_DISPLAY.getValue());
                    if (addPrinterViewModel.getDeviceModel().getValue().equals("KOT Display")) {
                        // The display is described by its stored device id, the current name and
                        // IP, the print-orders and dark-mode flags, and the KOT display type
                        // value.
                        WifiDisplay display = new WifiDisplay(
                                addPrinterViewModel.getExternalPrinterAdapter().getValue().getDeviceId(),
                                addPrinterViewModel.getDeviceDisplayName().getValue(),
                                addPrinterViewModel.getPrinterIp().getValue(),
                                addPrinterViewModel.getIsPrintKotBotOrdersEnabled().getValue(),
                                addPrinterViewModel.getIsKotDarkModeEnabled().getValue(),
                                DisplayTypes.KOT_DISPLAY.getValue()
                        );
                        ProfileData.getInstance().getWifiDisplayManager().updateWifiDisplay(display, new IWifiDisplayManager.OnUpdateDisplayListener() {
                            @Override
                            public void onDisplayUpdated() {
                                Log.d("KotDisplay", "onDisplayUpdated: ");
                                updateKotDisplay();
                            }

                            @Override
                            public void onUpdateDisplayFailed(String errorMessage) {
                                CommonMethod.showToast(requireContext(), "Error occurred while updating theme, please check the connection.");
                                updateKotDisplay();
                            }
                        });
                    } else {
                        Log.d("KotDisplay", "printer is not a kot display");
                        savePrinter();
                    }
                } catch (Exception e) {
                    CommonMethod.showToast(requireContext(), R.string.add_printer_config_frag_toast_try_agin);
                }
            }
        });

        searchKotDisplayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search dialog goes to the parent fragment manager, while the pairing and
                // troubleshoot dialogs use the child manager.
                WifiDisplaySearchFragment.newInstance(DisplayTypes.KOT_DISPLAY)
                        .show(getParentFragmentManager(), WifiDisplaySearchFragment.TAG);
            }
        });

        // When no display was picked from search, a ServiceInfo is built from the typed name and
        // IP. Either way, the current typed name and IP overwrite what it held.
        pairKotDisplayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                externalPrinter = addPrinterViewModel.getCollectedData(printerId);
                // Pairing is offered only after the collected data passes the same validation as
                // saving.
                if(addPrinterViewModel.validateCollectedData(requireContext(), externalPrinter)) {
                    ServiceInfo serviceInfo = addPrinterViewModel.getSelectedKotDisplay().getValue();
                    if (serviceInfo == null) {
                        serviceInfo = new ServiceInfo(null, addPrinterViewModel.getDeviceDisplayName().getValue(), addPrinterViewModel.getPrinterIp().getValue(), null);
                    }
                    serviceInfo.setDeviceName(addPrinterViewModel.getDeviceDisplayName().getValue());
                    serviceInfo.setIpAddress(addPrinterViewModel.getPrinterIp().getValue());
                    // The pairing dialog gets the prepared ServiceInfo and the current dark-mode
                    // flag.
                    WifiDisplayPairingFragment.newInstance(
                            serviceInfo,
                            addPrinterViewModel.getIsKotDarkModeEnabled().getValue(),
                            DisplayTypes.KOT_DISPLAY
                    ).show(getChildFragmentManager(), WifiDisplayPairingFragment.TAG);
                }
            }
        });

        // Fields of this anonymous listener are set when initClickActions runs during
        // onViewCreated. The display therefore holds the id, name, IP and flags from that moment,
        // not from click time, and getExternalPrinterAdapter must already hold a value then.
        troubleshootingButton.setOnClickListener(new View.OnClickListener() {
            final WifiDisplay wifiDisplay = new WifiDisplay(
                    addPrinterViewModel.getExternalPrinterAdapter().getValue().getDeviceId(),
                    addPrinterViewModel.getDeviceDisplayName().getValue(),
                    addPrinterViewModel.getPrinterIp().getValue(),
                    addPrinterViewModel.getIsPrintKotBotOrdersEnabled().getValue(),
                    addPrinterViewModel.getIsKotDarkModeEnabled().getValue(),
                    DisplayTypes.KOT_DISPLAY.getValue()
            );
            @Override
            public void onClick(View view) {
                Log.d("KotDisplay", "troubleshootingButton onClick: ");
                Log.d("KotDisplay", "wifi display id: " + wifiDisplay.getDisplayID());
                TroubleshootDisplayFragment.newInstance(wifiDisplay, null, false)
                        .show(getChildFragmentManager(), TroubleshootDisplayFragment.TAG);
            }
        });

        // Each info icon anchors a tooltip with an empty title and a body taken from a string
        // resource.
        infoPrintReceiptButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TooltipHelper.showCustomTooltip(requireContext(), infoPrintReceiptButton, "", requireContext().getString(R.string.add_printer_config_frag_print_receipt_bill_tooltip));
            }
        });

        infoStyledReceiptImgButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TooltipHelper.showCustomTooltip(requireContext(), infoStyledReceiptImgButton, "", requireContext().getString(R.string.add_printer_config_frag_styled_print_tooltip));
            }
        });

        infoPrintKotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TooltipHelper.showCustomTooltip(requireContext(), infoPrintKotButton, "", requireContext().getString(R.string.add_printer_config_frag_print_kot_bot_tooltip));
            }
        });

        infoStyledKotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TooltipHelper.showCustomTooltip(requireContext(), infoStyledKotButton, "", requireContext().getString(R.string.add_printer_config_frag_styled_kot_tooltip));
            }
        });


        infoAutoPrintReceiptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TooltipHelper.showCustomTooltip(requireContext(), infoAutoPrintReceiptButton, "", requireContext().getString(R.string.add_printer_config_frag_automatic_print_receipt_tooltip));
            }
        });

        infoItemWiseKotButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TooltipHelper.showCustomTooltip(requireContext(), infoItemWiseKotButton,"", requireContext().getString(R.string.add_printer_config_frag_single_item_print_per_order_tooltip));
            }
        });

    }


    /**
     * Each finished edit is pushed to the view model. observeDisplayNameChanges compares the text
     * before calling setText, so the value does not bounce back as another edit.
     */
    private void initDeviceDisplayNameEditText() {
        displayNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                addPrinterViewModel.updateDeviceDisplayName(editable.toString());
            }
        });

        // The text size field opens a slider dialog limited to 12 through 36 instead of accepting
        // typed input.
        textSizeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSeekBarDialog(context, 12, 36);
            }
        });
    }

    /**
     * The helper receives the field, its layout and a callback. The callback stores the IP in the
     * view model, where save, pair and the KOT update read it.
     */
    private void initPrinterIPAddressEditText(){
        InputValidationHelper.addIpAddressWatcher(
                ipAddressEditText,
                ipAddressTextLayout,
                ip -> addPrinterViewModel.setPrinterIp(ip)
        );
    }

    /**
     * Both IP fields feed the same LiveData, and observerPrinterIpChanges writes back into both,
     * so typing in one updates the other.
     */
    private void initKotDisplayIpEditText(){
        InputValidationHelper.addIpAddressWatcher(
                kotDisplayIpEditText,
                kotDisplayIpTextInputLayout,
                ip -> addPrinterViewModel.setPrinterIp(ip)
        );
    }

    /**
     * Edit mode only. It loads the saved printer, selects its brand, and fills and selects the
     * model spinner when the brand has more than one model.
     */
    private void setSavedPrinterSelections(){
        if(printerId == 0){
            return;
        }
        // Replaces the working object with the database copy, which the brand and connection
        // listeners then modify.
        externalPrinter = dataBase.getReceiptPrinterById(printerId);
        List<Printer> printerBrandList = dataBase.getPrinterBrandList();
        int brandSpinnerIndex = indexOfPrinter(printerBrandList, externalPrinter.getBrandName(), true);
        Log.d(TAG, "setSavedPrinterSelections: "+brandSpinnerIndex+" \n "+externalPrinter.getBrandName());
        // The selection is posted because the brand adapter is attached later in onViewCreated by
        // initBrandSpinnerWithListener. Selecting right away would happen before the adapter
        // exists. indexOfPrinter falls back to 0 when the brand is not found.
        brandSpinner.post(new Runnable() {
            @Override
            public void run() {
                brandSpinner.setSelection(indexOfPrinter(printerBrandList,externalPrinter.getBrandName(), true));
            }
        });
        List<Printer> printerModelList = dataBase.getPrinterModelList(externalPrinter.getBrandName());
        // A brand with several models shows the model spinner. A brand with one model or none
        // hides it.
        if (printerModelList.size() > 1) {
            modelLinearLayout.setVisibility(View.VISIBLE);
            PrinterSpinnerAdapter printerSpinnerAdapter = new PrinterSpinnerAdapter(requireContext() , printerModelList, false);
            modelSpinner.setAdapter(printerSpinnerAdapter);
            int modelSpinnerIndex = indexOfPrinter(printerModelList, externalPrinter.modelName, false);
            // Passing false selects without animation. A model name not in the list selects entry
            // 0.
            modelSpinner.setSelection(modelSpinnerIndex, false);
        } else {
            modelLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the brand spinner and its listener. A selection writes the brand, rebuilds the model
     * spinner, sets printerUniqueID and tells the view model to switch models.
     */
    private void initBrandSpinnerWithListener() {
        List<Printer> printerBrandList = dataBase.getPrinterBrandList();
        PrinterSpinnerAdapter printerSpinnerAdapter = new PrinterSpinnerAdapter(context ,printerBrandList, true);
        brandSpinner.setAdapter(printerSpinnerAdapter);
        // A spinner reports its initial selection once after an adapter is set. This one-element
        // array, writable from the anonymous class, skips that first callback so loading does not
        // overwrite saved state.
        Boolean[] isSkippedOnce = {false};

        if (printerId == 0) {
            // A new printer starts from an empty object. When editing, the object loaded in
            // setSavedPrinterSelections is kept.
            externalPrinter = new ExternalPrinterAdapter();
        }

        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (isSkippedOnce[0]) {
                    Printer printer = (Printer) adapterView.getItemAtPosition(i);
                    printerName = printer.getBrandName();
                    externalPrinter.brandName = printerName;
                    List<Printer> printerModelList = dataBase.getPrinterModelList(printerName);
                    if (printerModelList.size() > 1) {
                        modelLinearLayout.setVisibility(View.VISIBLE);
                        PrinterSpinnerAdapter printerSpinnerAdapter = new PrinterSpinnerAdapter(requireContext(), printerModelList, false);
                        modelSpinner.setAdapter(printerSpinnerAdapter);
                        // A model pick stores the model name in printerName and looks up
                        // printerUniqueID from it. This listener is replaced whenever another
                        // brand is chosen.
                        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                Printer printer = (Printer) adapterView.getItemAtPosition(i);
                                printerName = printer.getModelName();
                                externalPrinter.printerUniqueID = dataBase.getPrinterIdFromModel(printer.getModelName());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    } else {
                        modelLinearLayout.setVisibility(View.GONE);
                        // With a single model or none, the id is looked up from the brand name.
                        externalPrinter.printerUniqueID = dataBase.getPrinterIdFromModel(printerName);
                    }
                    // The model list is queried again to select the saved model name. If the name
                    // is absent, entry 0 is selected.
                    modelSpinner.setSelection(indexOfPrinter(dataBase.getPrinterModelList(printerName), externalPrinter.modelName, false));
                    addPrinterViewModel.switchBetweenModels(printerName);
                } else {
                    isSkippedOnce[0] = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * Called at start and again by the model observer with a different mode array. Each call
     * replaces the adapter and listener and creates a new skip flag, so the first selection after
     * every rebuild is ignored. A later pick updates the view model and the local printer, changes
     * field visibility and loads candidate devices for the chosen method.
     */
    private void initConnectionMethodSpinnerWithListener(String[] connectionModes){
        ArrayAdapter<String> connectionMethodAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.custom_spinner_item,
                connectionModes
        );
        connectionMethodSpinner.setAdapter(connectionMethodAdapter);
        connectionMethodAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        Boolean[] isSkippedOnce = {false};
        connectionMethodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                if(isSkippedOnce[0]) {
                    // The view model is told first, and then the local copy takes the same mode
                    // string that the branches below compare.
                    String connectionMode = connectionMethodSpinner.getItemAtPosition(position).toString();
                    addPrinterViewModel.switchConnectionMethod(connectionMode);
                    externalPrinter.printerConnectionMethod = connectionMethodSpinner.getItemAtPosition(position).toString();
                    // Bluetooth hides the IP field and shows the device picker, except for SUNMI,
                    // whose picker stays hidden.
                    if (externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        ipAddressTextLayout.setVisibility(View.GONE);
                        if(printerName.equals("SUNMI")) {
                            searchForPrinterLinearLayout.setVisibility(View.GONE);
                        } else {
                            searchForPrinterLinearLayout.setVisibility(View.VISIBLE);
                        }
                        bluetoothInstructionTextView.setVisibility(View.VISIBLE);
                        // A null default adapter means the device has no Bluetooth support.
                        if (mBluetoothAdapter == null) {
                            toast(getContext().getString(R.string.add_printer_config_frag_bluetooth_unsupported));
                        } else {
                            if (!mBluetoothAdapter.isEnabled()) {
                                CommonMethod.showToast(getContext(), R.string.add_printer_config_frag_bluetooth_not_enabled);
                            } else {
                                // On Android 12 and later, bonded devices can only be read with
                                // BLUETOOTH_CONNECT granted. When it is denied, a request is made
                                // with request code 2 and no list is built in this pass.
                                if (
                                        ContextCompat.checkSelfPermission(
                                                getContext(), Manifest.permission.BLUETOOTH_CONNECT
                                        ) == PackageManager.PERMISSION_DENIED
                                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                ) {
                                    ActivityCompat.requestPermissions(
                                            (Activity) getContext(),
                                            new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                                            2
                                    );
                                } else {
                                    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                                    // Cleared so each Bluetooth selection starts from an empty
                                    // list.
                                    mDeviceList.clear();
                                    if (pairedDevices != null) {
                                        for (BluetoothDevice device : pairedDevices) {
                                            // For the three generic brands every bonded device is
                                            // listed as "name - address". For any other brand only
                                            // devices whose Bluetooth name equals the brand name
                                            // are listed, labelled with printerName. For example,
                                            // a bonded device named "X" for brand "X" gives "X - "
                                            // followed by its address.
                                            if (
                                                    externalPrinter.brandName.equals("OTHER MODEL")
                                                            || externalPrinter.brandName.equals("ZEBRA ZQ110")
                                                            || externalPrinter.brandName.equals("Star Printer")
                                            ) {
                                                mDeviceList.add(device.getName() + " - " + device.getAddress());
                                            } else if (externalPrinter.brandName.equals(device.getName())) {
                                                mDeviceList.add(printerName + " - " + device.getAddress());
                                            }
                                        }

                                        String[] connectedDeviceList;
                                        connectedDeviceList = new String[mDeviceList.size()];
                                        mDeviceList.toArray(connectedDeviceList);

                                        connectedDeviceSpinner(connectedDeviceList);

                                        // When editing, the saved address is preselected.
                                        // indexOfDevice also writes candidates to the view model's
                                        // connected address.
                                        if (printerId != 0) {
                                            connectedDeviceSpinner.setSelection(
                                                    indexOfDevice(connectedDeviceSpinner, externalPrinter.getDeviceAddress())
                                            );
                                        }
                                        // The hint changes to the paired-device label.
                                        connectedDeviceCustomSpinner.setHint(context.getString(R.string.add_printer_config_frag_printer_connection_paired_device));
                                    } else {
                                        // A null bonded set gives a toast and leaves the spinner
                                        // as it was.
                                        toast(context.getString(R.string.add_printer_config_frag_device_not_available));
                                    }
                                }
                            }
                        }

                    } else if (externalPrinter.printerConnectionMethod.equals("Network")) {
                        bluetoothInstructionTextView.setVisibility(View.GONE);
                        // EPSON over Network hides the IP field and fills the picker through
                        // discovery. If start throws, restartDiscovery stops discovery and starts
                        // it again.
                        if (externalPrinter.brandName.equals("EPSON")) { // For EPSON
                            ipAddressTextLayout.setVisibility(View.GONE);
                            searchForPrinterLinearLayout.setVisibility(View.VISIBLE);
                            try {
                                System.out.println("__restartDiscovery__ " + "0" + mFilterOption + " - " + mDiscoveryListener);
                                Discovery.start(context, mFilterOption, mDiscoveryListener);
                            } catch (Exception e) {
                                System.out.println("__restartDiscovery__ " + "1" + e.toString());
                                restartDiscovery();
                            }
                        } else if (externalPrinter.brandName.equals("Star Printer")) { // For Star Printer
                            searchForPrinterLinearLayout.setVisibility(View.VISIBLE);
                            // The Star search runs with the "TCP:" prefix. This branch does not
                            // change IP field visibility.
                            new SearchStarPrinter(context, externalPrinter).execute("TCP:");
                        } else if (externalPrinter.brandName.equals("SPR-350IIOBE")) {
                            ipAddressTextLayout.setVisibility(View.GONE);
                            searchForPrinterLinearLayout.setVisibility(View.VISIBLE);
                            // This model gets a fixed single-entry list instead of a search.
                            String[] connectedDeviceList = new String[]{"172.20.1.120"};
                            System.out.println("___spinner_connected_device___ A");
                            connectedDeviceSpinner(connectedDeviceList);
                            connectedDeviceCustomSpinner.setHint(context.getString(R.string.add_printer_config_frag_printer_connection_ip_address));
                        } else {
                            // Other brands on Network use the typed IP and hide the picker.
                            ipAddressTextLayout.setVisibility(View.VISIBLE);
                            searchForPrinterLinearLayout.setVisibility(View.GONE);
                        }
                    } else if (externalPrinter.printerConnectionMethod.equals("USB")) {
                        bluetoothInstructionTextView.setVisibility(View.GONE);
                        ipAddressTextLayout.setVisibility(View.GONE);
                        searchForPrinterLinearLayout.setVisibility(View.VISIBLE);
                        // EPSON USB printers are found by the same discovery as Network, and their
                        // targets land in the same usbList.
                        if (externalPrinter.brandName.equals("EPSON")) {
                            try {
                                System.out.println("__restartDiscovery__ " + "0" + mFilterOption + " - " + mDiscoveryListener);
                                Discovery.start(context, mFilterOption, mDiscoveryListener);
                            } catch (Exception e) {
                                System.out.println("__restartDiscovery__ " + "1" + e.toString());
                                restartDiscovery();
                            }
                        } else if (externalPrinter.brandName.equals("Star Printer")) {
                            searchForPrinterLinearLayout.setVisibility(View.VISIBLE);
                            // The Star search runs with the "USB:" prefix.
                            new SearchStarPrinter(context, externalPrinter).execute("USB:");
                        } else {
                            // Other brands list attached USB devices from the system USB manager
                            // through the USBDevice overload.
                            connectedDeviceSpinner(getUSBDeviceId());
                            connectedDeviceCustomSpinner.setHint(context.getString(R.string.add_printer_config_frag_printer_connection_connected_device));
                        }
                    } else if (externalPrinter.printerConnectionMethod.equals("Wi-Fi")) {
                        // For EPSON and Star on Wi-Fi, only visibility changes here; no search is
                        // started.
                        if (externalPrinter.brandName.equals("EPSON")) { // For EPSON
                            ipAddressTextLayout.setVisibility(View.GONE);
                            searchForPrinterLinearLayout.setVisibility(View.VISIBLE);
                        } else if (externalPrinter.brandName.equals("Star Printer")) { // For Star Printer
                            searchForPrinterLinearLayout.setVisibility(View.VISIBLE);

                        } else {
                            ipAddressTextLayout.setVisibility(View.VISIBLE);
                            searchForPrinterLinearLayout.setVisibility(View.GONE);
                            bluetoothInstructionTextView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    isSkippedOnce[0] = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * Position i maps to size i + 1 in the view model. The local copy stores 1 for the first entry
     * and 2 for any other. There is no skip flag, so the initial selection callback also writes
     * both.
     */
    private void initPaperSizeSpinnerWithListener() {
        ArrayAdapter<String> paperSizeAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.add_printer_config_frag_paper_size_array)
        );
        paperSizeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        paperSizeSpinner.setAdapter(paperSizeAdapter);

        paperSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                addPrinterViewModel.switchPaperSize(i + 1);
                if (i == 0) {
                    externalPrinter.paperSize = 1;
                } else {
                    externalPrinter.paperSize = 2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * Each switch listener forwards its state to the view model. A matching observer writes the
     * state back with setChecked.
     */
    private void initPrintReceiptsAndBillsSwitch(){
        printReceiptsAndBillsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                addPrinterViewModel.togglePrintReceiptsAndBillsEnabled(b);
            }
        });
    }

    private void initStyledHeaderReceiptSwitch(){
        styledHeaderReceiptEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                addPrinterViewModel.toggleStyledHeaderReceiptEnabled(b);
            }
        });
    }

    private void initPrintKotBotSwitch(){
        kotBotPrintEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The view model is told first, and then the group list is rebuilt whether the
                // switch is now on or off.
                addPrinterViewModel.toggleKotBotEnabled(b);
                initKotGroupsView();
            }
        });
    }

    private void initStyledKotReceiptSwitch(){
        styledKOTEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                addPrinterViewModel.toggleStyledKotEnabled(b);
            }
        });
    }

    private void initItemWiseKotSwitch(){
        itemWiseKotEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                addPrinterViewModel.toggleItemWiseKotBotEnabled(b);
            }
        });
    }

    private void initCashDrawerSwitch(){
        connectCashDrawerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                addPrinterViewModel.toggleCashDrawerEnabled(b);
            }
        });
    }

    private void initAutoPrintReceiptSwitch(){
        autoPrintReceiptEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                addPrinterViewModel.toggleAutoPrintReceiptEnabled(b);
            }
        });
    }

    private void initKotDarkModeSwitch(){
        kotDarkModeEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                addPrinterViewModel.toggleKotDarkModeEnabled(b);
            }
        });
    }

    /**
     * An empty group list shows the placeholder and leaves any earlier adapter in the recycler. A
     * non-empty list gets a new adapter keyed by printerId as a string. That adapter reports each
     * change of selection back through getGroupListWithSelections into the view model.
     */
    private void initKotGroupsView() {
        // requireNonNull throws if the group LiveData has no value. setKotGroupList in
        // initViewModels is what gives it one.
        if (!Objects.requireNonNull(addPrinterViewModel.getKotGroupList().getValue()).isEmpty()) {
            noPrinterGroupsLinearLayout.setVisibility(View.GONE);
            printerGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            KOTGroupsAdapter kotGroupsAdapter = new KOTGroupsAdapter(
                dataBase,
                addPrinterViewModel.getKotGroupList().getValue(),
                String.valueOf(printerId)
            ) {
                @Override
                public void getGroupListWithSelections(List<KOTGroup> groupList) {
                    addPrinterViewModel.setSelectedKotGroupList(groupList);
                }
            };
            printerGroupsRecyclerView.setAdapter(kotGroupsAdapter);
        } else {
            noPrinterGroupsLinearLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opening advanced settings switches the view model and then fills spinners by brand. "OTHER
     * MODEL" gets print mode, feed and advanced paper size; Star and EPSON get print mode and
     * feed; every other brand gets only the charset.
     */
    private void initGoToAdvanceSettingsOption() {
        goToAdvanceSettingsOptionLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPrinterViewModel.toggleAdvancedSettingsViewVisible(externalPrinter, true);
                if (externalPrinter.brandName.equals("OTHER MODEL")) {
                    setPrintModeData();
                    setPrintFeed();
                    setAdvancedPrintSize();
                } else if (externalPrinter.brandName.equals("Star Printer")) {//Star_printer
                    setPrintModeData();
                    setPrintFeed();
                } else if (externalPrinter.brandName.equals("EPSON")){ // for EPSON
                    setPrintModeData();
                    setPrintFeed();
                } else {
                    setCharSetData();
                }
            }
        });
    }

    /**
     * Maps each print-mode position to two view-model values: 0 gives text-or-graphic 0 and method
     * 0, 1 gives 1 and 0, and 2 gives 1 and 1. updatePrintModeSelection applies the reverse
     * mapping. setPrintModeData later replaces this listener with one that writes to the local
     * printer.
     */
    private void initPrintModeSpinnerWithListener(){
        ArrayAdapter<String> printModeAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.add_printer_config_frag_print_modes)
        );
        printModeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        printModeSpinner.setAdapter(printModeAdapter);
        printModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG, "onItemSelected: " + i);
                if (i == 0) {
                    addPrinterViewModel.togglePrintModeTextOrGraphic(0);
                    addPrinterViewModel.togglePrintModePrintingMethod(0);
                } else if (i == 1) {
                    addPrinterViewModel.togglePrintModeTextOrGraphic(1);
                    addPrinterViewModel.togglePrintModePrintingMethod(0);
                } else if (i == 2) {
                    addPrinterViewModel.togglePrintModeTextOrGraphic(1);
                    addPrinterViewModel.togglePrintModePrintingMethod(1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * Feed is position times FEED_MULTIPLIER, so position 2 stores 4. setPrintFeed later replaces
     * both the adapter and this listener.
     */
    private void initPrintFeedWithListener(){
        ArrayAdapter<String> printFeedAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.custom_spinner_item,
                addPrinterViewModel.getFeedArray()
        );
        printFeedAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        feedSpinner.setAdapter(printFeedAdapter);
        feedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                addPrinterViewModel.setFeed(i * FEED_MULTIPLIER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    private void initDrawerCommandEditText(){
        drawerCommandEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789ABCDEF,"));
        drawerCommandEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        drawerCommandEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // The value is compared first so that the observer's setText does not come back as
                // a new value.
                if (!editable.toString().equals(addPrinterViewModel.getDrawerCommands().getValue())) {
                    addPrinterViewModel.setDrawerCommands(editable.toString());
                }
            }
        });
    }


    /**
     * Replaces the device adapter and listener. Selections write only to the local printer and the
     * IP field, not to the view model, unlike initConnectedDeviceSpinner.
     */
    private void connectedDeviceSpinner(String[] connectedDeviceList) {
        deviceAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, connectedDeviceList);
        deviceAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        connectedDeviceSpinner.setAdapter(deviceAdapter);
        Log.d(TAG,"__EPSON__ 4 "+connectedDeviceList.length);
        connectedDeviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG,"__EPSON__ 5 "+i);
                String connectedSelectedDevice = connectedDeviceSpinner.getItemAtPosition(i).toString();
                if (externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
                    // Bluetooth entries look like "name - address". Splitting on " -" and taking
                    // the last part keeps the text after the dash, including its leading space.
                    // For example, "P1 - 00:11" gives " 00:11". indexOfDevice splits the same way, so
                    // lookups stay consistent.
                    String[] bluetoothPrinterStringArr = connectedSelectedDevice.split(" -");
                    // The guard matters for an entry made only of " -": split drops the trailing
                    // empty strings, returns no elements, and the address is left unchanged.
                    if(bluetoothPrinterStringArr.length > 0) {
                        externalPrinter.deviceAddress = bluetoothPrinterStringArr[bluetoothPrinterStringArr.length - 1];
                    }
                } else if (
                        externalPrinter.printerConnectionMethod.equals("Network")
                        || externalPrinter.printerConnectionMethod.equals("Wi-Fi")
                ) {
                    // For Network and Wi-Fi the entry itself is the address, and it is copied into
                    // the IP field so savePrinter, which reads that field, saves it.
                    externalPrinter.deviceAddress = connectedSelectedDevice;

                    Log.d(TAG,"__EPSON__ 6 "+externalPrinter.deviceAddress);
                    //epson
                    ipAddressEditText.setText(externalPrinter.deviceAddress);
                    // Star printers also show the IP field so the found address is visible and can
                    // be edited.
                    if (externalPrinter.brandName.equals("Star Printer")) {
                        ipAddressTextLayout.setVisibility(View.VISIBLE);
                        ipAddressEditText.setText(externalPrinter.getDeviceAddress());
                    }
                } else {
                    // For USB and other methods the entry text is stored as the address and also
                    // placed in the IP field.
                    externalPrinter.deviceAddress = connectedSelectedDevice;

                    Log.d(TAG,"__EPSON__ 6 "+externalPrinter.deviceAddress);

                    ipAddressEditText.setText(externalPrinter.deviceAddress);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * The spinner shows USB device ids. A pick at index i stores the id and the path from the same
     * index of the two parallel arrays. The saved deviceId is preselected through
     * Utility.getIndex.
     */
    private void connectedDeviceSpinner(USBDevice usbDevice) {
        deviceAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, usbDevice.getDeviceIds());
        deviceAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        connectedDeviceSpinner.setAdapter(deviceAdapter);
        connectedDeviceSpinner.setSelection(Utility.getIndex(connectedDeviceSpinner, externalPrinter.deviceId));
        connectedDeviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                externalPrinter.deviceId = usbDevice.getDeviceIds()[i];
                externalPrinter.deviceAddress = usbDevice.getDevicePaths()[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });
    }

    /**
     * Builds parallel arrays from the USB manager in one pass over the device map. Each id is
     * "productId-vendorId", so product 5 and vendor 7 give "5-7", and the path at the same index
     * is the device name. Filling both arrays in the same loop keeps their order matched even
     * though map order is not fixed.
     */
    private USBDevice getUSBDeviceId() {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        String[] deviceIds = new String[deviceList.size()];
        String[] devicePaths = new String[deviceList.size()];
        int i = 0;
        UsbDevice device;
        while(deviceIterator.hasNext()){
            device = deviceIterator.next();
            deviceIds[i] = device.getProductId() + "-" + device.getVendorId();
            devicePaths[i] = device.getDeviceName();
            i++;
        }
        return new USBDevice(deviceIds, devicePaths);
    }


    /**
     * Holds the two parallel arrays. Index i in both describes the same attached device.
     */
    static class USBDevice {
        public USBDevice(String[] DeviceIds, String[] DevicePaths){
            this.deviceIds = DeviceIds;
            this.devicePaths = DevicePaths;
        }
        String[] deviceIds;
        String[] devicePaths;
        public String[] getDeviceIds(){return deviceIds;}
        public String[] getDevicePaths(){return devicePaths;}
    }



    /**
     * Stops Epson discovery before starting it again. Stop is retried while it reports
     * ERR_PROCESSING, and any other error abandons the restart. After a successful stop, the found
     * targets are cleared, the spinner is rebuilt empty and discovery is started again; a failure
     * of that start is ignored.
     */
    private void restartDiscovery()  {
        while (true) {
            try {
                Discovery.stop();
                break;
            } catch (Epos2Exception e) {
                if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                    return;
                }
            }
            catch( Exception ex ){
                return;
            }
        }
        System.out.println("__EPSON__ clear top 1:"+usbList.size());
        usbList.clear();
        System.out.println("__EPSON__ clear top 2:"+usbList.size());
        // This notifies the adapter in place before the clear; the rebuild below then installs a
        // new empty adapter.
        deviceAdapter.notifyDataSetChanged();
        int length = usbList.size();
        String[] connectedDeviceList = new String[length];
        usbList.toArray(connectedDeviceList);
        Log.d(TAG,"__EPSON__ 3 "+length);
        connectedDeviceSpinner(connectedDeviceList);

        try {
            Discovery.start(context, mFilterOption, mDiscoveryListener);
        } catch (Exception e) {

        }
    }

    /**
     * Chooses the mode labels by brand, selects from the stored fields, and replaces the listener
     * from initPrintModeSpinnerWithListener. After advanced settings open, print-mode picks
     * therefore go to the local printer and no longer to the view model.
     */
    private void setPrintModeData() {
        ArrayAdapter<String> dataAdapter;
        if (externalPrinter.brandName.equals("EPSON") || externalPrinter.brandName.equals("Star Printer")) {//Star_printer
            dataAdapter = new ArrayAdapter<>(
                context,
                R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.add_printer_config_frag_graphic_text_modes)
            );
        } else {
            dataAdapter = new ArrayAdapter<>(
                context,
                R.layout.custom_spinner_item,
                getResources().getStringArray(R.array.add_printer_config_frag_print_modes)
            );
        }
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        printModeSpinner.setAdapter(dataAdapter);
        // The selection follows the stored fields: text-or-graphic 0 gives entry 0; otherwise
        // printing method 0 gives entry 1 and any other method gives entry 2.
        if (externalPrinter.textOrGraphic == 0) {
            printModeSpinner.setSelection(0);
        } else if (externalPrinter.printingMethod == 0) {
            printModeSpinner.setSelection(1);
        } else {
            printModeSpinner.setSelection(2);
        }

        printModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 0) {
                    externalPrinter.textOrGraphic = 0;
                    System.out.println("PRINTER_TEXT");
                } else if (i == 1) {
                    externalPrinter.textOrGraphic = 1;
                    externalPrinter.printingMethod = 0;
                    System.out.println("PRINTER_BIG_IMAGE");
                } else if (i == 2) {
                    externalPrinter.textOrGraphic = 1;
                    externalPrinter.printingMethod = 1;
                    System.out.println("PRINTER_ASYNC_POS_PRINT");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Shows four fixed feed labels and maps the stored feed to a position by dividing by 2, so
     * feed 6 selects position 3. Any error during selection is only logged. The new listener
     * stores position times 2 on the local printer.
     */
    private void setPrintFeed() {

        String[] dataArr = new String[]{"10mm", "20mm", "30mm", "40mm"};

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, dataArr);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        feedSpinner.setAdapter(dataAdapter);

        Log.d(TAG, "setPrintFeed:externalPrinter.feed * feedMultiplier " + externalPrinter.feed);
        try {

            feedSpinner.setSelection(externalPrinter.feed / 2);

        } catch (Exception e) {
            Log.d(TAG, "setPrintFeed: " + e);
        }

        feedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                externalPrinter.feed = (i * 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Lists the fixed charset names and preselects the stored one through Utility.getIndex. A pick
     * stores both the name and its position, so both fields always refer to the same entry.
     */
    private void setCharSetData() {

        String[] dataArr = new String[]{"CP437", "CP850", "CP860", "CP863", "CP865", "CP857", "CP737", "CP928", "Windows-1252", "CP866", "CP852", "CP858", "CP874", "Windows-775", "CP855", "CP862", "CP864", "GB18030", "BIG5", "KSC5601", "utf-8"};

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, dataArr);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        charSetSpinner.setAdapter(dataAdapter);
        charSetSpinner.setSelection(Utility.getIndex(charSetSpinner, externalPrinter.charSet));
        charSetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                externalPrinter.charSet = dataArr[i];
                externalPrinter.charSetPosition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Shows the advanced size choices that match the paper size spinner: the first paper size gets
     * the 50–62 mm labels with codes 1–4, any other gets the 72–84 mm labels with codes 5–8.
     * Stored code 0 is treated as 3 under the first size, and code 4 as 7 under the second. For
     * example, code 6 under the second size selects index 1, the 76 mm label.
     */
    private void setAdvancedPrintSize() {
        String[] data1Arr = new String[]{"50mm", "54mm", "58mm", "62mm"};
        String[] data2Arr = new String[]{"72mm", "76mm", "80mm", "84mm"};

        AdvancedPaperSizeLinearLayout.setVisibility(View.VISIBLE);

        ArrayAdapter<String> dataAdapter;

        if (paperSizeSpinner.getSelectedItemPosition() == 0) {
            dataAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, data1Arr);
        } else {
            dataAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, data2Arr);
        }
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        advancedPaperSizeSpinner.setAdapter(dataAdapter);

        try {

            // Code-to-position maps for the two label sets. A code that is not found leaves the
            // default selection of 2.
            Map<Integer, Integer> advancedPaperSizeMap1 = new HashMap<Integer, Integer>() {{
                put(1, 0);
                put(2, 1);
                put(3, 2);
                put(4, 3);
            }};

            Map<Integer, Integer> advancedPaperSizeMap2 = new HashMap<Integer, Integer>() {{
                put(5, 0);
                put(6, 1);
                put(7, 2);
                put(8, 3);
            }};

            // Selection defaults to the third entry when the stored size is not in the list
            int selection = 2;
            int advancedPaperSize;
            if (paperSizeSpinner.getSelectedItemPosition() == 0) {
                advancedPaperSize = PrinterCommonMethods.getAdvancedPaperSize(externalPrinter) == 0
                        ? 3
                        : PrinterCommonMethods.getAdvancedPaperSize(externalPrinter);
                if (advancedPaperSizeMap1.containsKey(advancedPaperSize)) {
                    selection = advancedPaperSizeMap1.get(advancedPaperSize);
                }
            } else {
                advancedPaperSize = PrinterCommonMethods.getAdvancedPaperSize(externalPrinter) == 4
                        ? 7
                        : PrinterCommonMethods.getAdvancedPaperSize(externalPrinter);
                if (advancedPaperSizeMap2.containsKey(advancedPaperSize)) {
                    selection = advancedPaperSizeMap2.get(advancedPaperSize);
                }
            }

            // The resolved code is written back, so a stored 0 becomes 3, or a stored 4 becomes 7,
            // even if the user never picks anything.
            externalPrinter.setAdvancedPaperSize(advancedPaperSize);
            advancedPaperSizeSpinner.setSelection(selection);
        } catch (Exception e) {
            Log.d(TAG, "setAdvancedPrintSize: " + e);
        }

        advancedPaperSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The listener chooses the code range from the printer's paperSize field, not from
                // the paper spinner's position.
                if (externalPrinter.paperSize == 1) {
                    if (i == 0) {
                        externalPrinter.advancedPaperSize = 1;
                    } else if (i == 1) {
                        externalPrinter.advancedPaperSize = 2;
                    } else if (i == 2) {
                        externalPrinter.advancedPaperSize = 3;
                    } else if (i == 3) {
                        externalPrinter.advancedPaperSize = 4;
                    }

                } else if (externalPrinter.paperSize == 2) {

                    if (i == 0) {
                        externalPrinter.advancedPaperSize = 5;
                    } else if (i == 1) {
                        externalPrinter.advancedPaperSize = 6;
                    } else if (i == 2) {
                        externalPrinter.advancedPaperSize = 7;
                    } else if (i == 3) {
                        externalPrinter.advancedPaperSize = 8;
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no selection, the code falls back to 3 or 7, which is the third entry of
                // each range.
                if (externalPrinter.paperSize == 1) {
                    externalPrinter.advancedPaperSize = 3;
                } else if (externalPrinter.paperSize == 2) {
                    externalPrinter.advancedPaperSize = 7;
                }
            }
        });
    }

    /**
     * The slider covers 0 to max − min, and min is added back when it is shown. With min 12, a
     * stored size of 20 starts the slider at 8. The change listener is attached after setProgress,
     * so the result label updates only after the user moves the slider. If the label holds no
     * number when OK is pressed, 24 is stored.
     */
    private void showSeekBarDialog(Context context, final int min, final int max) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_seekbar, null);
        dialog.setView(view);
        dialog.setTitle(R.string.add_printer_config_frag_text_size);

        final TextView seekText1, secText2, seekText3;
        final SeekBar sc_seekbar;

        seekText1 = (TextView) view.findViewById(R.id.sb_start);
        secText2 = (TextView) view.findViewById(R.id.sb_end);
        seekText3 = (TextView) view.findViewById(R.id.sb_result);
        sc_seekbar = (SeekBar) view.findViewById(R.id.sb_seekbar);

        seekText1.setText("" + min);
        secText2.setText("" + max);
        dialog.setPositiveButton(R.string.add_printer_config_frag_btn_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try{
                    externalPrinter.textSize = Integer.parseInt(seekText3.getText().toString());
                } catch (Exception e){
                    externalPrinter.textSize = 24;
                }
                textSizeEditText.setText(String.valueOf((int) externalPrinter.textSize));
            }
        });
        dialog.setNegativeButton(R.string.add_printer_config_frag_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        sc_seekbar.setMax(max - min);
        sc_seekbar.setProgress((int) externalPrinter.textSize - min);
        sc_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int result = min + i;
                seekText3.setText("" + result);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dialog.create().show();
    }

    /**
     * A null model selects the "N/A" brand and restores the type_1 connection modes. EPSON,
     * SPR-350IIOBE and Star also get type_1, "OTHER MODEL" gets type_2, and any other model keeps
     * the current connection spinner. Rebuilding the spinner also creates a new skip flag.
     */
    private void observePrinterModelChanges(){
        addPrinterViewModel.getDeviceModel().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String deviceModel) {
                Log.d("test_sam", "observePrinterModelChanges: " + deviceModel);
                if(deviceModel == null){
                    brandSpinner.setSelection(getIndex(brandSpinner, "N/A"));
                    initConnectionMethodSpinnerWithListener(getResources().getStringArray(R.array.add_printer_config_frag_printer_connection_mode_type_1));
                    return;
                }
                switch (deviceModel) {
                    case "EPSON":
                    case "SPR-350IIOBE":
                    case "Star Printer":
                        initConnectionMethodSpinnerWithListener(getResources().getStringArray(R.array.add_printer_config_frag_printer_connection_mode_type_1));
                        break;
                    case "OTHER MODEL":
                        initConnectionMethodSpinnerWithListener(getResources().getStringArray(R.array.add_printer_config_frag_printer_connection_mode_type_2));
                        break;
                }
                // getIndex compares without case and returns -1 when the name is not in the brand
                // spinner.
                brandSpinner.setSelection(getIndex(brandSpinner, deviceModel));
            }
        });
    }

    /**
     * Selects the matching connection entry and sets the hint for the device picker. The Network
     * hint changes only for SPR-350IIOBE, and "N/A" only changes the selection.
     */
    private void observeConnectionMethodChanges() {
        addPrinterViewModel.getDeviceConnectionMethod().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String connectionMethod) {
                Log.d(TAG, "observeConnectionMethodChanges: " + connectionMethod);
                switch (connectionMethod) {
                    case "Bluetooth":
                        connectionMethodSpinner.setSelection(getIndex(connectionMethodSpinner, "Bluetooth"));
                        connectedDeviceCustomSpinner.setHint(
                                requireContext().getString(
                                        R.string.add_printer_config_frag_printer_connection_paired_device
                                )
                        );
                        break;
                    case "USB":
                        connectedDeviceCustomSpinner.setHint(
                                requireContext().getString(
                                        R.string.add_printer_config_frag_printer_connection_connected_device
                                )
                        );
                        connectionMethodSpinner.setSelection(getIndex(connectionMethodSpinner, "USB"));
                        break;
                    case "Wi-Fi":
                        connectionMethodSpinner.setSelection(getIndex(connectionMethodSpinner, "Wi-Fi"));
                        connectedDeviceCustomSpinner.setHint(
                                requireContext().getString(
                                        R.string.add_printer_config_frag_printer_connection_ip_address
                                )
                        );
                        break;
                    case "Network":
                        if (
                                Objects.equals(
                                        addPrinterViewModel.getDeviceModel().getValue(),
                                        "SPR-350IIOBE"
                                )
                        ) {
                            connectedDeviceCustomSpinner.setHint(
                                    requireContext().getString(
                                            R.string.add_printer_config_frag_printer_connection_ip_address
                                    )
                            );
                        }
                        connectionMethodSpinner.setSelection(getIndex(connectionMethodSpinner, "Network"));
                        break;
                    case "N/A":
                        connectionMethodSpinner.setSelection(getIndex(connectionMethodSpinner, "N/A"));
                        break;
                }
            }
        });
    }

    private void observePaperSizeChanges(){
        addPrinterViewModel.getPaperSize().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer paperSize) {
                // The stored size starts at 1 and spinner positions start at 0, so size 2 selects
                // position 1.
                paperSizeSpinner.setSelection(paperSize - 1);
            }
        });
    }

    /**
     * Both print-mode values are observed, and each callback reads the other's current value.
     * updatePrintModeSelection throws when either is null, so both LiveData must hold values
     * before either one first emits.
     */
    private void observePrintModeChanges(){
        addPrinterViewModel.getPrintModeTextOrGraphic().observe(getViewLifecycleOwner(), textOrGraphic -> updatePrintModeSelection(textOrGraphic, addPrinterViewModel.getPrintModePrintingMethod().getValue()));
        addPrinterViewModel.getPrintModePrintingMethod().observe(getViewLifecycleOwner(), printingMethod -> updatePrintModeSelection(addPrinterViewModel.getPrintModeTextOrGraphic().getValue(), printingMethod));
    }

    // Helper method to update spinner selection
    private void updatePrintModeSelection(Integer textOrGraphic, Integer printingMethod) {
        // This is the reverse of the print-mode listener's mapping. Any other pair of values
        // throws.
        if (textOrGraphic == null || printingMethod == null) {
            throw new IllegalStateException("Invalid print mode selection");
        }
        int selection;
        if (textOrGraphic == 0) {
            selection = 0;
        } else if (textOrGraphic == 1 && printingMethod == 0) {
            selection = 1;
        } else if (textOrGraphic == 1 && printingMethod == 1) {
            selection = 2;
        } else {
            throw new IllegalStateException("Invalid print mode selection");
        }
        printModeSpinner.setSelection(selection);
    }


    private void observeFeedChanges(){
        addPrinterViewModel.getFeed().observe(getViewLifecycleOwner(), feed -> {
            try {
                // Integer division maps the stored feed back to a position, so feed 5 becomes
                // position 2. Errors are logged and not thrown.
                feedSpinner.setSelection(
                        feed / FEED_MULTIPLIER
                );
            } catch (Exception e) {
                Log.d(TAG, "setPrintFeed: " + e);
            }
        });
    }

    private void observeDrawerCommandChanges(){
        addPrinterViewModel.getDrawerCommands().observe(getViewLifecycleOwner(), drawerCommands -> {
            // The text is replaced only when it differs, which stops the echo from the text
            // watcher and moves the cursor to the end after an outside change.
            if (!drawerCommandEditText.getText().toString().equals(drawerCommands)) {
                drawerCommandEditText.setText(drawerCommands);
                drawerCommandEditText.setSelection(drawerCommands.length());
            }
        });
    }

    /**
     * A null or empty list is shown as an empty Bluetooth list. Otherwise the spinner is rebuilt
     * from the pair's items and the saved address is preselected.
     */
    private void observeConnectedDeviceListChanges() {
        addPrinterViewModel.getConnectedDeviceList().observe(getViewLifecycleOwner(), tagItemsPair -> {
            if (tagItemsPair == null || tagItemsPair.second == null || tagItemsPair.second.isEmpty()) {
                initConnectedDeviceSpinner(new Pair<>("Bluetooth", new ArrayList<>()));
                return;
            }
            // Bluetooth lists also get the paired-device hint. Every non-empty list reaches the
            // build below, so a Bluetooth list is built twice.
            if (tagItemsPair.first.equals("Bluetooth")) {
                initConnectedDeviceSpinner(tagItemsPair);
                connectedDeviceCustomSpinner.setHint(
                        requireContext().getString(
                                R.string.add_printer_config_frag_printer_connection_paired_device
                        )
                );
            }
            initConnectedDeviceSpinner(tagItemsPair);
            // indexOfDevice also writes candidate addresses into the view model while it searches.
            connectedDeviceSpinner.setSelection(
                    indexOfDevice(
                            connectedDeviceSpinner,
                            addPrinterViewModel.getExternalPrinterAdapter().getValue().getDeviceAddress()
                    )
            );
        });
    }

    private void observerPrinterIpChanges(){
        // One IP value drives both the printer and KOT display fields. Each is updated only when
        // its text differs, and the cursor moves to the end.
        addPrinterViewModel.getPrinterIp().observe(getViewLifecycleOwner(), ip -> {
            if (!ipAddressEditText.getText().toString().equals(ip)) {
                ipAddressEditText.setText(ip);
                ipAddressEditText.setSelection(ip.length());
            }
            if (kotDisplayIpEditText != null && !kotDisplayIpEditText.getText().toString().equals(ip)) {
                kotDisplayIpEditText.setText(ip);
                kotDisplayIpEditText.setSelection(ip.length());
            }
        });
    }

    private void observeDisplayNameChanges(){
        addPrinterViewModel.getDeviceDisplayName().observe(getViewLifecycleOwner(), displayName -> {
            // Text is replaced only when it differs, so the watcher's own update does not loop.
            if (!displayNameEditText.getText().toString().equals(displayName)) {
                displayNameEditText.setText(displayName);
                displayNameEditText.setSelection(displayName.length());
            }
        });
    }

    private void observeConnectionMethodEnabledChanges(){
        addPrinterViewModel.getIsConnectionMethodEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnabled) {
                Log.d("test_sam", "observeConnectionMethodEnabledChanges: " + isEnabled);
                connectionMethodSpinner.setEnabled(isEnabled);
            }
        });
    }

    private void observeTestPrintClickEnabledChanges(){
        addPrinterViewModel.getIsTestPrintClickEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEnabled) {
                testPrinterCardView.setEnabled(isEnabled);
            }
        });
    }

    /**
     * Each switch observer copies a view-model flag onto its switch. setChecked calls the switch
     * listener only when the state really changes.
     */
    private void observePrintReceiptAndBillsSwitchChanges(){
        addPrinterViewModel.getIsPrintReceiptsAndBillsEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                printReceiptsAndBillsSwitch.setChecked(visibility);
            }
        });
    }

    private void observeStyledHeaderReceiptSwitchChanges(){
        addPrinterViewModel.getIsStyledHeaderReceiptEnabled().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer visibility) {
                // This flag is stored as an integer, and only 2 counts as on.
                styledHeaderReceiptEnableSwitch.setChecked(visibility == 2);
            }
        });
    }

    private void observePrintKotBotSwitchChanges(){
        addPrinterViewModel.getIsPrintKotBotOrdersEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                kotBotPrintEnableSwitch.setChecked(visibility);
            }
        });
    }

    private void observeStyledKotSwitchChanges(){
        addPrinterViewModel.getIsStyledKotBotEnabled().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer visibility) {
                // Styled KOT uses the same integer coding as the styled header: 2 means on.
                styledKOTEnableSwitch.setChecked(visibility == 2);
            }
        });
    }

    private void observeItemWiseKotSwitchChanges(){
        addPrinterViewModel.getIsItemWiseKotBotEnabled().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer visibility) {
                // Item-wise KOT counts as on only at 1.
                itemWiseKotEnableSwitch.setChecked(visibility == 1);
            }
        });
    }

    private void observeKotDarkModeSwitchChanges(){
        addPrinterViewModel.getIsKotDarkModeEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                kotDarkModeEnableSwitch.setChecked(visibility);
            }
        });
    }

    private void observeConnectCashDrawerSwitchChanges(){
        addPrinterViewModel.getIsConnectCashDrawerEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                connectCashDrawerSwitch.setChecked(visibility);
            }
        });
    }

    private void observeAutoPrintReceiptSwitchChanges(){
        addPrinterViewModel.getIsAutoPrintReceiptEnabled().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer visibility) {
                // Auto print counts as on only at 1.
                autoPrintReceiptEnableSwitch.setChecked(visibility == 1);
            }
        });
    }

    /**
     * The visibility observers below map true to VISIBLE and false to GONE, so a hidden option
     * takes no layout space.
     */
    private void observeKotDarkModeVisibilityChanges(){
        addPrinterViewModel.getIsEnableKotDarkModeOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    kotDarkModeLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    kotDarkModeLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePrinterNameOptionVisibilityChanges(){
        addPrinterViewModel.getIsDisplayNameOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    displayNameTextInput.setVisibility(View.VISIBLE);
                } else {
                    displayNameTextInput.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePrinterBrandOptionVisibilityChanges(){
        addPrinterViewModel.getIsPrinterBrandOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    brandLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    brandLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePrinterModelOptionVisibilityChanges(){
        addPrinterViewModel.getIsPrinterModelOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    modelLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    modelLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePrinterConnectionMethodOptionVisibilityChanges(){
        addPrinterViewModel.getIsConnectionMethodOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    connectionMethodLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    connectionMethodLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePaperSizeOptionVisibilityChanges(){
        addPrinterViewModel.getIsPaperSizeOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    paperSizeLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    paperSizeLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePrintReceiptAndBillsVisibilityChanges(){
        addPrinterViewModel.getIsPrintReceiptsAndBillsOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    printReceiptAndBillsLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    printReceiptAndBillsLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeStyledHeaderReceiptVisibilityChanges(){
        addPrinterViewModel.getIsStyledHeaderReceiptOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    styledHeaderReceiptLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    styledHeaderReceiptLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeConnectCashDrawerVisibilityChanges(){
        addPrinterViewModel.getIsConnectCashDrawerOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    connectCashDrawerLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    connectCashDrawerLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeAutoPrintReceiptVisibilityChanges(){
        addPrinterViewModel.getIsAutoPrintReceiptOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    autoPrintReceiptLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    autoPrintReceiptLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeTestPrinterVisibilityChanges(){
        addPrinterViewModel.getIsTestPrintOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    testPrinterCardView.setVisibility(View.VISIBLE);
                } else {
                    testPrinterCardView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeKotBotPrintOptionVisibilityChanges(){
        addPrinterViewModel.getIsPrintKotBotOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    printKotBotLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    printKotBotLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The connection listener also sets this layout's visibility directly, so whichever writes
     * last decides what is shown.
     */
    private void observeSearchForPrintersOptionVisibilityChanges(){
        addPrinterViewModel.getIsSearchForPrinterOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    searchForPrinterLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    searchForPrinterLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeSearchForKotDisplayOptionVisibilityChanges(){
        addPrinterViewModel.getIsSearchForKotDisplayOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    searchForKotDisplayLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    searchForKotDisplayLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePrinterGroupOptionVisibilityChanges(){
        addPrinterViewModel.getIsPrinterGroupOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    printerGroupsCardView.setVisibility(View.VISIBLE);
                } else {
                    printerGroupsCardView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The IP layout is also shown and hidden directly by the connection listener, so the latest
     * writer wins here as well.
     */
    private void observePrinterIpAddressOptionVisibilityChanges(){
        addPrinterViewModel.getIsPrinterIpOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    ipAddressTextLayout.setVisibility(View.VISIBLE);
                } else {
                    ipAddressTextLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeGoToAdvancedSettingsOptionVisibilityChanges(){
        addPrinterViewModel.getIsGoToAdvancedSettingsOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    goToAdvanceSettingsOptionLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    goToAdvanceSettingsOptionLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Showing advanced settings hides the basic pane, and also hides the charset and text size
     * fields each time. The charset visibility observer can show the charset row again later.
     */
    private void observeAdvancedSettingsCardViewVisibilityChanges(){
        addPrinterViewModel.getIsAdvancedSettingsViewVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    basicSettingsNestedScrollerView.setVisibility(View.GONE);
                    advanceSettingsCardView.setVisibility(View.VISIBLE);
                    charsetLinearLayout.setVisibility(View.GONE);
                    textSizeTextInputLayout.setVisibility(View.GONE);
                } else {
                    advanceSettingsCardView.setVisibility(View.GONE);
                    basicSettingsNestedScrollerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void observeBluetoothInstructionOptionVisibilityChanges(){
        addPrinterViewModel.getIsBluetoothInstructionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    bluetoothInstructionTextView.setVisibility(View.VISIBLE);
                } else {
                    bluetoothInstructionTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeDeleteOptionVisibilityChanges(){
        addPrinterViewModel.getIsDeleteOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                Log.d(TAG, "observeDeleteOptionVisibilityChanges: " + visibility);
                if(visibility){
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePairKotDisplayOptionVisibilityChanges(){
        addPrinterViewModel.getIsPairKotDisplayOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    pairKotDisplayButton.setVisibility(View.VISIBLE);
                } else {
                    pairKotDisplayButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * This watches the same LiveData and layout as observeKotBotPrintOptionVisibilityChanges, and
     * both apply the same visibility.
     */
    private void observePrintKotBotOptionVisibilityChanges(){
        addPrinterViewModel.getIsPrintKotBotOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    printKotBotLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    printKotBotLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeStyledKotReceiptOptionVisibilityChanges(){
        addPrinterViewModel.getIsStyledKotOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    styledKotReceiptLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    styledKotReceiptLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeItemWiseKotOptionVisibilityChanges(){
        addPrinterViewModel.getIsItemWiseKotReceiptOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    itemWiseKotLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    itemWiseKotLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeDrawerCommandVisibilityChanges(){
        addPrinterViewModel.getIsDrawerCommandVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    drawerCommandTextInputLayout.setVisibility(View.VISIBLE);
                } else {
                    drawerCommandTextInputLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observePrintModeVisibilityChanges(){
        addPrinterViewModel.getIsPrintModeVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    printModeLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    printModeLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeCharSetVisibilityChanges(){
        addPrinterViewModel.getIsCharSetVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    charsetLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    charsetLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeAdvancedPaperSizeVisibilityChanges(){
        addPrinterViewModel.getIsAdvancedPaperSizeVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    AdvancedPaperSizeLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    AdvancedPaperSizeLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeSaveButtonVisibilityChanges(){
        addPrinterViewModel.getIsSaveOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    saveButton.setVisibility(View.VISIBLE);
                } else {
                    saveButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeTroubleshootButtonVisibilityChanges(){
        addPrinterViewModel.getIsTroubleshootOptionVisible().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visibility) {
                if(visibility){
                    troubleshootingButton.setVisibility(View.VISIBLE);
                } else {
                    troubleshootingButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private void observeDisplayNameErrorMessage(){
        addPrinterViewModel.getDeviceDisplayNameError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // A null message clears the field's error.
                displayNameTextInput.setError(errorMessage);
            }
        });
    }

    private void observePrinterModelErrorMessage(){
        addPrinterViewModel.getDeviceModelError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // A null or empty message hides the spinner's error line.
                if(errorMessage != null && !errorMessage.isEmpty()){
                    modelCustomSpinner.setError(errorMessage);
                } else {
                    modelCustomSpinner.hideError();
                }
            }
        });
    }

    private void observeConnectionMethodErrorMessage(){
        addPrinterViewModel.getDeviceConnectionMethodError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                if(errorMessage != null && !errorMessage.isEmpty()){
                    connectionMethodCustomSpinner.setError(errorMessage);
                } else {
                    connectionMethodCustomSpinner.hideError();
                }
            }
        });
    }

    private void observeConnectedDeviceErrorMessage(){
        addPrinterViewModel.getConnectedDeviceError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                if(errorMessage != null && !errorMessage.isEmpty()){
                    connectedDeviceCustomSpinner.setError(errorMessage);
                } else {
                    connectedDeviceCustomSpinner.hideError();
                }
            }
        });
    }

    private void observePrinterIpErrorMessage(){
        addPrinterViewModel.getPrinterIpError().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // One IP error is shown on both IP layouts, and clearing it clears both.
                if(errorMessage != null && !errorMessage.isEmpty()){
                    ipAddressTextLayout.setError(errorMessage);
                    kotDisplayIpTextInputLayout.setError(errorMessage);
                } else {
                    ipAddressTextLayout.setError(null);
                    kotDisplayIpTextInputLayout.setError(null);
                }
            }
        });
    }

    /**
     * Sends an empty result bundle under this fragment's tag, and then removes the fragment.
     */
    private void openPrinterListFragment() {
        getFragmentLifeCycleObserver().sendData(getTag(), new Bundle());
        getNavigator().removeThisFragment();
    }

    /**
     * Only Bluetooth changes anything when confirmed: the system Bluetooth settings screen opens
     * in a new task. For other methods, the confirm button only closes the alert.
     */
    public void showAlterBox(final String connectionMethod, String message) {
        new AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                .setTitle("Pair the Device")
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (connectionMethod.equals("Bluetooth")) {
                            Intent intent = new Intent(Intent.ACTION_MAIN, null);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
                            intent.setComponent(cn);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                        connectionMethod.equals("Wi-Fi");
                        connectionMethod.equals("USB");
                        connectionMethod.equals("Network");
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The pair's first element is a tag and the second is the entries. The "OTHER MODEL" tag is
     * checked before the connection method: the entry is taken as a USB id and its address is
     * looked up. Bluetooth entries keep the text after " -". Any other entry is used as the
     * address.
     */
    private void initConnectedDeviceSpinner(Pair<String, List<String>> tagItemsPair) {
        Log.d(TAG, "initConnectedDeviceSpinner: typeOfList: " + tagItemsPair.first);
        Log.d(TAG, "initConnectedDeviceSpinner: connectedDeviceList: " + tagItemsPair.second);
        for(String device : tagItemsPair.second){
            Log.d(TAG, "initConnectedDeviceSpinner: connectedDeviceList: " + device);
        }
        String[] connectedDeviceArr = tagItemsPair.second.toArray(new String[0]);
        deviceAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.custom_spinner_item,
                connectedDeviceArr
        );
        deviceAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        connectedDeviceSpinner.setAdapter(deviceAdapter);
        connectedDeviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String connectedSelectedDevice = connectedDeviceSpinner.getItemAtPosition(i).toString();
                if(tagItemsPair.first.equals("OTHER MODEL")){
                    addPrinterViewModel.setUSBDeviceId(tagItemsPair.second.get(i));
                    addPrinterViewModel.setConnectedDeviceAddress(
                        addPrinterViewModel.findConnectedDeviceAddressById(tagItemsPair.second.get(i))
                    );
                } else if (addPrinterViewModel.getDeviceConnectionMethod().getValue().equals("Bluetooth")) {
                    String[] bluetoothPrinterStringArr = connectedSelectedDevice.split(" -");
                    if(bluetoothPrinterStringArr.length > 0) {
                        addPrinterViewModel.setConnectedDeviceAddress(bluetoothPrinterStringArr[bluetoothPrinterStringArr.length - 1]);
                    }
                } else {
                    addPrinterViewModel.setConnectedDeviceAddress(connectedSelectedDevice);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The first back press closes advanced settings and restores the basic pane and title. Only
     * when they are already closed does back leave the screen.
     */
    private void onBackPressed() {
        if (advanceSettingsCardView.getVisibility() == View.VISIBLE) {
            advanceSettingsCardView.setVisibility(View.GONE);
            basicSettingsNestedScrollerView.setVisibility(View.VISIBLE);
            title.setText(requireContext().getText(R.string.add_printer_config_frag_add_printer));
        } else {
            openPrinterListFragment();
        }
    }

    /**
     * Compares without case and returns -1 when nothing matches. Setting i to the count ends the
     * loop at the first match.
     */
    private int getIndex(Spinner spinner, String value) {
        int index = -1;

        for (int i = 0; i < spinner.getCount(); i++) {
            if(spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)){
                index = i;
                i = spinner.getCount();
            }
        }
        return index;
    }
    /**
     * For each entry the view model's connected address is set to the part after " -" before
     * comparing, so the search leaves behind the matched address or, when nothing matches, the
     * last entry's. For example, entries "A - 11" and "B - 22" with value " 22" return 1.
     */
    private int indexOfDevice(Spinner spinner, String value) {
        int index = -1;

        for (int i = 0; i < spinner.getCount(); i++) {

            String connectionContentArray[] = spinner.getItemAtPosition(i).toString().split(" -");
            if(connectionContentArray.length > 0) {
                addPrinterViewModel.setConnectedDeviceAddress(connectionContentArray[connectionContentArray.length - 1]);
                if (Objects.requireNonNull(addPrinterViewModel.getConnectedDeviceAddress().getValue()).equalsIgnoreCase(value)) {
                    index = i;
                    i = spinner.getCount();
                }
            }
        }
        return index;
    }

    /**
     * Unlike getIndex, this returns 0 when nothing matches. forBrand chooses whether brand or
     * model names are compared, without case.
     */
    private int indexOfPrinter(List<Printer> printerList, String value, Boolean forBrand) {
        int index = 0;
        for (int i = 0; i < printerList.size(); i++) {
            Log.d(TAG, "getIndex_aaa_ " + i + " :- " + printerList.get(i).getBrandName() + " - " + value);
            if(forBrand){
                if(printerList.get(i).getBrandName().equalsIgnoreCase(value)){
                    index = i;
                    i = printerList.size();
                }
            } else {
                if(printerList.get(i).getModelName().equalsIgnoreCase(value)){
                    index = i;
                    i = printerList.size();
                }
            }
        }
        return index;
    }

    private void toast(String msg) {
        CommonMethod.showToast(getContext(), msg);
    }

    /**
     * Finds all views once per inflation. Each CustomSpinner wraps its layout view and exposes the
     * inner Spinner that the rest of the class uses.
     */
    private void findViews(){
        displayNameTextInput = rootView.findViewById(R.id.printer_display_name_wrapper);
        displayNameEditText = rootView.findViewById(R.id.printer_display_name);

        brandCustomSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_printer_brand), requireContext(), R.color.input_under_line);
        brandSpinner = brandCustomSpinner.getSpinner();
        brandCustomSpinner.setHint(requireContext().getString(R.string.add_printer_config_frag_model));
        brandLinearLayout = rootView.findViewById(R.id.spinner_printer_brand_wrapper);

        modelCustomSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_epson_printer_model), requireContext(), R.color.input_under_line);
        modelSpinner = modelCustomSpinner.getSpinner();
        modelLinearLayout = rootView.findViewById(R.id.spinner_printer_model_wrapper);

        connectionMethodCustomSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_receipt_printer_connection_method), requireContext(), R.color.input_under_line);
        connectionMethodSpinner = connectionMethodCustomSpinner.getSpinner();
        connectionMethodCustomSpinner.setHint(requireContext().getString(R.string.add_printer_config_frag_connection_method));
        connectionMethodLinearLayout = rootView.findViewById(R.id.spinner_receipt_printer_connection_method_wrapper);

        paperSizeCustomSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_paper_size), requireContext(), R.color.input_under_line);
        paperSizeSpinner = paperSizeCustomSpinner.getSpinner();
        paperSizeCustomSpinner.setHint(requireContext().getString(R.string.add_printer_config_frag_paper_size));
        paperSizeLinearLayout = rootView.findViewById(R.id.spinner_paper_size_wrapper);

        customSpinnerAdvancedPaperSize = new CustomSpinner(rootView.findViewById(R.id.spinner_advanced_print_size), requireContext(), R.color.input_under_line);
        advancedPaperSizeSpinner = customSpinnerAdvancedPaperSize.getSpinner();
        customSpinnerAdvancedPaperSize.setHint(requireContext().getString(R.string.add_printer_config_frag_paper_size));
        AdvancedPaperSizeLinearLayout = rootView.findViewById(R.id.advanced_ppr_size_wrapper);

        goToAdvanceSettingsOptionLinearLayout = rootView.findViewById(R.id.advance_settings);
        advanceSettingsCardView = rootView.findViewById(R.id.advance_settings_wrapper);

        printModeLinearLayout = rootView.findViewById(R.id.graphic_wrapper);
        printModeCustomSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_print_mode), requireContext(), R.color.input_under_line);
        printModeSpinner = printModeCustomSpinner.getSpinner();
        printModeCustomSpinner.setHint(requireContext().getString(R.string.add_printer_config_frag_print_mode));

        charsetLinearLayout = rootView.findViewById(R.id.spinner_string_char_set_wrapper);
        charSetCustomSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_string_char_set), requireContext(), R.color.input_under_line);
        charSetSpinner = charSetCustomSpinner.getSpinner();
        charSetCustomSpinner.setHint(requireContext().getString(R.string.add_printer_config_frag_charset));
        drawerCommandTextInputLayout = rootView.findViewById(R.id.wrapper_drawer_command);
        drawerCommandEditText = rootView.findViewById(R.id.drawer_command);
        textSizeTextInputLayout = rootView.findViewById(R.id.text_size_wrapper);
        textSizeEditText = rootView.findViewById(R.id.text_size);

        feedCustomSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_feed), requireContext(), R.color.input_under_line);
        feedSpinner = feedCustomSpinner.getSpinner();
        feedCustomSpinner.setHint(requireContext().getString(R.string.add_printer_config_frag_extra_space_for_receipt));

        printReceiptAndBillsLinearLayout = rootView.findViewById(R.id.print_receipt_and_bills_wrapper);
        printReceiptsAndBillsSwitch = rootView.findViewById(R.id.printerEnable);
        infoPrintReceiptButton = rootView.findViewById(R.id.info_print_receipt_btn);

        styledHeaderReceiptLinearLayout = rootView.findViewById(R.id.styled_header_receipt_wrapper);
        styledHeaderReceiptEnableSwitch = rootView.findViewById(R.id.styledHeaderReceiptEnable);
        infoStyledReceiptImgButton = rootView.findViewById(R.id.info_styled_receipt_btn);

        printKotBotLinearLayout = rootView.findViewById(R.id.layout_kot_bot_wrapper);
        kotBotPrintEnableSwitch = rootView.findViewById(R.id.printer_kot_enable);
        infoPrintKotButton = rootView.findViewById(R.id.info_print_kot_btn);

        infoStyledKotButton = rootView.findViewById(R.id.info_styled_kot_btn);
        styledKotReceiptLinearLayout = rootView.findViewById(R.id.styled_kot_receipt_wrapper);
        styledKOTEnableSwitch = rootView.findViewById(R.id.styledKOTEnable);

        itemWiseKotLinearLayout = rootView.findViewById(R.id.single_item_per_order_wrapper);
        infoItemWiseKotButton = rootView.findViewById(R.id.single_item_per_order_btn);
        itemWiseKotEnableSwitch = rootView.findViewById(R.id.single_item_per_order_enable);

        connectCashDrawerLinearLayout = rootView.findViewById(R.id.cash_drawer_switch_wrapper);
        connectCashDrawerSwitch = rootView.findViewById(R.id.tillEnable);

        autoPrintReceiptLinearLayout = rootView.findViewById(R.id.auto_print_receipt_switch_wrapper);
        autoPrintReceiptEnableSwitch = rootView.findViewById(R.id.sc_auto_print_receipt_enable);
        infoAutoPrintReceiptButton = rootView.findViewById(R.id.info_auto_print_receipt_btn);

        searchForPrinterLinearLayout = rootView.findViewById(R.id.wrapper_device);
        connectedDeviceCustomSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_connected_device), requireContext(), R.color.input_under_line);
        connectedDeviceSpinner = connectedDeviceCustomSpinner.getSpinner();
        connectedDeviceCustomSpinner.setHint(requireContext().getString(R.string.add_printer_config_frag_connected_device));

        searchButton = rootView.findViewById(R.id.btnSearch);
        ipAddressTextLayout = rootView.findViewById(R.id.wrapper_ip);
        ipAddressEditText = rootView.findViewById(R.id.printer_ip);
        searchForKotDisplayLinearLayout = rootView.findViewById(R.id.search_for_kot_display_wrapper);
        kotDisplayIpTextInputLayout = rootView.findViewById(R.id.kot_display_ip_layout);
        kotDisplayIpEditText = rootView.findViewById(R.id.kot_display_ip_et);
        searchKotDisplayButton = rootView.findViewById(R.id.search_kot_display_btn);
        pairKotDisplayButton = rootView.findViewById(R.id.pair_kot_display_button);
        troubleshootingButton = rootView.findViewById(R.id.kot_display_troubleshoot_button);

        printerGroupsCardView = rootView.findViewById(R.id.printer_groups_wrapper);
        printerGroupsRecyclerView = rootView.findViewById(R.id.rv_printer_groups);
        noPrinterGroupsLinearLayout = rootView.findViewById(R.id.no_printer_groups);

        goBackButton = rootView.findViewById(R.id.back);
        deleteButton = rootView.findViewById(R.id.btn_delete_cv);
        saveButton = rootView.findViewById(R.id.save);
        testPrinterCardView = rootView.findViewById(R.id.test_printer);
        title = rootView.findViewById(com.hbb20.R.id.title);
        bluetoothInstructionTextView = rootView.findViewById(R.id.bluetooth_instruction);
        basicSettingsNestedScrollerView = rootView.findViewById(R.id.basic_settings_wrapper);
    }
}

/*
 * Screen for adding or editing one stored output device, either a receipt printer or a networked
 * KOT display, held in a single mutable externalPrinter record that every spinner, switch and
 * dialog writes into. onCreateView loads or defaults that record, fills the views and attaches
 * listeners, and a PrinterViewVisibility helper is re-rendered after most changes to show the
 * controls that fit the current brand, method and flags. Saving validates in a fixed order, stores
 * the record and its KOT group links through dataBase, then closes the screen. KOT displays are
 * discovered on the network and paired or repaired on background threads, whose results are posted
 * back to the main thread.
 */
package com.norvenex.printers.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.KOTGroupsAdapter;
import com.norvenex.adapter.spinner.PrinterSpinnerAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.models.KOTGroup;
import com.norvenex.models.Login;
import com.norvenex.models.Printer;
import com.norvenex.printers.dantsu_printer.common.PrinterCommonMethods;
import com.norvenex.printers.epson.EpsonPrinterHelper;
import com.norvenex.printers.paxgl.PaxGLHelper;
import com.norvenex.printers.print_string_utils.ReceiptBuildUtils;
import com.norvenex.printers.sunmi.util.SunmiPrintHelper;
import com.norvenex.util.BixolonPrintConnector;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.InputValidationHelper;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.PrintString;
import com.norvenex.util.ProfileData;
import com.norvenex.util.TooltipHelper;
import com.norvenex.util.Utility;
import com.norvenex.wifi_displays.customer_display.adapters.SearchListAdapter;
import com.valvovo.core.util.kdsConnectionHandler.BrokerInfo;
import com.valvovo.core.util.kdsConnectionHandler.NetworkUtils;
import com.valvovo.core.util.kdsConnectionHandler.OrderSender;
import com.valvovo.core.util.kdsConnectionHandler.ServiceDiscovery;
import com.valvovo.core.util.kdsConnectionHandler.TroubleshootKDS;
import com.valvovo.feature.main.presentation.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import dranetia.NCPOS.R;
import dranetia.wifiDisplayhandler.model.ServiceInfo;

/**
 * The fragment is its own click and checked-change listener. findViews registers it on the buttons
 * and switches, and onClick and onCheckedChanged dispatch by comparing the view reference or its
 * id.
 */
public class AddPrinterConfigurationFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private String TAG = "AddPrinterConfigurationFragment";

    private OnFragmentInteractionListener mListener;

    private ArrayList<String> usbList = new ArrayList<String>();

    private ImageView back;
    private EditText printer_ip, printer_display_name, drawer_commands;

    private SwitchCompat printerEnable, tillEnable;
    private Spinner spinner_printer_brand, spinner_receipt_printer_connection_method, spinner_string_char_set, spinner_paper_size, spinner_advanced_paper_size, spinner_connected_device, spinner_print_mode, spinner_feed, spinner_string_array, spinner_printer_model;
    private Context context;
    private Button save;
    private TextView bluetooth_instruction, title;
    private LinearLayout advance_settings, advance_settings_wrapper, cash_drawer_switch_wrapper, graphic_wrapper, spinner_string_char_set_wrapper, spinner_printer_model_wrapper,
            spinner_paper_size_wrapper, spinner_advanced_paper_size_wrapper, spinner_receipt_printer_connection_method_wrapper,
            btnDelete, btnSearch, test_printer, styledHeaderReceiptWrapper, styledKotReceiptWrapper, print_receipt_and_bills_wrapper, spinner_printer_brand_wrapper,
            printer_groups_wrapper, no_printer_groups, singleItemPerOrderWrapper,autoPrintReceiptSwitchWrapper,
            search_for_kot_display_wrapper,layoutKotBotWrapper;

    private View rootView, wrapper_device, wrapper_spinner_feed;
    private TextInputLayout printer_display_name_wrapper, text_size_wrapper, drawer_command_wrapper;
    private TextInputLayout wrapper_ip;
    private EditText text_size;
    private SwitchCompat printer_kot_enable, styledKOTEnable, styledHeaderReceiptEnable, scAutoPrintReceiptEnable,scSingleItemPerOrderEnable;
    private CustomSpinner customSpinnerPrinterBrand, customSpinnerReceiptPrinterConnectionMethods, customSpinnerCharSet,
            customSpinnerPaperSize, customSpinnerAdvancedPaperSize, customSpinnerConnectedDevice, customSpinnerPrintMode, customSpinnerStringArray, customSpinnerlibraryCode, customSpinnerFeed;
    private RecyclerView rv_printer_groups;
    private ImageView infoPrintReceiptBtn, infoStyledReceiptImgBtn, infoPrintKotBtn,infoStyledKotBtn,infoAutoPrintReceiptBtn,infoSingleItemPerOrderBtn;
    private ArrayAdapter<String> deviceAdapter;
    /**
     * Holds the connection method read from the record in setDefaultDataToUI. Each brand change
     * rebuilds the connection list and reselects this value by name, case-insensitively, so the
     * loaded method survives when the new list still contains it.
     */
    private String edit_connecton_mode = "";
    private ProfileData profileDataInstance;
    private AlertDialog.Builder alertBox;
    private List<KOTGroup> kotGroupList;
    /**
     * Replaced wholesale by the KOT group adapter's callback. Save passes it to
     * addKOtGroupPrinter, so if the adapter never calls back, this empty initial list is what gets
     * passed.
     */
    private List<KOTGroup> selectedKOTGroupList = new ArrayList<>();
    /**
     * The single record being edited. Its id comes from the printerID argument and decides isEdit:
     * 0 means a new record, and any other value is loaded from the database in handleEdit, which
     * replaces this object.
     */
    private ExternalPrinterAdapter externalPrinter = new ExternalPrinterAdapter();

    private PrinterViewVisibility printerViewVisibility;

    private SearchDevice searchDevice;
    private PaxGLHelper paxGLHelper;
    private LinearLayout receipt_wrapper, kot_wrapper;
    private NestedScrollView basic_settings_wrapper;

    private LinearLayout kotDisplaySearchButton;
    private EditText kot_display_ip_et;
    private Button pair_kot_display_button;

    /**
     * Non-null only while a discovery run is live; the delayed timeout in startKotDisplayDiscovery
     * checks it before touching the dialog views.
     */
    private ServiceDiscovery kdsServiceDiscovery;
    private SearchListAdapter searchListAdapter;
    private AlertDialog kotDisplaySearchDialog;
    private TextInputLayout kot_display_ip_layout;
    private TextView kot_display_search_hint;
    /**
     * Results of the current discovery run. The companion IP set removes duplicates by host, so
     * each address appears once in the list even when several brokers report it.
     */
    private final List<ServiceInfo> discoveredKotDisplays = new ArrayList<>();
    private final Set<String> discoveredKotDisplayIps = new HashSet<>();
    /**
     * Discovery callbacks and the pairing and repair threads post here, so that views are touched
     * only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Button kot_display_troubleshoot_button;

    /**
     * Created on the first repair and reused for later ones; onDetach dismisses it and clears the
     * field.
     */
    private TroubleshootKDS troubleshootKDS;

    private static final String KDS_PAIR_PREF = "kds_pair_pref";
    private static final String KDS_PAIR_DEVICE_ID = "kds_pair_device_id";
    private static final String KDS_PAIR_NAME = "kds_pair_name";
    private static final String KDS_PAIR_IP = "kds_pair_ip";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_fragment_printer_configuration, container, false);

        System.out.println("_currentFrag_  AddPrinterConfigurationFragment");

        // The id must be set before initials and handleEdit run, because both branch on isEdit(),
        // which reads it. With no arguments the id stays as the record was constructed.
        Bundle bundle = getArguments();
        if (bundle != null) {
            externalPrinter.id = bundle.getInt("printerID", 0);
        }

        // Order matters. findViews binds every view first. initials builds printerViewVisibility,
        // which handleEdit renders. The paper-size adapter must exist before handleEdit selects an
        // index in it. setPrinterBrandSpinner needs the record that handleEdit loads, because it
        // filters brands by device type in edit mode.
        findViews();
        initials();
        clickAction();
        setPaperSizeSpinner();
        handleEdit();
        setPrinterBrandSpinner();
        setReceiptPrinterConnectionMethodSpinner();

        // The root view takes focus so its key listener receives the back key. The listener
        // consumes that key and routes it to onBackPressed, which first leaves the advanced panel
        // before closing the screen.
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
     * Sets the title by mode, captures the shared profile and the KOT group list, starts on the
     * basic panel, attaches IP-format watchers to both IP fields and builds the visibility helper.
     * It must run after findViews, because the helper keeps the view references found there.
     */
    private void initials() {
        if (isEdit()) {
            title.setText(context.getText(R.string.add_printer_config_frag_edit_printer));
        } else {
            title.setText(context.getText(R.string.add_printer_config_frag_add_printer));

        }

        profileDataInstance = ProfileData.getInstance();
        edit_connecton_mode = "";
        kotGroupList = KOTDynamicData.getInstance().getKotAllGroupList();

        advance_settings_wrapper.setVisibility(View.GONE);
        basic_settings_wrapper.setVisibility(View.VISIBLE);

        InputValidationHelper.addIpAddressWatcher(
                kot_display_ip_layout,
                kot_display_ip_et,
                getString(R.string.add_printer_config_frag_invalid_IP_address)
        );

        InputValidationHelper.addIpAddressWatcher(
                wrapper_ip,
                printer_ip,
                getString(R.string.add_printer_config_frag_invalid_IP_address)
        );

        // The helper receives every view whose visibility depends on the record. Later render
        // calls pass the current mode and record, plus optionally the brand's model list and a
        // feature lookup.
        printerViewVisibility = new PrinterViewVisibility(
                kotGroupList,
                btnDelete,
                wrapper_device,
                wrapper_ip,
                pair_kot_display_button,
                kot_display_troubleshoot_button,
                printer_groups_wrapper,
                test_printer,
                spinner_receipt_printer_connection_method_wrapper,
                advance_settings,
                cash_drawer_switch_wrapper,
                spinner_printer_brand_wrapper,
                spinner_paper_size_wrapper,
                spinner_advanced_paper_size_wrapper,
                print_receipt_and_bills_wrapper,
                styledHeaderReceiptWrapper,
                autoPrintReceiptSwitchWrapper,
                layoutKotBotWrapper,
                spinner_printer_model_wrapper,
                search_for_kot_display_wrapper,
                bluetooth_instruction,
                no_printer_groups,
                rv_printer_groups,
                text_size_wrapper,
                spinner_string_char_set_wrapper,
                drawer_command_wrapper,
                styledKotReceiptWrapper,
                printer_kot_enable,
                kot_display_search_hint,
                singleItemPerOrderWrapper,
                printer_ip,
                printerEnable,
                receipt_wrapper,
                kot_wrapper
        );

        searchDevice = new SearchDevice(context);
    }


    /**
     * In edit mode the record is swapped for the stored one. Otherwise the new record gets
     * defaults: brand and connection method 'N/A', which the save checks reject for printers,
     * receipts and auto print on, KOT orders and cash drawer off, and device type printer.
     */
    private void handleEdit() {
        if (isEdit()) {
            externalPrinter = dataBase.getReceiptPrinterById(externalPrinter.id);
        } else {
            externalPrinter.setPrinterDisplayName("");
            externalPrinter.setBrandName("N/A");
            externalPrinter.setPaperSize(2);
            externalPrinter.printReceipts = 1;
            externalPrinter.printOrders = 0;
            externalPrinter.isCashDrawerEnable = 0;
            externalPrinter.autoPrint = 1;
            externalPrinter.setPrinterConnectionMethod("N/A");
            externalPrinter.setDeviceId("");
            externalPrinter.setDeviceType(Constant.PRINTER);
        }

        // paperSize is 1-based while spinner positions are 0-based. The new-record default of 2
        // selects position 1, and save writes position + 1 back.
        spinner_paper_size.setSelection(externalPrinter.paperSize - 1);

        setDefaultDataToUI();
        // Groups are bound here whenever any exist. setDefaultDataToUI also binds them when
        // printOrders is 1.
        if (!kotGroupList.isEmpty()){
            setKOTGroups();
        }

    }

    /**
     * The anonymous adapter reports the user's selections through getGroupListWithSelections, and
     * that list replaces selectedKOTGroupList. The printer id is passed as a string, which is "0"
     * for a new record. The render call runs even when the group list is empty, so the group
     * wrapper and its empty-state view still update.
     */
    private void setKOTGroups() {
        if (!kotGroupList.isEmpty()) {
            rv_printer_groups.setLayoutManager(new LinearLayoutManager(context));
            KOTGroupsAdapter adapter = new KOTGroupsAdapter(dataBase,kotGroupList,String.valueOf(externalPrinter.id)) {
                @Override
                public void getGroupListWithSelections(List<KOTGroup> selectedList) {
                    selectedKOTGroupList = selectedList;
                    for (KOTGroup item: selectedList){
                        Log.d(TAG, "_getSelectedGroupList_ " + item.groupName + " - "+item.isSelect);
                    }
                }
            };
            rv_printer_groups.setAdapter(adapter);
        }
        printerViewVisibility.render(isEdit(), externalPrinter, null, null);
    }


    /**
     * Slider positions 0–24 map to sizes 12–36 by adding 12, both for the live label and for the
     * value written on OK. The dialog opens at the stored size, for example 24 gives position 12.
     * Cancel leaves textSize unchanged, and text_size is rewritten only on OK.
     */
    private void showSeekBarDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addPrinterConfigView = inflater.inflate(R.layout.widget_seekbar, null);
        builder.setView(addPrinterConfigView);
        builder.setTitle(R.string.add_printer_config_frag_text_size);
        TextView sb_start = addPrinterConfigView.findViewById(R.id.sb_start);
        TextView sb_end = addPrinterConfigView.findViewById(R.id.sb_end);
        final TextView tv_result = addPrinterConfigView.findViewById(R.id.sb_result);
        final SeekBar sb_seekbar = addPrinterConfigView.findViewById(R.id.sb_seekbar);
        sb_start.setText("12");
        sb_end.setText("36");

        builder.setPositiveButton(R.string.add_printer_config_frag_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // OK reads the slider position, which maps to sizes 12-36. If reading fails,
                    // the size falls back to 24.
                    externalPrinter.textSize = sb_seekbar.getProgress() + 12;
                } catch (Exception e) {
                    externalPrinter.textSize = 24.0F;
                }
                text_size.setText(String.valueOf((int) externalPrinter.textSize));
            }
        });

        builder.setNegativeButton(R.string.add_printer_config_frag_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // A stored size outside 12–36 gives a position that the SeekBar clamps to 0–24, so
        // pressing OK without moving the slider would then save 12 or 36.
        sb_seekbar.setMax(24);
        sb_seekbar.setProgress((int) externalPrinter.textSize - 12);
        sb_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_result.setText((progress + 12) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Back works on two levels. When the advanced panel is open, it returns to the basic panel and
     * restores the add or edit title that onClick replaced. Only from the basic panel does it
     * leave the screen.
     */
    private void onBackPressed() {
        if (advance_settings_wrapper.getVisibility() == View.VISIBLE) {
            advance_settings_wrapper.setVisibility(View.GONE);
            basic_settings_wrapper.setVisibility(View.VISIBLE);

            if (isEdit()) {
                title.setText(context.getText(R.string.add_printer_config_frag_edit_printer));
            } else {
                title.setText(context.getText(R.string.add_printer_config_frag_add_printer));
            }
        } else {
            openPrinterListFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Detaching stops any running discovery and closes the repair dialog, so neither keeps calling
     * into this fragment. The listener reference is dropped as well.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        stopKotDisplayDiscovery();
        if (troubleshootKDS != null) {
            troubleshootKDS.dismiss();
            troubleshootKDS = null;
        }
        mListener = null;
    }

    /**
     * Linear, case-insensitive match on each item's toString. Returns -1 when nothing matches, for
     * example when the stored connection method is empty.
     */
    private int getIndex(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches the brand name when forBrand is true, otherwise the model name, ignoring case.
     * Unlike getIndex, it returns 0 when nothing matches, so a null or unknown name selects the
     * first entry.
     */
    private int indexOfPrinter(List<Printer> list, String myString, Boolean forBrand) {

        for (int i = 0; i < list.size(); i++) {
            Log.d(TAG, "getIndex_aaa_ "+ i +" :- "+ list.get(i).getBrandName() + " - " + myString);

            if (forBrand) {
                if (list.get(i).getBrandName().equalsIgnoreCase(myString)) {
                    return i;
                }
            } else {
                if (list.get(i).getModelName().equalsIgnoreCase(myString)) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Each entry is split on " -" and its last piece is compared, ignoring case, with the given id
     * or address. An entry without the separator is compared whole. Returns -1 when no entry
     * matches.
     */
    private int indexOfDevice(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            String arr[] = spinner.getItemAtPosition(i).toString().split(" -");
            if (arr.length > 0) {
                externalPrinter.deviceAddress = arr[arr.length - 1];
                if (externalPrinter.deviceAddress.equalsIgnoreCase(myString)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The alertBox field acts as a guard: while it is non-null, no further dialog is built, so
     * repeated search or save callbacks do not stack dialogs. The dialog cannot be cancelled, so
     * its positive button, the only place the field is cleared, is the way out. For Bluetooth that
     * button also opens the system Bluetooth settings screen by explicit component, in a new task.
     */
    public void showAlterBox(String device, String messag) {
        if (alertBox == null) {
            alertBox = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
            alertBox.setTitle("Pair the Device")
                    .setCancelable(false)
                    .setMessage(messag)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (device.equals("Bluetooth")) {
                                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                final ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.bluetooth.BluetoothSettings");
                                intent.setComponent(cn);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                            alertBox = null;
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }


    /**
     * Copies the typed fields into the record, then runs its checks in a fixed order. The first
     * failing check shows a toast or field error and nothing is stored. When all pass and the name
     * is non-empty, it writes the record and its group links, refreshes shared printer state and
     * closes the screen. For Bluetooth or USB with no device chosen, it asks the user to pair
     * instead.
     */
    private void saveReceiptPrinter() {
        spinner_printer_brand.getSelectedItem().toString();

        // For printers, the address comes from the IP field only for network methods; other
        // methods keep the address set by the device spinner. Displays always take it from the KOT
        // display IP field.
        if (externalPrinter.getDeviceType() == Constant.PRINTER) {
            if (externalPrinter.printerConnectionMethod.equals("Wi-Fi") || externalPrinter.printerConnectionMethod.equals("Network")) {
                externalPrinter.deviceAddress = printer_ip.getText().toString().trim();
            }
        } else {
            externalPrinter.deviceAddress = kot_display_ip_et.getText().toString().trim();
        }

        // Position 0 stores paper size 1 and position 1 stores 2, matching the paperSize - 1
        // selection in handleEdit.
        externalPrinter.paperSize = spinner_paper_size.getSelectedItemPosition() + 1;
        // An empty drawer command field falls back to a fixed default command string, the same one
        // printerWiseConfigs places in the field.
        String drawerCmd = drawer_commands.getText().toString().isEmpty() ? "1B,70,00,3C,FF" : drawer_commands.getText().toString();
        externalPrinter.drawerCommands = drawerCmd;

        if (externalPrinter.textOrGraphic == 0 && externalPrinter.brandName.equals("Star Printer")) {
            styledKOTEnable.setChecked(false);
            externalPrinter.isStyledKOTEnable = 1;
            externalPrinter.isStyledHeaderReceiptEnable = 1;
        }

        // The chain depends on its order. A printer needs a brand. One brand then needs a model. A
        // connection method is needed unless the brand has none. The address must be non-empty.
        // Network printers outside two exempt brands need a valid IP. Displays always need a valid
        // IP.
        if (externalPrinter.brandName.equals("N/A") && externalPrinter.deviceType == Constant.PRINTER) {
            toast(context.getString(R.string.add_printer_config_frag_select_printer));
        } else if (externalPrinter.brandName.equals("Star Printer")
                && (externalPrinter.modelName == null || externalPrinter.modelName.equals("NONE"))) {
            toast(context.getString(R.string.add_printer_config_frag_select_model));
        } else if (externalPrinter.printerConnectionMethod.equals("N/A") && !externalPrinter.brandName.equals("SUNMI")) {
            toast(context.getString(R.string.add_printer_config_frag_select_printer_type));
        } else if (externalPrinter.brandName == null) {
            toast(context.getString(R.string.add_printer_config_frag_select_printer));
        } else if (externalPrinter.deviceAddress.isEmpty() && !externalPrinter.brandName.equals("SUNMI")) {
            wrapper_ip.setError(getString(R.string.add_printer_config_frag_this_field_cannot_blank));
        } else if (!InputValidationHelper.isValidFinalIpAddress(externalPrinter.deviceAddress)
                && externalPrinter.getDeviceType() == Constant.PRINTER && !externalPrinter.brandName.equals("EPSON") && !externalPrinter.brandName.equals("Star Printer")
                && (externalPrinter.getPrinterConnectionMethod().equals("Wi-Fi") || externalPrinter.getPrinterConnectionMethod().equals("Network"))) {
            wrapper_ip.setError(getString(R.string.add_printer_config_frag_invalid_IP_address));
        } else if (!InputValidationHelper.isValidFinalIpAddress(externalPrinter.deviceAddress)
                && externalPrinter.getDeviceType() == Constant.WIFI_DISPLAY) {
            wrapper_ip.setError(getString(R.string.add_printer_config_frag_invalid_IP_address));
        }else {
            // The display name is checked after all address checks, so the blank-name error
            // appears only once those fields pass.
            externalPrinter.printerDisplayName = printer_display_name.getText().toString();
            if (externalPrinter.printerDisplayName.isEmpty()) {
                printer_display_name_wrapper.setError(getString(R.string.add_printer_config_frag_this_field_cannot_blank));
            } else {

                // The advanced size uses one numbering across both paper sizes: under paper
                // position 0, entries 0–3 store 1–4, and under the other size they store 5–8. For
                // example, the third entry under the second size stores 7.
                if (spinner_paper_size.getSelectedItemPosition() == 0) {
                    externalPrinter.advancedPaperSize = spinner_advanced_paper_size.getSelectedItemPosition() + 1;
                } else {
                    externalPrinter.advancedPaperSize = spinner_advanced_paper_size.getSelectedItemPosition() + 5;
                }


                // For the brand matched here, nothing is stored until the connector calls
                // printFinish. True runs the usual save steps. False shows a toast chosen by
                // connection method and leaves the database untouched.
                if (externalPrinter.brandName.equals("SPR-350IIOBE")) {

                    BixolonPrintConnector connector = new BixolonPrintConnector(context, externalPrinter.printerConnectionMethod, externalPrinter.deviceAddress) {
                        @Override
                        public void printFinish(Boolean status) {

                            if (status) {
                                if (isEdit()) {

                                    // Editing calls addExternalPrinter with the existing id and,
                                    // when this printer prints receipts, passes that id to
                                    // disableOtherPrinters. The new-record path below passes 0
                                    // instead, before inserting, because the record has no id yet.
                                    dataBase.addExternalPrinter(externalPrinter, ProfileData.getInstance().getUser().getUserName());

                                    if (externalPrinter.printReceipts == 1) {
                                        dataBase.disableOtherPrinters(externalPrinter.id);
                                    }

                                    dataBase.addKOtGroupPrinter(selectedKOTGroupList,String.valueOf(externalPrinter.id));
                                } else {

                                    // Only new records get a timestamp. This path formats it
                                    // itself with an English locale, while the other save path
                                    // uses Utility.getDateTime.
                                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                    Date today = new Date();
                                    externalPrinter.dateTime = df2.format(today);

                                    if (externalPrinter.printReceipts == 1) {
                                        dataBase.disableOtherPrinters(0);
                                    }

                                    // The row id returned by the insert is what links the selected
                                    // KOT groups, since the in-memory record's id is still 0.
                                    long id =  dataBase.addExternalPrinter(externalPrinter, ProfileData.getInstance().getUser().getUserName());
                                    dataBase.addKOtGroupPrinter(selectedKOTGroupList,String.valueOf(id));
                                }

                                toast(context.getString(R.string.add_printer_config_frag_printer_configuration_success));
                                savePrinterOtherData();
                                openPrinterListFragment();
                            } else {
                                switch (externalPrinter.printerConnectionMethod) {
                                    case "Network":
                                        toast(context.getString(R.string.add_printer_config_frag_network_connection_fail));

                                        break;
                                    case "Bluetooth":
                                        toast(context.getString(R.string.add_printer_config_frag_bluetooth_connection_fail));

                                        break;
                                    case "USB":
                                        toast(context.getString(R.string.add_printer_config_frag_usb_connection_fail));
                                        break;
                                }
                            }
                        }
                    };
                    connector.setJustConnect(true);

                } else {

                    Log.d(TAG, "saveReceiptPrinter: "+externalPrinter.printerConnectionMethod);

                    // Saving proceeds for network and web methods, whenever the device spinner has
                    // a selection, or for two brands that use a built-in connection. Otherwise a
                    // Bluetooth or USB method with no selected device prompts for pairing instead.
                    if (externalPrinter.printerConnectionMethod.equals("Wi-Fi")|| externalPrinter.printerConnectionMethod.equals("Network") || externalPrinter.printerConnectionMethod.equals("Web")
                            || (spinner_connected_device.getSelectedItem() != null || externalPrinter.getBrandName().equals("SUNMI") || externalPrinter.getBrandName() .equals("PAX"))) {

                        // Displays never print receipts, so the flag is cleared before the
                        // disableOtherPrinters checks below and cannot trigger them.
                        if (externalPrinter.getDeviceType() == Constant.WIFI_DISPLAY) {
                            externalPrinter.printReceipts = 0;
                        }

                        if (isEdit()) {
                            dataBase.addExternalPrinter(externalPrinter, ProfileData.getInstance().getUser().getUserName());
                            if (externalPrinter.printReceipts == 1) {
                                dataBase.disableOtherPrinters(externalPrinter.id);
                            }
                            dataBase.addKOtGroupPrinter(selectedKOTGroupList,String.valueOf(externalPrinter.id));

                        } else {
                            if (externalPrinter.printReceipts == 1) {
                                dataBase.disableOtherPrinters(0);
                            }

                            externalPrinter.dateTime = Utility.getDateTime();
                            long id = dataBase.addExternalPrinter(externalPrinter, ProfileData.getInstance().getUser().getUserName());

                            dataBase.addKOtGroupPrinter(selectedKOTGroupList,String.valueOf(id));
                        }

                        toast(context.getString(R.string.add_printer_config_frag_printer_configuration_success));

                        savePrinterOtherData();
                        openPrinterListFragment();
                    } else {
                        if (externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
                            showAlterBox("Bluetooth", getString(R.string.add_printer_config_frag_pair_bluetooth));
                        } else if (externalPrinter.printerConnectionMethod.equals("USB")) {
                            showAlterBox("USB", getString(R.string.add_printer_config_frag_pair_usb));
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after a successful save. It asks the host activity for Bluetooth permission when
     * needed, and the cast requires that host to be MainActivity. It then reloads the shared
     * printer in ProfileData from the database and, for one brand, reinitialises that helper's
     * print service.
     */
    private void savePrinterOtherData() {
        if (externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
            ((MainActivity) getActivity()).requestBluetoothPermission();
        }

        profileDataInstance.setExternalPrinter(dataBase);

        if (externalPrinter != null && externalPrinter.brandName != null && externalPrinter.brandName.equals("SUNMI")) {
            SunmiPrintHelper.getInstance().initSunmiPrinterService(context);
        }
    }

    /**
     * Notifies the lifecycle observer under this fragment's tag with an empty bundle, then removes
     * this fragment. Back, save and delete all close the screen through here.
     */
    private void openPrinterListFragment() {
        Bundle bundle = new Bundle();

        getFragmentLifeCycleObserver().sendData(getTag(), bundle);
        getNavigator().removeThisFragment();
    }

    /**
     * Pushes the record into the basic-settings controls. The brand spinner gets an adapter here
     * that setPrinterBrandSpinner later replaces. The brand selection is posted, so it runs after
     * onCreateView has attached the brand listener, and selecting a brand then drives the model,
     * connection and brand-specific setup.
     */
    public void setDefaultDataToUI() {

        Log.d(TAG, "_setReceiptPrinterFields_ getPrinterConnectionMethod = "+ externalPrinter.getPrinterConnectionMethod() +"\n"+externalPrinter.getBrandName());

        List<Printer> printerList = dataBase.getPrinterBrandList();
        PrinterSpinnerAdapter printerBrandAdapter = new PrinterSpinnerAdapter(context, printerList, true);
        spinner_printer_brand.setAdapter(printerBrandAdapter);
        spinner_printer_brand.post(new Runnable() {
            @Override
            public void run() {


                spinner_printer_brand.setSelection(indexOfPrinter(printerList, externalPrinter.getBrandName(), true));
            }
        });

        spinner_receipt_printer_connection_method.setSelection(getIndex(spinner_receipt_printer_connection_method, externalPrinter.getPrinterConnectionMethod()));

        // USB devices are matched by device id, other methods by address.
        if (externalPrinter.printerConnectionMethod.equals("USB")) {
            spinner_connected_device.setSelection(indexOfDevice(spinner_connected_device, externalPrinter.getDeviceId()));
        } else {
            spinner_connected_device.setSelection(indexOfDevice(spinner_connected_device, externalPrinter.getDeviceAddress()));
        }
        edit_connecton_mode = externalPrinter.getPrinterConnectionMethod();

        printer_kot_enable.setChecked(externalPrinter.printOrders == 1);

        // Only network methods show their address in the IP field; Bluetooth and USB addresses
        // live in the device spinner instead.
        if (externalPrinter.getPrinterConnectionMethod().equals("Wi-Fi") || externalPrinter.getPrinterConnectionMethod().equals("Network")) {
            printer_ip.setText(externalPrinter.getDeviceAddress());
        }
        drawer_commands.setText(externalPrinter.getDrawerCommands());
        printer_display_name.setText(externalPrinter.printerDisplayName);

        // With KOT printing on, groups are bound here too. Turning the switch on later binds them
        // in onCheckedChanged.
        if (externalPrinter.printOrders == 1){
            setKOTGroups();
        }

        if (externalPrinter.deviceType == Constant.WIFI_DISPLAY) {
            setWifiDisplayValues();
        }
        // The styled flags use 2 for on and 1 for off, unlike the other flags, which use 1 and 0.
        // onCheckedChanged writes the same codes back.
        styledKOTEnable.setChecked(externalPrinter.isStyledKOTEnable == 2);
        styledHeaderReceiptEnable.setChecked(externalPrinter.isStyledHeaderReceiptEnable == 2);
        scAutoPrintReceiptEnable.setChecked(externalPrinter.autoPrint == 1);
        scSingleItemPerOrderEnable.setChecked(externalPrinter.itemWiseKotReceipt == 1);
        tillEnable.setChecked(externalPrinter.isCashDrawerEnable == 1);
        text_size.setText(String.valueOf((int) externalPrinter.textSize));
        styledKOTEnable.setChecked(externalPrinter.isStyledKOTEnable == 2);
        styledHeaderReceiptEnable.setChecked(externalPrinter.isStyledHeaderReceiptEnable == 2);
        scAutoPrintReceiptEnable.setChecked(externalPrinter.autoPrint == 1);
        scSingleItemPerOrderEnable.setChecked(externalPrinter.itemWiseKotReceipt == 1);
        printerEnable.setChecked(externalPrinter.printReceipts == 1);

        // The display IP field is filled from the same address even for printers, since the record
        // has a single address field for both device types.
        kot_display_ip_et.setText(externalPrinter.getDeviceAddress());

        // This render passes the brand's model list and a feature lookup backed by
        // dataBase.getFeature. Every other render call passes null for the lookup.
        printerViewVisibility.render(isEdit(), externalPrinter, dataBase.getPrinterModelList(externalPrinter.brandName), (s) -> dataBase.getFeature(s));
    }

    /**
     * An existing display keeps its IP field locked, and the printer IP wrapper is disabled for
     * any display. The brand string is forced, so later brand checks treat the record as a
     * display, and printOrders is synced from the KOT switch.
     */
    private void setWifiDisplayValues(){
        if (isEdit()) {
            kot_display_ip_et.setEnabled(false);
        }
        wrapper_ip.setEnabled(false);
        externalPrinter.brandName = "KOT Display";
        showKOTGroups();
    }

    /**
     * When editing a printer, entries whose brand is "KOT Display" are removed from the list, so
     * an existing printer cannot be switched into a display here.
     */
    private void setPrinterBrandSpinner() {

        List<Printer> printerList = dataBase.getPrinterBrandList();


        if (isEdit() && externalPrinter.getDeviceType() == Constant.PRINTER) {
            Iterator<Printer> iterator = printerList.iterator();
            while (iterator.hasNext()) {
                if ("KOT Display".equals(iterator.next().brandName)) {
                    iterator.remove();
                }
            }
        }


        PrinterSpinnerAdapter printerBrandAdapter = new PrinterSpinnerAdapter(context, printerList, true);
        spinner_printer_brand.setAdapter(printerBrandAdapter);


        // Each brand selection rebuilds the dependent state in this order: model list or unique
        // id, then the connection list and its reselection, then brand-specific defaults, then
        // visibility. Device search starts from here only for new records.
        spinner_printer_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Printer selectedItem = (Printer) parent.getItemAtPosition(position);
                externalPrinter.brandName = selectedItem.getBrandName();


                List<Printer> printerModelList = dataBase.getPrinterModelList(externalPrinter.getBrandName());

                // Brands without models take their unique id from the brand entry itself. Brands
                // with models get it when the model spinner selects an entry.
                if (printerModelList.isEmpty()){
                    externalPrinter.printerUniqueID = printerList.get(position).printerUniqueID;
                }else {
                    setPrinterModelSpinner(printerModelList);
                }

                // "N/A" is the no-brand entry, and the connection spinner stays disabled while it
                // is chosen.
                spinner_receipt_printer_connection_method.setEnabled(!externalPrinter.brandName.equals("N/A"));

                setConnectionModeSpinner();
                // The adapter was just replaced, so the loaded method is reselected by name. If
                // the new list lacks that method, getIndex returns -1.
                spinner_receipt_printer_connection_method.setSelection(getIndex(spinner_receipt_printer_connection_method, edit_connecton_mode));
                printerWiseConfigs();

                printerViewVisibility.render(isEdit(), externalPrinter, printerModelList, null);

                if (!isEdit()) {
                    searchDevice();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Binds the chosen brand's models. Each pick copies the model's unique id, name and library
     * code into the record. The initial pick is the stored model name or, failing that, the first
     * model.
     */
    private void setPrinterModelSpinner(List<Printer> printerModelList) {

        PrinterSpinnerAdapter printerBrandAdapter = new PrinterSpinnerAdapter(context, printerModelList, false);
        spinner_printer_model.setAdapter(printerBrandAdapter);

        spinner_printer_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                externalPrinter.printerUniqueID = printerModelList.get(position).printerUniqueID;
                Printer selectedItem = (Printer) parent.getItemAtPosition(position);
                externalPrinter.modelName = selectedItem.getModelName();
                externalPrinter.libraryCode = selectedItem.getLibraryCode();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_printer_model.setSelection(indexOfPrinter(printerModelList, externalPrinter.modelName,false));
    }

    /**
     * Applies brand-specific defaults after a brand is chosen and always sets the device type.
     * "KOT Display" turns the record into a display. Two brands get a fixed connection method and
     * a fixed device address, and one of them also forces graphic output.
     */
    private void printerWiseConfigs(){
        if (externalPrinter.brandName.equals("KOT Display")) {
            setWifiDisplayValues();
            externalPrinter.setDeviceType(Constant.WIFI_DISPLAY);
        } else if (externalPrinter.brandName.equals("SUNMI")) {
            externalPrinter.setDeviceType(Constant.PRINTER);
            externalPrinter.printerConnectionMethod = "Bluetooth";
            externalPrinter.deviceAddress = "00:11:22:33:44:55";
        } else if (externalPrinter.brandName.equals("OTHER MODEL")) {
            // The generic entry and the two brands in the next branch clear the IP field when the
            // stored address starts with "TCP". Otherwise they fill it with the stored address, or
            // a default literal when that is empty. Only the generic entry also gets the default
            // drawer command.
            externalPrinter.setDeviceType(Constant.PRINTER);
            drawer_commands.setText((externalPrinter.getDrawerCommands() == null || externalPrinter.getDrawerCommands().isEmpty()) ? "1B,70,00,3C,FF" : externalPrinter.getDrawerCommands());
            if (externalPrinter.deviceAddress != null && externalPrinter.deviceAddress.startsWith("TCP")) {
                printer_ip.setText("");
            } else {
                printer_ip.setText(externalPrinter.deviceAddress == null || externalPrinter.deviceAddress.isEmpty() ? "192.168.1.100" : externalPrinter.deviceAddress);
            }
        } else if (externalPrinter.brandName.equals("BIXOLON - SPR-350IIOBE") || externalPrinter.brandName.equals("ZEBRA ZQ110")) {
            externalPrinter.setDeviceType(Constant.PRINTER);
            if (externalPrinter.deviceAddress != null && externalPrinter.deviceAddress.startsWith("TCP")) {
                printer_ip.setText("");
            } else {
                printer_ip.setText(externalPrinter.deviceAddress == null || externalPrinter.deviceAddress.isEmpty() ? "192.168.1.100" : externalPrinter.deviceAddress);
            }
        } else if (externalPrinter.brandName.equals("PAX")) {
            externalPrinter.setDeviceType(Constant.PRINTER);
            externalPrinter.printerConnectionMethod = "InternalConnection";
            externalPrinter.deviceAddress = "00:11:22:33:44:55";
            externalPrinter.textOrGraphic = 1;
        } else {
            externalPrinter.setDeviceType(Constant.PRINTER);
        }
    }

    /**
     * Syncs printOrders from the KOT switch, 1 when checked and 0 otherwise; the group list itself
     * is not touched.
     */
    private void showKOTGroups() {
        if (printer_kot_enable.isChecked()) {
            externalPrinter.printOrders = 1;
        } else {
            externalPrinter.printOrders = 0;
        }
    }

    private void setConnectionMethod(String connecton_mode) {
        spinner_receipt_printer_connection_method.setSelection(getIndex(spinner_receipt_printer_connection_method, connecton_mode));
    }

    /**
     * Builds the initial connection list and listens for picks. Each pick stores the item text as
     * the method, re-renders and searches for devices of that method, in add and edit mode alike.
     */
    private void setReceiptPrinterConnectionMethodSpinner() {
        setConnectionModeSpinner();

        spinner_receipt_printer_connection_method.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                externalPrinter.printerConnectionMethod = spinner_receipt_printer_connection_method.getItemAtPosition(position).toString();
                printerViewVisibility.render(isEdit(), externalPrinter, dataBase.getPrinterModelList(externalPrinter.getBrandName()), null);
                searchDevice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Loads the paper-size labels from resources. Save stores position + 1 as paperSize.
     */
    private void setPaperSizeSpinner() {
        ArrayAdapter<String> paperSizeAdapter = new ArrayAdapter<String>(context,
                R.layout.custom_spinner_item, getResources().getStringArray(R.array.add_printer_config_frag_paper_size_array));
        paperSizeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_paper_size.setAdapter(paperSizeAdapter);

    }

    /**
     * There are three lists. One brand gets the first, three brands share the second, and any
     * other brand, including "N/A", gets the general list. The equals calls are written
     * constant-first, so a null brand falls to the general list instead of throwing.
     */
    private void setConnectionModeSpinner() {

        int stringArrayResId; // Variable to store the string array resource ID

        // Determine the appropriate string array based on the brand name
        if ("BIXOLON - SPR-350IIOBE".equals(externalPrinter.brandName)) {
            stringArrayResId = R.array.add_printer_config_frag_printer_connection_mode_type_1;
        } else if ("ZEBRA ZQ110".equals(externalPrinter.brandName)
                || "SCANGLE - SGT-B58V".equals(externalPrinter.brandName)
                || "BLUE BAMBOO POCKETPOS P25MINI".equals(externalPrinter.brandName)) {
            stringArrayResId = R.array.add_printer_config_frag_printer_connection_mode_ck710;
        } else {
            stringArrayResId = R.array.add_printer_config_frag_printer_connection_mode_type_2;
        }

        // Create ArrayAdapter using the selected string array
        ArrayAdapter<String> connectionModelAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, getResources().getStringArray(stringArrayResId));
        // Set adapter to spinner
        spinner_receipt_printer_connection_method.setAdapter(connectionModelAdapter);
        // Set drop-down view resource
        connectionModelAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
    }

    /**
     * Shows the found devices and preselects the stored one, by device id for USB and by address
     * otherwise. A Bluetooth pick stores the text after the last " -" separator. Other methods
     * store the whole entry and also copy it into the IP field.
     */
    private void connectedDeviceSpinner(String[] deviceIds) {
        deviceAdapter = new ArrayAdapter<String>(context, R.layout.custom_spinner_item, deviceIds);
        deviceAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_connected_device.setAdapter(deviceAdapter);

        Log.d(TAG, "__EPSON__ 4 " + deviceIds.length);
        if (externalPrinter.printerConnectionMethod.equals("USB")) {
            spinner_connected_device.setSelection(Utility.getIndex(spinner_connected_device, externalPrinter.deviceId));
        } else {
            spinner_connected_device.setSelection(Utility.getIndex(spinner_connected_device, externalPrinter.deviceAddress));
        }

        spinner_connected_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "__EPSON__ 5 " + position);

                String address = spinner_connected_device.getItemAtPosition(position).toString();
                if (externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
                    String[] arr = address.split(" -");
                    if (arr.length > 0) {
                        externalPrinter.deviceAddress = arr[arr.length - 1];
                    }

                } else if (externalPrinter.printerConnectionMethod.equals("Network") || externalPrinter.printerConnectionMethod.equals("Wi-Fi")) {
                    externalPrinter.deviceAddress = address;
                    Log.d(TAG, "__EPSON__ 6 " + externalPrinter.deviceAddress);
                    printer_ip.setText(externalPrinter.deviceAddress);

                    if (externalPrinter.brandName.equals("Star Printer")) {
                        printer_ip.setText(externalPrinter.getDeviceAddress());
                    }
                } else {
                    externalPrinter.deviceAddress = address;
                    Log.d(TAG, "__EPSON__ 6 " + externalPrinter.deviceAddress);
                    printer_ip.setText(externalPrinter.deviceAddress);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * USB results arrive as parallel arrays. The spinner shows deviceIds, and a pick at position i
     * stores deviceIds[i] as the id and devicePaths[i] as the address, so both arrays need the
     * same length.
     */
    private void connectedDeviceSpinner(SearchDevice.USBDevice usbDevice) {
        deviceAdapter = new ArrayAdapter<String>(context, R.layout.custom_spinner_item, usbDevice.deviceIds);
        deviceAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_connected_device.setAdapter(deviceAdapter);

        spinner_connected_device.setSelection(Utility.getIndex(spinner_connected_device, externalPrinter.deviceId));

        spinner_connected_device.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                externalPrinter.deviceId = usbDevice.deviceIds[position];
                externalPrinter.deviceAddress = usbDevice.devicePaths[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Maps two record fields onto three positions. Position 0 is text (textOrGraphic 0). Position
     * 1 is graphic with printingMethod 0, and position 2 is graphic with printingMethod 1. Loading
     * reverses the mapping, for example textOrGraphic 1 with printingMethod 1 selects position 2.
     * Two brands get a different label array, but the mapping is the same.
     */
    private void setPrintModeData() {

        ArrayAdapter<String> printModesAdapter = null;

        if (externalPrinter.brandName.equals("EPSON") || externalPrinter.brandName.equals("Star Printer")) {
            printModesAdapter = new ArrayAdapter<String>(context,
                    R.layout.custom_spinner_item, getResources().getStringArray(R.array.add_printer_config_frag_graphic_text_modes));
        } else {
            printModesAdapter = new ArrayAdapter<String>(context,
                    R.layout.custom_spinner_item, getResources().getStringArray(R.array.add_printer_config_frag_print_modes));
        }
        printModesAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_print_mode.setAdapter(printModesAdapter);

        if (externalPrinter.textOrGraphic == 0) {
            spinner_print_mode.setSelection(0);
        } else {
            if (externalPrinter.printingMethod == 0) {
                spinner_print_mode.setSelection(1);
            } else {
                spinner_print_mode.setSelection(2);
            }
        }

        spinner_print_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    externalPrinter.textOrGraphic = 0;
                    System.out.println("PRINTER_TEXT");
                } else if (position == 1) {
                    externalPrinter.textOrGraphic = 1;
                    externalPrinter.printingMethod = 0;
                    System.out.println("PRINTER_BIG_IMAGE");
                } else if (position == 2) {
                    externalPrinter.textOrGraphic = 1;
                    externalPrinter.printingMethod = 1;
                    System.out.println("PRINTER_ASYNC_POS_PRINT");
                }
                printerViewVisibility.render(isEdit(), externalPrinter, null, null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setPrintStringArray() {

        ArrayAdapter<String> printModesAdapter = new ArrayAdapter<String>(context,
                R.layout.custom_spinner_item, getResources().getStringArray(R.array.add_printer_config_frag_array_printing));

        printModesAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_string_array.setAdapter(printModesAdapter);
        spinner_string_array.setSelection(externalPrinter.stringArrayPrint);

        spinner_string_array.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                externalPrinter.stringArrayPrint = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The labels depend on the paper-size position: 0 shows the smaller four widths, and any other
     * position shows the larger four. The stored size goes through the two maps to a list
     * position, and the normalised value is written back to the record.
     */
    private void setAdvancedPrintSize() {

        String advancedPrintSizes[] = {"50mm", "54mm", "58mm", "62mm"};
        String advancedPrintSizes2[] = {"72mm", "76mm", "80mm", "84mm"};

        ArrayAdapter<String> advancedPrintSzieAdapter = null;
        if (spinner_paper_size.getSelectedItemPosition() == 0) {
            advancedPrintSzieAdapter = new ArrayAdapter<String>(context,
                    R.layout.custom_spinner_item, advancedPrintSizes);
        } else {
            advancedPrintSzieAdapter = new ArrayAdapter<String>(context,
                    R.layout.custom_spinner_item, advancedPrintSizes2);
        }
        advancedPrintSzieAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_advanced_paper_size.setAdapter(advancedPrintSzieAdapter);

        try {
            Map<Integer, Integer> advancePrint2Mm = new HashMap<Integer, Integer>() {{
                put(1, 0);
                put(2, 1);
                put(3, 2);
                put(4, 3);
            }};

            Map<Integer, Integer> advancePrintMm = new HashMap<Integer, Integer>() {{
                put(5, 0);
                put(6, 1);
                put(7, 2);
                put(8, 3);
            }};

            // Position 2 is the fallback for unmapped values. Example: on small paper a returned 0
            // becomes 3, which maps to position 2. On large paper a returned 4 becomes 7, also
            // position 2, while 6 maps to position 1.
            int position = 2;
            int realDataIndex;
            int valueData = spinner_paper_size.getSelectedItemPosition();
            if (valueData == 0) {
                int value = (PrinterCommonMethods.getAdvancedPaperSize(externalPrinter) == 0) ? 3 : PrinterCommonMethods.getAdvancedPaperSize(externalPrinter);
                realDataIndex = value;
                if (advancePrint2Mm.containsKey(value)) {
                    position = advancePrint2Mm.get(value);
                }
            } else {

                int value = (PrinterCommonMethods.getAdvancedPaperSize(externalPrinter) == 4) ? 7 : PrinterCommonMethods.getAdvancedPaperSize(externalPrinter);
                realDataIndex = value;
                if (advancePrintMm.containsKey(value)) {
                    position = advancePrintMm.get(value);
                }
            }
            externalPrinter.setAdvancedPaperSize(realDataIndex);
            spinner_advanced_paper_size.setSelection(position);
        } catch (Exception e) {
            Log.d(TAG, "setAdvancedPrintSize: " + e);
        }

        // Picks are translated using the record's paperSize, not the paper spinner: paperSize 1
        // gives 1–4, paperSize 2 gives 5–8, and any other value leaves advancedPaperSize
        // unchanged. With nothing selected, it falls back to 3 or 7.
        spinner_advanced_paper_size.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                if (externalPrinter.paperSize == 1) {
                    if (position == 0) {
                        externalPrinter.advancedPaperSize = 1;
                    } else if (position == 1) {
                        externalPrinter.advancedPaperSize = 2;
                    } else if (position == 2) {
                        externalPrinter.advancedPaperSize = 3;
                    } else if (position == 3) {
                        externalPrinter.advancedPaperSize = 4;
                    }
                } else {
                    if (externalPrinter.paperSize == 2) {
                        if (position == 0) {
                            externalPrinter.advancedPaperSize = 5;
                        } else if (position == 1) {
                            externalPrinter.advancedPaperSize = 6;
                        } else if (position == 2) {
                            externalPrinter.advancedPaperSize = 7;
                        } else if (position == 3) {
                            externalPrinter.advancedPaperSize = 8;
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                if (externalPrinter.paperSize == 1) {
                    externalPrinter.advancedPaperSize = 3;
                } else if (externalPrinter.paperSize == 2) {
                    externalPrinter.advancedPaperSize = 7;
                }

            }
        });
    }

    /**
     * The stored feed is twice the list position: picking position 2 ("30mm") stores 4, and a
     * stored 4 selects position 2. An odd stored value rounds down by integer division, so 3
     * selects position 1. Any exception from the selection is only logged.
     */
    private void setPrintFeed() {

        String feeds[] = {"10mm", "20mm", "30mm", "40mm"};

        ArrayAdapter<String> feedAdapter =
                new ArrayAdapter<String>(context,
                        R.layout.custom_spinner_item, feeds);
        feedAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_feed.setAdapter(feedAdapter);


        Log.d(TAG, "setPrintFeed:externalPrinter.feed * feedMultiplier " + externalPrinter.feed);

        try {
            spinner_feed.setSelection(externalPrinter.feed / 2);
        } catch (Exception e) {
            Log.d(TAG, "setPrintFeed: " + e);
        }

        spinner_feed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                externalPrinter.feed = position * 2;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A nonzero id marks an existing record, and every add-versus-edit branch in this class reads
     * this method.
     */
    private boolean isEdit() {
        return externalPrinter.id != 0;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Public counterpart of the search dialog's pick handler; both go through
     * applyKotDisplaySelection.
     */
    public void onKotDisplaySelected(ServiceInfo service) {
        applyKotDisplaySelection(service);
        Log.d(TAG, "_getServerId_ 1: "+ externalPrinter.getDeviceId());

    }

    /**
     * Pairing and repair both call this on success. It marks the record as a display, swaps the
     * pair button for the troubleshoot button, passes the current address to
     * updateKOTDisplayLastKnownIp and locks the IP field. Saving the whole record still happens
     * through the save button.
     */
    public void saveKotDisplay(){

        externalPrinter.setDeviceType(Constant.WIFI_DISPLAY);
        Log.d(TAG, "_getServerId_ 2: "+ externalPrinter.getDeviceId());
        pair_kot_display_button.setVisibility(View.GONE);
        kot_display_troubleshoot_button.setVisibility(View.VISIBLE);
        dataBase.updateKOTDisplayLastKnownIp(externalPrinter.getDeviceAddress(),externalPrinter);
        kot_display_ip_et.setEnabled(false);

    }

    /**
     * A blank or missing server id falls back to the display's IP as device id. The name and IP
     * fields are filled from the discovery result, and the record is then set to a Wi-Fi display
     * with brand "KOT Display".
     */
    private void applyKotDisplaySelection(ServiceInfo service){

        String selectedIp = service.getIpAddress();
        String selectedDeviceName = service.getDeviceName();
        String serverId = service.getServerId();
        if (serverId == null || serverId.trim().isEmpty()) {
            serverId = selectedIp;
        }
        externalPrinter.setDeviceId(serverId);
        externalPrinter.setDeviceAddress(selectedIp);
        kot_display_ip_et.setText(selectedIp);
        printer_display_name.setText(selectedDeviceName);

        printerViewVisibility.render(isEdit(), externalPrinter, null, null);

        externalPrinter.setPrinterConnectionMethod("Wi-Fi");
        externalPrinter.setDeviceType(Constant.WIFI_DISPLAY);
        externalPrinter.setBrandName("KOT Display");


    }

    /**
     * Each opening builds a fresh dialog and adapter. Picking a result applies it and dismisses
     * the dialog, and every dismissal, by cancel, pick or outside touch, stops discovery through
     * the dismiss listener. Discovery starts right after show, and Retry restarts it with the same
     * views.
     */
    private void openKotDisplaySearchDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_search_wifi_display, null, false);

        RecyclerView rvDisplayList = view.findViewById(R.id.display_list);
        ProgressBar progressBar = view.findViewById(R.id.search_progress_bar);
        TextView noDisplayFoundTextView = view.findViewById(R.id.no_display_found_tv);
        TextView titleTextView = view.findViewById(R.id.title_tv);
        Button retryButton = view.findViewById(R.id.retry_button);
        Button cancelButton = view.findViewById(R.id.cancel_button);

        rvDisplayList.setLayoutManager(new LinearLayoutManager(context));
        titleTextView.setText(context.getString(R.string.frag_search_wifi_display_title_kot_display));

        searchListAdapter = new SearchListAdapter(service -> {
            applyKotDisplaySelection(service);
            if (kotDisplaySearchDialog != null) {
                kotDisplaySearchDialog.dismiss();
            }
        });
        rvDisplayList.setAdapter(searchListAdapter);

        kotDisplaySearchDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(true)
                .create();

        retryButton.setOnClickListener(view1 ->
                startKotDisplayDiscovery(progressBar, noDisplayFoundTextView, rvDisplayList, retryButton));
        cancelButton.setOnClickListener(view1 -> {
            stopKotDisplayDiscovery();
            if (kotDisplaySearchDialog != null) {
                kotDisplaySearchDialog.dismiss();
            }
        });
        kotDisplaySearchDialog.setOnDismissListener(dialogInterface -> stopKotDisplayDiscovery());
        kotDisplaySearchDialog.show();

        startKotDisplayDiscovery(progressBar, noDisplayFoundTextView, rvDisplayList, retryButton);
    }

    /**
     * Stops any previous run first, so only one ServiceDiscovery is held at a time, then clears
     * the results and shows the progress bar.
     */
    private void startKotDisplayDiscovery(
            ProgressBar progressBar,
            TextView noDisplayFoundTextView,
            RecyclerView rvDisplayList,
            Button retryButton) {
        stopKotDisplayDiscovery();

        discoveredKotDisplays.clear();
        discoveredKotDisplayIps.clear();
        searchListAdapter.updateSearchResults(new ArrayList<>());
        progressBar.setVisibility(View.VISIBLE);
        noDisplayFoundTextView.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);

        kdsServiceDiscovery = new ServiceDiscovery(context);
        // Each callback delivers a full broker list, so the results are rebuilt from scratch
        // rather than appended. Brokers sharing a host are kept once, and the first one wins. The
        // rebuild runs on the main thread because it touches views.
        kdsServiceDiscovery.setBrokerDiscoveryListener(brokers -> mainHandler.post(() -> {
            discoveredKotDisplays.clear();
            discoveredKotDisplayIps.clear();
            for (BrokerInfo broker : brokers) {
                if (discoveredKotDisplayIps.add(broker.getHost())) {
                    ServiceInfo kotDisplay = new ServiceInfo(broker.getDeviceId(), broker.getDeviceName(), broker.getHost(), null);
                    kotDisplay.setDeviceName(broker.getDeviceName());
                    kotDisplay.setIpAddress(broker.getHost());
                    kotDisplay.setServerId(broker.getDeviceId());
                    discoveredKotDisplays.add(kotDisplay);
                }
            }
            searchListAdapter.updateSearchResults(new ArrayList<>(discoveredKotDisplays));
            progressBar.setVisibility(View.GONE);
            boolean hasResults = !discoveredKotDisplays.isEmpty();
            noDisplayFoundTextView.setVisibility(hasResults ? View.GONE : View.VISIBLE);
            rvDisplayList.setVisibility(hasResults ? View.VISIBLE : View.GONE);
            retryButton.setVisibility(hasResults ? View.GONE : View.VISIBLE);
        }));

        kdsServiceDiscovery.startDiscovery();

        // After 5000 ms the progress bar is hidden even if no callback arrived, and the empty
        // message and Retry appear when nothing was found. If the field is null by then, as after
        // a stop, nothing changes.
        mainHandler.postDelayed(() -> {
            if (kdsServiceDiscovery != null) {
                progressBar.setVisibility(View.GONE);
                boolean hasResults = !discoveredKotDisplays.isEmpty();
                noDisplayFoundTextView.setVisibility(!hasResults ? View.VISIBLE : View.GONE);
                retryButton.setVisibility(!hasResults ? View.VISIBLE : View.GONE);
            }
        }, 5000);
    }

    /**
     * cleanup is called once and the field is then nulled, so repeated stops from cancel, dismiss,
     * restart and onDetach do nothing further.
     */
    private void stopKotDisplayDiscovery() {
        if (kdsServiceDiscovery != null) {
            kdsServiceDiscovery.cleanup();
            kdsServiceDiscovery = null;
        }
    }

    /**
     * Copies the typed name and IP into the record. The device id check leaves the id equal to the
     * typed IP in every case: a differing or blank id is overwritten, and an equal one already is
     * the IP. Validation runs after these writes, so an invalid IP is already in the record when
     * the toast appears.
     */
    private void pairSelectedKotDisplay() {
        String ipAddress = kot_display_ip_et.getText().toString().trim();
        String kotDisplayName = printer_display_name.getText().toString().trim();
        externalPrinter.setPrinterDisplayName(kotDisplayName);
        externalPrinter.setDeviceAddress(ipAddress);

        String existingDeviceId = externalPrinter.getDeviceId();
        if ((existingDeviceId != null && !existingDeviceId.trim().isEmpty() && !existingDeviceId.equals(ipAddress))
                || existingDeviceId == null || existingDeviceId.trim().isEmpty()) {
            externalPrinter.setDeviceId(ipAddress);
        }
        externalPrinter.setPrinterConnectionMethod("Wi-Fi");

        if (!InputValidationHelper.validateIpAddress(context, ipAddress,  kot_display_ip_layout)) {
            CommonMethod.showToast(getContext(), context.getString(R.string.frag_add_customer_display_check_fields));
            return;
        }

        // The pairing call is synchronous, so it runs on a plain thread, and a null local IP is
        // sent as empty. The outcome is posted back: null means no answer, anything other than
        // "PAIRING_ACCEPTED" (ignoring case) counts as rejected, and only acceptance calls
        // saveKotDisplay.
        new Thread(() -> {
            String localIp = NetworkUtils.INSTANCE.getLocalIpAddress(context);
            if (localIp == null) {
                localIp = "";
            }

            String posName = Login.getInstance().getTerminalName();
            String posNumber = ProfileData.getInstance().getUser().getUserName();
            OrderSender orderSender = new OrderSender();
            String responseStatus = orderSender.sendPairingRequestStatusSync(
                    externalPrinter,
                    localIp,
                    posName,
                    posNumber,
                    9090,
                    context,
                    dataBase
            );

            mainHandler.post(() -> {
                if (responseStatus == null) {
                    CommonMethod.showToast(context, "Unable to send pairing request to KDS. Please verify network connectivity.");
                    return;
                }

                if (!"PAIRING_ACCEPTED".equalsIgnoreCase(responseStatus)) {
                    CommonMethod.showToast(context, "KDS pairing request was rejected.");
                    return;
                }

                saveKotDisplay();
                CommonMethod.showToast(context, "KDS display paired successfully");
            });
        }).start();
    }

    /**
     * The stored charSet name selects its entry. A pick stores both the name and its position in
     * this array, so the two always refer to the same entry.
     */
    private  void setCharSetData(){

        String charSet[] = {
                "CP437", "CP850", "CP860", "CP863",
                "CP865", "CP857", "CP737", "CP928",
                "Windows-1252", "CP866", "CP852", "CP858",
                "CP874", "Windows-775", "CP855", "CP862",
                "CP864", "GB18030", "BIG5", "KSC5601","utf-8"};

        ArrayAdapter<String> stringCharSetAdapter =
                new ArrayAdapter<String>(context,
                        R.layout.custom_spinner_item, charSet);
        stringCharSetAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_string_char_set.setAdapter(stringCharSetAdapter);
        spinner_string_char_set.setSelection(Utility.getIndex(spinner_string_char_set,externalPrinter.charSet));

        spinner_string_char_set.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                externalPrinter.charSet = charSet[position];
                externalPrinter.charSetPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void toast(String message) {
        CommonMethod.showToast(context, message);
    }

    /**
     * Prints without saving. The unsaved record is installed as the shared printer in ProfileData,
     * the brand's helper is initialised, and a one-entry list of built text is printed. When
     * printing ends, endPrinting resets the shared printer to the database's enabled receipt
     * printer.
     */
    private void testPrinter() {

        // For network methods the address is read straight from the IP field, so a test uses the
        // typed value before any save.
        if (externalPrinter != null && externalPrinter.printerConnectionMethod != null &&  (externalPrinter.printerConnectionMethod.equals("Wi-Fi") || externalPrinter.printerConnectionMethod.equals("Network"))) {
            externalPrinter.deviceAddress = printer_ip.getText().toString();
        }

        ProfileData.getInstance().setExternalPrinter(externalPrinter);

        if (externalPrinter != null && externalPrinter.brandName != null && externalPrinter.brandName.equals("SUNMI")) {
            SunmiPrintHelper.getInstance().initSunmiPrinterService(context);
        } else if (externalPrinter != null && externalPrinter.brandName != null && externalPrinter.brandName.equals("EPSON")){
            EpsonPrinterHelper.getInstance().init(context,(ProfileData.getInstance().getExternalPrinter() != null) ? ProfileData.getInstance().getExternalPrinter().deviceAddress : "",ProfileData.getInstance().getExternalPrinter());
        } else if (externalPrinter != null && externalPrinter.printerConnectionMethod != null && externalPrinter.printerConnectionMethod.equals("Bluetooth")) {
            ((MainActivity) getActivity()).requestBluetoothPermission();
        }

        // The helper is created only when that receipt printer is available. Otherwise the field
        // keeps its earlier value, possibly null, and setReceiptBitMap then receives null.
        if (PrinterCommonMethods.getPaxGLReceiptPrinterAvailable()){
            paxGLHelper =  new PaxGLHelper(context,ProfileData.getInstance().getExternalPrinter());
        }

        ReceiptBuildUtils builder = new ReceiptBuildUtils(
                context,

                paxGLHelper,
                externalPrinter,
                null,
                Constant.RECEIPT_HARD_COPY);

        String testReceipt = builder.print(
                getString(R.string.add_printer_config_frag_test_print),
                ReceiptBuildUtils.Align.CENTER
        );

        String lines = builder.print("\n \n");

        ArrayList<String> customizedLOLData = new ArrayList<String>();
        customizedLOLData.add(testReceipt + lines);

        PrintString printString = new PrintString(context, customizedLOLData, ProfileData.getInstance().getExternalPrinter(), 1) {
            @Override
            public void endPrinting() {
                // After the shared printer is restored, one brand's service is reinitialised again
                // and the test button is re-enabled.
                ProfileData.getInstance().setExternalPrinter(dataBase.getEnabledReceiptPrinter());

                if (externalPrinter != null && externalPrinter.brandName != null && externalPrinter.brandName.equals("SUNMI")) {
                    SunmiPrintHelper.getInstance().initSunmiPrinterService(context);
                }

                test_printer.setEnabled(true);
            }
        };
        printString.setReceiptBitMap(paxGLHelper == null ? null: paxGLHelper.getBitmap());

        // The cash drawer opens on the test print only when the till switch is on.
        if (tillEnable.isChecked()) {
            printString.setOpenCashDrawer(true);
        }
        printString.configPrinter();
    }

    /**
     * Restricts the drawer command field to hex digits and commas, shown as visible capitals, and
     * reformats every change into comma-separated pairs; typing ABCDE shows AB,CD,E.
     */
    private void clickAction() {

        drawer_commands.setKeyListener(DigitsKeyListener.getInstance("0123456789ABCDEF,"));
        drawer_commands.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        drawer_commands.addTextChangedListener(new TextWatcher() {
            // This flag is needed because setText inside afterTextChanged fires the same watcher
            // again; the nested call sees the flag and returns at once.
            private boolean isEditing = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEditing) return; // Prevent recursion
                isEditing = true;

                String input = s.toString().replace(",", ""); // Remove existing commas
                StringBuilder formatted = new StringBuilder();

                for (int i = 0; i < input.length(); i++) {
                    if (i > 0 && i % 2 == 0) {
                        formatted.append(","); // Add comma after every two characters
                    }
                    formatted.append(input.charAt(i));
                }

                // Set the text and keep the cursor at the end
                drawer_commands.setText(formatted.toString());
                drawer_commands.setSelection(formatted.length());

                isEditing = false;
            }
        });

        // Losing focus on either text field hides the soft keyboard.
        printer_display_name.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        printer_ip.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        hideKeyboardToSpinner(activity, spinner_printer_brand);
        hideKeyboardToSpinner(activity, spinner_printer_model);
        hideKeyboardToSpinner(activity, spinner_receipt_printer_connection_method);
        hideKeyboardToSpinner(activity, spinner_paper_size);

    }

    /**
     * On touch-down the focused view loses focus and the keyboard is hidden. Returning false lets
     * the spinner still handle the touch and open its list.
     */
    public void hideKeyboardToSpinner(Activity activity, Spinner spinner) {
        spinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    currentFocus.clearFocus();
                }
            }
            return false;
        });
    }

    /**
     * Hands the current record to SearchDevice. Results come back through the callback as device
     * strings, as a USB device set, or as a pairing alert shown through showAlterBox.
     */
    private void searchDevice() {
        searchDevice.searchPrinters(externalPrinter, new SearchDevice.FindPrinter() {
            @Override
            public void showConnectedPrinter(String[] deviceStrings) {
                // Entries starting with "TCPS:" are dropped, and the first entry ending with the
                // saved address moves to the front. For example, with saved address X2, [A - X1, B
                // - X2] becomes [B - X2, A - X1].
                List<String> filteredDevices = new ArrayList<>();
                for (String device : deviceStrings) {
                    if (!device.startsWith("TCPS:")) {
                        filteredDevices.add(device);
                    }
                }

                // Rearrange: Move item with saved IP to first
                if (externalPrinter.deviceAddress != null) {
                    String savedDevice = null;
                    for (String device : filteredDevices) {
                        if (device.endsWith(externalPrinter.deviceAddress)) {
                            savedDevice = device;
                            break;
                        }
                    }
                    if (savedDevice != null) {
                        filteredDevices.remove(savedDevice);
                        filteredDevices.add(0, savedDevice); // Move to top
                    }
                }

                String[] updatedDeviceStrings = filteredDevices.toArray(new String[0]);
                connectedDeviceSpinner(updatedDeviceStrings);
            }
            @Override
            public void showConnectedPrinter(SearchDevice.USBDevice usbDevice) {
                connectedDeviceSpinner(usbDevice);
            }

            @Override
            public void showAlert(String device, String message) {
                showAlterBox(device, message);
            }
        });
    }

    /**
     * Copies the repaired display's IP and server id into the record without saving; a later save
     * writes them.
     */
    public void onTroubleshootCompleted(ServiceInfo service) {

        Log.d(TAG, "_onTroubleshootCompleted_ getServerId: " + service.getServerId());
        Log.d(TAG, "_onTroubleshootCompleted_ getIpAddress: " + service.getIpAddress());

        externalPrinter.setDeviceAddress(service.getIpAddress());
        externalPrinter.setDeviceId(service.getServerId());
    }

    /**
     * Null or blank input counts as failure. Otherwise the status is trimmed and upper-cased and
     * then checked by substring, so "pairing rejected" fails while "ok" passes.
     */
    private boolean isSilentRepairSuccess(String responseStatus) {
        if (responseStatus == null || responseStatus.trim().isEmpty()) {
            return false;
        }
        String normalizedStatus = responseStatus.trim().toUpperCase(Locale.US);
        // Any explicit reject/fail/error is treated as failure.
        if (normalizedStatus.contains("FAIL")
                || normalizedStatus.contains("ERROR")
                || normalizedStatus.contains("REJECT")) {
            return false;
        }
        // Accept/success/connected and other positive/neutral responses are success.
        return true;
    }

    /**
     * Blank name and IP fields fall back to the stored values, and a blank device id falls back to
     * the address; pairing, by contrast, always overwrites the id. The record is set to a Wi-Fi
     * display before validation runs.
     */
    private void troubleShootKOTDisplay() {
        String kotDisplayName = printer_display_name.getText().toString().trim();
        if (kotDisplayName.isEmpty()) {
            kotDisplayName = externalPrinter.getPrinterDisplayName();
        }
        externalPrinter.setPrinterDisplayName(kotDisplayName);

        String ipAddress = kot_display_ip_et.getText().toString().trim();
        if (ipAddress.isEmpty()) {
            ipAddress = externalPrinter.getDeviceAddress();
        }
        externalPrinter.setDeviceAddress(ipAddress);

        if (externalPrinter.getDeviceId() == null || externalPrinter.getDeviceId().trim().isEmpty()) {
            externalPrinter.setDeviceId(externalPrinter.getDeviceAddress());
        }
        externalPrinter.setPrinterConnectionMethod("Wi-Fi");
        externalPrinter.setDeviceType(Constant.WIFI_DISPLAY);
        externalPrinter.setBrandName("KOT Display");

        if (!InputValidationHelper.validateIpAddress(context, externalPrinter.getDeviceAddress(),  kot_display_ip_layout)) {
            CommonMethod.showToast(getContext(), context.getString(R.string.frag_add_customer_display_check_fields));
            return;
        }

        // The cancel callback sets this flag on the main thread, and the posted result reads it
        // there too. A cancelled repair therefore neither saves nor shows a toast, even if the
        // request later succeeds.
        AtomicBoolean userCancelled = new AtomicBoolean(false);
        if (troubleshootKDS == null) {
            troubleshootKDS = new TroubleshootKDS();
        }
        troubleshootKDS.show(context, context.getString(R.string.add_frag_printer_config_repairing_kds_connection), () -> userCancelled.set(true));
        troubleshootKDS.updateStatus(context.getString(R.string.add_frag_printer_config_synchronizing_kds));

        // The repair request also blocks, so it runs off the main thread, and
        // isSilentRepairSuccess judges its status.
        new Thread(() -> {
            String localIp = NetworkUtils.INSTANCE.getLocalIpAddress(context);
            if (localIp == null) {
                localIp = "";
            }

            String posName = Login.getInstance().getTerminalName();
            String posNumber = ProfileData.getInstance().getUser().getUserName();
            OrderSender orderSender = new OrderSender();
            String responseStatus = orderSender.sendSilentRepairStatusSync(
                    externalPrinter,
                    localIp,
                    posName,
                    posNumber,
                    9090,
                    context,
                    dataBase
            );

            mainHandler.post(() -> {
                if (troubleshootKDS != null) {
                    troubleshootKDS.updateStatus(context.getString(R.string.add_frag_printer_config_finalizing_repair));
                    troubleshootKDS.dismiss();
                }

                if (userCancelled.get()) {
                    // User cancelled repair progress, so do not save or show any result.
                    return;
                }

                if (!isSilentRepairSuccess(responseStatus)) {
                    CommonMethod.showToast(context, context.getString(R.string.add_frag_printer_config_unable_to_repair_kds));
                    return;
                }

                saveKotDisplay();
                CommonMethod.showToast(context, context.getString(R.string.add_frag_printer_config_kds_repaired_success));
            });
        }).start();
    }

    /**
     * Dispatches by view identity. Delete asks for confirmation first, then removes the printer
     * together with its KOT group links and reloads the shared printer and profile data before
     * closing.
     */
    @Override
    public void onClick(View v) {
        if (v == back) {
            onBackPressed();

        } else if (v == test_printer) {
            testPrinter();

        } else if (v == btnDelete) {
            new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(context.getString(R.string.add_printer_config_frag_msg_title_print_delete))
                    .setMessage(context.getString(R.string.add_printer_config_frag_msg_printer_delete))
                    .setPositiveButton(context.getString(R.string.add_printer_config_frag_btn_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dataBase.deleteExternalPrinterAndKotGroups(externalPrinter.getId());
                            profileDataInstance.setExternalPrinter(dataBase);
                            profileDataInstance.setProfileData(dataBase);
                            openPrinterListFragment();
                        }
                    })
                    .setNegativeButton(context.getString(R.string.add_printer_config_frag_btn_cancel), null).show();

        } else if (v == pair_kot_display_button) {
            pairSelectedKotDisplay();
        } else if (v == kotDisplaySearchButton) {
            openKotDisplaySearchDialog();
        } else if (v == infoSingleItemPerOrderBtn) {
            TooltipHelper.showCustomTooltip(context, infoSingleItemPerOrderBtn,
                    "", context.getString(R.string.add_printer_config_frag_single_item_print_per_order_tooltip));
        } else if (v == infoAutoPrintReceiptBtn) {
            TooltipHelper.showCustomTooltip(context, infoAutoPrintReceiptBtn,
                    "", context.getString(R.string.add_printer_config_frag_automatic_print_receipt_tooltip));
        }else if (v == infoStyledKotBtn) {
            TooltipHelper.showCustomTooltip(context, infoStyledKotBtn,
                    "", context.getString(R.string.add_printer_config_frag_styled_kot_tooltip));
        } else if (v == infoPrintKotBtn) {
            TooltipHelper.showCustomTooltip(context, infoPrintKotBtn,
                    "", context.getString(R.string.add_printer_config_frag_print_kot_bot_tooltip));
        } else if (v == infoStyledReceiptImgBtn) {
            TooltipHelper.showCustomTooltip(context, infoStyledReceiptImgBtn,
                    "", context.getString(R.string.add_printer_config_frag_styled_print_tooltip));
        } else if (v == infoPrintReceiptBtn) {
            TooltipHelper.showCustomTooltip(context, infoPrintReceiptBtn,
                    "", context.getString(R.string.add_printer_config_frag_print_receipt_bill_tooltip));

        } else if (v == text_size) {
            showSeekBarDialog(context);
        } else if (v == advance_settings) {
            title.setText(context.getText(R.string.add_printer_config_frag_advanced_settings));

            // The advanced panel is refilled on each opening. The first two cases get print mode
            // and feed, the generic entry also gets advanced paper size, and every other brand
            // gets only the character set.
            switch (externalPrinter.brandName) {
                case "EPSON":
                case "Star Printer":
                    setPrintModeData();
                    setPrintFeed();
                    break;
                case "OTHER MODEL":
                    setPrintModeData();
                    setPrintFeed();
                    setAdvancedPrintSize();
                    break;
                default:
                    setCharSetData();
                    break;
            }


            advance_settings_wrapper.setVisibility(View.VISIBLE);
            basic_settings_wrapper.setVisibility(View.GONE);

        } else if (v == save) {
            // Any exception thrown while saving becomes a retry toast instead of propagating out
            // of the click handler.
            try {
                saveReceiptPrinter();
            } catch (Exception e) {
                CommonMethod.showToast(context, R.string.add_printer_config_frag_toast_try_agin);
            }
        } else if (v == btnSearch) {
            searchDevice();
        } else if (v == kot_display_troubleshoot_button) {
            troubleShootKOTDisplay();
        }
    }

    /**
     * Maps each switch to its record flag, using 1/0 except for the two styled flags, which use
     * 2/1, and re-renders after every switch change. Turning KOT printing on also binds the group
     * list. Turning it off leaves the earlier selection in selectedKOTGroupList.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int id = buttonView.getId();

        if (id == R.id.printerEnable) {
            if (isChecked) {
                externalPrinter.printReceipts = 1;
            } else {
                externalPrinter.printReceipts = 0;
            }

        } else if (id == R.id.printer_kot_enable) {
            if (isChecked) {
                externalPrinter.printOrders = 1;
                setKOTGroups();
            } else {
                externalPrinter.printOrders = 0;
            }
        } else if (id == R.id.tillEnable) {
            if (isChecked) {
                externalPrinter.isCashDrawerEnable = 1;
            } else {
                externalPrinter.isCashDrawerEnable = 0;

            }

        } else if (id == R.id.styledKOTEnable) {
            if (isChecked) {
                externalPrinter.isStyledKOTEnable = 2;
            } else {
                externalPrinter.isStyledKOTEnable = 1;
            }

        } else if (id == R.id.styledHeaderReceiptEnable) {
            if (isChecked) {
                externalPrinter.isStyledHeaderReceiptEnable = 2;
            } else {
                externalPrinter.isStyledHeaderReceiptEnable = 1;
            }

        } else if (id == R.id.sc_auto_print_receipt_enable) {
            if (isChecked) {
                externalPrinter.autoPrint = 1;
            } else {
                externalPrinter.autoPrint = 0;
            }
        }else if (id == R.id.single_item_per_order_enable) {
            if (isChecked) {
                externalPrinter.itemWiseKotReceipt = 1;
            } else {
                externalPrinter.itemWiseKotReceipt = 0;
            }
        }
        printerViewVisibility.render(isEdit(), externalPrinter, dataBase.getPrinterModelList(externalPrinter.brandName), null);
    }


    /**
     * Each spinner is wrapped in a CustomSpinner, and the inner Spinner is kept for the rest of
     * the class. At the end, the clickable views and switches register this fragment as their
     * listener.
     */
    private void findViews() {

        customSpinnerPrinterBrand = new CustomSpinner(rootView.findViewById(R.id.spinner_printer_brand), context, R.color.input_under_line);
        spinner_printer_brand = customSpinnerPrinterBrand.getSpinner();
        customSpinnerPrinterBrand.setHint(context.getString(R.string.add_printer_config_frag_model));

        customSpinnerReceiptPrinterConnectionMethods = new CustomSpinner(rootView.findViewById(R.id.spinner_receipt_printer_connection_method), context, R.color.input_under_line);
        spinner_receipt_printer_connection_method = customSpinnerReceiptPrinterConnectionMethods.getSpinner();
        customSpinnerReceiptPrinterConnectionMethods.setHint(context.getString(R.string.add_printer_config_frag_connection_method));

        customSpinnerPaperSize = new CustomSpinner(rootView.findViewById(R.id.spinner_paper_size), context, R.color.input_under_line);
        spinner_paper_size = customSpinnerPaperSize.getSpinner();
        customSpinnerPaperSize.setHint(context.getString(R.string.add_printer_config_frag_paper_size));

        customSpinnerAdvancedPaperSize = new CustomSpinner(rootView.findViewById(R.id.spinner_advanced_print_size), context, R.color.input_under_line);
        spinner_advanced_paper_size = customSpinnerAdvancedPaperSize.getSpinner();
        customSpinnerAdvancedPaperSize.setHint(context.getString(R.string.add_printer_config_frag_paper_size));

        customSpinnerConnectedDevice = new CustomSpinner(rootView.findViewById(R.id.spinner_connected_device), context, R.color.input_under_line);
        spinner_connected_device = customSpinnerConnectedDevice.getSpinner();
        customSpinnerConnectedDevice.setHint(context.getString(R.string.add_printer_config_frag_connected_device));

        customSpinnerPrintMode = new CustomSpinner(rootView.findViewById(R.id.spinner_print_mode), context, R.color.input_under_line);
        spinner_print_mode = customSpinnerPrintMode.getSpinner();
        customSpinnerPrintMode.setHint(context.getString(R.string.add_printer_config_frag_print_mode));

        customSpinnerCharSet = new CustomSpinner(rootView.findViewById(R.id.spinner_string_char_set), context, R.color.input_under_line);
        spinner_string_char_set = customSpinnerCharSet.getSpinner();
        customSpinnerCharSet.setHint(context.getString(R.string.add_printer_config_frag_charset));

        customSpinnerlibraryCode = new CustomSpinner(rootView.findViewById(R.id.spinner_epson_printer_model), context, R.color.input_under_line);
        spinner_printer_model = customSpinnerlibraryCode.getSpinner();
        customSpinnerlibraryCode.setHint(context.getString(R.string.add_printer_config_frag_device_model));

        wrapper_spinner_feed = rootView.findViewById(R.id.spinner_feed);
        customSpinnerFeed = new CustomSpinner(wrapper_spinner_feed, context, R.color.input_under_line);
        spinner_feed = customSpinnerFeed.getSpinner();
        customSpinnerFeed.setHint(context.getString(R.string.add_printer_config_frag_extra_space_for_receipt));

        printerEnable = rootView.findViewById(R.id.printerEnable);
        printerEnable.setOnCheckedChangeListener(this);

        tillEnable = rootView.findViewById(R.id.tillEnable);

        back = rootView.findViewById(R.id.back);
        wrapper_ip = rootView.findViewById(R.id.wrapper_ip);
        wrapper_device = rootView.findViewById(R.id.wrapper_device);
        printer_ip = rootView.findViewById(R.id.printer_ip);
        drawer_commands = rootView.findViewById(R.id.drawer_command);
        printer_display_name = rootView.findViewById(R.id.printer_display_name);
        printer_display_name_wrapper = rootView.findViewById(R.id.printer_display_name_wrapper);
        spinner_receipt_printer_connection_method_wrapper = rootView.findViewById(R.id.spinner_receipt_printer_connection_method_wrapper);
        btnDelete = rootView.findViewById(R.id.btn_delete_cv);
        btnSearch = rootView.findViewById(R.id.btnSearch);
        save = rootView.findViewById(R.id.save);
        bluetooth_instruction = rootView.findViewById(R.id.bluetooth_instruction);
        advance_settings_wrapper = rootView.findViewById(R.id.advance_settings_wrapper);
        basic_settings_wrapper = rootView.findViewById(R.id.basic_settings_wrapper);

        advance_settings = rootView.findViewById(R.id.advance_settings);
        cash_drawer_switch_wrapper = rootView.findViewById(R.id.cash_drawer_switch_wrapper);
        graphic_wrapper = rootView.findViewById(R.id.graphic_wrapper);
        spinner_string_char_set_wrapper = rootView.findViewById(R.id.spinner_string_char_set_wrapper);
        text_size_wrapper = rootView.findViewById(R.id.text_size_wrapper);
        text_size = rootView.findViewById(R.id.text_size);
        printer_kot_enable = rootView.findViewById(R.id.printer_kot_enable);
        printer_groups_wrapper = rootView.findViewById(R.id.printer_groups_wrapper);
        rv_printer_groups = rootView.findViewById(R.id.rv_printer_groups);
        no_printer_groups = rootView.findViewById(R.id.no_printer_groups);
        spinner_printer_brand_wrapper = rootView.findViewById(R.id.spinner_printer_brand_wrapper);
        spinner_printer_model_wrapper = rootView.findViewById(R.id.spinner_printer_model_wrapper);
        spinner_paper_size_wrapper = rootView.findViewById(R.id.spinner_paper_size_wrapper);
        print_receipt_and_bills_wrapper = rootView.findViewById(R.id.print_receipt_and_bills_wrapper);
        test_printer = rootView.findViewById(R.id.test_printer);

        styledKOTEnable = rootView.findViewById(R.id.styledKOTEnable);
        styledHeaderReceiptEnable = rootView.findViewById(R.id.styledHeaderReceiptEnable);
        styledKotReceiptWrapper = rootView.findViewById(R.id.styled_kot_receipt_wrapper);
        styledHeaderReceiptWrapper = rootView.findViewById(R.id.styled_header_receipt_wrapper);
        spinner_advanced_paper_size_wrapper = rootView.findViewById(R.id.advanced_ppr_size_wrapper);
        // The title id comes from another package's R class rather than the app's own.
        title = rootView.findViewById(com.hbb20.R.id.title);
        autoPrintReceiptSwitchWrapper = rootView.findViewById(R.id.auto_print_receipt_switch_wrapper);
        scAutoPrintReceiptEnable = rootView.findViewById(R.id.sc_auto_print_receipt_enable);
        search_for_kot_display_wrapper = rootView.findViewById(R.id.search_for_kot_display_wrapper);
        infoPrintReceiptBtn = rootView.findViewById(R.id.info_print_receipt_btn);
        infoStyledReceiptImgBtn = rootView.findViewById(R.id.info_styled_receipt_btn);
        infoPrintKotBtn = rootView.findViewById(R.id.info_print_kot_btn);
        infoStyledKotBtn = rootView.findViewById(R.id.info_styled_kot_btn);
        infoAutoPrintReceiptBtn = rootView.findViewById(R.id.info_auto_print_receipt_btn);
        singleItemPerOrderWrapper = rootView.findViewById(R.id.single_item_per_order_wrapper);
        infoSingleItemPerOrderBtn = rootView.findViewById(R.id.single_item_per_order_btn);
        scSingleItemPerOrderEnable = rootView.findViewById(R.id.single_item_per_order_enable);
        layoutKotBotWrapper = rootView.findViewById(R.id.layout_kot_bot_wrapper);
        drawer_command_wrapper = rootView.findViewById(R.id.wrapper_drawer_command);

        kotDisplaySearchButton = rootView.findViewById(R.id.search_kot_display_btn);
        kot_display_ip_et = rootView.findViewById(R.id.kot_display_ip_et);
        pair_kot_display_button = rootView.findViewById(R.id.pair_kot_display_button);
        kot_display_troubleshoot_button = rootView.findViewById(R.id.kot_display_troubleshoot_button);
        kot_display_ip_layout = rootView.findViewById(R.id.kot_display_ip_layout);
        kot_display_search_hint = rootView.findViewById(R.id.kot_display_search_hint);
        receipt_wrapper = rootView.findViewById(R.id.receipt_wrapper);
        kot_wrapper = rootView.findViewById(R.id.kot_wrapper);



        back.setOnClickListener(this);
        test_printer.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        pair_kot_display_button.setOnClickListener(this);
        kotDisplaySearchButton.setOnClickListener(this);
        infoSingleItemPerOrderBtn.setOnClickListener(this);
        infoAutoPrintReceiptBtn.setOnClickListener(this);
        infoStyledKotBtn.setOnClickListener(this);
        infoPrintKotBtn.setOnClickListener(this);
        infoStyledReceiptImgBtn.setOnClickListener(this);
        infoPrintReceiptBtn.setOnClickListener(this);
        text_size.setOnClickListener(this);
        advance_settings.setOnClickListener(this);
        save.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        kot_display_troubleshoot_button.setOnClickListener(this);
        printerEnable.setOnCheckedChangeListener(this);
        printer_kot_enable.setOnCheckedChangeListener(this);
        tillEnable.setOnCheckedChangeListener(this);

        styledKOTEnable.setOnCheckedChangeListener(this);
        styledHeaderReceiptEnable.setOnCheckedChangeListener(this);
        scAutoPrintReceiptEnable.setOnCheckedChangeListener(this);
        scSingleItemPerOrderEnable.setOnCheckedChangeListener(this);

    }

}

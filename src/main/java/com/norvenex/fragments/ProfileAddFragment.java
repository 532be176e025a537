/*
 * Shows and edits the device profile settings: printer or device type, internal barcode, NFC
 * customer read, receipt summary, dual display, auto pre-bill, dark mode, dual pricing, item
 * layout, orientation, new-order sound and distributor code activation. onCreateView binds the
 * views, loads values from the ProfileData singleton, preselects the device spinner, then attaches
 * listeners and fills the layout and orientation pickers. Most listeners change profileDetails or
 * commonData in memory, write the change to dataBase, reload ProfileData from dataBase and start
 * an UploadProfileData job. Dark mode and the dual pricing checkboxes are stored through Utility
 * and SharedPref instead, and the notification sound comes back through an activity result
 * launcher.
 */
package com.norvenex.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.norvenex.api.apiCaller.DistributorCodeActivationAPICaller;
import com.norvenex.dialog.ScreenLayoutSelect;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.job.UploadProfileData;
import com.norvenex.models.ItemLayout;
import com.norvenex.models.MSG;
import com.norvenex.models.ProfileDetails;
import com.norvenex.observers.InternalBarcodeSwitchChangeObserver;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DynamicData;
import com.norvenex.util.NotificationPlayer;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.TooltipHelper;
import com.norvenex.util.Utility;
import com.norvenex.validator.PermissionGranted;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;
import dranetia.shreyans.BundleHelper;

/**
 * getValidator, dataBase, getNavigator, getActivityNavigator and getFragmentLifeCycleObserver are
 * not declared here and come from BaseFragment.
 */
public class ProfileAddFragment extends BaseFragment {

    private static final String TAG = "ProfileAddFragment";
    /**
     * Names the screen that opened this one, read from the "fragment" argument in initials. The
     * value "Invoice" always makes the back arrow visible.
     */
    private String fragment = "Profile";
    private View rootView;
    private LinearLayout formLinearLayout;
    private SwitchCompat switchReceiptSummary, switchNfcCustomerRead, switchDarkMode;
    private ScrollView scroll_wrapper;
    private SwitchCompat switch_dual_display, switch_pre_bill;
    private TextView txtReceiptSummary;
    private ImageView back;
    private SwitchCompat switchIntBarcode;
    /**
     * Replaced in initials by the current user's name before any upload can use it.
     */
    private String uname = "admin";
    private Spinner spinner_device_type;
    /**
     * device_name holds the spinner entry text and device_type holds the code saved with it. Both
     * are loaded in initials and replaced together on each accepted spinner change.
     */
    private String device_name = "", device_type;
    private LinearLayout change_item_layout_type, change_orientation, distributorCodeInputWrapper, dual_display_wrapper, receipt_summery_wrapper, nfc_customer_read_wrapper, dark_mode_wrapper;
    private LinearLayout dualPriceLinearLayoutWrapper;
    private CheckBox dualPriceCheckboxCash, dualPriceCheckboxCard;

    private LinearLayout llNotificationSoundChooseWrapper;
    private TextView tvInfoSelectNotifySound, tvSelectedTone;
    private ImageView btnInfoSelectNotifySound;

    private Activity activity;
    private Context context;
    private TextView selected_layout, selected_orientation;
    private List<ItemLayout> itemLayoutList, orientationList;
    private ProfileData profileDataInstance;
    private ProfileDetails profileDetails;
    /**
     * Numbered settings map from ProfileData. Key "5" mirrors the internal barcode switch, and the
     * whole map is passed to every UploadProfileData.
     */
    private HashMap<String, Integer> commonData;
    /**
     * Counts onItemSelected calls on the device spinner. initials resets it to 0, so the first
     * call, which comes from the programmatic preselection in selectDevice, can be told apart from
     * user choices.
     */
    private int deviceTypeSelectManual;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so this fragment can only attach to an Activity.
        // Both references are used later for dialogs, toasts, the keyboard and recreate.
        this.context = context;
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "cre....1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.profile_edit_layout, container,false);
        System.out.println("_currentFrag_  ProfileAddFragment");

        // Order matters here. findView fills the view fields that everything else reads. initials
        // loads device_name, device_type and the counter that selectDevice needs. The initial
        // setChecked calls run before clickAction attaches listeners, so they trigger no saves,
        // uploads or activity recreate.
        findView();
        initials();
        selectDevice();
        clickAction();
        setItemLayoutList();
        setOrientationLayoutList();

        // The root view takes focus so its key listener receives the hardware Back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only ACTION_DOWN is handled, so one press runs back() once. Returning true
                // consumes the key so the default back handling does not also run.
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) {
                    back();
                    return true;
                }
                return false;
            }
        } );

        return rootView;
    }

    private void initials() {

        // Unless the validator reports 2 for this key, the form is made read-only. Direct children
        // of the form layout are disabled, and each switch, checkbox and the spinner is disabled
        // by name, because setEnabled on a parent view does not reach nested controls.
        if (getValidator().getUserEnable("2103") != 2) {
            for (int i = 0; i < formLinearLayout.getChildCount(); i++) {
                View child = formLinearLayout.getChildAt(i);
                child.setEnabled(false);
            }
            switchNfcCustomerRead.setEnabled(false);
            switchReceiptSummary.setEnabled(false);
            switchIntBarcode.setEnabled(false);
            switch_dual_display.setEnabled(false);
            dualPriceCheckboxCash.setEnabled(false);
            dualPriceCheckboxCard.setEnabled(false);
            switch_pre_bill.setEnabled(false);
            spinner_device_type.setEnabled(false);
        }

        // profileDetails is changed in place by the listeners below and written back by
        // saveProfileData or by the spinner listener.
        profileDataInstance = ProfileData.getInstance();
        profileDetails = profileDataInstance.getProfileDetails();
        commonData = profileDataInstance.getCommonData();
        device_name = profileDetails.getDeviceName();
        device_type = profileDataInstance.getDeviceType();

        // Dual pricing controls show only when the receipt setting equals 1. Their labels come
        // from the dual pricing settings and their checked state comes from SharedPref, not from
        // the profile.
        if (ReceiptDynamicData.getInstance().getDualPricingEnable() != 1){
            dualPriceLinearLayoutWrapper.setVisibility(View.GONE);
        }else {
            dualPriceCheckboxCard.setText(ReceiptDynamicData.getInstance().getDualPricingSettings().getCardPriceName());
            dualPriceCheckboxCash.setText(ReceiptDynamicData.getInstance().getDualPricingSettings().getCashPriceName());
            dualPriceCheckboxCard.setChecked(SharedPref.getDualPricingCardStatus(context));
            dualPriceCheckboxCash.setChecked(SharedPref.getDualPricingCashStatus(context));
        }

        // Must be reset before selectDevice installs its listener, so the preselection call counts
        // as the first one.
        deviceTypeSelectManual = 0;
        if (profileDetails.getCreditBaseLoyalty() == 1) {
            switchNfcCustomerRead.setChecked(true);
        } else {
            switchNfcCustomerRead.setChecked(false);
        }
        if (profileDetails.getReceiptSummary() == 1) {
            switchReceiptSummary.setChecked(true);
        } else {
            switchReceiptSummary.setChecked(false);
        }

        switchDarkMode.setChecked(Utility.shouldUseDarkMode(context));

        // Key "5" of commonData is 1 when the internal barcode switch is on. The barcode listener
        // writes the same key.
        if (commonData.get("5") == 1) {
            switchIntBarcode.setChecked(true);
        } else {
            switchIntBarcode.setChecked(false);
        }

        if (profileDetails.getDualDisplay() == 1) {
            switch_dual_display.setChecked(true);
        } else {
            switch_dual_display.setChecked(false);
        }

        if (profileDetails.getAutoPrintPreBill() == 1) {
            switch_pre_bill.setChecked(true);
        } else {
            switch_pre_bill.setChecked(false);
        }

        // With no stored name, the device type is used for the spinner lookup. Example: name ""
        // and type "SPLH15A" gives device_name "SPLH15A". No name check in selectDevice matches
        // it, so the type check selects "POS - Model 15A".
        if (device_name == null || device_name.equals("")) {
            device_name = device_type;
        }

        nfc_customer_read_wrapper.setVisibility(View.VISIBLE);

        // Of the arguments, only "fragment" affects this screen, with "Profile" as the default.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bundle.getString("load_page", "load");
            fragment = bundle.getString("fragment", "Profile");
        }

        uname = ProfileData.getInstance().getUser().getUserName();
        // The back arrow shows when the screen was opened from Invoice or when
        // Utility.showBackArrow returns true. back() uses the same Utility test to choose how to
        // leave.
        if (fragment.equals("Invoice") || Utility.showBackArrow(activity, context)){
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
        // Keys "14" and "24" are set to 1 in the map only and are not written with
        // updateCommonData here. They go out with the map on each later UploadProfileData.
        commonData.put("14", 1);
        commonData.put("24", 1);

        // The dual display and receipt summary rows are shown only when ProfileData reports the
        // POS_APP mode.
        if (ProfileData.getInstance().getConvertToTabOrder() == Constant.POS_APP) {
            dual_display_wrapper.setVisibility(View.VISIBLE);
            receipt_summery_wrapper.setVisibility(View.VISIBLE);

        } else {
            dual_display_wrapper.setVisibility(View.GONE);
            receipt_summery_wrapper.setVisibility(View.GONE);
        }

        // Distributor code entry appears only for distributor customers whose code status is still
        // 0. A successful activation hides it again.
        if (MSG.getInstance().getIsDistributorCustomer() == 1 && MSG.getInstance().getDistributorCodeStatus() == 0) {
            distributorCodeInputWrapper.setVisibility(View.VISIBLE);
        } else {
            distributorCodeInputWrapper.setVisibility(View.GONE);
        }

        // Shows the name of the stored new-order sound. The sound chooser row is made visible only
        // when order permission is granted, and otherwise keeps its layout visibility.
        tvSelectedTone.setText(Utility.getRingingToneName(context,SharedPref.getNewOrderSound(context)));

        if (getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionGranted) {
            llNotificationSoundChooseWrapper.setVisibility(View.VISIBLE);
        }

        // The dark mode row is hidden when Constant.salesfie equals "1940" and shown for any other
        // value.
        if ("1940".equals(Constant.salesfie)) {
            dark_mode_wrapper.setVisibility(View.GONE);
        } else {
            dark_mode_wrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Online customers get a different entry array. getPrinterIndex picks its array by the same
     * test, so the indexes it returns line up with the adapter set here.
     */
    private void selectDevice() {

//        hard code layout
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, getResources().getStringArray(R.array.software_customization_printers));
        if (MSG.getInstance().getIsOnlineCustomer() == 1) {
            arrayAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, getResources().getStringArray(R.array.software_customization_printers_online));
        }
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        spinner_device_type.setAdapter(arrayAdapter);

//        make selection

        if (device_name.equals("SGT-B58V")) {
            spinner_device_type.setSelection(getPrinterIndex("SCANGLE - SGT-B58V"));
        } else if (device_name.equals("P10-005434-02")) {
            spinner_device_type.setSelection(getPrinterIndex("BLUE BAMBOO POCKETPOS P25MINI"));
        } else if (device_name.equals("SPR-350IIOBE")) {
            spinner_device_type.setSelection(getPrinterIndex("BIXOLON - SPR-350IIOBE"));
        } else if (device_name.equals("OTHER")) {
            System.out.println("__spinner_device_type__ -OTHER- " + device_name);
            spinner_device_type.setSelection(getPrinterIndex("OTHER"));
        } else if (device_name.equals("Desktop/Laptop")) {
            System.out.println("__spinner_device_type__ -Desktop/Laptop- " + device_name);
            spinner_device_type.setSelection(getPrinterIndex("Desktop/Laptop"));
        } else if (device_type.equals("SPLH12B")) {
            spinner_device_type.setSelection(getPrinterIndex("POS - Model 12B"));
        } else if (device_type.equals("SPLH15A")) {
            spinner_device_type.setSelection(getPrinterIndex("POS - Model 15A"));
        } else if (device_type.equals("SYTETRA")) {
            spinner_device_type.setSelection(getPrinterIndex("POS - Model 10C"));
        } else if (device_type.equals("SPLH13A")) {
            spinner_device_type.setSelection(getPrinterIndex("POS - Model 13A"));
        } else if (device_type.equals("SPLH13AS")) {
            spinner_device_type.setSelection(getPrinterIndex("POS - Model 13AS"));
        } else if (device_type.equals("SPLH10D")) {
            spinner_device_type.setSelection(getPrinterIndex("POS - Model 10D"));
        }  else if (device_type.equals("NA")) {
            spinner_device_type.setSelection(getPrinterIndex("PHONE/TAB"));
        } else {
            spinner_device_type.setSelection(getPrinterIndex(device_name));
        }

//        spinner select item

        spinner_device_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first call comes from the programmatic setSelection above, so only calls
                // after it, with a count above 1, are treated as user changes and saved.
                deviceTypeSelectManual = deviceTypeSelectManual +1;
                System.out.println("__deviceTypeSelectManual__ "+ deviceTypeSelectManual);

                if (deviceTypeSelectManual > 1) {

                    // Each accepted entry sets device_type to a code and device_name to the entry
                    // text, and unknown entries get type "NA". For Model 12B, 15A and 10C on a
                    // non-matching Build.MODEL, the spinner reverts to the previous device_name
                    // entry and a validation toast shows. The save steps at the end then still run
                    // with the unchanged values.
                    String selectedVal = spinner_device_type.getItemAtPosition(position).toString();
                    if (selectedVal.equals("BLUE BAMBOO POCKETPOS P25MINI")) {
                        device_type = "P10-005434-02"; // PocketPosP25mini bluetooth printer
                        device_name = selectedVal;
                    } else if (selectedVal.equals("BIXOLON - SPR-350IIOBE")) {
                        device_type = "SPR-350IIOBE";
                        device_name = selectedVal;
                    } else if (selectedVal.equals("SCANGLE - SGT-B58V")) {
                        device_type = "SGT-B58V"; // Scan gate bluetooth printer
                        device_name = selectedVal;
                    } else if (selectedVal.equals("POS - Model 12B")) {
                        try {
                            // Model 12B is accepted on three Build.MODEL values. If this check
                            // throws, the catch reverts and toasts in the same way.
                            if (Build.MODEL.equals("rk3288") || Build.MODEL.equals("M2") || Build.MODEL.equals("NS PRO")) {
                                device_type = "SPLH12B";
                                device_name = selectedVal;
                            } else {
                                // The revert calls setSelection from inside this listener, which
                                // can run the listener again for the restored entry. That run goes
                                // through the same chain because the counter is already above 1.
                                spinner_device_type.setSelection(getPrinterIndex(device_name));
                                toast(context.getString(R.string.software_customization_device_validate));
                            }
                        }catch (Exception ex){
                            spinner_device_type.setSelection(getPrinterIndex(device_name));
                            toast(context.getString(R.string.software_customization_device_validate));
                        }

                    } else if (selectedVal.equals("POS - Model 15A")) {
                        if (Build.MODEL.equals("WTA902")) {
                            device_type = "SPLH15A";
                            device_name = selectedVal;
                        } else {
                            spinner_device_type.setSelection(getPrinterIndex(device_name));
                            toast(context.getString(R.string.software_customization_device_validate));
                        }
                    } else if (selectedVal.equals("POS - Model 10C")) {
                        if (Build.MODEL.equals("FH100H-A")) {
                            device_type = "SYTETRA";
                            device_name = selectedVal;
                        } else {
                            spinner_device_type.setSelection(getPrinterIndex(device_name));
                            toast(context.getString(R.string.software_customization_device_validate));
                        }
                    }  else if (selectedVal.equals("POS - Model 13A")) {
                        device_type = "SPLH13A";
                        device_name = selectedVal;
                    } else if (selectedVal.equals("POS - Model 13AS")) {
                        device_type = "SPLH13AS";
                        device_name = selectedVal;
                    }else if (selectedVal.equals("POS - Model 10D")) {
                        device_type = "SPLH10D";
                        device_name = selectedVal;
                    }  else if (selectedVal.equals("PHONE/TAB")) {
                        device_type = "NA";
                        device_name = selectedVal;
                    }else if (selectedVal.equals("Desktop/Laptop")) {
                        device_type = "NA";
                        device_name = selectedVal;
                    } else if (selectedVal.equals("JEPOWER - T508AC")) {
                        device_type = "T508AC";
                        device_name = selectedVal;
                    } else if (selectedVal.equals("Z91")) {
                        // Z91 is accepted only when the phone permission check passes. On failure
                        // it reverts and returns before the save steps, so nothing is written.
                        if (Utility.checkPhonePemision(activity)){
                            device_type = "Z91";
                            device_name = selectedVal;
                        } else {
                            spinner_device_type.setSelection(getPrinterIndex(device_name));
                            return;
                        }
                    } else if (selectedVal.equals("OTHER")) {
                        device_type = "NA";
                        device_name = selectedVal;
                    } else {
                        device_type = "NA";
                        device_name = selectedVal;
                    }
                    // The profile row is saved to the database and ProfileData reloads from it.
                    // Unlike saveProfileData, no upload is started for a device change.
                    profileDetails.setDeviceType(device_type);
                    profileDetails.setDeviceName(device_name);
                    dataBase.addProfileData(profileDetails);
                    profileDataInstance.setProfileData(dataBase);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Runs after initials and selectDevice, so none of the programmatic state set there reaches
     * these listeners.
     */
    private void clickAction(){

        change_item_layout_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItemLayoutChangeDialog();
            }
        });

        // Stores 1 or 0 under key "5" in the map and the database and starts an upload. It then
        // tells InternalBarcodeSwitchChangeObserver that the state changed.
        switchIntBarcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    commonData.put("5", 1);
                } else {
                    commonData.put("5", 0);
                }
                saveCommonData("5",commonData.get("5"));
                InternalBarcodeSwitchChangeObserver.getInstance().stateUpdated();
            }
        });

        change_orientation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrientationChangeDialog();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
                // The arrow is hidden after leaving, in case the view is still shown.
                back.setVisibility(View.GONE);
            }
        });

        // NFC customer read only changes profileDetails in memory. It is written out when another
        // save in this screen runs, such as toggling receipt summary.
        switchNfcCustomerRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    profileDetails.setCreditBaseLoyalty(1);
                } else {
                    profileDetails.setCreditBaseLoyalty(0);
                }
            }
        });

        switchReceiptSummary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    profileDetails.setReceiptSummary(1);
                } else {
                    profileDetails.setReceiptSummary(0);
                }
                saveProfileData();
            }
        });

        // Saves the choice through Utility and recreates the activity. That rebuilds this screen,
        // and initials then reads the stored value back into the switch.
        switchDarkMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Utility.saveDarkModeConfiguration(context, isChecked);
            activity.recreate();
        });

        switch_dual_display.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                        profileDetails.setDualDisplay(1);
                } else {
                    profileDetails.setDualDisplay(0);
                }
                saveProfileData();
            }
        });

        switch_pre_bill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    profileDetails.setAutoPrintPreBill(1);
                } else {
                    profileDetails.setAutoPrintPreBill(0);
                }
                saveProfileData();
            }
        });

        distributorCodeInputWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDistributorCodeActivation();
            }
        });

        llNotificationSoundChooseWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any notification sound that is playing is stopped before the picker opens. The
                // result callback may start it again.
                NotificationPlayer.getInstance(context).stopNotification();
                changeNotificationSound(context.getString(R.string.software_customization_order_notification), SharedPref.getNewOrderSound(context));
            }
        });

        btnInfoSelectNotifySound.setOnClickListener(view -> {
            TooltipHelper.showCustomTooltip(context, btnInfoSelectNotifySound, "", context.getString(R.string.software_customization_order_notification_tooltip));

        });

        // isPressed limits saving to the user's own taps, so a checked change made in code does
        // not overwrite the stored value.
        dualPriceCheckboxCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (dualPriceCheckboxCard.isPressed()) {
                    SharedPref.setDualPricingCardStatus(context,checked);
                }
            }
        });

        dualPriceCheckboxCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (dualPriceCheckboxCash.isPressed()) {
                    SharedPref.setDualPricingCashStatus(context,checked);
                }
            }
        });
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. The callback runs for both picked and cancelled results.
     */
    ActivityResultLauncher<Intent> notificationSoundActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        if (data != null) {
                            // A picked URI is stored as text. A null URI, which the system picker
                            // returns for the silent choice, stores null. The label is refreshed
                            // and the shared player instance is reset after the stored sound
                            // changes.
                            Uri ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                            if (ringtoneUri!=null) {
                                SharedPref.setNewOrderSound(context, ringtoneUri.toString());
                            } else {
                                SharedPref.setNewOrderSound(context, null);
                            }
                            tvSelectedTone.setText(Utility.getRingingToneName(context,SharedPref.getNewOrderSound(context)));
                            NotificationPlayer.getInstance(context).resetInstance();
                        }
                    }
                    // Whether or not a sound was picked, the current sound plays as a preview when
                    // order permission is granted and e-commerce order ringing is on.
                    if ((getValidator().checkOrderPermission(activity, dataBase) instanceof PermissionGranted)
                            && (DynamicData.getInstance().isRingEcommerceOrderNotification(context))){
                        NotificationPlayer.getInstance(context).playNotification();
                    }
                }
            });

    /**
     * Opens the system ringtone picker for notification sounds with the stored sound preselected.
     * The Parcelable cast selects that putExtra overload for a null value, which Java would
     * otherwise reject as ambiguous.
     */
    private void changeNotificationSound(String title, String existingUri) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE ,RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, title);
        if (existingUri!=null)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(existingUri));
        else
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Parcelable) null);
        notificationSoundActivityResultLauncher.launch(intent);
    }

    /**
     * Writes one common-data key to the database, reloads ProfileData and starts an upload. Keys
     * changed only in the map, such as "14" and "24", are sent with that upload.
     */
    private void saveCommonData(String key, int value) {
        dataBase.updateCommonData(key, value);
        profileDataInstance.setProfileData(dataBase);
        uploadProfileData();
    }

    /**
     * Every caller changes profileDetails first. Then the whole profile row is written,
     * ProfileData is reloaded and an upload is started.
     */
    private void saveProfileData() {
        Log.d(TAG, "_saveProfileData_ " + profileDetails.getLanguage());
        dataBase.addProfileData(profileDetails);
        profileDataInstance.setProfileData(dataBase);
        uploadProfileData();
    }

    /**
     * Each call starts a new UploadProfileData job with the app key, the current user name, the
     * common-data map and the profile.
     */
    private void uploadProfileData(){
        new UploadProfileData(context, dataBase, profileDataInstance.getAppKey(), uname, commonData, profileDetails).start();
    }

    /**
     * Returns the index of the last entry whose text contains deviceName, or -1 when none does.
     * The substring match lets a bare code such as "SGT-B58V" find a longer label like "SCANGLE -
     * SGT-B58V". The array is chosen exactly as in selectDevice.
     */
    private int getPrinterIndex(String deviceName) {

//        hard code layout
        String[] printerLayouts = getResources().getStringArray(R.array.software_customization_printers);
        if (MSG.getInstance().getIsOnlineCustomer() == 1) {
            printerLayouts = getResources().getStringArray(R.array.software_customization_printers_online);
        }

        int tmp = -1;
        for (int i = 0; i < printerLayouts.length; i++) {
            if (printerLayouts[i].contains(deviceName)) {
                tmp = i;
            }
        }
        System.out.println("_c_ " + tmp);
        return tmp;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called from the arrow and from the hardware Back key. When Utility.showBackArrow is true,
     * the fragment removes itself through the navigator; otherwise the activity's own back
     * handling runs.
     */
    public void back() {
        if (Utility.showBackArrow(activity, context)){
            getNavigator().removeThisFragment();
        } else {
            activity.onBackPressed();
        }
    }

    private void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Opens the layout picker with the current input mode preselected.
     */
    private void showItemLayoutChangeDialog() {
        ScreenLayoutSelect screenLayoutSelect = new ScreenLayoutSelect(context, itemLayoutList, profileDetails.getInvInputMode(), context.getString(R.string.software_customization_home_screen_item_layout), Constant.screenLayoutHomeScreen) {
            @Override
            public void saveData(String key) {
                // An empty key means nothing was chosen and is ignored. Otherwise the mode is
                // saved, the label is updated, and the key is sent to the fragment lifecycle
                // observer under LAYOUT_TYPE, tagged with this fragment's tag.
                if (!key.equals("")) {
                    profileDetails.setInvInputMode(key);
                    saveProfileData();
                    setSelectedLayout();
                    Bundle data = new Bundle();
                    data.putString(BundleHelper.SettingsBundle.LAYOUT_TYPE, key);
                    getFragmentLifeCycleObserver().sendData(ProfileAddFragment.this.getTag(), data);
                }
            }
        };
        screenLayoutSelect.show();
    }

    /**
     * Builds the three layout choices with the fixed keys Img_Menu, Img_List and Item_Menu.
     * setSelectedLayout compares these keys with the stored input mode, so a key here must equal
     * the stored value for its label to show.
     */
    private void setItemLayoutList() {
        itemLayoutList = new ArrayList<>();

        ItemLayout imageGrid = new ItemLayout();
        imageGrid.name = context.getString(R.string.software_customization_item_grid_with_images);
        imageGrid.portraitEnableImage = "item_page_image_grid_enable_port.png";
        imageGrid.key = "Img_Menu";
        imageGrid.portraitDisableImage = "item_page_image_grid_disable_port.png";
        imageGrid.landscapeEnableImage = "item_page_image_grid_enable_land.png";
        imageGrid.landscapeDisableImage = "item_page_image_grid_disable_land.png";

        itemLayoutList.add(imageGrid);

        ItemLayout imageList = new ItemLayout();
        imageList.name = context.getString(R.string.software_customization_item_list_with_images);
        imageList.portraitEnableImage = "item_page_enable_list_port.png";
        imageList.key = "Img_List";
        imageList.portraitDisableImage = "item_page_disable_list_port.png";
        imageList.landscapeEnableImage = "item_page_enable_list_land.png";
        imageList.landscapeDisableImage = "item_page_disable_list_land.png";

        itemLayoutList.add(imageList);

        ItemLayout itemMenu = new ItemLayout();
        itemMenu.name = context.getString(R.string.software_customization_item_menu);
        itemMenu.portraitEnableImage = "item_page_item_menu_enable_port.png";
        itemMenu.key = "Item_Menu";
        itemMenu.portraitDisableImage = "item_page_item_menu_disable_port.png";
        itemMenu.landscapeEnableImage = "item_page_item_menu_enable_land.png";
        itemMenu.landscapeDisableImage = "item_page_item_menu_disable_land.png";

        itemLayoutList.add(itemMenu);

        setSelectedLayout();
    }

    /**
     * Keys are the integer orientation written as text: "1" for portrait and "0" for landscape.
     * The same image pair serves both screen orientations of each choice.
     */
    private void setOrientationLayoutList() {
        orientationList = new ArrayList<>();

        ItemLayout portrait = new ItemLayout();
        portrait.name = context.getString(R.string.software_customization_portrait);
        portrait.key = String.valueOf(1);
        portrait.portraitEnableImage = "orientation_portrait_enable.png";
        portrait.portraitDisableImage = "orientation_portrait_disable.png";
        portrait.landscapeEnableImage = "orientation_portrait_enable.png";
        portrait.landscapeDisableImage = "orientation_portrait_disable.png";

        orientationList.add(portrait);

        ItemLayout landscape = new ItemLayout();
        landscape.name = context.getString(R.string.software_customization_landscape);
        landscape.key = String.valueOf(0);
        landscape.portraitEnableImage = "orientation_landscape_enable.png";
        landscape.portraitDisableImage = "orientation_landscape_disable.png";
        landscape.landscapeEnableImage = "orientation_landscape_enable.png";
        landscape.landscapeDisableImage = "orientation_landscape_disable.png";

        orientationList.add(landscape);

        // The orientation row is shown only when Utility.isOrientationAvailable returns true. The
        // list is built either way.
        change_orientation.setVisibility(Utility.isOrientationAvailable(context) ? View.VISIBLE : View.GONE);
        setSelectedOrientation();
    }

    private void showOrientationChangeDialog() {
        ScreenLayoutSelect screenLayoutSelect = new ScreenLayoutSelect(context, orientationList, String.valueOf(profileDetails.getOrientation()), context.getString(R.string.software_customization_orientation), Constant.screenLayoutOrientation) {
            @Override
            public void saveData(String key) {
                // Choosing landscape gives key "0", so setOrientation(0) is saved and the label
                // updated. The app then navigates to the splash screen.
                if (!key.isEmpty()) {
                    profileDetails.setOrientation(Integer.parseInt(key));
                    saveProfileData();
                    setSelectedOrientation();
                    getActivityNavigator().toSplashScreen();
                }
            }
        };
        screenLayoutSelect.show();
    }

    /**
     * When no key matches the stored input mode, the label keeps its previous text. The
     * orientation label behaves the same way.
     */
    private void setSelectedLayout() {
        for (ItemLayout itemLayout : itemLayoutList) {
            if (itemLayout.key.equals(profileDetails.getInvInputMode())) {
                selected_layout.setText(itemLayout.name);
                break;
            }
        }
    }

    private void setSelectedOrientation() {
        for (ItemLayout itemLayout : orientationList) {
            // The stored orientation is turned to text so it can match the string keys "1" and
            // "0".
            if (itemLayout.key.equals(String.valueOf(profileDetails.getOrientation()))) {
                selected_orientation.setText(itemLayout.name);
                break;
            }
        }
    }

    /**
     * The keyboard is forced open when the dialog appears and hidden from the positive and
     * negative buttons. An empty code shows a toast, and the dialog still closes, as positive
     * buttons do by default.
     */
    public void openDistributorCodeActivation() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(context);
        View view = activity.getLayoutInflater().inflate(R.layout.user_input_normal_text_dialog_layout, null);
        alert.setView(view);


        alert.setTitle(R.string.software_customization_distributor_code_dialog_title);

        // Not cancelable, so the dialog closes only through its buttons, and each button hides the
        // keyboard.
        alert.setCancelable(false);

        final EditText edtDistributorCode = (EditText) view.findViewById(R.id.user_text_input_dialog);
        edtDistributorCode.setHint(context.getResources().getString(R.string.software_customization_distributor_code));
        edtDistributorCode.requestFocus();
        // Forces the soft keyboard open for the focused code field as the dialog is built.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);


        alert.setPositiveButton(R.string.software_customization_active, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String code = edtDistributorCode.getText().toString();
                if (code.isEmpty()) {
                    CommonMethod.showToast(context, context.getString(R.string.software_customization_empty_field));
                } else {
                    // On success the entry row is hidden, sales info is downloaded through the
                    // host activity, and the message is toasted. The cast requires the host to be
                    // MainActivity. On failure only the message is toasted.
                    new DistributorCodeActivationAPICaller(context, code, true){
                        @Override
                        public void onSuccessResult(String msg) {
                            distributorCodeInputWrapper.setVisibility(View.GONE);
                            ((MainActivity) ProfileAddFragment.this.activity).downloadSalesInfoFirebase();
                            CommonMethod.showToast(ProfileAddFragment.this.context, msg);
                        }

                        @Override
                        public void onFailed(String msg) {
                            CommonMethod.showToast(ProfileAddFragment.this.context, msg);
                        }
                    };
                }
                // The keyboard is hidden after either branch, using the code field's window token.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edtDistributorCode.getWindowToken(),
                        0);
            }
        });

        alert.setNegativeButton(R.string.software_customization_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Reuses the InputMethodManager obtained when the dialog opened.
                inputMethodManager.hideSoftInputFromWindow(edtDistributorCode.getWindowToken(), 0);
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Must run before the other setup methods because they read these fields.
     */
    private void findView() {
        formLinearLayout = rootView.findViewById(R.id.form_layout);
        switchReceiptSummary = rootView.findViewById(R.id.switchReceiptSummary);
        scroll_wrapper = rootView.findViewById(R.id.scroll_wrapper);
        switch_dual_display = rootView.findViewById(R.id.switch_dual_display);
        switch_pre_bill = rootView.findViewById(R.id.switch_pre_bill);
        txtReceiptSummary = rootView.findViewById(R.id.txtReceiptSummary);
        back = rootView.findViewById(R.id.back_btn_iv);
        switchIntBarcode = rootView.findViewById(R.id.switchIntBarcode);
        // The device spinner is taken from the CustomSpinner wrapper, which also sets its
        // underline colour and its hint text.
        CustomSpinner customSpinner = new CustomSpinner(rootView.findViewById(R.id.spinner_device_type), context, R.color.input_under_line);
        spinner_device_type = customSpinner.getSpinner();
        customSpinner.setHint(context.getString(R.string.software_customization_device_type));
        change_item_layout_type = rootView.findViewById(R.id.change_item_layout_type);
        selected_layout = rootView.findViewById(R.id.selected_layout);
        change_orientation = rootView.findViewById(R.id.change_orientation);
        selected_orientation = rootView.findViewById(R.id.selected_orientation);
        dual_display_wrapper = rootView.findViewById(R.id.dual_display_wrapper);
        dark_mode_wrapper = rootView.findViewById(R.id.dark_mode_wrapper);
        receipt_summery_wrapper = rootView.findViewById(R.id.receipt_summery_wrapper);
        switchNfcCustomerRead = rootView.findViewById(R.id.switch_nfc_customer_read);
        nfc_customer_read_wrapper = rootView.findViewById(R.id.nfc_customer_read_wrapper);
        distributorCodeInputWrapper = rootView.findViewById(R.id.distributor_code_input_wrapper);

        tvInfoSelectNotifySound = rootView.findViewById(R.id.tv_info_select_notify_sound);
        tvSelectedTone = rootView.findViewById(R.id.tv_selected_tone);
        btnInfoSelectNotifySound = rootView.findViewById(R.id.btn_info_select_notify_sound);
        llNotificationSoundChooseWrapper = rootView.findViewById(R.id.ll_notification_sound_choose_wrapper);
        dualPriceLinearLayoutWrapper = rootView.findViewById(R.id.dual_price_layout);
        dualPriceCheckboxCash = rootView.findViewById(R.id.dualPrice_checkbox_cash);
        dualPriceCheckboxCard = rootView.findViewById(R.id.dualPrice_checkbox_card);
        switchDarkMode = rootView.findViewById(R.id.switch_dark_mode);
    }

}

/*
 * Shows a form that either adds a new customer display or edits one already stored. The mode
 * depends on whether the fragment has arguments, which carry a serialized WifiDisplay. Text
 * watchers and switch listeners copy the user's input into fields, and the save, pair and
 * disconnect actions read those fields rather than the views. In add mode, the user searches for a
 * display (the chosen ServiceInfo arrives through updateSelectedCustomerDisplay) or types a name
 * and IP, then pair opens a pairing dialog. In edit mode, save opens a saving dialog, disconnect
 * first asks for a PIN, and troubleshoot opens a troubleshooting dialog for the stored display.
 */
package com.norvenex.wifi_displays.customer_display.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.TooltipHelper;
import com.norvenex.wifi_displays.WifiDisplayPairingFragment;
import com.norvenex.wifi_displays.WifiDisplaySearchFragment;
import com.norvenex.wifi_displays.customer_display.viewmodels.CustomerDisplayViewModel;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;

import dranetia.NCPOS.R;
import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import com.norvenex.util.InputValidationHelper;
import dranetia.wifiDisplayhandler.model.ServiceInfo;
import dranetia.wifiDisplayhandler.model.WifiDisplay;

public class AddCustomerDisplayFragment extends BaseFragment {

    public static final String TAG = "AddCustomerDisplayFragment";

    /**
     * Must match the key CustomerDisplayConfigurationFragment uses when it puts the display into
     * the bundle for the edit screen.
     */
    private static final String ARG_PARAM_CUSTOMER_DISPLAY = "customerDisplay";
    /**
     * Stays null in add mode; save, troubleshoot and disconnect read it, and those buttons are
     * hidden in add mode.
     */
    private WifiDisplay customerDisplay;
    private ImageView goBackButton;
    private TextInputLayout nameInputLayout, ipAddressInputLayout;
    private TextInputEditText nameEditText, ipAddressEditText;
    private SwitchCompat darkModeSwitch, displayActivationSwitch;
    private LinearLayout customerDisplayActiveLayout;
    private Button saveButton, disconnectButton, troubleshootingButton;
    private Button searchButton, pairButton;
    /**
     * Kept in step with the name field by its watcher, and seeded directly from the stored display
     * in edit mode.
     */
    private String customerDisplayName;
    /**
     * Kept in step with the IP field by its watcher; in edit mode it keeps the stored address
     * because the field is disabled.
     */
    private String customerDisplayIPAddress;
    private TextView headerTitle, searchCustomerDisplayHint;
    private ImageView darkModeSwitchInfo, enableDisplaySwitchInfo;
    /**
     * Switch state is mirrored here by the listeners in setListeners, so save and pair never read
     * the switches themselves.
     */
    private Boolean isDarkMode = false;
    private Boolean isActivated = false;
    private Boolean isEditMode = false;
    private CustomerDisplayViewModel customerDisplayViewModel;
    /**
     * Set from a search result, or created on the first pair click; it is reused so that the
     * server data from a search is kept.
     */
    private ServiceInfo selectedServiceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any non-null arguments bundle selects edit mode, even if it has no display under the
        // key.
        if (getArguments() != null) {
            customerDisplay = (WifiDisplay) getArguments().getSerializable(ARG_PARAM_CUSTOMER_DISPLAY);
            isEditMode = true;
        } else {
            isEditMode = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_customer_display, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views must be bound first, and setEditModeData runs before the watchers
        // and listeners are attached, so its setText and setChecked calls fire none of them.
        initializeViews(view);
        initViewModels();
        switchMode();
        initDisplayNameEditText();
        initIpAddressEditText();
        setListeners();
        initKeyEvents(view);
        initInfoButtons();
    }

    private void initializeViews(@NonNull View view) {
        nameInputLayout = view.findViewById(R.id.customer_display_name_text_input_layout);
        nameEditText = view.findViewById(R.id.customer_display_name_edit_text);
        ipAddressInputLayout = view.findViewById(R.id.customer_display_ip_address_text_input_layout);
        ipAddressEditText = view.findViewById(R.id.customer_display_ip_address_edit_text);
        darkModeSwitch = view.findViewById(R.id.customer_display_dark_mode_switch);
        displayActivationSwitch = view.findViewById(R.id.customer_display_active_switch);
        saveButton = view.findViewById(R.id.add_btn);
        troubleshootingButton = view.findViewById(R.id.customer_display_troubleshoot_button);
        disconnectButton = view.findViewById(R.id.remove_customer_display_button);
        searchButton = view.findViewById(R.id.customer_display_search_button);
        pairButton = view.findViewById(R.id.pair_customer_display_button);
        customerDisplayActiveLayout = view.findViewById(R.id.customer_display_active_ll);
        goBackButton = view.findViewById(R.id.back_btn_iv);
        darkModeSwitchInfo = view.findViewById(R.id.customer_display_dark_mode_switch_info);
        enableDisplaySwitchInfo = view.findViewById(R.id.customer_display_active_switch_info);
        searchCustomerDisplayHint = view.findViewById(R.id.customer_display_search_hint);
        headerTitle = view.findViewById(com.hbb20.R.id.title);
    }

    /**
     * In add mode the save, disconnect, troubleshooting and activation controls are hidden, so a
     * new display can only be finished by pairing; edit mode hides the search and pairing controls
     * instead.
     */
    private void switchMode() {
        if (isEditMode) {
            pairButton.setVisibility(View.GONE);
            searchButton.setVisibility(View.GONE);
            searchCustomerDisplayHint.setVisibility(View.GONE);
            setEditModeData();
        } else {
            disconnectButton.setVisibility(View.GONE);
            customerDisplayActiveLayout.setVisibility(View.GONE);
            disconnectButton.setVisibility(View.GONE);
            troubleshootingButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
        }
    }

    private void setEditModeData() {
        headerTitle.setText(requireContext().getString(R.string.frag_add_customer_display_title_edit));

        nameEditText.setText(customerDisplay.getDisplayName());
        // The IP cannot be changed while editing, so the saved display keeps its stored address.
        ipAddressEditText.setEnabled(false);
        ipAddressEditText.setText(customerDisplay.getDisplayIpAddress());
        darkModeSwitch.setChecked(customerDisplay.getIsDarkModeActivated());
        displayActivationSwitch.setChecked(customerDisplay.getIsActivated());
        //Set local variables to the values of the customerDisplay
        isDarkMode = customerDisplay.getIsDarkModeActivated();
        darkModeSwitch.setChecked(isDarkMode);
        isActivated = customerDisplay.getIsActivated();
        customerDisplayName = customerDisplay.getDisplayName();
        customerDisplayIPAddress = customerDisplay.getDisplayIpAddress();
    }

    private void initViewModels() {
        // Scoped to the activity, so this fragment gets the same instance as
        // CustomerDisplayConfigurationFragment in that activity.
        customerDisplayViewModel = new ViewModelProvider(requireActivity()).get(CustomerDisplayViewModel.class);
    }

    private void initDisplayNameEditText() {
        // The callback receives the current name text and stores it for later validation on save
        // or pair.
        InputValidationHelper.addNameWatcher(nameEditText, nameInputLayout, name -> customerDisplayName = name);
    }

    private void initIpAddressEditText() {
        // The callback stores the current IP text, which save and pair validate again before use.
        InputValidationHelper.addIpAddressWatcher(getContext(), ipAddressEditText, ipAddressInputLayout, ipAddress -> customerDisplayIPAddress = ipAddress);
    }

    private void initKeyEvents(View rootView) {
        // The root has to hold focus in touch mode, because an OnKeyListener only receives keys
        // for the focused view.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    // Returning true consumes the back key, so only this fragment's removal
                    // happens.
                    return true;
                }
                return false;
            }
        });
    }

    private void initInfoButtons() {
        darkModeSwitchInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tooltip gets an empty title and only the hint text as its body.
                TooltipHelper.showCustomTooltip(AddCustomerDisplayFragment.this.requireContext(), darkModeSwitchInfo, "", requireContext().getString(R.string.frag_add_customer_display_dark_mode_hint));
            }
        });

        enableDisplaySwitchInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TooltipHelper.showCustomTooltip(AddCustomerDisplayFragment.this.requireContext(), enableDisplaySwitchInfo, "", requireContext().getString(R.string.frag_add_customer_display_enable_hint));
            }
        });
    }


    private void setListeners() {
        goBackButton.setOnClickListener(v -> onBackPressed());
        // Each switch writes straight into its mirrored field; no validation is involved.
        darkModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> isDarkMode = isChecked);
        displayActivationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> isActivated = isChecked);
        searchButton.setOnClickListener(v -> {
            showSearchCustomerDisplayFragment();
        });
        pairButton.setOnClickListener(v -> {
            onPairButtonClick();
        });
        saveButton.setOnClickListener(v -> onSaveButtonClick());
        troubleshootingButton.setOnClickListener(v -> onTroubleshootButtonClick());
        disconnectButton.setOnClickListener(v -> onDisconnectButtonClick());
    }

    /**
     * Both validators run into separate variables, so both layouts can show their errors at once;
     * onPairButtonClick instead stops at the first failure.
     */
    private void onSaveButtonClick() {
        //Both fields should be validated
        Boolean isNameValid = InputValidationHelper.validateName(getContext(), customerDisplayName, nameInputLayout);
        Boolean isIpAddressValid = InputValidationHelper.validateIpAddress(getContext(), customerDisplayIPAddress, ipAddressInputLayout);
        if (isNameValid && isIpAddressValid) {
            // Builds a new WifiDisplay that keeps the stored ID and display type but takes the
            // current name, IP and switch values. The dialog goes on the activity's fragment
            // manager because this fragment is removed right after.
            SavingCustomerDisplayFragment.newInstance(new WifiDisplay(customerDisplay.getDisplayID(), customerDisplayName,
                            customerDisplayIPAddress, isActivated, isDarkMode, customerDisplay.getTypeOfDisplay()))
                    .show(requireActivity().getSupportFragmentManager(), SavingCustomerDisplayFragment.TAG);
            getNavigator().removeThisFragment();
        } else {
            // On any invalid field the screen stays open and only a toast is shown.
            Toast.makeText(requireContext(), requireContext().getString(R.string.frag_add_customer_display_fill_fields_correctly), Toast.LENGTH_SHORT).show();
        }
    }

    private void onTroubleshootButtonClick() {
        // Passes the stored display, not the values currently being edited.
        TroubleshootDisplayFragment.newInstance(customerDisplay, null, false).show(requireActivity().getSupportFragmentManager(), TroubleshootDisplayFragment.TAG);
    };

    private void onDisconnectButtonClick() {
        // The title gets the display's name in parentheses; for example, a display named "Front
        // counter" gives "<title> (Front counter)".
        String dialogTitle = requireContext().getString(R.string.frag_add_customer_display_delete_confirmation_dialog_title) + " (" + customerDisplay.getDisplayName() + ")";
        String positiveString = requireContext().getResources().getString(R.string.frag_add_customer_display_delete_confirmation_dialog_delete);
        String negativeString = requireContext().getResources().getString(R.string.frag_add_customer_display_delete_confirmation_dialog_cancel);
        String warning = requireContext().getResources().getString(R.string.frag_add_customer_display_delete_confirmation_dialog_message);
        PinValidationDialog dialog = PinValidationDialog.Companion.newInstance(
                dialogTitle,
                warning,
                positiveString,
                negativeString,
                true,
                "3011"
        );

        dialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(String pin, boolean shouldExit) {
                // Only a success with shouldExit set disconnects the display and closes the
                // screen; any other success leaves things unchanged.
                if (shouldExit) {
                    customerDisplayViewModel.disconnectCustomerDisplay(customerDisplay);
                    getNavigator().removeThisFragment();
                }
            }

            @Override
            public void onPinValidationClosed() {
            }
        });

        // Shown on the child fragment manager, so the dialog is tied to this fragment.
        dialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
    }

    private void onPairButtonClick() {
        // The name is only validated once the IP address is valid
        if (!InputValidationHelper.validateIpAddress(getContext(), customerDisplayIPAddress, ipAddressInputLayout)
                || !InputValidationHelper.validateName(getContext(), customerDisplayName, nameInputLayout)) {
            // Invalid input stops here, so no pairing dialog opens.
            CommonMethod.showToast(getContext(), getContext().getString(R.string.frag_add_customer_display_check_fields));
            return;
        }
        if (selectedServiceInfo == null) {
            // With no search result, a ServiceInfo is built from the typed name and IP, with null
            // for the other two values.
            selectedServiceInfo = new ServiceInfo(null, customerDisplayName, customerDisplayIPAddress, null);
        }
        // Overwrites the name and IP with the current field values, so edits made after picking a
        // search result are the ones used for pairing.
        selectedServiceInfo.setDeviceName(customerDisplayName);
        selectedServiceInfo.setIpAddress(customerDisplayIPAddress);
        // The dark mode choice travels with the pairing request; the activation switch is hidden
        // in add mode, so it is not passed.
        WifiDisplayPairingFragment.newInstance(selectedServiceInfo, isDarkMode, DisplayTypes.CUSTOMER_DISPLAY)
                .show(getChildFragmentManager(), WifiDisplayPairingFragment.TAG);
    }

    /**
     * Entry point for a search result; it needs the views, so it must only be called after
     * onViewCreated. It sets only the views, so the name and IP fields change only through the
     * watchers attached to those views.
     */
    public void updateSelectedCustomerDisplay(ServiceInfo serviceInfo) {
        selectedServiceInfo = serviceInfo;
        Log.d(TAG, "Updating customer display: " + serviceInfo.getServerId());
        nameEditText.setText(serviceInfo.getDeviceName());
        ipAddressEditText.setText(serviceInfo.getIpAddress());
    }

    private void showSearchCustomerDisplayFragment() {
        // The search dialog goes on the activity's fragment manager; its result comes back through
        // updateSelectedCustomerDisplay.
        WifiDisplaySearchFragment.newInstance(DisplayTypes.CUSTOMER_DISPLAY).show(requireActivity().getSupportFragmentManager(), WifiDisplaySearchFragment.TAG);
    }

    /**
     * Both the back key and the back arrow leave without saving anything.
     */
    private void onBackPressed() {
        getNavigator().removeThisFragment();
    }
}

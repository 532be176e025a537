/*
 * Shows a modal dialog that pairs with one discovered wifi display and tracks the attempt. The
 * factory packs the service, theme flag and display type into the fragment arguments, and onCreate
 * unpacks them. onViewCreated then gives the application's display manager to a fragment-scoped
 * PairingViewModel and starts pairing. Two LiveData streams from that view model drive the dialog:
 * status strings toggle the retry button, spinner and message text, and a completion flag calls
 * onWifiDisplayConnected. That method refreshes the activity-scoped CustomerDisplayViewModel or
 * asks the printer configuration screen to save, depending on the display type.
 */
package com.norvenex.wifi_displays;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.norvenex.printers.ui.AddPrinterConfigurationFragment;
import com.norvenex.util.CommonMethod;
import com.norvenex.wifi_displays.customer_display.fragments.AddCustomerDisplayFragment;
import com.norvenex.wifi_displays.customer_display.viewmodels.CustomerDisplayViewModel;
import com.norvenex.wifi_displays.customer_display.viewmodels.PairingViewModel;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;
import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.model.ServiceInfo;

public class WifiDisplayPairingFragment extends DialogFragment {
    public static final String TAG = "WifiDisplayPairingFragment";

    private static final String ARG_SERVICE_INFO = "serviceInfo";
    private static final String ARG_IS_DARK_MODE = "isDarkMode";
    private static final String ARG_DISPLAY_TYPE = "displayType";

    /**
     * Values go into the argument Bundle so they survive re-creation of the fragment, which means
     * serviceInfo and displayType must be Serializable. isDarkMode is unboxed for putBoolean, so
     * passing null throws NullPointerException here.
     */
    public static WifiDisplayPairingFragment newInstance(ServiceInfo serviceInfo, Boolean isDarkMode, DisplayTypes displayType) {
        WifiDisplayPairingFragment fragment = new WifiDisplayPairingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SERVICE_INFO, serviceInfo);
        args.putBoolean(ARG_IS_DARK_MODE, isDarkMode);
        args.putSerializable(ARG_DISPLAY_TYPE, displayType);
        fragment.setArguments(args);
        return fragment;
    }

    private ServiceInfo serviceInfo;
    private Boolean isDarkMode;
    private DisplayTypes displayType;

    private IWifiDisplayManager wifiDisplayManager;
    private PairingViewModel pairingViewModel;
    private CustomerDisplayViewModel customerDisplayViewModel;

    private TextView pairingStatusTextView;
    private Button tryAgainBtn;

    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and those nulls are what startPairing
        // later receives.
        if (getArguments() != null) {
            serviceInfo = (ServiceInfo) getArguments().getSerializable(ARG_SERVICE_INFO);
            // getBoolean falls back to false when the key is absent.
            isDarkMode = getArguments().getBoolean(ARG_IS_DARK_MODE);
            displayType = (DisplayTypes) getArguments().getSerializable(ARG_DISPLAY_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pairing_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button cancelBtn = view.findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(v -> {
            dismiss();
        });

        // This view model is scoped to the fragment, so each dialog keeps its own pairing state.
        // CustomerDisplayViewModel is scoped to the activity, so the refresh in
        // onWifiDisplayConnected reaches every fragment that obtains that same activity-scoped
        // instance.
        pairingViewModel = new ViewModelProvider(this).get(PairingViewModel.class);
        customerDisplayViewModel = new ViewModelProvider(requireActivity()).get(CustomerDisplayViewModel.class);

        pairingStatusTextView = view.findViewById(R.id.status_tv);
        tryAgainBtn = view.findViewById(R.id.retry_button);
        // Retry re-runs pairing with the same arguments. The UI is reset only when the first
        // "looking" status arrives through the observer below.
        tryAgainBtn.setOnClickListener(v -> {
            pairingViewModel.startPairing(serviceInfo, isDarkMode, displayType);
        });
        progressBar = view.findViewById(R.id.progress_bar);
        // Statuses are matched as exact English strings. Any value not listed falls into default
        // and is shown as an error with retry enabled. Observing with the view lifecycle owner
        // stops updates once the view is destroyed.
        pairingViewModel.getPairingStatus().observe(getViewLifecycleOwner(), status -> {
            switch (status) {
                // First status of an attempt: hides retry, shows the spinner and picks the
                // searching text by display type. For example, a KOT_DISPLAY type gets the
                // kot_display string.
                case "Please wait while we looking for customer display...":
                    tryAgainBtn.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    if (displayType == DisplayTypes.CUSTOMER_DISPLAY) {
                        pairingStatusTextView.setText(R.string.frag_pairing_wifi_display_pairing_customer_display);
                    } else {
                        pairingStatusTextView.setText(R.string.frag_pairing_wifi_display_pairing_kot_display);
                    }
                    break;
                // Because these cases return early, the spinner and searching text from the first
                // status stay on screen until a final status arrives.
                case "Customer display found, sending connection request...":
                case "Connection request sent to the customer display, waiting for approval...":
                case "Customer display approved the connection request, saving the configuration...":
                    // intermediate states, nothing to update
                    break;
                case "All set! Customer display is successfully connected":
                    tryAgainBtn.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    if (displayType == DisplayTypes.CUSTOMER_DISPLAY) {
                        pairingStatusTextView.setText(getString(R.string.frag_pairing_customer_display_on_complete_customer_display));
                    } else {
                        pairingStatusTextView.setText(getString(R.string.frag_pairing_customer_display_on_complete_kot_display));
                    }
                    break;
                // Timeout shows the same text for both display types, unlike the other outcomes.
                case "Connection request timed out":
                    tryAgainBtn.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    pairingStatusTextView.setText(getString(R.string.frag_pairing_customer_display_on_timeout));
                    break;
                case "Sorry, customer display refused to connect":
                    tryAgainBtn.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    if (displayType == DisplayTypes.CUSTOMER_DISPLAY) {
                        pairingStatusTextView.setText(getString(R.string.frag_pairing_customer_display_on_failed_customer_display));
                    } else {
                        pairingStatusTextView.setText(getString(R.string.frag_pairing_customer_display_on_failed_kot_display));
                    }
                    break;
                // Catches every unrecognised status, including any error text the view model
                // emits.
                default:
                    tryAgainBtn.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    if (displayType == DisplayTypes.CUSTOMER_DISPLAY) {
                        pairingStatusTextView.setText(getString(R.string.frag_pairing_customer_display_on_error_customer_display));
                    } else {
                        pairingStatusTextView.setText(getString(R.string.frag_pairing_customer_display_on_error_kot_display));
                    }
            }
        });

        // Ensure wifiDisplayManager is properly initialized
        MainApplication mainApplication = (MainApplication) requireActivity().getApplication();
        wifiDisplayManager = mainApplication.getWifiDisplayManager();
        // The manager is handed to the view model before startPairing below is called.
        pairingViewModel.setWifiDisplayManager(wifiDisplayManager);

        // Runs on every onViewCreated, so a re-created view starts a new pairing attempt with the
        // surviving view model.
        pairingViewModel.startPairing(serviceInfo, isDarkMode, displayType);


        // Registered after startPairing. LiveData delivers its current value on observe, so a
        // completion already set is still seen.
        pairingViewModel.getIsPairingCompleted().observe(getViewLifecycleOwner(), isPairingCompleted -> {

            // Null and false are both ignored; only true leads on.
            if (null != isPairingCompleted) {
                if (isPairingCompleted) {
                    onWifiDisplayConnected(serviceInfo);
                }
            }

        });
    }


    /**
     * On success, the customer display branch refreshes the shared list, shows a toast and removes
     * AddCustomerDisplayFragment through its navigator, but does not dismiss this dialog itself.
     * The other branch asks the printer configuration screen to save, shows a toast and dismisses.
     * Both branches reuse the customer-display success string after the device name.
     */
    private void onWifiDisplayConnected(ServiceInfo serviceInfo) {

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

        if (displayType == DisplayTypes.CUSTOMER_DISPLAY) {
            // Get the reference to the AddCustomerDisplayFragment

            AddCustomerDisplayFragment addCustomerDisplayFragment = (AddCustomerDisplayFragment) fragmentManager.findFragmentByTag(AddCustomerDisplayFragment.TAG);
            // The refresh happens even when the add screen is not found by its tag.
            customerDisplayViewModel.refreshConnectedDisplays();

            CommonMethod.showToast(getContext(), serviceInfo.getDeviceName() + " " + getString(R.string.frag_pairing_customer_display_connected_successfully));
            if (addCustomerDisplayFragment != null) {

                addCustomerDisplayFragment.getNavigator().removeThisFragment();
            }
        } else {
            // Found by a literal tag. If it is absent, nothing is saved, but the toast and dismiss
            // below still run.
            AddPrinterConfigurationFragment addPrinterConfigurationFragment = (AddPrinterConfigurationFragment) fragmentManager.findFragmentByTag("AddPrinterConfigurationFragment");
            if (addPrinterConfigurationFragment != null) {
                addPrinterConfigurationFragment.saveKotDisplay();
            }
            CommonMethod.showToast(getContext(), serviceInfo.getDeviceName() + " " + getString(R.string.frag_pairing_customer_display_connected_successfully));
            dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown embedded rather than as a dialog. This
        // setting only blocks outside touches; back still cancels, unlike the search dialog's
        // setCancelable(false).
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

}

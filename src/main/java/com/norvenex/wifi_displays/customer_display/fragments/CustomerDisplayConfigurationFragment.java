/*
 * Lists the customer displays paired with this device and is the way into adding or editing one.
 * If Utility reports that the device lacks the feature, the view model and list are never set up,
 * and the empty-state layout is reused to show an incompatibility message. Otherwise it asks the
 * activity-scoped CustomerDisplayViewModel to fetch connected displays and observes its
 * paired-display list, switching between the list and the empty state. Row callbacks open the edit
 * screen or a troubleshooting dialog, or pass disconnect and activation changes to the view model.
 */
package com.norvenex.wifi_displays.customer_display.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.util.Utility;
import com.norvenex.wifi_displays.customer_display.adapters.ConnectedCustomerDisplayAdapter;
import com.norvenex.wifi_displays.customer_display.viewmodels.CustomerDisplayViewModel;

import java.util.List;

import dranetia.NCPOS.R;
import dranetia.wifiDisplayhandler.model.WifiDisplay;

/**
 * Use the {@link CustomerDisplayConfigurationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CustomerDisplayConfigurationFragment extends BaseFragment {
    public static final String TAG = "CustomerDisplayConfigurationFragment";
    /**
     * Only set when the device supports the feature, which is also the only case in which the row
     * callbacks that use it are created.
     */
    private CustomerDisplayViewModel customerDisplayViewModel;
    private RecyclerView connectedDisplaysRecyclerView;
    private NestedScrollView noConnectedDisplaysLayout;
    private ConnectedCustomerDisplayAdapter connectedDisplayAdapter;
    private ImageView backButton;
    private FloatingActionButton addNewDisplayFab;
    private ImageView imgViewInformUser;
    private TextView tvMainMessage;
    private TextView tvMessageInfo;

    /**
     * Android needs a public no-argument constructor to recreate the fragment.
     */
    public CustomerDisplayConfigurationFragment() {
        // Required empty public constructor
    }

    @NonNull
    public static CustomerDisplayConfigurationFragment newInstance() {
        return new CustomerDisplayConfigurationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_configure_customer_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeViews(view);

        // The unsupported branch skips the view model, adapter, fab and observer entirely.
        if (Utility.isCDSandKDSFeatureSupportForDevice()) {
            initViewModels();
            initRecyclerView();
            initAddNewDisplayFab();
            observeViewModels();
        } else {
            showCDSNotSupportedMessage();
        }
    }

    private void initViewModels() {
        customerDisplayViewModel = new ViewModelProvider(requireActivity()).get(CustomerDisplayViewModel.class);
        // Starts the fetch when the view model is obtained; the observer attached afterwards in
        // observeViewModels receives the current value when it starts observing.
        customerDisplayViewModel.fetchConnectedDisplays();
    }

    private void observeViewModels() {
        // Using the view's lifecycle owner removes the observer when the view is destroyed, so
        // updates never reach views from an earlier onCreateView.
        customerDisplayViewModel.getPairedDisplays().observe(getViewLifecycleOwner(), this::updateDisplayVisibility);
    }

    private void initializeViews(@NonNull View view) {
        connectedDisplaysRecyclerView = view.findViewById(R.id.connected_displays_recycler_view);
        noConnectedDisplaysLayout = view.findViewById(R.id.no_connected_displays_scroll_view);
        // Both are hidden until the first list arrives or the unsupported message is shown.
        connectedDisplaysRecyclerView.setVisibility(View.GONE);
        noConnectedDisplaysLayout.setVisibility(View.GONE);
        backButton = view.findViewById(R.id.back_btn_iv);
        imgViewInformUser = view.findViewById(R.id.img_view_inform_user);
        tvMainMessage = view.findViewById(R.id.tv_main_message);
        tvMessageInfo = view.findViewById(R.id.tv_message_info);
        addNewDisplayFab = view.findViewById(R.id.add_display_fab);
        if (Utility.showBackArrow(requireActivity(), requireContext())) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        // Sends an empty Bundle under this fragment's tag to the lifecycle observer before the
        // fragment is removed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send data
                getFragmentLifeCycleObserver().sendData(getTag(), new Bundle());
                // Navigate back to the previous fragment
                getNavigator().removeThisFragment();
            }
        });
    }

    private void showCDSNotSupportedMessage() {
        connectedDisplaysRecyclerView.setVisibility(View.GONE);
        noConnectedDisplaysLayout.setVisibility(View.VISIBLE);
        addNewDisplayFab.setVisibility(View.GONE);

        // The cast assumes the parent gives this view margin layout params; clearing the margins
        // lets the message fill its area.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) noConnectedDisplaysLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        noConnectedDisplaysLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = imgViewInformUser.getLayoutParams();
        // The icon is resized to 60 dp on each side, with Utility.dpToPx giving the pixel value
        // for this device.
        layoutParams1.width = Utility.dpToPx(requireContext(), 60f);
        layoutParams1.height = Utility.dpToPx(requireContext(), 60f);
        imgViewInformUser.setLayoutParams(layoutParams1);
        imgViewInformUser.setPadding(0, 0, 0, 0);
        imgViewInformUser.setBackground(null);
        imgViewInformUser.setImageResource(R.drawable.compatible_error);
        tvMainMessage.setPadding(0, Utility.dpToPx(requireContext(), 10f), 0, 0);
        tvMainMessage.setText(requireContext().getString(R.string.frag_customer_display_config_incomatible_device_message));
        tvMessageInfo.setText(requireContext().getString(R.string.frag_customer_display_config_incomatible_device_more_info));
    }

    private void initAddNewDisplayFab() {
        // The fab is made visible only here, so it stays hidden on unsupported devices.
        addNewDisplayFab.setVisibility(View.VISIBLE);
        addNewDisplayFab.setOnClickListener(v -> {
            showAddCustomerDisplayFragment();
        });
    }

    private void showAddCustomerDisplayFragment() {
        // The null bundle leaves AddCustomerDisplayFragment without arguments, which puts it in
        // add mode; the 1 is passed as it is.
        getNavigator().toAddCustomerDisplayFragment(1, null);
    }

    private void showEditCustomerDisplayFragment(WifiDisplay displayData) {
        Bundle bundle = new Bundle();
        // The key has to equal AddCustomerDisplayFragment's ARG_PARAM_CUSTOMER_DISPLAY, and a
        // non-null bundle puts that screen into edit mode.
        bundle.putSerializable("customerDisplay", displayData);
        getNavigator().toAddCustomerDisplayFragment(1, bundle);
    }

    private void initRecyclerView() {
        connectedDisplayAdapter = new ConnectedCustomerDisplayAdapter(getItemClickListener());
        connectedDisplaysRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        connectedDisplaysRecyclerView.setAdapter(connectedDisplayAdapter);
    }

    private ConnectedCustomerDisplayAdapter.OnItemClickListener getItemClickListener() {
        return new ConnectedCustomerDisplayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WifiDisplay display) {
                Log.d(TAG, "Customer display clicked: " + display.getDisplayName());
                showEditCustomerDisplayFragment(display);
            }

            @Override
            public void onTroubleshootClick(WifiDisplay display) {
                // Posts the dialog onto the UI thread before it is shown on the activity's
                // fragment manager.
                requireActivity().runOnUiThread(() -> {
                    TroubleshootDisplayFragment.newInstance(display, null, false)
                            .show(requireActivity().getSupportFragmentManager(), TroubleshootDisplayFragment.TAG);
                });
            }

            @Override
            public void onDisconnectClick(WifiDisplay display) {
                // Disconnects straight through the view model, with no confirmation step.
                customerDisplayViewModel.disconnectCustomerDisplay(display);
            }

            @Override
            public void onConnectionSwitchToggle(WifiDisplay display) {
                // The completion callback is empty, so the screen relies on the observed list to
                // reflect the change.
                customerDisplayViewModel.toggleCustomerDisplayActivation(display, () -> {
                    //No action needed here
                });
            }
        };
    }

    //Update display visibility based on the list of connected displays
    private void updateDisplayVisibility(List<WifiDisplay> wifiDisplays) {
        // An empty list only swaps in the empty state; the adapter is updated only when there are
        // displays to show.
        Log.d(TAG, "Paired displays: " + wifiDisplays.size());
        if (wifiDisplays.isEmpty()) {
            connectedDisplaysRecyclerView.setVisibility(View.GONE);
            noConnectedDisplaysLayout.setVisibility(View.VISIBLE);
        } else {
            connectedDisplayAdapter.updateConnectedDisplayList(wifiDisplays);
            connectedDisplaysRecyclerView.setVisibility(View.VISIBLE);
            noConnectedDisplaysLayout.setVisibility(View.GONE);
        }
    }
}

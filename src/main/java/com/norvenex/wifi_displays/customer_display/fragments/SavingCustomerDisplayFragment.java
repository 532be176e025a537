package com.norvenex.wifi_displays.customer_display.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvenex.wifi_displays.customer_display.viewmodels.CustomerDisplayViewModel;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;
import dranetia.shreyans.databinding.FragmentDisplayOperationProgressBinding;
import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.model.WifiDisplay;

/**
 * Saves the edited settings of a paired customer display, showing the progress. It closes itself
 * once the display is saved; on failure it shows the message and waits for OK. The paired display
 * list is read again in both cases.
 */
public class SavingCustomerDisplayFragment extends DialogFragment {
    public static final String TAG = "SavingCustomerDisplayFragment";

    private static final String ARG_DISPLAY = "display";

    private FragmentDisplayOperationProgressBinding binding;

    public static SavingCustomerDisplayFragment newInstance(WifiDisplay display) {
        SavingCustomerDisplayFragment fragment = new SavingCustomerDisplayFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DISPLAY, display);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDisplayOperationProgressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        WifiDisplay display = (WifiDisplay) requireArguments().getSerializable(ARG_DISPLAY);

        IWifiDisplayManager wifiDisplayManager = ((MainApplication) requireActivity().getApplication()).getWifiDisplayManager();
        binding.titleTv.setText(R.string.frag_saving_customer_display_title);
        binding.statusTv.setText(R.string.frag_saving_customer_display_on_started);
        binding.connectionErrLayout.setVisibility(View.GONE);
        binding.cancelButton.setVisibility(View.GONE);
        binding.cancelButton.setText(android.R.string.ok);
        binding.cancelButton.setOnClickListener(v -> dismiss());

        wifiDisplayManager.updateWifiDisplay(display, new IWifiDisplayManager.OnUpdateDisplayListener() {
            @Override
            public void onDisplayUpdated() {
                onDone(null);
            }

            @Override
            public void onUpdateDisplayFailed(String message) {
                onDone(message);
            }
        });
    }

    /**
     * The manager reports on a background thread; the views are updated on the main thread. A
     * null message means the display was saved.
     */
    private void onDone(@Nullable String errorMessage) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (binding == null) return;
            new ViewModelProvider(requireActivity()).get(CustomerDisplayViewModel.class).refreshConnectedDisplays();
            if (errorMessage == null) {
                dismiss();
                return;
            }
            binding.statusTv.setText(errorMessage);
            binding.connectionErrLayout.setVisibility(View.VISIBLE);
            binding.cancelButton.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}

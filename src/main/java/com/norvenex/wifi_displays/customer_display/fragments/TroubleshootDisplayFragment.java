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

import java.io.Serializable;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;
import dranetia.shreyans.databinding.FragmentDisplayOperationProgressBinding;
import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.model.WifiDisplay;
import dranetia.wifiDisplayhandler.shared.OnTroubleshootAndResendListener;
import dranetia.wifiDisplayhandler.shared.OnTroubleshootListener;

/**
 * Finds a paired display again on the network (it may have a new IP address) and reconnects to
 * it, showing the progress. With isResend and updates the updates are sent to it again once it is
 * back. Cancel stops the search. The paired display list is read again when it is done.
 */
public class TroubleshootDisplayFragment extends DialogFragment {
    public static final String TAG = "TroubleshootDisplayFragment";

    private static final String ARG_DISPLAY = "display";
    private static final String ARG_UPDATES = "updates";
    private static final String ARG_IS_RESEND = "isResend";

    private FragmentDisplayOperationProgressBinding binding;
    private IWifiDisplayManager wifiDisplayManager;

    public static TroubleshootDisplayFragment newInstance(WifiDisplay display, Serializable updates, boolean isResend) {
        TroubleshootDisplayFragment fragment = new TroubleshootDisplayFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DISPLAY, display);
        args.putSerializable(ARG_UPDATES, updates);
        args.putBoolean(ARG_IS_RESEND, isResend);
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
        Bundle args = requireArguments();
        WifiDisplay display = (WifiDisplay) args.getSerializable(ARG_DISPLAY);
        Serializable updates = args.getSerializable(ARG_UPDATES);
        boolean isResend = args.getBoolean(ARG_IS_RESEND);

        wifiDisplayManager = ((MainApplication) requireActivity().getApplication()).getWifiDisplayManager();
        binding.titleTv.setText(R.string.frag_troubleshoot_display_dialog_title);
        binding.cancelButton.setText(R.string.frag_troubleshoot_display_cancel);
        binding.cancelButton.setOnClickListener(v -> {
            wifiDisplayManager.stopManualTroubleshooting();
            dismiss();
        });

        if (isResend && updates != null) {
            showStatus(R.string.frag_troubleshoot_display_on_resend);
            wifiDisplayManager.troubleshootAndResendUpdates(display, updates, new OnTroubleshootAndResendListener() {
                @Override
                public void onTroubleshootAndResendSuccess() {
                    onDone(R.string.frag_troubleshoot_display_on_resend_complete, false);
                }

                @Override
                public void onTroubleshootAndResendFailed(@NonNull String message) {
                    onDone(R.string.frag_troubleshoot_display_on_failed, true);
                }
            });
        } else {
            showStatus(R.string.frag_troubleshoot_display_on_started);
            wifiDisplayManager.startManualTroubleshooting(display, new OnTroubleshootListener() {
                @Override
                public void onTroubleshootStarted() {
                    showStatus(R.string.frag_troubleshoot_display_on_attempting);
                }

                @Override
                public void onTroubleshootCompleted(@NonNull WifiDisplay display) {
                    onDone(R.string.frag_troubleshoot_display_on_complete, false);
                }

                @Override
                public void onTroubleshootFailed(@NonNull String message) {
                    onDone(R.string.frag_troubleshoot_display_error_not_found, true);
                }
            });
        }
    }

    /**
     * Troubleshooting reports on a background thread; the views are updated on the main thread.
     */
    private void showStatus(int statusResId) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (binding != null) binding.statusTv.setText(statusResId);
        });
    }

    private void onDone(int statusResId, boolean isError) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            if (binding == null) return;
            binding.statusTv.setText(statusResId);
            binding.cancelButton.setText(android.R.string.ok);
            new ViewModelProvider(requireActivity()).get(CustomerDisplayViewModel.class).refreshConnectedDisplays();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}

/*
 * Shows a modal dialog that discovers wifi displays of one type and lets the user choose one.
 * onViewCreated wires the views, builds the list, starts discovery through the application's
 * display manager and connects retry, in that order. Discovery callbacks reach the inner
 * SearchListener and are moved to the UI thread by updateUI. There they update the searchResults
 * list that feeds the adapter. Choosing an entry hands it to the customer display or printer
 * configuration screen, found by tag, and closes the dialog. Closing and destroying both stop the
 * search.
 */
package com.norvenex.wifi_displays;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.printers.ui.AddPrinterConfigurationFragment;
import com.norvenex.wifi_displays.customer_display.adapters.SearchListAdapter;
import com.norvenex.wifi_displays.customer_display.fragments.AddCustomerDisplayFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dranetia.NCPOS.R;
import dranetia.shreyans.MainApplication;
import dranetia.wifiDisplayhandler.api.IWifiDisplayManager;
import dranetia.wifiDisplayhandler.constants.DisplayTypes;
import dranetia.wifiDisplayhandler.core.interfaces.INetworkServiceDiscoveryManager;
import dranetia.wifiDisplayhandler.model.ServiceInfo;

public class WifiDisplaySearchFragment extends DialogFragment {
    public static final String TAG = "WifiDisplaySearchFragment";

    private static final String ARG_DISPLAY_TYPE = "display_type";

    /**
     * A display type is required: onCreate throws when the fragment has no arguments.
     */
    public static WifiDisplaySearchFragment newInstance(DisplayTypes displayType) {
        WifiDisplaySearchFragment fragment = new WifiDisplaySearchFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DISPLAY_TYPE, displayType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Changed only inside updateUI runnables, so only on the UI thread. Entries are unique by
     * server id, and the same list object is passed to the adapter on every update.
     */
    private final List<ServiceInfo> searchResults = new ArrayList<>();

    private IWifiDisplayManager wifiDisplayManager;

    private ProgressBar searchProgressBar;
    private TextView noDisplayFoundTextView;
    private SearchListAdapter searchListAdapter;

    private Button retryButton;
    private DisplayTypes displayType;

    private RecyclerView searchResultsRecyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiDisplayManager = ((MainApplication) requireActivity().getApplication()).getWifiDisplayManager();

        // Only a missing Bundle is rejected; the Bundle from newInstance always holds the key.
        if (getArguments() != null) {
            displayType = (DisplayTypes) getArguments().getSerializable(ARG_DISPLAY_TYPE);
        } else {
            throw new IllegalStateException("Display type must be provided.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_wifi_display, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and the adapter must exist before the search starts, because the listener
        // callbacks write to them.
        initializeViews(view);
        setupRecyclerView(view);
        startDisplaySearch();
        initRetry();
    }

    private void initializeViews(View view) {
        noDisplayFoundTextView = view.findViewById(R.id.no_display_found_tv);
        searchProgressBar = view.findViewById(R.id.search_progress_bar);
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        searchProgressBar.setVisibility(View.INVISIBLE);

        view.findViewById(R.id.cancel_button).setOnClickListener(v -> closeDialog());

        TextView titleTextView = view.findViewById(R.id.title_tv);
        switch (displayType) {
            case CUSTOMER_DISPLAY:
                titleTextView.setText(R.string.frag_search_wifi_display_title_customer_display);
                break;
            case KOT_DISPLAY:
                titleTextView.setText(R.string.frag_search_wifi_display_title_kot_display);
                break;
            default:
                Log.e(TAG, "Unknown display type: " + displayType);
                break;
        }
    }

    private void setupRecyclerView(View view) {
        searchResultsRecyclerView = view.findViewById(R.id.display_list);
        // Each tapped row calls onServiceSelected with that row's ServiceInfo.
        searchListAdapter = new SearchListAdapter(this::onServiceSelected);
        searchResultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchResultsRecyclerView.setAdapter(searchListAdapter);
    }

    private void startDisplaySearch() {
        // A new SearchListener is made for each search, and all of them write into the same
        // searchResults.
        wifiDisplayManager.startSearchForWifiDisplays(displayType, new SearchListener());
    }

    /**
     * This method does not stop the search itself; the stop happens in onDestroy once the
     * dismissed dialog is torn down.
     */
    private void onServiceSelected(ServiceInfo serviceInfo) {

        Log.d(TAG, "_onServiceSelected_ getDeviceName: " + serviceInfo.getDeviceName());
        Log.d(TAG, "_onServiceSelected_ getServerId:" + serviceInfo.getServerId());

        if (displayType.equals(DisplayTypes.CUSTOMER_DISPLAY)) {

            // Get the reference to the AddCustomerDisplayFragment
            AddCustomerDisplayFragment addCustomerDisplayFragment = (AddCustomerDisplayFragment) requireActivity()
                    .getSupportFragmentManager()
                    .findFragmentByTag(AddCustomerDisplayFragment.TAG);
            addCustomerDisplayFragment.updateSelectedCustomerDisplay(serviceInfo);
        } else if (displayType.equals(DisplayTypes.KOT_DISPLAY)) {

            Fragment addPrinterConfigurationFragment = requireActivity()
                    .getSupportFragmentManager()
                    .findFragmentByTag("AddPrinterConfigurationFragment");

            // For KOT displays, a missing configuration screen drops the selection, but the dialog
            // is still dismissed.
            if(null != addPrinterConfigurationFragment){
                ((AddPrinterConfigurationFragment)addPrinterConfigurationFragment).onKotDisplaySelected(serviceInfo);
            }
        }

        dismiss();
    }

    private void initRetry() {
        // requireView() succeeds here because this is called from onViewCreated.
        retryButton = requireView().findViewById(R.id.retry_button);
        retryButton.setOnClickListener(v -> {
            // Restores the list visibility that onSearchCompleted or onSearchFailed may have
            // hidden. The old search is stopped before a new one starts, and the list itself is
            // cleared in onSearchStarted.
            searchResultsRecyclerView.setVisibility(View.VISIBLE);
            noDisplayFoundTextView.setVisibility(View.GONE);
            wifiDisplayManager.stopSearchForWifiDisplays();
            startDisplaySearch();
        });
    }

    private void closeDialog() {
        // onDestroy calls stopSearchForWifiDisplays again after this dismiss.
        wifiDisplayManager.stopSearchForWifiDisplays();
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wifiDisplayManager.stopSearchForWifiDisplays();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With setCancelable(false), back presses and outside touches do nothing, so only the
        // cancel button, a selection or the pairing flow closes the dialog. requireNonNull throws
        // if no dialog exists.
        Objects.requireNonNull(getDialog()).setCancelable(false);
    }

    /**
     * Each discovery callback is wrapped in updateUI, so it runs on the UI thread and only while
     * the fragment is added.
     */
    private class SearchListener implements INetworkServiceDiscoveryManager.SearchListener {

        @Override
        public void onSearchStarted() {
            updateUI(() -> {
                retryButton.setVisibility(View.GONE);
                searchProgressBar.setVisibility(View.VISIBLE);
                // Results from the previous run are cleared and pushed to the adapter, so the list
                // empties before new hits arrive.
                searchResults.clear();
                searchListAdapter.updateSearchResults(searchResults);
            });
        }

        @Override
        public void onSearchCompleted() {
            updateUI(() -> {
                searchProgressBar.setVisibility(View.INVISIBLE);
                // The list is hidden only when nothing was found; otherwise it stays visible with
                // retry offered below.
                if (searchResults.isEmpty()) {
                    searchResultsRecyclerView.setVisibility(View.GONE);
                    noDisplayFoundTextView.setVisibility(View.VISIBLE);
                }
                retryButton.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public void onSearchFailed(String errorMessage) {
            updateUI(() -> {
                searchProgressBar.setVisibility(View.INVISIBLE);
                // The manager's message replaces the text view's content and stays there
                // afterwards; retry only toggles the view's visibility.
                noDisplayFoundTextView.setText(errorMessage);
                searchResultsRecyclerView.setVisibility(View.GONE);
                noDisplayFoundTextView.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public void onServiceFound(ServiceInfo serviceInfo) {
            updateUI(() -> {
                // Results are de-duplicated by server id. For example, a second announcement with
                // an existing server id is dropped even if its device name differs.
                boolean hasFoundService = searchResults.stream().anyMatch(prevResult ->
                        prevResult.getServerId().equals(serviceInfo.getServerId()));

                if (!hasFoundService) {
                    searchResults.add(serviceInfo);
                    searchListAdapter.updateSearchResults(searchResults);
                }
            });
        }
    }

    /**
     * Callbacks arriving after the fragment is detached are dropped. runOnUiThread runs the action
     * at once on the UI thread and posts it from any other thread.
     */
    private void updateUI(Runnable action) {
        if (isAdded()) {
            requireActivity().runOnUiThread(action);
        }
    }
}

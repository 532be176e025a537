/*
 * Shows the cash-management screen for the current shift: a detail view with the shift's cash
 * report, buttons to open drawer transactions and day end, a print action, a past-reports dialog
 * and a back-office link. The ViewModel loads the day-end record and the report, and both LiveData
 * observers funnel into summery(), which pushes the pair into the detail view. Creating the view
 * must run findViews(), then the permission check, then dayEnd(), because each step reads what the
 * one before set. A shift-start listener and a data-transfer listener live between onResume and
 * onPause and either reload or rebuild the report.
 */
package com.norvenex.fragments.sales;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.api.apiCaller.BackOfficeLoginURLCaller;
import com.norvenex.customViews.DraneTiaShiftReportDetailView;
import com.norvenex.dialog.PastShiftEndReportsDialog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.models.CashManagementReport;
import com.norvenex.models.Feature;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.printers.print_string_utils.CashManagementReportPrint;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;
import com.norvenex.util.SalesPay;
import com.norvenex.util.TimeUtility;
import com.norvenex.util.Utility;
import com.norvenex.viewmodels.CashManagementViewModel;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;
import dranetia.shreyans.managers.ShiftManager;

public class CashManagement extends BaseFragment {

    private static final String TAG = "CashManagement";

    private View rootView;
    private Context context;
    private Activity activity;
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;

    private Button btn_open_drawer_transaction, btn_open_day_end, goto_backoffice;
    private ImageView btn_back, print, pastShiftReportsImageView;
    private LinearLayout wrapperStoreEmpty, DetailLayout;
    private DraneTiaShiftReportDetailView draneTiaShiftReportDetailView;

    /**
     * Placeholder until onCreateView replaces it with the logged-in user's name, which is then
     * sent to the back-office login call.
     */
    private String userName = "admin";
    /**
     * Set once per view creation by showViewsAccordingToUserPermission() and read by dayEnd(),
     * both listeners and summery() to decide whether detailed figures and the print and
     * past-report icons are shown.
     */
    private boolean hasAccessViewShiftReportDetails;
    private CashManagementViewModel cashManagementViewModel;
    private PastShiftEndReportsDialog pastShiftEndReportsDialog;
    /**
     * Kept in a field so that onPause unregisters the same instance that onResume registered.
     */
    private ShiftManager.Listener shiftOpenListener;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cashManagementViewModel = new ViewModelProvider(this).get(CashManagementViewModel.class);
        // Both listeners are added in onResume and removed in onPause.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cash_mannagment, container, false);
        Log.i("_currentFrag_ ", "CashManagement");
        userName = ProfileData.getInstance().getUser().getUserName();
        findViews();
        showViewsAccordingToUserPermission();
        dayEnd();

        // The same check is repeated in back(), so the arrow is visible exactly when back()
        // removes this fragment through the navigator.
        if (Utility.showBackArrow(activity, context)) {
            btn_back.setVisibility(View.VISIBLE);
        } else {
            btn_back.setVisibility(View.GONE);
        }
        btn_open_drawer_transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DayEndAdapter dayEndAdapter = dataBase.getDayEndData();
                // When a day-end record exists with isShiftOpen equal to 0 and the drawer-reason
                // feature is on, the shift manager's dialog is shown instead of navigating.
                // Otherwise the cash-transaction screen opens with the sales type and title passed
                // in the bundle.
                if (dayEndAdapter != null && dayEndAdapter.isShiftOpen == 0 && dataBase.getFeature(Feature.featureDrawerReason)) {
                    ((BaseActivity) getActivity()).getShiftManager().showShiftCloseDialog();
                } else {
                    System.out.println("___btn_open_drawer_transaction___ ");
                    Bundle bundle = new Bundle();
                    bundle.putString("FragementType", SalesPay.SALES);
                    bundle.putString("Fragment", context.getString(R.string.cash_management_title_cash));
                    getNavigator().toCashTransaction(1, bundle);
                }

            }
        });

        btn_open_day_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DayEndAdapter dayEndAdapter = dataBase.getDayEndData();
                // Same gate as the drawer-transaction button, but the fallback opens the day-end
                // screen.
                if (dayEndAdapter != null && dayEndAdapter.isShiftOpen == 0 && dataBase.getFeature(Feature.featureDrawerReason)) {
                    ((BaseActivity) getActivity()).getShiftManager().showShiftCloseDialog();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("FragementType", SalesPay.SALES);
                    bundle.putString("Fragment", context.getString(R.string.cash_management_day_end));
                    getNavigator().toDayEndFragment(1, bundle);
                }
            }
        });

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                DayEndAdapter adapter = cashManagementViewModel.getDayEndAdapter().getValue();
                // The report covers the shift's open time up to now. With no day-end record loaded
                // yet, both ends are the current time, so the window is empty.
                CashManagementReport cashManagementReport = new CashManagementReport((adapter != null?adapter.shiftOpenTime:TimeUtility.getCurrentDateTime()), TimeUtility.getCurrentDateTime(), null, false, dataBase);

                cashManagementReport.setShopName(dataBase.getShopName(ProfileData.getInstance().getLocationID()));
                if (adapter != null){
                    // Only an open shift (isShiftOpen 1) gets a shift number, the current user and
                    // an end time. Otherwise those fields are blank strings and only the runner
                    // and open time are kept.
                    if (adapter.isShiftOpen == 1){
                        cashManagementReport.setShiftDetails(adapter.getShiftNumber(),
                                adapter.getRun_by(),
                                ProfileData.getInstance().getUser().getUserName(), adapter.shiftOpenTime, TimeUtility.getCurrentDateTime());
                    }else {
                        cashManagementReport.setShiftDetails("", adapter.getRun_by(),
                                "", adapter.shiftOpenTime, "");
                    }
                }
                new CashManagementReportPrint(cashManagementReport,
                        context, dataBase, 1).print();

            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        back();
                    }
                }
        );

        pastShiftReportsImageView.setOnClickListener(view -> {
            // Guards against stacking a second dialog when the icon is tapped while one is already
            // showing.
            if (pastShiftEndReportsDialog != null && pastShiftEndReportsDialog.isShowing()) {
                return;
            }
            pastShiftEndReportsDialog = new PastShiftEndReportsDialog(context, dataBase);
            pastShiftEndReportsDialog.setOnDismissListener(dialog -> {
                // Clearing the field on dismiss means the next tap builds a new dialog with fresh
                // data instead of reusing a closed one.
                pastShiftEndReportsDialog = null;
            });
            pastShiftEndReportsDialog.show();
        });

        // The root view must be focusable and focused, or it never receives the hardware back key
        // below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    // Only ACTION_DOWN triggers back(), so one press does not navigate twice
                    // through the matching ACTION_UP. Returning true consumes the key so the
                    // activity does not also handle it.
                    if (event.getAction() == KeyEvent.ACTION_DOWN){
                        back();
                        return true;
                    }
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are bound to the view lifecycle and call summery(), which reads both
        // LiveData values together. The detail view is therefore refreshed when either arrives,
        // and it may get a null for the one not yet loaded.
        cashManagementViewModel.getCashManagementReport().observe(getViewLifecycleOwner(), new Observer<CashManagementReport>() {
            @Override
            public void onChanged(CashManagementReport cashManagementReport) {
                summery();
            }
        });
        cashManagementViewModel.getDayEndAdapter().observe(getViewLifecycleOwner(), new Observer<DayEndAdapter>() {
            @Override
            public void onChanged(DayEndAdapter dayEndAdapter) {
                summery();
            }
        });
        // Starts the load whose results feed the two observers above.
        cashManagementViewModel.getSummary(dataBase);
    }

    private void registerShiftOpenListener(){
        shiftOpenListener = new ShiftManager.Listener() {
            @Override
            public void ShiftStarted() {
                // A newly opened shift changes the day-end record, so the whole summary is
                // reloaded through the ViewModel.
                cashManagementViewModel.getSummary(dataBase);
            }

            @Override
            public void ShiftEnded() {

            }
        };
        getShiftManager().registerListener(shiftOpenListener);
    }

    private void unregisterShiftOpenListener(){
        getShiftManager().unRegisterListener(shiftOpenListener);
    }

    private void registerFragmentDataTransferListener(){
        fragmentDataTransferListener = new FragmentLifeCycleObserver.OnDataTransferListener() {
            @Override
            public void onDataTransfer(String tag, Bundle data) {
                // The tag and bundle are ignored. Any transfer rebuilds a report from the shift
                // open time (or now) to now and writes it straight into the detail view, bypassing
                // the ViewModel's LiveData.
                DayEndAdapter adapter = cashManagementViewModel.getDayEndAdapter().getValue();
                CashManagementReport cashManagementReport = new CashManagementReport((adapter != null? adapter.shiftOpenTime:TimeUtility.getCurrentDateTime()), TimeUtility.getCurrentDateTime(), null, false, dataBase);

                draneTiaShiftReportDetailView.setData(cashManagementReport, adapter, hasAccessViewShiftReportDetails);
            }
        };
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void unRegisterFragmentDataTransferListener(){
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
    }

    private void showViewsAccordingToUserPermission(){
        // "3014" is the permission code checked for viewing shift report details
        hasAccessViewShiftReportDetails = ((BaseActivity)activity).getValidator().getUserEnable("3014") == 2;

        if (hasAccessViewShiftReportDetails){
            pastShiftReportsImageView.setVisibility(View.VISIBLE);
            print.setVisibility(View.VISIBLE);
        } else {
            pastShiftReportsImageView.setVisibility(View.GONE);
            print.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Assumes the host is an Activity, and showViewsAccordingToUserPermission() further casts
        // it to BaseActivity.
        this.activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        registerShiftOpenListener();
        registerFragmentDataTransferListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterShiftOpenListener();
        unRegisterFragmentDataTransferListener();
    }

    private void dayEnd() {
        // With the drawer-reason feature off, the empty-store wrapper replaces the details and the
        // print and past-report icons are hidden even for permitted users. With it on, print
        // reappears only if the permission check allowed it.
        if (dataBase.getFeature(Feature.featureDrawerReason)) {
            wrapperStoreEmpty.setVisibility(View.GONE);
            if (hasAccessViewShiftReportDetails){
                print.setVisibility(View.VISIBLE);
            }
            DetailLayout.setVisibility(View.VISIBLE);

        } else {
            DetailLayout.setVisibility(View.GONE);
            print.setVisibility(View.GONE);
            wrapperStoreEmpty.setVisibility(View.VISIBLE);
            pastShiftReportsImageView.setVisibility(View.GONE);
        }
        // Each tap creates a new caller with the feature list and user name. When it reports a
        // URL, that URL opens in an external browser through an ACTION_VIEW intent.
        goto_backoffice.setOnClickListener( view -> {
            BackOfficeLoginURLCaller backOfficeLoginURLCaller = new BackOfficeLoginURLCaller(context, Constant.features, userName);
            backOfficeLoginURLCaller.setListener(new BackOfficeLoginURLCaller.Listener() {
                @Override
                public void link(String url) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(browserIntent);
                }
            });
            backOfficeLoginURLCaller.start();

        });
    }

    private void summery() {
        // Either value may still be null when only one LiveData has been set, and the detail view
        // receives it as is.
        CashManagementReport cashManagementReport = cashManagementViewModel.getCashManagementReport().getValue();

        DayEndAdapter adapter = cashManagementViewModel.getDayEndAdapter().getValue();

        draneTiaShiftReportDetailView.setData(cashManagementReport, adapter, hasAccessViewShiftReportDetails);
    }

    public void back() {
        // Whether the back arrow is shown also decides how leaving works: remove this fragment
        // through the navigator, or hand the press to the activity.
        if (Utility.showBackArrow(activity, context)) {
            getNavigator().removeThisFragment();
        } else {
            activity.onBackPressed();
        }
    }

    private void findViews() {
        btn_back = (ImageView) rootView.findViewById(R.id.btn_back);
        print = (ImageView) rootView.findViewById(R.id.print);
        btn_open_drawer_transaction = (Button) rootView.findViewById(R.id.btn_open_drawer_transaction);
        btn_open_day_end = (Button) rootView.findViewById(R.id.btn_open_day_end);
        goto_backoffice = (Button) rootView.findViewById(R.id.goto_backoffice);
        wrapperStoreEmpty = (LinearLayout) rootView.findViewById(R.id.wrapperStoreEmpty);
        DetailLayout = (LinearLayout) rootView.findViewById(R.id.detail_layout);
        // The view with id calender is the icon that opens the past shift reports dialog.
        pastShiftReportsImageView = rootView.findViewById(R.id.calender);
        draneTiaShiftReportDetailView = rootView.findViewById(R.id.shift_report_detail_view);
    }
}

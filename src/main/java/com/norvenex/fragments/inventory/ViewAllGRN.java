/*
 * Shows the GRN records stored in the local database for a date range, which starts as today only.
 * It also lets the user narrow the list by supplier or by a search text, open one record, or go to
 * the create screen. onCreateView wires the views and fills the one shared grnList that the
 * adapter displays. It then starts a background download whose completion reloads the list. Every
 * filter and refresh clears and refills that same list in place and then notifies the adapter.
 * setData reloads the current date range and is also triggered by a matching local broadcast or by
 * the create screen handing back a GRN.
 */
package com.norvenex.fragments.inventory;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.GRNListAdapter;
import com.norvenex.adapter.pastreceipt.RecyclerItemDecoration;
import com.norvenex.dialog.DialogSelectDate;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.job.GRNDownload;
import com.norvenex.models.GRN;
import com.norvenex.models.Login;
import com.norvenex.models.Supplier;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.util.Constant;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dranetia.NCPOS.R;
import dranetia.shreyans.BundleHelper;

public class ViewAllGRN extends BaseFragment {

    private Context context;
    private Activity activity;
    private View rootView;

    private SearchView search_grn;

    private TextView txt_subtitle;
    private ImageView back,calender,print;
    private Button createGrn;

    private String TAG = "ViewAllGRN";

    /**
     * access is the permission level that getValidator reports for "1017"; the create button
     * compares it to Constant.fullAccess and openGRN forwards it. decimalPlace stays 2 only until
     * initials replaces it with the profile value.
     */
    private int access,decimalPlace = 2;
    private List<Supplier> supplierList;
    /**
     * The adapter is built on this exact list object, so later code must mutate it with clear and
     * addAll rather than assign a new list, or the adapter would keep showing the old one.
     */
    private List<GRN> grnList;

    private Spinner supplier_select;
    private RecyclerView grn_list;
    private GRNListAdapter grnListAdapter;
    /**
     * startDate and endDate hold "yyyy-MM-dd" strings; supplierId is set only when a real supplier
     * is picked and is used here only in a log line.
     */
    private String supplierId = "",device_location_id = "",appKey = "",startDate = "",endDate = "";
    /**
     * Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale, matching the
     * plain date strings sent to queries and the download.
     */
    private final DateFormat dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private Space search_space;

    public ViewAllGRN(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_all_grn, container, false);
        Log.i("_currentFrag_","ViewAllGRN");

        access = getValidator().getUserEnable("1017");

        // The order matters: findViews fills every view field, initials sets the date range that
        // showGrnList queries, and showGrnList creates the list and adapter that the supplier and
        // search listeners modify.
        findViews();
        initials();
        showGrnList();
        selectSupplier();
        search();
        clickAction();

        // A view receives key events only while focused, so the root is made focusable and takes
        // focus for the listener below to see the hardware back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Handling only ACTION_DOWN runs back() once per press instead of again on key up;
                // returning true consumes the event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    back();
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the receiver active only while the
        // fragment is started.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
                new IntentFilter(Constant.broadcasterFireBaseAction));
    }
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The context is assumed to be an Activity; it is kept for back() and the dialogs.
        this.activity = (Activity) context;
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only a refresh point equal to Constant.refreshGRNList reloads the list, and setData
            // drops any supplier or search filter currently shown.
            String refreshPoint = intent.getExtras().getString(Constant.broadcasterFireBaseRefreshPoint);

            System.out.println("___refreshPoint___ "+refreshPoint);

            if(refreshPoint.equals(Constant.refreshGRNList)) {
                setData();
            }
        }
    };

    private void initials() {
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        device_location_id = Login.getInstance().getLocationId();
        appKey = Login.getInstance().getAppKey();

        Date date = new Date();
        startDate = dateFormatDate.format(date);
        endDate = startDate;

        // Same check as back(), so the arrow is visible exactly when back() removes the fragment
        // itself.
        if (Utility.showBackArrow((Activity) context, context)) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
    }

    private void search() {
        search_grn.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke replaces the list with the search results for the text, without
                // applying the date range or supplier.
                grnList.clear();
                grnList.addAll(dataBase.getAllSearchGRNs(newText));
                grnListAdapter.notifyDataSetChanged();

                // Clearing the text is deferred with post so it runs after this callback returns;
                // it then drops focus and restores the date-range list.
                if (newText.length() == 0) {
                    search_grn.post(new Runnable() {
                        @Override
                        public void run() {
                            search_grn.clearFocus();
                            setData();
                        }
                    });
                }
                return false;
            }
        });
        search_grn.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean is_focused) {
                // Hiding these controls gives the expanded search room; onClose shows the
                // calendar, subtitle and spacer again.
                if (is_focused) {
                    System.out.println("__hasFocus___ 1");
                    calender.setVisibility(View.GONE);
                    print.setVisibility(View.GONE);
                    txt_subtitle.setVisibility(View.GONE);
                    search_space.setVisibility(View.GONE);
                }
            }
        });
        search_grn.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Log.i(TAG, "mSearchView on close ");
                calender.setVisibility(View.VISIBLE);
                print.setVisibility(View.GONE);
                txt_subtitle.setVisibility(View.VISIBLE);
                search_space.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // Without this the SearchView keeps its default maximum width and would not fill the bar
        // when expanded.
        search_grn.setMaxWidth(Integer.MAX_VALUE);
    }

    private void selectSupplier() {
        supplierList = dataBase.getAllSuppliers();

        // Spinner index 0 is the placeholder text, so the supplier at list index i appears at
        // spinner index i + 1.
        List<String> list = new ArrayList<>();
        String name = context.getString(R.string.view_all_grn_select_supplier);
        list.add(name);

        for (int i = 0; i < supplierList.size(); i++) {
            list.add(supplierList.get(i).supplierName);
        }

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(context, R.layout.custom_spinner_item, list);
        dataAdapter2.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        supplier_select.setAdapter(dataAdapter2);

        supplier_select.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the "select supplier" placeholder, suppliers start at 1
                if (position > 0) {
                    // For example, spinner position 3 maps to supplierList index 2; this query is
                    // by supplier only and ignores the date range.
                    supplierId = supplierList.get(position - 1).supplierID;
                    grnList.clear();
                    grnList.addAll(dataBase.getGRNsBySupplier(supplierList.get(position - 1).supplierID));
                } else {
                    grnList.clear();
                    // Choosing the placeholder returns to the current date-range list.
                    grnList.addAll(dataBase.getAllGRNs(startDate,endDate));
                }
                grnListAdapter.notifyDataSetChanged();

                Log.d(TAG, "__SupplierId__ " + supplierId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void showGrnList() {
        // First load uses the range set in initials, that is, today only.
        grnList = dataBase.getAllGRNs(startDate,endDate);

        // Tapping a row passes the GRN and the access level to the view screen.
        grnListAdapter = new GRNListAdapter(context, decimalPlace, grnList) {
            @Override
            public void openGRN(GRN grn) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("grn",grn);
                bundle.putInt("access",access);
                getNavigator().toViewGRN(1,bundle);
            }
        };


        // A header is drawn at position 0 and wherever an item's day differs from the previous
        // item's. Only neighbours are compared, so same-day records share one header only when
        // they sit next to each other in grnList.
        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(context,
                getResources().getDimensionPixelSize(R.dimen.header_height), true,
                new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0 || !parseDateStr(grnList.get(position).createDate).equalsIgnoreCase(parseDateStr(grnList.get(position - 1).createDate));
            }

            @Override
            public String getSectionHeaderName(int position) {
                GRN grn = grnList.get(position);
                return parseDateStr(grn.createDate);
            }
        });

        int decoctionCount = grn_list.getItemDecorationCount();
        if (decoctionCount > 0) {
            for (int i = 0; i < decoctionCount; i++) {
                grn_list.removeItemDecorationAt(i);
            }
        }

        grn_list.addItemDecoration(recyclerItemDecoration);
        grn_list.setAdapter(grnListAdapter);
        grn_list.setLayoutManager(new LinearLayoutManager(context));

        // The local list is shown first; the download refreshes it through
        // SubGRNDownload.finishDownload when done.
        downloadGRN();
    }

    /**
     * Reduces a "yyyy-MM-dd HH:mm:ss" createDate to its day part. Any other shape throws
     * IllegalArgumentException out of the header callbacks.
     */
    private String parseDateStr(String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return outputFormat.format(inputFormat.parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Couldn't parse date-string: " + time);
        }
    }

    /**
     * Reached only after the connectivity check in clickAction succeeds.
     */
    private void openCreateGRN(){
        Bundle bundle = new Bundle();
        bundle.putInt("access",access);
        getNavigator().toCreateGRN(1,bundle);
    }

    /**
     * When the back arrow is shown, the fragment removes itself through the navigator; otherwise
     * the activity's own back handling runs.
     */
    public void back() {
        if (Utility.showBackArrow(this.activity, this.context)) {
            getNavigator().removeThisFragment();
        } else {
            this.activity.onBackPressed();
        }
    }

    private void print() {

    }

    /**
     * The chosen from and today values become the new range; the local list is reloaded at once
     * and a new download is started for that range. The calendar button was disabled on click and
     * is re-enabled on dismiss, so only one dialog opens at a time.
     */
    private void openCalender() {
        DialogSelectDate dialog1 = new DialogSelectDate((Activity) context, null, 0, Constant.NOT_REPORTS) {
            @Override
            public String selectedDate(String from, String today, String from_time, String to_time, String multiple_branch_data) {
                startDate = from;
                endDate = today;

                setData();

                downloadGRN();

                return null;
            }
        };
        // A transparent window background lets the dialog's own layout show without the default
        // frame.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setShowSelectTerminal(false);
        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                calender.setEnabled(true);
            }
        });
        dialog1.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is created on each resume and kept in the field, so onPause unregisters
        // that same instance.
        registerFragmentListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterFragmentListeners();
    }

    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;

    private void registerFragmentListeners() {
        fragmentDataTransferListener = (tag, bundle) -> {
            // Reloads only when the create screen reports back and its bundle actually holds a
            // GRN.
            if (tag.equals("CreateGRN") && bundle.getParcelable(BundleHelper.GRNBundle.GRN) != null) {
                setData();
            }
        };
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void unRegisterFragmentListeners() {
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
    }

    private void downloadGRN() {
        System.out.println("____downloadGRN___ ");

        SubGRNDownload job_grn_download = new SubGRNDownload(context, appKey, device_location_id,1,startDate,endDate);
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of on
        // the default serial executor.
        job_grn_download.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void setData(){
        // This does nothing until showGrnList has built the adapter; afterwards it refills the
        // shared list for the current date range.
        if (grnListAdapter != null){
            grnList.clear();
            grnList.addAll(dataBase.getAllGRNs(startDate,endDate));
            grnListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * As an inner class it keeps a reference to the fragment, so finishDownload can call the
     * fragment's setData.
     */
    class SubGRNDownload extends GRNDownload {

        public SubGRNDownload(Context context, String keyValue, String locationId, int startPosition,String startDate,String endDate) {
            super(context, keyValue, locationId, startPosition,startDate,endDate);
        }

        @Override
        public void finishDownload() {
            setData();
        }
    }

    private void findViews() {
        txt_subtitle = rootView.findViewById(R.id.txt_subtitle);
        search_grn = rootView.findViewById(R.id.search_grn);
        calender = rootView.findViewById(R.id.calender);
        print = rootView.findViewById(R.id.print);
        // The print button starts hidden and stays hidden when the search closes.
        print.setVisibility(View.GONE);
        supplier_select = rootView.findViewById(R.id.supplier_select);
        grn_list = rootView.findViewById(R.id.grn_list);
        createGrn = rootView.findViewById(R.id.create_grn);
        back = rootView.findViewById(R.id.back_btn_iv);
        search_space = rootView.findViewById(R.id.search_space);
    }

    private void clickAction() {
        calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calender.setEnabled(false);
                openCalender();
            }
        });

        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                print();
            }
        });

        createGrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Users without full access get a toast and return before any network check
                // starts.
                if (access != Constant.fullAccess){
                    Toast.makeText(context,getString(R.string.view_all_grn_no_permission),Toast.LENGTH_SHORT).show();
                    return;
                }

                // The button stays disabled and the progress dialog is shown until the
                // connectivity result arrives, so repeated taps cannot start more checks.
                createGrn.setEnabled(false);

                ProgressDialog progressDialog = Utility.showProgress(context);
                progressDialog.show();

                CheckInternet checkInternet = new CheckInternet(context) {
                    @Override
                    public void result(Boolean result) {
                        if (result) {
                            openCreateGRN();
                        } else {
                            Toast.makeText(context,context.getString(R.string.view_all_grn_qpp_offline),Toast.LENGTH_SHORT).show();
                        }

                        // Both outcomes re-enable the button and dismiss the progress dialog.
                        createGrn.setEnabled(true);
                        progressDialog.dismiss();
                    }
                };
                checkInternet.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }
}

/*
 * Shows the stock adjustments for a date range read from the local database, grouped under one
 * header per day, with filtering by adjustment type and by search text. startDate and endDate
 * start as today and change only through the date dialog. The type spinner and the search box
 * query the database directly; every other reload goes through setData, which re-queries by date
 * range and pushes the result into the shared adapter. A server download starts on creation and
 * after each date pick, and its completion, a matching local broadcast or a "CreateSA" data
 * transfer each call setData. Creating an adjustment needs full access and a reachable server
 * before navigation.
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

import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.SAListAdapter;
import com.norvenex.adapter.pastreceipt.RecyclerItemDecoration;
import com.norvenex.dialog.DialogSelectDate;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.DownloadShopStockAdjustment;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.models.Login;
import com.norvenex.models.SAType;
import com.norvenex.models.StockAdjustment;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.util.CommonMethod;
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

/**
 * Fragment that is its own click listener for the create, back and calendar views, so onClick
 * tells them apart by comparing the clicked view with these fields.
 */
public class ViewAllStockAdjustment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private Activity activity;
    private Context context;

    private Space search_space;
    private Button create_sa;
    private TextView txt_subtitle;
    private SearchView search_sa;

    private ImageView back , calender , print;
    private Spinner ajustement_type;
    private RecyclerView ajustement_list;

    private SAListAdapter saListAdapter;
    /**
     * The list that both the adapter and the section decoration read; every reload replaces it, so
     * the header callbacks always index the list that was loaded last.
     */
    private List<StockAdjustment> stockAdjustmentList = new ArrayList<>();
    /**
     * The spinner holds a prompt at position 0, so spinner position p above zero maps to
     * saTypeList.get(p - 1).
     */
    private List<SAType> saTypeList;

    private String TAG = "ViewAllStockAjustement";
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;
    /**
     * Permission level read once in onCreateView; compared with Constant.fullAccess before
     * creation and passed on to the create and view screens.
     */
    private int access ;
    /**
     * Range bounds used by every query and download; they start as today in "yyyy-MM-dd" and
     * afterwards hold whatever strings the date dialog returns.
     */
    private String startDate = "" ,endDate = "" ;
    private int decimalPlace ;
    private String device_location_id = "" ;
    private String appKey = "";

    /**
     * Fixed English locale so the formatted digits do not depend on the device language.
     */
    private final DateFormat dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_all_stock_ajustement, container, false);
        Log.d("_currentFrag_", "ViewAllStockAdjustment");
        access = getValidator().getUserEnable("2020");
        // Order matters: findViews fills the view fields the later calls touch, initials sets the
        // dates and keys that showSAList queries and downloads with, and showSAList creates
        // saListAdapter before setTypes installs a spinner listener that uses it.
        findViews();
        initials();
        showSAList();
        search();
        setTypes();

        // The root must hold focus for the key listener to see the hardware back key; only
        // ACTION_DOWN is consumed, so the matching ACTION_UP passes through.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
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
        // Registered in onStart and removed in onStop, so pushed refreshes only reload the list
        // while the fragment is started.
        LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver, new IntentFilter(Constant.broadcasterFireBaseAction));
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
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }


    /**
     * Reloads the date-range list only when the broadcast's refresh point equals
     * Constant.refreshSAList; any other refresh point is ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String refreshPoint = intent.getExtras().getString(Constant.broadcasterFireBaseRefreshPoint);
            System.out.println("___refreshPoint___ " + refreshPoint);
            if (refreshPoint.equals(Constant.refreshSAList)) {
                setData();
            }
        }
    };

    private void initials() {
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        device_location_id = Login.getInstance().getLocationId();
        appKey = Login.getInstance().getAppKey();

        Date date = new Date();
        startDate = endDate = dateFormatDate.format(date);
        // The same showBackArrow check is used in back(), so a visible arrow always means the
        // fragment removes itself rather than delegating to the activity.
        if (Utility.showBackArrow((Activity) context, context)) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
    }

    /**
     * With stored types A and B the spinner shows prompt, A, B; picking position 2 loads B's
     * adjustments within the current range, and picking the prompt reloads the whole range.
     */
    private void setTypes() {

        saTypeList = dataBase.getSATypeList();

        List<String> stringList = new ArrayList<>();
        stringList.add(getString(R.string.stock_adjustment_select_sa_type));

        for (SAType saType : saTypeList) {
            stringList.add(saType.name);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.context, R.layout.custom_spinner_item, stringList);
        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        ajustement_type.setAdapter(dataAdapter);
        ajustement_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    stockAdjustmentList = dataBase.getAllSAByType(startDate, endDate, saTypeList.get(position - 1).id);
                } else {
                    stockAdjustmentList = dataBase.getAllSAByDate(startDate , endDate);
                }
                saListAdapter.setStockAdjustmentList(stockAdjustmentList);
                saListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void search() {
        search_sa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                stockAdjustmentList = dataBase.getAllSearchSAs(newText);
                saListAdapter.setStockAdjustmentList(stockAdjustmentList);
                saListAdapter.notifyDataSetChanged();


                // Emptying the box restores the date-range list; posting defers clearing focus and
                // reloading until this listener has returned.
                if (newText.length() == 0) {
                    search_sa.post(new Runnable() {
                        @Override
                        public void run() {
                            search_sa.clearFocus();
                            setData();
                        }
                    });
                }

                return false;
            }
        });

        search_sa.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the calendar, print, subtitle and spacer so the expanded
                // search field has room.
                if (hasFocus) {
                    System.out.println("__hasFocus___ 1");
                    calender.setVisibility(View.GONE);
                    print.setVisibility(View.GONE);
                    txt_subtitle.setVisibility(View.GONE);
                    search_space.setVisibility(View.GONE);
                }
            }
        });

        search_sa.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                Log.i(TAG, "mSearchView on close ");
                // Restores the header views on close, but print stays GONE, matching its state
                // from findViews.
                calender.setVisibility(View.VISIBLE);
                print.setVisibility(View.GONE);
                txt_subtitle.setVisibility(View.VISIBLE);
                search_space.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // Without an unlimited max width the expanded SearchView would stop short of the full
        // toolbar width.
        search_sa.setMaxWidth(Integer.MAX_VALUE);

    }

    /**
     * Loads the current range, builds an adapter whose rows open the detail screen with the
     * adjustment and access level, attaches day headers, then starts a server download that
     * reloads the list when it finishes.
     */
    private void showSAList() {
        stockAdjustmentList = dataBase.getAllSAByDate(startDate, endDate);
        saListAdapter = new SAListAdapter(stockAdjustmentList) {
            @Override
            public void openSA(StockAdjustment stockAdjustment) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("sa", stockAdjustment);
                bundle.putInt("access", access);
                getNavigator().toViewStockAdjustment(1, bundle);
            }
        };

        RecyclerItemDecoration decoration = new RecyclerItemDecoration(context,
                getResources().getDimensionPixelSize(R.dimen.header_height), true, new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // Position 0 always starts a section; for rows on days D, D, E headers appear
                // above positions 0 and 2 only.
                boolean isFirst = true;
                if (position != 0) {
                    String day = parseDateStr(stockAdjustmentList.get(position).createDate);
                    String previousDay = parseDateStr(stockAdjustmentList.get(position - 1).createDate);
                    // A header starts whenever this row's day differs from the previous row's day.
                    // Two rows created on the same day at different times both reduce to the same
                    // "yyyy-MM-dd" string and share one header.
                    isFirst = !day.equalsIgnoreCase(previousDay);
                }
                return isFirst;
            }

            @Override
            public String getSectionHeaderName(int position) {

                // The header label is the row's creation day with the time removed.
                StockAdjustment stockAdjustment = stockAdjustmentList.get(position);
                return parseDateStr(stockAdjustment.createDate);
            }
        });

        int n = ajustement_list.getItemDecorationCount();
        if (n > 0)
            for (int i = 0; i < n; i++) {
                ajustement_list.removeItemDecorationAt(i);
            }
        ajustement_list.addItemDecoration(decoration);
        ajustement_list.setAdapter(saListAdapter);
        ajustement_list.setLayoutManager(new LinearLayoutManager(context));
        downloadSA();
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" and keeps only the day, so a row stamped 14:05:09 is reduced
     * to its date part; both formats use the default locale and are rebuilt on each call.
     */
    private String parseDateStr(String dateStr) {
        final String INPUT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(INPUT_DATE_FORMAT);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date;
        String formattedDate = null;
        try {
            date = inputFormat.parse(dateStr);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            // Unparsable input throws instead of returning null, so one malformed createDate makes
            // the header callbacks throw while the list is being laid out.
            throw new IllegalArgumentException("Couldn't parse date-string: " + dateStr);
        }
        return formattedDate;
    }

    /**
     * Reached from both the back arrow and the hardware back key.
     */
    public void back() {
        if (Utility.showBackArrow(activity, context)) {
            getNavigator().removeThisFragment();
        } else {
            activity.onBackPressed();
        }
    }

    private void openCalender() {
        // The selection callback stores the new range, reloads local rows at once, then downloads
        // that range; the download's finishDownload calls setData again with the fetched rows.
        DialogSelectDate dialogSelectDate = new DialogSelectDate((Activity) context, null, 0, Constant.NOT_REPORTS) {
            @Override
            public String selectedDate(String start, String end, String terminalId, String userId, String tillTransactionInfo) {
                startDate = start;
                endDate = end;
                setData();
                downloadSA();
                return null;
            }
        };
        dialogSelectDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSelectDate.setShowSelectTerminal(false);
        // onClick disables the calendar before opening the dialog; re-enabling it here on dismiss
        // prevents a double tap from opening two dialogs.
        dialogSelectDate.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                calender.setEnabled(true);
            }
        });

        dialogSelectDate.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        registerFragmentListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterFragmentListeners();
    }

    private void registerFragmentListeners() {
        // A new listener is built on each resume, and the field keeps it so onPause unregisters
        // that same object.
        fragmentDataTransferListener = new FragmentLifeCycleObserver.OnDataTransferListener() {
            @Override
            public void onDataTransfer(String action, Bundle bundle) {
                if (action.equals("CreateSA")) {
                    // Reloads only for a "CreateSA" transfer whose bundle carries an SA; other
                    // actions are ignored.
                    if (bundle.getParcelable(BundleHelper.SABundle.SA) != null) {
                        setData();
                    }
                }
            }
        };
        getFragmentLifeCycleObserver().registerListener(fragmentDataTransferListener);
    }

    private void unRegisterFragmentListeners() {
        getFragmentLifeCycleObserver().unRegisterListener(fragmentDataTransferListener);
    }

    private void downloadSA() {
        // Each call starts a separate job with the range current at that moment; type is always 1
        // here.
        SubDownloadSA subDownloadSA = new SubDownloadSA(context, appKey, device_location_id, 1, startDate, endDate);
        subDownloadSA.startApi();
    }

    /**
     * Inner class, so its finishDownload can call setData on this fragment after the job ends.
     */
    class SubDownloadSA extends DownloadShopStockAdjustment {

        public SubDownloadSA(Context context, String appKey, String device_location, int type, String forward, String backward) {
            super(context, appKey, device_location, type, forward, backward);
        }

        @Override
        public void finishDownload() {
            setData();
        }
    }

    /**
     * Reloads by date range only, which drops any spinner type filter or search text currently
     * shown.
     */
    private void setData() {
        stockAdjustmentList = dataBase.getAllSAByDate(startDate, endDate);
        saListAdapter.setStockAdjustmentList(stockAdjustmentList);
        saListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == create_sa) {
            if (access == Constant.fullAccess) {
                // The button stays disabled and a progress dialog shows until the availability
                // check answers; both are undone on either outcome.
                create_sa.setEnabled(false);
                final ProgressDialog progress = Utility.showProgress(context);
                progress.show();

                isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                    @Override
                    public void OnServerAvailable(boolean isAvailable) {
                        create_sa.setEnabled(true);
                        progress.dismiss();
                        // Navigation to the create screen happens only when the server is
                        // reachable; otherwise an offline toast is shown.
                        if (isAvailable) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("access", access);
                            getNavigator().toCreateSA(1, bundle);
                        } else {
                            CommonMethod.showToast(context, R.string.stock_adjustment_qpp_offline);
                        }
                    }
                });

            } else {
                // Users without full access get a toast and no server check is made.
                CommonMethod.showToast(context, R.string.stock_adjustment_no_permission);
            }
        } else if (v == back) {
            back();
        } else if (v == calender) {
            calender.setEnabled(false);
            openCalender();
        }

    }

    /**
     * Must run before any other setup, since initials, setTypes, search and showSAList all use the
     * fields it fills.
     */
    private void findViews() {
        create_sa = (Button) rootView.findViewById(R.id.create_sa);
        create_sa.setOnClickListener(this);
        txt_subtitle = (TextView) rootView.findViewById(R.id.txt_subtitle);
        search_sa = (SearchView) rootView.findViewById(R.id.search_sa);
        calender = (ImageView) rootView.findViewById(R.id.calender);
        calender.setOnClickListener(this);
        print = (ImageView) rootView.findViewById(R.id.print);
        print.setOnClickListener(this);
        print.setVisibility(View.GONE);
        ajustement_type = (Spinner) rootView.findViewById(R.id.ajustement_type);
        ajustement_list = (RecyclerView) rootView.findViewById(R.id.ajustement_list);
        back = (ImageView) rootView.findViewById(R.id.back_btn_iv);
        back.setOnClickListener(this);
        search_space = (Space) rootView.findViewById(R.id.search_space);
    }
}

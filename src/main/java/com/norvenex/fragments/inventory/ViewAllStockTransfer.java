/*
 * Lists stock transfers from the local database for a date range, an optional shop and an in or
 * out direction, and groups the rows under per-day headers. The calendar, shop spinner and in/out
 * radio group each write one filter field and then call setData, which runs the query again with
 * all current filter fields and hands the result to the adapter. The same reload also runs after a
 * server download finishes, when a matching local broadcast arrives, and when the CreateTOG screen
 * reports a transfer. Typing in the search box swaps in search results until the query is cleared.
 * Creating a new transfer needs full access and a reachable server.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.TOGListAdapter;
import com.norvenex.adapter.pastreceipt.RecyclerItemDecoration;
import com.norvenex.dialog.DialogSelectDate;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.DownloadStockTransfer;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.models.Location;
import com.norvenex.models.Login;
import com.norvenex.models.StockTransfer;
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

public class ViewAllStockTransfer extends BaseFragment implements View.OnClickListener {

    private String TAG = "ViewAllStockTransfer";
    private Context context;
    private View rootView;
    private Activity activity;
    private SearchView search_sa;
    private Button create_st;
    private ImageView calender, print, back;
    private Spinner select_shop;
    private View search_space;
    private RecyclerView rv_transfer;
    private TextView txt_subtitle;
    private TOGListAdapter togListAdapter;
    private RadioGroup rg;
    private List<StockTransfer> stockTransferList = new ArrayList<>();
    private String device_location_id = "";
    private String appKey = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * access comes from the validator in onCreateView and is compared with Constant.fullAccess in
     * onClick; it is also passed on to the view and create screens.
     */
    private int decimalPlace, access;
    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale is, so the yyyy-MM-dd
     * strings stay in one fixed form for the query and the download.
     */
    private final DateFormat dateFormatDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * true while radio_in is checked and false for radio_out; passed straight into the query.
     */
    private boolean showIn = true;
    /**
     * Location id of the spinner choice, or the empty string while the placeholder row is
     * selected.
     */
    private String selectedShop = "";
    private FragmentLifeCycleObserver.OnDataTransferListener fragmentDataTransferListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_all_stock_transfers, container, false);
        Log.i("_currentFrag_", "ViewAllStockTransfer");
        access = getValidator().getUserEnable("2023");
        // The order matters: findViews must run before initials, which sets the back button's
        // visibility, and showSTList needs the dates from initials. search uses togListAdapter
        // without a null check, so it has to run after showSTList has built the adapter.
        findViews();
        initials();
        selectShops();
        showSTList();
        search();
        TOGInOut();
        Log.d(TAG, "_currentFrag_  " + TAG);

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of the back key is consumed; the matching ACTION_UP falls
                // through and returns false.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
                    back();
                    return true;
                }

                return false;
            }
        });

        return rootView;
    }

    /**
     * Registered in onStart and removed in onStop, so broadcasts only reload the list while the
     * fragment is started.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String refreshPoint = intent.getExtras().getString(Constant.broadcasterFireBaseRefreshPoint);
            System.out.println("___refreshPoint___ " + refreshPoint);
            // Other refresh points sent on the same action are ignored here.
            if (refreshPoint.equals(Constant.refreshTOGList)) {
                setData();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(context).registerReceiver((mMessageReceiver), new
                IntentFilter(Constant. broadcasterFireBaseAction));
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
        this.activity = (Activity) context;
    }

    private void initials() {
        decimalPlace = ProfileData.getInstance().getDecimalPlaces();
        device_location_id = Login.getInstance().getLocationId();
        appKey = Login.getInstance().getAppKey();
        Date date = new Date();
        startDate = dateFormatDate.format(date);
        endDate = startDate;
        if (Utility.showBackArrow((Activity) context, context)) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
    }

    private void openCalender() {
        DialogSelectDate dialogSelectDate = new DialogSelectDate((Activity) context, null, 0, Constant.NOT_REPORTS) {
            @Override
            public String selectedDate(String startDatePicked, String endDatePicked, String showName, String startTime, String endTime) {
                // The picked range replaces both bounds, the local list is reloaded at once, and
                // then a download for the new range is started; its finishDownload reloads the
                // list again.
                startDate = startDatePicked;
                endDate = endDatePicked;
                setData();
                downloadTOG();
                return null;
            }
        };
        dialogSelectDate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSelectDate.setShowSelectTerminal(false);
        dialogSelectDate.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Re-enables the calendar icon that onClick disabled, so only one date dialog can
                // be open at a time.
                calender.setEnabled(true);
            }
        });
        dialogSelectDate.show();
    }

    private void selectShops() {
        List<String> stringList = new ArrayList<>();
        // Row 0 is a placeholder, so spinner positions are shifted by one against locationList.
        stringList.add(getString(R.string.view_tog_select_location));
        final List<Location> locationList = dataBase.getAllLocationList();
        for (Location location : locationList)
            stringList.add(location.locationName);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, stringList);
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        select_shop.setAdapter(arrayAdapter);
        select_shop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner row back to its location, e.g. position 2 gives
                // locationList.get(1); position 0 clears the shop filter.
                if (position > 0)
                    selectedShop = locationList.get(position - 1).locationId;
                else
                    selectedShop = "";
                setData();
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
                // Search results replace the list without regard to the date, shop or direction
                // filters.
                stockTransferList = dataBase.getAllSearchTOGs(newText);
                togListAdapter.setStockTransferList(stockTransferList);
                togListAdapter.notifyDataSetChanged();

                // An empty query brings back the filtered list. The work is posted so it runs
                // after this callback returns, not inside the SearchView's own text-change
                // handling.
                if (newText.length() == 0)
                    search_sa.post(new Runnable() {
                        @Override
                        public void run() {
                            search_sa.clearFocus();
                            setData();
                        }
                    });
                return false;
            }
        });

        search_sa.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus hides the header controls to give the search box room; onClose shows them
                // again, except print, which stays hidden.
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
                calender.setVisibility(View.VISIBLE);
                print.setVisibility(View.GONE);
                txt_subtitle.setVisibility(View.VISIBLE);
                search_space.setVisibility(View.VISIBLE);
                return false;
            }
        });


        // Without this, the SearchView keeps its default maximum width and does not stretch across
        // the bar.
        search_sa.setMaxWidth(Integer.MAX_VALUE);
    }

    private void TOGInOut() {
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_in:
                        System.out.println("___TOGInOut___1");
                        showIn = true;
                        setData();
                        break;

                    case R.id.radio_out:
                        System.out.println("___TOGInOut___2");
                        showIn = false;
                        setData();
                        break;
                }
            }
        });
    }

    /**
     * The query always uses the current values of all filter fields, so any one control changing
     * reloads with the others kept. The null check covers calls that arrive before showSTList has
     * created the adapter.
     */
    private void setData() {
        stockTransferList = dataBase.getAllTOGByDateAndShop(startDate, endDate, selectedShop, showIn, device_location_id);
        if (togListAdapter != null) {
            togListAdapter.setStockTransferList(stockTransferList);
            togListAdapter.notifyDataSetChanged();
        }
    }

    private void showSTList() {
        stockTransferList = dataBase.getAllTOGByDateAndShop(startDate, endDate, selectedShop, showIn, device_location_id);
        // Tapping a row opens the transfer detail with the transfer and the access level in the
        // bundle.
        togListAdapter = new TOGListAdapter(stockTransferList, context, decimalPlace) {
            @Override
            public void openTOG(StockTransfer stockTransfer) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("tog", stockTransfer);
                bundle.putInt("access", access);
                getNavigator().toViewStockTransfer(1, bundle);
            }
        };

        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(context, getResources().getDimensionPixelSize(R.dimen.header_height), true, new RecyclerItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // A header is drawn at row 0 and wherever the day part of createDate differs from
                // the row above. Times such as 10:15:00 and 18:40:00 on the same day both reduce
                // to the same yyyy-MM-dd string, so no header appears between them. The callbacks
                // read the field stockTransferList, so headers follow whatever list setData last
                // stored.
                return position == 0 || !parseDateStr(stockTransferList.get(position).createDate).equalsIgnoreCase(parseDateStr(stockTransferList.get(position - 1).createDate));
            }

            @Override
            public String getSectionHeaderName(int pos) {
                StockTransfer stockTransfer = stockTransferList.get(pos);
                return parseDateStr(stockTransfer.createDate);
            }
        });

        int itemDecorationCount = rv_transfer.getItemDecorationCount();

        if (itemDecorationCount > 0)
            for (int i = 0; i < itemDecorationCount; i++)
                rv_transfer.removeItemDecorationAt(i);

        rv_transfer.addItemDecoration(recyclerItemDecoration);
        rv_transfer.setAdapter(togListAdapter);
        rv_transfer.setLayoutManager(new LinearLayoutManager(context));

        // Starts a server download for today's range; its completion reloads the list.
        downloadTOG();
    }

    /**
     * Cuts a yyyy-MM-dd HH:mm:ss timestamp down to its yyyy-MM-dd day. A value in any other form
     * raises IllegalArgumentException, which reaches the section callbacks while the list is
     * drawn.
     */
    private String parseDateStr(String dateStr) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inputFormat.parse(dateStr);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Couldn't parse date-string: " + dateStr);
        }

        return outputFormat.format(date);
    }

    public void back() {
        // When the back arrow is shown, this fragment removes itself through the navigator;
        // otherwise the activity handles back as usual.
        if (Utility.showBackArrow(activity, context)) {
            getNavigator().removeThisFragment();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered in onResume and removed in onPause, so CreateTOG results only
        // trigger a reload while this screen is resumed.
        registerFragmentListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterFragmentListeners();
    }

    private void registerFragmentListeners() {
        fragmentDataTransferListener = new FragmentLifeCycleObserver.OnDataTransferListener() {
            @Override
            public void onDataTransfer(String fragmentName, Bundle bundle) {
                if (fragmentName.equals("CreateTOG")) {
                    // Reloads only when the CreateTOG event carries a transfer under the TOG key;
                    // events without one are ignored.
                    if (bundle.getParcelable(BundleHelper.TOGBundle.TOG) != null) {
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

    private void downloadTOG() {
        System.out.println("____downloadGRN___ ");
        // The argument 1 is passed as isMultiLocation, and the current start and end dates are
        // passed as the download filter.
        SubStockTransferDownload subStockTransferDownload = new SubStockTransferDownload(context, appKey, device_location_id, 1, startDate, endDate);
        subStockTransferDownload.startApi();
    }

    /**
     * A non-static inner class, so finishDownload can call this fragment's setData and show the
     * downloaded rows once the download reports completion.
     */
    class SubStockTransferDownload extends DownloadStockTransfer {

        public SubStockTransferDownload(Context context, String appKey, String device_location_id, int isMultiLocation, String filterStartDate, String filterEndDate) {
            super(context, appKey, device_location_id, isMultiLocation, filterStartDate, filterEndDate);
        }

        @Override
        public void finishDownload() {
            setData();
        }
    }

    private void findViews() {
        create_st = rootView.findViewById(R.id.create_st);
        create_st.setOnClickListener(this);
        txt_subtitle = rootView.findViewById(R.id.txt_subtitle);
        search_sa = rootView.findViewById(R.id.search_sa);
        calender = rootView.findViewById(R.id.calender);
        calender.setOnClickListener(this);
        print = rootView.findViewById(R.id.print);
        print.setOnClickListener(this);
        // print starts hidden, and the search close handler keeps it hidden as well.
        print.setVisibility(View.GONE);
        select_shop = rootView.findViewById(R.id.select_shop);
        rv_transfer = rootView.findViewById(R.id.rv_transfer);
        back = rootView.findViewById(R.id.back_btn_iv);
        back.setOnClickListener(this);
        search_space = rootView.findViewById(R.id.search_space);
        rg = rootView.findViewById(R.id.rg_in_out);
    }

    @Override
    public void onClick(View view) {
        if (view == create_st) {
            if(access != Constant.fullAccess) {
                CommonMethod.showToast(context, R.string.stock_transfer_no_permission);
                return;
            }

            // The button is disabled and the progress dialog shown until the server check
            // answers.
            create_st.setEnabled(false);
            final ProgressDialog progressDialog = Utility.showProgress(context);
            progressDialog.show();
            isServerAvailable(new DraneTiaServerAvailabilityChecker.Listener() {
                @Override
                public void OnServerAvailable(boolean isServerAvailable) {
                    // The button is re-enabled and the dialog dismissed before the branch, so both
                    // outcomes of the check leave the screen usable.
                    create_st.setEnabled(true);
                    progressDialog.dismiss();
                    if(isServerAvailable) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("access", access);
                        getNavigator().toCreateTOG(1, bundle);
                    } else {
                        Toast.makeText(context, context.getString(R.string.view_tog_qpp_offline), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (view == back) {
            back();
        } else if (view == calender) {
            // Disabled here and re-enabled by the dialog's dismiss listener, so repeated taps
            // cannot stack date dialogs.
            calender.setEnabled(false);
            openCalender();
        }
    }

}

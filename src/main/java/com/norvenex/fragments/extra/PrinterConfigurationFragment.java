/*
 * Shows the external printers stored in the database and opens the add/edit printer screen for a
 * new printer (printerID 0) or a tapped one. The list is loaded by makePrinterList into
 * receiptPrinterList. showPrinterList then switches between the empty-state panel and the
 * RecyclerView and builds a new adapter. While resumed, the fragment is registered with the
 * lifecycle observer, so data sent back from the add/edit screen triggers a full reload. Both the
 * back arrow and the hardware back key go through back(), which either pops this fragment or hands
 * the press to the activity, depending on Utility.showBackArrow.
 */
package com.norvenex.fragments.extra;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvenex.adapter.ExternalPrinterAdapter;
import com.norvenex.adapter.KotTarget;
import com.norvenex.adapter.PrinterAdapter;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.observers.FragmentLifeCycleObserver;
import com.norvenex.util.Utility;

import java.util.ArrayList;

import dranetia.NCPOS.R;

public class PrinterConfigurationFragment extends BaseFragment implements FragmentLifeCycleObserver.OnDataTransferListener {

    private View rootView;
    private Context context;
    private Activity activity;
    private RecyclerView rv_printer;
    private ImageView back;
    private LinearLayout no_printers;
    private Button add_printer;
    private FloatingActionButton add_printer_fab;
    /**
     * Reassigned on every reload; showPrinterList and refreshList both read the current reference.
     */
    private ArrayList<ExternalPrinterAdapter> receiptPrinterList = new ArrayList<>();
    private ArrayList<KotTarget> KOTPrinterList = new ArrayList<>();
    private ArrayList<String> usbList = new ArrayList<>();
    private PrinterAdapter printerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_printer_configuration, container, false);
        System.out.println("_currentFrag_  PrinterConfigurationFragment");

        findViews();
        init();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        add_printer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // printerID 0 is the value sent for adding a printer; clickItem sends the
                // adapter's position instead.
                bundle.putInt("printerID", 0);
                getNavigator().toAddPrinterConfigurationFragment(1, bundle);
            }
        });

        add_printer_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("printerID", 0);
                getNavigator().toAddPrinterConfigurationFragment(1, bundle);
            }
        });

        // Must run after findViews, because showPrinterList touches the views it assigns.
        makePrinterList();
        showPrinterList();

        // The root view has to be focusable and focused to receive key events; otherwise the
        // listener below never sees the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is consumed, so one press runs back() once rather than again on
                // ACTION_UP.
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
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so data sent back while this fragment is
        // paused is not delivered to it.
        getFragmentLifeCycleObserver().registerListener(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        getFragmentLifeCycleObserver().unRegisterListener(this);
    }

    @Override
    public void onDataTransfer(String tag, Bundle bundle) {
        makePrinterList();
        showPrinterList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    private void init() {
        // Uses the same showBackArrow test as back(), so the arrow is visible exactly when back()
        // pops the fragment itself.
        if (Utility.showBackArrow((Activity) context, context)) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }

    }

    private void makePrinterList() {

        receiptPrinterList = dataBase.getAllExternalPrinters();
    }

    private void showPrinterList() {
        if (receiptPrinterList.size() > 0) {
            no_printers.setVisibility(View.GONE);
            rv_printer.setVisibility(View.VISIBLE);
            add_printer_fab.setVisibility(View.VISIBLE);
        } else {
            no_printers.setVisibility(View.VISIBLE);
            rv_printer.setVisibility(View.GONE);
            add_printer_fab.setVisibility(View.GONE);
        }
        // A new anonymous adapter is created on each call. changeStatus reloads through
        // refreshList, and clickItem forwards the given position as printerID.
        printerAdapter = new PrinterAdapter(context, receiptPrinterList) {
            @Override
            public void changeStatus() {
                refreshList();
            }

            @Override
            public void clickItem(int position) {

                Bundle bundle = new Bundle();
                bundle.putInt("printerID", position);
                getNavigator().toAddPrinterConfigurationFragment(1, bundle);
            }
        };
        rv_printer.setLayoutManager(new LinearLayoutManager(context));
        rv_printer.setAdapter(printerAdapter);
    }


    private void refreshList() {
        makePrinterList();
        // Unlike showPrinterList, this keeps the existing adapter and only swaps its list, so the
        // empty-state panel is not re-evaluated here.
        printerAdapter.setReceiptKOTPrinterList(receiptPrinterList);
        // The notify is posted to the RecyclerView's queue rather than called directly, so it runs
        // after the current callback returns.
        rv_printer.post(new Runnable() {
            @Override
            public void run() {
                printerAdapter.notifyDataSetChanged();
            }
        });
    }

    public void back() {
        if (Utility.showBackArrow(activity, context)) {
            getNavigator().removeThisFragment();
        } else {
            activity.onBackPressed();
        }
    }


    private void findViews() {
        rv_printer = rootView.findViewById(R.id.rv_printer);
        back = rootView.findViewById(R.id.back_btn_iv);
        no_printers = rootView.findViewById(R.id.no_printers);
        add_printer = rootView.findViewById(R.id.add_printer);
        add_printer_fab = rootView.findViewById(R.id.add_printer_fab);
    }
}

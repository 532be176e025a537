/*
 * Runs one of three actions on open-bill receipts, chosen by the state passed to the constructor:
 * merging the selected receipts into one, moving them (merged first) onto a table, or assigning an
 * employee and optional other staff to them. onCreate binds views by mode, creates one adaptor
 * connector that every list adapter reports its picks to, and builds only the lists that mode
 * needs. The action button stays disabled until the connector reports a first pick. On the button,
 * onClick reads the picks back from the connector, runs MergeReceipts or a background database
 * write, then dismisses and reports the outcome through Listener.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.Employe;
import com.norvenex.adapter.openBills.AdapterSearchListener;
import com.norvenex.adapter.openBills.EmployeeAdapter;
import com.norvenex.adapter.openBills.MergeReceiptsAdapter;
import com.norvenex.adapter.openBills.MergeTablesAdapter;
import com.norvenex.adapter.openBills.OpenBillsTablesAdaptorConnector;
import com.norvenex.invoice.MergeReceipts;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import dranetia.NCPOS.R;

/**
 * Handles its own clicks and search-view callbacks; the single search view filters whichever
 * adapters the current mode created.
 */
public class MergeReceiptsDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Receipts the caller picked; acted on as a group and cleared in place after a successful
     * action, so the caller's own list ends up empty.
     */
    private final ArrayList<OpenBillReceipt> selectedOpenBillReceipts;
    /**
     * Candidate target receipts for move mode; only the five-argument constructor sets it, and
     * move-mode setup and clearTablesData read it.
     */
    private ArrayList<OpenBillReceipt> AllOpenBillReceipts;
    private final Context context;
    private RecyclerView mergeRecyclerview;
    private RecyclerView tableRecyclerview;
    private TextView pendingOrdersTextView;
    private TextView tablesTextView;
    private SearchView receiptsSearchView;
    private MergeReceiptsAdapter mergeReceiptsAdapter;
    private MergeTablesAdapter mergeReceiptsTablesAdapter;
    /**
     * Holds the latest pick from each list; onClick reads the table, receipt, employee and
     * other-staff picks from it.
     */
    private OpenBillsTablesAdaptorConnector openBillsTablesAdaptorConnector;
    private ImageView backImageView;
    private Button mergeButton;
    /**
     * Access levels keyed by module code, loaded in init from the current user's type and read by
     * getUserEnable.
     */
    private HashMap<String, Integer> moduleData;
    private DataBase dataBase;
    private String uname;
    /**
     * onCreate treats any value other than STATE_MERGE or STATE_ASSIGN_EMPLOYEE as move, while
     * onClick runs the move path only for STATE_MOVE with a table picked.
     */
    private int state;
    /**
     * Read by initiateEmployeeAdapters and cleared by clearEmployeesData, so in assign mode both
     * staff lists must be set before the dialog is shown.
     */
    private ArrayList<Employe> employees;
    private ArrayList<Employe> otherStaff;
    private RecyclerView employeeRecyclerview;
    private EmployeeAdapter employeeAdapter;
    private EmployeeAdapter otherStaffAdapter;
    private TextView titleTextView;
    private TextView otherStaffTextView;
    private TextView employeesTextView;
    private RecyclerView otherStaffRecyclerView;
    private Listener listener;
    private DraneTiaProgressDialog draneTiaProgressDialog;

    public static final int STATE_MOVE = 1;
    public static final int STATE_MERGE = 2;
    public static final int STATE_ASSIGN_EMPLOYEE = 3;

    /**
     * Leaves AllOpenBillReceipts null, so it suits merge and assign modes; move setup reads that
     * list.
     */
    public MergeReceiptsDialog(Context context, ArrayList<OpenBillReceipt> selectedOpenBillReceipts, DataBase db, int state) {
        super(context, R.style.AppTheme);
        this.selectedOpenBillReceipts = selectedOpenBillReceipts;
        this.context = context;
        this.dataBase = db;
        this.state = state;
    }

    /**
     * Variant for move mode, which lists AllOpenBillReceipts as possible targets.
     */
    public MergeReceiptsDialog(Context context, ArrayList<OpenBillReceipt> AllOpenBillReceipts, ArrayList<OpenBillReceipt> selectedOpenBillReceipts, DataBase db, int state) {
        super(context, R.style.AppTheme);
        this.AllOpenBillReceipts = AllOpenBillReceipts;
        this.context = context;
        this.dataBase = db;
        this.state = state;
        this.selectedOpenBillReceipts = selectedOpenBillReceipts;
    }

    public void setEmployees(ArrayList<Employe> employees) {
        this.employees = employees;
    }

    public void setOtherStaff(ArrayList<Employe> otherStaff) {
        this.otherStaff = otherStaff;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.merge_receipts_dialog_layout);
        // init must come first: it finds the views for this mode and loads the user data that
        // getUserEnable uses; the connector is created next so adapters built below can take its
        // listeners.
        init();
        initiateAdapterConnector();

        // Merge shows only the receipt list; assign relabels and fills the views with staff; move
        // trims the target list, then shows tables and receipts.
        if (state == STATE_MERGE) {
            hideTableViews();
            initiateReceiptsAdapter();
        } else if (state == STATE_ASSIGN_EMPLOYEE) {
            changeUIEmployee();
            initiateEmployeeAdapters();
        } else {
            //state == STATE_MOVE
            editSelectedReceiptsList();
            setTitleMove();
            initiateTablesAdapter();
            initiateReceiptsAdapter();
        }

        // Done after the adapters exist, since onQueryTextChange filters them.
        initiateClickListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.merge_back:
                dismiss();
                // Back always reports false, after the dialog is dismissed.
                listener.onMerged(false);
                break;
            case R.id.merge_button:
                //get order destination and receipt from adapter connector
                OrderDestination selectedTable = openBillsTablesAdaptorConnector.getSelectedTable();
                Employe employee = openBillsTablesAdaptorConnector.getSelectedEmployee();
                Employe otherStaffEmployee = openBillsTablesAdaptorConnector.getSelectedOtherStaff();
                OpenBillReceipt selectedReceipt = openBillsTablesAdaptorConnector.getSelectedReceipt();

                // Without a picked table, control falls to the merge branch, even in move mode.
                if (state == STATE_MOVE && selectedTable != null) {
                    //update selected tables data
                    draneTiaProgressDialog.show();
                    // With no target picked, the first selected receipt is the target; e.g. moving
                    // two receipts with no pick merges both into the first and seats that one.
                    OpenBillReceipt newReceipt = (selectedReceipt == null) ? selectedOpenBillReceipts.get(0) : selectedReceipt;
                    // Tables are changed only after a successful merge; a failed merge closes the
                    // dialog and reports false with tables untouched.
                    mergeReceipts(newReceipt, new MergeReceipts.Listener() {
                        @Override
                        public void onMerged(boolean isSuccessful, OpenBillReceipt newReceipt) {
                            if (isSuccessful) {
                                moveToTables(newReceipt, selectedTable);
                            } else {
                                dismiss();
                                listener.onMerged(false);
                                draneTiaProgressDialog.dismiss();
                            }
                        }
                    });

                } else if (state == STATE_ASSIGN_EMPLOYEE) {
                    draneTiaProgressDialog.show();
                    assignEmployee(employee, otherStaffEmployee);

                } else {
                    // Merge mode: the picked receipt is the target the selected receipts are
                    // merged into.
                    mergeReceipts(selectedReceipt, new MergeReceipts.Listener() {
                        @Override
                        public void onMerged(boolean isSuccessful, OpenBillReceipt newReceipt) {
                            if (isSuccessful) {
                                // Emptied only on success, so after a failure the caller still
                                // holds its selection.
                                selectedOpenBillReceipts.clear();
                            }
                            dismiss();
                            listener.onMerged(isSuccessful);
                            draneTiaProgressDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Writes on a worker thread, then posts the report and dismissals to the UI thread; context
     * must be an Activity for the cast to work. Always reports true because saveEmployee gives no
     * result.
     */
    private void assignEmployee(Employe employee, Employe otherStaffEmployee) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveEmployee(employee, otherStaffEmployee);
                clearEmployeesData();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMerged(true);
                        draneTiaProgressDialog.dismiss();
                        dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Same thread pattern as assignEmployee: table rows are rewritten and the receipt lists
     * cleared off the UI thread, then true is reported on it.
     */
    private void moveToTables(OpenBillReceipt newReceipt, OrderDestination selectedTable) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveTables(newReceipt, selectedTable);
                clearTablesData();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMerged(true);
                        draneTiaProgressDialog.dismiss();
                        dismiss();
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every list adapter except employeeAdapter can stay null when its list is empty or not
        // permitted, hence the checks; returning false keeps the search view's default handling.
        if (state == STATE_ASSIGN_EMPLOYEE) {
            employeeAdapter.getFilter().filter(newText);
            if (otherStaffAdapter != null) {
                otherStaffAdapter.getFilter().filter(newText);
            }
        } else {
            if (mergeReceiptsAdapter != null) {
                mergeReceiptsAdapter.getFilter().filter(newText);
            }
            if (mergeReceiptsTablesAdapter != null) {
                mergeReceiptsTablesAdapter.getFilter().filter(newText);
            }
        }
        return false;
    }

    @Override
    public boolean onClose() {
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    private void initiateAdapterConnector() {
        // Nothing disables the button again, so one pick from any list is enough to enable it.
        mergeButton.setEnabled(false);
        openBillsTablesAdaptorConnector = new OpenBillsTablesAdaptorConnector();
        openBillsTablesAdaptorConnector.setListener(new OpenBillsTablesAdaptorConnector.ConnectorListener() {
            @Override
            public void onSelect() {
                mergeButton.setEnabled(true);
            }
        });
    }

    private void hideTableViews() {
        pendingOrdersTextView.setVisibility(View.GONE);
        tablesTextView.setVisibility(View.GONE);
        tableRecyclerview.setVisibility(View.GONE);
    }

    private void initiateReceiptsAdapter() {
        // Move offers the remaining receipts as targets; merge offers the selected receipts
        // themselves, one of which becomes the target.
        ArrayList<OpenBillReceipt> openBillReceipts = (state == STATE_MOVE) ? AllOpenBillReceipts : selectedOpenBillReceipts;
        // With nothing to list, the list and its header are hidden and mergeReceiptsAdapter stays
        // null.
        if (openBillReceipts.isEmpty()) {
            pendingOrdersTextView.setVisibility(View.GONE);
            mergeRecyclerview.setVisibility(View.GONE);
        } else {
            AdapterSearchListener adapterSearchListener = new AdapterSearchListener() {
                @Override
                public void onSearchDataEmpty(boolean searchDataEmpty) {
                    // Header hides while the search filter leaves no rows.
                    pendingOrdersTextView.setVisibility(searchDataEmpty ? View.GONE : View.VISIBLE);
                }
            };
            mergeReceiptsAdapter = new MergeReceiptsAdapter(context, state == STATE_MOVE ? AllOpenBillReceipts : selectedOpenBillReceipts,
                    dataBase, openBillsTablesAdaptorConnector.getReceiptsAdapterListener(), adapterSearchListener);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            mergeRecyclerview.setLayoutManager(linearLayoutManager);
            mergeRecyclerview.setAdapter(mergeReceiptsAdapter);
        }
    }

    /**
     * Assign mode reuses the receipt and table views, relabeling them for employees and other
     * staff.
     */
    private void changeUIEmployee() {
        titleTextView.setText(R.string.tugo_digital_assign_employee);
        mergeButton.setText(R.string.tugo_digital_assign);
        otherStaffTextView.setText(R.string.tugo_digital_other_staff);
        employeesTextView.setText(R.string.tugo_digital_employees);
    }

    private void initiateEmployeeAdapters() {
        AdapterSearchListener adapterSearchListener = new AdapterSearchListener() {
            @Override
            public void onSearchDataEmpty(boolean searchDataEmpty) {
                employeesTextView.setVisibility(searchDataEmpty ? View.GONE : View.VISIBLE);
            }
        };
        employeeAdapter = new EmployeeAdapter(context, employees, openBillsTablesAdaptorConnector.getEmployeeAdapterListener(), adapterSearchListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        employeeRecyclerview.setLayoutManager(layoutManager);
        employeeRecyclerview.setAdapter(employeeAdapter);

        // Other staff are listed only when some exist and getUserEnable for module "3005" returns
        // 2; otherwise the list and header are hidden and otherStaffAdapter stays null.
        if (!otherStaff.isEmpty() && getUserEnable("3005") == 2) {
            AdapterSearchListener adapterSearchListener2 = new AdapterSearchListener() {
                @Override
                public void onSearchDataEmpty(boolean searchDataEmpty) {
                    otherStaffTextView.setVisibility(searchDataEmpty ? View.GONE : View.VISIBLE);
                }
            };

            otherStaffAdapter = new EmployeeAdapter(context, otherStaff, openBillsTablesAdaptorConnector.getOtherStaffAdapterListener(), adapterSearchListener2);
            otherStaffRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            otherStaffRecyclerView.setAdapter(otherStaffAdapter);
        } else {
            otherStaffRecyclerView.setVisibility(View.GONE);
            otherStaffTextView.setVisibility(View.GONE);
        }
    }

    /**
     * One update per selected receipt, keyed by its main invoice number, with the same employee
     * pair for each.
     */
    private void saveEmployee(Employe employee, Employe otherStaffEmployee) {
        for (OpenBillReceipt openBillReceipt : selectedOpenBillReceipts) {
            dataBase.updateEmployeeInReceipt(employee, otherStaffEmployee, openBillReceipt.getMainInvoiceNumber());
        }
    }

    private void clearEmployeesData() {
        selectedOpenBillReceipts.clear();
        employees.clear();
        otherStaff.clear();
    }

    private void editSelectedReceiptsList() {
        // Only with exactly one receipt selected is it removed from the targets by main invoice
        // number, so it cannot be chosen as its own target; the iterator allows removal during
        // traversal.
        if (selectedOpenBillReceipts.size() == 1) {
            Iterator iterator = AllOpenBillReceipts.listIterator();
            while (iterator.hasNext()) {
                OpenBillReceipt openBillReceipt = (OpenBillReceipt) iterator.next();
                if (openBillReceipt.getMainInvoiceNumber().equals(selectedOpenBillReceipts.get(0).getMainInvoiceNumber())) {
                    iterator.remove();
                }
            }
        }
    }

    private void setTitleMove() {
        titleTextView.setText(R.string.tugo_digital_move_to);
        mergeButton.setText(R.string.tugo_digital_move);
    }

    private void initiateTablesAdapter() {
        // Copied into a new list before it is handed to the adapter.
        ArrayList<OrderDestination> tableList = new ArrayList<>(DataBase2.getAvailableReservationList("", ""));
        // Tables are shown only when some are available and module "3006" returns 2; otherwise the
        // table list and header are hidden.
        if (!tableList.isEmpty() && getUserEnable("3006") == 2) {
            AdapterSearchListener adapterSearchListener = new AdapterSearchListener() {
                @Override
                public void onSearchDataEmpty(boolean searchDataEmpty) {
                    tablesTextView.setVisibility(searchDataEmpty ? View.GONE : View.VISIBLE);
                }
            };

            mergeReceiptsTablesAdapter = new MergeTablesAdapter(context, tableList, openBillsTablesAdaptorConnector.getTableAdapterListener(),
                    adapterSearchListener);
            tableRecyclerview.setLayoutManager(new LinearLayoutManager(context));
            tableRecyclerview.setAdapter(mergeReceiptsTablesAdapter);
        } else {
            tableRecyclerview.setVisibility(View.GONE);
            tablesTextView.setVisibility(View.GONE);
        }
    }

    private void saveTables(OpenBillReceipt newReceipt, OrderDestination selectedTable) {
        // Sums the pax of all selected receipts, e.g. 2 and 3 give 5, stored as the total for the
        // new table row.
        int totalPax = 0;

        for (OpenBillReceipt openBillReceipt : selectedOpenBillReceipts) {
            Log.d("TAG", "saveTables2: " + selectedTable.getCode() + " - " + openBillReceipt.sumOfSelectedPax());
            totalPax += openBillReceipt.sumOfSelectedPax();
        }

        // Deletes run before the add because the target may be one of the selected receipts, as
        // when the first selected receipt is used; adding first would let the loop delete the new
        // row.
        for (OpenBillReceipt openBillReceipt : selectedOpenBillReceipts) {
            //update table data
            dataBase.deleteSelectedTable(openBillReceipt.getMainInvoiceNumber(), Constant.HOLD_TYPE_OPEN_BILL);
        }

        dataBase.addSelectedTable(newReceipt.getMainInvoiceNumber(), selectedTable.getCode(), newReceipt.getBillType(),
                "", "", selectedTable.pax, totalPax, selectedTable.tableName);
    }

    /**
     * Clears both lists passed in by the caller.
     */
    private void clearTablesData() {
        AllOpenBillReceipts.clear();
        selectedOpenBillReceipts.clear();
    }

    private void mergeReceipts(OpenBillReceipt newReceipt, MergeReceipts.Listener listener) {
        // Shows progress before the merge starts; the listener passed in decides when it is
        // dismissed.
        draneTiaProgressDialog.show();
        (new MergeReceipts(context, selectedOpenBillReceipts, newReceipt, dataBase, listener)).merge();
    }

    private int getUserEnable(String Key) {

        // The "admin" user gets 2 for every key; other users get their stored level, or 0 when the
        // key is absent.
        if (uname.equals("admin")) {
            return 2;

        } else if (moduleData.containsKey(Key))
            return moduleData.get(Key);

        else return 0;
    }

    private void initiateClickListeners() {
        backImageView.setOnClickListener(this);
        mergeButton.setOnClickListener(this);

        // The dialog itself receives focus, text and close events from the search view.
        receiptsSearchView.setOnQueryTextFocusChangeListener(this);
        receiptsSearchView.setOnQueryTextListener(this);
        receiptsSearchView.setOnCloseListener(this);
    }

    private void init() {
        backImageView = findViewById(R.id.merge_back);
        mergeButton = findViewById(R.id.merge_button);
        receiptsSearchView = findViewById(R.id.search_receipt);
        titleTextView = findViewById(R.id.textTitle);
        // The same layout ids are bound to the staff fields in assign mode and to the receipt and
        // table fields otherwise, leaving the other mode's fields null.
        if (state == STATE_ASSIGN_EMPLOYEE) {
            otherStaffTextView = findViewById(R.id.tables_text);
            otherStaffRecyclerView = findViewById(R.id.tables_recycler);
            employeeRecyclerview = findViewById(R.id.merge_recycler);
            employeesTextView = findViewById(R.id.pending_orders_text);
        } else {
            mergeRecyclerview = findViewById(R.id.merge_recycler);
            tableRecyclerview = findViewById(R.id.tables_recycler);
            pendingOrdersTextView = findViewById(R.id.pending_orders_text);
            tablesTextView = findViewById(R.id.tables_text);
        }

        uname = ProfileData.getInstance().getUser().getUserName();
        // The user's type selects which module access map is loaded.
        String userType = dataBase.getUser(uname).getUser_type();
        moduleData = dataBase.getModule(userType);
        draneTiaProgressDialog = new DraneTiaProgressDialog(context, "");
    }

    public interface Listener {
        /**
         * Receives false on back or a failed merge, true after a completed merge, move or
         * assignment.
         */
        void onMerged(boolean isSuccess);
    }
}

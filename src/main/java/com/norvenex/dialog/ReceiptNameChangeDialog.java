/*
 * Shows a non-cancelable dialog that collects a receipt name and description and passes them to
 * the subclass through onSave. onCreate inflates the layout, then runs findViews, init,
 * showKOTList and buttonClick in that order, because the later steps use views and the table
 * adapter that the earlier ones create. When the table section is shown, picking a reservation
 * records it in the shared ReceiptDynamicData selection list, sometimes after a pax keypad popup,
 * and then saves. The search box and the group spinner both reload orderDestinationList from
 * DataBase2 and push it into the same adapter. saveCalled makes sure onSave runs at most once per
 * dialog, whichever path triggers it.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.HoldSaveReservationListAdapter;
import com.norvenex.adapter.KOTTargetItemsAdapter;
import com.norvenex.customViews.NoOfPaxKeyPad;
import com.norvenex.models.Feature;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.models.OrderDestination;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SelectedReservationModel;
import com.norvenex.util.CustomSpinner;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.KOTDynamicData;
import com.norvenex.util.ReceiptDynamicData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import dranetia.NCPOS.R;

/**
 * Subclasses supply onSave. Because setCancelable(false) is set, the dialog closes only through
 * the back icon, a successful save or a reservation pick.
 */
public abstract class ReceiptNameChangeDialog extends BaseDialog {
    /**
     * Initial name, copied into the name field in buttonClick before the text watcher is attached.
     */
    private final String receiptName;
    private EditText receiptNameEditText, receipt_description;
    private TextInputLayout receiptNameInputLayout;
    private Button saveButton;
    private SearchView searchView;
    private LinearLayout tableLayout;
    private Spinner groupSpinner;
    private RecyclerView rv_kot_target;
    private ImageView backImageView;
    private RecyclerView tableRecyclerView;
    private HoldSaveReservationListAdapter holdSaveReservationListAdapter;
    /**
     * Reservations currently shown in the table list. selectPax reads from this list by adapter
     * position, so every filter reassigns it together with the adapter's list.
     */
    private List<OrderDestination> orderDestinationList;
    private RelativeLayout spinner_wrapper;
    private final DataBase dataBase;

    /**
     * Guard that keeps onSave from running twice, for example if both a table pick and the save
     * button reach saveFunction.
     */
    private boolean saveCalled = false;
    boolean callOrderUpload = false;

    private final Context context;

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public ReceiptNameChangeDialog(Context context, DataBase dataBase, String receiptName, OpenBillReceipt openBillReceipt) {
        super(context, R.style.AppTheme);
        this.context = context;
        activity = (Activity) context;
        this.dataBase = dataBase;
        this.receiptName = receiptName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.receipt_name_change_dialog_layout);
        // Fills the window behind the content with the tra_black colour resource, replacing the
        // theme's default background.
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        setCancelable(false);

        findViews();
        init();
        showKOTList();
        buttonClick();
    }

    private void init() {
        // The group spinner's "all" entry makes this same call with both arguments empty, so the
        // list starts unfiltered.
        orderDestinationList = DataBase2.getAvailableReservationList("", "");
        // The table section appears only when reservations exist, the web-table feature is off,
        // and getUserEnable("3006") returns exactly 2; any other value hides it.
        if (!orderDestinationList.isEmpty() &&
                !dataBase.getFeature(Feature.featureWebTable) && getValidator().getUserEnable("3006") == 2) {
            tableLayout.setVisibility(View.VISIBLE);
            setReservationGroups();
            setTableList();
        } else {
            tableLayout.setVisibility(View.GONE);
        }
    }

    private void setTableList() {
        // The adapter gets the list object itself, and later filters pass it a replacement through
        // setOrderDestinationList.
        holdSaveReservationListAdapter = new HoldSaveReservationListAdapter(orderDestinationList);
        tableRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        tableRecyclerView.setAdapter(holdSaveReservationListAdapter);

        holdSaveReservationListAdapter.setOnItemClickListener(new HoldSaveReservationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, View view) {
                // The dialog stays open during the pax step, which then continues in a popup or
                // saves directly. An empty name only shows the error.
                if (receiptNameEditText.getText().toString().trim().isEmpty()) {
                    saveFunction(view);
                    return;
                }
                selectPax(index, view);
            }
        });
    }

    /**
     * Acts only when the chosen destination has no open bill receipts; for a destination that has
     * them, nothing happens and the dialog stays open. A positive pax opens the keypad, and zero
     * or less records the table directly.
     */
    public void selectPax(int index, View view) {
        OrderDestination orderDestination = orderDestinationList.get(index);

        if (orderDestination.getOpenBillReceiptList().isEmpty()) {

            if (orderDestination.getPax() > 0) {
                NoOfPaxKeyPad noOfPaxKeyPad = new NoOfPaxKeyPad(view.getContext(), null, orderDestination.getPax());
                noOfPaxKeyPad.setCallBack(new NoOfPaxKeyPad.CallBack() {
                    @Override
                    public void quantitySelected(String value) {
                        // Empty keypad input counts as 0, and values above 999 are clamped, so
                        // "1500" becomes 999. Non-numeric text would make parseInt throw.
                        int selectedValue = Integer.parseInt(value.isEmpty() ? "0" : value);
                        if (selectedValue > 999) {
                            selectedValue = 999;
                        }
                        // The list is changed in place and then stored back on the singleton, so
                        // other code reading ReceiptDynamicData sees the new entry.
                        List<SelectedReservationModel> selectedReservations = ReceiptDynamicData.getInstance().getSelectedReservation();

                        boolean isExist = false;

                        // Matching is done by reservation code. If the code is already in the
                        // list, no entry is added and the earlier pax stays, so picking the same
                        // table again with a new pax keeps the first value.
                        for (SelectedReservationModel selectedReservation : selectedReservations) {

                            if (Objects.equals(selectedReservation.getCode(), orderDestination.getCode())){
                                isExist = true;
                                break;
                            }

                        }
                        if (!isExist){
                            SelectedReservationModel selectedReservation = new SelectedReservationModel();
                            selectedReservation.setCode(orderDestination.getCode());
                            // totalPax keeps the reservation's pax, while pax holds the keypad
                            // choice, for example 6 and 4.
                            selectedReservation.setTotalPax(orderDestination.getPax());
                            selectedReservation.setPax(selectedValue);
                            selectedReservation.setTableName(orderDestination.getTableName());

                            selectedReservations.add(selectedReservation);

                        }

                        ReceiptDynamicData.getInstance().setSelectedReservation(selectedReservations);
                        // The reservation is added before saveFunction, so onSave runs after the
                        // selection list already holds it.
                        saveFunction(view);
                        Log.d("", "quantitySelected1111 ");
                        dismiss();

                    }

                    @Override
                    public void onClose() {
                    }
                });
                // A full-screen, focusable popup over the dialog's root view. The keypad gets the
                // popup reference so its own code can work with it.
                PopupWindow holdOrdersPopWindow = new PopupWindow(noOfPaxKeyPad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                noOfPaxKeyPad.setPopupWindow(holdOrdersPopWindow);
                holdOrdersPopWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);

            }else {

                // When pax is not positive, the entry has no pax values and no duplicate check is
                // made, so picking the same table twice adds two entries. A null shared list is
                // replaced by a new one here.
                SelectedReservationModel selectedReservation = new SelectedReservationModel();
                selectedReservation.setCode(orderDestination.getCode());
                selectedReservation.setTableName(orderDestination.getTableName());

                List<SelectedReservationModel> selectedReservationList = ReceiptDynamicData.getInstance().getSelectedReservation();
                if (selectedReservationList == null) {
                    selectedReservationList = new ArrayList<>();
                }

                selectedReservationList.add(selectedReservation);
                ReceiptDynamicData.getInstance().setSelectedReservation(selectedReservationList);

                saveFunction(view);
                dismiss();

            }

        }
    }

    /**
     * An empty name only sets the error and leaves the dialog open. Otherwise it disables the
     * clicked view, dismisses, and calls onSave with the trimmed name and description unless
     * saveCalled is already set.
     */
    private void saveFunction(View view) {
        String receiptName = receiptNameEditText.getText().toString().trim();
        if (receiptName.isEmpty()) {
            receiptNameInputLayout.setError(context.getString(R.string.receipt_name_change_dialog_name_cannot_be_empty));
        } else {
            // Disabling the clicked view stops a second tap on the same button; saveCalled covers
            // calls that come from other views.
            view.setEnabled(false);
            dismiss();
            String receiptDescription = receipt_description.getText().toString().trim();
            if (!saveCalled) {
                onSave(receiptName, receiptDescription);
            }
            saveCalled = true;
        }

    }

    /**
     * Receives the trimmed, non-empty name and the trimmed description, which may be empty. It is
     * called at most once per dialog instance.
     */
    public abstract void onSave(String receiptName, String receipt_desc);

    private void buttonClick() {
        // The text is set before the watcher is added, so prefilling does not go through
        // onTextChanged.
        receiptNameEditText.setText(receiptName);
        receiptNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the empty-name error that saveFunction set.
                receiptNameInputLayout.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFunction(v);
            }
        });
        backImageView.setOnClickListener(view -> dismiss());
        // While the search view has focus it takes the full width and hides the group spinner;
        // losing focus brings both back.
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocused) {
                if (isFocused) {
                    searchView.getLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;
                    spinner_wrapper.setVisibility(View.GONE);
                } else {
                    searchView.getLayoutParams().width = WindowManager.LayoutParams.WRAP_CONTENT;
                    spinner_wrapper.setVisibility(View.VISIBLE);
                }
            }
        });
        // Does the same for the query text field and also collapses the search view to its icon
        // when it loses focus.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    searchView.getLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;
                    spinner_wrapper.setVisibility(View.GONE);
                } else {
                    searchView.getLayoutParams().width = WindowManager.LayoutParams.WRAP_CONTENT;
                    searchView.setIconified(true);
                    spinner_wrapper.setVisibility(View.VISIBLE);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke queries again with an empty group argument, so typing drops
                // whatever group the spinner had narrowed the list to.
                orderDestinationList = DataBase2.getAvailableReservationList("", newText);
                holdSaveReservationListAdapter.setOrderDestinationList(orderDestinationList);
                holdSaveReservationListAdapter.notifyDataSetChanged();
                return true;
            }
        });
    }

    /**
     * Position 0 is the localized "all" label and positions from 1 on are group names, so a
     * position maps straight to typeList. For example, position 2 filters by the second group
     * name.
     */
    private void setReservationGroups() {
        List<String> typeList = new ArrayList<>();
        typeList.add(context.getString(R.string.receipt_name_change_dialog_all));
        typeList.addAll(DataBase2.getReservationGroupName());

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(context, R.layout.custom_spinner_item, typeList);
        typeAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        groupSpinner.setAdapter(typeAdapter);
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // init calls setReservationGroups before setTableList, so the adapter can still be
                // null when a selection event arrives; in that case nothing is filtered.
                if (holdSaveReservationListAdapter != null) {
                    if (position == 0) {
                        orderDestinationList = DataBase2.getAvailableReservationList("", "");
                        holdSaveReservationListAdapter.setOrderDestinationList(orderDestinationList);
                    } else {
                        orderDestinationList = DataBase2.getAvailableReservationList(typeList.get(position), "");
                        holdSaveReservationListAdapter.setOrderDestinationList(orderDestinationList);
                    }

                    holdSaveReservationListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the KOT item list, even though findViews has already hidden its RecyclerView.
     */
    private void showKOTList() {
        KOTTargetItemsAdapter kotTargetItemsAdapter = new KOTTargetItemsAdapter(getKOTProducts());
        rv_kot_target.setLayoutManager(new LinearLayoutManager(context));
        rv_kot_target.setAdapter(kotTargetItemsAdapter);
    }

    private void findViews() {
        saveButton = findViewById(R.id.save_button);
        backImageView = findViewById(R.id.merge_back);
        receiptNameEditText = findViewById(R.id.receipt_name_edittext);
        receiptNameInputLayout = findViewById(R.id.receipt_name_input_layout);
        rv_kot_target = findViewById(R.id.rv_kot_target);
        rv_kot_target.setVisibility(View.GONE);
        receipt_description = findViewById(R.id.receipt_description);
        tableRecyclerView = findViewById(R.id.category_table_list);
        searchView = findViewById(R.id.searchView);
        // Looks up the platform SearchView's internal search_plate view by its framework id name
        // and paints it white.
        View searchPlate = searchView.findViewById(context.getResources().getIdentifier("android:id/search_plate", null, null));
        searchPlate.setBackgroundColor(context.getColor(R.color.white));
        tableLayout = findViewById(R.id.table_layout);
        spinner_wrapper = findViewById(R.id.spinner_wrapper);

        // CustomSpinner wraps the layout's type_spinner view with a transparent colour. Its hint
        // is hidden, and the inner Spinner becomes groupSpinner.
        CustomSpinner customSpinner = new CustomSpinner(findViewById(R.id.type_spinner), context, R.color.transparent);
        customSpinner.setHintVisibility(View.GONE);
        groupSpinner = customSpinner.getSpinner();

    }

    /**
     * Keeps only items whose getIsKot is non-zero, in their original order. For example, flags 0,
     * 1 and 2 keep the last two.
     */
    private List<ReceiptItem1> getKOTProducts() {
        List<ReceiptItem1> kotReceipts = new ArrayList<>();
        List<ReceiptItem1> allReceipts = KOTDynamicData.getInstance().getKotReceipt();
        for (ReceiptItem1 receipt : allReceipts) {
            if (receipt.getIsKot() != 0) {
                kotReceipts.add(receipt);
            }
        }
        return kotReceipts;
    }
}

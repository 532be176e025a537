/*
 * Lets the user name a receipt before an order is saved, with an optional description, a
 * searchable service-area list, a section spinner and a pax keypad popup. Each edit is pushed into
 * SaveOrderViewModel. A single observer on its UI state then redraws every view, and it compares
 * values first so that a redraw does not fire the listeners again. onCreate must run first to find
 * the views and set up the data. Observers and listeners are added only once the window is
 * attached. When the state carries a final order object, HomeViewModel runs the save and the
 * dialog closes.
 */
package com.valvovo.feature.home.presentation.saveorder;

import android.app.Dialog;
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

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.HoldSaveReservationListAdapter;
import com.norvenex.customViews.NoOfPaxKeyPad;
import com.norvenex.dialog.BaseDialog;
import com.norvenex.models.OrderDestination;
import com.norvenex.util.CustomSpinner;
import com.valvovo.feature.home.presentation.home.HomeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dranetia.NCPOS.R;

public class ReceiptNameChangeDialog extends BaseDialog {
    private final Context context;
    private SaveOrderViewModel viewModel;
    private EditText receiptNameEditText;
    private Button saveButton;
    private ImageView closeButton;
    private EditText receipt_description;
    private RecyclerView serviceAreaRecyclerView;
    private LinearLayout serviceAreaSectionMainLayout;
    private SearchView searchView;
    private Spinner serviceAreaSectionSpinner;
    private RelativeLayout serviceAreaSectionWrapper;
    private TextInputLayout receiptNameInputLayout;
    /**
     * Created on the first state emission and reused afterwards; later emissions only swap its
     * list.
     */
    private HoldSaveReservationListAdapter holdSaveReservationListAdapter;
    /**
     * Set only after showPaxKeyPad has built a keypad, so it stays null until the pax popup has
     * been shown once.
     */
    private NoOfPaxKeyPad keyPad;
    /**
     * Holds the keypad popup; null or not showing means the observer may open a new one.
     */
    private PopupWindow popup;
    /**
     * Receives the final receipt name and description when the order is saved.
     */
    private HomeViewModel homeViewModel;

    public ReceiptNameChangeDialog(Context context, SaveOrderViewModel saveOrderViewModel, HomeViewModel homeViewModel) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.viewModel = saveOrderViewModel;
        this.homeViewModel = homeViewModel;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.receipt_name_change_dialog_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // close button or a finished order.
        setCancelable(false);
        findViews();
        // Runs after findViews, while observers and listeners are still not attached.
        initViewModel();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer and listeners use the views found in onCreate, so they are added only here,
        // after that has run.
        setupObservers();
        setupListeners();
    }
    /**
     * A null receipt name in the current state means the data has not been set up yet; a non-null
     * one is left as it is, so values already entered are kept.
     */
    private void initViewModel(){
        if(viewModel.getUiState().getValue().getReceiptName()==null){
            // Service-area selection is turned on only when the validator returns exactly 2 for
            // this key.
            boolean isServiceAreaSelectionEnabled = getValidator().getUserEnable("3006")==2;
            viewModel.initData(isServiceAreaSelectionEnabled);
        }
    }
    private void setupObservers() {
        viewModel.getUiState().observe(this, state ->{
            // Setting the text fires the receipt-name watcher, which writes back into the view
            // model, so the text is replaced only when it differs. The cursor is then placed at
            // the end, so after "Table 4" arrives the caret sits at index 7.
            if(state.getReceiptName()!=null && !receiptNameEditText.getText().toString().equals(state.getReceiptName())) {
                receiptNameEditText.setText(state.getReceiptName());
                receiptNameEditText.setSelection(state.getReceiptName().length());
            }
            showReceiptNameError(state.getReceiptNameError());

            // The same comparison keeps the description watcher from writing an unchanged value
            // back.
            if(!receipt_description.getText().toString().equals(state.getReceiptDescription())){
                receipt_description.setText(state.getReceiptDescription());
            }

            if (serviceAreaSectionMainLayout.getVisibility()!=(state.getServiceAreaLayoutVisible() ? View.VISIBLE : View.GONE)){
                serviceAreaSectionMainLayout.setVisibility(state.getServiceAreaLayoutVisible() ? View.VISIBLE : View.GONE);
            }

            // The popup is opened only when none is showing, so repeated emissions with the flag
            // still true do not stack keypads.
            if(state.getPaxSelectionVisible()){
                if(popup==null || !popup.isShowing()){
                    showPaxKeyPad(this);
                }
            }else if(popup!=null && popup.isShowing()){
                // Before the popup is closed, the keypad's current quantity is stored in the view
                // model, so closing it does not lose what was typed.
                viewModel.updateEnteredPaxQty(keyPad.getQuantity());
                popup.dismiss();
            }
            // Keeps the keypad display in step with the stored quantity, for example after an
            // update from the view model.
            if(keyPad!=null && !keyPad.getQuantity().equals(state.getEnteredPaxQty())){
                keyPad.setQuantity(state.getEnteredPaxQty());
            }
            // The first entry may be a string resource id (e.g. a hint) rather than a section name
            List<String> spinnerArrayList = new ArrayList<>();
            // For example, a list of [resource id, "Bar", "Terrace"] becomes [that resource's
            // text, "Bar", "Terrace"]. An Integer at any later index is turned into its digits by
            // String.valueOf.
            for (int i = 0; i < state.getServiceAreaSectionNameList().size(); i++) {
                if(state.getServiceAreaSectionNameList().get(i) instanceof Integer && i==0) {
                    spinnerArrayList.add(context.getString((int) state.getServiceAreaSectionNameList().get(i)));
                }
                else {
                    spinnerArrayList.add(String.valueOf(state.getServiceAreaSectionNameList().get(i)));
                }
            }
            // A new adapter is built on every emission, and the spinner's position is set again
            // from state below. Each selection sends its index back through
            // onServiceAreaSectionSelected.
            ArrayAdapter<String> areaSectionAdapter = new ArrayAdapter<String>(context,
                    R.layout.custom_spinner_item, spinnerArrayList);
            areaSectionAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
            serviceAreaSectionSpinner.setAdapter(areaSectionAdapter);
            serviceAreaSectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    viewModel.onServiceAreaSectionSelected(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            serviceAreaSectionSpinner.setSelection(state.getSelectedServiceAreaSectionPosition());

            List<OrderDestination> orderDestinations = state.getServiceAreaList();
            if(holdSaveReservationListAdapter == null) {
                holdSaveReservationListAdapter = new HoldSaveReservationListAdapter(orderDestinations);
                serviceAreaRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                serviceAreaRecyclerView.setAdapter(holdSaveReservationListAdapter);

                // The click handler reads the list from the current state when the click happens,
                // so the position indexes the latest list even after later swaps.
                holdSaveReservationListAdapter.setOnItemClickListener((position, view) -> viewModel.onServiceAreaSelected(Objects.requireNonNull(viewModel.getUiState().getValue()).getServiceAreaList().get(position)));
            } else {
                holdSaveReservationListAdapter.setOrderDestinationList(orderDestinations);
                holdSaveReservationListAdapter.notifyDataSetChanged();
            }

            // The query is replaced without submitting it, and only when it differs, so
            // onQueryTextChange does not re-run the search for a value the state already holds.
            if(!searchView.getQuery().toString().equals(state.getSearchText())){
                searchView.setQuery(state.getSearchText(), false);
            }
            // In search mode the search view stretches to full width, the spinner wrapper is
            // hidden and the field is expanded. Otherwise all three are reversed.
            if(state.getSearchLayoutVisible()){
                if(searchView.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT){
                    searchView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if(serviceAreaSectionWrapper.getVisibility() != View.GONE){
                    serviceAreaSectionWrapper.setVisibility(View.GONE);
                }
                if(searchView.isIconified()){
                    searchView.setIconified(false);
                }
            }else{
                if(searchView.getLayoutParams().width != ViewGroup.LayoutParams.WRAP_CONTENT){
                    searchView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if(serviceAreaSectionWrapper.getVisibility() != View.VISIBLE){
                    serviceAreaSectionWrapper.setVisibility(View.VISIBLE);
                }
                if(!searchView.isIconified()){
                    searchView.setIconified(true);
                }
            }
            // A non-null final order means validation passed; HomeViewModel performs the save and
            // this dialog closes.
            if(state.getFinalOrderObject()!=null){
                FinalOrderObject finalOrderObject = state.getFinalOrderObject();
                homeViewModel.executeSaveOrder(finalOrderObject.getReceiptName(), finalOrderObject.getReceiptDescription());
                dismiss();
            }
        });
    }
    /**
     * Shows a popup only when the dialog is showing and its window is attached. If it returns
     * early, popup stays null, so the next emission with the flag still set tries again.
     */
    private void showPaxKeyPad(Dialog dialog) {
        if(dialog==null||!dialog.isShowing()){
            return;
        }
        Window window = dialog.getWindow();
        if(window==null){
            return;
        }
        View decorView = window.getDecorView();

        if(!decorView.isAttachedToWindow()){
            return;
        }
        // The keypad starts at the pax count of the selected service area. It throws if no area is
        // selected.
        keyPad = new NoOfPaxKeyPad(dialog.getContext(), null, Objects.requireNonNull(viewModel.getUiState().getValue().getSelectedServiceArea()).getPax());
        keyPad.setCallBack(new NoOfPaxKeyPad.CallBack() {
            @Override
            public void quantitySelected(String s) {
                // The chosen quantity goes to the view model. Closing only clears the visibility
                // flag, which makes the observer store the quantity and dismiss the popup.
                viewModel.onPaxConfirmSelected(s);

            }

            @Override
            public void onClose() {
                viewModel.updatePaxSelectionVisibility(false);
            }
        });
        // The popup fills the screen and is focusable, so it takes input away from the dialog
        // while it is open.
        popup = new PopupWindow(keyPad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        keyPad.setPopupWindow(popup);
        // The popup is centred on the dialog's decor view, which is why the attach check above is
        // required.
        popup.showAtLocation(decorView, Gravity.CENTER, 0, 0);
    }

    private void setupListeners() {
        receiptNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("HomeFragment", "updatereceiptname");
                viewModel.updateReceiptName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        receipt_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                viewModel.updateReceiptDescription(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Saving only asks the view model to validate. The outcome comes back through state,
        // either as a receipt-name error or as a final order object.
        saveButton.setOnClickListener(v -> {
            viewModel.validateAndFinalizeOrder();
        });
        closeButton.setOnClickListener(v -> {
            dismiss();
        });
        // Both focus listeners map focus directly to search mode: focus turns it on and losing
        // focus turns it off.
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewModel.updateSearchLayoutVisibility(true);
                } else {
                    viewModel.updateSearchLayoutVisibility(false);
                }
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewModel.updateSearchLayoutVisibility(true);
                }else{
                    viewModel.updateSearchLayoutVisibility(false);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters the service areas, and returning true marks the change as
                // handled.
                viewModel.onSearchServiceArea(newText);

                return true;
            }
        });
    }
    private void showReceiptNameError(@StringRes int errorResource) {
        // A resource id of 0 means no error and is shown as an empty error string; any other id is
        // looked up as a string.
        if (errorResource == 0) {
            receiptNameInputLayout.setError("");
        } else {
            receiptNameInputLayout.setError(context.getString(errorResource));
        }
    }
    private void findViews() {
        saveButton = findViewById(R.id.save_button);
        closeButton = findViewById(R.id.merge_back);
        receiptNameEditText = findViewById(R.id.receipt_name_edittext);
        receiptNameInputLayout = findViewById(R.id.receipt_name_input_layout);
        receipt_description = findViewById(R.id.receipt_description);
        serviceAreaRecyclerView = findViewById(R.id.service_area_list);
        searchView = findViewById(R.id.searchView);
        serviceAreaSectionMainLayout = findViewById(R.id.service_area_section_layout);
        serviceAreaSectionWrapper = findViewById(R.id.spinner_wrapper);
        // CustomSpinner wraps the layout's spinner with a transparent colour and a hidden hint;
        // only the inner Spinner is kept.
        CustomSpinner customSpinner = new CustomSpinner(findViewById(R.id.type_spinner), context, R.color.transparent);
        customSpinner.setHintVisibility(View.GONE);
        serviceAreaSectionSpinner = customSpinner.getSpinner();
    }

        @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If the dialog goes away while the keypad is open, the typed quantity is stored in the
        // view model before the popup is closed.
        if (popup!=null&&popup.isShowing()){
            Log.d("HomeFragment", popup.isShowing()+" popup.isShowing()detached "+ keyPad.getQuantity());
            viewModel.updateEnteredPaxQty(keyPad.getQuantity());
            popup.dismiss();
        }

        }
}

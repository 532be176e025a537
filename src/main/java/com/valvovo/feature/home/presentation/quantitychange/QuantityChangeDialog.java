/*
 * Dialog that lets the user edit a quantity and returns it as a double to an
 * OnQtySelectedListener. The title and starting quantity travel through the fragment arguments
 * into an activity-scoped QuantityChangeViewModel. Typed text flows through a QuantityTextWatcher
 * into that view model, and its UI state flows back into the header and quantity field. Confirm
 * and cancel both end in dismiss(), which resets the view model and notifies the listener.
 */
package com.valvovo.feature.home.presentation.quantitychange;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.norvenex.customViews.DraneTiaQuantityChangeView;
import com.norvenex.util.QuantityTextWatcher;
import com.norvenex.util.Utility;
import com.valvovo.core.util.BaseDialogFragment;

import dranetia.NCPOS.R;

public class QuantityChangeDialog extends BaseDialogFragment {
    public static final String TAG = "QuantityChangeDialog";

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_QTY = "arg_qty";

    private DraneTiaQuantityChangeView qtyChangeView;
    private TextView headerTextView;
    private ImageButton cancelImageButton;

    private OnQtySelectedListener listener;
    private QuantityChangeViewModel viewModel;

    /**
     * Set by confirm and cancel just before dismiss(), so only these user-driven closes reset the
     * view model and call onDismiss.
     */
    private boolean isManualDismiss = false;

    public static QuantityChangeDialog newInstance(String title, String qty) {
        QuantityChangeDialog fragment = new QuantityChangeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_QTY, qty);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be set before the user confirms or cancels, since both paths call the listener.
     */
    public void setListener(OnQtySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);

        if (getArguments() != null) {
            String title = getArguments().getString(ARG_TITLE, "");
            String qty = getArguments().getString(ARG_QTY, "");

            // Scoped to the activity, so this instance outlives the dialog; initData reloads it
            // from the arguments on every onCreate, and viewModel stays null without arguments.
            viewModel = new ViewModelProvider(requireActivity()).get(QuantityChangeViewModel.class);
            viewModel.initData(title, qty);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quantity_change_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With the back callback in initAllData, only confirm or cancel close the dialog, not
        // outside touches or back presses.
        setCancelable(false);
        initViews(view);
        initAllData();
        setupObserver();
        clickAction();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            int width = getWidth(getResources().getDisplayMetrics());
            window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.tra_black);
            window.setDimAmount(0.2f);
            setupStatusBar();
        }
    }

    private void setupObserver() {
        viewModel.getUiState().observe(getViewLifecycleOwner(), state -> {
            headerTextView.setText(state.getTitle());

            // Writes the quantity only when the shown text differs, so a state that already
            // matches the typed text is not set back into the field and fed through the watcher
            // again.
            if (qtyChangeView != null && !qtyChangeView.getQTYTextView().getText().toString().equals(state.getQty())) {
                qtyChangeView.setQuantity(state.getQty());
            }
        });
    }

    private void initAllData() {
        // The view and the text watcher take the same decimal places and separators, so display
        // and parsing agree.
        qtyChangeView.setDecimalPlaces(viewModel.getDecimalPlaces());
        qtyChangeView.setThousandSeparators(viewModel.getThousandSeparator());
        qtyChangeView.setDecimalSeparators(viewModel.getDecimalSeparator());

        QuantityTextWatcher quantityTextWatcher = new QuantityTextWatcher(qtyChangeView.getQTYTextView(), viewModel.getThousandSeparator(), viewModel.getDecimalSeparator(), viewModel.getDecimalPlaces()) {
            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                QuantityChangeDialog.this.viewModel.onQuantityChange(s.toString());
            }

            @Override
            public void afterTextChange(Editable s) {}
        };

        qtyChangeView.setTextWatcher(quantityTextWatcher);

        qtyChangeView.setCallBack(data -> {
            // Set before dismiss() so the override runs; the listener therefore gets onQtySelected
            // and then onDismiss.
            isManualDismiss = true;
            double qty = Utility.convertLocaleDouble(data, viewModel.getDecimalPlaces());
            listener.onQtySelected(qty);
            dismiss();
        });

        // Swallow back presses while the dialog is shown
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && getDialog() != null) {
            // Priority 1 ranks above OnBackInvokedDispatcher.PRIORITY_DEFAULT (0), so this empty
            // callback takes back events on Android 13 and later.
            getDialog().getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    1,
                    () -> {});
        }
    }

    private void clickAction() {
        cancelImageButton.setOnClickListener((v) -> {
            isManualDismiss = true;
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        // Closes that did not come from confirm or cancel skip the reset and the listener.
        if (isManualDismiss) {
            if (viewModel!= null) viewModel.resetUi();
            // Cleared before notifying, so a later dismiss() without a new confirm or cancel does
            // not call onDismiss again.
            isManualDismiss = false;
            listener.onDismiss();
        }
        super.dismiss();
    }

    private void initViews(View view) {
        qtyChangeView = view.findViewById(R.id.qty_change_view);
        headerTextView = view.findViewById(R.id.item_name);
        cancelImageButton = view.findViewById(R.id.cancel);
    }

    /**
     * onDismiss fires on both confirm and cancel; onQtySelected fires only on confirm.
     */
    public interface OnQtySelectedListener {
        void onQtySelected(double qty);
        void onDismiss();
    }
}

/*
 * Shows a discount entry dialog with an on-screen keypad and a value or percentage toggle, and
 * keeps it in step with CustomDiscountViewModel. Input flows one way into the view model through
 * the radio toggle, keypad edits seen by the text watcher, and the add button. UI state flows back
 * through an observer that sets the title, hint, radio selection and text, and that ends the
 * dialog once a discount is added or removed. Subclasses decide what happens on those two
 * outcomes, and dismiss hides the keyboard and resets the view model's UI state.
 */
package com.valvovo.feature.home.presentation.customdiscount;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import com.norvenex.dialog.BaseDialog;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.Utility;
import com.valvovo.feature.home.presentation.home.HomeViewModel;
import com.valvovo.feature.home.presentation.saveorder.constants.DiscountType;

import dranetia.NCPOS.R;
import dranetia.shreyans.databinding.HomeDiscountDialogLayoutBinding;

public abstract class DiscountDialog extends BaseDialog {
    /**
     * Package-private and used only by the close button, which calls noAction on it before
     * dismissing.
     */
    HomeViewModel homeViewModel;
    private final Context context;
    private final CustomDiscountViewModel viewModel;
    /**
     * Assigned in onCreate and used by every listener and by the observer, so none of them may run
     * before onCreate.
     */
    private HomeDiscountDialogLayoutBinding binding;
    private static final String TAG = "DiscountDialog";

    public DiscountDialog(Context context, CustomDiscountViewModel viewModel, HomeViewModel homeViewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        this.homeViewModel = homeViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = HomeDiscountDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A transparent window background lets the layout draw its own shape. setCancelable(false)
        // blocks back press and outside touches, so the dialog closes through its own buttons or
        // the state observer.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        // The keypad is the input method: the system keyboard is hidden and the field made
        // non-focusable so tapping it does not bring the keyboard back.
        hideDeviceSoftKeyboard(binding.inputEt);
        binding.inputEt.setFocusable(false);

        // Safe in this order because the observer writes to the radio group and text field only
        // when they differ, so listener callbacks triggered by those writes do not loop.
        setupObservers();
        setupListeners();
    }

    private void setupObservers() {
        viewModel.getUiState().observe(this, uiState -> {
            Log.d(TAG, "setupObservers: uiState" + uiState);
            // equals is called on the discount type, so it must not be null; any type other than
            // VALUE is shown as percentage.
            if (uiState.getDiscountType().equals(DiscountType.VALUE)) {
                binding.title.setText(context.getResources().getString(R.string.discount_dialog_alert_title_inv_discount));
                // The hint is the currency followed by zero, rendered by
                // Utility.getDecimalPlaceString for the view model's decimal places.
                binding.inputEt.setHint(viewModel.getCurrency() + " " + Utility.getDecimalPlaceString(viewModel.getDecimalPlaces(), 0.0));

                // Checking only when the button differs means a state that already matches the UI
                // triggers no listener call back into updateDiscountType.
                if (binding.radioGroup.getCheckedRadioButtonId() != R.id.valueRBtn) {
                    binding.radioGroup.check(R.id.valueRBtn);
                }

            } else {
                binding.title.setText(context.getResources().getString(R.string.discount_dialog_alert_title_inv_discount) + Constant.TITLE_SUFFIX_PERCENTAGE);
                binding.inputEt.setHint(Constant.INPUT_PERCENTAGE_HINT);

                if (binding.radioGroup.getCheckedRadioButtonId() != R.id.percentageRBtn) {
                    binding.radioGroup.check(R.id.percentageRBtn);
                }
            }

            // Same guard for text: setText fires the watcher, which calls updateInputDigits, so
            // writing unchanged text on every emission could feed back without end.
            if (!binding.inputEt.getText().toString().equals(uiState.getInputDigits())) {
                binding.inputEt.setText(uiState.getInputDigits());
            }

            // The subclass callback runs before dismiss, so it sees the dialog still showing and
            // the view model state not yet reset.
            if (uiState.getHasDiscountRemoved()) {
                discountRemoved();
                dismiss();
            }

            if (uiState.getHasDiscountAdded()) {
                discountAdded();
                dismiss();
            }
        });
    }

    /**
     * Called from the state observer just before the dialog dismisses itself after a discount is
     * removed.
     */
    public abstract void discountRemoved();

    /**
     * Called from the state observer just before dismissal once the state reports a discount was
     * added.
     */
    public abstract void discountAdded();

    private void setupListeners() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than the value button maps to PERCENTAGE, including -1 from
                // a cleared group.
                if (i == R.id.valueRBtn) {
                    viewModel.updateDiscountType(DiscountType.VALUE);
                } else {
                    viewModel.updateDiscountType(DiscountType.PERCENTAGE);
                }
            }
        });

        // Each digit button appends its constant to the end of the text, wherever the cursor is;
        // the text watcher then forwards the new text to the view model.
        binding.oneBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_ONE);
        });
        binding.twoBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_TWO);
        });
        binding.threeBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_THREE);
        });
        binding.fourBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_FOUR);
        });
        binding.fiveBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_FIVE);
        });
        binding.sixBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_SIX);
        });
        binding.sevenBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_SEVEN);
        });
        binding.eightBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_EIGHT);
        });
        binding.nineBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_NINE);
        });
        binding.zeroBtn.setOnClickListener(view -> {
            insertDigits(Constant.NUM_ZERO);
        });
        // Clear removes one character before the cursor rather than the whole entry.
        binding.clearBtn.setOnClickListener(view -> removeDigits());

        // Closing cancels without applying anything: the home view model is told noAction, then
        // dismiss resets this dialog's state.
        binding.closeBtn.setOnClickListener(view -> {
            hideDeviceSoftKeyboard(binding.inputEt);
            homeViewModel.noAction();
            dismiss();
        });

        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not close here; it closes only if a later state reports an added
                // or removed discount.
                viewModel.onAddDiscountClick();
            }
        });

        // The watcher is given the view model's decimal places, and the full text is sent to
        // updateInputDigits on each change, so the view model holds the entered value.
        binding.inputEt.addTextChangedListener(new CurrencyWatcherNew(binding.inputEt, viewModel.getDecimalPlaces(), "Values") {
            @Override
            public void onTextChange(CharSequence cs, int start, int before, int count) {
                viewModel.updateInputDigits(cs.toString());
            }

            @Override
            public void afterTextChange(Editable editable) {

            }

            @Override
            public void beforeTextChange(CharSequence cs, int start, int before, int count) {

            }
        });
    }

    private void insertDigits(String digits) {
        // Inserting at length() appends; for example, text 12 followed by the five button gives
        // 125.
        binding.inputEt.getText().insert(binding.inputEt.length(), digits);
    }

    private void removeDigits() {
        Editable editable = binding.inputEt.getText();
        // With text 125 and the cursor at 3, one press leaves 12; with the cursor at 0, or -1 when
        // there is no selection, the whole text is cleared.
        int start = binding.inputEt.getSelectionStart();
        if (start > 0) {
            editable.delete(start - 1, start);
        } else {
            binding.inputEt.setText("");
        }
    }

    /**
     * Each dismiss() call, including the observer's and the close button's, passes through this
     * override, so the keyboard is hidden and resetUiState runs before the base dialog closes.
     */
    @Override
    public void dismiss() {
        hideDeviceSoftKeyboard(binding.inputEt);
        viewModel.resetUiState();
        super.dismiss();
    }

    private void hideDeviceSoftKeyboard(View view) {
        // The input method service is looked up through the context passed to the constructor.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}

/*
 * Presents a full-screen dialog for editing one receipt line: its quantity, price, line total,
 * custom discount, remark, KOT notes, variants, add-ons, discount plans, pricing plans, taxes and
 * charges. Data flows one way. Listeners send raw input to ItemCustomizeViewModel, and one
 * observer on its UI state redraws every section and then acts on the state's one-shot effect.
 * Those effects save the item through HomeViewModel, open a quantity, notes or PIN dialog, or
 * report a delete. The three view models are scoped to the activity, so their state is reset only
 * when the user closes the dialog, and a weight scale stream can fill the quantity while the
 * dialog is showing.
 */
package com.valvovo.feature.home.presentation.itemcustomize;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.DiscountAdapterItemCuz;
import com.norvenex.adapter.ModifierGroup;
import com.norvenex.dialog.KOTNotesDialog;
import com.norvenex.models.Discount1;
import com.norvenex.models.DiscountPlan;
import com.norvenex.models.ItemTax;
import com.norvenex.models.PricingPlan;
import com.norvenex.models.ProductVariantRecyclerviewItemModel;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.QuantityTextWatcher;
import com.norvenex.util.Utility;
import com.valvovo.core.util.BaseDialogFragment;
import com.valvovo.feature.home.presentation.home.HomeViewModel;
import com.valvovo.feature.home.presentation.itemcustomize.adapters.AddonGroupAdapter;
import com.valvovo.feature.home.presentation.itemcustomize.adapters.DiscountPlanRecyclerAdapter;
import com.valvovo.feature.home.presentation.itemcustomize.adapters.ItemTaxRecyclerAdapter;
import com.valvovo.feature.home.presentation.itemcustomize.adapters.PricingPlansAdapter;
import com.valvovo.feature.home.presentation.itemcustomize.adapters.ProductVariantAdapter;
import com.valvovo.feature.home.presentation.itemcustomize.model.ItemCustomizeEffect;
import com.valvovo.feature.home.presentation.quantitychange.QuantityChangeDialog;
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog;
import com.valvovo.feature.weightscale.data.result.weight.WeightStreamResult;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;

import java.util.List;

import dranetia.NCPOS.R;

/**
 * The host activity or parent fragment should implement ItemCustomizeListener to receive delete
 * and dismiss callbacks. Without one those callbacks are skipped, and the open-bill delete effect
 * does nothing.
 */
public class ItemCustomizeDialog1 extends BaseDialogFragment {

    private static final String TAG = "ItemCustomizeDialog";
    /**
     * Fetched from the activity's ViewModelProvider in onCreateView, so it is shared with other
     * fragments of the same activity. It must be set before initViews runs, because initViews
     * reads isQtyAutoChange from it.
     */
    private ItemCustomizeViewModel itemCustomizeViewModel;
    private WeightScaleViewModel weightScaleViewModel;
    private QuantityChangeDialog quantityChangeDialog;
    private HomeViewModel homeViewModel;
    /**
     * Set in onAttach and cleared after the dismiss callback and again in onDetach. Every use
     * checks it for null first.
     */
    private ItemCustomizeListener listener;

    private EditText qtyEditText, priceEditText, lineTotalEditText, discountEditText, remarkEditText;
    private Button minusButton, plusButton, discountValueButton, discountPercentageButton, deleteButton, addButton;
    private FloatingActionButton floatingActionButton;
    private ImageButton cancelImageButton;
    private TextView headerTextView, kotNotesTextView, charges_header_textView, included_charge_header_textView, qtyMeasurmentIndicatorTextView,
            qtyKeepOnScaleTextView, variantHeaderTextView, discountHeaderTextView, taxHeaderTextView, includedTaxHeaderTextView, pricingPlanHeaderTextView, value_discount_help_tip;
    private RecyclerView productVariantRecyclerview, addonRecyclerview, itemTaxListRecyclerView, includedTaxListRecyclerView,
            chargeListRecyclerView, includedChargeListRecyclerView, rvDiscountList, pricingPlansRecyclerview;
    private LinearLayout kotNoteLayout, discount_wrapper, LineTotalLayout;
    private NestedScrollView nestedScrollView;
    private TextInputLayout wrapperRemark;
    private LinearLayout qtyWrapper;
    /**
     * Records which way the floating button last scrolled. It is true after a scroll to the
     * bottom, so the next tap scrolls to the top.
     */
    private boolean toggleFloatingUP = false;
    /**
     * Set just before a user-driven close: cancel, add, a reported successful delete, or a
     * PIN-approved open-bill delete. onDismiss cleans up and notifies the listener only while this
     * is true, then clears it. Any other dismissal leaves the view model state and the weight
     * stream untouched.
     */
    private boolean isManualDismissed = false;
    /**
     * Keeps the weight stream observer from being registered more than once, since the UI state
     * observer runs on every emission. onViewCreated resets it, so a recreated view registers its
     * own observer.
     */
    private boolean weightObserverAdded = false;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // View models are fetched only when absent, so a recreated view keeps the instances the
        // fragment already holds.
        if (itemCustomizeViewModel == null) {
            itemCustomizeViewModel = new ViewModelProvider(requireActivity()).get(ItemCustomizeViewModel.class);
        }

        if (weightScaleViewModel == null) {
            weightScaleViewModel = new ViewModelProvider(requireActivity()).get(WeightScaleViewModel.class);
        }

        if(homeViewModel == null){
            homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        }

        return inflater.inflate(R.layout.layout_item_customize1, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity takes precedence, and the parent fragment is used only when the activity
        // does not implement the interface. If neither does, listener stays null.
        if (context instanceof ItemCustomizeListener) {
            listener = (ItemCustomizeListener) context;
        } else if (getParentFragment() instanceof ItemCustomizeListener) {
            listener = (ItemCustomizeListener) getParentFragment();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable, so a back press or an outside touch cannot close it. Closing relies on
        // the dialog's own controls, which set isManualDismissed.
        setCancelable(false);

        // Views are bound first because the observer and the listeners use them at once. The view
        // models already exist by now because onCreateView ran earlier.
        initViews(view);
        weightObserverAdded = false;
        // LiveData delivers state only while the view lifecycle is started, so the listeners below
        // are already attached when the first state is drawn. The compare-before-set checks in the
        // observer stop that first draw from echoing unchanged values back.
        setupObserver();
        setupListeners();

    }

    @Override
    public void onStart() {
        super.onStart();
        setupStatusBar();
        if (weightScaleViewModel != null) {
            // Weight reading starts each time the dialog becomes visible. It is stopped only in
            // the manual-dismiss branch of onDismiss.
            weightScaleViewModel.startReadingWeights();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the app's full theme instead of a dialog theme, with no title bar. The window
        // background is the tra_black color, and the soft keyboard stays hidden when the dialog
        // opens.
        Dialog dialog = new Dialog(requireContext(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.tra_black);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Cleanup runs only for user-driven closes. It stops the scale, resets the view model's
        // UI, and clears the home screen's pending action. It then notifies the listener once and
        // drops it, so a later dismiss cannot repeat the call.
        if(isManualDismissed){
            if (weightScaleViewModel != null) {
                weightScaleViewModel.stopReadingWeights();
            }

            if (itemCustomizeViewModel != null) {
                itemCustomizeViewModel.resetUi();
            }
            homeViewModel.noAction();
            if (listener != null) {
                listener.itemCustomizeDismiss();
                listener = null;
            }
            isManualDismissed = false;
        }
        // The superclass dismiss handling always runs, whether or not the manual cleanup ran.
        super.onDismiss(dialog);
    }

    /**
     * Cleared again here because a dismissal without the manual flag never clears the listener in
     * onDismiss.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * This is the single render path. Each state emission redraws every section and rebuilds the
     * adapters for variants, add-ons, discount plans, pricing plans and the tax and charge lists,
     * then handles the state's effect. Text fields are rewritten only when their text differs,
     * because setText fires the attached watchers, which call the view model again.
     */
    private void setupObserver() {
        itemCustomizeViewModel.getUiState().observe(getViewLifecycleOwner(), uiState -> {
            // A null receipt item skips all item-specific parts and hides the Add button with
            // INVISIBLE, so its layout space is kept. The sections below this block still render.
            if (uiState.getReceiptItem() != null) {
                headerTextView.setText(uiState.getReceiptItem().getProductName());

                // A non-empty measurement means the quantity is shown with the quantity
                // formatting, the measurement indicator is hidden, and value discounts are turned
                // off. Items without a measurement show the quantity formatted with zero decimal
                // places and allow value discounts.
                if (!uiState.getReceiptItem().getMeasurement().isEmpty()) {
                    qtyMeasurmentIndicatorTextView.setVisibility(View.GONE);

                    if (!qtyEditText.getText().toString().equals(Utility.getDecimalPlaceQty(uiState.getSelectedQty()))) {
                        qtyEditText.setText(Utility.getDecimalPlaceQty(uiState.getSelectedQty()));
                       // The caret is moved to the end after a programmatic change, so further
                       // typing appends to the text.
                       qtyEditText.setSelection(qtyEditText.getText().length());
                    }

                    //disable discount
                    discountValueButton.setEnabled(false);
                    discountValueButton.setVisibility(View.GONE);
                    value_discount_help_tip.setVisibility(View.GONE);
                } else {
                    qtyMeasurmentIndicatorTextView.setVisibility(View.VISIBLE);

                    if (!qtyEditText.getText().toString().equals(Utility.getDecimalPlaceString(0, uiState.getSelectedQty()))) {
                        qtyEditText.setText(Utility.getDecimalPlaceString(0, uiState.getSelectedQty()));
                        qtyEditText.setSelection(qtyEditText.getText().length());
                    }
                    discountValueButton.setEnabled(true);
                    discountValueButton.setVisibility(View.VISIBLE);
                    value_discount_help_tip.setVisibility(View.VISIBLE);
                }

                // A weight scale flag of 1 enables the scale stream, and weightObserverAdded
                // ensures it is observed once per view. Readings are ignored while the dialog is
                // not showing. A positive reading replaces the quantity text, which reaches the
                // view model through the quantity watcher, and hides the keep-on-scale hint. A
                // zero or negative reading, or an error, shows the hint instead.
                if (uiState.getReceiptItem().getWeightScaleAvailable() == 1) {
                    if (!weightObserverAdded) {
                    weightObserverAdded = true;
                    weightScaleViewModel.getWeightStreamResult().observe(getViewLifecycleOwner(), result -> {
                        if (result instanceof WeightStreamResult.WeightReceived) {
                            String data = ((WeightStreamResult.WeightReceived) result).getWeight();
                            if (getDialog() != null && getDialog().isShowing()) {
                                double qty = Double.parseDouble(data);
                                if (qtyEditText != null) {
                                    if (qty > 0) {
                                        qtyEditText.setText(Utility.getDecimalPlaceQty(qty));
                                        qtyKeepOnScaleTextView.setVisibility(View.GONE);
                                    } else {
                                        qtyKeepOnScaleTextView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if (result instanceof WeightStreamResult.Error) {
                            qtyKeepOnScaleTextView.setVisibility(View.VISIBLE);
                        }
                    });
                    }
                } else {
                    qtyKeepOnScaleTextView.setVisibility(View.GONE);
                }

                // Price is editable only when the item's price-change flag is non-zero.
                priceEditText.setEnabled(uiState.getReceiptItem().getPriceChange() != 0);

                // An empty original line number hides Delete. The delete effects below use this
                // number to identify the line.
                if (uiState.getReceiptItem().getOriginalLineNo().isEmpty()) {
                    deleteButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }

                // Items with a measurement get a read-only quantity field with no keyboard, focus
                // or selection. Their quantity then comes from the scale or from the click that
                // opens the quantity dialog. Other items accept only digits, matching the
                // zero-decimal display above.
                if (!uiState.getReceiptItem().getMeasurement().isEmpty()) {
                    qtyEditText.setInputType(InputType.TYPE_NULL);
                    qtyEditText.setTextIsSelectable(false);
                    qtyEditText.setFocusableInTouchMode(false);
                    qtyEditText.setFocusable(false);
                } else {
                    qtyEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    qtyEditText.setFocusableInTouchMode(true);
                    qtyEditText.setFocusable(true);
                }

                // Each of the four lists is passed its own type constant, so selections from its
                // adapter are applied to the matching list in the view model. An empty list hides
                // both its header and its RecyclerView.
                initTaxChargesAdapter(itemTaxListRecyclerView, taxHeaderTextView, uiState.getTaxes(), Constant.TYPE_ITEM_TAX, uiState.getReceiptItem().getOriginalLineNo());
                initTaxChargesAdapter(includedTaxListRecyclerView, includedTaxHeaderTextView, uiState.getIncludeTaxes(), Constant.TYPE_INCLUDE_TAX, uiState.getReceiptItem().getOriginalLineNo());
                initTaxChargesAdapter(chargeListRecyclerView, charges_header_textView, uiState.getCharges(), Constant.TYPE_CHARGE, uiState.getReceiptItem().getOriginalLineNo());
                initTaxChargesAdapter(includedChargeListRecyclerView, included_charge_header_textView, uiState.getIncludeCharges(), Constant.TYPE_INCLUDE_CHARGE, uiState.getReceiptItem().getOriginalLineNo());

                addButton.setVisibility(View.VISIBLE);

            } else {
                addButton.setVisibility(View.INVISIBLE);
            }

            //set line total
            lineTotalEditText.setText(Utility.getDecimalPlaceString(itemCustomizeViewModel.getDecimalPlaces(), uiState.getLineTotal()));
            lineTotalEditText.setSelection(lineTotalEditText.getText().length());

            //show qty and remark only when the item is not locked for update
            if(!uiState.isUpdateAllowed()){
                qtyWrapper.setVisibility(View.VISIBLE);
                wrapperRemark.setVisibility(View.VISIBLE);
            }else {
               qtyWrapper.setVisibility(View.GONE);
                wrapperRemark.setVisibility(View.GONE);
            }
            // Set remark
            if (!remarkEditText.getText().toString().equals(uiState.getRemark())) {
                remarkEditText.setText(uiState.getRemark());
                remarkEditText.setSelection(remarkEditText.getText().length());
            }

            // KOT notes show only when the state enables them and the same update flag that
            // controls quantity and remark visibility is false.
            if (uiState.isKotNotes() && !uiState.isUpdateAllowed()) {
                kotNoteLayout.setVisibility(View.VISIBLE);
            } else {
                kotNoteLayout.setVisibility(View.GONE);
            }

            // An empty note shows the placeholder string resource. Otherwise the note text is
            // written only when it has changed.
            if (uiState.getSelectedKotNote().isEmpty()) {
                kotNotesTextView.setText(R.string.item_customize_dialog_select_kot_notes);
            } else {
                if(!kotNotesTextView.getText().toString().equals(uiState.getSelectedKotNote())){
                    kotNotesTextView.setText(uiState.getSelectedKotNote());
                }
            }

            // With the custom discount off, the discount block is hidden. The remark field's top
            // margin is then set to the between_two_views dimension, while its other margins are
            // kept.
            if (!uiState.isDiscountEnabled()) {
                discount_wrapper.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) wrapperRemark.getLayoutParams();
                int defaultMargin = getResources().getDimensionPixelSize(R.dimen.between_two_views);
                params.setMargins(params.leftMargin, defaultMargin, params.rightMargin, params.bottomMargin);
                wrapperRemark.setLayoutParams(params);
            } else {
                discount_wrapper.setVisibility(View.VISIBLE);

                // The selected type's button gets the selected background and the other gets the
                // plain one. The value-discount tip shows only for the value type, and this later
                // assignment overrides the visibility set earlier in the measurement block.
                if (uiState.getCustomDiscountType().equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) {
                    value_discount_help_tip.setVisibility(View.GONE);
                    discountPercentageButton.setBackgroundResource(R.drawable.selected_bg_with_borders);
                    discountValueButton.setBackgroundResource(R.drawable.bg_with_borders);
                } else {
                    value_discount_help_tip.setVisibility(View.VISIBLE);
                    discountValueButton.setBackgroundResource(R.drawable.selected_bg_with_borders);
                    discountPercentageButton.setBackgroundResource(R.drawable.bg_with_borders);
                }

                // Writes the discount only when the formatted value differs, so the discount
                // watcher is not re-fired with the same number.
                if (!discountEditText.getText().toString().equals(Utility.getDecimalPlaceString(itemCustomizeViewModel.getDecimalPlaces(), uiState.getCustomDiscountValue()))) {
                    discountEditText.setText(Utility.getDecimalPlaceString(itemCustomizeViewModel.getDecimalPlaces(), uiState.getCustomDiscountValue()));
                    discountEditText.setSelection(discountEditText.getText().length());
                }
            }

            // Variants show only when the variant state exists, its list is non-empty, and its own
            // update flag is false.
            if(uiState.getProductVariantsUiState() != null && !uiState.getProductVariantsUiState().getProductVariants().isEmpty() && !uiState.getProductVariantsUiState().isUpdateAllowed()){
                productVariantRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));

                variantHeaderTextView.setVisibility(View.VISIBLE);
                productVariantRecyclerview.setVisibility(View.VISIBLE);

                ProductVariantAdapter productVariantAdapter = getProductVariantAdapter(uiState.getProductVariantsUiState());
                productVariantRecyclerview.setAdapter(productVariantAdapter);

            }else{
                variantHeaderTextView.setVisibility(View.GONE);
                productVariantRecyclerview.setVisibility(View.GONE);
            }

            // Add-on groups are rebuilt from the state's list on every emission. The adapter hands
            // back the whole modifier group list on each change.
            if (!uiState.getModifierGroupList().isEmpty() && !uiState.isUpdateAllowed()) {
                addonRecyclerview.setVisibility(View.VISIBLE);

                AddonGroupAdapter addonAdapter = new AddonGroupAdapter(requireContext(), uiState.getModifierGroupList()) {
                    @Override
                    public void getModifierGroup(List<ModifierGroup> modifierGroupList) {
                        itemCustomizeViewModel.onModifiersSelected(modifierGroupList);
                    }
                };

                addonRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
                addonRecyclerview.setAdapter(addonAdapter);
            } else {
                addonRecyclerview.setVisibility(View.GONE);
            }


            // This checks the view model's isDiscountDisabled(), not the state's isDiscountEnabled()
            // used for the custom discount block.
            if (!uiState.getDiscountPlansList().isEmpty() && !itemCustomizeViewModel.isDiscountDisabled()) {
                discountHeaderTextView.setVisibility(View.VISIBLE);

                // Toggling a plan sends the adapter's full plan list back to the view model, not
                // just the changed plan.
                DiscountPlanRecyclerAdapter discountAdapter = new DiscountPlanRecyclerAdapter(uiState.getDiscountPlansList(), DiscountAdapterItemCuz.ITEM_DISCOUNT) {
                    @Override
                    public void switchStateChange(List<DiscountPlan> discountPlanList) {
                        itemCustomizeViewModel.onDiscountPlansSelected(discountPlanList);
                    }
                };

                // GridLayoutManager extends LinearLayoutManager, so either fits this variable: two
                // columns in landscape and a single list otherwise. The pricing plans and the tax
                // and charge lists make the same choice.
                LinearLayoutManager discountPlanLayoutManager = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                        ? new GridLayoutManager(requireContext(), 2)
                        : new LinearLayoutManager(requireContext());
                rvDiscountList.setLayoutManager(discountPlanLayoutManager);
                rvDiscountList.setAdapter(discountAdapter);

            } else {
                discountHeaderTextView.setVisibility(View.GONE);
            }

            if (!uiState.getPricingPlansList().isEmpty() && !uiState.isUpdateAllowed()) {
                pricingPlansRecyclerview.setVisibility(View.VISIBLE);
                pricingPlanHeaderTextView.setVisibility(View.VISIBLE);

                // The current plan id is passed so the adapter can mark it, with an empty id when
                // no plan is selected. Removing a plan sends null to the view model as the
                // selection.
                PricingPlansAdapter pricingAdapter = new PricingPlansAdapter(requireContext(), uiState.getPricingPlansList(), uiState.getSelectedPricingPlan() == null ? "" : uiState.getSelectedPricingPlan().getPlanID()) {
                    @Override
                    public void onPricingPlanSelect(PricingPlan pricingPlan) {
                        itemCustomizeViewModel.onPricingPlanSelected(pricingPlan);
                    }

                    @Override
                    public void onPricingPlanRemove() {
                        itemCustomizeViewModel.onPricingPlanSelected(null);
                    }
                };

                LinearLayoutManager pricingViewType = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                        ? new GridLayoutManager(requireContext(), 2)
                        : new LinearLayoutManager(requireContext());
                pricingPlansRecyclerview.setLayoutManager(pricingViewType);
                pricingPlansRecyclerview.setAdapter(pricingAdapter);

            } else {
                pricingPlansRecyclerview.setVisibility(View.GONE);
                pricingPlanHeaderTextView.setVisibility(View.GONE);
            }

            // Price goes through the same compare-before-set helper as the other currency fields.
            setItemPriceToEditText(uiState.getItemPrice());


            // Effects are one-shot actions carried in the state. Several branches clear the effect
            // with noAction once handled, so a later redraw does not repeat it. The other branches
            // depend on later view model calls or on callbacks from the dialog they open.
            Log.d(TAG, "setupObserver: effect "+uiState.getEffect());
            if (uiState.getEffect() instanceof ItemCustomizeEffect.AddItem) {
                if (uiState.getReceiptItem() != null) {
                    // Adding saves through HomeViewModel using the customize type from the state.
                    // The dialog is not dismissed here.
                    homeViewModel.saveReceiptItem(uiState.getItemCustomizeType(), uiState.getReceiptItem());
                }
            }else if (uiState.getEffect() instanceof ItemCustomizeEffect.DeleteOpenBillItem) {
                if(uiState.getReceiptItem() != null && listener != null){
                    // Deleting an open-bill line needs PIN approval. It is skipped when no
                    // listener exists to receive the result.
                    askOpenBillItemDelete(uiState.getReceiptItem());
                }
            }else if (uiState.getEffect() instanceof ItemCustomizeEffect.DeleteReceiptItem) {
                if(uiState.getReceiptItem() != null){
                    // A plain receipt line is deleted by its original line number.
                    itemCustomizeViewModel.deleteReceiptItemByOriginalLineNo(uiState.getReceiptItem().getOriginalLineNo());
                }
            }else if (uiState.getEffect() instanceof ItemCustomizeEffect.DeleteItemSuccess) {
                if(listener != null){
                    // The manual-close flag is set before the listener is told, so if a dismissal
                    // follows, onDismiss runs the full cleanup.
                    isManualDismissed = true;
                    listener.deleteReceiptItem();
                }

            }else if (uiState.getEffect() instanceof ItemCustomizeEffect.QtyEtClicked) {
                // The quantity dialog is created locally and starts from the selected quantity as
                // a string. A chosen value goes to showSelectedQty, and closing the dialog clears
                // the effect.
                QuantityChangeDialog quantityChangeDialog = QuantityChangeDialog.newInstance(
                        ((ItemCustomizeEffect.QtyEtClicked) uiState.getEffect()).getItemName(),
                        String.valueOf(uiState.getSelectedQty())
                );
                quantityChangeDialog.setListener(new QuantityChangeDialog.OnQtySelectedListener() {
                    @Override
                    public void onQtySelected(double selectedQty) {
                        itemCustomizeViewModel.showSelectedQty(selectedQty);
                    }

                    @Override
                    public void onDismiss() {
                        itemCustomizeViewModel.noAction();
                    }
                });
                quantityChangeDialog.showDialogFragment(getParentFragmentManager(), "QuantityChangeDialog");

            }else if (uiState.getEffect() instanceof ItemCustomizeEffect.ShowSelectedQty) {
                // A quantity chosen from the dialog is shown with three decimal places, and then
                // the effect is cleared.
                qtyEditText.setText(Utility.getDecimalPlaceString(3, uiState.getSelectedQty()));
                qtyEditText.setSelection(qtyEditText.getText().length());
                itemCustomizeViewModel.noAction();
            }else if (uiState.getEffect() instanceof ItemCustomizeEffect.ShowAllowedDiscount) {
                // Shows the custom discount value from the state, compared first to avoid
                // re-firing the watcher, and then clears the effect.
                if (!discountEditText.getText().toString().equals(Utility.getDecimalPlaceString(itemCustomizeViewModel.getDecimalPlaces(), uiState.getCustomDiscountValue()))) {
                    discountEditText.setText(Utility.getDecimalPlaceString(itemCustomizeViewModel.getDecimalPlaces(), uiState.getCustomDiscountValue()));
                    discountEditText.setSelection(discountEditText.getText().length());
                }
                itemCustomizeViewModel.noAction();
            }else if (uiState.getEffect() instanceof ItemCustomizeEffect.KotNotesClicked) {
                KOTNotesDialog kotNotesDialog = new KOTNotesDialog() {
                    @Override
                    public void kotNotesSelected(String notes) {
                        itemCustomizeViewModel.onKotNotesSelected(notes);
                    }

                    @Override
                    public void dismissAlert() {
                        itemCustomizeViewModel.noAction();
                    }
                };
                // The notes dialog receives both the already selected notes and the full notes
                // list. Picking notes or closing the dialog routes back to the view model.
                kotNotesDialog.getSelectedKotNotes(getLayoutInflater(),requireContext(), uiState.getSelectedKotNotesList(), uiState.getKotNotesList());
            }else if (uiState.getEffect() instanceof ItemCustomizeEffect.ShowQtyZeroToast) {
                // The zero-quantity warning is shown as a toast and the effect is cleared at once.
                CommonMethod.showToast(requireContext(),R.string.item_customize_dialog_quantity_cannot_be);
                itemCustomizeViewModel.noAction();
            }
        });
    }

    @NonNull
    private ProductVariantAdapter getProductVariantAdapter(ProductVariantsUiState productVariantsUiState) {
        ProductVariantAdapter productVariantAdapter = new ProductVariantAdapter(requireContext(), productVariantsUiState.getProductVariants()) {
            @Override
            public void getSelectProductCode(ProductVariantRecyclerviewItemModel productVariantRecyclerviewItemModel) {
               itemCustomizeViewModel.onVariantSelected(productVariantRecyclerviewItemModel.getProductCode());
            }
        };
        if (productVariantsUiState.getSelectedVariantProductCode().isEmpty()) {
            productVariantAdapter.selectFirst();
        }
        return productVariantAdapter;
    }

    /**
     * Shared by the four tax and charge lists. It shows the header and list only when the list is
     * non-empty, picks the layout by orientation, and binds an adapter that also receives the view
     * model and the original line number. Switch changes are sent with the given type, so the view
     * model updates the matching list.
     */
    private void initTaxChargesAdapter(RecyclerView recyclerView, TextView header, List<ItemTax> list, int type, String originalLineNo) {
        if (!list.isEmpty()) {
            header.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            LinearLayoutManager viewType = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                    ? new GridLayoutManager(requireContext(), 2)
                    : new LinearLayoutManager(requireContext());
            recyclerView.setLayoutManager(viewType);

            ItemTaxRecyclerAdapter adapter = new ItemTaxRecyclerAdapter(list, itemCustomizeViewModel, originalLineNo) {
                @Override
                public void switchStateChange(ItemTax itemTax) {
                    itemCustomizeViewModel.onTaxChargesSelected(type, itemTax);
                }
            };
            recyclerView.setAdapter(adapter);

        } else {
            header.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the price with the view model's decimal places and writes it only when it differs,
     * keeping the caret at the end. The check stops the price watcher from sending an unchanged
     * value back.
     */
    private void setItemPriceToEditText(double allowedPrice) {
        String value = Utility.getDecimalPlaceString(itemCustomizeViewModel.getDecimalPlaces(), allowedPrice);

        if (!priceEditText.getText().toString().equals(value)) {
            priceEditText.setText(value);
            priceEditText.setSelection(priceEditText.getText().length());
        }
    }


    /**
     * Wires every input to the view model. The watchers forward text on each change instead of
     * after editing ends. The plus and minus buttons send the current quantity text, so the view
     * model works out the next value.
     */
    private void setupListeners() {
        cancelImageButton.setOnClickListener(v -> {
            isManualDismissed = true;
            dismiss();
        });

        // The flag is set before asking the view model to add, so a close that follows the save
        // runs the full cleanup.
        addButton.setOnClickListener(v -> {
            isManualDismissed = true;
            itemCustomizeViewModel.onAddBtnClicked();
        });

        // Taps are forwarded to the view model, and the observer opens QuantityChangeDialog when
        // the state carries QtyEtClicked.
        qtyEditText.setOnClickListener(v -> itemCustomizeViewModel.onQtyETClicked());

        // Qty changer textChangeListener
        qtyEditText.addTextChangedListener(new QuantityTextWatcher(
                qtyEditText,
                itemCustomizeViewModel.getThousandSeparator(),
                itemCustomizeViewModel.getDecimalSeparator(),
                3
        ) {

            @Override
            public void afterTextChange(Editable s) {

            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {

                // Trimmed text goes to the view model on every change, including programmatic
                // setText from the observer or from a scale reading.
                String qtyVal = s.toString().trim();
                itemCustomizeViewModel.onQtyETChange(qtyVal);
            }
        });

        plusButton.setOnClickListener(v ->
                itemCustomizeViewModel.onPlusBtnClick(qtyEditText.getText().toString().trim())
        );

        minusButton.setOnClickListener(v ->
                itemCustomizeViewModel.onMinusBtnClick(qtyEditText.getText().toString().trim())
        );

        //price editText textchangeListener
        priceEditText.addTextChangedListener(new CurrencyWatcherNew(priceEditText, itemCustomizeViewModel.getDecimalPlaces(), "Value") {
            @Override
            public void afterTextChange(Editable s) {

            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {

                // Price text is trimmed before it reaches the view model, on every change.
                String priceVal = s.toString().trim();
                itemCustomizeViewModel.onPriceETChange(priceVal);
            }
        });

        // Line total changer textChangeListener
        lineTotalEditText.addTextChangedListener(new CurrencyWatcherNew(lineTotalEditText, itemCustomizeViewModel.getDecimalPlaces(), "Value") {

            @Override
            public void afterTextChange(Editable s) {

            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {

                // Line total edits go to the view model trimmed. The observer then rewrites this
                // field on the next emission.
                String lineTotalVal = s.toString().trim();
                itemCustomizeViewModel.onLineTotalETChange(lineTotalVal);
            }
        });

        kotNotesTextView.setOnClickListener(v -> itemCustomizeViewModel.onKotNotesTVClicked());

        discountValueButton.setOnClickListener(v -> itemCustomizeViewModel.onDiscountTypeChange(Discount1.DISCOUNT_TYPE_VALUE));

        discountPercentageButton.setOnClickListener(v -> itemCustomizeViewModel.onDiscountTypeChange(Discount1.DISCOUNT_TYPE_PERCENTAGE));

        // Unlike price and line total, the discount text is passed untrimmed, and this watcher is
        // built with "Values" instead of "Value".
        discountEditText.addTextChangedListener(new CurrencyWatcherNew(discountEditText, itemCustomizeViewModel.getDecimalPlaces(), "Values") {
            @Override
            public void afterTextChange(Editable s) {

            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                itemCustomizeViewModel.onDiscountETChange(s.toString());
            }
        });

        deleteButton.setOnClickListener(v -> itemCustomizeViewModel.onDeleteBtnClicked());

        remarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remark text is forwarded on each change. The observer writes it back only when
                // it differs, so typing does not loop.
                itemCustomizeViewModel.onRemarkETChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The floating scroll button is used only when Constant.selmoPOS equals the string "1940".
        // Otherwise it is hidden.
        if ("1940".equals(Constant.selmoPOS)) {

            floatingActionButton.setOnClickListener(v -> {
                // Posting delays the scroll until the scroll view has handled pending layout, so
                // fullScroll uses the current content height. Each tap alternates between top and
                // bottom and swaps the arrow icon to show the next direction.
                nestedScrollView.post(() -> {
                    if (toggleFloatingUP) {
                        toggleFloatingUP = false;
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                        floatingActionButton.setImageResource(R.drawable.ic_baseline_keyboard_double_arrow_down_24);
                    } else {
                        toggleFloatingUP = true;
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                        floatingActionButton.setImageResource(R.drawable.ic_baseline_keyboard_double_arrow_up_24);
                    }
                });
            });

        } else {
           floatingActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a PIN-protected confirmation for deleting an open-bill line. Vouchers get a title
     * formatted with the product name and a voucher-specific message, and other items get a
     * generic pair. Closing the PIN dialog tells the listener and clears the effect.
     */
    private void askOpenBillItemDelete(ReceiptItem1 selectedItem) {

        String delete = getString(R.string.home_fragment_delete);
        String cancel = getString(R.string.home_fragment_cancel);
        String message, title;

        if (selectedItem.isVoucher()) {
            title = String.format(getString(R.string.home_fragment_inv_delete_voucher), selectedItem.getProductName());
            message = getString(R.string.home_fragment_new_voucher_delete_from_cart_message);
        } else {
            title = getString(R.string.home_fragment_inv_si_new);
            message = getString(R.string.home_fragment_edit_disable_body_new_sub);
        }

        PinValidationDialog dialog = PinValidationDialog.Companion.newInstance(
                title,
                message,
                delete,
                cancel,
                true,
                "3011"
        );

        dialog.setPinValidationListener(new PinValidationDialog.PinValidationListener() {
            @Override
            public void onPinValidationSuccess(@NonNull String enteredPin, boolean isValidationResult) {

                // The PIN result is passed through the view model, and the listener is told to
                // delete only when the view model's callback allows it. The lambda returns null
                // because the callback requires a return value. The flag is set first, so a
                // resulting dismissal cleans up.
                itemCustomizeViewModel.pinValidationOnResult(isValidationResult, isVoucherAllow -> {
                    if (isVoucherAllow && listener != null) {
                        isManualDismissed = true;
                        listener.deleteOpenBillItemOnResult(selectedItem, isValidationResult, selectedItem.isVoucher());
                    }
                    return null;
                });
            }

            @Override
            public void onPinValidationClosed() {
                if (listener != null) {
                    listener.deleteOpenBillItemOnClose();
                }
                itemCustomizeViewModel.noAction();
            }
        });

        // Shown through the child fragment manager, so the PIN dialog is owned by this dialog.
        dialog.show(getChildFragmentManager(), "PinValidationDialogFragment");
    }

    /**
     * Binds every view by id and must run before setupObserver and setupListeners. The line total
     * row is shown only when the view model's isQtyAutoChange is true, and this is decided once
     * here, not on each state.
     */
    private void initViews(View view) {

        variantHeaderTextView=view.findViewById(R.id.variant_header_textView);

        productVariantRecyclerview=view.findViewById(R.id.product_variant_recyclerview);
        addonRecyclerview=view.findViewById(R.id.addon_recyclerview);

        minusButton = view.findViewById(R.id.minus);
        plusButton = view.findViewById(R.id.plus);
        discountValueButton = view.findViewById(R.id.discountValue);
        discountPercentageButton = view.findViewById(R.id.discountPer);
        deleteButton = view.findViewById(R.id.delete);
        addButton = view.findViewById(R.id.add_btn);
        cancelImageButton = view.findViewById(R.id.cancel);

        qtyEditText = view.findViewById(R.id.qty);
        priceEditText = view.findViewById(R.id.price);
        lineTotalEditText = view.findViewById(R.id.line_total);
        discountEditText = view.findViewById(R.id.discount);
        remarkEditText = view.findViewById(R.id.remark);

        discountHeaderTextView = view.findViewById(R.id.discount_header_textView);
        taxHeaderTextView = view.findViewById(R.id.tax_header_textView);
        includedTaxHeaderTextView = view.findViewById(R.id.included_tax_header_textView);

        kotNotesTextView = view.findViewById(R.id.kot_notes_textview);
        headerTextView = view.findViewById(R.id.item_name);
        kotNoteLayout = view.findViewById(R.id.kot_note_wrapper);
        LineTotalLayout = view.findViewById(R.id.line_total_wrapper);
        pricingPlanHeaderTextView = view.findViewById(R.id.pricing_plan_header_textView);
        pricingPlansRecyclerview = view.findViewById(R.id.pricing_plans_recyclerview);

        nestedScrollView = view.findViewById(R.id.item_cuz_scrollview);
        floatingActionButton = view.findViewById(R.id.item_cuz_floating_btn);
        discount_wrapper = view.findViewById(R.id.discount_wrapper);
        qtyMeasurmentIndicatorTextView = view.findViewById(R.id.qty_measurement_indicator_text);
        qtyKeepOnScaleTextView = view.findViewById(R.id.qty_keep_on_scale_text);

        charges_header_textView = view.findViewById(R.id.charges_header_textView);
        included_charge_header_textView = view.findViewById(R.id.included_charge_header_textView);

        itemTaxListRecyclerView = view.findViewById(R.id.rv_tax_list);
        includedTaxListRecyclerView = view.findViewById(R.id.rv_included_tax_list);
        chargeListRecyclerView = view.findViewById(R.id.rv_charge_list);
        includedChargeListRecyclerView = view.findViewById(R.id.rv_included_charge_list);
        rvDiscountList = view.findViewById(R.id.rv_discount_list);
        wrapperRemark = view.findViewById(R.id.wrapperRemark);
        value_discount_help_tip = view.findViewById(R.id.value_discount_help_tip);
        qtyWrapper = view.findViewById(R.id.qtyWrapper);

        if (itemCustomizeViewModel.isQtyAutoChange()) {
            LineTotalLayout.setVisibility(View.VISIBLE);
        } else {
           LineTotalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks to the host: the open-bill delete result and its close, deletion of a plain
     * receipt line, and the dismissal after a manual close.
     */
    public interface ItemCustomizeListener{
        void deleteOpenBillItemOnResult(ReceiptItem1 item, boolean isValid, boolean isVoucher);
        void deleteOpenBillItemOnClose();
        void deleteReceiptItem();
        void itemCustomizeDismiss();
    }
}

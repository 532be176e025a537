/*
 * Shows a full-screen dialog for editing one receipt line before it is saved: quantity, unit
 * price, line total, custom and plan discounts, modifiers, taxes and charges, pricing plans, KOT
 * notes and a remark. onCreate finds the views, loads each section from the receipt item and the
 * database, wires the buttons, and then attaches the weight-scale observer. Each list section
 * hides itself when its query returns nothing. Edits collect in the dialog's own fields
 * (selectedQty, price, selectedDiscounts, modifierList, the tax map, pricingPlanSelected) and are
 * copied onto receiptItem only when Add is tapped, after which the subclass's save receives the
 * item. Picking a product variant replaces receiptItem with the variant and reloads the data
 * sections, and scale readings run from onStart until dismiss.
 */
package com.norvenex.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.adapter.DiscountAdapterItemCuz;
import com.norvenex.adapter.DiscountPlanRecyclerAdapter;
import com.norvenex.adapter.ModifierGroup;
import com.norvenex.adapter.ProductVariantAdapter;
import com.valvovo.feature.home.presentation.itemcustomize.adapters.AddonGroupAdapter;
import com.norvenex.adapter.itemCustomizeDialog.ItemTaxRecyclerAdapter;
import com.valvovo.feature.home.presentation.itemcustomize.adapters.PricingPlansAdapter;
import com.norvenex.database.ProductsDB;
import com.norvenex.fragments.home.HomeFragment;
import com.norvenex.models.Discount1;
import com.norvenex.models.DiscountPlan;
import com.norvenex.models.Feature;
import com.norvenex.models.ItemTax;
import com.norvenex.models.KOTNote;
import com.norvenex.models.Modifier;
import com.norvenex.models.PricingPlan;
import com.norvenex.models.ReceiptItem1;
import com.norvenex.models.SingletonReceipt;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.CurrencyWatcherNew;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.QuantityTextWatcher;
import com.norvenex.util.Utility;
import com.valvovo.feature.weightscale.data.result.weight.WeightStreamResult;
import com.valvovo.feature.weightscale.presentation.WeightScaleViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

/**
 * Abstract so that whoever opens the dialog decides, through save and delete, what happens to the
 * edited item.
 */
public abstract class ItemCustomizeDialog1 extends BaseDialog {

    /**
     * Type codes passed as the first argument of DataBase2.getTaxesForItemCustomizeDialog for the
     * item-tax and included-tax lists. TYPE_CHARGE and TYPE_INCLUDE_CHARGE are only handed to
     * initTaxChargesAdapter.
     */
    private final int TYPE_ITEM_TAX = 1;
    private final int TYPE_INCLUDE_TAX = 2;
    private final int TYPE_CHARGE = 3;
    private final int TYPE_INCLUDE_CHARGE = 4;
    private static final String TAG = "ItemCustomizeDialog1";
    private Context context;
    private DataBase dataBase;
    /**
     * Working quantity. The plus and minus buttons, the price and line-total watchers and Add all
     * change it, and it reaches receiptItem only on Add.
     */
    private double selectedQty;
    private List<Modifier> modifierList = new ArrayList<>();
    /**
     * Plan discounts currently switched on. On Add the custom discount is appended and the whole
     * list is capped through the receipt wrapper before it is stored on the item.
     */
    private List<Discount1> selectedDiscounts = new ArrayList<>();
    private double price;
    private String remark;
    /**
     * Tax and charge rows the user toggled, keyed by tax code. A later toggle of the same code
     * replaces the earlier entry, and on Add only these values become the item's tax list.
     */
    private final HashMap<String, ItemTax> taxesLineNumberMapHashMap = new HashMap<>();
    private String selectedKOTNotesString;
    private List<KOTNote> selectedKOTNotes = new ArrayList<>();
    private TextView pricingPlanHeaderTextView;
    private RecyclerView pricingPlansRecyclerview;
    /**
     * Plan picked in the pricing list, or null after the user removes it. It is written to the
     * item on Add.
     */
    private PricingPlan pricingPlanSelected;

    /**
     * Only stores the collaborators; views are built later in onCreate. receiptItem must be
     * non-null because it is read right away. weightScaleViewModel and lifecycleOwner must be
     * supplied whenever the item reports a weight scale, because observeWeightScaleViewmodel uses
     * them without checking.
     */
    public ItemCustomizeDialog1(Context context, DataBase dataBase, ReceiptItem1 receiptItem, int openItemCustomizeDialogFrom, WeightScaleViewModel weightScaleViewModel, LifecycleOwner lifecycleOwner) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.dataBase = dataBase;
        this.receiptItem = receiptItem;
        this.openItemCustomizeDialogFrom = openItemCustomizeDialogFrom;
        this.weightScaleViewModel = weightScaleViewModel;
        this.lifecycleOwner = lifecycleOwner;
        Log.d(TAG,"_ItemCustomizeDialog1_ "+receiptItem.getInHandQty());

    }

    private TextView variantHeaderTextView;
    private RecyclerView productVariantRecyclerview;
    private RecyclerView addonRecyclerview;
    private Button plusButton, minusButton, discountValueButton, discountPercentageButton, deleteButton, addButton;
    private EditText qtyEditText, priceEditText, lineTotalEditText, remarkEditText;
    private ImageButton cancelImageButton;
    private TextView headerTextView;
    private EditText discountEditText;
    private TextView discountHeaderTextView, taxHeaderTextView,includedTaxHeaderTextView;
    private RecyclerView rvDiscountList;
    private LinearLayout kotNoteLayout,LineTotalLayout;
    private TextView kotNotesTextView;
    /**
     * Amount of the hand-entered discount, read as a percentage or as a money value depending on
     * customDiscountType. getMaxAllowedLineDiscount keeps it within the user's limits.
     */
    private double customDiscountValue;
    private String customDiscountType = Discount1.DISCOUNT_TYPE_PERCENTAGE;
    /**
     * Read once when the dialog object is built, so a profile change made later does not reach a
     * dialog that is already open.
     */
    private int decimalPlace = ProfileData.getInstance().getDecimalPlaces();
    /**
     * Compared with HomeFragment.UPDATE_EXISTING_ITEM to choose the previous quantity recorded on
     * the item.
     */
    private int openItemCustomizeDialogFrom;
    private NestedScrollView nestedScrollView;
    private FloatingActionButton floatingActionButton;
    /**
     * True after the floating button has scrolled to the bottom, so the next tap scrolls back to
     * the top.
     */
    private boolean toggleFloatingUP = false;
    private LinearLayout discount_wrapper;
    private TextView qtyMeasurmentIndicatorTextView;
    private QuantityChangeDialog quantityChangeDialog;
    private TextInputLayout wrapperRemark;
    private TextView charges_header_textView;
    private RecyclerView chargeListRecyclerView,includedChargeListRecyclerView,includedTaxListRecyclerView,itemTaxListRecyclerView;
    private TextView included_charge_header_textView;
    private TextView value_discount_help_tip;
    private LinearLayout qtyWrapper;
    private WeightScaleViewModel weightScaleViewModel;
    private TextView qtyKeepOnScaleTextView;
    private LifecycleOwner lifecycleOwner;
    private ReceiptItem1 receiptItem;
    /**
     * Created only for items that have a weight scale. When it stays null, onStart and dismiss
     * skip registering and removing it, but still start and stop reading when a view model was
     * passed in.
     */
    private Observer<WeightStreamResult> weightStreamObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_item_customize1);
        // make background transparent
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        // Back presses and outside taps do not close the dialog. Cancel and Add close it by
        // calling dismiss.
        setCancelable(false);
        // The order matters. Views are looked up after setContentView and before initAllData fills
        // them. clickAction runs after initBasicData has written the discount text, so that first
        // value is not sent through getMaxAllowedLineDiscount.
        initViews();
        initAllData();
        clickAction();
        // Runs last, when the quantity field and the keep-on-scale hint already exist for the
        // observer to update.
        observeWeightScaleViewmodel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the observer again and starts the scale stream. A dialog that was dismissed
        // and shown again therefore still receives weights.
        if (weightScaleViewModel != null) {
            if (weightStreamObserver != null) {
                weightScaleViewModel.getWeightStreamResult().observe(lifecycleOwner, weightStreamObserver);
            }
            weightScaleViewModel.startReadingWeights();
        }
    }

    @Override
    public void dismiss() {
        // Removes the observer and stops the scale, so readings stop arriving into a closed
        // dialog.
        super.dismiss();
        if (weightScaleViewModel != null) {
            if (weightStreamObserver != null) {
                weightScaleViewModel.getWeightStreamResult().removeObserver(weightStreamObserver);
            }
            weightScaleViewModel.stopReadingWeights();
        }
    }

    /**
     * Full load for the first display. initVariantData repeats only the data sections when a
     * variant replaces the item, and leaves the variant list, quantity row and remark visibility
     * unchanged.
     */
    private void initAllData() {
        initBasicData();
        showProductVariantAdaptor();
        showDiscountList();
        showModifierList();
        showTaxList();
        showIncludedTaxList();
        showChargeList();
        showIncludedChargeList();
        showPricingPlansList();
        showQtyField();
        showRemarkField();
    }
    private void initVariantData() {
        initBasicData();
        showDiscountList();
        showModifierList();
        showTaxList();
        showIncludedTaxList();
        showChargeList();
        showIncludedChargeList();
        showPricingPlansList();
    }

    /**
     * Copies the editable values from receiptItem into the working fields and sets up quantity
     * input according to the measurement type. It then fills the text fields, applies the user's
     * discount permission and attaches the price and line-total watchers.
     */
    private void initBasicData() {
        selectedQty = receiptItem.getSelectedQuantity();
        price = receiptItem.getItemPrice();
        modifierList = receiptItem.getModifierList();
        pricingPlanSelected = receiptItem.getPricingPlan();

        // When an existing line is edited, its current quantity is kept as the previous quantity.
        // A new line records 0.
        if (openItemCustomizeDialogFrom == HomeFragment.UPDATE_EXISTING_ITEM){
            receiptItem.setPreviousQty(receiptItem.getSelectedQuantity());
        }else {
            receiptItem.setPreviousQty(0.0d);
        }

        // An empty original line number takes the new-line path: matching plans flagged for
        // invoice start out preselected and delete is hidden. An existing line splits its stored
        // discounts instead.
        if (receiptItem.getOriginalLineNo().isEmpty()) {
            selectedDiscounts.clear();
            // Only plans with applyToInvoice equal to 1 start out switched on for a new line.
            for (DiscountPlan discount : DataBase2.getManualProductDiscountPlan(receiptItem.getProductCode(), SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId())) {
                if (discount.getApplyToInvoice() == 1)
                    selectedDiscounts.add((Discount1) discount);
            }
            deleteButton.setVisibility(View.GONE);
        } else {
            for (Discount1 discount : receiptItem.getDiscountList()) {
                // A stored item discount with an empty plan id is the hand-entered one. It goes
                // back into the custom discount field instead of the plan list, so Add can rebuild
                // it through setCustomDiscount.
                if (discount.getDiscountRecordType() == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT && discount.getPlanId().equals("")) {
                    customDiscountValue = discount.getDiscountValue();
                    customDiscountType = discount.getDiscountType();
                } else {
                    selectedDiscounts.add(discount);
                }
            }
            deleteButton.setVisibility(View.VISIBLE);
        }
        headerTextView.setText(receiptItem.getProductName());

        // Items with a measurement enter the quantity through a picker dialog. Count items are
        // typed with the keyboard.
        if (!receiptItem.getMeasurement().isEmpty()) {
            qtyMeasurmentIndicatorTextView.setVisibility(View.GONE);
            // Returning true consumes the touch, so the field does not handle the event itself and
            // the picker dialog takes the input instead.
            qtyEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // One tap sends several touch events, such as down and up. The picker is built
                    // once and shown again only when it is not already visible, so each tap opens
                    // a single picker. Its result is written with three decimals.
                    if (quantityChangeDialog == null) {
                        quantityChangeDialog = new QuantityChangeDialog(context, receiptItem.getProductName()) {
                            @Override
                            public void onQTYSelected(double qty) {
                                qtyEditText.setText(Utility.getDecimalPlaceString(3, qty));
                            }
                        };
                        quantityChangeDialog.setValue(qtyEditText.getText().toString());
                        quantityChangeDialog.show();
                    } else {
                        if (!quantityChangeDialog.isShowing()) {
                            quantityChangeDialog.setValue(qtyEditText.getText().toString());
                            quantityChangeDialog.show();
                        }
                    }
                    return true;
                }
            });
        }else {
            // Count items accept digits only, and the watcher formats the text with the profile's
            // thousand and decimal separators.
            qtyMeasurmentIndicatorTextView.setVisibility(View.VISIBLE);
            qtyEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            qtyEditText.addTextChangedListener(new QuantityTextWatcher(qtyEditText, ProfileData.getInstance().getThousandSeparator(), ProfileData.getInstance().getDecimalSeparator(), 3) {
                @Override
                public void beforeTextChange(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChange(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChange(Editable s) {

                }
            });
        }


        // The quantity and price are written before the line total, which is computed from the
        // same working values.
        setSelectedQty();
        setItemPriceToEditText(price);

        // The line total starts at the unit price times the quantity. On the first call
        // these writes happen before the watchers below are attached, so they do not trigger a
        // quantity recalculation.
        lineTotalEditText.setText(Utility.getDecimalPlaceString(decimalPlace, price * selectedQty));

        ArrayList<KOTNote> notesList = ProductsDB.getComments(selectedKOTNotes);
        // The KOT note row appears only when the KOT notes feature is on, at least one comment
        // exists and the item is marked as KOT (getIsKot not 0).
        if (dataBase.getFeature(Feature.featureKOTNotes) && !notesList.isEmpty() && receiptItem.getIsKot() != 0) {
            selectedKOTNotesString = receiptItem.getKotNote();
            selectedKOTNotes = receiptItem.getSelectedKOTNotes();
            kotNotesTextView.setText(selectedKOTNotesString.isEmpty() ? context.getResources().getString(R.string.item_customize_dialog_select_kot_notes) : selectedKOTNotesString);
            showKOTNoteLayout(View.VISIBLE);
        } else
            showKOTNoteLayout(View.GONE);

        remarkEditText.setText(receiptItem.getItemRemark());
        remark = receiptItem.getItemRemark();

        // The line-total field is shown only when automatic quantity change is on, which is also
        // when the price watcher derives the quantity.
        if(ProfileData.getInstance().getQtyAutoChange() == 1){
            LineTotalLayout.setVisibility(View.VISIBLE);
        }else{
            LineTotalLayout.setVisibility(View.GONE);
        }

        // Products with getPriceChange equal to 0 keep the price field read-only.
        if (receiptItem.getPriceChange() == 0)
            priceEditText.setEnabled(false);

        // Shows the custom discount restored above, or 0 for a new line.
        discountEditText.setText(Utility.getDecimalPlaceString(ProfileData.getInstance().getDecimalPlaces(), customDiscountValue));

        // Users without discount permission lose the whole discount block. The remark field then
        // gets the standard gap on its top edge so it keeps its spacing from the view above.
        if (ProfileData.getInstance().getUser() != null && ProfileData.getInstance().getUser().getDiscountEnable() == 0) {
            discount_wrapper.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) wrapperRemark.getLayoutParams();
            int marginBetweenViews = context.getResources().getDimensionPixelSize(R.dimen.between_two_views);
            params.setMargins(params.leftMargin, marginBetweenViews, params.rightMargin, params.bottomMargin);
            wrapperRemark.setLayoutParams(params);

            discountValueButton.setEnabled(false);
            discountPercentageButton.setEnabled(false);
            discountEditText.setEnabled(false);
            discountPercentageButton.setBackground(context.getResources().getDrawable(R.drawable.bg_with_borders));
            discountValueButton.setBackground(context.getResources().getDrawable(R.drawable.bg_with_borders));

        } else {
            discount_wrapper.setVisibility(View.VISIBLE);
            // A value (money) discount is offered only for count items. Items with a measurement
            // can take only a percentage discount.
            if (receiptItem.getMeasurement().isEmpty()) {
                discountValueButton.setEnabled(true);
                discountValueButton.setVisibility(View.VISIBLE);
                value_discount_help_tip.setVisibility(View.VISIBLE);
            } else {
                discountValueButton.setEnabled(false);
                discountValueButton.setVisibility(View.GONE);
                value_discount_help_tip.setVisibility(View.GONE);
            }
            discountPercentageButton.setEnabled(true);
            discountEditText.setEnabled(true);
            // Highlights whichever discount type was restored, and shows the value tip only when
            // the value type is active.
            if (customDiscountType.equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) {
                discountPercentageButton.setBackground(context.getResources().getDrawable(R.drawable.selected_bg_with_borders));
                discountValueButton.setBackground(context.getResources().getDrawable(R.drawable.bg_with_borders));
                value_discount_help_tip.setVisibility(View.GONE);
            } else {
                discountValueButton.setBackground(context.getResources().getDrawable(R.drawable.selected_bg_with_borders));
                discountPercentageButton.setBackground(context.getResources().getDrawable(R.drawable.bg_with_borders));
                value_discount_help_tip.setVisibility(View.VISIBLE);
            }
        }
        // With automatic quantity change on, a price edit keeps the line total fixed and derives
        // the quantity from it. Example: a line total of 150 and a price of 50 give a quantity of
        // 3. A price of 0 gives positive infinity and 0 divided by 0 gives NaN, and both fall back
        // to 1.
        priceEditText.addTextChangedListener(new CurrencyWatcherNew(priceEditText, ProfileData.getInstance().getDecimalPlaces(), "Value") {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                if(ProfileData.getInstance().getQtyAutoChange() == 1){
                    selectedQty = Utility.convertLocaleDouble(lineTotalEditText.getText().toString(),ProfileData.getInstance().getDecimalPlaces()) / Utility.convertLocaleDouble(priceEditText.getText().toString().trim(),decimalPlace);
                    if(selectedQty == Double.POSITIVE_INFINITY || Double.isNaN(selectedQty)){
                        selectedQty = 1.0;
                    }
                    Log.d(TAG,"_onTextChange__selected_qty_ "+selectedQty);
                    setSelectedQty();
                }
            }

            @Override
            public void afterTextChange(Editable s) {

            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }
        });

        lineTotalEditText.addTextChangedListener(new CurrencyWatcherNew(lineTotalEditText, ProfileData.getInstance().getDecimalPlaces(),"Value") {
            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                if(!s.toString().isEmpty()){
                    // Typing a line total derives the quantity at the current price. Example: 75
                    // at a price of 30 gives 2.5. A zero price falls back to a quantity of 1, the
                    // same as in the price watcher.
                    selectedQty = Utility.convertLocaleDouble(s.toString(),ProfileData.getInstance().getDecimalPlaces()) / Utility.convertLocaleDouble(priceEditText.getText().toString().trim(),decimalPlace);
                    if(selectedQty == Double.POSITIVE_INFINITY || Double.isNaN(selectedQty)){
                        selectedQty = 1.0;
                    }
                    Log.d(TAG,"_onTextChange__selected_qty_ "+selectedQty);
                    setSelectedQty();
                }else{
                   // Clearing the line total sets both the working quantity and the quantity field
                   // to 0.
                   selectedQty = 0;
                   qtyEditText.setText("0");
                }
            }

            @Override
            public void afterTextChange(Editable s) {

            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }
        });
    }

    private void observeWeightScaleViewmodel() {
        // Only items flagged with a weight scale get an observer. All other items hide the
        // keep-on-scale hint for good.
        if (receiptItem.getWeightScaleAvailable() == 1) {
            weightStreamObserver = result -> {
                if (result instanceof WeightStreamResult.WeightReceived) {
                    String weight = ((WeightStreamResult.WeightReceived) result).getWeight();
                    // Readings that arrive while the dialog is not showing are ignored.
                    if (isShowing()) {
                        // A positive weight becomes the quantity and hides the hint. A weight of
                        // zero or less leaves the quantity as it is and asks the user to put the
                        // item on the scale.
                        double weightDouble = Double.parseDouble(weight);
                        if (qtyEditText != null) {
                            if (weightDouble > 0) {
                                qtyEditText.setText(Utility.getDecimalPlaceQty(weightDouble));
                                qtyKeepOnScaleTextView.setVisibility(View.GONE);
                            } else {
                                qtyKeepOnScaleTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (result instanceof WeightStreamResult.Error) {
                    // A scale error shows the same keep-on-scale hint.
                    qtyKeepOnScaleTextView.setVisibility(View.VISIBLE);
                }
            };
            weightScaleViewModel.getWeightStreamResult().observe(lifecycleOwner, weightStreamObserver);
        } else {
            qtyKeepOnScaleTextView.setVisibility(View.GONE);
        }
    }

    //1. product variant list
    private void showProductVariantAdaptor() {
        // The product code is passed as both arguments of the variant query. Choosing a row goes
        // through getSelectProductCode to selectVariantProduct, which swaps the item being edited.
        productVariantRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        ArrayList productVariantRecyclerviewList = dataBase.getProductVariantRecyclerviewData(receiptItem.getProductCode(), receiptItem.getProductCode());
        if (productVariantRecyclerviewList.isEmpty()) {
            showVariant(View.GONE);
        } else {
            showVariant(View.VISIBLE);
            ProductVariantAdapter productVariantAdapter = new ProductVariantAdapter(context, dataBase, receiptItem.getProductCode(), productVariantRecyclerviewList) {
                @Override
                public void getSelectProductCode(String draneTiaSelectProductCode) {
                    Log.d(TAG,"_productVariantAdapter_onItemClick_ 2: "+draneTiaSelectProductCode);
                    selectVariantProduct(draneTiaSelectProductCode);
                }
            };
            productVariantAdapter.selectFirst();
            productVariantRecyclerview.setAdapter(productVariantAdapter);
        }
    }

    /**
     * Items marked ITEM_DELETE_ONLY never show this section, whatever state is asked for. The
     * other show helpers below follow the same rule.
     */
    private void showVariant(int State) {
        if (receiptItem.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY) {
            variantHeaderTextView.setVisibility(View.GONE);
            productVariantRecyclerview.setVisibility(View.GONE);
        } else {
            variantHeaderTextView.setVisibility(State);
            productVariantRecyclerview.setVisibility(State);
        }
    }

    private void showModifiers(int State) {
        if (receiptItem.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY) {
            addonRecyclerview.setVisibility(View.GONE);
        } else {
            addonRecyclerview.setVisibility(State);
        }
    }

    private void showQtyField() {
        if (receiptItem.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY) {
            qtyWrapper.setVisibility(View.GONE);
        } else {
            qtyWrapper.setVisibility(View.VISIBLE);
        }
    }

    private void showKOTNoteLayout(int State) {
        if (receiptItem.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY) {
            kotNoteLayout.setVisibility(View.GONE);
        } else {
            kotNoteLayout.setVisibility(State);
        }
    }

    private void showRemarkField() {
        if (receiptItem.getInsertUpdate() == ReceiptItem1.ITEM_DELETE_ONLY) {
            wrapperRemark.setVisibility(View.GONE);
        } else {
            wrapperRemark.setVisibility(View.VISIBLE);
        }
    }

    private void selectVariantProduct(String s) {
        // The new item is loaded fresh by product code and starts at quantity 1. The replaced
        // item's quantity is carried over in variantProductSelectedQTY, and Add later increases it
        // by the chosen quantity. Example: swapping away from a line of 2 and then adding 3 stores
        // 5.
        double previousSelectedQty = receiptItem.getQty();
        receiptItem = ProductsDB.getProductByProductCode(context, s);
        receiptItem.setSelectedQuantity(1);
        receiptItem.setVariantProductSelectedQTY(previousSelectedQty);
        initVariantData();
    }

    //2.discount list
    private void showDiscountList() {
        List<DiscountPlan> discountPlanList;
        // An existing line also passes its original line number to the discount plan query.
        if (receiptItem.getOriginalLineNo().isEmpty()) {
            discountPlanList = DataBase2.getManualProductDiscountPlan(receiptItem.getProductCode(), SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId());
        } else {
            discountPlanList = DataBase2.getManualProductDiscountPlan(receiptItem.getProductCode(), SingletonReceipt.getInstance().getReceipt().getCustomer().getCustomerId(), receiptItem.getOriginalLineNo());
        }
        // The header is hidden when no plans match or when the user may not give discounts.
        if (discountPlanList.isEmpty() || (ProfileData.getInstance().getUser().getDiscountEnable() == 0))
            discountHeaderTextView.setVisibility(View.GONE);
        else {
            discountHeaderTextView.setVisibility(View.VISIBLE);
            DiscountPlanRecyclerAdapter discountPlanRecyclerAdapter = new DiscountPlanRecyclerAdapter(discountPlanList, DiscountAdapterItemCuz.ITEM_DISCOUNT) {
                @Override
                public void switchStateChange(List<DiscountPlan> modifiedList) {
                    selectedDiscounts.clear();
                    for (DiscountPlan discountPlan : modifiedList) {
                        if (discountPlan.getTempTableId() > 0) {
                            selectedDiscounts.add((Discount1) discountPlan);
                        }
                    }
                }
            };
            discountPlanRecyclerAdapter.setLineNumber(receiptItem.getOriginalLineNo());

            RecyclerView.LayoutManager layoutManager;
            // Landscape uses a two-column grid and portrait a single column. The pricing-plan and
            // tax lists make the same choice.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutManager = new GridLayoutManager(context, 2);
            } else {
                layoutManager = new LinearLayoutManager(context);
            }
            rvDiscountList.setLayoutManager(layoutManager);
            rvDiscountList.setAdapter(discountPlanRecyclerAdapter);
        }
    }

    /**
     * Turns the custom discount field into a Discount1 with an empty plan id. That is the marker
     * initBasicData looks for when the line is opened again. A value of 0 or less adds nothing.
     */
    private void setCustomDiscount() {
        Discount1 customDiscount = new Discount1();
        customDiscount.setDiscountType(customDiscountType);
        Log.d(TAG, "_setCustomDiscount_ " + customDiscountValue);
        customDiscount.setDiscountValue(customDiscountValue);
        customDiscount.setPlanId("");
        customDiscount.setPlanName("Custom");
        customDiscount.setApplyToInvoice(0);
        customDiscount.setCustomerOn(0);
        if (customDiscountValue > 0)
            selectedDiscounts.add(customDiscount);
    }

    //3.modifier list
    private void showModifierList() {
        // Modifier groups are looked up by product code and original line number, and the section
        // hides when there are none.
        List<ModifierGroup> modifierGroupList = DataBase2.getModifierGroups(receiptItem.getProductCode(), receiptItem.getOriginalLineNo());
        if (modifierGroupList.isEmpty()) {
            showModifiers(View.GONE);
        } else {
            showModifiers(View.VISIBLE);
            AddonGroupAdapter addonAdapterItemLevel = new AddonGroupAdapter(context, modifierGroupList) {
                @Override
                public void getModifierGroup(List<ModifierGroup> modifierGroupArrayList) {
                    // Rebuilds modifierList on each change from every modifier whose isSelect is
                    // above 0, across all groups.
                    modifierList.clear();
                    Log.d(TAG, "_getModifierGroup_ " + modifierGroupArrayList.size());
                    for (ModifierGroup group : modifierGroupArrayList) {
                        for (Modifier modifier : group.getModifierList()) {
                            if (modifier.getIsSelect() > 0) {
                                modifierList.add(modifier);
                                Log.d(TAG, "_getModifierGroup_ b " + modifierList.size());
                            }
                        }
                    }
                }
            };
            addonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
            addonRecyclerview.setAdapter(addonAdapterItemLevel);
        }

    }

    private void showPricingPlansList() {

        // Lists the pricing plans for the product and hides the section when there are none.
        List<PricingPlan> pricingPlansList = ProductsDB.getPricingPlans(receiptItem.getProductCode());
        if (pricingPlansList.isEmpty()) {
            pricingPlansRecyclerview.setVisibility(View.GONE);
            pricingPlanHeaderTextView.setVisibility(View.GONE);
        } else {
            pricingPlansRecyclerview.setVisibility(View.VISIBLE);
            pricingPlanHeaderTextView.setVisibility(View.VISIBLE);

            // The current plan id, or an empty string when no plan is set, tells the adapter which
            // row to mark.
            PricingPlansAdapter pricingPlansAdapter = new PricingPlansAdapter(context, pricingPlansList, receiptItem.getPricingPlan() == null ? "" : receiptItem.getPricingPlan().getPlanID()) {
                @Override
                public void onPricingPlanSelect(PricingPlan pricingPlan) {
                    // Selecting a plan puts its price in the price field. With automatic quantity
                    // change on, that edit also recomputes the quantity through the price watcher.
                    pricingPlanSelected = pricingPlan;
                    setItemPriceToEditText(pricingPlan.getPrice());
                }

                @Override
                public void onPricingPlanRemove() {
                    // Removing the plan puts the item's getPrice value back into the price field.
                    pricingPlanSelected = null;
                    setItemPriceToEditText(receiptItem.getPrice());
                }
            };

            RecyclerView.LayoutManager layoutManager;
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutManager = new GridLayoutManager(context, 2);
            } else {
                layoutManager = new LinearLayoutManager(context);
            }
            pricingPlansRecyclerview.setLayoutManager(layoutManager);

            // Set the adapter to the RecyclerView
            pricingPlansRecyclerview.setAdapter(pricingPlansAdapter);
        }
    }

    //5.Tax list
    private void showTaxList() {
        // The item-tax list queries with TYPE_ITEM_TAX as the first argument and 0 as the last.
        List<ItemTax> taxList = DataBase2.getTaxesForItemCustomizeDialog(receiptItem, TYPE_ITEM_TAX, 0);

        if (taxList.isEmpty()) {
            taxHeaderTextView.setVisibility(View.GONE);
            itemTaxListRecyclerView.setVisibility(View.GONE);
        } else {
            taxHeaderTextView.setVisibility(View.VISIBLE);
            initTaxChargesAdapter(itemTaxListRecyclerView, taxList, TYPE_ITEM_TAX);
        }
    }

    //7.IncludedTax list
    private void showIncludedTaxList() {
        // Included taxes query with TYPE_INCLUDE_TAX and 0.
        List<ItemTax> includedItemTax = DataBase2.getTaxesForItemCustomizeDialog(receiptItem, TYPE_INCLUDE_TAX, 0);
        if (includedItemTax.isEmpty()) {
            includedTaxHeaderTextView.setVisibility(View.GONE);
            includedTaxListRecyclerView.setVisibility(View.GONE);
        } else {
            includedTaxHeaderTextView.setVisibility(View.VISIBLE);
            initTaxChargesAdapter(includedTaxListRecyclerView, includedItemTax, TYPE_INCLUDE_TAX);
        }
    }

    //Charges list
    private void showChargeList() {
        // Uses the same first argument as the item-tax query (1) but 1 as the last argument. The
        // adapter receives TYPE_CHARGE.
        List<ItemTax> chargeList = DataBase2.getTaxesForItemCustomizeDialog(receiptItem, 1, 1);

        if (chargeList.isEmpty()) {
            charges_header_textView.setVisibility(View.GONE);
            chargeListRecyclerView.setVisibility(View.GONE);
        } else {
            charges_header_textView.setVisibility(View.VISIBLE);
            initTaxChargesAdapter(chargeListRecyclerView, chargeList, TYPE_CHARGE);
        }
    }

    //Included Charges list
    private void showIncludedChargeList() {
        // Queries with 2 and 1, the included-tax value paired with 1. The adapter receives
        // TYPE_INCLUDE_CHARGE.
        List<ItemTax> includeChargeList = DataBase2.getTaxesForItemCustomizeDialog(receiptItem, 2, 1);
        if (includeChargeList.isEmpty()) {
            included_charge_header_textView.setVisibility(View.GONE);
            includedChargeListRecyclerView.setVisibility(View.GONE);
        } else {
            included_charge_header_textView.setVisibility(View.VISIBLE);
            initTaxChargesAdapter(includedChargeListRecyclerView, includeChargeList, TYPE_INCLUDE_CHARGE);
        }
    }

    /**
     * Shared by all four tax and charge lists. Every toggle in any of them ends up in
     * taxesLineNumberMapHashMap keyed by tax code, so an entry with the same code replaces the
     * earlier one.
     */
    private void initTaxChargesAdapter(RecyclerView itemChargesRV, List<ItemTax> selectedItemTaxES, int type) {
        RecyclerView.LayoutManager layoutManager;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager = new GridLayoutManager(context, 2);
        } else {
            layoutManager = new LinearLayoutManager(context);
        }
        itemChargesRV.setLayoutManager(layoutManager);
        ItemTaxRecyclerAdapter taxRecyclerViewAdapter = new ItemTaxRecyclerAdapter(selectedItemTaxES, dataBase, context, receiptItem.getOriginalLineNo()) {
            @Override
            public void switchStateChange(ItemTax code) {
                taxesLineNumberMapHashMap.put(code.getTaxCode(), code);
            }
        };
        itemChargesRV.setAdapter(taxRecyclerViewAdapter);
    }

    /**
     * Writes selectedQty to the quantity field. Items with a measurement use the quantity
     * formatter and count items are written with zero decimals. For count items the write also
     * passes through the attached QuantityTextWatcher.
     */
    private void setSelectedQty() {
        if (!receiptItem.getMeasurement().isEmpty()) {
            qtyEditText.setText(Utility.getDecimalPlaceQty(selectedQty));
        }else {
            qtyEditText.setText(Utility.getDecimalPlaceString(0, selectedQty));
        }
    }

    private int getQtyDecimalPlace(){
        return ((int) selectedQty < selectedQty)?3:0;
    }

    /**
     * Formats with the decimal places read when the dialog was built. With automatic quantity
     * change on, the write fires the price watcher.
     */
    private void setItemPriceToEditText(double price) {
        priceEditText.setText(Utility.getDecimalPlaceString(decimalPlace, price));
    }

    private void clickAction() {

        kotNotesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notes dialog gets the current selection list. Its callback updates only the
                // note text and falls back to the placeholder string when the text is empty.
                new KOTNotesDialog() {
                    @Override
                    public void kotNotesSelected(String kotNotes) {
                        selectedKOTNotesString = kotNotes;
                        kotNotesTextView.setText(selectedKOTNotesString.isEmpty() ? context.getResources().getString(R.string.item_customize_dialog_select_kot_notes) : selectedKOTNotesString);
                    }
                }.getSelectedKotNotes(getLayoutInflater(), context, dataBase, selectedKOTNotes);
            }
        });

        // delete button click
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //cancel button click
        cancelImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //add button click
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedQtyString = qtyEditText.getText().toString().trim();
                // An empty quantity field falls back to the quantity the item already had.
                if (selectedQtyString.isEmpty()) {
                    selectedQty = receiptItem.getSelectedQuantity();
                } else {
                    int decimalPlace = Utility.getQtyDecimalPlace(selectedQtyString);
                    double selectedQtyDouble = Utility.convertLocaleDouble(selectedQtyString, decimalPlace);
                    // A quantity of zero or less stops here with a toast. The dialog stays open
                    // and nothing is written to the item.
                    if (selectedQtyDouble > 0) {
                        selectedQty = selectedQtyDouble;
                    } else {
                        CommonMethod.showToast(context, context.getResources().getString(R.string.item_customize_dialog_quantity_cannot_be));
                        selectedQty = receiptItem.getSelectedQuantity();
                        return;
                    }
                }
                // The custom discount joins the list only at this point, after the quantity has
                // passed validation.
                setCustomDiscount();

                String priceString = priceEditText.getText().toString().trim();
                // An empty price field falls back to the item's current price.
                if (priceString.isEmpty()) {
                    price = receiptItem.getItemPrice();
                } else {
                    priceString = priceString.isEmpty() ? "0" : priceString;
                    price = Utility.convertLocaleDouble(priceString, ProfileData.getInstance().getDecimalPlaces());
                }
                receiptItem.setSelectedQuantity(selectedQty);
                // Adds this line's quantity to the quantity carried over from a replaced variant.
                // Example: a carried 2 plus a selected 3 gives 5.
                double selectedProductQuantity = receiptItem.getVariantProductSelectedQTY();
                selectedProductQuantity += selectedQty;
                receiptItem.setVariantProductSelectedQTY(selectedProductQuantity);

                receiptItem.setItemPrice(price);
                receiptItem.setModifierList(modifierList);
                // Quantity, price and modifiers are set first, so the item subtotal used to cap
                // the discounts reflects the edits made in this dialog.
                List<Discount1> maxAllowedDiscountList = SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getMaxAllowedDiscountList(selectedDiscounts, SingletonReceipt.getInstance().getReceipt().getReceiptWrapper().getItemCalculation(receiptItem).getItemSubtotal(), receiptItem.getSelectedQuantity());
                receiptItem.setDiscountList(maxAllowedDiscountList);
                receiptItem.setSelectedKOTNotes(selectedKOTNotes);
                receiptItem.setKotNote(selectedKOTNotesString);
                List<ItemTax> itemTaxList = new ArrayList<>();
                // Only taxes and charges the user toggled in this session are written. The list is
                // empty if none were touched.
                for (String lineNumber : taxesLineNumberMapHashMap.keySet()) {
                    itemTaxList.add(taxesLineNumberMapHashMap.get(lineNumber));
                }
                receiptItem.setItemTaxList(itemTaxList);
                receiptItem.setItemRemark(remarkEditText.getText().toString().trim());
                receiptItem.setPricingPlan(pricingPlanSelected);
                // Hands the fully updated item to the subclass and then closes the dialog.
                save(receiptItem);
                dismiss();
            }
        });

        // PLUS button click
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qtyText = qtyEditText.getText().toString().trim();
                Log.i("ItemCustomizeDialog1", "_onClick_qtyText_ " + qtyText);

                // An empty field counts as 0 before the plus, so it becomes 1. Otherwise the
                // parsed value goes up by one, for example 2.5 becomes 3.5.
                if (qtyText.isEmpty()) {
                    selectedQty = 1;
                } else {
                    int decimalPlace = Utility.getQtyDecimalPlace(qtyText);
                    double qtyDouble = Utility.convertLocaleDouble(qtyText, decimalPlace);

                    selectedQty = qtyDouble + 1;
                }

                setSelectedQty();
            }
        });

        //MINUS button click
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qtyText = qtyEditText.getText().toString().trim();
                // An empty field is treated as 0. Otherwise the parsed value goes down by one.
                if (qtyText.isEmpty()) selectedQty = 0;
                else {
                    int decimalPlace = Utility.getQtyDecimalPlace(qtyText);
                    double qtyDouble = Utility.convertLocaleDouble(qtyText, decimalPlace);

                    selectedQty = qtyDouble - 1;
                }

                // A result below zero resets the working quantity to 0 but leaves the field as it
                // was. Example: 0.4 minus 1 gives -0.6, so the field still shows 0.4.
                if (selectedQty >= 0) {
                    setSelectedQty();
                } else
                    selectedQty = 0;
            }
        });

        // Switching to a value discount re-checks the current entry against the price and the
        // user's value limit.
        discountValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value_discount_help_tip.setVisibility(View.VISIBLE);
                customDiscountType = Discount1.DISCOUNT_TYPE_VALUE;
                discountValueButton.setBackground(context.getResources().getDrawable(R.drawable.selected_bg_with_borders));
                discountPercentageButton.setBackground(context.getResources().getDrawable(R.drawable.bg_with_borders));
                getMaxAllowedLineDiscount(discountEditText.getText().toString());
            }
        });
        // Switching to a percentage re-checks the current entry against 100 and the user's
        // percentage limit.
        discountPercentageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value_discount_help_tip.setVisibility(View.GONE);
                customDiscountType = Discount1.DISCOUNT_TYPE_PERCENTAGE;
                discountPercentageButton.setBackground(context.getResources().getDrawable(R.drawable.selected_bg_with_borders));
                discountValueButton.setBackground(context.getResources().getDrawable(R.drawable.bg_with_borders));
                getMaxAllowedLineDiscount(discountEditText.getText().toString());
            }
        });
        // Every edit of the discount text runs the limit check, which can write a capped value
        // back into the field.
        discountEditText.addTextChangedListener(new CurrencyWatcherNew(discountEditText, decimalPlace, "Values") {

            @Override
            public void onTextChange(CharSequence s, int start, int before, int count) {
                getMaxAllowedLineDiscount(s.toString());
            }

            @Override
            public void beforeTextChange(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChange(Editable s) {
            }
        });

        // Hands the item currently being edited, which may be a variant picked in this dialog, to
        // the subclass's delete. The dialog does not dismiss itself on this path.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(receiptItem);
            }
        });

        // The scroll toggle is active only when Constant.selmoPOS equals this value. Otherwise the
        // button is hidden.
        if("1940".equals(Constant.selmoPOS)){
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posted so that fullScroll runs after any pending layout pass and scrolls to
                    // the real content edges.
                    nestedScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            if(toggleFloatingUP){
                                toggleFloatingUP = false;
                                nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                                floatingActionButton.setImageResource(R.drawable.ic_baseline_keyboard_double_arrow_down_24);
                            }else{
                                toggleFloatingUP = true;
                                nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                                floatingActionButton.setImageResource(R.drawable.ic_baseline_keyboard_double_arrow_up_24);
                            }
                        }
                    });
                }
            });
        }else {
            floatingActionButton.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the entry into customDiscountValue and caps it. A percentage is capped at the smaller
     * of 100 and the user's maximum percentage. A value discount is capped at the smaller of the
     * current price and the user's maximum value. A capped result is written back into the field.
     */
    private void getMaxAllowedLineDiscount(String customDiscountValueString) {
        double customDiscountValueChengable = Utility.convertLocaleDouble(customDiscountValueString, decimalPlace);
        double maxHeaderDiscountPercentage = ProfileData.getInstance().getUser().getMaxDiscountPercentage();
        double maxHeaderDiscountValue = ProfileData.getInstance().getUser().getMaxDiscountValue();
        customDiscountValue = Utility.convertLocaleDouble(customDiscountValueString, decimalPlace);
        double priceToDouble = Utility.convertLocaleDouble(priceEditText.getText().toString(), decimalPlace);
        if (customDiscountType.equals(Discount1.DISCOUNT_TYPE_PERCENTAGE)) {
            // Example: with a user maximum of 20, an entry of 25 becomes 20. The check uses
            // greater-or-equal, so an entry equal to the limit is also rewritten to the same
            // number.
            if(customDiscountValueChengable > 100 || customDiscountValueChengable >= maxHeaderDiscountPercentage) {
                customDiscountValue = Math.min(100, maxHeaderDiscountPercentage);
                discountEditText.setText(Utility.getDecimalPlaceString(decimalPlace, customDiscountValue));
            }
        } else if (customDiscountType.equals(Discount1.DISCOUNT_TYPE_VALUE)){

            // Example: at a price of 50 with a user maximum value of 30, an entry of 40 becomes
            // 30. With a maximum of 80, an entry of 60 becomes 50, the price.
            if (customDiscountValueChengable > priceToDouble || customDiscountValueChengable >= maxHeaderDiscountValue) {
                customDiscountValue = Math.min(priceToDouble, maxHeaderDiscountValue);
                discountEditText.setText(Utility.getDecimalPlaceString(decimalPlace, customDiscountValue));

            }
        }
    }

    /**
     * Must run right after setContentView, because every later setup step reads these fields.
     */
    private void initViews() {
        variantHeaderTextView = findViewById(R.id.variant_header_textView);
        productVariantRecyclerview = findViewById(R.id.product_variant_recyclerview);
        addonRecyclerview = findViewById(R.id.addon_recyclerview);
        minusButton = findViewById(R.id.minus);
        plusButton = findViewById(R.id.plus);
        discountValueButton = findViewById(R.id.discountValue);
        discountPercentageButton = findViewById(R.id.discountPer);
        deleteButton = findViewById(R.id.delete);
        addButton = findViewById(R.id.add_btn);
        cancelImageButton = findViewById(R.id.cancel);
        qtyEditText = findViewById(R.id.qty);
        priceEditText = findViewById(R.id.price);
        lineTotalEditText = findViewById(R.id.line_total);
        discountEditText = findViewById(R.id.discount);
        remarkEditText = findViewById(R.id.remark);
        discountHeaderTextView = findViewById(R.id.discount_header_textView);
        taxHeaderTextView = findViewById(R.id.tax_header_textView);
        includedTaxHeaderTextView = findViewById(R.id.included_tax_header_textView);
        kotNotesTextView = findViewById(R.id.kot_notes_textview);
        headerTextView = findViewById(R.id.item_name);
        kotNoteLayout = findViewById(R.id.kot_note_wrapper);
        LineTotalLayout = findViewById(R.id.line_total_wrapper);
        pricingPlanHeaderTextView = findViewById(R.id.pricing_plan_header_textView);
        pricingPlansRecyclerview = findViewById(R.id.pricing_plans_recyclerview);
        nestedScrollView = findViewById(R.id.item_cuz_scrollview);
        floatingActionButton = findViewById(R.id.item_cuz_floating_btn);
        discount_wrapper = findViewById(R.id.discount_wrapper);
        qtyMeasurmentIndicatorTextView = findViewById(R.id.qty_measurement_indicator_text);
        qtyKeepOnScaleTextView = findViewById(R.id.qty_keep_on_scale_text);

        charges_header_textView = findViewById(R.id.charges_header_textView);
        included_charge_header_textView = findViewById(R.id.included_charge_header_textView);

        itemTaxListRecyclerView = findViewById(R.id.rv_tax_list);
        includedTaxListRecyclerView = findViewById(R.id.rv_included_tax_list);
        chargeListRecyclerView = findViewById(R.id.rv_charge_list);
        includedChargeListRecyclerView = findViewById(R.id.rv_included_charge_list);
        rvDiscountList = findViewById(R.id.rv_discount_list);

        wrapperRemark = findViewById(R.id.wrapperRemark);

        value_discount_help_tip = findViewById(R.id.value_discount_help_tip);
        qtyWrapper = findViewById(R.id.qtyWrapper);
    }

    /**
     * Receives the item after Add has written all edits onto it. The dialog dismisses as soon as
     * this returns.
     */
    public abstract void save(ReceiptItem1 receiptItem);

    /**
     * Called from the delete button with the item currently being edited. Closing the dialog is
     * left to the implementation.
     */
    public abstract void delete(ReceiptItem1 receiptItem);

    /**
     * Contract for an object that returns an earlier selection and accepts a new one.
     */
    public interface SelectedList<T> {
        List<T> getPreviousSelectedList();

        void setSelectedList(List<T> list);
    }
}

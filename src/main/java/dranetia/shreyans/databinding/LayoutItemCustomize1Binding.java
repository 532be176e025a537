/*
 * Binds the views of the layout_item_customize1 layout to typed fields, so callers can reach its
 * buttons, text fields, headers and lists without their own lookups. Either inflate call builds
 * the view tree from that layout and hands its top view to bind. bind finds each required child by
 * resource id, throws at the first one it cannot find, and otherwise passes them all to the
 * private constructor. The object holds only final references to that one tree, and getRoot
 * returns the tree's top FrameLayout for a caller to place in a window or container.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class LayoutItemCustomize1Binding implements ViewBinding {
  /**
   * Top view of the bound tree. It is a FrameLayout because bind casts the root to one, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field from here on is final and is set once by the constructor to the child view
   * bind found for the matching id. Callers can use these fields without null checks for the life
   * of this object.
   */
  @NonNull
  public final Button addBtn;

  @NonNull
  public final RecyclerView addonRecyclerview;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final TextView chargesHeaderTextView;

  @NonNull
  public final Button delete;

  @NonNull
  public final EditText discount;

  @NonNull
  public final TextView discountHeaderTextView;

  @NonNull
  public final Button discountPer;

  @NonNull
  public final Button discountValue;

  @NonNull
  public final LinearLayout discountWrapper;

  @NonNull
  public final TextView includedChargeHeaderTextView;

  @NonNull
  public final TextView includedTaxHeaderTextView;

  @NonNull
  public final FloatingActionButton itemCuzFloatingBtn;

  @NonNull
  public final NestedScrollView itemCuzScrollview;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout kotNoteWrapper;

  @NonNull
  public final TextView kotNotesTextview;

  @NonNull
  public final EditText lineTotal;

  @NonNull
  public final LinearLayout lineTotalWrapper;

  @NonNull
  public final Button minus;

  @NonNull
  public final Button plus;

  @NonNull
  public final EditText price;

  @NonNull
  public final LinearLayout priceWrapper;

  @NonNull
  public final TextView pricingPlanHeaderTextView;

  @NonNull
  public final RecyclerView pricingPlansRecyclerview;

  @NonNull
  public final RecyclerView productVariantRecyclerview;

  @NonNull
  public final EditText qty;

  @NonNull
  public final TextView qtyKeepOnScaleText;

  @NonNull
  public final TextView qtyMeasurementIndicatorText;

  @NonNull
  public final LinearLayout qtyWrapper;

  @NonNull
  public final EditText remark;

  @NonNull
  public final RecyclerView rvChargeList;

  @NonNull
  public final RecyclerView rvDiscountList;

  @NonNull
  public final RecyclerView rvIncludedChargeList;

  @NonNull
  public final RecyclerView rvIncludedTaxList;

  @NonNull
  public final RecyclerView rvTaxList;

  @NonNull
  public final TextView taxHeaderTextView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLineTotal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView valueDiscountHelpTip;

  @NonNull
  public final TextView variantHeaderTextView;

  /**
   * This is the text-input container found under the id wrapperRemark. It is held apart from the
   * remark EditText, which bind looks up under its own id.
   */
  @NonNull
  public final TextInputLayout wrapperRemark;

  private LayoutItemCustomize1Binding(@NonNull FrameLayout rootView, @NonNull Button addBtn,
      @NonNull RecyclerView addonRecyclerview, @NonNull ImageButton cancel,
      @NonNull TextView chargesHeaderTextView, @NonNull Button delete, @NonNull EditText discount,
      @NonNull TextView discountHeaderTextView, @NonNull Button discountPer,
      @NonNull Button discountValue, @NonNull LinearLayout discountWrapper,
      @NonNull TextView includedChargeHeaderTextView, @NonNull TextView includedTaxHeaderTextView,
      @NonNull FloatingActionButton itemCuzFloatingBtn, @NonNull NestedScrollView itemCuzScrollview,
      @NonNull TextView itemName, @NonNull LinearLayout kotNoteWrapper,
      @NonNull TextView kotNotesTextview, @NonNull EditText lineTotal,
      @NonNull LinearLayout lineTotalWrapper, @NonNull Button minus, @NonNull Button plus,
      @NonNull EditText price, @NonNull LinearLayout priceWrapper,
      @NonNull TextView pricingPlanHeaderTextView, @NonNull RecyclerView pricingPlansRecyclerview,
      @NonNull RecyclerView productVariantRecyclerview, @NonNull EditText qty,
      @NonNull TextView qtyKeepOnScaleText, @NonNull TextView qtyMeasurementIndicatorText,
      @NonNull LinearLayout qtyWrapper, @NonNull EditText remark, @NonNull RecyclerView rvChargeList,
      @NonNull RecyclerView rvDiscountList, @NonNull RecyclerView rvIncludedChargeList,
      @NonNull RecyclerView rvIncludedTaxList, @NonNull RecyclerView rvTaxList,
      @NonNull TextView taxHeaderTextView, @NonNull TextView tvDiscount,
      @NonNull TextView tvLineTotal, @NonNull TextView tvPrice, @NonNull TextView tvQty,
      @NonNull TextView valueDiscountHelpTip, @NonNull TextView variantHeaderTextView,
      @NonNull TextInputLayout wrapperRemark) {
    // These are plain assignments. No view is configured here, so listeners, adapters and text are
    // left to the caller.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addonRecyclerview = addonRecyclerview;
    this.cancel = cancel;
    this.chargesHeaderTextView = chargesHeaderTextView;
    this.delete = delete;
    this.discount = discount;
    this.discountHeaderTextView = discountHeaderTextView;
    this.discountPer = discountPer;
    this.discountValue = discountValue;
    this.discountWrapper = discountWrapper;
    this.includedChargeHeaderTextView = includedChargeHeaderTextView;
    this.includedTaxHeaderTextView = includedTaxHeaderTextView;
    this.itemCuzFloatingBtn = itemCuzFloatingBtn;
    this.itemCuzScrollview = itemCuzScrollview;
    this.itemName = itemName;
    this.kotNoteWrapper = kotNoteWrapper;
    this.kotNotesTextview = kotNotesTextview;
    this.lineTotal = lineTotal;
    this.lineTotalWrapper = lineTotalWrapper;
    this.minus = minus;
    this.plus = plus;
    this.price = price;
    this.priceWrapper = priceWrapper;
    this.pricingPlanHeaderTextView = pricingPlanHeaderTextView;
    this.pricingPlansRecyclerview = pricingPlansRecyclerview;
    this.productVariantRecyclerview = productVariantRecyclerview;
    this.qty = qty;
    this.qtyKeepOnScaleText = qtyKeepOnScaleText;
    this.qtyMeasurementIndicatorText = qtyMeasurementIndicatorText;
    this.qtyWrapper = qtyWrapper;
    this.remark = remark;
    this.rvChargeList = rvChargeList;
    this.rvDiscountList = rvDiscountList;
    this.rvIncludedChargeList = rvIncludedChargeList;
    this.rvIncludedTaxList = rvIncludedTaxList;
    this.rvTaxList = rvTaxList;
    this.taxHeaderTextView = taxHeaderTextView;
    this.tvDiscount = tvDiscount;
    this.tvLineTotal = tvLineTotal;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.valueDiscountHelpTip = valueDiscountHelpTip;
    this.variantHeaderTextView = variantHeaderTextView;
    this.wrapperRemark = wrapperRemark;
  }

  /**
   * Returns the same FrameLayout that was handed to bind, not any parent it was later added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The inflater has no parent to build layout params from, so
   * the root's own layout_ width and height attributes are not applied as layout params.
   */
  @NonNull
  public static LayoutItemCustomize1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_item_customize1 and binds it. When attachToParent is true, parent must be
   * non-null, because the new root is added to it directly.
   */
  @NonNull
  public static LayoutItemCustomize1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return parent instead of the new root, and bind needs the layout's own top view. Passing
    // parent still gives the root layout params suited to that container.
    View root = inflater.inflate(R.layout.layout_item_customize1, parent, false);
    if (attachToParent) {
      // The root is added after inflation so the returned binding still wraps the layout's root;
      // addView places it after parent's existing children.
      parent.addView(root);
    }
    // If a child is missing, bind throws here, and by then the root may already be attached to
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding over a tree that is already inflated. It only looks up children and changes
   * nothing in the tree. rootView must be a FrameLayout and must contain every id below with the
   * expected view class, or the call throws.
   */
  @NonNull
  public static LayoutItemCustomize1Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // The labeled block gives a single exit: any break skips the return and falls to the error
    // path, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup, so the error path reports the lookup that actually failed.
      id = R.id.add_btn;
      // findChildViewById is generic, so this assignment casts the result to Button. A child that
      // has this id but is a different view class fails with ClassCastException rather than the
      // missing-view error.
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addon_recyclerview;
      RecyclerView addonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addonRecyclerview == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.charges_header_textView;
      TextView chargesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargesHeaderTextView == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.discount;
      EditText discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_header_textView;
      TextView discountHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountHeaderTextView == null) {
        break missingId;
      }

      id = R.id.discountPer;
      Button discountPer = ViewBindings.findChildViewById(rootView, id);
      if (discountPer == null) {
        break missingId;
      }

      id = R.id.discountValue;
      Button discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.discount_wrapper;
      LinearLayout discountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (discountWrapper == null) {
        break missingId;
      }

      id = R.id.included_charge_header_textView;
      TextView includedChargeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (includedChargeHeaderTextView == null) {
        break missingId;
      }

      id = R.id.included_tax_header_textView;
      TextView includedTaxHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (includedTaxHeaderTextView == null) {
        break missingId;
      }

      id = R.id.item_cuz_floating_btn;
      FloatingActionButton itemCuzFloatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemCuzFloatingBtn == null) {
        break missingId;
      }

      id = R.id.item_cuz_scrollview;
      NestedScrollView itemCuzScrollview = ViewBindings.findChildViewById(rootView, id);
      if (itemCuzScrollview == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.kot_note_wrapper;
      LinearLayout kotNoteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (kotNoteWrapper == null) {
        break missingId;
      }

      id = R.id.kot_notes_textview;
      TextView kotNotesTextview = ViewBindings.findChildViewById(rootView, id);
      if (kotNotesTextview == null) {
        break missingId;
      }

      id = R.id.line_total;
      EditText lineTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineTotal == null) {
        break missingId;
      }

      id = R.id.line_total_wrapper;
      LinearLayout lineTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lineTotalWrapper == null) {
        break missingId;
      }

      // minus, plus, qty, qtyWrapper and tvQty use the same id names as in
      // LayoutModifierItemBinding, where minus and plus are TextViews rather than Buttons. Which
      // view is found depends only on the tree passed in as rootView.
      id = R.id.minus;
      Button minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      Button plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_wrapper;
      LinearLayout priceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.pricing_plan_header_textView;
      TextView pricingPlanHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricingPlanHeaderTextView == null) {
        break missingId;
      }

      id = R.id.pricing_plans_recyclerview;
      RecyclerView pricingPlansRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pricingPlansRecyclerview == null) {
        break missingId;
      }

      id = R.id.product_variant_recyclerview;
      RecyclerView productVariantRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (productVariantRecyclerview == null) {
        break missingId;
      }

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty_keep_on_scale_text;
      TextView qtyKeepOnScaleText = ViewBindings.findChildViewById(rootView, id);
      if (qtyKeepOnScaleText == null) {
        break missingId;
      }

      id = R.id.qty_measurement_indicator_text;
      TextView qtyMeasurementIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (qtyMeasurementIndicatorText == null) {
        break missingId;
      }

      id = R.id.qtyWrapper;
      LinearLayout qtyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (qtyWrapper == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The five rv_ lists are looked up like any other child. bind only checks that they exist
      // and sets no adapter or layout manager on them.
      id = R.id.rv_charge_list;
      RecyclerView rvChargeList = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeList == null) {
        break missingId;
      }

      id = R.id.rv_discount_list;
      RecyclerView rvDiscountList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountList == null) {
        break missingId;
      }

      id = R.id.rv_included_charge_list;
      RecyclerView rvIncludedChargeList = ViewBindings.findChildViewById(rootView, id);
      if (rvIncludedChargeList == null) {
        break missingId;
      }

      id = R.id.rv_included_tax_list;
      RecyclerView rvIncludedTaxList = ViewBindings.findChildViewById(rootView, id);
      if (rvIncludedTaxList == null) {
        break missingId;
      }

      id = R.id.rv_tax_list;
      RecyclerView rvTaxList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaxList == null) {
        break missingId;
      }

      id = R.id.tax_header_textView;
      TextView taxHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxHeaderTextView == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLineTotal;
      TextView tvLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTotal == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.value_discount_help_tip;
      TextView valueDiscountHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (valueDiscountHelpTip == null) {
        break missingId;
      }

      id = R.id.variant_header_textView;
      TextView variantHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (variantHeaderTextView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 44 children were found.
      id = R.id.wrapperRemark;
      TextInputLayout wrapperRemark = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRemark == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup has succeeded. So a tree that both
      // lacks a child and has the wrong root class reports the missing child, not a
      // ClassCastException.
      return new LayoutItemCustomize1Binding((FrameLayout) rootView, addBtn, addonRecyclerview,
          cancel, chargesHeaderTextView, delete, discount, discountHeaderTextView, discountPer,
          discountValue, discountWrapper, includedChargeHeaderTextView, includedTaxHeaderTextView,
          itemCuzFloatingBtn, itemCuzScrollview, itemName, kotNoteWrapper, kotNotesTextview,
          lineTotal, lineTotalWrapper, minus, plus, price, priceWrapper, pricingPlanHeaderTextView,
          pricingPlansRecyclerview, productVariantRecyclerview, qty, qtyKeepOnScaleText,
          qtyMeasurementIndicatorText, qtyWrapper, remark, rvChargeList, rvDiscountList,
          rvIncludedChargeList, rvIncludedTaxList, rvTaxList, taxHeaderTextView, tvDiscount,
          tvLineTotal, tvPrice, tvQty, valueDiscountHelpTip, variantHeaderTextView, wrapperRemark);
    }
    // id names the first failed lookup, and getResourceName turns it into its full
    // package:type/entry form. For example, if discount and remark are both absent, the break
    // happens at discount, so the message ends with id/discount and remark is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // This path throws NullPointerException, so code that catches a missing-view failure must
    // catch that type. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

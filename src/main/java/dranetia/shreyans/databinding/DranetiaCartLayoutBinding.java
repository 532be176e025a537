/*
 * Builds a typed holder for the cart screen from dranetia_cart_layout. inflate creates the views
 * and bind resolves twenty-three required children, among them the product RecyclerView and an
 * included spinner that is wrapped in its own nested CustomSpinnerBinding. The pricing values come
 * as a plain set (discount, subtotal, tax, total) and a dual set with its own names and divider
 * layout. All fields are fixed at construction, and callers read them through the public fields
 * and getRoot.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Typed references to the views of dranetia_cart_layout. Each text field, its container
 * LinearLayout and its separator View are separate fields. None may be absent, because bind
 * rejects the whole layout at the first missing one.
 */
public final class DranetiaCartLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customizedName;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final View discountSeparator;

  @NonNull
  public final TextView dualCustomizedName;

  @NonNull
  public final TextView dualDiscount;

  @NonNull
  public final LinearLayout dualPricingDividerLayout;

  @NonNull
  public final TextView dualSubtotal;

  @NonNull
  public final TextView dualTax;

  @NonNull
  public final TextView dualTotal;

  @NonNull
  public final TextView includedText;

  @NonNull
  public final View orderTypesSeparator;

  /**
   * bind attaches no adapter, so the list shows no items until a caller sets one.
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * Holds a nested binding rather than a View: the included view found under spinner_order_types
   * is passed to CustomSpinnerBinding.bind, and this field keeps that result.
   */
  @NonNull
  public final CustomSpinnerBinding spinnerOrderTypes;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final LinearLayout subtotalLayout;

  @NonNull
  public final View subtotalSeparator;

  @NonNull
  public final TextView tax;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final View taxSeparator;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final View totalSeparator;

  /**
   * Called only from bind, after every lookup succeeded, with the nested spinner binding in place
   * of the raw included view.
   */
  private DranetiaCartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customizedName, @NonNull TextView discount,
      @NonNull LinearLayout discountLayout, @NonNull View discountSeparator,
      @NonNull TextView dualCustomizedName, @NonNull TextView dualDiscount,
      @NonNull LinearLayout dualPricingDividerLayout, @NonNull TextView dualSubtotal,
      @NonNull TextView dualTax, @NonNull TextView dualTotal, @NonNull TextView includedText,
      @NonNull View orderTypesSeparator, @NonNull RecyclerView productList,
      @NonNull CustomSpinnerBinding spinnerOrderTypes, @NonNull TextView subtotal,
      @NonNull LinearLayout subtotalLayout, @NonNull View subtotalSeparator, @NonNull TextView tax,
      @NonNull LinearLayout taxLayout, @NonNull View taxSeparator, @NonNull TextView total,
      @NonNull LinearLayout totalLayout, @NonNull View totalSeparator) {
    this.rootView = rootView;
    this.customizedName = customizedName;
    this.discount = discount;
    this.discountLayout = discountLayout;
    this.discountSeparator = discountSeparator;
    this.dualCustomizedName = dualCustomizedName;
    this.dualDiscount = dualDiscount;
    this.dualPricingDividerLayout = dualPricingDividerLayout;
    this.dualSubtotal = dualSubtotal;
    this.dualTax = dualTax;
    this.dualTotal = dualTotal;
    this.includedText = includedText;
    this.orderTypesSeparator = orderTypesSeparator;
    this.productList = productList;
    this.spinnerOrderTypes = spinnerOrderTypes;
    this.subtotal = subtotal;
    this.subtotalLayout = subtotalLayout;
    this.subtotalSeparator = subtotalSeparator;
    this.tax = tax;
    this.taxLayout = taxLayout;
    this.taxSeparator = taxSeparator;
    this.total = total;
    this.totalLayout = totalLayout;
    this.totalSeparator = totalSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranetiaCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranetiaCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the cart's own root; the parent, if given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.dranetia_cart_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranetiaCartLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource id.
    int id;
    missingId: {
      // id is updated before each lookup, so it still names the failing view after a break. If the
      // first eleven lookups succeed and order_types_separator is missing, id holds
      // R.id.order_types_separator and the exception names that view.
      id = R.id.customized_name;
      TextView customizedName = ViewBindings.findChildViewById(rootView, id);
      if (customizedName == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_separator;
      View discountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (discountSeparator == null) {
        break missingId;
      }

      id = R.id.dual_customized_name;
      TextView dualCustomizedName = ViewBindings.findChildViewById(rootView, id);
      if (dualCustomizedName == null) {
        break missingId;
      }

      id = R.id.dual_discount;
      TextView dualDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dualDiscount == null) {
        break missingId;
      }

      id = R.id.dual_pricing_divider_layout;
      LinearLayout dualPricingDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dualPricingDividerLayout == null) {
        break missingId;
      }

      id = R.id.dual_subtotal;
      TextView dualSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (dualSubtotal == null) {
        break missingId;
      }

      id = R.id.dual_tax;
      TextView dualTax = ViewBindings.findChildViewById(rootView, id);
      if (dualTax == null) {
        break missingId;
      }

      id = R.id.dual_total;
      TextView dualTotal = ViewBindings.findChildViewById(rootView, id);
      if (dualTotal == null) {
        break missingId;
      }

      id = R.id.included_text;
      TextView includedText = ViewBindings.findChildViewById(rootView, id);
      if (includedText == null) {
        break missingId;
      }

      id = R.id.order_types_separator;
      View orderTypesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderTypesSeparator == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.spinner_order_types;
      // The included spinner is found as a plain View, since only its id is checked here; its
      // typed contents come from the nested bind on the next step.
      View spinnerOrderTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderTypes == null) {
        break missingId;
      }
      // Runs only after the included view was found and before the nine lookups below it. The cart
      // binding therefore stores this nested binding, not the bare view.
      CustomSpinnerBinding binding_spinnerOrderTypes = CustomSpinnerBinding.bind(spinnerOrderTypes);

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_layout;
      LinearLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      id = R.id.subtotal_separator;
      View subtotalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subtotalSeparator == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.tax_separator;
      View taxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (taxSeparator == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_separator;
      View totalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (totalSeparator == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Many of them share the type
      // TextView or View, so swapping two would still compile but would store the wrong views.
      return new DranetiaCartLayoutBinding((LinearLayout) rootView, customizedName, discount,
          discountLayout, discountSeparator, dualCustomizedName, dualDiscount,
          dualPricingDividerLayout, dualSubtotal, dualTax, dualTotal, includedText,
          orderTypesSeparator, productList, binding_spinnerOrderTypes, subtotal, subtotalLayout,
          subtotalSeparator, tax, taxLayout, taxSeparator, total, totalLayout, totalSeparator);
    }
    // Turns the numeric id into its package:id/entry name so the exception names the missing view,
    // for example one ending in id/tax_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

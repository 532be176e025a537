/*
 * Binds a past-receipt line-item card: text for item name and code, quantity and price, line
 * totals, discount, tax, modifiers, remark and credit-note status, plus three Space views, all
 * under a LinearLayout root. The inflate overloads build the row and pass it to bind. bind runs
 * seventeen lookups in a fixed order and stops at the first absent one. All fields are final, so
 * each binding keeps the views that were resolved when it was built.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PastReceiptItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the layout ids in camel case, e.g. cn_cr becomes cnCr and line_total1 becomes
   * lineTotal1.
   */
  @NonNull
  public final TextView cnCr;

  @NonNull
  public final TextView cncrStatus;

  @NonNull
  public final TextView discount;

  /**
   * These three are Space views with no content; only their size or visibility can be changed.
   */
  @NonNull
  public final Space dualExtraSpaceDiscount;

  @NonNull
  public final Space dualExtraSpaceModifiers;

  @NonNull
  public final Space dualExtraSpaceTax;

  @NonNull
  public final TextView dualLineTotal;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final TextView itemName;

  /**
   * lineTotal, lineTotal1 and dualLineTotal are three distinct TextViews, as are qtyPrice and
   * qtyPrice1; writing to one does not update the others.
   */
  @NonNull
  public final TextView lineTotal;

  @NonNull
  public final TextView lineTotal1;

  @NonNull
  public final TextView modifiers;

  @NonNull
  public final TextView qtyPrice;

  @NonNull
  public final TextView qtyPrice1;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView tvProductPrice;

  /**
   * Takes every view already resolved by bind; being private, it leaves bind and inflate as the
   * only ways to get an instance.
   */
  private PastReceiptItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cnCr,
      @NonNull TextView cncrStatus, @NonNull TextView discount,
      @NonNull Space dualExtraSpaceDiscount, @NonNull Space dualExtraSpaceModifiers,
      @NonNull Space dualExtraSpaceTax, @NonNull TextView dualLineTotal, @NonNull TextView itemCode,
      @NonNull TextView itemName, @NonNull TextView lineTotal, @NonNull TextView lineTotal1,
      @NonNull TextView modifiers, @NonNull TextView qtyPrice, @NonNull TextView qtyPrice1,
      @NonNull TextView remark, @NonNull TextView tax, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.cnCr = cnCr;
    this.cncrStatus = cncrStatus;
    this.discount = discount;
    this.dualExtraSpaceDiscount = dualExtraSpaceDiscount;
    this.dualExtraSpaceModifiers = dualExtraSpaceModifiers;
    this.dualExtraSpaceTax = dualExtraSpaceTax;
    this.dualLineTotal = dualLineTotal;
    this.itemCode = itemCode;
    this.itemName = itemName;
    this.lineTotal = lineTotal;
    this.lineTotal1 = lineTotal1;
    this.modifiers = modifiers;
    this.qtyPrice = qtyPrice;
    this.qtyPrice1 = qtyPrice1;
    this.remark = remark;
    this.tax = tax;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastReceiptItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastReceiptItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; the view joins it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.past_receipt_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastReceiptItemCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookups run in alphabetical order of id name, and that order decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.cn_cr;
      TextView cnCr = ViewBindings.findChildViewById(rootView, id);
      if (cnCr == null) {
        break missingId;
      }

      id = R.id.cncr_status;
      TextView cncrStatus = ViewBindings.findChildViewById(rootView, id);
      if (cncrStatus == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.dual_extra_space_discount;
      // findChildViewById is generic, so a view with this id that is not a Space fails with
      // ClassCastException at this assignment, not with the missing-view error.
      Space dualExtraSpaceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dualExtraSpaceDiscount == null) {
        break missingId;
      }

      id = R.id.dual_extra_space_modifiers;
      Space dualExtraSpaceModifiers = ViewBindings.findChildViewById(rootView, id);
      if (dualExtraSpaceModifiers == null) {
        break missingId;
      }

      id = R.id.dual_extra_space_tax;
      Space dualExtraSpaceTax = ViewBindings.findChildViewById(rootView, id);
      if (dualExtraSpaceTax == null) {
        break missingId;
      }

      id = R.id.dual_line_total;
      TextView dualLineTotal = ViewBindings.findChildViewById(rootView, id);
      if (dualLineTotal == null) {
        break missingId;
      }

      id = R.id.item_code;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line_total;
      TextView lineTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineTotal == null) {
        break missingId;
      }

      id = R.id.line_total1;
      TextView lineTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (lineTotal1 == null) {
        break missingId;
      }

      id = R.id.modifiers;
      TextView modifiers = ViewBindings.findChildViewById(rootView, id);
      if (modifiers == null) {
        break missingId;
      }

      id = R.id.qty_price;
      TextView qtyPrice = ViewBindings.findChildViewById(rootView, id);
      if (qtyPrice == null) {
        break missingId;
      }

      id = R.id.qty_price1;
      TextView qtyPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (qtyPrice1 == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast needs a LinearLayout.
      return new PastReceiptItemCardBinding((LinearLayout) rootView, cnCr, cncrStatus, discount,
          dualExtraSpaceDiscount, dualExtraSpaceModifiers, dualExtraSpaceTax, dualLineTotal,
          itemCode, itemName, lineTotal, lineTotal1, modifiers, qtyPrice, qtyPrice1, remark, tax,
          tvProductPrice);
    }
    // id holds the lookup that broke out; e.g. if item_code is absent, the message names item_code
    // and the lookups from item_name onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

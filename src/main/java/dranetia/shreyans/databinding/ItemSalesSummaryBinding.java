/*
 * Binds a sales summary row: a ConstraintLayout with three text views for product name, total
 * price and total quantity. inflate builds the tree from R.layout.item_sales_summary and hands the
 * root to bind. bind looks up all three children under that root and stops at the first one that
 * is absent. The private constructor then stores them as final fields.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemSalesSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewTotalPrice;

  @NonNull
  public final TextView textViewTotalQty;

  private ItemSalesSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewProductName, @NonNull TextView textViewTotalPrice,
      @NonNull TextView textViewTotalQty) {
    this.rootView = rootView;
    this.textViewProductName = textViewProductName;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalQty = textViewTotalQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sales_summary, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent only the first is
      // reported, here text_view_product_name.
      id = R.id.text_view_product_name;
      TextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.text_view_total_price;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.text_view_total_qty;
      TextView textViewTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalQty == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException rather than the NullPointerException below.
      return new ItemSalesSummaryBinding((ConstraintLayout) rootView, textViewProductName,
          textViewTotalPrice, textViewTotalQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

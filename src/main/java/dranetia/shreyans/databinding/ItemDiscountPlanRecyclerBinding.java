/*
 * Binds the discount plan item layout: a discount name text view and two discount value text
 * views, one of them named dual, inside a LinearLayout root. inflate loads the layout and hands
 * the root to bind, and bind can also take a root inflated elsewhere. bind resolves the three text
 * views once into final fields, so later reads need no search, and getRoot returns the bound root.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemDiscountPlanRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dualTotalReceiptDiscountValue;

  @NonNull
  public final TextView tvTotalReceiptDiscountName;

  @NonNull
  public final TextView tvTotalReceiptDiscountValue;

  private ItemDiscountPlanRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dualTotalReceiptDiscountValue,
      @NonNull TextView tvTotalReceiptDiscountName,
      @NonNull TextView tvTotalReceiptDiscountValue) {
    this.rootView = rootView;
    this.dualTotalReceiptDiscountValue = dualTotalReceiptDiscountValue;
    this.tvTotalReceiptDiscountName = tvTotalReceiptDiscountName;
    this.tvTotalReceiptDiscountValue = tvTotalReceiptDiscountValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountPlanRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountPlanRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false for inflation, so the parent contributes layout params only. A true
    // attachToParent then adds the root manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_plan_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountPlanRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the three lookups. A null result breaks out with id still naming
    // that view, and the lookups after it are skipped.
    missingId: {
      id = R.id.dualTotalReceiptDiscountValue;
      TextView dualTotalReceiptDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (dualTotalReceiptDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvTotalReceiptDiscountName;
      TextView tvTotalReceiptDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReceiptDiscountName == null) {
        break missingId;
      }

      id = R.id.tvTotalReceiptDiscountValue;
      TextView tvTotalReceiptDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReceiptDiscountValue == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemDiscountPlanRecyclerBinding((LinearLayout) rootView,
          dualTotalReceiptDiscountValue, tvTotalReceiptDiscountName, tvTotalReceiptDiscountValue);
    }
    // Runs only on a break: getResourceName converts the remembered id into its resource name, and
    // the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

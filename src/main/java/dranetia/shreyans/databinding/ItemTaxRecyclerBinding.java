/*
 * Binds a tax row: a LinearLayout with four text views for a tax name, a tax type, a tax value and
 * a second value field named dualPriceTaxValue. inflate creates the tree from
 * R.layout.item_tax_recycler and forwards its root to bind. bind resolves each child under that
 * root, then the private constructor keeps them as final fields alongside the root.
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

public final class ItemTaxRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dualPriceTaxValue;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView tvTaxName;

  @NonNull
  public final TextView tvTaxType;

  private ItemTaxRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dualPriceTaxValue, @NonNull TextView taxValue, @NonNull TextView tvTaxName,
      @NonNull TextView tvTaxType) {
    this.rootView = rootView;
    this.dualPriceTaxValue = dualPriceTaxValue;
    this.taxValue = taxValue;
    this.tvTaxName = tvTaxName;
    this.tvTaxType = tvTaxType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without the inflater adding the view;
    // adding happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tax_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Three of these IDs are camelCase while tv_tax_type is snake_case, so an R.id name does not
      // always match the spelling of its field. Check the layout before renaming either.
      id = R.id.dualPriceTaxValue;
      TextView dualPriceTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (dualPriceTaxValue == null) {
        break missingId;
      }

      id = R.id.taxValue;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.tvTaxName;
      TextView tvTaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxName == null) {
        break missingId;
      }

      id = R.id.tv_tax_type;
      TextView tvTaxType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ItemTaxRecyclerBinding((LinearLayout) rootView, dualPriceTaxValue, taxValue,
          tvTaxName, tvTaxType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

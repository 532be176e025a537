/*
 * Binds item_product_taxes_recycler_layout, a ConstraintLayout root with a SwitchCompat and a
 * TextView. Both inflate methods end in bind, which casts the root, then finds sc_tax_switch and
 * tv_tax_name by ID and throws a NullPointerException naming the first one missing. The root is
 * held both as rootView behind getRoot and as itemProductTaxWrapper, which are the same object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemProductTaxesRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView, taken in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout itemProductTaxWrapper;

  @NonNull
  public final SwitchCompat scTaxSwitch;

  @NonNull
  public final TextView tvTaxName;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private ItemProductTaxesRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemProductTaxWrapper, @NonNull SwitchCompat scTaxSwitch,
      @NonNull TextView tvTaxName) {
    this.rootView = rootView;
    this.itemProductTaxWrapper = itemProductTaxWrapper;
    this.scTaxSwitch = scTaxSwitch;
    this.tvTaxName = tvTaxName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTaxesRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTaxesRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for root; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_product_taxes_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTaxesRecyclerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any assignment to id, which is allowed because this step never
      // breaks out; it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemProductTaxWrapper = (ConstraintLayout) rootView;

      id = R.id.sc_tax_switch;
      SwitchCompat scTaxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scTaxSwitch == null) {
        break missingId;
      }

      // If the switch was found but this lookup fails, id is R.id.tv_tax_name and the message
      // names it.
      id = R.id.tv_tax_name;
      TextView tvTaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxName == null) {
        break missingId;
      }

      return new ItemProductTaxesRecyclerLayoutBinding((ConstraintLayout) rootView,
          itemProductTaxWrapper, scTaxSwitch, tvTaxName);
    }
    // getResourceName turns the int ID into the package:id/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

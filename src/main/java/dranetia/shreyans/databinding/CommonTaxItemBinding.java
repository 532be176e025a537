/*
 * Holds the views of the common_tax_item layout in one object: a name text, a SwitchCompat, and a
 * nested binding for an included editable-value layout. inflate builds the tree from
 * R.layout.common_tax_item and hands it to bind. bind finds the included layout's root, binds it
 * with LayoutEditValueLinearItemBinding.bind, then looks up tax_name and tax_switch, throwing a
 * NullPointerException for the first ID not found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CommonTaxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Its own fields give access to the included layout's
   * children.
   */
  @NonNull
  public final LayoutEditValueLinearItemBinding layoutEditableCharges;

  @NonNull
  public final TextView taxName;

  @NonNull
  public final SwitchCompat taxSwitch;

  private CommonTaxItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEditValueLinearItemBinding layoutEditableCharges, @NonNull TextView taxName,
      @NonNull SwitchCompat taxSwitch) {
    this.rootView = rootView;
    this.layoutEditableCharges = layoutEditableCharges;
    this.taxName = taxName;
    this.taxSwitch = taxSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTaxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTaxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root is returned. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.common_tax_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTaxItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_editable_charges;
      // Looked up as a plain View, because only its existence is checked here. Its children are
      // resolved by the nested bind below.
      View layoutEditableCharges = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditableCharges == null) {
        break missingId;
      }
      // Runs before tax_name and tax_switch are checked, so any exception from the nested bind
      // propagates first, and the missing-ID message below is not reached.
      LayoutEditValueLinearItemBinding binding_layoutEditableCharges = LayoutEditValueLinearItemBinding.bind(layoutEditableCharges);

      id = R.id.tax_name;
      TextView taxName = ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      // Example: if tax_name exists and tax_switch does not, id is R.id.tax_switch at the break,
      // and the message names that ID.
      id = R.id.tax_switch;
      SwitchCompat taxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taxSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommonTaxItemBinding((LinearLayout) rootView, binding_layoutEditableCharges,
          taxName, taxSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

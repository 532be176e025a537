/*
 * Holds the views of the common_tax_list_layout layout in one object: close and done buttons, a
 * header text, a RecyclerView list and an item name, under a LinearLayout root. inflate creates
 * the tree from R.layout.common_tax_list_layout and passes it to bind. bind looks up the five
 * children in order and builds the instance through the private constructor only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CommonTaxListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageButton, while done below must be a Button. A view of another type under either
   * ID fails the lookup with ClassCastException.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView fixedChargeHeaderTextView;

  @NonNull
  public final RecyclerView fixedChargeList;

  @NonNull
  public final TextView itemName;

  private CommonTaxListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull Button done, @NonNull TextView fixedChargeHeaderTextView,
      @NonNull RecyclerView fixedChargeList, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.fixedChargeHeaderTextView = fixedChargeHeaderTextView;
    this.fixedChargeList = fixedChargeList;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTaxListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTaxListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root is returned rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.common_tax_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTaxListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The ID mixes snake case and camel case (fixed_charge_header_textView), so any layout
      // change must keep that exact name for this lookup to succeed.
      id = R.id.fixed_charge_header_textView;
      TextView fixedChargeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (fixedChargeHeaderTextView == null) {
        break missingId;
      }

      // Example: if the first three children exist but fixed_charge_list does not, id is
      // R.id.fixed_charge_list at the break, and item_name is not checked.
      id = R.id.fixed_charge_list;
      RecyclerView fixedChargeList = ViewBindings.findChildViewById(rootView, id);
      if (fixedChargeList == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This happens only after all
      // five lookups succeed.
      return new CommonTaxListLayoutBinding((LinearLayout) rootView, close, done,
          fixedChargeHeaderTextView, fixedChargeList, itemName);
    }
    // getResourceName gives the "package:id/name" form of the first missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

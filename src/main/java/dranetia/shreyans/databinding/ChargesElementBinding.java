/*
 * Binds a charges element layout: a LinearLayout root holding two required TextViews, chargeType
 * and chargeValue. inflate inflates the resource and passes the root to bind, which finds both
 * children and builds the holder, throwing a NullPointerException with the missing id's resource
 * name when either is absent.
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

public final class ChargesElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeType;

  @NonNull
  public final TextView chargeValue;

  private ChargesElementBinding(@NonNull LinearLayout rootView, @NonNull TextView chargeType,
      @NonNull TextView chargeValue) {
    this.rootView = rootView;
    this.chargeType = chargeType;
    this.chargeValue = chargeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargesElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargesElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater, so bind receives the
    // element's own root and not the parent.
    View root = inflater.inflate(R.layout.charges_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargesElementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.charge_type;
      TextView chargeType = ViewBindings.findChildViewById(rootView, id);
      if (chargeType == null) {
        break missingId;
      }

      // Reached only when charge_type was found; if charge_value is missing, id now holds
      // R.id.charge_value and the message names it.
      id = R.id.charge_value;
      TextView chargeValue = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue == null) {
        break missingId;
      }

      // The cast presumes the element root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ChargesElementBinding((LinearLayout) rootView, chargeType, chargeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

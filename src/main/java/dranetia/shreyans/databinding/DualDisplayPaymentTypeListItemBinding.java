/*
 * Binds one row of dual_display_payment_type_list_item: a LinearLayout root holding amount and
 * type text views. Either inflate overload builds the row and calls bind, which finds both
 * children and then takes the root itself as wrapper.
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

public final class DualDisplayPaymentTypeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout wrapper;

  private DualDisplayPaymentTypeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull TextView type, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.amount = amount;
    this.type = type;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualDisplayPaymentTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualDisplayPaymentTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so a given parent only shapes LayoutParams. addView
    // below attaches the row when asked, and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.dual_display_payment_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualDisplayPaymentTypeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // wrapper is the root cast, not a lookup. Because the cast comes after both lookups, a
      // missing child is reported before a root of the wrong type could throw.
      LinearLayout wrapper = (LinearLayout) rootView;

      // rootView and wrapper end up as the same LinearLayout.
      return new DualDisplayPaymentTypeListItemBinding((LinearLayout) rootView, amount, type,
          wrapper);
    }
    // Reached only when amount or type was missing; id says which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

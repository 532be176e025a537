/*
 * Binds the payment_item_card layout, a LinearLayout root holding three text views whose fields
 * are named Name, addons and etTotal after their ids. inflate creates the view tree, and bind
 * resolves the three ids in that order. A binding is returned only when every one of them is
 * present.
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

public final class PaymentItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Name;

  @NonNull
  public final TextView addons;

  @NonNull
  public final TextView etTotal;

  private PaymentItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView Name,
      @NonNull TextView addons, @NonNull TextView etTotal) {
    this.rootView = rootView;
    this.Name = Name;
    this.addons = addons;
    this.etTotal = etTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the card's own root. The parent, if given, only
    // supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.payment_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order Name, addons, etTotal. If addons is missing, the block exits
    // before etTotal is searched and the error reports addons.
    missingId: {
      id = R.id.Name;
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.addons;
      TextView addons = ViewBindings.findChildViewById(rootView, id);
      if (addons == null) {
        break missingId;
      }

      id = R.id.etTotal;
      TextView etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PaymentItemCardBinding((LinearLayout) rootView, Name, addons, etTotal);
    }
    // The message is built from the resource name, so a layout without one of these ids fails with
    // that id named instead of a bare null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

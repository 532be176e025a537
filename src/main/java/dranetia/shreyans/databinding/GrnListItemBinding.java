/*
 * Binds the grn_list_item layout, exposing its date, grn_id, price and supplier text views as
 * typed fields. inflate builds the tree and bind resolves the children once, throwing if one is
 * missing. The root LinearLayout is exposed twice, through getRoot and as grnItemWrapper.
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

public final class GrnListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView grnId;

  @NonNull
  public final LinearLayout grnItemWrapper;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView supplier;

  private GrnListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView grnId, @NonNull LinearLayout grnItemWrapper, @NonNull TextView price,
      @NonNull TextView supplier) {
    this.rootView = rootView;
    this.date = date;
    this.grnId = grnId;
    this.grnItemWrapper = grnItemWrapper;
    this.price = price;
    this.supplier = supplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrnListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrnListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the item root as the value passed to bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.grn_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrnListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID in place for the message
    // below. Lookups run in the order shown, so with both date and price absent only date is
    // reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.grn_id;
      TextView grnId = ViewBindings.findChildViewById(rootView, id);
      if (grnId == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById only searches descendants and would not find the
      // root. grnItemWrapper is the root itself, so this field and getRoot refer to one
      // LinearLayout. The cast runs before the price and supplier lookups, so a wrong root type
      // throws ClassCastException even if those two are missing.
      LinearLayout grnItemWrapper = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.supplier;
      TextView supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }

      return new GrnListItemBinding((LinearLayout) rootView, date, grnId, grnItemWrapper, price,
          supplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_outstanding_customer_recycler, a LinearLayout root with an ImageView and three
 * TextViews. Both inflate methods end in bind, which resolves emailOutCus, imageOutCus, nameOutCus
 * and tvCustomerOutStanding by ID and throws a NullPointerException naming the first one that is
 * absent. The root is exposed both through getRoot and as the public field
 * linearLayoutItemOutstandingCus, so the two are the same object and a change made through one
 * shows through the other.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemOutstandingCustomerRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailOutCus;

  @NonNull
  public final ImageView imageOutCus;

  /**
   * Same object as rootView, filled in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutItemOutstandingCus;

  @NonNull
  public final TextView nameOutCus;

  @NonNull
  public final TextView tvCustomerOutStanding;

  /**
   * Private; bind checks each child for null before calling it.
   */
  private ItemOutstandingCustomerRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailOutCus, @NonNull ImageView imageOutCus,
      @NonNull LinearLayout linearLayoutItemOutstandingCus, @NonNull TextView nameOutCus,
      @NonNull TextView tvCustomerOutStanding) {
    this.rootView = rootView;
    this.emailOutCus = emailOutCus;
    this.imageOutCus = imageOutCus;
    this.linearLayoutItemOutstandingCus = linearLayoutItemOutstandingCus;
    this.nameOutCus = nameOutCus;
    this.tvCustomerOutStanding = tvCustomerOutStanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutstandingCustomerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutstandingCustomerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters to root; attaching happens only through the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_outstanding_customer_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutstandingCustomerRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the most recent lookup, so the message after a break points at it; e.g.
    // with all views present except nameOutCus, the exception names R.id.nameOutCus.
    missingId: {
      id = R.id.emailOutCus;
      TextView emailOutCus = ViewBindings.findChildViewById(rootView, id);
      if (emailOutCus == null) {
        break missingId;
      }

      id = R.id.imageOutCus;
      ImageView imageOutCus = ViewBindings.findChildViewById(rootView, id);
      if (imageOutCus == null) {
        break missingId;
      }

      // Not searched: the root is cast directly, so this step cannot break out, but it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayoutItemOutstandingCus = (LinearLayout) rootView;

      id = R.id.nameOutCus;
      TextView nameOutCus = ViewBindings.findChildViewById(rootView, id);
      if (nameOutCus == null) {
        break missingId;
      }

      id = R.id.tvCustomerOutStanding;
      TextView tvCustomerOutStanding = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerOutStanding == null) {
        break missingId;
      }

      return new ItemOutstandingCustomerRecyclerBinding((LinearLayout) rootView, emailOutCus,
          imageOutCus, linearLayoutItemOutstandingCus, nameOutCus, tvCustomerOutStanding);
    }
    // Resources turn the int ID back into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

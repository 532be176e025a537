/*
 * Binds failed_customer_display_item, a LinearLayout row holding an icon, a troubleshoot button
 * and two text views for a display's name and IP address. Inflating and direct binding both go
 * through bind, which resolves the four children in order. It builds the binding only when every
 * child is found. A missing child stops the lookups and raises a NullPointerException naming its
 * resource id, so no partly filled binding is returned.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FailedCustomerDisplayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customerDisplayIcon;

  /**
   * Uses the same R.id constant as the troubleshoot button in FragmentAddCustomerDisplayBinding.
   * Each binding searches only under its own root, so the two never resolve to each other's view.
   */
  @NonNull
  public final Button customerDisplayTroubleshootButton;

  @NonNull
  public final TextView displayIpAddress;

  @NonNull
  public final TextView displayName;

  private FailedCustomerDisplayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customerDisplayIcon,
      @NonNull Button customerDisplayTroubleshootButton, @NonNull TextView displayIpAddress,
      @NonNull TextView displayName) {
    this.rootView = rootView;
    this.customerDisplayIcon = customerDisplayIcon;
    this.customerDisplayTroubleshootButton = customerDisplayTroubleshootButton;
    this.displayIpAddress = displayIpAddress;
    this.displayName = displayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedCustomerDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedCustomerDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout params matching the parent, while attachToRoot false
    // keeps the row as the returned view; addView below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.failed_customer_display_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedCustomerDisplayItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is icon, troubleshoot button, IP address, then name. A row missing both
    // text views reports display_ip_address, because that is the first absent one reached.
    missingId: {
      id = R.id.customer_display_icon;
      ImageView customerDisplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayIcon == null) {
        break missingId;
      }

      id = R.id.customer_display_troubleshoot_button;
      Button customerDisplayTroubleshootButton = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayTroubleshootButton == null) {
        break missingId;
      }

      id = R.id.display_ip_address;
      TextView displayIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (displayIpAddress == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four children are found, so a wrongly typed
      // root surfaces as ClassCastException rather than the message below.
      return new FailedCustomerDisplayItemBinding((LinearLayout) rootView, customerDisplayIcon,
          customerDisplayTroubleshootButton, displayIpAddress, displayName);
    }
    // The message uses the resource name of whichever id was current at the break. For example,
    // when only the name view is absent, the name ends in id/display_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

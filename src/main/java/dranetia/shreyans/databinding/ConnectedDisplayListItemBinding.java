/*
 * Wraps one inflated connected-display list row in typed references to its six child views, so
 * callers need no repeated id lookups. Either inflate overload builds the row from
 * R.layout.connected_display_list_item and passes the root to bind. bind finds each child by id
 * and builds the holder only when all six are present. bind can also be called directly on a row
 * that was inflated elsewhere. Every field is final and set once in the private constructor, so a
 * binding stays tied to the view tree it was made from.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ConnectedDisplayListItemBinding implements ViewBinding {
  /**
   * This is private and typed as LinearLayout because bind casts the root to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat customerDisplayConnectionSwitch;

  @NonNull
  public final ImageView customerDisplayDisconnectButton;

  @NonNull
  public final ImageView customerDisplayIcon;

  @NonNull
  public final ImageView customerDisplayTroubleshootButton;

  @NonNull
  public final TextView displayIpAddress;

  @NonNull
  public final TextView displayName;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what lets each field
   * carry NonNull.
   */
  private ConnectedDisplayListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat customerDisplayConnectionSwitch,
      @NonNull ImageView customerDisplayDisconnectButton,
      @NonNull ImageView customerDisplayIcon,
      @NonNull ImageView customerDisplayTroubleshootButton, @NonNull TextView displayIpAddress,
      @NonNull TextView displayName) {
    this.rootView = rootView;
    this.customerDisplayConnectionSwitch = customerDisplayConnectionSwitch;
    this.customerDisplayDisconnectButton = customerDisplayDisconnectButton;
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
  public static ConnectedDisplayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent, so it gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedDisplayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced to false, so the inflater can size the view for
    // that parent while the attach choice is made here. An attachToParent of true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.connected_display_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedDisplayListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.customer_display_connection_switch;
      SwitchCompat customerDisplayConnectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayConnectionSwitch == null) {
        break missingId;
      }

      id = R.id.customer_display_disconnect_button;
      ImageView customerDisplayDisconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayDisconnectButton == null) {
        break missingId;
      }

      id = R.id.customer_display_icon;
      ImageView customerDisplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerDisplayIcon == null) {
        break missingId;
      }

      id = R.id.customer_display_troubleshoot_button;
      ImageView customerDisplayTroubleshootButton = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only when all six lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ConnectedDisplayListItemBinding((LinearLayout) rootView,
          customerDisplayConnectionSwitch, customerDisplayDisconnectButton, customerDisplayIcon,
          customerDisplayTroubleshootButton, displayIpAddress, displayName);
    }
    // This runs only after a break, with id holding the first absent view. For example, if only
    // display_name were missing, the five earlier lookups pass and the message ends with a name of
    // the form package:id/display_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

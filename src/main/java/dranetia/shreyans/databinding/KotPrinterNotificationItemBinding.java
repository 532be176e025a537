/*
 * Binds a notification card whose CardView root holds a close icon, a group name text and a resend
 * text. inflate builds R.layout.kot_printer_notification_item and forwards the root to bind. bind
 * resolves the three children in order, then stores them with the root as final fields.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class KotPrinterNotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView resend;

  private KotPrinterNotificationItemBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull TextView groupName, @NonNull TextView resend) {
    this.rootView = rootView;
    this.close = close;
    this.groupName = groupName;
    this.resend = resend;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KotPrinterNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KotPrinterNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment waits for the attachToParent branch,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.kot_printer_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KotPrinterNotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // R.id.resend and R.id.group_name are also looked up by other bindings. Each lookup is
      // confined to this root, so a shared ID does not pick up views from another layout.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new KotPrinterNotificationItemBinding((CardView) rootView, close, groupName, resend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

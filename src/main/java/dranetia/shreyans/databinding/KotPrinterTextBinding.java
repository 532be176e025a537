/*
 * Binds a printer status row: a LinearLayout with text views for date and time, a group name, a
 * key value and a resend action, plus a status image. inflate creates R.layout.kot_printer_text
 * and passes its root to bind. bind resolves the five children in field order and builds the
 * instance through the private constructor.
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

public final class KotPrinterTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView keyPrimary;

  @NonNull
  public final TextView resend;

  @NonNull
  public final ImageView status;

  private KotPrinterTextBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView groupName, @NonNull TextView keyPrimary, @NonNull TextView resend,
      @NonNull ImageView status) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.groupName = groupName;
    this.keyPrimary = keyPrimary;
    this.resend = resend;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KotPrinterTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row starts detached and the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KotPrinterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the same bind call covers both the attached
    // and the detached case.
    View root = inflater.inflate(R.layout.kot_printer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KotPrinterTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups go in this order, so if date_time and status are both absent, only date_time is
      // reported.
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.key_primary;
      TextView keyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (keyPrimary == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new KotPrinterTextBinding((LinearLayout) rootView, dateTime, groupName, keyPrimary,
          resend, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

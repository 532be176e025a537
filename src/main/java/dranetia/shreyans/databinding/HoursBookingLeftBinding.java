/*
 * Gives typed access to the hours_booking_left layout: a RelativeLayout root and one TextView
 * found by the id txt_hour. inflate builds the tree and passes its root to bind. bind casts the
 * root, looks up txt_hour and, if it is absent, throws a NullPointerException naming that id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HoursBookingLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed as a public field. root and getRoot() always give the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView txtHour;

  private HoursBookingLeftBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView txtHour) {
    this.rootView = rootView;
    this.root = root;
    this.txtHour = txtHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoursBookingLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoursBookingLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so it returns the layout root for bind. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hours_booking_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoursBookingLeftBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when txt_hour is present.
    RelativeLayout root = (RelativeLayout) rootView;

    int id;
    // With a single lookup, the one break always reports txt_hour.
    missingId: {
      id = R.id.txt_hour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      return new HoursBookingLeftBinding((RelativeLayout) rootView, root, txtHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds advance_payment_list_item, a LinearLayout root holding three TextViews, to final fields so
 * a caller can fill in each row's text without per-view lookups. inflate passes the new root to
 * bind, which returns the holder once all three IDs resolve and throws otherwise.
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

/**
 * Nothing here sets text; the holder only exposes dateTime, name and total for callers to fill.
 */
public final class AdvancePaymentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView total;

  private AdvancePaymentListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView name, @NonNull TextView total) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.name = name;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancePaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attach to false lets the root get layout params suited to parent,
   * while the caller decides through attachToParent whether it is actually added.
   */
  @NonNull
  public static AdvancePaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.advance_payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancePaymentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new AdvancePaymentListItemBinding((LinearLayout) rootView, dateTime, name, total);
    }
    // With only name missing, dateTime is found first, the break skips the constructor, and the
    // message ends with id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

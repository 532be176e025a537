/*
 * Binds one row of the past shift reports list, inflated from
 * past_shift_reports_recyclerview_adapter_item_layout, to three required TextViews plus the root.
 * The root is exposed twice, as rootView and as itemLayout. A missing TextView makes bind throw a
 * NullPointerException naming its id rather than return a binding.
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

public final class PastShiftReportsRecyclerviewAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * The same LinearLayout that getRoot() returns, taken by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView notSync;

  @NonNull
  public final TextView time;

  private PastShiftReportsRecyclerviewAdapterItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull LinearLayout itemLayout, @NonNull TextView notSync,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.itemLayout = itemLayout;
    this.notSync = notSync;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastShiftReportsRecyclerviewAdapterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while attachment stays off here. If attachToParent is
   * true, parent must not be null.
   */
  @NonNull
  public static PastShiftReportsRecyclerviewAdapterItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.past_shift_reports_recyclerview_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastShiftReportsRecyclerviewAdapterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // A root that is not a LinearLayout stops bind here with ClassCastException, before not_sync
      // and time are checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.not_sync;
      TextView notSync = ViewBindings.findChildViewById(rootView, id);
      if (notSync == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new PastShiftReportsRecyclerviewAdapterItemLayoutBinding((LinearLayout) rootView, date,
          itemLayout, notSync, time);
    }
    // If date is present but not_sync and time are both absent, id is R.id.not_sync when the block
    // breaks, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

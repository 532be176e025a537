/*
 * Binds the booking_status_cell layout to final typed fields: a RelativeLayout holding start and
 * end time labels with a dash between them, a RecyclerView, a container LinearLayout and a plain
 * View used as a line. inflate builds the tree and hands its root to bind, which resolves all six
 * children before constructing, so every field is non-null in any instance. The RecyclerView is
 * only exposed here; nothing in this class sets its adapter or layout manager.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class BookingStatusCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cellMinuteRecycler;

  @NonNull
  public final TextView dash;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout pmsCellContainer;

  /**
   * Typed as plain View, so any widget class under right_line satisfies the lookup.
   */
  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView startTime;

  private BookingStatusCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cellMinuteRecycler, @NonNull TextView dash, @NonNull TextView endTime,
      @NonNull LinearLayout pmsCellContainer, @NonNull View rightLine,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.cellMinuteRecycler = cellMinuteRecycler;
    this.dash = dash;
    this.endTime = endTime;
    this.pmsCellContainer = pmsCellContainer;
    this.rightLine = rightLine;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingStatusCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, for callers that add the root themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingStatusCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated cell root, not the parent, is returned and bound; the
    // parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.booking_status_cell, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingStatusCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below, with id holding
    // the id that failed; if end_time were missing, the sequence would stop after dash and report
    // end_time.
    missingId: {
      id = R.id.cell_minute_recycler;
      RecyclerView cellMinuteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cellMinuteRecycler == null) {
        break missingId;
      }

      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.pms_cell_container;
      LinearLayout pmsCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (pmsCellContainer == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new BookingStatusCellBinding((RelativeLayout) rootView, cellMinuteRecycler, dash,
          endTime, pmsCellContainer, rightLine, startTime);
    }
    // Converts the failing id to its resource name so the exception text names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

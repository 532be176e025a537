/*
 * Binds a reservation dialog layout whose RelativeLayout root holds four required children: a
 * Button, an ImageView, a TextView and a RecyclerView. inflate inflates the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind fetches each child by id in a
 * fixed order and builds the holder only when all four exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CellTimeReservationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView cellClose;

  @NonNull
  public final TextView cellDate;

  @NonNull
  public final RecyclerView reservedTimeRecyclerview;

  private CellTimeReservationDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addBtn, @NonNull ImageView cellClose, @NonNull TextView cellDate,
      @NonNull RecyclerView reservedTimeRecyclerview) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cellClose = cellClose;
    this.cellDate = cellDate;
    this.reservedTimeRecyclerview = reservedTimeRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTimeReservationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTimeReservationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because inflating with attach set to true returns the
    // parent; the explicit addView below keeps bind receiving the inflated root itself.
    View root = inflater.inflate(R.layout.cell_time_reservation_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTimeReservationDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // If add_btn is found but cell_close is not, id still holds R.id.cell_close when the break
      // runs, so the error names cell_close even if cell_date is missing too.
      id = R.id.cell_close;
      ImageView cellClose = ViewBindings.findChildViewById(rootView, id);
      if (cellClose == null) {
        break missingId;
      }

      id = R.id.cell_date;
      TextView cellDate = ViewBindings.findChildViewById(rootView, id);
      if (cellDate == null) {
        break missingId;
      }

      id = R.id.reserved_time_recyclerview;
      RecyclerView reservedTimeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reservedTimeRecyclerview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, which is what the constructor's @NonNull
      // parameters rely on.
      return new CellTimeReservationDialogLayoutBinding((RelativeLayout) rootView, addBtn, cellClose,
          cellDate, reservedTimeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of a reservation list: a LinearLayout root containing thirteen required children,
 * namely four TextViews, six ImageButtons, one ImageView and two nested LinearLayouts. inflate
 * inflates the row resource and passes its root to bind, which resolves every child by id and
 * returns a holder of final public references, or throws a NullPointerException naming the first
 * id it could not find. The holder keeps no state beyond these references.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CellTimeReservationDialogRecyclerviewItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view bind received, narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellDialogLayout;

  @NonNull
  public final TextView customerCellTimeReservation;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final TextView employeeCellTimeReservation;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ImageButton print;

  @NonNull
  public final ImageButton reminder;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final TextView timeCellTimeReservation;

  @NonNull
  public final TextView venueCellTimeReservation;

  /**
   * A child ImageButton found by the id view, distinct from rootView.
   */
  @NonNull
  public final ImageButton view;

  /**
   * Private, so the only way to get an instance is bind, which has checked every argument for null
   * before this runs.
   */
  private CellTimeReservationDialogRecyclerviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellDialogLayout, @NonNull TextView customerCellTimeReservation,
      @NonNull ImageButton delete, @NonNull ImageButton edit,
      @NonNull TextView employeeCellTimeReservation, @NonNull ImageView more,
      @NonNull LinearLayout optionLayout, @NonNull ImageButton print, @NonNull ImageButton reminder,
      @NonNull ImageButton share, @NonNull TextView timeCellTimeReservation,
      @NonNull TextView venueCellTimeReservation, @NonNull ImageButton view) {
    this.rootView = rootView;
    this.cellDialogLayout = cellDialogLayout;
    this.customerCellTimeReservation = customerCellTimeReservation;
    this.delete = delete;
    this.edit = edit;
    this.employeeCellTimeReservation = employeeCellTimeReservation;
    this.more = more;
    this.optionLayout = optionLayout;
    this.print = print;
    this.reminder = reminder;
    this.share = share;
    this.timeCellTimeReservation = timeCellTimeReservation;
    this.venueCellTimeReservation = venueCellTimeReservation;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTimeReservationDialogRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTimeReservationDialogRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached because inflating with attach set to true would
    // return the parent, and bind must receive the row root instead.
    View root = inflater.inflate(R.layout.cell_time_reservation_dialog_recyclerview_item_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTimeReservationDialogRecyclerviewItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with id holding its resource id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure; if edit and share are both
      // missing, the break after edit fires first, so the message names edit and share is never
      // looked up.
      id = R.id.cell_dialog_layout;
      LinearLayout cellDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellDialogLayout == null) {
        break missingId;
      }

      id = R.id.customer_cell_time_reservation;
      TextView customerCellTimeReservation = ViewBindings.findChildViewById(rootView, id);
      if (customerCellTimeReservation == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.employee_cell_time_reservation;
      TextView employeeCellTimeReservation = ViewBindings.findChildViewById(rootView, id);
      if (employeeCellTimeReservation == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.print;
      ImageButton print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.reminder;
      ImageButton reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.time_cell_time_reservation;
      TextView timeCellTimeReservation = ViewBindings.findChildViewById(rootView, id);
      if (timeCellTimeReservation == null) {
        break missingId;
      }

      id = R.id.venue_cell_time_reservation;
      TextView venueCellTimeReservation = ViewBindings.findChildViewById(rootView, id);
      if (venueCellTimeReservation == null) {
        break missingId;
      }

      id = R.id.view;
      ImageButton view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast presumes the row layout's root is a LinearLayout; any other root view throws
      // ClassCastException here even when every child was found.
      return new CellTimeReservationDialogRecyclerviewItemLayoutBinding((LinearLayout) rootView,
          cellDialogLayout, customerCellTimeReservation, delete, edit, employeeCellTimeReservation,
          more, optionLayout, print, reminder, share, timeCellTimeReservation,
          venueCellTimeReservation, view);
    }
    // Only reached through a break, where id is the resource id of the missing child;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

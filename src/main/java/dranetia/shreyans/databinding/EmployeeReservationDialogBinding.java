/*
 * Wraps the employee reservation dialog layout, whose root must be a LinearLayout, and holds
 * direct references to eight of its child views, one of them an included spinner layout exposed
 * through its own CustomSpinnerBinding. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing view to bind, and both paths end in bind. bind looks up
 * every child by id and only then calls the private constructor. If any lookup fails, no instance
 * is created and bind throws, so every binding a caller holds has all of its fields set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class EmployeeReservationDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot already typed as LinearLayout; bind casts the view it
   * receives to that type, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCustomerIv;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final CardView cardViewBottom;

  /**
   * Holds a nested binding rather than a view, so the spinner's inner views are reached through
   * this field's own members instead of through this class.
   */
  @NonNull
  public final CustomSpinnerBinding categorySpinner;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * found.
   */
  private EmployeeReservationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCustomerIv, @NonNull ImageView backBtnIv,
      @NonNull LinearLayout bottomLl, @NonNull CardView cardViewBottom,
      @NonNull CustomSpinnerBinding categorySpinner, @NonNull TextView customerNameTv,
      @NonNull Button saveBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addCustomerIv = addCustomerIv;
    this.backBtnIv = backBtnIv;
    this.bottomLl = bottomLl;
    this.cardViewBottom = cardViewBottom;
    this.categorySpinner = categorySpinner;
    this.customerNameTv = customerNameTv;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeReservationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to the parent's type, while
    // attachToRoot false makes inflate return the new root rather than the parent. Attaching is
    // done by hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.employee_reservation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeReservationDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in this fixed order and leave the block at the first miss, so only the first
    // absent id is reported. For example, with addCustomerIv present and backBtnIv absent, id is
    // left at R.id.backBtnIv when the block exits.
    missingId: {
      id = R.id.addCustomerIv;
      ImageView addCustomerIv = ViewBindings.findChildViewById(rootView, id);
      if (addCustomerIv == null) {
        break missingId;
      }

      id = R.id.backBtnIv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cardView_bottom;
      CardView cardViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottom == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      // The included spinner's root is found as a plain View and handed to
      // CustomSpinnerBinding.bind, which wraps it before the remaining lookups run.
      View categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_categorySpinner = CustomSpinnerBinding.bind(categorySpinner);

      id = R.id.customerNameTv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new EmployeeReservationDialogBinding((LinearLayout) rootView, addCustomerIv, backBtnIv,
          bottomLl, cardViewBottom, binding_categorySpinner, customerNameTv, saveBtn, titleTv);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // ends in id/backBtnIv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reserved_information_dialog_layout: a ConstraintLayout root and twenty-one children
 * covering customer, employee, email and phone rows, start and end dates, check-in and check-out
 * text, a product ListView, a total and a close image. Both inflate methods create the tree and
 * hand it to bind, which resolves every id one after another and builds the holder only when none
 * is missing. The fields are final and assigned once, so the same view objects serve for as long
 * as the binding is kept.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ReservedInformationDialogLayoutBinding implements ViewBinding {
  /**
   * Kept privately; getRoot exposes it with its ConstraintLayout type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever widget type the layout uses for bottomView is accepted
   * without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout layoutCustomer;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEmployee;

  @NonNull
  public final LinearLayout layoutTelephone;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ListView productList;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout totalWrapper;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final LinearLayout wrapperCheckIn;

  @NonNull
  public final LinearLayout wrapperCheckOut;

  @NonNull
  public final LinearLayout wrapperDelivery;

  /**
   * Private and reached only from bind after all twenty-one lookups returned a view, so none of
   * the public fields can be null.
   */
  private ReservedInformationDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ImageView close, @NonNull TextView customerName,
      @NonNull TextView email, @NonNull TextView employeeName, @NonNull TextView endDate,
      @NonNull LinearLayout layoutCustomer, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutEmployee, @NonNull LinearLayout layoutTelephone,
      @NonNull TextView phone, @NonNull ListView productList, @NonNull TextView startDate,
      @NonNull LinearLayout top, @NonNull TextView total, @NonNull LinearLayout totalWrapper,
      @NonNull TextView tvCheckIn, @NonNull TextView tvCheckOut,
      @NonNull LinearLayout wrapperCheckIn, @NonNull LinearLayout wrapperCheckOut,
      @NonNull LinearLayout wrapperDelivery) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.close = close;
    this.customerName = customerName;
    this.email = email;
    this.employeeName = employeeName;
    this.endDate = endDate;
    this.layoutCustomer = layoutCustomer;
    this.layoutEmail = layoutEmail;
    this.layoutEmployee = layoutEmployee;
    this.layoutTelephone = layoutTelephone;
    this.phone = phone;
    this.productList = productList;
    this.startDate = startDate;
    this.top = top;
    this.total = total;
    this.totalWrapper = totalWrapper;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckOut = tvCheckOut;
    this.wrapperCheckIn = wrapperCheckIn;
    this.wrapperCheckOut = wrapperCheckOut;
    this.wrapperDelivery = wrapperDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservedInformationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservedInformationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters, and when
    // attachToParent is true the root is added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.reserved_information_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated tree or one built elsewhere; it searches only beneath
   * rootView and never inflates anything itself.
   */
  @NonNull
  public static ReservedInformationDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A miss breaks straight out of this labeled block to the error path. With twenty-one lookups
    // in field order, the first absent one wins: a tree lacking both phone and tvCheckOut reports
    // phone, since phone is checked eleventh and tvCheckOut eighteenth.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      LinearLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_employee;
      LinearLayout layoutEmployee = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmployee == null) {
        break missingId;
      }

      id = R.id.layout_telephone;
      LinearLayout layoutTelephone = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelephone == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.product_list;
      ListView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_wrapper;
      LinearLayout totalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalWrapper == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCheckOut;
      TextView tvCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.wrapperCheckIn;
      LinearLayout wrapperCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCheckIn == null) {
        break missingId;
      }

      id = R.id.wrapperCheckOut;
      LinearLayout wrapperCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCheckOut == null) {
        break missingId;
      }

      id = R.id.wrapperDelivery;
      LinearLayout wrapperDelivery = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDelivery == null) {
        break missingId;
      }

      // Reached only if no break fired; the cast then requires the root to be a ConstraintLayout,
      // and any other root type fails here with a ClassCastException despite every child being
      // present.
      return new ReservedInformationDialogLayoutBinding((ConstraintLayout) rootView, bottomView,
          close, customerName, email, employeeName, endDate, layoutCustomer, layoutEmail,
          layoutEmployee, layoutTelephone, phone, productList, startDate, top, total, totalWrapper,
          tvCheckIn, tvCheckOut, wrapperCheckIn, wrapperCheckOut, wrapperDelivery);
    }
    // id still holds the value set just before the failing lookup, and getResourceName converts it
    // to the full resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, not as a null return, so
    // callers never receive a partially bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

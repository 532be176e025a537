/*
 * Binds the employee_recycler_view_item_layout layout, whose ConstraintLayout root is exposed
 * twice, once through getRoot and once as employeeRecyclerViewItemLayout, together with one
 * required TextView, employeeName. inflate builds the tree, and bind resolves the text view or
 * throws.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class EmployeeRecyclerViewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView employeeName;

  /**
   * The same object as rootView; bind fills it by casting the root, so it is never looked up and
   * never reported missing.
   */
  @NonNull
  public final ConstraintLayout employeeRecyclerViewItemLayout;

  private EmployeeRecyclerViewItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView employeeName,
      @NonNull ConstraintLayout employeeRecyclerViewItemLayout) {
    this.rootView = rootView;
    this.employeeName = employeeName;
    this.employeeRecyclerViewItemLayout = employeeRecyclerViewItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeRecyclerViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeRecyclerViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the item root itself; addView attaches it only on
    // request and throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.employee_recycler_view_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeRecyclerViewItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      // Cast instead of looked up because this view is the root; a root that is not a
      // ConstraintLayout throws ClassCastException here, after employee_name has already been
      // found.
      ConstraintLayout employeeRecyclerViewItemLayout = (ConstraintLayout) rootView;

      return new EmployeeRecyclerViewItemLayoutBinding((ConstraintLayout) rootView, employeeName,
          employeeRecyclerViewItemLayout);
    }
    // Only one lookup can fail, so the message always names employee_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

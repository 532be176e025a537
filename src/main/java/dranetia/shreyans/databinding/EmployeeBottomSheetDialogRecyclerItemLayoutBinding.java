/*
 * Binds the employee_bottom_sheet_dialog_recycler_item_layout layout, whose LinearLayout root must
 * contain a view with id employee_switch; inflate builds the tree and bind resolves that one view
 * or throws.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class EmployeeBottomSheetDialogRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under employee_switch must be a RadioButton or a subclass, because bind's generic
   * lookup is cast on assignment and any other class throws ClassCastException there.
   */
  @NonNull
  public final RadioButton employeeSwitch;

  private EmployeeBottomSheetDialogRecyclerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton employeeSwitch) {
    this.rootView = rootView;
    this.employeeSwitch = employeeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeBottomSheetDialogRecyclerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeBottomSheetDialogRecyclerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item root, not parent; attaching happens
    // only through addView, which throws NullPointerException for a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.employee_bottom_sheet_dialog_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeBottomSheetDialogRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.employee_switch;
      RadioButton employeeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (employeeSwitch == null) {
        break missingId;
      }

      return new EmployeeBottomSheetDialogRecyclerItemLayoutBinding((LinearLayout) rootView,
          employeeSwitch);
    }
    // With a single lookup, id here always names employee_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

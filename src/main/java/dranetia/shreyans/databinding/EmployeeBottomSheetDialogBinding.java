/*
 * Binds the employee_bottom_sheet_dialog layout, exposing its root and six required descendants as
 * typed fields. The inflate overloads build the view tree and pass its root to bind, which checks
 * each id in order and stops at the first one that is missing. One field, background, is never
 * looked up: it is the root view itself, so getRoot and background refer to the same LinearLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class EmployeeBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allEmployeeSwitch;

  /**
   * Same object as rootView; bind fills it by casting the root, so it needs no id lookup and can
   * never be the view reported missing.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final RecyclerView employeeRecycler;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final TextInputLayout searchWrapper;

  private EmployeeBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button allEmployeeSwitch, @NonNull LinearLayout background,
      @NonNull ImageButton closeSearch, @NonNull LinearLayout dialogLayout,
      @NonNull RecyclerView employeeRecycler, @NonNull AppCompatEditText search,
      @NonNull TextInputLayout searchWrapper) {
    this.rootView = rootView;
    this.allEmployeeSwitch = allEmployeeSwitch;
    this.background = background;
    this.closeSearch = closeSearch;
    this.dialogLayout = dialogLayout;
    this.employeeRecycler = employeeRecycler;
    this.search = search;
    this.searchWrapper = searchWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout's own root as the view passed to bind; a given parent
    // only shapes layout params, and the addView below does the attaching, throwing
    // NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.employee_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order except for background; id is overwritten before each one, so a
      // break leaves it naming the first missing view, e.g. a missing close_search yields a
      // message ending in :id/close_search.
      id = R.id.all_employee_switch;
      Button allEmployeeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allEmployeeSwitch == null) {
        break missingId;
      }

      // Taken by cast instead of a child lookup; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout background = (LinearLayout) rootView;

      id = R.id.close_search;
      ImageButton closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.employee_recycler;
      RecyclerView employeeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (employeeRecycler == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_wrapper;
      TextInputLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      return new EmployeeBottomSheetDialogBinding((LinearLayout) rootView, allEmployeeSwitch,
          background, closeSearch, dialogLayout, employeeRecycler, search, searchWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the employee_dialog layout to an object holding its LinearLayout root and twenty-one
 * required descendant views as typed final fields. Both inflate overloads build the view tree from
 * that layout and hand its root to bind, and only bind decides whether an instance is created.
 * Every field is resolved in bind before the private constructor runs, so callers can use any
 * field without null checks. A layout edit that drops or renames one of these ids surfaces as an
 * exception the first time bind runs on the new layout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class EmployeeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button assignEmployeeBtn;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final ImageButton closeIBtn;

  @NonNull
  public final RecyclerView employeeListRv;

  @NonNull
  public final LinearLayout employeeListWrapper;

  @NonNull
  public final ImageView employeeProfileIv;

  /**
   * Its layout id is item_name, unlike the camelCase ids used for every other field here, so
   * searching the layout for itemName will not find it.
   */
  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView noSearchResultTv;

  /**
   * Typed as Button while closeIBtn is an ImageButton; each field type must match the view class
   * in the layout, or bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final Button searchCloseBtn;

  @NonNull
  public final EditText searchEmployeeEt;

  @NonNull
  public final RelativeLayout searchEmployeeWrapper;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchWrapper;

  @NonNull
  public final TextView topBarTitleTv;

  @NonNull
  public final LinearLayout topBarWrapper;

  @NonNull
  public final TextView viewEmpIdTv;

  @NonNull
  public final TextView viewEmpNameTv;

  @NonNull
  public final TextView viewEmpPhoneTv;

  @NonNull
  public final TextView viewEmpTypeTv;

  @NonNull
  public final ScrollView viewEmployeeWrapper;

  /**
   * Private so that instances come only from bind, which passes only non-null views; the argument
   * order must match the call at the end of bind, and because many parameters share a type, a
   * swapped pair would still compile.
   */
  private EmployeeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button assignEmployeeBtn,
      @NonNull ImageView backBtnIv, @NonNull ImageButton closeIBtn,
      @NonNull RecyclerView employeeListRv, @NonNull LinearLayout employeeListWrapper,
      @NonNull ImageView employeeProfileIv, @NonNull TextView itemName,
      @NonNull LinearLayout mainLayout, @NonNull TextView noSearchResultTv,
      @NonNull Button searchCloseBtn, @NonNull EditText searchEmployeeEt,
      @NonNull RelativeLayout searchEmployeeWrapper, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchWrapper, @NonNull TextView topBarTitleTv,
      @NonNull LinearLayout topBarWrapper, @NonNull TextView viewEmpIdTv,
      @NonNull TextView viewEmpNameTv, @NonNull TextView viewEmpPhoneTv,
      @NonNull TextView viewEmpTypeTv, @NonNull ScrollView viewEmployeeWrapper) {
    this.rootView = rootView;
    this.assignEmployeeBtn = assignEmployeeBtn;
    this.backBtnIv = backBtnIv;
    this.closeIBtn = closeIBtn;
    this.employeeListRv = employeeListRv;
    this.employeeListWrapper = employeeListWrapper;
    this.employeeProfileIv = employeeProfileIv;
    this.itemName = itemName;
    this.mainLayout = mainLayout;
    this.noSearchResultTv = noSearchResultTv;
    this.searchCloseBtn = searchCloseBtn;
    this.searchEmployeeEt = searchEmployeeEt;
    this.searchEmployeeWrapper = searchEmployeeWrapper;
    this.searchIv = searchIv;
    this.searchWrapper = searchWrapper;
    this.topBarTitleTv = topBarTitleTv;
    this.topBarWrapper = topBarWrapper;
    this.viewEmpIdTv = viewEmpIdTv;
    this.viewEmpNameTv = viewEmpNameTv;
    this.viewEmpPhoneTv = viewEmpPhoneTv;
    this.viewEmpTypeTv = viewEmpTypeTv;
    this.viewEmployeeWrapper = viewEmployeeWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the view returned is the layout's own LinearLayout root;
    // attaching is left to addView, which throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.employee_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The twenty-one lookups run in field order, each first assigning id; the first null breaks
    // out with id still naming that view, and later views are never checked, so if both
    // searchEmployeeEt and viewEmpIdTv are missing, only searchEmployeeEt is reported.
    missingId: {
      id = R.id.assignEmployeeBtn;
      Button assignEmployeeBtn = ViewBindings.findChildViewById(rootView, id);
      if (assignEmployeeBtn == null) {
        break missingId;
      }

      id = R.id.backBtnIv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.closeIBtn;
      ImageButton closeIBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeIBtn == null) {
        break missingId;
      }

      id = R.id.employeeListRv;
      RecyclerView employeeListRv = ViewBindings.findChildViewById(rootView, id);
      if (employeeListRv == null) {
        break missingId;
      }

      id = R.id.employeeListWrapper;
      LinearLayout employeeListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (employeeListWrapper == null) {
        break missingId;
      }

      id = R.id.employeeProfileIv;
      ImageView employeeProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (employeeProfileIv == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noSearchResultTv;
      TextView noSearchResultTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultTv == null) {
        break missingId;
      }

      id = R.id.searchCloseBtn;
      Button searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.searchEmployeeEt;
      // The generic lookup result is cast on assignment, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      EditText searchEmployeeEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEmployeeEt == null) {
        break missingId;
      }

      id = R.id.searchEmployeeWrapper;
      RelativeLayout searchEmployeeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchEmployeeWrapper == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchWrapper;
      LinearLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.topBarTitleTv;
      TextView topBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitleTv == null) {
        break missingId;
      }

      id = R.id.topBarWrapper;
      LinearLayout topBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topBarWrapper == null) {
        break missingId;
      }

      id = R.id.viewEmpIdTv;
      TextView viewEmpIdTv = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpIdTv == null) {
        break missingId;
      }

      id = R.id.viewEmpNameTv;
      TextView viewEmpNameTv = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpNameTv == null) {
        break missingId;
      }

      id = R.id.viewEmpPhoneTv;
      TextView viewEmpPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpPhoneTv == null) {
        break missingId;
      }

      id = R.id.viewEmpTypeTv;
      TextView viewEmpTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpTypeTv == null) {
        break missingId;
      }

      id = R.id.viewEmployeeWrapper;
      ScrollView viewEmployeeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewEmployeeWrapper == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new EmployeeDialogBinding((LinearLayout) rootView, assignEmployeeBtn, backBtnIv,
          closeIBtn, employeeListRv, employeeListWrapper, employeeProfileIv, itemName, mainLayout,
          noSearchResultTv, searchCloseBtn, searchEmployeeEt, searchEmployeeWrapper, searchIv,
          searchWrapper, topBarTitleTv, topBarWrapper, viewEmpIdTv, viewEmpNameTv, viewEmpPhoneTv,
          viewEmpTypeTv, viewEmployeeWrapper);
    }
    // getResourceName gives the package:type/entry form, e.g. ending in :id/viewEmpTypeTv, so the
    // message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

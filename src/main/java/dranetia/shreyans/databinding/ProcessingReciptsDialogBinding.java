/*
 * Binds the processing_recipts_dialog layout: a RelativeLayout root holding a top bar, a search
 * field, filter spinner and icons, tabs, selection actions, two swipe-refresh containers and a
 * list. inflate creates the view tree and passes its root to bind. bind walks 23 required child
 * IDs in a fixed order and takes one more field, mainLayout, from the root itself. The constructor
 * is private and called only after every lookup succeeded, so each public field is non-null once a
 * binding exists.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import dranetia.shreyans.R;

public final class ProcessingReciptsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final LinearLayout itemSelectLinearLayout;

  /**
   * Same instance as rootView, because bind casts the root instead of searching the descendants.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView mergeTableReceipts;

  @NonNull
  public final TextView noReceiptsFound;

  @NonNull
  public final LinearLayout orderFilterWrapper;

  @NonNull
  public final ImageView orderRefreshIcon;

  /**
   * This is the platform android.widget.SearchView, not the AppCompat one. The view in the layout
   * must be of a compatible class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView searchBill;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final ImageView selectItemAssignEmployeeImageview;

  @NonNull
  public final ImageView selectItemMergeImageview;

  @NonNull
  public final ImageView selectItemMoveImageview;

  @NonNull
  public final ImageView selectItemSplitImageview;

  @NonNull
  public final Spinner spinnerFilerOrders;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNoReceipts;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tableFilter;

  @NonNull
  public final RelativeLayout topBarRelativeLayout;

  @NonNull
  public final ImageView userFilter;

  @NonNull
  public final LinearLayout wapperTitle;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ProcessingReciptsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeView, @NonNull RecyclerView commonRecyclerview,
      @NonNull LinearLayout itemSelectLinearLayout, @NonNull RelativeLayout mainLayout,
      @NonNull TextView mergeTableReceipts, @NonNull TextView noReceiptsFound,
      @NonNull LinearLayout orderFilterWrapper, @NonNull ImageView orderRefreshIcon,
      @NonNull SearchView searchBill, @NonNull CheckBox selectAllCheckbox,
      @NonNull ImageView selectItemAssignEmployeeImageview,
      @NonNull ImageView selectItemMergeImageview, @NonNull ImageView selectItemMoveImageview,
      @NonNull ImageView selectItemSplitImageview, @NonNull Spinner spinnerFilerOrders,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull SwipeRefreshLayout swipeRefreshNoReceipts, @NonNull ImageView syncIcon,
      @NonNull LinearLayout syncLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView tableFilter, @NonNull RelativeLayout topBarRelativeLayout,
      @NonNull ImageView userFilter, @NonNull LinearLayout wapperTitle) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.commonRecyclerview = commonRecyclerview;
    this.itemSelectLinearLayout = itemSelectLinearLayout;
    this.mainLayout = mainLayout;
    this.mergeTableReceipts = mergeTableReceipts;
    this.noReceiptsFound = noReceiptsFound;
    this.orderFilterWrapper = orderFilterWrapper;
    this.orderRefreshIcon = orderRefreshIcon;
    this.searchBill = searchBill;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectItemAssignEmployeeImageview = selectItemAssignEmployeeImageview;
    this.selectItemMergeImageview = selectItemMergeImageview;
    this.selectItemMoveImageview = selectItemMoveImageview;
    this.selectItemSplitImageview = selectItemSplitImageview;
    this.spinnerFilerOrders = spinnerFilerOrders;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshNoReceipts = swipeRefreshNoReceipts;
    this.syncIcon = syncIcon;
    this.syncLayout = syncLayout;
    this.tabLayout = tabLayout;
    this.tableFilter = tableFilter;
    this.topBarRelativeLayout = topBarRelativeLayout;
    this.userFilter = userFilter;
    this.wapperTitle = wapperTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessingReciptsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not applied as layout params, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessingReciptsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the return value the inflated RelativeLayout; with true, inflate
    // would return parent and bind would search the wrong tree. The parent still supplies layout
    // params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.processing_recipts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessingReciptsDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, it still
    // holds the ID that failed.
    int id;
    // Every successful path returns from inside this labeled block, so reaching the code after it
    // means some required view was missing.
    missingId: {
      id = R.id.closeView;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // ID. Its generic result is cast to ImageView at this assignment.
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_select_linear_layout;
      LinearLayout itemSelectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectLinearLayout == null) {
        break missingId;
      }

      // The cast runs after the first three lookups. A root that is not a RelativeLayout therefore
      // fails here with ClassCastException, and no missing view further down the list is ever
      // reported.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.merge_table_receipts;
      TextView mergeTableReceipts = ViewBindings.findChildViewById(rootView, id);
      if (mergeTableReceipts == null) {
        break missingId;
      }

      id = R.id.no_receipts_found;
      TextView noReceiptsFound = ViewBindings.findChildViewById(rootView, id);
      if (noReceiptsFound == null) {
        break missingId;
      }

      id = R.id.order_filter_wrapper;
      LinearLayout orderFilterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterWrapper == null) {
        break missingId;
      }

      id = R.id.order_refresh_icon;
      ImageView orderRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderRefreshIcon == null) {
        break missingId;
      }

      id = R.id.search_bill;
      SearchView searchBill = ViewBindings.findChildViewById(rootView, id);
      if (searchBill == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.select_item_assign_employee_imageview;
      ImageView selectItemAssignEmployeeImageview = ViewBindings.findChildViewById(rootView, id);
      if (selectItemAssignEmployeeImageview == null) {
        break missingId;
      }

      id = R.id.select_item_merge_imageview;
      ImageView selectItemMergeImageview = ViewBindings.findChildViewById(rootView, id);
      if (selectItemMergeImageview == null) {
        break missingId;
      }

      id = R.id.select_item_move_imageview;
      ImageView selectItemMoveImageview = ViewBindings.findChildViewById(rootView, id);
      if (selectItemMoveImageview == null) {
        break missingId;
      }

      id = R.id.select_item_split_imageview;
      ImageView selectItemSplitImageview = ViewBindings.findChildViewById(rootView, id);
      if (selectItemSplitImageview == null) {
        break missingId;
      }

      id = R.id.spinner_filer_orders;
      Spinner spinnerFilerOrders = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilerOrders == null) {
        break missingId;
      }

      // Two separate SwipeRefreshLayout views are required. A layout that drops either one fails
      // bind even if everything else is present.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_no_receipts;
      SwipeRefreshLayout swipeRefreshNoReceipts = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNoReceipts == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.table_filter;
      ImageView tableFilter = ViewBindings.findChildViewById(rootView, id);
      if (tableFilter == null) {
        break missingId;
      }

      // Looked up among the descendants, unlike mainLayout, so this RelativeLayout has to be a
      // child view and not the root.
      id = R.id.top_bar_relative_layout;
      RelativeLayout topBarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.user_filter;
      ImageView userFilter = ViewBindings.findChildViewById(rootView, id);
      if (userFilter == null) {
        break missingId;
      }

      id = R.id.wapper_title;
      LinearLayout wapperTitle = ViewBindings.findChildViewById(rootView, id);
      if (wapperTitle == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as mainLayout, so rootView and
      // mainLayout refer to one view.
      return new ProcessingReciptsDialogBinding((RelativeLayout) rootView, closeView,
          commonRecyclerview, itemSelectLinearLayout, mainLayout, mergeTableReceipts,
          noReceiptsFound, orderFilterWrapper, orderRefreshIcon, searchBill, selectAllCheckbox,
          selectItemAssignEmployeeImageview, selectItemMergeImageview, selectItemMoveImageview,
          selectItemSplitImageview, spinnerFilerOrders, swipeRefresh, swipeRefreshNoReceipts,
          syncIcon, syncLayout, tabLayout, tableFilter, topBarRelativeLayout, userFilter,
          wapperTitle);
    }
    // For example, if select_all_checkbox is absent but every view checked before it exists, the
    // message ends with id/select_all_checkbox, and the later views are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

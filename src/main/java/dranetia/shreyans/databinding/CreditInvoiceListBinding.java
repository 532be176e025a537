/*
 * Holds typed references to the views of the credit_invoice_list layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind resolves each child id
 * in a fixed order, stops at the first one it cannot find and throws a NullPointerException naming
 * it. The root is stored twice: as the private rootView that getRoot returns and as the public
 * mainLayout field, which are the same object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import dranetia.shreyans.R;

public final class CreditInvoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListView commonListView;

  @NonNull
  public final LinearLayout emptyBar;

  @NonNull
  public final ImageView faSearchIcon;

  @NonNull
  public final EditText itemSearch;

  /**
   * Refers to the root view itself rather than to a child, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RadioButton radioComplete;

  @NonNull
  public final RadioButton radioCredit;

  @NonNull
  public final RecyclerView rvOutStandingCustomer;

  @NonNull
  public final Button searchClose;

  @NonNull
  public final SearchView searchView1;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final LinearLayout syncWrapper;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout wapperNoItem;

  /**
   * Arguments are matched by position, and several share a type (three ImageViews, three
   * LinearLayout fields, two RadioButtons), so a mismatch with the call in bind would compile
   * without complaint.
   */
  private CreditInvoiceListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ListView commonListView, @NonNull LinearLayout emptyBar,
      @NonNull ImageView faSearchIcon, @NonNull EditText itemSearch,
      @NonNull LinearLayout mainLayout, @NonNull RadioButton radioComplete,
      @NonNull RadioButton radioCredit, @NonNull RecyclerView rvOutStandingCustomer,
      @NonNull Button searchClose, @NonNull SearchView searchView1, @NonNull ImageView syncIcon,
      @NonNull LinearLayout syncWrapper, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull RelativeLayout wapperNoItem) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.commonListView = commonListView;
    this.emptyBar = emptyBar;
    this.faSearchIcon = faSearchIcon;
    this.itemSearch = itemSearch;
    this.mainLayout = mainLayout;
    this.radioComplete = radioComplete;
    this.radioCredit = radioCredit;
    this.rvOutStandingCustomer = rvOutStandingCustomer;
    this.searchClose = searchClose;
    this.searchView1 = searchView1;
    this.syncIcon = syncIcon;
    this.syncWrapper = syncWrapper;
    this.tabLayout = tabLayout;
    this.title = title;
    this.wapperNoItem = wapperNoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root and not parent;
    // attaching is done by hand just after.
    View root = inflater.inflate(R.layout.credit_invoice_list, parent, false);
    // parent must be non-null whenever attachToParent is true. The view is added before bind runs,
    // so a missing child throws only after the view has been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInvoiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out to the throw below. Because id is set before each search,
    // after a break it holds the first missing id in lookup order.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.commonListView;
      ListView commonListView = ViewBindings.findChildViewById(rootView, id);
      if (commonListView == null) {
        break missingId;
      }

      id = R.id.emptyBar;
      LinearLayout emptyBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      id = R.id.fa_search_icon;
      ImageView faSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (faSearchIcon == null) {
        break missingId;
      }

      id = R.id.item_search;
      EditText itemSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemSearch == null) {
        break missingId;
      }

      // The root serves as this field, so it is taken by casting rather than searched for, and it
      // gets no null check. The cast runs before the later lookups, so a root of another type
      // throws a ClassCastException here even if later views are also missing.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.radio_complete;
      RadioButton radioComplete = ViewBindings.findChildViewById(rootView, id);
      if (radioComplete == null) {
        break missingId;
      }

      id = R.id.radio_credit;
      RadioButton radioCredit = ViewBindings.findChildViewById(rootView, id);
      if (radioCredit == null) {
        break missingId;
      }

      id = R.id.rvOutStandingCustomer;
      RecyclerView rvOutStandingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvOutStandingCustomer == null) {
        break missingId;
      }

      id = R.id.search_close;
      Button searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.searchView1;
      SearchView searchView1 = ViewBindings.findChildViewById(rootView, id);
      if (searchView1 == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.sync_wrapper;
      LinearLayout syncWrapper = ViewBindings.findChildViewById(rootView, id);
      if (syncWrapper == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wapper_no_item;
      RelativeLayout wapperNoItem = ViewBindings.findChildViewById(rootView, id);
      if (wapperNoItem == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once cast as the root and once as mainLayout, so both
      // fields end up holding the same object.
      return new CreditInvoiceListBinding((LinearLayout) rootView, btnBack, commonListView,
          emptyBar, faSearchIcon, itemSearch, mainLayout, radioComplete, radioCredit,
          rvOutStandingCustomer, searchClose, searchView1, syncIcon, syncWrapper, tabLayout, title,
          wapperNoItem);
    }
    // Reached only through a break; getResourceName converts the stored numeric id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

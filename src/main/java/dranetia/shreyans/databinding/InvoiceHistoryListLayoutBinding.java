/*
 * Binds the invoice history screen, whose root is a LinearLayout, to fields for its list, search
 * controls, date fields, cashier spinner, totals and icons. Callers go through inflate, which
 * inflates the layout and passes its root to bind, or they call bind on a root they already have.
 * bind resolves the required children one by one and throws on the first missing one, so a
 * returned instance has every field set. mainLayout is not looked up but is the root itself, so
 * mainLayout and getRoot refer to the same view.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvoiceHistoryListLayoutBinding implements ViewBinding {
  /**
   * Same object as mainLayout; both come from the one cast root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final ListView commonListView;

  @NonNull
  public final LinearLayout emptyBar;

  @NonNull
  public final LinearLayout layoutSearchDate;

  /**
   * Not a child view: bind assigns the root here, so changes made through mainLayout affect the
   * screen's top container.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView printer;

  @NonNull
  public final SearchView searchBill;

  @NonNull
  public final EditText searchDate;

  @NonNull
  public final EditText searchDate2;

  @NonNull
  public final Spinner selectCashier;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvNetTotal;

  @NonNull
  public final TextView tvTotalSales;

  @NonNull
  public final LinearLayout wrapper15;

  private InvoiceHistoryListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonSearch, @NonNull ListView commonListView,
      @NonNull LinearLayout emptyBar, @NonNull LinearLayout layoutSearchDate,
      @NonNull LinearLayout mainLayout, @NonNull ImageView printer,
      @NonNull SearchView searchBill, @NonNull EditText searchDate, @NonNull EditText searchDate2,
      @NonNull Spinner selectCashier, @NonNull TextView title, @NonNull ImageView tvBack,
      @NonNull TextView tvNetTotal, @NonNull TextView tvTotalSales,
      @NonNull LinearLayout wrapper15) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.commonListView = commonListView;
    this.emptyBar = emptyBar;
    this.layoutSearchDate = layoutSearchDate;
    this.mainLayout = mainLayout;
    this.printer = printer;
    this.searchBill = searchBill;
    this.searchDate = searchDate;
    this.searchDate2 = searchDate2;
    this.selectCashier = selectCashier;
    this.title = title;
    this.tvBack = tvBack;
    this.tvNetTotal = tvNetTotal;
    this.tvTotalSales = tvTotalSales;
    this.wrapper15 = wrapper15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHistoryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to apply to
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHistoryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the new root; the parent only supplies
    // layout params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.invoice_history_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHistoryListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id on the first view that was not
    // found, and later views are skipped. For example, a layout without printer fails with id
    // equal to R.id.printer.
    missingId: {
      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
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

      id = R.id.layoutSearchDate;
      LinearLayout layoutSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDate == null) {
        break missingId;
      }

      // The root is cast rather than searched for. This happens between the layoutSearchDate and
      // printer lookups, so a root that is not a LinearLayout throws ClassCastException before
      // printer is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.printer;
      ImageView printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      id = R.id.search_bill;
      SearchView searchBill = ViewBindings.findChildViewById(rootView, id);
      if (searchBill == null) {
        break missingId;
      }

      id = R.id.searchDate;
      EditText searchDate = ViewBindings.findChildViewById(rootView, id);
      if (searchDate == null) {
        break missingId;
      }

      id = R.id.searchDate2;
      EditText searchDate2 = ViewBindings.findChildViewById(rootView, id);
      if (searchDate2 == null) {
        break missingId;
      }

      id = R.id.selectCashier;
      Spinner selectCashier = ViewBindings.findChildViewById(rootView, id);
      if (selectCashier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvNetTotal;
      TextView tvNetTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalSales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      id = R.id.wrapper15;
      LinearLayout wrapper15 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper15 == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as mainLayout.
      return new InvoiceHistoryListLayoutBinding((LinearLayout) rootView, buttonSearch, commonListView,
          emptyBar, layoutSearchDate, mainLayout, printer, searchBill, searchDate, searchDate2,
          selectCashier, title, tvBack, tvNetTotal, tvTotalSales, wrapper15);
    }
    // Reached only when a lookup returned null; the message carries the resource name of the
    // missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

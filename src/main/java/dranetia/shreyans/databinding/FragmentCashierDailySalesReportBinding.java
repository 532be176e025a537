/*
 * Gives typed access to the views of the fragment_cashier_daily_sales_report layout. Inflating
 * creates the view tree and bind then finds its twelve child views by ID, keeping them with the
 * root in one instance whose fields never change. Eleven lookups are required, and the first one
 * that fails stops binding with a NullPointerException that names its ID. datePick is the only
 * child allowed to be null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentCashierDailySalesReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonSearchs;

  @NonNull
  public final ListView commonListView;

  /**
   * Nullable because bind keeps the datePick lookup result without checking it; callers need a
   * null test before touching it.
   */
  @Nullable
  public final ImageView datePick;

  @NonNull
  public final LinearLayout emptyBar;

  @NonNull
  public final LinearLayout layout02;

  @NonNull
  public final LinearLayout layoutSearchDate;

  @NonNull
  public final ImageView printer;

  @NonNull
  public final EditText searchDate;

  @NonNull
  public final Spinner selectCashier;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvBackBtn;

  @NonNull
  public final LinearLayout wapperSpiner;

  /**
   * Private, so the only way to get an instance is through bind, after every required lookup has
   * passed.
   */
  private FragmentCashierDailySalesReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSearchs, @NonNull ListView commonListView,
      @Nullable ImageView datePick, @NonNull LinearLayout emptyBar, @NonNull LinearLayout layout02,
      @NonNull LinearLayout layoutSearchDate, @NonNull ImageView printer,
      @NonNull EditText searchDate, @NonNull Spinner selectCashier, @NonNull TextView title,
      @NonNull ImageView tvBackBtn, @NonNull LinearLayout wapperSpiner) {
    this.rootView = rootView;
    this.buttonSearchs = buttonSearchs;
    this.commonListView = commonListView;
    this.datePick = datePick;
    this.emptyBar = emptyBar;
    this.layout02 = layout02;
    this.layoutSearchDate = layoutSearchDate;
    this.printer = printer;
    this.searchDate = searchDate;
    this.selectCashier = selectCashier;
    this.title = title;
    this.tvBackBtn = tvBackBtn;
    this.wapperSpiner = wapperSpiner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierDailySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which leaves the new root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierDailySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is left to the explicit addView
    // below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_cashier_daily_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any NullPointerException from a missing view comes after the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCashierDailySalesReportBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block.
    int id;
    // Keeping id outside the block lets the code after it report which lookup failed.
    missingId: {
      id = R.id.buttonSearchs;
      ImageView buttonSearchs = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchs == null) {
        break missingId;
      }

      id = R.id.commonListView;
      ListView commonListView = ViewBindings.findChildViewById(rootView, id);
      if (commonListView == null) {
        break missingId;
      }

      // No break follows this lookup, so binding goes on with datePick set to null when the view
      // is absent.
      id = R.id.datePick;
      ImageView datePick = ViewBindings.findChildViewById(rootView, id);

      id = R.id.emptyBar;
      LinearLayout emptyBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      id = R.id.layout_02;
      LinearLayout layout02 = ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = R.id.layoutSearchDate;
      LinearLayout layoutSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDate == null) {
        break missingId;
      }

      id = R.id.printer;
      ImageView printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      id = R.id.searchDate;
      EditText searchDate = ViewBindings.findChildViewById(rootView, id);
      if (searchDate == null) {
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

      id = R.id.tvBackBtn;
      ImageView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBtn == null) {
        break missingId;
      }

      id = R.id.wapper_spiner;
      LinearLayout wapperSpiner = ViewBindings.findChildViewById(rootView, id);
      if (wapperSpiner == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top view is
      // some other type.
      return new FragmentCashierDailySalesReportBinding((RelativeLayout) rootView, buttonSearchs,
          commonListView, datePick, emptyBar, layout02, layoutSearchDate, printer, searchDate,
          selectCashier, title, tvBackBtn, wapperSpiner);
    }
    // At this point id is the ID of the failed lookup. For example, if every view through
    // selectCashier is found but title is not, id is R.id.title and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

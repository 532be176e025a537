/*
 * Binds the seventeen named views of the layout_sales layout under a RelativeLayout root: two
 * EditTexts, a Spinner, a ListView, several text views and images, and a set of wrapper layouts.
 * The inflate overloads inflate that layout and pass its root to bind, which looks up every view
 * in a fixed order and stops at the first one not found. If all are present, bind passes them to
 * the private constructor in field order; otherwise it throws a NullPointerException naming the
 * missing id. Callers then reach each view through its public final field and the root through
 * getRoot.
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

public final class LayoutSalesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final ListView commonListView;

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
  public final EditText searchDate1;

  @NonNull
  public final Spinner selectCashier;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvBackBtn;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvrRevenue;

  /**
   * Typed as plain View, so bind accepts any kind of view under the view_line id; every other
   * field requires its specific class.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout wapperSpiner;

  @NonNull
  public final LinearLayout wrapper15;

  /**
   * bind is the only caller, and it passes the root and seventeen views by position, so reordering
   * these parameters means reordering the call in bind.
   */
  private LayoutSalesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonSearch,
      @NonNull ListView commonListView, @NonNull LinearLayout emptyBar,
      @NonNull LinearLayout layout02, @NonNull LinearLayout layoutSearchDate,
      @NonNull ImageView printer, @NonNull EditText searchDate, @NonNull EditText searchDate1,
      @NonNull Spinner selectCashier, @NonNull TextView title, @NonNull ImageView tvBackBtn,
      @NonNull TextView tvTopic, @NonNull TextView tvTotalProfit, @NonNull TextView tvrRevenue,
      @NonNull View viewLine, @NonNull LinearLayout wapperSpiner, @NonNull LinearLayout wrapper15) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.commonListView = commonListView;
    this.emptyBar = emptyBar;
    this.layout02 = layout02;
    this.layoutSearchDate = layoutSearchDate;
    this.printer = printer;
    this.searchDate = searchDate;
    this.searchDate1 = searchDate1;
    this.selectCashier = selectCashier;
    this.title = title;
    this.tvBackBtn = tvBackBtn;
    this.tvTopic = tvTopic;
    this.tvTotalProfit = tvTotalProfit;
    this.tvrRevenue = tvrRevenue;
    this.viewLine = viewLine;
    this.wapperSpiner = wapperSpiner;
    this.wrapper15 = wrapper15;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the branch below adds the root by hand, and a true
    // attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; if several views are missing, only the
      // first in this order appears in the error.
      id = R.id.buttonSearch;
      ImageView buttonSearch =ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.commonListView;
      // findChildViewById returns whatever view carries the id; assigning it to a ListView checks
      // the class, so a view of another type throws ClassCastException here instead of taking the
      // missing-id path.
      ListView commonListView =ViewBindings.findChildViewById(rootView, id);
      if (commonListView == null) {
        break missingId;
      }

      id = R.id.emptyBar;
      LinearLayout emptyBar =ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      // Field names differ from resource ids in a few places, such as layout_02 for layout02,
      // tv_topic for tvTopic and wapper_spiner for wapperSpiner; the error message uses the
      // resource name.
      id = R.id.layout_02;
      LinearLayout layout02 =ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = R.id.layoutSearchDate;
      LinearLayout layoutSearchDate =ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDate == null) {
        break missingId;
      }

      id = R.id.printer;
      ImageView printer =ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      id = R.id.searchDate;
      EditText searchDate =ViewBindings.findChildViewById(rootView, id);
      if (searchDate == null) {
        break missingId;
      }

      id = R.id.searchDate1;
      EditText searchDate1 =ViewBindings.findChildViewById(rootView, id);
      if (searchDate1 == null) {
        break missingId;
      }

      id = R.id.selectCashier;
      Spinner selectCashier =ViewBindings.findChildViewById(rootView, id);
      if (selectCashier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title =ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBackBtn;
      ImageView tvBackBtn =ViewBindings.findChildViewById(rootView, id);
      if (tvBackBtn == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic =ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTotalProfit;
      TextView tvTotalProfit =ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      id = R.id.tvrRevenue;
      TextView tvrRevenue =ViewBindings.findChildViewById(rootView, id);
      if (tvrRevenue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine =ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wapper_spiner;
      LinearLayout wapperSpiner =ViewBindings.findChildViewById(rootView, id);
      if (wapperSpiner == null) {
        break missingId;
      }

      id = R.id.wrapper15;
      LinearLayout wrapper15 =ViewBindings.findChildViewById(rootView, id);
      if (wrapper15 == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups returned non-null; the root itself is cast, not
      // looked up, and must be a RelativeLayout.
      return new LayoutSalesBinding((RelativeLayout) rootView, buttonSearch, commonListView,
          emptyBar, layout02, layoutSearchDate, printer, searchDate, searchDate1, selectCashier,
          title, tvBackBtn, tvTopic, tvTotalProfit, tvrRevenue, viewLine, wapperSpiner, wrapper15);
    }
    // id still holds the last value assigned before the break; for example, if only tvTopic is
    // missing, the message names the tv_topic resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the common_list_view5 layout. The inflate methods build the
 * view tree and pass it to bind, which looks up each of the sixteen child views by ID under the
 * root. It then wraps them with the root in one instance whose fields never change. Fourteen
 * lookups must succeed or bind throws, naming the first ID that was not found; datePick and
 * tvTopic may be left null.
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

public final class CommonListView5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonSearchs;

  @NonNull
  public final ListView commonListView;

  /**
   * May be null, because bind stores whatever the datePick lookup returns without checking it, so
   * callers must test it before use.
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

  /**
   * Like datePick, bind does not check this lookup, so it is null when the layout has no tv_topic
   * view.
   */
  @Nullable
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvrRevenue;

  @NonNull
  public final LinearLayout wapperSpiner;

  @NonNull
  public final LinearLayout wrapper15;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private CommonListView5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSearchs, @NonNull ListView commonListView,
      @Nullable ImageView datePick, @NonNull LinearLayout emptyBar, @NonNull LinearLayout layout02,
      @NonNull LinearLayout layoutSearchDate, @NonNull ImageView printer,
      @NonNull EditText searchDate, @NonNull Spinner selectCashier, @NonNull TextView title,
      @NonNull ImageView tvBackBtn, @Nullable TextView tvTopic, @NonNull TextView tvTotalProfit,
      @NonNull TextView tvrRevenue, @NonNull LinearLayout wapperSpiner,
      @NonNull LinearLayout wrapper15) {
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
    this.tvTopic = tvTopic;
    this.tvTotalProfit = tvTotalProfit;
    this.tvrRevenue = tvrRevenue;
    this.wapperSpiner = wapperSpiner;
    this.wrapper15 = wrapper15;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListView5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; any attachment is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.common_list_view5, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing the root is already inside
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static CommonListView5Binding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block.
    int id;
    // The id variable is declared outside this block so the throw below can still read the ID
    // whose lookup failed.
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

      // There is no null check here, so a layout without datePick still binds.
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

      // Like datePick, tvTopic is passed on as null when the layout lacks it.
      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTotalProfit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      id = R.id.tvrRevenue;
      TextView tvrRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvrRevenue == null) {
        break missingId;
      }

      id = R.id.wapper_spiner;
      LinearLayout wapperSpiner = ViewBindings.findChildViewById(rootView, id);
      if (wapperSpiner == null) {
        break missingId;
      }

      id = R.id.wrapper15;
      LinearLayout wrapper15 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper15 == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout; any other root type fails with
      // ClassCastException even if every child was found.
      return new CommonListView5Binding((RelativeLayout) rootView, buttonSearchs, commonListView,
          datePick, emptyBar, layout02, layoutSearchDate, printer, searchDate, selectCashier, title,
          tvBackBtn, tvTopic, tvTotalProfit, tvrRevenue, wapperSpiner, wrapper15);
    }
    // id still holds the last ID tried, which is the missing one. For example, if buttonSearchs,
    // commonListView and emptyBar are found but layout_02 is not, id is R.id.layout_02 and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

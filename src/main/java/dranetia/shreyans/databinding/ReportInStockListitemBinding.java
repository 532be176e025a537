/*
 * Gives typed access to one row of the report_in_stock_listitem layout: four LinearLayouts and
 * eleven TextViews, nine of them numbered lblListItem1 to lblListItem9. The row can be inflated
 * fresh or an existing row view can be passed to bind, and either way bind checks all fifteen ids
 * before the holder is created. Because the views sit in final fields, a caller that keeps an
 * instance alongside its row avoids repeating the fifteen searches.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ReportInStockListitemBinding implements ViewBinding {
  /**
   * Typed as plain View because bind never casts it; any root type is accepted as long as the
   * fifteen children are found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layoutCh;

  @NonNull
  public final TextView lblListItem1;

  @NonNull
  public final TextView lblListItem2;

  @NonNull
  public final TextView lblListItem3;

  @NonNull
  public final TextView lblListItem4;

  @NonNull
  public final TextView lblListItem5;

  @NonNull
  public final TextView lblListItem6;

  @NonNull
  public final TextView lblListItem7;

  @NonNull
  public final TextView lblListItem8;

  @NonNull
  public final TextView lblListItem9;

  @NonNull
  public final TextView tvInhand;

  @NonNull
  public final TextView tvSolld;

  /**
   * Only bind calls this, and only with fifteen views it has already null-checked, so every public
   * field is non-null for the instance's life.
   */
  private ReportInStockListitemBinding(@NonNull View rootView, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull LinearLayout layoutCh,
      @NonNull TextView lblListItem1, @NonNull TextView lblListItem2,
      @NonNull TextView lblListItem3, @NonNull TextView lblListItem4,
      @NonNull TextView lblListItem5, @NonNull TextView lblListItem6,
      @NonNull TextView lblListItem7, @NonNull TextView lblListItem8,
      @NonNull TextView lblListItem9, @NonNull TextView tvInhand, @NonNull TextView tvSolld) {
    this.rootView = rootView;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutCh = layoutCh;
    this.lblListItem1 = lblListItem1;
    this.lblListItem2 = lblListItem2;
    this.lblListItem3 = lblListItem3;
    this.lblListItem4 = lblListItem4;
    this.lblListItem5 = lblListItem5;
    this.lblListItem6 = lblListItem6;
    this.lblListItem7 = lblListItem7;
    this.lblListItem8 = lblListItem8;
    this.lblListItem9 = lblListItem9;
    this.tvInhand = tvInhand;
    this.tvSolld = tvSolld;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportInStockListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the row's root layout attributes then get no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportInStockListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that attaching stays under this method's control, while
    // parent still shapes the root's layout parameters. When attachToParent is true the row is
    // added to the end of parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.report_in_stock_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportInStockListitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips construction and lands on the error path with id
    // naming the view that was missing. The fifteen lookups run in field order, so the reported id
    // is the first absent one: a row lacking both layout_5 and tv_inhand reports layout_5.
    missingId: {
      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_ch;
      LinearLayout layoutCh = ViewBindings.findChildViewById(rootView, id);
      if (layoutCh == null) {
        break missingId;
      }

      id = R.id.lblListItem1;
      TextView lblListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem1 == null) {
        break missingId;
      }

      id = R.id.lblListItem2;
      TextView lblListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem2 == null) {
        break missingId;
      }

      id = R.id.lblListItem3;
      TextView lblListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem3 == null) {
        break missingId;
      }

      id = R.id.lblListItem4;
      TextView lblListItem4 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem4 == null) {
        break missingId;
      }

      id = R.id.lblListItem5;
      TextView lblListItem5 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem5 == null) {
        break missingId;
      }

      id = R.id.lblListItem6;
      TextView lblListItem6 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem6 == null) {
        break missingId;
      }

      id = R.id.lblListItem7;
      TextView lblListItem7 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem7 == null) {
        break missingId;
      }

      id = R.id.lblListItem8;
      TextView lblListItem8 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem8 == null) {
        break missingId;
      }

      id = R.id.lblListItem9;
      TextView lblListItem9 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem9 == null) {
        break missingId;
      }

      id = R.id.tv_inhand;
      TextView tvInhand = ViewBindings.findChildViewById(rootView, id);
      if (tvInhand == null) {
        break missingId;
      }

      id = R.id.tv_solld;
      TextView tvSolld = ViewBindings.findChildViewById(rootView, id);
      if (tvSolld == null) {
        break missingId;
      }

      // Reached only when the block completes, meaning all fifteen lookups succeeded.
      return new ReportInStockListitemBinding(rootView, layout3, layout4, layout5, layoutCh,
          lblListItem1, lblListItem2, lblListItem3, lblListItem4, lblListItem5, lblListItem6,
          lblListItem7, lblListItem8, lblListItem9, tvInhand, tvSolld);
    }
    // getResourceName turns the numeric id into its full package, type and entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

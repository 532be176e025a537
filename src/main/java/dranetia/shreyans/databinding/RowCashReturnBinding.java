/*
 * Binds a row whose root is a CardView, exposing three LinearLayout containers and five text
 * views. Rows come from either inflate overload, both of which end in bind, or from calling bind
 * directly on a row view that was already inflated. bind checks the eight IDs in declaration order
 * and stops at the first one not found. Callers therefore get either every field filled or a
 * NullPointerException naming that ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class RowCashReturnBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot. It is not one of the looked-up children; it is the view
   * passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layoutCh;

  @NonNull
  public final TextView tvInvoceNo;

  @NonNull
  public final TextView tviCustomer;

  @NonNull
  public final TextView tviDate;

  @NonNull
  public final TextView tviNo;

  @NonNull
  public final TextView tviTime;

  private RowCashReturnBinding(@NonNull CardView rootView, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layoutCh, @NonNull TextView tvInvoceNo,
      @NonNull TextView tviCustomer, @NonNull TextView tviDate, @NonNull TextView tviNo,
      @NonNull TextView tviTime) {
    this.rootView = rootView;
    this.layout3 = layout3;
    this.layout5 = layout5;
    this.layoutCh = layoutCh;
    this.tvInvoceNo = tvInvoceNo;
    this.tviCustomer = tviCustomer;
    this.tviDate = tviDate;
    this.tviNo = tviNo;
    this.tviTime = tviTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCashReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the row stays detached and has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCashReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachment is requested, it happens through addView
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.row_cash_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCashReturnBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the failure path can name it.
    int id;
    missingId: {
      id = R.id.layout_3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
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

      id = R.id.tv_invoceNo;
      TextView tvInvoceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoceNo == null) {
        break missingId;
      }

      id = R.id.tvi_customer;
      TextView tviCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tviCustomer == null) {
        break missingId;
      }

      id = R.id.tvi_date;
      TextView tviDate = ViewBindings.findChildViewById(rootView, id);
      if (tviDate == null) {
        break missingId;
      }

      id = R.id.tvi_no;
      TextView tviNo = ViewBindings.findChildViewById(rootView, id);
      if (tviNo == null) {
        break missingId;
      }

      id = R.id.tvi_time;
      TextView tviTime = ViewBindings.findChildViewById(rootView, id);
      if (tviTime == null) {
        break missingId;
      }

      // rootView must be a CardView, or the cast fails with ClassCastException; that check comes
      // only after all eight children were found.
      return new RowCashReturnBinding((CardView) rootView, layout3, layout5, layoutCh, tvInvoceNo,
          tviCustomer, tviDate, tviNo, tviTime);
    }
    // Reached only through a break, with id set to the first absent view. For example, if layout_3
    // and layout_5 exist but layout_ch does not, the message names layout_ch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one invoice history row, a CardView, to fields for its btnView button, four inner layouts
 * and eight text views. inflate creates the row from its layout and hands the root to bind; a
 * caller that already has a row view can call bind directly. bind finds the twelve required
 * children in a fixed order and throws on the first missing one, so each field of a returned
 * instance is non-null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvoiceHistoryListitemBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the row layout's top element must be a CardView, or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnView;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout7;

  @NonNull
  public final LinearLayout layoutCh;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tviCustomer;

  @NonNull
  public final TextView tviDate;

  @NonNull
  public final TextView tviNo;

  @NonNull
  public final TextView tviNoPortrate;

  @NonNull
  public final TextView tviTime;

  /**
   * Called only from bind, once all twelve lookups have succeeded.
   */
  private InvoiceHistoryListitemBinding(@NonNull CardView rootView, @NonNull Button btnView,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout5, @NonNull LinearLayout layout7,
      @NonNull LinearLayout layoutCh, @NonNull TextView tvSync, @NonNull TextView tvTotal,
      @NonNull TextView tviCustomer, @NonNull TextView tviDate, @NonNull TextView tviNo,
      @NonNull TextView tviNoPortrate, @NonNull TextView tviTime) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.layout3 = layout3;
    this.layout5 = layout5;
    this.layout7 = layout7;
    this.layoutCh = layoutCh;
    this.tvSync = tvSync;
    this.tvTotal = tvTotal;
    this.tviCustomer = tviCustomer;
    this.tviDate = tviDate;
    this.tviNo = tviNo;
    this.tviNoPortrate = tviNoPortrate;
    this.tviTime = tviTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHistoryListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and its root layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHistoryListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself; the parent, if any, only shapes its
    // layout params. With attachToParent true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.invoice_history_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHistoryListitemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, on a null result, the break leaves the missing view's
    // id behind. For example, if tv_sync is absent, id equals R.id.tv_sync, and tvTotal and the
    // views after it are not searched.
    missingId: {
      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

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

      id = R.id.layout_7;
      LinearLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout_ch;
      LinearLayout layoutCh = ViewBindings.findChildViewById(rootView, id);
      if (layoutCh == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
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

      id = R.id.tvi_no_portrate;
      TextView tviNoPortrate = ViewBindings.findChildViewById(rootView, id);
      if (tviNoPortrate == null) {
        break missingId;
      }

      id = R.id.tvi_time;
      TextView tviTime = ViewBindings.findChildViewById(rootView, id);
      if (tviTime == null) {
        break missingId;
      }

      // The CardView cast runs only after all twelve children have been found.
      return new InvoiceHistoryListitemBinding((CardView) rootView, btnView, layout3, layout5, layout7,
          layoutCh, tvSync, tvTotal, tviCustomer, tviDate, tviNo, tviNoPortrate, tviTime);
    }
    // Reached only by a break; getResourceName gives the id's name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

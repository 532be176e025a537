/*
 * Binds the refund item layout: three text views for a refund id, its date and its value, inside a
 * LinearLayout root. inflate loads the layout and passes the root to bind, and callers holding an
 * inflated root may call bind directly. bind looks each view up once and stores it in a final
 * field that getRoot's tree owns.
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

public final class ItemCrcnRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIDRefund;

  @NonNull
  public final TextView tvIDRefundDate;

  @NonNull
  public final TextView tvRefundValue;

  private ItemCrcnRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIDRefund,
      @NonNull TextView tvIDRefundDate, @NonNull TextView tvRefundValue) {
    this.rootView = rootView;
    this.tvIDRefund = tvIDRefund;
    this.tvIDRefundDate = tvIDRefundDate;
    this.tvRefundValue = tvRefundValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrcnRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrcnRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is manual, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_crcn_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrcnRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so if tvIDRefundDate is absent the break leaves id at its
    // value and the message names it.
    missingId: {
      id = R.id.tvIDRefund;
      TextView tvIDRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvIDRefund == null) {
        break missingId;
      }

      id = R.id.tvIDRefundDate;
      TextView tvIDRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIDRefundDate == null) {
        break missingId;
      }

      id = R.id.tvRefundValue;
      TextView tvRefundValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemCrcnRecyclerBinding((LinearLayout) rootView, tvIDRefund, tvIDRefundDate,
          tvRefundValue);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

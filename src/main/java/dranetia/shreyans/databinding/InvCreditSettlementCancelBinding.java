/*
 * Gives typed access to the views of inv_credit_settlement_cancel under its LinearLayout root.
 * inflate builds the tree and passes the root to bind. bind looks up cn, delete, txt_amount and
 * txt_date_time in that order and stores them in final fields. The first id that is not found ends
 * bind with a NullPointerException naming it, so a returned binding has all four views.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvCreditSettlementCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cn;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDateTime;

  private InvCreditSettlementCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView cn,
      @NonNull ImageView delete, @NonNull TextView txtAmount, @NonNull TextView txtDateTime) {
    this.rootView = rootView;
    this.cn = cn;
    this.delete = delete;
    this.txtAmount = txtAmount;
    this.txtDateTime = txtDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvCreditSettlementCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvCreditSettlementCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns this root for bind. When attachToParent
    // is true, the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.inv_credit_settlement_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvCreditSettlementCancelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first absent id is reported. If delete and txt_amount were both missing, the
    // message names delete, and txt_amount is never looked up.
    missingId: {
      id = R.id.cn;
      TextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The id txt_amount maps to the field txtAmount. The layout must contain the id as spelled
      // here.
      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the four lookups
      // have passed.
      return new InvCreditSettlementCancelBinding((LinearLayout) rootView, cn, delete, txtAmount,
          txtDateTime);
    }
    // The resource name reads as package:id/entry, for example ending in id/txt_date_time when
    // that is the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

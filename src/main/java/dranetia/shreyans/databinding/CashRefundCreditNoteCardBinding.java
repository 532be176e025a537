/*
 * Binds the cash_refund_credit_note_card layout, whose LinearLayout root doubles as cardWrapper,
 * to four TextView fields. inflate leads to bind, which looks up each text view by id and throws,
 * naming the first missing one, or returns a holder whose fields never change.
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

public final class CashRefundCreditNoteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so cardWrapper and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout cardWrapper;

  @NonNull
  public final TextView crCnId;

  @NonNull
  public final TextView keyPrimary;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView total;

  private CashRefundCreditNoteCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardWrapper, @NonNull TextView crCnId, @NonNull TextView keyPrimary,
      @NonNull TextView time, @NonNull TextView total) {
    this.rootView = rootView;
    this.cardWrapper = cardWrapper;
    this.crCnId = crCnId;
    this.keyPrimary = keyPrimary;
    this.time = time;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashRefundCreditNoteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashRefundCreditNoteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cash_refund_credit_note_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashRefundCreditNoteCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any missing-id check runs.
      LinearLayout cardWrapper = (LinearLayout) rootView;

      id = R.id.cr_cn_id;
      TextView crCnId = ViewBindings.findChildViewById(rootView, id);
      if (crCnId == null) {
        break missingId;
      }

      id = R.id.key_primary;
      TextView keyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (keyPrimary == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as cardWrapper.
      return new CashRefundCreditNoteCardBinding((LinearLayout) rootView, cardWrapper, crCnId,
          keyPrimary, time, total);
    }
    // Only one of cr_cn_id, key_primary, time or total can be named: the first one found missing
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

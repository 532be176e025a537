/*
 * Binds one past-receipt card row: customer, receipt key, time, total, refund status text and a
 * not-synced icon under a LinearLayout root. inflate builds the row and calls bind. bind casts the
 * root, resolves the six children in a fixed order, and throws at the first one that is absent.
 * Callers fill these fields for each receipt instead of searching the tree.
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

public final class PastReceiptCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this from the root itself, so it refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout cardWrapper;

  @NonNull
  public final TextView customer;

  @NonNull
  public final ImageView imgNotSync;

  @NonNull
  public final TextView keyPrimary;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView total;

  private PastReceiptCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardWrapper,
      @NonNull TextView customer, @NonNull ImageView imgNotSync, @NonNull TextView keyPrimary,
      @NonNull TextView refundStatus, @NonNull TextView time, @NonNull TextView total) {
    this.rootView = rootView;
    this.cardWrapper = cardWrapper;
    this.customer = customer;
    this.imgNotSync = imgNotSync;
    this.keyPrimary = keyPrimary;
    this.refundStatus = refundStatus;
    this.time = time;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastReceiptCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastReceiptCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes resolve
    // against it; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.past_receipt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastReceiptCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      LinearLayout cardWrapper = (LinearLayout) rootView;

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.img_not_sync;
      ImageView imgNotSync = ViewBindings.findChildViewById(rootView, id);
      if (imgNotSync == null) {
        break missingId;
      }

      id = R.id.key_primary;
      TextView keyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (keyPrimary == null) {
        break missingId;
      }

      id = R.id.refund_status;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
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

      // Reached only when all six lookups have succeeded.
      return new PastReceiptCardBinding((LinearLayout) rootView, cardWrapper, customer, imgNotSync,
          keyPrimary, refundStatus, time, total);
    }
    // id names the failing lookup; e.g. with customer and img_not_sync present but key_primary
    // absent, id was set to R.id.key_primary just before the break, and the message gives that
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps R.layout.dialog_pg_qr_display_layout and keeps six descendant views under a
 * ConstraintLayout root: two ImageViews, two Buttons and two TextViews. Both inflate overloads
 * pass the inflated root to bind. bind checks each id in order and returns a binding with every
 * field set, or throws at the first missing view.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DialogPgQrDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView although its id starts with btn, so the layout must hold an ImageView under
   * this id, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnPaymentStatus;

  @NonNull
  public final Button btnPrintQr;

  @NonNull
  public final ImageView imgViewQr;

  @NonNull
  public final TextView tvInformMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed all six null checks in bind.
   */
  private DialogPgQrDisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnPaymentStatus, @NonNull Button btnPrintQr,
      @NonNull ImageView imgViewQr, @NonNull TextView tvInformMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPaymentStatus = btnPaymentStatus;
    this.btnPrintQr = btnPrintQr;
    this.imgViewQr = imgViewQr;
    this.tvInformMsg = tvInformMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPgQrDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params to the ConstraintLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPgQrDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that it happens only on request. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pg_qr_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPgQrDisplayLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_payment_status;
      Button btnPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentStatus == null) {
        break missingId;
      }

      id = R.id.btn_print_qr;
      Button btnPrintQr = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintQr == null) {
        break missingId;
      }

      id = R.id.img_view_qr;
      ImageView imgViewQr = ViewBindings.findChildViewById(rootView, id);
      if (imgViewQr == null) {
        break missingId;
      }

      id = R.id.tv_inform_msg;
      TextView tvInformMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInformMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all six child
      // views were found.
      return new DialogPgQrDisplayLayoutBinding((ConstraintLayout) rootView, btnClose,
          btnPaymentStatus, btnPrintQr, imgViewQr, tvInformMsg, tvTitle);
    }
    // For example, a missing img_view_qr leaves id at R.id.img_view_qr, so the message names it
    // and tv_inform_msg is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

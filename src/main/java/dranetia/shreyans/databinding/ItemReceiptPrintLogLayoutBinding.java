/*
 * Holds direct references to the seven child views of a receipt print log row, whose root is a
 * LinearLayout, so callers skip repeated lookups. An instance comes only from inflate or bind.
 * inflate builds the tree from R.layout.item_receipt_print_log_layout and hands its root to bind.
 * bind finds each child by ID and passes them to the private constructor. Every field is final and
 * points into the one view tree that getRoot returns.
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

public final class ItemReceiptPrintLogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resend;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView tvInvNo;

  @NonNull
  public final TextView tvPrintedDate;

  @NonNull
  public final TextView tvPrinterDisplayName;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final LinearLayout wrapperLayoutStatus;

  /**
   * Private, so bind is the only way to an instance, and bind has already checked that none of
   * these views is null.
   */
  private ItemReceiptPrintLogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView resend,
      @NonNull ImageView status, @NonNull TextView tvInvNo, @NonNull TextView tvPrintedDate,
      @NonNull TextView tvPrinterDisplayName, @NonNull TextView tvStatusTitle,
      @NonNull LinearLayout wrapperLayoutStatus) {
    this.rootView = rootView;
    this.resend = resend;
    this.status = status;
    this.tvInvNo = tvInvNo;
    this.tvPrintedDate = tvPrintedDate;
    this.tvPrinterDisplayName = tvPrinterDisplayName;
    this.tvStatusTitle = tvStatusTitle;
    this.wrapperLayoutStatus = wrapperLayoutStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptPrintLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptPrintLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attachment
    // is turned off here and done by the branch below.
    View root = inflater.inflate(R.layout.item_receipt_print_log_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The root is added as the parent's
      // last child before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptPrintLogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_inv_no;
      TextView tvInvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvNo == null) {
        break missingId;
      }

      id = R.id.tv_printed_date;
      TextView tvPrintedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintedDate == null) {
        break missingId;
      }

      id = R.id.tv_printer_display_name;
      TextView tvPrinterDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_layout_status;
      LinearLayout wrapperLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLayoutStatus == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemReceiptPrintLogLayoutBinding((LinearLayout) rootView, resend, status, tvInvNo,
          tvPrintedDate, tvPrinterDisplayName, tvStatusTitle, wrapperLayoutStatus);
    }
    // id still holds the last ID tried, which is the missing one. For example, if resend is found
    // but status is not, the message names the status ID in Android's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

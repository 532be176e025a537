/*
 * Binds the receipt_printer_log_dialog views under a FrameLayout root: a cancel ImageView, a
 * RecyclerView for the log and a title TextView. inflate creates the tree and calls bind. bind
 * looks up the three children by id in that order and throws NullPointerException at the first one
 * absent. getRoot returns the FrameLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ReceiptPrinterLogDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvReceiptPrinterLog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, once all three views are found.
   */
  private ReceiptPrinterLogDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvReceiptPrinterLog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvReceiptPrinterLog = rvReceiptPrinterLog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptPrinterLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree whose root XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptPrinterLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is always the FrameLayout. parent is used only for
    // layout params, and attaching is the separate addView step.
    View root = inflater.inflate(R.layout.receipt_printer_log_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptPrinterLogDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, with iv_cancel present and rv_receipt_printer_log absent, id ends as
    // R.id.rv_receipt_printer_log, and tv_title is never searched.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_receipt_printer_log;
      RecyclerView rvReceiptPrinterLog = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptPrinterLog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ReceiptPrinterLogDialogBinding((FrameLayout) rootView, ivCancel,
          rvReceiptPrinterLog, tvTitle);
    }
    // Only a break reaches here; the message carries the package:type/entry name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

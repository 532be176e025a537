/*
 * Binds the printer_log_dialog layout, a LinearLayout root with a close image, a RecyclerView and
 * a title. inflate produces the view tree and hands it to bind. bind resolves the three children
 * by ID and either returns a fully populated binding or throws a NullPointerException naming the
 * first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PrinterLogDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView rvPrinterLog;

  @NonNull
  public final TextView title;

  private PrinterLogDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull RecyclerView rvPrinterLog, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rvPrinterLog = rvPrinterLog;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, so the returned
    // root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.printer_log_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterLogDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cancel, rv_printer_log, title. If both cancel and title are
      // absent, only cancel is named, because the first break leaves the block.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rv_printer_log;
      RecyclerView rvPrinterLog = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterLog == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new PrinterLogDialogBinding((LinearLayout) rootView, cancel, rvPrinterLog, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the table_reserve_webview_dialog layout: a ConstraintLayout root holding a WebView and an
 * included progress layout, which is itself wrapped in its own binding object. bind looks up both
 * children, builds the nested binding, and the private constructor stores all three results; a
 * missing child makes bind throw instead of returning.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class TableReserveWebviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so callers reach the included layout's children
   * through this object.
   */
  @NonNull
  public final DraneTiaProgressDialogLayoutBinding progressLayout;

  @NonNull
  public final WebView tableReserveWebView;

  private TableReserveWebviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraneTiaProgressDialogLayoutBinding progressLayout,
      @NonNull WebView tableReserveWebView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.tableReserveWebView = tableReserveWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableReserveWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableReserveWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_reserve_webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableReserveWebviewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_layout;
      // Looked up as a plain View because it is only handed to the nested binding's bind, which
      // does its own typing.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested bind runs before table_reserve_web_view is looked up, so any exception it
      // throws propagates first and the web view is never checked.
      DraneTiaProgressDialogLayoutBinding binding_progressLayout = DraneTiaProgressDialogLayoutBinding.bind(progressLayout);

      id = R.id.table_reserve_web_view;
      WebView tableReserveWebView = ViewBindings.findChildViewById(rootView, id);
      if (tableReserveWebView == null) {
        break missingId;
      }

      return new TableReserveWebviewDialogBinding((ConstraintLayout) rootView, binding_progressLayout,
          tableReserveWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

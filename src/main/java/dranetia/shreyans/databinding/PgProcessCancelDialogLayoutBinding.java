/*
 * Gives typed access to the cancel button, progress bar and message text of the
 * pg_process_cancel_dialog_layout layout. The inflate overloads load the layout and pass its root
 * to bind. bind looks up the three children by id, casts the root to LinearLayout and returns a
 * binding with fixed references. If any child is missing, it throws a NullPointerException naming
 * that id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PgProcessCancelDialogLayoutBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. It is the root bind received, after
   * the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProgressCancel;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView progressMessage;

  private PgProcessCancelDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProgressCancel, @NonNull ProgressBar progressBar2,
      @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.btnProgressCancel = btnProgressCancel;
    this.progressBar2 = progressBar2;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PgProcessCancelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PgProcessCancelDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent layout params without attaching
    // it. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pg_process_cancel_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PgProcessCancelDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view. For example, if
    // progressBar2 is absent, the lookup for progressMessage never runs.
    missingId: {
      id = R.id.btn_progress_cancel;
      Button btnProgressCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnProgressCancel == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new PgProcessCancelDialogLayoutBinding((LinearLayout) rootView, btnProgressCancel,
          progressBar2, progressMessage);
    }
    // The message names the missing id in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

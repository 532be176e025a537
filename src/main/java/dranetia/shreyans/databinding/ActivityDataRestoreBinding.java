/*
 * Typed view binding for the activity_data_restore layout: a ConstraintLayout root holding five
 * TextViews and a CircularProgressIndicator. Callers get an instance either by inflating the
 * layout through one of the overloads or by wrapping an existing view with bind. Both paths end in
 * bind, which looks up all six children in a fixed order and stops at the first one that is
 * missing.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dranetia.shreyans.R;

public final class ActivityDataRestoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final TextView readyText;

  @NonNull
  public final TextView turnOffText;

  /**
   * Private, so a binding exists only when bind has found all six children.
   */
  private ActivityDataRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeText, @NonNull TextView percentage,
      @NonNull TextView percentageText, @NonNull CircularProgressIndicator progressCircular,
      @NonNull TextView readyText, @NonNull TextView turnOffText) {
    this.rootView = rootView;
    this.completeText = completeText;
    this.percentage = percentage;
    this.percentageText = percentageText;
    this.progressCircular = progressCircular;
    this.readyText = readyText;
    this.turnOffText = turnOffText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still yields parent-appropriate layout params, and
    // the returned view stays the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_data_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataRestoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The order is complete_text, percentage, percentage_text, progress_circular, ready_text,
    // turn_off_text. For example, if the first three are found but progress_circular is missing,
    // the block breaks with id set to progress_circular and the exception names it, even if later
    // views are also missing.
    missingId: {
      id = R.id.complete_text;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      // findChildViewById is generic, so the result is typed as the indicator without an explicit
      // cast.
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.ready_text;
      TextView readyText = ViewBindings.findChildViewById(rootView, id);
      if (readyText == null) {
        break missingId;
      }

      id = R.id.turn_off_text;
      TextView turnOffText = ViewBindings.findChildViewById(rootView, id);
      if (turnOffText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and the arguments must follow the
      // constructor's parameter order.
      return new ActivityDataRestoreBinding((ConstraintLayout) rootView, completeText, percentage,
          percentageText, progressCircular, readyText, turnOffText);
    }
    // The resource name in the message comes from the id last assigned, which is the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps R.layout.dialog_pg_error_display_layout and keeps eight descendant views under
 * a ConstraintLayout root. These are three Buttons, a plain View divider, an ImageView and three
 * TextViews. Both inflate overloads create the tree and call bind. bind looks up each id in a
 * fixed order and returns a binding only when every view is present. The first id it cannot find
 * ends the lookup and becomes a NullPointerException naming that resource.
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

public final class DialogPgErrorDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckStatus;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnRetry;

  /**
   * Typed as plain View, so the view with this id may be of any class. Its lookup can fail only by
   * absence, never by a cast.
   */
  @NonNull
  public final View dividerHeader;

  @NonNull
  public final ImageView imgViewResponse;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so each instance comes from bind after all eight views have been found.
   */
  private DialogPgErrorDisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckStatus, @NonNull Button btnDismiss, @NonNull Button btnRetry,
      @NonNull View dividerHeader, @NonNull ImageView imgViewResponse,
      @NonNull TextView tvErrorDescription, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnCheckStatus = btnCheckStatus;
    this.btnDismiss = btnDismiss;
    this.btnRetry = btnRetry;
    this.dividerHeader = dividerHeader;
    this.imgViewResponse = imgViewResponse;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPgErrorDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ConstraintLayout root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPgErrorDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. addView does the attaching, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pg_error_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPgErrorDisplayLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_check_status;
      // A view with this id that is not a Button throws ClassCastException at this assignment,
      // before the null check.
      Button btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.img_view_response;
      ImageView imgViewResponse = ViewBindings.findChildViewById(rootView, id);
      if (imgViewResponse == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws only
      // after all eight child lookups have passed.
      return new DialogPgErrorDisplayLayoutBinding((ConstraintLayout) rootView, btnCheckStatus,
          btnDismiss, btnRetry, dividerHeader, imgViewResponse, tvErrorDescription, tvErrorTitle,
          tvHeader);
    }
    // Only the first missing id is reported. With both btn_retry and tv_header absent, the message
    // names btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

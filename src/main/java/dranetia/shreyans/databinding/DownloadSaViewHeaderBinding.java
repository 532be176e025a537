/*
 * Holds typed references to the download_sa_view_header layout: a CardView root and eight
 * TextViews. The inflate overloads build the view tree and pass its root to bind, which looks up
 * each TextView by id in a fixed order and constructs the binding only when all eight exist,
 * otherwise throwing with the name of the first absent one. The fields are final, so one instance
 * always refers to the same tree.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DownloadSaViewHeaderBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns; bind obtains it by casting the view it receives.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtCreatedByText;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateText;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReasonText;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeText;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private DownloadSaViewHeaderBinding(@NonNull CardView rootView, @NonNull TextView txtCreatedBy,
      @NonNull TextView txtCreatedByText, @NonNull TextView txtDate, @NonNull TextView txtDateText,
      @NonNull TextView txtReason, @NonNull TextView txtReasonText, @NonNull TextView txtType,
      @NonNull TextView txtTypeText) {
    this.rootView = rootView;
    this.txtCreatedBy = txtCreatedBy;
    this.txtCreatedByText = txtCreatedByText;
    this.txtDate = txtDate;
    this.txtDateText = txtDateText;
    this.txtReason = txtReason;
    this.txtReasonText = txtReasonText;
    this.txtType = txtType;
    this.txtTypeText = txtTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSaViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSaViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView itself instead of parent; a true
    // attachToParent with a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.download_sa_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSaViewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if txt_date is missing, txtCreatedBy and txtCreatedByText have already been found,
    // id holds R.id.txt_date, and the lookups for the remaining five views never run.
    missingId: {
      id = R.id.txt_created_by;
      TextView txtCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedBy == null) {
        break missingId;
      }

      id = R.id.txt_created_by_text;
      TextView txtCreatedByText = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedByText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_text;
      TextView txtDateText = ViewBindings.findChildViewById(rootView, id);
      if (txtDateText == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_reason_text;
      TextView txtReasonText = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonText == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_type_text;
      TextView txtTypeText = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a CardView, even after all eight
      // lookups succeed.
      return new DownloadSaViewHeaderBinding((CardView) rootView, txtCreatedBy, txtCreatedByText,
          txtDate, txtDateText, txtReason, txtReasonText, txtType, txtTypeText);
    }
    // getResourceName maps the failing numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_registration_success layout so callers reach its button, image and three text
 * views through final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves the five views in a fixed order and either returns a fully populated binding or
 * throws, naming the first ID it could not find. Because the constructor is private, every
 * instance comes from bind and so never holds a null view.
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

public final class DialogRegistrationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivEmailSuccess;

  @NonNull
  public final TextView tvConfirmationMessage;

  @NonNull
  public final TextView tvSpamFolder;

  @NonNull
  public final TextView tvTitle;

  private DialogRegistrationSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivEmailSuccess, @NonNull TextView tvConfirmationMessage,
      @NonNull TextView tvSpamFolder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivEmailSuccess = ivEmailSuccess;
    this.tvConfirmationMessage = tvConfirmationMessage;
    this.tvSpamFolder = tvSpamFolder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps a single path into
    // bind. If attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_registration_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistrationSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivEmailSuccess;
      ImageView ivEmailSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailSuccess == null) {
        break missingId;
      }

      id = R.id.tvConfirmationMessage;
      TextView tvConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationMessage == null) {
        break missingId;
      }

      // Example: if the layout lacked only tvSpamFolder, the first three lookups succeed, id is
      // set to R.id.tvSpamFolder, and the break reports that resource's name. If tvTitle were also
      // missing, it would go unreported, because its lookup is never reached.
      id = R.id.tvSpamFolder;
      TextView tvSpamFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamFolder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRegistrationSuccessBinding((ConstraintLayout) rootView, btnOk,
          ivEmailSuccess, tvConfirmationMessage, tvSpamFolder, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

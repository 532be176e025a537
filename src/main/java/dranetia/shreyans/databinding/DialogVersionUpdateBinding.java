/*
 * Binds the dialog_version_update layout, whose root is a ScrollView, exposing two
 * ConstraintLayout sections, four text views and two PaymentTypeReusableButton instances through
 * final fields. Inflating and binding are split: inflate creates the tree and optionally attaches
 * it, then bind checks all eight required IDs in a fixed order and throws on the first miss. As a
 * result, every field of a returned binding refers to a view that was found. Instances hold no
 * state besides these references.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView. getRoot exposes it with that narrowed type, which the
   * ViewBinding interface allows through a covariant return.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PaymentTypeReusableButton btnLater;

  @NonNull
  public final PaymentTypeReusableButton btnUpdateNow;

  @NonNull
  public final ConstraintLayout changeLogWrapper;

  @NonNull
  public final ConstraintLayout llButtonContainer;

  @NonNull
  public final TextView tvFeature1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView tvWhatsNew;

  private DialogVersionUpdateBinding(@NonNull ScrollView rootView,
      @NonNull PaymentTypeReusableButton btnLater,
      @NonNull PaymentTypeReusableButton btnUpdateNow,
      @NonNull ConstraintLayout changeLogWrapper, @NonNull ConstraintLayout llButtonContainer,
      @NonNull TextView tvFeature1, @NonNull TextView tvTitle, @NonNull TextView tvVersionInfo,
      @NonNull TextView tvWhatsNew) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnUpdateNow = btnUpdateNow;
    this.changeLogWrapper = changeLogWrapper;
    this.llButtonContainer = llButtonContainer;
    this.tvFeature1 = tvFeature1;
    this.tvTitle = tvTitle;
    this.tvVersionInfo = tvVersionInfo;
    this.tvWhatsNew = tvWhatsNew;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() wherever
    // the dialog is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, because attaching there would make it return the
    // parent instead of the new root that bind expects. If attachToParent is true and the parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLater;
      PaymentTypeReusableButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      PaymentTypeReusableButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.changeLogWrapper;
      ConstraintLayout changeLogWrapper = ViewBindings.findChildViewById(rootView, id);
      if (changeLogWrapper == null) {
        break missingId;
      }

      id = R.id.llButtonContainer;
      ConstraintLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      // Example: with both buttons and both ConstraintLayouts present but tvFeature1 missing, id
      // is R.id.tvFeature1 at the break. The exception names tvFeature1, and the last three text
      // views go unchecked.
      id = R.id.tvFeature1;
      TextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionInfo;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.tvWhatsNew;
      TextView tvWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNew == null) {
        break missingId;
      }

      // The ScrollView cast is the one check that bind does not report by ID: a different root
      // class fails here with ClassCastException.
      return new DialogVersionUpdateBinding((ScrollView) rootView, btnLater, btnUpdateNow,
          changeLogWrapper, llButtonContainer, tvFeature1, tvTitle, tvVersionInfo, tvWhatsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

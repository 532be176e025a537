/*
 * Maps the dialog_select_app_store layout onto final fields: a RadioGroup of options, title and
 * subtitle text, and two PaymentTypeReusableButton instances beside a ConstraintLayout container,
 * all under a ConstraintLayout root. Both inflate overloads build the tree and delegate to bind.
 * bind finds each of the six required views by ID in order and throws on the first one that is
 * absent, so a returned binding never has a null field.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class DialogSelectAppStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is declared as PaymentTypeReusableButton, so the element with this ID must be that
   * class or a subclass. Otherwise the assignment from the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PaymentTypeReusableButton btnCancel;

  @NonNull
  public final PaymentTypeReusableButton btnConfirm;

  @NonNull
  public final ConstraintLayout llButtonContainer;

  @NonNull
  public final RadioGroup rgStoreOptions;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectAppStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentTypeReusableButton btnCancel, @NonNull PaymentTypeReusableButton btnConfirm,
      @NonNull ConstraintLayout llButtonContainer, @NonNull RadioGroup rgStoreOptions,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llButtonContainer = llButtonContainer;
    this.rgStoreOptions = rgStoreOptions;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and nothing is attached here, so attachToParent true
    // with a null parent fails on addView below.
    View root = inflater.inflate(R.layout.dialog_select_app_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAppStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      PaymentTypeReusableButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      PaymentTypeReusableButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: with btnCancel and btnConfirm found but llButtonContainer absent, id is
      // R.id.llButtonContainer when the block is left. The exception then names that entry, even
      // if rgStoreOptions is also missing.
      id = R.id.llButtonContainer;
      ConstraintLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.rgStoreOptions;
      RadioGroup rgStoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgStoreOptions == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectAppStoreBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          llButtonContainer, rgStoreOptions, tvSubtitle, tvTitle);
    }
    // This line is reached only through a break, so id is always the ID whose lookup returned
    // null. getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

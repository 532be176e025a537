/*
 * Binds the views of the layout_dialog_pin_validation_field layout (title, message, four EditText
 * fields, error texts and two buttons) to typed final fields. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up every child by id and only then calls the private
 * constructor, so a returned instance always has all fourteen child references set. A missing
 * child stops binding with a NullPointerException that names the missing id, and the root view
 * must be a ConstraintLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutDialogPinValidationFieldBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the view passed to bind itself, not a child found
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * password1 to password4 are four separate EditText references; nothing in this class reads or
   * joins their text.
   */
  @NonNull
  public final EditText password1;

  @NonNull
  public final EditText password2;

  @NonNull
  public final EditText password3;

  @NonNull
  public final EditText password4;

  @NonNull
  public final LinearLayout pinContainer;

  @NonNull
  public final TextView pinErrorTextView;

  @NonNull
  public final LinearLayout pinWrapper;

  @NonNull
  public final TextView wrongPassword;

  @NonNull
  public final TextView wrongPinTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private LayoutDialogPinValidationFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull LinearLayout buttonContainer, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull EditText password1, @NonNull EditText password2,
      @NonNull EditText password3, @NonNull EditText password4, @NonNull LinearLayout pinContainer,
      @NonNull TextView pinErrorTextView, @NonNull LinearLayout pinWrapper,
      @NonNull TextView wrongPassword, @NonNull TextView wrongPinTextView) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.buttonContainer = buttonContainer;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.password1 = password1;
    this.password2 = password2;
    this.password3 = password3;
    this.password4 = password4;
    this.pinContainer = pinContainer;
    this.pinErrorTextView = pinErrorTextView;
    this.pinWrapper = pinWrapper;
    this.wrongPassword = wrongPassword;
    this.wrongPinTextView = wrongPinTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPinValidationFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPinValidationFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can use the parent's layout
    // params, while the explicit addView below decides attachment; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_pin_validation_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPinValidationFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. Success returns from inside the block, so the code after it runs only on failure.
    // For example, if btn_negative through password_2 are found but password_3 is absent, id is
    // R.id.password_3 and the message names that entry. Lookups run in a fixed order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.password_1;
      EditText password1 = ViewBindings.findChildViewById(rootView, id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.password_2;
      EditText password2 = ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.password_3;
      EditText password3 = ViewBindings.findChildViewById(rootView, id);
      if (password3 == null) {
        break missingId;
      }

      id = R.id.password_4;
      EditText password4 = ViewBindings.findChildViewById(rootView, id);
      if (password4 == null) {
        break missingId;
      }

      id = R.id.pin_container;
      LinearLayout pinContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinContainer == null) {
        break missingId;
      }

      id = R.id.pinErrorTextView;
      TextView pinErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinErrorTextView == null) {
        break missingId;
      }

      id = R.id.pinWrapper;
      LinearLayout pinWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pinWrapper == null) {
        break missingId;
      }

      id = R.id.wrong_password;
      TextView wrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrongPassword == null) {
        break missingId;
      }

      id = R.id.wrongPinTextView;
      TextView wrongPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongPinTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutDialogPinValidationFieldBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, buttonContainer, dialogMessage, dialogTitle, password1, password2, password3,
          password4, pinContainer, pinErrorTextView, pinWrapper, wrongPassword, wrongPinTextView);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message shows the name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

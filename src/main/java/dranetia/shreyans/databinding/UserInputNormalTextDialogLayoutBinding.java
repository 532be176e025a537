/*
 * Binds the user_input_normal_text_dialog_layout layout, keeping its LinearLayout root plus one
 * EditText and the TextInputLayout that wraps it. Either inflate path ends in bind, which resolves
 * the two children by id in that order and throws a NullPointerException naming the first absent
 * id, so a binding exists only when both views are present.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class UserInputNormalTextDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText userTextInputDialog;

  @NonNull
  public final TextInputLayout userTextInputWrapper;

  private UserInputNormalTextDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText userTextInputDialog, @NonNull TextInputLayout userTextInputWrapper) {
    this.rootView = rootView;
    this.userTextInputDialog = userTextInputDialog;
    this.userTextInputWrapper = userTextInputWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputNormalTextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no layout params come from a parent and the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputNormalTextDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching a separate step;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_input_normal_text_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputNormalTextDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.user_text_input_dialog;
      EditText userTextInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (userTextInputDialog == null) {
        break missingId;
      }

      id = R.id.user_text_input_wrapper;
      TextInputLayout userTextInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userTextInputWrapper == null) {
        break missingId;
      }

      // Both children were found, so the root is cast here. A layout whose root is not a
      // LinearLayout throws ClassCastException at this point instead of the missing-view
      // exception.
      return new UserInputNormalTextDialogLayoutBinding((LinearLayout) rootView,
          userTextInputDialog, userTextInputWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_input_dialog_edittext_with_error_message layout, a LinearLayout root holding an
 * EditText, its TextInputLayout wrapper and a further LinearLayout. inflate builds the root from
 * the layout and hands it to bind, which finds the three children by id and returns a binding only
 * when all exist. Otherwise it throws a NullPointerException naming the first one missing.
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

public final class UserInputDialogEdittextWithErrorMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextInputLayout textInputWrapper;

  @NonNull
  public final LinearLayout textWrapper;

  private UserInputDialogEdittextWithErrorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputText, @NonNull TextInputLayout textInputWrapper,
      @NonNull LinearLayout textWrapper) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.textInputWrapper = textInputWrapper;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputDialogEdittextWithErrorMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputDialogEdittextWithErrorMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case. parent only provides layout params and the
    // explicit addView attaches the root, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.user_input_dialog_edittext_with_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputDialogEdittextWithErrorMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.input_text;
      // The lookup searches below rootView for the id and its result is assigned without a type
      // check, so a view of another class under this id fails with ClassCastException.
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.text_input_wrapper;
      TextInputLayout textInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textInputWrapper == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      LinearLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      return new UserInputDialogEdittextWithErrorMessageBinding((LinearLayout) rootView, inputText,
          textInputWrapper, textWrapper);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

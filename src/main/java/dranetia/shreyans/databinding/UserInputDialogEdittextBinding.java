/*
 * Binds the views of the user_input_dialog_edittext layout. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up two EditText fields and their two
 * TextInputLayout wrappers by id and keeps them in final fields next to the LinearLayout root.
 * Callers either inflate through this class or pass an already inflated root to bind. In both
 * cases a missing child stops construction with an exception naming that id, so a returned binding
 * always holds every view.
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

public final class UserInputDialogEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout passwordWrapperDialog;

  @NonNull
  public final EditText userInputDialog;

  @NonNull
  public final EditText userTextInputDialog;

  @NonNull
  public final TextInputLayout userTextInputWrapper;

  private UserInputDialogEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout passwordWrapperDialog, @NonNull EditText userInputDialog,
      @NonNull EditText userTextInputDialog, @NonNull TextInputLayout userTextInputWrapper) {
    this.rootView = rootView;
    this.passwordWrapperDialog = passwordWrapperDialog;
    this.userInputDialog = userInputDialog;
    this.userTextInputDialog = userTextInputDialog;
    this.userTextInputWrapper = userTextInputWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputDialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputDialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_input_dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputDialogEdittextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.password_wrapper_dialog;
      TextInputLayout passwordWrapperDialog = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapperDialog == null) {
        break missingId;
      }

      id = R.id.user_input_dialog;
      EditText userInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (userInputDialog == null) {
        break missingId;
      }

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

      // The root cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserInputDialogEdittextBinding((LinearLayout) rootView, passwordWrapperDialog,
          userInputDialog, userTextInputDialog, userTextInputWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

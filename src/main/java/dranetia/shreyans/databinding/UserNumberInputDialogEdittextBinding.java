/*
 * Binds the user_number_input_dialog_edittext layout: a LinearLayout root, an EditText and its
 * TextInputLayout wrapper. inflate turns the layout into views and passes the root to bind, which
 * finds the two children by id and builds the binding only if both exist. The first id not found
 * is turned into its resource name and thrown in a NullPointerException.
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

public final class UserNumberInputDialogEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText userNumberInputDialog;

  @NonNull
  public final TextInputLayout userNumberInputWrapper;

  private UserNumberInputDialogEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText userNumberInputDialog,
      @NonNull TextInputLayout userNumberInputWrapper) {
    this.rootView = rootView;
    this.userNumberInputDialog = userNumberInputDialog;
    this.userNumberInputWrapper = userNumberInputWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNumberInputDialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root carries no parent-derived layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNumberInputDialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the attach happens below, and asking
    // for it with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_number_input_dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNumberInputDialogEdittextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.user_number_input_dialog;
      EditText userNumberInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (userNumberInputDialog == null) {
        break missingId;
      }

      id = R.id.user_number_input_wrapper;
      TextInputLayout userNumberInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userNumberInputWrapper == null) {
        break missingId;
      }

      return new UserNumberInputDialogEdittextBinding((LinearLayout) rootView,
          userNumberInputDialog, userNumberInputWrapper);
    }
    // id is the last value set before the break, which is the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

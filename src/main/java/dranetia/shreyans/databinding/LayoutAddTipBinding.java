/*
 * Binds the views of the layout_add_tip layout, a LinearLayout root, to two final fields: a
 * TextInputLayout and an EditText. Both inflate overloads end in bind, which looks up each
 * required child by ID and either builds the binding or throws naming the first ID it could not
 * find.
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

public final class LayoutAddTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textWrapperDialog;

  @NonNull
  public final EditText userInputDialog;

  private LayoutAddTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout textWrapperDialog, @NonNull EditText userInputDialog) {
    this.rootView = rootView;
    this.textWrapperDialog = textWrapperDialog;
    this.userInputDialog = userInputDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root rather than parent, which is the view
    // bind needs; parent still supplies layout params, and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_add_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_wrapper_dialog;
      TextInputLayout textWrapperDialog = ViewBindings.findChildViewById(rootView, id);
      if (textWrapperDialog == null) {
        break missingId;
      }

      id = R.id.user_input_dialog;
      EditText userInputDialog = ViewBindings.findChildViewById(rootView, id);
      if (userInputDialog == null) {
        break missingId;
      }

      return new LayoutAddTipBinding((LinearLayout) rootView, textWrapperDialog, userInputDialog);
    }
    // Reached only by a break, with id still holding the failed lookup: if user_input_dialog is
    // absent, the message ends with its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

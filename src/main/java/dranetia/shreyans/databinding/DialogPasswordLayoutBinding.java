/*
 * Inflates or wraps R.layout.dialog_password_layout and keeps eleven of its descendant views in
 * final fields beside a RelativeLayout root. These are three Buttons, four EditText fields
 * password1 to password4, a LinearLayout pinWrapper and three TextViews. Both inflate overloads
 * produce a view tree and pass its root to bind. bind finds each view by id in declaration order
 * and either returns a fully filled binding or throws naming the first absent id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DialogPasswordLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type, which bind establishes by casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button cancelBottom;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText password1;

  @NonNull
  public final EditText password2;

  @NonNull
  public final EditText password3;

  @NonNull
  public final EditText password4;

  @NonNull
  public final LinearLayout pinWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wrongPassword;

  /**
   * Private, so instances exist only after bind has confirmed that each of the eleven views is
   * present.
   */
  private DialogPasswordLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull Button cancelBottom, @NonNull Button delete, @NonNull TextView message,
      @NonNull EditText password1, @NonNull EditText password2, @NonNull EditText password3,
      @NonNull EditText password4, @NonNull LinearLayout pinWrapper, @NonNull TextView title,
      @NonNull TextView wrongPassword) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelBottom = cancelBottom;
    this.delete = delete;
    this.message = message;
    this.password1 = password1;
    this.password2 = password2;
    this.password3 = password3;
    this.password4 = password4;
    this.pinWrapper = pinWrapper;
    this.title = title;
    this.wrongPassword = wrongPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the RelativeLayout
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and addView attaches afterwards
    // when asked. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_bottom;
      Button cancelBottom = ViewBindings.findChildViewById(rootView, id);
      if (cancelBottom == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.password_1;
      // Every lookup starts from the root, not from pinWrapper, because findChildViewById searches
      // all descendants. password_1 is found wherever it sits in the tree.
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

      // pinWrapper is checked after the four password fields, so if the wrapper and its fields are
      // all absent, the error names password_1, not pinWrapper.
      id = R.id.pinWrapper;
      LinearLayout pinWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pinWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wrong_password;
      TextView wrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrongPassword == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eleven
      // lookups have succeeded.
      return new DialogPasswordLayoutBinding((RelativeLayout) rootView, cancel, cancelBottom,
          delete, message, password1, password2, password3, password4, pinWrapper, title,
          wrongPassword);
    }
    // For example, with wrong_password missing, id holds R.id.wrong_password and the
    // NullPointerException message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the sign-in layout: an email field and a password field,
 * each with its layout and its edit text, plus a forgot-password text, a button, an image and two
 * spacers. inflate creates the view tree and delegates to bind. bind looks up all nine children by
 * id in a fixed order, then constructs the binding. A missing child raises a NullPointerException
 * naming the first absent id, so no partly filled instance is ever returned.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class FragmentSiginBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout for this field, so the layout's root must be a
   * LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final PaymentTypeReusableButton btnSign;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout signinEmail;

  @NonNull
  public final TextInputEditText signinEmailEdittext;

  @NonNull
  public final TextInputLayout signinPassword;

  @NonNull
  public final TextInputEditText signinPasswordEdittext;

  @NonNull
  public final View topSpacer;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls this
   * only after every view lookup has returned non-null.
   */
  private FragmentSiginBinding(@NonNull LinearLayout rootView, @NonNull View bottomSpacer,
      @NonNull PaymentTypeReusableButton btnSign, @NonNull TextView forgotPassword,
      @NonNull ImageView imageView, @NonNull TextInputLayout signinEmail,
      @NonNull TextInputEditText signinEmailEdittext, @NonNull TextInputLayout signinPassword,
      @NonNull TextInputEditText signinPasswordEdittext, @NonNull View topSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.btnSign = btnSign;
    this.forgotPassword = forgotPassword;
    this.imageView = imageView;
    this.signinEmail = signinEmail;
    this.signinEmailEdittext = signinEmailEdittext;
    this.signinPassword = signinPassword;
    this.signinPasswordEdittext = signinPasswordEdittext;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens separately
    // through addView, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_sigin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each wrapping layout and the edit text inside it are looked up as two separate ids, and both
    // must exist. For example, if signin_password is found but signin_password_edittext is not, id
    // still holds R.id.signin_password_edittext at the break. The message then names that view.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      PaymentTypeReusableButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.signin_email;
      TextInputLayout signinEmail = ViewBindings.findChildViewById(rootView, id);
      if (signinEmail == null) {
        break missingId;
      }

      id = R.id.signin_email_edittext;
      TextInputEditText signinEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (signinEmailEdittext == null) {
        break missingId;
      }

      id = R.id.signin_password;
      TextInputLayout signinPassword = ViewBindings.findChildViewById(rootView, id);
      if (signinPassword == null) {
        break missingId;
      }

      id = R.id.signin_password_edittext;
      TextInputEditText signinPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (signinPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      return new FragmentSiginBinding((LinearLayout) rootView, bottomSpacer, btnSign, forgotPassword,
          imageView, signinEmail, signinEmailEdittext, signinPassword, signinPasswordEdittext,
          topSpacer);
    }
    // Control reaches this point only through a break. The exception replaces the return, so
    // callers never receive a binding with unset fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the forgot-password layout in typed references to its views: two spacers, the send button,
 * the email field with its input layout, and the instruction text. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up all six views in a fixed order
 * and stops at the first one missing, naming it in a NullPointerException. The root must be a
 * LinearLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final PaymentTypeReusableButton btnSend;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final View topSpacer;

  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpacer, @NonNull PaymentTypeReusableButton btnSend,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView instructions, @NonNull View topSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.btnSend = btnSend;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.instructions = instructions;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is what reaches bind. A given parent only
    // supplies layout params. The parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The order of lookups decides which id is reported. If both the email field and the
    // instructions are missing, only emailEditText is named, because the first break ends the
    // block.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.btn_send;
      // findChildViewById is generic, so the type is checked on assignment. A view with id
      // btn_send that is not a PaymentTypeReusableButton throws ClassCastException rather than
      // being treated as missing.
      PaymentTypeReusableButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // The input layout and its edit text are looked up separately by their own ids. Both must be
      // found under the root.
      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root is then cast to LinearLayout
      // for the private constructor.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, bottomSpacer, btnSend,
          emailEditText, emailInputLayout, instructions, topSpacer);
    }
    // id holds the last value set before the break. For example, a missing top spacer gives a
    // message ending in id/top_spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps R.layout.dialog_otp and keeps thirteen descendant views in typed fields under
 * a CardView root. These are three PaymentTypeReusableButton views, the EditText fields etOtp1 to
 * etOtp4, a ProgressBar and five TextViews. Both inflate overloads create the view tree and hand
 * its root to bind. Code that inflated the layout elsewhere can call bind directly. bind looks up
 * each id in a fixed order and builds the binding only when all thirteen are present, so every
 * public field is non-null for the life of the instance.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class DialogOtpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get it as a CardView without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PaymentTypeReusableButton btnCancel;

  @NonNull
  public final PaymentTypeReusableButton btnResend;

  @NonNull
  public final PaymentTypeReusableButton btnVerify;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEnterOtp;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only path to an instance is bind, after all thirteen null checks have passed.
   */
  private DialogOtpBinding(@NonNull CardView rootView,
      @NonNull PaymentTypeReusableButton btnCancel,
      @NonNull PaymentTypeReusableButton btnResend,
      @NonNull PaymentTypeReusableButton btnVerify,
      @NonNull EditText etOtp1,
      @NonNull EditText etOtp2,
      @NonNull EditText etOtp3,
      @NonNull EditText etOtp4,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvEnterOtp,
      @NonNull TextView tvError,
      @NonNull TextView tvMessage,
      @NonNull TextView tvNote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.progressBar = progressBar;
    this.tvEnterOtp = tvEnterOtp;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CardView root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params
    // without attaching during inflation. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so this assignment compiles for any view. If the view with
      // this id has some other class, a ClassCastException is thrown here rather than the
      // missing-view error below.
      PaymentTypeReusableButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnResend;
      PaymentTypeReusableButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      PaymentTypeReusableButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // The order of these checks decides what is reported. If both etOtp2 and etOtp4 are missing,
      // the break at etOtp2 comes first, the message names only etOtp2, and etOtp4 is never looked
      // up.
      id = R.id.etOtp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.etOtp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.etOtp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.etOtp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEnterOtp;
      TextView tvEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtp == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a CardView, even when every
      // child id was found.
      return new DialogOtpBinding((CardView) rootView, btnCancel, btnResend, btnVerify, etOtp1,
          etOtp2, etOtp3, etOtp4, progressBar, tvEnterOtp, tvError, tvMessage, tvNote, tvTitle);
    }
    // id still holds the value set just before the failed check, so the exception names exactly
    // one resource, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one split_payment_list_item row: a ConstraintLayout holding an amount field with an
 * underline view, a payment-type spinner, a payment button, a delete icon and a done area with an
 * image and text. bind looks up each child by id in a fixed order and stops at the first absent
 * one. The inflate overloads inflate the row and then call bind. The constraintLayout field is not
 * looked up but is the root itself, so it and getRoot return the same object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class SplitPaymentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final ConstraintLayout amountLayout;

  /**
   * Same object as rootView, reachable as a public field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ConstraintLayout doneLayout;

  @NonNull
  public final TextView doneText;

  /**
   * Typed as a plain View; no widget class is required for the underline.
   */
  @NonNull
  public final View editUnderline;

  @NonNull
  public final Spinner paymentType;

  @NonNull
  public final PaymentTypeReusableButton paymentTypeReusableButton;

  /**
   * bind passes the root twice, once as rootView and once as constraintLayout.
   */
  private SplitPaymentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amount,
      @NonNull ConstraintLayout amountLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView delete, @NonNull ImageView doneImage,
      @NonNull ConstraintLayout doneLayout, @NonNull TextView doneText,
      @NonNull View editUnderline, @NonNull Spinner paymentType,
      @NonNull PaymentTypeReusableButton paymentTypeReusableButton) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.constraintLayout = constraintLayout;
    this.delete = delete;
    this.doneImage = doneImage;
    this.doneLayout = doneLayout;
    this.doneText = doneText;
    this.editUnderline = editUnderline;
    this.paymentType = paymentType;
    this.paymentTypeReusableButton = paymentTypeReusableButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitPaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root for bind; the parent, if given, only
    // supplies layout parameters unless the flag asks for addView, which then needs it non-null.
    View root = inflater.inflate(R.layout.split_payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      // The root is cast here, after amount and amount_layout are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, and the later children are never
      // checked. As the root itself, this view cannot be missing and needs no break.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.done_image;
      ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.done_layout;
      ConstraintLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.edit_underline;
      View editUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editUnderline == null) {
        break missingId;
      }

      id = R.id.payment_type;
      Spinner paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier child is present.
      id = R.id.paymentTypeReusableButton;
      PaymentTypeReusableButton paymentTypeReusableButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeReusableButton == null) {
        break missingId;
      }

      return new SplitPaymentListItemBinding((ConstraintLayout) rootView, amount, amountLayout,
          constraintLayout, delete, doneImage, doneLayout, doneText, editUnderline, paymentType,
          paymentTypeReusableButton);
    }
    // For a row missing only done_text, id holds R.id.done_text and the message ends with a name
    // such as package:id/done_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the payment summary layout, a ConstraintLayout, to typed public fields,
 * including a nested binding built from one child view. inflate builds the hierarchy and passes
 * its root to bind, which looks up thirteen child ids in turn and throws on the first absent one.
 * For split_payment_remaining, the found view is handed to
 * SplitPaymentRemainingMainLayoutBinding.bind. The field keeps that nested binding rather than the
 * raw view, so the inner views are reached through it. Every field is required, so none is null
 * after a successful bind.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class PaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emailBottomLine;

  @NonNull
  public final ImageView emailSuccessImg;

  @NonNull
  public final TextView emailSuccessMsg;

  /**
   * emailSuccessWrapper and emailWrapper are ConstraintLayout Groups, not containers: they hold no
   * children and only control the visibility of the views they reference together.
   */
  @NonNull
  public final Group emailSuccessWrapper;

  @NonNull
  public final Group emailWrapper;

  @NonNull
  public final EditText enterEmail;

  @NonNull
  public final TextView pointEarn;

  @NonNull
  public final PaymentTypeReusableButton printReceiptButton;

  @NonNull
  public final TextView sendEmail;

  @NonNull
  public final ImageView sharePaymentSummary;

  @NonNull
  public final PaymentTypeReusableButton splitCompleteButton;

  /**
   * Holds a nested binding rather than a View; bind builds it from the child with id
   * split_payment_remaining.
   */
  @NonNull
  public final SplitPaymentRemainingMainLayoutBinding splitPaymentRemaining;

  /**
   * Typed only as View, so callers need a cast for any widget-specific call.
   */
  @NonNull
  public final View topBar;

  private PaymentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emailBottomLine, @NonNull ImageView emailSuccessImg,
      @NonNull TextView emailSuccessMsg, @NonNull Group emailSuccessWrapper,
      @NonNull Group emailWrapper, @NonNull EditText enterEmail, @NonNull TextView pointEarn,
      @NonNull PaymentTypeReusableButton printReceiptButton, @NonNull TextView sendEmail,
      @NonNull ImageView sharePaymentSummary, @NonNull PaymentTypeReusableButton splitCompleteButton,
      @NonNull SplitPaymentRemainingMainLayoutBinding splitPaymentRemaining, @NonNull View topBar) {
    this.rootView = rootView;
    this.emailBottomLine = emailBottomLine;
    this.emailSuccessImg = emailSuccessImg;
    this.emailSuccessMsg = emailSuccessMsg;
    this.emailSuccessWrapper = emailSuccessWrapper;
    this.emailWrapper = emailWrapper;
    this.enterEmail = enterEmail;
    this.pointEarn = pointEarn;
    this.printReceiptButton = printReceiptButton;
    this.sendEmail = sendEmail;
    this.sharePaymentSummary = sharePaymentSummary;
    this.splitCompleteButton = splitCompleteButton;
    this.splitPaymentRemaining = splitPaymentRemaining;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout parameters; attaching, when requested, happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before the null check, so a break carries the failing id out of
    // the block to the throw below.
    missingId: {
      id = R.id.email_bottom_line;
      View emailBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (emailBottomLine == null) {
        break missingId;
      }

      id = R.id.email_success_img;
      ImageView emailSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (emailSuccessImg == null) {
        break missingId;
      }

      id = R.id.email_success_msg;
      TextView emailSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (emailSuccessMsg == null) {
        break missingId;
      }

      id = R.id.email_success_wrapper;
      Group emailSuccessWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailSuccessWrapper == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      Group emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.enter_email;
      EditText enterEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterEmail == null) {
        break missingId;
      }

      id = R.id.point_earn;
      TextView pointEarn = ViewBindings.findChildViewById(rootView, id);
      if (pointEarn == null) {
        break missingId;
      }

      id = R.id.print_receipt_button;
      PaymentTypeReusableButton printReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (printReceiptButton == null) {
        break missingId;
      }

      id = R.id.send_email;
      TextView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.share_payment_summary;
      ImageView sharePaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (sharePaymentSummary == null) {
        break missingId;
      }

      id = R.id.split_complete_button;
      PaymentTypeReusableButton splitCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (splitCompleteButton == null) {
        break missingId;
      }

      // The null check runs before the nested bind, so a missing child is reported by its own id
      // here rather than failing inside the nested binding.
      id = R.id.split_payment_remaining;
      View splitPaymentRemaining = ViewBindings.findChildViewById(rootView, id);
      if (splitPaymentRemaining == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, because only null
      // lookups are turned into the message below. Since this runs before top_bar is checked, such
      // a failure also hides a missing top_bar.
      SplitPaymentRemainingMainLayoutBinding binding_splitPaymentRemaining = SplitPaymentRemainingMainLayoutBinding.bind(splitPaymentRemaining);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The nested binding, not the raw view, goes to the constructor. The root cast raises
      // ClassCastException if the root is not a ConstraintLayout.
      return new PaymentSummaryBinding((ConstraintLayout) rootView, emailBottomLine, emailSuccessImg,
          emailSuccessMsg, emailSuccessWrapper, emailWrapper, enterEmail, pointEarn,
          printReceiptButton, sendEmail, sharePaymentSummary, splitCompleteButton,
          binding_splitPaymentRemaining, topBar);
    }
    // Reached only by a break; resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

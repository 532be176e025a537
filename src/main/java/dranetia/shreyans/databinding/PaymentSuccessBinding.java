/*
 * Binds the views of the payment success layout, rooted in a LinearLayout, to typed public fields.
 * inflate creates the hierarchy and passes its root to bind. bind requires all fourteen child
 * views it looks up by id and throws, naming the first one that is absent; no field here is
 * optional. One field, paymentSuccess, is not looked up at all: it is the root itself, so it and
 * getRoot() return the same object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  /**
   * Typed only as View, so callers need a cast for any widget-specific call; bind still requires
   * it.
   */
  @NonNull
  public final View dev;

  @NonNull
  public final LinearLayout emailSuccessWrapper;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final LinearLayout emailWrapper;

  @NonNull
  public final ScrollView listWrapper;

  @NonNull
  public final Button newSale;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout paymentSuccess;

  @NonNull
  public final TextView pointEarn;

  @NonNull
  public final LinearLayout printReceipt;

  @NonNull
  public final TextView sendEmail;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView totalPaymentSuccess;

  private PaymentSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull View dev, @NonNull LinearLayout emailSuccessWrapper, @NonNull EditText emailText,
      @NonNull LinearLayout emailWrapper, @NonNull ScrollView listWrapper, @NonNull Button newSale,
      @NonNull LinearLayout paymentSuccess, @NonNull TextView pointEarn,
      @NonNull LinearLayout printReceipt, @NonNull TextView sendEmail, @NonNull ImageView share,
      @NonNull TextView textChange, @NonNull TextView textTotal,
      @NonNull TextView totalPaymentSuccess) {
    this.rootView = rootView;
    this.change = change;
    this.dev = dev;
    this.emailSuccessWrapper = emailSuccessWrapper;
    this.emailText = emailText;
    this.emailWrapper = emailWrapper;
    this.listWrapper = listWrapper;
    this.newSale = newSale;
    this.paymentSuccess = paymentSuccess;
    this.pointEarn = pointEarn;
    this.printReceipt = printReceipt;
    this.sendEmail = sendEmail;
    this.share = share;
    this.textChange = textChange;
    this.textTotal = textTotal;
    this.totalPaymentSuccess = totalPaymentSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root and
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.payment_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each required lookup sets id first, so a break leaves id naming the view that was not found,
    // and the throw below reports it.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.dev;
      View dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.email_success_wrapper;
      LinearLayout emailSuccessWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailSuccessWrapper == null) {
        break missingId;
      }

      id = R.id.email_text;
      EditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      LinearLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.list_wrapper;
      ScrollView listWrapper = ViewBindings.findChildViewById(rootView, id);
      if (listWrapper == null) {
        break missingId;
      }

      id = R.id.new_sale;
      Button newSale = ViewBindings.findChildViewById(rootView, id);
      if (newSale == null) {
        break missingId;
      }

      // No lookup here. findChildViewById searches only below the root, so the root itself is
      // taken by a cast. A root that is not a LinearLayout throws ClassCastException at this
      // point, before the remaining lookups run.
      LinearLayout paymentSuccess = (LinearLayout) rootView;

      id = R.id.point_earn;
      TextView pointEarn = ViewBindings.findChildViewById(rootView, id);
      if (pointEarn == null) {
        break missingId;
      }

      id = R.id.print_receipt;
      LinearLayout printReceipt = ViewBindings.findChildViewById(rootView, id);
      if (printReceipt == null) {
        break missingId;
      }

      id = R.id.send_email;
      TextView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text_change;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.total_payment_success;
      TextView totalPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentSuccess == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as paymentSuccess, so both fields
      // hold the same reference.
      return new PaymentSuccessBinding((LinearLayout) rootView, change, dev, emailSuccessWrapper,
          emailText, emailWrapper, listWrapper, newSale, paymentSuccess, pointEarn, printReceipt,
          sendEmail, share, textChange, textTotal, totalPaymentSuccess);
    }
    // Reached only by a break; turns the numeric id kept above into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

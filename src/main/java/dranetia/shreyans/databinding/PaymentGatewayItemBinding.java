/*
 * Gives typed access to the payment_gateway_item layout: a CardView root holding name,
 * description, address and port text views, plus a batch-process image and a LinearLayout wrapper.
 * bind checks the six child ids in a fixed order and throws on the first one that is absent. The
 * card itself fills both rootView and paymentGatewayWrapper. The two inflate overloads differ only
 * in whether a parent is supplied and the result attached.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PaymentGatewayItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgViewBatchProcess;

  @NonNull
  public final LinearLayout manualBatchProcessWrapper;

  @NonNull
  public final TextView paymentGatewayName;

  /**
   * Always the same object as rootView. bind assigns the root here instead of searching for it, so
   * this field is public while rootView stays private.
   */
  @NonNull
  public final CardView paymentGatewayWrapper;

  @NonNull
  public final TextView port;

  private PaymentGatewayItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull TextView description, @NonNull ImageView imgViewBatchProcess,
      @NonNull LinearLayout manualBatchProcessWrapper, @NonNull TextView paymentGatewayName,
      @NonNull CardView paymentGatewayWrapper, @NonNull TextView port) {
    this.rootView = rootView;
    this.address = address;
    this.description = description;
    this.imgViewBatchProcess = imgViewBatchProcess;
    this.manualBatchProcessWrapper = manualBatchProcessWrapper;
    this.paymentGatewayName = paymentGatewayName;
    this.paymentGatewayWrapper = paymentGatewayWrapper;
    this.port = port;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the card take its layout params from the
    // parent, while inflate still returns the card itself for bind.
    View root = inflater.inflate(R.layout.payment_gateway_item, parent, false);
    // A true attachToParent with a null parent fails on this addView call, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so the error path reports the view that stopped the
    // chain. For example, if port is absent, the first five lookups succeed, the root cast runs,
    // and id holds R.id.port at the break.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imgViewBatchProcess;
      ImageView imgViewBatchProcess = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBatchProcess == null) {
        break missingId;
      }

      id = R.id.manualBatchProcessWrapper;
      LinearLayout manualBatchProcessWrapper = ViewBindings.findChildViewById(rootView, id);
      if (manualBatchProcessWrapper == null) {
        break missingId;
      }

      id = R.id.payment_gateway_name;
      TextView paymentGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayName == null) {
        break missingId;
      }

      // No lookup is done here. findChildViewById searches only inside the root, so the root is
      // taken directly, and the cast throws ClassCastException if the layout root is not a
      // CardView.
      CardView paymentGatewayWrapper = (CardView) rootView;

      id = R.id.port;
      TextView port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as paymentGatewayWrapper.
      return new PaymentGatewayItemBinding((CardView) rootView, address, description,
          imgViewBatchProcess, manualBatchProcessWrapper, paymentGatewayName, paymentGatewayWrapper,
          port);
    }
    // Reached only through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

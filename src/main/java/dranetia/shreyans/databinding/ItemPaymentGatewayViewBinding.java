/*
 * Binds item_payment_gateway_view, whose root is a CardView holding an ImageView and four
 * TextViews. Both inflate methods funnel into bind, which resolves img_view_batch_process, then
 * the four text views in order, and throws a NullPointerException with the resource name of the
 * first one not found. The root is stored twice, as rootView behind getRoot and as
 * paymentGatewayWrapper, both referring to the same CardView.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemPaymentGatewayViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgViewBatchProcess;

  /**
   * Same CardView as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CardView paymentGatewayWrapper;

  @NonNull
  public final TextView textViewIpAddress;

  @NonNull
  public final TextView textViewPgDeviceName;

  @NonNull
  public final TextView textViewPort;

  @NonNull
  public final TextView textViewStatus;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ItemPaymentGatewayViewBinding(@NonNull CardView rootView,
      @NonNull ImageView imgViewBatchProcess, @NonNull CardView paymentGatewayWrapper,
      @NonNull TextView textViewIpAddress, @NonNull TextView textViewPgDeviceName,
      @NonNull TextView textViewPort, @NonNull TextView textViewStatus) {
    this.rootView = rootView;
    this.imgViewBatchProcess = imgViewBatchProcess;
    this.paymentGatewayWrapper = paymentGatewayWrapper;
    this.textViewIpAddress = textViewIpAddress;
    this.textViewPgDeviceName = textViewPgDeviceName;
    this.textViewPort = textViewPort;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentGatewayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentGatewayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; with attachToParent true it must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_payment_gateway_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentGatewayViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that after a break it names the missing view; with
    // the image and IP address view present but the device name view absent, the message ends with
    // the name of R.id.text_view_pg_device_name and the remaining two are not searched.
    missingId: {
      id = R.id.img_view_batch_process;
      ImageView imgViewBatchProcess = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBatchProcess == null) {
        break missingId;
      }

      // Cast rather than found, so this step cannot break out, but it throws ClassCastException if
      // the root is not a CardView.
      CardView paymentGatewayWrapper = (CardView) rootView;

      id = R.id.text_view_ip_address;
      TextView textViewIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewIpAddress == null) {
        break missingId;
      }

      id = R.id.text_view_pg_device_name;
      TextView textViewPgDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPgDeviceName == null) {
        break missingId;
      }

      id = R.id.text_view_port;
      TextView textViewPort = ViewBindings.findChildViewById(rootView, id);
      if (textViewPort == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      return new ItemPaymentGatewayViewBinding((CardView) rootView, imgViewBatchProcess,
          paymentGatewayWrapper, textViewIpAddress, textViewPgDeviceName, textViewPort,
          textViewStatus);
    }
    // getResourceName converts the int ID into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

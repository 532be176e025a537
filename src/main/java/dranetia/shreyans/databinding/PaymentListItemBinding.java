/*
 * Binds the payment_list_item layout: a LinearLayout root holding a cancel image and three labels
 * numbered 2 to 4. bind checks the four child ids in order and fails on the first one missing. The
 * root itself fills both rootView and wrapper. inflate supplies the view tree and can attach it to
 * a parent.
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

import dranetia.shreyans.R;

public final class PaymentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView lblListItem2;

  @NonNull
  public final TextView lblListItem3;

  @NonNull
  public final TextView lblListItem4;

  /**
   * Always the same LinearLayout as rootView, public here while rootView is private.
   */
  @NonNull
  public final LinearLayout wrapper;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private PaymentListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelImage,
      @NonNull TextView lblListItem2, @NonNull TextView lblListItem3,
      @NonNull TextView lblListItem4, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.lblListItem2 = lblListItem2;
    this.lblListItem3 = lblListItem3;
    this.lblListItem4 = lblListItem4;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root itself is returned and handed to bind.
    View root = inflater.inflate(R.layout.payment_list_item, parent, false);
    // A true attachToParent with a null parent fails here, so a parent must be given whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If lblListItem3 is missing, the block exits after cancelImage and lblListItem2 succeed. id
    // is left at lblListItem3 and lblListItem4 is never looked up.
    missingId: {
      id = R.id.cancelImage;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.lblListItem2;
      TextView lblListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem2 == null) {
        break missingId;
      }

      id = R.id.lblListItem3;
      TextView lblListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem3 == null) {
        break missingId;
      }

      id = R.id.lblListItem4;
      TextView lblListItem4 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem4 == null) {
        break missingId;
      }

      // A root cast, not a lookup; it throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new PaymentListItemBinding((LinearLayout) rootView, cancelImage, lblListItem2,
          lblListItem3, lblListItem4, wrapper);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

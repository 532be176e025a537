/*
 * Holds typed references to the views of the layout_pax_error_display_dialog layout: two buttons,
 * an image and three text views under a LinearLayout root. Both inflate overloads inflate that
 * layout and pass its root to bind. bind can also be called on a tree that was already inflated
 * elsewhere. bind looks up every child by id and either returns a fully filled holder or throws,
 * naming the first id it failed to find, so no field of a returned instance is null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutPaxErrorDisplayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDismiss;

  @NonNull
  public final Button btRetryPayment;

  @NonNull
  public final ImageView imgViewPaxResponse;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private LayoutPaxErrorDisplayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDismiss, @NonNull Button btRetryPayment,
      @NonNull ImageView imgViewPaxResponse, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btDismiss = btDismiss;
    this.btRetryPayment = btRetryPayment;
    this.imgViewPaxResponse = imgViewPaxResponse;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaxErrorDisplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaxErrorDisplayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attaching is done by
    // hand below; when attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_pax_error_display_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaxErrorDisplayDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id at the view that was
    // not found.
    missingId: {
      id = R.id.btDismiss;
      Button btDismiss =ViewBindings.findChildViewById(rootView, id);
      if (btDismiss == null) {
        break missingId;
      }

      id = R.id.btRetryPayment;
      Button btRetryPayment =ViewBindings.findChildViewById(rootView, id);
      if (btRetryPayment == null) {
        break missingId;
      }

      id = R.id.imgViewPaxResponse;
      ImageView imgViewPaxResponse =ViewBindings.findChildViewById(rootView, id);
      if (imgViewPaxResponse == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView tvErrorDescription =ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle =ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader =ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new LayoutPaxErrorDisplayDialogBinding((LinearLayout) rootView, btDismiss,
          btRetryPayment, imgViewPaxResponse, tvErrorDescription, tvErrorTitle, tvHeader);
    }
    // getResourceName turns that numeric id into its full resource name, so the message shows an
    // entry such as btDismiss rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the barcode_scanner_dialog layout: a LinearLayout root with a back image, a title text and
 * a wrapper LinearLayout that must be present, plus a content FrameLayout and an included barcode
 * layout that may be absent. bind checks the required views and throws on the first missing one,
 * while the two optional ones become null fields instead of errors. When the include is present,
 * its subtree is handed to BarcodeLayoutBinding.bind, so that nested binding enforces its own
 * seven required children.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class BarcodeScannerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPayment;

  /**
   * Null when the layout in use has no content_frame; callers must check before use.
   */
  @Nullable
  public final FrameLayout contentFrame;

  /**
   * Holds a full nested binding rather than a bare view, so the included layout's children are
   * reached through this field.
   */
  @Nullable
  public final BarcodeLayoutBinding includeBarcodeLayout;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final LinearLayout paymentWrapper;

  private BarcodeScannerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPayment, @Nullable FrameLayout contentFrame,
      @Nullable BarcodeLayoutBinding includeBarcodeLayout, @NonNull TextView paymentTitle,
      @NonNull LinearLayout paymentWrapper) {
    this.rootView = rootView;
    this.backPayment = backPayment;
    this.contentFrame = contentFrame;
    this.includeBarcodeLayout = includeBarcodeLayout;
    this.paymentTitle = paymentTitle;
    this.paymentWrapper = paymentWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.barcode_scanner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back_payment;
      ImageView backPayment = ViewBindings.findChildViewById(rootView, id);
      if (backPayment == null) {
        break missingId;
      }

      // Optional view; may be absent in some layout variants.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);

      // The view found under include_barcode_layout is treated as the root of a barcode layout and
      // bound below.
      View includeBarcodeLayout = ViewBindings.findChildViewById(rootView, R.id.include_barcode_layout);
      BarcodeLayoutBinding binding_includeBarcodeLayout;
      if (includeBarcodeLayout != null) {
        // Can itself throw NullPointerException naming a missing child of the included layout,
        // even though the include as a whole is optional here.
        binding_includeBarcodeLayout = BarcodeLayoutBinding.bind(includeBarcodeLayout);
      } else {
        // An absent include is not an error; the nested binding is simply left null.
        binding_includeBarcodeLayout = null;
      }

      // The optional lookups above pass their ids directly and never assign id, so a failure from
      // here on still names the right required view.
      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_wrapper;
      LinearLayout paymentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentWrapper == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new BarcodeScannerDialogBinding((LinearLayout) rootView, backPayment, contentFrame,
          binding_includeBarcodeLayout, paymentTitle, paymentWrapper);
    }
    // id here is always one of the three required ids, since only required lookups assign it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

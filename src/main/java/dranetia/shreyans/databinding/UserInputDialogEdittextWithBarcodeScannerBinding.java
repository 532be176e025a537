/*
 * Binds the user_input_dialog_edittext_with_barcode_scanner layout, whose root is a
 * ConstraintLayout holding a voucher text field with its wrapper, a read-barcode ImageView and a
 * DraneTiaBarcodeScanner view. inflate produces the root and passes it to bind, which resolves
 * each child by id in a fixed order and stores the results in final fields. The first child not
 * found aborts with a NullPointerException that names its resource. formWrapper is not looked up
 * but is the root itself, so it and getRoot() return the same object.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;

import dranetia.shreyans.R;

public final class UserInputDialogEdittextWithBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout barcodeTextWrapper;

  /**
   * Same instance as rootView; bind assigns the root to it rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout formWrapper;

  @NonNull
  public final DraneTiaBarcodeScanner paymentBarcodeLayout;

  @NonNull
  public final ImageView paymentReadBarcodeButton;

  @NonNull
  public final EditText paymentVoucherInputText;

  @NonNull
  public final TextInputLayout paymentVoucherTextInputWrapper;

  private UserInputDialogEdittextWithBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barcodeTextWrapper, @NonNull ConstraintLayout formWrapper,
      @NonNull DraneTiaBarcodeScanner paymentBarcodeLayout,
      @NonNull ImageView paymentReadBarcodeButton, @NonNull EditText paymentVoucherInputText,
      @NonNull TextInputLayout paymentVoucherTextInputWrapper) {
    this.rootView = rootView;
    this.barcodeTextWrapper = barcodeTextWrapper;
    this.formWrapper = formWrapper;
    this.paymentBarcodeLayout = paymentBarcodeLayout;
    this.paymentReadBarcodeButton = paymentReadBarcodeButton;
    this.paymentVoucherInputText = paymentVoucherInputText;
    this.paymentVoucherTextInputWrapper = paymentVoucherTextInputWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInputDialogEdittextWithBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInputDialogEdittextWithBarcodeScannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only shapes the layout params; addView below attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_input_dialog_edittext_with_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInputDialogEdittextWithBarcodeScannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.barcode_text_wrapper;
      LinearLayout barcodeTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextWrapper == null) {
        break missingId;
      }

      // The root doubles as formWrapper; this cast and the one passed to the constructor both
      // throw ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout formWrapper = (ConstraintLayout) rootView;

      id = R.id.payment_barcode_layout;
      // The view under this id must be a DraneTiaBarcodeScanner. The generic lookup's cast
      // happens here.
      DraneTiaBarcodeScanner paymentBarcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentBarcodeLayout == null) {
        break missingId;
      }

      id = R.id.payment_read_barcode_button;
      ImageView paymentReadBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentReadBarcodeButton == null) {
        break missingId;
      }

      id = R.id.payment_voucher_input_text;
      EditText paymentVoucherInputText = ViewBindings.findChildViewById(rootView, id);
      if (paymentVoucherInputText == null) {
        break missingId;
      }

      id = R.id.payment_voucher_text_input_wrapper;
      TextInputLayout paymentVoucherTextInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentVoucherTextInputWrapper == null) {
        break missingId;
      }

      return new UserInputDialogEdittextWithBarcodeScannerBinding((ConstraintLayout) rootView,
          barcodeTextWrapper, formWrapper, paymentBarcodeLayout, paymentReadBarcodeButton,
          paymentVoucherInputText, paymentVoucherTextInputWrapper);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order above, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

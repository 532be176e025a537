/*
 * Turns the voucher purchase dialog layout into an object whose final fields point at its fourteen
 * named child views plus the root. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only after
 * every lookup has returned a view. If any lookup fails, bind throws a NullPointerException naming
 * the resource of the first missing id, so a returned binding never holds a null field. The root
 * must be a RelativeLayout, because bind casts it before construction.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;

import dranetia.shreyans.R;

public final class VoucherPurchaseDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout enterVoucherLayout;

  @NonNull
  public final DraneTiaBarcodeScanner layoutBarcodeScanner;

  @NonNull
  public final ConstraintLayout layoutManualVoucher;

  @NonNull
  public final LinearLayout layoutVoucherTop;

  @NonNull
  public final ConstraintLayout mainLayoutBarcodeVoucher;

  @NonNull
  public final ConstraintLayout purchaseVoucherErrorLayout;

  @NonNull
  public final TextView purchaseVoucherErrorText;

  @NonNull
  public final TextView purchaseVoucherTitle;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final Button voucherAddToCart;

  @NonNull
  public final ImageButton voucherBarCodeOpenImageButton;

  @NonNull
  public final Button voucherClose;

  @NonNull
  public final EditText voucherCode;

  @NonNull
  public final TextInputLayout voucherCodeWrapper;

  /**
   * Private, so the only way to get an instance is through bind, after all fifteen views have been
   * found.
   */
  private VoucherPurchaseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout enterVoucherLayout,
      @NonNull DraneTiaBarcodeScanner layoutBarcodeScanner,
      @NonNull ConstraintLayout layoutManualVoucher, @NonNull LinearLayout layoutVoucherTop,
      @NonNull ConstraintLayout mainLayoutBarcodeVoucher,
      @NonNull ConstraintLayout purchaseVoucherErrorLayout,
      @NonNull TextView purchaseVoucherErrorText, @NonNull TextView purchaseVoucherTitle,
      @NonNull View titleSeparator, @NonNull Button voucherAddToCart,
      @NonNull ImageButton voucherBarCodeOpenImageButton, @NonNull Button voucherClose,
      @NonNull EditText voucherCode, @NonNull TextInputLayout voucherCodeWrapper) {
    this.rootView = rootView;
    this.enterVoucherLayout = enterVoucherLayout;
    this.layoutBarcodeScanner = layoutBarcodeScanner;
    this.layoutManualVoucher = layoutManualVoucher;
    this.layoutVoucherTop = layoutVoucherTop;
    this.mainLayoutBarcodeVoucher = mainLayoutBarcodeVoucher;
    this.purchaseVoucherErrorLayout = purchaseVoucherErrorLayout;
    this.purchaseVoucherErrorText = purchaseVoucherErrorText;
    this.purchaseVoucherTitle = purchaseVoucherTitle;
    this.titleSeparator = titleSeparator;
    this.voucherAddToCart = voucherAddToCart;
    this.voucherBarCodeOpenImageButton = voucherBarCodeOpenImageButton;
    this.voucherClose = voucherClose;
    this.voucherCode = voucherCode;
    this.voucherCodeWrapper = voucherCodeWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout params
    // generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent only supplies layout params and the
    // view is added by hand below. When attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.voucher_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static VoucherPurchaseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both voucher_close and voucher_code are
      // absent, voucher_close is named, since it is checked at the earlier step.
      id = R.id.enter_voucher_layout;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. The result is assigned to the declared type without a check, so a view of another
      // class with this id fails with ClassCastException.
      ConstraintLayout enterVoucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterVoucherLayout == null) {
        break missingId;
      }

      id = R.id.layout_barcode_scanner;
      DraneTiaBarcodeScanner layoutBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.layout_manual_voucher;
      ConstraintLayout layoutManualVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualVoucher == null) {
        break missingId;
      }

      id = R.id.layout_voucher_top;
      LinearLayout layoutVoucherTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucherTop == null) {
        break missingId;
      }

      id = R.id.main_layout_barcode_voucher;
      ConstraintLayout mainLayoutBarcodeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutBarcodeVoucher == null) {
        break missingId;
      }

      id = R.id.purchase_voucher_error_layout;
      ConstraintLayout purchaseVoucherErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseVoucherErrorLayout == null) {
        break missingId;
      }

      id = R.id.purchase_voucher_error_text;
      TextView purchaseVoucherErrorText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseVoucherErrorText == null) {
        break missingId;
      }

      id = R.id.purchase_voucher_title;
      TextView purchaseVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseVoucherTitle == null) {
        break missingId;
      }

      id = R.id.title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.voucher_add_to_cart;
      Button voucherAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (voucherAddToCart == null) {
        break missingId;
      }

      id = R.id.voucher_bar_code_open_image_button;
      ImageButton voucherBarCodeOpenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherBarCodeOpenImageButton == null) {
        break missingId;
      }

      id = R.id.voucher_close;
      Button voucherClose = ViewBindings.findChildViewById(rootView, id);
      if (voucherClose == null) {
        break missingId;
      }

      id = R.id.voucher_code;
      EditText voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_code_wrapper;
      TextInputLayout voucherCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeWrapper == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new VoucherPurchaseDialogBinding((RelativeLayout) rootView, enterVoucherLayout,
          layoutBarcodeScanner, layoutManualVoucher, layoutVoucherTop, mainLayoutBarcodeVoucher,
          purchaseVoucherErrorLayout, purchaseVoucherErrorText, purchaseVoucherTitle,
          titleSeparator, voucherAddToCart, voucherBarCodeOpenImageButton, voucherClose,
          voucherCode, voucherCodeWrapper);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null;
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

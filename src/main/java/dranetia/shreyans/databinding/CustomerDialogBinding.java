/*
 * Binds customer_dialog: a RelativeLayout root with back and close icons, a confirm button, a
 * barcode EditText, an item name text and a wrapper LinearLayout. barcodeLayout is an included
 * layout. bind finds its root view by ID and passes it to BarcodeLayoutBinding.bind, so this
 * binding holds a nested binding. A failed lookup in this class raises a NullPointerException
 * naming the missing ID; a failure inside the nested bind comes from that call instead.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CustomerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  /**
   * This field holds a nested binding rather than a View; its own fields reach the children of the
   * included layout.
   */
  @NonNull
  public final BarcodeLayoutBinding barcodeLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout customerLayoutWrapper;

  @NonNull
  public final EditText etBarcode;

  @NonNull
  public final TextView itemName;

  private CustomerDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull BarcodeLayoutBinding barcodeLayout, @NonNull ImageView close,
      @NonNull Button confirm, @NonNull LinearLayout customerLayoutWrapper,
      @NonNull EditText etBarcode, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.barcodeLayout = barcodeLayout;
    this.close = close;
    this.confirm = confirm;
    this.customerLayoutWrapper = customerLayoutWrapper;
    this.etBarcode = etBarcode;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs in both cases, so an attached root is still checked. A failed check throws after
    // the view is already in parent.
    View root = inflater.inflate(R.layout.customer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDialogBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.barcodeLayout;
      // The view is fetched as a plain View because only the included layout's root is needed, and
      // that root is handed on to the nested bind.
      View barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }
      // This call runs before the remaining lookups. A fault inside the included layout is
      // therefore reported before any missing close, confirm or later view.
      BarcodeLayoutBinding binding_barcodeLayout = BarcodeLayoutBinding.bind(barcodeLayout);

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.customerLayoutWrapper;
      LinearLayout customerLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customerLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.etBarcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw included view, so callers reach
      // barcode widgets through barcodeLayout.
      return new CustomerDialogBinding((RelativeLayout) rootView, backBtnIv,
          binding_barcodeLayout, close, confirm, customerLayoutWrapper, etBarcode, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

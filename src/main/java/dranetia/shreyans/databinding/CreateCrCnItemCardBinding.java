/*
 * Holds typed references to the nine child views of one item card, which has a ConstraintLayout
 * root. inflate creates the card from R.layout.create_cr_cn_item_card and hands its root to bind.
 * bind looks up each child by id and returns a holder only if every one is found. Otherwise it
 * throws, naming the first id it could not find. The private constructor sets each final field
 * exactly once, so a holder never points at views from a different inflation.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CreateCrCnItemCardBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind, and this field is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addonsName;

  @NonNull
  public final TextView dialogDiscountQuantity;

  @NonNull
  public final TextView item;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView itemCount;

  /**
   * This is a child LinearLayout found by R.id.item_layout, separate from the ConstraintLayout
   * root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView refundQuantity;

  @NonNull
  public final TextView refundedQuantity;

  /**
   * bind is the sole caller, and only once all nine views are non-null, so no field is ever null.
   */
  private CreateCrCnItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addonsName, @NonNull TextView dialogDiscountQuantity,
      @NonNull TextView item, @NonNull CheckBox itemCheckbox, @NonNull TextView itemCount,
      @NonNull LinearLayout itemLayout, @NonNull TextView price, @NonNull TextView refundQuantity,
      @NonNull TextView refundedQuantity) {
    this.rootView = rootView;
    this.addonsName = addonsName;
    this.dialogDiscountQuantity = dialogDiscountQuantity;
    this.item = item;
    this.itemCheckbox = itemCheckbox;
    this.itemCount = itemCount;
    this.itemLayout = itemLayout;
    this.price = price;
    this.refundQuantity = refundQuantity;
    this.refundedQuantity = refundedQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCrCnItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCrCnItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the parent only informs layout params. Adding the view is
    // then done explicitly below, and that step requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.create_cr_cn_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCrCnItemCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // The lookups run in alphabetical order of the id names. When several views are absent, the
    // error names the alphabetically first one, and the later views are never checked.
    missingId: {
      id = R.id.addons_name;
      TextView addonsName = ViewBindings.findChildViewById(rootView, id);
      if (addonsName == null) {
        break missingId;
      }

      id = R.id.dialog_discount_quantity;
      TextView dialogDiscountQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountQuantity == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.refund_quantity;
      TextView refundQuantity = ViewBindings.findChildViewById(rootView, id);
      if (refundQuantity == null) {
        break missingId;
      }

      id = R.id.refunded_quantity;
      TextView refundedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (refundedQuantity == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, and it throws ClassCastException if the
      // root is some other type.
      return new CreateCrCnItemCardBinding((ConstraintLayout) rootView, addonsName,
          dialogDiscountQuantity, item, itemCheckbox, itemCount, itemLayout, price, refundQuantity,
          refundedQuantity);
    }
    // For example, if both item and price were missing, the break happens at item (third lookup),
    // before price (seventh) is reached. So only item's resource name, of the form
    // package:id/item, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cart_item_layout layout to final typed fields: a LinearLayout row with name, quantity,
 * price, second price, modifiers and combo-items text views, edit and delete icons, and two
 * wrapper LinearLayouts. Both inflate methods end in bind, which checks the ten looked-up children
 * in a fixed order and throws on the first one missing. The root is exposed twice, through getRoot
 * and as itemLayout, because itemLayout is the root itself rather than a looked-up child.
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

public final class CartItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comboItemsTextview;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView dualItemPrice;

  @NonNull
  public final ImageView editIcon;

  /**
   * Refers to the row's root view, so changes made through this field and through getRoot affect
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemQty;

  @NonNull
  public final TextView modifiersTextview;

  @NonNull
  public final LinearLayout wrapperItemDetails;

  @NonNull
  public final LinearLayout wrapperItemPrice;

  private CartItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comboItemsTextview, @NonNull ImageView deleteIcon,
      @NonNull TextView dualItemPrice, @NonNull ImageView editIcon,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemName, @NonNull TextView itemPrice,
      @NonNull TextView itemQty, @NonNull TextView modifiersTextview,
      @NonNull LinearLayout wrapperItemDetails, @NonNull LinearLayout wrapperItemPrice) {
    this.rootView = rootView;
    this.comboItemsTextview = comboItemsTextview;
    this.deleteIcon = deleteIcon;
    this.dualItemPrice = dualItemPrice;
    this.editIcon = editIcon;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemQty = itemQty;
    this.modifiersTextview = modifiersTextview;
    this.wrapperItemDetails = wrapperItemDetails;
    this.wrapperItemPrice = wrapperItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so the root's own layout attributes have no container
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent rather than
    // the row, and bind expects the row root.
    View root = inflater.inflate(R.layout.cart_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup id takes the next view's id, so a break leaves id pointing at the missing
    // view; with item_qty absent, the lookups from combo_items_textview through item_price succeed
    // and the exception names item_qty.
    missingId: {
      id = R.id.combo_items_textview;
      TextView comboItemsTextview = ViewBindings.findChildViewById(rootView, id);
      if (comboItemsTextview == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dual_item_price;
      TextView dualItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (dualItemPrice == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      // No lookup is made for itemLayout; the root itself is used, so a root that is not a
      // LinearLayout fails with ClassCastException here, before the remaining lookups run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_qty;
      TextView itemQty = ViewBindings.findChildViewById(rootView, id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.modifiers_textview;
      TextView modifiersTextview = ViewBindings.findChildViewById(rootView, id);
      if (modifiersTextview == null) {
        break missingId;
      }

      id = R.id.wrapper_item_details;
      LinearLayout wrapperItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (wrapperItemDetails == null) {
        break missingId;
      }

      id = R.id.wrapper_item_price;
      LinearLayout wrapperItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (wrapperItemPrice == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as itemLayout.
      return new CartItemLayoutBinding((LinearLayout) rootView, comboItemsTextview, deleteIcon,
          dualItemPrice, editIcon, itemLayout, itemName, itemPrice, itemQty, modifiersTextview,
          wrapperItemDetails, wrapperItemPrice);
    }
    // Reached only after a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds customer_display_list_view_item_row, a LinearLayout row that shows an item's name,
 * quantity, price and a second price text, plus add-on and combo sections. Each section has a
 * container layout and a TextView for its list. bind resolves each child by ID. cardviewId is the
 * root itself, so cardviewId and getRoot return the same LinearLayout. The first missing child
 * stops bind with a NullPointerException naming its ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CustomerDisplayListViewItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addonLayout;

  @NonNull
  public final TextView addonList;

  /**
   * This is an alias of rootView; bind sets it from the root without any ID lookup.
   */
  @NonNull
  public final LinearLayout cardviewId;

  @NonNull
  public final TextView comboItemList;

  @NonNull
  public final LinearLayout comboItemsLayout;

  @NonNull
  public final TextView dualItemPrice;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemQty;

  private CustomerDisplayListViewItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addonLayout, @NonNull TextView addonList,
      @NonNull LinearLayout cardviewId, @NonNull TextView comboItemList,
      @NonNull LinearLayout comboItemsLayout, @NonNull TextView dualItemPrice,
      @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull TextView itemQty) {
    this.rootView = rootView;
    this.addonLayout = addonLayout;
    this.addonList = addonList;
    this.cardviewId = cardviewId;
    this.comboItemList = comboItemList;
    this.comboItemsLayout = comboItemsLayout;
    this.dualItemPrice = dualItemPrice;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemQty = itemQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDisplayListViewItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDisplayListViewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is a list container, attachToParent should stay false because the container adds
    // rows itself. Passing parent only shapes the layout params.
    View root = inflater.inflate(R.layout.customer_display_list_view_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDisplayListViewItemRowBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    // The checks follow field order, so a row missing both addon_layout and item_qty reports
    // addon_layout.
    missingId: {
      id = R.id.addon_layout;
      LinearLayout addonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonLayout == null) {
        break missingId;
      }

      id = R.id.addon_list;
      TextView addonList = ViewBindings.findChildViewById(rootView, id);
      if (addonList == null) {
        break missingId;
      }

      // The root is already known to be non-null, so no check is needed. The cast throws
      // ClassCastException if the root is another view type.
      LinearLayout cardviewId = (LinearLayout) rootView;

      id = R.id.combo_item_list;
      TextView comboItemList = ViewBindings.findChildViewById(rootView, id);
      if (comboItemList == null) {
        break missingId;
      }

      id = R.id.combo_items_layout;
      LinearLayout comboItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (comboItemsLayout == null) {
        break missingId;
      }

      id = R.id.dual_item_price;
      TextView dualItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (dualItemPrice == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so an item_name ID used in other layouts
      // cannot match a view outside this row.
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

      // rootView and cardviewId are passed as the same instance, so changes through either field
      // affect one view.
      return new CustomerDisplayListViewItemRowBinding((LinearLayout) rootView, addonLayout,
          addonList, cardviewId, comboItemList, comboItemsLayout, dualItemPrice, itemName,
          itemPrice, itemQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of home_top_bar_portrait_layout, whose root is a LinearLayout.
 * Inflating and binding are split: inflate only builds the tree and passes its root on, and bind
 * finds nine child views by id and stores them in final fields for callers to read. Lookups follow
 * the field order. The first id that is not found stops them with a NullPointerException that
 * carries the id's resource name, so a returned binding has all nine views set. getRoot returns
 * the LinearLayout the layout was inflated into.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HomeTopBarPortraitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCustomerImageview;

  @NonNull
  public final ImageView addDiscountImageview;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final TextView cartItemNumberText;

  @NonNull
  public final ImageButton drawerOpenImageButton;

  @NonNull
  public final ImageView extraImageview;

  @NonNull
  public final ImageView iconOffline;

  @NonNull
  public final TextView viewItems;

  @NonNull
  public final RelativeLayout wrapperCart;

  /**
   * Private, so bind is the only way to get an instance, and its checks always run first. Several
   * parameters share the type ImageView, so swapping two arguments in bind would still compile but
   * would put each view in the other's field.
   */
  private HomeTopBarPortraitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCustomerImageview, @NonNull ImageView addDiscountImageview,
      @NonNull ImageView backImageview, @NonNull TextView cartItemNumberText,
      @NonNull ImageButton drawerOpenImageButton, @NonNull ImageView extraImageview,
      @NonNull ImageView iconOffline, @NonNull TextView viewItems,
      @NonNull RelativeLayout wrapperCart) {
    this.rootView = rootView;
    this.addCustomerImageview = addCustomerImageview;
    this.addDiscountImageview = addDiscountImageview;
    this.backImageview = backImageview;
    this.cartItemNumberText = cartItemNumberText;
    this.drawerOpenImageButton = drawerOpenImageButton;
    this.extraImageview = extraImageview;
    this.iconOffline = iconOffline;
    this.viewItems = viewItems;
    this.wrapperCart = wrapperCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopBarPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopBarPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, which bind needs. With
    // attachToParent true the root is added to parent afterwards, so parent must then be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_top_bar_portrait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopBarPortraitLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With nine lookups in sequence, a gap stops the search early. If icon_offline were missing,
    // the first six views are found, the seventh lookup breaks with id set to icon_offline, and
    // view_items and wrapperCart are never looked up.
    missingId: {
      id = R.id.add_customer_imageview;
      ImageView addCustomerImageview = ViewBindings.findChildViewById(rootView, id);
      if (addCustomerImageview == null) {
        break missingId;
      }

      id = R.id.add_discount_imageview;
      ImageView addDiscountImageview = ViewBindings.findChildViewById(rootView, id);
      if (addDiscountImageview == null) {
        break missingId;
      }

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.cart_item_number_text;
      TextView cartItemNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemNumberText == null) {
        break missingId;
      }

      id = R.id.drawer_open_image_button;
      ImageButton drawerOpenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerOpenImageButton == null) {
        break missingId;
      }

      id = R.id.extra_imageview;
      ImageView extraImageview = ViewBindings.findChildViewById(rootView, id);
      if (extraImageview == null) {
        break missingId;
      }

      id = R.id.icon_offline;
      ImageView iconOffline = ViewBindings.findChildViewById(rootView, id);
      if (iconOffline == null) {
        break missingId;
      }

      id = R.id.view_items;
      TextView viewItems = ViewBindings.findChildViewById(rootView, id);
      if (viewItems == null) {
        break missingId;
      }

      // The id is spelled wrapperCart in the layout, unlike the snake_case ids above. The lookup
      // uses that exact name.
      id = R.id.wrapperCart;
      RelativeLayout wrapperCart = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here. That check comes only
      // after all nine lookups have passed.
      return new HomeTopBarPortraitLayoutBinding((LinearLayout) rootView, addCustomerImageview,
          addDiscountImageview, backImageview, cartItemNumberText, drawerOpenImageButton,
          extraImageview, iconOffline, viewItems, wrapperCart);
    }
    // Builds the message from the id's resource name rather than its number. For the case above,
    // it reads Missing required view with ID: followed by the package name and id/icon_offline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

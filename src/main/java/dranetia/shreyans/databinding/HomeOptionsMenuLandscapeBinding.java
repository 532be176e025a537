/*
 * Binds the landscape home options menu, whose root is a RelativeLayout holding the offline icon,
 * the customer, discount, table, extra and bar code controls, and the cart count views. The
 * inflate overloads inflate the layout and pass the root to bind, and existing views can also be
 * passed to bind directly. bind resolves nine child views by id in order and throws, naming the
 * first absent one. No field points at the root, so the RelativeLayout is reachable only through
 * getRoot.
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

/**
 *  Parent layout for options menu in landscape mode:
 *   1. Icon offline landscape.
 *   2. Add customer button.
 *   3. Add discount button.
 *   4. Items counter.
 *   5. Add table button.
 *   6. Extra options button.
 *   7. Bar code button.
 */
public final class HomeOptionsMenuLandscapeBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addCustomerImageview;

  @NonNull
  public final ImageView addDiscountImageview;

  @NonNull
  public final ImageView addTableButton;

  @NonNull
  public final ImageButton barCodeOpenImageButton;

  /**
   * cartCountWrapper and cartItemNumberText are looked up separately by their own ids, so each
   * must exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout cartCountWrapper;

  @NonNull
  public final TextView cartItemNumberText;

  @NonNull
  public final ImageView extraImageview;

  @NonNull
  public final ImageView iconOfflineLandscape;

  @NonNull
  public final TextView viewItems;

  /**
   * The constructor is private, so a binding exists only after bind has found all nine views.
   */
  private HomeOptionsMenuLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addCustomerImageview, @NonNull ImageView addDiscountImageview,
      @NonNull ImageView addTableButton, @NonNull ImageButton barCodeOpenImageButton,
      @NonNull LinearLayout cartCountWrapper, @NonNull TextView cartItemNumberText,
      @NonNull ImageView extraImageview, @NonNull ImageView iconOfflineLandscape,
      @NonNull TextView viewItems) {
    this.rootView = rootView;
    this.addCustomerImageview = addCustomerImageview;
    this.addDiscountImageview = addDiscountImageview;
    this.addTableButton = addTableButton;
    this.barCodeOpenImageButton = barCodeOpenImageButton;
    this.cartCountWrapper = cartCountWrapper;
    this.cartItemNumberText = cartItemNumberText;
    this.extraImageview = extraImageview;
    this.iconOfflineLandscape = iconOfflineLandscape;
    this.viewItems = viewItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOptionsMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOptionsMenuLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_options_menu_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOptionsMenuLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in the order listed, and the first null leaves the block. For example,
    // view_items is checked last, so a layout missing only that view performs eight successful
    // lookups before the exception names view_items.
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

      id = R.id.add_table_button;
      ImageView addTableButton = ViewBindings.findChildViewById(rootView, id);
      if (addTableButton == null) {
        break missingId;
      }

      id = R.id.bar_code_open_image_button;
      // barCodeOpenImageButton is the only lookup typed as ImageButton here. The other icons are
      // typed as ImageView.
      ImageButton barCodeOpenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (barCodeOpenImageButton == null) {
        break missingId;
      }

      id = R.id.cart_count_wrapper;
      LinearLayout cartCountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cartCountWrapper == null) {
        break missingId;
      }

      id = R.id.cart_item_number_text;
      TextView cartItemNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cartItemNumberText == null) {
        break missingId;
      }

      id = R.id.extra_imageview;
      ImageView extraImageview = ViewBindings.findChildViewById(rootView, id);
      if (extraImageview == null) {
        break missingId;
      }

      id = R.id.icon_offline_landscape;
      ImageView iconOfflineLandscape = ViewBindings.findChildViewById(rootView, id);
      if (iconOfflineLandscape == null) {
        break missingId;
      }

      id = R.id.view_items;
      TextView viewItems = ViewBindings.findChildViewById(rootView, id);
      if (viewItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new HomeOptionsMenuLandscapeBinding((RelativeLayout) rootView, addCustomerImageview,
          addDiscountImageview, addTableButton, barCodeOpenImageButton, cartCountWrapper,
          cartItemNumberText, extraImageview, iconOfflineLandscape, viewItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id that failed, taken from the last value
    // assigned to id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

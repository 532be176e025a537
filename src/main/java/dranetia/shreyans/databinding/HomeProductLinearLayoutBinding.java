/*
 * Binds the home_product_linear_layout layout: a LinearLayout root with a divider view, image
 * views, text views, and nested layouts for the image, name-and-price and info-and-drag groups.
 * bind looks up twelve children by id in field order. It stops at the first one not found and
 * throws with that id's resource name. productLayout is not looked up but is the root itself. The
 * inflate overloads create the tree and pass its root to bind, and the private constructor only
 * stores what bind found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HomeProductLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView circleCrop;

  @NonNull
  public final ImageView dragBtn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LinearLayout infoDragLayout;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout namePriceLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout productImage;

  /**
   * Same object as rootView, set in bind by a cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView qty;

  private HomeProductLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView circleCrop, @NonNull ImageView dragBtn,
      @NonNull ImageView img, @NonNull ImageView infoBtn, @NonNull LinearLayout infoDragLayout,
      @NonNull TextView itemCount, @NonNull TextView itemName,
      @NonNull LinearLayout namePriceLayout, @NonNull TextView price,
      @NonNull RelativeLayout productImage, @NonNull LinearLayout productLayout,
      @NonNull TextView qty) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.circleCrop = circleCrop;
    this.dragBtn = dragBtn;
    this.img = img;
    this.infoBtn = infoBtn;
    this.infoDragLayout = infoDragLayout;
    this.itemCount = itemCount;
    this.itemName = itemName;
    this.namePriceLayout = namePriceLayout;
    this.price = price;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach is false so the layout root is returned, and
    // a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_product_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductLinearLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out with id still naming it; for
    // example, if bottom_divider is present but circle_crop is missing, the error names
    // circle_crop and none of the ten later ids is checked.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.circle_crop;
      ImageView circleCrop = ViewBindings.findChildViewById(rootView, id);
      if (circleCrop == null) {
        break missingId;
      }

      id = R.id.drag_btn;
      ImageView dragBtn = ViewBindings.findChildViewById(rootView, id);
      if (dragBtn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.info_drag_layout;
      LinearLayout infoDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoDragLayout == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.name_price_layout;
      LinearLayout namePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (namePriceLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_image;
      RelativeLayout productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout; no null check is needed since rootView
      // is the bound view itself.
      LinearLayout productLayout = (LinearLayout) rootView;

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new HomeProductLinearLayoutBinding((LinearLayout) rootView, bottomDivider, circleCrop,
          dragBtn, img, infoBtn, infoDragLayout, itemCount, itemName, namePriceLayout, price,
          productImage, productLayout, qty);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

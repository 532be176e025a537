/*
 * Binds the home_product_grid_image_layout layout: a LinearLayout root holding image views, text
 * views for name, price, count and quantity, and a CardView. bind finds the views by id in field
 * order; the first one missing stops the search and raises an error naming it. The productLayout
 * field is not looked up: it is the root itself, so productLayout and getRoot return the same
 * object. Instances come only through bind, called directly or after inflate.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HomeProductGridImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragBtn;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView price;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView qty;

  @NonNull
  public final CardView swapRemove;

  private HomeProductGridImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dragBtn, @NonNull ImageView iconImageView, @NonNull ImageView img,
      @NonNull ImageView infoBtn, @NonNull TextView itemCount, @NonNull TextView itemName,
      @NonNull TextView price, @NonNull LinearLayout productLayout, @NonNull TextView qty,
      @NonNull CardView swapRemove) {
    this.rootView = rootView;
    this.dragBtn = dragBtn;
    this.iconImageView = iconImageView;
    this.img = img;
    this.infoBtn = infoBtn;
    this.itemCount = itemCount;
    this.itemName = itemName;
    this.price = price;
    this.productLayout = productLayout;
    this.qty = qty;
    this.swapRemove = swapRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductGridImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductGridImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; when attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_product_grid_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductGridImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the id of the most recent lookup, so after a break it names the first
    // missing view; for example, if drag_btn, iconImageView and img are found but info_btn is not,
    // the message names info_btn and the later lookups never run.
    missingId: {
      id = R.id.drag_btn;
      ImageView dragBtn = ViewBindings.findChildViewById(rootView, id);
      if (dragBtn == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // No null check is needed because rootView is the bound view itself; the cast throws if the
      // root is not a LinearLayout.
      LinearLayout productLayout = (LinearLayout) rootView;

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.swap_remove;
      CardView swapRemove = ViewBindings.findChildViewById(rootView, id);
      if (swapRemove == null) {
        break missingId;
      }

      // Reached only after all nine id lookups returned views.
      return new HomeProductGridImageLayoutBinding((LinearLayout) rootView, dragBtn, iconImageView,
          img, infoBtn, itemCount, itemName, price, productLayout, qty, swapRemove);
    }
    // The resource name lookup happens only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_product_grid_layout layout: a LinearLayout root with three image views and four
 * text views found by id, plus productLayout, which is the root itself. bind checks each id in
 * turn, stops at the first missing one and throws with its resource name. Otherwise it passes
 * everything to the private constructor. The inflate overloads create the tree and then go through
 * bind.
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

public final class HomeProductGridLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragBtn;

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
   * Not a separate child: bind assigns the cast root here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView qty;

  private HomeProductGridLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView dragBtn,
      @NonNull ImageView img, @NonNull ImageView infoBtn, @NonNull TextView itemCount,
      @NonNull TextView itemName, @NonNull TextView price, @NonNull LinearLayout productLayout,
      @NonNull TextView qty) {
    this.rootView = rootView;
    this.dragBtn = dragBtn;
    this.img = img;
    this.infoBtn = infoBtn;
    this.itemCount = itemCount;
    this.itemName = itemName;
    this.price = price;
    this.productLayout = productLayout;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; with attachToParent true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.home_product_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductGridLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If several ids are missing, only the first in this order is reported, since the break leaves
    // id set to it; for example, a missing price with everything before it present reports price,
    // and qty is never checked.
    missingId: {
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

      // Taken from the root without a lookup; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout productLayout = (LinearLayout) rootView;

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views.
      return new HomeProductGridLayoutBinding((LinearLayout) rootView, dragBtn, img, infoBtn,
          itemCount, itemName, price, productLayout, qty);
    }
    // The numeric id is converted to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated row layout, a LinearLayout holding name, price and qty text views, in an
 * object whose final fields give direct access to those views. Either inflate overload loads the
 * layout and hands its root to bind. bind looks up the three children by id in a fixed order and
 * calls the private constructor only when all are found. A missing child ends bind with a
 * NullPointerException naming that id, so a returned binding never holds a null view.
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

public final class ProductVariantRecyclerviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView: bind casts the root itself for this field instead of
   * looking up a child, so this field is never reported missing.
   */
  @NonNull
  public final LinearLayout productVariantItemLayout;

  @NonNull
  public final TextView productVariantItemNameTextview;

  @NonNull
  public final TextView productVariantItemPriceTextview;

  @NonNull
  public final TextView qty;

  private ProductVariantRecyclerviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productVariantItemLayout,
      @NonNull TextView productVariantItemNameTextview,
      @NonNull TextView productVariantItemPriceTextview, @NonNull TextView qty) {
    this.rootView = rootView;
    this.productVariantItemLayout = productVariantItemLayout;
    this.productVariantItemNameTextview = productVariantItemNameTextview;
    this.productVariantItemPriceTextview = productVariantItemPriceTextview;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductVariantRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductVariantRecyclerviewItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the row itself. With true it would return parent, and
    // bind would then search the wrong view. parent is still passed so the row's layout attributes
    // are turned into layout params for it.
    View root = inflater.inflate(R.layout.product_variant_recyclerview_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductVariantRecyclerviewItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout productVariantItemLayout = (LinearLayout) rootView;

      id = R.id.product_variant_item_name_textview;
      TextView productVariantItemNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (productVariantItemNameTextview == null) {
        break missingId;
      }

      id = R.id.product_variant_item_price_textview;
      TextView productVariantItemPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (productVariantItemPriceTextview == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      return new ProductVariantRecyclerviewItemLayoutBinding((LinearLayout) rootView,
          productVariantItemLayout, productVariantItemNameTextview, productVariantItemPriceTextview,
          qty);
    }
    // Reached only through a break. Example: if the name and price views are found but qty is not,
    // id still holds R.id.qty, and the message ends with the full resource name in
    // <package>:id/qty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tog_product_list_item layout, a LinearLayout row holding four TextViews (amount,
 * currentStock, productName, transferQty) and one ImageView, imgUncheck. inflate builds the row
 * from the layout resource and hands it to bind. bind resolves the five children by ID and stores
 * the root again as itemWrapper. A missing child stops binding with a NullPointerException naming
 * its resource ID, so callers get either a complete binding or an exception.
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

public final class TogProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView currentStock;

  @NonNull
  public final ImageView imgUncheck;

  /**
   * Refers to the root view itself, the same object getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout itemWrapper;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView transferQty;

  private TogProductListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView currentStock, @NonNull ImageView imgUncheck,
      @NonNull LinearLayout itemWrapper, @NonNull TextView productName,
      @NonNull TextView transferQty) {
    this.rootView = rootView;
    this.amount = amount;
    this.currentStock = currentStock;
    this.imgUncheck = imgUncheck;
    this.itemWrapper = itemWrapper;
    this.productName = productName;
    this.transferQty = transferQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.tog_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogProductListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup records its ID in id before searching, so a break carries the
    // failing ID to the error path below.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.current_stock;
      TextView currentStock = ViewBindings.findChildViewById(rootView, id);
      if (currentStock == null) {
        break missingId;
      }

      id = R.id.img_uncheck;
      ImageView imgUncheck = ViewBindings.findChildViewById(rootView, id);
      if (imgUncheck == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, because findChildViewById searches
      // only descendants. The cast throws ClassCastException if the root is not a LinearLayout,
      // and id is not updated since no lookup happens.
      LinearLayout itemWrapper = (LinearLayout) rootView;

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.transfer_qty;
      TextView transferQty = ViewBindings.findChildViewById(rootView, id);
      if (transferQty == null) {
        break missingId;
      }

      // Reached only after all five child lookups returned views. The root appears both as
      // rootView and as itemWrapper.
      return new TogProductListItemBinding((LinearLayout) rootView, amount, currentStock, imgUncheck,
          itemWrapper, productName, transferQty);
    }
    // Builds the message from the resource name, so a layout missing transfer_qty reports
    // package:id/transfer_qty rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

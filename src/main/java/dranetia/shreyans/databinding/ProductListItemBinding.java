/*
 * Binds the product_list_item layout, a LinearLayout root holding an image, name, quantity and
 * price text views, and an inner wrapper around name and quantity. inflate creates the tree and
 * passes its root to bind. bind finds five children by ID and throws on the first one absent; the
 * wrapper field is the root itself.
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

public final class ProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameQtyWrapper;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qty;

  /**
   * Same instance as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout wrapper;

  private ProductListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull LinearLayout nameQtyWrapper, @NonNull TextView price,
      @NonNull TextView qty, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.nameQtyWrapper = nameQtyWrapper;
    this.price = price;
    this.qty = qty;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied as layout params and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value. The parent, when given, only supplies
    // layout params until addView attaches the row.
    View root = inflater.inflate(R.layout.product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_qty_wrapper;
      LinearLayout nameQtyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameQtyWrapper == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // This cast is reached only after all five lookups succeed. A root that is not a
      // LinearLayout then throws ClassCastException here instead of the missing-view exception.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new ProductListItemBinding((LinearLayout) rootView, image, name, nameQtyWrapper, price,
          qty, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

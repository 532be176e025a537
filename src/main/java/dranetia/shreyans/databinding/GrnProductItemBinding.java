/*
 * Binds the grn_product_item layout, giving typed access to its amount, cost, quantity and product
 * name text views and an image view. inflate builds the tree and hands it to bind, which looks up
 * each child once. bind stops with a NullPointerException naming the first absent ID.
 * grnItemWrapper is the root LinearLayout itself rather than a separate child.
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

public final class GrnProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView cost;

  @NonNull
  public final LinearLayout grnItemWrapper;

  @NonNull
  public final TextView grnQty;

  @NonNull
  public final ImageView imgUncheck;

  @NonNull
  public final TextView productName;

  private GrnProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView cost, @NonNull LinearLayout grnItemWrapper, @NonNull TextView grnQty,
      @NonNull ImageView imgUncheck, @NonNull TextView productName) {
    this.rootView = rootView;
    this.amount = amount;
    this.cost = cost;
    this.grnItemWrapper = grnItemWrapper;
    this.grnQty = grnQty;
    this.imgUncheck = imgUncheck;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrnProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrnProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the item root, which bind requires.
    // The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.grn_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrnProductItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      // The root doubles as grnItemWrapper. A root that is not a LinearLayout throws
      // ClassCastException here, before the grn_qty, img_uncheck and product_name lookups run.
      LinearLayout grnItemWrapper = (LinearLayout) rootView;

      id = R.id.grn_qty;
      TextView grnQty = ViewBindings.findChildViewById(rootView, id);
      if (grnQty == null) {
        break missingId;
      }

      id = R.id.img_uncheck;
      // The view with this ID must be an ImageView or a subclass, since the value from
      // findChildViewById is cast to that type on assignment.
      ImageView imgUncheck = ViewBindings.findChildViewById(rootView, id);
      if (imgUncheck == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      return new GrnProductItemBinding((LinearLayout) rootView, amount, cost, grnItemWrapper,
          grnQty, imgUncheck, productName);
    }
    // Reached only through a break, when id holds the first ID not found. For example, it names
    // grn_qty if amount and cost were found but grn_qty was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_sa layout to typed references for its root LinearLayout and nine required
 * children: seven TextViews and ImageViews plus a RecyclerView. The inflate overloads inflate
 * view_sa and forward the root to bind, which callers may also use directly on an existing view.
 * bind checks each id in a fixed order and builds the immutable binding only if all are present.
 * Otherwise it throws with the resource name of the first id that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ViewSaBinding implements ViewBinding {
  /**
   * Stored as given after bind casts it, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final TextView listCurrentStock;

  @NonNull
  public final TextView listNewStock;

  @NonNull
  public final TextView listProductName;

  @NonNull
  public final ImageView print;

  /**
   * Bound from the id qty, a TextView that bind requires like every other field.
   */
  @NonNull
  public final TextView qty;

  @NonNull
  public final RecyclerView rvSaItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAdjustQty;

  /**
   * Receives the views in field order from bind, its only caller.
   */
  private ViewSaBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull TextView listCurrentStock, @NonNull TextView listNewStock,
      @NonNull TextView listProductName, @NonNull ImageView print, @NonNull TextView qty,
      @NonNull RecyclerView rvSaItem, @NonNull TextView title, @NonNull TextView txtAdjustQty) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.listCurrentStock = listCurrentStock;
    this.listNewStock = listNewStock;
    this.listProductName = listProductName;
    this.print = print;
    this.qty = qty;
    this.rvSaItem = rvSaItem;
    this.title = title;
    this.txtAdjustQty = txtAdjustQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the caller adds the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_sa, parent, false);
    // Needs a non-null parent when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine ids in sequence and fails on the first that findChildViewById does not find
   * under rootView.
   */
  @NonNull
  public static ViewSaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if rv_sa_item is the only absent id, the six lookups before it succeed and the
    // block breaks with id set to R.id.rv_sa_item.
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.list_current_stock;
      TextView listCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (listCurrentStock == null) {
        break missingId;
      }

      id = R.id.list_new_stock;
      TextView listNewStock = ViewBindings.findChildViewById(rootView, id);
      if (listNewStock == null) {
        break missingId;
      }

      id = R.id.list_product_name;
      TextView listProductName = ViewBindings.findChildViewById(rootView, id);
      if (listProductName == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.rv_sa_item;
      RecyclerView rvSaItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSaItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_adjust_qty;
      TextView txtAdjustQty = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustQty == null) {
        break missingId;
      }

      // Every argument is non-null here; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewSaBinding((LinearLayout) rootView, backBtnIv, listCurrentStock, listNewStock,
          listProductName, print, qty, rvSaItem, title, txtAdjustQty);
    }
    // Converts the failing numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Aborts binding entirely, so a missing view is found when the screen is built rather than on
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

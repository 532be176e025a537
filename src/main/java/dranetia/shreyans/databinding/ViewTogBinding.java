/*
 * Binds the view_tog layout to typed references for its root LinearLayout and ten required
 * children, including a Button, a RecyclerView and several TextViews. A caller either inflates
 * through an inflate overload or passes an existing root to bind; both paths converge on bind.
 * bind resolves each id in declaration order and constructs the binding only after every lookup
 * succeeds. If any view is absent, bind throws with that view's resource name, so a returned
 * binding never contains null references.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ViewTogBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top element to be a LinearLayout; getRoot returns this
   * same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final TextView listCurrentStock;

  @NonNull
  public final TextView listProductName;

  @NonNull
  public final TextView listTransferQty;

  @NonNull
  public final ImageView print;

  @NonNull
  public final TextView qty;

  /**
   * A Button, not a TextView, so the element with id receive_now must be a Button or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button receiveNow;

  @NonNull
  public final RecyclerView rvTogSaveItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtTotalCost;

  /**
   * Private; instances exist only through bind after all ten views were found.
   */
  private ViewTogBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull TextView listCurrentStock, @NonNull TextView listProductName,
      @NonNull TextView listTransferQty, @NonNull ImageView print, @NonNull TextView qty,
      @NonNull Button receiveNow, @NonNull RecyclerView rvTogSaveItem, @NonNull TextView title,
      @NonNull TextView txtTotalCost) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.listCurrentStock = listCurrentStock;
    this.listProductName = listProductName;
    this.listTransferQty = listTransferQty;
    this.print = print;
    this.qty = qty;
    this.receiveNow = receiveNow;
    this.rvTogSaveItem = rvTogSaveItem;
    this.title = title;
    this.txtTotalCost = txtTotalCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forced attach false returns the layout root rather than the parent, which is what bind casts
    // and searches.
    View root = inflater.inflate(R.layout.view_tog, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so at any break it holds the view that was not found. With
    // both qty and title absent, the block stops at qty, since that check comes first.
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

      id = R.id.list_product_name;
      TextView listProductName = ViewBindings.findChildViewById(rootView, id);
      if (listProductName == null) {
        break missingId;
      }

      id = R.id.list_transfer_qty;
      TextView listTransferQty = ViewBindings.findChildViewById(rootView, id);
      if (listTransferQty == null) {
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

      id = R.id.receive_now;
      Button receiveNow = ViewBindings.findChildViewById(rootView, id);
      if (receiveNow == null) {
        break missingId;
      }

      id = R.id.rv_tog_save_item;
      RecyclerView rvTogSaveItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTogSaveItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_total_cost;
      TextView txtTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCost == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewTogBinding((LinearLayout) rootView, backBtnIv, listCurrentStock,
          listProductName, listTransferQty, print, qty, receiveNow, rvTogSaveItem, title,
          txtTotalCost);
    }
    // Resolves the failing id to a package:id/entry name such as one ending in id/receive_now.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view to the caller instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six child views of the price_list layout, whose root is a
 * LinearLayout. Both inflate overloads load the layout and hand the root to bind. bind finds each
 * child by id in a fixed order, and throws a NullPointerException naming the first id that is
 * absent. When all six are found, it casts the root and returns a binding whose fields never
 * change.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/** price_list layout XML entries
 *
 * .addons
 * .btnDelete
 * .cardView
 * .tvInhandPrice
 * .tvInhandQty
 * .view
 */

public final class PriceListBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. It is the view passed to bind, after
   * the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addons;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvInhandPrice;

  @NonNull
  public final TextView tvInhandQty;

  /**
   * This field is typed as plain View, so the lookup for the view id accepts a child of any class.
   */
  @NonNull
  public final View view;

  private PriceListBinding(@NonNull LinearLayout rootView, @NonNull TextView addons,
      @NonNull ImageButton btnDelete, @NonNull CardView cardView, @NonNull TextView tvInhandPrice,
      @NonNull TextView tvInhandQty, @NonNull View view) {
    this.rootView = rootView;
    this.addons = addons;
    this.btnDelete = btnDelete;
    this.cardView = cardView;
    this.tvInhandPrice = tvInhandPrice;
    this.tvInhandQty = tvInhandQty;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent layout params without adding
    // it. The attach step below then runs only on request.
    View root = inflater.inflate(R.layout.price_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so after a break it names the first missing child.
    // For example, if card_view is absent while addons and btn_delete exist, id is R.id.card_view
    // and the last three lookups never run.
    missingId: {
      id = R.id.addons;
      TextView addons = ViewBindings.findChildViewById(rootView, id);
      if (addons == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvInhand_price;
      TextView tvInhandPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInhandPrice == null) {
        break missingId;
      }

      id = R.id.tvInhand_qty;
      TextView tvInhandQty = ViewBindings.findChildViewById(rootView, id);
      if (tvInhandQty == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six children are found. A root of another
      // type then throws ClassCastException instead of the missing-id error.
      return new PriceListBinding((LinearLayout) rootView, addons, btnDelete, cardView,
          tvInhandPrice, tvInhandQty, view);
    }
    // The failing id is turned into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

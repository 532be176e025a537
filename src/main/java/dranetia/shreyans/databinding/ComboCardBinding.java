/*
 * Holds the views of the combo_card layout in one object, with a typed field for each of its four
 * looked-up children and for the root. Both inflate overloads funnel into bind, the only caller of
 * the private constructor. bind checks each child in order and throws on the first one missing.
 * The root must be a ConstraintLayout, and it fills both rootView and wrapper.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ComboCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView comboProductList;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView remainingQty;

  @NonNull
  public final SearchView search;

  /**
   * The same ConstraintLayout object as rootView, so wrapper and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  private ComboCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView comboProductList, @NonNull TextView itemName,
      @NonNull TextView remainingQty, @NonNull SearchView search,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.comboProductList = comboProductList;
    this.itemName = itemName;
    this.remainingQty = remainingQty;
    this.search = search;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not the parent, comes back from inflate. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.combo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.combo_product_list;
      RecyclerView comboProductList = ViewBindings.findChildViewById(rootView, id);
      if (comboProductList == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.remaining_qty;
      TextView remainingQty = ViewBindings.findChildViewById(rootView, id);
      if (remainingQty == null) {
        break missingId;
      }

      // Example: with combo_product_list, item_name and remaining_qty present but search absent,
      // the break leaves id as R.id.search, and the exception names that ID.
      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The wrapper is the root itself. The child search looks only inside the root and does not
      // match the root's own ID, so the root is taken by cast instead of by lookup. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      return new ComboCardBinding((ConstraintLayout) rootView, comboProductList, itemName,
          remainingQty, search, wrapper);
    }
    // Reached only through a break, so id always holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

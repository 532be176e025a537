/*
 * Inflates or wraps a small row layout whose root is a LinearLayout holding one required child
 * LinearLayout, found by the id item_layout. inflate turns the layout resource into a root view
 * and passes it to bind, which looks up the child and returns an immutable holder whose getRoot
 * returns the root, or throws a NullPointerException naming the id when the child is absent.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CellMinuteRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  private CellMinuteRecyclerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMinuteRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMinuteRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, while the
    // addView below does the attaching; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_minute_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMinuteRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.item_layout;
    LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
    if (itemLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast presumes the layout's root is a LinearLayout; binding any other view throws
    // ClassCastException here.
    return new CellMinuteRecyclerItemLayoutBinding((LinearLayout) rootView, itemLayout);
  }
}

/*
 * Binds favourite_product_empty_layout, whose root is a RelativeLayout rather than a LinearLayout,
 * and exposes one required child, addProductOpenShiftLayout. Inflating and binding both end in
 * bind, which finds that child or throws, naming its id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FavouriteProductEmptyLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts to that type; getRoot returns it so callers need no
   * cast of their own.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addProductOpenShiftLayout;

  private FavouriteProductEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addProductOpenShiftLayout) {
    this.rootView = rootView;
    this.addProductOpenShiftLayout = addProductOpenShiftLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteProductEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteProductEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root. Attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.favourite_product_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteProductEmptyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_product_open_shift_layout;
      // The lookup searches under the root for the id, so the root's own id cannot satisfy it.
      LinearLayout addProductOpenShiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (addProductOpenShiftLayout == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException only once the child has been found.
      return new FavouriteProductEmptyLayoutBinding((RelativeLayout) rootView,
          addProductOpenShiftLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

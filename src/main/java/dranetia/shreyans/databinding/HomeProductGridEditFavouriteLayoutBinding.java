/*
 * Binds the home_product_grid_edit_favourite_layout layout, a ConstraintLayout root holding one
 * Button. The inflate overloads build the view tree and hand it to bind. bind looks the button up
 * by id and either wraps both views in a new instance or throws naming the missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class HomeProductGridEditFavouriteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEditFavorite;

  private HomeProductGridEditFavouriteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEditFavorite) {
    this.rootView = rootView;
    this.buttonEditFavorite = buttonEditFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductGridEditFavouriteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductGridEditFavouriteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from the parent
    // while keeping the returned view the layout root, which bind needs.
    View root = inflater.inflate(R.layout.home_product_grid_edit_favourite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductGridEditFavouriteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the button is absent, the break skips construction and the error below reports the
    // button's resource name.
    missingId: {
      id = R.id.button_edit_favorite;
      Button buttonEditFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditFavorite == null) {
        break missingId;
      }

      // The cast fails if the given root is not a ConstraintLayout.
      return new HomeProductGridEditFavouriteLayoutBinding((ConstraintLayout) rootView,
          buttonEditFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

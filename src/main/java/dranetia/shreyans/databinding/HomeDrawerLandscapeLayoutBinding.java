/*
 * Binds the landscape home drawer layout, whose root is a LinearLayout, and holds a typed
 * reference to its single required ImageButton. Both inflate overloads inflate the layout resource
 * and pass the root to bind. bind looks up the button by id and either builds the binding or
 * throws an exception that names the missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 *  Binding for the landscape home drawer layout:
 *   1. Drawer open button.
 */
public final class HomeDrawerLandscapeLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout. getRoot returns it typed as LinearLayout instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton drawerOpenImageButton;

  /**
   * The constructor is private, so instances only come from bind, and only after the button has
   * been found.
   */
  private HomeDrawerLandscapeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton drawerOpenImageButton) {
    this.rootView = rootView;
    this.drawerOpenImageButton = drawerOpenImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDrawerLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDrawerLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent without adding the view to it. Adding happens separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_drawer_landscape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDrawerLandscapeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drawer_open_image_button;
      ImageButton drawerOpenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerOpenImageButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new HomeDrawerLandscapeLayoutBinding((LinearLayout) rootView, drawerOpenImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

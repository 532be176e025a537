/*
 * Wraps the activity_main layout, whose root is a DrawerLayout, with typed fields for the
 * navigation view, the included main content and two text views. inflate creates the tree and
 * passes its root to bind, which checks each required child by ID and throws on the first absent
 * one, naming it. The root is exposed both by getRoot() and as the public drawerLayout field.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import dranetia.shreyans.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, taken by a cast in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A binding for the included main content, not the view itself.
   */
  @NonNull
  public final MainLayoutBinding layoutMainView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvVersion;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull MainLayoutBinding layoutMainView, @NonNull NavigationView navView,
      @NonNull TextView tvPoweredBy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutMainView = layoutMainView;
    this.navView = navView;
    this.tvPoweredBy = tvPoweredBy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup; if the root is not a DrawerLayout the cast throws ClassCastException before
      // any missing-ID check runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_main_view;
      View layoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if nav_view, tv_powered_by or tvVersion is missing
      // this nested binding is thrown away with the error.
      MainLayoutBinding binding_layoutMainView = MainLayoutBinding.bind(layoutMainView);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tv_powered_by;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_layoutMainView,
          navView, tvPoweredBy, tvVersion);
    }
    // id still holds the last ID tried, so a missing tvVersion is reported by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

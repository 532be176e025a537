/*
 * Binds a single page tab view: a LinearLayout root holding an icon and a title. inflate produces
 * the view and passes it to bind, which looks up the two children by id and throws if either is
 * absent.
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

/**
 *  Pages tab view.
 */
public final class HomePagesNavTabBinding implements ViewBinding {
  /**
   * Root of the tab view, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homePagesTabIcon;

  @NonNull
  public final TextView homePagesTabTitle;

  /**
   * The constructor is private, so a binding only exists once both the icon and the title have
   * been found.
   */
  private HomePagesNavTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homePagesTabIcon, @NonNull TextView homePagesTabTitle) {
    this.rootView = rootView;
    this.homePagesTabIcon = homePagesTabIcon;
    this.homePagesTabTitle = homePagesTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagesNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePagesNavTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_pages_nav_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePagesNavTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is checked first. If both views are absent, the exception names home_pages_tab_icon
    // and the title is never looked up.
    missingId: {
      id = R.id.home_pages_tab_icon;
      ImageView homePagesTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (homePagesTabIcon == null) {
        break missingId;
      }

      id = R.id.home_pages_tab_title;
      TextView homePagesTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (homePagesTabTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new HomePagesNavTabBinding((LinearLayout) rootView, homePagesTabIcon,
          homePagesTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

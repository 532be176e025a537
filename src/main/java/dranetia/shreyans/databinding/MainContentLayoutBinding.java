/*
 * Binds the main content layout, a RelativeLayout root holding one FrameLayout body container.
 * MainLayoutBinding also uses it to wrap its included content view. bind checks for the single
 * child and only then builds the instance, so containerBodyMain is never null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class MainContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Body container, found among the root's descendants by the container_body_main id.
   */
  @NonNull
  public final FrameLayout containerBodyMain;

  private MainContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerBodyMain) {
    this.rootView = rootView;
    this.containerBodyMain = containerBodyMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind needs so it can
    // cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.main_content_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.container_body_main;
      FrameLayout containerBodyMain = ViewBindings.findChildViewById(rootView, id);
      if (containerBodyMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, including when
      // another binding passes in its included view.
      return new MainContentLayoutBinding((RelativeLayout) rootView, containerBodyMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed view binding for the activity_app_removed layout, which exposes only its LinearLayout
 * root. With no child views to look up, bind only checks for null and casts.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dranetia.shreyans.R;

public final class ActivityAppRemovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAppRemovedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only on request, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_app_removed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRemovedBinding bind(@NonNull View rootView) {
    // This is the only failure path here: a null view raises an exception naming the argument,
    // since there are no child IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout.
    return new ActivityAppRemovedBinding((LinearLayout) rootView);
  }
}

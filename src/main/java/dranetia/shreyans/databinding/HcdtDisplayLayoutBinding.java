/*
 * Binds the hcdt_display_layout layout but exposes no child views, so the binding holds only the
 * root LinearLayout. inflate builds the tree and bind simply wraps its root.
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

public final class HcdtDisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HcdtDisplayLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcdtDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcdtDisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hcdt_display_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcdtDisplayLayoutBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException with message "rootView".
    // Since there are no children to resolve, this and the cast below are the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HcdtDisplayLayoutBinding((LinearLayout) rootView);
  }
}

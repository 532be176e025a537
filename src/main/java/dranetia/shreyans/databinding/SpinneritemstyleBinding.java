/*
 * Binds R.layout.spinneritemstyle, whose whole tree is a single TextView, so there are no child
 * lookups. bind checks the root for null and stores it both as the root and as tvSnipperitem, so
 * the two refer to the same view. inflate builds the view and hands it to bind.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dranetia.shreyans.R;

public final class SpinneritemstyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSnipperitem;

  private SpinneritemstyleBinding(@NonNull TextView rootView, @NonNull TextView tvSnipperitem) {
    this.rootView = rootView;
    this.tvSnipperitem = tvSnipperitem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinneritemstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinneritemstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinneritemstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinneritemstyleBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-child lookups used by layouts with children; a null
    // root throws an exception whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to look up, so the root is the view. A root that is not a
    // TextView throws ClassCastException at this cast.
    TextView tvSnipperitem = (TextView) rootView;

    return new SpinneritemstyleBinding((TextView) rootView, tvSnipperitem);
  }
}

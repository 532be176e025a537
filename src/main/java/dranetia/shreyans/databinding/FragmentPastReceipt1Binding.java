/*
 * Wraps the fragment_past_receipt1 layout, whose binding exposes only the root FrameLayout, so
 * bind looks up no child ids and cannot fail because a view is missing.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dranetia.shreyans.R;

public final class FragmentPastReceipt1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPastReceipt1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastReceipt1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastReceipt1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creating the view without attaching still applies the parent's LayoutParams; addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_past_receipt1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastReceipt1Binding bind(@NonNull View rootView) {
    // Rejects null explicitly so the failure names the parameter at once instead of surfacing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new FragmentPastReceipt1Binding((FrameLayout) rootView);
  }
}

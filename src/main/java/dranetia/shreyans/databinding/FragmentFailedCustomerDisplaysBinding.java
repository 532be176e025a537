/*
 * Wraps the failed-customer-displays layout in typed references to its views. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds the cancel button and
 * recycler view by id and throws if either is missing. The root must be a RelativeLayout, and it
 * fills both rootView and connectionErrLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentFailedCustomerDisplaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Same object as rootView, because bind casts the root to fill both fields.
   */
  @NonNull
  public final RelativeLayout connectionErrLayout;

  @NonNull
  public final RecyclerView rvFailedDisplays;

  private FragmentFailedCustomerDisplaysBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull RelativeLayout connectionErrLayout,
      @NonNull RecyclerView rvFailedDisplays) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.connectionErrLayout = connectionErrLayout;
    this.rvFailedDisplays = rvFailedDisplays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailedCustomerDisplaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailedCustomerDisplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned view is always the layout root. A given parent
    // only supplies layout params, and attaching is done below. Passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_failed_customer_displays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailedCustomerDisplaysBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each failed lookup breaks out with id still naming the view it wanted. For example, a
    // missing cancel button leaves id = R.id.cancel_button, so the message ends in
    // id/cancel_button.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup here, only a cast of the root. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout connectionErrLayout = (RelativeLayout) rootView;

      id = R.id.rv_failed_displays;
      RecyclerView rvFailedDisplays = ViewBindings.findChildViewById(rootView, id);
      if (rvFailedDisplays == null) {
        break missingId;
      }

      return new FragmentFailedCustomerDisplaysBinding((RelativeLayout) rootView, cancelButton,
          connectionErrLayout, rvFailedDisplays);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_payment_view layout: its root FrameLayout and the one required child,
 * buttonPayPax. inflate delegates to bind, which returns the binding when that id is found and
 * otherwise throws with the id's resource name.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentPaymentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonPayPax;

  private FragmentPaymentViewBinding(@NonNull FrameLayout rootView, @NonNull Button buttonPayPax) {
    this.rootView = rootView;
    this.buttonPayPax = buttonPayPax;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below, and parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view message names this id.
      id = R.id.buttonPayPax;
      Button buttonPayPax = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayPax == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when the button was
      // found.
      return new FragmentPaymentViewBinding((FrameLayout) rootView, buttonPayPax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alert_spinner layout: a LinearLayout root, a nested LinearLayout, a RelativeLayout and
 * a Spinner. inflate builds the tree and passes its root to bind. bind finds the three children by
 * id in the order layout_01, relative_lay, spinner, and builds the binding only when all three are
 * present.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class AlertSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final RelativeLayout relativeLay;

  @NonNull
  public final Spinner spinner;

  private AlertSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout01,
      @NonNull RelativeLayout relativeLay, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.layout01 = layout01;
    this.relativeLay = relativeLay;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only shapes layout parameters, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.alert_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // If only spinner is missing, layout01 and relativeLay are still found first and then dropped
    // when the exception is thrown below.
    missingId: {
      id = R.id.layout_01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.relative_lay;
      RelativeLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast, so a top view that is not a LinearLayout throws ClassCastException.
      return new AlertSpinnerBinding((LinearLayout) rootView, layout01, relativeLay, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

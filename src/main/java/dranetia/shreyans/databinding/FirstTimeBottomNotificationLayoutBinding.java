/*
 * Binds first_time_bottom_notification_layout, a LinearLayout that is itself the bottom layout and
 * holds two required buttons. bind takes the root as bottomLayout, then looks up the
 * go-to-back-office and got-it buttons in turn. Inflating through either inflate method ends in
 * the same bind, and a missing button makes bind throw, naming its id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FirstTimeBottomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changing its visibility or padding changes the whole
   * layout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button goToBackOfficeButton;

  @NonNull
  public final Button gotItButton;

  private FirstTimeBottomNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button goToBackOfficeButton,
      @NonNull Button gotItButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.goToBackOfficeButton = goToBackOfficeButton;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeBottomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeBottomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so the returned view is this
    // layout's root; attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.first_time_bottom_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeBottomNotificationLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom layout.
    LinearLayout bottomLayout = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // bottomLayout is taken by cast rather than by id because findChildViewById searches only
    // below the root. The cast runs before any lookup, so a root of the wrong type throws
    // ClassCastException even when both buttons exist.
    missingId: {
      id = R.id.go_to_back_office_button;
      Button goToBackOfficeButton = ViewBindings.findChildViewById(rootView, id);
      if (goToBackOfficeButton == null) {
        break missingId;
      }

      // Reached only after goToBackOfficeButton is found; if both buttons are absent, only
      // go_to_back_office_button is named.
      id = R.id.got_it_button;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // rootView and bottomLayout are passed as the same object, so both fields hold one
      // reference.
      return new FirstTimeBottomNotificationLayoutBinding((LinearLayout) rootView, bottomLayout,
          goToBackOfficeButton, gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

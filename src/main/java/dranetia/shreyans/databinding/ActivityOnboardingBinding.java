/*
 * Wraps the activity_onboarding layout with a typed FrameLayout field and a nested binding for the
 * included toolbar. inflate creates the tree and passes its root to bind, which finds
 * fragment_container and then include_toolbar by ID and wraps the toolbar view in a
 * CustomActionBarBinding. The first ID not found is named in the NullPointerException thrown, and
 * no binding is returned.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A binding for the included toolbar layout rather than a view.
   */
  @NonNull
  public final CustomActionBarBinding includeToolbar;

  /**
   * Private; bind is the only caller and supplies only non-null, checked values.
   */
  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull CustomActionBarBinding includeToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wrapped only after the include_toolbar view was found, so CustomActionBarBinding.bind
      // never receives null here.
      CustomActionBarBinding binding_includeToolbar = CustomActionBarBinding.bind(includeToolbar);

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityOnboardingBinding((LinearLayout) rootView, fragmentContainer,
          binding_includeToolbar);
    }
    // id holds whichever of the two IDs failed, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

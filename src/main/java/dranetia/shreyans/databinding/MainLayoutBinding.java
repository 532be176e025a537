/*
 * Binds the main screen layout: a LinearLayout root holding a features menu view, a first-time
 * notification view and an included content layout. bind looks up the two custom views, then finds
 * the included content view and hands it to MainContentLayoutBinding.bind. As a result, one
 * MainLayoutBinding also carries the nested binding and its body container. A missing view stops
 * binding with a NullPointerException that names it.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.FirstTimeBottomNotification;
import com.norvenex.customViews.DraneTiaFeaturesMenuView;

import dranetia.shreyans.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraneTiaFeaturesMenuView featuresView;

  @NonNull
  public final FirstTimeBottomNotification firstTimeNotificationLayoutMain;

  /**
   * Nested binding for the included content layout; its FrameLayout is reached as
   * mainContentView.containerBodyMain.
   */
  @NonNull
  public final MainContentLayoutBinding mainContentView;

  private MainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DraneTiaFeaturesMenuView featuresView,
      @NonNull FirstTimeBottomNotification firstTimeNotificationLayoutMain,
      @NonNull MainContentLayoutBinding mainContentView) {
    this.rootView = rootView;
    this.featuresView = featuresView;
    this.firstTimeNotificationLayoutMain = firstTimeNotificationLayoutMain;
    this.mainContentView = mainContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.features_view;
      DraneTiaFeaturesMenuView featuresView = ViewBindings.findChildViewById(rootView, id);
      if (featuresView == null) {
        break missingId;
      }

      id = R.id.first_time_notification_layout_main;
      FirstTimeBottomNotification firstTimeNotificationLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeNotificationLayoutMain == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      // Looked up as a plain View, because the included layout is bound separately below.
      View mainContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }
      // The nested bind runs its own checks. A content view lacking container_body_main, or one
      // that is not a RelativeLayout, fails here with that layout's own error rather than through
      // the id reported below.
      MainContentLayoutBinding binding_mainContentView = MainContentLayoutBinding.bind(mainContentView);

      return new MainLayoutBinding((LinearLayout) rootView, featuresView,
          firstTimeNotificationLayoutMain, binding_mainContentView);
    }
    // Only the three lookups in this method reach here, and id is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

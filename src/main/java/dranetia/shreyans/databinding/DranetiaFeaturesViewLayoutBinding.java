/*
 * Builds a typed holder for the features screen from dranetia_features_view_layout. inflate
 * creates the views and bind resolves eight required children by id, while featuresMainLayout is
 * taken from the root itself rather than looked up. The result exposes the features ListView, the
 * sign-out and drawer buttons, the title and email TextViews and a FirstTimeBottomNotification
 * view. A missing child makes bind throw before any holder is built, and nothing is shared between
 * instances.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.FirstTimeBottomNotification;

import dranetia.shreyans.R;

/**
 * Typed references to the views of dranetia_features_view_layout. Every field is non-null once
 * bind returns.
 */
public final class DranetiaFeaturesViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSignOutBox;

  @NonNull
  public final Button btnDrawerOpen;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final LinearLayout emptyBar;

  @NonNull
  public final ListView featuresList;

  /**
   * Same object as the root: bind assigns the cast rootView here, so this field and getRoot()
   * return one view.
   */
  @NonNull
  public final LinearLayout featuresMainLayout;

  /**
   * bind only finds this custom view by id; it does not configure it or call any of its methods.
   */
  @NonNull
  public final FirstTimeBottomNotification firstTimeNotificationLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userEmailAddress;

  /**
   * Private, so bind is the only way in, and bind calls it only once every lookup has passed.
   */
  private DranetiaFeaturesViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSignOutBox, @NonNull Button btnDrawerOpen,
      @NonNull Button btnSignOut, @NonNull LinearLayout emptyBar, @NonNull ListView featuresList,
      @NonNull LinearLayout featuresMainLayout,
      @NonNull FirstTimeBottomNotification firstTimeNotificationLayout, @NonNull TextView title,
      @NonNull TextView userEmailAddress) {
    this.rootView = rootView;
    this.bottomSignOutBox = bottomSignOutBox;
    this.btnDrawerOpen = btnDrawerOpen;
    this.btnSignOut = btnSignOut;
    this.emptyBar = emptyBar;
    this.featuresList = featuresList;
    this.featuresMainLayout = featuresMainLayout;
    this.firstTimeNotificationLayout = firstTimeNotificationLayout;
    this.title = title;
    this.userEmailAddress = userEmailAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranetiaFeaturesViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranetiaFeaturesViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; the parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.dranetia_features_view_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranetiaFeaturesViewLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource id.
    int id;
    missingId: {
      // id is set before each lookup so it names the failing view after a break: if
      // bottom_sign_out_box and btn_drawer_open are found but btn_sign_out is not, the message
      // names btn_sign_out.
      id = R.id.bottom_sign_out_box;
      LinearLayout bottomSignOutBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomSignOutBox == null) {
        break missingId;
      }

      id = R.id.btn_drawer_open;
      Button btnDrawerOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawerOpen == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.emptyBar;
      LinearLayout emptyBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      id = R.id.features_list;
      ListView featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      // This step has no lookup: the root itself is cast and reused, so a root that is not a
      // LinearLayout throws ClassCastException here, before the three lookups that follow.
      LinearLayout featuresMainLayout = (LinearLayout) rootView;

      id = R.id.first_time_notification_layout;
      FirstTimeBottomNotification firstTimeNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeNotificationLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_email_address;
      TextView userEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (userEmailAddress == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as featuresMainLayout, so both fields
      // hold the same view.
      return new DranetiaFeaturesViewLayoutBinding((LinearLayout) rootView, bottomSignOutBox,
          btnDrawerOpen, btnSignOut, emptyBar, featuresList, featuresMainLayout,
          firstTimeNotificationLayout, title, userEmailAddress);
    }
    // Resolves the numeric id to its package:id/entry name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

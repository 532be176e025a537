/*
 * Binds the nav_header_main resource to typed fields: two images, a wrapper layout and five text
 * views under a LinearLayout root. Either inflate overload builds the tree and passes the root to
 * bind, which looks up the eight children by id in a fixed order. The private constructor is
 * reached only when all eight are found; otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSwitchUser;

  @NonNull
  public final LinearLayout drawerLogoWrapper;

  @NonNull
  public final ImageView imgDrawerLogo;

  @NonNull
  public final TextView softwareStatus;

  @NonNull
  public final TextView terminalId;

  @NonNull
  public final TextView tvDrawerLogo;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView userName;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSwitchUser,
      @NonNull LinearLayout drawerLogoWrapper, @NonNull ImageView imgDrawerLogo,
      @NonNull TextView softwareStatus, @NonNull TextView terminalId, @NonNull TextView tvDrawerLogo,
      @NonNull TextView tvVersion, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnSwitchUser = btnSwitchUser;
    this.drawerLogoWrapper = drawerLogoWrapper;
    this.imgDrawerLogo = imgDrawerLogo;
    this.softwareStatus = softwareStatus;
    this.terminalId = terminalId;
    this.tvDrawerLogo = tvDrawerLogo;
    this.tvVersion = tvVersion;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the layout_ attributes of the XML root are
    // not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so this call returns the new root; parent, if
    // given, only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the view is added before bind runs,
      // so it remains in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the labelled block is left by break at the first
    // null lookup, with id naming that view.
    int id;
    missingId: {
      id = R.id.btn_switch_user;
      // Assigned to ImageView, so a view with this id but another class throws ClassCastException
      // rather than being reported as missing.
      ImageView btnSwitchUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchUser == null) {
        break missingId;
      }

      id = R.id.drawer_logo_wrapper;
      LinearLayout drawerLogoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (drawerLogoWrapper == null) {
        break missingId;
      }

      id = R.id.img_drawer_logo;
      ImageView imgDrawerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerLogo == null) {
        break missingId;
      }

      id = R.id.softwareStatus;
      TextView softwareStatus = ViewBindings.findChildViewById(rootView, id);
      if (softwareStatus == null) {
        break missingId;
      }

      id = R.id.terminal_id;
      TextView terminalId = ViewBindings.findChildViewById(rootView, id);
      if (terminalId == null) {
        break missingId;
      }

      id = R.id.tv_drawer_logo;
      TextView tvDrawerLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerLogo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups pass; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new NavHeaderMainBinding((LinearLayout) rootView, btnSwitchUser, drawerLogoWrapper,
          imgDrawerLogo, softwareStatus, terminalId, tvDrawerLogo, tvVersion, userName);
    }
    // getResourceName gives "package:type/entry", for example "dranetia.shreyans:id/user_name"
    // for a missing userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

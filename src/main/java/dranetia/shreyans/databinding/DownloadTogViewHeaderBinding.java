/*
 * Holds typed references to the download_tog_view_header layout: a CardView root, five TextViews
 * and three LinearLayouts, two of which may be absent. bind looks up the six required views in
 * order and throws naming the first one missing, while topWrapper and userWrapper are stored as
 * whatever the lookup returned. Callers reach bind through either inflate overload or call it on
 * an existing view tree.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DownloadTogViewHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout scheduleWrapper;

  /**
   * Null when the bound layout has no view with id top_wrapper; callers must check before use.
   */
  @Nullable
  public final LinearLayout topWrapper;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFromShop;

  @NonNull
  public final TextView txtSchedule;

  @NonNull
  public final TextView txtToShop;

  @NonNull
  public final TextView txtUser;

  /**
   * Null when the bound layout has no user_wrapper view; check before use.
   */
  @Nullable
  public final LinearLayout userWrapper;

  private DownloadTogViewHeaderBinding(@NonNull CardView rootView,
      @NonNull LinearLayout scheduleWrapper, @Nullable LinearLayout topWrapper,
      @NonNull TextView txtDate, @NonNull TextView txtFromShop, @NonNull TextView txtSchedule,
      @NonNull TextView txtToShop, @NonNull TextView txtUser, @Nullable LinearLayout userWrapper) {
    this.rootView = rootView;
    this.scheduleWrapper = scheduleWrapper;
    this.topWrapper = topWrapper;
    this.txtDate = txtDate;
    this.txtFromShop = txtFromShop;
    this.txtSchedule = txtSchedule;
    this.txtToShop = txtToShop;
    this.txtUser = txtUser;
    this.userWrapper = userWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadTogViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadTogViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the CardView root rather than parent; attaching, when
    // asked, happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.download_tog_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadTogViewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing;
    // topWrapper and userWrapper are optional and may be null.
    int id;
    missingId: {
      id = R.id.schedule_wrapper;
      LinearLayout scheduleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scheduleWrapper == null) {
        break missingId;
      }

      // id is not set here, so a later failure still reports the required view that was missing
      // rather than top_wrapper.
      LinearLayout topWrapper = ViewBindings.findChildViewById(rootView, R.id.top_wrapper);

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_from_shop;
      TextView txtFromShop = ViewBindings.findChildViewById(rootView, id);
      if (txtFromShop == null) {
        break missingId;
      }

      id = R.id.txt_schedule;
      TextView txtSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedule == null) {
        break missingId;
      }

      id = R.id.txt_to_shop;
      TextView txtToShop = ViewBindings.findChildViewById(rootView, id);
      if (txtToShop == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Same pattern as topWrapper: a null result is kept and passed to the constructor, never
      // reported.
      LinearLayout userWrapper = ViewBindings.findChildViewById(rootView, R.id.user_wrapper);

      // Requires the layout's top view to be a CardView; otherwise this cast throws
      // ClassCastException.
      return new DownloadTogViewHeaderBinding((CardView) rootView, scheduleWrapper, topWrapper,
          txtDate, txtFromShop, txtSchedule, txtToShop, txtUser, userWrapper);
    }
    // id here is always one of the six required ids, since the optional lookups never write to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

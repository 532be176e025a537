/*
 * Binds the addon_grop_card layout, a LinearLayout root with a RecyclerView and a TextView, by the
 * same inflate-then-bind path: each inflate overload passes the new root to bind, which returns a
 * holder only when both IDs are found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class AddonGropCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list view is bound; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView addonRv;

  @NonNull
  public final TextView groupTitle;

  private AddonGropCardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView addonRv,
      @NonNull TextView groupTitle) {
    this.rootView = rootView;
    this.addonRv = addonRv;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonGropCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonGropCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_grop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonGropCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // addon_rv is checked before group_title, so if both are absent the exception names
      // addon_rv.
      id = R.id.addon_rv;
      RecyclerView addonRv = ViewBindings.findChildViewById(rootView, id);
      if (addonRv == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after both lookups succeed.
      return new AddonGropCardBinding((LinearLayout) rootView, addonRv, groupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

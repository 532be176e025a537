/*
 * Binds the merge_tables_recyclerview_item_layout resource to typed fields. Either inflate
 * overload builds the tree and passes its root to bind, which finds three children by id and then
 * builds the binding. The root itself fills layoutTable, so layoutTable and getRoot() return the
 * same LinearLayout. A missing child stops bind with a NullPointerException naming its id.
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

public final class MergeTablesRecyclerviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerOpenBillsRecycler;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutTable;

  @NonNull
  public final TextView title;

  private MergeTablesRecyclerviewItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOpenBillsRecycler, @NonNull ImageView icon,
      @NonNull LinearLayout layoutTable, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerOpenBillsRecycler = dividerOpenBillsRecycler;
    this.icon = icon;
    this.layoutTable = layoutTable;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeTablesRecyclerviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeTablesRecyclerviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the new root; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.merge_tables_recyclerview_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeTablesRecyclerviewItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the throw with id still set to that view's id; a missing
    // title gives a message ending in id/title.
    missingId: {
      id = R.id.divider_open_bills_recycler;
      View dividerOpenBillsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dividerOpenBillsRecycler == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is used as layoutTable without a lookup, so its id is never the one reported; a
      // root that is not a LinearLayout fails here with ClassCastException, before title is looked
      // up.
      LinearLayout layoutTable = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MergeTablesRecyclerviewItemLayoutBinding((LinearLayout) rootView,
          dividerOpenBillsRecycler, icon, layoutTable, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

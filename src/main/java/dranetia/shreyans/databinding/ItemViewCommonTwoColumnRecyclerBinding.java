/*
 * Binds a generic two-column row: a ConstraintLayout with a left and a right text view. inflate
 * builds the tree from R.layout.item_view_common_two_column_recycler and passes its root to bind.
 * bind finds both text views under that root. The instance then keeps the root and the two
 * children as final fields.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ItemViewCommonTwoColumnRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightValue;

  private ItemViewCommonTwoColumnRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLeftValue, @NonNull TextView tvRightValue) {
    this.rootView = rootView;
    this.tvLeftValue = tvLeftValue;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCommonTwoColumnRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null and false give a detached root with no parent layout params; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCommonTwoColumnRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attachment waits for the check below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_common_two_column_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCommonTwoColumnRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      // Reached only when tv_left_value was found. If this lookup fails, id now holds
      // tv_right_value, so the message names that view.
      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      return new ItemViewCommonTwoColumnRecyclerBinding((ConstraintLayout) rootView, tvLeftValue,
          tvRightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

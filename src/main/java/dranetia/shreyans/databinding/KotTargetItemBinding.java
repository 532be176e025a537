/*
 * Gives typed access to the three TextViews of the kot_target_item layout, held with its
 * LinearLayout root. Inflating hands the new tree to bind, which finds each TextView by ID and
 * throws a NullPointerException naming the first missing one. All three are required.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class KotTargetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView kotTarget;

  @NonNull
  public final TextView status;

  /**
   * Private, so instances come only from bind once all three TextViews are found.
   */
  private KotTargetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull TextView kotTarget, @NonNull TextView status) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.kotTarget = kotTarget;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KotTargetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KotTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.kot_target_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KotTargetItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block.
    int id;
    // id is declared before the block so the failing ID is still known after a break.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.kot_target;
      TextView kotTarget = ViewBindings.findChildViewById(rootView, id);
      if (kotTarget == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new KotTargetItemBinding((LinearLayout) rootView, itemName, kotTarget, status);
    }
    // For example, if item_name resolves but kot_target does not, id is R.id.kot_target and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

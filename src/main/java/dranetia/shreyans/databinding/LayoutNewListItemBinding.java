/*
 * Binds the LinearLayout root of the layout_new_list_item layout and four of its children to typed
 * fields. inflate builds the tree and hands its root to bind. bind looks up email, image, name and
 * quick_add by id, throws at the first one missing, and passes them with the root to the private
 * constructor.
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

public final class LayoutNewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView image;

  /**
   * This is not a child: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linearLayoutItemCus;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView quickAdd;

  private LayoutNewListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull ImageView image, @NonNull LinearLayout linearLayoutItemCus, @NonNull TextView name,
      @NonNull ImageView quickAdd) {
    this.rootView = rootView;
    this.email = email;
    this.image = image;
    this.linearLayoutItemCus = linearLayoutItemCus;
    this.name = name;
    this.quickAdd = quickAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the binding wraps the layout's root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_new_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // There is no lookup or null check here, and id is left unchanged. The cast runs after email
      // and image are checked but before name and quick_add, so a root of another class throws
      // ClassCastException at this point.
      LinearLayout linearLayoutItemCus = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quick_add;
      ImageView quickAdd = ViewBindings.findChildViewById(rootView, id);
      if (quickAdd == null) {
        break missingId;
      }

      return new LayoutNewListItemBinding((LinearLayout) rootView, email, image, linearLayoutItemCus,
          name, quickAdd);
    }
    // Reports the first failed lookup. For example, if email and image exist but name does not,
    // the message ends with id/name and quick_add is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_layout_employee layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and callers can also call bind directly on a
 * view tree they already have. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one missing, so no instance holds a null child view. The
 * root is kept twice, as rootView behind getRoot and as the public field linearLayoutItemCus, and
 * both point at the same object.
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

public final class ItemLayoutEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearLayoutItemCus;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView quickAdd;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ItemLayoutEmployeeBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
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
  public static ItemLayoutEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, while parent still supplies layout
    // parameters for root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_layout_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutEmployeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; e.g. if email resolves but image does not, the message ends with the resource
    // name of R.id.image.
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

      // No lookup here: this field is the root itself, and the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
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

      return new ItemLayoutEmployeeBinding((LinearLayout) rootView, email, image,
          linearLayoutItemCus, name, quickAdd);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the exception shows
    // which ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

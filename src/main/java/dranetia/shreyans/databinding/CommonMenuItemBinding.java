/*
 * Holds the views of the common_menu_item layout in one object, with the LinearLayout root and
 * three children: icon, more and txt. inflate builds the tree from R.layout.common_menu_item and
 * passes it to bind. bind looks up the three children in order and calls the private constructor
 * only if all are found. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class CommonMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so any view class with the more ID is accepted without a cast failure.
   */
  @NonNull
  public final View more;

  @NonNull
  public final TextView txt;

  private CommonMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull View more, @NonNull TextView txt) {
    this.rootView = rootView;
    this.icon = icon;
    this.more = more;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout root comes back. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.common_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Example: if icon is present and more is missing, id is R.id.more at the break, and txt is
      // never checked.
      id = R.id.more;
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This happens only after all
      // three children were found.
      return new CommonMenuItemBinding((LinearLayout) rootView, icon, more, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

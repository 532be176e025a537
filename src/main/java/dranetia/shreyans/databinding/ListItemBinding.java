/*
 * Binds the list_item layout: five TextViews and an ImageView under a LinearLayout root. Either
 * inflate overload inflates the layout and hands it to bind, which finds the six children by id in
 * field order and throws a NullPointerException naming the first id it could not find. A returned
 * binding exposes every child as a non-null final field, and getRoot returns the root itself.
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

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblListItem1;

  @NonNull
  public final TextView lblListItem2;

  @NonNull
  public final TextView lblListItem4;

  @NonNull
  public final TextView lblListItem5;

  @NonNull
  public final TextView lblListItem6;

  @NonNull
  public final ImageView productImage;

  /**
   * Private; reached only from bind once all six children are found, with arguments in the order
   * the fields are declared.
   */
  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lblListItem1,
      @NonNull TextView lblListItem2, @NonNull TextView lblListItem4,
      @NonNull TextView lblListItem5, @NonNull TextView lblListItem6,
      @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.lblListItem1 = lblListItem1;
    this.lblListItem2 = lblListItem2;
    this.lblListItem4 = lblListItem4;
    this.lblListItem5 = lblListItem5;
    this.lblListItem6 = lblListItem6;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the constructor to the throw below, carrying the id set just
    // before it.
    missingId: {
      id = R.id.lblListItem1;
      TextView lblListItem1 =ViewBindings.findChildViewById(rootView, id);
      if (lblListItem1 == null) {
        break missingId;
      }

      id = R.id.lblListItem2;
      TextView lblListItem2 =ViewBindings.findChildViewById(rootView, id);
      if (lblListItem2 == null) {
        break missingId;
      }

      id = R.id.lblListItem4;
      TextView lblListItem4 =ViewBindings.findChildViewById(rootView, id);
      if (lblListItem4 == null) {
        break missingId;
      }

      id = R.id.lblListItem5;
      TextView lblListItem5 =ViewBindings.findChildViewById(rootView, id);
      if (lblListItem5 == null) {
        break missingId;
      }

      id = R.id.lblListItem6;
      TextView lblListItem6 =ViewBindings.findChildViewById(rootView, id);
      if (lblListItem6 == null) {
        break missingId;
      }

      // productImage must be an ImageView; a view of another class with this id throws
      // ClassCastException instead of a missing-view error.
      id = R.id.productImage;
      ImageView productImage =ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new ListItemBinding((LinearLayout) rootView, lblListItem1, lblListItem2, lblListItem4,
          lblListItem5, lblListItem6, productImage);
    }
    // For example, a layout lacking lblListItem4 but having the others fails at the third lookup,
    // and the message carries the lblListItem4 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the quantity-change dialog layout to final fields: a LinearLayout root with a cancel image
 * button, an item name text view and a custom quantity-change view. inflate loads the layout
 * unattached, optionally adds it to a parent, and hands the root to bind. bind checks the three
 * children in order and throws a NullPointerException naming the first missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaQuantityChangeView;

import dranetia.shreyans.R;

public final class QuantityChangeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final TextView itemName;

  /**
   * Typed as the custom view DraneTiaQuantityChangeView. The layout must use that class for
   * qty_change_view, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DraneTiaQuantityChangeView qtyChangeView;

  private QuantityChangeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancel, @NonNull TextView itemName,
      @NonNull DraneTiaQuantityChangeView qtyChangeView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.itemName = itemName;
    this.qtyChangeView = qtyChangeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityChangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityChangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.quantity_change_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityChangeDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      // cancel must be an ImageButton in the layout. A plain ImageView with this id fails the cast
      // with ClassCastException, because ImageView is the parent class of ImageButton, not a
      // subclass.
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.qty_change_view;
      DraneTiaQuantityChangeView qtyChangeView = ViewBindings.findChildViewById(rootView, id);
      if (qtyChangeView == null) {
        break missingId;
      }

      return new QuantityChangeDialogLayoutBinding((LinearLayout) rootView, cancel, itemName,
          qtyChangeView);
    }
    // Example: if cancel and item_name exist but qty_change_view does not, id is
    // R.id.qty_change_view and the message ends in <package>:id/qty_change_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

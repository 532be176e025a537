/*
 * Gives typed access to the inv_stock_list_item layout, whose root is a CardView holding three
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up cancelImage,
 * lblListItem1 and lblListItem2 in that order and keeps them in final fields. The first id that is
 * not found throws a NullPointerException naming it.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvStockListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a TextView, so the view with id cancelImage must be a TextView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cancelImage;

  @NonNull
  public final TextView lblListItem1;

  @NonNull
  public final TextView lblListItem2;

  private InvStockListItemBinding(@NonNull CardView rootView, @NonNull TextView cancelImage,
      @NonNull TextView lblListItem1, @NonNull TextView lblListItem2) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.lblListItem1 = lblListItem1;
    this.lblListItem2 = lblListItem2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the CardView root rather than parent. The parent's
    // LayoutParams still shape the root when a parent is given. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.inv_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvStockListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if lblListItem2 were absent, the first two lookups succeed and the third
    // breaks, so the message names lblListItem2.
    missingId: {
      id = R.id.cancelImage;
      TextView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.lblListItem1;
      TextView lblListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem1 == null) {
        break missingId;
      }

      id = R.id.lblListItem2;
      TextView lblListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. This check runs only after the
      // three lookups succeed.
      return new InvStockListItemBinding((CardView) rootView, cancelImage, lblListItem1,
          lblListItem2);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

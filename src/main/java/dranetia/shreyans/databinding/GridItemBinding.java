/*
 * Holds typed references to a grid item card and its header and sub-header texts. inflate builds
 * the view tree and passes its root to bind. bind casts the root to CardView for the container,
 * then looks up the two texts by id. A missing text ends binding with a NullPointerException
 * naming its id.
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

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the root. bind casts the given view instead of searching for it, so
   * this field and getRoot always return one CardView.
   */
  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final TextView itemHeaderText;

  @NonNull
  public final TextView itemSubHeaderText;

  private GridItemBinding(@NonNull CardView rootView, @NonNull CardView itemContainer,
      @NonNull TextView itemHeaderText, @NonNull TextView itemSubHeaderText) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemHeaderText = itemHeaderText;
    this.itemSubHeaderText = itemSubHeaderText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only through addView. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView itemContainer = (CardView) rootView;

    int id;
    // The cast of the root happens before this block. So a root that is not a CardView fails with
    // a ClassCastException before any id lookup, and the message below can only name one of the
    // two texts.
    missingId: {
      id = R.id.itemHeaderText;
      TextView itemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderText == null) {
        break missingId;
      }

      id = R.id.itemSubHeaderText;
      TextView itemSubHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemSubHeaderText == null) {
        break missingId;
      }

      return new GridItemBinding((CardView) rootView, itemContainer, itemHeaderText,
          itemSubHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the three_col_list_item layout: a LinearLayout root and three TextViews. bind finds each
 * TextView by id in order and stores them through the private constructor, and if any is absent it
 * throws with that id's name.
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

public final class ThreeColListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblListItem1;

  @NonNull
  public final TextView lblListItem2;

  @NonNull
  public final TextView lblListItem3;

  private ThreeColListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lblListItem1,
      @NonNull TextView lblListItem2, @NonNull TextView lblListItem3) {
    this.rootView = rootView;
    this.lblListItem1 = lblListItem1;
    this.lblListItem2 = lblListItem2;
    this.lblListItem3 = lblListItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeColListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeColListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attachToParent is handled by addView so bind
    // always receives the row itself, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.three_col_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeColListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked 1, 2, 3; if lblListItem2 and lblListItem3 are both missing, lblListItem1
      // passes and the exception names lblListItem2.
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

      id = R.id.lblListItem3;
      TextView lblListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ThreeColListItemBinding((LinearLayout) rootView, lblListItem1, lblListItem2,
          lblListItem3);
    }
    // Reached only by a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

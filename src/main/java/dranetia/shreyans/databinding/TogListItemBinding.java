/*
 * Binds the tog_list_item layout, a LinearLayout row with four TextViews: amount, date, shop and
 * togId. inflate creates the row, optionally adds it to a parent, and passes it to bind. bind
 * resolves the four text views by ID and also stores the root a second time as saItemWrapper. Any
 * missing text view aborts binding with a NullPointerException naming its ID.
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

public final class TogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  /**
   * Always the same object that getRoot returns, because bind assigns the cast root here instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout saItemWrapper;

  @NonNull
  public final TextView shop;

  @NonNull
  public final TextView togId;

  private TogListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull LinearLayout saItemWrapper, @NonNull TextView shop,
      @NonNull TextView togId) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.saItemWrapper = saItemWrapper;
    this.shop = shop;
    this.togId = togId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it, for code that adds the view itself later.
    View root = inflater.inflate(R.layout.tog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the missing ID; reaching the return means all
    // four text views exist.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which skips the view it is given, so it
      // is cast directly. id is left unchanged because this step has no lookup to fail.
      LinearLayout saItemWrapper = (LinearLayout) rootView;

      id = R.id.shop;
      TextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.tog_id;
      TextView togId = ViewBindings.findChildViewById(rootView, id);
      if (togId == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through saItemWrapper, as a field. A
      // non-LinearLayout root has already thrown ClassCastException above.
      return new TogListItemBinding((LinearLayout) rootView, amount, date, saItemWrapper, shop,
          togId);
    }
    // Names the first missing view in lookup order; for example, if date and shop are both absent,
    // the message names date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

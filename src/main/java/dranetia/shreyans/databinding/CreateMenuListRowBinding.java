/*
 * Binds the create_menu_list_row layout, a LinearLayout row with a text label and a Switch, to two
 * typed fields. inflate builds the row and passes it to bind, which checks menu_item_1 and then
 * switchAddMenu. bind throws a NullPointerException naming the first id it cannot find.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CreateMenuListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuItem1;

  @NonNull
  public final Switch switchAddMenu;

  private CreateMenuListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView menuItem1,
      @NonNull Switch switchAddMenu) {
    this.rootView = rootView;
    this.menuItem1 = menuItem1;
    this.switchAddMenu = switchAddMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMenuListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMenuListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row itself is returned rather than the parent. When
    // asked, it is attached by hand afterwards.
    View root = inflater.inflate(R.layout.create_menu_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMenuListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_item_1;
      TextView menuItem1 = ViewBindings.findChildViewById(rootView, id);
      if (menuItem1 == null) {
        break missingId;
      }

      // Checked second, so if both views are absent, the message names menu_item_1.
      id = R.id.switchAddMenu;
      Switch switchAddMenu = ViewBindings.findChildViewById(rootView, id);
      if (switchAddMenu == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-LinearLayout root fails here
      // with a ClassCastException.
      return new CreateMenuListRowBinding((LinearLayout) rootView, menuItem1, switchAddMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

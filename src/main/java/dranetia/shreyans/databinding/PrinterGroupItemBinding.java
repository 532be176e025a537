/*
 * Binds the printer_group_item layout, a LinearLayout root holding a switch and a text view.
 * inflate creates the tree, and bind returns an instance only when both children are found by ID.
 * Otherwise bind throws, naming the missing view.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PrinterGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat groupEnable;

  @NonNull
  public final TextView groupName;

  private PrinterGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat groupEnable, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupEnable = groupEnable;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.printer_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_enable;
      SwitchCompat groupEnable = ViewBindings.findChildViewById(rootView, id);
      if (groupEnable == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PrinterGroupItemBinding((LinearLayout) rootView, groupEnable, groupName);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry, so a missing
    // group_name view gives a message ending in id/group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

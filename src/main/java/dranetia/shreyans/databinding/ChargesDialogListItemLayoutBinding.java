/*
 * Binds one row of a charges dialog list: a RelativeLayout root with a CheckBox, a TextView and an
 * EditText, each required. inflate produces the root from the row resource and defers to bind,
 * which looks up the three children in order and returns a holder, or throws a
 * NullPointerException naming the first missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ChargesDialogListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chargesCheck;

  @NonNull
  public final TextView chargesName;

  @NonNull
  public final EditText chargesValue;

  private ChargesDialogListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chargesCheck, @NonNull TextView chargesName,
      @NonNull EditText chargesValue) {
    this.rootView = rootView;
    this.chargesCheck = chargesCheck;
    this.chargesName = chargesName;
    this.chargesValue = chargesValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargesDialogListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no parent-derived layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargesDialogListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false uses it only for layout params; the explicit addView
    // below attaches the row, and only when requested.
    View root = inflater.inflate(R.layout.charges_dialog_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargesDialogListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with id holding its resource id.
    int id;
    missingId: {
      // chargesCheck is checked first, so a layout lacking both chargesCheck and chargesValue
      // reports chargesCheck.
      id = R.id.chargesCheck;
      CheckBox chargesCheck = ViewBindings.findChildViewById(rootView, id);
      if (chargesCheck == null) {
        break missingId;
      }

      id = R.id.chargesName;
      TextView chargesName = ViewBindings.findChildViewById(rootView, id);
      if (chargesName == null) {
        break missingId;
      }

      id = R.id.chargesValue;
      EditText chargesValue = ViewBindings.findChildViewById(rootView, id);
      if (chargesValue == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the cast presumes the row root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ChargesDialogListItemLayoutBinding((RelativeLayout) rootView, chargesCheck,
          chargesName, chargesValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

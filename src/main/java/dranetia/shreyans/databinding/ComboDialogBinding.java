/*
 * Holds the views of the combo_dialog layout in one object, with a typed, non-null field for each
 * of its six children. inflate creates the view tree from R.layout.combo_dialog and passes it to
 * bind. bind looks up barcode, close, combo_item_list, done, print_combo_switch and title in that
 * order, then builds the instance through the private constructor. The first missing child stops
 * the sequence with a NullPointerException naming its resource ID. The root has to be a
 * RelativeLayout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class ComboDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText barcode;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView comboItemList;

  @NonNull
  public final TextView done;

  /**
   * Typed as the platform Switch, so the view with the print_combo_switch ID must be that class or
   * a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final Switch printComboSwitch;

  @NonNull
  public final TextView title;

  private ComboDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText barcode,
      @NonNull ImageView close, @NonNull RecyclerView comboItemList, @NonNull TextView done,
      @NonNull Switch printComboSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.close = close;
    this.comboItemList = comboItemList;
    this.done = done;
    this.printComboSwitch = printComboSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that this call returns the layout root. If attachToParent is true, the
    // root is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.combo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Example: if barcode is missing, id is already R.id.barcode when the break runs, and none
      // of the other five views are looked up.
      id = R.id.barcode;
      EditText barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.combo_item_list;
      RecyclerView comboItemList = ViewBindings.findChildViewById(rootView, id);
      if (comboItemList == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.print_combo_switch;
      Switch printComboSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printComboSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ComboDialogBinding((RelativeLayout) rootView, barcode, close, comboItemList, done,
          printComboSwitch, title);
    }
    // getResourceName turns the integer ID into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

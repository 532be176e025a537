/*
 * Binds the addon_qty layout to six typed fields: two Buttons, three TextViews and an EditText
 * under a LinearLayout root. inflate creates the layout and hands it to bind, which checks each ID
 * in turn and either builds the holder or throws, naming the first absent ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class AddonQtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * IDs in this layout are camelCase (btnDelete, btnOk, edtOpeningBalance, txtBody) while cancel
   * and title are lowercase; each field name follows its ID as written.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnOk;

  /**
   * cancel is typed TextView, not Button, so the lookup accepts any TextView subclass with that
   * ID, Button included.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText edtOpeningBalance;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtBody;

  private AddonQtyBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnOk, @NonNull TextView cancel, @NonNull EditText edtOpeningBalance,
      @NonNull TextView title, @NonNull TextView txtBody) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.cancel = cancel;
    this.edtOpeningBalance = edtOpeningBalance;
    this.title = title;
    this.txtBody = txtBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static AddonQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonQtyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Order of checks: btnDelete, btnOk, cancel, edtOpeningBalance, title, txtBody; only the
      // first absent one is reported.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edtOpeningBalance;
      EditText edtOpeningBalance = ViewBindings.findChildViewById(rootView, id);
      if (edtOpeningBalance == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      return new AddonQtyBinding((LinearLayout) rootView, btnDelete, btnOk, cancel,
          edtOpeningBalance, title, txtBody);
    }
    // For example, if only edtOpeningBalance is missing, the three views before it are found, the
    // break skips the constructor, and the message ends with id/edtOpeningBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_addon_list layout: a LinearLayout root plus a
 * RecyclerView, an ImageView, a Button and a TextView. Both inflate overloads build the view tree
 * and pass its root to bind, which resolves every child once and either returns a complete binding
 * or throws.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class DialogAddonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addonRv;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView itemName;

  private DialogAddonListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView addonRv,
      @NonNull ImageView cancel, @NonNull Button confirm, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.addonRv = addonRv;
    this.cancel = cancel;
    this.confirm = confirm;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddonListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself, for example as a dialog's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred here, so the addView below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.dialog_addon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddonListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addon_rv;
      RecyclerView addonRv = ViewBindings.findChildViewById(rootView, id);
      if (addonRv == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogAddonListBinding((LinearLayout) rootView, addonRv, cancel, confirm,
          itemName);
    }
    // Every break lands here with id still set to the first lookup that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the delete-item layout's four required child views, an image, a label and two edit fields,
 * to public fields of one object. Both inflate methods end in bind, which either returns a fully
 * populated instance or throws, naming the first view it could not find.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvoiceDeleteItemBinding implements ViewBinding {
  /**
   * Kept as a plain View: bind stores the root without any cast, so any view type is accepted as
   * the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemPick;

  @NonNull
  public final TextView lblListItem2;

  @NonNull
  public final EditText lblListItem4;

  @NonNull
  public final EditText lblListItem5;

  private InvoiceDeleteItemBinding(@NonNull View rootView, @NonNull ImageView itemPick,
      @NonNull TextView lblListItem2, @NonNull EditText lblListItem4,
      @NonNull EditText lblListItem5) {
    this.rootView = rootView;
    this.itemPick = itemPick;
    this.lblListItem2 = lblListItem2;
    this.lblListItem4 = lblListItem4;
    this.lblListItem5 = lblListItem5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent; attaching, when asked, is
    // done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDeleteItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that view's
    // id; for example, a missing lblListItem4 leaves id equal to R.id.lblListItem4, and
    // lblListItem5 is never searched.
    missingId: {
      id = R.id.itemPick;
      ImageView itemPick = ViewBindings.findChildViewById(rootView, id);
      if (itemPick == null) {
        break missingId;
      }

      id = R.id.lblListItem2;
      TextView lblListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem2 == null) {
        break missingId;
      }

      id = R.id.lblListItem4;
      EditText lblListItem4 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem4 == null) {
        break missingId;
      }

      id = R.id.lblListItem5;
      EditText lblListItem5 = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem5 == null) {
        break missingId;
      }

      return new InvoiceDeleteItemBinding(rootView, itemPick, lblListItem2, lblListItem4,
          lblListItem5);
    }
    // Reachable only through a break; the resource name makes the NullPointerException message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the invoice split item layout: an amount field, a charge
 * button, delete and pay icons, a payment method spinner, pay text and a paid wrapper. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves each child once, and the object keeps those references, so later reads need no id
 * lookups. getRoot returns the same LinearLayout that was bound.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class InvoiceSplitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final Button charge;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final Spinner payMethod;

  @NonNull
  public final TextView payText;

  @NonNull
  public final LinearLayout wrapperPaid;

  private InvoiceSplitItemBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull Button charge, @NonNull ImageView delete, @NonNull ImageView payIcon,
      @NonNull Spinner payMethod, @NonNull TextView payText, @NonNull LinearLayout wrapperPaid) {
    this.rootView = rootView;
    this.amount = amount;
    this.charge = charge;
    this.delete = delete;
    this.payIcon = payIcon;
    this.payMethod = payMethod;
    this.payText = payText;
    this.wrapperPaid = wrapperPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceSplitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and because attaching is
    // off, the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceSplitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only supplies layout params. Attaching
    // happens below, so when attachToParent is true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.invoice_split_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceSplitItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on any break it holds the id that failed. Lookups
    // run in field order: if amount and charge are both absent, the error names amount.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.charge;
      Button charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.payIcon;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.payMethod;
      Spinner payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.payText;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.wrapperPaid;
      LinearLayout wrapperPaid = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPaid == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new InvoiceSplitItemBinding((LinearLayout) rootView, amount, charge, delete, payIcon,
          payMethod, payText, wrapperPaid);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // reports which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the manual rounding dialog layout. Its LinearLayout root has children that include an
 * amount edit field, several text views, submit, reset and cancel buttons, a divider view and a
 * total wrapper. bind finds the ten children by id, stopping at the first one missing, and only
 * then builds the binding, so each public field refers to a child of the same inflated root. A
 * caller can create the layout with inflate or wrap one it already inflated with bind.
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

public final class ManulRoundingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView billTotal;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Typed as plain View, so a view of any type under divider_top binds without a cast failure.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView roundingAmount;

  @NonNull
  public final TextView roundingHelpText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout totalWrapper;

  private ManulRoundingDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull TextView billTotal, @NonNull Button buttonCancel, @NonNull Button buttonReset,
      @NonNull Button buttonSubmit, @NonNull View dividerTop, @NonNull TextView roundingAmount,
      @NonNull TextView roundingHelpText, @NonNull TextView title,
      @NonNull LinearLayout totalWrapper) {
    this.rootView = rootView;
    this.amount = amount;
    this.billTotal = billTotal;
    this.buttonCancel = buttonCancel;
    this.buttonReset = buttonReset;
    this.buttonSubmit = buttonSubmit;
    this.dividerTop = dividerTop;
    this.roundingAmount = roundingAmount;
    this.roundingHelpText = roundingHelpText;
    this.title = title;
    this.totalWrapper = totalWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManulRoundingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManulRoundingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root even when a parent is given,
    // and bind casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.manul_rounding_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManulRoundingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the failure branch reports the view searched last.
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bill_total;
      TextView billTotal = ViewBindings.findChildViewById(rootView, id);
      if (billTotal == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Unlike the other lookups, this one accepts any View, so only the view's absence can make
      // it fail.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.rounding_amount;
      TextView roundingAmount = ViewBindings.findChildViewById(rootView, id);
      if (roundingAmount == null) {
        break missingId;
      }

      id = R.id.rounding_help_text;
      TextView roundingHelpText = ViewBindings.findChildViewById(rootView, id);
      if (roundingHelpText == null) {
        break missingId;
      }

      // The cast at this assignment requires a TextView under R.id.title among the root's
      // descendants.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_wrapper;
      LinearLayout totalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalWrapper == null) {
        break missingId;
      }

      // Reached only when all ten children are present; the cast requires a LinearLayout root.
      return new ManulRoundingDialogBinding((LinearLayout) rootView, amount, billTotal,
          buttonCancel, buttonReset, buttonSubmit, dividerTop, roundingAmount, roundingHelpText,
          title, totalWrapper);
    }
    // For example, if amount, bill_total and button_cancel are found but button_reset is not, id
    // is R.id.button_reset and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

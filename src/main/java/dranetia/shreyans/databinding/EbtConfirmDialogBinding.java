/*
 * Wraps the ebt_confirm_dialog layout so callers get its seven id'd child views as typed final
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves every child before the private constructor runs, so an instance never holds a null
 * view, and a layout missing one of them fails at once rather than on first use.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class EbtConfirmDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button continueWithEbt;

  @NonNull
  public final Button continueWithOther;

  @NonNull
  public final TextView ebtPaymentValue;

  @NonNull
  public final TextView otherPaymentValue;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView title;

  private EbtConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button continueWithEbt, @NonNull Button continueWithOther,
      @NonNull TextView ebtPaymentValue, @NonNull TextView otherPaymentValue,
      @NonNull TextView taxValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.continueWithEbt = continueWithEbt;
    this.continueWithOther = continueWithOther;
    this.ebtPaymentValue = ebtPaymentValue;
    this.otherPaymentValue = otherPaymentValue;
    this.taxValue = taxValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbtConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout without parent layout params and
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbtConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params and bind always
    // receives the layout's own root rather than the parent; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ebt_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbtConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the first missing
    // view in this fixed order; for example, if cancel is found but continue_with_ebt is not, the
    // message ends in :id/continue_with_ebt.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.continue_with_ebt;
      Button continueWithEbt = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEbt == null) {
        break missingId;
      }

      id = R.id.continue_with_other;
      Button continueWithOther = ViewBindings.findChildViewById(rootView, id);
      if (continueWithOther == null) {
        break missingId;
      }

      id = R.id.ebt_payment_value;
      TextView ebtPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (ebtPaymentValue == null) {
        break missingId;
      }

      id = R.id.other_payment_value;
      TextView otherPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentValue == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here instead of being reported as missing.
      return new EbtConfirmDialogBinding((LinearLayout) rootView, cancel, continueWithEbt,
          continueWithOther, ebtPaymentValue, otherPaymentValue, taxValue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the payment_alternative_currency_dialog layout: a cancel
 * button, a recycler, a title, a top divider and a bottom guideline, all under a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up each view by id inside the root. An
 * instance is built only when all five views are found. Callers reach the root through getRoot and
 * the child views through the public final fields, which are set once in the constructor.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class PaymentAlternativeCurrencyDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alternativeCurrencyCancelButton;

  @NonNull
  public final RecyclerView alternativeCurrencyRecycler;

  @NonNull
  public final TextView alternativeCurrencyTitle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private PaymentAlternativeCurrencyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alternativeCurrencyCancelButton,
      @NonNull RecyclerView alternativeCurrencyRecycler,
      @NonNull TextView alternativeCurrencyTitle, @NonNull View dividerTop,
      @NonNull Guideline guidelineBottom) {
    this.rootView = rootView;
    this.alternativeCurrencyCancelButton = alternativeCurrencyCancelButton;
    this.alternativeCurrencyRecycler = alternativeCurrencyRecycler;
    this.alternativeCurrencyTitle = alternativeCurrencyTitle;
    this.dividerTop = dividerTop;
    this.guidelineBottom = guidelineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAlternativeCurrencyDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAlternativeCurrencyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent is still used to
    // build the root's layout params, and inflate then returns the layout root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.payment_alternative_currency_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAlternativeCurrencyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the view that
    // was not found, and the views after it are never looked up.
    missingId: {
      id = R.id.alternative_currency_cancel_button;
      Button alternativeCurrencyCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (alternativeCurrencyCancelButton == null) {
        break missingId;
      }

      id = R.id.alternative_currency_recycler;
      RecyclerView alternativeCurrencyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alternativeCurrencyRecycler == null) {
        break missingId;
      }

      id = R.id.alternative_currency_title;
      TextView alternativeCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (alternativeCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PaymentAlternativeCurrencyDialogBinding((ConstraintLayout) rootView,
          alternativeCurrencyCancelButton, alternativeCurrencyRecycler, alternativeCurrencyTitle,
          dividerTop, guidelineBottom);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, the name ends in id/divider_top when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

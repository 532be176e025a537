/*
 * Binds customer_credit_outstanding_adapter, a RelativeLayout row holding a checkbox, receipt,
 * price and time texts, and a layout that groups price and time. bind resolves each child by ID.
 * relativeLayReceipt is not looked up: it is the root itself cast to RelativeLayout, so that field
 * and getRoot return the same object. Any missing child ends bind with a NullPointerException
 * naming its resource ID.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CustomerCreditOutstandingAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final LinearLayout priceTimeLayout;

  @NonNull
  public final TextView receiptTextview;

  /**
   * This is the same object as rootView; bind fills it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayReceipt;

  @NonNull
  public final TextView timeTextview;

  private CustomerCreditOutstandingAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView priceTextview,
      @NonNull LinearLayout priceTimeLayout, @NonNull TextView receiptTextview,
      @NonNull RelativeLayout relativeLayReceipt, @NonNull TextView timeTextview) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.priceTextview = priceTextview;
    this.priceTimeLayout = priceTimeLayout;
    this.receiptTextview = receiptTextview;
    this.relativeLayReceipt = relativeLayReceipt;
    this.timeTextview = timeTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCreditOutstandingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCreditOutstandingAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent only for layout params. When the row is meant for a list
    // container, attachToParent is passed as false so that the container can add it itself.
    View root = inflater.inflate(R.layout.customer_credit_outstanding_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCreditOutstandingAdapterBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    // The checks run alphabetically by field, so the exception reports the earliest missing ID in
    // that order.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.price_textview;
      TextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.price_time_layout;
      LinearLayout priceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceTimeLayout == null) {
        break missingId;
      }

      id = R.id.receipt_textview;
      TextView receiptTextview = ViewBindings.findChildViewById(rootView, id);
      if (receiptTextview == null) {
        break missingId;
      }

      // The code takes the root as this view, with no lookup and no null check. id keeps
      // receipt_textview's value until the next assignment, but no break can happen in between.
      RelativeLayout relativeLayReceipt = (RelativeLayout) rootView;

      id = R.id.time_textview;
      TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeTextview == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same RelativeLayout instance.
      return new CustomerCreditOutstandingAdapterBinding((RelativeLayout) rootView, checkbox,
          priceTextview, priceTimeLayout, receiptTextview, relativeLayReceipt, timeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home page button bar, a LinearLayout holding swap, open bill, save and charge buttons,
 * along with the views used to create and close a customer order and a reservation. Callers either
 * inflate the layout through an inflate overload or pass an already inflated view to bind; both
 * paths end in bind. bind resolves ten child views by id in a fixed order, stops at the first one
 * that is absent and reports its resource name in an exception. On success every field is
 * non-null, and the root is exposed twice: through getRoot and through saveChargeButtonsLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 *  Layout for Home page save, charge, open bill buttons:
 *   1. Swap button.
 *   2. Open bill button.
 *   3. Save button.
 *   4. Charge button.
 *   5. Create customer order button.
 *   6. Create reservation button.
 */
public final class HomeOpenBillSaveChargeButtonLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is the same object as saveChargeButtonsLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDoneSwap;

  @NonNull
  public final Button chargeButton;

  @NonNull
  public final ImageView closeCustomerOrder;

  @NonNull
  public final ImageView closeReservation;

  @NonNull
  public final TextView createCustomerOrderText;

  @NonNull
  public final TextView createReservationText;

  @NonNull
  public final LinearLayout customerOrderButton;

  @NonNull
  public final Button openBillButton;

  @NonNull
  public final LinearLayout reservationButton;

  @NonNull
  public final Button saveButton;

  /**
   * This field is not found by an id lookup. bind assigns it by casting the root view, so it is
   * always identical to rootView.
   */
  @NonNull
  public final LinearLayout saveChargeButtonsLayout;

  /**
   * The constructor is private, so a binding exists only after bind has found all ten child views.
   */
  private HomeOpenBillSaveChargeButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDoneSwap, @NonNull Button chargeButton,
      @NonNull ImageView closeCustomerOrder, @NonNull ImageView closeReservation,
      @NonNull TextView createCustomerOrderText, @NonNull TextView createReservationText,
      @NonNull LinearLayout customerOrderButton, @NonNull Button openBillButton,
      @NonNull LinearLayout reservationButton, @NonNull Button saveButton,
      @NonNull LinearLayout saveChargeButtonsLayout) {
    this.rootView = rootView;
    this.buttonDoneSwap = buttonDoneSwap;
    this.chargeButton = chargeButton;
    this.closeCustomerOrder = closeCustomerOrder;
    this.closeReservation = closeReservation;
    this.createCustomerOrderText = createCustomerOrderText;
    this.createReservationText = createReservationText;
    this.customerOrderButton = customerOrderButton;
    this.openBillButton = openBillButton;
    this.reservationButton = reservationButton;
    this.saveButton = saveButton;
    this.saveChargeButtonsLayout = saveChargeButtonsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOpenBillSaveChargeButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOpenBillSaveChargeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_open_bill_save_charge_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOpenBillSaveChargeButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported. For example, if both charge_button
    // and save_button are absent, charge_button is checked first, so the message names it and
    // save_button is never looked up.
    missingId: {
      id = R.id.button_done_swap;
      // findChildViewById searches the views below rootView and skips rootView itself. That is why
      // the root's own view is taken by a cast further down instead of by id.
      Button buttonDoneSwap = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneSwap == null) {
        break missingId;
      }

      id = R.id.charge_button;
      Button chargeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeButton == null) {
        break missingId;
      }

      id = R.id.close_customer_order;
      ImageView closeCustomerOrder = ViewBindings.findChildViewById(rootView, id);
      if (closeCustomerOrder == null) {
        break missingId;
      }

      id = R.id.close_reservation;
      ImageView closeReservation = ViewBindings.findChildViewById(rootView, id);
      if (closeReservation == null) {
        break missingId;
      }

      id = R.id.create_customer_order_text;
      TextView createCustomerOrderText = ViewBindings.findChildViewById(rootView, id);
      if (createCustomerOrderText == null) {
        break missingId;
      }

      id = R.id.create_reservation_text;
      TextView createReservationText = ViewBindings.findChildViewById(rootView, id);
      if (createReservationText == null) {
        break missingId;
      }

      id = R.id.customer_order_button;
      LinearLayout customerOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (customerOrderButton == null) {
        break missingId;
      }

      id = R.id.open_bill_button;
      Button openBillButton = ViewBindings.findChildViewById(rootView, id);
      if (openBillButton == null) {
        break missingId;
      }

      id = R.id.reservation_button;
      LinearLayout reservationButton = ViewBindings.findChildViewById(rootView, id);
      if (reservationButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // No null check is needed because the root is the argument itself. The cast throws
      // ClassCastException if the root is not a LinearLayout, and the constructor call below
      // repeats the same cast.
      LinearLayout saveChargeButtonsLayout = (LinearLayout) rootView;

      return new HomeOpenBillSaveChargeButtonLayoutBinding((LinearLayout) rootView,
          buttonDoneSwap, chargeButton, closeCustomerOrder, closeReservation,
          createCustomerOrderText, createReservationText, customerOrderButton, openBillButton,
          reservationButton, saveButton, saveChargeButtonsLayout);
    }
    // getResourceName turns the numeric id held in id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, means callers never receive a binding with a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

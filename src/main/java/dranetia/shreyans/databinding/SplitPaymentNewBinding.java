/*
 * Binds the split_payment_new screen, a ConstraintLayout. It holds a RecyclerView of splits, add
 * and remove icons beside a split count, a payment label, a landscape done button with its border
 * view, and two included sub-layouts. Included layouts become nested bindings through their own
 * bind methods, while every other child is stored as found. bind resolves all of them in a fixed
 * order and throws on the first absent id. Both inflate overloads call bind on the freshly
 * inflated root.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class SplitPaymentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other child: bind fails if the inflated layout lacks it.
   */
  @NonNull
  public final View doneButtonBorderLandscape;

  @NonNull
  public final PaymentTypeReusableButton doneLandscapeButton;

  @NonNull
  public final TextView payment;

  /**
   * Nested binding for the remaining_layout include; its children are reached through it.
   */
  @NonNull
  public final SplitPaymentRemainingMainLayoutBinding remainingLayout;

  @NonNull
  public final ImageView splitAdd;

  @NonNull
  public final TextView splitCount;

  /**
   * Exposed directly; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView splitRecyclerView;

  @NonNull
  public final ImageView splitRemove;

  @NonNull
  public final SplitPaymentTopBarBinding topBar;

  private SplitPaymentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View doneButtonBorderLandscape,
      @NonNull PaymentTypeReusableButton doneLandscapeButton, @NonNull TextView payment,
      @NonNull SplitPaymentRemainingMainLayoutBinding remainingLayout,
      @NonNull ImageView splitAdd, @NonNull TextView splitCount,
      @NonNull RecyclerView splitRecyclerView, @NonNull ImageView splitRemove,
      @NonNull SplitPaymentTopBarBinding topBar) {
    this.rootView = rootView;
    this.doneButtonBorderLandscape = doneButtonBorderLandscape;
    this.doneLandscapeButton = doneLandscapeButton;
    this.payment = payment;
    this.remainingLayout = remainingLayout;
    this.splitAdd = splitAdd;
    this.splitCount = splitCount;
    this.splitRecyclerView = splitRecyclerView;
    this.splitRemove = splitRemove;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so bind receives this layout's root. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.split_payment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.done_button_border_landscape;
      View doneButtonBorderLandscape = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonBorderLandscape == null) {
        break missingId;
      }

      id = R.id.done_landscape_button;
      PaymentTypeReusableButton doneLandscapeButton = ViewBindings.findChildViewById(rootView, id);
      if (doneLandscapeButton == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.remaining_layout;
      // Found as a View because its root goes to the nested bind. That bind checks its own
      // children and may throw with a nested id before split_add is looked up.
      View remainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingLayout == null) {
        break missingId;
      }
      SplitPaymentRemainingMainLayoutBinding binding_remainingLayout = SplitPaymentRemainingMainLayoutBinding.bind(remainingLayout);

      id = R.id.split_add;
      ImageView splitAdd = ViewBindings.findChildViewById(rootView, id);
      if (splitAdd == null) {
        break missingId;
      }

      id = R.id.split_count;
      TextView splitCount = ViewBindings.findChildViewById(rootView, id);
      if (splitCount == null) {
        break missingId;
      }

      id = R.id.split_recycler_view;
      RecyclerView splitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (splitRecyclerView == null) {
        break missingId;
      }

      id = R.id.split_remove;
      ImageView splitRemove = ViewBindings.findChildViewById(rootView, id);
      if (splitRemove == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Uses the same id and nested binding type as the charge screen's binding, so this include
      // must satisfy the same top-bar bind.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      SplitPaymentTopBarBinding binding_topBar = SplitPaymentTopBarBinding.bind(topBar);

      // Cast to ConstraintLayout only after every lookup and nested bind has succeeded.
      return new SplitPaymentNewBinding((ConstraintLayout) rootView, doneButtonBorderLandscape,
          doneLandscapeButton, payment, binding_remainingLayout, splitAdd, splitCount,
          splitRecyclerView, splitRemove, binding_topBar);
    }
    // Reached only by break, so id names a direct lookup of this class, never one inside a nested
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the twenty-one named children of the credit note and cash refund screen as typed fields.
 * One of those fields is a nested binding for an included shimmer layout rather than a plain view.
 * inflate creates the screen from R.layout.create_credit_note_cash_refund and delegates to bind.
 * bind walks the ids one by one, wraps the included layout through
 * ShimmerLayoutCrcnPendingBinding.bind, and only then builds the holder. Any missing id stops the
 * walk and raises a NullPointerException naming it. The fields are final and set in the private
 * constructor, so a holder is fixed to the tree it was bound from.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CreateCreditNoteCashRefundBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout to match the cast in bind, and it is read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avoidWrapper;

  @NonNull
  public final ImageView backBtnIv;

  /**
   * This is a child found by R.id.cardView, not the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button cashRefund;

  @NonNull
  public final CheckBox checkAvoid;

  @NonNull
  public final Button creditNote;

  @NonNull
  public final CheckBox creditRollback;

  @NonNull
  public final LinearLayout creditRollbackWrapper;

  @NonNull
  public final LinearLayout discountWrapper;

  @NonNull
  public final TextView discounts;

  @NonNull
  public final RecyclerView itemRecycler;

  /**
   * This is a child found under the root by R.id.linearLayout. It is a different view from the
   * root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView receiptId;

  @NonNull
  public final TextView receiptIdText;

  @NonNull
  public final TextView refundTotal;

  /**
   * This holds the nested binding of the included layout, not its raw view. Code that needs the
   * included views goes through this object.
   */
  @NonNull
  public final ShimmerLayoutCrcnPendingBinding shimmerLayoutCrcnProcessing;

  @NonNull
  public final TextView taxes;

  @NonNull
  public final LinearLayout taxesWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout totalWrapper;

  /**
   * This receives the already built nested shimmer binding instead of a View. bind is the only
   * caller, and it calls this only after every lookup has passed.
   */
  private CreateCreditNoteCashRefundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avoidWrapper, @NonNull ImageView backBtnIv,
      @NonNull CardView cardView, @NonNull Button cashRefund, @NonNull CheckBox checkAvoid,
      @NonNull Button creditNote, @NonNull CheckBox creditRollback,
      @NonNull LinearLayout creditRollbackWrapper, @NonNull LinearLayout discountWrapper,
      @NonNull TextView discounts, @NonNull RecyclerView itemRecycler,
      @NonNull LinearLayout linearLayout, @NonNull TextView receiptId,
      @NonNull TextView receiptIdText, @NonNull TextView refundTotal,
      @NonNull ShimmerLayoutCrcnPendingBinding shimmerLayoutCrcnProcessing, @NonNull TextView taxes,
      @NonNull LinearLayout taxesWrapper, @NonNull TextView title, @NonNull TextView total,
      @NonNull LinearLayout totalWrapper) {
    this.rootView = rootView;
    this.avoidWrapper = avoidWrapper;
    this.backBtnIv = backBtnIv;
    this.cardView = cardView;
    this.cashRefund = cashRefund;
    this.checkAvoid = checkAvoid;
    this.creditNote = creditNote;
    this.creditRollback = creditRollback;
    this.creditRollbackWrapper = creditRollbackWrapper;
    this.discountWrapper = discountWrapper;
    this.discounts = discounts;
    this.itemRecycler = itemRecycler;
    this.linearLayout = linearLayout;
    this.receiptId = receiptId;
    this.receiptIdText = receiptIdText;
    this.refundTotal = refundTotal;
    this.shimmerLayoutCrcnProcessing = shimmerLayoutCrcnProcessing;
    this.taxes = taxes;
    this.taxesWrapper = taxesWrapper;
    this.title = title;
    this.total = total;
    this.totalWrapper = totalWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCreditNoteCashRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the screen gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCreditNoteCashRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attach forced to false. The
    // explicit addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_credit_note_cash_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCreditNoteCashRefundBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // The lookups follow alphabetical order of the id names. The id in the error is therefore the
    // alphabetically first missing one, and later views are left unchecked.
    missingId: {
      id = R.id.avoid_wrapper;
      LinearLayout avoidWrapper = ViewBindings.findChildViewById(rootView, id);
      if (avoidWrapper == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cash_refund;
      Button cashRefund = ViewBindings.findChildViewById(rootView, id);
      if (cashRefund == null) {
        break missingId;
      }

      id = R.id.check_avoid;
      CheckBox checkAvoid = ViewBindings.findChildViewById(rootView, id);
      if (checkAvoid == null) {
        break missingId;
      }

      id = R.id.credit_note;
      Button creditNote = ViewBindings.findChildViewById(rootView, id);
      if (creditNote == null) {
        break missingId;
      }

      id = R.id.credit_rollback;
      CheckBox creditRollback = ViewBindings.findChildViewById(rootView, id);
      if (creditRollback == null) {
        break missingId;
      }

      id = R.id.credit_rollback_wrapper;
      LinearLayout creditRollbackWrapper = ViewBindings.findChildViewById(rootView, id);
      if (creditRollbackWrapper == null) {
        break missingId;
      }

      id = R.id.discount_wrapper;
      LinearLayout discountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (discountWrapper == null) {
        break missingId;
      }

      id = R.id.discounts;
      TextView discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.receipt_id;
      TextView receiptId = ViewBindings.findChildViewById(rootView, id);
      if (receiptId == null) {
        break missingId;
      }

      id = R.id.receipt_id_text;
      TextView receiptIdText = ViewBindings.findChildViewById(rootView, id);
      if (receiptIdText == null) {
        break missingId;
      }

      id = R.id.refund_total;
      TextView refundTotal = ViewBindings.findChildViewById(rootView, id);
      if (refundTotal == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_crcn_processing;
      // The included layout is fetched as a plain View because only its root is needed here. The
      // typed wrapper comes from the nested bind call just below.
      View shimmerLayoutCrcnProcessing = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutCrcnProcessing == null) {
        break missingId;
      }
      // This runs in the middle of the sequence, between refund_total and taxes. Anything this
      // call throws therefore surfaces before taxes and the later ids are looked up, and its
      // result replaces the raw view in the holder.
      ShimmerLayoutCrcnPendingBinding binding_shimmerLayoutCrcnProcessing = ShimmerLayoutCrcnPendingBinding.bind(shimmerLayoutCrcnProcessing);

      id = R.id.taxes;
      TextView taxes = ViewBindings.findChildViewById(rootView, id);
      if (taxes == null) {
        break missingId;
      }

      id = R.id.taxes_wrapper;
      LinearLayout taxesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (taxesWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_wrapper;
      LinearLayout totalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalWrapper == null) {
        break missingId;
      }

      // This is reached only when all twenty-one lookups succeed. It passes the nested binding
      // rather than the found View. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new CreateCreditNoteCashRefundBinding((LinearLayout) rootView, avoidWrapper, backBtnIv,
          cardView, cashRefund, checkAvoid, creditNote, creditRollback, creditRollbackWrapper,
          discountWrapper, discounts, itemRecycler, linearLayout, receiptId, receiptIdText,
          refundTotal, binding_shimmerLayoutCrcnProcessing, taxes, taxesWrapper, title, total,
          totalWrapper);
    }
    // For example, if taxes and title were both absent, the walk stops at taxes, which comes
    // earlier. The message then names only that id, in the form package:id/taxes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

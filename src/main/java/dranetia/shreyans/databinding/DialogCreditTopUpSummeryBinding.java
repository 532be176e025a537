/*
 * Binds the dialog_credit_top_up_summery layout, a CardView root with seventeen required
 * descendants: two custom buttons, a plain View, a Space and thirteen TextViews. Both inflate
 * overloads produce the tree and pass it to bind, which looks up each id in turn and either
 * returns a fully populated binding or throws naming the first id it could not find. Twelve of the
 * TextViews pair a value id with a matching Label id, plus tvTitle, and each member of a pair is
 * checked separately.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.payment.view.PaymentTypeReusableButton;

import dranetia.shreyans.R;

public final class DialogCreditTopUpSummeryBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns it without callers casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * btnClose and btnPrint use a custom view class imported from outside android.widget, so that
   * class must be on the classpath for this binding to load.
   */
  @NonNull
  public final PaymentTypeReusableButton btnClose;

  @NonNull
  public final PaymentTypeReusableButton btnPrint;

  /**
   * Declared as plain View, so any view class at R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvCashier;

  @NonNull
  public final TextView tvCashierLabel;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvCreditAmountLabel;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNameLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvRefNo;

  @NonNull
  public final TextView tvRefNoLabel;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopNameLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, after checking each of the seventeen views.
   */
  private DialogCreditTopUpSummeryBinding(@NonNull CardView rootView,
      @NonNull PaymentTypeReusableButton btnClose, @NonNull PaymentTypeReusableButton btnPrint,
      @NonNull View divider, @NonNull Space spacer, @NonNull TextView tvCashier,
      @NonNull TextView tvCashierLabel, @NonNull TextView tvCreditAmount,
      @NonNull TextView tvCreditAmountLabel, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNameLabel, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvRefNo, @NonNull TextView tvRefNoLabel, @NonNull TextView tvShopName,
      @NonNull TextView tvShopNameLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPrint = btnPrint;
    this.divider = divider;
    this.spacer = spacer;
    this.tvCashier = tvCashier;
    this.tvCashierLabel = tvCashierLabel;
    this.tvCreditAmount = tvCreditAmount;
    this.tvCreditAmountLabel = tvCreditAmountLabel;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNameLabel = tvCustomerNameLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvRefNo = tvRefNo;
    this.tvRefNoLabel = tvRefNoLabel;
    this.tvShopName = tvShopName;
    this.tvShopNameLabel = tvShopNameLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditTopUpSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditTopUpSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; the view joins it through addView below,
    // which keeps both paths ending in bind.
    View root = inflater.inflate(R.layout.dialog_credit_top_up_summery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditTopUpSummeryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups begin with the two custom buttons; if either is missing, nothing after it is
      // checked.
      id = R.id.btnClose;
      // A view of another class at this id fails here with ClassCastException, since the generic
      // lookup's result is cast on assignment.
      PaymentTypeReusableButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      PaymentTypeReusableButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // spacer is a Space, which draws nothing, yet bind still requires it like the visible views.
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvCashier;
      TextView tvCashier = ViewBindings.findChildViewById(rootView, id);
      if (tvCashier == null) {
        break missingId;
      }

      id = R.id.tvCashierLabel;
      TextView tvCashierLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierLabel == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      // Each value view and its Label view are separate required ids, e.g. removing only
      // tvCreditAmountLabel from the layout still makes bind throw.
      id = R.id.tvCreditAmountLabel;
      TextView tvCreditAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerNameLabel;
      TextView tvCustomerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNameLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvRefNo;
      TextView tvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNo == null) {
        break missingId;
      }

      id = R.id.tvRefNoLabel;
      TextView tvRefNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNoLabel == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopNameLabel;
      TextView tvShopNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNameLabel == null) {
        break missingId;
      }

      // tvTitle is the seventeenth and final check; passing it means every field is non-null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView clears every lookup yet fails at this cast with
      // ClassCastException.
      return new DialogCreditTopUpSummeryBinding((CardView) rootView, btnClose, btnPrint, divider,
          spacer, tvCashier, tvCashierLabel, tvCreditAmount, tvCreditAmountLabel, tvCustomerName,
          tvCustomerNameLabel, tvDate, tvDateLabel, tvRefNo, tvRefNoLabel, tvShopName,
          tvShopNameLabel, tvTitle);
    }
    // Every break exits with id naming the failed lookup, e.g. R.id.tvDate if tvDate alone were
    // missing, which getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

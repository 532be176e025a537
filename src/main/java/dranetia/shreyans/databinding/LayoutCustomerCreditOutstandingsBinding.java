/*
 * Binds the views of the layout_customer_credit_outstandings layout, a LinearLayout root, to
 * eighteen final fields: an ImageView, a RecyclerView, a Spinner, two Buttons, an EditText, a
 * CheckBox, three TextViews, a plain View, a ConstraintLayout and six LinearLayouts. Callers
 * inflate through either inflate overload or bind an already inflated view. Either way bind
 * resolves every ID in a fixed order, and a binding is only created once all eighteen were found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class LayoutCustomerCreditOutstandingsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is also the view every field below was looked up
   * from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faSearchIcon;

  @NonNull
  public final RecyclerView outstandingReceiptsRecyclerview;

  @NonNull
  public final Spinner paymentTypeSpinner;

  @NonNull
  public final Button searchClose;

  @NonNull
  public final EditText searchReceipts;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final Button settleAllButton;

  @NonNull
  public final TextView totalOutstandingTextview;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvSearchReceipts;

  /**
   * Typed as plain View, so a view of any class carrying the viewDivider ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The only wrapper typed ConstraintLayout; the other six wrapper fields are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout wrapperAllSelectCheckBox;

  @NonNull
  public final LinearLayout wrapperCheckBox;

  @NonNull
  public final LinearLayout wrapperEmptyReceiptsNotify;

  @NonNull
  public final LinearLayout wrapperReceiptSearchBox;

  @NonNull
  public final LinearLayout wrapperReceiptSettlement;

  @NonNull
  public final LinearLayout wrapperSettledReceiptSearchOpt;

  @NonNull
  public final LinearLayout wrapperTotalOutstanding;

  /**
   * Arguments are positional and several share a type (seven LinearLayouts counting the root,
   * three TextViews, two Buttons), so a swapped pair in bind's call still compiles and exposes the
   * wrong view; keep this order in step with the call at the end of bind.
   */
  private LayoutCustomerCreditOutstandingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faSearchIcon, @NonNull RecyclerView outstandingReceiptsRecyclerview,
      @NonNull Spinner paymentTypeSpinner, @NonNull Button searchClose,
      @NonNull EditText searchReceipts, @NonNull CheckBox selectAllCheckbox,
      @NonNull Button settleAllButton, @NonNull TextView totalOutstandingTextview,
      @NonNull TextView tvEmptyMessage, @NonNull TextView tvSearchReceipts,
      @NonNull View viewDivider, @NonNull ConstraintLayout wrapperAllSelectCheckBox,
      @NonNull LinearLayout wrapperCheckBox, @NonNull LinearLayout wrapperEmptyReceiptsNotify,
      @NonNull LinearLayout wrapperReceiptSearchBox, @NonNull LinearLayout wrapperReceiptSettlement,
      @NonNull LinearLayout wrapperSettledReceiptSearchOpt,
      @NonNull LinearLayout wrapperTotalOutstanding) {
    this.rootView = rootView;
    this.faSearchIcon = faSearchIcon;
    this.outstandingReceiptsRecyclerview = outstandingReceiptsRecyclerview;
    this.paymentTypeSpinner = paymentTypeSpinner;
    this.searchClose = searchClose;
    this.searchReceipts = searchReceipts;
    this.selectAllCheckbox = selectAllCheckbox;
    this.settleAllButton = settleAllButton;
    this.totalOutstandingTextview = totalOutstandingTextview;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvSearchReceipts = tvSearchReceipts;
    this.viewDivider = viewDivider;
    this.wrapperAllSelectCheckBox = wrapperAllSelectCheckBox;
    this.wrapperCheckBox = wrapperCheckBox;
    this.wrapperEmptyReceiptsNotify = wrapperEmptyReceiptsNotify;
    this.wrapperReceiptSearchBox = wrapperReceiptSearchBox;
    this.wrapperReceiptSettlement = wrapperReceiptSettlement;
    this.wrapperSettledReceiptSearchOpt = wrapperSettledReceiptSearchOpt;
    this.wrapperTotalOutstanding = wrapperTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind passed to the constructor.
    return rootView;
  }

  @NonNull
  public static LayoutCustomerCreditOutstandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerCreditOutstandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root instead of parent; the
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_customer_credit_outstandings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already added to parent before bind runs, so a bind
    // failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerCreditOutstandingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; the labelled block exits with it still set so the code
    // after the block can name the absent view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name and the first null ends the search: if
      // search_close and settle_all_button were both absent, only search_close would be reported.
      id = R.id.fa_search_icon;
      ImageView faSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (faSearchIcon == null) {
        break missingId;
      }

      id = R.id.outstanding_receipts_recyclerview;
      RecyclerView outstandingReceiptsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (outstandingReceiptsRecyclerview == null) {
        break missingId;
      }

      id = R.id.payment_type_spinner;
      Spinner paymentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeSpinner == null) {
        break missingId;
      }

      id = R.id.search_close;
      Button searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_receipts;
      EditText searchReceipts = ViewBindings.findChildViewById(rootView, id);
      if (searchReceipts == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.settle_all_button;
      Button settleAllButton = ViewBindings.findChildViewById(rootView, id);
      if (settleAllButton == null) {
        break missingId;
      }

      id = R.id.total_outstanding_textview;
      TextView totalOutstandingTextview = ViewBindings.findChildViewById(rootView, id);
      if (totalOutstandingTextview == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_search_receipts;
      TextView tvSearchReceipts = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchReceipts == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.wrapperAllSelectCheckBox;
      // The generic result is cast to the declared type, so a view with this ID that is not a
      // ConstraintLayout throws ClassCastException at this assignment instead of yielding null and
      // the missing-ID message.
      ConstraintLayout wrapperAllSelectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wrapperAllSelectCheckBox == null) {
        break missingId;
      }

      id = R.id.wrapperCheckBox;
      LinearLayout wrapperCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCheckBox == null) {
        break missingId;
      }

      id = R.id.wrapperEmptyReceiptsNotify;
      LinearLayout wrapperEmptyReceiptsNotify = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEmptyReceiptsNotify == null) {
        break missingId;
      }

      id = R.id.wrapperReceiptSearchBox;
      LinearLayout wrapperReceiptSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReceiptSearchBox == null) {
        break missingId;
      }

      id = R.id.wrapperReceiptSettlement;
      LinearLayout wrapperReceiptSettlement = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReceiptSettlement == null) {
        break missingId;
      }

      id = R.id.wrapperSettledReceiptSearchOpt;
      LinearLayout wrapperSettledReceiptSearchOpt = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSettledReceiptSearchOpt == null) {
        break missingId;
      }

      id = R.id.wrapperTotalOutstanding;
      LinearLayout wrapperTotalOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTotalOutstanding == null) {
        break missingId;
      }

      // Only reached with all eighteen views non-null; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutCustomerCreditOutstandingsBinding((LinearLayout) rootView, faSearchIcon,
          outstandingReceiptsRecyclerview, paymentTypeSpinner, searchClose, searchReceipts,
          selectAllCheckbox, settleAllButton, totalOutstandingTextview, tvEmptyMessage,
          tvSearchReceipts, viewDivider, wrapperAllSelectCheckBox, wrapperCheckBox,
          wrapperEmptyReceiptsNotify, wrapperReceiptSearchBox, wrapperReceiptSettlement,
          wrapperSettledReceiptSearchOpt, wrapperTotalOutstanding);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as a NullPointerException carrying that name rather than as a null
    // field, so every field stays non-null as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

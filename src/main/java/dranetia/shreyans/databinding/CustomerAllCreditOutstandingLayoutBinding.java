/*
 * Binds customer_all_credit_outstanding_layout, a LinearLayout screen that combines search
 * controls, a payment type spinner, select-all and settle-all controls, a total text and the
 * receipts RecyclerView. Both inflate overloads end in bind, which checks nine child IDs in a
 * fixed order and stops at the first one that is absent. Callers get either a binding whose public
 * fields are all non-null or a NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CustomerAllCreditOutstandingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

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

  /**
   * The constructor is private, so every instance comes from bind, which has already confirmed
   * each view exists.
   */
  private CustomerAllCreditOutstandingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtnIv, @NonNull ImageView faSearchIcon,
      @NonNull RecyclerView outstandingReceiptsRecyclerview,
      @NonNull Spinner paymentTypeSpinner, @NonNull Button searchClose,
      @NonNull EditText searchReceipts, @NonNull CheckBox selectAllCheckbox,
      @NonNull Button settleAllButton, @NonNull TextView totalOutstandingTextview) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.faSearchIcon = faSearchIcon;
    this.outstandingReceiptsRecyclerview = outstandingReceiptsRecyclerview;
    this.paymentTypeSpinner = paymentTypeSpinner;
    this.searchClose = searchClose;
    this.searchReceipts = searchReceipts;
    this.selectAllCheckbox = selectAllCheckbox;
    this.settleAllButton = settleAllButton;
    this.totalOutstandingTextview = totalOutstandingTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerAllCreditOutstandingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerAllCreditOutstandingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_all_credit_outstanding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerAllCreditOutstandingLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's ID.
    int id;
    // Lookups run in field order. If both back_btn_iv and search_close were absent, the exception
    // would name back_btn_iv, because it is checked first.
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.fa_search_icon;
      ImageView faSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (faSearchIcon == null) {
        break missingId;
      }

      id = R.id.outstanding_receipts_recyclerview;
      // findChildViewById is generic, so the result is cast to the assigned variable's type. A
      // view with this ID but of another class fails with ClassCastException, not the missing-view
      // error.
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

      // The root is cast without a lookup; a root that is not a LinearLayout fails here after all
      // nine children were found.
      return new CustomerAllCreditOutstandingLayoutBinding((LinearLayout) rootView, backBtnIv,
          faSearchIcon, outstandingReceiptsRecyclerview, paymentTypeSpinner, searchClose,
          searchReceipts, selectAllCheckbox, settleAllButton, totalOutstandingTextview);
    }
    // getResourceName turns the int ID held in id into a "package:type/entry" string; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, so a caller that wants to recover from a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

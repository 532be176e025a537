package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Views of the customer_order_dialog_layout layout: customer, due date and time, and the
 * advance payment fields of the customer order dialog.
 */
public final class CustomerOrderDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addCustomerIv;

  @NonNull
  public final EditText advanceAmountEt;

  @NonNull
  public final TextView advanceAmountTv;

  @NonNull
  public final LinearLayout advanceAmountWrapper;

  @NonNull
  public final TextView advanceDueAmount;

  @NonNull
  public final CheckBox advancePaymentCB;

  @NonNull
  public final TextView advancePointsTv;

  @NonNull
  public final LinearLayout advancePointsWrapper;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final ImageView dateBtnIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dueAmountTv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView timeTv;

  private CustomerOrderDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addCustomerIv, @NonNull EditText advanceAmountEt,
      @NonNull TextView advanceAmountTv, @NonNull LinearLayout advanceAmountWrapper,
      @NonNull TextView advanceDueAmount, @NonNull CheckBox advancePaymentCB,
      @NonNull TextView advancePointsTv, @NonNull LinearLayout advancePointsWrapper,
      @NonNull ImageView backBtnIv, @NonNull TextView customerNameTv, @NonNull ImageView dateBtnIv,
      @NonNull TextView dateTv, @NonNull TextView dueAmountTv, @NonNull Button saveBtn,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addCustomerIv = addCustomerIv;
    this.advanceAmountEt = advanceAmountEt;
    this.advanceAmountTv = advanceAmountTv;
    this.advanceAmountWrapper = advanceAmountWrapper;
    this.advanceDueAmount = advanceDueAmount;
    this.advancePaymentCB = advancePaymentCB;
    this.advancePointsTv = advancePointsTv;
    this.advancePointsWrapper = advancePointsWrapper;
    this.backBtnIv = backBtnIv;
    this.customerNameTv = customerNameTv;
    this.dateBtnIv = dateBtnIv;
    this.dateTv = dateTv;
    this.dueAmountTv = dueAmountTv;
    this.saveBtn = saveBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerOrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerOrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_order_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerOrderDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addCustomerIv;
      ImageView addCustomerIv = ViewBindings.findChildViewById(rootView, id);
      if (addCustomerIv == null) {
        break missingId;
      }

      id = R.id.advanceAmountEt;
      EditText advanceAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (advanceAmountEt == null) {
        break missingId;
      }

      id = R.id.advanceAmountTv;
      TextView advanceAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (advanceAmountTv == null) {
        break missingId;
      }

      id = R.id.advanceAmountWrapper;
      LinearLayout advanceAmountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (advanceAmountWrapper == null) {
        break missingId;
      }

      id = R.id.advanceDueAmount;
      TextView advanceDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (advanceDueAmount == null) {
        break missingId;
      }

      id = R.id.advancePaymentCB;
      CheckBox advancePaymentCB = ViewBindings.findChildViewById(rootView, id);
      if (advancePaymentCB == null) {
        break missingId;
      }

      id = R.id.advancePointsTv;
      TextView advancePointsTv = ViewBindings.findChildViewById(rootView, id);
      if (advancePointsTv == null) {
        break missingId;
      }

      id = R.id.advancePointsWrapper;
      LinearLayout advancePointsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (advancePointsWrapper == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.customerNameTv;
      TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.dateBtnIv;
      ImageView dateBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (dateBtnIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dueAmountTv;
      TextView dueAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (dueAmountTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new CustomerOrderDialogLayoutBinding((LinearLayout) rootView, addCustomerIv,
          advanceAmountEt, advanceAmountTv, advanceAmountWrapper, advanceDueAmount,
          advancePaymentCB, advancePointsTv, advancePointsWrapper, backBtnIv, customerNameTv,
          dateBtnIv, dateTv, dueAmountTv, saveBtn, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the customer_info_layout views to typed fields so screen code can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order. It stops at the first one that is absent and throws with
 * its resource name; otherwise it hands all the views to the private constructor. The resulting
 * object holds only final references, so it is fixed after creation, and getRoot returns the
 * ScrollView at the top of the layout.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Instances exist only through bind, because the constructor is private; each one therefore refers
 * to a root that passed every lookup below.
 */
public final class CustomerInfoLayoutBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind also stores this same object
   * in wrapperView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once from bind's lookups, and bind never passes null,
   * so callers can use these fields without null checks.
   */
  @NonNull
  public final TextView birthDay;

  @NonNull
  public final TextView birthDayText;

  @NonNull
  public final Button btnMoreInfo;

  @NonNull
  public final TextView creditLimit;

  @NonNull
  public final LinearLayout creditLimitWrapper;

  @NonNull
  public final LinearLayout cusAccountBalanceWrapper;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final Button outstandingBtn;

  @NonNull
  public final TextView point;

  @NonNull
  public final LinearLayout pointWrapper;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final Button redeemCredit;

  @NonNull
  public final Button redem;

  @NonNull
  public final Button topupCredit;

  @NonNull
  public final LinearLayout totalOutstandingWrapper;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBrnNumber;

  @NonNull
  public final TextView tvCusAccountBalance;

  @NonNull
  public final TextView tvCusAccountBalanceValue;

  @NonNull
  public final TextView tvCustomerCode;

  @NonNull
  public final TextView tvCustomerIdNumber;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstReceiptDate;

  @NonNull
  public final TextView tvFirstReceiptDateValue;

  @NonNull
  public final TextView tvLastReceiptDate;

  @NonNull
  public final TextView tvLastReceiptDateValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoOfReceipts;

  @NonNull
  public final TextView tvNoOfReceiptsValue;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTinNumber;

  @NonNull
  public final TextView tvTotalOutstanding;

  @NonNull
  public final TextView tvTotalOutstandingValue;

  @NonNull
  public final TextView tvTotalSpending;

  @NonNull
  public final TextView tvTotalSpendingValue;

  @NonNull
  public final TextView tvVatNumber;

  @NonNull
  public final Button viewPurchaseHistory;

  @NonNull
  public final LinearLayout wrapperCustomerCode;

  @NonNull
  public final LinearLayout wrapperCustomerMoreInfo;

  @NonNull
  public final LinearLayout wrapperTvAddress;

  @NonNull
  public final LinearLayout wrapperTvBirthday;

  @NonNull
  public final LinearLayout wrapperTvBrn;

  @NonNull
  public final LinearLayout wrapperTvCustomerIdNumber;

  @NonNull
  public final LinearLayout wrapperTvEmail;

  @NonNull
  public final LinearLayout wrapperTvNote;

  @NonNull
  public final LinearLayout wrapperTvPhone;

  @NonNull
  public final LinearLayout wrapperTvTin;

  @NonNull
  public final LinearLayout wrapperTvVat;

  /**
   * Not looked up by id: bind casts the root itself to ScrollView, so this field and getRoot
   * return the same instance.
   */
  @NonNull
  public final ScrollView wrapperView;

  @NonNull
  public final Button writeNfc;

  /**
   * Takes the views positionally, in the same order as the fields. Many parameters share a type,
   * so swapping two TextView arguments in bind would still compile but bind each field to the
   * wrong view. The argument list in bind must track this signature exactly.
   */
  private CustomerInfoLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView birthDay,
      @NonNull TextView birthDayText, @NonNull Button btnMoreInfo, @NonNull TextView creditLimit,
      @NonNull LinearLayout creditLimitWrapper, @NonNull LinearLayout cusAccountBalanceWrapper,
      @NonNull Button editBtn, @NonNull Button outstandingBtn, @NonNull TextView point,
      @NonNull LinearLayout pointWrapper, @NonNull ImageView profileImage,
      @NonNull Button redeemCredit, @NonNull Button redem, @NonNull Button topupCredit,
      @NonNull LinearLayout totalOutstandingWrapper, @NonNull TextView tvAddress,
      @NonNull TextView tvBrnNumber, @NonNull TextView tvCusAccountBalance,
      @NonNull TextView tvCusAccountBalanceValue, @NonNull TextView tvCustomerCode,
      @NonNull TextView tvCustomerIdNumber, @NonNull TextView tvEmail,
      @NonNull TextView tvFirstReceiptDate, @NonNull TextView tvFirstReceiptDateValue,
      @NonNull TextView tvLastReceiptDate, @NonNull TextView tvLastReceiptDateValue,
      @NonNull TextView tvName, @NonNull TextView tvNoOfReceipts,
      @NonNull TextView tvNoOfReceiptsValue, @NonNull TextView tvNote, @NonNull TextView tvPhone,
      @NonNull TextView tvPoint, @NonNull TextView tvTinNumber,
      @NonNull TextView tvTotalOutstanding, @NonNull TextView tvTotalOutstandingValue,
      @NonNull TextView tvTotalSpending, @NonNull TextView tvTotalSpendingValue,
      @NonNull TextView tvVatNumber, @NonNull Button viewPurchaseHistory,
      @NonNull LinearLayout wrapperCustomerCode, @NonNull LinearLayout wrapperCustomerMoreInfo,
      @NonNull LinearLayout wrapperTvAddress, @NonNull LinearLayout wrapperTvBirthday,
      @NonNull LinearLayout wrapperTvBrn, @NonNull LinearLayout wrapperTvCustomerIdNumber,
      @NonNull LinearLayout wrapperTvEmail, @NonNull LinearLayout wrapperTvNote,
      @NonNull LinearLayout wrapperTvPhone, @NonNull LinearLayout wrapperTvTin,
      @NonNull LinearLayout wrapperTvVat, @NonNull ScrollView wrapperView,
      @NonNull Button writeNfc) {
    // Plain field copies; nothing is checked here because bind has already rejected any missing
    // view before calling.
    this.rootView = rootView;
    this.birthDay = birthDay;
    this.birthDayText = birthDayText;
    this.btnMoreInfo = btnMoreInfo;
    this.creditLimit = creditLimit;
    this.creditLimitWrapper = creditLimitWrapper;
    this.cusAccountBalanceWrapper = cusAccountBalanceWrapper;
    this.editBtn = editBtn;
    this.outstandingBtn = outstandingBtn;
    this.point = point;
    this.pointWrapper = pointWrapper;
    this.profileImage = profileImage;
    this.redeemCredit = redeemCredit;
    this.redem = redem;
    this.topupCredit = topupCredit;
    this.totalOutstandingWrapper = totalOutstandingWrapper;
    this.tvAddress = tvAddress;
    this.tvBrnNumber = tvBrnNumber;
    this.tvCusAccountBalance = tvCusAccountBalance;
    this.tvCusAccountBalanceValue = tvCusAccountBalanceValue;
    this.tvCustomerCode = tvCustomerCode;
    this.tvCustomerIdNumber = tvCustomerIdNumber;
    this.tvEmail = tvEmail;
    this.tvFirstReceiptDate = tvFirstReceiptDate;
    this.tvFirstReceiptDateValue = tvFirstReceiptDateValue;
    this.tvLastReceiptDate = tvLastReceiptDate;
    this.tvLastReceiptDateValue = tvLastReceiptDateValue;
    this.tvName = tvName;
    this.tvNoOfReceipts = tvNoOfReceipts;
    this.tvNoOfReceiptsValue = tvNoOfReceiptsValue;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvTinNumber = tvTinNumber;
    this.tvTotalOutstanding = tvTotalOutstanding;
    this.tvTotalOutstandingValue = tvTotalOutstandingValue;
    this.tvTotalSpending = tvTotalSpending;
    this.tvTotalSpendingValue = tvTotalSpendingValue;
    this.tvVatNumber = tvVatNumber;
    this.viewPurchaseHistory = viewPurchaseHistory;
    this.wrapperCustomerCode = wrapperCustomerCode;
    this.wrapperCustomerMoreInfo = wrapperCustomerMoreInfo;
    this.wrapperTvAddress = wrapperTvAddress;
    this.wrapperTvBirthday = wrapperTvBirthday;
    this.wrapperTvBrn = wrapperTvBrn;
    this.wrapperTvCustomerIdNumber = wrapperTvCustomerIdNumber;
    this.wrapperTvEmail = wrapperTvEmail;
    this.wrapperTvNote = wrapperTvNote;
    this.wrapperTvPhone = wrapperTvPhone;
    this.wrapperTvTin = wrapperTvTin;
    this.wrapperTvVat = wrapperTvVat;
    this.wrapperView = wrapperView;
    this.writeNfc = writeNfc;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers can use
   * scroll-specific methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout params from the XML and the root
    // stays detached; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so LayoutInflater returns the layout's own root
    // rather than the parent; a given parent only supplies layout params. Attaching is done by
    // hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.customer_info_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root already sits in the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy holds these ids, not only one produced by inflate here; the
   * root must itself be a ScrollView, or the casts below throw ClassCastException.
   */
  @NonNull
  public static CustomerInfoLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    // id is assigned before each lookup, so when a check breaks out it still holds the id that
    // failed; the message after the block depends on that ordering.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has this id. If a view with this id exists but has another type,
      // the assignment throws ClassCastException rather than breaking out.
      id = R.id.birth_day;
      TextView birthDay = ViewBindings.findChildViewById(rootView, id);
      if (birthDay == null) {
        break missingId;
      }

      id = R.id.birth_day_text;
      TextView birthDayText = ViewBindings.findChildViewById(rootView, id);
      if (birthDayText == null) {
        break missingId;
      }

      id = R.id.btn_more_info;
      Button btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.credit_limit;
      TextView creditLimit = ViewBindings.findChildViewById(rootView, id);
      if (creditLimit == null) {
        break missingId;
      }

      id = R.id.credit_limit_wrapper;
      LinearLayout creditLimitWrapper = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitWrapper == null) {
        break missingId;
      }

      id = R.id.cus_account_balance_wrapper;
      LinearLayout cusAccountBalanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cusAccountBalanceWrapper == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.outstanding_btn;
      Button outstandingBtn = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBtn == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is named.
      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_wrapper;
      LinearLayout pointWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pointWrapper == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.redeem_credit;
      Button redeemCredit = ViewBindings.findChildViewById(rootView, id);
      if (redeemCredit == null) {
        break missingId;
      }

      id = R.id.redem;
      Button redem = ViewBindings.findChildViewById(rootView, id);
      if (redem == null) {
        break missingId;
      }

      id = R.id.topup_credit;
      Button topupCredit = ViewBindings.findChildViewById(rootView, id);
      if (topupCredit == null) {
        break missingId;
      }

      id = R.id.total_outstanding_wrapper;
      LinearLayout totalOutstandingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (totalOutstandingWrapper == null) {
        break missingId;
      }

      // Ids here mix camelCase and underscore spellings; each lookup must use the exact resource
      // id, while the local variable uses the camelCase form.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_brn_number;
      TextView tvBrnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBrnNumber == null) {
        break missingId;
      }

      id = R.id.tv_cus_account_balance;
      TextView tvCusAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCusAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_cus_account_balance_value;
      TextView tvCusAccountBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCusAccountBalanceValue == null) {
        break missingId;
      }

      id = R.id.tvCustomerCode;
      TextView tvCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCode == null) {
        break missingId;
      }

      id = R.id.tv_customer_id_number;
      TextView tvCustomerIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerIdNumber == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_first_receipt_date;
      TextView tvFirstReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstReceiptDate == null) {
        break missingId;
      }

      id = R.id.tv_first_receipt_date_value;
      TextView tvFirstReceiptDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstReceiptDateValue == null) {
        break missingId;
      }

      id = R.id.tv_last_receipt_date;
      TextView tvLastReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReceiptDate == null) {
        break missingId;
      }

      id = R.id.tv_last_receipt_date_value;
      TextView tvLastReceiptDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReceiptDateValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_of_receipts;
      TextView tvNoOfReceipts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfReceipts == null) {
        break missingId;
      }

      id = R.id.tv_no_of_receipts_value;
      TextView tvNoOfReceiptsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfReceiptsValue == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Example: if the layout lacks tvPhone but has every earlier view, the checks pass through
      // tvNote, id becomes R.id.tvPhone, and the lookup returns null. The exception then names
      // that id, and the views after it are never looked up.
      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_tin_number;
      TextView tvTinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTinNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_outstanding;
      TextView tvTotalOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_total_outstanding_value;
      TextView tvTotalOutstandingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOutstandingValue == null) {
        break missingId;
      }

      id = R.id.tv_total_spending;
      TextView tvTotalSpending = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpending == null) {
        break missingId;
      }

      id = R.id.tv_total_spending_value;
      TextView tvTotalSpendingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpendingValue == null) {
        break missingId;
      }

      id = R.id.tv_vat_number;
      TextView tvVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVatNumber == null) {
        break missingId;
      }

      id = R.id.view_purchase_history;
      Button viewPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseHistory == null) {
        break missingId;
      }

      // Container LinearLayouts are checked the same way as leaf views; a layout that drops one of
      // these wrappers fails here even if the views inside it remain.
      id = R.id.wrapper_customer_code;
      LinearLayout wrapperCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCustomerCode == null) {
        break missingId;
      }

      id = R.id.wrapper_customer_more_info;
      LinearLayout wrapperCustomerMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCustomerMoreInfo == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_address;
      LinearLayout wrapperTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvAddress == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_birthday;
      LinearLayout wrapperTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvBirthday == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_brn;
      LinearLayout wrapperTvBrn = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvBrn == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_customer_id_number;
      LinearLayout wrapperTvCustomerIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvCustomerIdNumber == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_email;
      LinearLayout wrapperTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvEmail == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_note;
      LinearLayout wrapperTvNote = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvNote == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_phone;
      LinearLayout wrapperTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvPhone == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_tin;
      LinearLayout wrapperTvTin = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvTin == null) {
        break missingId;
      }

      id = R.id.wrapper_tv_vat;
      LinearLayout wrapperTvVat = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTvVat == null) {
        break missingId;
      }

      // The root doubles as wrapperView, so this field needs no lookup and cannot be missing. When
      // the root is another view type, this cast throws ClassCastException instead of the
      // NullPointerException below.
      ScrollView wrapperView = (ScrollView) rootView;

      // writeNfc is checked after the root cast, so its absence is reported only when the root
      // really is a ScrollView.
      id = R.id.write_nfc;
      Button writeNfc = ViewBindings.findChildViewById(rootView, id);
      if (writeNfc == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, giving the same object as wrapperView, and the argument order must match the
      // constructor's parameters one for one.
      return new CustomerInfoLayoutBinding((ScrollView) rootView, birthDay, birthDayText,
          btnMoreInfo, creditLimit, creditLimitWrapper, cusAccountBalanceWrapper, editBtn,
          outstandingBtn, point, pointWrapper, profileImage, redeemCredit, redem, topupCredit,
          totalOutstandingWrapper, tvAddress, tvBrnNumber, tvCusAccountBalance,
          tvCusAccountBalanceValue, tvCustomerCode, tvCustomerIdNumber, tvEmail, tvFirstReceiptDate,
          tvFirstReceiptDateValue, tvLastReceiptDate, tvLastReceiptDateValue, tvName, tvNoOfReceipts,
          tvNoOfReceiptsValue, tvNote, tvPhone, tvPoint, tvTinNumber, tvTotalOutstanding,
          tvTotalOutstandingValue, tvTotalSpending, tvTotalSpendingValue, tvVatNumber,
          viewPurchaseHistory, wrapperCustomerCode, wrapperCustomerMoreInfo, wrapperTvAddress,
          wrapperTvBirthday, wrapperTvBrn, wrapperTvCustomerIdNumber, wrapperTvEmail, wrapperTvNote,
          wrapperTvPhone, wrapperTvTin, wrapperTvVat, wrapperView, writeNfc);
    }
    // Runs only after a break. getResourceName turns the numeric id into a package:type/entry
    // string, so the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the fields' non-null contract, so a layout
    // mismatch surfaces at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct, typed references to the views of the fragment_credit_setlment layout, so callers
 * can use them without repeated findViewById calls. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each required id under the root and passes all the results
 * to the private constructor; it can also be called on a tree inflated elsewhere. Every field is
 * final and set once, and getRoot returns the LinearLayout at the top of the tree. If any required
 * id is absent, no object is built and bind throws instead.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class FragmentCreditSetlmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout;
   * bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextInputLayout amountWrapper;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnPaymentOk;

  @NonNull
  public final CardView btnPaymentPrint;

  @NonNull
  public final Button btnViewHistory;

  @NonNull
  public final CardView emptySettlementHistoryWrapper;

  @NonNull
  public final CardView layout01;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final LinearLayout layout04;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView outstandingAmount;

  @NonNull
  public final TextView pRef;

  @NonNull
  public final TextView pType;

  @NonNull
  public final EditText paymentAmount;

  @NonNull
  public final ProgressBar progressBarInvoiceOutstandingPercentage;

  @NonNull
  public final TextView reciptAmount;

  @NonNull
  public final RecyclerView recyclerViewSettlements;

  @NonNull
  public final LinearLayout relativeLay;

  @NonNull
  public final CardView settleWrapper;

  @NonNull
  public final CardView settlementHistoryWrapper;

  /**
   * Unlike the other fields, this holds a nested CustomSpinnerBinding built from the included
   * view, so that view's children are reached through the nested binding's own fields rather than
   * through a single View.
   */
  @NonNull
  public final CustomSpinnerBinding spPaymentType;

  @NonNull
  public final Spinner stSpinnerType;

  @NonNull
  public final TextView tAmount;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvInvoiceOutstanding;

  @NonNull
  public final TextView tvInvoiceOutstandingText;

  @NonNull
  public final TextView tvSetlementType;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView txtBtnPrint;

  @NonNull
  public final TextView txtCusName;

  @NonNull
  public final TextView txtInvoiceOutstandingPercentage;

  @NonNull
  public final TextView txtPrintIcon;

  @NonNull
  public final CardView wrapperBtnHistory;

  @NonNull
  public final LinearLayout wrapperEmptyReceiptsNotify;

  @NonNull
  public final LinearLayout wrapperSetlementType;

  /**
   * Private so that instances come only from bind, which has already checked every argument; it
   * only stores each reference in the field of the same name.
   */
  private FragmentCreditSetlmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextInputLayout amountWrapper,
      @NonNull ImageView btnBack, @NonNull Button btnPaymentOk,
      @NonNull CardView btnPaymentPrint, @NonNull Button btnViewHistory,
      @NonNull CardView emptySettlementHistoryWrapper, @NonNull CardView layout01,
      @NonNull LinearLayout layout03, @NonNull LinearLayout layout04, @NonNull ImageView more,
      @NonNull TextView no, @NonNull TextView outstandingAmount, @NonNull TextView pRef,
      @NonNull TextView pType, @NonNull EditText paymentAmount,
      @NonNull ProgressBar progressBarInvoiceOutstandingPercentage,
      @NonNull TextView reciptAmount, @NonNull RecyclerView recyclerViewSettlements,
      @NonNull LinearLayout relativeLay, @NonNull CardView settleWrapper,
      @NonNull CardView settlementHistoryWrapper, @NonNull CustomSpinnerBinding spPaymentType,
      @NonNull Spinner stSpinnerType, @NonNull TextView tAmount, @NonNull TextView tvEmptyMessage,
      @NonNull TextView tvInvoiceOutstanding, @NonNull TextView tvInvoiceOutstandingText,
      @NonNull TextView tvSetlementType, @NonNull TextView tvTitleOne,
      @NonNull TextView txtBtnPrint, @NonNull TextView txtCusName,
      @NonNull TextView txtInvoiceOutstandingPercentage, @NonNull TextView txtPrintIcon,
      @NonNull CardView wrapperBtnHistory, @NonNull LinearLayout wrapperEmptyReceiptsNotify,
      @NonNull LinearLayout wrapperSetlementType) {
    // Each field is final, so this is the only place any of them is set.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountWrapper = amountWrapper;
    this.btnBack = btnBack;
    this.btnPaymentOk = btnPaymentOk;
    this.btnPaymentPrint = btnPaymentPrint;
    this.btnViewHistory = btnViewHistory;
    this.emptySettlementHistoryWrapper = emptySettlementHistoryWrapper;
    this.layout01 = layout01;
    this.layout03 = layout03;
    this.layout04 = layout04;
    this.more = more;
    this.no = no;
    this.outstandingAmount = outstandingAmount;
    this.pRef = pRef;
    this.pType = pType;
    this.paymentAmount = paymentAmount;
    this.progressBarInvoiceOutstandingPercentage = progressBarInvoiceOutstandingPercentage;
    this.reciptAmount = reciptAmount;
    this.recyclerViewSettlements = recyclerViewSettlements;
    this.relativeLay = relativeLay;
    this.settleWrapper = settleWrapper;
    this.settlementHistoryWrapper = settlementHistoryWrapper;
    this.spPaymentType = spPaymentType;
    this.stSpinnerType = stSpinnerType;
    this.tAmount = tAmount;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvInvoiceOutstanding = tvInvoiceOutstanding;
    this.tvInvoiceOutstandingText = tvInvoiceOutstandingText;
    this.tvSetlementType = tvSetlementType;
    this.tvTitleOne = tvTitleOne;
    this.txtBtnPrint = txtBtnPrint;
    this.txtCusName = txtCusName;
    this.txtInvoiceOutstandingPercentage = txtInvoiceOutstandingPercentage;
    this.txtPrintIcon = txtPrintIcon;
    this.wrapperBtnHistory = wrapperBtnHistory;
    this.wrapperEmptyReceiptsNotify = wrapperEmptyReceiptsNotify;
    this.wrapperSetlementType = wrapperSetlementType;
  }

  /**
   * Satisfies ViewBinding by returning the same view object bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's own
   * layout_ attributes get no container to apply to and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentCreditSetlmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditSetlmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout params that fit it, but always passes false
    // for attaching. With true, inflate would return the parent instead of the layout's own root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_credit_setlment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing id still throws with the view already
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order inside the missingId block. Each step stores its id
   * before the lookup, so a null result breaks out with id naming the first missing view, and
   * later views are never looked up. Example: if the layout lacks btn_back, the actionBar and
   * amount_wrapper lookups succeed, id is set to R.id.btn_back, the null check breaks, and the
   * exception message names btn_back.
   */
  @NonNull
  public static FragmentCreditSetlmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this labeled block means every view was found and the method returns;
    // only a break leads past it to the throw.
    missingId: {
      id = R.id.actionBar;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class makes the assignment fail with ClassCastException rather than giving null.
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_wrapper;
      TextInputLayout amountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (amountWrapper == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPaymentOk;
      Button btnPaymentOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentOk == null) {
        break missingId;
      }

      id = R.id.btnPaymentPrint;
      CardView btnPaymentPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentPrint == null) {
        break missingId;
      }

      id = R.id.btnViewHistory;
      Button btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.empty_settlement_history_wrapper;
      CardView emptySettlementHistoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emptySettlementHistoryWrapper == null) {
        break missingId;
      }

      id = R.id.layout_01;
      CardView layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.layout_03;
      LinearLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = R.id.layout_04;
      LinearLayout layout04 = ViewBindings.findChildViewById(rootView, id);
      if (layout04 == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.outstandingAmount;
      TextView outstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (outstandingAmount == null) {
        break missingId;
      }

      id = R.id.pRef;
      TextView pRef = ViewBindings.findChildViewById(rootView, id);
      if (pRef == null) {
        break missingId;
      }

      id = R.id.pType;
      TextView pType = ViewBindings.findChildViewById(rootView, id);
      if (pType == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      EditText paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.progress_bar_invoice_outstanding_percentage;
      ProgressBar progressBarInvoiceOutstandingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInvoiceOutstandingPercentage == null) {
        break missingId;
      }

      id = R.id.recipt_amount;
      TextView reciptAmount = ViewBindings.findChildViewById(rootView, id);
      if (reciptAmount == null) {
        break missingId;
      }

      id = R.id.recycler_view_settlements;
      RecyclerView recyclerViewSettlements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSettlements == null) {
        break missingId;
      }

      id = R.id.relative_lay;
      LinearLayout relativeLay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLay == null) {
        break missingId;
      }

      id = R.id.settle_wrapper;
      CardView settleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (settleWrapper == null) {
        break missingId;
      }

      id = R.id.settlement_history_wrapper;
      CardView settlementHistoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (settlementHistoryWrapper == null) {
        break missingId;
      }

      id = R.id.spPaymentType;
      // Looked up as a plain View because it is handed to CustomSpinnerBinding.bind rather than
      // stored directly.
      View spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before st_spinnerType and the
      // later ids are looked up, and it is what the constructor receives for spPaymentType.
      CustomSpinnerBinding binding_spPaymentType = CustomSpinnerBinding.bind(spPaymentType);

      id = R.id.st_spinnerType;
      Spinner stSpinnerType = ViewBindings.findChildViewById(rootView, id);
      if (stSpinnerType == null) {
        break missingId;
      }

      id = R.id.tAmount;
      TextView tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_invoice_outstanding;
      TextView tvInvoiceOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_invoice_outstanding_text;
      TextView tvInvoiceOutstandingText = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceOutstandingText == null) {
        break missingId;
      }

      id = R.id.tvSetlementType;
      TextView tvSetlementType = ViewBindings.findChildViewById(rootView, id);
      if (tvSetlementType == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.txtBtnPrint;
      TextView txtBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnPrint == null) {
        break missingId;
      }

      id = R.id.txt_cus_name;
      TextView txtCusName = ViewBindings.findChildViewById(rootView, id);
      if (txtCusName == null) {
        break missingId;
      }

      id = R.id.txt_invoice_outstanding_percentage;
      TextView txtInvoiceOutstandingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceOutstandingPercentage == null) {
        break missingId;
      }

      id = R.id.txt_print_icon;
      TextView txtPrintIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtPrintIcon == null) {
        break missingId;
      }

      id = R.id.wrapper_btn_history;
      CardView wrapperBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBtnHistory == null) {
        break missingId;
      }

      id = R.id.wrapperEmptyReceiptsNotify;
      LinearLayout wrapperEmptyReceiptsNotify = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEmptyReceiptsNotify == null) {
        break missingId;
      }

      id = R.id.wrapperSetlementType;
      LinearLayout wrapperSetlementType = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSetlementType == null) {
        break missingId;
      }

      // The cast assumes the given root is itself a LinearLayout; any other view throws
      // ClassCastException here, after all lookups have succeeded. Arguments follow the
      // constructor's parameter order exactly, and many share a type, so swapping two of them
      // would still compile and bind the wrong views.
      return new FragmentCreditSetlmentBinding((LinearLayout) rootView, actionBar, amountWrapper,
          btnBack, btnPaymentOk, btnPaymentPrint, btnViewHistory, emptySettlementHistoryWrapper,
          layout01, layout03, layout04, more, no, outstandingAmount, pRef, pType, paymentAmount,
          progressBarInvoiceOutstandingPercentage, reciptAmount, recyclerViewSettlements,
          relativeLay, settleWrapper, settlementHistoryWrapper, binding_spPaymentType,
          stSpinnerType, tAmount, tvEmptyMessage, tvInvoiceOutstanding, tvInvoiceOutstandingText,
          tvSetlementType, tvTitleOne, txtBtnPrint, txtCusName, txtInvoiceOutstandingPercentage,
          txtPrintIcon, wrapperBtnHistory, wrapperEmptyReceiptsNotify, wrapperSetlementType);
    }
    // Reached only through a break; getResourceName turns the numeric id left by the failed step
    // into its full resource name, including package and type, so the message does not show a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a view this class requires is reported as a NullPointerException; nothing
    // is returned, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cash_transaction_fragment layout to 26 typed fields: buttons, EditTexts and their
 * TextInputLayout wrappers, a ListView, cards, labels and a nested binding for sp_reason. inflate
 * always ends in bind. bind makes 25 id lookups in a fixed order and takes mainLayout from the
 * root itself. It turns the view under sp_reason into a CustomSpinnerBinding. The first failed
 * lookup aborts with an exception naming that id. On success the private constructor stores every
 * reference in final fields, so one binding instance always refers to the same views.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class CashTransactionFragmentBinding implements ViewBinding {
  /**
   * Same object as mainLayout; both are the root cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextInputLayout amountWrapper;

  @NonNull
  public final TextView availableAmount;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final ListView drawerTransactionList;

  /**
   * etNote and stAmount are bound by their own ids, independent of the noteWrapper and
   * amountWrapper fields, so neither is reached through its wrapper.
   */
  @NonNull
  public final EditText etNote;

  @NonNull
  public final CardView layout01;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout mainWrapper;

  @NonNull
  public final TextInputLayout noteWrapper;

  @NonNull
  public final Button payIn;

  @NonNull
  public final Button payOut;

  @NonNull
  public final TextView reportLink;

  /**
   * Holds the binding built from the view found under sp_reason rather than that view itself.
   */
  @NonNull
  public final CustomSpinnerBinding spReason;

  @NonNull
  public final EditText stAmount;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final CardView viewReportWrapper;

  @NonNull
  public final CardView wrapper6;

  @NonNull
  public final LinearLayout wrapper7;

  /**
   * Parameter order must match the argument order in bind. Nine parameters are TextViews and
   * several others share types, so swapping two would still compile and silently mix views.
   */
  private CashTransactionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextInputLayout amountWrapper,
      @NonNull TextView availableAmount, @NonNull ImageView backBtnIv, @NonNull Button btnNew,
      @NonNull ListView drawerTransactionList, @NonNull EditText etNote,
      @NonNull CardView layout01, @NonNull TextView listTitle, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout mainWrapper, @NonNull TextInputLayout noteWrapper,
      @NonNull Button payIn, @NonNull Button payOut, @NonNull TextView reportLink,
      @NonNull CustomSpinnerBinding spReason, @NonNull EditText stAmount,
      @NonNull TextView textTitle, @NonNull TextView txtAmount, @NonNull TextView txtComment,
      @NonNull TextView txtReason, @NonNull TextView txtTime, @NonNull TextView txtUser,
      @NonNull CardView viewReportWrapper, @NonNull CardView wrapper6,
      @NonNull LinearLayout wrapper7) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.amountWrapper = amountWrapper;
    this.availableAmount = availableAmount;
    this.backBtnIv = backBtnIv;
    this.btnNew = btnNew;
    this.drawerTransactionList = drawerTransactionList;
    this.etNote = etNote;
    this.layout01 = layout01;
    this.listTitle = listTitle;
    this.mainLayout = mainLayout;
    this.mainWrapper = mainWrapper;
    this.noteWrapper = noteWrapper;
    this.payIn = payIn;
    this.payOut = payOut;
    this.reportLink = reportLink;
    this.spReason = spReason;
    this.stAmount = stAmount;
    this.textTitle = textTitle;
    this.txtAmount = txtAmount;
    this.txtComment = txtComment;
    this.txtReason = txtReason;
    this.txtTime = txtTime;
    this.txtUser = txtUser;
    this.viewReportWrapper = viewReportWrapper;
    this.wrapper6 = wrapper6;
    this.wrapper7 = wrapper7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cash_transaction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashTransactionFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // 25 lookups run in the listed order and stop at the first null, so only that id is reported.
    // mainLayout is never looked up and so cannot be the one named.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.amount_wrapper;
      TextInputLayout amountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (amountWrapper == null) {
        break missingId;
      }

      id = R.id.availableAmount;
      TextView availableAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableAmount == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.btnNew;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.drawer_transaction_list;
      ListView drawerTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (drawerTransactionList == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.layout_01;
      CardView layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot be missing; a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.mainWrapper;
      RelativeLayout mainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainWrapper == null) {
        break missingId;
      }

      id = R.id.note_wrapper;
      TextInputLayout noteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noteWrapper == null) {
        break missingId;
      }

      id = R.id.pay_in;
      Button payIn = ViewBindings.findChildViewById(rootView, id);
      if (payIn == null) {
        break missingId;
      }

      id = R.id.pay_out;
      Button payOut = ViewBindings.findChildViewById(rootView, id);
      if (payOut == null) {
        break missingId;
      }

      id = R.id.reportLink;
      TextView reportLink = ViewBindings.findChildViewById(rootView, id);
      if (reportLink == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      // Kept as a plain View because only its presence is checked here; the typed access comes
      // from the nested bind on the next step.
      View spReason = ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // the checks for st_Amount and the ids after it.
      CustomSpinnerBinding binding_spReason = CustomSpinnerBinding.bind(spReason);

      id = R.id.st_Amount;
      EditText stAmount = ViewBindings.findChildViewById(rootView, id);
      if (stAmount == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.view_report_wrapper;
      CardView viewReportWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewReportWrapper == null) {
        break missingId;
      }

      id = R.id.wrapper6;
      CardView wrapper6 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper6 == null) {
        break missingId;
      }

      id = R.id.wrapper7;
      LinearLayout wrapper7 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper7 == null) {
        break missingId;
      }

      // mainLayout and the cast root are passed as separate arguments but are the same object;
      // binding_spReason fills the spReason slot.
      return new CashTransactionFragmentBinding((LinearLayout) rootView, actionBar, amountWrapper,
          availableAmount, backBtnIv, btnNew, drawerTransactionList, etNote, layout01, listTitle,
          mainLayout, mainWrapper, noteWrapper, payIn, payOut, reportLink, binding_spReason, stAmount,
          textTitle, txtAmount, txtComment, txtReason, txtTime, txtUser, viewReportWrapper, wrapper6,
          wrapper7);
    }
    // E.g. a layout without pay_out arrives here with id set to R.id.pay_out, after every lookup
    // from actionBar through pay_in succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

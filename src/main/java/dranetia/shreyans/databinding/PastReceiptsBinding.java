/*
 * Binds the past_receipts layout to typed fields. inflate builds the view tree from
 * R.layout.past_receipts, can add it to a parent, and then passes it to bind, which looks up each
 * required child by id and returns one immutable holder. bind can also be called directly on a
 * view tree already inflated from the same layout. A required child that cannot be found makes
 * bind throw instead of returning a partly filled binding, so every @NonNull field is set once
 * construction succeeds, and only searchSpace may be null.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaReceiptInfo;

import dranetia.shreyans.R;

public final class PastReceiptsBinding implements ViewBinding {
  /**
   * The inflated root. bind passes this same object for parentLayout, so both fields refer to one
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView keyPrimary;

  @NonNull
  public final TextView keySecondary;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView noItemRecord;

  @NonNull
  public final LinearLayout noItemWrapper;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView print;

  @NonNull
  public final NestedScrollView receiptInnerWrapper;

  @NonNull
  public final CardView receiptListWrapper;

  @NonNull
  public final CardView receiptWrapper;

  @NonNull
  public final TextView refund;

  @NonNull
  public final RecyclerView rvPastReceipts;

  /**
   * Typed as the custom DraneTiaReceiptInfo view, so bind needs the view carrying
   * R.id.draneTiaReceiptInfo to be of that class.
   */
  @NonNull
  public final DraneTiaReceiptInfo draneTiaReceiptInfo;

  @NonNull
  public final SearchView searchReceipts;

  /**
   * This is the one field bind does not check, so it is null whenever the inflated tree has no
   * search_space view; guard each use.
   */
  @Nullable
  public final Space searchSpace;

  @NonNull
  public final Spinner spinnerTitle;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final LinearLayout syncWrapper;

  @NonNull
  public final TextView txtSubtitle;

  private PastReceiptsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull ImageView calender, @NonNull ImageView copy, @NonNull TextView keyPrimary,
      @NonNull TextView keySecondary, @NonNull ImageView more, @NonNull TextView noItemRecord,
      @NonNull LinearLayout noItemWrapper, @NonNull LinearLayout parentLayout,
      @NonNull ImageView print, @NonNull NestedScrollView receiptInnerWrapper,
      @NonNull CardView receiptListWrapper, @NonNull CardView receiptWrapper, @NonNull TextView refund,
      @NonNull RecyclerView rvPastReceipts, @NonNull DraneTiaReceiptInfo draneTiaReceiptInfo,
      @NonNull SearchView searchReceipts, @Nullable Space searchSpace, @NonNull Spinner spinnerTitle,
      @NonNull ImageView syncIcon, @NonNull LinearLayout syncWrapper,
      @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.calender = calender;
    this.copy = copy;
    this.keyPrimary = keyPrimary;
    this.keySecondary = keySecondary;
    this.more = more;
    this.noItemRecord = noItemRecord;
    this.noItemWrapper = noItemWrapper;
    this.parentLayout = parentLayout;
    this.print = print;
    this.receiptInnerWrapper = receiptInnerWrapper;
    this.receiptListWrapper = receiptListWrapper;
    this.receiptWrapper = receiptWrapper;
    this.refund = refund;
    this.rvPastReceipts = rvPastReceipts;
    this.draneTiaReceiptInfo = draneTiaReceiptInfo;
    this.searchReceipts = searchReceipts;
    this.searchSpace = searchSpace;
    this.spinnerTitle = spinnerTitle;
    this.syncIcon = syncIcon;
    this.syncWrapper = syncWrapper;
    this.txtSubtitle = txtSubtitle;
  }

  /**
   * Satisfies ViewBinding by returning the root that was bound, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, the same as inflate(inflater, null, false), so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PastReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.past_receipts, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PastReceiptsBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after a break this still holds the id of
    // the view that was not found.
    int id;
    // The labeled block gives an early exit: any failed lookup breaks out to the error path below,
    // while success returns from inside the block.
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.calender;
      ImageView calender = ViewBindings.findChildViewById(rootView, id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.key_primary;
      TextView keyPrimary = ViewBindings.findChildViewById(rootView, id);
      if (keyPrimary == null) {
        break missingId;
      }

      id = R.id.key_secondary;
      TextView keySecondary = ViewBindings.findChildViewById(rootView, id);
      if (keySecondary == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.no_item_record;
      TextView noItemRecord = ViewBindings.findChildViewById(rootView, id);
      if (noItemRecord == null) {
        break missingId;
      }

      id = R.id.no_item_wrapper;
      LinearLayout noItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noItemWrapper == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view message.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.receipt_inner_wrapper;
      NestedScrollView receiptInnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiptInnerWrapper == null) {
        break missingId;
      }

      id = R.id.receipt_list_wrapper;
      CardView receiptListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiptListWrapper == null) {
        break missingId;
      }

      id = R.id.receipt_wrapper;
      CardView receiptWrapper = ViewBindings.findChildViewById(rootView, id);
      if (receiptWrapper == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.rv_past_receipts;
      RecyclerView rvPastReceipts = ViewBindings.findChildViewById(rootView, id);
      if (rvPastReceipts == null) {
        break missingId;
      }

      id = R.id.draneTiaReceiptInfo;
      DraneTiaReceiptInfo draneTiaReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (draneTiaReceiptInfo == null) {
        break missingId;
      }

      id = R.id.search_receipts;
      SearchView searchReceipts = ViewBindings.findChildViewById(rootView, id);
      if (searchReceipts == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      Space searchSpace = ViewBindings.findChildViewById(rootView, R.id.search_space);

      // Required lookups resume after the optional one. The search_space lookup never updates id,
      // so it can never be the view named in the error.
      id = R.id.spinner_title;
      Spinner spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.sync_wrapper;
      LinearLayout syncWrapper = ViewBindings.findChildViewById(rootView, id);
      if (syncWrapper == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root is cast again for the rootView
      // field, and searchSpace is passed through even when null.
      return new PastReceiptsBinding((LinearLayout) rootView, backBtnIv, calender, copy, keyPrimary,
          keySecondary, more, noItemRecord, noItemWrapper, parentLayout, print, receiptInnerWrapper,
          receiptListWrapper, receiptWrapper, refund, rvPastReceipts, draneTiaReceiptInfo,
          searchReceipts, searchSpace, spinnerTitle, syncIcon, syncWrapper, txtSubtitle);
    }
    // Turns the last failed id into its full resource name, of the form package:id/entry. If both
    // copy and more are missing, copy is checked first, so only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix, and the result is thrown as a
    // NullPointerException from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

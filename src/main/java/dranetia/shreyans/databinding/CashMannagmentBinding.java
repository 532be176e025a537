/*
 * Ties the cash_mannagment layout to typed view references so callers use fields instead of
 * repeated id lookups. Both inflate methods end in bind, and a caller holding an already inflated
 * root can call bind directly. bind finds eleven child views by id and checks each for null. Only
 * when all eleven exist does it build the immutable holder through the private constructor;
 * otherwise it throws, naming the first missing id. getRoot hands back the LinearLayout root so it
 * can be set as content or attached elsewhere.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaShiftReportDetailView;

import dranetia.shreyans.R;

public final class CashMannagmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view object that bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnOpenDayEnd;

  @NonNull
  public final Button btnOpenDrawerTransaction;

  @NonNull
  public final ImageView calender;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final Button gotoBackoffice;

  @NonNull
  public final ImageView print;

  /**
   * Typed as the custom DraneTiaShiftReportDetailView, so the view under shift_report_detail_view
   * must be that class or a subclass. Otherwise the assignment in bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DraneTiaShiftReportDetailView shiftReportDetailView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout wrapperStoreEmpty;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CashMannagmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull ImageView btnBack, @NonNull Button btnOpenDayEnd,
      @NonNull Button btnOpenDrawerTransaction, @NonNull ImageView calender,
      @NonNull LinearLayout detailLayout, @NonNull Button gotoBackoffice, @NonNull ImageView print,
      @NonNull DraneTiaShiftReportDetailView shiftReportDetailView, @NonNull TextView textTitle,
      @NonNull LinearLayout wrapperStoreEmpty) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnOpenDayEnd = btnOpenDayEnd;
    this.btnOpenDrawerTransaction = btnOpenDrawerTransaction;
    this.calender = calender;
    this.detailLayout = detailLayout;
    this.gotoBackoffice = gotoBackoffice;
    this.print = print;
    this.shiftReportDetailView = shiftReportDetailView;
    this.textTitle = textTitle;
    this.wrapperStoreEmpty = wrapperStoreEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashMannagmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container; fit for setContentView or a later addView with explicit params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashMannagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent without adding it, so the addView below is the only place
    // attachment happens. When attachToParent is true, parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.cash_mannagment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so callers get the same field set whether or not the root
    // was added to parent.
    return bind(root);
  }

  @NonNull
  public static CashMannagmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step sets id before searching, so after a break id still holds the id that was not
    // found. Checks run in the listed order and stop at the first failure, so only one missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_open_day_end;
      Button btnOpenDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDayEnd == null) {
        break missingId;
      }

      id = R.id.btn_open_drawer_transaction;
      Button btnOpenDrawerTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDrawerTransaction == null) {
        break missingId;
      }

      id = R.id.calender;
      ImageView calender = ViewBindings.findChildViewById(rootView, id);
      if (calender == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.goto_backoffice;
      Button gotoBackoffice = ViewBindings.findChildViewById(rootView, id);
      if (gotoBackoffice == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.shift_report_detail_view;
      DraneTiaShiftReportDetailView shiftReportDetailView = ViewBindings.findChildViewById(rootView, id);
      if (shiftReportDetailView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wrapperStoreEmpty;
      LinearLayout wrapperStoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStoreEmpty == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast requires the root itself
      // to be a LinearLayout.
      return new CashMannagmentBinding((LinearLayout) rootView, actionBar, btnBack, btnOpenDayEnd,
          btnOpenDrawerTransaction, calender, detailLayout, gotoBackoffice, print,
          shiftReportDetailView, textTitle, wrapperStoreEmpty);
    }
    // getResourceName turns the int id into its package:type/name form for the message, e.g. a
    // layout lacking btn_back gives a message ending in id/btn_back after actionBar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

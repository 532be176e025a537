/*
 * Binds the past_shift_end_reports_dialog_layout view tree to typed fields. inflate creates the
 * root from that layout, can add it to a parent, and hands it to bind, which looks up seven
 * required children in a fixed order. None of the fields is optional, so a successful bind leaves
 * none null. Any failed lookup ends in an exception that names the first missing id.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaShiftReportDetailView;

import dranetia.shreyans.R;

public final class PastShiftEndReportsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView noShiftsFound;

  @NonNull
  public final RecyclerView pastShiftEndReportsListRecyclerview;

  @NonNull
  public final ImageView print;

  /**
   * Although named scrollview, this field is typed as the custom DraneTiaShiftReportDetailView, so
   * callers get that type directly.
   */
  @NonNull
  public final DraneTiaShiftReportDetailView scrollview;

  @NonNull
  public final TextView textTitle;

  private PastShiftEndReportsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull ImageView btnBack, @NonNull TextView noShiftsFound,
      @NonNull RecyclerView pastShiftEndReportsListRecyclerview, @NonNull ImageView print,
      @NonNull DraneTiaShiftReportDetailView scrollview, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.noShiftsFound = noShiftsFound;
    this.pastShiftEndReportsListRecyclerview = pastShiftEndReportsListRecyclerview;
    this.print = print;
    this.scrollview = scrollview;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastShiftEndReportsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastShiftEndReportsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.past_shift_end_reports_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastShiftEndReportsDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can name whichever child was
    // missing.
    int id;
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

      id = R.id.no_shifts_found;
      TextView noShiftsFound = ViewBindings.findChildViewById(rootView, id);
      if (noShiftsFound == null) {
        break missingId;
      }

      id = R.id.past_shift_end_reports_list_recyclerview;
      RecyclerView pastShiftEndReportsListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pastShiftEndReportsListRecyclerview == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The view under this id must be a DraneTiaShiftReportDetailView, or the assignment throws
      // ClassCastException.
      DraneTiaShiftReportDetailView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class fails with
      // ClassCastException after all lookups have succeeded.
      return new PastShiftEndReportsDialogLayoutBinding((LinearLayout) rootView, actionBar, btnBack,
          noShiftsFound, pastShiftEndReportsListRecyclerview, print, scrollview, textTitle);
    }
    // If actionBar is absent, id is still R.id.actionBar at the break, so the message ends with
    // that entry's resource name no matter what else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view tree inflated from R.layout.fragment_sales_summary and gives final references to
 * its root ConstraintLayout and twelve views, one of them a DraneTiaShiftReportDetailView. inflate
 * builds the tree without attaching it, adds it to the parent only on request, then calls bind.
 * bind resolves every id in order and either constructs the binding or throws, naming the first
 * missing id. Nothing here sets text, listeners or data; instances only hold references.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvenex.customViews.DraneTiaShiftReportDetailView;

import dranetia.shreyans.R;

public final class FragmentSalesSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateRangeValue;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnFilter;

  @NonNull
  public final ImageView imgBtnPrint;

  /**
   * Bound like any other child: bind checks only that a view with this id exists and has this
   * type, and calls nothing on it.
   */
  @NonNull
  public final DraneTiaShiftReportDetailView salesSummaryReportDetailView;

  @NonNull
  public final TextView textViewDateRange;

  @NonNull
  public final TextView textViewEmployee;

  @NonNull
  public final TextView textViewEmployeeName;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleUnderline;

  @NonNull
  public final ConstraintLayout topBarSalesSummary;

  @NonNull
  public final CardView wrapperFilterDetails;

  /**
   * Private, so bind is the only caller. The order of arguments there must match this parameter
   * list, because several TextView and ImageView parameters could be swapped without a compile
   * error.
   */
  private FragmentSalesSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateRangeValue, @NonNull ImageView imgBtnBack,
      @NonNull ImageView imgBtnFilter, @NonNull ImageView imgBtnPrint,
      @NonNull DraneTiaShiftReportDetailView salesSummaryReportDetailView,
      @NonNull TextView textViewDateRange, @NonNull TextView textViewEmployee,
      @NonNull TextView textViewEmployeeName, @NonNull TextView title,
      @NonNull View titleUnderline, @NonNull ConstraintLayout topBarSalesSummary,
      @NonNull CardView wrapperFilterDetails) {
    this.rootView = rootView;
    this.dateRangeValue = dateRangeValue;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnFilter = imgBtnFilter;
    this.imgBtnPrint = imgBtnPrint;
    this.salesSummaryReportDetailView = salesSummaryReportDetailView;
    this.textViewDateRange = textViewDateRange;
    this.textViewEmployee = textViewEmployee;
    this.textViewEmployeeName = textViewEmployeeName;
    this.title = title;
    this.titleUnderline = titleUnderline;
    this.topBarSalesSummary = topBarSalesSummary;
    this.wrapperFilterDetails = wrapperFilterDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build the root's layout params from, so those
    // from the XML are not created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root.
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sales_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // date_range_value, wrapper_filter_details and other ids here are the same R.id constants used
    // by the product-wise sales binding. Each lookup searches only under the given rootView, so
    // the two layouts do not clash.
    missingId: {
      id = R.id.date_range_value;
      TextView dateRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeValue == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageView imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.img_btn_filter;
      ImageView imgBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFilter == null) {
        break missingId;
      }

      id = R.id.img_btn_print;
      ImageView imgBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPrint == null) {
        break missingId;
      }

      id = R.id.sales_summary_report_detail_view;
      DraneTiaShiftReportDetailView salesSummaryReportDetailView = ViewBindings.findChildViewById(rootView, id);
      if (salesSummaryReportDetailView == null) {
        break missingId;
      }

      id = R.id.text_view_date_range;
      TextView textViewDateRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateRange == null) {
        break missingId;
      }

      id = R.id.text_view_employee;
      TextView textViewEmployee = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmployee == null) {
        break missingId;
      }

      id = R.id.text_view_employee_name;
      TextView textViewEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmployeeName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_underline;
      View titleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderline == null) {
        break missingId;
      }

      id = R.id.top_bar_sales_summary;
      ConstraintLayout topBarSalesSummary = ViewBindings.findChildViewById(rootView, id);
      if (topBarSalesSummary == null) {
        break missingId;
      }

      id = R.id.wrapper_filter_details;
      CardView wrapperFilterDetails = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFilterDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child lookup succeeded.
      return new FragmentSalesSummaryBinding((ConstraintLayout) rootView, dateRangeValue,
          imgBtnBack, imgBtnFilter, imgBtnPrint, salesSummaryReportDetailView, textViewDateRange,
          textViewEmployee, textViewEmployeeName, title, titleUnderline, topBarSalesSummary,
          wrapperFilterDetails);
    }
    // Reached only after a break; the id left in id is turned into its resource name, so the
    // message names the first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

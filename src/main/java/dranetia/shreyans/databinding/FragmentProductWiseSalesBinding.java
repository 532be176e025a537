/*
 * Wraps a view tree inflated from R.layout.fragment_product_wise_sales and gives typed, final
 * references to its root ConstraintLayout and nineteen views inside it. Both inflate overloads end
 * in bind. bind looks up every required id in a fixed order, then either passes all the found
 * views to the private constructor or throws, naming the first id it could not find. The
 * constructor is reached only from bind, so a returned instance never holds a null view reference.
 * The object keeps no other state: callers read the public fields and getRoot after inflation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class FragmentProductWiseSalesBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, whose return type is narrowed to
   * ConstraintLayout from the plain View that ViewBinding declares.
   */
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
   * Only the reference is held; nothing in this class sets an adapter or layout manager on this
   * RecyclerView, so it shows no rows until a caller does.
   */
  @NonNull
  public final RecyclerView rvProductWiseSales;

  @NonNull
  public final TextView textViewDateRange;

  @NonNull
  public final TextView textViewEmployee;

  @NonNull
  public final TextView textViewEmployeeName;

  @NonNull
  public final TextView textViewGrossTotal;

  @NonNull
  public final TextView textViewGrossTotalValue;

  @NonNull
  public final TextView textviewTitleNoData;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleUnderline;

  @NonNull
  public final ConstraintLayout topBarSalesSummary;

  @NonNull
  public final View viewBorderGrossTotal;

  @NonNull
  public final View viewEmptyReportImgBg;

  @NonNull
  public final CardView wrapperEmplySales;

  @NonNull
  public final CardView wrapperFilterDetails;

  @NonNull
  public final CardView wrapperProductWiseSalesList;

  /**
   * Private, so instances come only from bind. Several parameters share a type, so the argument
   * order in bind must match this list: a swap would still compile but would store the wrong view
   * in a field.
   */
  private FragmentProductWiseSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateRangeValue, @NonNull ImageView imgBtnBack,
      @NonNull ImageView imgBtnFilter, @NonNull ImageView imgBtnPrint,
      @NonNull RecyclerView rvProductWiseSales, @NonNull TextView textViewDateRange,
      @NonNull TextView textViewEmployee, @NonNull TextView textViewEmployeeName,
      @NonNull TextView textViewGrossTotal, @NonNull TextView textViewGrossTotalValue,
      @NonNull TextView textviewTitleNoData, @NonNull TextView title, @NonNull View titleUnderline,
      @NonNull ConstraintLayout topBarSalesSummary, @NonNull View viewBorderGrossTotal,
      @NonNull View viewEmptyReportImgBg, @NonNull CardView wrapperEmplySales,
      @NonNull CardView wrapperFilterDetails, @NonNull CardView wrapperProductWiseSalesList) {
    this.rootView = rootView;
    this.dateRangeValue = dateRangeValue;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnFilter = imgBtnFilter;
    this.imgBtnPrint = imgBtnPrint;
    this.rvProductWiseSales = rvProductWiseSales;
    this.textViewDateRange = textViewDateRange;
    this.textViewEmployee = textViewEmployee;
    this.textViewEmployeeName = textViewEmployeeName;
    this.textViewGrossTotal = textViewGrossTotal;
    this.textViewGrossTotalValue = textViewGrossTotalValue;
    this.textviewTitleNoData = textviewTitleNoData;
    this.title = title;
    this.titleUnderline = titleUnderline;
    this.topBarSalesSummary = topBarSalesSummary;
    this.viewBorderGrossTotal = viewBorderGrossTotal;
    this.viewEmptyReportImgBg = viewEmptyReportImgBg;
    this.wrapperEmplySales = wrapperEmplySales;
    this.wrapperFilterDetails = wrapperFilterDetails;
    this.wrapperProductWiseSalesList = wrapperProductWiseSalesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
   * layout params from the XML are not created here.
   */
  @NonNull
  public static FragmentProductWiseSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductWiseSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching, so the inflater returns the layout's own root rather
    // than the parent. The parent is still given so that layout params can be generated from it.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_wise_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree also goes through bind, so a layout that lacks a required id fails
    // here with the same exception as a view supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static FragmentProductWiseSalesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    // Example: if the tree has date_range_value and img_btn_back but no img_btn_filter, the third
    // lookup returns null. id still holds R.id.img_btn_filter, and control jumps past the return
    // to the throw below; the later ids are never checked.
    missingId: {
      id = R.id.date_range_value;
      // If a view with this id exists but is not a TextView, this assignment throws
      // ClassCastException instead of breaking out with the id.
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

      id = R.id.rv_product_wise_sales;
      RecyclerView rvProductWiseSales = ViewBindings.findChildViewById(rootView, id);
      if (rvProductWiseSales == null) {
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

      id = R.id.text_view_gross_total;
      TextView textViewGrossTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewGrossTotal == null) {
        break missingId;
      }

      id = R.id.text_view_gross_total_value;
      TextView textViewGrossTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewGrossTotalValue == null) {
        break missingId;
      }

      id = R.id.textview_title_no_data;
      TextView textviewTitleNoData = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleNoData == null) {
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

      id = R.id.view_border_gross_total;
      View viewBorderGrossTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderGrossTotal == null) {
        break missingId;
      }

      id = R.id.view_empty_report_img_bg;
      View viewEmptyReportImgBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyReportImgBg == null) {
        break missingId;
      }

      id = R.id.wrapper_emply_sales;
      CardView wrapperEmplySales = ViewBindings.findChildViewById(rootView, id);
      if (wrapperEmplySales == null) {
        break missingId;
      }

      id = R.id.wrapper_filter_details;
      CardView wrapperFilterDetails = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFilterDetails == null) {
        break missingId;
      }

      id = R.id.wrapper_product_wise_sales_list;
      CardView wrapperProductWiseSalesList = ViewBindings.findChildViewById(rootView, id);
      if (wrapperProductWiseSalesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child id was found.
      return new FragmentProductWiseSalesBinding((ConstraintLayout) rootView, dateRangeValue,
          imgBtnBack, imgBtnFilter, imgBtnPrint, rvProductWiseSales, textViewDateRange,
          textViewEmployee, textViewEmployeeName, textViewGrossTotal, textViewGrossTotalValue,
          textviewTitleNoData, title, titleUnderline, topBarSalesSummary, viewBorderGrossTotal,
          viewEmptyReportImgBg, wrapperEmplySales, wrapperFilterDetails, wrapperProductWiseSalesList);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name, so the message names, for example, id/img_btn_filter rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

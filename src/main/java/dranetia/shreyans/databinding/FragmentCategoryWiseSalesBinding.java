/*
 * Holds typed references to the views of the category-wise sales fragment layout so callers reach
 * them without repeated id lookups. Every instance comes from bind, reached directly or through
 * either inflate overload. inflate builds the view tree from the layout, and bind walks that tree,
 * resolving each required id in a fixed order and failing on the first one it cannot find. The
 * private constructor only stores the views bind has already verified, all in final fields, so a
 * binding stays tied to the one tree it was made from. getRoot returns the top-level
 * ConstraintLayout for the caller to use as its content view.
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

public final class FragmentCategoryWiseSalesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout; bind casts the passed root to this type, so a root of any other class fails
   * there.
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

  @NonNull
  public final RecyclerView rvCategoryWiseSales;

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
  public final CardView wrapperCategoryWiseSalesList;

  @NonNull
  public final CardView wrapperEmplySales;

  @NonNull
  public final CardView wrapperFilterDetails;

  private FragmentCategoryWiseSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateRangeValue, @NonNull ImageView imgBtnBack,
      @NonNull ImageView imgBtnFilter, @NonNull ImageView imgBtnPrint,
      @NonNull RecyclerView rvCategoryWiseSales, @NonNull TextView textViewDateRange,
      @NonNull TextView textViewEmployee, @NonNull TextView textViewEmployeeName,
      @NonNull TextView textViewGrossTotal, @NonNull TextView textViewGrossTotalValue,
      @NonNull TextView textviewTitleNoData, @NonNull TextView title, @NonNull View titleUnderline,
      @NonNull ConstraintLayout topBarSalesSummary, @NonNull View viewBorderGrossTotal,
      @NonNull View viewEmptyReportImgBg, @NonNull CardView wrapperCategoryWiseSalesList,
      @NonNull CardView wrapperEmplySales, @NonNull CardView wrapperFilterDetails) {
    this.rootView = rootView;
    this.dateRangeValue = dateRangeValue;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnFilter = imgBtnFilter;
    this.imgBtnPrint = imgBtnPrint;
    this.rvCategoryWiseSales = rvCategoryWiseSales;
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
    this.wrapperCategoryWiseSalesList = wrapperCategoryWiseSalesList;
    this.wrapperEmplySales = wrapperEmplySales;
    this.wrapperFilterDetails = wrapperFilterDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryWiseSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; this is the
    // three-argument overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryWiseSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet parent is still passed so the root's layout
    // params are generated from it. Attaching, when asked for, happens afterwards with addView, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_wise_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Resolves all nineteen child views by id against rootView; rootView may be any tree built from
   * this layout, not only one produced by inflate.
   */
  @NonNull
  public static FragmentCategoryWiseSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. The lookup order therefore decides which id is reported when several are absent: with
    // both img_btn_filter and title missing, the message names img_btn_filter because it is
    // checked first.
    missingId: {
      id = R.id.date_range_value;
      // findChildViewById searches below rootView and returns null when nothing matches, rather
      // than throwing; the null check turns that into a break.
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

      id = R.id.rv_category_wise_sales;
      RecyclerView rvCategoryWiseSales = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryWiseSales == null) {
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

      id = R.id.wrapper_category_wise_sales_list;
      CardView wrapperCategoryWiseSalesList = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCategoryWiseSalesList == null) {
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

      // Reached only when all nineteen lookups succeeded, which is the only way the method returns
      // normally.
      return new FragmentCategoryWiseSalesBinding((ConstraintLayout) rootView, dateRangeValue,
          imgBtnBack, imgBtnFilter, imgBtnPrint, rvCategoryWiseSales, textViewDateRange,
          textViewEmployee, textViewEmployeeName, textViewGrossTotal, textViewGrossTotalValue,
          textviewTitleNoData, title, titleUnderline, topBarSalesSummary, viewBorderGrossTotal,
          viewEmptyReportImgBg, wrapperCategoryWiseSalesList, wrapperEmplySales,
          wrapperFilterDetails);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing
    // layout entry instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of both inflate overloads too, since they return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

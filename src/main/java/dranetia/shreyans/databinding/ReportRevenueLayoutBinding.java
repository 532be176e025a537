/*
 * Binds the views of one inflated layout to typed, final fields so callers can reach them without
 * repeated id lookups. A caller can inflate the layout through either inflate method, and both end
 * in bind. A caller can also pass a root it already inflated straight to bind. bind looks up 80
 * child views by id in a fixed order. It either builds the binding from all of them or, at the
 * first one not found, throws with that id's resource name. A binding holds nothing but these
 * references, and its root is cast to RelativeLayout, so the layout's root element must be one.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * The constructor is private, so instances come only from bind, and inflate calls bind too. Every
 * binding has therefore passed all 80 lookups, and each field it holds refers to a view found
 * under the root it was built from.
 */
public final class ReportRevenueLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * type that the ViewBinding interface declares. It is the view passed to bind, cast, and is
   * never itself searched for by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonSearchs;

  @NonNull
  public final LinearLayout chargesTypeWrapper;

  @NonNull
  public final LinearLayout emptyBar;

  /**
   * Declared as TextView, so the view with this id may be a TextView or any subclass, EditText
   * included. A view of an unrelated class fails the cast in bind with a ClassCastException, not
   * the missing-view exception.
   */
  @NonNull
  public final TextView etDate1;

  @NonNull
  public final TextView etDate2;

  @NonNull
  public final LinearLayout layout02;

  /**
   * The only ScrollView field. Its layout id is main_wraper, and the field name is that id in
   * camel case, with the spelling kept exactly as it is.
   */
  @NonNull
  public final ScrollView mainWraper;

  @NonNull
  public final ImageView printer;

  /**
   * Stored as found. Nothing in this class sets an adapter, selection or listener on the Spinner
   * fields or on any other view, so that setup is left to the code that holds the binding.
   */
  @NonNull
  public final Spinner spinnerCashier;

  @NonNull
  public final Spinner spinnerItemCode;

  @NonNull
  public final Spinner spinnerPCategory;

  @NonNull
  public final Spinner spinnerReport;

  @NonNull
  public final Spinner spinnerSubCategory;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalServiceCharges;

  @NonNull
  public final TextView tv16;

  /**
   * Declared ImageView even though its name starts with tv. Code using it must treat it as an
   * image view, because bind casts the view with this id to ImageView.
   */
  @NonNull
  public final ImageView tvBackBtn;

  @NonNull
  public final TextView tvBillingAddressView;

  @NonNull
  public final TextView tvBillingCityView;

  @NonNull
  public final TextView tvCashier;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFullCharge;

  /**
   * Several TextViews come in pairs, such as tvFullCost and tvFullCostValue. Each is a separate
   * view with its own id, and nothing here links the two.
   */
  @NonNull
  public final TextView tvFullCost;

  @NonNull
  public final TextView tvFullCostValue;

  @NonNull
  public final TextView tvFullDiscount;

  @NonNull
  public final TextView tvFullDiscountValue;

  @NonNull
  public final TextView tvFullSale;

  @NonNull
  public final TextView tvFullSaleValue;

  @NonNull
  public final TextView tvFullTax;

  @NonNull
  public final TextView tvFullTaxValue;

  @NonNull
  public final TextView tvFullTotalPrice;

  @NonNull
  public final TextView tvItemCost;

  @NonNull
  public final TextView tvItemCostValue;

  @NonNull
  public final TextView tvItemSales;

  @NonNull
  public final TextView tvItemTax;

  @NonNull
  public final TextView tvItemTotalSold;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleAmountValue;

  @NonNull
  public final TextView tvSoldQty;

  @NonNull
  public final TextView tvSubCat;

  @NonNull
  public final TextView tvToatlReve;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvTotalProfitFull;

  @NonNull
  public final TextView tvTotalReturn;

  @NonNull
  public final TextView tvTotalServiceCharges;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * These names keep the lower-case c of their ids, so tvcreditNote and tvcreditNoteValue match
   * their ids character for character.
   */
  @NonNull
  public final TextView tvcreditNote;

  @NonNull
  public final TextView tvcreditNoteValue;

  @NonNull
  public final TextView tvrItemName;

  @NonNull
  public final TextView tvrRevenue;

  @NonNull
  public final TextView tvrRevenueFull;

  @NonNull
  public final TextView tvrTotalCost;

  @NonNull
  public final TextView tvrTotalDiscount;

  @NonNull
  public final TextView tvrTotalLoss;

  @NonNull
  public final TextView tvrTotalPrice;

  @NonNull
  public final TextView tvrTotalSold;

  @NonNull
  public final TextView tvrTotalTax;

  /**
   * Fields are ordered by comparing their names character by character, which puts wrapper10
   * through wrapper17 ahead of wrapper4. This class binds no wrapper15 and no wrapper1 to
   * wrapper3.
   */
  @NonNull
  public final LinearLayout wrapper10;

  @NonNull
  public final LinearLayout wrapper11;

  @NonNull
  public final LinearLayout wrapper12;

  @NonNull
  public final LinearLayout wrapper13;

  @NonNull
  public final LinearLayout wrapper14;

  @NonNull
  public final LinearLayout wrapper16;

  @NonNull
  public final LinearLayout wrapper17;

  @NonNull
  public final LinearLayout wrapper4;

  @NonNull
  public final LinearLayout wrapper5;

  @NonNull
  public final LinearLayout wrapper6;

  @NonNull
  public final LinearLayout wrapper7;

  @NonNull
  public final LinearLayout wrapper8;

  @NonNull
  public final LinearLayout wrapper9;

  /**
   * Ids with underscores, such as wrapper_category, wrapper_charges and wrapper_sub_cat, become
   * camel-case fields. wrapperProfit and wrapperProfitFull come from ids already in camel case. To
   * find one of the former in the layout, search for the underscore form of its id.
   */
  @NonNull
  public final LinearLayout wrapperCategory;

  @NonNull
  public final LinearLayout wrapperCharges;

  @NonNull
  public final LinearLayout wrapperCreditNote;

  @NonNull
  public final LinearLayout wrapperFullReport;

  @NonNull
  public final LinearLayout wrapperItemReport;

  @NonNull
  public final LinearLayout wrapperProfit;

  @NonNull
  public final LinearLayout wrapperProfitFull;

  @NonNull
  public final LinearLayout wrapperSubCat;

  /**
   * Takes the root first, then one argument per view field in field order. Many neighbouring
   * parameters share a type, so swapping two TextView arguments at the call in bind would still
   * compile and silently bind each field to the other's view. The parameter list and that call
   * must therefore change together.
   */
  private ReportRevenueLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSearchs, @NonNull LinearLayout chargesTypeWrapper,
      @NonNull LinearLayout emptyBar, @NonNull TextView etDate1, @NonNull TextView etDate2,
      @NonNull LinearLayout layout02, @NonNull ScrollView mainWraper, @NonNull ImageView printer,
      @NonNull Spinner spinnerCashier, @NonNull Spinner spinnerItemCode,
      @NonNull Spinner spinnerPCategory, @NonNull Spinner spinnerReport,
      @NonNull Spinner spinnerSubCategory, @NonNull TextView title,
      @NonNull TextView totalServiceCharges, @NonNull TextView tv16, @NonNull ImageView tvBackBtn,
      @NonNull TextView tvBillingAddressView, @NonNull TextView tvBillingCityView,
      @NonNull TextView tvCashier, @NonNull TextView tvCategory, @NonNull TextView tvFullCharge,
      @NonNull TextView tvFullCost, @NonNull TextView tvFullCostValue,
      @NonNull TextView tvFullDiscount, @NonNull TextView tvFullDiscountValue,
      @NonNull TextView tvFullSale, @NonNull TextView tvFullSaleValue, @NonNull TextView tvFullTax,
      @NonNull TextView tvFullTaxValue, @NonNull TextView tvFullTotalPrice,
      @NonNull TextView tvItemCost, @NonNull TextView tvItemCostValue,
      @NonNull TextView tvItemSales, @NonNull TextView tvItemTax, @NonNull TextView tvItemTotalSold,
      @NonNull TextView tvReportType, @NonNull TextView tvSaleAmount,
      @NonNull TextView tvSaleAmountValue, @NonNull TextView tvSoldQty, @NonNull TextView tvSubCat,
      @NonNull TextView tvToatlReve, @NonNull TextView tvTotalCost, @NonNull TextView tvTotalProfit,
      @NonNull TextView tvTotalProfitFull, @NonNull TextView tvTotalReturn,
      @NonNull TextView tvTotalServiceCharges, @NonNull TextView tvTotalValue,
      @NonNull TextView tvcreditNote, @NonNull TextView tvcreditNoteValue,
      @NonNull TextView tvrItemName, @NonNull TextView tvrRevenue, @NonNull TextView tvrRevenueFull,
      @NonNull TextView tvrTotalCost, @NonNull TextView tvrTotalDiscount,
      @NonNull TextView tvrTotalLoss, @NonNull TextView tvrTotalPrice,
      @NonNull TextView tvrTotalSold, @NonNull TextView tvrTotalTax, @NonNull LinearLayout wrapper10,
      @NonNull LinearLayout wrapper11, @NonNull LinearLayout wrapper12,
      @NonNull LinearLayout wrapper13, @NonNull LinearLayout wrapper14,
      @NonNull LinearLayout wrapper16, @NonNull LinearLayout wrapper17,
      @NonNull LinearLayout wrapper4, @NonNull LinearLayout wrapper5, @NonNull LinearLayout wrapper6,
      @NonNull LinearLayout wrapper7, @NonNull LinearLayout wrapper8, @NonNull LinearLayout wrapper9,
      @NonNull LinearLayout wrapperCategory, @NonNull LinearLayout wrapperCharges,
      @NonNull LinearLayout wrapperCreditNote, @NonNull LinearLayout wrapperFullReport,
      @NonNull LinearLayout wrapperItemReport, @NonNull LinearLayout wrapperProfit,
      @NonNull LinearLayout wrapperProfitFull, @NonNull LinearLayout wrapperSubCat) {
    // Each assignment stores the reference exactly as passed. No view is checked or configured
    // here, so the non-null guarantee rests entirely on the lookups in bind.
    this.rootView = rootView;
    this.buttonSearchs = buttonSearchs;
    this.chargesTypeWrapper = chargesTypeWrapper;
    this.emptyBar = emptyBar;
    this.etDate1 = etDate1;
    this.etDate2 = etDate2;
    this.layout02 = layout02;
    this.mainWraper = mainWraper;
    this.printer = printer;
    this.spinnerCashier = spinnerCashier;
    this.spinnerItemCode = spinnerItemCode;
    this.spinnerPCategory = spinnerPCategory;
    this.spinnerReport = spinnerReport;
    this.spinnerSubCategory = spinnerSubCategory;
    this.title = title;
    this.totalServiceCharges = totalServiceCharges;
    this.tv16 = tv16;
    this.tvBackBtn = tvBackBtn;
    this.tvBillingAddressView = tvBillingAddressView;
    this.tvBillingCityView = tvBillingCityView;
    this.tvCashier = tvCashier;
    this.tvCategory = tvCategory;
    this.tvFullCharge = tvFullCharge;
    this.tvFullCost = tvFullCost;
    this.tvFullCostValue = tvFullCostValue;
    this.tvFullDiscount = tvFullDiscount;
    this.tvFullDiscountValue = tvFullDiscountValue;
    this.tvFullSale = tvFullSale;
    this.tvFullSaleValue = tvFullSaleValue;
    this.tvFullTax = tvFullTax;
    this.tvFullTaxValue = tvFullTaxValue;
    this.tvFullTotalPrice = tvFullTotalPrice;
    this.tvItemCost = tvItemCost;
    this.tvItemCostValue = tvItemCostValue;
    this.tvItemSales = tvItemSales;
    this.tvItemTax = tvItemTax;
    this.tvItemTotalSold = tvItemTotalSold;
    this.tvReportType = tvReportType;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleAmountValue = tvSaleAmountValue;
    this.tvSoldQty = tvSoldQty;
    this.tvSubCat = tvSubCat;
    this.tvToatlReve = tvToatlReve;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalProfit = tvTotalProfit;
    this.tvTotalProfitFull = tvTotalProfitFull;
    this.tvTotalReturn = tvTotalReturn;
    this.tvTotalServiceCharges = tvTotalServiceCharges;
    this.tvTotalValue = tvTotalValue;
    this.tvcreditNote = tvcreditNote;
    this.tvcreditNoteValue = tvcreditNoteValue;
    this.tvrItemName = tvrItemName;
    this.tvrRevenue = tvrRevenue;
    this.tvrRevenueFull = tvrRevenueFull;
    this.tvrTotalCost = tvrTotalCost;
    this.tvrTotalDiscount = tvrTotalDiscount;
    this.tvrTotalLoss = tvrTotalLoss;
    this.tvrTotalPrice = tvrTotalPrice;
    this.tvrTotalSold = tvrTotalSold;
    this.tvrTotalTax = tvrTotalTax;
    this.wrapper10 = wrapper10;
    this.wrapper11 = wrapper11;
    this.wrapper12 = wrapper12;
    this.wrapper13 = wrapper13;
    this.wrapper14 = wrapper14;
    this.wrapper16 = wrapper16;
    this.wrapper17 = wrapper17;
    this.wrapper4 = wrapper4;
    this.wrapper5 = wrapper5;
    this.wrapper6 = wrapper6;
    this.wrapper7 = wrapper7;
    this.wrapper8 = wrapper8;
    this.wrapper9 = wrapper9;
    this.wrapperCategory = wrapperCategory;
    this.wrapperCharges = wrapperCharges;
    this.wrapperCreditNote = wrapperCreditNote;
    this.wrapperFullReport = wrapperFullReport;
    this.wrapperItemReport = wrapperItemReport;
    this.wrapperProfit = wrapperProfit;
    this.wrapperProfitFull = wrapperProfitFull;
    this.wrapperSubCat = wrapperSubCat;
  }

  /**
   * Returns the stored root without any lookup, so every call yields the same object that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root element's layout parameters then have
   * no parent to be resolved against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ReportRevenueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, the only combination in which the
    // three-argument form never calls addView.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout parameters are built for that parent, but
   * attaches by hand afterwards. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it.
   */
  @NonNull
  public static ReportRevenueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false because LayoutInflater.inflate returns the parent rather than the
    // inflated view when it attaches itself. bind needs the inflated root for the RelativeLayout
    // cast and the id lookups.
    View root = inflater.inflate(R.layout.report_revenue_layout, parent, false);
    if (attachToParent) {
      // The root keeps the layout parameters the inflater generated from parent, and it is
      // appended after parent's existing children.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the root is already inside
    // parent. A caller that catches that exception still has the inflated view attached to parent.
    return bind(root);
  }

  /**
   * Accepts any View but succeeds only for a RelativeLayout root that contains all 80 ids, each
   * with a view of the declared class. Nothing is inflated here, so calling it again on the same
   * root gives a second binding over the same view objects.
   */
  @NonNull
  public static ReportRevenueLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    // Any failing lookup breaks out of this labeled block, skipping the return. The label has the
    // same name as the String declared after the block, which Java allows because labels and local
    // variables are in separate namespaces.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if buttonSearchs is found but the lookup for charges_type_wrapper returns
      // null, id ends as charges_type_wrapper's id and the message names that id.
      id = R.id.buttonSearchs;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to ImageView at this assignment, so a view of another class throws ClassCastException
      // here rather than breaking out.
      ImageView buttonSearchs = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchs == null) {
        break missingId;
      }

      // Lookups run in field order, and the first failure skips the rest. When several views are
      // missing, only the earliest in this order is reported, and fixing it can reveal the next
      // one on the following run.
      id = R.id.charges_type_wrapper;
      LinearLayout chargesTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chargesTypeWrapper == null) {
        break missingId;
      }

      id = R.id.emptyBar;
      LinearLayout emptyBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyBar == null) {
        break missingId;
      }

      id = R.id.etDate1;
      TextView etDate1 = ViewBindings.findChildViewById(rootView, id);
      if (etDate1 == null) {
        break missingId;
      }

      id = R.id.etDate2;
      TextView etDate2 = ViewBindings.findChildViewById(rootView, id);
      if (etDate2 == null) {
        break missingId;
      }

      // layout_02 becomes layout02, so the underscore before a digit is simply dropped.
      id = R.id.layout_02;
      LinearLayout layout02 = ViewBindings.findChildViewById(rootView, id);
      if (layout02 == null) {
        break missingId;
      }

      id = R.id.main_wraper;
      ScrollView mainWraper = ViewBindings.findChildViewById(rootView, id);
      if (mainWraper == null) {
        break missingId;
      }

      id = R.id.printer;
      ImageView printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      id = R.id.spinnerCashier;
      Spinner spinnerCashier = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCashier == null) {
        break missingId;
      }

      id = R.id.spinnerItemCode;
      Spinner spinnerItemCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemCode == null) {
        break missingId;
      }

      id = R.id.spinnerPCategory;
      Spinner spinnerPCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPCategory == null) {
        break missingId;
      }

      id = R.id.spinnerReport;
      Spinner spinnerReport = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReport == null) {
        break missingId;
      }

      id = R.id.spinnerSubCategory;
      Spinner spinnerSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubCategory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalServiceCharges;
      TextView totalServiceCharges = ViewBindings.findChildViewById(rootView, id);
      if (totalServiceCharges == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tvBackBtn;
      ImageView tvBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBtn == null) {
        break missingId;
      }

      id = R.id.tvBillingAddressView;
      TextView tvBillingAddressView = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddressView == null) {
        break missingId;
      }

      id = R.id.tvBillingCityView;
      TextView tvBillingCityView = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingCityView == null) {
        break missingId;
      }

      id = R.id.tvCashier;
      TextView tvCashier = ViewBindings.findChildViewById(rootView, id);
      if (tvCashier == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvFullCharge;
      TextView tvFullCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCharge == null) {
        break missingId;
      }

      id = R.id.tvFullCost;
      TextView tvFullCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCost == null) {
        break missingId;
      }

      id = R.id.tvFullCostValue;
      TextView tvFullCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCostValue == null) {
        break missingId;
      }

      id = R.id.tvFullDiscount;
      TextView tvFullDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDiscount == null) {
        break missingId;
      }

      id = R.id.tvFullDiscountValue;
      TextView tvFullDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvFullSale;
      TextView tvFullSale = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSale == null) {
        break missingId;
      }

      id = R.id.tvFullSaleValue;
      TextView tvFullSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSaleValue == null) {
        break missingId;
      }

      id = R.id.tvFullTax;
      TextView tvFullTax = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTax == null) {
        break missingId;
      }

      id = R.id.tvFullTaxValue;
      TextView tvFullTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTaxValue == null) {
        break missingId;
      }

      id = R.id.tvFullTotalPrice;
      TextView tvFullTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvItemCost;
      TextView tvItemCost = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCost == null) {
        break missingId;
      }

      id = R.id.tvItemCostValue;
      TextView tvItemCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCostValue == null) {
        break missingId;
      }

      id = R.id.tvItemSales;
      TextView tvItemSales = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSales == null) {
        break missingId;
      }

      id = R.id.tvItemTax;
      TextView tvItemTax = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTax == null) {
        break missingId;
      }

      id = R.id.tvItemTotalSold;
      TextView tvItemTotalSold = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTotalSold == null) {
        break missingId;
      }

      id = R.id.tvReportType;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tvSaleAmount;
      TextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tvSaleAmountValue;
      TextView tvSaleAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmountValue == null) {
        break missingId;
      }

      id = R.id.tvSoldQty;
      TextView tvSoldQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldQty == null) {
        break missingId;
      }

      id = R.id.tvSubCat;
      TextView tvSubCat = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCat == null) {
        break missingId;
      }

      id = R.id.tvToatlReve;
      TextView tvToatlReve = ViewBindings.findChildViewById(rootView, id);
      if (tvToatlReve == null) {
        break missingId;
      }

      id = R.id.tvTotalCost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tvTotalProfit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      id = R.id.tvTotalProfitFull;
      TextView tvTotalProfitFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitFull == null) {
        break missingId;
      }

      id = R.id.tvTotalReturn;
      TextView tvTotalReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReturn == null) {
        break missingId;
      }

      id = R.id.tvTotalServiceCharges;
      TextView tvTotalServiceCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalServiceCharges == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Lower-case letters compare after every upper-case one, which is why tvcreditNote is looked
      // up after tvTotalValue rather than among the other tvC names.
      id = R.id.tvcreditNote;
      TextView tvcreditNote = ViewBindings.findChildViewById(rootView, id);
      if (tvcreditNote == null) {
        break missingId;
      }

      id = R.id.tvcreditNoteValue;
      TextView tvcreditNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvcreditNoteValue == null) {
        break missingId;
      }

      id = R.id.tvrItemName;
      TextView tvrItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvrItemName == null) {
        break missingId;
      }

      id = R.id.tvrRevenue;
      TextView tvrRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvrRevenue == null) {
        break missingId;
      }

      id = R.id.tvrRevenueFull;
      TextView tvrRevenueFull = ViewBindings.findChildViewById(rootView, id);
      if (tvrRevenueFull == null) {
        break missingId;
      }

      id = R.id.tvrTotalCost;
      TextView tvrTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvrTotalCost == null) {
        break missingId;
      }

      id = R.id.tvrTotalDiscount;
      TextView tvrTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvrTotalDiscount == null) {
        break missingId;
      }

      id = R.id.tvrTotalLoss;
      TextView tvrTotalLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvrTotalLoss == null) {
        break missingId;
      }

      id = R.id.tvrTotalPrice;
      TextView tvrTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvrTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvrTotalSold;
      TextView tvrTotalSold = ViewBindings.findChildViewById(rootView, id);
      if (tvrTotalSold == null) {
        break missingId;
      }

      id = R.id.tvrTotalTax;
      TextView tvrTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (tvrTotalTax == null) {
        break missingId;
      }

      // String comparison puts wrapper10 ahead of wrapper4 here, matching the order of the fields
      // and constructor parameters.
      id = R.id.wrapper10;
      LinearLayout wrapper10 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper10 == null) {
        break missingId;
      }

      id = R.id.wrapper11;
      LinearLayout wrapper11 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper11 == null) {
        break missingId;
      }

      id = R.id.wrapper12;
      LinearLayout wrapper12 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper12 == null) {
        break missingId;
      }

      id = R.id.wrapper13;
      LinearLayout wrapper13 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper13 == null) {
        break missingId;
      }

      id = R.id.wrapper14;
      LinearLayout wrapper14 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper14 == null) {
        break missingId;
      }

      id = R.id.wrapper16;
      LinearLayout wrapper16 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper16 == null) {
        break missingId;
      }

      id = R.id.wrapper17;
      LinearLayout wrapper17 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper17 == null) {
        break missingId;
      }

      id = R.id.wrapper4;
      LinearLayout wrapper4 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper4 == null) {
        break missingId;
      }

      id = R.id.wrapper5;
      LinearLayout wrapper5 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper5 == null) {
        break missingId;
      }

      id = R.id.wrapper6;
      LinearLayout wrapper6 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper6 == null) {
        break missingId;
      }

      id = R.id.wrapper7;
      LinearLayout wrapper7 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper7 == null) {
        break missingId;
      }

      id = R.id.wrapper8;
      LinearLayout wrapper8 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper8 == null) {
        break missingId;
      }

      id = R.id.wrapper9;
      LinearLayout wrapper9 = ViewBindings.findChildViewById(rootView, id);
      if (wrapper9 == null) {
        break missingId;
      }

      // The underscore id wrapper_category is stored in the local wrapperCategory. The constructor
      // call below uses the camel-case names throughout.
      id = R.id.wrapper_category;
      LinearLayout wrapperCategory = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCategory == null) {
        break missingId;
      }

      id = R.id.wrapper_charges;
      LinearLayout wrapperCharges = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCharges == null) {
        break missingId;
      }

      id = R.id.wrapper_creditNote;
      LinearLayout wrapperCreditNote = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCreditNote == null) {
        break missingId;
      }

      id = R.id.wrapper_full_report;
      LinearLayout wrapperFullReport = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFullReport == null) {
        break missingId;
      }

      id = R.id.wrapper_item_report;
      LinearLayout wrapperItemReport = ViewBindings.findChildViewById(rootView, id);
      if (wrapperItemReport == null) {
        break missingId;
      }

      // wrapperProfit falls between wrapper_item_report and wrapper_sub_cat because the order
      // follows the camel-case field names, not the raw ids.
      id = R.id.wrapperProfit;
      LinearLayout wrapperProfit = ViewBindings.findChildViewById(rootView, id);
      if (wrapperProfit == null) {
        break missingId;
      }

      id = R.id.wrapperProfitFull;
      LinearLayout wrapperProfitFull = ViewBindings.findChildViewById(rootView, id);
      if (wrapperProfitFull == null) {
        break missingId;
      }

      // The last lookup. Control reaches the constructor call only if this one succeeds as well,
      // so reaching that call means all 80 views were found.
      id = R.id.wrapper_sub_cat;
      LinearLayout wrapperSubCat = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSubCat == null) {
        break missingId;
      }

      // The lookups above never check the root's own class. A root of another class can pass every
      // id lookup and still fail here with ClassCastException. The arguments must stay in the
      // constructor's parameter order.
      return new ReportRevenueLayoutBinding((RelativeLayout) rootView, buttonSearchs,
          chargesTypeWrapper, emptyBar, etDate1, etDate2, layout02, mainWraper, printer,
          spinnerCashier, spinnerItemCode, spinnerPCategory, spinnerReport, spinnerSubCategory,
          title, totalServiceCharges, tv16, tvBackBtn, tvBillingAddressView, tvBillingCityView,
          tvCashier, tvCategory, tvFullCharge, tvFullCost, tvFullCostValue, tvFullDiscount,
          tvFullDiscountValue, tvFullSale, tvFullSaleValue, tvFullTax, tvFullTaxValue,
          tvFullTotalPrice, tvItemCost, tvItemCostValue, tvItemSales, tvItemTax, tvItemTotalSold,
          tvReportType, tvSaleAmount, tvSaleAmountValue, tvSoldQty, tvSubCat, tvToatlReve,
          tvTotalCost, tvTotalProfit, tvTotalProfitFull, tvTotalReturn, tvTotalServiceCharges,
          tvTotalValue, tvcreditNote, tvcreditNoteValue, tvrItemName, tvrRevenue, tvrRevenueFull,
          tvrTotalCost, tvrTotalDiscount, tvrTotalLoss, tvrTotalPrice, tvrTotalSold, tvrTotalTax,
          wrapper10, wrapper11, wrapper12, wrapper13, wrapper14, wrapper16, wrapper17, wrapper4,
          wrapper5, wrapper6, wrapper7, wrapper8, wrapper9, wrapperCategory, wrapperCharges,
          wrapperCreditNote, wrapperFullReport, wrapperItemReport, wrapperProfit, wrapperProfitFull,
          wrapperSubCat);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message shows the id as written in the layout, for example ending
    // in id/charges_type_wrapper. If the id cannot be resolved, getResourceName throws
    // Resources.NotFoundException itself.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, the same type a null dereference
    // would raise. Only the message text tells which of the 80 views was absent, and the cast
    // failures above surface as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

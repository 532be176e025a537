/*
 * Wraps an inflated dual_display_cart_layout tree in an object whose final fields point straight
 * at its named views, so callers skip repeated lookups. Either inflate overload builds the tree
 * and hands it to bind, which finds each required child by ID in a fixed order and passes them all
 * to the private constructor. The root must be a LinearLayout, and it is stored both as the
 * private root and as the public cart field, so both refer to one object. A missing child stops
 * bind with a NullPointerException naming the first absent ID, so no binding is ever returned with
 * a null field.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding stays tied to the one tree it was built from.
 */
public final class DualDisplayCartLayoutBinding implements ViewBinding {
  /**
   * Same object as cart. It is kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cart;

  /**
   * devCashTotal, devOrderType and devPaymentList are declared as plain View, so bind never checks
   * their concrete class. A caller needs a cast to use anything beyond View methods on them.
   */
  @NonNull
  public final View devCashTotal;

  @NonNull
  public final View devOrderType;

  @NonNull
  public final View devPaymentList;

  @NonNull
  public final LinearLayout discountWrapper;

  @NonNull
  public final LinearLayout dualPricingDividerLayout;

  /**
   * The dual-prefixed text views, the secondDisplay ones and the txt ones are each looked up under
   * their own IDs, and bind requires every one of them to be present.
   */
  @NonNull
  public final TextView dualSecondDisplayTablePriceTxt;

  @NonNull
  public final TextView dualTxtDiscount;

  @NonNull
  public final TextView dualTxtEbt;

  @NonNull
  public final TextView dualTxtListTotal;

  @NonNull
  public final TextView dualTxtSubTotal;

  @NonNull
  public final TextView dualTxtTax;

  @NonNull
  public final LinearLayout ebtWrapper;

  @NonNull
  public final TextView includedTaxText;

  /**
   * The binding sets no adapter on invoiceList or paymentList; filling them is left to the caller.
   */
  @NonNull
  public final RecyclerView invoiceList;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final ListView paymentList;

  @NonNull
  public final LinearLayout productTableHead;

  @NonNull
  public final TextView reservedTable;

  @NonNull
  public final LinearLayout rightBottom;

  @NonNull
  public final TextView secondDisplayDiscount;

  @NonNull
  public final TextView secondDisplayEbt;

  @NonNull
  public final TextView secondDisplaySubtotal;

  @NonNull
  public final TextView secondDisplayTablePriceTxt;

  @NonNull
  public final TextView secondDisplayTableProductTxt;

  @NonNull
  public final TextView secondDisplayTableQtyTxt;

  @NonNull
  public final TextView secondDisplayTax;

  @NonNull
  public final TextView secondDisplayTotal;

  @NonNull
  public final LinearLayout subTotalWrapper;

  @NonNull
  public final LinearLayout tableHead;

  @NonNull
  public final LinearLayout taxWrapper;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtEbt;

  @NonNull
  public final TextView txtListTotal;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtTax;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   * Parameter order must match the argument order in bind exactly. Many parameters share the type
   * TextView or LinearLayout, so a swap would still compile but would wire fields to the wrong
   * views.
   */
  private DualDisplayCartLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cart,
      @NonNull View devCashTotal, @NonNull View devOrderType, @NonNull View devPaymentList,
      @NonNull LinearLayout discountWrapper, @NonNull LinearLayout dualPricingDividerLayout,
      @NonNull TextView dualSecondDisplayTablePriceTxt, @NonNull TextView dualTxtDiscount,
      @NonNull TextView dualTxtEbt, @NonNull TextView dualTxtListTotal,
      @NonNull TextView dualTxtSubTotal, @NonNull TextView dualTxtTax,
      @NonNull LinearLayout ebtWrapper, @NonNull TextView includedTaxText,
      @NonNull RecyclerView invoiceList, @NonNull TextView number, @NonNull TextView orderType,
      @NonNull ListView paymentList, @NonNull LinearLayout productTableHead,
      @NonNull TextView reservedTable, @NonNull LinearLayout rightBottom,
      @NonNull TextView secondDisplayDiscount, @NonNull TextView secondDisplayEbt,
      @NonNull TextView secondDisplaySubtotal, @NonNull TextView secondDisplayTablePriceTxt,
      @NonNull TextView secondDisplayTableProductTxt, @NonNull TextView secondDisplayTableQtyTxt,
      @NonNull TextView secondDisplayTax, @NonNull TextView secondDisplayTotal,
      @NonNull LinearLayout subTotalWrapper, @NonNull LinearLayout tableHead,
      @NonNull LinearLayout taxWrapper, @NonNull LinearLayout totalLayout,
      @NonNull TextView txtDiscount, @NonNull TextView txtEbt, @NonNull TextView txtListTotal,
      @NonNull TextView txtSubTotal, @NonNull TextView txtTax) {
    // bind passes the same LinearLayout for rootView and cart.
    this.rootView = rootView;
    this.cart = cart;
    this.devCashTotal = devCashTotal;
    this.devOrderType = devOrderType;
    this.devPaymentList = devPaymentList;
    this.discountWrapper = discountWrapper;
    this.dualPricingDividerLayout = dualPricingDividerLayout;
    this.dualSecondDisplayTablePriceTxt = dualSecondDisplayTablePriceTxt;
    this.dualTxtDiscount = dualTxtDiscount;
    this.dualTxtEbt = dualTxtEbt;
    this.dualTxtListTotal = dualTxtListTotal;
    this.dualTxtSubTotal = dualTxtSubTotal;
    this.dualTxtTax = dualTxtTax;
    this.ebtWrapper = ebtWrapper;
    this.includedTaxText = includedTaxText;
    this.invoiceList = invoiceList;
    this.number = number;
    this.orderType = orderType;
    this.paymentList = paymentList;
    this.productTableHead = productTableHead;
    this.reservedTable = reservedTable;
    this.rightBottom = rightBottom;
    this.secondDisplayDiscount = secondDisplayDiscount;
    this.secondDisplayEbt = secondDisplayEbt;
    this.secondDisplaySubtotal = secondDisplaySubtotal;
    this.secondDisplayTablePriceTxt = secondDisplayTablePriceTxt;
    this.secondDisplayTableProductTxt = secondDisplayTableProductTxt;
    this.secondDisplayTableQtyTxt = secondDisplayTableQtyTxt;
    this.secondDisplayTax = secondDisplayTax;
    this.secondDisplayTotal = secondDisplayTotal;
    this.subTotalWrapper = subTotalWrapper;
    this.tableHead = tableHead;
    this.taxWrapper = taxWrapper;
    this.totalLayout = totalLayout;
    this.txtDiscount = txtDiscount;
    this.txtEbt = txtEbt;
    this.txtListTotal = txtListTotal;
    this.txtSubTotal = txtSubTotal;
    this.txtTax = txtTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualDisplayCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root's layout_ attributes therefore have no
    // container to build LayoutParams from, and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualDisplayCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only supplies LayoutParams and the
    // inflater returns the layout root itself. With true, the inflater would return the parent
    // instead, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.dual_display_cart_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DualDisplayCartLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the cart, so it is taken by cast rather than by lookup. The cast throws
    // ClassCastException before any lookup runs if the layout's root is not a LinearLayout.
    LinearLayout cart = (LinearLayout) rootView;
    // id is declared outside the labeled block so that the code after the block can report
    // whichever ID was being sought when a lookup failed.
    int id;
    // Each break leaves this block with id still holding the ID whose lookup returned null;
    // reaching the return means every lookup succeeded. Example: if only dual_txt_ebt is absent,
    // the checks from dev_cash_total through dual_txt_discount pass, id is set to dual_txt_ebt,
    // and the lookup yields null. The break then skips to the throw, which names dual_txt_ebt.
    missingId: {
      // Lookups run in the fixed order written here, which is alphabetical by ID name. If several
      // IDs are missing, only the first one in that order is reported.
      id = R.id.dev_cash_total;
      View devCashTotal = ViewBindings.findChildViewById(rootView, id);
      if (devCashTotal == null) {
        break missingId;
      }

      id = R.id.dev_order_type;
      View devOrderType = ViewBindings.findChildViewById(rootView, id);
      if (devOrderType == null) {
        break missingId;
      }

      id = R.id.dev_payment_list;
      View devPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (devPaymentList == null) {
        break missingId;
      }

      id = R.id.discount_wrapper;
      // findChildViewById returns a generic type that is checked against the declared local type
      // on assignment. A view of the wrong class under a matching ID therefore fails with
      // ClassCastException, not with the missing-ID error.
      LinearLayout discountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (discountWrapper == null) {
        break missingId;
      }

      id = R.id.dual_pricing_divider_layout;
      LinearLayout dualPricingDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dualPricingDividerLayout == null) {
        break missingId;
      }

      id = R.id.dual_second_display_table_price_txt;
      TextView dualSecondDisplayTablePriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (dualSecondDisplayTablePriceTxt == null) {
        break missingId;
      }

      id = R.id.dual_txt_discount;
      TextView dualTxtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (dualTxtDiscount == null) {
        break missingId;
      }

      id = R.id.dual_txt_ebt;
      TextView dualTxtEbt = ViewBindings.findChildViewById(rootView, id);
      if (dualTxtEbt == null) {
        break missingId;
      }

      id = R.id.dual_txt_list_total;
      TextView dualTxtListTotal = ViewBindings.findChildViewById(rootView, id);
      if (dualTxtListTotal == null) {
        break missingId;
      }

      id = R.id.dual_txt_sub_total;
      TextView dualTxtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (dualTxtSubTotal == null) {
        break missingId;
      }

      id = R.id.dual_txt_tax;
      TextView dualTxtTax = ViewBindings.findChildViewById(rootView, id);
      if (dualTxtTax == null) {
        break missingId;
      }

      id = R.id.ebt_wrapper;
      LinearLayout ebtWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ebtWrapper == null) {
        break missingId;
      }

      id = R.id.included_tax_text;
      TextView includedTaxText = ViewBindings.findChildViewById(rootView, id);
      if (includedTaxText == null) {
        break missingId;
      }

      id = R.id.invoiceList;
      // Same generic check as the others, so invoice_list must be a RecyclerView or a subclass of
      // it.
      RecyclerView invoiceList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceList == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.payment_list;
      ListView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.product_table_head;
      LinearLayout productTableHead = ViewBindings.findChildViewById(rootView, id);
      if (productTableHead == null) {
        break missingId;
      }

      id = R.id.reserved_table;
      TextView reservedTable = ViewBindings.findChildViewById(rootView, id);
      if (reservedTable == null) {
        break missingId;
      }

      id = R.id.right_bottom;
      LinearLayout rightBottom = ViewBindings.findChildViewById(rootView, id);
      if (rightBottom == null) {
        break missingId;
      }

      id = R.id.second_display_discount;
      TextView secondDisplayDiscount = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayDiscount == null) {
        break missingId;
      }

      id = R.id.second_display_ebt;
      TextView secondDisplayEbt = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayEbt == null) {
        break missingId;
      }

      id = R.id.second_display_subtotal;
      TextView secondDisplaySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplaySubtotal == null) {
        break missingId;
      }

      id = R.id.second_display_table_price_txt;
      TextView secondDisplayTablePriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayTablePriceTxt == null) {
        break missingId;
      }

      id = R.id.second_display_table_product_txt;
      TextView secondDisplayTableProductTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayTableProductTxt == null) {
        break missingId;
      }

      id = R.id.second_display_table_qty_txt;
      TextView secondDisplayTableQtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayTableQtyTxt == null) {
        break missingId;
      }

      id = R.id.second_display_tax;
      TextView secondDisplayTax = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayTax == null) {
        break missingId;
      }

      id = R.id.second_display_total;
      TextView secondDisplayTotal = ViewBindings.findChildViewById(rootView, id);
      if (secondDisplayTotal == null) {
        break missingId;
      }

      id = R.id.sub_total_wrapper;
      LinearLayout subTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (subTotalWrapper == null) {
        break missingId;
      }

      id = R.id.table_head;
      LinearLayout tableHead = ViewBindings.findChildViewById(rootView, id);
      if (tableHead == null) {
        break missingId;
      }

      id = R.id.tax_wrapper;
      LinearLayout taxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (taxWrapper == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_ebt;
      TextView txtEbt = ViewBindings.findChildViewById(rootView, id);
      if (txtEbt == null) {
        break missingId;
      }

      id = R.id.txt_list_total;
      TextView txtListTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtListTotal == null) {
        break missingId;
      }

      id = R.id.txt_sub_total;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txt_tax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through cart, as the cart
      // field, so the two fields hold one object.
      return new DualDisplayCartLayoutBinding((LinearLayout) rootView, cart, devCashTotal,
          devOrderType, devPaymentList, discountWrapper, dualPricingDividerLayout,
          dualSecondDisplayTablePriceTxt, dualTxtDiscount, dualTxtEbt, dualTxtListTotal,
          dualTxtSubTotal, dualTxtTax, ebtWrapper, includedTaxText, invoiceList, number, orderType,
          paymentList, productTableHead, reservedTable, rightBottom, secondDisplayDiscount,
          secondDisplayEbt, secondDisplaySubtotal, secondDisplayTablePriceTxt,
          secondDisplayTableProductTxt, secondDisplayTableQtyTxt, secondDisplayTax,
          secondDisplayTotal, subTotalWrapper, tableHead, taxWrapper, totalLayout, txtDiscount,
          txtEbt, txtListTotal, txtSubTotal, txtTax);
    }
    // Reached only through a break. Converts the numeric id into its full package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view that is absent from the tree, for example when bind is given a tree
    // from a different layout. The caller gets an exception rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

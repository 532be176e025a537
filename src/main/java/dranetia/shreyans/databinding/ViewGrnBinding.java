/*
 * Binds the view_grn layout to typed references for its root LinearLayout and seventeen required
 * child views, most of them TextViews plus one RecyclerView and two ImageViews. Both inflate
 * overloads inflate view_grn and then delegate to bind, and bind is also open to callers that
 * inflated the layout themselves. bind searches for each id in the order the fields are declared
 * and builds the binding only when every search succeeds. The first missing view aborts the whole
 * binding with an exception carrying its resource name. The object keeps no state beyond these
 * final references.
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

import dranetia.shreyans.R;

public final class ViewGrnBinding implements ViewBinding {
  /**
   * Must be a LinearLayout at run time, because bind casts the view it receives before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final TextView listAmount;

  @NonNull
  public final TextView listCost;

  @NonNull
  public final TextView listGrnQty;

  @NonNull
  public final TextView listProductName;

  @NonNull
  public final ImageView print;

  @NonNull
  public final RecyclerView rvGrnSaveItem;

  @NonNull
  public final TextView title;

  /**
   * txtCreatedBy and txtCreatedByText are separate views with separate ids, and bind requires both
   * to exist; the same holds for the Date, PaymentType and SupplierName pairs below.
   */
  @NonNull
  public final TextView txtCreatedBy;

  @NonNull
  public final TextView txtCreatedByText;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateText;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtPaymentTypeText;

  @NonNull
  public final TextView txtSupplierName;

  @NonNull
  public final TextView txtSupplierNameText;

  /**
   * Last id checked in bind, so it is reported only when every other required view is present.
   */
  @NonNull
  public final TextView txtTotalCost;

  /**
   * Takes one argument per field in declaration order and is reachable only from bind, which has
   * already found each view.
   */
  private ViewGrnBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtnIv,
      @NonNull TextView listAmount, @NonNull TextView listCost, @NonNull TextView listGrnQty,
      @NonNull TextView listProductName, @NonNull ImageView print,
      @NonNull RecyclerView rvGrnSaveItem, @NonNull TextView title, @NonNull TextView txtCreatedBy,
      @NonNull TextView txtCreatedByText, @NonNull TextView txtDate, @NonNull TextView txtDateText,
      @NonNull TextView txtPaymentType, @NonNull TextView txtPaymentTypeText,
      @NonNull TextView txtSupplierName, @NonNull TextView txtSupplierNameText,
      @NonNull TextView txtTotalCost) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.listAmount = listAmount;
    this.listCost = listCost;
    this.listGrnQty = listGrnQty;
    this.listProductName = listProductName;
    this.print = print;
    this.rvGrnSaveItem = rvGrnSaveItem;
    this.title = title;
    this.txtCreatedBy = txtCreatedBy;
    this.txtCreatedByText = txtCreatedByText;
    this.txtDate = txtDate;
    this.txtDateText = txtDateText;
    this.txtPaymentType = txtPaymentType;
    this.txtPaymentTypeText = txtPaymentTypeText;
    this.txtSupplierName = txtSupplierName;
    this.txtSupplierNameText = txtSupplierNameText;
    this.txtTotalCost = txtTotalCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGrnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false lets the parent shape the root's layout params without
    // returning the parent itself, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.view_grn, parent, false);
    // addView on a null parent would throw, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is checked in turn; the first one that findChildViewById cannot find beneath
   * rootView stops the search.
   */
  @NonNull
  public static ViewGrnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so at a break it always names the view that was not
    // found. For example, if only list_cost is absent, backBtnIv and listAmount are found and id
    // stays R.id.list_cost.
    missingId: {
      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.list_amount;
      TextView listAmount = ViewBindings.findChildViewById(rootView, id);
      if (listAmount == null) {
        break missingId;
      }

      id = R.id.list_cost;
      TextView listCost = ViewBindings.findChildViewById(rootView, id);
      if (listCost == null) {
        break missingId;
      }

      id = R.id.list_grn_qty;
      TextView listGrnQty = ViewBindings.findChildViewById(rootView, id);
      if (listGrnQty == null) {
        break missingId;
      }

      id = R.id.list_product_name;
      TextView listProductName = ViewBindings.findChildViewById(rootView, id);
      if (listProductName == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      // The list container is required like the plain TextViews; a layout without it cannot be
      // bound at all.
      id = R.id.rv_grn_save_item;
      RecyclerView rvGrnSaveItem = ViewBindings.findChildViewById(rootView, id);
      if (rvGrnSaveItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_created_by;
      TextView txtCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedBy == null) {
        break missingId;
      }

      id = R.id.txt_created_by_text;
      TextView txtCreatedByText = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedByText == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_text;
      TextView txtDateText = ViewBindings.findChildViewById(rootView, id);
      if (txtDateText == null) {
        break missingId;
      }

      id = R.id.txt_payment_type;
      TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentType == null) {
        break missingId;
      }

      id = R.id.txt_payment_type_text;
      TextView txtPaymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTypeText == null) {
        break missingId;
      }

      id = R.id.txt_supplier_name;
      TextView txtSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplierName == null) {
        break missingId;
      }

      id = R.id.txt_supplier_name_text;
      TextView txtSupplierNameText = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplierNameText == null) {
        break missingId;
      }

      id = R.id.txt_total_cost;
      TextView txtTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCost == null) {
        break missingId;
      }

      // Runs only after all seventeen checks passed, so every argument is non-null; the cast fails
      // if the layout root is not a LinearLayout.
      return new ViewGrnBinding((LinearLayout) rootView, backBtnIv, listAmount, listCost,
          listGrnQty, listProductName, print, rvGrnSaveItem, title, txtCreatedBy, txtCreatedByText,
          txtDate, txtDateText, txtPaymentType, txtPaymentTypeText, txtSupplierName,
          txtSupplierNameText, txtTotalCost);
    }
    // Converts the numeric id into its package:id/entry name so the error names the view, such as
    // one ending in id/txt_total_cost.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; a layout change that drops or renames any
    // listed id surfaces here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

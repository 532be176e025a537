/*
 * Holds typed references to the views of the create_sa layout so callers can reach them without
 * looking each one up again. Instances come only from bind, either directly or through the inflate
 * overloads, which inflate the layout and pass its root to bind. bind looks up each required child
 * by id in a fixed order. It hands six of the found subtrees to their own binding classes and
 * builds the object in one constructor call, so every public field is set and final. If a lookup
 * fails, no object is built and a NullPointerException names the first id that was not found.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

/**
 * Every instance has all of its views present, because the only constructor is private and bind
 * calls it only after each lookup has succeeded.
 */
public final class CreateSaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addButtonWrapper;

  @NonNull
  public final ScrollView addGrnForm;

  @NonNull
  public final LinearLayout animatedWrapper;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final EditText barcode;

  @NonNull
  public final Button btnAddToList;

  @NonNull
  public final Button btnCancelEdit;

  @NonNull
  public final Button btnUpdateToList;

  @NonNull
  public final Button btnViewList;

  /**
   * This is a nested binding, not a plain view: the subtree found under R.id.category is passed to
   * CustomSpinnerBinding.bind, and its inner views are reached through this object.
   */
  @NonNull
  public final CustomSpinnerBinding category;

  @NonNull
  public final Button clearAll;

  @NonNull
  public final EditText cost;

  @NonNull
  public final TextInputLayout costWrapper;

  @NonNull
  public final TextView listCurrentStock;

  @NonNull
  public final TextView listNewStock;

  @NonNull
  public final TextView listProductName;

  @NonNull
  public final ImageView movingImage;

  /**
   * A nested binding for the header subtree under R.id.product. That subtree's root must be a
   * LinearLayout, because CreateSaViewHeaderBinding.bind casts it.
   */
  @NonNull
  public final CreateSaViewHeaderBinding product;

  @NonNull
  public final TextView qty;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextInputLayout quantityWrapper;

  @NonNull
  public final RecyclerView rvSaSaveItem;

  /**
   * A nested binding built by CustomSearchSpinnerBinding.bind from the subtree under
   * R.id.sa_custom_search_spinner.
   */
  @NonNull
  public final CustomSearchSpinnerBinding saCustomSearchSpinner;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout saveListWrapper;

  /**
   * Reason, type and supplier below are nested CustomSpinnerBinding objects built the same way as
   * category, each from its own subtree.
   */
  @NonNull
  public final CustomSpinnerBinding spinnerReason;

  @NonNull
  public final CustomSpinnerBinding spinnerType;

  @NonNull
  public final Spinner subCategory;

  @NonNull
  public final CustomSpinnerBinding supplier;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAdjustQty;

  @NonNull
  public final TextView txtAvgCost;

  @NonNull
  public final Button txtDelete;

  @NonNull
  public final TextView txtInHandQty;

  @NonNull
  public final CardView updateButtonWrapper;

  /**
   * Takes its arguments in the same order as the fields and does no checks of its own. It relies
   * on bind having rejected every missing view first.
   */
  private CreateSaBinding(@NonNull RelativeLayout rootView, @NonNull CardView addButtonWrapper,
      @NonNull ScrollView addGrnForm, @NonNull LinearLayout animatedWrapper,
      @NonNull ImageView backBtnIv, @NonNull EditText barcode, @NonNull Button btnAddToList,
      @NonNull Button btnCancelEdit, @NonNull Button btnUpdateToList, @NonNull Button btnViewList,
      @NonNull CustomSpinnerBinding category, @NonNull Button clearAll, @NonNull EditText cost,
      @NonNull TextInputLayout costWrapper, @NonNull TextView listCurrentStock,
      @NonNull TextView listNewStock, @NonNull TextView listProductName,
      @NonNull ImageView movingImage, @NonNull CreateSaViewHeaderBinding product,
      @NonNull TextView qty, @NonNull EditText quantity, @NonNull TextInputLayout quantityWrapper,
      @NonNull RecyclerView rvSaSaveItem, @NonNull CustomSearchSpinnerBinding saCustomSearchSpinner,
      @NonNull Button save, @NonNull LinearLayout saveListWrapper,
      @NonNull CustomSpinnerBinding spinnerReason, @NonNull CustomSpinnerBinding spinnerType,
      @NonNull Spinner subCategory, @NonNull CustomSpinnerBinding supplier, @NonNull TextView title,
      @NonNull TextView txtAdjustQty, @NonNull TextView txtAvgCost, @NonNull Button txtDelete,
      @NonNull TextView txtInHandQty, @NonNull CardView updateButtonWrapper) {
    this.rootView = rootView;
    this.addButtonWrapper = addButtonWrapper;
    this.addGrnForm = addGrnForm;
    this.animatedWrapper = animatedWrapper;
    this.backBtnIv = backBtnIv;
    this.barcode = barcode;
    this.btnAddToList = btnAddToList;
    this.btnCancelEdit = btnCancelEdit;
    this.btnUpdateToList = btnUpdateToList;
    this.btnViewList = btnViewList;
    this.category = category;
    this.clearAll = clearAll;
    this.cost = cost;
    this.costWrapper = costWrapper;
    this.listCurrentStock = listCurrentStock;
    this.listNewStock = listNewStock;
    this.listProductName = listProductName;
    this.movingImage = movingImage;
    this.product = product;
    this.qty = qty;
    this.quantity = quantity;
    this.quantityWrapper = quantityWrapper;
    this.rvSaSaveItem = rvSaSaveItem;
    this.saCustomSearchSpinner = saCustomSearchSpinner;
    this.save = save;
    this.saveListWrapper = saveListWrapper;
    this.spinnerReason = spinnerReason;
    this.spinnerType = spinnerType;
    this.subCategory = subCategory;
    this.supplier = supplier;
    this.title = title;
    this.txtAdjustQty = txtAdjustQty;
    this.txtAvgCost = txtAvgCost;
    this.txtDelete = txtDelete;
    this.txtInHandQty = txtInHandQty;
    this.updateButtonWrapper = updateButtonWrapper;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers get the layout's root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root receives no layout params from a parent and stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CreateSaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed but attachment is turned off. With these arguments LayoutInflater uses
    // the parent only to build the root's layout params and returns the layout's own root. With
    // attachment on it would return the parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.create_sa, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from create_sa. The view passed in must be a
   * RelativeLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static CreateSaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names the view in the exception below.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id that
    // failed.
    missingId: {
      id = R.id.add_button_wrapper;
      // ViewBindings.findChildViewById searches the descendants of rootView. A null result means
      // that id is absent from the subtree.
      CardView addButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addButtonWrapper == null) {
        break missingId;
      }

      id = R.id.add_grn_form;
      ScrollView addGrnForm = ViewBindings.findChildViewById(rootView, id);
      if (addGrnForm == null) {
        break missingId;
      }

      id = R.id.animated_wrapper;
      LinearLayout animatedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (animatedWrapper == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.barcode;
      EditText barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.btn_add_to_list;
      Button btnAddToList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToList == null) {
        break missingId;
      }

      id = R.id.btn_cancel_edit;
      Button btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btn_update_to_list;
      Button btnUpdateToList = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateToList == null) {
        break missingId;
      }

      id = R.id.btn_view_list;
      Button btnViewList = ViewBindings.findChildViewById(rootView, id);
      if (btnViewList == null) {
        break missingId;
      }

      id = R.id.category;
      // Typed as View because the view is only handed to the nested bind, which checks the
      // subtree's contents itself.
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any of the lookups that follow.
      CustomSpinnerBinding binding_category = CustomSpinnerBinding.bind(category);

      id = R.id.clear_all;
      Button clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.cost;
      EditText cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.cost_wrapper;
      TextInputLayout costWrapper = ViewBindings.findChildViewById(rootView, id);
      if (costWrapper == null) {
        break missingId;
      }

      id = R.id.list_current_stock;
      TextView listCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (listCurrentStock == null) {
        break missingId;
      }

      id = R.id.list_new_stock;
      TextView listNewStock = ViewBindings.findChildViewById(rootView, id);
      if (listNewStock == null) {
        break missingId;
      }

      id = R.id.list_product_name;
      TextView listProductName = ViewBindings.findChildViewById(rootView, id);
      if (listProductName == null) {
        break missingId;
      }

      id = R.id.moving_image;
      ImageView movingImage = ViewBindings.findChildViewById(rootView, id);
      if (movingImage == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // CreateSaViewHeaderBinding.bind casts this view to LinearLayout and checks its own children
      // before the lookup for R.id.qty starts.
      CreateSaViewHeaderBinding binding_product = CreateSaViewHeaderBinding.bind(product);

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_wrapper;
      TextInputLayout quantityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (quantityWrapper == null) {
        break missingId;
      }

      id = R.id.rv_sa_save_item;
      RecyclerView rvSaSaveItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSaSaveItem == null) {
        break missingId;
      }

      id = R.id.sa_custom_search_spinner;
      View saCustomSearchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (saCustomSearchSpinner == null) {
        break missingId;
      }
      // The search-spinner subtree is wrapped here, in lookup order, before the save button is
      // looked up.
      CustomSearchSpinnerBinding binding_saCustomSearchSpinner = CustomSearchSpinnerBinding.bind(saCustomSearchSpinner);

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_list_wrapper;
      LinearLayout saveListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (saveListWrapper == null) {
        break missingId;
      }

      id = R.id.spinner_reason;
      View spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_spinnerReason = CustomSpinnerBinding.bind(spinnerReason);

      id = R.id.spinner_type;
      View spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_spinnerType = CustomSpinnerBinding.bind(spinnerType);

      id = R.id.sub_category;
      Spinner subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.supplier;
      View supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_supplier = CustomSpinnerBinding.bind(supplier);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_adjust_qty;
      TextView txtAdjustQty = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustQty == null) {
        break missingId;
      }

      id = R.id.txt_avg_cost;
      TextView txtAvgCost = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgCost == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      Button txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_in_hand_qty;
      TextView txtInHandQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInHandQty == null) {
        break missingId;
      }

      id = R.id.update_button_wrapper;
      CardView updateButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonWrapper == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. If the root is not a
      // RelativeLayout and some view is also missing, the missing view is reported first as a
      // NullPointerException.
      return new CreateSaBinding((RelativeLayout) rootView, addButtonWrapper, addGrnForm,
          animatedWrapper, backBtnIv, barcode, btnAddToList, btnCancelEdit, btnUpdateToList,
          btnViewList, binding_category, clearAll, cost, costWrapper, listCurrentStock,
          listNewStock, listProductName, movingImage, binding_product, qty, quantity, quantityWrapper,
          rvSaSaveItem, binding_saCustomSearchSpinner, save, saveListWrapper, binding_spinnerReason,
          binding_spinnerType, subCategory, binding_supplier, title, txtAdjustQty, txtAvgCost,
          txtDelete, txtInHandQty, updateButtonWrapper);
    }
    // Only the first failure in lookup order is reported. For example, if the first five views are
    // found but barcode is missing, id still holds R.id.barcode. getResourceName then returns a
    // name of the form package:id/barcode, and the message reads "Missing required view with ID: "
    // followed by that name, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

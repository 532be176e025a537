/*
 * Holds typed references to the widgets of the create_grn layout, so callers reach each widget
 * through a field instead of looking it up by id. The inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up every required child by id in a fixed
 * order, then passes them all to the private constructor, or throws a NullPointerException naming
 * the first id it could not find. The category, paymentType, supplier and product fields are
 * nested bindings built from included sub-layouts rather than raw widgets. Every field is final,
 * so an instance never changes after construction.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.valvovo.core.util.barcodescanner.DraneTiaBarcodeScanner;

import dranetia.shreyans.R;

/**
 * The constructor is private, so inflate and bind are the only ways to get an instance, and both
 * go through the lookups in bind.
 */
public final class CreateGrnBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast to
   * RelativeLayout.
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
  public final ImageButton barCodeOpenImageButton;

  @NonNull
  public final EditText barcode;

  /**
   * A widget type from the core barcode scanner package. The lookup in bind returns it typed as
   * DraneTiaBarcodeScanner, so the layout must declare that class under the barcode_scanner id.
   */
  @NonNull
  public final DraneTiaBarcodeScanner barcodeScanner;

  @NonNull
  public final Button btnAddToList;

  @NonNull
  public final Button btnCancelEdit;

  @NonNull
  public final Button btnUpdateToList;

  @NonNull
  public final Button btnViewList;

  /**
   * A nested binding for an included layout, not a widget. Reach the inner widgets through its own
   * fields.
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
  public final EditText date;

  @NonNull
  public final TextInputLayout dateWrapper;

  @NonNull
  public final EditText expireDate;

  @NonNull
  public final TextInputLayout expireDateWrapper;

  @NonNull
  public final LinearLayout grnInfoWrapper;

  @NonNull
  public final TextView listAmount;

  @NonNull
  public final TextView listCost;

  @NonNull
  public final TextView listGrnQty;

  @NonNull
  public final TextView listProductName;

  @NonNull
  public final ImageView movingImage;

  @NonNull
  public final CustomSpinnerBinding paymentType;

  @NonNull
  public final LinearLayout paymentTypeWrapper;

  /**
   * Unlike category, paymentType and supplier, which share CustomSpinnerBinding, this field uses
   * CustomSearchSpinnerBinding, so its inner fields differ.
   */
  @NonNull
  public final CustomSearchSpinnerBinding product;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextInputLayout quantityWrapper;

  @NonNull
  public final RecyclerView rvGrnSaveItem;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout saveDateWrapper;

  @NonNull
  public final LinearLayout saveListWrapper;

  /**
   * A plain Spinner, unlike category, which is a nested CustomSpinnerBinding.
   */
  @NonNull
  public final Spinner subCategory;

  @NonNull
  public final CustomSpinnerBinding supplier;

  @NonNull
  public final LinearLayout supplierWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateText;

  @NonNull
  public final Button txtDelete;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtPaymentTypeText;

  @NonNull
  public final TextView txtSupplierName;

  @NonNull
  public final TextView txtSupplierNameText;

  @NonNull
  public final TextView txtTotalCost;

  @NonNull
  public final CardView updateButtonWrapper;

  /**
   * Does no checks of its own. The non-null contract holds because bind only calls it after every
   * lookup has returned a view. Arguments are matched by position, and many neighbouring
   * parameters share a type (TextView, Button, LinearLayout), so a change in order would swap
   * widgets without any compile error.
   */
  private CreateGrnBinding(@NonNull RelativeLayout rootView, @NonNull CardView addButtonWrapper,
      @NonNull ScrollView addGrnForm, @NonNull LinearLayout animatedWrapper,
      @NonNull ImageView backBtnIv, @NonNull ImageButton barCodeOpenImageButton,
      @NonNull EditText barcode, @NonNull DraneTiaBarcodeScanner barcodeScanner,
      @NonNull Button btnAddToList, @NonNull Button btnCancelEdit, @NonNull Button btnUpdateToList,
      @NonNull Button btnViewList, @NonNull CustomSpinnerBinding category, @NonNull Button clearAll,
      @NonNull EditText cost, @NonNull TextInputLayout costWrapper, @NonNull EditText date,
      @NonNull TextInputLayout dateWrapper, @NonNull EditText expireDate,
      @NonNull TextInputLayout expireDateWrapper, @NonNull LinearLayout grnInfoWrapper,
      @NonNull TextView listAmount, @NonNull TextView listCost, @NonNull TextView listGrnQty,
      @NonNull TextView listProductName, @NonNull ImageView movingImage,
      @NonNull CustomSpinnerBinding paymentType, @NonNull LinearLayout paymentTypeWrapper,
      @NonNull CustomSearchSpinnerBinding product, @NonNull EditText quantity,
      @NonNull TextInputLayout quantityWrapper, @NonNull RecyclerView rvGrnSaveItem,
      @NonNull Button save, @NonNull LinearLayout saveDateWrapper,
      @NonNull LinearLayout saveListWrapper, @NonNull Spinner subCategory,
      @NonNull CustomSpinnerBinding supplier, @NonNull LinearLayout supplierWrapper,
      @NonNull TextView title, @NonNull TextView txtAmount, @NonNull TextView txtDate,
      @NonNull TextView txtDateText, @NonNull Button txtDelete, @NonNull TextView txtPaymentType,
      @NonNull TextView txtPaymentTypeText, @NonNull TextView txtSupplierName,
      @NonNull TextView txtSupplierNameText, @NonNull TextView txtTotalCost,
      @NonNull CardView updateButtonWrapper) {
    this.rootView = rootView;
    this.addButtonWrapper = addButtonWrapper;
    this.addGrnForm = addGrnForm;
    this.animatedWrapper = animatedWrapper;
    this.backBtnIv = backBtnIv;
    this.barCodeOpenImageButton = barCodeOpenImageButton;
    this.barcode = barcode;
    this.barcodeScanner = barcodeScanner;
    this.btnAddToList = btnAddToList;
    this.btnCancelEdit = btnCancelEdit;
    this.btnUpdateToList = btnUpdateToList;
    this.btnViewList = btnViewList;
    this.category = category;
    this.clearAll = clearAll;
    this.cost = cost;
    this.costWrapper = costWrapper;
    this.date = date;
    this.dateWrapper = dateWrapper;
    this.expireDate = expireDate;
    this.expireDateWrapper = expireDateWrapper;
    this.grnInfoWrapper = grnInfoWrapper;
    this.listAmount = listAmount;
    this.listCost = listCost;
    this.listGrnQty = listGrnQty;
    this.listProductName = listProductName;
    this.movingImage = movingImage;
    this.paymentType = paymentType;
    this.paymentTypeWrapper = paymentTypeWrapper;
    this.product = product;
    this.quantity = quantity;
    this.quantityWrapper = quantityWrapper;
    this.rvGrnSaveItem = rvGrnSaveItem;
    this.save = save;
    this.saveDateWrapper = saveDateWrapper;
    this.saveListWrapper = saveListWrapper;
    this.subCategory = subCategory;
    this.supplier = supplier;
    this.supplierWrapper = supplierWrapper;
    this.title = title;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtDateText = txtDateText;
    this.txtDelete = txtDelete;
    this.txtPaymentType = txtPaymentType;
    this.txtPaymentTypeText = txtPaymentTypeText;
    this.txtSupplierName = txtSupplierName;
    this.txtSupplierNameText = txtSupplierNameText;
    this.txtTotalCost = txtTotalCost;
    this.updateButtonWrapper = updateButtonWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGrnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater then returns the layout's
    // own root instead of the parent, while the parent still supplies layout params. Attaching is
    // done by hand on the next line. If attachToParent is true and parent is null, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.create_grn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the root that was just inflated, whether or not it has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static CreateGrnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed. Only
    // the path where every lookup succeeds reaches the return at the end.
    missingId: {
      id = R.id.add_button_wrapper;
      // findChildViewById searches the children of rootView for the id. The result is typed by the
      // local variable, so a view of an incompatible class under this id fails with a
      // ClassCastException, not with the missing-view message.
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

      id = R.id.bar_code_open_image_button;
      ImageButton barCodeOpenImageButton = ViewBindings.findChildViewById(rootView, id);
      if (barCodeOpenImageButton == null) {
        break missingId;
      }

      id = R.id.barcode;
      EditText barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      DraneTiaBarcodeScanner barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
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
      // Looked up as a plain View because it is the root of an included layout. It is then handed
      // to that layout's own binding.
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      // CustomSpinnerBinding.bind does its own lookups inside the included layout. If it throws,
      // the message names an id from that layout, not one from create_grn.
      CustomSpinnerBinding binding_category = CustomSpinnerBinding.bind(category);

      id = R.id.clear_all;
      Button clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so the message reports only the first absent view. If
      // both cost and date are missing, cost is checked first, breaks out with id set to
      // R.id.cost, and date is never looked up.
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

      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_wrapper;
      TextInputLayout dateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapper == null) {
        break missingId;
      }

      id = R.id.expire_date;
      EditText expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_date_wrapper;
      TextInputLayout expireDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expireDateWrapper == null) {
        break missingId;
      }

      id = R.id.grn_info_wrapper;
      LinearLayout grnInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (grnInfoWrapper == null) {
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

      id = R.id.moving_image;
      ImageView movingImage = ViewBindings.findChildViewById(rootView, id);
      if (movingImage == null) {
        break missingId;
      }

      id = R.id.payment_type;
      View paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }
      // Same pattern as category. This included layout is also bound with CustomSpinnerBinding, so
      // it has the same inner fields.
      CustomSpinnerBinding binding_paymentType = CustomSpinnerBinding.bind(paymentType);

      id = R.id.payment_type_wrapper;
      LinearLayout paymentTypeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeWrapper == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // Bound with CustomSearchSpinnerBinding, the only nested binding of that type here. It
      // throws on its own missing ids.
      CustomSearchSpinnerBinding binding_product = CustomSearchSpinnerBinding.bind(product);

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

      id = R.id.rv_grn_save_item;
      RecyclerView rvGrnSaveItem = ViewBindings.findChildViewById(rootView, id);
      if (rvGrnSaveItem == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_date_wrapper;
      LinearLayout saveDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (saveDateWrapper == null) {
        break missingId;
      }

      id = R.id.save_list_wrapper;
      LinearLayout saveListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (saveListWrapper == null) {
        break missingId;
      }

      id = R.id.sub_category;
      // Typed as Spinner directly, so no nested binding is built for this id.
      Spinner subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.supplier;
      View supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }
      // The third use of CustomSpinnerBinding. If this fails, category and paymentType have
      // already been bound, but the results are discarded.
      CustomSpinnerBinding binding_supplier = CustomSpinnerBinding.bind(supplier);

      id = R.id.supplier_wrapper;
      LinearLayout supplierWrapper = ViewBindings.findChildViewById(rootView, id);
      if (supplierWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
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

      id = R.id.txt_delete;
      Button txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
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

      // The last required lookup. Reaching the return below means all lookups and the three nested
      // bind calls succeeded.
      id = R.id.update_button_wrapper;
      CardView updateButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonWrapper == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup has succeeded. A root of
      // another type that holds all the ids passes every check, then fails with a
      // ClassCastException instead of the missing-view message. Nested bindings are passed in
      // place of the raw included views.
      return new CreateGrnBinding((RelativeLayout) rootView, addButtonWrapper, addGrnForm,
          animatedWrapper, backBtnIv, barCodeOpenImageButton, barcode, barcodeScanner,
          btnAddToList, btnCancelEdit, btnUpdateToList, btnViewList, binding_category, clearAll,
          cost, costWrapper, date, dateWrapper, expireDate, expireDateWrapper, grnInfoWrapper,
          listAmount, listCost, listGrnQty, listProductName, movingImage, binding_paymentType,
          paymentTypeWrapper, binding_product, quantity, quantityWrapper, rvGrnSaveItem, save,
          saveDateWrapper, saveListWrapper, subCategory, binding_supplier, supplierWrapper, title,
          txtAmount, txtDate, txtDateText, txtDelete, txtPaymentType, txtPaymentTypeText,
          txtSupplierName, txtSupplierNameText, txtTotalCost, updateButtonWrapper);
    }
    // getResourceName gives the package-qualified form, for example "dranetia.shreyans:id/cost"
    // when the cost view is absent. This makes the message name the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add_product layout to typed references so screen code can reach each of its views
 * without doing its own lookups. Either inflate overload inflates the layout and passes the new
 * root straight to bind. bind looks up every required child by ID, stops at the first one that is
 * absent and throws, and otherwise builds one holder with final fields. Three of the children are
 * wrapped in nested CustomSpinnerBinding objects rather than kept as plain views. getRoot returns
 * the LinearLayout that bind was given.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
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
 * Holds final references to the add_product views; an instance exists only once bind has found all
 * of them, so none of the public fields is ever null.
 */
public final class AddProductBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot hands back this same object, and it is
   * private so callers reach it only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch availableToSale;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final EditText barcode;

  /**
   * Typed as DraneTiaBarcodeScanner, so bind's lookup for barcode_layout must find a view of that
   * class or a subclass, or the assignment there fails.
   */
  @NonNull
  public final DraneTiaBarcodeScanner barcodeLayout;

  @NonNull
  public final TextInputLayout barcodeWrapper;

  /**
   * Not a view but a nested binding that CustomSpinnerBinding.bind builds from the category view;
   * soldBy and subCategory are held the same way.
   */
  @NonNull
  public final CustomSpinnerBinding category;

  @NonNull
  public final LinearLayout choosePhoto;

  @NonNull
  public final TextView costHint;

  @NonNull
  public final CardView delete;

  @NonNull
  public final Button deleteText;

  @NonNull
  public final RadioButton disable;

  @NonNull
  public final EditText dualUnitPrice;

  @NonNull
  public final TextInputLayout dualUnitPriceWrapper;

  @NonNull
  public final RadioButton enable;

  @NonNull
  public final ScrollView formWrapper;

  @NonNull
  public final CardView inventoryInformation;

  /**
   * Kept alongside the two RadioButtons enable and disable; bind looks each of the three up
   * independently by ID, so no parent–child relation among them is checked here.
   */
  @NonNull
  public final RadioGroup priceChange;

  @NonNull
  public final CardView priceInformation;

  @NonNull
  public final EditText productCode;

  @NonNull
  public final TextInputLayout productCodeWrapper;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final CardView productImageWrapper;

  @NonNull
  public final CardView productInformation;

  @NonNull
  public final EditText productName;

  @NonNull
  public final TextInputLayout productNameWrapper;

  @NonNull
  public final CardView productTaxWrapper;

  @NonNull
  public final ImageView readBarcode;

  @NonNull
  public final LinearLayout removePhoto;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvProductTaxList;

  @NonNull
  public final Button save;

  @NonNull
  public final CustomSpinnerBinding soldBy;

  @NonNull
  public final EditText stockQty;

  @NonNull
  public final TextInputLayout stockQtyWrapper;

  @NonNull
  public final LinearLayout stockQtyWrapperParent;

  @NonNull
  public final CustomSpinnerBinding subCategory;

  @NonNull
  public final LinearLayout subCategoryWrapper;

  @NonNull
  public final LinearLayout takePhoto;

  @NonNull
  public final TextView title;

  @NonNull
  public final Switch trackStock;

  @NonNull
  public final LinearLayout trackStockSpacing;

  @NonNull
  public final EditText unitCost;

  @NonNull
  public final TextInputLayout unitCostWrapper;

  @NonNull
  public final EditText unitPrice;

  @NonNull
  public final TextInputLayout unitPriceWrapper;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or via inflate, which
   * finds every argument first.
   */
  private AddProductBinding(@NonNull LinearLayout rootView, @NonNull Switch availableToSale,
      @NonNull ImageView backBtnIv, @NonNull EditText barcode,
      @NonNull DraneTiaBarcodeScanner barcodeLayout, @NonNull TextInputLayout barcodeWrapper,
      @NonNull CustomSpinnerBinding category, @NonNull LinearLayout choosePhoto,
      @NonNull TextView costHint, @NonNull CardView delete, @NonNull Button deleteText,
      @NonNull RadioButton disable, @NonNull EditText dualUnitPrice,
      @NonNull TextInputLayout dualUnitPriceWrapper, @NonNull RadioButton enable,
      @NonNull ScrollView formWrapper, @NonNull CardView inventoryInformation,
      @NonNull RadioGroup priceChange, @NonNull CardView priceInformation,
      @NonNull EditText productCode, @NonNull TextInputLayout productCodeWrapper,
      @NonNull ImageView productImage, @NonNull CardView productImageWrapper,
      @NonNull CardView productInformation, @NonNull EditText productName,
      @NonNull TextInputLayout productNameWrapper, @NonNull CardView productTaxWrapper,
      @NonNull ImageView readBarcode, @NonNull LinearLayout removePhoto,
      @NonNull RecyclerView rvProductTaxList, @NonNull Button save, @NonNull CustomSpinnerBinding soldBy,
      @NonNull EditText stockQty, @NonNull TextInputLayout stockQtyWrapper,
      @NonNull LinearLayout stockQtyWrapperParent, @NonNull CustomSpinnerBinding subCategory,
      @NonNull LinearLayout subCategoryWrapper, @NonNull LinearLayout takePhoto,
      @NonNull TextView title, @NonNull Switch trackStock, @NonNull LinearLayout trackStockSpacing,
      @NonNull EditText unitCost, @NonNull TextInputLayout unitCostWrapper,
      @NonNull EditText unitPrice, @NonNull TextInputLayout unitPriceWrapper) {
    // Plain field assignment with no copying or checks; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.availableToSale = availableToSale;
    this.backBtnIv = backBtnIv;
    this.barcode = barcode;
    this.barcodeLayout = barcodeLayout;
    this.barcodeWrapper = barcodeWrapper;
    this.category = category;
    this.choosePhoto = choosePhoto;
    this.costHint = costHint;
    this.delete = delete;
    this.deleteText = deleteText;
    this.disable = disable;
    this.dualUnitPrice = dualUnitPrice;
    this.dualUnitPriceWrapper = dualUnitPriceWrapper;
    this.enable = enable;
    this.formWrapper = formWrapper;
    this.inventoryInformation = inventoryInformation;
    this.priceChange = priceChange;
    this.priceInformation = priceInformation;
    this.productCode = productCode;
    this.productCodeWrapper = productCodeWrapper;
    this.productImage = productImage;
    this.productImageWrapper = productImageWrapper;
    this.productInformation = productInformation;
    this.productName = productName;
    this.productNameWrapper = productNameWrapper;
    this.productTaxWrapper = productTaxWrapper;
    this.readBarcode = readBarcode;
    this.removePhoto = removePhoto;
    this.rvProductTaxList = rvProductTaxList;
    this.save = save;
    this.soldBy = soldBy;
    this.stockQty = stockQty;
    this.stockQtyWrapper = stockQtyWrapper;
    this.stockQtyWrapperParent = stockQtyWrapperParent;
    this.subCategory = subCategory;
    this.subCategoryWrapper = subCategoryWrapper;
    this.takePhoto = takePhoto;
    this.title = title;
    this.trackStock = trackStock;
    this.trackStockSpacing = trackStockSpacing;
    this.unitCost = unitCost;
    this.unitCostWrapper = unitCostWrapper;
    this.unitPrice = unitPrice;
    this.unitPriceWrapper = unitPriceWrapper;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get a LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form that inflates without a parent: the root's layout params from the XML are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static AddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates add_product and binds it; when attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static AddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built for that container, but
    // attach is always false here; attaching, when wanted, happens on the next line, so inflate
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true,
    // because adding happens before binding.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID, not only one made by inflate; the cast
   * in the final step also requires rootView itself to be a LinearLayout, or a ClassCastException
   * follows.
   */
  @NonNull
  public static AddProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The label and the local String declared after the block share the name missingId without
    // clashing, since Java keeps labels in a separate namespace; the block either returns or
    // breaks, so code after it runs only on failure.
    missingId: {
      // The lookups run in this fixed order, so when several IDs are missing the exception names
      // only the first in this sequence; for example, with both barcode and save absent, the
      // message names barcode.
      id = R.id.available_to_sale;
      // ViewBindings.findChildViewById searches the views under rootView, and the generic result
      // is cast to the declared type at this assignment, so a view of another class with this ID
      // throws ClassCastException rather than breaking out.
      Switch availableToSale = ViewBindings.findChildViewById(rootView, id);
      if (availableToSale == null) {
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

      id = R.id.barcode_layout;
      DraneTiaBarcodeScanner barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.barcode_wrapper;
      TextInputLayout barcodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (barcodeWrapper == null) {
        break missingId;
      }

      id = R.id.category;
      // Kept as a plain View; the null check runs before CustomSpinnerBinding.bind, so an absent
      // category view is reported by this method under its own ID.
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      // Any exception from CustomSpinnerBinding.bind propagates from here unchanged, before the
      // remaining lookups run.
      CustomSpinnerBinding binding_category = CustomSpinnerBinding.bind(category);

      id = R.id.choose_photo;
      LinearLayout choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      id = R.id.cost_hint;
      TextView costHint = ViewBindings.findChildViewById(rootView, id);
      if (costHint == null) {
        break missingId;
      }

      id = R.id.delete;
      CardView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_text;
      Button deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.disable;
      RadioButton disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.dual_unit_price;
      EditText dualUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (dualUnitPrice == null) {
        break missingId;
      }

      id = R.id.dual_unit_price_wrapper;
      TextInputLayout dualUnitPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dualUnitPriceWrapper == null) {
        break missingId;
      }

      id = R.id.enable;
      RadioButton enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.form_wrapper;
      ScrollView formWrapper = ViewBindings.findChildViewById(rootView, id);
      if (formWrapper == null) {
        break missingId;
      }

      id = R.id.inventory_information;
      CardView inventoryInformation = ViewBindings.findChildViewById(rootView, id);
      if (inventoryInformation == null) {
        break missingId;
      }

      id = R.id.price_change;
      RadioGroup priceChange = ViewBindings.findChildViewById(rootView, id);
      if (priceChange == null) {
        break missingId;
      }

      id = R.id.price_information;
      CardView priceInformation = ViewBindings.findChildViewById(rootView, id);
      if (priceInformation == null) {
        break missingId;
      }

      id = R.id.product_code;
      EditText productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.product_code_wrapper;
      TextInputLayout productCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productCodeWrapper == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_wrapper;
      CardView productImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productImageWrapper == null) {
        break missingId;
      }

      id = R.id.product_information;
      CardView productInformation = ViewBindings.findChildViewById(rootView, id);
      if (productInformation == null) {
        break missingId;
      }

      id = R.id.product_name;
      EditText productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_wrapper;
      TextInputLayout productNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productNameWrapper == null) {
        break missingId;
      }

      id = R.id.product_tax_wrapper;
      CardView productTaxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productTaxWrapper == null) {
        break missingId;
      }

      id = R.id.read_barcode;
      ImageView readBarcode = ViewBindings.findChildViewById(rootView, id);
      if (readBarcode == null) {
        break missingId;
      }

      id = R.id.remove_photo;
      LinearLayout removePhoto = ViewBindings.findChildViewById(rootView, id);
      if (removePhoto == null) {
        break missingId;
      }

      id = R.id.rv_product_tax_list;
      RecyclerView rvProductTaxList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductTaxList == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sold_by;
      View soldBy = ViewBindings.findChildViewById(rootView, id);
      if (soldBy == null) {
        break missingId;
      }
      // Same pattern as category: the view with ID sold_by becomes a nested binding, and the
      // soldBy field receives the binding, not the view.
      CustomSpinnerBinding binding_soldBy = CustomSpinnerBinding.bind(soldBy);

      id = R.id.stock_qty;
      EditText stockQty = ViewBindings.findChildViewById(rootView, id);
      if (stockQty == null) {
        break missingId;
      }

      id = R.id.stock_qty_wrapper;
      TextInputLayout stockQtyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (stockQtyWrapper == null) {
        break missingId;
      }

      id = R.id.stock_qty_wrapper_parent;
      LinearLayout stockQtyWrapperParent = ViewBindings.findChildViewById(rootView, id);
      if (stockQtyWrapperParent == null) {
        break missingId;
      }

      id = R.id.sub_category;
      View subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }
      // Third nested binding; the constructor's subCategory parameter receives
      // binding_subCategory, not the raw subCategory view declared above.
      CustomSpinnerBinding binding_subCategory = CustomSpinnerBinding.bind(subCategory);

      id = R.id.sub_category_wrapper;
      LinearLayout subCategoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.take_photo;
      LinearLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track_stock;
      Switch trackStock = ViewBindings.findChildViewById(rootView, id);
      if (trackStock == null) {
        break missingId;
      }

      id = R.id.track_stock_spacing;
      LinearLayout trackStockSpacing = ViewBindings.findChildViewById(rootView, id);
      if (trackStockSpacing == null) {
        break missingId;
      }

      id = R.id.unit_cost;
      EditText unitCost = ViewBindings.findChildViewById(rootView, id);
      if (unitCost == null) {
        break missingId;
      }

      id = R.id.unit_cost_wrapper;
      TextInputLayout unitCostWrapper = ViewBindings.findChildViewById(rootView, id);
      if (unitCostWrapper == null) {
        break missingId;
      }

      id = R.id.unit_price;
      EditText unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.unit_price_wrapper;
      TextInputLayout unitPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceWrapper == null) {
        break missingId;
      }

      // Reached only after all forty-four lookups succeed. Arguments follow the lookup order with
      // rootView first, matching the constructor. Several parameters share a type, such as the
      // EditText and TextInputLayout pairs, so a swapped pair would still compile.
      return new AddProductBinding((LinearLayout) rootView, availableToSale, backBtnIv, barcode,
          barcodeLayout, barcodeWrapper, binding_category, choosePhoto, costHint, delete, deleteText,
          disable, dualUnitPrice, dualUnitPriceWrapper, enable, formWrapper, inventoryInformation,
          priceChange, priceInformation, productCode, productCodeWrapper, productImage,
          productImageWrapper, productInformation, productName, productNameWrapper, productTaxWrapper,
          readBarcode, removePhoto, rvProductTaxList, save, binding_soldBy, stockQty, stockQtyWrapper,
          stockQtyWrapperParent, binding_subCategory, subCategoryWrapper, takePhoto, title,
          trackStock, trackStockSpacing, unitCost, unitCostWrapper, unitPrice, unitPriceWrapper);
    }
    // getResourceName turns the integer ID into its full name in package:id/entry form; for
    // example, a missing unit_price gives a message ending in id/unit_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception carrying the resource name instead of a null field later; no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the create_tog layout, so callers can reach the form
 * fields, the saved-item list and the buttons without looking each one up again. There are two
 * ways to get an instance: inflate builds the layout and passes its root to bind, or bind can be
 * called directly on a view that is already inflated. bind looks up every required child by id in
 * a fixed order and throws a NullPointerException naming the first id it cannot find, so an
 * instance that is returned has every field set. Three fields, category, product and toShop, are
 * nested bindings built from an included view rather than plain views.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Instances cannot change after construction: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class CreateTogBinding implements ViewBinding {
  /**
   * This is the top-level RelativeLayout of the layout; it is kept private and exposed through
   * getRoot, which implements the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addButtonWrapper;

  @NonNull
  public final ScrollView addTogForm;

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
   * Binding for the included spinner layout whose root has the id category; it is built by passing
   * that root view to CustomSpinnerBinding.bind rather than being kept as a raw view.
   */
  @NonNull
  public final CustomSpinnerBinding category;

  @NonNull
  public final CheckBox chSchedule;

  @NonNull
  public final Button clearAll;

  @NonNull
  public final LinearLayout dateWrapper;

  @NonNull
  public final Button delete;

  @NonNull
  public final LinearLayout fromShopWrapper;

  @NonNull
  public final TextView listCurrentStock;

  @NonNull
  public final TextView listProductName;

  @NonNull
  public final TextView listTransferQty;

  @NonNull
  public final ImageView movingImage;

  /**
   * Follows the same pattern as category but uses CustomSearchSpinnerBinding; the view with id
   * product is the root it wraps.
   */
  @NonNull
  public final CustomSearchSpinnerBinding product;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextInputLayout quantityWrapper;

  @NonNull
  public final RecyclerView rvTogSaveItem;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout saveListWrapper;

  @NonNull
  public final EditText schedule;

  @NonNull
  public final LinearLayout scheduleWrapper;

  @NonNull
  public final TextView title;

  /**
   * A second CustomSpinnerBinding, separate from category; it wraps the view found under id
   * to_shop.
   */
  @NonNull
  public final CustomSpinnerBinding toShop;

  @NonNull
  public final LinearLayout togInfoWrapper;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateText;

  @NonNull
  public final TextView txtInHandQty;

  @NonNull
  public final TextView txtReasonText;

  @NonNull
  public final TextView txtSchedule;

  @NonNull
  public final TextView txtScheduleText;

  @NonNull
  public final TextView txtShop;

  @NonNull
  public final TextView txtTotalCost;

  @NonNull
  public final CardView updateButtonWrapper;

  /**
   * Takes the root plus one argument per public field, in declaration order. bind passes them by
   * position, so reordering parameters here without matching the call in bind would silently swap
   * views of the same type, such as the Buttons or TextViews, rather than fail to compile.
   */
  private CreateTogBinding(@NonNull RelativeLayout rootView, @NonNull CardView addButtonWrapper,
      @NonNull ScrollView addTogForm, @NonNull LinearLayout animatedWrapper,
      @NonNull ImageView backBtnIv, @NonNull EditText barcode, @NonNull Button btnAddToList,
      @NonNull Button btnCancelEdit, @NonNull Button btnUpdateToList, @NonNull Button btnViewList,
      @NonNull CustomSpinnerBinding category, @NonNull CheckBox chSchedule,
      @NonNull Button clearAll, @NonNull LinearLayout dateWrapper, @NonNull Button delete,
      @NonNull LinearLayout fromShopWrapper, @NonNull TextView listCurrentStock,
      @NonNull TextView listProductName, @NonNull TextView listTransferQty,
      @NonNull ImageView movingImage, @NonNull CustomSearchSpinnerBinding product,
      @NonNull EditText quantity, @NonNull TextInputLayout quantityWrapper,
      @NonNull RecyclerView rvTogSaveItem, @NonNull Button save,
      @NonNull LinearLayout saveListWrapper, @NonNull EditText schedule,
      @NonNull LinearLayout scheduleWrapper, @NonNull TextView title,
      @NonNull CustomSpinnerBinding toShop, @NonNull LinearLayout togInfoWrapper,
      @NonNull TextView txtDate, @NonNull TextView txtDateText, @NonNull TextView txtInHandQty,
      @NonNull TextView txtReasonText, @NonNull TextView txtSchedule,
      @NonNull TextView txtScheduleText, @NonNull TextView txtShop, @NonNull TextView txtTotalCost,
      @NonNull CardView updateButtonWrapper) {
    this.rootView = rootView;
    this.addButtonWrapper = addButtonWrapper;
    this.addTogForm = addTogForm;
    this.animatedWrapper = animatedWrapper;
    this.backBtnIv = backBtnIv;
    this.barcode = barcode;
    this.btnAddToList = btnAddToList;
    this.btnCancelEdit = btnCancelEdit;
    this.btnUpdateToList = btnUpdateToList;
    this.btnViewList = btnViewList;
    this.category = category;
    this.chSchedule = chSchedule;
    this.clearAll = clearAll;
    this.dateWrapper = dateWrapper;
    this.delete = delete;
    this.fromShopWrapper = fromShopWrapper;
    this.listCurrentStock = listCurrentStock;
    this.listProductName = listProductName;
    this.listTransferQty = listTransferQty;
    this.movingImage = movingImage;
    this.product = product;
    this.quantity = quantity;
    this.quantityWrapper = quantityWrapper;
    this.rvTogSaveItem = rvTogSaveItem;
    this.save = save;
    this.saveListWrapper = saveListWrapper;
    this.schedule = schedule;
    this.scheduleWrapper = scheduleWrapper;
    this.title = title;
    this.toShop = toShop;
    this.togInfoWrapper = togInfoWrapper;
    this.txtDate = txtDate;
    this.txtDateText = txtDateText;
    this.txtInHandQty = txtInHandQty;
    this.txtReasonText = txtReasonText;
    this.txtSchedule = txtSchedule;
    this.txtScheduleText = txtScheduleText;
    this.txtShop = txtShop;
    this.txtTotalCost = txtTotalCost;
    this.updateButtonWrapper = updateButtonWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into LayoutParams; use the three-argument form when the view will live in a known ViewGroup.
   */
  @NonNull
  public static CreateTogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build LayoutParams and
    // returns the layout's own root. Letting the inflater attach would make it return parent
    // instead, which bind could not cast.
    View root = inflater.inflate(R.layout.create_tog, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so a missing view throws only after the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static CreateTogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw at the end; only the
    // return inside the block skips the throw. Because lookups run in a fixed order, the error
    // names the first absent view: if both barcode and quantity are gone, id still equals
    // R.id.barcode at the break, and the message reports barcode.
    missingId: {
      id = R.id.add_button_wrapper;
      // findChildViewById searches only below rootView, and its result type is inferred from the
      // variable. A view of the wrong class under this id would therefore fail with a
      // ClassCastException here, not with the missing-id message.
      CardView addButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addButtonWrapper == null) {
        break missingId;
      }

      id = R.id.add_tog_form;
      ScrollView addTogForm = ViewBindings.findChildViewById(rootView, id);
      if (addTogForm == null) {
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
      // Fetched as a plain View because the id marks the root of an included layout; the null
      // check comes before CustomSpinnerBinding.bind sees it, so an absent include is reported
      // with this layout's id.
      View category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups
      // run.
      CustomSpinnerBinding binding_category = CustomSpinnerBinding.bind(category);

      id = R.id.ch_schedule;
      CheckBox chSchedule = ViewBindings.findChildViewById(rootView, id);
      if (chSchedule == null) {
        break missingId;
      }

      id = R.id.clear_all;
      Button clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.date_wrapper;
      LinearLayout dateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapper == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.from_shop_wrapper;
      LinearLayout fromShopWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fromShopWrapper == null) {
        break missingId;
      }

      id = R.id.list_current_stock;
      TextView listCurrentStock = ViewBindings.findChildViewById(rootView, id);
      if (listCurrentStock == null) {
        break missingId;
      }

      id = R.id.list_product_name;
      TextView listProductName = ViewBindings.findChildViewById(rootView, id);
      if (listProductName == null) {
        break missingId;
      }

      id = R.id.list_transfer_qty;
      TextView listTransferQty = ViewBindings.findChildViewById(rootView, id);
      if (listTransferQty == null) {
        break missingId;
      }

      id = R.id.moving_image;
      ImageView movingImage = ViewBindings.findChildViewById(rootView, id);
      if (movingImage == null) {
        break missingId;
      }

      id = R.id.product;
      // Included search-spinner root, handled like category but wrapped by
      // CustomSearchSpinnerBinding.
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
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

      id = R.id.rv_tog_save_item;
      RecyclerView rvTogSaveItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTogSaveItem == null) {
        break missingId;
      }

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

      id = R.id.schedule;
      EditText schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_wrapper;
      LinearLayout scheduleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scheduleWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_shop;
      // Second included spinner; it gets its own CustomSpinnerBinding instance even though its
      // type matches category.
      View toShop = ViewBindings.findChildViewById(rootView, id);
      if (toShop == null) {
        break missingId;
      }
      CustomSpinnerBinding binding_toShop = CustomSpinnerBinding.bind(toShop);

      id = R.id.tog_info_wrapper;
      LinearLayout togInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (togInfoWrapper == null) {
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

      id = R.id.txt_in_hand_qty;
      TextView txtInHandQty = ViewBindings.findChildViewById(rootView, id);
      if (txtInHandQty == null) {
        break missingId;
      }

      id = R.id.txt_reason_text;
      TextView txtReasonText = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonText == null) {
        break missingId;
      }

      id = R.id.txt_schedule;
      TextView txtSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedule == null) {
        break missingId;
      }

      id = R.id.txt_schedule_text;
      TextView txtScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleText == null) {
        break missingId;
      }

      id = R.id.txt_shop;
      TextView txtShop = ViewBindings.findChildViewById(rootView, id);
      if (txtShop == null) {
        break missingId;
      }

      id = R.id.txt_total_cost;
      TextView txtTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCost == null) {
        break missingId;
      }

      id = R.id.update_button_wrapper;
      CardView updateButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonWrapper == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // a ClassCastException here, after every lookup has succeeded.
      return new CreateTogBinding((RelativeLayout) rootView, addButtonWrapper, addTogForm,
          animatedWrapper, backBtnIv, barcode, btnAddToList, btnCancelEdit, btnUpdateToList,
          btnViewList, binding_category, chSchedule, clearAll, dateWrapper, delete,
          fromShopWrapper, listCurrentStock, listProductName, listTransferQty, movingImage,
          binding_product, quantity, quantityWrapper, rvTogSaveItem, save, saveListWrapper,
          schedule, scheduleWrapper, title, binding_toShop, togInfoWrapper, txtDate, txtDateText,
          txtInHandQty, txtReasonText, txtSchedule, txtScheduleText, txtShop, txtTotalCost,
          updateButtonWrapper);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and the exception type is NullPointerException even though nothing null was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

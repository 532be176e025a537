/*
 * Binds the fragment_category layout to typed, final references to its views and one nested
 * binding. inflate builds the tree from that layout, optionally attaches it to a parent, and hands
 * the root to bind. bind resolves every required view by id in a fixed sequence. Only when all are
 * found does it call the private constructor, which is the sole way to obtain an instance. The
 * view under category_sub_category_list is passed through CustomSpinnerBinding.bind, so its inner
 * views come from that nested binding. A missing view stops binding with a NullPointerException
 * naming its id, and a root that is not a LinearLayout fails at the cast.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

/**
 * Each public field is final and assigned exactly once in the constructor, so the references
 * cannot be swapped after binding.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, matching the cast bind applies before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addSubCategory;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final Button categoryAssignProducts;

  @NonNull
  public final EditText categoryCategory;

  @NonNull
  public final EditText categoryCode;

  @NonNull
  public final TextInputLayout categoryCodeWrapper;

  @NonNull
  public final Button categoryCreateProducts;

  @NonNull
  public final TextView categoryInSubCategory;

  @NonNull
  public final LinearLayout categoryLayout;

  /**
   * Not a view itself but the binding of an included layout, built in bind from the view found
   * under category_sub_category_list; use it to reach that layout's children.
   */
  @NonNull
  public final CustomSpinnerBinding categorySubCategoryList;

  @NonNull
  public final TextInputLayout categoryWrapper;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final EditText createCategorySubCategory;

  @NonNull
  public final RecyclerView createCategorySubCategoryListRecycler;

  @NonNull
  public final LinearLayout createSubCategoryLayout;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final Button save;

  @NonNull
  public final CheckBox showSubCategoryCheckBox;

  @NonNull
  public final TextInputLayout subCategoryWrapper;

  @NonNull
  public final LinearLayout subcategoryCheckBoxLayout;

  @NonNull
  public final TextView title;

  /**
   * bind calls this only after all twenty-two lookups have returned non-null and the nested
   * spinner binding has been built, so no argument is null.
   */
  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addSubCategory, @NonNull ImageView backBtnIv,
      @NonNull Button categoryAssignProducts, @NonNull EditText categoryCategory,
      @NonNull EditText categoryCode, @NonNull TextInputLayout categoryCodeWrapper,
      @NonNull Button categoryCreateProducts, @NonNull TextView categoryInSubCategory,
      @NonNull LinearLayout categoryLayout, @NonNull CustomSpinnerBinding categorySubCategoryList,
      @NonNull TextInputLayout categoryWrapper, @NonNull ImageView closeBtn,
      @NonNull FrameLayout containerBody, @NonNull EditText createCategorySubCategory,
      @NonNull RecyclerView createCategorySubCategoryListRecycler,
      @NonNull LinearLayout createSubCategoryLayout, @NonNull ImageView deleteBtn,
      @NonNull Button save, @NonNull CheckBox showSubCategoryCheckBox,
      @NonNull TextInputLayout subCategoryWrapper, @NonNull LinearLayout subcategoryCheckBoxLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addSubCategory = addSubCategory;
    this.backBtnIv = backBtnIv;
    this.categoryAssignProducts = categoryAssignProducts;
    this.categoryCategory = categoryCategory;
    this.categoryCode = categoryCode;
    this.categoryCodeWrapper = categoryCodeWrapper;
    this.categoryCreateProducts = categoryCreateProducts;
    this.categoryInSubCategory = categoryInSubCategory;
    this.categoryLayout = categoryLayout;
    this.categorySubCategoryList = categorySubCategoryList;
    this.categoryWrapper = categoryWrapper;
    this.closeBtn = closeBtn;
    this.containerBody = containerBody;
    this.createCategorySubCategory = createCategorySubCategory;
    this.createCategorySubCategoryListRecycler = createCategorySubCategoryListRecycler;
    this.createSubCategoryLayout = createSubCategoryLayout;
    this.deleteBtn = deleteBtn;
    this.save = save;
    this.showSubCategoryCheckBox = showSubCategoryCheckBox;
    this.subCategoryWrapper = subCategoryWrapper;
    this.subcategoryCheckBoxLayout = subcategoryCheckBoxLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent's layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than parent, while a non-null parent still
    // supplies layout params; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
      // here.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_sub_category;
      // findChildViewById looks below rootView and does not match rootView itself. A null result
      // breaks out immediately, so only the first missing id in this sequence is reported. For
      // example, with close_btn and title both absent, the message names close_btn and title is
      // never searched.
      ImageButton addSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (addSubCategory == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.category_assign_products;
      Button categoryAssignProducts = ViewBindings.findChildViewById(rootView, id);
      if (categoryAssignProducts == null) {
        break missingId;
      }

      id = R.id.category_category;
      EditText categoryCategory = ViewBindings.findChildViewById(rootView, id);
      if (categoryCategory == null) {
        break missingId;
      }

      id = R.id.category_code;
      EditText categoryCode = ViewBindings.findChildViewById(rootView, id);
      if (categoryCode == null) {
        break missingId;
      }

      id = R.id.category_code_wrapper;
      TextInputLayout categoryCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (categoryCodeWrapper == null) {
        break missingId;
      }

      id = R.id.category_create_products;
      Button categoryCreateProducts = ViewBindings.findChildViewById(rootView, id);
      if (categoryCreateProducts == null) {
        break missingId;
      }

      id = R.id.category_in_sub_category;
      TextView categoryInSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (categoryInSubCategory == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_sub_category_list;
      // Typed as a plain View because it is only the root of the included layout; its typed
      // children are resolved by CustomSpinnerBinding.bind on the next line.
      View categorySubCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (categorySubCategoryList == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it happens even when a later view
      // such as title turns out to be missing.
      CustomSpinnerBinding binding_categorySubCategoryList = CustomSpinnerBinding.bind(categorySubCategoryList);

      id = R.id.category_wrapper;
      TextInputLayout categoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (categoryWrapper == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.container_body;
      FrameLayout containerBody = ViewBindings.findChildViewById(rootView, id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.createCategory_sub_category;
      EditText createCategorySubCategory = ViewBindings.findChildViewById(rootView, id);
      if (createCategorySubCategory == null) {
        break missingId;
      }

      id = R.id.createCategory_sub_category_list_recycler;
      RecyclerView createCategorySubCategoryListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (createCategorySubCategoryListRecycler == null) {
        break missingId;
      }

      id = R.id.create_sub_category_layout;
      LinearLayout createSubCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (createSubCategoryLayout == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.show_sub_category_check_box;
      CheckBox showSubCategoryCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (showSubCategoryCheckBox == null) {
        break missingId;
      }

      id = R.id.sub_category_wrapper;
      TextInputLayout subCategoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.subcategory_check_box_layout;
      LinearLayout subcategoryCheckBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every lookup has passed, and a root of any other type
      // throws a ClassCastException here.
      return new FragmentCategoryBinding((LinearLayout) rootView, addSubCategory, backBtnIv,
          categoryAssignProducts, categoryCategory, categoryCode, categoryCodeWrapper,
          categoryCreateProducts, categoryInSubCategory, categoryLayout, binding_categorySubCategoryList,
          categoryWrapper, closeBtn, containerBody, createCategorySubCategory,
          createCategorySubCategoryListRecycler, createSubCategoryLayout, deleteBtn, save,
          showSubCategoryCheckBox, subCategoryWrapper, subcategoryCheckBoxLayout, title);
    }
    // id still holds the failed lookup, so the message names it, for example
    // dranetia.shreyans:id/container_body.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers receive either a fully bound object or
    // an exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

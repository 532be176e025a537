/*
 * Binds the fragment_assign_products_to_category layout to typed, final references to its eleven
 * child views plus the root. Both inflate overloads build the tree and pass it to bind. bind
 * checks each id in a fixed sequence and calls the private constructor only when all are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import dranetia.shreyans.R;

public final class FragmentAssignProductsToCategoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as a LinearLayout, because bind casts the root to that
   * type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final Button save;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextInputLayout searchWrapper;

  @NonNull
  public final TextView subCategory;

  @NonNull
  public final LinearLayout subCategoryLayout;

  @NonNull
  public final TextView subCategoryText;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all eleven lookups have returned non-null, so every field of an
   * instance refers to a real view.
   */
  private FragmentAssignProductsToCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtnIv, @NonNull TextView category, @NonNull ImageButton closeSearch,
      @NonNull RecyclerView productList, @NonNull Button save, @NonNull EditText search,
      @NonNull TextInputLayout searchWrapper, @NonNull TextView subCategory,
      @NonNull LinearLayout subCategoryLayout, @NonNull TextView subCategoryText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.category = category;
    this.closeSearch = closeSearch;
    this.productList = productList;
    this.save = save;
    this.search = search;
    this.searchWrapper = searchWrapper;
    this.subCategory = subCategory;
    this.subCategoryLayout = subCategoryLayout;
    this.subCategoryText = subCategoryText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignProductsToCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignProductsToCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than parent;
    // any attach is done by the next step.
    View root = inflater.inflate(R.layout.fragment_assign_products_to_category, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignProductsToCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_btn_iv;
      // Lookups search below rootView, not rootView itself. The first one that returns null ends
      // the block, so only one missing id is ever reported. For example, if both search and title
      // are absent, the message names search, because it is checked earlier.
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.close_search;
      ImageButton closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_wrapper;
      TextInputLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.sub_category;
      TextView subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.sub_category_layout;
      LinearLayout subCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryLayout == null) {
        break missingId;
      }

      id = R.id.sub_category_text;
      TextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass; a root of another type fails
      // here with a ClassCastException instead of the missing-view exception.
      return new FragmentAssignProductsToCategoryBinding((LinearLayout) rootView, backBtnIv,
          category, closeSearch, productList, save, search, searchWrapper, subCategory,
          subCategoryLayout, subCategoryText, title);
    }
    // The message carries the full resource name of the failed id, for example
    // dranetia.shreyans:id/back_btn_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never receives a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

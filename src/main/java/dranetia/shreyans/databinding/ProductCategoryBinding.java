/*
 * Binds the product_category layout, a RelativeLayout root with an add button, back, close and
 * delete icons, a search field, a list, a title and a placeholder for an empty category list.
 * inflate builds the tree and passes its root to bind. bind resolves each of the nine children by
 * ID and returns a binding only if all exist; otherwise it throws with the missing ID's resource
 * name.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dranetia.shreyans.R;

public final class ProductCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addCategory;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final CardView categoryWrapper;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout noCategoryWrapper;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * This is androidx.appcompat.widget.SearchView, unlike the platform SearchView used by the
   * receipts dialog binding. The layout must use a compatible class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView title;

  private ProductCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addCategory, @NonNull ImageView backBtnIv,
      @NonNull CardView categoryWrapper, @NonNull ImageView closeBtn, @NonNull ImageView deleteBtn,
      @NonNull LinearLayout noCategoryWrapper, @NonNull RecyclerView rvCategory,
      @NonNull SearchView search, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCategory = addCategory;
    this.backBtnIv = backBtnIv;
    this.categoryWrapper = categoryWrapper;
    this.closeBtn = closeBtn;
    this.deleteBtn = deleteBtn;
    this.noCategoryWrapper = noCategoryWrapper;
    this.rvCategory = rvCategory;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root proper layout params while keeping the inflated
    // view as the return value. Attaching happens separately, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCategoryBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so after a break the exception below can name exactly
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.add_category;
      FloatingActionButton addCategory = ViewBindings.findChildViewById(rootView, id);
      if (addCategory == null) {
        break missingId;
      }

      id = R.id.back_btn_iv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.category_wrapper;
      // Unlike the printer card, this CardView is a descendant found by ID, not the root.
      CardView categoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (categoryWrapper == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.no_category_wrapper;
      LinearLayout noCategoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (noCategoryWrapper == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast fails if the layout's root is not
      // a RelativeLayout.
      return new ProductCategoryBinding((RelativeLayout) rootView, addCategory, backBtnIv,
          categoryWrapper, closeBtn, deleteBtn, noCategoryWrapper, rvCategory, search, title);
    }
    // A missing rv_category, for example, produces a message ending in id/rv_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_products layout to typed references for its root RelativeLayout and nine required
 * children, among them a FloatingActionButton, an EditText, a SearchView and a RecyclerView.
 * inflate builds the view tree and passes it to bind. bind finds each child by id and constructs
 * the binding only when none is missing. A missing child produces an exception naming its resource
 * instead of a binding.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dranetia.shreyans.R;

public final class ViewProductsBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this one requires the layout's top element to be a
   * RelativeLayout, since bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material FloatingActionButton, so the layout element with id add_product must be
   * that class or a subclass.
   */
  @NonNull
  public final FloatingActionButton addProduct;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final EditText barcode;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView print;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and supplies each view after its null check.
   */
  private ViewProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addProduct, @NonNull ImageView backBtnIv,
      @NonNull EditText barcode, @NonNull ImageView closeBtn, @NonNull ImageView deleteBtn,
      @NonNull ImageView print, @NonNull RecyclerView rvProduct, @NonNull SearchView search,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.backBtnIv = backBtnIv;
    this.barcode = barcode;
    this.closeBtn = closeBtn;
    this.deleteBtn = deleteBtn;
    this.print = print;
    this.rvProduct = rvProduct;
    this.search = search;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the RelativeLayout root itself, which bind
    // can cast and search; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_products, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id naming
    // that view.
    missingId: {
      id = R.id.add_product;
      FloatingActionButton addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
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

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This id is looked up by the exact name deleteBtn, so the layout must declare that
      // spelling.
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.print;
      ImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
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

      // Only reached after the nine lookups; a root of any type other than RelativeLayout throws
      // ClassCastException here.
      return new ViewProductsBinding((RelativeLayout) rootView, addProduct, backBtnIv, barcode,
          closeBtn, deleteBtn, print, rvProduct, search, title);
    }
    // Readable package:id/entry name of the first missing view, used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

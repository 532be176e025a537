/*
 * Binds the assign_product_list_item layout, a LinearLayout holding a category label, a checkbox,
 * an image and a name label, to typed final fields. Callers either inflate the layout through one
 * of the two inflate methods, which end in bind, or pass an already inflated view straight to
 * bind. bind looks up every child by id and throws if any is absent, so a constructed instance
 * always holds four non-null children.
 */
package dranetia.shreyans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class AssignProductListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productCategoryName;

  @NonNull
  public final CheckBox productCheckbox;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView prouctName;

  private AssignProductListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productCategoryName, @NonNull CheckBox productCheckbox,
      @NonNull ImageView productImage, @NonNull TextView prouctName) {
    this.rootView = rootView;
    this.productCategoryName = productCategoryName;
    this.productCheckbox = productCheckbox;
    this.productImage = productImage;
    this.prouctName = prouctName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the returned view is the layout's own root,
    // which bind needs; the parent, if given, still supplies layout params for that root, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.assign_product_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignProductListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and control breaks out of
    // this block, id still names the missing view; only the first absent view in lookup order is
    // reported.
    missingId: {
      id = R.id.product_category_name;
      TextView productCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryName == null) {
        break missingId;
      }

      id = R.id.product_checkbox;
      CheckBox productCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (productCheckbox == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.prouct_name;
      TextView prouctName = ViewBindings.findChildViewById(rootView, id);
      if (prouctName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AssignProductListItemBinding((LinearLayout) rootView, productCategoryName,
          productCheckbox, productImage, prouctName);
    }
    // Reached only through a break; turns the numeric id into its resource name, in
    // package:type/entry form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

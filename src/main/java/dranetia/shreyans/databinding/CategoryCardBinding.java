/*
 * Binds the category_card layout to five typed child views plus categoryWrapper, which is the
 * LinearLayout root itself. Both inflate methods end in bind, which looks up category_image,
 * count, delete_category, image and name in that order. It throws at the first one missing;
 * otherwise it returns a holder of final references, with getRoot exposing the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

public final class CategoryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * categoryImage and image are two distinct ImageViews found under the separate ids
   * category_image and image.
   */
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final LinearLayout categoryWrapper;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView deleteCategory;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private CategoryCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryImage,
      @NonNull LinearLayout categoryWrapper, @NonNull TextView count,
      @NonNull ImageView deleteCategory, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryWrapper = categoryWrapper;
    this.count = count;
    this.deleteCategory = deleteCategory;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the following step attaches the view and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      // Taken from the root with no lookup. This cast runs after the category_image check, so a
      // layout missing category_image is reported as missing even if its root is not a
      // LinearLayout.
      LinearLayout categoryWrapper = (LinearLayout) rootView;

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.delete_category;
      ImageView deleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategory == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as categoryWrapper.
      return new CategoryCardBinding((LinearLayout) rootView, categoryImage, categoryWrapper, count,
          deleteCategory, image, name);
    }
    // E.g. a card without delete_category reaches here with id equal to R.id.delete_category,
    // after category_image and count were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

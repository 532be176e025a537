/*
 * Binds one product row in the pages select dialog: a LinearLayout root holding a divider, an
 * image with a circular crop overlay inside a wrapper, and a name and price. inflate inflates the
 * row and passes it to bind, and existing rows can be passed to bind directly. bind looks up seven
 * child views by id and takes pagesSelectProductItemLayout from the root itself, partway through
 * the sequence. The first absent id ends binding with an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dranetia.shreyans.R;

/**
 *  Product list item in the pages select dialog.
 *   1. Product image.
 *   2. Circular crop of image.
 *   3. Product name.
 *   4. Product price.
 *   5. Product layout entity.
 */
public final class HomePagesSelectDialogProductListBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. It is the same object as pagesSelectProductItemLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomDivider is typed as plain View, so any view carrying the bottom_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView pagesProductCircleCrop;

  @NonNull
  public final ImageView pagesSelectProductImg;

  @NonNull
  public final RelativeLayout pagesSelectProductImgWrapper;

  /**
   * This field is assigned by casting the root, not by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout pagesSelectProductItemLayout;

  @NonNull
  public final TextView pagesSelectProductName;

  @NonNull
  public final LinearLayout pagesSelectProductNameLayout;

  @NonNull
  public final TextView pagesSelectProductPrice;

  /**
   * The constructor is private, so a binding exists only after all seven lookups have succeeded.
   */
  private HomePagesSelectDialogProductListBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView pagesProductCircleCrop,
      @NonNull ImageView pagesSelectProductImg,
      @NonNull RelativeLayout pagesSelectProductImgWrapper,
      @NonNull LinearLayout pagesSelectProductItemLayout,
      @NonNull TextView pagesSelectProductName,
      @NonNull LinearLayout pagesSelectProductNameLayout,
      @NonNull TextView pagesSelectProductPrice) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.pagesProductCircleCrop = pagesProductCircleCrop;
    this.pagesSelectProductImg = pagesSelectProductImg;
    this.pagesSelectProductImgWrapper = pagesSelectProductImgWrapper;
    this.pagesSelectProductItemLayout = pagesSelectProductItemLayout;
    this.pagesSelectProductName = pagesSelectProductName;
    this.pagesSelectProductNameLayout = pagesSelectProductNameLayout;
    this.pagesSelectProductPrice = pagesSelectProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagesSelectDialogProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePagesSelectDialogProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_pages_select_dialog_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePagesSelectDialogProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order shown. For example, if both pages_select_product_name and
    // pages_select_product_price are absent, the name is checked first, so it is the id named in
    // the exception.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.pages_product_circle_crop;
      ImageView pagesProductCircleCrop = ViewBindings.findChildViewById(rootView, id);
      if (pagesProductCircleCrop == null) {
        break missingId;
      }

      id = R.id.pages_select_product_img;
      ImageView pagesSelectProductImg = ViewBindings.findChildViewById(rootView, id);
      if (pagesSelectProductImg == null) {
        break missingId;
      }

      id = R.id.pages_select_product_img_wrapper;
      RelativeLayout pagesSelectProductImgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pagesSelectProductImgWrapper == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the name and price lookups run. It never leaves the block, so it
      // does not change which missing id gets reported.
      LinearLayout pagesSelectProductItemLayout = (LinearLayout) rootView;

      id = R.id.pages_select_product_name;
      TextView pagesSelectProductName = ViewBindings.findChildViewById(rootView, id);
      if (pagesSelectProductName == null) {
        break missingId;
      }

      id = R.id.pages_select_product_name_layout;
      LinearLayout pagesSelectProductNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagesSelectProductNameLayout == null) {
        break missingId;
      }

      id = R.id.pages_select_product_price;
      TextView pagesSelectProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (pagesSelectProductPrice == null) {
        break missingId;
      }

      return new HomePagesSelectDialogProductListBinding((LinearLayout) rootView,
          bottomDivider, pagesProductCircleCrop, pagesSelectProductImg,
          pagesSelectProductImgWrapper, pagesSelectProductItemLayout, pagesSelectProductName,
          pagesSelectProductNameLayout, pagesSelectProductPrice);
    }
    // id still holds the last id tried, which is the one that was absent. getResourceName converts
    // it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
